/*
 * Holds one VOD clip's detail record as decoded by kotlinx.serialization, with @SerialName mapping
 * the JSON's snake_case or run-together keys onto camelCase properties, while regdate, title,
 * description, playtime and cpid keep their key names as they are. Every property is a nullable,
 * mutable var, so decoded values can be null and can be reassigned after decoding. The record
 * carries no logic and only holds what decoding fills in.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only play1Url, play2Url and play3Url have default values, so kotlinx.serialization treats every
 * other property as a required key. A payload that omits one of them fails decoding with a
 * MissingFieldException, whereas an explicit JSON null is accepted. The three play URLs fall back
 * to null when their keys are absent. likeCount and viewCount decode as Int, while every other
 * field is a string.
 */
@Serializable
data class KVodClipDetail (
    var regdate: String?,
    
    @SerialName("program_code")
    var programCode: String?,
    
    @SerialName("program_id")
    var programId: String?,
    
    @SerialName("smr_program_id")
    var smrProgramId: String?,
    
    @SerialName("clipid")
    var clipId: String?,
    
    @SerialName("contentid")
    var contentId: String?,
    
    var title: String?,
    
    @SerialName("clip_title")
    var clipTitle: String?,
    
    var description: String?,
    var playtime: String?,
    
    @SerialName("program_date")
    var programDate: String?,
    
    @SerialName("program_number")
    var programNumber: String?,
    
    @SerialName("smr_clipcategory")
    var smrClipCategory: String?,
    
    @SerialName("contentimg")
    var contentImg: String?,
    
    @SerialName("image_w")
    var imageW: String?,
    
    @SerialName("image_h")
    var imageH: String?,
    
    @SerialName("image_o")
    var imageO: String?,
    
    @SerialName("image_s")
    var imageS: String?,
    
    @SerialName("smr_channel_id")
    var smrChannelId: String?,
    
    @SerialName("program_day_of_week")
    var programDayOfWeek: String?,
    
    @SerialName("program_start_time")
    var programStartTime: String?,
    
    @SerialName("program_end_time")
    var programEndTime: String?,
    
    @SerialName("program_title")
    var programTitle: String?,
    
    var cpid: String?,
    
    @SerialName("program_homeurl")
    var programHomeUrl: String?,
    
    @SerialName("tag_list")
    var tagList: String?,
    
    @SerialName("program_actor")
    var programActor: String?,
    
    @SerialName("smr_category")
    var smrCategory: String?,
    
    @SerialName("mediaurl")
    var mediaUrl: String?,
    
    @SerialName("adlink")
    var adLink: String?,
    
    @SerialName("like_count")
    var likeCount: Int?,
    
    @SerialName("view_count")
    var viewCount: Int?,
    
    @SerialName("created_dt")
    var createdDt: String?,
    
    @SerialName("created_dt_iso")
    var createdDtIso: String?,
    
    @SerialName("section_code")
    var sectionCode: String?,
    
    @SerialName("section_code_name")
    var sectionCodeName: String?,
    
    @SerialName("target_url")
    var targetUrl: String?,
    
    @SerialName("play1_url")
    var play1Url: String? = null,
    
    @SerialName("play2_url")
    var play2Url: String? = null,
    
    @SerialName("play3_url")
    var play3Url: String? = null,
    
    @SerialName("reward_id")
    var rewardId: String?,
    
    @SerialName("backward_id")
    var backwardId: String?,
    
    @SerialName("forward_id")
    var forwardId: String?
)
