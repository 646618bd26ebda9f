/*
 * Wraps a VersionBean under info, where ConfigBean uses the name version.
 */
package com.misalin.base.view.model

data class UpdateBean(
    val info: VersionBean
)
