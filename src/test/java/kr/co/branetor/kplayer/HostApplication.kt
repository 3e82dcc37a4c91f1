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
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
