/*
 * Applies the post-splash theme to SplashActivity through a fresh TypedValue. Below API 33 it also
 * attaches hierarchyListener, built from this handler and the host, to the decor view.
 */
package splash

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import g0.HierarchyListener
import kr.co.branetor.kplayer.ui.intro.splash.SplashActivity
import app.vod.adapter.HostBridge

class SplashWindowHandler(host: SplashActivity) : HostBridge(host) {
    val hierarchyListener: HierarchyListener = HierarchyListener(this, host)

    override fun applySplashTheme() {
        val activity = host as SplashActivity
        val theme = activity.theme
        val outValue = TypedValue()
        applyPostSplashTheme(theme, outValue)
        if (Build.VERSION.SDK_INT < 33) {
            val decorView = activity.window.decorView as ViewGroup
            decorView.setOnHierarchyChangeListener(hierarchyListener)
        }
    }
}
