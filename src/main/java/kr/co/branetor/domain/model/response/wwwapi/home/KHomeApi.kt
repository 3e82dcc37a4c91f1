package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
/////////////////////////////////////////////////////////
    NAME : KHomeApi
    DESC : 앱 API 정보
////////////////////////////////////////////////////////
*/
@Serializable
data class KHomeApi(
    var keyword: String?,
    @SerialName(value= "sort_order")  var sortOrder: String?,
    var type: String?,
    var url: String?
)
