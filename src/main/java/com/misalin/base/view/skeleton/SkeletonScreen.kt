package com.misalin.base.view.skeleton

/** Placeholder rows or a placeholder view shown while the real content loads. */
interface SkeletonScreen {
    fun show()
    fun hide()
    /** Same as hide(); callers pass the view the screen is bound to. */
    fun hide(view: android.view.View?) = hide()
}
