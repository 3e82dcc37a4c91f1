/*
 * ViewModel base that implements the listener interfaces for volume, seek, requests, resume, cue
 * points, bitrate, subtitles, player events, ads, manifests, analytics and mute, and adds one
 * LiveData activity flag.
 */
package app.ui.base;

import androidx.lifecycle.MutableLiveData;

import listeners.AdListener2;
import listeners.AnalyticsListener2;
import listeners.AuxListener;
import listeners.BitrateListener;
import listeners.CuePointListener;
import listeners.ManifestListener;
import listeners.MuteListener;
import listeners.PlayerEventListener;
import listeners.RequestListener;
import listeners.ResumeListener;
import listeners.SeekableListener;
import listeners.SubtitleListener;
import listeners.VolumeListener;

/**
 * 상태 관리를 위한 기본 뷰모델
 */
public abstract class BaseStateHolderFragment extends BaseViewModel implements
        VolumeListener,
        SeekableListener,
        RequestListener,
        ResumeListener,
        CuePointListener,
        AuxListener,
        BitrateListener,
        SubtitleListener,
        PlayerEventListener,
        AdListener2,
        ManifestListener,
        AnalyticsListener2,
        MuteListener,
        app.ui.listeners.PlayerEventListener {

    // 상태값 관리
    public final MutableLiveData stateFlag = new MutableLiveData(true);
    /**
     * MutableLiveData.setValue must be called on the main thread; observers then receive the new
     * value, and the flag starts as true.
     */
    public final void setActive(boolean active) {
        stateFlag.setValue(active);
    }
}
