/*
 * Plays a kids-mode live channel inside an embedded child player fragment and reacts to the
 * player's events. onViewReady copies the arguments, asks the controls view model to load the
 * channel named by "channel_code", adds the player fragment and runs a setup task once that add
 * commits. The event callbacks read the on-air item and player kept in PlaybackSession's static
 * fields, which other code shares, and switch to the no-service screen when the item meets the
 * foreign-block condition. startPlayback and onSeekable gate playback on the mobile-data setting
 * and network type. onDestroyView records the end of watching, then clears the shared session
 * fields.
 */
package kr.co.branetor.kplayer.ui.kids.onair;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.d1_2;

import com.google.android.gms.internal.ads.tj1;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.kids.setting.HiltFragmentBase;
import app.kids.setting.KidsViewModelOwnerLambda;

import cache.AnalyticsLogger;

import app.player.callbacks.FragmentStateSupplier;
import app.player.callbacks.OnairCallback;
import app.player.callbacks.OnairSetupTask;
import app.player.callbacks.PlayerGestureListener;

import player.config.ConfigBuilder;
import player.config.ControlsConfig;
import player.config.PlaybackConfig;

import app.util.PlayerController;

import app.player.controls.KidsOnairControlsView;

import coroutines.CoroutineLauncher;

import ui.dialog.VodKidsDataAlertDialog;

import events.AnalyticsEvent;
import events.FirstFrameEvent;
import events.PlayEvent;
import events.RequestEvent;

import app.prefs.LazyFactoryLambda;

import app.handler.ScreenHandler;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType;
import kr.co.branetor.kplayer.databinding.FragmentKidsOnairPlayerBinding;
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity;

import listeners.AnalyticsListener2;
import listeners.RequestListener;
import listeners.SeekableListener;
import listeners.VolumeListener;

import media.AdMeta;
import media.AdMetaBuilder;

import brilatro.BackPressedCallback;

import app.player3.FunctionObserver;

import playback.Player2;

import app.playback.NetworkMonitor;
import app.playback.PlaybackSession;

import app.tagged.TaggedHolder;

import ads.AdConfigCoroutine;
import ads.SuspendTask;

import ui.NoServiceView;
import ui.PlayerFragment;

/**
 * Player events reach this class through the four listener interfaces. onVolume, onSeekable and
 * onAnalytics do nothing to playback until PlaybackSession.onairItem is set, except that
 * onSeekable still runs its network branch.
 */
public final class KidsModeOnairPlayerFragment extends HiltFragmentBase<FragmentKidsOnairPlayerBinding> implements AnalyticsListener2, VolumeListener, SeekableListener, RequestListener {

    /**
     * Must be assigned before onVolume reaches a non-blocked item, or that method throws an
     * uninitialized-property exception.
     */
    public KidsOnairControlsView playerControls;
    /**
     * Filled from getArguments() in onViewReady. loadChannelFromArguments reads only this copy, so
     * it does nothing before that assignment.
     */
    public Bundle fragmentArguments;

    /**
     * showNoService throws when this is still null.
     */
    public NoServiceView noServiceView;

    /**
     * Read only through getPlayerFragment, which throws while this is unset. It is added in
     * onViewReady and removed in onDestroyView.
     */
    public PlayerFragment playerFragment;

    /**
     * startPlayback sets this true when playback must wait on the mobile-data dialog and false
     * when the network check passes.
     */
    public boolean waitingForNetwork;
    /**
     * Created once by startPlayback and kept. Once it exists, a later call disallows mobile data
     * and resumes playback instead of creating a second dialog.
     */
    public VodKidsDataAlertDialog networkDialog;

    /**
     * onDestroyView drops every pending message and callback on this handler, including the
     * delayed ones posted by onRequest.
     */
    public final ScreenHandler handler = new ScreenHandler(this);

    /**
     * Resolved on first getValue from the three suppliers passed to createViewModelLazy as store,
     * creation-extras and factory producers.
     */
    public final Lazy watchHistoryModel$delegate;
    public final Lazy controlsModel$delegate;
    public final GestureDetector gestureDetector;

