/*
 * View model exposing a single observable alarm-enabled flag that starts as false.
 */
package kr.co.branetor.kplayer.common.service;

import androidx.lifecycle.MutableLiveData;

import kr.co.branetor.kplayer.presentation.base.BaseViewModel;

public final class AlarmServiceViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> alarmEnabled = new MutableLiveData<>(false);
}
