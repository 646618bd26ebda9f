package com.misalin.base.view.model

/** A business district's sub-area or a subway line's station. */
data class Children(
    val id: String?,
    val name: String
)
