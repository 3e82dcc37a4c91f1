/*
 * Runs media playback inside a bound Android service that owns one AdOvenMediaPlayer and the
 * surface it draws on, for live channels, episodes, segments and short clips. Clients work through
 * PlayerBinder: they pick the content (playData or playFromPlaylist), then startPlayback launches
 * an AsyncTask that fetches a stream URL in the background and passes it, on the main thread, to
 * playLiveStream. That method may run pre-roll ads before startLiveStream resets and prepares the
 * player. The int field state is the shared playback status: setPlaybackState publishes it to the
 * attached PlayerViewListener through uiHandler, starts the once-a-minute position report and
 * refreshes the foreground notification. Notification buttons, connectivity broadcasts and
 * call-state changes feed back into the same start, stop and release methods.
 */
package kr.co.branetor.kplayer.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RemoteViews;

import com.pelbedex.android.ovenmediaplayer.OvenBufferingListener;
import com.pelbedex.android.ovenmediaplayer.OvenCompletionListener;
import com.pelbedex.android.ovenmediaplayer.OvenDisplayChangeListener;
import com.pelbedex.android.ovenmediaplayer.OvenErrorListener;
import com.pelbedex.android.ovenmediaplayer.OvenInitCompleteListener;
import com.pelbedex.android.ovenmediaplayer.OvenLogListener;
import com.pelbedex.android.ovenmediaplayer.OvenMediaPlayer;
import com.pelbedex.android.ovenmediaplayer.OvenPreparedListener;
import com.pelbedex.android.ovenmediaplayer.OvenSeekCompleteListener;

import java.util.ArrayList;
import java.util.List;

import kr.co.ralrorio.ad.constant.PlayContentType;
import kr.co.ralrorio.ad.listener.IAdPlayerListener;
import kr.co.ralrorio.ad.listener.IVideoAdCompletionListener;
import kr.co.ralrorio.ad.model.playerdataformat.BasePlayDataFormat;
import kr.co.ralrorio.ad.model.playerdataformat.ChannelPlayDataFormat;
import kr.co.ralrorio.ad.model.playerdataformat.HotClipPlayDataFormat;
import kr.co.ralrorio.ad.oven.AdOvenMediaPlayer;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.AdLiveStream;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.HotClipAuthUrlList;
import kr.co.branetor.kplayer.dto.HotClipAuthUrlListImpl;
import kr.co.branetor.kplayer.dto.HotClipItem;
import kr.co.branetor.kplayer.dto.HotClipItemImpl;
import kr.co.branetor.kplayer.dto.HotClipItemform;
import kr.co.branetor.kplayer.dto.HotClipListImpl;
import kr.co.branetor.kplayer.dto.HotClipResultDTO;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.LastPosition;
import kr.co.branetor.kplayer.dto.LastPositionPersonal;
import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Playlist;
import kr.co.branetor.kplayer.dto.Segment;
import kr.co.branetor.kplayer.hotclip.HotClipStream;
import kr.co.branetor.kplayer.net.BaseHttpParser;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.view.ImagePlayerView;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.kplayer.view.OvenLibPlayerVideoImp;
import kr.co.branetor.pref.Setting;
import kr.co.branetor.util.AppUtils;

public class PlayerService extends Service {

    /**
     * Created in onCreate so it exists before any onBind call; the ad listener also calls it to
     * mark the overlay ad as shown.
     */
    PlayerBinder binder;
    /**
     * Published playback status. Throughout the class, 2 and 3 together count as active: the
     * network and phone listeners, startPlayback's early return, onUnbind and the notification
     * buttons all test for either value.
     */
    int state;
    /**
     * Non-null only after playFromPlaylist; playData and stashCurrentData clear it. While it holds
     * items, completion moves to the next item and updateNotification keeps no notification.
     */
    Playlist playlist;
    /**
     * The item that every stream task, position report, ad request and notification works from;
     * background tasks compare their own data against it with isDifferentContent to drop late
     * results.
     */
    PlayerData currentData;
    /**
     * Set by stashCurrentData when the item is put aside; startPlayback and playLiveStream bring
     * it back through playData whenever currentData is null.
     */
    PlayerData previousData;

    // Progress: Playback started but not yet playing (e.g. buffering)
    // 0:init, 10:close, 20:stop 1:pause 2:progress 3:play

    PlayerViewListener viewListener;
    /**
     * At most one of videoView and imageView is held: attachVideoView destroys the image view and
     * attachImageView drops the video view.
     */
    OvenLibPlayerVideoImp videoView;
    ImagePlayerView imageView;
    /**
     * Either the surface behind an ImagePlayerView or a surface the service makes itself in
     * startPlayback for non-video content when no resumed view is shown.
     */
    SurfaceView surfaceView;

    /**
     * The single player instance; createMediaPlayer releases any earlier one first. It is null
     * between a release and the next attach or create, so each use below checks for null.
     */
    private AdOvenMediaPlayer mediaPlayer;
    /**
     * Main-looper handler built when a view listener is attached and set to null when it is
     * detached; every view callback is posted through it, so with no listener nothing reaches a
     * view.
     */
    Handler uiHandler;

    /**
     * The stream last handed to the player, or the stream parked while the view decides whether to
     * resume; restart and onPlaybackCompleted use it.
     */
    public LiveStream currentLiveStream;
    long lastActionTime;
    /**
     * A stream waiting because the player is missing or not yet initialised; onInitComplete takes
     * it, clears it and plays it.
     */
    LiveStream pendingLiveStream;

    /**
     * One slot per kind of fetch task. startPlayback cancels whatever sits in a slot before
     * starting a new task, and each task empties its own slot when its result has been handled.
     */
    private LiveStreamTask liveStreamTask;
    private ScfStreamTask scfStreamTask;
    private ScfLocalStreamTask scfLocalStreamTask;
    private LiveStreamLoadTask liveStreamLoadTask;
    private HotClipAuthTask hotClipAuthTask;
    /**
     * Kept so onDestroy can stop the call-state listener registered in onCreate.
     */
    private TelephonyManager telephonyManager;

    /**
     * Appended to the player's default user agent in createMediaPlayer.
     */
    private final String userAgentPhone = "K_AndroidP";
    private final String userAgentTablet = "K_AndroidT";

    /**
     * Resume point and length in milliseconds. -1 means nothing is known, 0 means start from the
     * beginning; pause, stop and release copy the player's values here so the next stream for the
     * same content can start where it left off.
     */
    int startPosition = -1;
    int duration = -1;
    /**
     * Id of the content that was last paused, stopped or released; handleLiveStreamResult compares
     * it with the current content to decide whether startPosition still applies.
     */
    String lastContentId = "";
    boolean pendingFlag = false;
    /**
     * Extra parameter sent with stream and clip-auth requests. When it is not empty, startPlayback
     * proceeds even while playback is already active.
     */
    String pendingParam;
    /**
     * Last position in milliseconds that the server accepted in a position report.
     */
    long savedPosition = -1;
    /**
     * Position in milliseconds carried by the report in flight; it becomes savedPosition only when
     * the server answers with result 0.
     */
    long pendingPosition = -1;
    long channelPosition = -1;
    long lastSyncTime = -1;
    /**
     * Set by playData for episodes outside two group codes; it makes LiveStreamLoadTask ask the
     * server for the viewer's last position, and is cleared once a stream has been handed over.
     */
    boolean resumeFromLastPosition = false;
    /**
     * Set when a call interrupts active playback and consumed when the call ends; onUnbind also
     * clears it.
     */
    boolean resumeAfterCall = false;
    /**
     * prerollPlayed stops the pre-roll from running twice for the same content, overlayAdShown
     * stops the overlay ad from starting again, and adRequested is true while a pre-roll is
     * running so an incoming call also interrupts it.
     */
    boolean prerollPlayed = false, overlayAdShown = false, adRequested = false;

    /**
     * Action code passed with the view listener; isPrerollEligible allows ads only when it equals
     * 101.
     */
    private int playType = -1;

    /**
     * When true, an episode's resume prompt is skipped and the stream plays straight away; every
     * successful stream handoff sets it back to false.
     */
    private boolean liveLoaded = false;


    @Override
    public void onCreate() {
        super.onCreate();
        // The binder must exist before the first onBind, which returns this field.
        binder = new PlayerBinder();

        // Notification callback
        IntentFilter intentFilter = new IntentFilter();
        // The three actions the notification's play, stop and close buttons broadcast, as built in
        // updateNotification.
        intentFilter.addAction("kr.co.branetor.kplayer.PLAYER_PLAY");
        intentFilter.addAction("kr.co.branetor.kplayer.PLAYER_STOP");
        intentFilter.addAction("kr.co.branetor.kplayer.PLAYER_CLOSE");
        registerReceiver(playerControlReceiver, intentFilter);
        registerReceiver(networkReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Both receivers and this call-state listener are unregistered in onDestroy.
        registerPhoneListener();
    }

    BroadcastReceiver playerControlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null && mediaPlayer == null) {
                return;
            }

