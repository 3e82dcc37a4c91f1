/*
 * Routes Android Handler messages for many unrelated owners through one class: the int tag fixed
 * at construction picks a branch of handleMessage, and the stored object is cast back to that
 * branch's owner type. Branches cover a media session callback, media-route dialogs and adapters,
 * feeding input buffers to a MediaCodec with errors parked in an atomic slot, a carousel
 * auto-scroll, alarm messages that are logged to Crashlytics and relayed to registered handlers,
 * route-provider control replies, and a bitmap-loading dispatcher with its size statistics. Each
 * branch works on its own owner's fields and handlers, and runs on whatever looper the constructor
 * bound.
 */
package android.support.v4.media.session;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.LruCache;
import android.util.SparseArray;

import actions.ControlsHideTask;
import playback.AlarmBinder;
import androidx.mediarouter.app.o0;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.gt1;
import com.google.android.gms.internal.ads.ht1;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import kr.co.branetor.kplayer.common.service.AlarmService;
import kr.co.branetor.kplayer.databinding.FragmentHomeBinding;
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity;
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment;
import app.service.MainActivityTask;

/**
 * The tag and owner must be paired correctly by the caller; a mismatched pair only fails, with a
 * ClassCastException, when the first message arrives.
 */
public final class p_2 extends Handler {
    /**
     * Branch selector for handleMessage; tags 0 through 10 have their own branch and any other
     * value falls through to the statistics branch.
     */
    public final int a;

    /**
     * Owner the branch acts on; its runtime type must match what the branch for the tag casts it
     * to.
     */
    public final Object b;

    /**
     * Binds to the given looper; the same as the (Object, Looper, int) constructor with the first
     * two arguments swapped.
     */
    public p_2(Looper looper, Object obj, int i) {
        super(looper);
        this.a = i;
        this.b = obj;
    }

    /**
     * Handler() binds to the calling thread's Looper, so this constructor throws a
     * RuntimeException on a thread that has not prepared one.
     */
    public p_2(Object obj, int i) {
        super();
        this.a = i;
        this.b = obj;
    }

    public p_2(Object obj, Looper looper, int i) {
        super(looper);
        this.a = i;
        this.b = obj;
    }

    /**
     * Fixes the tag to 4; requireNonNull rejects a null wrapper with a NullPointerException before
     * anything is stored.
     */
    public p_2(ht1 codecWrapper, Looper looper) {
        super(looper);
        this.a = 4;
        Objects.requireNonNull(codecWrapper);
        this.b = codecWrapper;
    }

    /**
     * Fixes the tag to 7 and uses the main looper, so control-request replies and their callbacks
     * run on the main thread.
     */
    public p_2(v1.h_2 provider) {
        super(Looper.getMainLooper());
        this.a = 7;
        this.b = provider;
    }

    /**
     * Fixes the tag to 5 on the main looper, so carousel moves touch views only from the UI
     * thread.
     */
    public p_2(HomeFragment fragment) {
        super(Looper.getMainLooper());
        this.a = 5;
        this.b = fragment;
    }

