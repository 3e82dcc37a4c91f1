/*
 * Shows the kids-mode main screen and plugs it into Hilt through a lazily built component manager
 * and a saved-state holder. initViews stores kids as the current mode and starts and binds
 * AlarmService through AlarmServiceManager. It also installs a double-press back exit and
 * registers a network callback. onDestroy undoes these steps in turn, then runs the base teardown
 * through clearBinding. initViews must have run before onDestroy, or the missing manager or
 * monitor throws.
 */
package kr.co.branetor.kplayer.ui.kids;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Looper;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.inject.ActivityComponentManager;
import app.service.ViewModelSource;
import app.ui.base.BaseActivity;

import cache.AnalyticsLogger;

import app.playback.NetworkMonitor;

import com.google.firebase.FirebaseApp;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.AlarmService;
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel;
import kr.co.branetor.kplayer.data.newModel.ModeSelection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class KidsMainActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder lifecycleDelegate;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory with Hilt's activity factory, so Hilt can construct view models
        // and the base factory still handles the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ViewModelLazy viewModelDelegate;

    /**
     * Runs the base onDestroy and then clears the saved-state holder. onDestroy calls it last, so
     * the service and network cleanup happens before base teardown.
     */
    public final void clearBinding() {
        super.onDestroy();
        SavedStateHandleHolder delegate = this.lifecycleDelegate;
        if (delegate != null) {
            delegate.clear();
        }
    }

    public KidsMainActivity() {
        super(R.layout.activity_kids_main);
        // Nothing is injected into this screen (it has no injected members), so no injection runs
        // when the context becomes available.
        this.viewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AlarmServiceViewModel.class),
                new ViewModelSource(this, 1),
                new ViewModelSource(this, 0),
                new ViewModelSource(this, 2)
        );
    }

    @Override
    public final void initViews() {
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log("afterCreate KidsMainActivity");
        
        BaseActivity.applyWindowInsets(this, 0, 0, 0, 62);
        
        KBSPlusApplication.Companion app = KBSPlusApplication.Companion;
        // Saving the kids value means the next launch through the splash screen's mode check
        // routes back to this screen.
        AnalyticsLogger.getInstance().saveMode(ModeSelection.KIDS.getSp());
        
        Looper looper = Looper.getMainLooper();
        AlarmServiceManager manager = new AlarmServiceManager(this, looper);
        // Kept in a field because onDestroy needs the same manager and connection to unbind.
        this.alarmServiceManager = manager;

        FirebaseCrashlytics crashlytics2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics2 == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics2.log("AlarmServiceManager bindService 함수 실행");
        
        KidsMainActivity host = manager.activity;
        Intent intent = new Intent(host, AlarmService.class);
        // The service is started before it is bound, so it keeps running apart from the binding
        // until onDestroy stops it. Flag 1 is Context.BIND_AUTO_CREATE.
        host.startService(intent);
        host.bindService(intent, manager.connection, 1);
        
        // A second back press within 1500 ms leaves the app; the first one only starts the wait.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // timestamp starts at 0, so the first press always stores the current time.
                // Example: a second press 800 ms later gives 800 < 1500 and calls finishAffinity,
                // which closes every activity in this task.
                if (System.currentTimeMillis() - timestamp >= 1500) {
                    timestamp = System.currentTimeMillis();
                } else {
                    finishAffinity();
                }
            }
        });
        
        NetworkMonitor monitor = new NetworkMonitor(this);
        this.networkMonitor = monitor;
        // A request built with no extra constraints is used to watch network changes.
        NetworkRequest request = new NetworkRequest.Builder().build();
        // The callback object passed here must be the same one given to unregisterNetworkCallback
        // in onDestroy.
        monitor.getConnectivityManager().registerNetworkCallback(request, monitor.getTask());
        monitor.updateNetworkType(null);
    }

    @Override
    public final void onDestroy() {
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log("onDestroy 함수 실행");
        
        AlarmServiceManager manager = this.alarmServiceManager;
        // Throws when initViews never assigned the manager, so teardown cannot run on a half-built
        // screen.
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmServiceManager");
            throw null;
        }
        
        KidsMainActivity host = manager.activity;
        
        FirebaseCrashlytics crashlytics2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics2 == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics2.log("AlarmServiceManager unbindService 함수 실행");
        
        // Unbinds only when the manager reports a binding. An IllegalArgumentException from an
        // unregistered connection is swallowed, so stopService and the network unregister still
        // run.
        if (manager.bound) {
            try {
                host.unbindService(manager.connection);
            } catch (IllegalArgumentException ignored) {
            }
        }
        
        // Stopping the service is needed because startService in initViews keeps it alive even
        // after unbinding.
        host.stopService(new Intent(host, AlarmService.class));
        
        NetworkMonitor monitor = this.networkMonitor;
        // Same guard as for the manager: the monitor exists only after initViews.
        if (monitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monitor");
            throw null;
        }
        
        monitor.getConnectivityManager().unregisterNetworkCallback(monitor.getTask());
        
        clearBinding();
    }

    @Override
    public final void preInit() {
        // No-op
    }

    @Override
    public final Object generatedComponent() {
        ActivityComponentManager manager = this.componentManager();
        return manager.generatedComponent();
    }

    /**
     * Double-checked locking on a volatile field with a private lock, so concurrent callers share
     * one ActivityComponentManager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComponentManager manager = this.componentManager();
        // The holder is kept so clearBinding can clear it when the activity is destroyed.
        this.lifecycleDelegate = manager.createViewModel();
        
        // Initialized only when the holder reports it needs it, using the default creation extras.
        if (this.lifecycleDelegate.isInvalid()) {
            this.lifecycleDelegate.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    public NetworkMonitor networkMonitor;
    public AlarmServiceManager alarmServiceManager;
    /**
     * Time of the last back press that started the 1500 ms window. It is 0 until the first press.
     */
    public long timestamp;
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
}
