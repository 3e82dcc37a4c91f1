/*
 * Completes a SettingLike from one of two detail requests keyed by its meta_id. The filled item is
 * appended to the model's menuItems, and that list is published through versionInfoState.
 * loadSettingLike reads clip detail and loadFavoriteLike reads favorite program detail. Both
 * mutate the passed like in place and leave everything unchanged on Failure or Loading.
 */
package app.ui.setting

import app.api.ApiCallCoroutine
import app.async.AsyncRunner
import app.result.Failure
import app.result.Loading
import app.result.Success
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.ClipItem
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteVodContentsDetail
import kr.co.branetor.kplayer.data.newModel.SettingLike
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel

/**
 * '좋아하는 콘텐츠' 설정 항목을 처리한다.
 */

internal suspend fun loadSettingLike(model: SettingViewModel, like: SettingLike) {
    val itemData = model.menuItems
    // meta_id must be set; a null value throws before any request is made.
    when (val result = AsyncRunner.run(ApiCallCoroutine(model.eventDispatcher, like.meta_id!!, null, 0))) {
        is Success<*> -> {
            val clipItem = result.data as ClipItem
            like.program_code = clipItem.programCode
            like.program_id = clipItem.programId
            like.clip_id = like.meta_id!!
            like.program_title = clipItem.programTitle
            like.program_sub_title = clipItem.description
            like.image_w = clipItem.imageW
            like.program_date = clipItem.programDate

            like.duration = clipItem.playtime ?: "0"
            try {
                val clipDuration = clipItem.playtime ?: "0"
                like.duration =
                    KBSPlusUtil.getSettingLikeTime(clipDuration.toDouble())
            } catch (e: NumberFormatException) {
            }

            // Each successful call appends one entry to the shared menuItems list, so loading the
            // same like twice adds it twice.
            itemData.add(like)
            model.versionInfoState.value.value = itemData
        }

        is Failure, is Loading -> {}
    }
}

internal suspend fun loadFavoriteLike(model: SettingViewModel, like: SettingLike) {
    val itemData = model.menuItems
    when (val result =
        AsyncRunner.run(ApiCallCoroutine(model.settingsMapper, like.meta_id!!, null, 1))) {
        is Success<*> -> {
            val favoriteList = result.data as KHomeFavoriteVodContentsDetail
            like.program_code = favoriteList.programCode
            like.program_id = favoriteList.programId
            like.program_title = favoriteList.programTitle
            like.program_sub_title = favoriteList.programSubtitle
            like.image_w = favoriteList.imageW
            like.program_date = favoriteList.programPlannedDate

            val med = favoriteList.kHomeFavoriteContentsDetailMediaList
            // Only the first media entry is used, and a null entry or null duration becomes 0.
            // With a null or empty media list, the like's duration keeps whatever value it already
            // had.
            if (med != null && med.isNotEmpty()) {
                val media = med[0]
                val duration = media?.duration ?: 0
                like.duration = KBSPlusUtil.getSettingLikeTime(duration)
            }

            itemData.add(like)
            model.versionInfoState.value.value = itemData
        }

        is Failure, is Loading -> {}
    }
}
