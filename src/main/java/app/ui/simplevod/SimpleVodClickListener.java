/*
 * Routes clicks on the simple-mode player screen to one action chosen by the id given at
 * construction, with this one listener class serving more than twenty controls. Each branch first
 * writes a Crashlytics breadcrumb, then acts through the fragment, its view model, or the player
 * held in the shared PlaybackSession. Episode moves call loadVodList with an id taken from the
 * session's current VodItem. Seek, play-pause, fullscreen and toggle branches end with
 * startPositionUpdates on the fragment. Ids are fixed where the listeners are set, so renumbering
 * a case means changing the id passed at that wiring point too.
 */
package app.ui.simplevod;

import android.content.Context;
import android.view.View;

import java.util.Objects;

import cache.AnalyticsLogger;

import com.google.firebase.FirebaseApp;

import com.jwplayer.pub.api.JWPlayer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.common.log.FirebaseEventLog;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.ui.simple.vod.SimpleModeVodPlayerFragment;
import kr.co.branetor.kplayer.ui.simple.vod.SimpleVODViewModel;

import player.VideoPlayer;

import app.playback.PlaybackSession;

import ui.dialog.SimpleModeExitDialogFragment;
import ui.dialog.ThreeMinuteInfoDialogFragment;

/**
 * Holds no state beyond the id and the fragment, so one instance set on a view serves every click
 * on that view.
 */
