/*
 * Wraps a list of Topic entries under the field name list.
 */
package com.misalin.base.view.model

data class TopicList(
    val list: List<Topic>
)