            // startPlayback has already published state 0 and posted an error before throwing, so
            // the exception needs no handling here.
            if (action.equals("kr.co.branetor.kplayer.PLAYER_PLAY")) {
                try {
                    startPlayback();
                } catch (NetworkUnavailableException e) {
                    // XXX: If we have failed, just do nothing.
                }
            } else if (action.equals("kr.co.branetor.kplayer.PLAYER_STOP")) {
                stopPlayback();
            } else if (action.equals("kr.co.branetor.kplayer.PLAYER_CLOSE")) {
                // Release everything first: stopAndRelease calls setPlaybackState, which calls
                // updateNotification and may put the notification back, so stopForeground must
                // come last to remove it.
                stopAndRelease();
                stopForeground(true);
            }
        }
    };

    /**
     * Each message sends one report; the next message is posted only by LastPositionTask's result,
     * which forms a chain of about one report per minute while playback lasts.
     */
    static final int MSG_TRACK_POS = 0;
    static final long POS_INTERVAL = 60000; // 1 min.
    Handler positionHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message m) {
            super.handleMessage(m);
            // Returning without posting again ends the chain; setPlaybackState(3) or seekTo starts
            // a new one.
            if (currentData == null || currentData.getCurrentEpisode() == null || mediaPlayer == null || state != 3) {
                return;
            }

            String type = "";
            String contentId = "";
            String contentName = "";
            // Without a login the token is sent as an empty string.
            String token = MainApp.instance.getSettings().getString("kbs_login_token", "");
            if (token == null || token.length() <= 0) {
                token = "";
            }
            String broad_code = "";

            // The report type follows the content: a channel reports its id and station code as
            // live; an episode whose service code is one of the two listed codes reports its
            // contents index; a Segment reports its segment id; any other Episode reports its
            // episode id; anything else is cast to HotClipItem and reported as a clip.
            if (currentData instanceof ChannelItem) {
                contentId = ((ChannelItem) currentData).getId();
                broad_code = ((ChannelItem) currentData).getStationCode();
                contentName = ((ChannelItem) currentData).getCurrentEpisode().getProgramCode();
                type = "live";
            } else {
                if (currentData.getCurrentEpisode() != null && !AppUtils.isEmpty(currentData.getCurrentEpisode().getserviceCode()) && (currentData.getCurrentEpisode().getserviceCode().equals("NBCONTENTS") || currentData.getCurrentEpisode().getserviceCode().equals("MYKCONTENTS"))) {
                    type = "scf";
                    contentId = currentData.getCurrentEpisode().getcontentsIdx();
                    contentName = currentData.getCurrentEpisode().getProgramCode();
                } else {
                    if (currentData instanceof Segment) {
                        type = "vod";
                        contentId = ((Segment) currentData).getSegmentId();
                        contentName = ((Segment) currentData).getProgramCode();
                    } else if (currentData instanceof Episode) {
                        type = "vod";
                        contentId = currentData.getCurrentEpisode().getId();
                        contentName = currentData.getCurrentEpisode().getProgramCode();
                    } else {
                        type = "clip";
                        contentId = ((HotClipItem) currentData).getShortclip_id();
                        contentName = ((HotClipItem) currentData).getProgram_code();
                    }
                }
            }

            // A missing id also ends the chain, because no task is started to schedule the next
            // message.
            if (contentId == null) {
                return;
            }

            // Milliseconds are sent as whole seconds with integer division: 95,500 ms becomes
            // "95".
            int pos = mediaPlayer.getCurrentPosition(); // in milliseconds
            String playposition = "" + pos / 1000;
            String playtime = "" + mediaPlayer.getDuration() / 1000;
            String hwId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // The full millisecond value is kept so a successful report can store it as
            // savedPosition.
            pendingPosition = pos;
            String user_id = MainApp.instance.getSettings().getString("kbs_login_value", "");
            // The ten arguments are positional and must stay in the order
            // sendPersonalReviewLastPosition reads them from params[0] to params[9].
            new LastPositionTask().execute(token, user_id, type, contentId, playposition, playtime, contentName, broad_code, "myK", hwId);
        }
    };

    /**
     * Sync up playback position to the server every minute.
     */
    class LastPositionTask extends AsyncTask<String, Void, HttpResultDTO<LastPosition>> {

        @Override
        protected HttpResultDTO<LastPosition> doInBackground(String... params) {
            return sendPositionReport(params);

        }

        @Override
        protected void onPostExecute(HttpResultDTO<LastPosition> result) {
            handleReportResult(result);
        }

        /**
         * Any exception becomes result 1, so handleReportResult still schedules the next report
         * and the chain keeps running after a network failure.
         */
        protected HttpResultDTO<LastPosition> sendPositionReport(String... params) {
            try {
                DataGetter getter = getDataGetter();
                return getter.sendPersonalReviewLastPosition(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new HttpResultDTO<>(1, "");

        }

        /**
         * Both branches schedule the next report after POS_INTERVAL; only a result of 0 moves
         * pendingPosition into savedPosition.
         */
        protected void handleReportResult(HttpResultDTO<LastPosition> result) {
            super.onPostExecute(result);
            if (result.getResult() == 0) {
                savedPosition = pendingPosition;
                positionHandler.sendEmptyMessageDelayed(MSG_TRACK_POS, POS_INTERVAL);
            } else {
                positionHandler.sendEmptyMessageDelayed(MSG_TRACK_POS, POS_INTERVAL);
            }
        }
    }

    /**
     * Task to get the hot clip auth URL.
     */
    class HotClipAuthTask extends AsyncTask<HotClipItem, Void, HotClipResultDTO<HotClipAuthUrlListImpl>> {

        /**
         * The clip being authorised, kept from doInBackground for the result phase.
         */
        HotClipItem item;

        @Override
        protected HotClipResultDTO<HotClipAuthUrlListImpl> doInBackground(HotClipItem... params) {
            return fetchAuthUrl((HotClipItem[]) params);

        }

        @Override
        protected void onPostExecute(HotClipResultDTO<HotClipAuthUrlListImpl> result) {
            handleAuthResult(result);
        }

        protected HotClipResultDTO<HotClipAuthUrlListImpl> fetchAuthUrl(HotClipItem... params) {
            item = params[0];
            // Outside the domestic environment no request is made; the placeholder has no object,
            // and handleAuthResult checks the environment again and shows the other-nations error
            // instead.
            if (!AppEnvironmentFactory.getDefaultEnvironment().isDomestic()) {
                //국내가 아닐 경우 실행하지 않음
                HotClipResultDTO<HotClipAuthUrlListImpl> othernations = new HotClipResultDTO<>("200", "");
                return othernations;
            }
            try {
                HotClipItemImpl hotClipItem = null;
                // Without a real file name the clip's details are fetched first, and the auth URL
                // is requested only when those details come back with code "200" and data.
                if (item.getRealfile_name() == null) {
                    HotClipResultDTO<HotClipItemform> hc;
                    hc = getDataGetter().getHotClipItem(item.getShortclip_id());

                    if (hc != null && hc.getResult_code().equals("200")) {
                        if (hc.getObject() != null && hc.getObject().getData() != null) {
                            hotClipItem = hc.getObject().getData();
                        }
                    }

                    if (hotClipItem != null) {
                        HotClipResultDTO<HotClipAuthUrlListImpl> hotClipAuthUrl;
                        // A non-empty pendingParam selects the overload that sends it with the
                        // clip id.
                        if (!TextUtils.isEmpty(pendingParam)) {
                            hotClipAuthUrl = getDataGetter().getHotClipAuthUrl(item.getShortclip_id(), pendingParam);
                        } else {
                            hotClipAuthUrl = getDataGetter().getHotClipAuthUrl(item.getShortclip_id());
                        }
                        return hotClipAuthUrl;
                    } else {
                        // A "200" result with no object makes handleAuthResult show the generic
                        // player error.
                        HotClipResultDTO<HotClipAuthUrlListImpl> emptyResult = new HotClipResultDTO<>("200", "");
                        return emptyResult;
                    }
                } else {
                    HotClipResultDTO<HotClipAuthUrlListImpl> hotClipAuthUrl;
                    if (!TextUtils.isEmpty(pendingParam)) {
                        hotClipAuthUrl = getDataGetter().getHotClipAuthUrl(item.getShortclip_id(), pendingParam);
                    } else {
                        hotClipAuthUrl = getDataGetter().getHotClipAuthUrl(item.getShortclip_id());
                    }
                    return hotClipAuthUrl;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Exceptions end here as well, with the same object-less result and so the same
            // generic error.
            return new HotClipResultDTO<>("200", "");

        }

        /**
         * Checks run in this order: environment, missing object, then result code; each exit
         * clears hotClipAuthTask so startPlayback can start a new one.
         */
        protected void handleAuthResult(HotClipResultDTO<HotClipAuthUrlListImpl> result) {
            super.onPostExecute(result);

            if (!AppEnvironmentFactory.getDefaultEnvironment().isDomestic()) {
                showError(getString(R.string.player_error_other_nations));
                hotClipAuthTask = null;
                return;
            }

            if (result == null || result.getObject() == null) {
                showError(getString(R.string.player_error));
                hotClipAuthTask = null;
                return;
            }

            // On code "200" the auth fields are copied into a HotClipStream and sent through
            // playLiveStream, so clips pass the same pre-roll rules as other content.
            if (result.getResult_code().equals("200")) {
                HotClipAuthUrlList auth = result.getObject();
                if (auth != null) {
                    HotClipStream stream = new HotClipStream();
                    stream.real_service_url = auth.getRealServiceUrl();
                    stream.play_action = auth.getPlayAction();
                    stream.forward_id = auth.getForwardId();
                    stream.reward_id = auth.getRewardId();
                    stream.ad_preroll_yn = auth.getAdPrerollYN();
                    playLiveStream(stream);
                }
            } else {
                // A server message is preferred over the generic text.
                if (!AppUtils.isEmpty(result.getResult_msg())) {
                    showError(result.getResult_msg());
                } else {
                    showError(getString(R.string.player_error));
                }
            }
            hotClipAuthTask = null;
        }
    }

    /**
     * Task to get the SCF OS stream.
     */
    class LiveStreamTask extends AsyncTask<PlayerData, Void, HttpResultDTO<LiveStream>> {

        /**
         * The item requested, read again in the result phase to check whether it is still current.
         */
        private PlayerData data;
        /**
         * Must be assigned before execute, because onPreExecute and both background phases call
         * through it.
         */
        PlayerService service;

        @Override
        protected HttpResultDTO<LiveStream> doInBackground(PlayerData... params) {
            return fetchOsStream((PlayerData[]) params);

        }

        @Override
        protected void onPostExecute(HttpResultDTO<LiveStream> result) {
            handleOsStreamResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Show the buffering state while loading.
            service.setPlaybackState(2);
        }

        /**
         * Only Episode data leads to a request; the response is returned only while the item is
         * still current, and for other data it stays null, so the result phase just clears the
         * slot.
         */
        protected HttpResultDTO<LiveStream> fetchOsStream(PlayerData... params) {

            if (!AppEnvironmentFactory.getDefaultEnvironment().isDomestic()) {
                HttpResultDTO<LiveStream> response = new HttpResultDTO<>(1, "");
                return response;
            }

            DataGetter getter = service.getDataGetter();
            data = params[0];

            HttpResultDTO<LiveStream> response = null;
            try {
                if (data instanceof Episode) {
                    response = getter.getScfOsStream(AppUtils.getDeviceId(),
                            (Episode) data, service.pendingParam);
                }
                // If the viewer moved to other content while the request ran, failure code 1 is
                // returned instead of the stream.
                if (data != null && !service.isDifferentContent(data)) {
                    return response;
                }
            } catch (Exception e) {
                BaseLog.e(e);
            }

            return new HttpResultDTO<>(1, "");
        }

        /**
         * On result 0 for current content, the stream starts from the beginning: start position
         * and duration are set to 0 before playLiveStream, and the resume flags are cleared.
         */
        protected void handleOsStreamResult(HttpResultDTO<LiveStream> response) {
            super.onPostExecute(response);

            if (!AppEnvironmentFactory.getDefaultEnvironment().isDomestic()) {
                service.showError(service.getString(R.string.player_error_other_nations));
                service.liveStreamTask = null;
                return;
            }

            if (response != null) {
                if (response.getResult() == 0) {
                    if (data != null && !service.isDifferentContent(data)) {
                        service.startPosition = 0;
                        service.duration = 0;
                        LiveStream stream = response.getObject();
                        service.playLiveStream(stream);
                        service.liveLoaded = false;
                        service.resumeFromLastPosition = false;
                    }
                    return;
                } else {
                    // A server alert is shown first; otherwise an error appears only if the item
                    // is still current, and episodes get the content-updating message instead of
                    // the generic error.
                    if (response.getObject() != null && !AppUtils.isEmpty(response.getObject().getResultAlert())) {
                        service.showError(response.getObject().getResultAlert());
                    } else if (data != null && !service.isDifferentContent(data)) {
                        if (service.currentData instanceof Episode) {
                            service.showError(service.getString(R.string.play_od_in_updating));
                        } else {
                            service.showError(service.getString(R.string.player_error));
                        }
                    }
                }
            }
            service.liveStreamTask = null;
        }
    }

    /**
     * Task to get the SCF stream.
     */
    class ScfStreamTask extends AsyncTask<PlayerData, Void, HttpResultDTO<LiveStream>> {

        /**
         * Same flow as the OS stream task, but the request goes to getScfStream.
         */
        private PlayerData data;
        PlayerService service;

        @Override
        protected HttpResultDTO<LiveStream> doInBackground(PlayerData... params) {
            return fetchScfStream((PlayerData[]) params);

        }

        @Override
        protected void onPostExecute(HttpResultDTO<LiveStream> result) {
            handleScfStreamResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Show the buffering state while loading.
            service.setPlaybackState(2);
        }

        /**
         * Returns the response only when data is an Episode and still current; a non-Episode
         * yields null, and the result phase then only clears the slot.
         */
        protected HttpResultDTO<LiveStream> fetchScfStream(PlayerData... params) {
            if (!AppEnvironmentFactory.getDefaultEnvironment().isDomestic()) {
                HttpResultDTO<LiveStream> response = new HttpResultDTO<>(1, "");
                return response;
            }

            DataGetter getter = service.getDataGetter();
            data = params[0];

            HttpResultDTO<LiveStream> response = null;
            try {
                if (data instanceof Episode) {
                    response = getter.getScfStream(AppUtils.getDeviceId(), (Episode) data, service.pendingParam);
                }
                if (data != null && !service.isDifferentContent(data)) {
                    return response;
                }
            } catch (Exception e) {
                BaseLog.e(e);
            }

            return new HttpResultDTO<>(1, "");

        }

        /**
         * Result 0 for current content plays the stream from 0; other results show the server
         * alert or, for current content, the episode or generic message.
         */
        protected void handleScfStreamResult(HttpResultDTO<LiveStream> response) {
            super.onPostExecute(response);

            if (!AppEnvironmentFactory.getDefaultEnvironment().isDomestic()) {
                service.showError(service.getString(R.string.player_error_other_nations));
                service.scfStreamTask = null;
                return;
            }

            if (response != null) {
                if (response.getResult() == 0) {
                    if (data != null && !service.isDifferentContent(data)) {
                        service.startPosition = 0;
                        service.duration = 0;
                        LiveStream stream = response.getObject();
                        service.playLiveStream(stream);
                        service.liveLoaded = false;
                        service.resumeFromLastPosition = false;
                    }
                } else {
                    if (response.getObject() != null && !AppUtils.isEmpty(response.getObject().getResultAlert())) {
                        service.showError(response.getObject().getResultAlert());
                    } else if (data != null && !service.isDifferentContent(data)) {
                        if (service.currentData instanceof Episode) {
                            service.showError(service.getString(R.string.play_od_in_updating));
                        } else {
                            service.showError(service.getString(R.string.player_error));
                        }
                    }
                }
            }
            service.scfStreamTask = null;
        }
    }

    /**
     * Task to get the SCF local stream.
     */
    class ScfLocalStreamTask extends AsyncTask<PlayerData, Void, HttpResultDTO<LiveStream>> {

        /**
         * The item requested; the inner class reads and writes the service's fields directly.
         */
        private PlayerData data;
        BaseHttpParser parser;

        @Override
        protected HttpResultDTO<LiveStream> doInBackground(PlayerData... params) {
            return fetchScfLocalStream((PlayerData[]) params);

        }

        @Override
        protected void onPostExecute(HttpResultDTO<LiveStream> result) {
            handleScfLocalStreamResult(result);

        }

        /**
         * startPlayback builds this task for content whose current episode has a contents index.
         */
        public ScfLocalStreamTask(BaseHttpParser parser) {
            this.parser = parser;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Show the buffering state while loading.
            setPlaybackState(2);
        }

        /**
         * Same rules as the other SCF tasks: Episode data only, and a result only while the item
         * is still current.
         */
        protected HttpResultDTO<LiveStream> fetchScfLocalStream(PlayerData... params) {

            if (!AppEnvironmentFactory.getDefaultEnvironment().isDomestic()) {
                HttpResultDTO<LiveStream> response = new HttpResultDTO<>(1, "");
                return response;
            }

            DataGetter getter = getDataGetter();
            data = params[0];

            HttpResultDTO<LiveStream> response = null;
            try {
                if (data instanceof Episode) {
                    response = getter.getScfLocalStream(AppUtils.getDeviceId(), (Episode) data, pendingParam);
                }
                if (data != null && !isDifferentContent(data)) {
                    return response;
                }
            } catch (Exception e) {
                BaseLog.e(e);
            }

            return new HttpResultDTO<>(1, "");
        }

        /**
         * Success plays from 0 and clears the resume flags; failure shows the alert or a message
         * chosen by content type; the slot is always cleared at the end.
         */
        protected void handleScfLocalStreamResult(HttpResultDTO<LiveStream> response) {
            super.onPostExecute(response);

            if (!AppEnvironmentFactory.getDefaultEnvironment().isDomestic()) {
                showError(getString(R.string.player_error_other_nations));
                scfLocalStreamTask = null;
                return;
            }

            if (response != null) {
                if (response.getResult() == 0) {
                    if (data != null && !isDifferentContent(data)) {
                        startPosition = 0;
                        duration = 0;
                        LiveStream stream = response.getObject();
                        playLiveStream(stream);
                        liveLoaded = false;
                        resumeFromLastPosition = false;
                    }
                } else {
                    if (response.getObject() != null && !AppUtils.isEmpty(response.getObject().getResultAlert())) {
                        showError(response.getObject().getResultAlert());
                    } else if (data != null && !isDifferentContent(data)) {
                        if (currentData instanceof Episode) {
                            showError(getString(R.string.play_od_in_updating));
                        } else {
                            showError(getString(R.string.player_error));
                        }
                    }
                }
            }
            scfLocalStreamTask = null;
        }
    }

    /**
     * Task to get the stream for a channel, segment or episode.
     */
    class LiveStreamLoadTask extends AsyncTask<PlayerData, Void, HttpResultDTO<LiveStream>> {

        /**
         * The item requested, kept for the staleness checks in both phases.
         */
        private PlayerData data;
        BaseHttpParser parser;

        @Override
        protected HttpResultDTO<LiveStream> doInBackground(PlayerData... params) {
            return fetchLiveStream((PlayerData[]) params);

        }

        @Override
        protected void onPostExecute(HttpResultDTO<LiveStream> result) {
            handleLiveStreamResult(result);

        }

        /**
         * startPlayback builds this task for every non-clip item that has no contents index.
         */
        public LiveStreamLoadTask(BaseHttpParser parser) {
            this.parser = parser;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Show the buffering state while loading.
            setPlaybackState(2);
        }

        /**
         * Chooses the request by type: a channel asks for its live stream; a Segment asks for the
         * premium segment stream; any other item is cast to Episode and asks for the premium
         * episode stream. Resume lookups happen before the segment and episode requests.
         */
        protected HttpResultDTO<LiveStream> fetchLiveStream(PlayerData... params) {
            if (!AppEnvironmentFactory.getDefaultEnvironment().isDomestic()) {
                HttpResultDTO<LiveStream> response = new HttpResultDTO<>(1, "");
                return response;
            }

            DataGetter getter = getDataGetter();
            data = params[0];
            HttpResultDTO<LiveStream> response;

            try {
                if (data instanceof ChannelItem) {
                    // Get the channel live stream
                    response = getter.getChannelLiveStream(AppUtils.getDeviceId(), (ChannelItem) data);
                    // A channel starts afresh each time, so the channel position is reset.
                    channelPosition = -1;
                } else if (data instanceof Segment) { // Premium Vod
                    // Personal review
                    if (resumeFromLastPosition) {
                        // The last-position lookup runs only with resume enabled, a login manager
                        // reporting a login, and a non-empty stored token; otherwise the position
                        // fields keep their values.
                        LoginManager manager = getLoginManager();
                        if (manager != null && manager.isLogin()) {
                            String token = MainApp.instance.getSettings().getString("kbs_login_token", "");
                            String userId = MainApp.instance.getSettings().getString("kbs_login_value", "");
                            if (token != null && token.length() > 0) {
                                // The lookup uses currentData's segment id, not data's.
                                HttpResultDTO<LastPositionPersonal> result0 = getter.getPersonalReviewLastPosition(token, userId, "vod", ((Segment) currentData).getSegmentId());
                                if (result0 != null && result0.getObject() != null && result0.getResult() == 0) {
                                    // The server works in seconds: a play position of 125 becomes
                                    // startPosition 125,000 ms, and savedPosition matches it.
                                    startPosition = result0.getObject().getPlayPosition() * 1000;
                                    duration = result0.getObject().getPlayTime() * 1000;
                                    savedPosition = startPosition;
                                } else {
                                    startPosition = -1;
                                    duration = -1;
                                    savedPosition = -1;
                                    resumeFromLastPosition = false;
                                }
                            } else {
                                // A login with no token clears the resume state and returns the
                                // stream at once, skipping the staleness check below.
                                startPosition = -1;
                                duration = -1;
                                savedPosition = -1;
                                resumeFromLastPosition = false;
                                response = getter.getPremiumSegmentLiveStream(AppUtils.getDeviceId(),
                                        (Segment) data, pendingParam);
                                return response;
                            }
                        }
                    }
                    // Get the Premium Vod live stream
                    response = getter.getPremiumSegmentLiveStream(AppUtils.getDeviceId(),
                            (Segment) data, pendingParam);
                } else { // Vod
                    // Personal review
                    if (resumeFromLastPosition) {
                        LoginManager manager = getLoginManager();
                        if (manager != null && manager.isLogin()) {
                            String token = MainApp.instance.getSettings().getString("kbs_login_token", "");
                            String userId = MainApp.instance.getSettings().getString("kbs_login_value", "");
                            if (token != null && token.length() > 0) {
                                // Episodes look up their last position by the current episode's
                                // id.
                                HttpResultDTO<LastPositionPersonal> result0 = getter.getPersonalReviewLastPosition(token, userId, "vod", currentData.getCurrentEpisode().getId());
                                if (result0 != null && result0.getObject() != null && result0.getResult() == 0) {
                                    startPosition = result0.getObject().getPlayPosition() * 1000;
                                    duration = result0.getObject().getPlayTime() * 1000;
                                    savedPosition = startPosition;
                                } else {
                                    startPosition = -1;
                                    duration = -1;
                                    savedPosition = -1;
                                    resumeFromLastPosition = false;
                                }
                            } else {
                                startPosition = -1;
                                duration = -1;
                                savedPosition = -1;
                                resumeFromLastPosition = false;
                                // As in the segment branch, this early return skips the staleness
                                // check.
                                response = getter.getPremiumEpisodelLiveStream((Episode) data, pendingParam);
                                return response;
                            }
                        }
                    }
                    // Get the Vod live stream
                    response = getter.getPremiumEpisodelLiveStream((Episode) data, pendingParam);
                }

                // Discard this fetch request if the player state changed.
                if (data == null || isDifferentContent(data)) {
                    // A result for content the viewer has since left is replaced by failure code 1
                    // so it is never played.
                    return new HttpResultDTO<>(1, "");
                }
            } catch (Exception e) {
                // Exceptions become failure code 1, which the result phase treats as an ordinary
                // failure.
                BaseLog.e(e);
                response = new HttpResultDTO<>(1, "");
            }

            return response;
        }

        /**
         * On result 0 for current content, a channel always starts from 0. Other content branches
         * on login: with a login the server's resume point is used; without one the locally
         * captured position is kept or reset by the rules below.
         */
        protected void handleLiveStreamResult(HttpResultDTO<LiveStream> response) {
            super.onPostExecute(response);

            if (!AppEnvironmentFactory.getDefaultEnvironment().isDomestic()) {
                showError(getString(R.string.player_error_other_nations));
                liveStreamLoadTask = null;
                return;
            }

            if (!AppUtils.isEmpty(response) && response.getResult() == 0) {
                if (data != null && !isDifferentContent(data)) {
                    if (data instanceof ChannelItem) {
                        startPosition = 0;
                        duration = 0;
                        LiveStream stream = response.getObject();
                        playLiveStream(stream);
                    } else { // VOD or Segment case
                        LoginManager manager = getLoginManager();
                        if (manager != null && manager.isLogin()) {
                            // A positive startPosition here means the server returned a resume
                            // point.
                            if (startPosition > 0) { // start position is set from the last reviewed position
                                LiveStream stream = response.getObject();
                                // Segments, and episodes whose resume prompt is not wanted or
                                // cannot be shown, play right away at startPosition.
                                if (!(data instanceof Episode) || !resumeFromLastPosition || viewListener == null || liveLoaded) {
                                    playLiveStream(stream);
                                } else {
                                    // Let the view decide whether to resume from the saved position
                                    currentLiveStream = stream;

                                    // The stream waits in currentLiveStream while the view asks
                                    // the viewer; the answer comes back through
                                    // onPostLastPositionAsk, which calls restart.
                                    if (uiHandler != null) {
                                        uiHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                viewListener.onResumePositionAvailable(currentData, startPosition);
                                            }
                                        });
                                    }
                                }
                            } else {
                                LiveStream stream = response.getObject();
                                playLiveStream(stream);
                            }
                        } else {
                            // Without a login, the id of the content is worked out exactly as
                            // pause and stop work out lastContentId; the two must stay in step, or
                            // the comparison below never matches.
                            String lastConentId = "";

                            if (currentData instanceof Episode) {
                                if (currentData instanceof Segment) {
                                    lastConentId = ((Segment) currentData).getSegmentId();
                                } else {
                                    if (currentData.getCurrentEpisode() != null && currentData.getCurrentEpisode().getserviceCode() != null && (currentData.getCurrentEpisode().getserviceCode().equals("NBCONTENTS") || currentData.getCurrentEpisode().getserviceCode().equals("MYKCONTENTS"))) {
                                        lastConentId = currentData.getCurrentEpisode().getcontentsIdx();
                                    } else {
                                        lastConentId = currentData.getId();
                                    }
                                }
                            } else if (currentData instanceof HotClipItem) {
                                lastConentId = ((HotClipItem) currentData).getShortclip_id();
                            } else {
                                lastConentId = currentData.getId();
                            }
                            LiveStream stream = response.getObject();
                            // Same content as last stopped: the captured position is kept unless
                            // the rules below reset it; different content always starts at 0.
                            if (lastConentId.equals(lastContentId)) {
                                // The rules apply only when the episode has a service duration and
                                // the stream has a play action; otherwise the captured position is
                                // kept as it is.
                                if (currentData.getCurrentEpisode() != null && !AppUtils.isEmpty(currentData.getCurrentEpisode().getServiceDurationMins())) {
                                    if (stream != null && !AppUtils.isEmpty(stream.getPlayAction())) {
                                        if (stream.getPlayAction().equals("1")) {
                                            // With play action "1", a position of 170,000 ms or
                                            // more starts over: 180,000 becomes 0, while 120,000
                                            // is kept.
                                            if (startPosition >= 170000) {
                                                startPosition = 0;
                                                duration = 0;
                                            }
                                        } else {
                                            // With other play actions, a position within the last
                                            // 60 s starts over: with a duration of 1,800,000,
                                            // position 1,750,000 gives 1,810,000 ≥ 1,800,000 and
                                            // resets, while 1,700,000 gives 1,760,000 and is kept.
                                            if (startPosition >= duration || startPosition + 60000 >= duration) {
                                                startPosition = 0;
                                                duration = 0;
                                            }
                                        }
                                    }
                                }
                            } else {
                                startPosition = 0;
                                duration = 0;
                            }
                            playLiveStream(stream);
                        }
                    }
                    // Cleared after every handoff, so the next load decides afresh.
                    liveLoaded = false;
                    resumeFromLastPosition = false;
                }
            } else if (response.getObject() != null && !AppUtils.isEmpty(response.getObject().getResultAlert())) {
                // A failure's server alert takes precedence over the fallback messages below.
                showError(response.getObject().getResultAlert());
            } else if (data != null && !isDifferentContent(data)) {
                // The fallback message appears only if the failed content is still current.
                if (currentData instanceof Episode) {
                    showError(getString(R.string.play_od_in_updating));
                } else {
                    showError(getString(R.string.player_error));
                }
            }
            liveStreamLoadTask = null;
        }
    }

    /**
     * Base type of the player's checked errors, carrying only a message.
     */
    public class PlayerException extends Exception {

        public PlayerException(String detailMessage) {
            super(detailMessage);
        }
    }

    /** Playing needs mobile data, which the viewer has not allowed. */
    public class Player3GException extends PlayerException {

        public Player3GException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Thrown by startPlayback when there is no Wi-Fi and viewing on mobile data is off, after
     * state 0 has been published and an error posted.
     */
    public class NetworkUnavailableException extends PlayerException {

        public NetworkUnavailableException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * The whole client-facing API of the service; the later group of methods are other names for
     * earlier ones, used by the player screens.
     */
    public class PlayerBinder extends Binder {
        /**
         * Attaches a video view to the player for the given activity.
         *
         * @param activity activity of the view
         */
        public SurfaceView attachVideoView(Activity activity) {
            return PlayerService.this.attachVideoView(activity);
        }

        public ImagePlayerView attachImageView(Activity activity) {
            return PlayerService.this.attachImageView(activity);
        }

        /**
         * Only an attached image or video view counts; a surface the service made on its own does
         * not.
         */
        public boolean hasVideoView() {
            return (imageView != null || videoView != null);
        }

        /**
         * Tells the view the meta ad is over before asking the service to start.
         */
        public boolean startPlayback() throws NetworkUnavailableException {
            if (viewListener != null) {
                viewListener.onMetaAdFinish();
            }
            return PlayerService.this.startPlayback();
        }

        /** The playback state last published (0 stopped, 1 paused, 2 preparing, 3 playing, ...). */
        public int getStatus() {
            return state;
        }

        /** Whether the episode about to play resumes from its last position. */
        public void setResumeEpisode(boolean resume) {
            resumeFromLastPosition = resume;
        }

        /**
         * Without a player, state 10 is published and nothing else happens.
         */
        public void pausePlayback() {
            if (mediaPlayer == null) {
                setPlaybackState(10);
                return;
            }
            // The captured position and content id let the next stream for the same content resume
            // here.
            startPosition = mediaPlayer.getCurrentPosition();
            duration = mediaPlayer.getDuration();
            // Content ids: a Segment uses its segment id; an Episode with one of the two service
            // codes uses its contents index; any other Episode uses its id; a clip uses its short
            // clip id. A channel leaves lastContentId unchanged.
            if (currentData instanceof Episode) {
                if (currentData instanceof Segment) {
                    lastContentId = ((Segment) currentData).getSegmentId();
                } else {
                    if (currentData.getCurrentEpisode() != null && currentData.getCurrentEpisode().getserviceCode() != null && (currentData.getCurrentEpisode().getserviceCode().equals("NBCONTENTS") || currentData.getCurrentEpisode().getserviceCode().equals("MYKCONTENTS"))) {
                        lastContentId = currentData.getCurrentEpisode().getcontentsIdx();
                    } else {
                        lastContentId = currentData.getId();
                    }
                }
            } else if (currentData instanceof HotClipItem) {
                lastContentId = ((HotClipItem) currentData).getShortclip_id();
            }
            // State 1 is published before the player is paused.
            setPlaybackState(1);
            mediaPlayer.pause();
        }

        public void stopPlayback() {
            PlayerService.this.stopAndRelease();
        }

        /**
         * Stops the player and saves its position, then publishes state 0; the player is released
         * and destroyed only when an image or video view is attached, so with only a service-owned
         * surface it is stopped but kept.
         */
        public void releasePlayer() {
            lastActionTime = System.currentTimeMillis();
            if (mediaPlayer != null) {
                startPosition = mediaPlayer.getCurrentPosition();
                duration = mediaPlayer.getDuration();
                if (currentData != null) {
                    if (currentData instanceof Episode) {
                        if (currentData instanceof Segment) {
                            lastContentId = ((Segment) currentData).getSegmentId();
                        } else {
                            if (currentData.getCurrentEpisode() != null && currentData.getCurrentEpisode().getserviceCode() != null && (currentData.getCurrentEpisode().getserviceCode().equals("NBCONTENTS") || currentData.getCurrentEpisode().getserviceCode().equals("MYKCONTENTS"))) {
                                lastContentId = currentData.getCurrentEpisode().getcontentsIdx();
                            } else {
                                lastContentId = currentData.getId();
                            }
                        }
                    } else if (currentData instanceof HotClipItem) {
                        lastContentId = ((HotClipItem) currentData).getShortclip_id();
                    }
                }
                mediaPlayer.stop();
            }

            setPlaybackState(0);
            if (imageView != null) {    //ImagePlayerView
                imageView.onDestroy();
                imageView = null;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer.destroy();
                    mediaPlayer = null;
                }
                surfaceView = null;
            }
            if (videoView != null) {    //OvenLibPlayerVideoImp
                videoView = null;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer.destroy();
                    mediaPlayer = null;
                }
            }
        }

        public int getDuration() {
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        }

        public int getCurrentPosition() {
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        }

        /**
         * Clamps to one millisecond before the end: with a duration of 60,000, seeking to 60,000
         * or beyond goes to 59,999.
         */
        public void seekTo(int pos) {
            if (mediaPlayer != null) {
                int current = mediaPlayer.getDuration();
                int seekToPosition = pos >= current ? current - 1 : pos;
                mediaPlayer.seekTo(seekToPosition);
                // After a seek, the next position report is moved to 10 s later; both branches do
                // the same.
                if (currentLiveStream != null) {
                    if (!AppUtils.isEmpty(currentLiveStream.getPlayAction()) && !currentLiveStream.getPlayAction().equals("1")) {
                        positionHandler.removeMessages(MSG_TRACK_POS);
                        positionHandler.sendEmptyMessageDelayed(MSG_TRACK_POS, 10 * 1000);
                    } else {
                        positionHandler.removeMessages(MSG_TRACK_POS);
                        positionHandler.sendEmptyMessageDelayed(MSG_TRACK_POS, 10 * 1000);
                    }
                }
            } else {
                // Without a player the position is kept and applied by startLiveStream when the
                // next stream is prepared.
                startPosition = pos; // If the media has not been loaded, set the start position and seek when it loads.
            }
        }

        public boolean isPlaying() {
            if (mediaPlayer == null) {
                return false;
            } else {
                return mediaPlayer.isPlaying();
            }
        }

        public PlayerData getCurrentData() {
            return currentData;
        }

        public void play(PlayerData data) {
            playWithParam(data, "");
        }

        public void playPlaylist(Playlist list, int index) {
            playFromPlaylist(list, index);
        }

        /**
         * From a tab, new content clears both ad flags, and an existing player is destroyed and
         * has its ads initialised again; in both cases pendingParam is left as it was.
         */
        public void playWithAdReset(PlayerData data, boolean isFromTab) {
            if (isFromTab) {
                // If the previous content is different, then it's a totally new one and we should replay the ads.
                if (isDifferentContent(data)) {
                    prerollPlayed = overlayAdShown = false;
                }

                if (mediaPlayer != null) {
                    mediaPlayer.destroy();
                    mediaPlayer.initializeAds();
                }
            }

            playData(data);
        }

        /**
         * The ad flags are cleared only for content that differs from the current item, and the
         * parameter is stored before playData so the next fetch sends it.
         */
        public void playWithParam(PlayerData data, String param) {
            // If the previous content is different, then it's a totally new one and we should replay the ads.
            if (isDifferentContent(data)) {
                prerollPlayed = overlayAdShown = false;
            }

            pendingParam = param;
            playData(data);
        }

        /**
         * Stops like stopPlayback but ends in state 2 instead of 0. When the stored parameter is
         * not empty, startPlayback passes its active-state check and fetches again.
         */
        public void stopWithParam(String param) {
            pendingParam = param;
            lastActionTime = System.currentTimeMillis();
            setPlaybackState(20);
            if (mediaPlayer != null) {
                startPosition = mediaPlayer.getCurrentPosition();
                duration = mediaPlayer.getDuration();
                if (currentData != null) {
                    if (currentData instanceof Episode) {
                        if (currentData instanceof Segment) {
                            lastContentId = ((Segment) currentData).getSegmentId();
                        } else {
                            if (currentData.getCurrentEpisode() != null && currentData.getCurrentEpisode().getserviceCode() != null && (currentData.getCurrentEpisode().getserviceCode().equals("NBCONTENTS") || currentData.getCurrentEpisode().getserviceCode().equals("MYKCONTENTS"))) {
                                lastContentId = currentData.getCurrentEpisode().getcontentsIdx();
                            } else {
                                lastContentId = currentData.getId();
                            }
                        }
                    } else if (currentData instanceof HotClipItem) {
                        lastContentId = ((HotClipItem) currentData).getShortclip_id();
                    }
                }
                mediaPlayer.stop();
            }

            setPlaybackState(2);
        }

        public String getParam() {
            return pendingParam;
        }

        /**
         * The old listener loses its binder before the new one is attached; the new one receives
         * this binder, a fresh main-thread handler and the current state at once. A null listener
         * sets uiHandler to null, which silences every posted view callback.
         */
        public void setViewListener(PlayerViewListener listener, int action) {
            if (viewListener != null) {
                viewListener.setBinder((PlayerBinder) null);
                viewListener = null;
            }

            if (listener != null) {
                viewListener = listener;
                playType = action;
                viewListener.setBinder(this);
                uiHandler = new Handler(Looper.getMainLooper());
                if (viewListener != null) {
                    viewListener.onStateChanged(state);
                }
            } else {
                uiHandler = null;
            }
        }

        /** A player view fragment of the older listener API (MainPlayerFragment) as the view; action as in setViewListener. */
        public void setPlayerViewFragment(PlayerUpdateListener fragment, int action) {
            setViewListener(fragment == null ? null : new UpdateListenerView(fragment), action);
        }

        /**
         * Passing false starts from the beginning and resets savedPosition; passing true keeps
         * startPosition. The stream goes through playLiveStream again, where prerollPlayed stops a
         * second pre-roll.
         */
        public void restart(boolean useOldPosition) {
            if (!useOldPosition) {
                startPosition = 0;
                duration = 0;
                savedPosition = 0;
            }
            playLiveStream(currentLiveStream);
        }

        public Playlist getPlaylist() {
            return playlist;
        }

        public void clearChannel() {
            clearChannelOptions();
        }

        /**
         * Returns every position field to -1 and turns off resuming.
         */
        public void resetPositions() {
            resumeFromLastPosition = false;
            startPosition = -1;
            duration = -1;
            savedPosition = -1;
            pendingPosition = -1;
        }

        /**
         * Requires an attached player; there is no null check here.
         */
        public void setSpeed(float speed) {
            mediaPlayer.setSpeed(speed);
        }

        public void trackClick() {
            if (mediaPlayer != null) {
                mediaPlayer.trackingEventClick();
            }
        }

        /**
         * Counts the click on the overlay ad and tells the view to remove it.
         */
        public void trackClickAndNotify() {
            if (mediaPlayer != null) {
                mediaPlayer.trackingEventClick();
            }

            if (viewListener != null) {
                viewListener.onOverlayAdDestroy();
            }
        }

        public void skipAds() {
            if (mediaPlayer != null) {
                mediaPlayer.skipVideoAds();
            }
        }

        /**
         * Also set when an overlay ad completes; while true, startLiveStream does not start
         * another overlay ad.
         */
        public void enableOverlayAd() {
            overlayAdShown = true;
        }

        public void onAdFinished() {
            if (viewListener != null) {
                viewListener.onAdCompleted();
            }
        }

        // The player screens' names for the binder's work.

        /** Makes the data the one start plays, without playing it. */
        public void setData(PlayerData data) {
            // Only selects the item: nothing is stopped, no flags change and the notification is
            // not refreshed.
            currentData = data;
        }

        /**
         * Plays the current data. On mobile data it first needs the viewer's leave (setting
         * 3g_view): without it Player3GException is thrown and nothing plays.
         */
        public boolean start() throws Player3GException {
            // isOnWifi is true on any connection that is not mobile, and also when there is no
            // active network, so the check bites only on mobile data.
            if (!isOnWifi() && !MainApp.instance.getSettings().getBoolean(Setting.PARAM_3G_VIEW, false)) {
                throw new Player3GException("mobile data not allowed");
            }
            if (currentData == null) {
                return false;
            }
            // play routes the item through playData, which refreshes flags and notifies the view;
            // fetching the stream still waits for startPlayback.
            play(currentData);
            return true;
        }

        public void stop() {
            stopPlayback();
        }

        public void resetChannelData() {
            clearChannel();
        }

        public boolean isMediaViewCreated() {
            return hasVideoView();
        }

        public View getMediaView(Activity activity) {
            return attachVideoView(activity);
        }

        public View getAudioView(Activity activity) {
            return attachImageView(activity);
        }

        public void destoryMediaCtrl() {
            releasePlayer();
        }

        /** The viewer answered whether to go on from the last position. */
        public void onPostLastPositionAsk(boolean fromLastPosition) {
            // true resumes from the position fetched from the server, false starts from the
            // beginning.
            restart(fromLastPosition);
        }

        public void clickPreRollAd() {
            trackClick();
        }

        public void clickOverlayAd() {
            trackClickAndNotify();
        }

        public void clickSkipButton() {
            skipAds();
        }

        public boolean isLoadedOverlayAd() {
            return overlayAdShown;
        }

        public void releaseAll() {
            PlayerService.this.releaseAll();
        }
    }

    /**
     * Create a new mediaPlayer.
     * Release the previous mediaPlayer if any
     *
     * @return the mediaPlayer
     */
    public AdOvenMediaPlayer createMediaPlayer() {
        // Releasing first publishes state 10 and destroys the old player, so only one player
        // exists at a time.
        if (mediaPlayer != null) {
            releasePlayer();
        }
        mediaPlayer = new AdOvenMediaPlayer(this);
        mediaPlayer.setInitCompleteListener(initCompleteListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setDisplayChangeListener(displayChangeListener);
        // Every listener is wired before the player is handed out; the prepared listener starts
        // playback and the completion listener moves through the playlist.
        mediaPlayer.setAllowBackgroundTask(false);
        mediaPlayer.setOnLogListener(logListener);
        mediaPlayer.setSystemLogDisable(false);
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setUseHardwareCodecVideo(true);
        mediaPlayer.setScreenMode(2);
        // The phone suffix is used for every device.
        mediaPlayer.setUserAgent(AdOvenMediaPlayer.getDefaultUserAgent() + userAgentPhone);
        mediaPlayer.setAdPlayerListener(adPlayerListener);
        return mediaPlayer;
    }

    /**
     * Reacts to any connectivity broadcast while playback is active.
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // If we're currently playing but network is not available,
            // stop the player and notify the view.
            if (state == 3 || state == 2) {

                // isNetworkConnected looks only at Wi-Fi; playback stops only when the stored
                // mobile-data setting also disallows it.
                if (!isNetworkConnected()) {
                    if (!getSetting().getBoolean("3g_view", false)) {
                        // Released before the view is told, so the view sees a stopped player.
                        stopAndRelease();
                        // Notify the view on the UI thread
                        if (uiHandler != null) {
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (viewListener != null) {
                                        viewListener.onNetworkDisconnected();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    };

    /**
     * Phone state detection
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int callState, String incomingNumber) {
            BaseLog.e("PhoneStateListener :: state = " + callState);
            // When the call ends, playback restarts only if a call interrupted it; startPlayback
            // fetches the stream again, since the player was released.
            if (callState == TelephonyManager.CALL_STATE_IDLE) { // call ended
                if (resumeAfterCall) {
                    BaseLog.e("PhoneStateListener :: start");
                    try {
                        startPlayback();
                    } catch (NetworkUnavailableException e) {
                        // XXX: If we have failed, just do nothing.
                    }
                    resumeAfterCall = false;
                }
            } else {
                // Ringing or an answered call releases the player if playback is active or a
                // pre-roll was requested, and remembers to resume.
                if (mediaPlayer != null) {
                    if (adRequested || state == 3 || state == 2) {
                        resumeAfterCall = true;
                        BaseLog.e("PhoneStateListener :: stop");
                        stopAndRelease();
                    }
                }
            }
        }
    };

    private void registerPhoneListener() {
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Passes the ad player's events to the view, if one is attached.
     */
    IAdPlayerListener adPlayerListener = new IAdPlayerListener() {
        @Override
        public void onAdPlayerBeforeStart(AdOvenMediaPlayer mediaPlayer, String adMethod, String adProvider, String clickLocation) {
            if (viewListener != null) {
                viewListener.onAdBeforeStart(adMethod, adProvider, clickLocation);
                // While an ad plays, the view is given a stream built from the ad's data source.
                viewListener.setLiveStream(new AdLiveStream(mediaPlayer.getDataSource()));
            }
        }

        @Override
        public void onAdPlayerCompletion(AdOvenMediaPlayer mp) {
            if (viewListener != null) {
                viewListener.onAdCompleted();
            }
        }

        @Override
        public void onPrerollAdNonSkip() {
            if (viewListener != null) {
                viewListener.onPrerollAdNonSkip();
            }
        }

        @Override
        public void onPreRollAdSkipShown(int interval) {
            if (viewListener != null) {
                viewListener.onPrerollAdSkipShown(interval);
            }
        }

        @Override
        public void onPreRollAdSkipAvaliable() {
            if (viewListener != null) {
                viewListener.onPrerollAdSkipAvailable();
            }
        }

        @Override
        public void onPreRollAdSkipDestroy() {
            if (viewListener != null) {
                viewListener.onPrerollAdSkipDestroy();
            }
        }

        @Override
        public void onOverlayAdStart(Bitmap adImage, String clickURL) {
            if (viewListener != null) {
                viewListener.onOverlayAdStart(adImage, clickURL);
            }
        }

        @Override
        public void onOverlayAdCloseAvailable() {
            if (viewListener != null) {
                viewListener.onOverlayAdCloseAvailable();
            }
        }

        @Override
        public void onOverlayAdDestroy() {
            if (viewListener != null) {
                viewListener.onOverlayAdDestroy();
            }
        }

        @Override
        public void onOverlayAdCompletion() {
            // A finished overlay ad is recorded so startLiveStream does not start it again.
            binder.enableOverlayAd();
        }

        @Override
        public void onMetaAdStart(String adMethod, String adProvider) {
            if (viewListener != null) {
                viewListener.onMetaAdStart(adMethod, adProvider);
            }
        }

        @Override
        public void onMetaAdFinish() {
            if (viewListener != null) {
                viewListener.onMetaAdFinish();
            }
        }

    };

    OvenLogListener logListener = new OvenLogListener() {
        @Override
        public void onLog(OvenMediaPlayer ovenMediaPlayer, int what, String message) {

        }
    };

    OvenInitCompleteListener initCompleteListener = new OvenInitCompleteListener() {
        @Override
        public void onInitComplete(OvenMediaPlayer mediaPlayer) {

            // Replays a parked stream only when the environment allows automatic live start; the
            // field is cleared first so a replay that finds the player unready again can park it
            // once more.
            if (AppEnvironmentFactory.getDefaultEnvironment().isAutoLive()) {
                if (pendingLiveStream != null) {
                    LiveStream stream = pendingLiveStream;
                    pendingLiveStream = null;
                    // With ads on, the stream goes through the pre-roll rules; otherwise it starts
                    // directly.
                    if (AppEnvironmentFactory.getDefaultEnvironment().getKBSADOnOff()) {
                        playLiveStream(stream);
                    } else {
                        startLiveStream(stream);
                    }
                }
            }
        }
    };

    OvenPreparedListener preparedListener = new OvenPreparedListener() {
        @Override
        public void onPrepared(OvenMediaPlayer player, boolean b) {
            // Playback begins only when preparation reports success and the player still exists.
            if (b && mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    };

    OvenBufferingListener bufferingListener = new OvenBufferingListener() {
        @Override
        public void onBuffering(OvenMediaPlayer mediaPlayer, int percent) {
            // Above 95 percent counts as playing: 96 publishes 3, and 95 publishes 2. A change
            // into 3 also restarts the position reports.
            if (percent > 95) {
                setPlaybackState(3);
            } else {
                setPlaybackState(2);
            }
        }
    };

    OvenErrorListener errorListener = new OvenErrorListener() {
        @Override
        public void onError(OvenMediaPlayer mediaPlayer, int error, int errno, String msg) {

            // The codes are only logged; every error ends the same way.
            switch (error) {
                case 1000:
                    BaseLog.d("AM_ERROR_OPEN_FAILED");
                    break;
                case 2000:
                    BaseLog.d("AM_ERROR_PREPARE_FAILED");
                    break;
                case 3000:
                    BaseLog.d("AM_ERROR_PLAYBACK_FAILED");
                    break;
            }

            BaseLog.e(msg);
            // Notify the view
            if (uiHandler != null) {
                // The error message is posted first, but the release below runs at once, before
                // the posted message is shown.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewListener != null) {
                            viewListener.onError(getString(R.string.player_error));
                        }
                    }
                });
            }
            stopAndRelease();
        }
    };

    OvenDisplayChangeListener displayChangeListener = new OvenDisplayChangeListener() {
        @Override
        public void onDisplayChange(OvenMediaPlayer mediaPlayer, int width, int height) {
            // Uses the player handed to the callback; its parameter hides the service's field of
            // the same name.
            if (mediaPlayer != null) {
                mediaPlayer.getDisplayHolder().setFixedSize(width, height);
            }
        }
    };

    OvenCompletionListener completionListener = new OvenCompletionListener() {
        @Override
        public void onCompletion(OvenMediaPlayer mediaPlayer) {
            // State 0 comes first, which also refreshes the notification.
            setPlaybackState(0);
            if (playlist != null && playlist.getList() != null && playlist.getList().size() > 0) {
                List<? extends Episode> playlistData = playlist.getList();
                // Next play
                int index = playlistData.indexOf(currentData);
                int nextIndex = index + 1;
                if (nextIndex >= playlistData.size()) {
                    if (viewListener != null) {
                        viewListener.onPlaylistCompleted(playlist);
                    }
                    stopAndRelease();
                } else {
                    // The next item is selected and its stream fetched straight away.
                    playFromPlaylist(playlist, nextIndex);
                    try {
                        startPlayback();
                    } catch (NetworkUnavailableException e) {
                        // XXX: If we have failed, just do nothing.
                    }
                }
            } else { // Not a playlist: notify the view that playback completed.
                if (viewListener != null) {
                    viewListener.onPlaybackCompleted(currentLiveStream);
                }
            }
        }
    };

    OvenSeekCompleteListener seekCompleteListener = new OvenSeekCompleteListener() {
        @Override
        public void onSeekComplete(OvenMediaPlayer mediaPlayer) {

        }
    };

    /**
     * Every surface the player draws on gets this callback, so the display follows the surface as
     * it is created, changed and destroyed.
     */
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.clearDisplay();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }
    };

    /**
     * Every call is posted, even when the value is unchanged; the posted runnable reads the
     * parameter, not the field, so it sends the value of this call.
     */
    protected void setPlaybackState(final int state) {
        // Sends the new state to the view
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (viewListener != null) {
                        viewListener.onStateChanged(state);
                    }
                }
            });
        }
        if (this.state != state) {
            // On entering state 3 with a current episode, any pending report is removed and a new
            // one sent at once, so only one report chain runs; both play-action branches do the
            // same. Without a current stream, pending reports are only removed.
            if (state == 3) {
                if (!(currentData == null || currentData.getCurrentEpisode() == null)) {
                    if (currentLiveStream != null) {
                        if (!AppUtils.isEmpty(currentLiveStream.getPlayAction()) && !currentLiveStream.getPlayAction().equals("1")) {
                            positionHandler.removeMessages(MSG_TRACK_POS);
                            positionHandler.sendEmptyMessage(MSG_TRACK_POS);
                        } else {
                            positionHandler.removeMessages(MSG_TRACK_POS);
                            positionHandler.sendEmptyMessage(MSG_TRACK_POS);
                        }
                    } else {
                        positionHandler.removeMessages(MSG_TRACK_POS);
                    }
                }
            }
        }
        // The field is set before updateNotification, which reads it to choose between the play
        // and stop buttons.
        this.state = state;
        updateNotification();
    }


    /**
     * Reports only whether Wi-Fi is connected or connecting; on mobile data alone it returns
     * false, so callers then check the mobile-data setting.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi.isConnectedOrConnecting();
    }

    /**
     * Any active playback is stopped first; the item then always starts at 0, since the stop
     * captures the old player's position and the lines below overwrite it. The index must be valid
     * for the list.
     */
    private void playFromPlaylist(Playlist playlist, int index) {
        previousData = null;
        if (currentData != null && (state == 3 || state == 2)) {
            startPosition = duration = -1;
            stopAndRelease();
        }
        this.playlist = playlist;
        currentData = playlist.getList().get(index);
        startPosition = 0;
        duration = 0;
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (viewListener != null) {
                        viewListener.onPlaylistItemChanged(PlayerService.this.playlist, PlayerService.this.currentData);
                    }
                }
            });
        }
        // With a non-empty playlist this removes the foreground notification.
        updateNotification();
    }

    /**
     * Resets the channel's extra options, as playData does when leaving an active channel.
     */
    public void clearChannelOptions() {
        if (currentData != null && currentData instanceof ChannelItem) {
            ((ChannelItem) currentData).setBoraEnable(false);
            ((ChannelItem) currentData).setSubtitleEnable(false, -1);
            ((ChannelItem) currentData).setMultiStreamIndex(-1);
        }
    }

    /**
     * Set the current data to null while saving it to
     * the previous data field.
     */
    public synchronized void stashCurrentData() {
        // The item is put aside without stopping anything; startPlayback or playLiveStream brings
        // it back through playData.
        startPosition = -1;
        duration = -1;
        previousData = currentData;
        currentData = null;
        playlist = null;
    }

    /**
     * Release the video view and the media player.
     */
    private synchronized void releaseAll() {
        // State 10 is published before anything is released. The player is destroyed when an
        // image or video view or the service-owned surface is attached.
        setPlaybackState(10);
        if (imageView != null) {    //ImagePlayerView
            imageView.onDestroy();
            imageView = null;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer.destroy();
                mediaPlayer = null;
            }
            surfaceView = null;
        }
        if (videoView != null) {    //OvenLibPlayerVideoImp
            videoView = null;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer.destroy();
                mediaPlayer = null;
            }
        }
        // Covers a player drawing on a surface the service made itself, when neither view claimed
        // it above.
        if (surfaceView != null && mediaPlayer != null) {    //service-owned surface
            mediaPlayer.release();
            mediaPlayer.destroy();
            mediaPlayer = null;
            surfaceView = null;
        }
    }

    /**
     * Publishes state 10 before destroying the player; views and surfaces are left alone.
     */
    private synchronized void releasePlayer() {
        setPlaybackState(10);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer.destroy();
            mediaPlayer = null;
        }
    }

    /**
     * Sets the data to play and notifies the view.
     * Playback itself is started by startPlayback().
     *
     * @param data the data to play
     */
    private synchronized void playData(PlayerData data) {
        // A null item is ignored, so the playLiveStream branches that pass a null item return
        // here.
        if (data == null) {
            return;
        }
        // Selecting a single item leaves playlist mode.
        previousData = null;
        playlist = null;

        // Switching away from active, different content resets the position, clears the old
        // channel's options, and stops and releases the player.
        if (currentData != null && !(currentData.equals(data))
                && (state == 3 || state == 2)) {
            startPosition = -1;
            duration = -1;
            if (currentData instanceof ChannelItem) {
                ((ChannelItem) currentData).setBoraEnable(false);
                ((ChannelItem) currentData).setSubtitleEnable(false, -1);
                ((ChannelItem) currentData).setMultiStreamIndex(-1);
            }
            stopAndRelease();
        }
        //클립의 경우 지금 보고있는것과 다른 것을 보는 경우에만 이어보기 초기화
        if (data instanceof HotClipItem) {
            // Clips, and episodes in the two group codes, lose their resume point unless the very
            // same object is selected again.
            if (currentData == null || !(currentData == data)) {
                startPosition = -1;
                duration = -1;
            }
        }
        if (data instanceof Episode) {
            if (((Episode) data).getGroupCode() != null && (((Episode) data).getGroupCode().equals("I0000-0561") || ((Episode) data).getGroupCode().equals("I0000-0961"))) {
                if (currentData == null || !(currentData == data)) {
                    startPosition = -1;
                    duration = -1;
                }
            }
        }
        currentData = data;

        // Remember the last played channel
        if (data instanceof ChannelItem) {
            ChannelItem item = (ChannelItem) data;
            // Channels of type COUNTRY are remembered under their own settings key, other channels
            // under another.
            if (!AppUtils.isEmpty(item.getChannelType()) && item.getChannelType().equals("COUNTRY")) { // 국가 채널
                getSetting().input("last_country_channel", ((ChannelItem) data).getId());
            } else { // 국내 채널
                getSetting().input("last_channel", ((ChannelItem) data).getId());
            }
        } else if (data instanceof Episode && (((Episode) data).getGroupCode() == null || !((Episode) data).getGroupCode().equals("I0000-0561") && !((Episode) data).getGroupCode().equals("I0000-0961"))) {
            // I0000-0561, I0000-0961 그룹은 이어보기 위치를 기억하지 않음
            resumeFromLastPosition = true;
        }
        // Only the view is told; fetching the stream waits for startPlayback.
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (viewListener != null) {
                        viewListener.onDataChanged(data);
                    }
                }
            });
        }
        updateNotification();
    }

    /**
     * Publishes 20, saves position and content id, stops, then publishes 0; the player is kept so
     * it can be restarted.
     */
    private synchronized void stopPlayback() {
        lastActionTime = System.currentTimeMillis();
        setPlaybackState(20);
        if (mediaPlayer != null) {
            startPosition = mediaPlayer.getCurrentPosition();
            duration = mediaPlayer.getDuration();
            // Same id rules as pausePlayback, which handleLiveStreamResult relies on.
            if (currentData instanceof Episode) {
                if (currentData instanceof Segment) {
                    lastContentId = ((Segment) currentData).getSegmentId();
                } else {
                    if (currentData.getCurrentEpisode() != null && currentData.getCurrentEpisode().getserviceCode() != null && (currentData.getCurrentEpisode().getserviceCode().equals("NBCONTENTS") || currentData.getCurrentEpisode().getserviceCode().equals("MYKCONTENTS"))) {
                        lastContentId = currentData.getCurrentEpisode().getcontentsIdx();
                    } else {
                        lastContentId = currentData.getId();
                    }
                }
            } else if (currentData instanceof HotClipItem) {
                lastContentId = ((HotClipItem) currentData).getShortclip_id();
            }

            mediaPlayer.stop();
        }
        setPlaybackState(0);
    }

    /**
     * Stops the playback and releases the mediaPlayer and the views.
     */
    private synchronized void stopAndRelease() {
        // Same steps as stopPlayback, followed by a full release of views and player.
        lastActionTime = System.currentTimeMillis();
        setPlaybackState(20);
        if (mediaPlayer != null) {
            startPosition = mediaPlayer.getCurrentPosition();
            duration = mediaPlayer.getDuration();
            if (currentData instanceof Episode) {
                if (currentData instanceof Segment) {
                    lastContentId = ((Segment) currentData).getSegmentId();
                } else {
                    if (currentData.getCurrentEpisode() != null && currentData.getCurrentEpisode().getserviceCode() != null && (currentData.getCurrentEpisode().getserviceCode().equals("NBCONTENTS") || currentData.getCurrentEpisode().getserviceCode().equals("MYKCONTENTS"))) {
                        lastContentId = currentData.getCurrentEpisode().getcontentsIdx();
                    } else {
                        lastContentId = currentData.getId();
                    }
                }
            } else if (currentData instanceof HotClipItem) {
                lastContentId = ((HotClipItem) currentData).getShortclip_id();
            }

            mediaPlayer.stop();
        }
        setPlaybackState(0);
        releaseAll();
    }

    /**
     * Starts the media playback if current data is available.
     * The live stream is fetched remotely.
     *
     * @throws NetworkUnavailableException if there is no Wi-Fi connection and the 3G view is disabled.
     */
    private synchronized boolean startPlayback() throws NetworkUnavailableException {
        // Order matters: put-aside data is restored, then the network is checked, then a call made
        // while already active is ignored unless a parameter is pending.
        if (currentData == null && previousData != null) {
            playData(previousData);
        }
        if (!(isNetworkConnected())) {
            // Without Wi-Fi and without leave to use mobile data, nothing is fetched.
            if (!getSetting().getBoolean("3g_view", false)) {
                setPlaybackState(0);
                showError(getString(R.string.player_error));
                throw new NetworkUnavailableException("need to enable 3G");
            }
        }
        if ((state == 3 || state == 2) && TextUtils.isEmpty(pendingParam)) {
            return true;
        }
        if (currentData != null) {
            // Clips are authorised by HotClipAuthTask; anything already running in that slot is
            // cancelled first.
            if (currentData instanceof HotClipItem) {
                if (hotClipAuthTask != null) {
                    hotClipAuthTask.cancel(true);
                    hotClipAuthTask = null;
                }
                hotClipAuthTask = new HotClipAuthTask();
                hotClipAuthTask.execute((HotClipItem) currentData);
            } else {
                // All four stream slots are cancelled and emptied, so only the new request can
                // deliver a stream.
                if (liveStreamLoadTask != null) {
                    liveStreamLoadTask.cancel(true);
                    liveStreamLoadTask = null;
                }
                if (scfLocalStreamTask != null) {
                    scfLocalStreamTask.cancel(true);
                    scfLocalStreamTask = null;
                }
                if (scfStreamTask != null) {
                    scfStreamTask.cancel(true);
                    scfStreamTask = null;
                }
                if (liveStreamTask != null) {
                    liveStreamTask.cancel(true);
                    liveStreamTask = null;
                }

                // Content whose current episode has a contents index goes through
                // ScfLocalStreamTask.
                if (currentData.getCurrentEpisode() != null && !TextUtils.isEmpty(currentData.getCurrentEpisode().getcontentsIdx())) {
                    scfLocalStreamTask = new ScfLocalStreamTask(getHttpParser());
                    scfLocalStreamTask.execute(currentData);
                    return true;
                }
                liveStreamLoadTask = new LiveStreamLoadTask(getHttpParser());
                liveStreamLoadTask.execute(currentData);
                // For non-video content with no resumed view and no surface yet, the service makes
                // its own surface and player, so playback can run without a screen.
                if (!currentData.isVideo() && (viewListener == null || !viewListener.isResumed()) && surfaceView == null) {
                    surfaceView = new SurfaceView(PlayerService.this);
                    surfaceView.getHolder().addCallback(surfaceCallback);
                    createMediaPlayer();
                    mediaPlayer.setDisplay(surfaceView.getHolder());
                }
            }
        } else {
            // false only when there is no content to play.
            return false;
        }
        return true;
    }

    /**
     * A true return means the stream was handled: it may be playing, waiting for the player or
     * behind a pre-roll.
     */
    private boolean playLiveStream(LiveStream stream) {
        if (AppEnvironmentFactory.getDefaultEnvironment().getKBSADOnOff()) {

            if (currentData == null && previousData != null) {
                playData(previousData);
            }

            // With no item or no player the stream is parked; onInitComplete plays it once the
            // player is ready.
            if (currentData == null) {
                pendingLiveStream = stream;
                playData(currentData);
                return true;
            }
            if (mediaPlayer == null) {
                pendingLiveStream = stream;
                playData(currentData);
                return true;
            }
            if (!mediaPlayer.isInitalized()) {
                pendingLiveStream = stream;
                return true;
            }
            // A pre-roll needs ads switched on, video content that passes isPrerollEligible, and a
            // stream that allows one.
            if (AppEnvironmentFactory.getDefaultEnvironment().isAdOn() && currentData.isVideo() && isPrerollEligible() && (stream != null && stream.getAdPrerollYN())) {
                if (!prerollPlayed) {
                    IVideoAdCompletionListener listener = new IVideoAdCompletionListener() {
                        @Override
                        public void onVideoAdCompletion(AdOvenMediaPlayer mediaPlayer) {
                            // Video ads are completed now, start the live stream normally.
                            setPlaybackState(0); // 플레이어 초기화
                            prerollPlayed = true;
                            adRequested = false;
                            startLiveStream(stream);
                        }
                    };
                    if (viewListener != null) {
                        viewListener.onPrerollAdStart();
                    }
                    adRequested = true;
                    // The player is reset and given the content data, the content type and the
                    // number of ads before the pre-roll starts; the completion listener then
                    // starts the real stream.
                    mediaPlayer.reset();
                    mediaPlayer.setChannelData(buildPlayDataFormat());
                    mediaPlayer.setPlayContentType(getPlayContentType());
                    mediaPlayer.setPlayPrerollCount(getPlayContentCount());
                    mediaPlayer.setOnVideoAdCompletionListener(listener);
                    mediaPlayer.playPreRollAds();
                    return true;
                } else {    //preroll 광고 끝나면 다시 불리지 않도록 설정.
                    // Once the pre-roll has played, the stream starts at once.
                    adRequested = false;
                    return startLiveStream(stream);
                }

            } else {
                adRequested = false;
                return startLiveStream(stream);
            }
        } else {
            adRequested = false;
            return startLiveStream(stream);
        }
    }

    /**
     * Only play type 101 qualifies. Channels and segments always do; episodes and clips need a
     * duration above 1: "0.5" fails, "3" passes, and a null or non-numeric value throws and counts
     * as not eligible.
     */
    private boolean isPrerollEligible() {
        if (playType != 101) {
            return false;
        }
        if (currentData != null && currentData.isVideo()) {
            if (currentData instanceof ChannelItem) {
                return true;
            } else if (currentData instanceof Segment) {
                return true;
            } else if (currentData instanceof Episode) {
                String duration_time = ((Episode) currentData).getServiceDurationMins();
                float futureDurationTime = 0f;
                try {
                    futureDurationTime = Float.valueOf(duration_time);
                    if (futureDurationTime > 1.0f) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    return false;
                }
            } else if (currentData instanceof HotClipItem) {
                String duration_time = ((HotClipItem) currentData).getDuration_time();
                float futureDurationTime = 0f;
                try {
                    futureDurationTime = Float.valueOf(duration_time);
                    if (futureDurationTime > 1.0f) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Only channels and clips get ad metadata; other content returns null. Exceptions are
     * swallowed, returning whatever was built so far.
     */
    private BasePlayDataFormat buildPlayDataFormat() {
        BasePlayDataFormat data = null;
        try {
            if (currentData == null) {
                return null;
            }

            if (currentData instanceof ChannelItem) {
                data = new ChannelPlayDataFormat();
            } else if (currentData instanceof HotClipItem) {
                data = new HotClipPlayDataFormat();
            } else {
                return null;
            }

            if (currentData instanceof ChannelItem) {
                // Channel metadata holds the channel id and, if present, the current episode's
                // program code and title.
                data.setVod_cat("live"); // live
                ((ChannelPlayDataFormat) data).setChannel_code(((ChannelItem) currentData).getId());
                Episode episode = ((ChannelItem) currentData).getCurrentEpisode();
                if (episode != null) {
                    data.setProgram_code(episode.getProgramCode());
                    data.setProgram_title(episode.getProgramTitle());
                }
            } else if (currentData instanceof HotClipItem) {
                data.setVod_cat("shortclip"); // hot clip
                data.setProgram_code(((HotClipItem) currentData).getProgram_code())
                ;
                data.setProgram_title(((HotClipItem) currentData).getProgram_title());
                ((HotClipPlayDataFormat) data).setDuration_time(((HotClipItem) currentData).getDurationtime());
                ((HotClipPlayDataFormat) data).setEpisode_id(((HotClipItem) currentData).getEpisode_id());
                ((HotClipPlayDataFormat) data).setChannel_code(((HotClipItem) currentData).getCp_channel_code());
                ((HotClipPlayDataFormat) data).setChannel_name(((HotClipItem) currentData).getCp_channel_name());
                ((HotClipPlayDataFormat) data).setShortclip_id(((HotClipItem) currentData).getShortclip_id());
                // Theme codes are copied, skipping null entries; a null list gives an empty one.
                ArrayList<String> themes = new ArrayList<String>();
                List<? extends HotClipListImpl.ShortclipThemeCodes> codes = ((HotClipItem) currentData).getShortclip_theme_codes();

                if (codes != null) {
                    for (HotClipListImpl.ShortclipThemeCodes theme : codes) {
                        if (theme != null) {
                            themes.add(theme.theme_code);
                        }
                    }
                }
                ((HotClipPlayDataFormat) data).setShortclip_theme_codes(themes);
            }
            return data;
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * OTHER is returned only when there is no current item.
     */
    private PlayContentType getPlayContentType() {
        PlayContentType type = PlayContentType.OTHER;
        if (currentData != null) {
            if (currentData instanceof ChannelItem) {
                type = PlayContentType.LIVE; // live
            } else if (currentData instanceof Episode) { // vod
                type = PlayContentType.VOD;
            } else { // hotclip
                type = PlayContentType.HOTCLIP;
            }
        }
        return type;
    }

    /**
     * Channels request two pre-roll ads, any other content one, and no content zero.
     */
    private int getPlayContentCount() {
        int count = 0;
        if (currentData != null) {
            if (currentData instanceof ChannelItem) { //CHANNEL
                count = 2;
            } else if (currentData instanceof Segment) { //SEGMENT
                count = 1;
            } else if (currentData instanceof Episode) { //EPISODE
                count = 1;
            } else { //HOTCLIP
                count = 1;
            }
        }
        return count;
    }

    private boolean startLiveStream(final LiveStream stream) {

        // The view is told the ads are over even when none ran.
        if (viewListener != null) {
            viewListener.onAdCompleted();
        }

        if (mediaPlayer == null) {
            pendingLiveStream = stream;
            playData(currentData);
            return true;
        }

        boolean result = false;
        // A stream without a URL is not played and returns false.
        if (stream != null && stream.getStreamItemWithURL() != null && stream.getStreamItemWithURL().getUrl() != null) {
            if (!mediaPlayer.isInitalized()) {
                pendingLiveStream = stream;
                return true;
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(stream.getStreamItemWithURL().getUrl());

            // Sets to the start position if needed
            if (startPosition > 0 && (currentData instanceof Episode || currentData instanceof HotClipItemImpl)) {
                if (startPosition < 10000) {
                    startPosition = 0;
                    duration = 0;
                }
                mediaPlayer.setStartPosition(startPosition);
            }

            // Playback itself starts in the prepared listener; this only posts the stream to the
            // view and records it.
            if (mediaPlayer.prepare()) {
                if (uiHandler != null) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (viewListener != null) {
                                viewListener.setLiveStream(stream);
                                viewListener.onStreamPrepared();
                            }
                        }
                    });
                }
                currentLiveStream = stream;
                // The return value is true only when the overlay ad starts, so a stream that
                // prepared successfully can still return false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && !overlayAdShown && isPrerollEligible()) {
                    result = mediaPlayer.startWithOverlayAd();
                }
            }

            return result;

        } else {
            return false;
        }
    }

    /**
     * Checks run in this order: a playlist, background play turned off, a channel with that option
     * enabled, and no item or a video item all mean no notification; only audio content gets a
     * foreground notification.
     */
    public void updateNotification() {
        if (playlist != null && playlist.getList() != null && playlist.getList().size() != 0) {
            stopForeground(true);
        } else {
            if (!getSetting().getBoolean("bg_play", true)) {
                stopForeground(true);
                return;
            }

            // 보라 동영상 플레이어인 경우 노티피케이션을 숨김
            if (currentData instanceof ChannelItem) {
                if (((ChannelItem) currentData).hasBora() && ((ChannelItem) currentData).isBoraEnabled()) {
                    stopForeground(true);
                    return;
                }
            }

            if (currentData == null || currentData.isVideo()) { //영상이면 노티피케이션 X
                stopForeground(true);
                return;
            }

            // From Android O a notification needs a channel, which is created once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //오레오 버전에서 채널 없으면 노티피케이션 동작안함
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (manager != null && manager.getNotificationChannel("my_k_channel_id") == null) {
                    NotificationChannel channel = new NotificationChannel("my_k_channel_id", "my_k", NotificationManager.IMPORTANCE_LOW);
                    channel.setDescription("my_k_background_play");
                    manager.createNotificationChannel(channel);
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "my_k_channel_id");
            builder.setSmallIcon(R.drawable.widget_mark);
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
            builder.setVibrate(new long[0]);
            // Titles default to the item's title and subtitle; channels and episodes replace them
            // with their own fields.
            String topText = currentData.getTitle();
            String bottomText = currentData.getSubTitle();
            if (currentData instanceof ChannelItem) {
                topText = ((ChannelItem) currentData).getChannelTitle();
                Episode currentEpisode = currentData.getCurrentEpisode();
                if (currentEpisode != null) {
                    bottomText = currentEpisode.getEpisodeTitle();
                } else {
                    bottomText = currentData.getTitle();
                }
            } else { // For vod
                if (currentData instanceof Episode) {
                    topText = ((Episode) currentData).getChannelName();
                    bottomText = ((Episode) currentData).getEpisodeTitle();
                }
            }
            // Very old platforms get a plain ongoing notification without buttons.
            if (Build.VERSION.SDK_INT < 11) {
                builder.setOngoing(true);
                builder.setContentTitle(topText);
                builder.setContentText(bottomText);
            } else {
                RemoteViews views = new RemoteViews(getPackageName(), R.layout.noti_layout);
                // Each button broadcasts one of the actions playerControlReceiver listens for;
                // separate request codes keep the three PendingIntents apart.
                PendingIntent stopIntent = PendingIntent.getBroadcast(this, 11, new Intent("kr.co.branetor.kplayer.PLAYER_STOP"), 0);
                PendingIntent startIntent = PendingIntent.getBroadcast(this, 12, new Intent("kr.co.branetor.kplayer.PLAYER_PLAY"), 0);
                PendingIntent closeIntent = PendingIntent.getBroadcast(this, 13, new Intent("kr.co.branetor.kplayer.PLAYER_CLOSE"), 0);
                views.setOnClickPendingIntent(R.id.stop, stopIntent);
                views.setOnClickPendingIntent(R.id.play, startIntent);
                views.setOnClickPendingIntent(R.id.close, closeIntent);
                // While active, only the stop button shows; otherwise only play shows.
                if (this.state == 3 || this.state == 2) {
                    views.setViewVisibility(R.id.play, View.INVISIBLE);
                    views.setViewVisibility(R.id.stop, View.VISIBLE);
                } else {
                    views.setViewVisibility(R.id.play, View.VISIBLE);
                    views.setViewVisibility(R.id.stop, View.INVISIBLE);
                }
                views.setTextViewText(R.id.channelText, topText);
                views.setTextViewText(R.id.titleText, bottomText);
                builder.setContent(views);
            }
            Intent pendingIntent = new Intent("kr.co.branetor.kplayer.STATUS_LAUNCH");
            builder.setContentIntent(PendingIntent.getActivity(this, 10, pendingIntent, 0));
            // The same id is used every time, so each call replaces the one notification.
            startForeground(1, builder.build());
        }
    }

    /**
     * Drops any video view. A missing surface means a new surface and a new player; an existing
     * surface gets a player if none exists. The callback is added again on every call.
     */
    public synchronized ImagePlayerView attachImageView(Activity activity) {
        if (videoView != null) {
            videoView = null;
        }
        if (surfaceView == null) {
            surfaceView = new SurfaceView(activity);
            surfaceView.getHolder().addCallback(surfaceCallback);
            AdOvenMediaPlayer mediaPlayer = createMediaPlayer();
            mediaPlayer.setDisplay(surfaceView.getHolder());
            imageView = new ImagePlayerView(activity, mediaPlayer);
        } else {
            if (mediaPlayer == null) {
                createMediaPlayer();
            }
            surfaceView.getHolder().addCallback(surfaceCallback);
            mediaPlayer.setDisplay(surfaceView.getHolder());
            imageView = new ImagePlayerView(activity, mediaPlayer);
        }
        return imageView;
    }

    /**
     * Destroys any image view and drops a service-owned surface; a new video view brings a new
     * player, and an existing one gets a player if none exists.
     */
    public synchronized OvenLibPlayerVideoImp attachVideoView(Activity activity) {
        if (imageView != null) { // for ImagePlayerView
            imageView.onDestroy();
            imageView = null;
        }
        if (surfaceView != null) {
            surfaceView = null;
        }
        if (videoView == null) { // for OvenLibPlayerVideoImp
            videoView = new OvenLibPlayerVideoImp(activity);
            videoView.getHolder().addCallback(surfaceCallback);
            AdOvenMediaPlayer mediaPlayer = createMediaPlayer();
            mediaPlayer.setDisplay(videoView.getHolder());
        } else {
            if (mediaPlayer == null) {
                createMediaPlayer();
            }
            videoView.getHolder().addCallback(surfaceCallback);
            mediaPlayer.setDisplay(videoView.getHolder());
        }
        return videoView;
    }

    /**
     * No current item counts as different, and the same object as the same. Same-type items
     * compare ids; Segment is tested before Episode because segments are episodes. Mixed types
     * count as different, while an exception counts as the same.
     */
    private boolean isDifferentContent(PlayerData data) {
        try {
            if (currentData == null) {
                return true;
            }
            if (currentData == data) {
                return false;
            }

            if (currentData instanceof ChannelItem && data instanceof ChannelItem) {
                return !currentData.getId().equals((data.getId()));
            }

            if (currentData instanceof Segment && data instanceof Segment) {
                String id1 = ((Segment) currentData).getSegmentId();
                String id2 = ((Segment) data).getSegmentId();
                // A null id on either side counts as the same content.
                return id1 != null && id2 != null && !id1.equals(id2);
            }

            if (currentData instanceof Episode && data instanceof Episode) {
                String id1 = currentData.getId();
                String id2 = data.getId();
                return id1 != null && id2 != null && !id1.equals(id2);
            }

            if (currentData instanceof HotClipItem && data instanceof HotClipItem) {
                String id1 = ((HotClipItem) currentData).getShortclip_id();
                String id2 = ((HotClipItem) data).getShortclip_id();
                return !id1.equals(id2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // The item is put aside so a later startPlayback can bring it back.
        super.onTaskRemoved(rootIntent);
        releaseAll();
        stashCurrentData();
    }

    @Override
    public void onDestroy() {
        // Everything registered in onCreate is unregistered before the player and views are
        // released.
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        unregisterReceiver(playerControlReceiver);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        releaseAll();
        stashCurrentData();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        resumeAfterCall = false;
        // The service stops when playback is not active or the content is video; active audio
        // keeps it running, and returning true asks for onRebind on the next bind.
        if (state != 3 && state != 2 || currentData.isVideo()) {
            stopSelf();
            return super.onUnbind(intent);
        }
        return true;
    }

    /**
     * Each helper below passes the call to the application singleton.
     */
    public BaseHttpParser getHttpParser() {
        return MainApp.instance.getHttpParser();
    }

    public Setting getSetting() {
        return MainApp.instance.getSettings();
    }

    public LoginManager getLoginManager() {
        return MainApp.instance.getLoginManager();
    }

    public DataGetter getDataGetter() {
        return MainApp.instance.getDataGetter();
    }

    /**
     * The posted runnable stops and releases playback before it shows the message; with no
     * listener attached, neither step happens.
     */
    private void showError(final String errorMessage) {
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (viewListener != null) {
                        stopAndRelease();
                        viewListener.onError(errorMessage);
                    }
                }
            });
        }
    }

    /**
     * true for any connection that is not mobile, and also when there is no active network.
     */
    private boolean isOnWifi() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info == null || info.getType() != android.net.ConnectivityManager.TYPE_MOBILE;
    }
}
