/*
 * One coroutine body shared by two jobs, chosen by kind. Kind 0 is built with an
 * AdPlayerController and an AdConfig. It builds a mid-roll ad request URL, marks the controller as
 * requesting, moves it to MID_ROLL_PREPARE and hands the URL to the main player. Kind 1 is built
 * with a VodPlayerFragment and a Boolean. It appends an ad-meta entry stamped with the playback
 * time, pushes the whole list to the session player and shows or hides the three-minute preview
 * label. Neither path has a suspension point, so each run completes within a single invokeSuspend
 * call.
 */
package player.ads;

import android.view.View;
import android.util.Log;

import adconfig.AdConfig;

import app.player.controls.VodPlayerControls;
import app.player4.AppConfig;

import bh.p_2;

import kotlin.jvm.internal.Intrinsics;
import ch.s_2;

import com.google.android.gms.internal.ads.tj1;

import java.util.LinkedList;
import java.util.List;

import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailMedia;
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailRight;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;

import og.x_2;

import oh.u_2;

import player.events.AdState;

import app.playback.PlaybackSession;

import text.ToStringHelper;

import util.CommonUtils;

public final class AdRequestCoroutine extends ug.h_2 implements p_2 {
    /**
     * Holds the AdConfig for kind 0 or the Boolean preview flag for kind 1; target likewise holds
     * the controller or the fragment.
     */
    public final Object flag;
    public final Object target;
    public final s_2 source;
    /**
     * 0 selects the mid-roll request path and any other value selects the VOD ad-meta path; create
     * and invokeSuspend both switch on it.
     */
    public final int kind;

    public AdRequestCoroutine(s_2 source, AdPlayerController target, AdConfig flag, sg.c_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.source = source;
        this.target = target;
        this.flag = flag;
    }

    public AdRequestCoroutine(VodPlayerFragment vodPlayerFragment, s_2 source, Boolean bool, sg.c_2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.target = vodPlayerFragment;
        this.source = source;
        this.flag = bool;
    }

