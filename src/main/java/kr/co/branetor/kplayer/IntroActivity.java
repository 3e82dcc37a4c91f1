/*
 * Runs the entry screen that prepares the app and then hands over to MainActivity. If a main
 * activity already exists and a VIEW intent arrives, onCreate turns the link URI into extras and
 * forwards at once. Otherwise it shows the intro layout and starts the JNIManager check;
 * loadIntroImage then picks the background and runs CommonInitializer, whose success and failure
 * callbacks both call startInitFlow to start one InitTask that fetches client settings and
 * channels in the background. On success, showInterstitialAd requests one Tnk interstitial while
 * showAd is set, and its later calls remove any ad and run launchMain. The boolean fields are
 * shared by these callbacks and the exit dialog so MainActivity is not started twice or after the
 * user chose to exit.
 */
package kr.co.branetor.kplayer;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.commonlibproject.init.CommonInitializer;
import kr.co.branetor.util.AppUtils;
import kr.co.branetor.kplayer.widget.AlertDialogs;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.jni.JNIManager;
import kr.co.branetor.kplayer.net.DataGetter;

/**
 * 인트로 페이지
 */
public class IntroActivity extends Activity implements MediaPlayer.OnCompletionListener, CommonInitializer.InitListener {
    /**
     * Set only by the exit dialog's confirm button; the dialog's dismiss listener and launchMain
     * read it and finish instead of moving on.
     */
    boolean exitConfirmed = false;
    /**
     * Set on any touch or key event through onUserInteraction.
     */
    boolean userInteracted = false;
    /**
     * Becomes true once InitTask has delivered any result. Together with a null initTask, it lets
     * the exit dialog's cancel path resume the ad step.
     */
    boolean initDone = false;
    /**
     * Set by the finish override so that showInterstitialAd and launchMain do nothing once the
     * activity has started closing.
     */
    boolean finishing = false;
    /**
     * Gates the single ad request. showInterstitialAd clears it before requesting, so its next
     * call launches MainActivity instead. loadIntroImage clears it early when accessibility is
     * enabled, which skips the ad entirely.
     */
    boolean showAd = true;
    /**
     * Set when the shown ad closes with code 1. onResume then continues the flow, because that
     * close path does not call showInterstitialAd itself.
     */
    boolean adClosedWithReward = false;
    /**
     * Makes launchMain start MainActivity at most once, even though several ad callbacks, back
     * presses and onResume can all reach it.
     */
    boolean launched = false;
    /**
     * Non-null while an InitTask is running. handleInitResult sets it back to null, and
     * startInitTask will not start a second task until then.
     */
    InitTask initTask;
    TextView loadingText;
    AlertDialogs exitDialog;
    String playChannelCode;
    /**
     * Filled by InitTask in the background and handed to MainApp by launchMain.
     */
    Channels channels;
    AlertDialogs messageDialog;
    IClientInitInfo clientInitInfo;
    /**
     * Set to null in both init callbacks, so onResume and onDestroy only forward to it while its
     * work is still pending.
     */
    private CommonInitializer commonInitializer;
    private JNIManager jniManager = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shortcut for links that arrive while a main activity already exists. The URI is mapped
        // to extras and forwarded without the intro image, the init task or an ad.
        if (MainApp.instance.getMainActivity() != null && !AppUtils.isEmpty(getIntent().getAction()) && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Intent intent = new Intent(IntroActivity.this, MainActivity.class);
            Uri uri = getIntent().getData();

            if (uri != null) {
                String scheme = uri.getScheme();
                String host = uri.getHost();
                List<String> params = uri.getPathSegments();
                String segment = "";
                try {
                    segment = params.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!AppUtils.isEmpty(scheme) && !AppUtils.isEmpty(host) && !AppUtils.isEmpty(segment)) { // 정상적인 데이타 체크
                    if (scheme.equals("playerk")) { // 플레이어 관련
                        if (host.equals("L")) { // 라이브
                            intent.putExtra("play_channel_code", segment);
                        } else if (host.equals("R")) { // VOD회차
                            intent.putExtra("play_episode", segment);
                        } else if (host.equals("S")) { // VOD구간
                            intent.putExtra("play_segment", segment);
                        } else if (host.equals("F")) {
                            intent.putExtra("play_scf_item", segment);
                        } else { // 핫클립
                            intent.putExtra("play_hotclip_item", segment);
                        }
                    } else if (scheme.equals("movepage") && uri.toString().contains("http")) { // 페이지 관련
                        String url = uri.toString().substring(uri.toString().indexOf("http"));
                        if (host.equals("EVENT")) { // 이벤트 페이지
                            intent.putExtra("extra_popup_event", url);
                        } else if (host.equals("VR")) { // 가상현실
                            intent.putExtra("extra_popup_vr", url);
                        }
                    }
                    // Set for any link with a non-empty scheme, host and segment, even when
                    // neither scheme matched and no extra was added.
                    MainActivity.playerRunning = true;
                }
            }
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            startActivity(intent);
            // Returning here skips all intro setup, so jniManager stays null for this instance.
            finish();
            return;
        }