public final class SimpleVodClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; ids 0 through 21 have their own cases and any other
     * value runs the default branch.
     */
    public final int actionId;
    /**
     * Target of every action; the listener holds it strongly, so the fragment stays reachable for
     * as long as the view holding this listener does.
     */
    public final SimpleModeVodPlayerFragment fragment;

    public SimpleVodClickListener(SimpleModeVodPlayerFragment simpleModeVodPlayerFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = simpleModeVodPlayerFragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        SimpleModeVodPlayerFragment simpleModeVodPlayerFragment = this.fragment;
        // The action id tells which player control was clicked.
        switch (actionId) {
            case 0:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment2 = simpleModeVodPlayerFragment;
                // FirebaseApp.getInstance throws IllegalStateException when the default app has
                // not been initialized; the explicit null check turns a missing Crashlytics
                // component into a NullPointerException with a message. Every branch repeats this
                // pattern before doing its work.
                FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                // The breadcrumb is written before the action, so a crash inside loadVodList still
                // leaves this entry in the Crashlytics log.
                crashlyticsComponent.log("controllerPrevSequenceButton 버튼 클릭");
                SimpleVODViewModel simpleVodViewModel = simpleModeVodPlayerFragment2.getSimpleVodViewModel();
                VodItem vodItem = PlaybackSession.vodItem;
                // The backward id is read from the session's current item at click time, not when
                // the listener was built, so it follows whatever item is current; with no VodItem
                // in the session, null goes straight to loadVodList.
                simpleVodViewModel.loadVodList(vodItem != null ? vodItem.getBackwardId() : null);
                return;
            case 1:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment3 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent2 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                // Same behaviour as id 0, reached from the separate callback-screen button, so
                // both screens step backward the same way.
                crashlyticsComponent2.log("callbackScreenPrevSequenceButton 버튼 클릭");
                SimpleVODViewModel simpleVodViewModel2 = simpleModeVodPlayerFragment3.getSimpleVodViewModel();
                VodItem vodItem2 = PlaybackSession.vodItem;
                simpleVodViewModel2.loadVodList(vodItem2 != null ? vodItem2.getBackwardId() : null);
                return;
            case 2:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment4 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent3 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent3 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent3.log("fullScreenButton 버튼 클릭");
                // The session player is read on every click; when it is null the fullscreen toggle
                // is skipped but startPositionUpdates below still runs.
                VideoPlayer currentPlayer = PlaybackSession.currentPlayer;
                if (currentPlayer != null) {
                    JWPlayer playerController = (JWPlayer) currentPlayer;
                    // The new flag is the negation of the current one: a player now in fullscreen
                    // gets false, one in windowed mode gets true. The cast assumes the session
                    // player is a JWPlayer and throws ClassCastException otherwise.
                    boolean z = !playerController.playerState.fullscreen;
                    KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
                    Context requireContext = simpleModeVodPlayerFragment4.requireContext();
                    // The second argument carries whether the device's auto-rotate setting is on,
                    // as read through the fragment's context.
                    playerController.setFullscreen(z, kBSPlusUtil.isAutoRotateEnabled(requireContext));
                }
                // Called even when there is no player, so the fragment's position refresh restarts
                // on every fullscreen tap.
                simpleModeVodPlayerFragment4.startPositionUpdates();
                return;
            case 3:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment5 = simpleModeVodPlayerFragment;
                // The analytics event object is built before the breadcrumb and logged with its
                // tag and bundle; the exit dialog is shown only after both steps succeed.
                FirebaseEventLog firebaseEventLog = new FirebaseEventLog("easy_btn_exit", null, 2, null);
                FirebaseCrashlytics crashlyticsComponent4 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent4 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent4.log("controllerExitButton 버튼 클릭");
                KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                String tag = firebaseEventLog.getTag();
                AnalyticsLogger.logEvent(firebaseEventLog.getBundle(), tag);
                // The dialog is added to the parent fragment manager under this fragment's own
                // tag, which is null if the fragment was added without one.
                new SimpleModeExitDialogFragment().show(simpleModeVodPlayerFragment5.getParentFragmentManager(), simpleModeVodPlayerFragment5.getTag());
                return;
            case 4:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment6 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent5 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent5 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent5.log("playPauseToggle 버튼 클릭");
                VideoPlayer currentPlayer2 = PlaybackSession.currentPlayer;
                // With no player the expression yields 0, which differs from 3 and so takes the
                // pause branch, where the inner null check makes it do nothing. Only a player
                // whose state equals 3 is resumed; every other state, for example 0 or 4, is
                // paused.
                if ((currentPlayer2 != null ? ((JWPlayer) currentPlayer2).playerState.state : 0) != 3) {
                    if (currentPlayer2 != null) {
                        ((JWPlayer) currentPlayer2).pausePlayback();
                    }
                } else if (currentPlayer2 != null) {
                    ((JWPlayer) currentPlayer2).resumePlayback();
                }
                simpleModeVodPlayerFragment6.startPositionUpdates();
                return;
            case 5:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment7 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent6 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent6 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent6.log("noServiceBackButton 버튼 클릭");
                // Delegates entirely to the fragment's goBack and, unlike the seek and toggle
                // branches, does not restart position updates.
                simpleModeVodPlayerFragment7.goBack();
                return;
            case 6:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment8 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent7 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent7 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent7.log("moveForwardTenSecondButton 버튼 클릭");
                VideoPlayer currentPlayer3 = PlaybackSession.currentPlayer;
                if (currentPlayer3 != null) {
                    JWPlayer playerController2 = (JWPlayer) currentPlayer3;
                    // Adds 10 seconds to the current position, for example 95.0 becomes 105.0;
                    // unlike the backward branch, no bound is applied before seek.
                    playerController2.seek(playerController2.playerState.position + 10.0d);
                }
                simpleModeVodPlayerFragment8.startPositionUpdates();
                return;
            case 7:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment9 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent8 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent8 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent8.log("moveBackTenSecondButton 버튼 클릭");
                VideoPlayer currentPlayer4 = PlaybackSession.currentPlayer;
                if (currentPlayer4 != null) {
                    JWPlayer playerController3 = (JWPlayer) currentPlayer4;
                    double position = playerController3.playerState.position;
                    // Clamps at zero so a rewind near the start never seeks to a negative time:
                    // 25.0 goes to 15.0, 7.5 goes to 0.0, and exactly 10.0 gives 0.0 through the
                    // first arm.
                    playerController3.seek(position >= 10.0d ? position - 10.0d : 0.0d);
                }
                simpleModeVodPlayerFragment9.startPositionUpdates();
                return;
            case 8:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment10 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent9 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent9 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent9.log("ccButton 버튼 클릭");
                // Reads isFavorite, negates it and hands the result to its i method, so true
                // becomes false; if no value has been set, getValue returns null and
                // requireNonNull throws NullPointerException before anything changes.
                simpleModeVodPlayerFragment10.getSimpleVodViewModel().isFavorite.i(Boolean.valueOf(!((Boolean) Objects.requireNonNull(simpleModeVodPlayerFragment10.getSimpleVodViewModel().isFavorite.getValue())).booleanValue()));
                simpleModeVodPlayerFragment10.startPositionUpdates();
                return;
            case 9:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment11 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent10 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent10 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent10.log("ccFullScreenButton 버튼 클릭");
                // Same toggle as id 8, wired to the fullscreen variant of the button, so either
                // control flips the one shared value.
                simpleModeVodPlayerFragment11.getSimpleVodViewModel().isFavorite.i(Boolean.valueOf(!((Boolean) Objects.requireNonNull(simpleModeVodPlayerFragment11.getSimpleVodViewModel().isFavorite.getValue())).booleanValue()));
                simpleModeVodPlayerFragment11.startPositionUpdates();
                return;
            case 10:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment12 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent11 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent11 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent11.log("mControls root 버튼 클릭");
                // Both reads return the same layout view, so the line flips it between VISIBLE and
                // INVISIBLE; INVISIBLE keeps the view's space in the layout, unlike GONE. A
                // visible layout becomes invisible on one tap and visible again on the next.
                View layout = simpleModeVodPlayerFragment12.getPlayerFragment().getBinding().getBinding().layout;
                View layout2 = simpleModeVodPlayerFragment12.getPlayerFragment().getBinding().getBinding().layout;
                layout.setVisibility(layout2.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                simpleModeVodPlayerFragment12.startPositionUpdates();
                return;
            case 11:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment13 = simpleModeVodPlayerFragment;
                FirebaseEventLog firebaseEventLog2 = new FirebaseEventLog("btn_vodDescriptive", null, 2, null);
                FirebaseCrashlytics crashlyticsComponent12 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent12 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent12.log("dvsButton 버튼 클릭");
                KBSPlusApplication kBSPlusApplication2 = KBSPlusApplication.instance;
                String tag2 = firebaseEventLog2.getTag();
                // Analytics is logged on every tap, even when no descriptive-video id exists and
                // nothing else happens.
                AnalyticsLogger.logEvent(firebaseEventLog2.getBundle(), tag2);
                SimpleVODViewModel simpleVodViewModel3 = simpleModeVodPlayerFragment13.getSimpleVodViewModel();
                VodItem vodItem3 = PlaybackSession.vodItem;
                if (vodItem3 != null) {
                    String descriptiveVideoServiceId = vodItem3.getDescriptiveVideoServiceId();
                    // Needs both a current VodItem and a non-null descriptive-video id; otherwise
                    // the branch ends without loading and without restarting position updates,
                    // unlike the seek and toggle branches, which restart them unconditionally.
                    if (descriptiveVideoServiceId != null) {
                        simpleVodViewModel3.loadVodList(descriptiveVideoServiceId);
                        simpleModeVodPlayerFragment13.startPositionUpdates();
                    }
                }
                return;
            case 12:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment14 = simpleModeVodPlayerFragment;
                // Same steps as id 11 with a different breadcrumb, for the fullscreen
                // descriptive-video button.
                FirebaseEventLog firebaseEventLog3 = new FirebaseEventLog("btn_vodDescriptive", null, 2, null);
                FirebaseCrashlytics crashlyticsComponent13 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent13 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent13.log("dvsFullScreenButton 버튼 클릭");
                KBSPlusApplication kBSPlusApplication3 = KBSPlusApplication.instance;
                String tag3 = firebaseEventLog3.getTag();
                AnalyticsLogger.logEvent(firebaseEventLog3.getBundle(), tag3);
                SimpleVODViewModel simpleVodViewModel4 = simpleModeVodPlayerFragment14.getSimpleVodViewModel();
                VodItem vodItem4 = PlaybackSession.vodItem;
                if (vodItem4 != null) {
                    String descriptiveVideoServiceId = vodItem4.getDescriptiveVideoServiceId();
                    if (descriptiveVideoServiceId != null) {
                        simpleVodViewModel4.loadVodList(descriptiveVideoServiceId);
                        simpleModeVodPlayerFragment14.startPositionUpdates();
                    }
                }
                return;
            case 13:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment15 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent14 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent14 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent14.log("controllerVolumeUpButton 버튼 클릭");
                KBSPlusUtil kBSPlusUtil2 = KBSPlusUtil.INSTANCE;
                Context requireContext2 = simpleModeVodPlayerFragment15.requireContext();
                // Guards the clicked view before it is passed to volumeUp; Android supplies the
                // clicked view here, so this fails only if onClick is invoked directly with null.
                Objects.requireNonNull(view);
                kBSPlusUtil2.volumeUp(requireContext2, view);
                simpleModeVodPlayerFragment15.startPositionUpdates();
                return;
            case 14:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment16 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent15 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent15 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent15.log("callbackScreenVolumeUpButon 버튼 클릭");
                KBSPlusUtil kBSPlusUtil3 = KBSPlusUtil.INSTANCE;
                Context requireContext3 = simpleModeVodPlayerFragment16.requireContext();
                Objects.requireNonNull(view);
                // Unlike id 13, this callback-screen volume-up branch does not call
                // startPositionUpdates afterwards.
                kBSPlusUtil3.volumeUp(requireContext3, view);
                return;
            case 15:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment17 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent16 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent16 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent16.log("controllerVolumeDownButton 버튼 클릭");
                KBSPlusUtil kBSPlusUtil4 = KBSPlusUtil.INSTANCE;
                Context requireContext4 = simpleModeVodPlayerFragment17.requireContext();
                // Volume down mirrors id 13, passing the clicked view through the same null guard.
                Objects.requireNonNull(view);
                kBSPlusUtil4.volumeDown(requireContext4, view);
                simpleModeVodPlayerFragment17.startPositionUpdates();
                return;
            case 16:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment18 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent17 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent17 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent17.log("callbackScreenVolumeDownButton 버튼 클릭");
                KBSPlusUtil kBSPlusUtil5 = KBSPlusUtil.INSTANCE;
                Context requireContext5 = simpleModeVodPlayerFragment18.requireContext();
                Objects.requireNonNull(view);
                // As with id 14, no startPositionUpdates follows on the callback screen.
                kBSPlusUtil5.volumeDown(requireContext5, view);
                return;
            case 17:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment19 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent18 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent18 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent18.log("controllerThreeMinutePreviewTextView 버튼 클릭");
                // A fresh dialog instance is built on each tap and shown through the parent
                // fragment manager under this fragment's tag.
                new ThreeMinuteInfoDialogFragment().show(simpleModeVodPlayerFragment19.getParentFragmentManager(), simpleModeVodPlayerFragment19.getTag());
                return;
            case 18:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment20 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent19 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent19 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent19.log("callbackScreenThreeMinutePreviewTextView 버튼 클릭");
                // Same dialog as id 17, opened from the callback screen.
                new ThreeMinuteInfoDialogFragment().show(simpleModeVodPlayerFragment20.getParentFragmentManager(), simpleModeVodPlayerFragment20.getTag());
                return;
            case 19:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment21 = simpleModeVodPlayerFragment;
                // The event name matches id 20, so both sequence buttons report the same analytics
                // event before the fragment opens its sequence dialog.
                FirebaseEventLog firebaseEventLog4 = new FirebaseEventLog("easy_btn_episode", null, 2, null);
                FirebaseCrashlytics crashlyticsComponent20 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent20 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent20.log("fullScreenSequenceButton 버튼 클릭");
                KBSPlusApplication kBSPlusApplication4 = KBSPlusApplication.instance;
                String tag4 = firebaseEventLog4.getTag();
                AnalyticsLogger.logEvent(firebaseEventLog4.getBundle(), tag4);
                // showSequenceDialog runs after the analytics log, so a failure inside it still
                // leaves the event recorded.
                simpleModeVodPlayerFragment21.showSequenceDialog();
                return;
            case 20:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment22 = simpleModeVodPlayerFragment;
                FirebaseEventLog firebaseEventLog5 = new FirebaseEventLog("easy_btn_episode", null, 2, null);
                FirebaseCrashlytics crashlyticsComponent21 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent21 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent21.log("selectSequenceLayout 버튼 클릭");
                KBSPlusApplication kBSPlusApplication5 = KBSPlusApplication.instance;
                String tag5 = firebaseEventLog5.getTag();
                AnalyticsLogger.logEvent(firebaseEventLog5.getBundle(), tag5);
                simpleModeVodPlayerFragment22.showSequenceDialog();
                return;
            case 21:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment23 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent22 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent22 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent22.log("controllerNextSequenceButton 버튼 클릭");
                SimpleVODViewModel simpleVodViewModel5 = simpleModeVodPlayerFragment23.getSimpleVodViewModel();
                VodItem vodItem5 = PlaybackSession.vodItem;
                // Mirrors ids 0 and 1 with the forward id; a null VodItem again sends null to
                // loadVodList.
                simpleVodViewModel5.loadVodList(vodItem5 != null ? vodItem5.getForwardId() : null);
                return;
            default:
                // Besides id 22, which the init task wires to the callback-screen next button, any
                // id outside 0 to 21 also runs this forward step.
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment24 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent23 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent23 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                // The breadcrumb names the callback-screen next button, matching id 22 as it is
                // wired.
                crashlyticsComponent23.log("callbackScreenNextSequenceButton 버튼 클릭");
                SimpleVODViewModel simpleVodViewModel6 = simpleModeVodPlayerFragment24.getSimpleVodViewModel();
                VodItem vodItem6 = PlaybackSession.vodItem;
                simpleVodViewModel6.loadVodList(vodItem6 != null ? vodItem6.getForwardId() : null);
                return;
        }
    }
}
