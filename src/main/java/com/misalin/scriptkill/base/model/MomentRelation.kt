/*
 * Holds a moment's like flag, which Moment.setLike flips in place.
 */
package com.misalin.scriptkill.base.model

data class MomentRelation(var is_like: Boolean)