    @Override
    public final sg.c_2 create(Object obj, sg.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return new AdRequestCoroutine(this.source, (AdPlayerController) this.target, (AdConfig) this.flag, continuation);
            default:
                return new AdRequestCoroutine((VodPlayerFragment) this.target, this.source, (Boolean) this.flag, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u_2 scope = (u_2) obj;
        sg.c_2 continuation = (sg.c_2) obj2;
        switch (this.kind) {
            case 0: {
                AdRequestCoroutine coroutine = (AdRequestCoroutine) create(scope, continuation);
                x_2 unit = x_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                AdRequestCoroutine coroutine = (AdRequestCoroutine) create(scope, continuation);
                x_2 unit = x_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x_2 unit = x_2.a;
        switch (this.kind) {
            case 0: {
                tg.a_2 coroutineSingletons = tg.a_2.COROUTINE_SUSPENDED;
                ca.b_2.E(obj);
                // Request an extra mid-roll ad from the ad server
                String[] adUrls = new String[1];
                // The slots part built from AppConfig.interval goes last, so the URL is base + "?"
                // + query + slots.
                String slots = CommonUtils.concat(AppConfig.interval, "&slots=");
                Object baseUrl = this.source.b;
                AdPlayerController adPlayerController = (AdPlayerController) this.target;
                String query = AdPlayerController.buildAdRequestUrl(adPlayerController, (AdConfig) this.flag);
                // The URL is kept as the only element of adUrls, the array handed to the main
                // player's g, and also in smr for the log line.
                final String smr = adUrls[0] = baseUrl + "?" + query + slots;
                // The request flag and the MID_ROLL_PREPARE state are set before the URL reaches
                // the player.
                adPlayerController.requestState.a(true);
                adPlayerController.playerState.i(AdState.MID_ROLL_PREPARE);
                ((dc.c_2) adPlayerController.mainPlayer).g(adUrls);
                adPlayerController.requestCounter.a = -1;
                String msg = "MidRoll extra request, smr:" + smr;
                // Element 1 of CommonUtils.stackTrace() supplies the file name and position used
                // in the bracketed log prefix.
                StackTraceElement stackTraceElement = CommonUtils.stackTrace()[1];
                String fileName = stackTraceElement.getFileName();
                int lineNumber = stackTraceElement.getLineNumber();
                StringBuilder logLine = ToStringHelper.builder("[", lineNumber, fileName, ":", "] ");
                logLine.append(msg);
                Log.i("PlayerLog", logLine.toString());
                return unit;
            }
            default: {
                tg.a_2 coroutineSingletons2 = tg.a_2.COROUTINE_SUSPENDED;
                ca.b_2.E(obj);
                VodPlayerFragment fragment = (VodPlayerFragment) this.target;
                LinkedList linkedList = fragment.adMetaList;
                kd.c_2 adMetaBuilder = new kd.c_2();
                adMetaBuilder.c = (String) this.source.b;
                double playbackTime;
                // With skipTimeCheck set, the entry is stamped at 0.0. Otherwise it takes the
                // session player's f.i, and checkNotNull throws when PlaybackSession.player is
                // null.
                if (fragment.skipTimeCheck) {
                    playbackTime = 0.0;
                } else {
                    sc.c_2 player = PlaybackSession.player;
                    Double currentTime;
                    if (player != null) {
                        double value = ((dc.c_2) player).f.i;
                        currentTime = new Double(value);
                    } else {
                        currentTime = null;
                    }
                    Intrinsics.checkNotNull(currentTime);
                    playbackTime = currentTime;
                }
                adMetaBuilder.k = playbackTime;
                // Each run appends one entry, so the list grows from run to run and the whole list
                // is pushed each time.
                linkedList.add(new kd.d_2(adMetaBuilder));
                sc.c_2 sessionPlayer = PlaybackSession.player;
                // Without a session player, the new entry stays in the list and no config is
                // pushed.
                if (sessionPlayer != null) {
                    tc.b_2 configBuilder = new tc.b_2();
                    tc.f_2 baseUiConfig = tj1.s();
                    configBuilder.p = new tc.f_2(baseUiConfig);
                    configBuilder.k = linkedList;
                    configBuilder.b = Boolean.TRUE;
                    tc.c_2 config = configBuilder.a();
                    ((dc.c_2) sessionPlayer).m(config);
                }
                // A true flag hides the preview label. A false flag shows it only when the first
                // media item's right has useMa equal to "P" and otherwise leaves it unchanged. A
                // null flag throws when unboxed.
                if ((Boolean) this.flag) {
                    VodPlayerControls vodPlayerControls = fragment.mPlayerControls;
                    if (vodPlayerControls != null) {
                        vodPlayerControls.getBinding().threeMinutePreviewTextView.setVisibility(View.GONE);
                    } else {
                        // mPlayerControls must be initialised before this runs; otherwise the
                        // uninitialised-property exception is thrown.
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                } else {
                    VodItem vodItem = fragment.vodContent;
                    String useMa = null;
                    // A null vodContent, media list or right leaves useMa null, so the label stays
                    // as it is; an empty media list makes get(0) throw.
                    List<KVodReplayContentDetailMedia> mediaList = vodItem != null ? vodItem.getMediaList() : null;
                    KVodReplayContentDetailMedia kVodReplayContentDetailMedia = mediaList != null ? mediaList.get(0) : null;
                    KVodReplayContentDetailRight right = kVodReplayContentDetailMedia != null ? kVodReplayContentDetailMedia.getRight() : null;
                    if (right != null) {
                        useMa = right.getUseMa();
                    }
                    if (Intrinsics.areEqual(useMa, "P")) {
                        VodPlayerControls vodPlayerControls2 = fragment.mPlayerControls;
                        if (vodPlayerControls2 != null) {
                            vodPlayerControls2.getBinding().threeMinutePreviewTextView.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }
                    }
                }
                // Both fragment flags are cleared after every run, so the next run reads the real
                // playback time unless skipTimeCheck is set again.
                fragment.skipTimeCheck = false;
                fragment.isPlayerVisible = false;
                return unit;
            }
        }
    }
}
