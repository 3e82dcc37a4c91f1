/*
 * Runs one of two deferred jobs against the simple-mode VOD player fragment, chosen by the id
 * given at construction. The setup path keeps a fixed order: bind the view model into the outer
 * and inner layouts, configure the activity and back handling, register the fragment as listener
 * on the session player, wire each control to a SimpleVodClickListener id, observe view-model
 * fields, and only then start loads from the fragment arguments. It reads
 * PlaybackSession.currentPlayer twice and stops with an exception at the first read if none is
 * set. The other path only navigates.
 */
package app.ui.simplevod;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import java.util.Objects;

import app.event2.PlayerEventType;

import backpress.FragmentBackCallback;

import com.google.firebase.FirebaseApp;

import com.jwplayer.pub.api.JWPlayer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.FragmentSimpleVodPlayerBinding;
import kr.co.branetor.kplayer.ui.simple.vod.SimpleModeVodPlayerFragment;

import lambdas.JsonConfigLambda;

import rennotro.FunctionObserver;

import player.VideoPlayer;

import app.onair.SeekBarListener;

import app.playback.PlaybackSession;

import ui.FullscreenWindowHelper;
import android.content.pm.ActivityInfo;

/**
 * Holds only the id and the fragment; run can be called more than once, and each id-0 run adds
 * another back callback, another set of player listeners and another set of observers.
 */
public final class SimpleVodInitTask implements Runnable {
    public final int actionId;
    public final SimpleModeVodPlayerFragment fragment;

