/*
 * Drives one banner ad. The constructor starts a VisibilityPollThread and builds a Handler from
 * BannerMessageCallback on the constructing thread's looper. load() checks state, then requests an
 * ad through ContextAdLoader, which reports back to BannerLoadCallback. The poll thread reads and
 * writes this object's timing fields (visibleSince, visibleThreshold, remainingRetries) while
 * holding its lock, and sends its results to uiHandler. isSameTask saves the current task or
 * process id in shared preferences and compares it with the id stored before.
 */
package com.tnkfactory.ad.pub;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.BannerAdView;

public final class BannerAdImpl extends BaseAd {

    public final BannerAdView adView;
    /**
     * Lifecycle flag kept apart from the inherited state: it starts at 1, load() rejects 3 as an
     * invalid state, and the poll thread ignores all messages while it is 0.
     */
    public int state2;
    public Handler uiHandler;
    public VisibilityPollThread visibilityThread;
    /**
     * Extra one-second visibility rechecks the poll thread may run before it notifies uiHandler;
     * load() resets this to 0.
     */
    public long remainingRetries;
    public long lastFailTime;
    /**
     * Time in milliseconds when the poll thread first saw the ad hidden or the screen off; 0 means
     * no time is recorded, and it is cleared once the ad is seen again.
     */
    public long visibleSince;
    /**
     * Hidden time in milliseconds after which a returning banner gets a show check instead of a
     * uiHandler message 0.
     */
    public long visibleThreshold;
    public long loadTime;
    public PreDrawRemover request;

    public BannerAdImpl(AdItem view, String routerUrl) {
        super(routerUrl);
        this.state2 = 1;
        this.uiHandler = null;
        this.visibilityThread = null;
        this.remainingRetries = 0L;
        this.lastFailTime = 0L;
        this.visibleSince = 0L;
        this.visibleThreshold = 0L;
        this.loadTime = 0L;
        this.request = null;
        this.adView = (BannerAdView) view;
        ViewUtils.getWindowSize(this.adView.getContext());
        DisplayMetrics dm = this.adView.getResources().getDisplayMetrics();
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0f, dm);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360.0f, dm);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, dm);

        Context context = this.adView.getContext();
        // load() treats 1 as a load already in progress.
        this.state = 0;
        this.visibilityThread = new VisibilityPollThread(this, context);
        this.uiHandler = new Handler(new BannerMessageCallback(this, context));
        // Started here so that getLooper() in the poll thread's post methods finds a prepared
        // looper.
        this.visibilityThread.start();
    }

    @Override
    public final void load(Context argContext) {
        // The checks run in a fixed order, so a missing placement id is reported before the view,
        // state2 and duplicate-load checks.
        if (hasPlacementId()) {
            if (this.adView == null) {
                notifyError(this.adView, AdError.FAIL_SYSTEM);
                return;
            }
            if (this.state2 == 3) {
                notifyError(this.adView, AdError.FAIL_INVALID_STATE);
                return;
            }
            if (this.state == 1) {
                notifyError(this.adView, AdError.FAIL_DUP_LOAD);
                return;
            }
            // After an earlier failure, a refused canLoad cancels this request and schedules a
            // show check 20 seconds later, leaving state unchanged.
            if (this.lastFailTime > 0L && !canLoad(argContext)) {
                if (this.visibilityThread != null) {
                    this.visibilityThread.postShowCheck(20000L);
                }
                notifyError(this.adView, AdError.FAIL_CANCELED);
            } else {
                this.state = 1;
                this.adData = null;
                this.remainingRetries = 0L;
                this.loadTime = 0L;
                // 1800000 ms is 30 minutes, the hidden time the poll thread compares against.
                this.visibleThreshold = 1800000L;
                if (this.visibilityThread != null) {
                    // The poll thread creates this handler on its first post, so it may still be
                    // null here; clearing it drops every pending visibility check and show check
                    // left over from an earlier load.
                    Handler handler = this.visibilityThread.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                }
                RemoteAdTask remoteAd = new ContextAdLoader(argContext);
                remoteAd.requestAd(this.placementId, 4, new BannerLoadCallback(this));
            }
        } else {
            notifyError(this.adView, AdError.FAIL_NO_PLACEMENT_ID);
        }
    }

    /** Stores the current task id and reports whether it matches the previously stored one. */
    public final boolean isSameTask(Context context) {
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        String taskId;
        // From API 29 the id is the pid of the first running app process; on earlier versions it
        // is the id of the top running task.
        if (Build.VERSION.SDK_INT >= 29) {
            taskId =
                    String.valueOf(
                            ((ActivityManager.RunningAppProcessInfo)
                                            (manager.getRunningAppProcesses().get(0)))
                                    .pid);
        } else {
            taskId =
                    String.valueOf(
                            ((ActivityManager.RunningTaskInfo)
                                            (manager.getRunningTasks(1).get(0)))
                                    .id);
        }
        Log.d("BannerAdImpl", "taskId : " + taskId);

        SharedPreferences sharedPreferences =
                AdManager2.getInstance(adView.getContext())
                        .context.getSharedPreferences("__tnk_pub__", Context.MODE_PRIVATE);

        String temp = sharedPreferences.getString("__tnk_202301_", "");

        SharedPreferences.Editor editor =
                AdManager2.getInstance(adView.getContext())
                        .context.getSharedPreferences("__tnk_pub__", Context.MODE_PRIVATE)
                        .edit();
        // The new id is saved before the comparison with the previous value, so calling this twice
        // in a row within the same task returns true on the second call.
        editor.putString("__tnk_202301_", taskId);
        editor.apply();

        if (taskId.equals(temp)) return true;
        else return false;
    }
}
