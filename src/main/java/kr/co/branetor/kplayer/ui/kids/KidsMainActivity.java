package kr.co.branetor.kplayer.ui.kids;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.p_2;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.ads2.MainServiceConnection;
import app.inject.ActivityComponentManager;
import app.player3.ContextReadyListener;
import app.service.ViewModelSource;
import app.session.Supplier;
import app.ui.base.BaseActivity;

import cache.AnalyticsLogger;

import app.playback.NetworkMonitor;

import com.google.android.gms.internal.ads.h_2;

import com.google.firebase.FirebaseApp;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import brilatro.BackPressedCallback;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.service.AlarmService;
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel;
import kr.co.branetor.kplayer.data.newModel.ModeSelection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import viewmodel.ViewModelCache;

/**
 * Kids-mode main screen. It saves kids as the current mode, starts and binds AlarmService, and
 * watches network changes; onDestroy undoes each of these.
 */
public final class KidsMainActivity extends BaseActivity implements Supplier {
    public ViewModelCache lifecycleDelegate;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.e_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    public final ViewModelLazy viewModelDelegate;

    /**
     * Runs the superclass onDestroy and then detaches the view model cache from its owner. It is
     * called once, as the last step of onDestroy.
     */
    public final void clearBinding() {
        super.onDestroy();
        ViewModelCache delegate = this.lifecycleDelegate;
        if (delegate != null) {
            delegate.owner = null;
        }
    }

    public KidsMainActivity() {
        super(R.layout.activity_kids_main);
        // Added in the constructor so the listener fires when the context becomes available, which
        // is before onCreate runs.
        this.addOnContextAvailableListener(new ContextReadyListener(this, 5));
        this.viewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AlarmServiceViewModel.class),
                new ViewModelSource(this, 1),
                new ViewModelSource(this, 0),
                new ViewModelSource(this, 2)
        );
    }

    @Override
    public final void afterCreate() {
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log("afterCreate KidsMainActivity");
        
        BaseActivity.applyWindowInsets(this, 0, 0, 0, 62);
        
        KBSPlusApplication app = KBSPlusApplication.instance;
        // Persists the kids mode value, which SplashActivity compares against getMode when
        // choosing the next screen.
        AnalyticsLogger.getInstance().saveMode(ModeSelection.KIDS.getSp());
        
        h_2 manager = new h_2();
        manager.c = this;
        manager.d = this;
        manager.f = new MainServiceConnection(manager, 1);
        Looper looper = Looper.getMainLooper();
        manager.g = new p_2(manager, looper, 6);
        this.alarmServiceManager = manager;

        FirebaseCrashlytics crashlytics2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics2 == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics2.log("AlarmServiceManager bindService 함수 실행");
        
        KidsMainActivity host = (KidsMainActivity) manager.c;
        // The service is both started and bound, and flag 1 is BIND_AUTO_CREATE. It therefore
        // keeps running after an unbind until stopService in onDestroy.
        Intent intent = new Intent(host, AlarmService.class);
        host.startService(intent);
        host.bindService(intent, (MainServiceConnection) manager.f, 1);
        
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 1));
        
        NetworkMonitor monitor = new NetworkMonitor(this);
        this.networkMonitor = monitor;
        // Uses a default network request. updateNetworkType(null) sets the initial state before
        // the first callback arrives.
        NetworkRequest request = new NetworkRequest.Builder().build();
        monitor.connectivityManager.registerNetworkCallback(request, monitor.handler);
        monitor.updateNetworkType(null);
    }

    @Override
    public final void onDestroy() {
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log("onDestroy 함수 실행");
        
        // afterCreate must have run first; otherwise this throws.
        h_2 manager = this.alarmServiceManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmServiceManager");
            throw null;
        }
        
        KidsMainActivity host = (KidsMainActivity) manager.c;
        
        FirebaseCrashlytics crashlytics2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics2 == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics2.log("AlarmServiceManager unbindService 함수 실행");
        
        // An IllegalArgumentException from unbinding a connection that is not registered is
        // ignored, so destroy continues to stopService.
        if (manager.b) {
            try {
                host.unbindService((MainServiceConnection) manager.f);
            } catch (IllegalArgumentException ignored) {
            }
        }
        
        host.stopService(new Intent(host, AlarmService.class));
        
        NetworkMonitor monitor = this.networkMonitor;
        if (monitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monitor");
            throw null;
        }
        
        // Must be paired with the registration in afterCreate, because unregistering a callback
        // that is not registered throws IllegalArgumentException.
        monitor.connectivityManager.unregisterNetworkCallback(monitor.handler);
        
        // Kept last so the superclass teardown runs after the service and network cleanup.
        clearBinding();
    }

    @Override
    public final void installSplashScreen() {
        // No-op
    }

    @Override
    public final Object generatedComponent() {
        ActivityComponentManager manager = this.componentManager();
        return manager.getComponent();
    }

    /**
     * Double-checked locking on lock. The field is volatile so other threads never see a partly
     * built manager, and only one instance is ever created.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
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
        this.lifecycleDelegate = manager.createViewModel();
        
        // Initialized only when the cache reports it needs it, using the default creation extras.
        if (this.lifecycleDelegate.needsInitialization()) {
            this.lifecycleDelegate.initialize(this.getDefaultViewModelCreationExtras());
        }
    }

    public NetworkMonitor networkMonitor;
    public h_2 alarmServiceManager;
    public long timestamp;
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
}
