package kr.co.branetor.kplayer.presentation.fragment.vod;

import app.handlers.ActionDispatcher;
import app.handlers.AdRequest;

import app.support.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.c1;
import androidx.lifecycle.d1_2;

import kotlin.jvm.internal.Intrinsics;
import ch.t_2;

import com.google.android.gms.internal.ads.tj1;

import app.back.d0_2;

import app.home.ReplayListAdapter;

import app.kids.setting.HiltFragmentBase;
import setting.LazyViewModelProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import app.player.callbacks.PlayerGestureListener;

import app.kids.vod.ContentItemList;
import app.kids.vod.KidsVodActivityProvider;
import app.kids.vod.AdControlJob;
import app.kids.vod.HomeListLoadJob;
import app.kids.vod.ReportStatusJob;
import app.kids.vod.KidsVodPlayerRunnable;
import app.kids.vod.KidsVodLoadTask;
import app.kids.vod.KidsVodTimerTask;
import app.kids.vod.KidsVodViewModelFactoryProvider;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel;
import kr.co.branetor.kplayer.common.utility.Constants;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.ChannelLogoType;
import kr.co.branetor.kplayer.data.newModel.KKidsVodReplayContentDetail;
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailMedia;
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailRight;
import kr.co.branetor.kplayer.data.newModel.SmrClipList;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType;
import kr.co.branetor.kplayer.databinding.FragmentKidsVodPlayerBinding;

import lh.l_2;
import lh.s_2;

import kotlin.Lazy;

import oh.w_2;

import app.vod.adapter.HostBridge;

import ui.dialog.VodKidsDataAlertDialog;

import app.playback.ChannelLogoLoader;
import app.playback.PlaybackSession;

import ui.PlayerFragment;

import app.event2.IndexEvent;
import app.event2.SimpleEventC;
import app.event2.SimpleEventM;
import app.event2.SimpleEventU;
import app.event2.SimpleEventZ;

import listeners.PlayerEventListener;
import listeners.RequestListener;
import listeners.ResumeListener;
import listeners.SeekableListener;
import listeners.VolumeListener;

import com.jwplayer.pub.api.JWPlayer;
import app.guide.ChannelUtil;
import app.handler.ScreenHandler;
import cache.AnalyticsLogger;
import media.Player2;
import player.config.ConfigBuilder;
import player.config.ControlsConfig;
import player.config.PlaybackConfig;
import ads.AdConfig;
import slots.SlotConfig;
import adunits.AdSlot;
import brilatro.BackPressedCallback;
import tasks.ProgramInfoJob;
import app.player.controls.KidsVodControlsView;

public final class KidsModeVodPlayerFragment extends HiltFragmentBase implements VolumeListener, SeekableListener, RequestListener, ResumeListener, PlayerEventListener {
    public KidsVodControlsView playerControls;
    public Timer progressTimer;
    public Timer hideTimer;
    public BackPressedCallback backPressCallback;
    public String programCode;
    public int selectedIndex;
    public boolean isVisibleToUser;
    public KidsModeVodCallbackScreen callbackScreen;
    public VodItem vodItem;
    public SmrClipList smrClipList;
    public HostBridge ssoManager;
    public ReplayListAdapter adManager;
    public PlayerFragment playerFragment;
    public boolean isResumed;
    public LinearLayout controlsLayout;
    public boolean noServiceShown;
    public VodKidsDataAlertDialog networkDialog;

    /**
     * Shows the mobile-data alert at most once at a time. It returns early when a dialog is
     * already held, when the no-service screen was shown, or on network type 1. It calls
     * resumePlayback on the shared player before showing the dialog.
     */
    public static void promptNetworkSwitch(KidsModeVodPlayerFragment fragment) {
        if (fragment.networkDialog != null || fragment.noServiceShown) {
            return;
        }
        KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
        Context contextRequireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        if (kBSPlusUtil.getConnectNetworkType(contextRequireContext) == 1) {
            return;
        }
        Player2 player2 = PlaybackSession.castPlayer;
        if (player2 != null) {
            ((JWPlayer) player2).resumePlayback();
        }
        VodKidsDataAlertDialog vodKidsDataAlertDialog = new VodKidsDataAlertDialog();
        // The dialog is stored before show(). A second call while it is open then returns at the
        // first check, and routeStartAction skips its delayed retry.
        fragment.networkDialog = vodKidsDataAlertDialog;
        vodKidsDataAlertDialog.listener = new ActionDispatcher(fragment, 17);
        vodKidsDataAlertDialog.show(fragment.getChildFragmentManager(), fragment.getTag());
    }

