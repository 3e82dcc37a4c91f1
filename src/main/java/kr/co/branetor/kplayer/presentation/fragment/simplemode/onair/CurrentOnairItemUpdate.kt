package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

import kr.co.branetor.kplayer.data.newModel.OnairItem

/**
 * 지정된 현재 온에어 항목이 변경될 때 온에어 항목을 업데이트합니다.
 * 이 함수는 새 OnairItem을 받으면 실행되며, 이전 항목과의 변경 상태를 업데이트하고
 * 기타 필요한 UI 갱신 작업을 수행합니다.
 *
 * @param onairItem 현재 온에어 항목을 나타내는 OnairItem 객체입니다.
 */
internal fun SimpleOnairPlayerFragment.updateCurrentOnairItem(onairItem: OnairItem) {
    // 해외 서비스 차단 조건을 처리합니다.
    if (isForeignBlockCondition(onairItem.foreign_blocking_yn)) {
        showNoServiceView() // 차단되면 서비스 없음 UI를 표시합니다.
    } else {
        hideNoServiceView(onairItem) // 차단이 아니면 서비스 없음 UI를 숨깁니다.
    }

    // 채널 변경 여부를 확인하여 관련 상태를 업데이트합니다.
    if (mCurrentOnairItem?.channel_code == mPreviousOnairItem?.channel_code) { // 현재 항목과 이전 항목의 채널 코드가 동일한 경우
        // Compares the stored current and previous items, not the onairItem argument; two null
        // items or two null channel codes count as the same channel, so the flag becomes false.
        mViewModel.updateOnairChannelChanged(false) // 채널 변경 상태를 false로 설정합니다.
    } else {
        mViewModel.updateOnairChannelChanged(true) // 채널 변경 상태를 true로 설정합니다.
    }

    // 채널이 변경되었고 시청 기록이 있으면 핸들러에 메시지를 보냅니다.
    if (mViewModel.isOnairChannelChanged.value == true &&
        mWatchHistoryViewModel.liveDataWatchHistory.value != null
    ) {
        mHandler.sendEmptyMessage(14)
    }

    updateWatchHistoryViewModelOnairItem(onairItem) // 시청 기록 뷰 모델 업데이트
    resetPlayerControlsUi(onairItem) // 플레이어 제어 UI 재설정
    updatePlayerCoverImageView(onairItem) // 플레이어 커버 이미지 업데이트
    updateCallbackScreen(onairItem) // 콜백 화면 업데이트
    updateVmChannelType(onairItem) // 채널 타입 업데이트
    updateSeekBarHandler() // 시크바 핸들러 업데이트
    checkScheduleUpdate() // 일정 업데이트 확인
}
