/*
 * Represents a coded, named area with optional child areas.
 */
package com.misalin.scriptkill.view.picker

data class Area(
    val code: String,
    val name: String,
    val children: List<Area>?,

    ) {
    override fun toString(): String {
        return "$name"
    }

    /**
     * Equality uses only code, so areas with the same code but different names or children are
     * equal; hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Area
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }
}
