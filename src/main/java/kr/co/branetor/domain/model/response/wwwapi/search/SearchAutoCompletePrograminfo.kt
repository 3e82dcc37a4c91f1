/*
 * Decodes one program suggestion from the search autocomplete JSON, mapping its snake_case keys
 * onto properties; image sizes and start and end dates stay raw strings.
 */
package kr.co.branetor.domain.model.response.wwwapi.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, though any
 * value may be null.
 */
@Serializable
data class SearchAutoCompletePrograminfo (
    @SerialName("image_h")         var imageH     : String?,
    @SerialName("image_w")         var imageW     : String?,
    @SerialName("program_code")    var programCode     : String?,
    @SerialName("program_edate")         var programEdate     : String?,
    @SerialName("program_sdate")       var programSdate   : String?,
    @SerialName("program_title")          var programTitle   : String?,
    @SerialName("section_code")         var sectionCode     : String?,
    @SerialName("section_code_name")          var sectionCodeName    : String?,
    @SerialName("target_url")          var targetUrl   : String?
)
