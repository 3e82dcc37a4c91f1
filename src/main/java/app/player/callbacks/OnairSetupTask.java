package app.player.callbacks;

import android.view.Window;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.k0_2;

import app.handlers.ActionDispatcher;
import app.home.TouchConsumer;
import app.player.controls.AdControlsBinder;
import app.player.controls.CastClickListener;
import app.player.controls.KidsOnairControlsView;
import app.player.controls.OnairControlsClickListener;
import app.player.controls.SeekBarListener;
import app.player3.FunctionObserver;
import app.util.PlayerController;
import app.event2.PlayerEventType;

import app.playback.ChannelLogoLoader;
import app.playback.PlaybackSession;

import ch.j_2;

import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.Channel;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.databinding.FragmentKidsOnairPlayerBinding;
import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment;
import kr.co.branetor.kplayer.ui.kids.onair.KidsOnairPlayerControlsViewModel;

import player.Player2;

import ui.FullscreenWindowHelper;
import ui.NoServiceView;

/**
 * Runs one setup step for the kids on-air player fragment, chosen by caseIndex: 0 binds the player
 * and controls, 1 and 2 drive handler message 1, 3 applies the foreign-block check, and any other
 * value loads the channel logo.
 */
public final class OnairSetupTask implements Runnable {
    public final int caseIndex;
    public final KidsModeOnairPlayerFragment fragment;

