/*
 * Application object that builds the shared services on startup and serves as a global registry
 * for them: the HTTP parser, cache, settings, DataGetter, LoginManager and a lazily opened
 * database. Other code reaches them through the static instance. Static fields also hold the main
 * and dual screens, and background tasks send their results there. Channel loading keeps a static,
 * time-limited cache. Alarm list loads and deletions go through LoginManager and DataGetter, and
 * the result is passed to the alarm service. The class also installs a crash handler that can
 * write a log file, and routes opened push notifications into the player, a web page or the intro
 * screen.
 */
package kr.co.branetor.kplayer;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.view.accessibility.AccessibilityManager;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import kr.co.branetor.cache.CacheManager;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.db.DBManager;
import kr.co.branetor.kplayer.util.CalendarProvider;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.net.BaseHttpParser;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.kplayer.webview.HostWebPage;
import kr.co.branetor.util.AppUtils;
import kr.co.branetor.pref.Setting;

public class MainApp extends Application {

    /**
     * Both are set to this object in the constructor, before onCreate runs.
     */
    public static MainApp instance;
    public static MainApp app;
    /**
     * Static reference to the main screen. Notification routing and channel results are delivered
     * only while it is non-null.
     */
    public static MainActivity mainActivity;
    public static float displayScale;
    /**
     * -1 means channels were never loaded, so the first refresh always goes to the network.
     */
    static long lastChannelsTime = -1;
    static Channels cachedChannels;
    public final List<BaseActivity> activities = new ArrayList<>();

    BaseHttpParser httpParser;
    CacheManager storage;
    Setting settings;
    Channels channels;
    public AlarmList alarmList;
    public KAlarmService alarmService;
    AppEnvironment environment;
    DataGetter dataGetter;
    LoginManager loginManager;
    DBManager db;
    /**
     * -1 until setMode is called; isSpecialMode treats 2 as the special mode.
     */
    public int mode = -1;

    /**
     * Handler that was installed before this app's handler; it is handed the crash once logging is
     * done.
     */
    Thread.UncaughtExceptionHandler defaultExceptionHandler = null;
    public MainApp() {
        instance = this;
        app = this;
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Write crashes to a log file, then hand them back to the original handler
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread t, final Throwable e) {

                if (AppEnvironmentFactory.getDefaultEnvironment().isLogOn()) {
                    String logDir = instance.getFilesDir().getAbsolutePath() + "/log/";

                    mainActivity = null;

                    Calendar calendar = CalendarProvider.getCalendar();

                    // Four-digit year followed by two-digit month, day, hour and minute. The month
                    // gets +1 because Calendar counts months from 0.
                    String dateTime = String.format("%04d%02d%02d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

                    BaseLog.writeFiles(e, logDir, instance.getPackageName() + "/error/", "log_android_" + AppUtils.getVersion() + "_" + dateTime + ".log");
                }

                // Rethrows the crash on a new thread after restoring the earlier default handler,
                // so the wrapped throwable reaches that handler instead of this one again.
                new Thread(){
                    public void run() {
                        Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler);
                        throw new RuntimeException(e);
                    }
                }.start();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Push setup: no automatic location prompt, notifications still shown while the app is
        // open, and the device unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .autoPromptLocation(false)
                .setNotificationReceivedHandler(new ReceivedHandler())
                .setNotificationOpenedHandler(new OpenedHandler(this))
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        Fabric.with(this, new Crashlytics());

        // The order matters: the environment and parser must exist before DataGetter, and
        // LoginManager needs DataGetter and the settings before it is linked back into DataGetter.
        environment = AppEnvironmentFactory.getDefaultEnvironment();

        AppUtils.init(this);

        try {
            httpParser = new BaseHttpParser(this);
        } catch (Exception e) {
            BaseLog.e(e);
        }
        storage = CacheManager.getInstance(this);
        settings = new Setting(this);
        dataGetter = DataGetter.getInstance(environment, httpParser);

        loginManager = new LoginManager(this, getDataGetter(), getSettings());
        dataGetter.setLoginManager(loginManager);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        stopAlarmService();
        super.onTerminate();
    }