    public final Lazy controlsViewModel;
    public final Lazy callbackScreenViewModel;
    public final ScreenHandler handler = new ScreenHandler(this);
    public final ArrayList<KKidsVodReplayContentDetail> episodeList = new ArrayList<>();
    public final Lazy watchHistoryViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, t_2.a(WatchHistoryViewModel.class), new KidsVodActivityProvider(this, 0), new KidsVodActivityProvider(this, 1), new KidsVodActivityProvider(this, 2));
    public String programId = "";
    public Double playbackRate = 0.0d;
    public int pageIndex = 1;
    public boolean autoPlay = true;
    public boolean isPlayerReady;
    /**
     * Shared content list. It is cleared when an episode is selected and when the no-service
     * screen is shown.
     */
    public final ContentItemList playerWrapper = new ContentItemList();
    public final GestureDetector gestureDetector = new GestureDetector(getContext(), new PlayerGestureListener(this, 1));

    /**
     * Both view models are created lazily. Their owners are built through b_2.t with g_2.NONE and
     * resolve on the first getter call.
     */
    public KidsModeVodPlayerFragment() {
        super(2);
        KidsVodActivityProvider controlsOwnerProducer = new KidsVodActivityProvider(this, 3);
        og.g_2 mode = og.g_2.NONE;
        Lazy controlsOwner = b_2.t(mode, new d1_2(controlsOwnerProducer, 10));
        this.controlsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, t_2.a(KidsVodPlayerControlsViewModel.class),
                new LazyViewModelProvider(controlsOwner, 8), new LazyViewModelProvider(controlsOwner, 9), new KidsVodViewModelFactoryProvider(this, controlsOwner, 1));
        KidsVodActivityProvider callbackOwnerProducer = new KidsVodActivityProvider(this, 4);
        Lazy callbackOwner = b_2.t(mode, new d1_2(callbackOwnerProducer, 11));
        this.callbackScreenViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, t_2.a(KidsVodPlayerCallbackScreenViewModel.class),
                new LazyViewModelProvider(callbackOwner, 10), new LazyViewModelProvider(callbackOwner, 11), new KidsVodViewModelFactoryProvider(this, callbackOwner, 0));
    }

    public final KidsVodPlayerControlsViewModel getControlsViewModel() {
        return (KidsVodPlayerControlsViewModel) this.controlsViewModel.getValue();
    }

    public final KidsVodPlayerCallbackScreenViewModel getCallbackViewModel() {
        return (KidsVodPlayerCallbackScreenViewModel) this.callbackScreenViewModel.getValue();
    }

    public final WatchHistoryViewModel getWatchHistoryViewModel() {
        return (WatchHistoryViewModel) this.watchHistoryViewModel$delegate.getValue();
    }

    /**
     * The progress task first runs 60,000 ms after this call, then every 60,000 ms. It runs on the
     * Timer's own thread, not the UI thread. Only onDestroyView cancels progressTimer.
     */
    @Override
    public final void onSeekable(SimpleEventZ simpleEventZ) {
        // Each breadcrumb looks up the Crashlytics component. It throws NullPointerException when
        // Firebase has no Crashlytics registered.
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log("onPlay 함수 실행");
        Timer timer = new Timer();
        this.progressTimer = timer;
        timer.schedule(new KidsVodTimerTask(this, 1), 60000L, 60000L);
    }

    @Override
    public final void onRequest(SimpleEventU simpleEventU) {
        // Handler message 13 fires 60,000 ms later unless onDestroyView removes it first.
        this.handler.sendEmptyMessageDelayed(13, 60000L);
    }

    /**
     * Ends the loading state of the controls before posting message 11. playerControls must be set
     * by now.
     */
    @Override
    public final void onVolume(SimpleEventM simpleEventM) {
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log("onFirstFrame 함수 실행");
        KidsVodControlsView kidsVodControlsView = this.playerControls;
        if (kidsVodControlsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
            throw null;
        }
        kidsVodControlsView.onLoadFinished();
        this.handler.sendEmptyMessage(11);
    }

    @Override
    public final void onPlayerEvent(IndexEvent indexEvent) {
        // Counts every player event into the watch-history session counter.
        getWatchHistoryViewModel().sessionCount++;
    }

    @Override
    public final void onResume2(SimpleEventC simpleEventC) {
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log("onComplete 함수 실행");
        // Message 14 goes through the same handler, so onDestroyView drops it too if it is still
        // pending.
        this.handler.sendEmptyMessage(14);
    }

    /**
     * Sets up the episode at index i. Steps run in this order: header, channel logo, program info
     * request, then the service checks, then the playback status request. The program info job
     * starts even when a check below ends in the no-service screen.
     */
    public final void onEpisodeSelected(int i) {
        // Only index 0 turns the loading indicator on.
        if (i == 0) {
            getControlsViewModel().loadingState.i(Boolean.TRUE);
        }
        this.playerWrapper.clear();
        KidsVodControlsView kidsVodControlsView = this.playerControls;
        if (kidsVodControlsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
            throw null;
        }
        kidsVodControlsView.setHeader(this.episodeList.get(i));
        // The logo comes from selectedIndex, not from i. Callers must update selectedIndex first
        // if the logo should follow the new episode. A null or empty channel code passes "" to
        // logoUrl.
        KKidsVodReplayContentDetail kKidsVodReplayContentDetail = this.episodeList.get(this.selectedIndex);
        String channelCode2 = kKidsVodReplayContentDetail != null ? kKidsVodReplayContentDetail.getChannelCode() : null;
        if (channelCode2 == null || channelCode2.length() == 0) {
            channelCode2 = "";
        } else {
            KKidsVodReplayContentDetail kKidsVodReplayContentDetail2 = this.episodeList.get(this.selectedIndex);
            channelCode2 = kKidsVodReplayContentDetail2 != null ? kKidsVodReplayContentDetail2.getChannelCode() : null;
            Intrinsics.checkNotNull(channelCode2);
        }
        String strLogoUrl = ChannelLogoLoader.logoUrl(channelCode2, ChannelLogoType.GRAY);
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new KidsVodLoadTask(this, strLogoUrl, 0));
        }
        KidsVodPlayerCallbackScreenViewModel callbackViewModel = getCallbackViewModel();
        KKidsVodReplayContentDetail kKidsVodReplayContentDetail3 = this.episodeList.get(i);
        String programId2 = kKidsVodReplayContentDetail3 != null ? kKidsVodReplayContentDetail3.getProgramId() : null;
        Intrinsics.checkNotNull(programId2);
        w_2.m(c1.g(callbackViewModel), null, new ProgramInfoJob(callbackViewModel, programId2, null, 13), 3);
        KKidsVodReplayContentDetail kKidsVodReplayContentDetail4 = this.episodeList.get(i);
        List<KVodReplayContentDetailMedia> mediaList;
        KVodReplayContentDetailMedia media;
        String playUrl;
        if (kKidsVodReplayContentDetail4 != null && (mediaList = kKidsVodReplayContentDetail4.getMediaList()) != null
                && (media = mediaList.get(0)) != null) {
            playUrl = media.getPlayUrl();
        } else {
            playUrl = null;
        }
        // String.valueOf turns a null URL into the text "null". Only a URL that is exactly ""
        // reaches the "use_ma" fallback at the end.
        String strValueOf = String.valueOf(playUrl);
        KKidsVodReplayContentDetail kKidsVodReplayContentDetail5 = this.episodeList.get(i);
        List<KVodReplayContentDetailMedia> mediaList2;
        KVodReplayContentDetailMedia media2;
        KVodReplayContentDetailRight right;
        String useMa;
        String strUpperCase;
        if (kKidsVodReplayContentDetail5 != null && (mediaList2 = kKidsVodReplayContentDetail5.getMediaList()) != null
                && (media2 = mediaList2.get(0)) != null && (right = media2.getRight()) != null
                && (useMa = right.getUseMa()) != null) {
            // Locale.ROOT keeps the uppercasing independent of the device language, so "y" and "p"
            // match the same as "Y" and "P".
            strUpperCase = useMa.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(strUpperCase, "toUpperCase(...)");
        } else {
            strUpperCase = null;
        }
        // The "ip" check comes before the rights check, so with playback disabled the "ip" text
        // always wins.
        if (!PlaybackSession.isEnabled) {
            showNoServiceMessage("ip");
            return;
        }
        // Only a useMa of "P" or "Y" (any case) may play. A null value, including a missing media
        // entry, shows the no-service screen.
        if (!"P".equals(strUpperCase) && !"Y".equals(strUpperCase)) {
            showNoServiceMessage("use_ma");
            return;
        }
        KKidsVodReplayContentDetail kKidsVodReplayContentDetail6 = this.episodeList.get(i);
        String selectedProgramId = kKidsVodReplayContentDetail6 != null ? kKidsVodReplayContentDetail6.getProgramId() : null;
        // programId changes only to a non-empty id. Otherwise the previous value stays, and
        // routeStartAction("continue") reads it.
        if (selectedProgramId != null && selectedProgramId.length() != 0) {
            Intrinsics.checkNotNull(kKidsVodReplayContentDetail6);
            this.programId = kKidsVodReplayContentDetail6.getProgramId();
        }
        KidsVodControlsView kidsVodControlsView2 = this.playerControls;
        if (kidsVodControlsView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
            throw null;
        }
        kidsVodControlsView2.setHeader(kKidsVodReplayContentDetail6);
        if (!strValueOf.equals("")) {
            KidsVodPlayerCallbackScreenViewModel callbackViewModel2 = getCallbackViewModel();
            String accessToken = PlaybackSession.vodAccessToken;
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            w_2.m(c1.g(callbackViewModel2), null, new ReportStatusJob(callbackViewModel2, strValueOf, accessToken, null, 1), 3);
            return;
        }
        showNoServiceMessage("use_ma");
    }

    /**
     * Runs once the view exists. It sets the window flags, reads program_code, requests the
     * program list, then adds the player fragment into the container.
     */
    @Override
    public final void onViewReady() {
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log("afterViewCreated KidsModeVodPlayerFragment");
        Activity activity = getActivity();
        Window window;
        View decorView;
        if (activity != null && (window = activity.getWindow()) != null && (decorView = window.getDecorView()) != null) {
            // These flags go on the activity's window, so they last beyond this fragment.
            decorView.setSystemUiVisibility(1028);
        }
        Activity activity2 = getActivity();
        Window window2;
        if (activity2 != null && (window2 = activity2.getWindow()) != null) {
            window2.addFlags(1024);
        }
        // programCode stays null when the "program_code" argument is missing or empty.
        // fetchProgramDetail is called in every case.
        this.programCode = null;
        if (getArguments() != null) {
            BaseBundle arguments = getArguments();
            String string = arguments != null ? arguments.getString("program_code") : null;
            if (string != null) {
                if (!(string.length() == 0)) {
                    BaseBundle arguments2 = getArguments();
                    String string2 = arguments2 != null ? arguments2.getString("program_code") : null;
                    Intrinsics.checkNotNull(string2);
                    this.programCode = string2;
                }
            }
        }
        fetchProgramDetail();
        this.ssoManager = new HostBridge();
        FragmentManager parentFragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
        FragmentTransaction fragmentTransactionBeginTransaction = parentFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransactionBeginTransaction, "beginTransaction(...)");
        // playerFragment must already be set here. This is the only place it is added.
        int id = ((FragmentKidsVodPlayerBinding) getBinding()).videoFragmentContainer.getId();
        PlayerFragment playerFragment = this.playerFragment;
        if (playerFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerFragment");
            throw null;
        }
        fragmentTransactionBeginTransaction.add(id, playerFragment);
        // runOnCommit runs the runnable after the transaction is committed, so the player fragment
        // is already added when it runs.
        fragmentTransactionBeginTransaction.runOnCommit(new KidsVodPlayerRunnable(this, 0));
        fragmentTransactionBeginTransaction.commit();
    }

    /**
     * Needs all three: resumed, visible, and playback enabled. On any network type other than 2 it
     * launches AdControlJob variant 0. Type 2 does nothing.
     */
    public final void fetchReplayOnResume() {
        if (!this.isResumed || !this.isVisibleToUser || !PlaybackSession.isEnabled) {
            return;
        }
        KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        if (kBSPlusUtil.getConnectNetworkType(contextRequireContext) != 2) {
            KidsVodPlayerCallbackScreenViewModel callbackViewModel = getCallbackViewModel();
            callbackViewModel.getClass();
            w_2.m(c1.g(callbackViewModel), null, new AdControlJob(callbackViewModel, null, 0), 3);
        }
    }

    /**
     * Routes a start action. "continue" reports status for the current programId when the user
     * token is valid. Otherwise it falls back to "startPlayer". "mobile" checks the network first.
     * Any other value launches AdControlJob variant 1. Recursion is bounded: "continue" only calls
     * "startPlayer", and "mobile" only calls "continue".
     */
    public final void routeStartAction(String str) {
        if (str.equals("continue")) {
            String currentProgramId = this.programId;
            if (currentProgramId == null || currentProgramId.length() == 0) {
                routeStartAction("startPlayer");
                return;
            }
            String str5 = this.programId;
            Intrinsics.checkNotNull(str5);
            // With an invalid user token the player still starts. A logout through ssoManager may
            // follow, depending on the session token. This needs onViewReady to have created
            // ssoManager.
            if (!KBSPlusUtil.INSTANCE.isUserTokenValidCondition()) {
                routeStartAction("startPlayer");
                KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                if (!l_2.R(AnalyticsLogger.getInstance().getSessionToken())) {
                    HostBridge hostBridge = this.ssoManager;
                    if (hostBridge != null) {
                        hostBridge.logout();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mSsoManager");
                        throw null;
                    }
                }
                return;
            }
            KidsVodPlayerCallbackScreenViewModel callbackViewModel = getCallbackViewModel();
            KBSPlusApplication kBSPlusApplication2 = KBSPlusApplication.instance;
            String str4 = AnalyticsLogger.getInstance().getSessionToken();
            w_2.m(c1.g(callbackViewModel), null, new ReportStatusJob(callbackViewModel, str4, str5, null, 0), 3);
            return;
        }
        if (!str.equals("mobile")) {
            KidsVodPlayerCallbackScreenViewModel callbackViewModel2 = getCallbackViewModel();
            w_2.m(c1.g(callbackViewModel2), null, new AdControlJob(callbackViewModel2, null, 1), 3);
            return;
        }
        KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // On network type 0 with AnalyticsLogger unavailable, playback waits. A retry is posted
        // 1000 ms later unless a network dialog is already open. The handler removes the pending
        // retry in onDestroyView.
        if (kBSPlusUtil.getConnectNetworkType(contextRequireContext) == 0) {
            KBSPlusApplication kBSPlusApplication3 = KBSPlusApplication.instance;
            if (!AnalyticsLogger.getInstance().isAvailable()) {
                if (this.networkDialog == null) {
                    this.handler.postDelayed(new KidsVodPlayerRunnable(this, 1), 1000L);
                }
                return;
            }
        }
        routeStartAction("continue");
    }

    /**
     * Registers the back handler with this fragment as lifecycle owner. onDetach removes it, so it
     * never outlives the attachment.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.backPressCallback = new BackPressedCallback(this, 5);
        d0_2 onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        BackPressedCallback backPressedCallback = this.backPressCallback;
        if (backPressedCallback != null) {
            onBackPressedDispatcher.a(this, backPressedCallback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
    }

    /**
     * Teardown order matters. The progress timer is cancelled first so no tick runs mid-teardown.
     * The END watch event is sent while castPlayer is still set, because its state code is read
     * here. Handler messages are dropped before the player fragment is removed. castPlayer is
     * cleared only after that.
     */
    @Override
    public final void onDestroyView() {
        Timer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.progressTimer = null;
        if (PlaybackSession.vodItem != null) {
            Player2 player2 = PlaybackSession.castPlayer;
            if ((player2 != null ? ((JWPlayer) player2).playerState.code : 0) != 4) {
                getWatchHistoryViewModel().onPlayEvent(WatchHistoryType.END);
            }
        }
        this.handler.removeCallbacksAndMessages(null);
        FragmentManager parentFragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
        FragmentTransaction fragmentTransactionBeginTransaction = parentFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransactionBeginTransaction, "beginTransaction(...)");
        PlayerFragment playerFragment = this.playerFragment;
        if (playerFragment != null) {
            fragmentTransactionBeginTransaction.remove(playerFragment);
            // commitAllowingStateLoss lets the removal go through even when onDestroyView runs
            // after the activity has saved its state, where a plain commit would throw.
            fragmentTransactionBeginTransaction.commitAllowingStateLoss();
            // Clearing the shared static player means promptNetworkSwitch and showNoServiceMessage
            // see no player once this view is gone.
            PlaybackSession.castPlayer = null;
            super.onDestroyView();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPlayerFragment");
        throw null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        BackPressedCallback backPressedCallback = this.backPressCallback;
        if (backPressedCallback != null) {
            backPressedCallback.remove();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
    }

    /**
     * An empty ad unit gives a config with no ads. Otherwise there is one "pre" slot with count
     * 15. Both configs use playerWrapper as their content list.
     */
    public final PlaybackConfig buildAdRequest(String str) {
        if (str.length() == 0) {
            ConfigBuilder configBuilder = new ConfigBuilder();
            configBuilder.controls = new ControlsConfig(tj1.s());
            configBuilder.contentList = this.playerWrapper;
            return configBuilder.build();
        }
        List aDSlot = new ArrayList();
        AdRequest adRequest = new AdRequest();
        adRequest.setAdUnit(str);
        adRequest.adType = "pre";
        adRequest.count = 15;
        aDSlot.add(new AdSlot(adRequest));
        SlotConfig slotConfig = new SlotConfig(1);
        slotConfig.items = aDSlot;
        AdConfig adConfig = new AdConfig(slotConfig);
        ConfigBuilder configBuilder2 = new ConfigBuilder();
        configBuilder2.controls = new ControlsConfig(tj1.s());
        configBuilder2.contentList = this.playerWrapper;
        configBuilder2.adConfig = adConfig;
        return configBuilder2.build();
    }

    /**
     * Builds the pre-roll ad request URL for content type str and hands it to the UI thread. It
     * does nothing without a vodItem. An empty str skips the URL and runs KidsVodPlayerRunnable 4
     * instead.
     */
    public final void loadAdUrl(final String str) {
        if (this.vodItem != null) {
            if (str.equals("")) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new KidsVodPlayerRunnable(this, 4));
                    return;
                }
                return;
            }
            // true when no SMR clip information is available
            boolean noClips;
            SmrClipList smrClipList = this.smrClipList;
            if (smrClipList != null && smrClipList.getData() != null) {
                SmrClipList smrClipList2 = this.smrClipList;
                List<SmrClipList.SmrClip> clips;
                Integer numValueOf;
                if (smrClipList2 != null && (clips = smrClipList2.getData()) != null) {
                    numValueOf = clips.size();
                } else {
                    numValueOf = null;
                }
                Intrinsics.checkNotNull(numValueOf);
                noClips = numValueOf.intValue() <= 0;
            } else {
                noClips = true;
            }
            KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
            String ipAddress = kBSPlusUtil.getIpAddress();
            KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
            String string = AnalyticsLogger.getInstance().prefs.getString("sp_user_born", "");
            String string2 = AnalyticsLogger.getInstance().prefs.getString("sp_user_sex", "");
            StringBuilder sb = new StringBuilder("output=xml&version=2.5&media=SMR_MEMBERS&site=");
            // Only the content type "vod" uses site KBS. Every other type, including unknown ones,
            // uses SMRINKBS.
            sb.append("vod".equals(str) ? "KBS" : "SMRINKBS");
            sb.append("&requesttime=");
            sb.append(kBSPlusUtil.getCurrentDate("yyyyMMddHHmmss"));
            sb.append("&uuid=");
            sb.append(AnalyticsLogger.getInstance().prefs.getString("sp_ad_uuid", ""));
            sb.append("&tid=");
            sb.append(ChannelUtil.generateRequestId(AnalyticsLogger.getInstance().prefs.getString("sp_ad_uuid", "")));
            sb.append("&ip=");
            sb.append(ipAddress);
            sb.append("&gender=");
            sb.append(string2);
            sb.append("&age=");
            Object age;
            // sp_user_born needs digits at positions 0-3, 5 and 7, or parseInt throws
            // NumberFormatException. Example: "20150307" gives year 2015, 3 and 7. An empty or
            // missing value sends an empty age.
            if (string != null && string.length() != 0) {
                WatchHistoryViewModel watchHistoryViewModel = getWatchHistoryViewModel();
                String strSubstring = string.substring(0, 4);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                int i = Integer.parseInt(strSubstring);
                String strSubstring2 = string.substring(5, 6);
                Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
                int iParseInt = Integer.parseInt(strSubstring2);
                String strSubstring3 = string.substring(7, 8);
                Intrinsics.checkNotNullExpressionValue(strSubstring3, "substring(...)");
                age = watchHistoryViewModel.calculateAge(i, iParseInt, Integer.parseInt(strSubstring3));
            } else {
                age = "";
            }
            sb.append(age);
            sb.append("&platform=MOBILEAPP&playertype=ANDROID&os=");
            sb.append(Build.VERSION.RELEASE);
            sb.append("&devicemodel=");
            sb.append(Settings.Secure.getString(requireContext().getContentResolver(), "android_id"));
            sb.append("&cpid=");
            String cpid;
            if (noClips) {
                cpid = "null";
            } else {
                SmrClipList smrClipList3 = this.smrClipList;
                List<SmrClipList.SmrClip> data;
                SmrClipList.SmrClip smrClip;
                String firstCpid;
                if (smrClipList3 != null && (data = smrClipList3.getData()) != null && (smrClip = data.get(0)) != null) {
                    firstCpid = smrClip.getCpid();
                } else {
                    firstCpid = null;
                }
                if (firstCpid == null || firstCpid.length() == 0) {
                    cpid = "null";
                } else {
                    SmrClipList smrClipList4 = this.smrClipList;
                    List<SmrClipList.SmrClip> data1;
                    SmrClipList.SmrClip smrClip1;
                    if (smrClipList4 != null && (data1 = smrClipList4.getData()) != null && (smrClip1 = data1.get(0)) != null) {
                        cpid = smrClip1.getCpid();
                    } else {
                        cpid = null;
                    }
                }
            }
            sb.append(cpid);
            sb.append("&category=");
            String category;
            if (noClips) {
                category = "null";
            } else {
                SmrClipList smrClipList6 = this.smrClipList;
                List<SmrClipList.SmrClip> data2;
                SmrClipList.SmrClip smrClip2;
                String firstCategory;
                if (smrClipList6 != null && (data2 = smrClipList6.getData()) != null && (smrClip2 = data2.get(0)) != null) {
                    firstCategory = smrClip2.getSmrCategory();
                } else {
                    firstCategory = null;
                }
                if (firstCategory == null || firstCategory.length() == 0) {
                    category = "null";
                } else {
                    SmrClipList smrClipList7 = this.smrClipList;
                    List<SmrClipList.SmrClip> data3;
                    SmrClipList.SmrClip smrClip3;
                    if (smrClipList7 != null && (data3 = smrClipList7.getData()) != null && (smrClip3 = data3.get(0)) != null) {
                        category = smrClip3.getSmrCategory();
                    } else {
                        category = null;
                    }
                }
            }
            sb.append(category);
            sb.append("&section=");
            VodItem vodItem = this.vodItem;
            sb.append(vodItem != null ? vodItem.getSectionCode() : "null");
            sb.append("&programid=");
            String programIdParam;
            if (this.vodItem != null) {
                WatchHistoryViewModel watchHistoryViewModel2 = getWatchHistoryViewModel();
                VodItem vodItem1 = this.vodItem;
                String kCode = watchHistoryViewModel2.toKCode(vodItem1 != null ? vodItem1.getChannelCode() : null);
                VodItem vodItem2 = this.vodItem;
                // Example: a kCode of "K1" and program code "P100" give programid=K1_P100. A
                // missing program code gives "K1_null".
                programIdParam = kCode + "_" + (vodItem2 != null ? vodItem2.getProgramCode() : null);
            } else {
                programIdParam = "null";
            }
            sb.append(programIdParam);
            sb.append("&clipid=");
            String clipId;
            if (noClips) {
                clipId = "null";
            } else {
                SmrClipList smrClipList9 = this.smrClipList;
                List<SmrClipList.SmrClip> data4;
                SmrClipList.SmrClip smrClip4;
                String firstClipId;
                if (smrClipList9 != null && (data4 = smrClipList9.getData()) != null && (smrClip4 = data4.get(0)) != null) {
                    firstClipId = smrClip4.getClipid();
                } else {
                    firstClipId = null;
                }
                if (firstClipId == null || firstClipId.length() == 0) {
                    clipId = "null";
                } else {
                    SmrClipList smrClipList10 = this.smrClipList;
                    List<SmrClipList.SmrClip> data5;
                    SmrClipList.SmrClip smrClip5;
                    if (smrClipList10 != null && (data5 = smrClipList10.getData()) != null && (smrClip5 = data5.get(0)) != null) {
                        clipId = smrClip5.getClipid();
                    } else {
                        clipId = null;
                    }
                }
            }
            sb.append(clipId);
            sb.append("&channelid=");
            String channelId = "null";
            if (this.vodItem != null) {
                WatchHistoryViewModel watchHistoryViewModel3 = getWatchHistoryViewModel();
                VodItem vodItem3 = this.vodItem;
                channelId = watchHistoryViewModel3.toKCode(vodItem3 != null ? vodItem3.getChannelCode() : null);
            }
            sb.append(channelId);
            sb.append("&targetnation=KR");
            sb.append("&channelCode=");
            VodItem vodItem4 = this.vodItem;
            // StringBuilder.append writes a null String as the text "null". So channelCode,
            // isonair and broaddate read "null" when vodItem lacks them.
            sb.append(vodItem4 != null ? vodItem4.getChannelCode() : null);
            sb.append("&contentnumber=");
            VodItem vodItem5 = this.vodItem;
            if (TextUtils.isEmpty(vodItem5 != null ? vodItem5.getProgramSequenceNumber() : null)) {
                sb.append("");
            } else {
                VodItem vodItem6 = this.vodItem;
                sb.append(vodItem6 != null ? vodItem6.getProgramSequenceNumber() : null);
            }
            sb.append("&isonair=");
            VodItem vodItem7 = this.vodItem;
            sb.append(vodItem7 != null ? vodItem7.getBroadcastCompleteYn() : null);
            sb.append("&ispay=");
            VodItem vodItem8 = this.vodItem;
            List<KVodReplayContentDetailMedia> mediaList;
            KVodReplayContentDetailMedia media;
            KVodReplayContentDetailRight right;
            String useMa;
            if (vodItem8 != null && (mediaList = vodItem8.getMediaList()) != null && (media = mediaList.get(0)) != null
                    && (right = media.getRight()) != null) {
                useMa = right.getUseMa();
            } else {
                useMa = null;
            }
            // ispay is only ever "Y" or "N", taken from the first media's useMa.
            sb.append(!s_2.A(useMa, "Y", false) ? "N" : "Y");
            sb.append("&broaddate=");
            VodItem vodItem9 = this.vodItem;
            sb.append(vodItem9 != null ? vodItem9.getProgramPlannedDate() : null);
            sb.append("&playtime=1000");
            sb.append("&adtype=PRE");
            sb.append("&contentType=");
            sb.append(str);
            sb.append("&slots=1");
            sb.append("&customkeyword=");
            sb.append("&zoneCategory=");
            VodItem vodItem10 = this.vodItem;
            sb.append(ChannelUtil.getChannelGroups(str, vodItem10 != null ? vodItem10.getChannelCode() : null));
            String string3 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(string3, "toString(...)");
            // The request is the ad base URL plus "?" plus the query built above. It is dropped
            // when the fragment has no activity.
            final String strJoin2 = Constants.Api.VodAdDomain.INSTANCE.getBASE_URL_VOD_AD() + "?" + string3;
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.runOnUiThread(new KidsVodLoadTask(this, strJoin2, 1));
            }
        }
    }

    /**
     * Switches to the no-service screen. reason picks the text: "use_ma", "ip" or "network". Any
     * other reason keeps the previous text. noServiceShown is set here and never reset in this
     * class. From then on promptNetworkSwitch does nothing.
     */
    public final void showNoServiceMessage(String str) {
        String message = "noServiceDialog 함수 실행 : ".concat(str);
        Intrinsics.checkNotNullParameter(message, "msg");
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log(message);
        this.noServiceShown = true;
        KidsVodControlsView kidsVodControlsView = this.playerControls;
        if (kidsVodControlsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
            throw null;
        }
        kidsVodControlsView.getContainer().setVisibility(8);
        KidsVodControlsView kidsVodControlsView2 = this.playerControls;
        if (kidsVodControlsView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
            throw null;
        }
        kidsVodControlsView2.getClNoService().setVisibility(0);
        Player2 player2 = PlaybackSession.castPlayer;
        // The player is stopped only in state code 3. In other states it is left as is.
        if ((player2 != null ? ((JWPlayer) player2).playerState.code : 0) == 3 && player2 != null) {
            ((JWPlayer) player2).stop();
        }
        // Emptying the shared content list means a later PlaybackConfig built from playerWrapper
        // carries no items.
        this.playerWrapper.clear();
        switch (str) {
            case "use_ma":
                KidsVodControlsView kidsVodControlsView3 = this.playerControls;
                if (kidsVodControlsView3 != null) {
                    kidsVodControlsView3.getMNoSeriveText().setText(getString(R.string.simple_vod_no_service));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
            case "ip":
                KidsVodControlsView kidsVodControlsView4 = this.playerControls;
                if (kidsVodControlsView4 != null) {
                    kidsVodControlsView4.getMNoSeriveText().setText(getString(R.string.vod_ip));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
            case "network":
                KidsVodControlsView kidsVodControlsView5 = this.playerControls;
                if (kidsVodControlsView5 != null) {
                    kidsVodControlsView5.getMNoSeriveText().setText(getString(R.string.vod_no_service_network));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
        }
    }

    /**
     * Cancelling first keeps one pending hide at most. The task runs once, 3000 ms later, on the
     * Timer thread.
     */
    public final void startHideTimer() {
        Timer timer = this.hideTimer;
        if (timer != null) {
            timer.cancel();
        }
        Timer timer2 = new Timer();
        this.hideTimer = timer2;
        timer2.schedule(new KidsVodTimerTask(this, 2), 3000L);
    }

    /**
     * Loads page pageIndex for programCode. pageIndex starts at 1.
     */
    public final void fetchProgramDetail() {
        KidsVodPlayerCallbackScreenViewModel callbackViewModel = getCallbackViewModel();
        int i = this.pageIndex;
        String str = this.programCode;
        Intrinsics.checkNotNull(str);
        w_2.m(c1.g(callbackViewModel), null, new HomeListLoadJob(callbackViewModel, i, str, null), 3);
    }

    /**
     * Throws when callbackScreen has not been set.
     */
    public final KidsModeVodCallbackScreen getCallbackScreen() {
        KidsModeVodCallbackScreen kidsModeVodCallbackScreen = this.callbackScreen;
        if (kidsModeVodCallbackScreen != null) {
            return kidsModeVodCallbackScreen;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
        throw null;
    }
}
