/*
 * Two suspend loaders each run one request through AsyncRunner and copy a successful result into
 * SettingViewModel state, doing nothing on Failure or Loading. One fetches a sorted list for the
 * signed-in member into accessibilityState. The other digs a version keyword out of a nested
 * grouped response into searchQuery.
 */
package app.ui.setting

import app.api.ChannelListCall
import app.api.SortedListCoroutine
import app.async.AsyncRunner
import app.result.Failure
import app.result.Loading
import app.result.Success
import cache.AnalyticsLogger
import kr.co.branetor.kplayer.data.newModel.Version
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel

/**
 * 설정 항목별 데이터 로더
 */

internal suspend fun loadAccessibilityState(model: SettingViewModel) {
    try {
        // A member number of zero skips the request entirely. Any exception thrown here or during
        // the request is swallowed by the empty catch, so state is then left unchanged.
        if (AnalyticsLogger.getPreferences().getMemberNo().toInt() == 0) return
        val result =
            AsyncRunner.run(
                SortedListCoroutine(
                    model.settingsNavigator,
                    1,
                    20,
                    AnalyticsLogger.getPreferences().getMemberNo().toInt(),
                    null,
                ),
            )

        when (result) {
            is Success<*> -> model.accessibilityState.value.value = result.data
            is Failure, is Loading -> {}
        }
    } catch (e: Exception) {
    }
}

internal suspend fun loadLastVersion(model: SettingViewModel) {
    when (val result = AsyncRunner.run(ChannelListCall(model.settingRepository, null, 8))) {
        is Success<*> -> {
            val channelData = result.data as Version
            // This takes the first section whose info keyword is "android_info", flattens its
            // items, and keeps the keyword of the item titled "android_last_version"; if any step
            // is null or nothing matches, the function returns and searchQuery keeps its previous
            // value.
            model.searchQuery.value =
                channelData.cgroupData?.section
                    ?.firstOrNull { it.info?.keyword == "android_info" }
                    ?.data
                    ?.flatMap { it.item ?: emptyList() }
                    ?.find { it.group_title == "android_last_version" }
                    ?.keyword
                    ?: return
        }

        is Failure, is Loading -> {}
    }
}