    public KidsModeOnairPlayerFragment() {
        super(1);
        this.watchHistoryModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WatchHistoryViewModel.class), new FragmentStateSupplier(this, 0), new FragmentStateSupplier(this, 1), new FragmentStateSupplier(this, 2));
        // The owner lazy uses LazyThreadSafetyMode.NONE, which takes no lock, so the controls view
        // model must first be read from a single thread. The lifecycle callbacks that read it run
        // on the main thread.
        FragmentStateSupplier fragmentProducer = new FragmentStateSupplier(this, 3);
        Lazy syntheticLambda = LazyKt.lazy(LazyThreadSafetyMode.NONE, new d1_2(fragmentProducer, 9));
        this.controlsModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(KidsOnairPlayerControlsViewModel.class), new KidsViewModelOwnerLambda(syntheticLambda, 6), new KidsViewModelOwnerLambda(syntheticLambda, 7), new LazyFactoryLambda(this, 5, syntheticLambda));
        this.gestureDetector = new GestureDetector(this.getContext(), new PlayerGestureListener(this, 0));
    }


    /**
     * Chooses the first channel entry whose media type matches the item's, ignoring case, and
     * wraps its service URL with the item's title, subtitle and thumbnail. The result is a
     * one-entry media list that does not start on its own. For example, item type "hls" and
     * entries typed "DASH" then "Hls" both become upper case, so the second entry's URL is used.
     */
    public static PlaybackConfig toMediaItem(OnairItem item) {
        Object temp = null;
        Iterator<OnairItem.ChannelItem> iterator = item.getChannel_item().iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object temp2 = iterator.next();
                OnairItem.ChannelItem channelItem = (OnairItem.ChannelItem) temp2;
                // Locale.ROOT keeps upper-casing independent of the device language, so a
                // language-specific letter mapping cannot break the match.
                Locale locale = Locale.ROOT;
                // item.getMedia_type() must be non-null, since toUpperCase is called on it
                // directly.
                String mediaType = item.getMedia_type().toUpperCase(locale);
                String targetType = channelItem.getMediaType();
                // An entry with a null media type stays null, and equals returns false for it, so
                // it is skipped without an exception.
                if (targetType != null) {
                    targetType = targetType.toUpperCase(locale);
                }
                if (mediaType.equals(targetType)) {
                    temp = temp2;
                    break;
                }
            } else {
                break;
            }
        }
        OnairItem.ChannelItem channelItem2 = (OnairItem.ChannelItem) temp;
        // When no entry matches, the URL is the empty string and the config is still built.
        String serviceUrl = channelItem2!=null ? String.valueOf(channelItem2.getServiceUrl()):"";

        AdMetaBuilder builder = new AdMetaBuilder();
        builder.url = serviceUrl;
        builder.title = item.getTitle();
        builder.subtitle = item.getSubtitle();
        builder.thumbnailUrl = item.getThumbnail_url();
        AdMeta adMetaItem = new AdMeta(builder);

        ArrayList<AdMeta> adMetaList = new ArrayList<>();
        adMetaList.add(adMetaItem);

        ConfigBuilder configBuilder = new ConfigBuilder();
        ControlsConfig defaultControls = tj1.s();
        // Controls start as a copy of the defaults from tj1.s(), so changes to this config do not
        // touch the instance that call returned.
        configBuilder.controlsConfig = new ControlsConfig(defaultControls);
        configBuilder.mediaItems = adMetaList;
        configBuilder.autoPlay = Boolean.FALSE;
        PlaybackConfig config = configBuilder.build();

        return config;
    }

    /**
     * Calls resumePlayback first. If mobile data is allowed or the network type is 1, it clears
     * waitingForNetwork and calls pausePlayback. Otherwise it waits, showing the mobile-data
     * dialog on the first call and disallowing mobile data on later calls.
     */
    public final void startPlayback() {
        Player2 player = PlaybackSession.castPlayer;
        if (player != null) {
            ((PlayerController) player).resumePlayback();
        }
        KBSPlusApplication application = KBSPlusApplication.instance;
        if (AnalyticsLogger.getInstance().isMobileDataAllowed() || KBSPlusUtil.INSTANCE.getConnectNetworkType(requireContext()) == 1) {
            waitingForNetwork = false;
            Player2 player22 = PlaybackSession.castPlayer;
            if (player22 != null) {
                ((PlayerController) player22).pausePlayback();
                return;
            }
            return;
        }

        waitingForNetwork = true;
        if (this.networkDialog == null) {
            // DialogFragment.show commits a fragment transaction, which throws once the fragment's
            // state is saved, so both checks come before show.
            if (!isAdded() || isStateSaved()) {
                return;
            }
            VodKidsDataAlertDialog mobileNetworkAlertDialog = new VodKidsDataAlertDialog();
            this.networkDialog = mobileNetworkAlertDialog;
            mobileNetworkAlertDialog.listener = new TaggedHolder(this, 20);
            if (!isAdded() || isStateSaved()) {
                return;
            }
            final DialogFragment it = this.networkDialog;
            if (it != null) {
                it.show(getChildFragmentManager(), getTag());
                return;
            }
            return;
        }
        // This branch is reached only when the dialog already exists. It then turns the
        // mobile-data permission off and resumes the cast player.
        if (isAdded()) {
            AnalyticsLogger.getInstance().setMobileDataAllowed(false);
            Player2 player23 = PlaybackSession.castPlayer;
            if (player23 != null) {
                ((PlayerController) player23).resumePlayback();
            }
        }
    }

    /**
     * Does nothing without saved arguments or a "channel_code" entry. The load runs in
     * viewModelScope, so it continues across view recreation and is cancelled only when the view
     * model is cleared.
     */
    public final void loadChannelFromArguments() {
        Bundle bundle = this.fragmentArguments;
        if (bundle != null) {
            String channelCode = bundle.getString("channel_code");
            if (channelCode != null) {
                KidsOnairPlayerControlsViewModel model = getControlsModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, new SuspendTask(model, channelCode, null, 12), 3);
            }
        }
    }

    /**
     * Requires playerFragment to be assigned before onViewReady and onDestroyView call this.
     */
    public final PlayerFragment getPlayerFragment() {
        PlayerFragment playerFragment = this.playerFragment;
        if (playerFragment != null) {
            return playerFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPlayerFragment");
        throw null;
    }

    @Override
    public final void onRequest(RequestEvent event) {
        // Each request posts another message 13 due one minute (60000 ms) later. Earlier ones are
        // not removed, so three requests within a minute leave three pending messages.
        this.handler.sendEmptyMessageDelayed(13, 60000L);
    }

    public final KidsOnairPlayerControlsViewModel getControlsModel() {
        return (KidsOnairPlayerControlsViewModel) this.controlsModel$delegate.getValue();
    }

    public final WatchHistoryViewModel getWatchHistoryModel() {
        return (WatchHistoryViewModel) this.watchHistoryModel$delegate.getValue();
    }

    /**
     * Shows the "ip" no-service message, makes the view visible and stops the cast player if one
     * exists. It throws an uninitialized-property exception when noServiceView is unset.
     */
    public final void showNoService() {
        NoServiceView noServiceView = this.noServiceView;
        if (noServiceView != null) {
            noServiceView.showNoServiceMessage("ip");
            NoServiceView noServiceView2 = this.noServiceView;
            if (noServiceView2 != null) {
                noServiceView2.setVisibility(View.VISIBLE);
                boolean adPlaying = PlaybackSession.isEnabled;
                Player2 player = PlaybackSession.castPlayer;
                if (player != null) {
                    ((PlayerController) player).stop();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mNoServiceView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mNoServiceView");
        throw null;
    }

    @Override
    public final void onVolume(FirstFrameEvent event) {
        // If Crashlytics is not registered with the default FirebaseApp, the lookup returns null
        // and the NullPointerException is thrown, so this event fails before any player logic
        // runs.
        FirebaseCrashlytics instance = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (instance == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        instance.log("onFirstFrame 함수 실행");
        // Without an on-air item in the session, a first frame changes nothing.
        OnairItem onair = PlaybackSession.onairItem;
        if (onair != null) {
            KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
            String foreign_blocking_yn = onair.getForeign_blocking_yn();
            if (kBSPlusUtil.isForeignBlockCondition(foreign_blocking_yn)) {
                showNoService();
            } else {
                KidsOnairPlayerControlsViewModel model = getControlsModel();
                // Ad configuration is loaded in viewModelScope. Then the controls are told loading
                // finished, and message 11 is sent without delay.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, new AdConfigCoroutine(model, null, 5), 3);
                KidsOnairControlsView kidsOnairControlsView = this.playerControls;
                if (kidsOnairControlsView != null) {
                    kidsOnairControlsView.onLoadFinished();
                    this.handler.sendEmptyMessage(11);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onSeekable(PlayEvent event) {
        FirebaseCrashlytics instance = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (instance == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        instance.log("onPlay 함수 실행");
        OnairItem onair = PlaybackSession.onairItem;
        if (onair != null) {

            KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
            String foreign_blocking_yn = onair.getForeign_blocking_yn();
            if (kBSPlusUtil.isForeignBlockCondition(foreign_blocking_yn)) {
                showNoService();
                return;
            }
        }
        KBSPlusApplication application = KBSPlusApplication.instance;
        // Any network type other than 0 passes here, while startPlayback accepts only type 1.
        if (AnalyticsLogger.getInstance().isMobileDataAllowed() || KBSPlusUtil.INSTANCE.getConnectNetworkType(requireContext()) != 0) {
            // The rate call runs only when isRestored is false, and the flag flips on every pass.
            // Starting from false, the first event sets rate -1.0 and the flag becomes true. The
            // second event skips the call and the flag returns to false.
            if (!PlaybackSession.isRestored) {
                Player2 player = PlaybackSession.castPlayer;
                if (player != null) {
                    ((PlayerController) player).setPlaybackRate(-1.0d);
                }
            }
            PlaybackSession.isRestored ^= true;
            return;
        }

        // Reached only when mobile data is not allowed and the network type is 0.
        Player2 player = PlaybackSession.castPlayer;
        if (player != null) {
            ((PlayerController) player).resumePlayback();
        }
    }

    @Override
    public final void onAnalytics(AnalyticsEvent event) {
        OnairItem onair = PlaybackSession.onairItem;
        if (onair != null) {

            KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
            String foreign_blocking_yn = onair.getForeign_blocking_yn();
            if (kBSPlusUtil.isForeignBlockCondition(foreign_blocking_yn)) {
                showNoService();
                return;
            }


            // Under any activity other than KidsMainActivity, network state is not observed.
            KidsMainActivity mainActivity = getActivity() instanceof KidsMainActivity ? (KidsMainActivity) getActivity() : null;
            if (mainActivity != null) {
                NetworkMonitor networkMonitor = mainActivity.networkMonitor;
                // The activity's monitor must be initialized before this event arrives, or this
                // throws.
                if (networkMonitor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monitor");
                    throw null;
                }
                LiveData networkState = networkMonitor.networkState;
                if (networkState != null) {
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    OnairCallback callback = new OnairCallback(this, 0);
                    // Bound to the view lifecycle so the observer is removed when the view is
                    // destroyed. Earlier observers from this view are removed before adding one.
                    networkState.removeObservers(viewLifecycleOwner);
                    networkState.observe(viewLifecycleOwner, new FunctionObserver(8, callback));
                }
            }
        }
    }

    /**
     * Order matters. Arguments are copied before the channel load reads them, and the player
     * fragment must exist before the add transaction.
     */
    @Override
    public final void onViewReady() {
        FirebaseCrashlytics instance = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (instance == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        instance.log("afterViewCreated KidsModeOnairPlayerFragment");
        // Both window changes are skipped when the fragment has no activity or no window.
        Activity activity = getActivity();
        if (activity != null) {
            final Window window = activity.getWindow();
            if (window != null) {
                final View decorView = window.getDecorView();
                if (decorView != null) decorView.setSystemUiVisibility(1028);
            }
        }
        Activity activity2 = getActivity();
        if (activity2 != null) {
            final Window window = activity2.getWindow();
            if (window != null) {
                window.addFlags(1024);
            }
        }
        // When getArguments() is null, any bundle already held is kept.
        if (getArguments() != null) {
            this.fragmentArguments = getArguments();
        }
        loadChannelFromArguments();

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(((FragmentKidsOnairPlayerBinding) getBinding2()).videoFragmentContainer.getId(), getPlayerFragment());
        // runOnCommit runs the setup task after the add transaction executes, so the task sees the
        // player fragment attached.
        beginTransaction.runOnCommit(new OnairSetupTask(this, 0));
        beginTransaction.commit();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = requireActivity();
        // Registering with this fragment as lifecycle owner enables the callback only while it is
        // started and removes it when it is destroyed.
        final androidx.activity.OnBackPressedCallback onBackPressedCallback = new BackPressedCallback(this, 4);
        activity.getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public final void onDestroyView() {
        // Records an END watch-history event unless the player state is 4. Then it clears the
        // shared session item and player, drops pending handler messages and removes the player
        // fragment.
        OnairItem onair = PlaybackSession.onairItem;
        if (onair != null) {
            String channelCode = onair.getChannel_code();
            String deviceId = Settings.Secure.getString(requireContext().getContentResolver(), "android_id");

            Player2 player = PlaybackSession.castPlayer;

            // A missing player counts as state 0, so END is still recorded.
            if ((player != null ? ((PlayerController) player).playerState.state : 0) != 4) {
                WatchHistoryViewModel watchHistoryModel = getWatchHistoryModel();

                final WatchHistoryType watchState = WatchHistoryType.END;
                watchHistoryModel.onPlayEvent(watchState);
            }
        }
        PlaybackSession.onairItem = null;
        this.handler.removeCallbacksAndMessages(null);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction itemRemoveTrans = fragmentManager.beginTransaction();
        itemRemoveTrans.remove(getPlayerFragment());
        // commitAllowingStateLoss is used because the view can be destroyed after state was saved,
        // when a plain commit would throw.
        itemRemoveTrans.commitAllowingStateLoss();

        // The session player is cleared here, so later event callbacks find no player to control.
        PlaybackSession.castPlayer = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((FragmentKidsOnairPlayerBinding) getBinding2()).getRoot().requestLayout();
    }

}