    /**
     * Checks only ConnectivityManager network types 0 (mobile) and 1 (Wi-Fi), in that order. An
     * exception from either lookup is logged and treated as not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) MainApp.instance
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            try {
                if (connectivity.getNetworkInfo(0) != null
                        && connectivity.getNetworkInfo(0).isConnected()) {
                    return true;
                }
            } catch (Exception e) {
                BaseLog.e(e);
            }

            try {
                if (connectivity.getNetworkInfo(1) != null
                        && connectivity.getNetworkInfo(1).isConnected()) {
                    return true;
                }
            } catch (Exception e) {
                BaseLog.e(e);
            }
            return false;
        }
    }


    public void showSocketErrorDialog() {
        showErrorDialog((BaseActivity) mainActivity);
    }

    /**
     * A null screen falls back to the main screen. If both are null, no dialog is shown.
     */
    public void showErrorDialog(BaseActivity activity) {
        if(activity == null) {
            activity = (BaseActivity) mainActivity;
        }
        if (activity == null) {
            return;
        }

        // The dismiss listener does nothing; the dialog only informs the user.
        activity.showDialog(getString(R.string.SocketExceptionError), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    public void startAlarmService() {
        startService(new Intent(MainApp.this, KAlarmService.class));
    }

    public void stopAlarmService() {
        stopService(new Intent(MainApp.this, KAlarmService.class));
    }

    public DataGetter getDataGetter() {
        return dataGetter;
    }

    /**
     * Loads the channel list in the background. Its first Boolean parameter forces a network load;
     * otherwise a recent static cache is reused.
     */
    class ChannelLoadTask extends AsyncTask<Boolean, Integer, HttpResultDTO<Channels>> {

        public ChannelLoadTask() {
        }

        @Override
        protected HttpResultDTO<Channels> doInBackground(Boolean... params) {

            HttpResultDTO<Channels> result = null;

            try {
                // The limit is given in seconds. For example, a limit of 300 gives 300000 ms; if
                // the last load was 120000 ms ago, the cached list is returned without a request.
                long expired = AppEnvironmentFactory.getDefaultEnvironment().getAndroid_channel_refresh_limit_time() * 1000;
                long duration = System.currentTimeMillis() - lastChannelsTime;

                // Forcing requires a first parameter that is exactly TRUE; a missing, null or
                // false value means no forcing.
                boolean force = params != null && params.length > 0 && Boolean.TRUE.equals(params[0]);

                // Reuse the cached channels until the refresh limit has passed, unless forced
                if (!force && expired > duration) {
                    result = new HttpResultDTO<>(0, "", cachedChannels);
                } else {
                    result = MainApp.instance.getDataGetter().getChannels(null);
                    // The cache and its time are updated only on result 0, so a failed load leaves
                    // the previous cache and its age unchanged.
                    if (result.getResult() == 0) {
                        cachedChannels = result.getObject();
                        lastChannelsTime = System.currentTimeMillis();
                    }
                }
            } catch (Exception ex) {
                BaseLog.e(ex);
                // Any exception becomes result code 1, which onPostExecute reports through
                // showChannelError.
                result = new HttpResultDTO<>(1, "");
            }

            return result;
        }

        @Override
        protected void onPostExecute(HttpResultDTO<Channels> channelsHttpResultDTO) {
            super.onPostExecute(channelsHttpResultDTO);

            if (channelsHttpResultDTO.getResult() == 0) {
                onChannelsLoaded(true, channelsHttpResultDTO.getObject());
            } else {
                showChannelError();
            }
        }
    }

    public boolean isAccessibilityEnabled() {
        // The in-app "accessibility" setting, when on, wins outright. Otherwise the system must
        // have both accessibility and touch exploration on, and the "accessibilityuser" setting
        // must be off.
        boolean userSet = MainApp.instance.getSettings().getBoolean("accessibility", false);
        if (userSet) {
            return true;
        } else {
            try {
                AccessibilityManager x = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);

                boolean isEnabled = x.isEnabled();
                boolean checkExplorationEnabled = x.isTouchExplorationEnabled();

                if (isEnabled && checkExplorationEnabled && !MainApp.instance.getSettings().getBoolean("accessibilityuser", false)) {

                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the system service cannot be read, accessibility is treated as off.
                return false;
            }
        }
    }

    public BaseHttpParser getParser() {
        return getHttpParser();
    }

    public Setting getSetting() {
        return getSettings();
    }

    /** The app's local database, opened on first use. */
    public synchronized DBManager getDB() {
        if (db == null) {
            db = new DBManager(this);
        }
        return db;
    }

    public boolean isCheckNetwork() {
        return isNetworkAvailable();
    }

    /** Tells the user the network is not there, over the main screen. */
    public void showDialogNetworkException() {
        showSocketErrorDialog();
    }

    /** Tells the user the network is not there, over the given screen. */
    public void showDialogNetworkException(BaseActivity activity) {
        showErrorDialog(activity);
    }

    public boolean checkAccessibility() {
        return isAccessibilityEnabled();
    }

    public boolean isLand() {
        return getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Takes a new alarm list and hands it to the alarm service. */
    public void onUpdateAlarmInfo(AlarmList list) {
        // The list is stored even when it is null; the service is updated only when both the
        // service and the list exist.
        alarmList = list;
        if (alarmService != null && list != null) {
            alarmService.onUpdateAlarmInfo(list);
        }
    }

    /** Loads the signed-in member's alarm list again. */
    public void updateAlarmList() {
        new AlarmTask(null).execute();
    }

    /** Deletes the alarms and takes the list that is left. */
    public void deleteAlarmBatch(String[] alarmIds) {
        new AlarmTask(alarmIds).execute();
    }

    /**
     * Loads the member's alarm list when deleteIds is null, or deletes those ids and receives the
     * list that remains. Either way, a successful result goes to onUpdateAlarmInfo on the main
     * thread.
     */
    private class AlarmTask extends AsyncTask<Void, Void, HttpResultDTO<AlarmList>> {
        private final String[] deleteIds;

        AlarmTask(String[] deleteIds) {
            this.deleteIds = deleteIds;
        }

        @Override
        protected HttpResultDTO<AlarmList> doInBackground(Void... params) {
            // Without a logged-in user nothing is requested, and the current list stays as it is.
            if (loginManager == null || !loginManager.isLogin()) {
                return null;
            }
            try {
                return deleteIds == null ? dataGetter.getAlarmList(loginManager.getUserId(), "alarm")
                        : dataGetter.deleteAlarmBatch(loginManager.getUserId(), "alarm", deleteIds);
            } catch (Exception e) {
                BaseLog.e(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(HttpResultDTO<AlarmList> result) {
            // Failures, exceptions and logged-out cases all return null here and leave alarmList
            // unchanged.
            if (result != null && result.getResult() == HttpResultDTO.RESULT_OK) {
                onUpdateAlarmInfo(result.getObject());
            }
        }
    }

    public BaseHttpParser getHttpParser() {
        return httpParser;
    }

    public CacheManager getStorage() {
        return storage;
    }

    public Setting getSettings() {
        return settings;
    }

    public LoginManager getLoginManager() {
        return loginManager;
    }

    public void refreshChannels(boolean force) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Runs on the thread pool so a channel refresh does not wait behind other AsyncTasks
            // on the serial executor.
            new ChannelLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (force));
        } else {
            new ChannelLoadTask().execute(force);
        }
    }

    /**
     * ChannelLoadTask always passes true here; failures go to showChannelError instead.
     */
    protected void onChannelsLoaded(boolean success, Channels m) {

        if (mainActivity != null) {
            mainActivity.updateChannels(success, m);
        }
    }

    private void showChannelError() {
        if (mainActivity != null) {
            mainActivity.notifyChannelUpdateIfNeeded();
        }
    }

    public void setMainActivity(MainActivity mainActivity) {
        // Writes the static field, so the screen stays shared across the whole app.
        this.mainActivity = mainActivity;
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    /** Locks the main screen to portrait (the menu's web pages), or gives it back the orientation the GNB host keeps (the player). */
    public void forceLockPortrait(boolean lock) {
        if (mainActivity != null) {
            if (lock)
                mainActivity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            else
                mainActivity.returnDefaultOrientationForGNB();
        }
    }

    public void clearMainActivity() {
        mainActivity = null;
    }

    /** The dual display's page while it is on screen (DualActivity sets it on resume and clears it on pause). */
    static DualActivity dualActivity;

    public static void setDualActivity(DualActivity activity) {
        dualActivity = activity;
    }

    public boolean isSpecialMode() {
        return mode == 2;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }



    /**
     * Handles a tapped push notification. If the main screen exists, it is brought forward and the
     * notification's launch URL is turned into a player or web page request. Otherwise
     * IntroActivity is started with the URL as VIEW data.
     */
    private class OpenedHandler implements OneSignal.NotificationOpenedHandler {
        private Application application;

        public OpenedHandler(Application application) {
            this.application = application;
        }

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            String launchURL = result.notification.payload.launchURL;

            if (MainApp.mainActivity != null) {
                Intent intentMain = new Intent(application, MainActivity.class);
                // Reorders an existing main screen to the front only when it is not already
                // resumed.
                if (!MainApp.mainActivity.resumed) {
                    intentMain.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                // Needed because this starts an activity from the Application context, which has
                // no task of its own.
                intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                MainApp.this.startActivity(intentMain);

                if (!AppUtils.isEmpty(launchURL)) {

                    Uri uri = Uri.parse(launchURL);

                    final String scheme = uri.getScheme();
                    final String host = uri.getHost();
                    List<String> path = uri.getPathSegments();
                    final Bundle extras = new Bundle();
                    String value = "";

                    try {
                        // The first path segment is the content id. When there are no segments,
                        // the lookup fails and value stays "".
                        value = path.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Accessibility mode always opens the main player. Hosts "L" and "B" of a
                    // playerk: link set the type to live or bora; any other link leaves the extras
                    // empty or without a type.
                    if (MainApp.instance.isAccessibilityEnabled()) {

                        if (!AppUtils.isEmpty(scheme) && !AppUtils.isEmpty(value) && scheme.equals("playerk")) {
                            if (host.equals("L")) {
                                extras.putString("type", "live");
                            } else if (host.equals("B")) {
                                extras.putString("type", "bora");
                            }
                            extras.putString("value", value);
                        }

                        MainApp.mainActivity.showMainPlayerFragment(extras);
                    } else {

                        // Outside accessibility mode, the link is acted on only while the current
                        // fragment is a HostWebPage.
                        if (MainApp.mainActivity.currentFragment != null && MainApp.mainActivity.currentFragment instanceof HostWebPage) {
                            String url = "";

                            final HostWebPage page = (HostWebPage) MainApp.mainActivity.currentFragment;
                            boolean isPlayerShown = false;
                            if (scheme.equals("playerk")) {

                                // isPlayerShown is true when a fragment tagged "PLAYER" is already
                                // added.
                                if (MainApp.mainActivity.getSupportFragmentManager() != null) {
                                    Fragment fragment = MainApp.mainActivity.getSupportFragmentManager().findFragmentByTag("PLAYER");

                                    if (fragment != null && fragment.isAdded()) {
                                        isPlayerShown = true;
                                    }
                                }

                                if (host.equals("L")) {

                                    extras.putString("type", "live");
                                    extras.putString("value", value);
                                    url = MainApp.instance.getMainActivity().buildPlayUrl("live", value);

                                    // When the player is already showing, the play URL is passed
                                    // as "option" rather than "url".
                                    if (isPlayerShown)
                                        extras.putString("option", url);
                                    else
                                        extras.putString("url", url);
                                } else if (host.equals("R")) {
                                    extras.putString("type", "vod");
                                    extras.putString("value", value);
                                    url = MainApp.instance.getMainActivity().buildPlayUrl("vod", value);

                                    if (isPlayerShown)
                                        extras.putString("option", url);
                                    else
                                        extras.putString("url", url);
                                } else if (host.equals("S")) {
                                    extras.putString("type", "segment");
                                    extras.putString("value", value);
                                    url = MainApp.instance.getMainActivity().buildPlayUrl("segment", value);

                                    if (isPlayerShown)
                                        extras.putString("option", url);
                                    else
                                        extras.putString("url", url);

                                } else if (host.equals("F")) {
                                    extras.putString("type", "scf");
                                    extras.putString("value", value);
                                    url = MainApp.instance.getMainActivity().buildPlayUrl("scf", value);

                                    if (isPlayerShown)
                                        extras.putString("option", url);
                                    else
                                        extras.putString("url", url);

                                } else {
                                    extras.putString("type", "clip");
                                    extras.putString("value", value);
                                    url = MainApp.instance.getMainActivity().buildPlayUrl("clip", value);

                                    if (isPlayerShown) {
                                        extras.putString("option", url);
                                    } else {
                                        extras.putString("url", url);
                                    }
                                }

                                page.openPage("PLAYER", extras);
                            } else if (scheme.equals("movepage") && uri.toString().contains("http")) {
                                // The target is everything in the launch URL from the first "http"
                                // onward.
                                url = uri.toString().substring(uri.toString().indexOf("http"));

                                if (MainApp.this.getMainActivity().getSupportFragmentManager() != null) {
                                    Fragment fragment = MainApp.this.getMainActivity().getSupportFragmentManager().findFragmentByTag("WEBVIEW");

                                    if (fragment != null && fragment.isAdded()) {
                                        isPlayerShown = true;
                                    }
                                }

                                // Here isPlayerShown is reused to mean that a "WEBVIEW" fragment
                                // is already added. In that case the page opens in a separate
                                // WebViewActivity (request code 2834) instead of replacing the
                                // current one.
                                if (isPlayerShown) {
                                    Intent intent = new Intent(MainApp.this.getMainActivity(), WebViewActivity.class);
                                    intent.putExtra("mode", 2);
                                    intent.putExtra("url", url);

                                    MainApp.this.getMainActivity().startActivityForResult(intent, 2834);
                                } else {
                                    // A host of "EVENT" also gives the page the title "EVENT".
                                    extras.putInt("mode", 2);

                                    if (host.equals("EVENT")) {
                                        extras.putString("title", "EVENT");
                                    }
                                    extras.putString("url", url);

                                    page.openPage("WEBVIEW", extras);
                                }
                            }
                        }
                    }
                }
            } else {
                // No main screen exists, so the app starts from IntroActivity and passes the
                // launch URL as the intent data.
                Intent intent = new Intent(application, IntroActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                if (!AppUtils.isEmpty(launchURL)) {

                    Uri uri = Uri.parse(launchURL);
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                }
                MainApp.this.startActivity(intent);
            }
        }
    }

    private class ReceivedHandler implements OneSignal.NotificationReceivedHandler {

        @Override
        public void notificationReceived(OSNotification result) {

        }
    }

}
