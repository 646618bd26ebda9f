/*
 * Groups business districts and subway stations, both typed as BusinessDistrict lists.
 */
package com.misalin.base.view.model

data class CityAreaSubway(
    val business_district: List<BusinessDistrict>,
    val subway_station: List<BusinessDistrict>
)
