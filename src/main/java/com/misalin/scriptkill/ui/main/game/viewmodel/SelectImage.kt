/*
 * Pairs an image's metaId with its url in one read-only holder.
 */
package com.misalin.scriptkill.ui.main.game.viewmodel

class SelectImage(val metaId: String, val url: String)
