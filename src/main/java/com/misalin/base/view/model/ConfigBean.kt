/*
 * Wraps a single VersionBean under the field name version.
 */
package com.misalin.base.view.model

data class ConfigBean(
    val version: VersionBean
)
