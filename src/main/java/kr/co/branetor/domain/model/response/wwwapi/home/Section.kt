/*
 * Decodes one section with kotlinx.serialization; every field defaults to null, so keys missing
 * from the input decode without error.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tab_data and tab_title keys map onto the camelCase properties through SerialName.
 */
@Serializable
data class Section(
    var component: Component ?= null,
    var data: MutableList<Data> ?= null,
    var info: Info ?= null,
    @SerialName("tab_data")
    var tabData: MutableList<String>?= null,
    @SerialName("tab_title")
    var tabTitle: MutableList<String>?= null,
)
