/*
 * Runs one of many unrelated deferred jobs, chosen by an integer type code, against a single
 * target object handed in at construction. run switches on type, casts target to the class that
 * branch expects and does that branch's work. Several branches (7, 11, 26) repost this same
 * runnable through a handler, so it repeats until a condition stops it, and branch 9 loops until
 * interrupted. Case 15 delegates to drainQueue, and case 10 reaches getInvalidatedTableIds; both
 * also read target. Type and target never change after construction, so a type paired with a
 * target of another class fails with ClassCastException at the cast.
 */
package app.handlers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Worker;

import app.fullscreen.FullscreenDialogHolder;
import app.fullscreen.ImmersiveModeController;
import app.fullscreen.OrientationLock;

import app.player2.ViewabilityController;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.android.gms.internal.ads.h4_2;
import com.google.android.gms.internal.ads.hk_2;
import com.google.android.gms.internal.ads.yf_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jwplayer.ui.views.PlaylistView;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;
import java.util.logging.Logger;

import kr.co.branetor.kplayer.databinding.ItemPrimeCarouselBinding;

import p.n1_2;

import dispatch.a2_2;
import dispatch.b3_2;
import dispatch.c4_2;
import dispatch.d3_2;
import dispatch.e1_2;
import dispatch.e3_2;
import dispatch.f3_2;
import dispatch.h3;
import dispatch.i1_2;
import dispatch.j4_2;
import dispatch.k1_2;
import dispatch.l2_2;
import dispatch.l3_2;
import dispatch.m3_2;
import dispatch.n3_2;
import dispatch.s3_2;
import dispatch.z2_2;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; fixed at construction, and any value not listed as a case falls
     * to the default branch.
     */
    public final int type;
    /**
     * Object the chosen branch casts and acts on; each branch expects its own class.
     */
    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The boolean only picks this overload; type is fixed at 19, so run calls N on the target's
     * field a.
     */
    public TaskRunnable(r8.y0_2 target, boolean ignored) {
        this.type = 19;
        this.target = target;
    }

    /**
     * The second argument only picks this overload; type is fixed at 23, the component setup
     * branch.
     */
    public TaskRunnable(c4_2 target, de.a_2 ignored) {
        this.type = 23;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Calls u on the target; the currentThread and getClass results are discarded, the
                // latter acting only as a null check that throws before u.
                q_2 pendingTask = (q_2) this.target;
                Thread.currentThread();
                pendingTask.getClass();
                pendingTask.u();
                break;
            case 1:
                u0_2 contentFetcher = (u0_2) this.target;
                // Proceeds only when flag b is set, k or l reports false and the flag read from
                // hk_2.b is true; otherwise nothing happens.
                if (contentFetcher.b && (!contentFetcher.k() || !contentFetcher.l()) && ((Boolean) hk_2.b.q()).booleanValue()) {
                    synchronized (contentFetcher.a) {
                        Looper mainLooper = Looper.getMainLooper();
                        if (mainLooper != null) {
                            // Created lazily under lock a, so concurrent runs share one yf_2
                            // instance.
                            if (contentFetcher.e == null) {
                                contentFetcher.e = new yf_2();
                            }
                            yf_2 hashThread = contentFetcher.e;
                            boolean alreadyStarted;
                            synchronized (hashThread.d) {
                                // Flag b, read and set under hashThread.d, lets only the first
                                // caller start the thread; later runs just log and continue.
                                alreadyStarted = hashThread.b;
                                if (alreadyStarted) {
                                    b7.m_2.c("Content hash thread already started, quitting...");
                                } else {
                                    hashThread.b = true;
                                }
                            }
                            // The thread is started outside the lock
                            if (!alreadyStarted) {
                                hashThread.start();
                            }
                            b7.m_2.g("start fetching content...");
                        }
                    }
                    break;
                }
                break;
            case 2:
                OrientationLock orientationLock = (OrientationLock) this.target;
                // Restores the orientation saved in originalOrientation on the lock's activity.
                orientationLock.activity.setRequestedOrientation(orientationLock.originalOrientation);
                break;
            case 3:
                FullscreenDialogHolder fullscreenDialogHolder = (FullscreenDialogHolder) this.target;
                // Hands savedLayoutState back to the recycler's layout manager through f0.
                fullscreenDialogHolder.recyclerView.getLayoutManager().f0(fullscreenDialogHolder.savedLayoutState);
                break;
            case 4:
                ImmersiveModeController immersiveModeController = (ImmersiveModeController) this.target;
                // System UI flags are reapplied only while immersiveEnabled is set.
                if (immersiveModeController.immersiveEnabled) {
                    immersiveModeController.decorView.setSystemUiVisibility(5638);
                }
                break;
            case 5:
                Object pendingValue;
                // The pending value is read and replaced by the shared marker k within one lock on
                // a, so a concurrent writer sees either the old value or the reset; i then
                // receives the value outside the lock.
                synchronized (((androidx.lifecycle.k0_2) this.target).a) {
                    pendingValue = ((androidx.lifecycle.k0_2) this.target).f;
                    ((androidx.lifecycle.k0_2) this.target).f = androidx.lifecycle.k0_2.k;
                }
                ((androidx.lifecycle.k0_2) this.target).i(pendingValue);
                break;
            case 6:
                c9.i_2 settlingTracker = (c9.i_2) this.target;
                // Clears c first; if the drag helper's f still reports true the tracker's b method
                // is called again with its field b, else when the behavior's O equals 2 the
                // behavior receives b through I.
                settlingTracker.c = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settlingTracker.e;
                z0.e_2 dragHelper = bottomSheetBehavior.P;
                if (dragHelper != null && dragHelper.f()) {
                    settlingTracker.b(settlingTracker.b);
                } else if (bottomSheetBehavior.O == 2) {
                    bottomSheetBehavior.I(settlingTracker.b);
                }
                break;
            case 7:
                ViewabilityController viewabilityController = (ViewabilityController) this.target;
                View view = viewabilityController.state;
                Context context = view.getContext();
                boolean visible = false;
                // The view counts as hidden unless it is shown, hosted by an Activity with a
                // window manager, and its global visible rectangle overlaps the display bounds by
                // the required area.
                if (view.isShown() && (context instanceof Activity)) {
                    WindowManager windowManager = ((Activity) context).getWindowManager();
                    if (windowManager != null) {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getSize(point);
                        int screenWidth = point.x;
                        int screenHeight = point.y;
                        Rect screenRect = new Rect(0, 0, screenWidth, screenHeight);
                        Rect visibleRect = new Rect();
                        view.getGlobalVisibleRect(visibleRect, new Point());
                        if (visibleRect.intersect(screenRect)) {
                            // Example: a 100 by 200 view needs 0.49 * 20000 = 9800 visible pixels;
                            // a clipped 100 by 100 rectangle gives 10000 and counts as visible,
                            // while 100 by 90 gives 9000 and does not.
                            int visibleHeight = visibleRect.bottom - visibleRect.top;
                            int visibleWidth = visibleRect.right - visibleRect.left;
                            // Counts as visible when at least 49% of the view's area is on screen
                            if (visibleHeight * visibleWidth >= ((view.getWidth() * view.getHeight()) * 0.49f)) {
                                visible = true;
                            }
                        }
                    }
                }
                Boolean previousVisibility = viewabilityController.lastVisibility;
                // onVisibilityChanged fires on the first check, when no previous value exists, and
                // afterwards only when the result flips.
                if (previousVisibility == null || visible != previousVisibility.booleanValue()) {
                    viewabilityController.onVisibilityChanged(visible);
                    viewabilityController.lastVisibility = Boolean.valueOf(visible);
                }
                viewabilityController.lastVisibility = Boolean.valueOf(visible);
                // Reposts itself every 500 ms with no stop condition in this branch, so polling
                // continues until the callback is removed from handler.
                viewabilityController.handler.postDelayed(this, 500L);
                break;
            case 8:
                com.bumptech.glide.n_2 requestManager = (com.bumptech.glide.n_2) this.target;
                // Passes the request manager to c on its own field d.
                requestManager.d.c(requestManager);
                break;
            case 9:
                p3.g_2 activeResources = (p3.g_2) this.target;
                activeResources.getClass();
                // Blocks on the reference queue and passes each dequeued reference to f; the loop
                // ends only when the thread is interrupted.
                while (true) {
                    try {
                        activeResources.f((e5.c_2) ((ReferenceQueue) activeResources.e).remove());
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that remove cleared, then leaves the loop
                        // and the runnable.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 10:
                g2.c_2 tracker = (g2.c_2) this.target;
                // The read lock is held across the whole check; every early return and exception
                // path still reaches the unlock in finally.
                Lock readLock = tracker.c.h.readLock();
                Set invalidatedIds = null;
                readLock.lock();
                try {
                    // Skips when a reports false.
                    if (!tracker.a()) {
                        return;
                    }
                    // The flag d is consumed atomically, so of several queued runs only one that
                    // finds it true goes on to query; the rest return.
                    if (!tracker.d.compareAndSet(true, false)) {
                        return;
                    }
                    // Returns while the writable database is in a transaction; the flag d stays
                    // cleared after this return.
                    if (((SQLiteDatabase) tracker.c.c.getWritableDatabase().c).inTransaction()) {
                        return;
                    }
                    g2.g_2 database = tracker.c;
                    // Without f the query runs directly under the read lock; with f it runs
                    // between the writable database's a and t calls, with k in finally so it runs
                    // even if the query throws.
                    if (!database.f) {
                        invalidatedIds = this.getInvalidatedTableIds();
                    } else {
                        l2.b_2 writableDatabase = database.c.getWritableDatabase();
                        writableDatabase.a();
                        try {
                            invalidatedIds = this.getInvalidatedTableIds();
                            writableDatabase.t();
                        } finally {
                            writableDatabase.k();
                        }
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    // A closed or failing database is only logged and leaves invalidatedIds null,
                    // so no observers are visited.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    readLock.unlock();
                }
                // Observers are examined only for a non-empty set, under a lock on h.
                if (invalidatedIds != null && !invalidatedIds.isEmpty()) {
                    synchronized (tracker.h) {
                        r.b_2 observers = (r.b_2) tracker.h.iterator();
                        if (observers.hasNext()) {
                            ((g2.b_2) ((Map.Entry) observers.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
                break;
            case 11:
                ItemPrimeCarouselBinding itemPrimeCarouselBinding = ((app.home.PrimeCarouselViewHolder) this.target).binding;
                if (((app.home.PrimeCarouselViewHolder) this.target).autoScrolling) {
                    // Advances one page and wraps with modulo: with 5 items and current page 4, (4
                    // + 1) % 5 = 0 returns to the first page.
                    int currentItem = itemPrimeCarouselBinding.viewpagerPrime.getCurrentItem() + 1;
                    androidx.recyclerview.widget.g0_2 adapter = itemPrimeCarouselBinding.viewpagerPrime.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    itemPrimeCarouselBinding.viewpagerPrime.b(currentItem % adapter.getItemCount(), true);
                    ((app.home.PrimeCarouselViewHolder) this.target).scrollHandler.postDelayed(this, ((app.home.PrimeCarouselViewHolder) this.target).autoScrollDelayMs);
                    break;
                } else {
                    // When autoScrolling is off the runnable is not reposted, which ends the
                    // auto-scroll loop until something posts it again.
                    return;
                }
            case 12:
                Worker worker = (Worker) this.target;
                try {
                    // The result of doWork goes to g through h, and any Throwable it throws goes
                    // through i, so exactly one of the two is called per run.
                    i3.n_2 result = worker.doWork();
                    worker.g.h(result);
                } catch (Throwable error) {
                    worker.g.i(error);
                }
                break;
            case 13:
                Context appContext = (Context) ((k8.e_2) this.target).b;
                // -1 marks a missing timestamp and leaves expiryTime at -1, so nothing is cleared.
                long lastUsedTime = k8.e_2.z(appContext).getLong("app_set_id_last_used_time", -1L);
                long expiryTime = -1;
                if (lastUsedTime != -1) {
                    expiryTime = lastUsedTime + 33696000000L;
                }
                // Example: with a stored time T, both keys are cleared only once currentTimeMillis
                // exceeds T + 33696000000; before that, or with no stored time, the branch
                // returns.
                if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
                    // commit writes synchronously and reports success; each failure is only
                    // logged, and the second key is removed regardless of the first result.
                    if (!k8.e_2.z(appContext).edit().remove("app_set_id").commit()) {
                        String appPackage = String.valueOf(appContext.getPackageName());
                        // Both arms build the same message; the empty-package arm just has no name
                        // to append.
                        Log.e("AppSet", appPackage.length() != 0 ? "Failed to clear app set ID generated for App ".concat(appPackage) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!appContext.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String appPackage = String.valueOf(appContext.getPackageName());
                        Log.e("AppSet", appPackage.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(appPackage) : new String("Failed to clear app set ID last used time for App "));
                    }
                } else {
                    return;
                }
                break;
            case 14:
                lc.m_2 adListener = (lc.m_2) this.target;
                Ad viewableAd = adListener.g;
                re.a_2 callbackAdapter = (re.a_2) adListener.a;
                // The assembled script, playerInstance.trigger('adViewableImpression', adJson);,
                // is passed to a with true.
                String adJson = adListener.a(viewableAd, null);
                callbackAdapter.getClass();
                StringBuilder script = new StringBuilder();
                script.append("trigger('");
                script.append("adViewableImpression");
                script.append("', ");
                script.append(adJson);
                script.append(");");
                ((ce.j_2) callbackAdapter.b).a("playerInstance." + script.toString(), true);
                break;
            case 15:
                this.drainQueue();
                break;
            case 16:
                n1_2 dropDownList = (n1_2) this.target;
                // Clears m, then drawableStateChanged refreshes the list's drawable state.
                dropDownList.m = null;
                dropDownList.drawableStateChanged();
                break;
            case 17:
                SearchView$SearchAutoComplete searchText = (SearchView$SearchAutoComplete) this.target;
                // Flag g makes the keyboard request one-shot: the keyboard is requested only while
                // g is set, then g is cleared.
                if (searchText.g) {
                    ((InputMethodManager) searchText.getContext().getSystemService("input_method")).showSoftInput(searchText, 0);
                    searchText.g = false;
                }
                break;
            case 18:
                Toolbar toolbar = (Toolbar) this.target;
                ActionMenuView actionMenuView = toolbar.b;
                // Either the menu view or its presenter may be absent; n is called only when both
                // exist.
                if (actionMenuView != null) {
                    p.k presenter = actionMenuView.u;
                    if (presenter != null) {
                        presenter.n();
                    }
                }
                break;
            case 19:
                ((r8.y0_2) this.target).a.N();
                break;
            case 20:
                e3_2 connection = (e3_2) this.target;
                f3_2 connectionClient = connection.d;
                connectionClient.I(new ComponentName(((k1_2) connectionClient.c).b, "com.google.android.gms.measurement.AppMeasurementService"));
                break;
            case 21:
                b3_2 disconnectTask = (b3_2) this.target;
                f3_2 disconnectClient = ((e3_2) disconnectTask.d).d;
                k1_2 clientOwner = (k1_2) disconnectClient.c;
                i1_2 workerThread = clientOwner.h;
                // l is called on the worker thread object before use; the disconnect work itself
                // runs later on that worker as a d3_2.
                k1_2.l(workerThread);
                workerThread.G(new d3_2(disconnectClient, 0));
                break;
            case 22:
                l3_2 backgroundTask = (l3_2) this.target;
                n3_2 lifecycle = (n3_2) backgroundTask.d.c;
                // Logs the background transition, stores true in the persisted flag u and sets
                // lifecycle.f before ending the session.
                lifecycle.w();
                k1_2 measurement = (k1_2) lifecycle.c;
                r8.t0_2 logger = measurement.g;
                Context measurementContext = measurement.b;
                k1_2.l(logger);
                logger.o.e("Application going to the background");
                r8.b1_2 persistedConfig = measurement.f;
                k1_2.j(persistedConfig);
                persistedConfig.u.b(true);
                lifecycle.w();
                lifecycle.f = true;
                r8.g_2 config = measurement.e;
                // When L reports false, the session tracker receives the elapsed time c with both
                // flags false, and its d then has c called.
                if (!config.L()) {
                    long elapsedTime = backgroundTask.c;
                    h4_2 sessionTracker = lifecycle.h;
                    sessionTracker.c(elapsedTime, false, false);
                    ((m3_2) sessionTracker.d).c();
                }
                long backgroundedAt = backgroundTask.b;
                k1_2.l(logger);
                logger.n.f(backgroundedAt, "Application backgrounded at: timestamp_millis");
                l2_2 scion = measurement.n;
                k1_2.k(scion);
                scion.w();
                k1_2 scionOwner = (k1_2) scion.c;
                scion.x();
                f3_2 serviceClient = scionOwner.o();
                serviceClient.w();
                serviceClient.x();
                // Skipped only when the service reports a version below 242600
                boolean sendToService = true;
                if (serviceClient.E()) {
                    r8.h4_2 serviceUtils = ((k1_2) serviceClient.c).j;
                    k1_2.j(serviceUtils);
                    sendToService = serviceUtils.c0() >= 242600;
                }
                if (sendToService) {
                    f3_2 backgroundClient = scionOwner.o();
                    backgroundClient.w();
                    backgroundClient.x();
                    // Builds the app info with N(true) and queues a z2_2 task for the service
                    // through L.
                    j4_2 appInfo = backgroundClient.N(true);
                    backgroundClient.L(new z2_2(backgroundClient, appInfo, 2));
                }
                if (config.H(null, r8.e0_2.N0)) {
                    // Example: 1000 ms is kept when W accepts the package against config.e;
                    // otherwise the latency comes from config.E for the package, and either value
                    // is logged and passed to A.
                    long uploadLatency = 1000L;
                    r8.h4_2 utils = measurement.j;
                    k1_2.j(utils);
                    String packageName = measurementContext.getPackageName();
                    if (!utils.W(packageName, config.e)) {
                        uploadLatency = config.E(packageName, r8.e0_2.E);
                    }
                    k1_2.l(logger);
                    logger.p.f(uploadLatency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    k1_2.i(measurement.v);
                    measurement.v.A(uploadLatency);
                    break;
                } else {
                    return;
                }
            case 23:
                c4_2 uploadController = (c4_2) this.target;
                // Each component is created, initialised with y and only then stored on the
                // controller, in a fixed order ending with the field e.
                uploadController.b().w();
                uploadController.l = new f0_2(uploadController);
                r8.n_2 store = new r8.n_2(uploadController);
                store.y();
                uploadController.d = store;
                e1_2 owner = uploadController.b;
                r8.g_2 settings = uploadController.d0();
                com.google.android.gms.common.internal.c0_2.h(owner);
                settings.f = owner;
                h3 stateHolder = new h3(uploadController);
                stateHolder.y();
                uploadController.j = stateHolder;
                r8.c_2 checker = new r8.c_2(uploadController);
                checker.y();
                uploadController.g = checker;
                r8.w0_2 scheduler = new r8.w0_2(uploadController, 1);
                scheduler.y();
                uploadController.i = scheduler;
                s3_2 service = new s3_2(uploadController);
                service.y();
                uploadController.f = service;
                uploadController.e = new r8.y0_2(uploadController);
                // s and t are compared once all components exist; a mismatch is only logged and
                // setup continues.
                if (uploadController.s != uploadController.t) {
                    uploadController.a().h.g("Not all upload components initialized", Integer.valueOf(uploadController.s), Integer.valueOf(uploadController.t));
                }
                // n becomes true before the store work below.
                uploadController.n.set(true);
                uploadController.a().p.e("UploadController is now fully initialized");
                uploadController.b().w();
                r8.n_2 initStore = uploadController.d;
                c4_2.T(initStore);
                initStore.H();
                r8.n_2 cleanupStore = uploadController.d;
                c4_2.T(cleanupStore);
                cleanupStore.w();
                cleanupStore.x();
                // Stale rows are deleted only when e0 reports true and the max age read from v0 is
                // not 0.
                if (cleanupStore.e0()) {
                    r8.d0_2 maxAge = r8.e0_2.v0;
                    if (((Long) maxAge.a(null)).longValue() != 0L) {
                        SQLiteDatabase triggerDatabase = cleanupStore.m0();
                        k1_2 storeOwner = (k1_2) cleanupStore.c;
                        storeOwner.l.getClass();
                        // The filter uses abs, so rows are stale in either direction: with max age
                        // M, a row stamped more than M ms before or after now is removed; the
                        // count is logged only when positive.
                        int delete = triggerDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.a(null))});
                        if (delete > 0) {
                            r8.t0_2 storeLogger = storeOwner.g;
                            k1_2.l(storeLogger);
                            storeLogger.p.f(delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A stored first-open time of 0 is replaced with the current time; N then runs the
                // remaining work.
                if (uploadController.j.j.a() == 0L) {
                    r8.a1 firstOpenTime = uploadController.j.j;
                    uploadController.e().getClass();
                    firstOpenTime.b(System.currentTimeMillis());
                }
                uploadController.N();
                break;
            case 24:
                k1_2 scheduledOwner = (k1_2) ((n0_2) this.target).b;
                k1_2.i(scheduledOwner.v);
                // Calls A with the Long read from D.
                scheduledOwner.v.A(((Long) r8.e0_2.D.a(null)).longValue());
                break;
            case 25:
                k1_2 triggerOwner = (k1_2) this.target;
                r8.h4_2 triggerUtils = triggerOwner.j;
                l2_2 triggerScion = triggerOwner.n;
                k1_2.j(triggerUtils);
                triggerUtils.w();
                // Only when R returns 1, any pending n has c called and a new thread runs an a2_2
                // task for the scion; otherwise the call is just logged as not eligible.
                if (triggerUtils.R() == 1) {
                    k1_2.k(triggerScion);
                    triggerScion.w();
                    r8.o_2 pendingTrigger = triggerScion.n;
                    if (pendingTrigger != null) {
                        pendingTrigger.c();
                    }
                    k1_2.k(triggerScion);
                    new Thread(new a2_2(triggerScion, 3)).start();
                } else {
                    r8.t0_2 triggerLogger = triggerOwner.g;
                    k1_2.l(triggerLogger);
                    triggerLogger.k.e("registerTrigger called but app not eligible");
                }
                break;
            case 26:
                sd.r_2 countdown = (sd.r_2) this.target;
                // Counts down one tick per second: with B = 3, three runs call f0 and repost after
                // 1000 ms, and the fourth run, finding 0, calls g0 with the current o value, j0(0)
                // and h0 and stops reposting.
                if (countdown.B > 0) {
                    countdown.f0();
                    countdown.B--;
                    countdown.F.postDelayed(this, 1000L);
                } else {
                    countdown.g0(countdown.E.o.a());
                    countdown.j0(0);
                    countdown.h0();
                }
                break;
            case 27:
                sd.t_2 resetTask = (sd.t_2) this.target;
                // Calls b, then c(false), on h, then passes TRUE to f through i.
                resetTask.h.b();
                resetTask.h.c(false);
                resetTask.f.i(Boolean.TRUE);
                break;
            case 28:
                ((t7.i_2) this.target).i(false);
                break;
            // Every type without its own case lands here and casts target to PlaylistView.
            default:
                PlaylistView playlistView = (PlaylistView) this.target;
                int staticValue = PlaylistView.K;
                playlistView.getContext();
                // Switches the list to a two-column grid: listener w is removed from F0 when that
                // list exists, y.k is set false, then the layout manager, adapter y, text from I,
                // visibility of G and the scroll bar of A are set.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(playlistView.getContext(), 2);
                RecyclerView recyclerView = playlistView.u;
                androidx.recyclerview.widget.k touchListener = playlistView.w;
                ArrayList listeners = recyclerView.F0;
                if (listeners != null) {
                    listeners.remove(touchListener);
                }
                playlistView.y.k = false;
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(playlistView.y);
                playlistView.D.setText(playlistView.I);
                playlistView.G.setVisibility(View.VISIBLE);
                playlistView.A.setVerticalScrollBarEnabled(true);
                break;
        }

    }

    /**
     * Runs queued tasks one after another on the current thread until b returns none, naming the
     * thread after each task and restoring the old name at the end.
     */
    private void drainQueue() {
        lk.c_2 thisQueue = (lk.c_2) this.target;
        lk.a_2 queuedTask;
        synchronized (thisQueue) {
            // g is increased and the first task taken under the queue's monitor; with no task the
            // method returns without touching the thread name.
            thisQueue.g++;
            queuedTask = thisQueue.b();
        }
        if (queuedTask == null) return;
        Thread currentThread = Thread.currentThread();
        String oldName = currentThread.getName();
        try {
            do {
                boolean loggable;
                long startNs;
                lk.b_2 taskQueue;
                // Each task's field a becomes the thread name while it runs.
                currentThread.setName(queuedTask.a);
                lk.c_2 thisQueue2 = (lk.c_2) this.target;
                Logger logger = thisQueue2.b;
                taskQueue = queuedTask.c;
                Intrinsics.checkNotNull(taskQueue);
                // Timing and start or finish logs happen only when the logger accepts FINE;
                // startNs stays -1 otherwise and is not read.
                loggable = logger.isLoggable(Level.FINE);
                if (loggable) {
                    startNs = System.nanoTime();
                    al.b_2.a(logger, queuedTask, taskQueue, "starting");
                } else {
                    startNs = -1L;
                }
                long nextDelayNs;
                try {
                    // A throw from the task is logged with its elapsed time when loggable, then
                    // rethrown to the outer handler.
                    nextDelayNs = queuedTask.a();
                } catch (Throwable t) {
                    if (loggable) {
                        al.b_2.a(logger, queuedTask, taskQueue, "failed a run in " + al.b_2.i(System.nanoTime() - startNs));
                    }
                    throw t;
                }
                if (loggable) {
                    al.b_2.a(logger, queuedTask, taskQueue, "finished run in " + al.b_2.i(System.nanoTime() - startNs));
                }
                synchronized (thisQueue2) {
                    // The task's return value is passed back with true under the queue lock, and
                    // the next task is taken in the same locked block.
                    lk.c_2.a(thisQueue2, queuedTask, nextDelayNs, true);
                    queuedTask = thisQueue2.b();
                }
            } while (queuedTask != null);
        } catch (Throwable t) {
            synchronized (thisQueue) {
                // On any failure the current task is reported with -1 and false; an
                // InterruptedException is swallowed after re-setting the interrupt flag, every
                // other Throwable is rethrown.
                lk.c_2.a(thisQueue, queuedTask, -1L, false);
            }
            if (!(t instanceof InterruptedException)) {
                throw t;
            }
            currentThread.interrupt();
        } finally {
            currentThread.setName(oldName);
        }
    }

    /**
     * Collects the integer in column 0 of each row of room_table_modification_log with invalidated
     * = 1; the cursor is closed in finally even if reading fails, and when any id was found f.u is
     * called on the tracker before the set, possibly empty, is returned.
     */
    public HashSet getInvalidatedTableIds() {
        HashSet<Integer> set = new HashSet<>();
        Cursor cursor = ((g2.c_2) this.target).c.g(new i7.a_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                set.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (!set.isEmpty()) {
            ((g2.c_2) this.target).f.u();
        }
        return set;
    }

}
