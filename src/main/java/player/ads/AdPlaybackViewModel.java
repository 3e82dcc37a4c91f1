/*
 * Holds the ad-playback state for one player host: the current PlayerMode, the ad and ExoPlayer
 * sub-controllers, and an ad offset in seconds. The constructor creates three observers once and
 * hands each this view model. The mode observer rewrites playerMode whenever the ad state changes,
 * and updateUiConfig reads that mode to decide whether to push a rebuilt config to the host.
 * release tears the sub-controllers and observers down, and onCleared runs it when the ViewModel
 * is discarded.
 */
package player.ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.player4.AppConfig;

import binding.ViewBinderHolder;

import kotlin.jvm.internal.Intrinsics;

import control.PlayerEventHandler;

import java.util.AbstractList;

import lifecycle.LifecycleRelay;

import player.events.AirStatus;
import player.events.PlayerMode;

public final class AdPlaybackViewModel extends ViewModel {
    public final ViewBinderHolder uiConfig;
    public final sc.c_2 host;

    public AdPlayerController adUi;
    public ExoPlayerViewModel exoViewModel;
    /**
     * Starts in origin mode; ChangeObserver kind 0 rewrites it on each ad state change.
     */
    public PlayerMode playerMode = PlayerMode.PLAYER_ORIGIN_MODE;
    public AirStatus adConfig;
    public LifecycleOwner lifecycleOwner;
    /**
     * Seconds since midnight taken from a CM section's stop time by PlaybackEventLogger; it is 0
     * when that stop time is null or empty.
     */
    public int adOffset;

    public final LifecycleRelay lifecycleObserver;
    public final ChangeObserver modeObserver;
    public final PlayerEventHandler controlsObserver;

    public AdPlaybackViewModel(sc.c_2 playerApi, ViewBinderHolder uiConfig) {
        this.host = playerApi;
        this.uiConfig = uiConfig;

        this.lifecycleObserver = new LifecycleRelay(this, 4);
        this.modeObserver = new ChangeObserver(this, 0);
        this.controlsObserver = new PlayerEventHandler(this, 13);
    }

    public final void updateUiConfig() {
        PlayerMode mode = this.playerMode;
        sc.c_2 player2 = this.host;
        // Outside ad mode, nothing is pushed while the host's f.c equals 3; in ad mode the config
        // is always rebuilt and pushed.
        if (mode != PlayerMode.PLAYER_AD_MODE && ((dc.c_2) player2).f.c == 3) {
            return;
        }
        dc.c_2 playerController = (dc.c_2) player2;
        tc.f_2 playerUiConfig = playerController.f.b.q;

        AbstractList playList = playerController.f.b.l;
        uc.c_2 adConfigBuilder = new uc.c_2(0);
        adConfigBuilder.f = 0;
        uc.d_2 advertisingConfig = new uc.d_2(adConfigBuilder);

        tc.b_2 configBuilder = new tc.b_2();
        configBuilder.p = playerUiConfig;
        configBuilder.k = playList;
        configBuilder.o = advertisingConfig;
        configBuilder.b = Boolean.TRUE;
        playerController.m(configBuilder.a());
    }

    public final void release() {
        AdPlayerController controller = this.adUi;
        if (controller != null) {
            controller.clear();
            controller.adPlayerHolder = null;
            controller.playerState.g(this.modeObserver);
        }
        ExoPlayerViewModel viewModel = this.exoViewModel;
        if (viewModel != null) {
            viewModel.clear();
            PlaybackEventLogger eventLogger = viewModel.eventLogger;
            if (eventLogger != null) {
                eventLogger.controller = null;
            }
        }
        Lifecycle lifecycle = null;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycle = lifecycleOwner.getLifecycle();
        }
        // release needs lifecycleOwner to be set; when it is null, checkNotNull throws before the
        // observer is removed and the AppConfig flags are reset.
        Intrinsics.checkNotNull(lifecycle);
        lifecycle.c(this.lifecycleObserver);
        AppConfig.debugMode = false;
        AppConfig.adEnabled = false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        release();
    }
}
