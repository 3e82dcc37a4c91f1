/*
 * The main screen. It takes the channel list held by the application object, sorts it into tab
 * lists, starts and binds the player service, and sends play requests from launch intents, other
 * screens' results and the menu web page to that service. Intent extras are first parked in
 * pending fields. When the service connects they are played through playPendingItem; when a player
 * is running they are instead handed to the host web page as a player URL built by buildPlayUrl.
 * The flags resumed, finishRequested and startingOther carry lifecycle state between the
 * callbacks, and play calls made while paused are kept in pendingPlayerData. Push registration,
 * favourite-channel requests and the exit interstitial ad also run from here.
 */
package kr.co.branetor.kplayer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.onesignal.OneSignal;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.commonlibproject.KBSCommonWebViewActivity;
import kr.co.branetor.util.AppUtils;
import kr.co.branetor.kplayer.fragment.BaseFragment;
import kr.co.branetor.kplayer.fragment.ChannelListFragment;
import kr.co.branetor.kplayer.fragment.PlayerHolder;
import kr.co.branetor.kplayer.widget.AlertDialogs;
import kr.co.branetor.kplayer.widget.AppToast;
import kr.co.branetor.kplayer.widget.ProgressDialogs;
import kr.co.branetor.kplayer.util.CalendarProvider;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.HotClipItem;
import kr.co.branetor.kplayer.dto.HotClipItemImpl;
import kr.co.branetor.kplayer.dto.HotClipItemform;
import kr.co.branetor.kplayer.dto.HotClipListImpl;
import kr.co.branetor.kplayer.dto.HotClipResultDTO;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.MainMenuV3;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Playlist;
import kr.co.branetor.kplayer.hotclip.HotClipUtils;
import kr.co.branetor.kplayer.service.PlayerService;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.webview.HostWebPage;
import kr.co.branetor.sliding.SlidingMenu;
import kr.co.branetor.pref.Setting;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Play requests reach the player only through playerBinder, which is null until onServiceConnected
 * runs and again after onDestroy, so every play path checks it before use.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance. While it is true, showGnbMenu and onResume hand
     * the pending play item to the web page and then clear it through setPlayerRunning(false).
     */
    public static boolean playerRunning;
    /** When set, the player opens its comment tab first, once. */
    public static boolean FromSns;

    /** The reservation list on screen, if any (set and cleared by MyKReservationFragment). */
    public static MyKReservationFragment revFrag;

    /**
     * Message 0 is the channel refresh timer that scheduleNextUpdate posts. The handler holds the
     * activity weakly, so a message can wait several minutes without keeping a destroyed screen
     * alive.
     */
    private Handler handler = new ActivityHandler(this);

    /**
     * Called by ActivityHandler only while the activity exists and is not finishing. Message 0
     * calls setPlaybackPaused(true), which asks MainApp to refresh the channels; every other
     * message code is ignored.
     */
    private void onMessage(Message msg) {
        switch (msg.what) {
            case 0:
                setPlaybackPaused(true);
                break;
            default:
                break;
        }
    }

    /**
     * Tab name to channel list, rebuilt by applyChannels under the keys "TV", "RADIO", "COUNTRY"
     * and "LIVE". A partial updateChannels call replaces only the list of currentTab.
     */
    private HashMap<String, List<ChannelItem>> channelMap = new HashMap<>();

    /**
     * Key into channelMap for the tab whose channels the next/previous and refresh logic walks.
     * The title getters fill it from the playing channel's type when it is empty.
     */
    private String currentTab = "TV";

    /**
     * Set to true when an episode, segment, SCF, GS or OS detail request starts.
     */
    private boolean loadingContent = false;

    /**
     * The pending SCF, GS and OS ids come from the "play_scf_item", "play_gs_item" and
     * "play_os_item" extras. playPendingItem clears each one once its detail request has been
     * started.
     */
    private String pendingScfId;
    private String pendingGsId;
    private String pendingOsId;
    /**
     * When set, the back key calls this listener instead of popping the fragment back stack, but
     * only while the back stack is not empty.
     */
    private BackListener backListener;

    /**
     * Channel code from the "play_channel_code" extra. Unlike the other pending ids,
     * playPendingItem does not clear it; showGnbMenu and onResume clear it when they pass it to a
     * page.
     */
    String pendingChannelCode;
    private String pendingEpisodeId;

    /**
     * Hot clip id from the "play_hotclip_item" extra. It is also the fallback "clip" value when no
     * other pending id is set, so it may be null in that case.
     */
    private String pendingHotClipId;

    /**
     * Lets a fragment take over the back key while fragments are on the back stack.
     */
    public interface BackListener{
        void onBack();
    }

    public void setBackListener(BackListener backListener){
        this.backListener = backListener;
    }

    public BackListener getBackListener(){
        return backListener;
    }

    /** Set when the player web page (MainPlayerWebViewFragment) opened its in-app link over the main screen. */
    public boolean isAdClicked;

    /** The dual-display toggle: checked while DualActivity shows a page on the other display. */
    private CheckableImageButton displayButton;

    public CheckableImageButton getDisplayButton() {
        return displayButton;
    }

    /**
     * The button is looked up only after setContentView in onCreate, so a call made before that,
     * or on the early-finish paths, is ignored.
     */
    public void setDisplayButtonChecked(boolean checked) {
        if (displayButton != null) {
            displayButton.setChecked(checked);
        }
    }

    /**
     * Broadcast sent when a channel update is not shown by a channel list page; receivers register
     * for this action string.
     */
    private void notifyChannelUpdateFailed() {
        Intent intent = new Intent("kr.co.branetor.kplayer.onFailUpdateChannel");
        sendBroadcast(intent);
    }

    /**
     * onNewIntent only stores the intent. onResume, which follows it for a running activity, reads
     * its extras and then drops it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            pendingIntent = intent;
        }
    }

    /**
     * onCreate checks its prerequisites before building any view, so it can finish early without
     * inflating the layout or starting the service.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing environment, a missing menu list or missing settings all finish the screen. In
        // each case the fragments restored by the system are removed first, so none of them is
        // recreated against data that is not there.
        AppEnvironment environment = AppEnvironmentFactory.getDefaultEnvironment();
        if (environment != null) {
            List<MainMenuV3> mainMenus = environment.getLnbMenuControl();
            Setting settings = MainApp.instance.getSettings();
            if (mainMenus == null || settings == null) {
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                if (fragments != null) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    for (Fragment frag : fragments) {
                        if (frag != null) {
                            ft.remove(frag);
                        }
                    }
                    ft.commit();
                }
                // Clearing startingOther and then calling finish, which sets finishRequested, puts
                // onDestroy on its path that starts IntroActivity when the channels or settings
                // are missing.
                startingOther = false;
                finish();
                return;
            }
        } else {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (Fragment frag : fragments) {
                    if (frag != null) {
                        ft.remove(frag);
                    }
                }
                // Unlike the branch above, this branch commits with state loss allowed.
                ft.commitAllowingStateLoss();
            }
            startingOther = false;
            finish();
            return;
        }

        // Keeps the display on while this screen is shown and turns the screen on when the window
        // appears.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setContentView(R.layout.w_activity_main);
        displayButton = (CheckableImageButton) findViewById(R.id.display_button);
        // Registers this screen with the application so other components can reach it. onDestroy
        // clears the registration.
        MainApp.instance.setMainActivity(this);

        try {
            // The push SDK reports its ids through a callback. Once a user id is known it becomes
            // pushId and is sent to the server together with the stored login token by
            // PersonalPushTask. Failures are only logged.
            OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                @Override
                public void idsAvailable(String userId, String registrationId) {
                    if (userId != null) {
                        pushId = userId;
                        String tokenId = getSetting().getString("kbs_login_token", "");
                        new PersonalPushTask(MainActivity.this).execute(tokenId, userId);
                    }
                }
            });
        } catch (Exception e) {
            BaseLog.e(e);
        }

        // Play requests are treated as made while paused until onResume sets this.
        resumed = false;

        // Records the current multi-window state so that onWindowAttributesChanged can tell when
        // it changes.
        multiWindow = isMultiWindow();
        // On re-creation only the channel lists are rebuilt. The launch intent's extras are parsed
        // only on a fresh start.
        if (savedInstanceState != null) {
            initChannels(savedInstanceState);
        } else {
            handleIntent(getIntent());
        }

        // initChannels or handleIntent may already have called finish when the application holds
        // no channels. In that case the player service is not started.
        if (!finishRequested) {
            startPlayerService();
        }

        // The alarm service is started once for the application and reused if it is already
        // running.
        if (MainApp.instance.alarmService == null) {
            MainApp.instance.startAlarmService();
        }
        // Resets the shared static ad state so each new main screen starts a fresh preroll cycle.
        initPreRollAdVarible();

    }

    /**
     * VAST 2.0 광고 변수 초기화
     */
    private void initPreRollAdVarible() {

        // These fields are static and shared with the ad code. After this reset no preroll counts
        // as clicked, the skip button is off, both completion flags are false with zero times,
        // overlays may show, and playback counts as not coming from an external player.
        Vast2StaticVariables.PreRollAdIndex.initPreRollAdIndexPos();

        Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(false);

        Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(false);

        Vast2StaticVariables.IS_VIDEO_ADS_COMPLETION = false;

        Vast2StaticVariables.VIDEO_ADS_COMPLETION_TIME = 0;

        Vast2StaticVariables.IS_OVERLAY_ADS_COMPLETION = false;

        Vast2StaticVariables.OVERLAY_ADS_COMPLETION_TIME = 0;

        Vast2StaticVariables.IS_OVERLAY_ADS_VISIBLE = true;

        Vast2StaticVariables.FROM_EXT_PLAYER = false;
    }

    /**
     * Splits the channel list by type. "RADIO" goes to RADIO and LIVE, "COUNTRY" goes to COUNTRY
     * only, and every other type, including an empty one, goes to TV and LIVE. For example, types
     * [empty, "RADIO", "COUNTRY", "DMB"] give TV 2, RADIO 1, COUNTRY 1 and LIVE 3 items. All four
     * lists are replaced on each call; a null argument leaves the map as it was.
     */
    public void applyChannels(Channels channels) {
        if (channels == null) {
            return;
        }


        List<ChannelItem> tvChannelList = new ArrayList<>();
        List<ChannelItem> radioChannelList = new ArrayList<>();
        List<ChannelItem> countryChannelList = new ArrayList<>();

        List<ChannelItem> allChannelList = new ArrayList<>();

        List<? extends ChannelItem> allChannels = channels.getChannelItems();
        for (ChannelItem item : allChannels) {
            if (!AppUtils.isEmpty(item.getChannelType())) {
                if (item.getChannelType().equals("RADIO")) {
                    radioChannelList.add(item);
                    allChannelList.add(item);
                } else {
                    if (item.getChannelType().equals("COUNTRY")) {
                        countryChannelList.add(item);
                    } else {
                        tvChannelList.add(item);
                        allChannelList.add(item);
                    }
                }
            } else {
                tvChannelList.add(item);
                allChannelList.add(item);
            }
        }

        channelMap.put("RADIO", radioChannelList);
        channelMap.put("TV", tvChannelList);
        channelMap.put("COUNTRY", countryChannelList);
        channelMap.put("LIVE", allChannelList);
    }

    /**
     * Changes the tab first and then makes sure its list exists, so the refresh below is asked for
     * the new tab.
     */
    public void setTab(String tabTitle) {
        currentTab = tabTitle;
        ensureTabLoaded();
    }

    /**
     * A tab with no list in channelMap, for example one named after a channel type applyChannels
     * does not use, triggers a channel refresh through setPlaybackPaused(false), which calls
     * refreshChannels(false).
     */
    private void ensureTabLoaded() {
        List<ChannelItem> channels = channelMap.get(currentTab);
        if (channels == null) {
            setPlaybackPaused(false);
        }
    }

    public void scheduleLiveEndCheck() {
        // 현재 탭 채널 중 가장 먼저 끝나는 프로그램이 이미 끝났으면 채널 정보를 갱신한다
        boolean needRefresh = false;
        // Does nothing until applyChannels has filled the map. It then looks only at the current
        // tab's list.
        if (channelMap != null && channelMap.size() > 0) {
            long limit = Long.MAX_VALUE;
            List<ChannelItem> tabItems = channelMap.get(currentTab);
            if (tabItems != null) {
                // Iterates over an array copy, so the loop works on a snapshot of the list taken
                // at this point.
                Object[] objViaItems = tabItems.toArray();
                for (Object object : objViaItems) {
                    ChannelItem item = (ChannelItem) object;
                    Episode viaEpi = item.getCurrentEpisode();
                    if (viaEpi != null) {
                        String pd = viaEpi.getProgrammingDate();
                        String et = viaEpi.getServiceEndTime();
                        // The end time is built from the first 8 characters of the programming
                        // date followed by the end time. For date D and end time "2330" the parsed
                        // text is D2330, that is 23:30 on D. Episodes with a shorter date, a
                        // shorter end time or either value missing are skipped.
                        if (et != null && pd != null && pd.length() >= 8 && et.length() >= 4) {
                            pd = pd.substring(0, 8);
                            et = pd + et;
                            Calendar cal = CalendarProvider.parse("yyyyMMddHHmm", et);
                            if (cal != null) {
                                long lim = cal.getTimeInMillis();
                                if (lim < limit) {
                                    limit = lim;
                                }
                            }
                        }
                    }
                }
                if (limit < Long.MAX_VALUE) {
                    // A negative wait means that the earliest programme end in the tab has already
                    // passed, so the channel data is out of date and a full refresh is asked for.
                    long now = Long.valueOf(System.currentTimeMillis());
                    long wait = limit - now;
                    if (wait < 0) {
                        needRefresh = true;
                    }
                }
            }

            if (needRefresh) {
                MainApp mainApp = getMainApplication();
                mainApp.refreshChannels(true);
            }
        }
    }

    /**
     * Picks the earliest programme end among the given channels, using the same date and end-time
     * rule as scheduleLiveEndCheck, and posts message 0 for when the refresh should run.
     */
    public void scheduleNextUpdate(List<ChannelItem> viaItems) {
        long limit = Long.MAX_VALUE;
        if (viaItems != null) {
            Object[] objViaItems = viaItems.toArray();
            for (Object object : objViaItems) {
                ChannelItem item = (ChannelItem) object;
                Episode viaEpi = item.getCurrentEpisode();
                if (viaEpi != null) {
                    String pd = viaEpi.getProgrammingDate();
                    String et = viaEpi.getServiceEndTime();
                    if (et != null && pd != null && pd.length() >= 8 && et.length() >= 4) {
                        pd = pd.substring(0, 8);
                        et = pd + et;
                        Calendar cal = CalendarProvider.parse("yyyyMMddHHmm", et);
                        if (cal != null) {
                            long lim = cal.getTimeInMillis();
                            if (lim < limit) {
                                limit = lim;
                            }
                        }
                    }
                }
            }
        }

        // 가장 먼저 끝나는 프로그램 종료 90초 후, 없으면 5분 후 갱신
        if (limit < Long.MAX_VALUE) {
            // Removing message 0 first keeps at most one refresh timer queued.
            handler.removeMessages(0);
            long now = System.currentTimeMillis();
            // Waits 90 seconds past the earliest end. For an end at 10:00 and now 09:58:30 the
            // wait is 90 s + 90 s = 180000 ms. If it is already 10:02, the result is -30 s, so the
            // 300000 ms fallback is used instead.
            long wait = limit + 90 * 1000 - now;
            if (wait <= 0) {
                wait = 300 * 1000;
            }
            handler.sendEmptyMessageDelayed(0, wait);
        } else {
            // With no parsable end time the refresh is simply retried every five minutes.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 300 * 1000);
        }
    }

    /**
     * The service is both started and bound, so it keeps running after an unbind until stopService
     * is called.
     */
    private void startPlayerService() {
        Intent serviceIntent = new Intent(this, PlayerService.class);
        startService(serviceIntent);
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Unbinds first and then stops the service, the reverse order of startPlayerService.
     */
    private void stopPlayerService() {
        unbindService(serviceConnection);
        Intent serviceIntent = new Intent(this, PlayerService.class);
        stopService(serviceIntent);
    }

    /**
     * True between onResume and onPause. playChannel, playEpisode, playPlaylist and playHotClip
     * store the request in pendingPlayerData instead of playing when it is false.
     */
    boolean resumed;

    /**
     * Set by onServiceConnected and cleared in onDestroy before the service is stopped.
     */
    public PlayerService.PlayerBinder playerBinder;

    /** The sleep timer of the running alarm service (MainApp starts it); null while it is not up. */
    public KAlarmService.AlarmBinder getAlarm() {
        // Returns a new binder object on each call, wrapping the alarm service the application
        // currently holds, or null when there is none.
        KAlarmService service = MainApp.instance.alarmService;
        return service == null ? null : service.new AlarmBinder();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A connection that arrives after finish was requested is dropped at once: the service
            // is unbound and stopped before any binder is stored.
            if (finishRequested) {
                stopPlayerService();
                return;
            }
            playerBinder = (PlayerService.PlayerBinder) binder;

            // The first connection with no page shown opens the "gnb_home" menu page. Otherwise
            // pending items are played only when getActivityStatus() returns 3; in any other state
            // activityPaused is set instead.
            if (currentFragment == null) {
                showGnbMenu("gnb_home");
            } else {
                if (getActivityStatus() == 3) {
                    playPendingItem();
                } else {
                    activityPaused = true;
                }
            }
            // One second after connecting, a non-empty intro URL setting opens the common web view
            // for result with request code 2842 and stops playback. introShown then keeps
            // playPendingItem from starting live playback, and onActivityResult for 2842 shows the
            // channel's sign-up popup once the intro page is closed.
            handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String introUrl = getSetting().getString("intro_url","");
                            if (!TextUtils.isEmpty(introUrl)) {
                                introShown = true;
                                Intent intent = new Intent(MainActivity.this, KBSCommonWebViewActivity.class);
                                intent.putExtra("url", introUrl);
                                startActivityForResult(intent, 2842);

                                if (playerBinder != null)
                                    playerBinder.stopPlayback();
                            }
                        }
                    },
                    1000);
        }
    };

    /**
     * Set again by onResume and cleared by every startActivity-style override below and by the
     * early-finish paths. onDestroy considers restarting the intro screen only while it is false.
     */
    boolean startingOther = true;

    /**
     * Set when the service connects while getActivityStatus() is not 3, so pending items were not
     * played at that point.
     */
    boolean activityPaused = false;

    /**
     * Set by the finish() override. onServiceConnected and onDestroy read it.
     */
    boolean finishRequested = false;

    /**
     * Set when the intro page was opened after the service connected.
     */
    boolean introShown = false;

    /**
     * Acts only when the player has no playlist loaded. It takes the first pending request in this
     * order: channel code, episode, hot clip, SCF, GS, OS, segment. Every detail request clears
     * its own id. A failed detail load clears that id and calls this method again, so the next id
     * in the order is tried. Any exception thrown here is swallowed.
     */
    public void playPendingItem() {

        try {
            this.playerBinder.getCurrentData();

            Playlist playlist = playerBinder.getPlaylist();
            if (playlist == null || playlist.getList() == null || playlist.getList().size() == 0) {


                if (pendingChannelCode != null) {
                    ChannelItem ci = this.channels.getChannelByCode(pendingChannelCode);
                    if (ci instanceof ChannelItem && ci != null) {
                        ChannelItem channelItem = (ChannelItem)ci;
                        // The sign-up popup is shown here only when no intro URL is set. With an
                        // intro page, the popup is shown after that page closes, under request
                        // code 2842.
                        if (!TextUtils.isEmpty(channelItem.getProUrl()) && TextUtils.isEmpty(getSetting().getString("intro_url","")))  {
                            showProUrlPopup(channelItem);
                        }
                    }
                    playerBinder.play(ci);
                    // Live playback starts by itself only when the environment enables auto-live
                    // and no intro page was opened. A NetworkUnavailableException from the service
                    // brings up the mobile-network warning instead.
                    if (AppEnvironmentFactory.getDefaultEnvironment().isAutoLive())
                        try {
                            if (pendingChannelCode != null) {
                                if(!introShown) {
                                    playerBinder.startPlayback();
                                }
                            }
                        } catch (PlayerService.NetworkUnavailableException e) {
                            show3gWarning();
                        }
                } else if (pendingEpisodeId != null) {
                    loadEpisodeDetail(pendingEpisodeId);
                    pendingEpisodeId = null;

                } else if (pendingHotClipId != null) {
                    loadHotClipDetail(pendingHotClipId);
                    pendingHotClipId = null;

                } else if (pendingScfId != null) {
                    loadScfDetail(pendingScfId);
                    pendingScfId = null;

                } else if (pendingGsId != null) {
                    loadGsDetail(pendingGsId);
                    pendingGsId = null;

                } else if (pendingOsId != null) {
                    loadOsDetail(pendingOsId);
                    pendingOsId = null;
                } else if (pendingSegmentId != null
                        && !pendingSegmentId.equals("")) {
                    // An empty segment id is treated the same as none.
                    loadSegmentDetail(pendingSegmentId);
                    pendingSegmentId = null;
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * A known pushId returns true at once. Otherwise a callback is registered that stores the user
     * id once a registration id is available; the one-element array lets that callback write the
     * flag, so the method returns true only if the callback has already run by the time it
     * returns.
     */
    public boolean checkPushIdAvailable() {
        final boolean[] result = {false};
        try {
            if (AppUtils.isEmpty(pushId)) {
                OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                    @Override
                    public void idsAvailable(String userId, String registrationId) {
                        if (registrationId != null) {
                            pushId = userId;
                            result[0] = true;
                        }
                    }
                });
            } else {
                result[0] = true;
            }

        } catch (Exception e) {
            BaseLog.e(e);
        }
        return result[0];
    }

    /**
     * Segment id from the "play_segment" extra; playPendingItem ignores an empty value.
     */
    private String pendingSegmentId;

    /**
     * The four Episode detail tasks share one shape. Any exception in fetch becomes a result with
     * code 1. A result code of 0 plays the returned episode; any other code clears the matching
     * pending id and calls playPendingItem so that the next pending request is tried.
     */
    class SegmentDetailTask extends AsyncTask<String, Object, HttpResultDTO<Episode>> {
        ProgressDialogs progressDialog;

        @Override
        protected HttpResultDTO<Episode> doInBackground(String... params) {
            return fetch(params);
        }

        @Override
        protected void onPostExecute(HttpResultDTO<Episode> result) {
            onResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected HttpResultDTO<Episode> fetch(String... params) {
            try {
                String msslid = params[0];
                HttpResultDTO<Episode> result = getDataGetter()
                        .getSegmentDetail(msslid);
                return result;
            } catch (Exception e) {
            }
            return new HttpResultDTO<Episode>(1, "");
        }

        protected void onResult(final HttpResultDTO<Episode> result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (result.getResult() == 0) {
                // Plays the segment as an ordinary episode, without the force flag.
                playEpisode(result.getObject());
            } else {
                pendingSegmentId = null;
                playPendingItem();
            }
        }
    }

    /**
     * Since Android 3.0, AsyncTask.execute runs tasks one after another on a single thread. Using
     * the thread pool lets this request run alongside other tasks such as the push registration.
     */
    void loadSegmentDetail(String msslid) {
        loadingContent = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new SegmentDetailTask().executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, msslid);
        } else {
            new SegmentDetailTask().execute(msslid);
        }
    }

    /**
     * Same flow as the segment task, but the request goes through getOsDetail and the episode is
     * played with force set to true.
     */
    class OsDetailTask extends AsyncTask<String, Object, HttpResultDTO<Episode>> {
        ProgressDialogs progressDialog;

        @Override
        protected HttpResultDTO<Episode> doInBackground(String... params) {
            return fetch(params);
        }

        @Override
        protected void onPostExecute(HttpResultDTO<Episode> result) {
            onResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        protected HttpResultDTO<Episode> fetch(String... params) {
            try {
                String msslid = params[0];
                HttpResultDTO<Episode> result = getDataGetter().getOsDetail(null, msslid);
                return result;
            } catch (Exception e) {
            }
            return new HttpResultDTO<Episode>(1, "");
        }

        protected void onResult(final HttpResultDTO<Episode> result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (result.getResult() == 0) {
                // The OS, GS and SCF tasks pass force true, while the episode and segment tasks
                // use the one-argument playEpisode.
                playEpisode(result.getObject(), true);
            } else {
                pendingOsId = null;
                playPendingItem();
            }
        }
    }

    void loadOsDetail(String msslid) {

        loadingContent = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new OsDetailTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, msslid);
        } else {
            new OsDetailTask().execute(msslid);
        }
    }


    /**
     * Same flow as the OS task, with getGsDetail and the pending GS id.
     */
    class GsDetailTask extends AsyncTask<String, Object, HttpResultDTO<Episode>> {
        ProgressDialogs progressDialog;

        @Override
        protected HttpResultDTO<Episode> doInBackground(String... params) {
            return fetch(params);
        }

        @Override
        protected void onPostExecute(HttpResultDTO<Episode> result) {
            onResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        protected HttpResultDTO<Episode> fetch(String... params) {
            try {
                String msslid = params[0];
                HttpResultDTO<Episode> result = getDataGetter().getGsDetail(null, msslid);
                return result;
            } catch (Exception e) {
            }
            return new HttpResultDTO<Episode>(1, "");
        }

        protected void onResult(final HttpResultDTO<Episode> result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (result.getResult() == 0) {
                playEpisode(result.getObject(), true);
            } else {
                pendingGsId = null;
                playPendingItem();


            }
        }
    }

    void loadGsDetail(String msslid) {

        loadingContent = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new GsDetailTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, msslid);
        } else {
            new GsDetailTask().execute(msslid);
        }
    }

    /**
     * Same flow as the OS task, with getScfDetail and the pending SCF id.
     */
    class ScfDetailTask extends AsyncTask<String, Object, HttpResultDTO<Episode>> {
        ProgressDialogs progressDialog;

        @Override
        protected HttpResultDTO<Episode> doInBackground(String... params) {
            return fetch(params);
        }

        @Override
        protected void onPostExecute(HttpResultDTO<Episode> result) {
            onResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        protected HttpResultDTO<Episode> fetch(String... params) {
            try {
                String msslid = params[0];
                HttpResultDTO<Episode> result = getDataGetter().getScfDetail(null, msslid);
                return result;
            } catch (Exception e) {
            }
            return new HttpResultDTO<Episode>(1, "");
        }

        protected void onResult(final HttpResultDTO<Episode> result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (result.getResult() == 0) {
                playEpisode(result.getObject(), true);
            } else {
                pendingScfId = null;
                playPendingItem();


            }
        }
    }

    void loadScfDetail(String msslid) {

        loadingContent = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new ScfDetailTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, msslid);
        } else {
            new ScfDetailTask().execute(msslid);
        }
    }

    /**
     * Loads one hot clip by id and plays it as a theme clip. The id is kept in a field by fetch.
     */
    class HotClipDetailTask extends AsyncTask<String, Object, HotClipResultDTO<HotClipItemform>> {
        ProgressDialogs progressDialog;
        String hotClipId;

        @Override
        protected HotClipResultDTO<HotClipItemform> doInBackground(String... params) {
            return fetch(params);
        }

        @Override
        protected void onPostExecute(HotClipResultDTO<HotClipItemform> result) {
            onResult(result);
        }

        protected HotClipResultDTO<HotClipItemform> fetch(String... params) {
            hotClipId = params[0];
            try {
                HotClipResultDTO<HotClipItemform> result = getDataGetter().getHotClipItem(hotClipId);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the request throws, the returned result carries the code "200". onResult still
            // plays only when getObject() is also non-null.
            return new HotClipResultDTO<HotClipItemform>("200", "");
        }

        protected void onResult(final HotClipResultDTO<HotClipItemform> result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Success requires a non-null result, the code "200" and an object. Anything else
            // clears the pending hot clip id and tries the next pending request.
            if (result != null && result.getResult_code().equals("200") && result.getObject() != null) {
                HotClipItemImpl clip = result.getObject().getData();
                // The first theme code of the clip is written to the static HotClipUtils.tCode
                // before the clip is played as a theme clip.
                if (clip.getShortclip_theme_codes() != null && clip.getShortclip_theme_codes().size() > 0) {
                    HotClipUtils.tCode = ((HotClipListImpl.ShortclipThemeCodes) clip.getShortclip_theme_codes().get(0)).theme_code;
                }
                clip.playType = HotClipUtils.PLAY_TYPE.THEMA;
                playHotClip(clip);
            } else {

                pendingHotClipId = null;
                playPendingItem();
            }
        }
    }

    /**
     * Uses the same thread-pool rule as loadSegmentDetail.
     */
    public void loadHotClipDetail(String msslid) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new HotClipDetailTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, msslid);
        } else {
            new HotClipDetailTask().execute(msslid);
        }
    }


    public void onPlayerStateChanged(boolean playRequested) {

    }

    /**
     * Taken from MainApp by handleIntent or initChannels, replaced by updateChannels(true), and
     * written into the saved state by onSaveInstanceState.
     */
    public Channels channels;
    private SlidingMenu slidingMenu;

    /**
     * The page last put in place by replaceFragment. setContentFragment does not change it, so
     * while a settings page is shown it still points at the host page.
     */
    public BaseFragment currentFragment;

    /**
     * Shows the simple player page. The READ_PHONE_STATE permission is required first: 0 is
     * PackageManager.PERMISSION_GRANTED, so any other value parks the bundle and asks with request
     * code 7000, and onRequestPermissionsResult calls this method again with the parked bundle.
     */
    public void showMainPlayerFragment(Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();


        SimpleMainPlayerFragment fragment = (SimpleMainPlayerFragment) fm.findFragmentByTag("SimpleMainPlayerFragment");
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != 0) {
            pendingBundle = bundle;
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 7000);
        } else {
            // A player page that is already attached only receives the new arguments. A detached
            // one is put back only when there are arguments to apply; without a bundle nothing
            // changes.
            if (fragment != null) {
                if (fragment.isAdded()) {
                    if (bundle != null) {
                        fragment.applyArguments(bundle);
                    }
                } else {
                    if (bundle != null) {
                        fragment.applyArguments(bundle);
                        replaceFragment(fm, fragment, "SimpleMainPlayerFragment");
                    }
                }
            } else {
                // No player page exists yet, so a new one is created and becomes the root page
                // through replaceFragment.
                SimpleMainPlayerFragment playerFragment = SimpleMainPlayerFragment.newInstance(fm);
                if (bundle != null) {
                    playerFragment.setArguments(bundle);
                }
                replaceFragment(fm, playerFragment, "SimpleMainPlayerFragment");
            }
        }
    }

    /**
     * With fragments on the back stack, the back key first hides the keyboard. Then the first
     * visible fragment whose child back stack is not empty pops that stack and ends the handling.
     * Every fragment visited before it receives onActivityResult(2844, RESULT_OK, null). After the
     * loop, the backListener runs if set, otherwise the top entry is popped.
     */
    @Override
    public void onBackPressed() {

        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (imm.isActive()) {
                        if (getWindow().getCurrentFocus() != null) {
                            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }


            if (fm.getFragments() != null && fm.getFragments().size() > 0) {
                for (Fragment fragment : fm.getFragments()) {
                    if (fragment == null) {
                        continue;
                    }
                    if (fragment.isVisible()) {
                        FragmentManager childFm = fragment.getChildFragmentManager();
                        if (childFm.getBackStackEntryCount() > 0) {
                            childFm.popBackStack();
                            return;
                        }
                    }
                    fragment.onActivityResult(2844, Activity.RESULT_OK, null);
                }

            }

            if (backListener != null) {
                backListener.onBack();
            } else {
                fm.popBackStackImmediate();
            }
            return;
        }
        // With an empty back stack the key leaves the app through the exit ad. It is ignored while
        // an interstitial ad is already visible. If the visibility check throws, finish is called
        // and showExitAd still runs.
        try {
            if (TnkSession.isInterstitalAdVisible(this)) {
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        showExitAd();
    }

    /**
     * Prepares the "close" interstitial and shows it once loaded. Only close code 2 stops playback
     * and finishes; other close codes keep the app open. A failure to prepare or show the ad, or
     * an exception, stops playback and finishes so the user can still leave.
     */
    public void showExitAd() {
        try {
            TnkSession.prepareInterstitialAd(this, "close", new TnkAdListener() {
                @Override
                public void onLoad() {
                    BaseLog.d("MainActivity", "Tnk onLoadonLoad");

                    TnkSession.showInterstitialAd(MainActivity.this, new TnkAdListener() {
                        @Override
                        public void onLoad() {
                            BaseLog.d("MainActivity", "mykonLoad");
                        }

                        @Override
                        public void onShow() {
                            BaseLog.d("MainActivity", "mykonShow");
                        }

                        @Override
                        public void onClose(int i) {
                            BaseLog.d("MainActivity", "mykonClose");
                            if (i == 2) {
                                if (playerBinder != null)
                                    playerBinder.stopPlayback();
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(int i) {
                            BaseLog.d("MainActivity", "mykonFailure");
                            if (playerBinder != null)
                                playerBinder.stopPlayback();
                            finish();
                        }
                    });

                }

                @Override
                public void onShow() {
                    BaseLog.d("MainActivity", "Tnk onShowonShow");
                }

                @Override
                public void onClose(int i) {
                    BaseLog.d("MainActivity", "Tnk onClose" + i);
                }

                @Override
                public void onFailure(int i) {
                    BaseLog.d("MainActivity", "Tnk onFailure" + i);
                    if (playerBinder != null)
                        playerBinder.stopPlayback();
                    finish();
                }
            });
        } catch (Exception e) {
            BaseLog.d("MainActivity", "mykonClose");
            if (playerBinder != null)
                playerBinder.stopPlayback();
            finish();
        }
    }


    /**
     * The alpha fields below are public and set elsewhere. setWebViewTransparent derives
     * currentAlpha from baseAlpha and alphaStep.
     */
    public int statusLevel = 0;

    public float baseAlpha = 0f;

    public float alphaStep = 0f;

    public float currentAlpha = 0f;

    /**
     * Passes the flag unchanged to MainApp.refreshChannels. Message 0 and ensureTabLoaded are its
     * two callers here.
     */
    public void setPlaybackPaused(boolean b) {
        MainApp mainApp = getMainApplication();
        mainApp.refreshChannels(b);
    }

    boolean multiWindow = false;

    /**
     * Window width last seen by onWindowAttributesChanged, -1 until the first change is recorded.
     */
    int lastWindowWidth = -1;

    boolean firstLaunch = true;

    boolean autoPlay = true;

    int lastPosition = -1;

    /**
     * Initial value -1.
     */
    private int pendingRequestCode = -1;

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);

        // Records the multi-window state and window width whenever either one changes.
        if (multiWindow != isMultiWindow()
                || lastWindowWidth != params.width) {
            lastWindowWidth = params.width;
            multiWindow = isMultiWindow();


        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change, such as a rotation, removes the interstitial ad currently on
        // screen.
        TnkSession.removeCurrentInterstitialAd(this);
    }

    /**
     * A full update replaces the channel object and rebuilds all tab lists. If a live channel is
     * playing, its fresh copy is found by id, takes over the playing copy's bora, subtitle and
     * stream choices, and is played again without an ad reset. A partial update copies the new
     * items into the current tab's list only.
     */
    public void updateChannels(boolean fullUpdate, Channels newChannels) {
        if (fullUpdate) {
            this.channels = newChannels;
            applyChannels(this.channels);
            if (playerBinder != null && playerBinder.getCurrentData() != null) {
                PlayerData data = playerBinder.getCurrentData();
                if (data instanceof ChannelItem) {
                    ChannelItem channel = (ChannelItem) data;
                    ChannelItem filtered = this.channels.getChannelByCode(channel
                            .getId());
                    if (filtered != null) {
                        if (filtered.hasBora()) {
                            filtered.setBoraEnable(channel.isBoraEnabled());
                        }
                        if (filtered.hasSubtitle()) {
                            filtered.setSubtitleEnable(
                                    channel.isSubtitleEnabled(),
                                    channel.getSubTitleIndex());
                        }
                        // The stream index is copied even when the channel has neither bora nor
                        // subtitles, so the chosen stream survives the refresh.
                        filtered.setMultiStreamIndex(channel.getMultiStreamIndex());
                        // Passing false keeps the current ad state: the player is not released and
                        // playback is not restarted.
                        playChannel(filtered, false);
                    }
                }
            }
        } else {
            List<ChannelItem> channelItems = new ArrayList<ChannelItem>(newChannels.getChannelItems());
            this.channelMap.put(currentTab, channelItems);
        }
    }

    /**
     * Broadcasts the failure action only when the page in front is not the channel list.
     */
    public void notifyChannelUpdateIfNeeded() {
        Fragment fragment = currentFragment;
        if (!(fragment instanceof ChannelListFragment)) {
            notifyChannelUpdateFailed();
        }
    }

    /**
     * With almostClean true the preroll cycle starts over, the player is released, the channel is
     * loaded with an ad reset and playback starts. With false the new item only replaces the
     * current data through playWithAdReset. While paused, only almostClean requests are kept in
     * pendingPlayerData. With no binder the request is dropped, although the preroll state has
     * already been advanced.
     */
    public void playChannel(ChannelItem channelItem, boolean almostClean) {
        if (almostClean) {
            Vast2StaticVariables.PreRollAdIndex.changeVideo();

            Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(false);
        }

        if (playerBinder == null) {
            return;
        }

        if (resumed) {
            if (almostClean)
                playerBinder.releasePlayer();
            playerBinder.playWithAdReset(channelItem, almostClean);
            if (!almostClean) {
                boolean isHostPage = currentFragment instanceof HostWebPage;
            }
            if (almostClean) {
                try {
                    playerBinder.startPlayback();
                } catch (PlayerService.NetworkUnavailableException e) {
                    show3gWarning();
                }
            }
        } else {
            if (almostClean)
                pendingPlayerData = channelItem;
        }
    }

    /**
     * Shows the sign-up popup for a channel with a pro URL, then plays the channel for the code
     * with a full ad reset.
     */
    public void playChannelByCode(String channelCode) {
        if (this.channels != null) {
            if(this.channels.getChannelByCode(channelCode) != null && !TextUtils.isEmpty(this.channels.getChannelByCode(channelCode).getProUrl())) {
                showProUrlPopup(this.channels.getChannelByCode(channelCode));
            }
            playChannel(this.channels.getChannelByCode(channelCode), true);
        }
    }

    /**
     * Like playChannelByCode, but it takes the channel object itself and swallows any exception
     * thrown while starting playback.
     */
    public void playLiveChannel(ChannelItem channelItem) {

        if (channelItem != null) {
            if (!TextUtils.isEmpty(channelItem.getProUrl())) {
               showProUrlPopup(channelItem);
            }
        }

        try {
            playChannel(channelItem, true);
        } catch (Exception e) {

        }
    }

    /**
     * Shown when an episode has neither essence nor a contents index, so there is nothing to play
     * yet.
     */
    private void showUpdatingToast() {

        AppToast.makeText(this, R.string.play_od_in_updating,
                Toast.LENGTH_SHORT).show();
    }

    public void playEpisode(Episode episode) {
        playEpisode(episode, false);
    }

    /**
     * The preroll state advances on every call, even while paused. While paused only the episode
     * is stored. While resumed the player is released before the playability check, so an episode
     * without essence and without a contents index shows the updating toast and leaves nothing
     * playing.
     */
    public void playEpisode(Episode episode, boolean force) {
        Vast2StaticVariables.PreRollAdIndex.changeVideo();
        Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(false);

        if (resumed) {
            if (episode == null) {
                return;
            }
            if (playerBinder == null) {
                return;
            }

            playerBinder.releasePlayer();

            if (!episode.hasEssense()
                    && (episode.getcontentsIdx() == null || episode
                    .getcontentsIdx().length() == 0)) {

                showUpdatingToast();
                return;
            }
            playerBinder.play(episode);
            try {
                playerBinder.startPlayback();
            } catch (PlayerService.NetworkUnavailableException e) {
                show3gWarning();
            }
        } else {

            pendingPlayerData = episode;
        }
    }

    /** Plays a playlist from the given item; the service moves on through the list by itself. */
    public void playPlaylist(Playlist playlist, int position) {
        // The preroll state is reset before the paused check, as in playEpisode.
        Vast2StaticVariables.PreRollAdIndex.changeVideo();
        Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(false);
        // While paused or unbound only the item at position is stored, not the playlist, so
        // resuming later cannot continue through the list. An out-of-range position throws from
        // List.get.
        if (!resumed || playerBinder == null) {
            pendingPlayerData = playlist.getList().get(position);
            return;
        }
        playerBinder.playPlaylist(playlist, position);
        try {
            playerBinder.startPlayback();
        } catch (PlayerService.NetworkUnavailableException e) {
            show3gWarning();
        }
    }

    public void playHotClip(HotClipItem hotclip) {
        playHotClip(hotclip, false);
    }

    /**
     * Unlike playEpisode, a missing binder drops the request even while paused. A null clip still
     * releases the current player before returning.
     */
    public void playHotClip(HotClipItem hotclip, boolean force) {
        Vast2StaticVariables.PreRollAdIndex.changeVideo();
        Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(false);

        if (playerBinder == null) {
            return;
        }

        if (resumed) {

            playerBinder.releasePlayer();
            if (hotclip == null) {
                return;
            }

            playerBinder.play(hotclip);
            try {
                playerBinder.startPlayback();
            } catch (PlayerService.NetworkUnavailableException e) {
                show3gWarning();
            }
        } else {

            pendingPlayerData = hotclip;
        }
    }

    /**
     * Set by onNewIntent. onResume reads it and clears it, but only when it carried extras.
     */
    Intent pendingIntent;

    /**
     * From "extra_popup_event" or "extra_popup_vr"; when both are present the VR URL wins.
     * onResume and showGnbMenu pass it on before any pending play item.
     */
    private String popupUrl;

    /**
     * Set to "EVENT" only for the event extra, so a VR popup keeps whatever title was stored
     * before, null at first.
     */
    private String popupTitle;

    /**
     * Menu codes from the "vr_menu", "re_menu" and "ca_menu" extras; they are parsed and stored
     * with the other extras.
     */
    private String vrMenuCode;

    private String reMenuCode;
    private String caMenuCode;

    /**
     * The last play request made while paused or unbound: a channel, an episode, a hot clip or one
     * playlist item.
     */
    PlayerData pendingPlayerData;

    /**
     * Push user id. It is set by the push SDK callback, checkPushIdAvailable and PersonalPushTask,
     * and is sent as "push_id" by getUserInfoJson.
     */
    public String pushId;

    public boolean wideMode = false;

    /**
     * Same flow as the segment task, with getEpisodeDetail and the pending episode id.
     */
    class EpisodeDetailTask extends AsyncTask<String, Object, HttpResultDTO<Episode>> {
        ProgressDialogs progressDialog;

        @Override
        protected HttpResultDTO<Episode> doInBackground(String... params) {
            return fetch(params);
        }

        @Override
        protected void onPostExecute(HttpResultDTO<Episode> result) {
            onResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected HttpResultDTO<Episode> fetch(String... params) {
            try {
                String msslid = params[0];
                HttpResultDTO<Episode> result = getDataGetter().getEpisodeDetail(
                        null, msslid);
                return result;
            } catch (Exception e) {
            }
            return new HttpResultDTO<Episode>(1, "");
        }

        protected void onResult(final HttpResultDTO<Episode> result) {

            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (result.getResult() == 0) {
                playEpisode(result.getObject());
            } else {
                pendingEpisodeId = null;
                playPendingItem();
            }
        }
    }

    /**
     * Also called for results under request code 2834. Uses the same thread-pool rule as
     * loadSegmentDetail.
     */
    public void loadEpisodeDetail(String msslid) {
        loadingContent = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new EpisodeDetailTask().executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, msslid);
        } else {
            new EpisodeDetailTask().execute(msslid);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // initChannels takes the channels from MainApp rather than from this bundle entry.
        outState.putSerializable("channels", channels);
        super.onSaveInstanceState(outState);
    }

    /**
     * Used on re-creation. Without channels in MainApp the screen finishes with startingOther
     * cleared, so onDestroy may start the intro screen again.
     */
    private void initChannels(final Bundle savedInstanceState) {
        MainApp mainApp = getMainApplication();
        this.channels = mainApp.channels;
        if (this.channels == null) {
            startingOther = false;
            finish();
            return;
        }
        applyChannels(channels);
    }

    /**
     * Takes the channels from MainApp, or finishes as initChannels does, then copies each
     * non-empty extra into its pending field. onResume repeats this parsing for intents that
     * arrive later through onNewIntent.
     */
    private void handleIntent(final Intent intent) {
        MainApp mainApp = getMainApplication();
        this.channels = mainApp.channels;

        if (this.channels == null) {
            startingOther = false;
            finish();
            return;
        }

        applyChannels(channels);

        // A stored last channel, if any, is read; the environment's default channel is fetched
        // only when none is stored.
        String defaultChannelId = getSetting().getString("last_channel", null);
        if (defaultChannelId == null && channels.getDefaultChannels() != null) {
            channels.getDefaultChannels().getDefaultChannel();
        }

        if (intent != null && intent.getExtras() != null && intent.getExtras().size() > 0) {
            if (!AppUtils.isEmpty(intent.getStringExtra("play_channel_code"))) {
                pendingChannelCode = intent.getStringExtra("play_channel_code");
            }
            if (!AppUtils.isEmpty(intent.getStringExtra("play_episode"))) {
                pendingEpisodeId = intent.getStringExtra("play_episode");
            }
            if (!AppUtils.isEmpty(intent.getStringExtra("play_hotclip_item"))) {
                pendingHotClipId = intent.getStringExtra("play_hotclip_item");
            }
            if (!AppUtils.isEmpty(intent.getStringExtra("play_scf_item"))) {
                pendingScfId = intent.getStringExtra("play_scf_item");
            }
            if (!AppUtils.isEmpty(intent.getStringExtra("play_gs_item"))) {
                pendingGsId = intent.getStringExtra("play_gs_item");
            }
            if (!AppUtils.isEmpty(intent.getStringExtra("play_os_item"))) {
                pendingOsId = intent.getStringExtra("play_os_item");
            }

            if (!AppUtils.isEmpty(intent.getStringExtra("vr_menu"))) {
                vrMenuCode = intent.getStringExtra("vr_menu");
            }

            if (!AppUtils.isEmpty(intent.getStringExtra("re_menu"))) {
                reMenuCode = intent.getStringExtra("re_menu");
            }

            if (!AppUtils.isEmpty(intent.getStringExtra("ca_menu"))) {
                caMenuCode = intent.getStringExtra("ca_menu");
            }

            if (!AppUtils.isEmpty(intent.getStringExtra("play_segment"))) {
                pendingSegmentId = intent.getStringExtra("play_segment");
            }
            // The VR extra is read after the event extra, so its URL replaces the event URL.
            if (!AppUtils.isEmpty(intent.getStringExtra("extra_popup_event"))) {
                popupUrl = intent.getStringExtra("extra_popup_event");
                popupTitle = "EVENT";
            }
            if (!AppUtils.isEmpty(intent.getStringExtra("extra_popup_vr"))) {
                popupUrl = intent.getStringExtra("extra_popup_vr");
            }
        }
    }

    /**
     * Teardown order: unregister from the application, detach the player's view listener, drop the
     * binder and stop the service, stop the alarm service, log out, and finally restart the intro
     * screen if needed.
     */
    @Override
    protected void onDestroy() {
        if (MainApp.instance.getMainActivity() != null) {
            MainApp.instance.clearMainActivity();
        }
        if (this.playerBinder != null) {
            this.playerBinder.setViewListener(null, -1);
            this.playerBinder = null;
            stopPlayerService();
        }
        MainApp.instance.stopAlarmService();
        // logoutUser delivers a login result to onActivityResult only while the activity is not
        // finishing.
        logoutUser(true);
        // IntroActivity is started only when finish was requested, startingOther is false, and the
        // channels or the settings are missing.
        if (!startingOther) {
            if (finishRequested) {
                MainApp mainApp = MainApp.instance;
                Setting settings = mainApp.getSettings();

                if (channels == null || settings == null) {
                    startActivity(new Intent(this, IntroActivity.class));
                }
            }
        }
        super.onDestroy();
    }

    /**
     * The volume keys go to the player inside the host page, or to the current page itself when
     * that is a PlayerHolder, or else to the simple player page. In each of these cases the key is
     * consumed; all other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (getCurrentPlayerFragment() instanceof PlayerHolder) {
                    ((PlayerHolder) getCurrentPlayerFragment()).volumeUp();
                    return true;
                } else if (currentFragment instanceof SimpleMainPlayerFragment) {
                    ((SimpleMainPlayerFragment) currentFragment).volumeUp();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (getCurrentPlayerFragment() instanceof PlayerHolder) {
                    ((PlayerHolder) getCurrentPlayerFragment()).volumeDown();
                    return true;
                } else if (currentFragment instanceof SimpleMainPlayerFragment) {
                    ((SimpleMainPlayerFragment) currentFragment).volumeDown();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Records the request before finishing so onServiceConnected and onDestroy can tell a
     * deliberate finish from other shutdowns.
     */
    @Override
    public void finish() {
        finishRequested = true;
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // startingOther is set back to true here because the start overrides clear it; onDestroy
        // reads it.
        resumed = true;
        startingOther = true;

        // Parses a stored new intent the same way handleIntent parses the launch intent.
        if (pendingIntent != null && pendingIntent.getExtras() != null && pendingIntent.getExtras().size() > 0) {
            if (!AppUtils.isEmpty(pendingIntent.getStringExtra("play_channel_code"))) {
                pendingChannelCode = pendingIntent.getStringExtra("play_channel_code");
            }
            if (!AppUtils.isEmpty(pendingIntent.getStringExtra("play_episode"))) {
                pendingEpisodeId = pendingIntent.getStringExtra("play_episode");
            }
            if (!AppUtils.isEmpty(pendingIntent.getStringExtra("play_hotclip_item"))) {
                pendingHotClipId = pendingIntent.getStringExtra("play_hotclip_item");
            }
            if (!AppUtils.isEmpty(pendingIntent.getStringExtra("play_scf_item"))) {
                pendingScfId = pendingIntent.getStringExtra("play_scf_item");
            }
            if (!AppUtils.isEmpty(pendingIntent.getStringExtra("play_gs_item"))) {
                pendingGsId = pendingIntent.getStringExtra("play_gs_item");
            }
            if (!AppUtils.isEmpty(pendingIntent.getStringExtra("play_os_item"))) {
                pendingOsId = pendingIntent.getStringExtra("play_os_item");
            }

            if (!AppUtils.isEmpty(pendingIntent.getStringExtra("vr_menu"))) {
                vrMenuCode = pendingIntent.getStringExtra("vr_menu");
            }

            if (!AppUtils.isEmpty(pendingIntent.getStringExtra("re_menu"))) {
                reMenuCode = pendingIntent.getStringExtra("re_menu");
            }

            if (!AppUtils.isEmpty(pendingIntent.getStringExtra("ca_menu"))) {
                caMenuCode = pendingIntent.getStringExtra("ca_menu");
            }

            if (!AppUtils.isEmpty(pendingIntent.getStringExtra("play_segment"))) {
                pendingSegmentId = pendingIntent.getStringExtra("play_segment");
            }
            if (!AppUtils.isEmpty(pendingIntent.getStringExtra("extra_popup_event"))) {
                popupUrl = pendingIntent.getStringExtra("extra_popup_event");
                popupTitle = "EVENT";
            }
            if (!AppUtils.isEmpty(pendingIntent.getStringExtra("extra_popup_vr"))) {
                popupUrl = pendingIntent.getStringExtra("extra_popup_vr");
            }

            // With a player running and the host page in front, the request goes to the web page
            // instead of the binder. A popup URL opens as a web view in mode 1 and is then
            // cleared; this branch leaves playerRunning set.
            if (isPlayerRunning()) {
                if (currentFragment != null && currentFragment instanceof HostWebPage) {

                    Bundle intentBundle = new Bundle();
                    HostWebPage hostPage = (HostWebPage) currentFragment;
                    if (!AppUtils.isEmpty(popupUrl)) {
                        intentBundle.putInt("mode", 1);
                        intentBundle.putString("title", popupTitle);
                        intentBundle.putString("url", popupUrl);
                        hostPage.openPage("WEBVIEW", intentBundle);
                        popupTitle = null;
                        popupUrl = null;
                    } else {
                        // Takes the first non-empty id in the order live, vod, scf, segment;
                        // otherwise it falls back to "clip" with the hot clip id, which may be
                        // null. GS and OS ids are not handed over here.
                        String type;
                        String value;
                        if (!AppUtils.isEmpty(pendingChannelCode)) {
                            type = "live";
                            value = pendingChannelCode;
                            pendingChannelCode = null;
                        } else if (!AppUtils.isEmpty(pendingEpisodeId)) {
                            type = "vod";
                            value = pendingEpisodeId;
                            pendingEpisodeId = null;

                        } else if (!AppUtils.isEmpty(pendingScfId)) {
                            type = "scf";
                            value = pendingScfId;
                            pendingScfId = null;
                        } else if (!AppUtils.isEmpty(pendingSegmentId)) {
                            type = "segment";
                            value = pendingSegmentId;
                            pendingSegmentId = null;
                        } else {
                            type = "clip";
                            value = pendingHotClipId;
                            pendingHotClipId = null;
                        }
                        intentBundle.putString("type", type);
                        intentBundle.putString("value", value);
                        // The player URL comes from the environment's sub-menu table; see
                        // buildPlayUrl.
                        intentBundle.putString("option", buildPlayUrl(type, value));
                        hostPage.openPage("PLAYER", intentBundle);
                        setPlayerRunning(false);
                    }

                }
            }
            // The stored intent is dropped only after its extras were used. An intent without
            // extras stays stored.
            pendingIntent = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        resumed = false;
    }

    @Override
    public void onClick(View v) {

        v.getId();

    }

    public void onTabChanged() {

    }

    /**
     * Moves one channel forward in the current tab. A playing item that is not in the list has
     * index -1, so the first channel plays. Past the end, TV switches to COUNTRY and COUNTRY to
     * TV, and the first channel of the resulting tab plays; other tabs wrap to their own first
     * channel. For example, in a TV list of 5 playing index 4, index 5 is out of range, so
     * COUNTRY's first channel plays.
     */
    public void playNextChannel() {
        List<ChannelItem> currentChannelitems = channelMap.get(currentTab);

        int currentIndex = currentChannelitems.indexOf(playerBinder
                .getCurrentData());
        int nextChannelIndex = currentIndex + 1;

        if (nextChannelIndex < currentChannelitems.size()) {
            ChannelItem nextChannel = currentChannelitems.get(nextChannelIndex);
            // Channels without an id are skipped, and nothing is played in that case.
            if (nextChannel != null && nextChannel.getId() != null
                    && !nextChannel.getId().equals("")) {
                playLiveChannel(nextChannel);
            }
        } else {
            if (currentTab.equals("TV")) {
                setTab("COUNTRY");
            } else if (currentTab.equals("COUNTRY")) {
                setTab("TV");
            }
            currentChannelitems = channelMap.get(currentTab);
            if (currentChannelitems != null && currentChannelitems.size() > 0) {
                ChannelItem firstChannel = currentChannelitems.get(0);
                if (firstChannel != null && firstChannel.getId() != null
                        && !firstChannel.getId().equals("")) {
                    playLiveChannel(firstChannel);
                }
            }
        }
    }

    /**
     * Never shown on the simple player page or in special mode. proUrlPopupShown stops a second
     * dialog while one is open; both buttons reset it.
     */
    private void showProUrlPopup(final ChannelItem channelItem) {
        if(currentFragment instanceof SimpleMainPlayerFragment || MainApp.instance.isSpecialMode()) return;
        if(!proUrlPopupShown) {
            proUrlPopupShown = true;
            new AlertDialogs.AlertDialogBuilder(MainActivity.this)
                    .setTitle(MainActivity.this.getResources().getString(R.string.notice))
                    .setMessage(MainActivity.this.getResources().getString(R.string.pro_url_pop, buildChannelTitle(channelItem)))
                    .setCancelable(false)
                    .setPositiveButton(MainActivity.this.getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            proUrlPopupShown = false;
                            PlayerHolder.joinPageOpened = true;
                            Intent intent = new Intent(getApplicationContext(), JoinWebViewActivity.class);
                            if(getCurrentPlayerFragment() instanceof  PlayerHolder) {
                                // The sign-up page gets a top padding equal to the player's height
                                // plus the host page header's height, so it opens below both.
                                intent.putExtra("padding_top", ((PlayerHolder) getCurrentPlayerFragment()).playerLayout.getHeight() + ((currentFragment instanceof HostWebPage && ((HostWebPage) currentFragment).headerView != null) ? ((HostWebPage) currentFragment).headerView.getHeight() : 0));
                            }
                            intent.putExtra("url", channelItem.getProUrl());
                            startActivity(intent);
                        }
                    }).setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    proUrlPopupShown = false;
                }
            }).show();
        }
    }

    /**
     * Example: channel name "News" with episode title "Evening" gives "News <Evening>". Without an
     * episode or with an empty title, only the name is returned.
     */
    private String buildChannelTitle(ChannelItem channel) {
        String ct = null;
        Episode episode = channel.getCurrentEpisode();
        String episodeTitle = null;
        if (episode != null) {
            episodeTitle = episode.getEpisodeTitle();
        }
        if (episodeTitle == null || "".equals(episodeTitle)) {
            ct = channel.getChannelName();
        } else {
            ct = channel.getChannelName() + " <" + episodeTitle + ">";
        }
        return ct;
    }

    private boolean popup3gShown = false;

    private boolean proUrlPopupShown = false;

    /**
     * Shows the mobile-network warning at most once at a time. Cancel tells the service the ad is
     * finished. The positive button turns on the "3g_view" setting and retries playback of the
     * current item.
     */
    public void show3gWarning() {
        if (popup3gShown)
            return;
        popup3gShown = true;
        new AlertDialogs.AlertDialogBuilder(this)
                .setMessage("3G/LTE 환경에서\n사용하지 않도록\n설정되어 있습니다.")
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (playerBinder != null) {
                                    playerBinder.onAdFinished();
                                }
                                popup3gShown = false;
                            }
                        })
                .setPositiveButton("설정변경 후 재생",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                popup3gShown = false;
                                MainActivity.this.getSetting().input("3g_view", true);
                                if (playerBinder != null) {
                                    if (playerBinder.getCurrentData() != null) {
                                        try {
                                            playerBinder.startPlayback();
                                        } catch (PlayerService.NetworkUnavailableException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Any key on the dialog closes it and resets the flag. The back key also reports
                // the ad as finished. Returning false lets the dialog handle the key too.
                dialog.dismiss();
                popup3gShown = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (playerBinder != null) {
                        playerBinder.onAdFinished();
                    }
                    popup3gShown = false;
                }
                return false;
            }
        })
                .showFragment(
                        getSupportFragmentManager(),
                        "3g_enable_popup");
    }

    /** What the channel-up button plays next, read out for accessibility. */
    public String getUpChannelDescription() {
        // Example: with 5 channels and the last one playing, the up description names the first
        // channel.
        return neighbourChannelName(1);
    }

    /** What the channel-down button plays next, read out for accessibility. */
    public String getDownChannelDescription() {
        return neighbourChannelName(-1);
    }

    /**
     * Wraps around within the current tab, with no tab switch. With 5 items, index 4 and step 1
     * give (4+1+5)%5 = 0, and index 0 and step -1 give 4. An item not in the list starts at -1 for
     * up and 0 for down, so up names the first channel and down names the last. Adding the size
     * before the modulo keeps the index from going negative.
     */
    private String neighbourChannelName(int step) {
        List<ChannelItem> items = channelMap.get(currentTab);
        if (items == null || items.isEmpty() || playerBinder == null) {
            return "";
        }
        int index = items.indexOf(playerBinder.getCurrentData());
        int next = ((index < 0 ? (step > 0 ? -1 : 0) : index) + step + items.size()) % items.size();
        return items.get(next).getChannelName();
    }

    /** The side menu of the older screens; this main screen keeps its menu in the GNB page. */
    public SlidingMenu getSlidingMenu() {
        // Created on first use and reused afterwards.
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
        }
        return slidingMenu;
    }

    /**
     * Mirrors playNextChannel. Before index 0, or when the playing item is not found (index -2),
     * TV and COUNTRY swap and the last channel of the resulting tab plays; other tabs wrap to
     * their own last channel.
     */
    public void playPrevChannel() {
        List<ChannelItem> currentChannelitems = channelMap.get(currentTab);

        int currentIndex = currentChannelitems.indexOf(playerBinder
                .getCurrentData());
        int prevChannelIndex = currentIndex - 1;

        if (prevChannelIndex >= 0) {
            ChannelItem prevChannel = currentChannelitems.get(prevChannelIndex);
            if (prevChannel != null && prevChannel.getId() != null
                    && !prevChannel.getId().equals("")) {
                playLiveChannel(prevChannel);
            }
        } else {
            if (currentTab.equals("TV")) {
                setTab("COUNTRY");
            } else if (currentTab.equals("COUNTRY")) {
                setTab("TV");
            }
            currentChannelitems = channelMap.get(currentTab);
            if (currentChannelitems != null && currentChannelitems.size() > 0) {
                ChannelItem lastChannel = currentChannelitems
                        .get(currentChannelitems.size() - 1);
                if (lastChannel != null && lastChannel.getId() != null
                        && !lastChannel.getId().equals("")) {
                    playLiveChannel(lastChannel);
                }
            }
        }
    }

    /**
     * Same stepping as playNextChannel, but it only builds text: channel name followed directly by
     * the programme title, or by the no-programme string. An empty tab is first filled from the
     * playing channel's type. Any exception is logged and gives "".
     */
    public String getNextChannelTitle() {
        String channelTitle = "";
        try {
            if (TextUtils.isEmpty(currentTab) && playerBinder != null) {
                PlayerData data = playerBinder.getCurrentData();
                if (data instanceof ChannelItem) {
                    currentTab = ((ChannelItem) data).getChannelType();
                } else {
                    return "";
                }
            }

            List<ChannelItem> currentChannelitems = channelMap.get(currentTab);

            int currentIndex = currentChannelitems.indexOf(playerBinder
                    .getCurrentData());
            int nextChannelIndex = currentIndex + 1;

            ChannelItem nextChannel;
            if (nextChannelIndex < currentChannelitems.size()) {
                nextChannel = currentChannelitems.get(nextChannelIndex);
            } else {
                // Past the end, the title is read from the other tab's first channel without
                // switching tabs. For tabs other than TV and COUNTRY the same list's first channel
                // is used.
                if (currentTab.equals("TV")) {
                    currentChannelitems = channelMap.get("COUNTRY");
                } else if (currentTab.equals("COUNTRY")) {
                    currentChannelitems = channelMap.get("TV");
                }
                nextChannel = currentChannelitems.get(0);
            }
            if (nextChannel != null && nextChannel.getId() != null
                    && !nextChannel.getId().equals("")) {

                Episode currentProgram = nextChannel.getCurrentEpisode();
                if (currentProgram != null) {
                    channelTitle = nextChannel.getChannelName()
                            + currentProgram.getProgramTitle();
                } else {
                    channelTitle = nextChannel.getChannelName()
                            + getString(R.string.no_program_info);
                }
            }
        } catch (Exception e) {
            BaseLog.e(e);
        }
        return channelTitle;
    }

    /**
     * Mirrors getNextChannelTitle for the previous channel, using the last channel of the other
     * tab when it steps past the first one. It returns "" without a binder, or when the tab is
     * empty and cannot be taken from the playing channel.
     */
    public String getPrevChannelTitle() {
        if (playerBinder == null) {
            return "";
        }
        String channelTitle = "";
        PlayerData data = playerBinder.getCurrentData();


        try {
            if (AppUtils.isEmpty(currentTab)) {
                if (data != null) {
                    if (data instanceof ChannelItem) {
                        if (AppUtils.isEmpty(((ChannelItem) data).getChannelType())) {
                            return "";
                        } else {
                            currentTab = ((ChannelItem) data).getChannelType();
                        }
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            }
            List<ChannelItem> currentChannelitems = channelMap.get(currentTab);
            int currentIndex = currentChannelitems.indexOf(data);
            int prevChannelIndex = currentIndex - 1;
            ChannelItem prevChannel = null;
            if (prevChannelIndex >= 0) {
                prevChannel = currentChannelitems.get(prevChannelIndex);
            } else {
                if (currentTab.equals("TV")) {
                    currentChannelitems = channelMap.get("COUNTRY");
                } else if (currentTab.equals("COUNTRY")) {
                    currentChannelitems = channelMap.get("TV");
                }
                prevChannel = currentChannelitems.get(currentChannelitems
                        .size() - 1);
            }
            if (prevChannel != null && prevChannel.getId() != null
                    && !prevChannel.getId().equals("")) {

                Episode currentProgram = prevChannel.getCurrentEpisode();
                if (currentProgram != null) {
                    channelTitle = prevChannel.getChannelName()
                            + currentProgram.getProgramTitle();
                } else {
                    channelTitle = prevChannel.getChannelName()
                            + getString(R.string.no_program_info);
                }
            }
        } catch (Exception e) {
            BaseLog.e(e);
        }
        return channelTitle;
    }

    /**
     * Switches to the channel's type tab before playing, so next and previous then walk that tab.
     */
    public void playChannelInTab(String channelCode) {
        if (channels != null) {
            ChannelItem channel = channels.getChannelByCode(channelCode);
            if (channel != null) {
                if (!AppUtils.isEmpty(channel.getChannelType())) {
                    if (!channel.getChannelType().equals(currentTab)) {
                        setTab(channel.getChannelType());
                    }
                }
            }
            playChannel(channels.getChannelByCode(channelCode), true);
        }
    }

    /**
     * The three lookups below return null until channels are loaded.
     */
    public String getStationCode(String channelId) {
        return channels != null ? channels.getStationCode(channelId) : null;
    }

    public String getStationName(String channelId) {
        return channels != null ? channels.getStationName(channelId) : null;
    }

    public ChannelItem getChannelByCode(String channelCode) {
        if (channels != null) {
            return channels.getChannelByCode(channelCode);
        }
        return null;
    }

    public void requestLogin() {
        showLoginDialog();
    }

    /**
     * Replaces the content without adding to the back stack.
     */
    public void replaceFragment(FragmentManager fm, BaseFragment f, String tag) {
        replaceFragment(fm, f, tag, false);
    }

    public void replaceFragment(FragmentManager fm, BaseFragment f,
                                String tag, boolean instantly) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.contentLayout, f, tag);
            // The whole back stack is popped before the commit, so the new page becomes the root
            // and the back key goes to the exit path.
            if (fm.getBackStackEntryCount() > 0)
                fm.popBackStackImmediate(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ft.commit();
            // currentFragment moves only when the commit did not throw. An IllegalStateException,
            // thrown for example after the state was saved, leaves it unchanged.
            currentFragment = f;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a settings page in place of the content; with addToBackStack the back key returns to the page before.
     * currentFragment stays the host page, which the pages' script interface and results read.
     */
    public void setContentFragment(FragmentManager fm, BaseFragment f, String tag, boolean addToBackStack) {
        // Unlike replaceFragment, this keeps the existing back stack and does not change
        // currentFragment.
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.contentLayout, f, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commit();
    }

    /** Simple (accessibility) mode: the main screen shows the player instead of the menu pages. */
    public void setAccessibiltyMode(boolean on) {
        // Switching on stores mode 2 in MainApp and switching off stores -1.
        MainApp.instance.setMode(on ? 2 : -1);
    }

    /** Plays the pending, last or default channel in simple mode, or shows the GNB menu page. */
    public void defaultChannelPlay(String gnb) {
        // Delegates to showGnbMenu, which makes the special-mode check.
        showGnbMenu(gnb);
    }

    /**
     * In special mode the simple player page is shown. Its bundle holds a type and a channel code
     * only while a player is running; the code is the pending channel, else the last channel, else
     * the environment's default, and the type defaults to "live".
     */
    public void showGnbMenu(String gnb) {
        if (MainApp.instance.isSpecialMode()) {
            String channelCode = null;
            String type = "live";
            Bundle bundle = new Bundle();
            if (isPlayerRunning()) {
                if (!AppUtils.isEmpty(pendingChannelCode)) {
                    channelCode = pendingChannelCode;
                    if (channels != null && !AppUtils.isEmpty(channels.getChannelByCode(channelCode))
                            && !AppUtils.isEmpty(channels.getChannelByCode(channelCode).getChannelType())) {
                        type = channels.getChannelByCode(channelCode).getChannelType();
                    }
                    pendingChannelCode = null;
                } else {
                    channelCode = getSetting().getString("last_channel", null);
                    if (AppUtils.isEmpty(channelCode)) {
                        if (channels != null && !AppUtils.isEmpty(channels.getDefaultChannels())) {
                            if (!AppUtils.isEmpty(channels.getDefaultChannels().getDefaultChannel())) {
                                channelCode = channels.getDefaultChannels().getDefaultChannel();
                                if (AppUtils.isEmpty(channelCode))
                                    channelCode = "11";
                            }
                        }
                    }
                    if (channels != null && !AppUtils.isEmpty(channels.getChannelByCode(channelCode))
                            && !AppUtils.isEmpty(channels.getChannelByCode(channelCode).getChannelType())) {
                        type = channels.getChannelByCode(channelCode).getChannelType();
                        if (AppUtils.isEmpty(type)) {
                            type = "live";
                        }
                    }
                }
                bundle.putString("type", type);
                bundle.putString("value", channelCode);
                setPlayerRunning(false);
            }
            showMainPlayerFragment(bundle);
            return;
        }

        // Outside special mode the menu web page becomes the root page with the GNB code. While a
        // player is running it also gets either the popup URL and title, or the first pending play
        // item in the same order onResume uses, with its player URL.
        BaseFragment hostMenu = new HostWebPage();
        Bundle argument = new Bundle();
        argument.putString("gnb_code", gnb);
        if (isPlayerRunning()) {

            String type;
            String value;
            if (!AppUtils.isEmpty(popupUrl)) {
                argument.putString("outsidePopupUrl", popupUrl);
                argument.putString("outsidePopupTitle", popupTitle);
            } else {
                if (!AppUtils.isEmpty(pendingChannelCode)) {
                    type = "live";
                    value = pendingChannelCode;
                    pendingChannelCode = null;
                } else if (!AppUtils.isEmpty(pendingEpisodeId)) {
                    type = "vod";
                    value = pendingEpisodeId;
                    pendingEpisodeId = null;

                } else if (!AppUtils.isEmpty(pendingScfId)) {
                    type = "scf";
                    value = pendingScfId;
                    pendingScfId = null;
                } else if (!AppUtils.isEmpty(pendingSegmentId)) {
                    type = "segment";
                    value = pendingSegmentId;
                    pendingSegmentId = null;
                } else {
                    type = "clip";
                    value = pendingHotClipId;
                    pendingHotClipId = null;
                }

                argument.putString("outsideType", type);
                argument.putString("outsideValue", value);
                argument.putString("outsideUrl", buildPlayUrl(type, value));
            }
            // playerRunning is cleared in both branches, so the same request is not handed over
            // twice.
            setPlayerRunning(false);
        }
        hostMenu.setArguments(argument);
        replaceFragment(getSupportFragmentManager(), hostMenu, "gnb_main");
    }

    /** Loads the member's favourite channels again; the MyK screens get them by broadcast. */
    public void updateFavoriteChannel() {
        // The four favourite methods below map to task ops 0 to 3. Each request ends with the list
        // broadcast by onPostExecute.
        new FavoriteChannelTask(0, null).execute();
    }

    public void deleteFavChannelBatch(String[] channelCodes) {
        new FavoriteChannelTask(1, channelCodes).execute();
    }

    public void orderSetFavChannels(String[] channelCodes) {
        new FavoriteChannelTask(2, channelCodes).execute();
    }

    /** The player's "add to favourites": adds the code to the member's favourites. */
    public void createFavorite(String code) {
        new FavoriteChannelTask(3, new String[] { code }).execute();
    }

    /** The player's "subscribe": subscribes the member to the programme; asks for a login first. */
    public void createSubscri(final String programCode) {
        // Without a login only the login dialog is shown. Otherwise the subscription is requested
        // on a background thread; errors are logged and nothing is reported to the user.
        if (getLoginManager() == null || !getLoginManager().isLogin()) {
            requestLogin();
            return;
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                kr.co.branetor.kplayer.dto.UserInfo user = MainApp.app.getLoginManager().getUserInfo();
                try {
                    MainApp.app.getDataGetter().createSubscription(user.getUserSeq(), user.getSessionId(), programCode);
                } catch (Exception e) {
                    BaseLog.e(e);
                }
                return null;
            }
        }.execute();
    }

    /** The player's "add to playlist": the member's playlists, over the current page. */
    public void showPlaylistPopup() {
        // Added to the back stack, so the back key returns to the page underneath.
        setContentFragment(getSupportFragmentManager(), new MyKPlaylistCategoryFragment(), "playlist", true);
    }

    /** op 0 reads, 1 deletes the codes, 2 saves them in this order, 3 adds the code; each ends with the list as it now stands. */
    private class FavoriteChannelTask extends AsyncTask<Void, Void, kr.co.branetor.kplayer.dto.FavoriteChannelList> {
        /**
         * Selects the request made before the list is read: 0 makes none, 1 deletes the codes, 2
         * saves their order, and 3 adds codes[0].
         */
        private final int op;
        private final String[] codes;

        FavoriteChannelTask(int op, String[] codes) {
            this.op = op;
            this.codes = codes;
        }

        @Override
        protected kr.co.branetor.kplayer.dto.FavoriteChannelList doInBackground(Void... params) {
            // Without a logged-in user the task returns null, and onPostExecute still broadcasts
            // an empty favourite list with null info.
            kr.co.branetor.kplayer.dto.UserInfo user = MainApp.app.getLoginManager().getUserInfo();
            if (user == null) {
                return null;
            }
            try {
                kr.co.branetor.kplayer.net.DataGetter dg = MainApp.app.getDataGetter();
                if (op == 1) {
                    dg.deleteBatchFavoriteChannelList(user.getUserSeq(), user.getSessionId(), codes);
                } else if (op == 2) {
                    dg.orderSetFavoriteChannelList(user.getUserSeq(), user.getSessionId(), codes);
                } else if (op == 3) {
                    dg.createFavoriteChannelList(user.getUserSeq(), user.getSessionId(), codes[0], "", "");
                }
                // Every op ends by reading the list back, so receivers get the server's state
                // after the change.
                return dg.getFavoriteChannelList(user.getUserSeq(), user.getSessionId()).getObject();
            } catch (Exception e) {
                BaseLog.e(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(kr.co.branetor.kplayer.dto.FavoriteChannelList favorites) {
            // Favourite codes are mapped to channel objects from the current list; codes missing
            // from that list are dropped.
            ArrayList<ChannelItem> favoriteChannels = new ArrayList<>();
            if (favorites != null && favorites.getList() != null && channels != null) {
                for (kr.co.branetor.kplayer.dto.FavoriteChannelList.FavoriteChannelInfo info : favorites.getList()) {
                    ChannelItem item = channels.getChannelByCode(info.getId());
                    if (item != null) {
                        favoriteChannels.add(item);
                    }
                }
            }
            // Receivers get the full channel list, the matched favourite channels and the raw
            // favourite info in one broadcast.
            Intent intent = new Intent("kr.co.branetor.kplayer.onUpdateChannelInfomation");
            intent.putExtra("UPDATE_CHANNEL_INFOMATION_CHANNELS", channels);
            intent.putExtra("UPDATE_CHANNEL_INFOMATION_FAVO_CHANNELS", favoriteChannels);
            intent.putExtra("UPDATE_CHANNEL_INFOMATION_FAVO_INFO", favorites);
            sendBroadcast(intent);
        }
    }

    /** Tells the menu's web page that a request it made is done (the intent's action names it). */
    public void sendResponseForJS(Intent intent) {
        sendToWebView("responseMykUserAction", intent.getAction());
    }

    /**
     * Only the host menu page can receive commands; on any other page the command is dropped.
     */
    public void sendToWebView(String command, String value) {
        if (currentFragment instanceof HostWebPage) {
            ((HostWebPage) currentFragment).openMenu(command, value);
        }
    }

    /**
     * Switches the host page header between transparent and its fixed colour. It does nothing
     * unless the host page with a header is in front.
     */
    public void setWebViewTransparent(boolean updateState) {
        if (currentFragment == null)
            return;
        if (!(currentFragment instanceof HostWebPage))
            return;
        if (((HostWebPage) currentFragment).headerView == null)
            return;

        if (updateState) {
            // Example: baseAlpha 1.0 and alphaStep 0.3 give currentAlpha 0.7 while the header is
            // transparent.
            currentAlpha = baseAlpha - alphaStep;
            ((HostWebPage) currentFragment).headerView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            currentAlpha = baseAlpha;
            // The colour is set again only when the current background is a plain colour other
            // than the fixed one.
            Drawable background = ((HostWebPage) currentFragment).headerView.getBackground();
            if (background instanceof ColorDrawable) {
                if (((ColorDrawable) background).getColor() != Color.parseColor("#28b9ef")) {
                    ((HostWebPage) currentFragment).headerView.setBackgroundColor(Color.parseColor("#28b9ef"));
                }
            }
        }
    }

    /**
     * After the login manager logs out, a running screen delivers a login result to itself as
     * request 100. That result registers the push id again and forwards the result to every
     * fragment.
     */
    public void logoutUser(boolean finishLogin) {
        MainApp mainApp = MainApp.instance;
        mainApp.getLoginManager().logout(finishLogin);
        if (!this.isFinishing()) {
            onActivityResult(100, Activity.RESULT_OK, null);
        }
    }

    /**
     * Builds the user and settings JSON that buildPlayUrl attaches for pages that want it. Logged
     * out, the user fields are empty strings. The push and device fields are always added. Without
     * a login manager or settings an empty object is returned.
     */
    public JSONObject getUserInfoJson() {

        JSONObject userJson = new JSONObject();

        if (getLoginManager() != null && getSetting() != null) {
            try {
                if (getLoginManager().isLogin()) {
                    userJson.put("login_yn", "y");
                    userJson.put("user_id", getSetting().getString("user_id", ""));
                    userJson.put("name", getSetting().getString("kbs_login_name", ""));
                    userJson.put("s_flag", getSetting().getString("kbs_login_sns_flag", ""));
                    userJson.put("ukey", getSetting().getString("kbs_login_ukey", ""));
                    userJson.put("token_id", getSetting().getString("kbs_login_token", ""));
                } else {
                    userJson.put("login_yn", "n");
                    userJson.put("user_id", "");
                    userJson.put("name", "");
                    userJson.put("s_flag", "");
                    userJson.put("ukey", "");
                    userJson.put("token_id", "");
                }


                userJson.put("push_id", getPushId());

                if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    userJson.put("devicepush", "on");      // 기기 푸시 설정 On. Off
                } else {
                    userJson.put("devicepush", "off");     // 기기 푸시 설정 On. Off
                }

                // Stored settings win over these defaults: "off" for content push, "on" for event
                // push, "on" for continue-play.
                userJson.put("mykpush", getSetting().getString("onesignal_push_contents_onoff","off"));
                userJson.put("mykeventpush", getSetting().getString("onesignal_push_event_onoff","on"));
                userJson.put("continueplay", getSetting().getString("continueplay", "on"));        // 이어보기 설정 (기본 on)

                userJson.put("device_type", AppUtils.getDeviceType());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userJson;
    }

    /**
     * Looks for the first sub menu whose code equals the type, with "bora" mapped to "live". Type
     * "vod" with value "123" and menu URL U gives
     * U?play_id=123&type=vod&device_type=android_phone, followed by &userinfo= and the URL-encoded
     * JSON when the menu asks for user info. Without a value the result is U, or U?userinfo=...
     * for such a menu. No match gives "".
     */
    public String buildPlayUrl(String outsideType, String outsideValue) {
        if (outsideType.equals("bora")) {
            outsideType = "live";
        }
        List<MainMenuV3> subMenus = null;
        AppEnvironment environment = AppEnvironmentFactory.getDefaultEnvironment();
        if (environment != null) {
            subMenus = environment.getSubMenuControl();
        }
        String outsideUrl = "";
        if (subMenus != null) {
            for (MainMenuV3 menu : subMenus) {
                String code = menu.getCode();
                if (code.equals(outsideType)) {
                    outsideUrl = menu.getUrl();
                    if(!AppUtils.isEmpty(outsideValue)) {
                        outsideUrl = outsideUrl + "?play_id=" + outsideValue + "&type=" + outsideType + "&device_type=android_phone";
                        if (menu.getUserInfo()) {
                            JSONObject userInfoJson = getUserInfoJson();
                            outsideUrl = outsideUrl + "&userinfo=" + Uri.encode(userInfoJson.toString());
                        }
                    }else{
                        if (menu.getUserInfo()) {
                            JSONObject userInfoJson = getUserInfoJson();
                            outsideUrl = outsideUrl + "?userinfo=" + Uri.encode(userInfoJson.toString());
                        }
                    }
                    break;
                }
            }
        }

        return outsideUrl;
    }

    /** The sub menu (the player page) of a play type ("live", "vod", ...), as buildPlayUrl finds it; null when there is none. */
    public MainMenuV3 getSubMenu(String type) {
        // Unlike buildPlayUrl, this does not map "bora" to "live".
        AppEnvironment environment = AppEnvironmentFactory.getDefaultEnvironment();
        if (environment != null) {
            for (MainMenuV3 menu : environment.getSubMenuControl()) {
                if (menu.getCode().equals(type)) {
                    return menu;
                }
            }
        }
        return null;
    }

    /** Set while an HTML5 page of the GNB host plays full screen. */
    public boolean isHtml5Fullscreen;

    /**
     * Chooses a channel and plays it. With no tab name it uses the stored last channel for the
     * current tab (the last country channel for COUNTRY). With the current tab's name it does the
     * same. Another tab name uses the default channel for "TV" and the radio channel resource for
     * any other name. If no code is found, the default channel is used, then the channel code
     * resource.
     */
    public void playDefaultChannel(String tabName) {
        String channelCode = null;
        try {
            if (tabName == null && currentTab != null) {
                if (currentTab.equals("COUNTRY")) {
                    channelCode = getSetting().getString("last_country_channel", null);
                } else {
                    channelCode = getSetting().getString("last_channel", null);
                }
            } else if (tabName == null && currentTab == null) {
                // With neither a tab name nor a current tab, the fallback chain is last channel,
                // last country channel, the environment's default, then the channel code resource.
                channelCode = getSetting().getString("last_channel", null);
                if (AppUtils.isEmpty(channelCode)) {
                    channelCode = getSetting().getString("last_country_channel", null);
                    if (AppUtils.isEmpty(channelCode)) {
                        if (channels != null && channels.getDefaultChannels() != null && !AppUtils.isEmpty(channels.getDefaultChannels().getDefaultChannel())) {
                            channelCode = channels.getDefaultChannels().getDefaultChannel();
                        }
                        if (AppUtils.isEmpty(channelCode)) {
                            channelCode = getString(R.string.kbs1_channel_code);
                        }
                    }
                }
            } else if (tabName.equals(currentTab)) {
                if (currentTab.equals("COUNTRY")) {
                    channelCode = getSetting().getString("last_country_channel", null);
                } else {
                    channelCode = getSetting().getString("last_channel", null);
                }
            } else {
                if (tabName.equals("TV")) {
                    if (channels != null && channels.getDefaultChannels() != null && !AppUtils.isEmpty(channels.getDefaultChannels().getDefaultChannel())) {
                        channelCode = channels.getDefaultChannels().getDefaultChannel();
                    }
                    if (AppUtils.isEmpty(channelCode)) {
                        channelCode = getString(R.string.kbs1_channel_code);
                    }
                } else {
                    channelCode = getString(R.string.kbs1_radio_channel_code);
                }
            }
            String targetTab = "TV";
            if (channels != null) {
                if (AppUtils.isEmpty(channelCode)) {
                    if (channels.getDefaultChannels() != null && !AppUtils.isEmpty(channels.getDefaultChannels().getDefaultChannel())) {
                        channelCode = channels.getDefaultChannels().getDefaultChannel();
                    }
                    if (AppUtils.isEmpty(channelCode)) {
                        channelCode = getString(R.string.kbs1_channel_code);
                    }
                }
                // The target tab follows the chosen channel's type, with COUNTRY shown under TV.
                // For example, a radio code whose channel type is "RADIO" switches to the RADIO
                // tab before playing.
                ChannelItem item = channels.getChannelByCode(channelCode);
                if (item != null) {
                    if (!AppUtils.isEmpty(item.getChannelType())) {
                        targetTab = item.getChannelType();
                    }
                }
                if (targetTab.equals("COUNTRY")) {
                    targetTab = "TV";
                }
            } else {
                channelCode = getString(R.string.kbs1_channel_code);
            }
            // An empty code, for example one stored as "", is not played. Any exception in the
            // selection is logged and nothing plays.
            if (channelCode.length() > 0) {
                setTab(targetTab);
                playChannelByCode(channelCode);
            }
        } catch (Exception e) {
            BaseLog.e(e);
        }
    }

    public String getPushId() {
        return pushId;
    }

    /**
     * Sends the event-push choice. The parameters are token, push id, "on" or "off", and extra,
     * and they are passed to setPersonalPushDeviceToggle in the order token, setting, extra, push
     * id. It holds the activity weakly; when the activity is gone or finishing, each step calls
     * onCancelled, which closes the progress dialog.
     */
    public static class PushSettingTask extends AsyncTask<String, Object, Integer> {
        private WeakReference<Activity> activityRef;

        String pushSetting;
        String extra;

        private ProgressDialogs progressDialog;

        @Override
        protected Integer doInBackground(String... params) {
            return request(params);
        }

        @Override
        protected void onPostExecute(Integer result) {
            onResult(result);
        }

        private PushSettingTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                onCancelled();
                return;
            }
            super.onPreExecute();
            // The progress dialog is shown before the request and closed in onResult or
            // onCancelled.
            progressDialog = ProgressDialogs.show(activity, "", "알림을 등록중입니다.", false, false,
                    null, null);
        }

        protected Integer request(String... params) {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                onCancelled();
                return 1;
            }
            try {
                pushSetting = params[2];
                extra = params[3];
                int result = MainApp.instance.getDataGetter()
                        .setPersonalPushDeviceToggle(params[0], params[2], params[3], params[1]);
                // Any non-zero server code, and any exception, count as failure (1).
                if (result == 0) {
                    return 0;
                } else {
                    return 1;
                }
            } catch (Exception e) {
                BaseLog.e(e);
            }
            return 1;
        }

        protected void onResult(final Integer result) {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                onCancelled();
                return;
            }
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            // On success the stored event-push setting follows the choice, and the message ends
            // with today's date formatted as yyyy.MM.dd. On failure the setting is stored as "off"
            // and an error message is shown without a detail line.
            long now = System.currentTimeMillis();
            Date date = new Date(now);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);
            String msg = "";
            String detailMsg = "";

            if (result == 0) {
                if (!AppUtils.isEmpty(pushSetting) && pushSetting.equals("on")) {
                    MainApp.instance.getSettings().input("onesignal_push_event_onoff", "on");
                    msg = "이벤트 알림(PUSH) 수신에 동의하였습니다.(" + sdf.format(date) + ")";
                } else {
                    MainApp.instance.getSettings().input("onesignal_push_event_onoff", "off");
                    msg = "이벤트 알림(PUSH) 수신에 미동의하였습니다.(" + sdf.format(date) + ")";
                }
                detailMsg = "이벤트 알림(PUSH) 수신 여부는\n전체메뉴>설정>알림 설정에서 변경가능";

            } else {
                MainApp.instance.getSettings().input("onesignal_push_event_onoff", "off");


                msg = "알림 설정 도중 오류가 발생하였습니다.";
                detailMsg = "";
            }



            // The two dialogs differ only in whether a detail line is shown below the message.
            if (!AppUtils.isEmpty(detailMsg)) {
                new AlertDialogs.AlertDialogBuilder(activity).setMessage(msg).setSubMessage(detailMsg).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            } else {
                new AlertDialogs.AlertDialogBuilder(activity).setMessage(msg).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * Registers the push id with the login token. On the first success after install, marked by
     * the "init_push_setting" flag, it asks for event-push consent: confirm sends "on", while the
     * other button and the back key send "off", each through PushSettingTask.
     */
    private static class PersonalPushTask extends AsyncTask<String, Object, Integer> {
        private WeakReference<MainActivity> activityRef;
        String tokenId;
        String pushId;

        @Override
        protected Integer doInBackground(String... params) {
            return request(params);
        }

        @Override
        protected void onPostExecute(Integer result) {
            onResult(result);
        }

        private PersonalPushTask(MainActivity activity) {
            this.activityRef = new WeakReference<MainActivity>(activity);
        }

        @Override
        protected void onPreExecute() {
            MainActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                onCancelled();
                return;
            }
            super.onPreExecute();
        }

        protected Integer request(String... params) {
            MainActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                onCancelled();
                // A gone or finishing activity yields null. onResult returns before reading the
                // result in that case, because it checks the activity first.
                return null;
            }
            tokenId = params[0];
            pushId = params[1];
            try {
                int result = MainApp.instance.getDataGetter().setPersonalPushDevice(tokenId, pushId);
                if (result == 0) {
                    return 0;
                } else {
                    return 1;
                }
            } catch (Exception e) {
                BaseLog.e(e);
            }
            return 1;
        }

        protected void onResult(final Integer result) {
            final MainActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                onCancelled();
                return;
            }
            super.onPostExecute(result);
            if (result == 0) {
                // The id is stored only after the server has accepted it.
                activity.setPushId(pushId);
                // The flag is written before the dialog opens, so the question is asked only once
                // even if the dialog is left without an answer.
                if (!MainApp.instance.getSettings().getBoolean("init_push_setting", false)) {
                    MainApp.instance.getSettings().input("init_push_setting", true);
                    new AlertDialogs.AlertDialogBuilder(activity)
                            .setTitle("my K 알림 설정 안내").setMessage("my K 이벤트, 혜택 등\n유용한 정보를 제공해 드립니다.")
                            .setSubMessage("이벤트 알림(PUSH)수신 여부는\n전체메뉴>설정>알림 설정에서 변경 가능")
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    new PushSettingTask(activity).execute(tokenId, pushId, "on", "");
                                }
                            })
                            .setNegativeListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    new PushSettingTask(activity).execute(tokenId, pushId, "off", "");
                                }
                            }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode,
                                             KeyEvent event) {
                            // Any key closes the dialog, but only the back key records "off".
                            // Other keys close it without sending a choice.
                            dialog.dismiss();
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                new PushSettingTask(activity).execute(tokenId, pushId, "off", "");
                            }

                            return false;
                        }
                    }).show();
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Holds the activity weakly and passes messages on only while it exists and is not finishing,
     * so delayed refresh messages do nothing after the screen has closed.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<MainActivity> activityRef;

        private ActivityHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.onMessage(msg);
            }
        }
    }

    public boolean isPlayerRunning() {
        return playerRunning;
    }

    /**
     * Writes the static flag, so the change is seen by every instance.
     */
    public void setPlayerRunning(boolean playerRunning) {
        MainActivity.playerRunning = playerRunning;
    }

    /**
     * Returns the player embedded in the host page, or the current page itself when the host page
     * is not in front.
     */
    public BaseFragment getCurrentPlayerFragment() {
        if (currentFragment instanceof HostWebPage) {
            return ((HostWebPage) currentFragment).playerFragment;
        }
        return this.currentFragment;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    /**
     * Arguments waiting for the phone-state permission; set by showMainPlayerFragment and cleared
     * once the page has been shown.
     */
    private Bundle pendingBundle;

    /**
     * Request code 7000 is the one showMainPlayerFragment uses. A grant (0 is PERMISSION_GRANTED)
     * shows the player with the parked bundle. A denial explains why and offers to ask again;
     * cancelling leaves the bundle parked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 7000:
                if (grantResults.length > 0
                        && grantResults[0] == 0) {
                    showMainPlayerFragment(pendingBundle);
                    pendingBundle = null;
                } else {
                    new AlertDialogs.AlertDialogBuilder(this)
                            .setMessage("권한 미 승인 시 콘텐츠 재생을 할 수 없습니다.")
                            .setPositiveButton("승인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(MainActivity.this,
                                            new String[]{"android.permission.READ_PHONE_STATE"}, 7000);

                                }
                            }).setNegativeButton(R.string.quick_menu_cancel, null).showFragment(getSupportFragmentManager(), "onRequestPermissionsResult");


                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<Fragment> fragmentList;
        // Codes 100 and 2845 fall through to 6000, so all three results are forwarded to every
        // fragment. Code 100 first registers the push id with the login token, when an id is
        // available.
        switch (requestCode) {
            case 100:
            case 2845:
                if (requestCode == 100) {
                    if (checkPushIdAvailable()) {
                        String token = getSetting().getString("kbs_login_token", "");
                        new PersonalPushTask(this).execute(token, pushId);
                    }
                }
                // 로그인 결과도 프래그먼트에 전달
            case 6000:
                fragmentList = getSupportFragmentManager().getFragments();
                if (fragmentList != null && fragmentList.size() > 0) {
                    for (Fragment frag : fragmentList) {
                        if (frag != null) {
                            frag.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                }
                break;
            // Result of a picker screen: a menu with a URL is passed to the web page. Otherwise
            // the code plays as a live channel, an episode or a hot clip, depending on the isLive
            // and isVod flags.
            case 2834:
                if (resultCode == RESULT_OK) {
                    String menu = data.getStringExtra("menu");
                    String id = data.getStringExtra("url");
                    if (menu != null && id != null) {
                        sendToWebView(menu, id);
                    } else {
                        String playId = data.getStringExtra("code");
                        if (data.getBooleanExtra("isLive", false)) {
                            ChannelItem channel = channels.getChannelByCode(playId);
                            playLiveChannel(channel);
                        } else if (data.getBooleanExtra("isVod", false)) {
                            loadEpisodeDetail(playId);
                        } else {
                            loadHotClipDetail(playId);
                        }
                    }
                }
                break;
            // Returning from another screen restarts playback only when the environment enables
            // auto-live.
            case 2838:
                if (playerBinder != null) {
                    if (AppEnvironmentFactory.getDefaultEnvironment().isAutoLive()) {
                        try {
                            playerBinder.startPlayback();
                        } catch (PlayerService.NetworkUnavailableException e) {
                            show3gWarning();
                        }
                    }
                }
                break;

            // The intro page opened under 2842 has closed, so the sign-up popup that
            // playPendingItem held back is shown now for the current live channel.
            case 2842:
                PlayerData currentData  = playerBinder.getCurrentData();
                if(currentData instanceof  ChannelItem) {
                    final ChannelItem channelItem = (ChannelItem)currentData;
                    if(!TextUtils.isEmpty(channelItem.getProUrl())) {
                        showProUrlPopup(channelItem);
                    }
                }

                break;
        }
    }

    /**
     * Each start path below clears startingOther, and onResume sets it again. onDestroy considers
     * restarting the intro screen only while it is false.
     */
    @Override
    public void startActivity(Intent intent, Bundle options) {
        startingOther = false;
        super.startActivity(intent, options);
    }

    @Override
    public void startActivity(Intent intent) {
        startingOther = false;
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        startingOther = false;
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        startingOther = false;
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * The fragment variants clear the flag as well, so starts made from fragments count too.
     */
    @Override
    public void startActivityFromFragment(android.app.Fragment fragment, Intent intent, int requestCode) {
        startingOther = false;
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        startingOther = false;
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public void startActivityFromFragment(android.app.Fragment fragment, Intent intent, int requestCode, Bundle options) {
        startingOther = false;
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    /**
     * Starting several activities at once clears the flag in the same way.
     */
    @Override
    public void startActivities(Intent[] intents) {
        startingOther = false;
        super.startActivities(intents);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        startingOther = false;
        super.startActivities(intents, options);
    }

    /**
     * Cleared even when startActivityIfNeeded ends up not starting anything.
     */
    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        startingOther = false;
        return super.startActivityIfNeeded(intent, requestCode);
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        startingOther = false;
        return super.startActivityIfNeeded(intent, requestCode, options);
    }

    /**
     * The child-activity variants follow the same rule.
     */
    @Override
    public void startActivityFromChild(Activity child, Intent intent, int requestCode) {
        startingOther = false;
        super.startActivityFromChild(child, intent, requestCode);
    }

    @Override
    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        startingOther = false;
        super.startActivityFromChild(child, intent, requestCode, options);
    }
}
