/*
 * Pairs one page of items of any type with an end_flag value.
 */
package com.misalin.scriptkill.base.model

data class DataPageWrapper<T>(
    val end_flag: Boolean,
    val list: List<T>
)
