/*
 * Wraps a single value of any type T under an info field.
 */
package com.misalin.scriptkill.base.model

data class InfoWrapper<T>(
    val info: T
)
