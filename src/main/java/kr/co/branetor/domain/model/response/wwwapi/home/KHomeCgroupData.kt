package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
/////////////////////////////////////////////////////////
    NAME : KHomeCgroupData
    DESC : 메인 데이터 영역
////////////////////////////////////////////////////////
*/
@Serializable
data class KHomeCgroupData(
    @SerialName(value= "cgroup_id") var cgroupId: String?,
    var description: String?,
    @SerialName(value= "group_yn") var groupYn: String?,
    @SerialName(value= "num_section") var numSection: Int?,
    @SerialName(value= "screen_prior_num") var screenPriorNum: Int?,
    @SerialName(value= "screen_prior_num_m") var screenPriorNumM: Int?,
    var section: List<KHomeSection>?,
    var title: String?
)
