/*
 * Pairs a topic name with its Int topic_id.
 */
package com.misalin.base.view.model

data class Topic(
    val name: String,
    val topic_id: Int
)
