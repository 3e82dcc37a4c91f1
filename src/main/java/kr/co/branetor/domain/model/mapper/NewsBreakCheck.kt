/*
 * Decodes a breaking-news flag and title; JSON key is_show fills is_news_break, defaulting to
 * false.
 */
package kr.co.branetor.domain.model.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsBreakCheck(
    @SerialName("title")
    var title: String? = "",

    @SerialName("is_show")
    val is_news_break: Boolean = false
)
