/*
 * Runs one of several fragment jobs, chosen by the action code given at construction, so one
 * Runnable class can be posted to the fragment's handler for different work. Codes 0, 1, 2 and 4
 * are short: refresh the on-air state, refresh schedules and queue handler message 1 for a minute
 * later, check foreign blocking for the selected item, or send message 1 at once; any other code
 * sends message 2. Code 3 is the view setup. It takes views and the player from the player
 * fragment and registers the fragment and the controls view model as player event listeners. It
 * then binds view-model LiveData to the controls, the callback screen and the fragment, builds
 * both chat views, loads emoticon alt texts from an asset, and wires click and touch listeners.
 * Code 3 ends by posting a code-5 instance, which lands in the default branch.
 */
package app.onair;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.cast.framework.CastContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import player.ads.AdPlaybackViewModel;
import player.ads.AdPlayerController;
import app.onair.chat.ChatClickListener2;
import app.onair.chat.ChatLandscapeClickListener;
import app.onair.chat.ChatLandscapeView;
import app.onair.chat.ChatPortraitView;
import app.onair.chat.EditorActionHandler;
import app.player.controls.CastClickListener;
import app.player.controls.ControlClickListener;
import app.player.controls.ControlStateObserver;
import app.player.controls.ControlsStateHandler;
import app.player.controls.OnairControlClickListener;
import app.player.controls.OnairPlayerControls;
import app.player.controls.PlayerButtonClickListener;
import app.player.controls.TouchListener;
import callbacks.BackPressedListener;
import cast.CastButtonHelper;
import app.event2.PlayerEventType;
import input.TextWatcherAdapter;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.OnairChatEmoticonAltText;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.data.newModel.PlayerType;
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding;
import kr.co.branetor.kplayer.databinding.ViewOnairCallbackScreenBinding;
import kr.co.branetor.kplayer.databinding.ViewOnairChatLandscapeBinding;
import kr.co.branetor.kplayer.databinding.ViewOnairChatPortraitBinding;
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerControlsBinding;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel;
import layout.ChatLayoutParams;
import app.player3.FunctionObserver;
import com.jwplayer.pub.api.JWPlayer;
import player.Player;
import res.ResourceUtils;
import seekbar.DrawListener;
import app.playback.PlaybackSession;
import ui.FullscreenWindowHelper;
import ui.NoServiceView;
import ui.PlayerFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Keeps no state beyond its two final fields, so a posted instance runs the same action each time
 * it executes. Case 3 calls LiveData.observe many times, and that call throws
 * IllegalStateException when it is not on the main thread, so run has to execute on the main
 * thread.
 */
