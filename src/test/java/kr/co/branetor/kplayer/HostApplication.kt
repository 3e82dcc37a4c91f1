package kr.co.branetor.kplayer

import android.provider.Settings
import com.google.firebase.FirebaseApp

/**
 * The program's Application as the host starts it. Android creates the manifest's content providers
 * before Application.onCreate, so FirebaseInitProvider has set up FirebaseApp when Hilt injects
 * FirebaseAnalytics; Robolectric creates them after it (robolectric#8461), so this does that
 * provider's part first. Each test is a new process: the application's statics start empty, and the
 * device has its ANDROID_ID.
 */
class HostApplication : KBSPlusApplication() {
    override fun onCreate() {
        KBSPlusApplication.updateCurrentOnairItem(null)
        KBSPlusApplication.updateMediaPlaybackService(null)
        app.playback.PlaybackSession.reset()
        app.playback.PlaybackSession.onairItem = null
        // this sandbox's stand-in server sets kplayer.server before VastConfig makes its ad URLs from it
        kr.co.branetor.standin.StandInServer.start()
        resetAdState()
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4a60")
        // Crashlytics chains to the default handler, and with none it exits the process; the JVM's
        // own way (print the uncaught exception) stays the default here.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        }
        // Play services' process-wide caches (its package-manager wrapper, the manifest's
        // com.google.android.gms.version it read once) start empty in a new process
        com.google.android.gms.common.wrappers.Wrappers::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(null).let { w ->
            w.javaClass.getDeclaredField("zzb").apply { isAccessible = true }.set(w, null) }
        Class.forName("com.google.android.gms.common.internal.zzah").getDeclaredField("zzb").apply { isAccessible = true }.setBoolean(null, false)
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}

/** DCAdManager's binding and the ad flags that a test may leave set (VastConfig's statics), as a new process starts them. */
fun resetAdState() {
    ai.garsato.ad.DCAdManager.unbind()
    ai.garsato.ad.vast.vastConfig.run { isPipMode = false; isNewsBreak = false; isForceShowAD = true; isAdPlaying = false }
}
