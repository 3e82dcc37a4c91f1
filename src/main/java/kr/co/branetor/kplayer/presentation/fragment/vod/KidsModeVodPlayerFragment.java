/*
 * Drives a full-screen kids VOD screen that plays through a JW Player child fragment. Once that
 * fragment's view exists, the player is wired to this class's listeners, controls and callback
 * screen, and the programme's episode list is requested. Results then arrive through LiveData: the
 * content list fills episodeList and starts index 0, and each episode's first media is checked for
 * rights before a stream is requested for it. The stream URL then sets up the player with
 * autostart. selectedIndex links these steps, so play and sendWatchHistory act on the episode
 * chosen by the latest playEpisode call. Watch history goes out as START on the first frame, ING
 * every minute, PAUSE, and END whenever progressTimer is stopped.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdStartedEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import kr.co.branetor.domain.enumeration.WatchHistoryType;
import kr.co.branetor.domain.model.response.mfapi.vod.KKidsVodReplayContentDetail;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetailMedia;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentKidsVodPlayerBinding;
import kr.co.branetor.kplayer.kids.vod.KidsModeVodItemAdapter;
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;
import kr.co.branetor.kplayer.presentation.player.vod.KidsModeVodCallbackScreen;
import kr.co.branetor.kplayer.presentation.player.vod.KidsModeVodPlayerControls;
import kr.co.branetor.kplayer.viewmodel.KidsVodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.viewmodel.KidsVodPlayerControlsViewModel;
import kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel;

/**
 * The kids-mode VOD player: it plays the episodes of one programme (argument "program_code"),
 * lists them below the player, counts down the pre-roll ad before its skip button shows
 * (PreRollTimerTask) and skips a mid-roll after 15 seconds (MidRollTimerTask), and reports the
 * play position to the watch history.
 */