public final class OnairPlayerRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 4 have their own cases; every other value, including
     * the 5 used for the delayed post in case 3 and any negative number, falls to the default
     * branch.
     */
    public final int action;
    /**
     * The fragment whose fields, view models, handler and bindings run reads and assigns. The
     * constructor does not check it, so a null fragment fails at the first dereference in
     * whichever branch runs.
     */
    public final OnairPlayerFragment playerFragment;

    /**
     * Static, so one executor is created when the class loads and is shared by every instance.
     * With a single worker thread, tasks submitted to it run one at a time in submission order.
     * Only the cast context lookup in case 3 uses it.
     */
    private static final Executor CAST_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Stores both arguments without validation; an out-of-range action is accepted here and
     * reaches the default branch in run.
     */
    public OnairPlayerRunnable(OnairPlayerFragment fragment, int action) {
        this.action = action;
        playerFragment = fragment;
    }

    @Override
    public final void run() {
        // Read once into a local; every branch below works through this reference.
        OnairPlayerFragment fragment = this.playerFragment;
        switch (this.action) {
            // Action 0 only asks the fragment to recompute its on-air state. Case 3 makes the same
            // call as its last fragment step.
            case 0:
                fragment.updateOnairState();
                return;
            case 1:
                // Asks the callback-screen view model to reload schedule data; the fragment's
                // handler then gets message 1 for later.
                fragment.getCallbackViewModel().updateSchedules();
                // 60000 ms is one minute. Case 4 sends the same message number with no delay.
                fragment.handler.sendEmptyMessageDelayed(1, 60000L);
                return;
            case 2: {
                // Reads the currently selected item from the callback view model's LiveData;
                // getValue returns null when nothing has been set yet.
                OnairItem onairItem0 = (OnairItem) fragment.getCallbackViewModel().getSelectedItemLiveData().getValue();
                // A null item skips the check. Otherwise the item's foreign_blocking_yn value goes
                // to the utility test, and handleForeignBlock runs only when that test returns
                // true.
                if (onairItem0 != null && KBSPlusUtil.INSTANCE.isForeignBlockCondition(onairItem0.getForeign_blocking_yn())) {
                    fragment.handleForeignBlock();
                }
                return;
            }
            // Action 3 performs the fragment's full setup. Its order matters: views and the player
            // come first, then the controls and callback-screen bindings that use them, then the
            // chat views, and finally the listeners that reference the chat views and the text
            // watcher created along the way.
            case 3: {
                ((FragmentOnairPlayerBinding) fragment.getBinding2()).miniPlayerBtnCast
                        .setRemoteIndicatorDrawable(ResourceUtils.getDrawable(fragment.requireContext(), R.drawable.selector_cast));
                // The cast fails with ClassCastException if the player fragment's cover image view
                // is some other type.
                fragment.playerImageView = (OnairCoverImageView) fragment.getPlayerFragment().getCoverImageView();
                NoServiceView noServiceView0 = fragment.getPlayerFragment().mNoServiceView;
                // The player fragment's no-service view behaves as a late-initialized field. If it
                // has not been set, this throws UninitializedPropertyAccessException naming it,
                // and the throw that follows is never reached.
                if (noServiceView0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mNoServiceView");
                    throw null;
                }
                fragment.mNoServiceView = noServiceView0;
                // The fragment keeps its own references to the player fragment's views so later
                // handlers do not have to go back to the player fragment.
                fragment.playerView = fragment.getPlayerFragment().getPlayerView();
                boolean sessionEnabled = PlaybackSession.enabled;
                // The assignment stores the player fragment's player in the static
                // PlaybackSession.player and casts the same value for the READY registration. That
                // registration has no null check, unlike the re-reads of the static field that
                // follow.
                JWPlayer sessionPlayer0 = (JWPlayer) (PlaybackSession.player = fragment.getPlayerFragment().getPlayer());
                sessionPlayer0.addListener(PlayerEventType.READY, fragment);
                // Each event registration below re-reads the static player and skips the call when
                // it is null. Together with READY above and ERROR further down, the fragment
                // listens for six player events.
                Player sessionPlayer1 = PlaybackSession.player;
                if (sessionPlayer1 != null) {
                    ((JWPlayer) sessionPlayer1).addListener(PlayerEventType.FIRST_FRAME, fragment);
                }
                Player sessionPlayer2 = PlaybackSession.player;
                if (sessionPlayer2 != null) {
                    ((JWPlayer) sessionPlayer2).addListener(PlayerEventType.PLAY, fragment);
                }
                Player sessionPlayer3 = PlaybackSession.player;
                if (sessionPlayer3 != null) {
                    ((JWPlayer) sessionPlayer3).addListener(PlayerEventType.PAUSE, fragment);
                }
                Player sessionPlayer4 = PlaybackSession.player;
                if (sessionPlayer4 != null) {
                    ((JWPlayer) sessionPlayer4).addListener(PlayerEventType.AD_BREAK_START, fragment);
                }
                PlayerType playerType0 = PlayerType.ONAIR;
                // The Kotlin setter-style guard throws only on null. The value here is the ONAIR
                // constant, so it passes, and the session's player type is recorded before the
                // remaining listeners are added.
                Intrinsics.checkNotNullParameter(playerType0, "<set-?>");
                PlaybackSession.playerType = playerType0;
                Player sessionPlayer5 = PlaybackSession.player;
                if (sessionPlayer5 != null) {
                    ((JWPlayer) sessionPlayer5).addListener(PlayerEventType.ERROR, fragment);
                }
                // The cast fails if the player fragment's controls are not OnairPlayerControls. A
                // null result passes the cast but fails when its viewModel field is assigned
                // below.
                OnairPlayerControls onairPlayerControls0 = (OnairPlayerControls) fragment.getPlayerFragment().getControls();
                fragment.mPlayerControls = onairPlayerControls0;
                // Throws NullPointerException if the static player has become null by this point.
                Intrinsics.checkNotNull(PlaybackSession.player);
                OnairPlayerControlsViewModel onairPlayerControlsViewModel0 = fragment.getControlsViewModel();
                LifecycleOwner lifecycleOwner0 = fragment.getViewLifecycleOwner();
                // getViewLifecycleOwner itself throws when the fragment has no view. This check
                // only guards against a null return.
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner0, "getViewLifecycleOwner(...)");
                Intrinsics.checkNotNullParameter(onairPlayerControlsViewModel0, "viewModel");
                // The controls keep the view model so their own click handlers can reach it. It is
                // assigned before the observers below are registered.
                onairPlayerControls0.viewModel = onairPlayerControlsViewModel0;
                // Each controls state LiveData gets its own observer bound to the controls and to
                // an integer argument, all wrapped in FunctionObserver. Through the view lifecycle
                // owner, updates arrive only while the view is at least STARTED.
                onairPlayerControlsViewModel0.adState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 13)));
                onairPlayerControlsViewModel0.timeshiftState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 12)));
                onairPlayerControlsViewModel0.playState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 0)));
                onairPlayerControlsViewModel0.loadingState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 1)));
                onairPlayerControlsViewModel0.captionState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 2)));
                onairPlayerControlsViewModel0.boraState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 3)));
                onairPlayerControlsViewModel0.chatState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 4)));
                onairPlayerControlsViewModel0.landscapeLockState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 5)));
                onairPlayerControlsViewModel0.titleState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 6)));
                onairPlayerControlsViewModel0.getItemLiveData().observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 8)));
                onairPlayerControlsViewModel0.castingState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 14)));
                onairPlayerControlsViewModel0.fullscreenState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 11)));
                // Seek and duration states use ControlsStateHandler, which also receives the view
                // model, instead of the controls-only observer used for the other states.
                onairPlayerControlsViewModel0.seekState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlsStateHandler(0, onairPlayerControls0, onairPlayerControlsViewModel0)));
                onairPlayerControlsViewModel0.dropdownState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 7)));
                onairPlayerControlsViewModel0.durationState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlsStateHandler(1, onairPlayerControls0, onairPlayerControlsViewModel0)));
                onairPlayerControlsViewModel0.positionState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 9)));
                onairPlayerControlsViewModel0.liveState.observe(lifecycleOwner0, new FunctionObserver(6, new ControlStateObserver(onairPlayerControls0, 10)));
                // The click, seek and draw listeners for the controls' own buttons are set
                // directly on its binding. Some take only the controls, some only the view model,
                // and some take both.
                ViewOnairPlayerControlsBinding viewOnairPlayerControlsBinding0 = onairPlayerControls0.binding;
                // The dropdown and setting buttons use the same listener class with different
                // integer arguments, 1 and 0.
                viewOnairPlayerControlsBinding0.btnDropdown.setOnClickListener(new ControlClickListener(onairPlayerControls0, 1));
                viewOnairPlayerControlsBinding0.skipButton.setOnClickListener(new PlayerButtonClickListener(onairPlayerControlsViewModel0, 2));
                viewOnairPlayerControlsBinding0.learnMore.setOnClickListener(new PlayerButtonClickListener(onairPlayerControlsViewModel0, 0));
                viewOnairPlayerControlsBinding0.btnGooglecast.setOnClickListener(new CastClickListener(2));
                viewOnairPlayerControlsBinding0.btnChat.setOnClickListener(new OnairControlClickListener(onairPlayerControls0, onairPlayerControlsViewModel0));
                viewOnairPlayerControlsBinding0.btnBora.setOnClickListener(new OnairControlClickListener(3, onairPlayerControls0, onairPlayerControlsViewModel0));
                viewOnairPlayerControlsBinding0.btnCc.setOnClickListener(new OnairControlClickListener(0, onairPlayerControls0, onairPlayerControlsViewModel0));
                viewOnairPlayerControlsBinding0.timeshiftToggle.setOnClickListener(new OnairControlClickListener(1, onairPlayerControls0, onairPlayerControlsViewModel0));
                viewOnairPlayerControlsBinding0.fullscreenToggle.setOnClickListener(new PlayerButtonClickListener(onairPlayerControlsViewModel0, 1));
                // The controls seekbar takes a change listener built from the controls, the view
                // model and the integer 2, plus a draw listener built from the view model and the
                // controls.
                viewOnairPlayerControlsBinding0.seekbar.setOnSeekBarChangeListener(new androidx.mediarouter.app.r_2(onairPlayerControls0, onairPlayerControlsViewModel0, 2));
                viewOnairPlayerControlsBinding0.seekbar.setOnDrawListener(new DrawListener(onairPlayerControlsViewModel0, 12, onairPlayerControls0));
                viewOnairPlayerControlsBinding0.landscapeLockToggle.setOnClickListener(new OnairControlClickListener(2, onairPlayerControls0, onairPlayerControlsViewModel0));
                viewOnairPlayerControlsBinding0.btnSetting.setOnClickListener(new ControlClickListener(onairPlayerControls0, 0));
                // mPlayerControls was assigned from the controls above, and that object was
                // dereferenced when its view model was set, so these late-init checks pass here.
                // Each block still re-reads the field before use.
                OnairPlayerControls onairPlayerControls1 = fragment.mPlayerControls;
                if (onairPlayerControls1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                // Control clicks are routed to a callbacks object that wraps the fragment.
                onairPlayerControls1.setOnControlsClickListener(new OnairPlayerCallbacks(fragment));
                OnairPlayerControls onairPlayerControls2 = fragment.mPlayerControls;
                if (onairPlayerControls2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                // The play/pause toggle gets a fragment-level listener rather than one built from
                // the controls, so play and pause go through the fragment.
                onairPlayerControls2.getBinding().playPauseToggle.setOnClickListener(new OnairPlayerClickListener(fragment, 0));
                OnairPlayerControls onairPlayerControls3 = fragment.mPlayerControls;
                if (onairPlayerControls3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                // Gives the controls' cast button the same drawable selector as the mini player's
                // cast button set at the start of this case.
                onairPlayerControls3.getBinding().btnGooglecast
                        .setRemoteIndicatorDrawable(ResourceUtils.getDrawable(fragment.requireContext(), R.drawable.selector_cast));
                // The holder wraps the fragment. It becomes the ad controller's session only when
                // the static flag checked next is true and the ad UI exists.
                OnairPlayerHolder onairPlayerHolder0 = new OnairPlayerHolder(fragment);
                if (com.bumptech.glide.c_2.g) {
                    AdPlaybackViewModel adPlaybackViewModel0 = com.bumptech.glide.c_2.mainViewModel;
                    // When the flag is set, the shared main view model must already be
                    // initialized, or this throws UninitializedPropertyAccessException.
                    if (adPlaybackViewModel0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                    }
                    AdPlayerController adPlayerController0 = adPlaybackViewModel0.adUi;
                    // A null ad UI is skipped quietly, and the holder created above is then not
                    // used anywhere else in this method.
                    if (adPlayerController0 != null) {
                        adPlayerController0.adSession = onairPlayerHolder0;
                    }
                }
                OnairPlayerControls onairPlayerControls4 = fragment.mPlayerControls;
                if (onairPlayerControls4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                // Refreshes the controls only after every observer and listener above has been
                // attached.
                onairPlayerControls4.refreshControls();
                // Three cast-related objects are stored on the fragment. The call below hands a
                // fresh OnairPlayerCastListener, not the stored one, to the shared cast context
                // obtained with CAST_EXECUTOR.
                fragment.playerCastListener = new OnairPlayerCastListener(fragment);
                fragment.castListener = new OnairCastListener(fragment);
                fragment.mediaQueueCallbacks = new MediaQueueCallbacks(fragment, 0);
                CastContext.getSharedInstance(fragment.requireActivity(), CAST_EXECUTOR).a(new OnairPlayerCastListener(fragment));
                FragmentActivity activity0 = fragment.requireActivity();
                OnairPlayerControls onairPlayerControls5 = fragment.mPlayerControls;
                if (onairPlayerControls5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                // Both cast buttons, the one in the controls and the one in the mini player, get
                // the same setup against the activity.
                CastButtonHelper.setupButton(activity0, onairPlayerControls5.getBinding().btnGooglecast);
                CastButtonHelper.setupButton(fragment.requireActivity(), ((FragmentOnairPlayerBinding) fragment.getBinding2()).miniPlayerBtnCast);
                Player sessionPlayer6 = PlaybackSession.player;
                // Throws NullPointerException if the static player is null; the window helper is
                // built from this player and the activity window.
                Intrinsics.checkNotNull(sessionPlayer6);
                Window window0 = fragment.requireActivity().getWindow();
                Intrinsics.checkNotNullExpressionValue(window0, "getWindow(...)");
                new FullscreenWindowHelper(sessionPlayer6, window0);
                // The callback-screen fragment and its screen must both be initialized. Either
                // missing field throws UninitializedPropertyAccessException, and the rest of case
                // 3 does not run.
                OnairCallbackScreenFragment onairCallbackScreenFragment0 = fragment.mCallbackScreenFragment;
                if (onairCallbackScreenFragment0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreenFragment");
                    throw null;
                }
                OnairCallbackScreen onairCallbackScreen0 = onairCallbackScreenFragment0.mCallbackScreen;
                if (onairCallbackScreen0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
                    throw null;
                }
                fragment.mCallbackScreen = onairCallbackScreen0;
                // The callback-screen bindings use both the callback view model and the controls
                // view model, taken here together with a fresh view lifecycle owner.
                OnairCallbackScreenViewModel onairCallbackScreenViewModel0 = fragment.getCallbackViewModel();
                OnairPlayerControlsViewModel onairPlayerControlsViewModel1 = fragment.getControlsViewModel();
                LifecycleOwner lifecycleOwner1 = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner1, "getViewLifecycleOwner(...)");
                Intrinsics.checkNotNullParameter(onairCallbackScreenViewModel0, "viewModel");
                Intrinsics.checkNotNullParameter(onairPlayerControlsViewModel1, "playerControlsViewModel");
                // Each callback-screen LiveData is observed through an OnairScreenUpdater bound to
                // the screen and an integer. The same lifecycle owner governs them, so they stop
                // with the view.
                onairCallbackScreenViewModel0.channelItem.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 14)));
                onairCallbackScreenViewModel0.programInfo.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 8)));
                onairCallbackScreenViewModel0.scheduleList.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 13)));
                onairCallbackScreenViewModel0.disasterInfo.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 5)));
                onairCallbackScreenViewModel0.castingInfo.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 17)));
                onairCallbackScreenViewModel0.headerState.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 10)));
                onairCallbackScreenViewModel0.anchorState.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 2)));
                onairCallbackScreenViewModel0.shareInfo.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 7)));
                onairCallbackScreenViewModel0.scrollState.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 12)));
                // channelGroups and channelTabs are not LiveData themselves. Their getValue result
                // is the LiveData that gets observed, with a callback that also receives the view
                // model.
                LiveData channelGroupsData = (MutableLiveData) onairCallbackScreenViewModel0.channelGroups.getValue();
                channelGroupsData.observe(lifecycleOwner1, new FunctionObserver(12, new OnairChannelGroupsCallback(onairCallbackScreen0, onairCallbackScreenViewModel0, 1)));
                onairCallbackScreenViewModel0.kbsChannels.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 6)));
                onairCallbackScreenViewModel0.nvodChannels.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 1)));
                onairCallbackScreenViewModel0.radioChannels.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 4)));
                onairCallbackScreenViewModel0.localChannels.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 0)));
                LiveData channelTabsData = (MutableLiveData) onairCallbackScreenViewModel0.channelTabs.getValue();
                channelTabsData.observe(lifecycleOwner1, new FunctionObserver(12, new OnairChannelGroupsCallback(onairCallbackScreen0, onairCallbackScreenViewModel0, 0)));
                ViewOnairCallbackScreenBinding viewOnairCallbackScreenBinding0 = onairCallbackScreen0.binding;
                // Chat and schedule buttons take screen-only listeners; the share button's
                // listener also gets the view model.
                onairCallbackScreen0.getBtnChatting().setOnClickListener(new CallbackScreenClickListener(onairCallbackScreen0, 7));
                onairCallbackScreen0.getBtnSchedule().setOnClickListener(new CallbackScreenClickListener(onairCallbackScreen0, 9));
                onairCallbackScreen0.getBtnShare().setOnClickListener(new CallbackScreenActionListener(onairCallbackScreenViewModel0, onairCallbackScreen0));
                // If any getter or registration in this block throws, the remaining header anchors
                // in the block are left without listeners and setup carries on after the catch.
                try {
                    onairCallbackScreen0.getHeaderOnairAnchorKbs().setOnClickListener(new CallbackScreenActionListener(onairCallbackScreen0, onairCallbackScreenViewModel0, 5));
                    onairCallbackScreen0.getHeaderOnairAnchorNvod().setOnClickListener(new CallbackScreenActionListener(onairCallbackScreen0, onairCallbackScreenViewModel0, 4));
                    onairCallbackScreen0.getHeaderOnairAnchorRadio().setOnClickListener(new CallbackScreenActionListener(onairCallbackScreen0, onairCallbackScreenViewModel0, 3));
                    onairCallbackScreen0.getHeaderOnairAnchorLocal().setOnClickListener(new CallbackScreenActionListener(onairCallbackScreen0, onairCallbackScreenViewModel0, 0));
                } catch (Exception unused_ex) {
                }
                onairCallbackScreen0.getGoToTop().setOnClickListener(new CallbackScreenActionListener(onairCallbackScreen0, onairCallbackScreenViewModel0, 2));
                // The scroll-change listener is built from the screen and the integer 21.
                onairCallbackScreen0.getContentsLayout()
                        .setOnScrollChangeListener(new com.google.android.exoplayer2.extractor.flac.a_2(onairCallbackScreen0, 21));
                // The disaster tips icon and the seven casting-setting icons each get a
                // CallbackScreenClickListener bound to the screen, with integer arguments running
                // from 0 to 8.
                viewOnairCallbackScreenBinding0.ivDisasterActionTips.setOnClickListener(new CallbackScreenClickListener(onairCallbackScreen0, 8));
                viewOnairCallbackScreenBinding0.ivCastingPause.setOnClickListener(new CallbackScreenClickListener(onairCallbackScreen0, 0));
                viewOnairCallbackScreenBinding0.ivCastingSettingCast.setOnClickListener(new CallbackScreenClickListener(onairCallbackScreen0, 1));
                viewOnairCallbackScreenBinding0.ivCastingSettingList.setOnClickListener(new CallbackScreenClickListener(onairCallbackScreen0, 2));
                viewOnairCallbackScreenBinding0.ivCastingSettingCapiton.setOnClickListener(new CallbackScreenClickListener(onairCallbackScreen0, 3));
                viewOnairCallbackScreenBinding0.ivCastingSettingBora.setOnClickListener(new CallbackScreenClickListener(onairCallbackScreen0, 4));
                viewOnairCallbackScreenBinding0.ivCastingSettingTimeshift.setOnClickListener(new CallbackScreenClickListener(onairCallbackScreen0, 5));
                viewOnairCallbackScreenBinding0.ivCastingSettingSet.setOnClickListener(new CallbackScreenClickListener(onairCallbackScreen0, 6));
                // This seekbar shows progress only. Padding is removed, the thumb is made
                // invisible by setting its alpha to 0, and the bar is disabled so it does not
                // respond to touch. mutate lets the alpha change apply to this thumb drawable
                // alone, not to other drawables built from the same resource.
                viewOnairCallbackScreenBinding0.seekbar.setPadding(0, 0, 0, 0);
                Drawable drawable0 = ResourceUtils.getDrawable(onairCallbackScreen0.getContext(), R.drawable.item_seekbar);
                viewOnairCallbackScreenBinding0.seekbar.setProgressDrawable(drawable0);
                Drawable drawable1 = ResourceUtils.getDrawable(onairCallbackScreen0.getContext(), R.drawable.oval_ffffff_size13);
                viewOnairCallbackScreenBinding0.seekbar.setThumb(drawable1);
                viewOnairCallbackScreenBinding0.seekbar.getThumb().mutate().setAlpha(0);
                viewOnairCallbackScreenBinding0.seekbar.setEnabled(false);
                // The screen keeps the controls view model, and five of that view model's states
                // are observed again here. They drive the callback screen as well as the controls
                // wired earlier.
                onairCallbackScreen0.playerControlsViewModel = onairPlayerControlsViewModel1;
                onairPlayerControlsViewModel1.castingState.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 16)));
                onairPlayerControlsViewModel1.positionState.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 3)));
                onairPlayerControlsViewModel1.liveState.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 15)));
                onairPlayerControlsViewModel1.getItemLiveData().observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 9)));
                onairPlayerControlsViewModel1.adState.observe(lifecycleOwner1, new FunctionObserver(12, new OnairScreenUpdater(onairCallbackScreen0, 11)));
                // A change listener and a draw listener are set on the progress seekbar, even
                // though it is disabled above.
                viewOnairCallbackScreenBinding0.seekbar.setOnSeekBarChangeListener(new SeekBarListener(onairPlayerControlsViewModel1, 0));
                viewOnairCallbackScreenBinding0.seekbar.setOnDrawListener(new DrawListener(onairPlayerControlsViewModel1, 27, onairCallbackScreen0));
                OnairCallbackScreenViewModel onairCallbackScreenViewModel1 = fragment.getCallbackViewModel();
                onairCallbackScreenViewModel1.getClass();
                // Launches a coroutine in the callback view model's scope, which is cancelled when
                // that view model is cleared. The task gets the view model, a null argument and
                // the integer 2.
                BuildersKt.launch(ViewModelKt.getViewModelScope(onairCallbackScreenViewModel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnairCallbackTask(onairCallbackScreenViewModel1, null, 2));
                Handler handler0 = fragment.handler;
                // Removes any pending message 2 before posting a code-5 instance for 100 ms later.
                // That instance reaches the default branch and sends message 2, so exactly one new
                // message 2 follows this setup.
                handler0.removeMessages(2);
                handler0.postDelayed(new OnairPlayerRunnable(fragment, 5), 100L);
                OnairPlayerControlsViewModel onairPlayerControlsViewModel2 = fragment.getControlsViewModel();
                PlayerFragment playerFragment0 = fragment.getPlayerFragment();
                onairPlayerControlsViewModel2.getClass();
                ((JWPlayer) (onairPlayerControlsViewModel2.mPlayer = playerFragment0.getPlayer())).addListener(PlayerEventType.FIRST_FRAME, onairPlayerControlsViewModel2);
                Player player1 = onairPlayerControlsViewModel2.mPlayer;
                // mPlayer is re-read before each registration, and each re-read is guarded by the
                // same late-init check. Since it was assigned just above, the first check fails
                // only if getPlayer returned null, and that case already fails at the FIRST_FRAME
                // registration.
                if (player1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player1).addListener(PlayerEventType.PLAY, onairPlayerControlsViewModel2);
                Player player2 = onairPlayerControlsViewModel2.mPlayer;
                if (player2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player2).addListener(PlayerEventType.PAUSE, onairPlayerControlsViewModel2);
                Player player3 = onairPlayerControlsViewModel2.mPlayer;
                if (player3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player3).addListener(PlayerEventType.TIME, onairPlayerControlsViewModel2);
                Player player4 = onairPlayerControlsViewModel2.mPlayer;
                if (player4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player4).addListener(PlayerEventType.COMPLETE, onairPlayerControlsViewModel2);
                Player player5 = onairPlayerControlsViewModel2.mPlayer;
                if (player5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player5).addListener(PlayerEventType.FULLSCREEN, onairPlayerControlsViewModel2);
                Player player6 = onairPlayerControlsViewModel2.mPlayer;
                if (player6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player6).addListener(PlayerEventType.AD_TIME, onairPlayerControlsViewModel2);
                Player player7 = onairPlayerControlsViewModel2.mPlayer;
                if (player7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player7).addListener(PlayerEventType.AD_META, onairPlayerControlsViewModel2);
                Player player8 = onairPlayerControlsViewModel2.mPlayer;
                if (player8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player8).addListener(PlayerEventType.AD_BREAK_START, onairPlayerControlsViewModel2);
                Player player9 = onairPlayerControlsViewModel2.mPlayer;
                if (player9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player9).addListener(PlayerEventType.AD_BREAK_END, onairPlayerControlsViewModel2);
                Player player10 = onairPlayerControlsViewModel2.mPlayer;
                if (player10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player10).addListener(PlayerEventType.READY, onairPlayerControlsViewModel2);
                Player player11 = onairPlayerControlsViewModel2.mPlayer;
                if (player11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player11).addListener(PlayerEventType.SEEK, onairPlayerControlsViewModel2);
                Player player12 = onairPlayerControlsViewModel2.mPlayer;
                if (player12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player12).addListener(PlayerEventType.IN_PLAYLIST_TIMED_METADATA, onairPlayerControlsViewModel2);
                Player player13 = onairPlayerControlsViewModel2.mPlayer;
                if (player13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player13).addListener(PlayerEventType.META, onairPlayerControlsViewModel2);
                Player player14 = onairPlayerControlsViewModel2.mPlayer;
                if (player14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                ((JWPlayer) player14).addListener(PlayerEventType.EXTERNAL_METADATA, onairPlayerControlsViewModel2);
                // The fragment observes chat messages, notice and error from the chat view model,
                // plus several callback-view-model and controls-view-model LiveData, each through
                // an OnairPlayerObserver with its own integer. The values, 0 to 12, are each used
                // once.
                LiveData chatMessagesData = (MutableLiveData) fragment.getChatViewModel().chatMessages.getValue();
                chatMessagesData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 0)));
                LiveData chatNoticeData = (MutableLiveData) fragment.getChatViewModel().chatNotice.getValue();
                chatNoticeData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 4)));
                LiveData chatErrorData = (MutableLiveData) fragment.getChatViewModel().chatError.getValue();
                chatErrorData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 5)));
                // chatEnabled, noServiceState and playRequest are reached through getValue like
                // channelGroups, while castingState is observed directly as a LiveData field.
                LiveData chatEnabledData = (MutableLiveData) fragment.getCallbackViewModel().chatEnabled.getValue();
                chatEnabledData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 6)));
                LiveData noServiceData = (MutableLiveData) fragment.getCallbackViewModel().noServiceState.getValue();
                noServiceData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 7)));
                LiveData playRequestData = (MutableLiveData) fragment.getCallbackViewModel().playRequest.getValue();
                playRequestData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 8)));
                LiveData castingStateData = fragment.getCallbackViewModel().castingState;
                castingStateData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 9)));
                // This observer and the next are bound to the view lifecycle owner, so they are
                // removed when the view is destroyed.
                fragment.getCallbackViewModel().getSelectedItemLiveData().observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 10)));
                fragment.getCallbackViewModel().channelItem.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 11)));
                // This observer uses the view lifecycle owner, so it is removed when the view is
                // destroyed.
                fragment.getControlsViewModel().fullscreenState.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 12)));
                // The controls view model's setting and channel-list events are also reached
                // through getValue; the controls visibility LiveData is a plain field.
                LiveData settingEventData = (MutableLiveData) fragment.getControlsViewModel().settingEvent.getValue();
                settingEventData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 1)));
                LiveData channelListEventData = (MutableLiveData) fragment.getControlsViewModel().channelListEvent.getValue();
                channelListEventData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 2)));
                LiveData controlsVisibilityData = fragment.getControlsViewModel().controlsVisibility;
                controlsVisibilityData.observe(fragment.getViewLifecycleOwner(), new FunctionObserver(13, new OnairPlayerObserver(fragment, 3)));
                // The same layout-params object is set on both chat views created below.
                ChatLayoutParams layoutParams0 = new ChatLayoutParams(-1, -1);
                Context context0 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context0, "requireContext(...)");
                (fragment.mOnairChatPortrait = new ChatPortraitView(context0)).setLayoutParams(layoutParams0);
                ChatPortraitView chatPortraitView0 = fragment.mOnairChatPortrait;
                if (chatPortraitView0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOnairChatPortrait");
                    throw null;
                }
                OnairChatViewModel onairChatViewModel0 = fragment.getChatViewModel();
                // Only checks that the view lifecycle owner is non-null; the value is not kept.
                Intrinsics.checkNotNullExpressionValue(fragment.getViewLifecycleOwner(), "getViewLifecycleOwner(...)");
                // Throws NullPointerException if the chat view model is null. The model is not
                // passed to the portrait view in the code shown here.
                Intrinsics.checkNotNullParameter(onairChatViewModel0, "viewModel");
                // The portrait view's binding gets listeners for the chat list, the chat text, the
                // edit box's back-press and editor actions, the send button, the exit icon and the
                // move-to-recent icon.
                ViewOnairChatPortraitBinding viewOnairChatPortraitBinding0 = chatPortraitView0.mBinding;
                viewOnairChatPortraitBinding0.rvChat.h(new androidx.recyclerview.widget.k(chatPortraitView0, 4));
                viewOnairChatPortraitBinding0.tvChat.setOnClickListener(new ChatClickListener2(chatPortraitView0, 0));
                viewOnairChatPortraitBinding0.etChat.setOnBackPressedListener(new BackPressedListener(chatPortraitView0, 28));
                // The editor-action handler lets the keyboard's action key act on the chat edit
                // box without the send button being tapped.
                viewOnairChatPortraitBinding0.etChat.setOnEditorActionListener(new EditorActionHandler(chatPortraitView0, 0));
                viewOnairChatPortraitBinding0.tvSend.setOnClickListener(new ChatClickListener2(chatPortraitView0, 3));
                viewOnairChatPortraitBinding0.ivChatExit.setOnClickListener(new ChatClickListener2(chatPortraitView0, 1));
                viewOnairChatPortraitBinding0.ivMoveRecentChat.setOnClickListener(new ChatClickListener2(chatPortraitView0, 2));
                Context context1 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context1, "requireContext(...)");
                (fragment.mOnairChatLandscape = new ChatLandscapeView(context1)).setLayoutParams(layoutParams0);
                ChatLandscapeView chatLandscapeView0 = fragment.mOnairChatLandscape;
                if (chatLandscapeView0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOnairChatLandscape");
                    throw null;
                }
                ViewOnairChatLandscapeBinding viewOnairChatLandscapeBinding0 = chatLandscapeView0.binding;
                viewOnairChatLandscapeBinding0.rvChat.h(new androidx.recyclerview.widget.k(chatLandscapeView0, 3));
                viewOnairChatLandscapeBinding0.tvChat.setOnClickListener(new ChatLandscapeClickListener(chatLandscapeView0, 1));
                viewOnairChatLandscapeBinding0.ivMoveRecentChat.setOnClickListener(new ChatLandscapeClickListener(chatLandscapeView0, 2));
                viewOnairChatLandscapeBinding0.charLeftView.setOnClickListener(new ChatLandscapeClickListener(chatLandscapeView0, 0));
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper);
                // Missing or unreadable asset leaves the text empty, which yields an empty list below
                String emoticonJson = "";
                // Reads the whole asset as UTF-8 text. A null context or asset manager leaves
                // reader0 null, and that path yields an empty string without opening anything.
                try {
                    Context context2 = fragment.getContext();
                    AssetManager assetManager0;
                    InputStream inputStream0;
                    Reader reader0;
                    if (context2 != null && (assetManager0 = context2.getAssets()) != null
                            && (inputStream0 = assetManager0.open("chat_emoticon_alt_text.json")) != null) {
                        Charset charset0 = Charsets.UTF_8;
                        InputStreamReader inputStreamReader0 = new InputStreamReader(inputStream0, charset0);
                        reader0 = new BufferedReader(inputStreamReader0, 8192);
                    } else {
                        reader0 = null;
                    }
                    String content;
                    if (reader0 == null) {
                        content = "";
                    } else {
                        try {
                            StringWriter stringWriter0 = new StringWriter();
                            char[] buffer = new char[8192];
                            // Copies 8192 characters at a time; read returns -1 at end of stream,
                            // which ends the loop. For a 20000-character file the chunks are 8192,
                            // 8192 and 3616.
                            for (int read = reader0.read(buffer); read >= 0; read = reader0.read(buffer)) {
                                stringWriter0.write(buffer, 0, read);
                            }
                            content = stringWriter0.toString();
                            Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
                        } catch (Throwable throwable0) {
                            // On a read failure the reader is closed, with any close failure added
                            // to the original as suppressed, and the original is rethrown. An
                            // IOException is then caught by the outer catch and leaves the text
                            // empty.
                            CloseableKt.closeFinally(reader0, throwable0);
                            throw throwable0;
                        }
                    }
                    // Closes the reader on success; with a null reader this does nothing.
                    CloseableKt.closeFinally(reader0, null);
                    emoticonJson = content;
                } catch (IOException unused_ex) {
                }
                List list0;
                // The text is parsed only when its first character is '[' and its last is ']'. A
                // JSON object, an empty string or text ending in a newline after the ']' all give
                // an empty list. The parse sits outside the IOException catch, so a decode failure
                // propagates out of run.
                if (StringsKt.startsWith(emoticonJson, "[", false) && StringsKt.endsWith(emoticonJson, "]", false)) {
                    di.c_2 json0 = di.c_2.d;
                    json0.getClass();
                    KSerializer serializer0 = OnairChatEmoticonAltText.Companion.serializer();
                    // The text is decoded with the OnairChatEmoticonAltText serializer and the
                    // result cast to List.
                    list0 = (List) json0.a(emoticonJson, new ci.c_2(serializer0, 0));
                } else {
                    list0 = EmptyList.INSTANCE;
                }
                // The fragment keeps the list, which may be empty; it is not null on any path that
                // reaches this line.
                fragment.emoticonAltTexts = list0;
                // One text watcher is created here. It is given its callback and attached to the
                // portrait chat edit box further down.
                fragment.mTextWatcher = new TextWatcherAdapter();
                NoServiceView noServiceView1 = fragment.mNoServiceView;
                if (noServiceView1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mNoServiceView");
                    throw null;
                }
                // The no-service view gets its own new OnairCastListener, separate from the
                // instance stored in castListener earlier.
                noServiceView1.setOnClickListener(new OnairCastListener(fragment));
                ((FragmentOnairPlayerBinding) fragment.getBinding2()).miniPlayerBtnPlay.setOnClickListener(new OnairPlayerClickListener(fragment, 2));
                ((FragmentOnairPlayerBinding) fragment.getBinding2()).miniPlayerBtnPause.setOnClickListener(new OnairPlayerClickListener(fragment, 3));
                ((FragmentOnairPlayerBinding) fragment.getBinding2()).miniPlayerBtnClose.setOnClickListener(new OnairPlayerClickListener(fragment, 4));
                ((FragmentOnairPlayerBinding) fragment.getBinding2()).miniPlayerBtnCast.setOnClickListener(new CastClickListener(7));
                ((FragmentOnairPlayerBinding) fragment.getBinding2()).videoMotionLayout.setOnTouchListener(new TouchListener(fragment, 2));
                ((FragmentOnairPlayerBinding) fragment.getBinding2()).videoMotionLayout.setTransitionListener(new PlayerTransitionListener(fragment, 0));
                ((FragmentOnairPlayerBinding) fragment.getBinding2()).ivCastingHeaderDrop.setOnClickListener(new OnairPlayerClickListener(fragment, 5));
                // The chat views get listener objects that wrap the fragment, so their events come
                // back to it. Both views were assigned earlier in this case, so these checks pass.
                ChatPortraitView chatPortraitView1 = fragment.mOnairChatPortrait;
                if (chatPortraitView1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOnairChatPortrait");
                    throw null;
                }
                chatPortraitView1.setOnChatPortraitListener(new OnairFragmentHolder(fragment));
                ChatLandscapeView chatLandscapeView1 = fragment.mOnairChatLandscape;
                if (chatLandscapeView1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOnairChatLandscape");
                    throw null;
                }
                chatLandscapeView1.setOnChatLandscapeListener(new OnairPlayerWrapper(fragment));
                TextWatcherAdapter textWatcherAdapter0 = fragment.mTextWatcher;
                if (textWatcherAdapter0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTextWatcher");
                    throw null;
                }
                // The watcher's callback is set before the watcher is attached, so the first text
                // change already has a callback to call.
                textWatcherAdapter0.callback = new OnairPlayerCallbacks(fragment);
                ChatPortraitView chatPortraitView2 = fragment.mOnairChatPortrait;
                if (chatPortraitView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOnairChatPortrait");
                    throw null;
                }
                TextView textView0 = chatPortraitView2.getMBinding().etChat;
                TextWatcherAdapter textWatcherAdapter1 = fragment.mTextWatcher;
                if (textWatcherAdapter1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTextWatcher");
                    throw null;
                }
                // Only the portrait edit box is watched; no watcher is attached to the landscape
                // view here.
                textView0.addTextChangedListener(textWatcherAdapter1);
                OnairCallbackScreen onairCallbackScreen1 = fragment.mCallbackScreen;
                if (onairCallbackScreen1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
                    throw null;
                }
                // The callback screen's click listener wraps the fragment, so screen clicks reach
                // it through the wrapper.
                onairCallbackScreen1.setOnCallbackScreenClickListener(new OnairWrapper(fragment));
                // The same call action 0 makes. Placed after all wiring, it runs with every view
                // and observer in place.
                fragment.updateOnairState();
                OnairCallbackScreenViewModel onairCallbackScreenViewModel2 = fragment.getCallbackViewModel();
                onairCallbackScreenViewModel2.getClass();
                // A second coroutine in the callback view model's scope, this time with the
                // integer 0. It is launched after the on-air state update above.
                BuildersKt.launch(ViewModelKt.getViewModelScope(onairCallbackScreenViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnairCallbackTask(onairCallbackScreenViewModel2, null, 0));
                return;
            }
            case 4:
                // Sends message 1 at once, the same message action 1 schedules after a minute.
                fragment.handler.sendEmptyMessage(1);
                return;
            default:
                // Reached for action 5, which case 3 posts, and for any value outside 0 to 4.
                fragment.handler.sendEmptyMessage(2);
        }
    }
}
