/*
 * Does one of several tasks for a VOD player fragment, picked by the int given at construction.
 * Step 0 wires the player, controls, callback, prime and casting screens, observers and click
 * listeners, then starts loading a clip or program. Step 1 checks service and network state and
 * starts loading media. Steps 2, 3, 5 and the default update the seek overlay. Step 4 waits for
 * seek taps to stop, seeks, and posts step 5 to the UI thread. State is shared through fragment
 * fields and PlaybackSession statics, chiefly castPlayer. Steps that read playerControls throw
 * while it is still null, and step 0 assigns it.
 */
package app.vod.replay;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.view.Window;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.cast.framework.CastContext;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.Executors;

import actions.ControlsClickAction;
import ads.AdConfigCoroutine;
import casting.CastingScreenObserver;
import castui.CastButtonFactory;
import app.player.controls.CastClickListener;
import controls.ScreenStateObserver;
import app.player.controls.SeekBarListener2;
import app.player.controls.TouchListener;
import app.player.controls.VodControlClickListener;
import app.player.controls.VodPlayerControlsView;
import coroutines.DispatcherProvider;
import coroutines.Job;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailMedia;
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailRight;
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;
import kr.co.branetor.kplayer.data.newModel.PlayerType;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.databinding.CallbackScreenVodPrimeBinding;
import kr.co.branetor.kplayer.databinding.FragmentVodPlayerBinding;
import kr.co.branetor.kplayer.databinding.ViewVodCallbackScreenBinding;
import kr.co.branetor.kplayer.ui.normal.cast.VodCastingCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.vod.VodCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerControlsViewModel;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;
import kr.co.branetor.kplayer.ui.normal.vod.VodPrimeCallbackScreen;
import runtime.MainDispatcher;
import app.player3.FunctionObserver;
import onair.OnairGridLambda;
import app.playback.ContentType;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;
import player.config.PlaybackConfig;
import app.event2.PlayerEventType;
import app.onair.MediaQueueCallbacks;
import app.onair.PlayerTransitionListener;
import resources.DrawableUtils;
import dispatchers.DefaultDispatcher;
import app.bridge.ScrollEndListener;
import ui.FullscreenWindowHelper;
import android.view.View;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A Runnable whose only state is two final fields. Every step reads and writes the fragment's
 * fields and the static PlaybackSession fields, so two instances that run against the same
 * fragment see each other's changes. Step 4 builds a fresh instance with step 5 and posts it, so
 * one instance can lead to another running on a different thread.
 */
public final class VodPlayerTask implements Runnable {

    /**
     * Selects the branch of run(): 0 is setup, 1 is the service check and media load, 2 shows the
     * move-time view, 3 and 5 reset the move-time views, and 4 settles a seek gesture. Any other
     * value, negative or above 5, falls to the default branch, which shows the move-time text.
     * Nothing checks the range, so an unexpected value takes the default path without any error.
     */
    public final int step;

    /**
     * Target of every step. It is held for the object's whole life, so the instance keeps the
     * fragment reachable while it waits to run.
     */
    public final VodPlayerFragment fragment;

    /**
     * Stores both arguments as given. Neither is validated: a null fragment only fails when run()
     * or the ad check first dereferences it, and the kind is checked only by the switch in run().
     */
    public VodPlayerTask(VodPlayerFragment fragment, int kind) {
        this.step = kind;
        this.fragment = fragment;
    }