public final class KidsModeVodPlayerFragment extends Hilt_KidsModeVodPlayerFragment<FragmentKidsVodPlayerBinding>
        implements VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnCompleteListener, AdvertisingEvents.OnAdStartedListener,
        AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdSkippedListener {
    /**
     * Milliseconds between ING reports: one report per minute of playback, the first one a minute
     * after the first frame.
     */
    private static final long WATCH_HISTORY_PERIOD = 60000L;

    // injected by KidsModeVodPlayerFragment_MembersInjector
    public KJWPlayerSupportFragment mPlayerFragment;

    /**
     * Stays null until initPlayer runs, which is why showNoServiceMessage, sendWatchHistory and
     * onDestroyView check it.
     */
    public JWPlayer mPlayer;
    public KidsModeVodPlayerControls mPlayerControls;
    public KidsModeVodCallbackScreen mCallbackScreen;

    // ad count-down state, read by PreRollTimerTask and MidRollTimerTask
    @Nullable
    public Timer mAdSkipTimer;
    /**
     * Counts of one-second timer ticks, reset to 0 each time an ad starts.
     */
    public int preRollTimeCount;
    public int midRollTimeCount;
    /**
     * Written only in onDestroyView, where it is set before the ad timer is cancelled.
     */
    public boolean mIsLeave;

    public String programCode;
    /**
     * Index into episodeList of the episode being set up; play and sendWatchHistory read it later,
     * when their callbacks fire.
     */
    public int selectedIndex;
    /**
     * Replaced in full on each content-list emission and kept equal to the adapter's data.
     */
    public final ArrayList<KKidsVodReplayContentDetail> episodeList = new ArrayList<>();
    private KidsVodPlayerControlsViewModel controlsViewModel;
    private KidsVodPlayerCallbackScreenViewModel callbackViewModel;
    private WatchHistoryViewModel watchHistoryViewModel;
    private KidsModeVodItemAdapter episodeAdapter;
    /**
     * Non-null only from a first frame until the next stopWatchHistory, so END is sent at most
     * once per started playback.
     */
    private Timer progressTimer;

    /**
     * Enabled from creation, so back always navigates up the nav graph rather than using the
     * default back handling.
     */
    private final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            NavHostFragment.findNavController(KidsModeVodPlayerFragment.this).navigateUp();
        }
    };

    public KidsModeVodPlayerFragment() {
        super(R.layout.fragment_kids_vod_player);
    }

    public final KidsVodPlayerControlsViewModel getControlsViewModel() {
        return controlsViewModel;
    }

    public final KidsVodPlayerCallbackScreenViewModel getCallbackViewModel() {
        return callbackViewModel;
    }

    public final WatchHistoryViewModel getWatchHistoryViewModel() {
        return watchHistoryViewModel;
    }

    public final KidsModeVodCallbackScreen getCallbackScreen() {
        return mCallbackScreen;
    }

    /**
     * Runs once the view exists: full-screen window, the programme's episode list, then the
     * player fragment in its container.
     */
    @Override
    public void afterViewCreated() {
        Activity activity = getActivity();
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Registering with the view lifecycle owner removes the callback when this view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);
        controlsViewModel = new ViewModelProvider(this).get(KidsVodPlayerControlsViewModel.class);
        callbackViewModel = new ViewModelProvider(this).get(KidsVodPlayerCallbackScreenViewModel.class);
        // Scoped to the activity rather than this fragment, so any other fragment in the same
        // activity gets the same instance.
        watchHistoryViewModel = new ViewModelProvider(requireActivity()).get(WatchHistoryViewModel.class);
        Bundle arguments = getArguments();
        // With no arguments the code stays null, and initPlayer then shows the no-service text
        // instead of requesting episodes.
        programCode = arguments != null ? arguments.getString("program_code") : null;
        mCallbackScreen = getMBinding().contentViewContainer;
        episodeAdapter = new KidsModeVodItemAdapter(requireContext());
        episodeAdapter.setItemClick((position, layout) -> playEpisode(position));
        mCallbackScreen.getMKidsPlayList().setAdapter(episodeAdapter);

        // the player exists once the player fragment's view is created
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f == mPlayerFragment) {
                    // Unregistering on the first match makes initPlayer run only once even if the
                    // child's view is recreated.
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    initPlayer();
                }
            }
        }, false);
        getChildFragmentManager().beginTransaction().replace(getMBinding().videoFragmentContainer.getId(), mPlayerFragment).commit();
    }

    private void initPlayer() {
        // Read from the player fragment, which holds the player once its view is created.
        mPlayer = mPlayerFragment.mPlayer;
        mPlayer.addListener(EventType.FIRST_FRAME, this);
        mPlayer.addListener(EventType.PAUSE, this);
        mPlayer.addListener(EventType.COMPLETE, this);
        mPlayer.addListener(EventType.AD_STARTED, this);
        mPlayer.addListener(EventType.AD_COMPLETE, this);
        mPlayer.addListener(EventType.AD_SKIPPED, this);
        mPlayerControls = (KidsModeVodPlayerControls) mPlayerFragment.mControls;
        controlsViewModel.bindPlayer(mPlayer);
        mPlayerControls.bind(mPlayer, controlsViewModel, getViewLifecycleOwner());
        mCallbackScreen.registerListeners(mPlayer);

        callbackViewModel.getContentList().observe(getViewLifecycleOwner(), contents -> {
            // Null data counts as an empty list: the no-item container shows and nothing plays;
            // otherwise episode 0 starts.
            List<KKidsVodReplayContentDetail> list = contents.getData() != null ? contents.getData() : Collections.emptyList();
            episodeList.clear();
            episodeList.addAll(list);
            episodeAdapter.setData(list);
            mCallbackScreen.getMNoItemContainer().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            if (!list.isEmpty()) playEpisode(0);
        });
        callbackViewModel.getStreamData().observe(getViewLifecycleOwner(), stream -> {
            String url = stream.getStreamUrl();
            // A missing or empty stream URL shows the no-service text instead of calling play.
            if (url == null || url.isEmpty()) showNoServiceMessage("use_ma");
            else play(url);
        });
        callbackViewModel.getContentDetail().observe(getViewLifecycleOwner(), detail -> watchHistoryViewModel.updateCurrentVodItem(detail));
        // Without a programme code no request is made.
        if (programCode != null && !programCode.isEmpty()) {
            callbackViewModel.getContentItem(1, 40, "program_planned_date|desc", programCode);
        } else {
            showNoServiceMessage("use_ma");
        }
    }

    /**
     * Sets up the episode at the given index: header, its detail, then its first media, which plays only
     * when its rights allow it (use_ma "P" or "Y").
     */
    public final void playEpisode(int index) {
        // Out-of-range indexes return silently; this is how playback stops after the last episode,
        // when onComplete passes episodeList.size().
        if (index < 0 || index >= episodeList.size()) return;
        // END for the previous episode must go out before selectedIndex changes, because
        // sendWatchHistory reads the episode at that index.
        stopWatchHistory();
        selectedIndex = index;
        KKidsVodReplayContentDetail item = episodeList.get(index);
        mPlayerControls.setHeader(item);
        if (item.getContentsId() != null) callbackViewModel.getContentDetailItem(item.getContentsId());
        List<KVodReplayContentDetailMedia> mediaList = item.getMediaList();
        KVodReplayContentDetailMedia media = mediaList != null && !mediaList.isEmpty() ? mediaList.get(0) : null;
        // Uppercasing with Locale.ROOT lets "p" and "y" pass too; for example "y" becomes "Y" and
        // plays, while "N", a null right or an empty play URL shows the no-service text.
        String useMa = media != null && media.getRight() != null && media.getRight().getUse_ma() != null
                ? media.getRight().getUse_ma().toUpperCase(Locale.ROOT) : null;
        if (media == null || media.getPlayUrl() == null || media.getPlayUrl().isEmpty()
                || !("P".equals(useMa) || "Y".equals(useMa))) {
            showNoServiceMessage("use_ma");
            return;
        }
        // A null token is sent as an empty string.
        String token = getSpUserToken();
        callbackViewModel.getStreamItem(media.getPlayUrl(), token != null ? token : "");
    }

    private void play(String url) {
        // Hides any no-service text left from a previous episode.
        mPlayerControls.mNoSeriveText.setVisibility(View.GONE);
        KKidsVodReplayContentDetail item = episodeList.get(selectedIndex);
        PlaylistItem playlistItem = new PlaylistItem.Builder().file(url).title(item.getProgramTitle()).image(item.getImageH()).build();
        // Each setup replaces the playlist with this single item, so COMPLETE fires once per
        // episode and onComplete moves on to the next one.
        mPlayer.setup(new PlayerConfig.Builder().playlist(Collections.singletonList(playlistItem)).autostart(true).build());
    }

    /** Shows the no-service text over the player; reason names the cause. */
    public final void showNoServiceMessage(String reason) {
        // Stopping first keeps the previous stream from playing under the message.
        if (mPlayer != null) mPlayer.stop();
        mPlayerControls.mNoSeriveText.setVisibility(View.VISIBLE);
        // Only "ip" selects vod_ip; every caller here passes "use_ma", which gives vod_no_service.
        mPlayerControls.mNoSeriveText.setText(getString("ip".equals(reason) ? R.string.vod_ip : R.string.vod_no_service));
    }

    @Override
    public void onFirstFrame(FirstFrameEvent event) {
        sendWatchHistory(WatchHistoryType.START);
        // Cancelling any earlier timer keeps one periodic reporter even if a first frame fires
        // twice.
        if (progressTimer != null) progressTimer.cancel();
        progressTimer = new Timer();
        progressTimer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                // Timer tasks run on a background thread, so the report is posted to the UI thread
                // and skipped once the fragment has no activity.
                if (activity != null) activity.runOnUiThread(() -> sendWatchHistory(WatchHistoryType.ING));
            }
        }, WATCH_HISTORY_PERIOD, WATCH_HISTORY_PERIOD);
    }

    @Override
    public void onPause(PauseEvent event) {
        sendWatchHistory(WatchHistoryType.PAUSE);
    }

    @Override
    public void onComplete(CompleteEvent event) {
        stopWatchHistory();
        // stopWatchHistory has already sent END, so the call inside playEpisode finds no timer and
        // does not send it again.
        playEpisode(selectedIndex + 1);
    }

    /**
     * An ad before the content (position 0) counts down on screen until its skip button shows;
     * an ad in the middle is skipped after 15 seconds.
     */
    @Override
    public void onAdStarted(AdStartedEvent event) {
        cancelAdTimer();
        mAdSkipTimer = new Timer();
        // A position of 0 or less means no content has played yet, so the ad is treated as a
        // pre-roll.
        if (mPlayer.getPosition() <= 0) {
            preRollTimeCount = 0;
            mPlayerControls.mAdCount.setVisibility(View.VISIBLE);
            mPlayerControls.mAdSkip.setVisibility(View.GONE);
            // First tick runs immediately, then one tick each second.
            mAdSkipTimer.schedule(new PreRollTimerTask(this), 0L, 1000L);
        } else {
            midRollTimeCount = 0;
            mAdSkipTimer.schedule(new MidRollTimerTask(this), 0L, 1000L);
        }
    }

    @Override
    public void onAdComplete(AdCompleteEvent event) {
        cancelAdTimer();
    }

    @Override
    public void onAdSkipped(AdSkippedEvent event) {
        cancelAdTimer();
    }

    private void cancelAdTimer() {
        if (mAdSkipTimer != null) {
            mAdSkipTimer.cancel();
            // Nulling the timer makes repeated cancels harmless, which matters because completion,
            // skip and teardown all call this method.
            mAdSkipTimer = null;
        }
    }

    @SuppressLint("HardwareIds")
    private void sendWatchHistory(WatchHistoryType type) {
        // Skips the report when detached, before the player exists, or when selectedIndex is past
        // the list.
        if (!isAdded() || mPlayer == null || selectedIndex >= episodeList.size()) return;
        String contentsId = episodeList.get(selectedIndex).getContentsId();
        if (contentsId == null) return;
        // The position is cast to int, which drops any fraction before it is stored as the current
        // play time.
        watchHistoryViewModel.updateCurrentPlayTime((int) mPlayer.getPosition());
        // The device's ANDROID_ID identifies the device in the report; null is sent as an empty
        // string.
        String deviceId = Settings.Secure.getString(requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        watchHistoryViewModel.registerVodWatchHistory(type, contentsId, deviceId != null ? deviceId : "");
    }

    private void stopWatchHistory() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
            // END goes out only when a timer existed, that is, only after a first frame.
            sendWatchHistory(WatchHistoryType.END);
        }
    }

    /**
     * The END history is sent while the player still holds its position; a finished episode
     * already sent it.
     */
    @Override
    public void onDestroyView() {
        mIsLeave = true;
        cancelAdTimer();
        // Sends END while the player still holds its position, before mPlayer.stop() below; a
        // COMPLETE state means onComplete already stopped the reporter.
        if (mPlayer != null && mPlayer.getState() != PlayerState.COMPLETE) stopWatchHistory();
        // Cancels any timer left running when the END step above was skipped.
        if (progressTimer != null) progressTimer.cancel();
        if (mPlayer != null) mPlayer.stop();
        super.onDestroyView();
    }
}
