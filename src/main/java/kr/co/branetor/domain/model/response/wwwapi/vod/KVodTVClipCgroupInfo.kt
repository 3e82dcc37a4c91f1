/*
 * Serializable record of a content group's title, image path, description and coordinates; the
 * property names are used directly as the JSON keys, and every field accepts null.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.Serializable

@Serializable
data class KVodTVClipCgroupInfo(
	var hash_tag: String?,
	var cgroup_image_path: String?,
	var latitude: String?,
	var description: String?,
	var screen_prior_num: Int?,
	var group_yn: String?,
	var screen_prior_num_m: Int?,
	var title: String?,
	var longitude: String?
)
