package kr.co.branetor.kplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import kr.co.branetor.kplayer.presentation.ShadowAdvertisingIdClient;
import kr.co.branetor.kplayer.presentation.ShadowWifiConnectivityManager;
import kr.co.branetor.kplayer.presentation.activity.SplashActivity;
import kr.co.branetor.standin.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The start command (README): runs the program from its launcher activity under Robolectric as the
 * Android host would, against the stand-in server, and does the host's part and no more: it starts
 * each activity the app asks for, hands a finished activity's result back to its caller, and lets
 * the main looper's clock run. It prints the activity it ended on and saves a PNG of its window.
 * As a device does, it tells a registered default-network callback of the Wi-Fi network it is on and
 * answers Play services' advertising id (the tests' shadows, which say so at their tops), and creates a
 * service the app starts and keeps it until it is stopped, so a later bind, even with flags 0, gets its binder.
 * -Dmode=general|kids|simple saves that mode first, as a user would have chosen it before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = {ShadowAdvertisingIdClient.class, ShadowWifiConnectivityManager.class, Start.ShadowStartedServices.class},
        instrumentedPackages = "com.google.android.gms.ads.identifier")
public class Start {

    /**
     * The host's part of startService: as a device does, it creates the started service and keeps it
     * until stopService, so a later bind connects even with flags 0 (Robolectric's real services,
     * robolectric.bindRealServices, create a service only for a bind with BIND_AUTO_CREATE). It keeps it
     * there by a binding of its own with BIND_AUTO_CREATE, so a service the app also binds is one instance.
     * Its list of kept services is static: the start is one test in a JVM of its own.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class ShadowStartedServices extends ShadowContextImpl {
        private static final Map<ComponentName, ServiceConnection> kept = new HashMap<>();

        @Implementation
        @Override
        protected ComponentName startService(Intent service) {
            ComponentName started = super.startService(service);
            kept.computeIfAbsent(service.getComponent(), component -> {
                ServiceConnection keep = new ServiceConnection() {
                    @Override public void onServiceConnected(ComponentName name, IBinder binder) {}
                    @Override public void onServiceDisconnected(ComponentName name) {}
                };
                RuntimeEnvironment.getApplication().bindService(service, keep, Context.BIND_AUTO_CREATE);
                return keep;
            });
            return started;
        }

        @Implementation
        @Override
        protected boolean stopService(Intent service) {
            ServiceConnection keep = kept.remove(service.getComponent());
            if (keep != null) RuntimeEnvironment.getApplication().unbindService(keep);
            return super.stopService(service);
        }
    }

    private static final class Running {
        final ActivityController<? extends Activity> controller;
        final Running caller;
        final int requestCode;

        Running(ActivityController<? extends Activity> controller, Running caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Context app = RuntimeEnvironment.getApplication();
        String mode = System.getProperty("mode", "");
        if (!mode.isEmpty()) {
            app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit()
                    .putString("sp_mode_selection", "sp_mode_" + mode)
                    // a user who chose a mode has been through the first start: permissions granted, login page passed
                    .putBoolean("sp_permission_push_first_check", true).commit();
            shadowOf((Application) app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        }
        // the host's network: Wi-Fi with Internet, as on a device (the image loader reads only its cache when offline)
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        run(SplashActivity.class, "target/start-" + (mode.isEmpty() ? "default" : mode) + ".png");
    }

    /** Starts the launcher activity and plays the host until the screen is quiet; saves the last screen as png. */
    static void run(Class<? extends Activity> launcherClass, String png) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, launcherClass.getName());
        Deque<Running> stack = new ArrayDeque<>();
        stack.push(new Running(Robolectric.buildActivity(launcherClass, launcher).setup(), null, -1));
        for (int quiet = 0; quiet < 10 && !stack.isEmpty(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(300); // real time for the stand-in server's answers, which arrive on other threads
            Running top = stack.peek();
            ShadowActivity.IntentForResult next = shadowOf(top.controller.get()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
                stack.push(new Running(Robolectric.buildActivity(cls, next.intent).setup(), top, next.requestCode));
                quiet = 0;
            } else if (top.controller.get().isFinishing()) {
                stack.pop();
                ShadowActivity finished = shadowOf(top.controller.get());
                top.controller.pause().stop().destroy();
                if (top.caller != null && top.requestCode >= 0) {
                    shadowOf(top.caller.controller.get()).receiveResult(top.controller.getIntent(),
                            finished.getResultCode(), finished.getResultIntent());
                }
                if (top.caller != null) top.caller.controller.resume();
                quiet = 0;
            } else {
                quiet++;
            }
        }
        if (stack.isEmpty()) {
            System.out.println("Ended: the app finished");
            return;
        }
        Activity last = stack.peek().controller.get();
        System.out.println("Ended on: " + last.getClass().getName());
        View root = last.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png);
    }
}