    @Override // android.os.Handler
    public final void handleMessage(final Message message) {
        // Declared outside the switch so the tag-4 branch can return a taken buffer to the shared
        // pool after its inner switch.
        gt1 pendingBuffer;
        switch (this.a) {
            case 0:
                if (message.what == 1) {
                    s_2 session;
                    r_2 callback;
                    p_2 callbackHandler;
                    // Reads the session reference and the callback's handler under the callback's
                    // lock, so the three values form one consistent snapshot.
                    synchronized (((r_2) this.b).a) {
                        session = (s_2) ((WeakReference) ((r_2) this.b).c).get();
                        callback = (r_2) this.b;
                        callbackHandler = (p_2) callback.d;
                    }
                    // Delivers only while the session is still alive, still has this callback
                    // installed and the handler is still set; otherwise the message is dropped
                    // silently.
                    if (session != null && callback == session.a() && callbackHandler != null) {
                        session.b((r1.a_2) message.obj);
                        session.b(null);
                    }
                }
                break;
            case 1:
                androidx.mediarouter.app.f_2 chooserDialog = (androidx.mediarouter.app.f_2) this.b;
                // Messages 2 and 3 form a staged timeout that is rescheduled on this dialog's own
                // handler.
                Handler dialogHandler = chooserDialog.x;
                int dialogWhat = message.what;
                if (dialogWhat == 1) {
                    chooserDialog.e((List) message.obj);
                } else if (dialogWhat == 2) {
                    // Acts only while j is still empty; once items arrive through message 1, the
                    // timeout stops advancing.
                    if (chooserDialog.j.isEmpty()) {
                        chooserDialog.h(2);
                        dialogHandler.removeMessages(2);
                        dialogHandler.removeMessages(3);
                        // Clearing pending 2 and 3 first keeps at most one timeout queued; 15000
                        // ms later message 3 runs if nothing has arrived.
                        dialogHandler.sendMessageDelayed(dialogHandler.obtainMessage(3), 15000L);
                    }
                } else if (dialogWhat == 3 && chooserDialog.j.isEmpty()) {
                    chooserDialog.h(3);
                    dialogHandler.removeMessages(2);
                    dialogHandler.removeMessages(3);
                    // Removing message 1 as well discards any list update still queued, so nothing
                    // replaces the state set by h(3).
                    dialogHandler.removeMessages(1);
                    chooserDialog.g.i(chooserDialog.h);
                }
                break;
            case 2:
                androidx.mediarouter.app.b0_2 routeAdapter = (androidx.mediarouter.app.b0_2) this.b;
                if (message.what == 1) {
                    List list = (List) message.obj;
                    // The update time is stored before k is cleared and refilled, so k then
                    // mirrors exactly the list carried by the message before l is told.
                    routeAdapter.q = SystemClock.uptimeMillis();
                    routeAdapter.k.clear();
                    routeAdapter.k.addAll(list);
                    routeAdapter.l.a();
                }
                break;
            case 3:
                o0 controllerDialog = (o0) this.b;
                if (message.what == 1) {
                    controllerDialog.l();
                } else if (message.what == 2 && controllerDialog.x != null) {
                    controllerDialog.x = null;
                    controllerDialog.m();
                }
                break;
            case 4:
                ht1 codecWrapper = (ht1) this.b;
                // Reset so that only messages 1 and 2, which carry a buffer, return one to the
                // pool below.
                pendingBuffer = null;
                switch (message.what) {
                    case 1:
                        pendingBuffer = (gt1) message.obj;
                        try {
                            // Queues with offset 0, the size from b, the timestamp from d and the
                            // flags from e of the pooled buffer.
                            codecWrapper.a.queueInputBuffer(pendingBuffer.a, 0, pendingBuffer.b, pendingBuffer.d, pendingBuffer.e);
                        } catch (RuntimeException e) {
                            // Keeps only the first error that was raised.
                            AtomicReference errorRef = codecWrapper.d;
                            // compareAndSet stores the error only while the slot is empty; if it
                            // fails because an error is already stored, get() is non-null and the
                            // loop ends, so later errors are discarded.
                            while (!errorRef.compareAndSet(null, e) && errorRef.get() == null) {
                            }
                        }
                        break;
                    case 2:
                        pendingBuffer = (gt1) message.obj;
                        int index = pendingBuffer.a;
                        MediaCodec.CryptoInfo cryptoInfo = pendingBuffer.c;
                        long presentationTimeUs = pendingBuffer.d;
                        int flags = pendingBuffer.e;
                        try {
                            // The secure queue call runs under the static lock ht1.h, which all
                            // wrappers share, so only one such call runs at a time across them.
                            synchronized (ht1.h) {
                                codecWrapper.a.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            }
                        } catch (RuntimeException e) {
                            AtomicReference errorRef = codecWrapper.d;
                            while (!errorRef.compareAndSet(null, e) && errorRef.get() == null) {
                            }
                        }
                        break;
                    case 3:
                        // Unlike the other cases, this call has no catch, so a RuntimeException
                        // from it propagates out of handleMessage.
                        codecWrapper.e.a();
                        break;
                    case 4:
                        Bundle bundle = (Bundle) message.obj;
                        try {
                            codecWrapper.a.setParameters(bundle);
                        } catch (RuntimeException e) {
                            AtomicReference errorRef = codecWrapper.d;
                            while (!errorRef.compareAndSet(null, e) && errorRef.get() == null) {
                            }
                        }
                        break;
                    default:
                        AtomicReference failureRef = codecWrapper.d;
                        // An unknown message code is recorded as an IllegalStateException whose
                        // message is the code itself, for example "7", using the same
                        // first-error-wins slot.
                        IllegalStateException failure = new IllegalStateException(String.valueOf(message.what));
                        while (!failureRef.compareAndSet(null, failure) && failureRef.get() == null) {
                        }
                        break;
                }
                // Buffers from messages 1 and 2 go back to the static pool even when queuing
                // failed; the lock is needed because the pool is shared between threads.
                if (pendingBuffer != null) {
                    ArrayDeque arrayDeque = ht1.g;
                    synchronized (arrayDeque) {
                        arrayDeque.add(pendingBuffer);
                    }
                }
                break;
            case 5:
                HomeFragment homeFragment = (HomeFragment) this.b;
                // The base Handler.handleMessage does nothing, so this call has no effect on the
                // result.
                super.handleMessage(message);
                u2.a_2 carouselAdapter = ((FragmentHomeBinding) homeFragment.getBinding()).vpCarousel.getAdapter();
                // With no adapter attached the count is 0, which makes the next position always 0
                // below.
                int count = carouselAdapter != null ? carouselAdapter.getCount() : 0;
                // Only message 0 moves the carousel; other codes are ignored.
                if (message.what == 0) {
                    int position = homeFragment.carouselStartPosition;
                    // The position moves up by one and wraps to 0 once it would reach count.
                    // For example, with count 5, position 3 becomes 4 and position 4 becomes 0.
                    // With count 0 it always becomes 0.
                    homeFragment.carouselStartPosition = position + 1 >= count ? 0 : position + 1;
                    ViewPager viewPager = ((FragmentHomeBinding) homeFragment.getBinding()).vpCarousel;
                    int nextPosition = homeFragment.carouselStartPosition;
                    viewPager.w = false;
                    viewPager.v(nextPosition, 0, true, false);
                    // Called after each move, so each step is followed by a new auto-scroll cycle.
                    homeFragment.restartAutoScroll();
                }
                break;
            case 6:
                com.google.android.gms.internal.ads.h_2 alarmServiceManager = (com.google.android.gms.internal.ads.h_2) this.b;
                KidsMainActivity kidsMainActivity = (KidsMainActivity) alarmServiceManager.d;
                String logMessage = "AlarmServiceManager handleMessage 함수 실행 : " + message.what;
                // Looks Crashlytics up from the default FirebaseApp on every message; getInstance
                // throws if that app was never initialized, and a missing component is turned into
                // a NullPointerException here.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log(logMessage);
                int alarmWhat = message.what;
                // 10000 restarts the alarm timeout and hides controls, 10002 stops the binder and
                // runs a main-activity task, and any other code is only logged.
                if (alarmWhat != 10000) {
                    if (alarmWhat == 10002) {
                        AlarmBinder alarmBinder = (AlarmBinder) alarmServiceManager.e;
                        // e may be null, in which case the binder step is skipped but the UI task
                        // still runs.
                        if (alarmBinder != null) {
                            alarmBinder.stop();
                        }
                        // Posted through runOnUiThread because this handler may be bound to a
                        // looper other than the main one.
                        kidsMainActivity.runOnUiThread(new MainActivityTask(0));
                    }
                } else {
                    AlarmBinder alarmBinder = (AlarmBinder) alarmServiceManager.e;
                    if (alarmBinder != null) {
                        // Restarts the 30 second timeout for message 10002.
                        Handler serviceHandler = alarmBinder.service.handler;
                        serviceHandler.removeMessages(10002);
                        // Removing first keeps a single pending 10002, so each 10000 pushes the
                        // timeout back to 30000 ms from now.
                        serviceHandler.sendMessageDelayed(Message.obtain(serviceHandler, 10002), 30000L);
                    }
                    kidsMainActivity.runOnUiThread(new ControlsHideTask(kidsMainActivity, 15));
                }
                break;
            case 7:
                int controlWhat = message.what;
                // arg1 carries the request id used as the key into the pending callbacks.
                int requestId = message.arg1;
                Object result = message.obj;
                Bundle data = message.peekData();
                SparseArray pendingCallbacks = ((v1.h_2) this.b).j;
                v1.o0 controlCallback = (v1.o0) pendingCallbacks.get(requestId);
                if (controlCallback == null) {
                    Log.w("MR2Provider", "Pending callback not found for control request.");
                } else {
                    // Removed before dispatch so each request is answered at most once; a second
                    // reply with the same id only logs the warning.
                    pendingCallbacks.remove(requestId);
                    // Code 3 is success with a result bundle, code 4 is failure with an optional
                    // "error" string from the data; any other code drops the callback without
                    // calling it.
                    if (controlWhat == 3) {
                        controlCallback.b((Bundle) result);
                    } else if (controlWhat == 4) {
                        controlCallback.a((Bundle) result, data != null ? data.getString("error") : null);
                    }
                }
                break;
            case 8:
                v1.s_2 providerConnection = (v1.s_2) this.b;
                int connectionWhat = message.what;
                // Code 1 clears i and, when a callback is attached and its delegate finds state
                // for this connection, hands that state and the stored request h to o.
                if (connectionWhat == 1) {
                    providerConnection.i = false;
                    r8.b0_2 connectionCallback = providerConnection.e;
                    if (connectionCallback != null) {
                        v1.t_2 request = providerConnection.h;
                        v1.d_2 providerDelegate = (v1.d_2) connectionCallback.c;
                        v1.z_2 providerState = providerDelegate.d(providerConnection);
                        if (providerState != null) {
                            providerDelegate.o(providerState, request);
                        }
                    }
                } else if (connectionWhat == 2) {
                    // Code 2 clears g before calling e with f.
                    providerConnection.g = false;
                    providerConnection.e(providerConnection.f);
                }
                break;
            case 9:
                AlarmService alarmService = (AlarmService) this.b;
                String serviceLogMessage = "AlarmService handleMessage 함수 실행 : " + message.what;
                FirebaseCrashlytics serviceCrashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (serviceCrashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                serviceCrashlytics.log(serviceLogMessage);
                // The base handleMessage does nothing here either.
                super.handleMessage(message);
                int serviceWhat = message.what;
                // Codes 10002 and 10004 are forwarded bare to every handler in cache, code 10000
                // is forwarded with its tag only if the package declares activities, and other
                // codes are only logged.
                if (serviceWhat != 10000) {
                    if (serviceWhat != 10002) {
                        if (serviceWhat == 10004) {
                            for (String key : alarmService.cache.keySet()) {
                                Handler handler = (Handler) alarmService.cache.get(key);
                                // obtainMessage gives each target handler its own Message, since
                                // one Message cannot be sent to several handlers.
                                handler.obtainMessage(message.what).sendToTarget();
                            }
                        }
                    } else {
                        for (String key : alarmService.cache.keySet()) {
                            Handler handler = (Handler) alarmService.cache.get(key);
                            handler.obtainMessage(message.what).sendToTarget();
                        }
                    }
                } else {
                    ActivityInfo[] activityInfoArr;
                    try {
                        // Flag 1 is PackageManager.GET_ACTIVITIES, so activities is filled in for
                        // this app's own package.
                        activityInfoArr = alarmService.getApplicationContext().getPackageManager().getPackageInfo(alarmService.getPackageName(), 1).activities;
                    } catch (PackageManager.NameNotFoundException e) {
                        // The checked NameNotFoundException is rethrown unchecked, ending the
                        // message with that exception.
                        throw sneakyThrow(e);
                    }
                    // A null or empty activity list means no handler receives code 10000.
                    boolean hasActivities = activityInfoArr != null && activityInfoArr.length != 0;
                    if (hasActivities) {
                        for (String key : alarmService.cache.keySet()) {
                            Handler handler = (Handler) alarmService.cache.get(key);
                            Message forwarded = handler.obtainMessage(message.what);
                            // Only the "tag" string is copied into a fresh Bundle; other extras of
                            // the incoming message are not forwarded.
                            if (message.getData() != null && message.getData().containsKey("tag")) {
                                Bundle tagBundle = new Bundle();
                                tagBundle.putString("tag", message.getData().getString("tag"));
                                forwarded.setData(tagBundle);
                            }
                            forwarded.sendToTarget();
                        }
                    }
                }
                break;
            case 10:
                zf.i_2 dispatcher = (zf.i_2) this.b;
                switch (message.what) {
                    case 1:
                        // Code 1 submits the action; code 2 below cancels one.
                        dispatcher.d((zf.j_2) message.obj, true);
                        break;
                    case 2:
                        zf.j_2 bitmapAction = (zf.j_2) message.obj;
                        LinkedHashMap hunters = dispatcher.d;
                        String actionKey = bitmapAction.e;
                        zf.d_2 bitmapHunter = (zf.d_2) hunters.get(actionKey);
                        // The action is detached from its hunter, and the hunter leaves the
                        // in-flight map once a() then reports true.
                        if (bitmapHunter != null) {
                            bitmapHunter.c(bitmapAction);
                            if (bitmapHunter.a()) {
                                hunters.remove(actionKey);
                            }
                        }
                        // An action whose tag is paused is also dropped from the paused map, and
                        // it is always dropped from the replay map e, both keyed by the action's
                        // target.
                        if (dispatcher.g.contains(bitmapAction.f)) {
                            dispatcher.f.remove(bitmapAction.a());
                        }
                        dispatcher.e.remove(bitmapAction.a());
                        break;
                    case 4:
                        zf.d_2 completedHunter = (zf.d_2) message.obj;
                        String cacheKey = completedHunter.g;
                        rj.j_2 cacheHolder = dispatcher.j;
                        Bitmap bitmap = completedHunter.m;
                        LruCache memoryCache = (zf.k) cacheHolder.c;
                        // Code 4 stores a finished bitmap in the memory cache under the hunter's
                        // key, sized by its allocation byte count.
                        if (cacheKey == null || bitmap == null) {
                            throw new NullPointerException("key == null || bitmap == null");
                        }
                        int bitmapBytes = bitmap.getAllocationByteCount();
                        if (bitmapBytes < 0) {
                            throw new IllegalStateException("Negative size: " + bitmap);
                        }
                        // A bitmap larger than the whole cache is not stored, and any older entry
                        // under that key is removed; for example a 4000000-byte bitmap with a
                        // 2000000-byte maximum only triggers the remove.
                        if (bitmapBytes > memoryCache.maxSize()) {
                            memoryCache.remove(cacheKey);
                        } else {
                            memoryCache.put(cacheKey, new zf.l_2(bitmap, bitmapBytes));
                        }
                        // The hunter leaves the in-flight map and is passed to a, which queues it
                        // for the batch sent by code 7.
                        dispatcher.d.remove(cacheKey);
                        dispatcher.a(completedHunter);
                        completedHunter.c.getClass();
                        break;
                    case 5:
                        zf.d_2 retryHunter = (zf.d_2) message.obj;
                        WeakHashMap failedActions = dispatcher.e;
                        boolean scansNetworkChanges = dispatcher.m;
                        zf.t_2 executor = dispatcher.b;
                        Future future = retryHunter.n;
                        zf.w_2 requestHandler = retryHunter.j;
                        // A cancelled hunter is left alone with no further action.
                        if (future != null && future.isCancelled()) {
                            break;
                        }
                        // With the executor shut down, the hunter fails at once without being kept
                        // for replay.
                        if (executor.isShutdown()) {
                            dispatcher.c(retryHunter, false);
                            break;
                        }
                        NetworkInfo activeNetwork = null;
                        // Network info is only fetched when m is set; otherwise d receives null.
                        if (scansNetworkChanges) {
                            Context context = dispatcher.a;
                            activeNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                        }
                        int retryCount = retryHunter.r;
                        boolean shouldRetry;
                        // r is the remaining retry budget: with r 2 the first retry leaves 1, the
                        // second leaves 0, and the next failure goes to the failure path without
                        // asking the request handler.
                        if (retryCount > 0) {
                            retryHunter.r = retryCount - 1;
                            shouldRetry = requestHandler.d(activeNetwork);
                        } else {
                            shouldRetry = false;
                        }
                        if (shouldRetry) {
                            retryHunter.c.getClass();
                            if (retryHunter.p instanceof zf.n_2) {
                                retryHunter.i |= 1;
                            }
                            // The new future replaces n, so a later cancellation is seen by the
                            // check above on the next retry.
                            retryHunter.n = executor.submit(retryHunter);
                            break;
                        }
                        boolean willReplay = false;
                        if (scansNetworkChanges) {
                            requestHandler.getClass();
                            // Actions are kept for replay only when m is set and the request
                            // handler is a zf.p_2.
                            if (requestHandler instanceof zf.p_2) {
                                willReplay = true;
                            }
                        }
                        dispatcher.c(retryHunter, willReplay);
                        if (willReplay) {
                            // Keeps the actions so they can be replayed once the network is back.
                            zf.j_2 action = retryHunter.k;
                            if (action != null) {
                                Object actionTarget = action.a();
                                if (actionTarget != null) {
                                    action.g = true;
                                    // e is a WeakHashMap keyed by target, so a kept action
                                    // disappears once its target is garbage-collected.
                                    failedActions.put(actionTarget, action);
                                }
                            }
                            ArrayList actions = retryHunter.l;
                            if (actions != null) {
                                int size = actions.size();
                                // Each joined action with a non-null target is marked and kept the
                                // same way; a later action with the same target replaces an
                                // earlier one.
                                for (int i = 0; i < size; i++) {
                                    zf.j_2 joinedAction = (zf.j_2) actions.get(i);
                                    Object joinedTarget = joinedAction.a();
                                    if (joinedTarget != null) {
                                        joinedAction.g = true;
                                        failedActions.put(joinedTarget, joinedAction);
                                    }
                                }
                            }
                        }
                        break;
                    case 6:
                        dispatcher.c((zf.d_2) message.obj, false);
                        break;
                    case 7:
                        ArrayList batch = dispatcher.l;
                        // The batch is copied and then cleared, so new completions collect in an
                        // empty list while the copy travels to i as message 8.
                        ArrayList batchCopy = new ArrayList(batch);
                        batch.clear();
                        Handler mainThreadHandler = dispatcher.i;
                        // Sent even when the batch is empty.
                        mainThreadHandler.sendMessage(mainThreadHandler.obtainMessage(8, batchCopy));
                        if (batchCopy.isEmpty()) {
                            break;
                        }
                        ((zf.d_2) batchCopy.get(0)).c.getClass();
                        break;
                    case 9:
                        NetworkInfo networkInfo = (NetworkInfo) message.obj;
                        zf.t_2 networkExecutor = dispatcher.b;
                        WeakHashMap pendingReplays = dispatcher.e;
                        // With no executor the network class is not reported, but replay below
                        // still runs.
                        if (networkExecutor != null) {
                            // Maps the connection to a network class: 1 slow mobile, 2 mobile, 3 other, 4 wifi/ethernet.
                            int networkType = 3;
                            // Worked cases: disconnected gives 3; type 1, 6 or 9 gives 4; type 0
                            // with subtype 2 gives 1, subtype 12 gives 2, and subtype 13 keeps the
                            // initial 3.
                            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                                networkExecutor.a(3);
                            } else {
                                int connectionType = networkInfo.getType();
                                if (connectionType != 0) {
                                    if (connectionType != 1 && connectionType != 6 && connectionType != 9) {
                                        networkExecutor.a(3);
                                    } else {
                                        networkExecutor.a(4);
                                    }
                                } else {
                                    switch (networkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            networkType = 1;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                            networkType = 2;
                                            break;
                                        default:
                                            switch (networkInfo.getSubtype()) {
                                                case 12:
                                                    networkType = 2;
                                                    break;
                                                case 13:
                                                case 14:
                                                case 15:
                                                    break;
                                                default:
                                                    networkType = 3;
                                                    break;
                                            }
                                            break;
                                    }
                                    networkExecutor.a(networkType);
                                }
                            }
                        }
                        // Replays only when the network is fully connected, not just connecting,
                        // and actions are waiting; each one is removed through the iterator before
                        // d resubmits it.
                        if (networkInfo != null && networkInfo.isConnected() && !pendingReplays.isEmpty()) {
                            Iterator replayIterator = pendingReplays.values().iterator();
                            while (replayIterator.hasNext()) {
                                zf.j_2 replayAction = (zf.j_2) replayIterator.next();
                                replayIterator.remove();
                                dispatcher.d(replayAction, false);
                            }
                        }
                        break;
                    case 10:
                        // Nothing to do for this message.
                        break;
                    case 11:
                        Object pauseTag = message.obj;
                        Set pausedTags = dispatcher.g;
                        WeakHashMap pausedActions = dispatcher.f;
                        // Set.add returns false for a tag that is already paused, so a repeated
                        // pause does nothing.
                        if (!pausedTags.add(pauseTag)) {
                            break;
                        }
                        Iterator hunterIterator = dispatcher.d.values().iterator();
                        while (hunterIterator.hasNext()) {
                            zf.d_2 pausingHunter = (zf.d_2) hunterIterator.next();
                            pausingHunter.c.getClass();
                            zf.j_2 singleAction = pausingHunter.k;
                            ArrayList joinedActions = pausingHunter.l;
                            // A hunter with neither a single action nor joined actions is skipped.
                            boolean hasJoined = joinedActions != null && !joinedActions.isEmpty();
                            if (singleAction == null && !hasJoined) {
                                continue;
                            }
                            // Matching uses f.equals, so every action visited here needs a
                            // non-null tag.
                            if (singleAction != null && singleAction.f.equals(pauseTag)) {
                                pausingHunter.c(singleAction);
                                pausedActions.put(singleAction.a(), singleAction);
                            }
                            if (hasJoined) {
                                // Walked from the end, so if c removes the joined action from l,
                                // the indexes still to be visited stay valid.
                                for (int index = joinedActions.size() - 1; index >= 0; index--) {
                                    zf.j_2 joined = (zf.j_2) joinedActions.get(index);
                                    if (joined.f.equals(pauseTag)) {
                                        pausingHunter.c(joined);
                                        pausedActions.put(joined.a(), joined);
                                    }
                                }
                            }
                            // Removal goes through the iterator so the map can be changed during
                            // the loop.
                            if (pausingHunter.a()) {
                                hunterIterator.remove();
                            }
                        }
                        break;
                    case 12:
                        Object resumeTag = message.obj;
                        // Resuming a tag that is not paused does nothing.
                        if (!dispatcher.g.remove(resumeTag)) {
                            break;
                        }
                        ArrayList resumed = null;
                        Iterator pausedIterator = dispatcher.f.values().iterator();
                        while (pausedIterator.hasNext()) {
                            zf.j_2 pausedAction = (zf.j_2) pausedIterator.next();
                            if (pausedAction.f.equals(resumeTag)) {
                                if (resumed == null) {
                                    resumed = new ArrayList();
                                }
                                resumed.add(pausedAction);
                                pausedIterator.remove();
                            }
                        }
                        // All actions for the tag travel to i in one message 13; no message is
                        // sent when none matched.
                        if (resumed != null) {
                            Handler resumeHandler = dispatcher.i;
                            resumeHandler.sendMessage(resumeHandler.obtainMessage(13, resumed));
                        }
                        break;
                    default:
                        // Unknown codes are posted, with the message, to the static handler
                        // zf.q_2.i.
                        zf.q_2.i.post(new zf.g_2(message, 0));
                        break;
                }
                break;
            default:
                zf.x_2 stats = (zf.x_2) this.b;
                switch (message.what) {
                    case 0:
                        // Codes 0 and 1 only bump the counters c and d.
                        stats.c++;
                        break;
                    case 1:
                        stats.d++;
                        break;
                    case 2:
                        // arg1 is an int, so one size is limited to int range while the running
                        // total is kept as a long.
                        long originalSize = message.arg1;
                        int originalCount = stats.l + 1;
                        stats.l = originalCount;
                        long originalTotal = stats.f + originalSize;
                        stats.f = originalTotal;
                        // The average uses integer division: sizes 100 and 151 give total 251,
                        // count 2 and average 125.
                        stats.i = originalTotal / originalCount;
                        break;
                    case 3:
                        long transformedSize = message.arg1;
                        stats.m++;
                        long transformedTotal = stats.g + transformedSize;
                        stats.g = transformedTotal;
                        // Same running total and average as code 2, for m, g and j.
                        stats.j = transformedTotal / stats.m;
                        break;
                    case 4:
                        // The size arrives boxed in obj; a null obj throws a NullPointerException
                        // when unboxed below.
                        Long downloadSize = (Long) message.obj;
                        stats.k++;
                        long downloadTotal = stats.e + downloadSize.longValue();
                        stats.e = downloadTotal;
                        stats.h = downloadTotal / stats.k;
                        break;
                    default:
                        // Unknown statistics codes are also posted, with the message, to zf.q_2.i.
                        zf.q_2.i.post(new zf.g_2(message, 1));
                        break;
                }
                break;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception leaves unchanged; the method never
        // returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
