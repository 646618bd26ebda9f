package com.misalin.base.util

/**
 * Store ID that every SpUtil method uses when no filename is given.
 */
const val SP_NAME = "user"
