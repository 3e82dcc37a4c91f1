/*
 * Runs setup and follow-up steps for a kids on-air player fragment, chosen by a case index. Case 0
 * gets the player from fullscreen entry and stores it in PlaybackSession.castPlayer, which every
 * later step reads. It then registers the fragment and its controls view model as player event
 * listeners and binds view-model data to the controls view. It also sets click and touch handlers
 * and subscribes OnairCallback cases 1 to 3 to three view-model streams. The other cases
 * reschedule handler message 1, reload the channel, check foreign blocking on the current on-air
 * item, or load the channel logo. Case 0 must run before the default case, which needs
 * playerControls set.
 */
package app.player.callbacks;

import android.view.Window;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.handlers.ActionDispatcher;
import app.home.TouchConsumer;
import app.player.controls.AdControlsBinder;
import app.player.controls.CastClickListener;
import app.player.controls.KidsOnairControlsView;
import app.player.controls.OnairControlsClickListener;
import app.player.controls.SeekBarListener;
import app.player3.FunctionObserver;
import com.jwplayer.pub.api.JWPlayer;
import app.event2.PlayerEventType;

import app.playback.ChannelLogoLoader;
import app.playback.PlaybackSession;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.Channel;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.databinding.FragmentKidsOnairPlayerBinding;
import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment;
import kr.co.branetor.kplayer.ui.kids.onair.KidsOnairPlayerControlsViewModel;


import ui.FullscreenWindowHelper;
import ui.NoServiceView;

public final class OnairSetupTask implements Runnable {
    /**
     * Picks the branch: 0 does the full wiring, 1 re-posts message 1, 2 reloads the channel, 3
     * checks foreign blocking, and any other value loads the logo.
     */
    public final int caseIndex;
    public final KidsModeOnairPlayerFragment fragment;

    public OnairSetupTask(KidsModeOnairPlayerFragment kidsModeOnairPlayerFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = kidsModeOnairPlayerFragment;
    }

