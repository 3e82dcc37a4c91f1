/*
 * Holds one popular-search cgroup entry, mapping the JSON keys cgroup_id and hash_tag onto
 * camelCase properties.
 */
package kr.co.branetor.domain.model.response.wwwapi.search

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PopularSearchCgroupInfo (
    @SerialName("cgroup_id")var cgroupId: String?,
    var description: String?,
    @SerialName("hash_tag")var hashTag: String?,
    var title: String?
)
