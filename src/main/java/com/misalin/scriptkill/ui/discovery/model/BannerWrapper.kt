/*
 * Wraps a list of Banners entries under the single field list.
 */
package com.misalin.scriptkill.ui.discovery.model

data class BannerWrapper(
    val list: List<Banners>
)