    public SimpleVodInitTask(SimpleModeVodPlayerFragment simpleModeVodPlayerFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = simpleModeVodPlayerFragment;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        SimpleModeVodPlayerFragment simpleModeVodPlayerFragment = this.fragment;
        // Action 0 sets up the player screen; any other action returns to the simple-mode home screen.
        switch (actionId) {
            case 0:
                final SimpleModeVodPlayerFragment simpleModeVodPlayerFragment2 = simpleModeVodPlayerFragment;
                FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                // Breadcrumbs mark each setup stage, so a crash report shows how far setup got;
                // each fetch of the Crashlytics component throws NullPointerException if it is
                // missing, stopping setup at that point.
                crashlyticsComponent.log("init 함수 실행");
                FirebaseCrashlytics crashlyticsComponent2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent2 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent2.log("initDataBinding 함수 실행");
                ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment2.getBinding()).setVm(simpleModeVodPlayerFragment2.getSimpleVodViewModel());
                // Setting the fragment as lifecycle owner lets the inner player layout's data
                // bindings follow LiveData in the view model; the outer binding only receives the
                // view model here.
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().setLifecycleOwner(simpleModeVodPlayerFragment2);
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().setVm(simpleModeVodPlayerFragment2.getSimpleVodViewModel());
                FirebaseCrashlytics crashlyticsComponent3 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent3 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent3.log("initActivity 함수 실행");
                FragmentActivity requireActivity = simpleModeVodPlayerFragment2.requireActivity();
                // UNSPECIFIED lets the system choose the orientation instead of any fixed value
                // the activity had.
                requireActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                // Registering with the fragment as lifecycle owner keeps the back callback active
                // only while the fragment is at least started and removes it when the fragment is
                // destroyed.
                requireActivity.getOnBackPressedDispatcher().addCallback(simpleModeVodPlayerFragment2, new FragmentBackCallback(simpleModeVodPlayerFragment2, 23));
                VideoPlayer videoPlayer = PlaybackSession.currentPlayer;
                // Setup requires a player at this point; with none in the session this throws
                // NullPointerException and everything after it, including the click wiring, is
                // skipped.
                Objects.requireNonNull(videoPlayer);
                Window window = requireActivity.getWindow();
                // The helper receives the player and the activity window; the instance itself is
                // not stored.
                new FullscreenWindowHelper(videoPlayer, window);
                FirebaseCrashlytics crashlyticsComponent4 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent4 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent4.log("initTabletUI 함수 실행");
                KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
                Context requireContext = simpleModeVodPlayerFragment2.requireContext();
                // changeTabletUI runs only when the device check reports a tablet; other devices
                // keep the default layout.
                if (kBSPlusUtil.checkTablet(requireContext)) {
                    simpleModeVodPlayerFragment2.changeTabletUI();
                }
                VideoPlayer currentPlayer = PlaybackSession.currentPlayer;
                // Unlike the fullscreen step above, a null player here is skipped silently, and
                // the fragment then gets no player events. The cast assumes the current player is
                // a JWPlayer. The fragment is the single listener for all eight event
                // types.
                if (currentPlayer != null) {
                    JWPlayer playerController = (JWPlayer) currentPlayer;
                    playerController.addListener(PlayerEventType.PLAY, simpleModeVodPlayerFragment2);
                    playerController.addListener(PlayerEventType.PAUSE, simpleModeVodPlayerFragment2);
                    playerController.addListener(PlayerEventType.COMPLETE, simpleModeVodPlayerFragment2);
                    playerController.addListener(PlayerEventType.FULLSCREEN, simpleModeVodPlayerFragment2);
                    playerController.addListener(PlayerEventType.ERROR, simpleModeVodPlayerFragment2);
                    playerController.addListener(PlayerEventType.FIRST_FRAME, simpleModeVodPlayerFragment2);
                    playerController.addListener(PlayerEventType.PLAYLIST_COMPLETE, simpleModeVodPlayerFragment2);
                    playerController.addListener(PlayerEventType.TIME, simpleModeVodPlayerFragment2);
                }
                // Tapping the player root uses id 10 to show or hide the controls layout; the seek
                // bar gets its own listener type with id 1.
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().getRoot().setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 10));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().playerSeekBar.setOnSeekBarChangeListener(new SeekBarListener(simpleModeVodPlayerFragment2, 1));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().fullScreenButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 2));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().moveForwardTenSecondButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 6));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().moveBackTenSecondButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 7));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().ccButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 8));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().ccFullScreenButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 9));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().dvsButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 11));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().dvsFullScreenButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 12));
                // Most inner-binding controls have a twin on the outer callback-screen binding
                // with the next id: volume up 13 and 14, volume down 15 and 16, preview text 17
                // and 18, sequence 19 and 20, next 21 and 22, previous 0 and 1.
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().controllerVolumeUpButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 13));
                ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment2.getBinding()).callbackScreenVolumeUpButon.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 14));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().controllerVolumeDownButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 15));
                ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment2.getBinding()).callbackScreenVolumeDownButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 16));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().controllerThreeMinutePreviewTextView.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 17));
                ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment2.getBinding()).callbackScreenThreeMinutePreviewTextView.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 18));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().fullScreenSequenceButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 19));
                ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment2.getBinding()).callbackScreenSequenceButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 20));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().controllerNextSequenceButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 21));
                ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment2.getBinding()).callbackScreenNextSequenceButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 22));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().controllerPrevSequenceButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 0));
                ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment2.getBinding()).callbackScreenPrevSequenceButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 1));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().controllerExitButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 3));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().playPauseToggle.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 4));
                simpleModeVodPlayerFragment2.getPlayerFragment().getBinding().getBinding().noServiceBackButton.setOnClickListener(new SimpleVodClickListener(simpleModeVodPlayerFragment2, 5));
                // Observers are tied to the fragment's lifecycle, so they receive values only
                // while it is started and are removed when it is destroyed.
                simpleModeVodPlayerFragment2.getSimpleVodViewModel().errorMessage.observe(simpleModeVodPlayerFragment2, new FunctionObserver(2, new SimpleVodPlayerHandler(simpleModeVodPlayerFragment2, 0)));
                simpleModeVodPlayerFragment2.getSimpleVodViewModel().vodTitle.observe(simpleModeVodPlayerFragment2, new FunctionObserver(2, new SimpleVodPlayerHandler(simpleModeVodPlayerFragment2, 1)));
                simpleModeVodPlayerFragment2.getSimpleVodViewModel().vodCategory.observe(simpleModeVodPlayerFragment2, new FunctionObserver(2, new SimpleVodPlayerHandler(simpleModeVodPlayerFragment2, 2)));
                simpleModeVodPlayerFragment2.getSimpleVodViewModel().isLoading.observe(simpleModeVodPlayerFragment2, new FunctionObserver(2, new SimpleVodPlayerHandler(simpleModeVodPlayerFragment2, 3)));
                // isFavorite alone is observed through JsonConfigLambda with id 19 rather than a
                // SimpleVodPlayerHandler bound to the fragment.
                simpleModeVodPlayerFragment2.getSimpleVodViewModel().isFavorite.observe(simpleModeVodPlayerFragment2, new FunctionObserver(2, new JsonConfigLambda(19)));
                simpleModeVodPlayerFragment2.getSimpleVodViewModel().vodDescription.observe(simpleModeVodPlayerFragment2, new FunctionObserver(2, new SimpleVodPlayerHandler(simpleModeVodPlayerFragment2, 4)));
                // Position and duration are observed separately, each through its own handler id,
                // 5 and 6.
                simpleModeVodPlayerFragment2.getSimpleVodViewModel().playbackPosition.observe(simpleModeVodPlayerFragment2, new FunctionObserver(2, new SimpleVodPlayerHandler(simpleModeVodPlayerFragment2, 5)));
                simpleModeVodPlayerFragment2.getSimpleVodViewModel().vodDuration.observe(simpleModeVodPlayerFragment2, new FunctionObserver(2, new SimpleVodPlayerHandler(simpleModeVodPlayerFragment2, 6)));
                // Loading starts only after all observers are attached, so values the view model
                // publishes from these loads reach the handlers above.
                Bundle arguments = simpleModeVodPlayerFragment2.getArguments();
                if (arguments != null) {
                    String programCode = arguments.getString("program_code", null);
                    if (programCode != null) {
                        // A program_code argument starts a detail load with 1 and a fixed sort
                        // string; a missing bundle or key skips it.
                        simpleModeVodPlayerFragment2.getSimpleVodViewModel().loadVodDetail(1, programCode, "program_planned_date|desc");
                    }
                }
                Bundle arguments2 = simpleModeVodPlayerFragment2.getArguments();
                if (arguments2 != null) {
                    // Checked independently of program_code, so when both keys are present both
                    // loads start, detail first, then the list for program_id.
                    String programId = arguments2.getString("program_id", null);
                    if (programId != null) {
                        simpleModeVodPlayerFragment2.getSimpleVodViewModel().loadVodList(programId);
                    }
                }
                return;
            default:
                // Navigates with the fragment's NavController; findNavController throws
                // IllegalStateException if the fragment is not inside a navigation host.
                FragmentKt.findNavController(simpleModeVodPlayerFragment).navigate(R.id.rennoTroFragment);
                return;
        }
    }
}
