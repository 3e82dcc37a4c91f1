package kr.co.branetor.kplayer.presentation.adapter.vod;

import androidx.lifecycle.MutableLiveData;

import bf.a_2;

import cf.k_2;

/**
 * Supplies the isViewInited LiveData, created without an initial value, so observers see nothing
 * until a value is set.
 */
final class VODReplayItemAdapter$isViewInited$2 extends k_2<MutableLiveData<Boolean>> implements a_2<MutableLiveData<Boolean>> {
    public static final VODReplayItemAdapter$isViewInited$2 INSTANCE = new VODReplayItemAdapter$isViewInited$2();

    public VODReplayItemAdapter$isViewInited$2() {
        super(0);
    }

    @Override // bf.a_2
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
