/*
 * Key names for the privacy and permission flags.
 */
package com.misalin.base.util

object PrivacyUtils {

    const val KEY_PRIVACY = "privacy"
    const val KEY_LOCATION_PERMISION = "first_request"
    //是否存储权限检查
    const val KEY_STORAGE_PERMISION = "first_storage_request"

}
