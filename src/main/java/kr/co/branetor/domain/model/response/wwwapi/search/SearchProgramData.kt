/*
 * Holds one program entry from a search response, mapping its snake_case JSON keys to camelCase
 * properties through kotlinx.serialization; every value, including flags, image sizes and dates,
 * stays a nullable string with no parsing.
 */
package kr.co.branetor.domain.model.response.wwwapi.search

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * No property has a default value, so with default Json settings each of the eighteen keys must
 * appear in the input, though its value may be null.
 */
@Serializable
data class SearchProgramData(@SerialName("contents_id") var contentsId: String?,
			 @SerialName("end_yn") var endYn: String?,
			 @SerialName("image_h") var imageH: String?,
			 @SerialName("image_w") var imageW: String?,
			 @SerialName("program_actor") var programActor: String?,
			 @SerialName("program_ch") var programCh: String?,
			 @SerialName("program_code") var programCode: String?,
			 @SerialName("program_day_of_week") var programDayOfWeek: String?,
			 @SerialName("program_desc") var programDesc: String?,
			 @SerialName("program_edate") var programEdate: String?,
			 @SerialName("program_sdate") var programSdate: String?,
			 @SerialName("program_show_yn") var programShowYn: String?,
			 @SerialName("program_staff") var programStaff: String?,
			 @SerialName("program_title") var programTitle: String?,
			 @SerialName("section_code") var sectionCode: String?,
			 @SerialName("section_code_name") var sectionCodeName: String?,
			 @SerialName("service_end_date") var serviceEndDate: String?,
			 @SerialName("target_url") var targetUrl: String?)
