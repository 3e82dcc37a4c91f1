/*
 * Runs one of several deferred UI actions chosen by an integer id, casting the receiver to the
 * type that id expects, so a receiver of another type throws ClassCastException. The actions cover
 * search result visibility, a cast control view, provider and route controller calls, side sheet
 * settling, and text field icon and popup state. Id 6 sets up the simple on-air player screen
 * through five static steps in a fixed order: a log check, activity setup, tablet layout and
 * permission work, listener and observer wiring, then channel and info loading.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.BaseBundle;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.c1;
import androidx.lifecycle.LiveData;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.jwplayer.ui.views.CenterControlsView;

import java.util.Objects;

import player3.CastConnectionState;
import com.google.firebase.FirebaseApp;
import app.player.controls.CastClickListener;
import coroutines.Job;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import brilatro.BackPressedCallback;
import drag.DragHelper;
import app.event2.PlayerEventType;
import app.home.TouchConsumer;
import app.home.fragment.VariantDelegate;
import inputfield.DoubleTapDetector;
import inputfield.EndIconHelper;
import app.onair2.ControlClickListener;
import app.onair2.OnairChannelLoader;
import app.onair2.OnairEventHandler;
import app.onair2.OnairInfoLoader;
import app.onair2.OnairPermissionTask;
import com.jwplayer.pub.api.JWPlayer;
import app.playback.PlaybackSession;
import sheet.SheetSettler;
import rennotro.FunctionObserver;
import ui.FullscreenWindowHelper;

import v1.Mr2Provider;
import v1.ProviderDelegate;
import v1.RouteController;

import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.ui.normal.search.SearchFragment;
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairPlayerFragment;
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class DeferredActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Ids 0 to 8 have their own branches, and every other value falls
     * to the default.
     */
    public final int id;
    /**
     * Its required type depends on id. For example, id 0 needs a SearchFragment, and any id
     * outside 0 to 8 needs a TextInputLayout.
     */
    public final Object receiver;

    public DeferredActionRunnable(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0:
                SearchFragment searchFragment = (SearchFragment) receiver;
                // An empty keyword shows the recommendation list and its heading and hides the
                // realtime results. Any other text searches as it stands; for example, a single
                // space has length 1 and is passed to doSearch.
                if (searchFragment.getBinding().etSearchKeyword.getText().toString().length() == 0) {
                    searchFragment.getBinding().realtimeResultRecyclerView.setVisibility(View.GONE);
                    searchFragment.getBinding().recommendResultTextView.setVisibility(View.VISIBLE);
                    searchFragment.getBinding().recommendResultRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    searchFragment.doSearch(searchFragment.getBinding().etSearchKeyword.getText().toString());
                }
                break;
            case 1:
                CenterControlsView receiverCenterControlsView = (CenterControlsView) receiver;
                CastConnectionState state = receiverCenterControlsView.R;
                // J is hidden only for the ERROR and DISCONNECTED states; other states leave it as
                // it is.
                if (state == CastConnectionState.ERROR || state == CastConnectionState.DISCONNECTED) {
                    receiverCenterControlsView.J.setVisibility(View.GONE);
                }
                break;
            case 2:
                ((ProviderDelegate) receiver).refresh();
                break;
            case 3:
                Mr2Provider mr2provider = (Mr2Provider) receiver;
                mr2provider.requestId = -1;
                break;
            case 4:
                ((RouteController) receiver).apply();
                break;
            case 5:
                SheetSettler settler = (SheetSettler) receiver;
                // The posted flag is cleared first, so the settler is already marked as not posted
                // while the settle call below runs.
                settler.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settler.sheetBehavior;
                DragHelper dragHelper = behavior.j;
                // While the drag helper still reports settling, settle is called again with the
                // same target state. Otherwise, when behavior.i equals 2, the target is passed to
                // w(). With no drag helper and any other value of i, nothing happens.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.settle(settler.targetState);
                } else if (behavior.i == 2) {
                    behavior.w(settler.targetState);
                }
                break;
            case 6:
                SimpleOnairPlayerFragment receiverf = (SimpleOnairPlayerFragment) receiver;
                // Order matters because each step runs only if the one before it returned. A
                // missing Crashlytics component or a null castPlayer therefore stops the later
                // listener wiring and channel loading.
                init();
                initActivity(receiverf);
                initTabletUI(receiverf);
                initListeners(receiverf);
                loadChannel(receiverf);
                break;
            case 7:
                EndIconHelper endIconHelper = (EndIconHelper) receiver;
                endIconHelper.setIconVisible(true);
                break;
            case 8:
                DoubleTapDetector detector = (DoubleTapDetector) receiver;
                // The popup state is read once and used for both the expanded flag and
                // popupShowing, so the two stay equal.
                boolean isShowing = detector.autoCompleteView.isPopupShowing();
                detector.setExpanded(isShowing);
                detector.popupShowing = isShowing;
                break;
            default:
                ((TextInputLayout) receiver).f.requestLayout();
                break;
        }
    }

    /**
     * Logs its name to Crashlytics, and throws NullPointerException when the Firebase app has no
     * Crashlytics component; FirebaseApp.getInstance() itself throws if Firebase was never
     * initialised.
     */
    private static void init() {
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics != null) {
            // Each setup step logs its name first, so the Crashlytics log shows how far setup got
            // before a failure.
            crashlytics.log("init 함수 실행");
        } else {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
    }

    private static void initActivity(SimpleOnairPlayerFragment fragment) {
        // Same Crashlytics check as init(); the activity work happens only when the check passes.
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics != null) {
            crashlytics.log("initActivity 함수 실행");
            // requireActivity() throws IllegalStateException when the fragment is not attached.
            FragmentActivity activity = fragment.requireActivity();
            // Releases any fixed orientation, so the device and the system decide rotation.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            // Bound to the view lifecycle owner, so the callback is removed when the fragment's
            // view is destroyed; getViewLifecycleOwner() throws if the view does not exist yet.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, new BackPressedCallback(fragment, 22));
            // Throws NullPointerException when castPlayer is null, for example after
            // PlaybackSession.reset(); the remaining setup steps then do not run.
            JWPlayer player = Objects.requireNonNull(PlaybackSession.castPlayer);
            Window window = activity.getWindow();
            new FullscreenWindowHelper(player, window);
        } else {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
    }

    private static void initTabletUI(SimpleOnairPlayerFragment fragment) {
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics != null) {
            crashlytics.log("initTabletUI 함수 실행");
            KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
            Context requireContext = fragment.requireContext();
            // The tablet layout is applied only when checkTablet reports a tablet, but the
            // permission task below is launched on every device.
            if (kBSPlusUtil.checkTablet(requireContext)) {
                fragment.applyTabletLayout();
            }
            // The task is launched in the scope returned by c1.f(fragment) with
            // CoroutineStart.DEFAULT, so it is scheduled immediately.
            BuildersKt.launch(c1.f(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnairPermissionTask(fragment, null, 0));
        } else {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
    }

    /**
     * Attaches the player event listeners, the control click handlers and four LiveData observers.
     * It must run after the fragment's view exists, because it reads the bindings and the view
     * lifecycle owner.
     */
    private static void initListeners(SimpleOnairPlayerFragment fragment) {
        // castPlayer must also be a JWPlayer. If it is null, all five player events go
        // unobserved, but the click listeners below are still attached.
        if (PlaybackSession.castPlayer != null) {
            ((JWPlayer) PlaybackSession.castPlayer).addListener(PlayerEventType.PLAY, fragment);
        }
        if (PlaybackSession.castPlayer != null) {
            ((JWPlayer) PlaybackSession.castPlayer).addListener(PlayerEventType.PAUSE, fragment);
        }
        if (PlaybackSession.castPlayer != null) {
            ((JWPlayer) PlaybackSession.castPlayer).addListener(PlayerEventType.COMPLETE, fragment);
        }
        if (PlaybackSession.castPlayer != null) {
            ((JWPlayer) PlaybackSession.castPlayer).addListener(PlayerEventType.FULLSCREEN, fragment);
        }
        if (PlaybackSession.castPlayer != null) {
            ((JWPlayer) PlaybackSession.castPlayer).addListener(PlayerEventType.FIRST_FRAME, fragment);
        }
        // The numeric ids choose behaviour inside each listener class and mean something only
        // together with that class; 16 appears for both VariantDelegate and ControlClickListener.
        fragment.getPlayerFragment().getOverlayView().setOnClickListener(new VariantDelegate(fragment, 16));
        fragment.getPlayerFragment().getPlayerView().getMBinding().getRoot().setOnClickListener(new ControlClickListener(fragment, 17));
        fragment.getPlayerFragment().getPlayerView().getMBinding().fullscreenToggle.setOnClickListener(new ControlClickListener(fragment, 3));
        fragment.getPlayerFragment().getPlayerView().getMBinding().btnBora.setOnClickListener(new ControlClickListener(fragment, 12));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapeBora.setOnClickListener(new ControlClickListener(fragment, 13));
        fragment.getPlayerFragment().getPlayerView().getMBinding().btnCcLayout.setOnClickListener(new ControlClickListener(fragment, 14));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapeCc.setOnClickListener(new ControlClickListener(fragment, 15));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapeChangePortrait.setOnClickListener(new CastClickListener(12));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapeChangePortrait2.setOnClickListener(new CastClickListener(13));
        fragment.getPlayerFragment().getPlayerView().getMBinding().seekbar.setOnTouchListener(new TouchConsumer(1));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapeNext.setOnClickListener(new ControlClickListener(fragment, 16));
        fragment.getBinding().callbackNext.setOnClickListener(new ControlClickListener(fragment, 18));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapePrev.setOnClickListener(new ControlClickListener(fragment, 19));
        fragment.getBinding().callbackPrev.setOnClickListener(new ControlClickListener(fragment, 20));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapeTv.setOnClickListener(new ControlClickListener(fragment, 21));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapeNvod.setOnClickListener(new ControlClickListener(fragment, 22));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapeRadio.setOnClickListener(new ControlClickListener(fragment, 23));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapeVolumeDown.setOnClickListener(new ControlClickListener(fragment, 24));
        fragment.getBinding().callbackVolumeDown.setOnClickListener(new ControlClickListener(fragment, 0));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapeVolumeUp.setOnClickListener(new ControlClickListener(fragment, 1));
        fragment.getBinding().callbackVolumeUp.setOnClickListener(new ControlClickListener(fragment, 2));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapeExit.setOnClickListener(new ControlClickListener(fragment, 4));
        fragment.getPlayerFragment().getPlayerView().getMBinding().landscapeExit2.setOnClickListener(new ControlClickListener(fragment, 5));
        fragment.getPlayerFragment().getPlayerView().getMBinding().playPauseToggle.setOnClickListener(new ControlClickListener(fragment, 6));
        fragment.getBinding().tvSimpleOnairTv.setOnClickListener(new ControlClickListener(fragment, 7));
        fragment.getBinding().tvSimpleOnairTv2.setOnClickListener(new ControlClickListener(fragment, 8));
        fragment.getBinding().tvSimpleOnairNvod.setOnClickListener(new ControlClickListener(fragment, 9));
        fragment.getBinding().tvSimpleOnairRadio.setOnClickListener(new ControlClickListener(fragment, 10));
        fragment.getBinding().tvSimpleOnairRadio2.setOnClickListener(new ControlClickListener(fragment, 11));
        // Each of the four view model streams is passed to e() with the view lifecycle owner and a
        // FunctionObserver wrapping an OnairEventHandler. The handler ids 0 to 3 follow the order
        // loading, item, channel, state.
        LiveData loadingLiveData = fragment.getViewModel().loadingLiveData;
        LifecycleOwner loadingOwner = fragment.getViewLifecycleOwner();
        OnairEventHandler loadingHandler = new OnairEventHandler(fragment, 0);
        loadingLiveData.e(loadingOwner, new FunctionObserver(1, loadingHandler));
        LiveData itemLiveData = fragment.getViewModel().itemLiveData;
        LifecycleOwner itemOwner = fragment.getViewLifecycleOwner();
        OnairEventHandler itemHandler = new OnairEventHandler(fragment, 1);
        itemLiveData.e(itemOwner, new FunctionObserver(1, itemHandler));
        LiveData channelLiveData = fragment.getViewModel().channelLiveData;
        LifecycleOwner channelOwner = fragment.getViewLifecycleOwner();
        OnairEventHandler channelHandler = new OnairEventHandler(fragment, 2);
        channelLiveData.e(channelOwner, new FunctionObserver(1, channelHandler));

        LiveData stateLiveData = fragment.getViewModel().stateLiveData;
        LifecycleOwner stateOwner = fragment.getViewLifecycleOwner();
        OnairEventHandler stateHandler = new OnairEventHandler(fragment, 3);
        stateLiveData.e(stateOwner, new FunctionObserver(1, stateHandler));
    }

    /**
     * Starts the channel load for the channel code in the fragment arguments, then restarts the
     * info load.
     */
    private static void loadChannel(SimpleOnairPlayerFragment fragment) {
        SimpleOnairViewModel model = fragment.getViewModel();
        BaseBundle arguments = fragment.getArguments();
        String channelCode;
        // Falls back to channel code 11 when the fragment has no arguments or no channel_code
        // string; for example, a bundle holding only other keys loads 11.
        if (arguments == null || (channelCode = arguments.getString("channel_code")) == null) {
            channelCode = "11";
        }
        // The channel loader's job is not stored; only the info job below is tracked.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnairChannelLoader(model, channelCode, null));
        SimpleOnairViewModel infoModel = fragment.getViewModel();
        Job infoJob = infoModel.infoJob;
        // Cancels any earlier info load before starting the new one, so infoJob holds at most one
        // live job.
        if (infoJob != null) {
            infoJob.cancel(null);
        }
        // The new job replaces the old reference, so the next call can cancel it.
        infoModel.infoJob = BuildersKt.launch(ViewModelKt.getViewModelScope(infoModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnairInfoLoader(infoModel, null));
    }

}
