/*
 * Runs one of several jobs for the kids-mode VOD player fragment, picked by an integer code fixed
 * at construction, so one Runnable type can be posted for different work. Code 0 does the full
 * setup. It stores the fragment's player in the static PlaybackSession.castPlayer, registers the
 * fragment and the controls view model as player event listeners, and binds view-model LiveData to
 * the controls view. It also hooks up click and touch handlers and starts a one-shot hide timer.
 * Codes 1 and 2 show the connection dialog, code 3 chooses between a no-service message and
 * pausing, and any other code reapplies a config built by buildAdRequest. Code 3 and the default
 * branch read castPlayer and skip their player calls while it is null, so they only reach a player
 * once it has been set, as code 0 does.
 */
package app.kids.vod;

import android.content.Context;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.mediarouter.app.c_2;
import androidx.mediarouter.app.r_2;

import java.util.Timer;

import app.player.controls.KidsControlsClickListener;
import app.player.controls.KidsVodControlsView;
import app.player.controls.PlayerStateBinder;
import app.player.controls.VodStateObserver;
import app.player3.FunctionObserver;
import app.playback.NetworkMonitor;
import app.playback.PlaybackSession;
import player.Player;
import app.event2.PlayerEventType;
import com.jwplayer.pub.api.JWPlayer;
import kotlin.jvm.internal.Intrinsics;
import ui.FullscreenWindowHelper;
import ui.PlayerFragment;

import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.FragmentKidsVodPlayerBinding;
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity;
import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodCallbackScreen;
import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment;
import kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerControlsViewModel;

/**
 * Holds no state besides its two final fields, so each call to run on one instance repeats the
 * same branch; running a code-0 instance twice repeats every registration call.
 */
public final class KidsVodPlayerRunnable implements Runnable
{
    /**
     * Branch selector read by run: 0 is setup, 1 and 2 show the connection dialog, 3 handles the
     * no-service or pause case, and any other value falls into the default branch.
     */
    public final int action;
    /**
     * Fragment that every branch acts on; the setup branch reads or assigns its playerFragment,
     * playerControls, callbackScreen and hideTimer fields.
     */
    public final KidsModeVodPlayerFragment fragment;

