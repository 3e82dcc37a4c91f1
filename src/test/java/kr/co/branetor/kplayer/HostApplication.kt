package kr.co.branetor.kplayer

import com.google.firebase.FirebaseApp

/**
 * The program's Application as the host starts it. Android creates the manifest's content providers
 * before Application.onCreate, so FirebaseInitProvider has set up FirebaseApp when Hilt injects
 * FirebaseAnalytics; Robolectric creates them after it (robolectric#8461), so this does that
 * provider's part first.
 */
class HostApplication : KBSPlusApplication() {
    override fun onCreate() {
        // Crashlytics chains to the default handler, and with none it exits the process; the JVM's
        // own way (print the uncaught exception) stays the default here.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        }
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
