/*
 * Both fields are var, so a nullable topicId and num can change in place.
 */
package com.misalin.base.view.model

data class ScriptFilterWrapper(var topicId: String?, var num: Int)