    /**
     * Stores both values as given without validation, so an unknown action shows up only later,
     * when run falls into the default branch.
     */
    public KidsVodPlayerRunnable(KidsModeVodPlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        KidsModeVodPlayerFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                boolean enabled = PlaybackSession.isEnabled;
                // The player fragment must already be initialised, or Kotlin's lateinit check
                // throws UninitializedPropertyAccessException naming mPlayerFragment; the throw
                // null after it is never reached.
                final PlayerFragment mPlayerFragment = fragment.playerFragment;
                if (mPlayerFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerFragment");
                    throw null;
                }
                // The assignment publishes the player into the static PlaybackSession.castPlayer,
                // which later lines and other branches re-read; the cast throws ClassCastException
                // if the player is not a JWPlayer.
                final JWPlayer controller = (JWPlayer) (PlaybackSession.castPlayer = mPlayerFragment.getPlayer());
                final PlayerEventType first_FRAME = PlayerEventType.FIRST_FRAME;
                // The fragment is registered for five events in all: FIRST_FRAME here with no null
                // check, then PLAY, PAUSE, COMPLETE and AD_BREAK_START, each of which re-reads the
                // static field and is skipped if it is null.
                controller.addListener(first_FRAME, fragment);
                final Player castPlayer = PlaybackSession.castPlayer;
                final PlayerEventType play = PlayerEventType.PLAY;
                if (castPlayer != null) {
                    ((JWPlayer) castPlayer).addListener(play, fragment);
                }
                final Player castPlayer2 = PlaybackSession.castPlayer;
                final PlayerEventType pause = PlayerEventType.PAUSE;
                if (castPlayer2 != null) {
                    ((JWPlayer) castPlayer2).addListener(pause, fragment);
                }
                final Player castPlayer3 = PlaybackSession.castPlayer;
                final PlayerEventType complete = PlayerEventType.COMPLETE;
                if (castPlayer3 != null) {
                    ((JWPlayer) castPlayer3).addListener(complete, fragment);
                }
                final Player castPlayer4 = PlaybackSession.castPlayer;
                final PlayerEventType ad_BREAK_START = PlayerEventType.AD_BREAK_START;
                if (castPlayer4 != null) {
                    ((JWPlayer) castPlayer4).addListener(ad_BREAK_START, fragment);
                }
                // checkNotNull throws NullPointerException if the shared player is null at this
                // point, before the window is fetched.
                final Player fullscreenPlayer = PlaybackSession.castPlayer;
                Intrinsics.checkNotNull(fullscreenPlayer);
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch must run while the fragment is attached.
                final Window window = fragment.requireActivity().getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                // The helper is built from the player and the activity window; no reference to it
                // is kept here.
                new FullscreenWindowHelper(fullscreenPlayer, window);
                final PlayerFragment mPlayerFragment2 = fragment.playerFragment;
                if (mPlayerFragment2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerFragment");
                    throw null;
                }
                // The controls are cast to KidsVodControlsView, throwing ClassCastException
                // otherwise, and stored on the fragment before any later read of
                // fragment.playerControls, which would throw if this assignment had not happened.
                final KidsVodControlsView playerControls = (KidsVodControlsView) mPlayerFragment2.getControls();
                fragment.playerControls = playerControls;
                Intrinsics.checkNotNull(PlaybackSession.castPlayer);
                // The view model is handed to the view first. Then eleven of its LiveData fields
                // get a PlayerStateBinder and seekState gets a VodStateObserver, each wrapped in a
                // FunctionObserver with code 4 and passed with the view lifecycle owner rather
                // than the fragment.
                final KidsVodPlayerControlsViewModel controlsViewModel = fragment.getControlsViewModel();
                final LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                Intrinsics.checkNotNullParameter(controlsViewModel, "viewModel");
                playerControls.setMViewModel(controlsViewModel);
                final LiveData playingState = controlsViewModel.playingState;
                // The eleven PlayerStateBinder instances use codes 0 through 10, each exactly
                // once; for example, playingState uses 2 and adSkipState uses 0, so changing one
                // code changes which binder case handles that state.
                final PlayerStateBinder playingStateBinder = new PlayerStateBinder(playerControls, 2);
                playingState.e(viewLifecycleOwner, new FunctionObserver(4, playingStateBinder));
                final LiveData positionState = controlsViewModel.positionState;
                final PlayerStateBinder positionStateBinder = new PlayerStateBinder(playerControls, 5);
                positionState.e(viewLifecycleOwner, new FunctionObserver(4, positionStateBinder));
                final LiveData durationState = controlsViewModel.durationState;
                final PlayerStateBinder durationStateBinder = new PlayerStateBinder(playerControls, 6);
                durationState.e(viewLifecycleOwner, new FunctionObserver(4, durationStateBinder));
                final LiveData bufferingState = controlsViewModel.bufferingState;
                final PlayerStateBinder bufferingStateBinder = new PlayerStateBinder(playerControls, 7);
                bufferingState.e(viewLifecycleOwner, new FunctionObserver(4, bufferingStateBinder));
                final LiveData lockState = controlsViewModel.lockState;
                final PlayerStateBinder lockStateBinder = new PlayerStateBinder(playerControls, 8);
                lockState.e(viewLifecycleOwner, new FunctionObserver(4, lockStateBinder));
                final LiveData captionState = controlsViewModel.captionState;
                final PlayerStateBinder captionStateBinder = new PlayerStateBinder(playerControls, 9);
                captionState.e(viewLifecycleOwner, new FunctionObserver(4, captionStateBinder));
                final LiveData adState = controlsViewModel.adState;
                final PlayerStateBinder adStateBinder = new PlayerStateBinder(playerControls, 10);
                adState.e(viewLifecycleOwner, new FunctionObserver(4, adStateBinder));
                final LiveData adSkipState = controlsViewModel.adSkipState;
                final PlayerStateBinder adSkipStateBinder = new PlayerStateBinder(playerControls, 0);
                adSkipState.e(viewLifecycleOwner, new FunctionObserver(4, adSkipStateBinder));
                final LiveData controlsVisibleState = controlsViewModel.controlsVisibleState;
                final PlayerStateBinder controlsVisibleStateBinder = new PlayerStateBinder(playerControls, 1);
                controlsVisibleState.e(viewLifecycleOwner, new FunctionObserver(4, controlsVisibleStateBinder));
                final LiveData seekState = controlsViewModel.seekState;
                // Unlike the other states, seek state gets a VodStateObserver that also holds the
                // view model, so its handler can reach back into the view model as well as the
                // view.
                final VodStateObserver seekStateObserver = new VodStateObserver(playerControls, 0, controlsViewModel);
                seekState.e(viewLifecycleOwner, new FunctionObserver(4, seekStateObserver));
                final LiveData titleState = controlsViewModel.titleState;
                final PlayerStateBinder titleStateBinder = new PlayerStateBinder(playerControls, 3);
                titleState.e(viewLifecycleOwner, new FunctionObserver(4, titleStateBinder));
                final LiveData errorState = controlsViewModel.errorState;
                final PlayerStateBinder errorStateBinder = new PlayerStateBinder(playerControls, 4);
                errorState.e(viewLifecycleOwner, new FunctionObserver(4, errorStateBinder));
                // User input goes back to the view model: the seek bar and the play toggle each
                // get their own listener type, while captions, lock and ad skip share
                // KidsControlsClickListener, told apart by codes 0, 1 and 2.
                playerControls.getContentSeekBar().setOnSeekBarChangeListener(new r_2(playerControls, controlsViewModel, 1));
                playerControls.getTogglePlay().setOnClickListener(new c_2(controlsViewModel, playerControls));
                playerControls.getBtnSettingCc().setOnClickListener(new KidsControlsClickListener(playerControls, controlsViewModel, 0));
                playerControls.getLockDisplay().setOnClickListener(new KidsControlsClickListener(playerControls, controlsViewModel, 1));
                playerControls.getBtnAdSkip().setOnClickListener(new KidsControlsClickListener(playerControls, controlsViewModel, 2));
                // The binding's content container becomes the fragment's callback screen; it has
                // to be assigned here because getCallbackScreen is read just below to pass it to
                // the controls.
                final KidsModeVodCallbackScreen contentViewContainer = ((FragmentKidsVodPlayerBinding)fragment.getBinding()).contentViewContainer;
                Intrinsics.checkNotNullExpressionValue(contentViewContainer, "contentViewContainer");
                fragment.callbackScreen = contentViewContainer;
                final KidsVodControlsView playerControls2 = fragment.playerControls;
                if (playerControls2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                playerControls2.setMKidsModeVodCallbackScreen(fragment.getCallbackScreen());
                // The view model is registered on the shared player for eighteen event types, from
                // FIRST_FRAME through AD_REQUEST. Each registration re-reads
                // PlaybackSession.castPlayer and is skipped when it is null. The getClass call
                // throws NullPointerException if the view model is null.
                final KidsVodPlayerControlsViewModel controlsViewModel2 = fragment.getControlsViewModel();
                controlsViewModel2.getClass();
                final Player castPlayer5 = PlaybackSession.castPlayer;
                if (castPlayer5 != null) {
                    ((JWPlayer) castPlayer5).addListener(first_FRAME, controlsViewModel2);
                }
                final Player castPlayer6 = PlaybackSession.castPlayer;
                if (castPlayer6 != null) {
                    ((JWPlayer) castPlayer6).addListener(play, controlsViewModel2);
                }
                final Player castPlayer7 = PlaybackSession.castPlayer;
                if (castPlayer7 != null) {
                    ((JWPlayer) castPlayer7).addListener(pause, controlsViewModel2);
                }
                final Player castPlayer8 = PlaybackSession.castPlayer;
                if (castPlayer8 != null) {
                    final PlayerEventType time = PlayerEventType.TIME;
                    ((JWPlayer) castPlayer8).addListener(time, controlsViewModel2);
                }
                final Player castPlayer9 = PlaybackSession.castPlayer;
                if (castPlayer9 != null) {
                    ((JWPlayer) castPlayer9).addListener(complete, controlsViewModel2);
                }
                final Player castPlayer10 = PlaybackSession.castPlayer;
                if (castPlayer10 != null) {
                    final PlayerEventType fullscreen = PlayerEventType.FULLSCREEN;
                    ((JWPlayer) castPlayer10).addListener(fullscreen, controlsViewModel2);
                }
                final Player castPlayer11 = PlaybackSession.castPlayer;
                if (castPlayer11 != null) {
                    final PlayerEventType ad_TIME = PlayerEventType.AD_TIME;
                    ((JWPlayer) castPlayer11).addListener(ad_TIME, controlsViewModel2);
                }
                final Player castPlayer12 = PlaybackSession.castPlayer;
                if (castPlayer12 != null) {
                    final PlayerEventType ad_META = PlayerEventType.AD_META;
                    ((JWPlayer) castPlayer12).addListener(ad_META, controlsViewModel2);
                }
                final Player castPlayer13 = PlaybackSession.castPlayer;
                if (castPlayer13 != null) {
                    ((JWPlayer) castPlayer13).addListener(ad_BREAK_START, controlsViewModel2);
                }
                final Player castPlayer14 = PlaybackSession.castPlayer;
                if (castPlayer14 != null) {
                    final PlayerEventType ad_BREAK_END = PlayerEventType.AD_BREAK_END;
                    ((JWPlayer) castPlayer14).addListener(ad_BREAK_END, controlsViewModel2);
                }
                final Player castPlayer15 = PlaybackSession.castPlayer;
                if (castPlayer15 != null) {
                    ((JWPlayer) castPlayer15).addListener(PlayerEventType.READY, controlsViewModel2);
                }
                final Player castPlayer16 = PlaybackSession.castPlayer;
                if (castPlayer16 != null) {
                    final PlayerEventType seek = PlayerEventType.SEEK;
                    ((JWPlayer) castPlayer16).addListener(seek, controlsViewModel2);
                }
                final Player castPlayer17 = PlaybackSession.castPlayer;
                if (castPlayer17 != null) {
                    final PlayerEventType in_PLAYLIST_TIMED_METADATA = PlayerEventType.IN_PLAYLIST_TIMED_METADATA;
                    ((JWPlayer) castPlayer17).addListener(in_PLAYLIST_TIMED_METADATA, controlsViewModel2);
                }
                final Player castPlayer18 = PlaybackSession.castPlayer;
                if (castPlayer18 != null) {
                    final PlayerEventType meta = PlayerEventType.META;
                    ((JWPlayer) castPlayer18).addListener(meta, controlsViewModel2);
                }
                final Player castPlayer19 = PlaybackSession.castPlayer;
                if (castPlayer19 != null) {
                    final PlayerEventType external_METADATA = PlayerEventType.EXTERNAL_METADATA;
                    ((JWPlayer) castPlayer19).addListener(external_METADATA, controlsViewModel2);
                }
                final Player castPlayer20 = PlaybackSession.castPlayer;
                if (castPlayer20 != null) {
                    final PlayerEventType ad_SKIPPED = PlayerEventType.AD_SKIPPED;
                    ((JWPlayer) castPlayer20).addListener(ad_SKIPPED, controlsViewModel2);
                }
                final Player castPlayer21 = PlaybackSession.castPlayer;
                if (castPlayer21 != null) {
                    final PlayerEventType ad_IMPRESSION = PlayerEventType.AD_IMPRESSION;
                    ((JWPlayer) castPlayer21).addListener(ad_IMPRESSION, controlsViewModel2);
                }
                final Player castPlayer22 = PlaybackSession.castPlayer;
                if (castPlayer22 != null) {
                    final PlayerEventType ad_REQUEST = PlayerEventType.AD_REQUEST;
                    ((JWPlayer) castPlayer22).addListener(ad_REQUEST, controlsViewModel2);
                }
                // Callback events go to KidsVodStateHandler instances, each wrapped in a
                // FunctionObserver with code 9; the handler codes used in this branch are 0, 1 and
                // 3 through 11.
                final LiveData retryEvent = fragment.getCallbackViewModel().retryEvent;
                final KidsVodStateHandler kidsVodStateHandler = new KidsVodStateHandler(fragment, 3);
                // Retry, exit, next, replay, callback state, fullscreen, no-service, network event
                // and kids-mode-off are passed the fragment itself as lifecycle owner, whereas
                // screen state and network state are passed the view lifecycle owner.
                retryEvent.e(fragment, new FunctionObserver(9, kidsVodStateHandler));
                final LiveData exitEvent = fragment.getCallbackViewModel().exitEvent;
                final KidsVodStateHandler kidsVodStateHandler2 = new KidsVodStateHandler(fragment, 5);
                exitEvent.e(fragment, new FunctionObserver(9, kidsVodStateHandler2));
                final LiveData nextEvent = fragment.getCallbackViewModel().nextEvent;
                final KidsVodStateHandler kidsVodStateHandler3 = new KidsVodStateHandler(fragment, 6);
                nextEvent.e(fragment, new FunctionObserver(9, kidsVodStateHandler3));
                final LiveData replayEvent = fragment.getCallbackViewModel().replayEvent;
                final KidsVodStateHandler kidsVodStateHandler4 = new KidsVodStateHandler(fragment, 7);
                replayEvent.e(fragment, new FunctionObserver(9, kidsVodStateHandler4));
                final LiveData callbackState = fragment.getCallbackViewModel().callbackState;
                final KidsVodStateHandler kidsVodStateHandler5 = new KidsVodStateHandler(fragment, 8);
                callbackState.e(fragment, new FunctionObserver(9, kidsVodStateHandler5));
                // Fullscreen state comes from the controls view model, not the callback view
                // model, yet it is handled alongside the callback events.
                final LiveData fullscreenState = fragment.getControlsViewModel().fullscreenState;
                final KidsVodStateHandler kidsVodStateHandler6 = new KidsVodStateHandler(fragment, 9);
                fullscreenState.e(fragment, new FunctionObserver(9, kidsVodStateHandler6));
                final LiveData noServiceEvent = fragment.getCallbackViewModel().noServiceEvent;
                final KidsVodStateHandler kidsVodStateHandler7 = new KidsVodStateHandler(fragment, 10);
                noServiceEvent.e(fragment, new FunctionObserver(9, kidsVodStateHandler7));
                final LiveData networkEvent = fragment.getCallbackViewModel().networkEvent;
                final KidsVodStateHandler kidsVodStateHandler8 = new KidsVodStateHandler(fragment, 11);
                networkEvent.e(fragment, new FunctionObserver(9, kidsVodStateHandler8));
                final LiveData screenState = fragment.getCallbackViewModel().screenState;
                final LifecycleOwner viewLifecycleOwner2 = fragment.getViewLifecycleOwner();
                final KidsVodStateHandler kidsVodStateHandler9 = new KidsVodStateHandler(fragment, 0);
                screenState.e(viewLifecycleOwner2, new FunctionObserver(9, kidsVodStateHandler9));
                // Network state is followed only when the host activity is a KidsMainActivity;
                // with any other host, or with no host, this step is skipped without error.
                final FragmentActivity activity = fragment.getActivity();
                KidsMainActivity kidsActivity;
                if (activity instanceof KidsMainActivity) {
                    kidsActivity = (KidsMainActivity)activity;
                }
                else {
                    kidsActivity = null;
                }
                if (kidsActivity != null) {
                    // Once the activity matches, its network monitor must be initialised, or
                    // UninitializedPropertyAccessException naming monitor is thrown; a null
                    // networkState LiveData is simply skipped.
                    final NetworkMonitor monitor = kidsActivity.networkMonitor;
                    if (monitor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("monitor");
                        throw null;
                    }
                    final LiveData networkState = monitor.networkState;
                    if (networkState != null) {
                        final LifecycleOwner viewLifecycleOwner3 = fragment.getViewLifecycleOwner();
                        final KidsVodStateHandler kidsVodStateHandler10 = new KidsVodStateHandler(fragment, 1);
                        networkState.e(viewLifecycleOwner3, new FunctionObserver(9, kidsVodStateHandler10));
                    }
                }
                // After the kids-mode-off event, a new Timer is stored in hideTimer and runs
                // KidsVodTimerTask with code 0 once after 3000 ms, that is 3 seconds, on the
                // Timer's own background thread rather than the main thread.
                final LiveData kidsModeOffEvent = fragment.getCallbackViewModel().kidsModeOffEvent;
                final KidsVodStateHandler kidsVodStateHandler11 = new KidsVodStateHandler(fragment, 4);
                kidsModeOffEvent.e(fragment, new FunctionObserver(9, kidsVodStateHandler11));
                (fragment.hideTimer = new Timer()).schedule(new KidsVodTimerTask(fragment, 0), 3000L);
                // The exit, no-service and kids-mode-off buttons use KidsVodClickHandler codes 0,
                // 1 and 2; each access re-checks the lateinit controls field and throws if it is
                // unset.
                final KidsVodControlsView playerControls3 = fragment.playerControls;
                if (playerControls3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                playerControls3.getBtnExit().setOnClickListener(new KidsVodClickHandler(fragment, 0));
                final KidsVodControlsView playerControls4 = fragment.playerControls;
                if (playerControls4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                // Right after this button, the video motion layout gets a KidsVodTouchHandler with
                // code 0.
                playerControls4.getNoServiceBtn().setOnClickListener(new KidsVodClickHandler(fragment, 1));
                ((FragmentKidsVodPlayerBinding)fragment.getBinding()).videoMotionLayout.setOnTouchListener(new KidsVodTouchHandler(fragment, 0));
                // The branch ends by returning after the last button listener is set; the throw
                // below is reached only when playerControls is unset.
                final KidsVodControlsView playerControls5 = fragment.playerControls;
                if (playerControls5 != null) {
                    playerControls5.getBtnKidsModeOff().setOnClickListener(new KidsVodClickHandler(fragment, 2));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                throw null;
            }
            // Codes 1 and 2 do the same thing: both call the fragment's static
            // showConnectionDialog and return.
            case 1: {
                KidsModeVodPlayerFragment.showConnectionDialog(fragment);
                return;
            }
            case 2: {
                KidsModeVodPlayerFragment.showConnectionDialog(fragment);
                return;
            }
            // The network type is checked only when PlaybackSession.isEnabled is true; otherwise
            // the branch shows the no-service message with the "ip" argument.
            case 3: {
                if (PlaybackSession.isEnabled) {
                    // A network type of exactly 2 shows the "network" no-service message; any
                    // other value pauses the shared player, or does nothing while castPlayer is
                    // still null.
                    final KBSPlusUtil instance = KBSPlusUtil.INSTANCE;
                    final Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    if (instance.getConnectNetworkType(requireContext) == 2) {
                        fragment.showNoServiceMessage("network");
                    }
                    else {
                        final Player castPlayer23 = PlaybackSession.castPlayer;
                        if (castPlayer23 != null) {
                            ((JWPlayer) castPlayer23).pausePlayback();
                        }
                    }
                }
                else {
                    fragment.showNoServiceMessage("ip");
                }
                return;
            }
            // Any action outside 0 to 3 applies the config from buildAdRequest to the shared
            // player, and only when castPlayer is set; the getClass call afterward has no visible
            // effect on a non-null fragment.
            default: {
                final Player castPlayer24 = PlaybackSession.castPlayer;
                if (castPlayer24 != null) {
                    ((JWPlayer) castPlayer24).setConfig(fragment.buildAdRequest(""));
                }
                fragment.getClass();
            }
        }
    }
}
