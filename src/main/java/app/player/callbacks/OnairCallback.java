/*
 * Routes values from observed data into a kids on-air player fragment. A case index fixed at
 * construction decides how the value given to invoke is read: as a network type, a Boolean, an
 * on-air item or an IP check result. Results go to the fragment and to static PlaybackSession
 * fields that other code shares. After a successful IP check, the work moves to OnairSetupTask on
 * the UI thread. Every call returns Unit.
 */
package app.player.callbacks;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import java.util.Locale;

import cache.AnalyticsLogger;

import app.playback.NetworkType;
import app.playback.PlaybackSession;

import com.jwplayer.pub.api.JWPlayer;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.data.newModel.IpCheck;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment;

import kotlin.Unit;

import oh.w_2;


import runtime.n_2;

public final class OnairCallback implements Function1 {
    /**
     * Fixed at construction: 0 reads a NetworkType, 1 a Boolean, 2 an OnairItem, and any other
     * value an IpCheck.
     */
    public final int caseIndex;
    public final KidsModeOnairPlayerFragment fragment;

    public OnairCallback(KidsModeOnairPlayerFragment kidsModeOnairPlayerFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = kidsModeOnairPlayerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int playbackState = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        KidsModeOnairPlayerFragment fragment = this.fragment;
        JWPlayer player;
        switch (playbackState) {
            case 0:

                NetworkType status = (NetworkType) obj;

                // Only a cellular status with cellular use turned off in preferences calls
                // startPlayback. Any other status pauses the shared player if one exists.
                if (status == NetworkType.CELLULAR && !AnalyticsLogger.getPreferences().isCellularAllowed()) {
                    fragment.startPlayback();
                } else {
                    player = PlaybackSession.castPlayer;
                    if (player != null) {
                        ((JWPlayer) player).pausePlayback();
                    }
                }

                return unit;

            case 1:

                // A false value does nothing, so the no-service view is never hidden from this
                // branch.
                if (((Boolean) obj).booleanValue()) {
                    fragment.showNoService();
                }


                return unit;

            case 2:

                OnairItem it = (OnairItem) obj;

                // A null item leaves the stored session item unchanged.
                if (it != null) {

                    PlaybackSession.onairItem = it;

                    w_2.m(w_2.a(n_2.a), null, new androidx.lifecycle.w_2(it, fragment, null, 7), 3);
                }

                return unit;

            default:

                IpCheck check = (IpCheck) obj;

                if (check != null) {

                    // Locale.ROOT keeps the lowercasing free of the device locale, so "OK" and
                    // "ok" both match.
                    String ret = check.getRet().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(ret, "toLowerCase(...)");

                    if ("ok".equals(ret)) {

                        PlaybackSession.isEnabled = check.getDomestic();

                        // getActivity returns null once the fragment is detached, and then the
                        // follow-up is skipped. Otherwise OnairSetupTask case 3 checks foreign
                        // blocking on the UI thread.
                        Activity activity = fragment.getActivity();

                        if (activity != null) {
                            activity.runOnUiThread(new OnairSetupTask(fragment, 3));
                        }
                    }
                }

                return unit;
        }
    }
}