        // Window 풀 스크린 모드를 지정한다.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.login_activity);

        // 변조검사
        jniManager = new JNIManager(IntroActivity.this);
        // loadIntroImage reads jniManager's ID and password and then clears the field. It
        // therefore has to run after this line, and a second call would find jniManager null.
        jniManager.matchingKey(this);
    }

    public void loadIntroImage() {

        // Removes any notification currently shown under id 201.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(201);
        }

        ImageView introImg = (ImageView) findViewById(R.id.intro_bg);
        // This is the same directory that downloadIntroImage writes to. If it is absent, no saved
        // image is looked up and the bundled background is used.
        final String intro_ext_desc = BaseLog.FILEPATH + "/Android/data/" + getPackageName() + "/intro/";
        File introDir = new File(intro_ext_desc);

        if (!introDir.isDirectory()) {
            introImg.setBackgroundResource(R.drawable.img_bg);
        } else {
            // intro_file holds the path stored by ImageDownloadTask, or an empty string after a
            // failed download. An empty, missing or undecodable file falls back to the bundled
            // image.
            String introFile = MainApp.instance.getSettings()
                    .getString("intro_file", "");

            File file = new File(introFile);

            if (file.exists()) {
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bm != null) {
                    Context context = MainApp.instance.getApplicationContext();
                    BitmapDrawable bd = new BitmapDrawable(context.getResources(), bm);
                    introImg.setBackgroundDrawable(bd);
                } else {
                    introImg.setBackgroundResource(R.drawable.img_bg);
                }
            } else {
                introImg.setBackgroundResource(R.drawable.img_bg);
            }
        }

        // accessibilityuser is first reset to false and set back to true only when accessibility
        // is off. When accessibility is on, showAd is cleared, so the first showInterstitialAd
        // call goes straight to launchMain.
        MainApp.instance.getSettings().input("accessibilityuser", false);
        if (MainApp.instance.isAccessibilityEnabled()) {
            showAd = false;
        } else {
            MainApp.instance.getSettings().input("accessibilityuser", true);
        }

        loadingText = (TextView) findViewById(R.id.loginMsg);

        final String appType2 = AppEnvironmentFactory.getDefaultEnvironment().getAppType2();
        String uKey = AppUtils.getDeviceId();

        // This activity is the InitListener. onInitSuccess or onInitFailed continues the flow
        // through startInitFlow.
        commonInitializer = new CommonInitializer(this);
        commonInitializer.init(
                AppEnvironmentFactory.getDefaultEnvironment().getKBSCommonUrl(),
                appType2,
                uKey,
                jniManager.getID(),
                jniManager.getPW(),
                getString(R.string.app_name),
                this
        );

        // jniManager is dropped right after its ID and password are passed to the initializer.
        if (jniManager != null) {
            jniManager = null;
        }
    }

    /**
     * Shows a blocking warning whose only button closes every activity of this affinity in the
     * task.
     */
    public void showTamperWarning() {

        new AlertDialogs.AlertDialogBuilder(IntroActivity.this).setTitle("경고!! OS 변조가 " +
                "탐지 되었습니다.").setMessage("무결성 검증에 실패하였습니다." +
                "\n앱을 종료합니다.").setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (jniManager != null) {
                    jniManager = null;
                }
                ActivityCompat.finishAffinity(IntroActivity.this);
            }
        }).show();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Playback completion also enters the init flow. The null check in startInitTask keeps
        // this from starting a second InitTask.
        startInitFlow();
    }

    @Override
    public void finish() {
        // The flag is set before super.finish so that ad callbacks arriving later see it.
        finishing = true;

        super.finish();
    }

    @Override
    public void onBackPressed() {
        try {
            // While the ad is on screen, back goes to showInterstitialAd instead of the exit
            // dialog. Because showAd is already cleared by then, that call removes the ad and
            // launches MainActivity.
            if (TnkSession.isInterstitalAdVisible(this)) {
                showInterstitialAd();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showExitDialog();
    }

    private void showExitDialog() {
        if (exitDialog == null) {
            // The dialog is built once and reused. Later back presses only show it again if it is
            // hidden.
            exitDialog = new AlertDialogs.AlertDialogBuilder(this).setTitle(R.string.alert_title).setMessage(R.string.app_finish).setPositiveButton(getString(R.string.app_finish_button), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    exitConfirmed = true;
                }
            }).setNegativeButton(getString(R.string.app_finish_cancel_button), null).setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismiss follows either button or back. Confirm finishes the activity. Cancel
                    // resumes the ad step, but only after InitTask has finished, because
                    // handleInitResult skips that step while this dialog is showing.
                    if (exitConfirmed) {
                        finish();
                    } else {
                        if (initTask == null && initDone) {
                            try {
                                if (!TnkSession.isInterstitalAdVisible(IntroActivity.this)) {
                                    showInterstitialAd();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).create();
        }

        // Guards against showing the same dialog twice when back is pressed repeatedly.
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling with interruption means AsyncTask will not deliver onPostExecute, so
        // handleInitResult never runs against the destroyed activity.
        super.onDestroy();

        if (commonInitializer != null) {
            commonInitializer.destroy();
            commonInitializer = null;
        }

        if (initTask != null) {
            initTask.cancel(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Portrait orientation is requested on every resume.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        if (commonInitializer != null) {
            commonInitializer.resume();
        }

        // Continues after an ad that closed with code 1; see adClosedWithReward.
        if (adClosedWithReward) {
            showInterstitialAd();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        userInteracted = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 11 continues the flow with showInterstitialAd.
        if (11 == requestCode) {
            showInterstitialAd();
        }
    }

    private void startInitFlow() {
        startInitTask();
    }

    private void startInitTask() {
        // While a task is running, this check makes repeated calls from completion and init
        // callbacks do nothing.
        if (initTask == null) {
            initTask = new InitTask(this);
            initTask.execute(new Void[0]);
        }
    }

    /**
     * handleInitResult uses this to hold back the ad step while either dialog is visible.
     */
    public synchronized boolean isDialogShowing() {
        return (messageDialog != null && messageDialog.isShowing()) || (exitDialog != null && exitDialog.isShowing());
    }

    public AlertDialogs createDialog(String message, DialogInterface.OnDismissListener listener) {

        // The dialog is shown immediately and returned. Its listener runs when the only button is
        // pressed or the dialog is dismissed.
        return new AlertDialogs.AlertDialogBuilder(this).setMessage(message).setPositiveButton(R.string.comfirm, null).setOnDismissListener(listener).show();
    }

    /**
     * Central step of the ad-then-launch sequence. It is re-entered from ad callbacks, back
     * presses, onResume, activity results and the exit dialog. The first call with showAd set
     * clears the flag and requests one ad; later calls remove any visible ad and call launchMain,
     * which ignores repeats. For example: init succeeds, the ad is requested, the ad closes with
     * code 0, this runs a second time, and MainActivity starts.
     */
    public synchronized void showInterstitialAd() {
        if (finishing) {
            return;
        }

        if (showAd) {
            showAd = false;

            showPrepareAd();
        } else {
            try {
                if (TnkSession.isInterstitalAdVisible(IntroActivity.this)) {
                    TnkSession.removeCurrentInterstitialAd(IntroActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            launchMain();
        }
    }

    private void showPrepareAd() {
        try {
            // The "intro" ad is prepared first and shown only in onLoad. The prepare step's
            // onClose and onFailure both call back here, so the flow continues even when no ad
            // appears.
            TnkSession.prepareInterstitialAd(this, "intro", new TnkAdListener() {
                @Override
                public void onClose(int i) {
                    BaseLog.d("IntroActivity", "Tnk onClose" + i);
                    showInterstitialAd();
                }

                @Override
                public void onFailure(int i) {
                    BaseLog.d("IntroActivity", "Tnk onFailure" + i);
                    showInterstitialAd();
                }

                @Override
                public void onLoad() {
                    BaseLog.d("IntroActivity", "Tnk onLoadonLoad");
                    TnkSession.showInterstitialAd(IntroActivity.this, new TnkAdListener() {
                        @Override
                        public void onShow() {
                            BaseLog.d("IntroActivity", "mykonShow");
                        }

                        @Override
                        public void onLoad() {
                            BaseLog.d("IntroActivity", "mykonLoad");
                        }

                        @Override
                        public void onFailure(int i) {
                            BaseLog.d("IntroActivity", "mykonFailure");
                            showInterstitialAd();
                        }

                        @Override
                        public void onClose(int i) {
                            BaseLog.d("IntroActivity", "mykonClose");
                            // Code 1 defers continuation to onResume through adClosedWithReward.
                            // Any other code continues at once, unless the exit dialog is up; in
                            // that case the dialog's dismiss listener continues instead.
                            if (i == 1) {
                                adClosedWithReward = true;
                            } else {
                                // 종료 확인 창이 떠 있지 않을 때만 진행
                                if (exitDialog == null || !exitDialog.isShowing()) {
                                    showInterstitialAd();
                                }
                            }
                        }
                    });
                }

                @Override
                public void onShow() {
                    BaseLog.d("IntroActivity", "Tnk onShowonShow");
                }
            });
        } catch (Exception e) {
            // If the SDK throws, the ad is skipped. showAd is already cleared, so this call goes
            // to launchMain.
            BaseLog.d("IntroActivity", "mykonClose");
            showInterstitialAd();
        }
    }

    private void launchMain() {
        // An exit confirmed while the ad was showing ends the activity here instead of launching.
        if (exitConfirmed) {
            finish();
        } else {
            if (!launched && !finishing) {
                launched = true;

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                Intent intent = new Intent(IntroActivity.this, MainActivity.class);

                // Channels fetched by InitTask reach MainActivity through MainApp, not through the
                // intent.
                MainApp.instance.channels = channels;

                // The incoming play_channel_code extra is forwarded for non-VIEW actions. For
                // VIEW, only extras parsed from the URI are sent.
                playChannelCode = getIntent().getStringExtra("play_channel_code");
                String action = getIntent().getAction();

                // Same URI mapping as in onCreate, used when a link starts the app while no main
                // activity exists yet.
                if (Intent.ACTION_VIEW.equals(action)) {
                    Uri uri = getIntent().getData();

                    if (uri != null) {
                        String scheme = uri.getScheme();
                        String host = uri.getHost();
                        List<String> params = uri.getPathSegments();
                        String segment = "";
                        try {
                            segment = params.get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!AppUtils.isEmpty(scheme) && !AppUtils.isEmpty(host) && !AppUtils.isEmpty(segment)) { // 정상적인 데이타 체크
                            if (scheme.equals("playerk")) { // 플레이어 관련
                                if (host.equals("L")) { // 라이브
                                    intent.putExtra("play_channel_code", segment);
                                } else if (host.equals("R")) { // VOD회차
                                    intent.putExtra("play_episode", segment);
                                } else if (host.equals("S")) { // VOD구간
                                    intent.putExtra("play_segment", segment);
                                } else if (host.equals("F")) {
                                    intent.putExtra("play_scf_item", segment);
                                } else { // 핫클립
                                    intent.putExtra("play_hotclip_item", segment);
                                }
                            } else if (scheme.equals("movepage") && uri.toString().contains("http")) { // 페이지 관련
                                String url = uri.toString().substring(uri.toString().indexOf("http"));
                                if (host.equals("EVENT")) { // 이벤트 페이지
                                    intent.putExtra("extra_popup_event", url);
                                } else if (host.equals("VR")) { // 가상현실
                                    intent.putExtra("extra_popup_vr", url);
                                }
                            }
                            MainActivity.playerRunning = true;
                        }
                    }
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    startActivity(intent);
                    finish();
                } else if ("kr.co.branetor.kplayer.STATUS_LAUNCH".equals(action)) {

                    intent.putExtra("play_channel_code", playChannelCode);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    startActivity(intent);
                    finish();

                } else {
                    intent.putExtra("play_channel_code", playChannelCode);

                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    startActivity(intent);
                    finish();
                }
            }

        }
    }

    @Override
    public void onInitFinished() {

    }

    @Override
    public void onInitFailed(String errMsg) {
        // A failed common init does not stop startup. The initializer is dropped and loading
        // continues.
        BaseLog.e("KBSCommon onInitFailed", errMsg);

        commonInitializer = null;

        startInitFlow();
    }

    @Override
    public void onInitSuccess() {
        BaseLog.e("KBSCommon onInitSuccess", "");

        // All values are read before commonInitializer is set to null below.
        String adminEmail = commonInitializer.getAdminEmail();
        commonInitializer.getLastVersionName();
        String introUrl = commonInitializer.getIntroUrl();
        String lastVersionCode = commonInitializer.getLastVersionCode();
        commonInitializer.getLastVersionSize();
        Boolean keventUrl = commonInitializer.isKeventEnabled();

        commonInitializer = null;

        // kevent_url stores "on" or "off" from the initializer's flag.
        if(keventUrl) MainApp.instance.getSettings().input("kevent_url", "on");
        else MainApp.instance.getSettings().input("kevent_url", "off");

        // These settings are overwritten on every successful init.
        MainApp.instance.getSettings().input("intro_url", introUrl);
        MainApp.instance.getSettings().input("admin_email", adminEmail);
        MainApp.instance.getSettings().input("last_version_code", lastVersionCode);
        startInitFlow();
    }

    /**
     * The task is static and holds only a WeakReference, so it does not keep the activity alive.
     * Every callback rechecks the reference and isFinishing before touching views or fields.
     */
    private static class InitTask extends AsyncTask {

        private InitTask(IntroActivity activity) {
            activityRef = new WeakReference<IntroActivity>(activity);
        }

        private WeakReference<IntroActivity> activityRef;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            final IntroActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // Shows the initial loading text before the background work starts.
                activity.loadingText.setText("로딩중");
            } else {
                this.onCancelled();
            }
        }

        @Override
        protected void onCancelled() {

            super.onCancelled();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);

            final IntroActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                if (values != null && values.length != 0) {
                    if (values[0] instanceof String) {
                        // publishProgress strings from fetchInitData arrive here on the UI thread
                        // and replace the loading text.
                        activity.loadingText.setText((String) values[0]);
                    }
                }
            } else {
                this.onCancelled();
            }
        }

        /**
         * Runs on the background thread. It returns code 0 only when client info loads and the
         * channel list is non-empty. Any non-zero server result, empty list or exception yields
         * code 1, which handleInitResult shows as a connection error. Auto-login is attempted in
         * between, but its outcome does not change the result.
         */
        protected HttpResultDTO<?> fetchInitData(Void... params) {
            IntroActivity activity = activityRef.get();

            if (activity != null && !activity.isFinishing()) {

                try {
                    DataGetter dataGetter = MainApp.instance.getDataGetter();
                    AppEnvironment env = AppEnvironmentFactory.getDefaultEnvironment();

                    publishProgress(activity.getString(R.string.intro_get_setting_progress_title));

                    HttpResultDTO<IClientInitInfo> initResult = dataGetter.getClientInitInfo(AppUtils.getClientId());
                    if (initResult.getResult() == 0) {
                        activity.clientInitInfo = initResult.getObject();
                        initResult.setAction("init_info");
                    } else {
                        return new HttpResultDTO<Object>(1, "");
                    }

                    if (env != null && env.getDynamicIntroImageUrl() != null) {
                        // Starts a separate ImageDownloadTask. loadIntroImage has already set this
                        // screen's background, so a new image is only picked up on a later launch.
                        activity.downloadIntroImage(env.getDynamicIntroImageUrl(), env.getDynamicIntroUpdate());
                    }

                    if (MainApp.instance.getLoginManager().isAutoLogin()) {
                        HttpResultDTO result = MainApp.instance.getLoginManager().ssoAutoLoginNoAsync();

                        if (result.getResult() == 0) {

                            BaseLog.e("IntroActivity = ", "자동 로그인 성공");
                        }
                    }

                    publishProgress(activity.getString(R.string.intro_get_channel_progress_title));

                    HttpResultDTO<Channels> channelsResult = dataGetter.getChannels(null);
                    if (channelsResult.getResult() == 0) {
                        // The channels are also cached app-wide with the fetch time.
                        MainApp.cachedChannels = channelsResult.getObject();
                        MainApp.lastChannelsTime = System.currentTimeMillis();

                        activity.channels = channelsResult.getObject();

                        if (activity.channels != null && activity.channels.getChannelItems() != null && activity.channels.getChannelItems().size() != 0) {
                            channelsResult.setAction("channel");
                        } else {
                            return new HttpResultDTO<Object>(1, "");
                        }
                    } else {
                        return new HttpResultDTO<Object>(1, "");
                    }

                    return new HttpResultDTO<Object>(0, null);
                } catch (Exception e) {
                    BaseLog.e(e);
                    return new HttpResultDTO<Object>(1, e.getMessage(), e);
                }
            } else {
                // When the activity is gone or finishing, null is returned; handleInitResult only
                // reads the result after its own activity check.
                this.onCancelled();
                return null;
            }
        }

        protected void handleInitResult(HttpResultDTO<?> result) {
            super.onPostExecute(result);

            final IntroActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // Code 0 moves on to the ad step unless a dialog is showing. Code 1 shows the
                // connection error and finishes the activity when it is dismissed.
                switch (result.getResult()) {
                    case 0:
                        if (!activity.isDialogShowing()) {
                            activity.showInterstitialAd();
                        }

                        break;
                    case 1: // 서버 접속 오류
                        activity.createDialog(activity.getString(R.string.SocketExceptionError), new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                activity.finish();
                            }
                        });
                        break;
                    default:
                        break;
                }
                // Both fields are set for every result. This lets the exit dialog's cancel path
                // resume the ad step later.
                activity.initDone = true;
                activity.initTask = null;
            } else {
                this.onCancelled();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The raw AsyncTask signatures forward to the typed helpers above with casts.
            return fetchInitData((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleInitResult((HttpResultDTO<?>) o);
        }
    }

    /**
     * Downloads a new intro image and stores it for later launches. The background step fetches
     * and decodes the image; onPostExecute scales it, writes it as PNG and records its path in
     * intro_file.
     */
    private class ImageDownloadTask extends AsyncTask {

        String url = "";
        String saveDir = "";
        String fileName = "";

        private ImageDownloadTask(IntroActivity activity) {

            activityRef = new WeakReference<IntroActivity>(activity);
        }

        private final WeakReference<IntroActivity> activityRef;

        @Override
        protected void onCancelled() {

            super.onCancelled();
        }

        /**
         * Returns null on SSL, URL or I/O errors, and when the stream does not decode to an image.
         */
        private Bitmap fetchBitmap(String urlStr) {
            IntroActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                Bitmap bm = null;
                try {
                    URL url = new URL(urlStr);

                    InputStream is = url.openStream();
                    bm = BitmapFactory.decodeStream(is);

                    is.close();

                } catch (SSLHandshakeException e) {
                    e.printStackTrace();
                } catch (SSLProtocolException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                return bm;
            } else {
                this.onCancelled();
            }

            return null;
        }

        protected Bitmap downloadBitmap(String... params) {
            IntroActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // Expected parameter order is image URL, save directory, then file name, as passed
                // by downloadIntroImage.
                this.url = params[0];
                this.saveDir = params[1];
                this.fileName = params[2];

                return fetchBitmap(this.url);
            } else {
                this.onCancelled();
            }
            return null;
        }

        protected void saveIntroImage(Bitmap result) {

            IntroActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                if (result != null) {

                    String savePath = saveDir + "/" + fileName; // 파일경로까지 포함
                    File dir = new File(saveDir);
                    File file = new File(savePath);

                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }

                    float displayWidth = AppUtils.getDisplaySize().x;
                    float displayHeight = AppUtils.getDisplaySize().y;
                    float contentWidth = result.getWidth();
                    float contentHeight = result.getHeight();
                    float ratio;

                    // 화면보다 크면 비율을 유지하며 화면 크기에 맞게 축소
                    if (contentWidth > displayWidth) {
                        // ratio works out to display size divided by image size. For example, a
                        // 2160-wide image on a 1080-wide display gives 1080 / 21.6 / 100 = 0.5, so
                        // 2160x3840 becomes 1080x1920. Height is only checked when the width
                        // already fits.
                        ratio = displayWidth / (contentWidth / 100) / 100;
                        contentWidth = contentWidth * ratio;
                        contentHeight = contentHeight * ratio;
                    } else if (contentHeight > displayHeight) {
                        ratio = displayHeight / (contentHeight / 100) / 100;
                        contentWidth = contentWidth * ratio;
                        contentHeight = contentHeight * ratio;
                    }

                    FileOutputStream output = null;
                    try {
                        Bitmap scaled = Bitmap.createScaledBitmap(result, (int) contentWidth, (int) contentHeight, true);
                        output = new FileOutputStream(file);
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        scaled.compress(Bitmap.CompressFormat.PNG, 100, output);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (output != null) {
                                output.flush();
                                output.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                    // Replaces the stored path, deleting the file the old path pointed to.
                    String prevIntroImage = MainApp.instance.getSettings().getString("intro_file", "");

                    // prev intro image file remove
                    if (!prevIntroImage.equals("")) {
                        new File(prevIntroImage).delete();
                    }

                    MainApp.instance.getSettings().input("intro_file", savePath);
                } else {
                    BaseLog.d("IntroActivity", "Image download fail.");
                    // A failed download clears intro_file, so loadIntroImage falls back to the
                    // bundled image.
                    MainApp.instance.getSettings().input("intro_file", "");
                }
            } else {
                this.onCancelled();
            }
        }

        @Override
        protected Object doInBackground(Object[] strings) {
            return downloadBitmap((String[]) strings);
        }

        @Override
        protected void onPostExecute(Object result) {
            saveIntroImage((Bitmap) result);
        }
    }

    /**
     * The file name includes the update value, so a new update value means a new file name and a
     * fresh download. An existing file with the current name is downloaded again only when
     * intro_file is empty.
     */
    private void downloadIntroImage(String imageUrl, String introUpdate) {

        final String intro_ext_desc = BaseLog.FILEPATH + "/Android/data/" + getPackageName() + "/intro/";
        final String intro_file_name = "intro_" + introUpdate + ".png";
        final String imagePath = intro_ext_desc + "/" + intro_file_name;

        File dir = new File(intro_ext_desc);
        File file = new File(imagePath);

        if (!dir.isDirectory()) {
            new ImageDownloadTask(this).execute(new String[]{imageUrl, intro_ext_desc, intro_file_name});
        } else if (!file.exists()) {
            new ImageDownloadTask(this).execute(new String[]{imageUrl, intro_ext_desc, intro_file_name});
        } else {
            String prevDynamicIntroImage = MainApp.instance.getSettings().getString("intro_file", "");

            if (prevDynamicIntroImage.equals("")) {
                new File(prevDynamicIntroImage).delete();
                new ImageDownloadTask(this).execute(new String[]{imageUrl, intro_ext_desc, intro_file_name});
            }
        }
    }
}