    @Override
    public final void run() {
        int playbackState = this.caseIndex;
        KidsModeOnairPlayerFragment fragment = this.fragment;
        switch (playbackState) {
            case 0:
                // Binds the player, the controls view and the view model to the fragment
                KidsModeOnairPlayerFragment kidsModeOnairPlayerFragment = fragment;

                // Every listener below is attached to this stored player, not to a local one, so
                // later code sees the same instance.
                PlaybackSession.castPlayer = kidsModeOnairPlayerFragment.getPlayerFragment().enterFullscreen();
                ((JWPlayer) PlaybackSession.castPlayer).addListener(PlayerEventType.READY, kidsModeOnairPlayerFragment);

                // Each event type re-reads the shared field and registers only when it is
                // non-null.
                JWPlayer firstFramePlayer = PlaybackSession.castPlayer;
                if (firstFramePlayer != null) {

                    ((JWPlayer) firstFramePlayer).addListener(PlayerEventType.FIRST_FRAME, kidsModeOnairPlayerFragment);
                }

                JWPlayer playPlayer = PlaybackSession.castPlayer;
                if (playPlayer != null) {

                    ((JWPlayer) playPlayer).addListener(PlayerEventType.PLAY, kidsModeOnairPlayerFragment);
                }

                JWPlayer pausePlayer = PlaybackSession.castPlayer;
                if (pausePlayer != null) {

                    ((JWPlayer) pausePlayer).addListener(PlayerEventType.PAUSE, kidsModeOnairPlayerFragment);
                }


                JWPlayer player = PlaybackSession.castPlayer;
                // Throws here if fullscreen entry gave no player, before the window helper is
                // built with it.
                Intrinsics.checkNotNull(player);
                Window window = kidsModeOnairPlayerFragment.requireActivity().getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                new FullscreenWindowHelper(player, window);

                // The controls view is stored on the fragment before any handler is bound. The
                // null checks further down read it back from the fragment.
                KidsOnairControlsView binder = (KidsOnairControlsView) kidsModeOnairPlayerFragment.getPlayerFragment().getBinding2();
                kidsModeOnairPlayerFragment.playerControls = binder;
                Intrinsics.checkNotNull(PlaybackSession.castPlayer);

                KidsOnairPlayerControlsViewModel viewModel = kidsModeOnairPlayerFragment.getControlsModel();
                LifecycleOwner viewLifecycle = kidsModeOnairPlayerFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycle, "getViewLifecycleOwner(...)");
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");

                // Twelve view-model streams each drive one AdControlsBinder index, 0 to 11. Each
                // stream is registered against the view's lifecycle owner, not the fragment's.
                viewModel.x.e(viewLifecycle, new FunctionObserver(5, new AdControlsBinder(binder, 4)));
                viewModel.y.e(viewLifecycle, new FunctionObserver(5, new AdControlsBinder(binder, 5)));
                viewModel.e.e(viewLifecycle, new FunctionObserver(5, new AdControlsBinder(binder, 6)));
                viewModel.j.e(viewLifecycle, new FunctionObserver(5, new AdControlsBinder(binder, 7)));
                viewModel.k.e(viewLifecycle, new FunctionObserver(5, new AdControlsBinder(binder, 8)));
                viewModel.m.e(viewLifecycle, new FunctionObserver(5, new AdControlsBinder(binder, 9)));
                viewModel.o.e(viewLifecycle, new FunctionObserver(5, new AdControlsBinder(binder, 10)));
                viewModel.n.e(viewLifecycle, new FunctionObserver(5, new AdControlsBinder(binder, 11)));
                viewModel.p.e(viewLifecycle, new FunctionObserver(5, new AdControlsBinder(binder, 0)));
                viewModel.t.e(viewLifecycle, new FunctionObserver(5, new AdControlsBinder(binder, 1)));
                viewModel.r.e(viewLifecycle, new FunctionObserver(5, new AdControlsBinder(binder, 2)));
                viewModel.s.e(viewLifecycle, new FunctionObserver(5, new AdControlsBinder(binder, 3)));

                // These two click listeners take no fragment or view model.
                binder.getAdSkip().setOnClickListener(new CastClickListener(0));
                binder.getAdLearnMore().setOnClickListener(new CastClickListener(1));

                binder.getContentSeekBar().setOnSeekBarChangeListener(new SeekBarListener());

                // An Android view keeps only one click listener. The PlayerClickListener set on
                // togglePlay further down therefore replaces this one.
                binder.getTogglePlay().setOnClickListener(new OnairControlsClickListener(viewModel, 2));
                binder.getToggleClosedCaption().setOnClickListener(new OnairControlsClickListener(viewModel, 1));
                binder.getToggleLock().setOnClickListener(new OnairControlsClickListener(viewModel, 0));

                KidsOnairControlsView controls;

                // Each nested check re-reads playerControls. A null at any level throws
                // UninitializedPropertyAccessException naming mPlayerControls, so the remaining
                // wiring is skipped.
                controls = kidsModeOnairPlayerFragment.playerControls;
                if (controls != null) {
                    // Exit navigates home (case 0). Kids-mode-off logs an event and opens the exit
                    // dialog (case 1).
                    controls.getBtnExit().setOnClickListener(new PlayerClickListener(kidsModeOnairPlayerFragment, 0));

                    controls = kidsModeOnairPlayerFragment.playerControls;
                    if (controls != null) {
                        controls.getBtnKidsModeOff().setOnClickListener(new PlayerClickListener(kidsModeOnairPlayerFragment, 1));

                        controls = kidsModeOnairPlayerFragment.playerControls;
                        if (controls != null) {
                            // Case 2 starts playback while the fragment waits for the network, and
                            // otherwise toggles playback through the view model.
                            controls.getTogglePlay().setOnClickListener(new PlayerClickListener(kidsModeOnairPlayerFragment, 2));

                            controls = kidsModeOnairPlayerFragment.playerControls;
                            if (controls != null) {
                                // The seek bar keeps the change listener set earlier and also gets
                                // this touch listener.
                                controls.getContentSeekBar().setOnTouchListener(new TouchConsumer(1));

                                // The no-service view comes from the player fragment and is copied
                                // onto this fragment. If it is null, the exception naming
                                // mNoServiceView is thrown.
                                NoServiceView noService = kidsModeOnairPlayerFragment.getPlayerFragment().noServiceView;
                                if (noService != null) {
                                    kidsModeOnairPlayerFragment.noServiceView = noService;
                                    noService.setOnClickListener(new ActionDispatcher(kidsModeOnairPlayerFragment, 16));

                                    // The controls view model listens to fifteen player event
                                    // types, which is more than the fragment's four.
                                    KidsOnairPlayerControlsViewModel controlsModel = kidsModeOnairPlayerFragment.getControlsModel();
                                    JWPlayer modelFirstFramePlayer = PlaybackSession.castPlayer;
                                    if (modelFirstFramePlayer != null) {

                                        ((JWPlayer) modelFirstFramePlayer).addListener(PlayerEventType.FIRST_FRAME, controlsModel);
                                    }

                                    JWPlayer modelPlayPlayer = PlaybackSession.castPlayer;
                                    if (modelPlayPlayer != null) {

                                        ((JWPlayer) modelPlayPlayer).addListener(PlayerEventType.PLAY, controlsModel);
                                    }

                                    JWPlayer modelPausePlayer = PlaybackSession.castPlayer;
                                    if (modelPausePlayer != null) {

                                        ((JWPlayer) modelPausePlayer).addListener(PlayerEventType.PAUSE, controlsModel);
                                    }

                                    JWPlayer timePlayer = PlaybackSession.castPlayer;
                                    if (timePlayer != null) {

                                        ((JWPlayer) timePlayer).addListener(PlayerEventType.TIME, controlsModel);
                                    }

                                    JWPlayer completePlayer = PlaybackSession.castPlayer;
                                    if (completePlayer != null) {

                                        ((JWPlayer) completePlayer).addListener(PlayerEventType.COMPLETE, controlsModel);
                                    }

                                    JWPlayer fullscreenPlayer = PlaybackSession.castPlayer;
                                    if (fullscreenPlayer != null) {

                                        ((JWPlayer) fullscreenPlayer).addListener(PlayerEventType.FULLSCREEN, controlsModel);
                                    }

                                    JWPlayer adTimePlayer = PlaybackSession.castPlayer;
                                    if (adTimePlayer != null) {

                                        ((JWPlayer) adTimePlayer).addListener(PlayerEventType.AD_TIME, controlsModel);
                                    }

                                    JWPlayer adMetaPlayer = PlaybackSession.castPlayer;
                                    if (adMetaPlayer != null) {

                                        ((JWPlayer) adMetaPlayer).addListener(PlayerEventType.AD_META, controlsModel);
                                    }

                                    JWPlayer adBreakStartPlayer = PlaybackSession.castPlayer;
                                    if (adBreakStartPlayer != null) {

                                        ((JWPlayer) adBreakStartPlayer).addListener(PlayerEventType.AD_BREAK_START, controlsModel);
                                    }

                                    JWPlayer adBreakEndPlayer = PlaybackSession.castPlayer;
                                    if (adBreakEndPlayer != null) {

                                        ((JWPlayer) adBreakEndPlayer).addListener(PlayerEventType.AD_BREAK_END, controlsModel);
                                    }

                                    JWPlayer readyPlayer = PlaybackSession.castPlayer;
                                    if (readyPlayer != null) {

                                        ((JWPlayer) readyPlayer).addListener(PlayerEventType.READY, controlsModel);
                                    }

                                    JWPlayer seekPlayer = PlaybackSession.castPlayer;
                                    if (seekPlayer != null) {

                                        ((JWPlayer) seekPlayer).addListener(PlayerEventType.SEEK, controlsModel);
                                    }

                                    JWPlayer timedMetadataPlayer = PlaybackSession.castPlayer;
                                    if (timedMetadataPlayer != null) {

                                        ((JWPlayer) timedMetadataPlayer).addListener(PlayerEventType.IN_PLAYLIST_TIMED_METADATA, controlsModel);
                                    }

                                    JWPlayer metaPlayer = PlaybackSession.castPlayer;
                                    if (metaPlayer != null) {

                                        ((JWPlayer) metaPlayer).addListener(PlayerEventType.META, controlsModel);
                                    }

                                    JWPlayer externalMetadataPlayer = PlaybackSession.castPlayer;
                                    if (externalMetadataPlayer != null) {

                                        ((JWPlayer) externalMetadataPlayer).addListener(PlayerEventType.EXTERNAL_METADATA, controlsModel);
                                    }

                                    ((FragmentKidsOnairPlayerBinding) kidsModeOnairPlayerFragment.getBinding2()).topLayout.setOnTouchListener(new PlayerTouchListener(kidsModeOnairPlayerFragment, 0));

                                    // Stream c carries a Boolean. A true value shows the
                                    // no-service view through OnairCallback case 1.
                                    LiveData liveData = kidsModeOnairPlayerFragment.getControlsModel().c;
                                    LifecycleOwner owner = kidsModeOnairPlayerFragment.getViewLifecycleOwner();
                                    OnairCallback callback = new OnairCallback(kidsModeOnairPlayerFragment, 1);
                                    liveData.e(owner, new FunctionObserver(8, callback));

                                    // Stream h carries the on-air item. OnairCallback case 2
                                    // stores it in PlaybackSession.onairItem, and case 3 below
                                    // reads its current value.
                                    liveData = kidsModeOnairPlayerFragment.getControlsModel().h;
                                    owner = kidsModeOnairPlayerFragment.getViewLifecycleOwner();
                                    callback = new OnairCallback(kidsModeOnairPlayerFragment, 2);
                                    liveData.e(owner, new FunctionObserver(8, callback));

                                    // Stream z carries the IP check result. An "ok" result sets
                                    // PlaybackSession.isEnabled and posts case 3 of this class.
                                    liveData = kidsModeOnairPlayerFragment.getControlsModel().z;
                                    owner = kidsModeOnairPlayerFragment.getViewLifecycleOwner();
                                    callback = new OnairCallback(kidsModeOnairPlayerFragment, 3);
                                    liveData.e(owner, new FunctionObserver(8, callback));
                                    // Normal end of the setup. The throws below are reached only
                                    // when a required view is missing.
                                    return ;
                                }

                                Intrinsics.throwUninitializedPropertyAccessException("mNoServiceView");
                                throw null;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                throw null;
            case 1:
                // Removing pending copies first leaves at most one message 1 queued after this
                // call.
                fragment.handler.removeMessages(1);
                fragment.handler.sendEmptyMessage(1);
                return;

            case 2:
                KidsModeOnairPlayerFragment onairPlayerFragment = fragment;
                onairPlayerFragment.loadChannelFromArguments();
                // Schedules message 1 to run 60000 ms (one minute) after the channel reload.
                onairPlayerFragment.handler.sendEmptyMessageDelayed(1, 60000L);
                return;

            case 3:
                KidsModeOnairPlayerFragment playerFragment = fragment;
                // Reads the current value of stream h. It is null until an item has been set.
                OnairItem item = (OnairItem) playerFragment.getControlsModel().h.d();

                // The no-service view is shown only when an item exists and its foreign-blocking
                // flag meets KBSPlusUtil's block condition.
                if (item != null && KBSPlusUtil.INSTANCE.isForeignBlockCondition(item.getForeign_blocking_yn())) {
                    playerFragment.showNoService();
                }
                return;

            default:
                // Depends on case 0 having set playerControls, and throws otherwise.
                KidsOnairControlsView logoControls = fragment.playerControls;
                if (logoControls == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                // Always loads the K_KBSN_KIDS channel logo into the controls' logo view, whatever
                // channel is playing. The final argument is passed as true.
                ChannelLogoLoader.loadLogo(
                        Channel.K_KBSN_KIDS.getChannelCode(),
                        logoControls.getMetaChannelLogo(),
                        true
                );
        }
    }
}