    /**
     * Gates media loading on two checks, then picks a load path. The service flag and network type
     * are tested first. Either failure shows a dialog plus the "default" error state and returns
     * without logging or loading. After that the ad content type is fixed, a log line is written,
     * isFinished is cleared, and one of three paths runs. PRIME loads a player config directly.
     * VOD depends on TalkBack, DVS, tablet and fullscreen state. CLIP launches an ad job. Every
     * path that reaches the playerState branch calls loadRemoteMedia exactly once, either inside
     * an early-returning branch or at the end.
     */
    private final void checkAndRequestAd() {
        // The two branches run the same two checks in the same order, so the outcome does not
        // depend on whether contentId equals "VOD". areEqual also accepts a null contentId, which
        // simply takes the second branch.
        boolean isVODPlayerType = Intrinsics.areEqual(PlaybackSession.contentId, "VOD");
        VodPlayerFragment fragment = this.fragment;
        if (isVODPlayerType) {
            // A disabled session stops here before the network is looked at, with "ip" given to
            // the fragment as the reason. Nothing is logged, and isFinished keeps its previous
            // value.
            if (!PlaybackSession.isEnabled) {
                fragment.noServiceDialog("ip");
                fragment.showErrorState("default");
                return;
            }
            KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // Network type 2 from the utility is treated as a failure, and the fragment gets
            // "network" as the reason instead of "ip". Any other returned value passes.
            // requireContext throws IllegalStateException if the fragment is not attached, so this
            // check cannot complete on a detached fragment.
            if (kBSPlusUtil.getConnectNetworkType(context) == 2) {
                fragment.noServiceDialog("network");
                fragment.showErrorState("default");
                return;
            }
        } else {
            // Same checks as the branch above, in the same order: the service flag first, then
            // network type 2.
            if (!PlaybackSession.isEnabled) {
                fragment.noServiceDialog("ip");
                fragment.showErrorState("default");
                return;
            }
            KBSPlusUtil kBSPlusUtil2 = KBSPlusUtil.INSTANCE;
            Context context2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
            if (kBSPlusUtil2.getConnectNetworkType(context2) == 2) {
                fragment.noServiceDialog("network");
                fragment.showErrorState("default");
                return;
            }
        }
        // The ad content type depends only on the fragment's clip id, not on contentId. Examples:
        // a clip id of "c1" gives "CLIP", while null or an empty string gives "VOD". The chosen
        // value feeds the log line, the branch below and the ad job.
        String clipId = fragment.currentClipId;
        String adContentType;
        if (clipId != null && clipId.length() != 0) {
            adContentType = "CLIP";
        } else {
            adContentType = "VOD";
        }
        // The log text is the fixed prefix joined to "CLIP" or "VOD". The null check on message
        // cannot fail, because concat returns a new non-null string.
        String message = "requestAdUrl 함수 실행 : ".concat(adContentType);
        Intrinsics.checkNotNullParameter(message, "msg");
        // Looks up the Crashlytics component on the default FirebaseApp. getInstance throws if no
        // default app has been initialised, and a missing component is turned into a
        // NullPointerException here. Either failure ends the method before isFinished is reset and
        // before any media is loaded.
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log(message);
        // Cleared before any load starts, so every load path below begins with the finished flag
        // false, whatever the previous content left behind.
        PlaybackSession.isFinished = false;
        // PRIME state takes priority over the clip/VOD choice. The player is given a config built
        // with an empty string, and no ad job is launched. A null castPlayer skips the config
        // load, but the method still reaches loadRemoteMedia at the end.
        if (PlaybackSession.playerState == ContentType.PRIME) {
            JWPlayer player = PlaybackSession.castPlayer;
            if (player != null) {
                PlaybackConfig config = fragment.buildPlayerConfig("");
                ((JWPlayer) player).load(config);
            }
        } else if (adContentType.equals("VOD")) {
            // VOD path. TalkBack with DVS available is handled first, then tablets, then the useMa
            // and fullscreen test.
            KBSPlusUtil kBSPlusUtil3 = KBSPlusUtil.INSTANCE;
            Context requireContext2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            if (kBSPlusUtil3.isTalkBackOn(requireContext2)) {
                // isDvsAvailable is compared with Boolean.TRUE through areEqual, so a null or
                // FALSE value falls through to the tablet and useMa logic below, as does TalkBack
                // being off.
                Object dvsAvailable = fragment.getPlayerControlsViewModel().isDvsAvailable.getValue();
                Boolean enabled = Boolean.TRUE;
                if (Intrinsics.areEqual(dvsAvailable, enabled)) {
                    // With TalkBack on and DVS available there are three outcomes, each ending
                    // with its own loadRemoteMedia and return, so the call at the end of the
                    // method is skipped. A visible player selects the DVS button and turns isDvsOn
                    // on. A hidden player on a phone loads a fresh config and leaves isDvsOn
                    // alone. A hidden player on a tablet only turns isDvsOn on.
                    if (fragment.isPlayerVisible) {
                        VodPlayerControlsView vodPlayerControlsView = fragment.playerControls;
                        if (vodPlayerControlsView == null) {
                            // Reached when playerControls is still null; the helper throws. Java
                            // cannot see that the helper never returns, so "throw null" closes the
                            // branch. The same pattern repeats wherever playerControls or
                            // castingCallbackScreen is read.
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }
                        vodPlayerControlsView.getBinding().btnDvs.setSelected(true);
                        fragment.getPlayerControlsViewModel().isDvsOn.setValue(enabled);
                        fragment.loadRemoteMedia(fragment.playbackLocation);
                        return;
                    }
                    if (!PlaybackSession.isTablet) {
                        JWPlayer player = PlaybackSession.castPlayer;
                        if (player != null) {
                            PlaybackConfig config = fragment.buildPlayerConfig("");
                            ((JWPlayer) player).load(config);
                        }
                        fragment.loadRemoteMedia(fragment.playbackLocation);
                        return;
                    }
                    fragment.getPlayerControlsViewModel().isDvsOn.setValue(enabled);
                    fragment.loadRemoteMedia(fragment.playbackLocation);
                    return;
                }
            }
            // Tablet outside the TalkBack-DVS case: DVS is switched on, and no config is loaded
            // and no ad job is started here. Media loading happens at the end of the method.
            if (PlaybackSession.isTablet) {
                fragment.getPlayerControlsViewModel().isDvsOn.setValue(Boolean.TRUE);
            } else {
                VodItem vodItem = PlaybackSession.vodItem;
                List<KVodReplayContentDetailMedia> mediaList;
                KVodReplayContentDetailMedia media;
                KVodReplayContentDetailRight right;
                String useMa;
                // useMa is read from the first media entry only. A null vodItem, list, entry or
                // right gives null. An empty list also gives null.
                if (vodItem != null && (mediaList = vodItem.getMediaList()) != null && !mediaList.isEmpty() && (media = mediaList.get(0)) != null
                        && (right = media.getRight()) != null) {
                    useMa = right.getUseMa();
                } else {
                    useMa = null;
                }
                // The ad job is launched only when useMa is not exactly "P" and the player is not
                // fullscreen. StringsKt.equals with ignoreCase false is case-sensitive and accepts
                // null. Examples: useMa null and not fullscreen gives the ad job, and so does "p"
                // when not fullscreen. "P", or any value while fullscreen, loads the config
                // directly with no ad.
                if (!StringsKt.equals(useMa, "P", false) && !PlaybackSession.isFullscreen) {
                    // Cancels the previous ad job, if any, before replacing the reference, so
                    // fragment.scope points at the job launched last. A null cause makes this an
                    // ordinary cancellation.
                    Job job = fragment.scope;
                    if (job != null) {
                        job.cancel(null);
                    }
                    DefaultDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                    // Launched in a new scope on the main dispatcher rather than in a lifecycle
                    // scope, so destroying the fragment does not cancel it through this scope. The
                    // reference kept in fragment.scope is what the cancel calls use. The content
                    // type and the trailing int (0 here, 1 in the CLIP launch) are what
                    // distinguish the two launches.
                    fragment.scope = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcher.Main), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VodAdLoadJob(fragment, adContentType, null, 0));
                } else {
                    // "P" or fullscreen: the config built with an empty string goes straight to
                    // the player, the same call the PRIME path uses.
                    JWPlayer player = PlaybackSession.castPlayer;
                    if (player != null) {
                        PlaybackConfig config = fragment.buildPlayerConfig("");
                        ((JWPlayer) player).load(config);
                    }
                }
            }
        } else {
            // CLIP path, with no TalkBack, tablet or useMa checks. The previous ad job is
            // cancelled and a new one is launched for "CLIP" with trailing int 1.
            Job job2 = fragment.scope;
            if (job2 != null) {
                job2.cancel(null);
            }
            DefaultDispatcher defaultDispatcher2 = DispatcherProvider.defaultDispatcher;
            fragment.scope = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcher.Main), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VodAdLoadJob(fragment, adContentType, null, 1));
        }
        // Reached by the PRIME path, the VOD paths outside the TalkBack-DVS case, and the CLIP
        // path. The TalkBack-DVS branches have already called loadRemoteMedia and returned.
        fragment.loadRemoteMedia(fragment.playbackLocation);
    }

    /**
     * Dispatches on step. All work sits inside one try block whose catch passes every Throwable to
     * sneakyThrow, so runtime exceptions and errors also leave run() as the same object that was
     * thrown, not wrapped.
     */
    @Override
    public final void run() {
        // Thread.sleep may throw a checked exception; it is rethrown unchanged.
        try {
            // Only step 4's "left" branch assigns this. It stays null when castPlayer is null,
            // which makes the checkNotNull there throw.
            Double currentPosition = null;
            VodPlayerFragment vodPlayerFragment = this.fragment;
            switch (this.step) {
                case 0: {
                    // Arguments are copied into fragment fields and session statics only when a
                    // bundle exists. Without one, the earlier values of currentClipId,
                    // programCode, programId, contentUrl, isCasting, pendingTitle and playerState
                    // are kept. getArguments() is called again before each read, and a missing
                    // string key yields null.
                    if (vodPlayerFragment.getArguments() != null) {
                        BaseBundle arguments2 = vodPlayerFragment.getArguments();
                        vodPlayerFragment.currentClipId = arguments2 != null ? arguments2.getString("clip_id") : null;
                        BaseBundle arguments3 = vodPlayerFragment.getArguments();
                        vodPlayerFragment.programCode = arguments3 != null ? arguments3.getString("program_code") : null;
                        BaseBundle arguments4 = vodPlayerFragment.getArguments();
                        vodPlayerFragment.programId = arguments4 != null ? arguments4.getString("program_id") : null;
                        boolean sessionEnabled = PlaybackSession.isEnabled;
                        BaseBundle arguments5 = vodPlayerFragment.getArguments();
                        // A missing key and false both give false. The value goes into
                        // PlaybackSession.isCasting.
                        PlaybackSession.isCasting = arguments5 != null ? arguments5.getBoolean("is_play_recent") : false;
                        BaseBundle arguments6 = vodPlayerFragment.getArguments();
                        String str;
                        // cgroup_id decides the content state. Missing or null gives "", which
                        // selects VOD. Any non-empty value, for example "g1", selects PRIME. The
                        // same string is stored in pendingTitle, so after this block an empty
                        // pendingTitle goes with VOD state.
                        if (arguments6 == null || (str = arguments6.getString("cgroup_id")) == null) {
                            str = "";
                        }
                        PlaybackSession.pendingTitle = str;
                        if (!str.equals("")) {
                            PlaybackSession.playerState = ContentType.PRIME;
                        } else {
                            PlaybackSession.playerState = ContentType.VOD;
                        }
                        BaseBundle arguments7 = vodPlayerFragment.getArguments();
                        vodPlayerFragment.contentUrl = arguments7 != null ? arguments7.getString("target_url") : null;
                    }
                    // Captured before the screens are wired, because the casting screen and
                    // callback screen visibility below both compare this value with
                    // PlaybackLocation.REMOTE.
                    vodPlayerFragment.playbackLocation = vodPlayerFragment.getGoogleCastManager().playbackLocation;
                    boolean sessionEnabled2 = PlaybackSession.isEnabled;
                    PlayerType newType = PlayerType.VOD;
                    Intrinsics.checkNotNullParameter(newType, "<set-?>");
                    // The type is set to VOD whichever of VOD or PRIME was chosen above.
                    // checkNotNullParameter on a constant cannot fail.
                    PlaybackSession.playerType = newType;
                    // castPlayer is replaced with the player fragment's player, and the first
                    // listener is added without a null check, so a null player throws
                    // NullPointerException here. Every later registration reads the static again
                    // and skips on null. The fragment ends up registered for seven events: READY,
                    // FIRST_FRAME, PLAY, PAUSE, COMPLETE, AD_BREAK_START and AD_BREAK_END.
                    JWPlayer playerController = (JWPlayer) (PlaybackSession.castPlayer = vodPlayerFragment.getPlayerFragment().getPlayer());
                    PlayerEventType type = PlayerEventType.READY;
                    playerController.addListener(type, vodPlayerFragment);
                    JWPlayer player2 = PlaybackSession.castPlayer;
                    PlayerEventType type2 = PlayerEventType.FIRST_FRAME;
                    if (player2 != null) {
                        ((JWPlayer) player2).addListener(type2, vodPlayerFragment);
                    }
                    JWPlayer player3 = PlaybackSession.castPlayer;
                    PlayerEventType type3 = PlayerEventType.PLAY;
                    if (player3 != null) {
                        ((JWPlayer) player3).addListener(type3, vodPlayerFragment);
                    }
                    JWPlayer player4 = PlaybackSession.castPlayer;
                    PlayerEventType type4 = PlayerEventType.PAUSE;
                    if (player4 != null) {
                        ((JWPlayer) player4).addListener(type4, vodPlayerFragment);
                    }
                    JWPlayer player5 = PlaybackSession.castPlayer;
                    PlayerEventType type5 = PlayerEventType.COMPLETE;
                    if (player5 != null) {
                        ((JWPlayer) player5).addListener(type5, vodPlayerFragment);
                    }
                    JWPlayer player6 = PlaybackSession.castPlayer;
                    PlayerEventType type6 = PlayerEventType.AD_BREAK_START;
                    if (player6 != null) {
                        ((JWPlayer) player6).addListener(type6, vodPlayerFragment);
                    }
                    JWPlayer player7 = PlaybackSession.castPlayer;
                    PlayerEventType type7 = PlayerEventType.AD_BREAK_END;
                    if (player7 != null) {
                        ((JWPlayer) player7).addListener(type7, vodPlayerFragment);
                    }
                    // The handler is taken only when it is a VodPlayerEventHandler. Any other
                    // type, or null, leaves fragment.eventHandler as it was.
                    if (vodPlayerFragment.getPlayerFragment().getEventHandler() instanceof VodPlayerEventHandler) {
                        vodPlayerFragment.eventHandler = (VodPlayerEventHandler) vodPlayerFragment.getPlayerFragment().getEventHandler();
                    }
                    // The controls are cast without a check, so a controls view of another type
                    // throws ClassCastException. For PRIME the metadata area is INVISIBLE, which
                    // keeps its space in the layout; for VOD it is shown.
                    VodPlayerControlsView vodPlayerControlsView = (VodPlayerControlsView) vodPlayerFragment.getPlayerFragment().getControls();
                    vodPlayerFragment.playerControls = vodPlayerControlsView;
                    if (PlaybackSession.playerState == ContentType.PRIME) {
                        vodPlayerControlsView.getBinding().vodControllerMetadata.setVisibility(View.INVISIBLE);
                    } else {
                        vodPlayerControlsView.getBinding().vodControllerMetadata.setVisibility(View.VISIBLE);
                    }
                    // If binding the controls to the player and view model throws any Exception, a
                    // prepared player is released and the activity is asked to finish. The handler
                    // does not return, so the rest of step 0 still runs afterwards.
                    // Activity.finish only schedules the activity's end. A null castPlayer makes
                    // checkNotNull throw inside the try, so it lands in the same handler.
                    try {
                        VodPlayerControlsView vodPlayerControlsView4 = vodPlayerFragment.playerControls;
                        if (vodPlayerControlsView4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }
                        JWPlayer player = PlaybackSession.castPlayer;
                        Intrinsics.checkNotNull(player);
                        VodPlayerControlsViewModel playerControlsViewModel = vodPlayerFragment.getPlayerControlsViewModel();
                        LifecycleOwner viewLifecycleOwner = vodPlayerFragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                        vodPlayerControlsView4.bindViewModel(player, playerControlsViewModel, viewLifecycleOwner);
                    } catch (Exception e) {
                        JWPlayer player = PlaybackSession.castPlayer;
                        if (player != null) {
                            JWPlayer failedController = (JWPlayer) player;
                            if (failedController.playerState.isPrepared) {
                                failedController.release(false, false);
                            }
                        }
                        Activity activity = vodPlayerFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    VodPlayerControlsView vodPlayerControlsView5 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    // The cast manager, the callback screen view model and a click action are
                    // handed to the controls in this order after binding. A null playerControls
                    // throws before each setter.
                    vodPlayerControlsView5.setGoogleCastManager(vodPlayerFragment.getGoogleCastManager());
                    VodPlayerControlsView vodPlayerControlsView6 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView6.setMCallbackViewModel(vodPlayerFragment.getCallbackScreenViewModel());
                    VodPlayerControlsView vodPlayerControlsView7 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView7.setOnControlsClickListener(new ControlsClickAction(29));
                    VodPlayerControlsViewModel playerControlsViewModel2 = vodPlayerFragment.getPlayerControlsViewModel();
                    // getClass() throws NullPointerException if the view model is null, before any
                    // listener is added. The view model is then registered for 20 event types,
                    // each reading castPlayer again and skipping the call when it is null. They
                    // cover playback, seek, metadata, fullscreen, errors and the ad events.
                    playerControlsViewModel2.getClass();
                    JWPlayer player8 = PlaybackSession.castPlayer;
                    if (player8 != null) {
                        ((JWPlayer) player8).addListener(PlayerEventType.FIRST_FRAME, playerControlsViewModel2);
                    }
                    JWPlayer player9 = PlaybackSession.castPlayer;
                    if (player9 != null) {
                        ((JWPlayer) player9).addListener(PlayerEventType.PLAY, playerControlsViewModel2);
                    }
                    JWPlayer player10 = PlaybackSession.castPlayer;
                    if (player10 != null) {
                        ((JWPlayer) player10).addListener(PlayerEventType.PAUSE, playerControlsViewModel2);
                    }
                    JWPlayer player11 = PlaybackSession.castPlayer;
                    if (player11 != null) {
                        ((JWPlayer) player11).addListener(PlayerEventType.TIME, playerControlsViewModel2);
                    }
                    JWPlayer player12 = PlaybackSession.castPlayer;
                    if (player12 != null) {
                        ((JWPlayer) player12).addListener(PlayerEventType.COMPLETE, playerControlsViewModel2);
                    }
                    JWPlayer player13 = PlaybackSession.castPlayer;
                    if (player13 != null) {
                        ((JWPlayer) player13).addListener(PlayerEventType.FULLSCREEN, playerControlsViewModel2);
                    }
                    JWPlayer player14 = PlaybackSession.castPlayer;
                    if (player14 != null) {
                        ((JWPlayer) player14).addListener(PlayerEventType.AD_TIME, playerControlsViewModel2);
                    }
                    JWPlayer player15 = PlaybackSession.castPlayer;
                    if (player15 != null) {
                        ((JWPlayer) player15).addListener(PlayerEventType.AD_META, playerControlsViewModel2);
                    }
                    JWPlayer player16 = PlaybackSession.castPlayer;
                    if (player16 != null) {
                        ((JWPlayer) player16).addListener(PlayerEventType.AD_BREAK_START, playerControlsViewModel2);
                    }
                    JWPlayer player17 = PlaybackSession.castPlayer;
                    if (player17 != null) {
                        ((JWPlayer) player17).addListener(PlayerEventType.AD_BREAK_END, playerControlsViewModel2);
                    }
                    JWPlayer player18 = PlaybackSession.castPlayer;
                    if (player18 != null) {
                        ((JWPlayer) player18).addListener(PlayerEventType.READY, playerControlsViewModel2);
                    }
                    JWPlayer player19 = PlaybackSession.castPlayer;
                    if (player19 != null) {
                        ((JWPlayer) player19).addListener(PlayerEventType.SEEK, playerControlsViewModel2);
                    }
                    JWPlayer player20 = PlaybackSession.castPlayer;
                    if (player20 != null) {
                        ((JWPlayer) player20).addListener(PlayerEventType.IN_PLAYLIST_TIMED_METADATA, playerControlsViewModel2);
                    }
                    JWPlayer player21 = PlaybackSession.castPlayer;
                    if (player21 != null) {
                        ((JWPlayer) player21).addListener(PlayerEventType.META, playerControlsViewModel2);
                    }
                    JWPlayer player22 = PlaybackSession.castPlayer;
                    if (player22 != null) {
                        ((JWPlayer) player22).addListener(PlayerEventType.EXTERNAL_METADATA, playerControlsViewModel2);
                    }
                    JWPlayer player23 = PlaybackSession.castPlayer;
                    if (player23 != null) {
                        ((JWPlayer) player23).addListener(PlayerEventType.AD_SKIPPED, playerControlsViewModel2);
                    }
                    JWPlayer player24 = PlaybackSession.castPlayer;
                    if (player24 != null) {
                        ((JWPlayer) player24).addListener(PlayerEventType.AD_IMPRESSION, playerControlsViewModel2);
                    }
                    JWPlayer player25 = PlaybackSession.castPlayer;
                    if (player25 != null) {
                        ((JWPlayer) player25).addListener(PlayerEventType.AD_REQUEST, playerControlsViewModel2);
                    }
                    JWPlayer player26 = PlaybackSession.castPlayer;
                    if (player26 != null) {
                        ((JWPlayer) player26).addListener(PlayerEventType.ERROR, playerControlsViewModel2);
                    }
                    JWPlayer player27 = PlaybackSession.castPlayer;
                    if (player27 != null) {
                        ((JWPlayer) player27).addListener(PlayerEventType.AD_ERROR, playerControlsViewModel2);
                    }
                    VodPlayerControlsView vodPlayerControlsView8 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    // The cast button on the controls gets the selector_cast drawable. The mini
                    // player cast button further down gets the same drawable.
                    vodPlayerControlsView8.getToggleGooglecast().setRemoteIndicatorDrawable(DrawableUtils.getDrawable(vodPlayerFragment.requireContext(), R.drawable.selector_cast));

                    MutableLiveData talkBackLiveData = vodPlayerFragment.getPlayerControlsViewModel().isTalkBackOn;
                    KBSPlusUtil kBSPlusUtil4 = KBSPlusUtil.INSTANCE;
                    Context requireContext3 = vodPlayerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                    // isTalkBackOn is seeded once from the current accessibility state. The
                    // observer registered on it later in this step receives this latest value once
                    // its owner becomes active.
                    talkBackLiveData.setValue(kBSPlusUtil4.isTalkBackOn(requireContext3));
                    VodCastingCallbackScreen vodCastingCallbackScreen2 = ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).vodCastingCallback;
                    Intrinsics.checkNotNullExpressionValue(vodCastingCallbackScreen2, "vodCastingCallback");
                    // The casting screen is stored before it is shown, and it becomes VISIBLE only
                    // for REMOTE playback. Otherwise its visibility is left as the layout defines
                    // it.
                    vodPlayerFragment.castingCallbackScreen = vodCastingCallbackScreen2;
                    PlaybackLocation remoteLocation = PlaybackLocation.REMOTE;
                    if (remoteLocation == vodPlayerFragment.playbackLocation) {
                        vodCastingCallbackScreen2.setVisibility(View.VISIBLE);
                    }
                    if (vodPlayerFragment.castingCallbackScreen == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                        throw null;
                    }
                    Intrinsics.checkNotNull(PlaybackSession.castPlayer);
                    // Binds the casting screen to the controls view model. Seven LiveData fields
                    // feed CastingScreenObserver with kinds 0 to 6, the seek bar reports to the
                    // view model, and caption button clicks go to it as well. These observers use
                    // the view lifecycle owner, so LiveData removes them when the fragment view is
                    // destroyed.
                    VodCastingCallbackScreen castingScreen = vodPlayerFragment.castingCallbackScreen;
                    if (castingScreen == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                        throw null;
                    }
                    VodPlayerControlsViewModel controlsViewModel = vodPlayerFragment.getPlayerControlsViewModel();
                    VodPlayerCallbackScreenViewModel castingScreenViewModel = vodPlayerFragment.getCallbackScreenViewModel();
                    LifecycleOwner castingLifecycleOwner = vodPlayerFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(castingLifecycleOwner, "getViewLifecycleOwner(...)");
                    Intrinsics.checkNotNullParameter(controlsViewModel, "controlsViewModel");
                    Intrinsics.checkNotNullParameter(castingScreenViewModel, "viewModel");
                    controlsViewModel.castTitle.observe(castingLifecycleOwner, new FunctionObserver(10, new CastingScreenObserver(castingScreen, 0)));
                    controlsViewModel.castSubtitle.observe(castingLifecycleOwner, new FunctionObserver(10, new CastingScreenObserver(castingScreen, 1)));
                    controlsViewModel.castPosition.observe(castingLifecycleOwner, new FunctionObserver(10, new CastingScreenObserver(castingScreen, 2)));
                    controlsViewModel.castDuration.observe(castingLifecycleOwner, new FunctionObserver(10, new CastingScreenObserver(castingScreen, 3)));
                    controlsViewModel.castPlayState.observe(castingLifecycleOwner, new FunctionObserver(10, new CastingScreenObserver(castingScreen, 4)));
                    // The seek bar field must already be set on the casting screen. If it is null
                    // the helper throws, and the rest of step 0 does not run.
                    SeekBar seekBar = castingScreen.mSeekBar;
                    if (seekBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSeekBar");
                        throw null;
                    }
                    seekBar.setOnSeekBarChangeListener(new SeekBarListener2(controlsViewModel, 1));
                    controlsViewModel.castThumbnail.observe(castingLifecycleOwner, new FunctionObserver(10, new CastingScreenObserver(castingScreen, 5)));
                    controlsViewModel.contentType.observe(castingLifecycleOwner, new FunctionObserver(10, new CastingScreenObserver(castingScreen, 6)));
                    castingScreen.getMCaptionBtn().setOnClickListener(new VodControlClickListener(controlsViewModel, 3));
                    ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).videoMotionLayout.q0(R.id.expanded).j(R.id.cl_casting_header_container).c.c = 1;
                    VodCallbackScreen vodCallbackScreen2 = ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).contentViewContainer;
                    Intrinsics.checkNotNullExpressionValue(vodCallbackScreen2, "contentViewContainer");
                    // The view model is put on the screen before any observer or click listener is
                    // attached to it.
                    vodPlayerFragment.callbackScreen = vodCallbackScreen2;
                    VodCallbackScreen callbackScreen = vodPlayerFragment.getCallbackScreen();
                    VodPlayerCallbackScreenViewModel screenViewModel = vodPlayerFragment.getCallbackScreenViewModel();
                    LifecycleOwner screenLifecycleOwner = vodPlayerFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(screenLifecycleOwner, "getViewLifecycleOwner(...)");
                    Intrinsics.checkNotNullParameter(screenViewModel, "viewModel");
                    callbackScreen.mViewModel = screenViewModel;
                    // Favorite and program info changes are observed with the view lifecycle
                    // owner. The scroll view and the go-to-top and both favorite buttons are wired
                    // to the same screen, and the two favorite buttons share one listener class
                    // with kinds 0 and 1.
                    screenViewModel.isFavorite.observe(screenLifecycleOwner, new FunctionObserver(26, new OnairGridLambda(callbackScreen, 17)));
                    screenViewModel.programInfo.observe(screenLifecycleOwner, new FunctionObserver(26, new ScreenStateObserver(screenViewModel, 3, callbackScreen)));
                    ViewVodCallbackScreenBinding callbackScreenBinding = callbackScreen.mBinding;
                    callbackScreenBinding.nsvVodCallback.setOnScrollChangeListener(new com.google.android.exoplayer2.extractor.flac.a_2(callbackScreen, 29));
                    callbackScreenBinding.ivVodCallbackGoToTop.setOnClickListener(new CallbackScreenClickListener(callbackScreen, 3));
                    callbackScreenBinding.ivVodCallbackFavorite.setOnClickListener(new FavoriteClickListener(callbackScreen, screenViewModel, 0));
                    callbackScreenBinding.ivVodCallbackFavorited.setOnClickListener(new FavoriteClickListener(callbackScreen, screenViewModel, 1));
                    // The prime screen is stored in every content state but wired up only in PRIME
                    // state. In VOD state it is set to GONE, so it takes no layout space, while
                    // the normal callback screen keeps its layout visibility.
                    VodPrimeCallbackScreen vodPrimeCallbackScreen2 = ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).primeCallbackScreen;
                    Intrinsics.checkNotNullExpressionValue(vodPrimeCallbackScreen2, "primeCallbackScreen");
                    vodPlayerFragment.primeCallbackScreen = vodPrimeCallbackScreen2;
                    ContentType currentState = PlaybackSession.playerState;
                    ContentType primeState = ContentType.PRIME;
                    if (currentState == primeState) {
                        vodPlayerFragment.getPrimeCallbackScreen().setVisibility(View.VISIBLE);
                        vodPlayerFragment.getCallbackScreen().setVisibility(View.INVISIBLE);
                        VodPrimeCallbackScreen primeCallbackScreen = vodPlayerFragment.getPrimeCallbackScreen();
                        VodPlayerCallbackScreenViewModel callbackScreenViewModel = vodPlayerFragment.getCallbackScreenViewModel();
                        VodPlayerControlsView vodPlayerControlsView9 = vodPlayerFragment.playerControls;
                        if (vodPlayerControlsView9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }
                        LifecycleOwner viewLifecycleOwner2 = vodPlayerFragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
                        // A null programId becomes "" before it is handed to the screen. The four
                        // click listeners and five observers below bind to this screen and use its
                        // own lifecycle owner, which was set just before from the view lifecycle
                        // owner.
                        String programId = vodPlayerFragment.programId;
                        Intrinsics.checkNotNullParameter(callbackScreenViewModel, "viewModel");
                        primeCallbackScreen.setMViewModel(callbackScreenViewModel);
                        primeCallbackScreen.setMControls(vodPlayerControlsView9);
                        primeCallbackScreen.setLifecycleOwner(viewLifecycleOwner2);
                        primeCallbackScreen.setProgramId(programId == null ? "" : programId);
                        CallbackScreenVodPrimeBinding callbackScreenVodPrimeBinding = primeCallbackScreen.mBinding;
                        callbackScreenVodPrimeBinding.primeMoreDescription.setOnClickListener(new PrimeClickListener(primeCallbackScreen, 0));
                        callbackScreenVodPrimeBinding.primeShare.setOnClickListener(new PrimeClickListener(primeCallbackScreen, 1));
                        callbackScreenVodPrimeBinding.primeFavorite.setOnClickListener(new PrimeClickListener(primeCallbackScreen, 2));
                        callbackScreenVodPrimeBinding.primeFavorited.setOnClickListener(new PrimeClickListener(primeCallbackScreen, 3));
                        LiveData primeInfo = primeCallbackScreen.getMViewModel().primeInfo;
                        LifecycleOwner lifecycleOwner7 = primeCallbackScreen.getLifecycleOwner();
                        primeInfo.observe(lifecycleOwner7, new FunctionObserver(29, new PrimeScreenObserver(primeCallbackScreen, 0)));
                        LiveData primeTitle = primeCallbackScreen.getMViewModel().title;
                        LifecycleOwner lifecycleOwner8 = primeCallbackScreen.getLifecycleOwner();
                        primeTitle.observe(lifecycleOwner8, new FunctionObserver(29, new PrimeScreenObserver(primeCallbackScreen, 1)));
                        LiveData primeEpisodes = primeCallbackScreen.getMViewModel().primeEpisodes;
                        LifecycleOwner lifecycleOwner9 = primeCallbackScreen.getLifecycleOwner();
                        primeEpisodes.observe(lifecycleOwner9, new FunctionObserver(29, new PrimeScreenObserver(primeCallbackScreen, 2)));
                        LiveData primeFavorite = primeCallbackScreen.getMViewModel().isFavorite;
                        LifecycleOwner lifecycleOwner10 = primeCallbackScreen.getLifecycleOwner();
                        primeFavorite.observe(lifecycleOwner10, new FunctionObserver(29, new PrimeScreenObserver(primeCallbackScreen, 3)));
                        LiveData primeProgramInfo = primeCallbackScreen.getMViewModel().programInfo;
                        LifecycleOwner lifecycleOwner11 = primeCallbackScreen.getLifecycleOwner();
                        primeProgramInfo.observe(lifecycleOwner11, new FunctionObserver(29, new PrimeScreenObserver(primeCallbackScreen, 4)));
                        VodPlayerCallbackScreenViewModel mViewModel = primeCallbackScreen.getMViewModel();
                        mViewModel.getClass();
                        // Two loads are launched in the view model's scope, with kinds 4 then 1.
                        // viewModelScope cancels them when the view model is cleared, not when the
                        // fragment view goes away.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallbackScreenLoadJob(mViewModel, null, 4));
                        VodPlayerCallbackScreenViewModel mViewModel2 = primeCallbackScreen.getMViewModel();
                        mViewModel2.getClass();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallbackScreenLoadJob(mViewModel2, null, 1));
                    } else {
                        vodPlayerFragment.getPrimeCallbackScreen().setVisibility(View.GONE);
                    }
                    // REMOTE playback hides both callback screens but keeps their layout space.
                    // Local playback removes the casting header container from the layout instead.
                    if (remoteLocation == vodPlayerFragment.playbackLocation) {
                        vodPlayerFragment.getCallbackScreen().setVisibility(View.INVISIBLE);
                        vodPlayerFragment.getPrimeCallbackScreen().setVisibility(View.INVISIBLE);
                    } else {
                        ((ConstraintLayout) ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).videoMotionLayout.findViewById(R.id.cl_casting_header_container)).setVisibility(View.GONE);
                    }
                    // initCasting runs after all screens are stored. A FullscreenWindowHelper is
                    // then created with the player and the activity window. checkNotNull throws on
                    // a null castPlayer before the window is read, and requireActivity throws if
                    // the fragment is detached.
                    vodPlayerFragment.initCasting();
                    JWPlayer player29 = PlaybackSession.castPlayer;
                    Intrinsics.checkNotNull(player29);
                    Window window = vodPlayerFragment.requireActivity().getWindow();
                    Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                    new FullscreenWindowHelper(player29, window);
                    // The ad config coroutine gets a scope whose context is fragment.dispatchJob,
                    // so it becomes a child of that job and is cancelled along with it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(vodPlayerFragment.dispatchJob), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdConfigCoroutine(vodPlayerFragment, null, 13));
                    ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).videoMotionLayout.setOnTouchListener(new TouchListener(vodPlayerFragment, 3));
                    // The timer starts its own background thread and runs DelayedVodTask once,
                    // 3000 ms from now, on that thread rather than the UI thread. The Timer is
                    // kept in uiTimer.
                    Timer timer = new Timer();
                    vodPlayerFragment.uiTimer = timer;
                    timer.schedule(new DelayedVodTask(vodPlayerFragment, 1), 3000L);
                    // Three callback objects are stored on the fragment. A further
                    // VodPlayerListener, separate from sessionListener, is passed to the cast
                    // context call together with a new single-thread executor.
                    vodPlayerFragment.sessionListener = new VodPlayerListener(vodPlayerFragment);
                    vodPlayerFragment.castListener = new CastSessionCallback(vodPlayerFragment);
                    vodPlayerFragment.castRemoteClient = new MediaQueueCallbacks(vodPlayerFragment, 4);
                    CastContext.d(vodPlayerFragment.requireActivity(), Executors.newSingleThreadExecutor()).a(new VodPlayerListener(vodPlayerFragment));
                    FragmentActivity requireActivity2 = vodPlayerFragment.requireActivity();
                    VodPlayerControlsView vodPlayerControlsView10 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    // Both the full controls and the mini player get a media route button bound to
                    // the activity. The mini player's play, pause, close and cast buttons are
                    // wired next.
                    CastButtonFactory.setUpMediaRouteButton(requireActivity2, vodPlayerControlsView10.getToggleGooglecast());
                    CastButtonFactory.setUpMediaRouteButton(vodPlayerFragment.requireActivity(), ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).miniPlayerBtnCast);
                    VodPlayerControlsView vodPlayerControlsView11 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView11.getToggleGooglecast().setOnClickListener(new CastClickListener(10));
                    ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).miniPlayerBtnPlay.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 18));
                    ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).miniPlayerBtnPause.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 19));
                    ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).miniPlayerBtnClose.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 20));
                    ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).miniPlayerBtnCast.setRemoteIndicatorDrawable(DrawableUtils.getDrawable(vodPlayerFragment.requireContext(), R.drawable.selector_cast));
                    ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).miniPlayerBtnCast.setOnClickListener(new CastClickListener(11));
                    ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).videoFragmentContainer.requestFocus();
                    // Observers registered with the fragment as owner stay attached until the
                    // fragment itself is destroyed. Those using getViewLifecycleOwner() are
                    // removed when the view is destroyed. getViewLifecycleOwner() throws if no
                    // view exists, so step 0 needs a created view.
                    vodPlayerFragment.getCallbackScreenViewModel().playRequest.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 20)));
                    vodPlayerFragment.getPlayerControlsViewModel().isDvsOn.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 3)));
                    vodPlayerFragment.getCallbackScreenViewModel().state.observe(vodPlayerFragment.getViewLifecycleOwner(), new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 14)));
                    vodPlayerFragment.getCallbackScreenViewModel().episodeEvent.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 16)));
                    vodPlayerFragment.getCallbackScreenViewModel().title.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 17)));
                    vodPlayerFragment.getCallbackScreenViewModel().thumbnail.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 18)));
                    vodPlayerFragment.getCallbackScreenViewModel().isLoading.observe(vodPlayerFragment.getViewLifecycleOwner(), new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 19)));
                    vodPlayerFragment.getCallbackScreenViewModel().contentDetail.observe(vodPlayerFragment.getViewLifecycleOwner(), new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 21)));
                    vodPlayerFragment.getCallbackScreenViewModel().favoriteState.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 22)));
                    vodPlayerFragment.getPlayerControlsViewModel().currentPosition.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 23)));
                    vodPlayerFragment.getCallbackScreenViewModel().programState.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 24)));
                    vodPlayerFragment.getPlayerControlsViewModel().controlsVisible.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 25)));
                    vodPlayerFragment.getPlayerControlsViewModel().fullscreenState.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 26)));
                    vodPlayerFragment.getCallbackScreenViewModel().settingsEvent.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 27)));
                    vodPlayerFragment.getCallbackScreenViewModel().playerPrime.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 28)));
                    // adState and adVisible use StateHandler, with kinds 1 and 0, instead of
                    // VodPlayerObserver.
                    vodPlayerFragment.getPlayerControlsViewModel().adState.observe(vodPlayerFragment, new FunctionObserver(28, new StateHandler(vodPlayerFragment, 1)));
                    vodPlayerFragment.getPlayerControlsViewModel().adVisible.observe(vodPlayerFragment, new FunctionObserver(28, new StateHandler(vodPlayerFragment, 0)));
                    vodPlayerFragment.getPlayerControlsViewModel().playbackState.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 0)));
                    vodPlayerFragment.getPlayerControlsViewModel().isTalkBackOn.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 1)));
                    vodPlayerFragment.getPlayerControlsViewModel().bufferingState.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 2)));
                    vodPlayerFragment.getPlayerControlsViewModel().isPlaying.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 4)));
                    vodPlayerFragment.getCallbackScreenViewModel().relatedContents.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 5)));
                    vodPlayerFragment.getPlayerControlsViewModel().qualityList.observe(vodPlayerFragment.getViewLifecycleOwner(), new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 6)));
                    vodPlayerFragment.getCallbackScreenViewModel().errorEvent.observe(vodPlayerFragment.getViewLifecycleOwner(), new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 7)));
                    vodPlayerFragment.getCallbackScreen().getMoreDescription().observe(vodPlayerFragment.getViewLifecycleOwner(), new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 8)));
                    vodPlayerFragment.getCallbackScreenViewModel().clipDetail.observe(vodPlayerFragment.getViewLifecycleOwner(), new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 9)));
                    vodPlayerFragment.getPlayerControlsViewModel().seekEvent.observe(vodPlayerFragment.getViewLifecycleOwner(), new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 10)));
                    vodPlayerFragment.getCallbackScreenViewModel().shareUrl.observe(vodPlayerFragment.getViewLifecycleOwner(), new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 11)));
                    vodPlayerFragment.getCallbackScreenViewModel().adBanner.observe(vodPlayerFragment.getViewLifecycleOwner(), new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 12)));
                    vodPlayerFragment.getCallbackScreenViewModel().nextEpisode.observe(vodPlayerFragment, new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 13)));
                    // playlistData holds a MutableLiveData as its value, and that inner LiveData
                    // is what gets observed. A null inner value makes observe throw
                    // NullPointerException.
                    LiveData playlistData = (MutableLiveData) vodPlayerFragment.getCallbackScreenViewModel().playlistData.getValue();
                    playlistData.observe(vodPlayerFragment.getViewLifecycleOwner(), new FunctionObserver(28, new VodPlayerObserver(vodPlayerFragment, 15)));

                    // The two playlist callbacks are created only in VOD state. In PRIME state
                    // both fields keep whatever value they had.
                    if (PlaybackSession.playerState != primeState) {
                        vodPlayerFragment.primaryPlaylistCallback = new VodPlayerPlaylistCallback(vodPlayerFragment, 1);
                        vodPlayerFragment.secondaryPlaylistCallback = new VodPlayerPlaylistCallback(vodPlayerFragment, 2);
                    }
                    // Callback screen, prime screen, controls and casting screen buttons each get
                    // a VodPlayerClickListener with its own int. The callback screen's scroll view
                    // gets a ScrollEndListener.
                    vodPlayerFragment.getCallbackScreen().getMBinding().nbVodCallback.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 0));
                    vodPlayerFragment.getPrimeCallbackScreen().getMBinding().nbVodCallback.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 10));
                    vodPlayerFragment.getCallbackScreen().getMBinding().ivVodCallbackShare.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 11));
                    vodPlayerFragment.getCallbackScreen().getMBinding().llDefaultAdImageView.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 12));
                    vodPlayerFragment.getCallbackScreen().getMBinding().nsvVodCallback.setOnScrollChangeListener(new ScrollEndListener(vodPlayerFragment, 4));
                    VodPlayerControlsView vodPlayerControlsView12 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView12.getBinding().btnDropdown.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 13));
                    VodPlayerControlsView vodPlayerControlsView13 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView13.getBinding().btnAdDropdown.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 14));

                    VodPlayerControlsView vodPlayerControlsView14 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView14.getBinding().btnSetting.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 15));
                    VodCastingCallbackScreen vodCastingCallbackScreen3 = vodPlayerFragment.castingCallbackScreen;
                    if (vodCastingCallbackScreen3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                        throw null;
                    }
                    vodCastingCallbackScreen3.getMSettingBtn().setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 16));
                    VodCastingCallbackScreen vodCastingCallbackScreen4 = vodPlayerFragment.castingCallbackScreen;
                    if (vodCastingCallbackScreen4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                        throw null;
                    }
                    vodCastingCallbackScreen4.getMCastingBtn().setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 17));
                    VodCastingCallbackScreen vodCastingCallbackScreen5 = vodPlayerFragment.castingCallbackScreen;
                    if (vodCastingCallbackScreen5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                        throw null;
                    }
                    vodCastingCallbackScreen5.getMSelectSequenceBtn().setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 1));
                    VodCastingCallbackScreen vodCastingCallbackScreen6 = vodPlayerFragment.castingCallbackScreen;
                    if (vodCastingCallbackScreen6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                        throw null;
                    }
                    vodCastingCallbackScreen6.getMPlayToggleBtn().setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 2));
                    vodPlayerFragment.getCallbackScreen().getMBinding().tlVodCallback.addOnTabSelectedListener(new TabSelectListener(vodPlayerFragment, 0));
                    VodPlayerControlsView vodPlayerControlsView15 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView15.getBinding().btnReplay.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 3));
                    VodPlayerControlsView vodPlayerControlsView16 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView16.getBinding().btnGoBack.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 4));
                    ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).ivCastingHeaderDrop.setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 5));
                    VodCastingCallbackScreen vodCastingCallbackScreen7 = vodPlayerFragment.castingCallbackScreen;
                    if (vodCastingCallbackScreen7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                        throw null;
                    }
                    vodCastingCallbackScreen7.getMPrevTime().setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 6));
                    VodCastingCallbackScreen vodCastingCallbackScreen8 = vodPlayerFragment.castingCallbackScreen;
                    if (vodCastingCallbackScreen8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                        throw null;
                    }
                    vodCastingCallbackScreen8.getMNextTime().setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 7));
                    VodPlayerControlsView vodPlayerControlsView17 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView17.getNoServiceBtn().setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 8));
                    VodPlayerControlsView vodPlayerControlsView18 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    // Next and previous on the controls and on the casting screen all use the
                    // fragment itself as the click listener, so one onClick on the fragment
                    // receives clicks from all four views.
                    vodPlayerControlsView18.getToogleNext().setOnClickListener(vodPlayerFragment);
                    VodPlayerControlsView vodPlayerControlsView19 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView19.getTooglePrevious().setOnClickListener(vodPlayerFragment);
                    VodCastingCallbackScreen vodCastingCallbackScreen9 = vodPlayerFragment.castingCallbackScreen;
                    if (vodCastingCallbackScreen9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                        throw null;
                    }
                    vodCastingCallbackScreen9.getMNextBtn().setOnClickListener(vodPlayerFragment);
                    VodCastingCallbackScreen vodCastingCallbackScreen10 = vodPlayerFragment.castingCallbackScreen;
                    if (vodCastingCallbackScreen10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                        throw null;
                    }
                    vodCastingCallbackScreen10.getMPrevBtn().setOnClickListener(vodPlayerFragment);
                    VodPlayerControlsView vodPlayerControlsView20 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView20.getTogglePlay().setOnClickListener(new VodPlayerClickListener(vodPlayerFragment, 9));
                    // PLAYLIST_COMPLETE goes to a third VodPlayerPlaylistCallback, kind 0,
                    // registered on the player directly rather than stored on the fragment. A null
                    // castPlayer skips it.
                    JWPlayer player30 = PlaybackSession.castPlayer;
                    if (player30 != null) {
                        VodPlayerPlaylistCallback playlistCompleteCallback = new VodPlayerPlaylistCallback(vodPlayerFragment, 0);
                        ((JWPlayer) player30).addListener(PlayerEventType.PLAYLIST_COMPLETE, playlistCompleteCallback);
                    }
                    ((FragmentVodPlayerBinding) vodPlayerFragment.getBinding2()).videoMotionLayout.setTransitionListener(new PlayerTransitionListener(vodPlayerFragment, 1));
                    // Content loading starts only after every listener and observer is in place. A
                    // non-empty clip id wins and is passed to loadClip. Otherwise a non-empty
                    // program id sets contentType to "VOD", loads the program and sets
                    // keepProgramId. With neither, nothing is requested here. Example: clip_id ""
                    // and program_id "p1" load program "p1".
                    vodPlayerFragment.initContent();
                    String clipId = vodPlayerFragment.currentClipId;
                    if (clipId != null && clipId.length() != 0) {
                        VodPlayerCallbackScreenViewModel callbackScreenViewModel2 = vodPlayerFragment.getCallbackScreenViewModel();
                        String currentClipId = vodPlayerFragment.currentClipId;
                        Intrinsics.checkNotNull(currentClipId);
                        callbackScreenViewModel2.loadClip(currentClipId);
                    } else {
                        String programId = vodPlayerFragment.programId;
                        if (programId != null && programId.length() != 0) {
                            vodPlayerFragment.getPlayerControlsViewModel().contentType.setValue("VOD");
                            VodPlayerCallbackScreenViewModel callbackScreenViewModel3 = vodPlayerFragment.getCallbackScreenViewModel();
                            // The program id is read again from the arguments, with "" as the
                            // default, rather than from the field. A null bundle at this point
                            // makes checkNotNull throw.
                            BaseBundle arguments8 = vodPlayerFragment.getArguments();
                            String string2;
                            if (arguments8 != null) {
                                string2 = arguments8.getString("program_id", "");
                            } else {
                                string2 = null;
                            }
                            Intrinsics.checkNotNull(string2);
                            callbackScreenViewModel3.loadProgram(string2);
                            vodPlayerFragment.keepProgramId = true;
                        }
                    }
                    return;
                }
                // Runs the service check and media load described on checkAndRequestAd.
                case 1:
                    checkAndRequestAd();
                    return;
                // Reads the move position from the controls and passes it back to them. No
                // fragment or player state is touched.
                case 2: {
                    VodPlayerControlsView vodPlayerControlsView21 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView21.showMoveTimeView(vodPlayerControlsView21.getMovePosition());
                    return;
                }
                // Resets the move-time views. It has the same effect as step 5, which step 4 posts
                // to the UI thread after a seek.
                case 3: {
                    VodPlayerControlsView vodPlayerControlsView22 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView22.resetMoveTimeViews();
                    return;
                }
                // Sleeping here blocks whichever thread runs this step for at least 500 ms.
                // Example: the step starts at t=0 and the last tap is at t=300. It sleeps to 500,
                // sees 200 ms since the tap, sleeps to 1000, sees 700 ms, and proceeds.
                case 4: {
                    // Waits until no seek gesture has arrived for 500 ms.
                    do {
                        Thread.sleep(500L);
                    } while (System.currentTimeMillis() - vodPlayerFragment.lastSeekTime < 500L);
                    // Cleared before seeking, whatever direction follows.
                    vodPlayerFragment.isSetupDone = false;
                    // Direction comes from lastTitle. Comparing from the literal side means a null
                    // lastTitle matches neither branch, so no seek happens, but the count is still
                    // reset below.
                    if ("right".equals(vodPlayerFragment.lastTitle)) {
                        JWPlayer player31 = PlaybackSession.castPlayer;
                        if (player31 != null) {
                            JWPlayer controller31 = (JWPlayer) player31;
                            // "right" jumps forward by 10 for each tap counted in selectedIndex,
                            // added to currentPosition. The result is not capped at the content
                            // length. Example: position 120 with selectedIndex 3 gives 150. The
                            // value passed to seek is this target position.
                            controller31.seek(controller31.playerState.currentPosition + vodPlayerFragment.selectedIndex * 10);
                        }
                    } else if ("left".equals(vodPlayerFragment.lastTitle)) {
                        JWPlayer player32 = PlaybackSession.castPlayer;
                        if (player32 != null) {
                            currentPosition = ((JWPlayer) player32).playerState.currentPosition;
                        }
                        // A null castPlayer leaves currentPosition null, and this throws
                        // NullPointerException, which leaves run() through sneakyThrow.
                        Intrinsics.checkNotNull(currentPosition);
                        double position = currentPosition;
                        int seekCount = vodPlayerFragment.selectedIndex;
                        // Left seeks stop at zero. The test uses the position read above, while
                        // the seek reads currentPosition again. Examples: position 25 with
                        // selectedIndex 3 gives 25 - 30 < 0, so seek(0); position 45 gives
                        // seek(15).
                        if (position - seekCount * 10 < 0.0d) {
                            JWPlayer player33 = PlaybackSession.castPlayer;
                            if (player33 != null) {
                                ((JWPlayer) player33).seek(0.0d);
                            }
                        } else {
                            JWPlayer player34 = PlaybackSession.castPlayer;
                            if (player34 != null) {
                                JWPlayer controller34 = (JWPlayer) player34;
                                controller34.seek(controller34.playerState.currentPosition - seekCount * 10);
                            }
                        }
                    }
                    // The tap count goes back to zero after every settled gesture, whether or not
                    // a direction matched, so the next gesture counts from zero.
                    vodPlayerFragment.selectedIndex = 0;
                    // When selectedBitrateIndex equals 3, playback is paused after the seek.
                    if (vodPlayerFragment.selectedBitrateIndex == 3) {
                        JWPlayer player35 = PlaybackSession.castPlayer;
                        if (player35 != null) {
                            ((JWPlayer) player35).pausePlayback();
                        }
                    }
                    // The view reset is posted as a new step-5 task on the UI thread. If the
                    // fragment no longer has an activity, the views are left as they are.
                    Activity activity = vodPlayerFragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new VodPlayerTask(vodPlayerFragment, 5));
                    }
                    return;
                }
                // Reset run on the UI thread after step 4; it has the same effect as step 3.
                case 5: {
                    VodPlayerControlsView vodPlayerControlsView23 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    vodPlayerControlsView23.resetMoveTimeViews();
                    return;
                }
                // Any other step value shows the move-time text for the current tap count and
                // direction. lastTitle must be non-null, or checkNotNull throws before the text is
                // shown. Example: selectedIndex 2 and "left" are passed to the controls unchanged.
                default: {
                    VodPlayerControlsView vodPlayerControlsView24 = vodPlayerFragment.playerControls;
                    if (vodPlayerControlsView24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    int seekCount = vodPlayerFragment.selectedIndex;
                    String direction = vodPlayerFragment.lastTitle;
                    Intrinsics.checkNotNull(direction);
                    vodPlayerControlsView24.showMoveTimeText(seekCount, direction);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable without declaring it. The cast to T is unchecked and erased, so
     * nothing is checked at runtime and the original object is thrown. At the call site T is
     * inferred as RuntimeException, which lets run() throw checked exceptions without a throws
     * clause. The method never returns normally; its RuntimeException return type lets the caller
     * write "throw" so the catch block visibly ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
