/*
 * Applies a newly selected on-air item to the player fragment in one ordered pass. It hides the
 * controls, refreshes the bottom banner and records whether the channel changed; only on a change
 * does it message the handler, notify the ad manager and close both chat views. It then shows
 * either the no-service view, a mobile-data confirmation or normal playback, and finally pushes
 * the item into the view models, the stored current-channel fields and the UI.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import ai.garsato.ad.DCAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.branetor.kplayer.data.newModel.OnairItem

internal class OnairItemChangeUpdater(
    private val fragment: OnairPlayerFragment,
    private val onairItem: OnairItem
) {
    suspend fun update() {
        fragment.mPlayerControls.hideControls()
        fragment.initPlayerBottomGoogleBanner(onairItem)
        // Compares the fragment's current and previous items, not the onairItem argument; two null
        // channel codes count as unchanged.
        if(fragment.mCurrentOnairItem?.channel_code == fragment.mPreviousOnairItem?.channel_code) {
            fragment.mCallbackScreenViewModel.updateOnairChannelChanged(false)
        } else {
            fragment.mCallbackScreenViewModel.updateOnairChannelChanged(true)
        }
        if(fragment.mCallbackScreenViewModel.isOnairChannelChanged().value == true) {
            // Message 14 is sent only when a watch history value is already loaded.
            if(fragment.mWatchHistoryViewModel.liveDataWatchHistory.value != null) fragment.mHandler.sendEmptyMessage(14)
            // The ad manager call runs on the IO dispatcher, and execution resumes on the caller's
            // context afterwards.
            withContext(Dispatchers.IO) { DCAdManager.changeChannel(onairItem) }
            fragment.exitChatPortrait()
            fragment.toggleOffChatLandscape()
        }
        if(fragment.isForeignBlockCondition(onairItem.foreign_blocking_yn)) {
            fragment.showNoServiceView()
        } else {
            if(fragment.mActiveNetworkMobile && !fragment.mPlayerControlsViewModel.spMobileDataUse) {
                fragment.checkMobileDataUseConfirm()
            } else {
                fragment.hideNoServiceView(onairItem)
            }
        }
        fragment.updatePlayerControlsViewModelOnairItem(onairItem)
        fragment.updateWatchHistoryViewModelOnairItem(onairItem)
        fragment.mCallbackScreenViewModel.updateSpOnairCurrentChannel(onairItem.channel_code)
        fragment.mCallbackScreenViewModel.updateSpOnairCurrentChannelType(onairItem.channel_type)
        fragment.mCallbackScreenViewModel.updateSpOnairCurrentChannelProgramCode(onairItem.program_code)
        fragment.mCallbackScreenViewModel.updateSpOnairCurrentChannelParentCode(onairItem.parent_code)
        fragment.initPlayerControlsUi(onairItem)
        fragment.updatePlayerCoverImageView(onairItem)
        fragment.updateCallbackScreen(onairItem)
    }
}
