/*
 * Handles clicks on the on-air player's control buttons with one OnClickListener whose actionId
 * picks the branch: 0 captions, 1 timeshift, 2 screen lock, 3 bora, and any other id chat. Each
 * branch flips the clicked view's selected state and then reads it back, so repeated clicks
 * alternate between two modes. The captions and bora branches write a media type into the current
 * item, rebuild the player config from it, then either reload the cast session or pause local
 * playback. Results go out through the view model's live values, and the lock, bora and chat
 * branches also reach the fragment held by the controls' click listener.
 */
package app.player.controls;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ads.SuspendTask;
import app.onair.ChatTextWatcher;
import com.jwplayer.pub.api.JWPlayer;
import cache.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import player.config.PlaybackConfig;
import android.content.pm.ActivityInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OnairControlClickListener implements View.OnClickListener {

    /**
     * 0 captions, 1 timeshift, 2 lock, 3 bora, anything else chat. The two-argument constructor
     * fixes this at 4, which falls into the chat branch.
     */
    public final int actionId;
    public final OnairPlayerControlsViewModel viewModel;
    public final OnairPlayerControls controlsView;

    public OnairControlClickListener(int actionId, OnairPlayerControls controlsView, OnairPlayerControlsViewModel viewModel) {
        this.actionId = actionId;
        this.viewModel = viewModel;
        this.controlsView = controlsView;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        OnairPlayerControlsViewModel viewModel = this.viewModel;
        OnairPlayerControls controls = this.controlsView;
        switch (action) {
            case 0: {
                // A missing Crashlytics component throws before the selection flips, so the button
                // keeps its old state.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.core.c("btnCc 버튼 클릭");

                // Flipping first and then reading isSelected gives the state after the click:
                // selected means captions on.
                view.setSelected(!view.isSelected());
                boolean selected = view.isSelected();

                // With no current item nothing is reloaded, but the timeshift toggle and isLive
                // below are still reset.
                OnairItem item = (OnairItem) viewModel.getItemLiveData().d();
                if (item != null) {
                    String mediaType;
                    // Selected gives media type "cc" and unselected gives "tv". The type is set
                    // before buildQueueItem because the config is built from the updated item.
                    if (selected) {
                        mediaType = "cc";
                    } else {
                        mediaType = "tv";
                    }

                    item.setMedia_type(mediaType);
                    JWPlayer player = viewModel.player;
                    // throw null raises a NullPointerException, and by this point the item's media
                    // type has already been changed.
                    if (player == null) {
                        Intrinsics.o("mPlayer");
                        throw null;
                    }
                    PlaybackConfig config = OnairPlayerControlsViewModel.buildQueueItem(item);
                    ((JWPlayer) player).setConfig(config);
                    // With a REMOTE playback location the new media goes to the cast session.
                    // Otherwise the local player, which already holds the new config, is paused.
                    if (viewModel.castManager.playbackLocation == PlaybackLocation.REMOTE) {
                        viewModel.loadMediaToCast();
                    } else {
                        JWPlayer currentPlayer = viewModel.player;
                        if (currentPlayer == null) {
                            Intrinsics.o("mPlayer");
                            throw null;
                        }
                        ((JWPlayer) currentPlayer).pausePlayback();
                    }

                    viewModel.isLoading.i(selected);
                }

                // Captions and timeshift exclude each other. A captions click in either direction
                // clears the timeshift toggle and sets isLive to false, and the timeshift branch
                // clears btnCc in the same way.
                controls.binding.timeshiftToggle.setSelected(false);
                viewModel.isLive.i(Boolean.FALSE);
                return;
            }
            case 1: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.core.c("timeshiftToggle 버튼 클릭");

                KBSPlusApplication application = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_timeshift");
                view.setSelected(!view.isSelected());
                boolean selected = view.isSelected();
                OnairItem item = (OnairItem) viewModel.getItemLiveData().d();
                // Turning timeshift on launches a SuspendTask in viewModelScope, so the task is
                // cancelled with the view model. The item passed may be null, and this path does
                // not touch the player.
                if (selected) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(item, viewModel, null, 18));
                } else {
                    // Turning timeshift off restores the config built from the current item when
                    // there is one. The cast reload or local pause runs even with no item.
                    if (item != null) {
                        JWPlayer player = viewModel.player;
                        if (player == null) {
                            Intrinsics.o("mPlayer");
                            throw null;
                        }
                        PlaybackConfig config = OnairPlayerControlsViewModel.buildQueueItem(item);
                        ((JWPlayer) player).setConfig(config);
                    }

                    if (viewModel.castManager.playbackLocation == PlaybackLocation.REMOTE) {
                        viewModel.loadMediaToCast();
                    } else {
                        JWPlayer player = viewModel.player;
                        if (player == null) {
                            Intrinsics.o("mPlayer");
                            throw null;
                        }
                        ((JWPlayer) player).pausePlayback();
                    }

                    // Live mode, the title and controls visibility are reset only when timeshift
                    // is turned off.
                    viewModel.isLive.i(Boolean.FALSE);
                    viewModel.titleLiveData.i("");
                    viewModel.setControlsVisible(false);
                }

                controls.binding.btnCc.setSelected(false);
                // isLoading is cleared on both paths, while the captions branch sets it from its
                // toggle.
                viewModel.isLoading.i(Boolean.FALSE);
                return;
            }
            case 2: {
                KBSPlusApplication application = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_screenlock");
                view.setSelected(!view.isSelected());
                boolean selected = view.isSelected();
                // isEnded follows the lock toggle, and ControlsStateHandler resets it to false
                // when the mode leaves 2.
                viewModel.isEnded.i(selected);

                // The listener is cast to ChatTextWatcher to reach its fragment, so any other
                // implementation would throw ClassCastException. With no listener set, only
                // isEnded changes.
                OnControlsClickListener listener = controls.mOnControlsClickListener;
                if (listener != null) {
                    boolean locked = view.isSelected();
                    Fragment fragment = ((ChatTextWatcher) listener).fragment;
                    // When locked, the activity is held in sensor landscape, so it can still turn
                    // between the two landscape rotations. When unlocked, the orientation request
                    // goes back to unspecified.
                    if (locked) {
                        fragment.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else {
                        fragment.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
                return;
            }
            case 3: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.core.c("btnBora 버튼 클릭");
                view.setSelected(!view.isSelected());
                boolean selected = view.isSelected();
                // Works like the captions branch with media types "bora" and "radio". It reports
                // through isCastReady instead of isLoading and does not reset timeshift.
                OnairItem item = (OnairItem) viewModel.getItemLiveData().d();
                if (item != null) {
                    String mediaType;
                    if (selected) {
                        mediaType = "bora";
                    } else {
                        mediaType = "radio";
                    }

                    item.setMedia_type(mediaType);
                    JWPlayer player = viewModel.player;
                    if (player == null) {
                        Intrinsics.o("mPlayer");
                        throw null;
                    }

                    PlaybackConfig config = OnairPlayerControlsViewModel.buildQueueItem(item);
                    ((JWPlayer) player).setConfig(config);
                    if (viewModel.castManager.playbackLocation == PlaybackLocation.REMOTE) {
                        viewModel.loadMediaToCast();
                    } else {
                        JWPlayer currentPlayer = viewModel.player;
                        if (currentPlayer == null) {
                            Intrinsics.o("mPlayer");
                            throw null;
                        }

                        ((JWPlayer) currentPlayer).pausePlayback();
                    }

                    viewModel.isCastReady.i(selected);
                }

                OnControlsClickListener listener = controls.mOnControlsClickListener;
                if (listener != null) {
                    // The item is read again after the reload, and updateBoraMode runs only when
                    // both a listener and an item exist.
                    OnairItem onairItem = (OnairItem) viewModel.getItemLiveData().d();
                    ChatTextWatcher chatTextWatcher = (ChatTextWatcher) listener;
                    if (onairItem != null) {
                        chatTextWatcher.fragment.updateBoraMode(onairItem);
                    }
                }

                return;
            }
            default: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.core.c("btnChat 버튼 클릭");

                KBSPlusApplication application = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_chat");
                view.setSelected(!view.isSelected());

                // Opening chat hides the controls first, and closing leaves them as they are.
                if (view.isSelected()) {
                    controls.hideControls();
                }

                boolean isPlaybackComplete = view.isSelected();
                // isPlaybackComplete is set to the chat button's selected state.
                viewModel.isPlaybackComplete.i(isPlaybackComplete);

                OnControlsClickListener listener = controls.mOnControlsClickListener;
                if (listener != null) {
                    boolean chatSelected = view.isSelected();
                    OnairPlayerFragment onairPlayer = ((ChatTextWatcher) listener).fragment;
                    // Opening shows the chat view, starts the chat view model, attaches the chat
                    // listener and then sets isChatOpen. Closing hides and detaches in the reverse
                    // order and clears isChatOpen.
                    if (chatSelected) {
                        onairPlayer.showChatView();
                        onairPlayer.getChatViewModel().start();
                        onairPlayer.attachChatListener();
                        onairPlayer.isChatOpen = true;
                    } else {
                        // 채팅 종료시 메시지 삭제.
                        onairPlayer.getChatViewModel().messages.clear();
                        onairPlayer.hideChatView();
                        onairPlayer.detachChatListener();
                        onairPlayer.isChatOpen = false;
                    }
                }
                return;
            }
        }
    }

    /**
     * Always uses actionId 4, so each click from this instance goes to the chat branch.
     */
    public OnairControlClickListener(OnairPlayerControls controlsView, OnairPlayerControlsViewModel viewModel) {
        this.actionId = 4;
        this.controlsView = controlsView;
        this.viewModel = viewModel;
    }
}
