package kr.co.branetor.kplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import kr.co.branetor.kplayer.presentation.ShadowAdvertisingIdClient;
import kr.co.branetor.kplayer.presentation.ShadowWifiConnectivityManager;
import kr.co.branetor.standin.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The old app's start command (README): W's launcher, LandingActivity, with MainApp as the application,
 * played by the host as Start does, with Start's shadows for the device's Wi-Fi, Play services and started services.
 * WIntroTest's shadow answers W's native integrity check, whose library can't load under the host. -Dmode (any value) stands for a returning user: permissions granted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = MainApp.class, shadows = {WIntroTest.ShadowJNIManager.class,
        ShadowAdvertisingIdClient.class, ShadowWifiConnectivityManager.class, Start.ShadowStartedServices.class},
        instrumentedPackages = {"kr.co.branetor.kplayer.jni", "com.google.android.gms.ads.identifier"})
public class StartW {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Context app = RuntimeEnvironment.getApplication();
        if (!System.getProperty("mode", "").isEmpty()) {
            shadowOf((Application) app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        }
        Start.run(LandingActivity.class, "target/start-w.png");
    }
}
