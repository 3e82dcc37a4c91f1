/*
 * Models a response decoded by kotlinx.serialization, where the JSON keys cgroup_info and items
 * map to renamed properties, and every property is nullable so JSON nulls decode.
 */
package kr.co.branetor.domain.model.response.wwwapi.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PopularSearchPrograms(
        @SerialName("cgroup_info")
        var popularSearchCgroupInfo: PopularSearchCgroupInfo?,
        @SerialName("items")
        var popularSearchItems: List<PopularSearchItem>?,
        var msg: String?,
        var ret: Int?)
