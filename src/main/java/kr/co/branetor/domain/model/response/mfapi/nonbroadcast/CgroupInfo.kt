/*
 * Maps a cgroup_info JSON object through kotlinx.serialization, each property reading the
 * snake_case key named in its SerialName; a JSON null yields null.
 */
package kr.co.branetor.domain.model.response.mfapi.nonbroadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CgroupInfo(
    @SerialName("cgroup_id")
    var cgroupId: String?,
    @SerialName("cgroup_image_pah")
    var cgroupImagePah: String?,
    @SerialName("description")
    var description: String?,
    @SerialName("hash_tag")
    var hashTag: String?,
    @SerialName("title")
    var title: String?
)