    public OnairSetupTask(KidsModeOnairPlayerFragment kidsModeOnairPlayerFragment, int i) {
        this.caseIndex = i;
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

                // Every registration below reads the session player again from this shared field
                // instead of keeping a local copy.
                PlaybackSession.castPlayer = kidsModeOnairPlayerFragment.getPlayerFragment().enterFullscreen();
                ((PlayerController) PlaybackSession.castPlayer).addListener(PlayerEventType.READY, kidsModeOnairPlayerFragment);

                // The fragment itself listens only to READY, FIRST_FRAME, PLAY and PAUSE. The
                // controls model gets the full event set further down.
                Player2 firstFramePlayer = PlaybackSession.castPlayer;
                if (firstFramePlayer != null) {

                    ((PlayerController) firstFramePlayer).addListener(PlayerEventType.FIRST_FRAME, kidsModeOnairPlayerFragment);
                }

                Player2 playPlayer = PlaybackSession.castPlayer;
                if (playPlayer != null) {

                    ((PlayerController) playPlayer).addListener(PlayerEventType.PLAY, kidsModeOnairPlayerFragment);
                }

                Player2 pausePlayer = PlaybackSession.castPlayer;
                if (pausePlayer != null) {

                    ((PlayerController) pausePlayer).addListener(PlayerEventType.PAUSE, kidsModeOnairPlayerFragment);
                }


                Player2 player = PlaybackSession.castPlayer;
                j_2.c(player);
                Window window = kidsModeOnairPlayerFragment.requireActivity().getWindow();
                j_2.e(window, "getWindow(...)");
                new FullscreenWindowHelper(player, window);

                // The controls view comes from the child player fragment's binding. It is kept on
                // this fragment so the listener setup below and the logo step can reach it.
                KidsOnairControlsView binder = (KidsOnairControlsView) kidsModeOnairPlayerFragment.getPlayerFragment().getBinding2();
                kidsModeOnairPlayerFragment.playerControls = binder;
                j_2.c(PlaybackSession.castPlayer);

                KidsOnairPlayerControlsViewModel viewModel = kidsModeOnairPlayerFragment.getControlsModel();
                LifecycleOwner viewLifecycle = kidsModeOnairPlayerFragment.getViewLifecycleOwner();
                j_2.e(viewLifecycle, "getViewLifecycleOwner(...)");
                j_2.f(viewModel, "viewModel");

                // Each model field drives one controls-view update, chosen by the AdControlsBinder
                // index. These observers are registered against the view lifecycle owner, not the
                // fragment.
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

                binder.getAdSkip().setOnClickListener(new CastClickListener(0));
                binder.getAdLearnMore().setOnClickListener(new CastClickListener(1));

                binder.getContentSeekBar().setOnSeekBarChangeListener(new SeekBarListener());

                // The lock and closed-caption buttons keep these model listeners. The play
                // toggle's listener is replaced further down.
                binder.getTogglePlay().setOnClickListener(new OnairControlsClickListener(viewModel, 2));
                binder.getToggleClosedCaption().setOnClickListener(new OnairControlsClickListener(viewModel, 1));
                binder.getToggleLock().setOnClickListener(new OnairControlsClickListener(viewModel, 0));

                KidsOnairControlsView controls;

                controls = kidsModeOnairPlayerFragment.playerControls;
                if (controls != null) {
                    controls.getBtnExit().setOnClickListener(new PlayerClickListener(kidsModeOnairPlayerFragment, 0));

                    controls = kidsModeOnairPlayerFragment.playerControls;
                    if (controls != null) {
                        controls.getBtnKidsModeOff().setOnClickListener(new PlayerClickListener(kidsModeOnairPlayerFragment, 1));

                        controls = kidsModeOnairPlayerFragment.playerControls;
                        if (controls != null) {
                            // A View holds only one click listener, so this replaces the model
                            // listener given to the play toggle above. The fragment listener
                            // starts playback while it is waiting for network and otherwise
                            // toggles through the model.
                            controls.getTogglePlay().setOnClickListener(new PlayerClickListener(kidsModeOnairPlayerFragment, 2));

                            controls = kidsModeOnairPlayerFragment.playerControls;
                            if (controls != null) {
                                controls.getContentSeekBar().setOnTouchListener(new TouchConsumer(1));

                                // The no-service view is taken from the child player fragment. If
                                // it is null, setup ends with an exception after the control
                                // listeners are set but before the controls model is attached to
                                // the player.
                                NoServiceView noService = kidsModeOnairPlayerFragment.getPlayerFragment().noServiceView;
                                if (noService != null) {
                                    kidsModeOnairPlayerFragment.noServiceView = noService;
                                    noService.setOnClickListener(new ActionDispatcher(kidsModeOnairPlayerFragment, 16));

                                    // The controls model receives every player event the controls
                                    // show, including ad timing and metadata. Each registration
                                    // rereads the session player and is skipped while it is null.
                                    KidsOnairPlayerControlsViewModel controlsModel = kidsModeOnairPlayerFragment.getControlsModel();
                                    Player2 modelFirstFramePlayer = PlaybackSession.castPlayer;
                                    if (modelFirstFramePlayer != null) {

                                        ((PlayerController) modelFirstFramePlayer).addListener(PlayerEventType.FIRST_FRAME, controlsModel);
                                    }

                                    Player2 modelPlayPlayer = PlaybackSession.castPlayer;
                                    if (modelPlayPlayer != null) {

                                        ((PlayerController) modelPlayPlayer).addListener(PlayerEventType.PLAY, controlsModel);
                                    }

                                    Player2 modelPausePlayer = PlaybackSession.castPlayer;
                                    if (modelPausePlayer != null) {

                                        ((PlayerController) modelPausePlayer).addListener(PlayerEventType.PAUSE, controlsModel);
                                    }

                                    Player2 timePlayer = PlaybackSession.castPlayer;
                                    if (timePlayer != null) {

                                        ((PlayerController) timePlayer).addListener(PlayerEventType.TIME, controlsModel);
                                    }

                                    Player2 completePlayer = PlaybackSession.castPlayer;
                                    if (completePlayer != null) {

                                        ((PlayerController) completePlayer).addListener(PlayerEventType.COMPLETE, controlsModel);
                                    }

                                    Player2 fullscreenPlayer = PlaybackSession.castPlayer;
                                    if (fullscreenPlayer != null) {

                                        ((PlayerController) fullscreenPlayer).addListener(PlayerEventType.FULLSCREEN, controlsModel);
                                    }

                                    Player2 adTimePlayer = PlaybackSession.castPlayer;
                                    if (adTimePlayer != null) {

                                        ((PlayerController) adTimePlayer).addListener(PlayerEventType.AD_TIME, controlsModel);
                                    }

                                    Player2 adMetaPlayer = PlaybackSession.castPlayer;
                                    if (adMetaPlayer != null) {

                                        ((PlayerController) adMetaPlayer).addListener(PlayerEventType.AD_META, controlsModel);
                                    }

                                    Player2 adBreakStartPlayer = PlaybackSession.castPlayer;
                                    if (adBreakStartPlayer != null) {

                                        ((PlayerController) adBreakStartPlayer).addListener(PlayerEventType.AD_BREAK_START, controlsModel);
                                    }

                                    Player2 adBreakEndPlayer = PlaybackSession.castPlayer;
                                    if (adBreakEndPlayer != null) {

                                        ((PlayerController) adBreakEndPlayer).addListener(PlayerEventType.AD_BREAK_END, controlsModel);
                                    }

                                    Player2 readyPlayer = PlaybackSession.castPlayer;
                                    if (readyPlayer != null) {

                                        ((PlayerController) readyPlayer).addListener(PlayerEventType.READY, controlsModel);
                                    }

                                    Player2 seekPlayer = PlaybackSession.castPlayer;
                                    if (seekPlayer != null) {

                                        ((PlayerController) seekPlayer).addListener(PlayerEventType.SEEK, controlsModel);
                                    }

                                    Player2 timedMetadataPlayer = PlaybackSession.castPlayer;
                                    if (timedMetadataPlayer != null) {

                                        ((PlayerController) timedMetadataPlayer).addListener(PlayerEventType.IN_PLAYLIST_TIMED_METADATA, controlsModel);
                                    }

                                    Player2 metaPlayer = PlaybackSession.castPlayer;
                                    if (metaPlayer != null) {

                                        ((PlayerController) metaPlayer).addListener(PlayerEventType.META, controlsModel);
                                    }

                                    Player2 externalMetadataPlayer = PlaybackSession.castPlayer;
                                    if (externalMetadataPlayer != null) {

                                        ((PlayerController) externalMetadataPlayer).addListener(PlayerEventType.EXTERNAL_METADATA, controlsModel);
                                    }

                                    ((FragmentKidsOnairPlayerBinding) kidsModeOnairPlayerFragment.getBinding2()).topLayout.setOnTouchListener(new PlayerTouchListener(kidsModeOnairPlayerFragment, 0));

                                    // These three model values feed OnairCallback: c carries a
                                    // Boolean that shows the no-service view when true, h carries
                                    // the current OnairItem, and z carries the IP check result.
                                    k0_2 liveData = kidsModeOnairPlayerFragment.getControlsModel().c;
                                    LifecycleOwner owner = kidsModeOnairPlayerFragment.getViewLifecycleOwner();
                                    OnairCallback callback = new OnairCallback(kidsModeOnairPlayerFragment, 1);
                                    liveData.e(owner, new FunctionObserver(8, callback));

                                    liveData = kidsModeOnairPlayerFragment.getControlsModel().h;
                                    owner = kidsModeOnairPlayerFragment.getViewLifecycleOwner();
                                    callback = new OnairCallback(kidsModeOnairPlayerFragment, 2);
                                    liveData.e(owner, new FunctionObserver(8, callback));

                                    liveData = kidsModeOnairPlayerFragment.getControlsModel().z;
                                    owner = kidsModeOnairPlayerFragment.getViewLifecycleOwner();
                                    callback = new OnairCallback(kidsModeOnairPlayerFragment, 3);
                                    liveData.e(owner, new FunctionObserver(8, callback));
                                    return ;
                                }

                                // This is reached only when the no-service view is null, and setup
                                // ends here with an exception.
                                j_2.o("mNoServiceView");
                                throw null;
                            }

                            j_2.o("mPlayerControls");
                            throw null;
                        }

                        j_2.o("mPlayerControls");
                        throw null;
                    }

                    j_2.o("mPlayerControls");
                    throw null;
                }

                // This is reached only when the controls field is null. The exit button and
                // everything after it stay unbound.
                j_2.o("mPlayerControls");
                throw null;
            case 1:
                // Any queued message 1 is removed first, so the immediate send does not leave a
                // delayed copy pending as well.
                fragment.handler.removeMessages(1);
                fragment.handler.sendEmptyMessage(1);
                return;

            case 2:
                KidsModeOnairPlayerFragment onairPlayerFragment = fragment;
                // The channel is loaded first, then message 1 is scheduled for 60000 ms, one
                // minute, later.
                onairPlayerFragment.loadChannelFromArguments();
                onairPlayerFragment.handler.sendEmptyMessageDelayed(1, 60000L);
                return;

            case 3:
                KidsModeOnairPlayerFragment playerFragment = fragment;
                // This step is posted from the IP-check callback after PlaybackSession.isEnabled
                // is set. While there is no on-air item yet, the check is skipped and nothing is
                // shown.
                OnairItem item = (OnairItem) playerFragment.getControlsModel().h.d();

                if (item != null && KBSPlusUtil.INSTANCE.isForeignBlockCondition(item.getForeign_blocking_yn())) {
                    playerFragment.showNoService();
                }
                return;

            default:
                // Any caseIndex other than 0 to 3 lands here. It loads the logo for
                // Channel.K_KBSN_KIDS into the controls' logo view, and null controls end with an
                // exception.
                KidsOnairControlsView logoControls = fragment.playerControls;
                if (logoControls == null) {
                    j_2.o("mPlayerControls");
                    throw null;
                }
                ChannelLogoLoader.loadLogo(
                        Channel.K_KBSN_KIDS.getChannelCode(),
                        logoControls.getMetaChannelLogo(),
                        true
                );
        }
    }
}
