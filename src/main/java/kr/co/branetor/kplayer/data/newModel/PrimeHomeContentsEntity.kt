/*
 * Describes a home-contents JSON payload for kotlinx.serialization, in which cgroup_data holds
 * sections, each pairing a Component list URL and an Info title with Data groups of ItemX entries
 * and their thumbnails.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is a nullable var with a default, so a missing key decodes to an empty object or
 * list, while an explicit JSON null still yields null.
 */
@Serializable
data class PrimeHomeContentsEntity(
	@SerialName("cgroup_data")
	var cgroupData: CgroupData? = CgroupData()
) {
	@Serializable
	data class CgroupData(
		@SerialName("section")
		var section: List<Section>? = listOf()
	)

	@Serializable
	data class Section(
		@SerialName("component")
		var component: Component? = Component(),
		@SerialName("data")
		var data: List<Data>? = listOf(),
		@SerialName("info")
		var info: Info? = Info()
	)

	@Serializable
	data class Data(
		@SerialName("item")
		var item: List<ItemX>? = listOf()
	)

	@Serializable
	data class Component(
		@SerialName("list_url")
		var listUrl: String? = null
	)

	@Serializable
	data class Info(
		@SerialName("keyword")
		var keyword: String? = null,
		@SerialName("title")
		var title: String? = null
	)

	/**
	 * thumbnailList defaults to null rather than an empty list, and its entries may be null too,
	 * so callers check both levels; discription reads the key description.
	 */
	@Serializable
	data class ItemX(
		@SerialName("keyword")
		var keyword: String? = null,
		@SerialName("program_genre")
		var programGenre: String? = null,
		@SerialName("program_id")
		var programId: String? = null,
		@SerialName("program_title")
		var programTitle: String? = null,
		@SerialName("target_url")
		var targetUrl: String? = null,
		@SerialName("thumbnail_list")
		var thumbnailList: List<Thumbnail?>? = null,
		@SerialName("title")
		var title: String? = null,
		@SerialName("description")
		var discription: String? = null
	)

	@Serializable
	data class Thumbnail(
		@SerialName("value")
		var value: String? = null
	)
}
