/*
 * Handles a tap on a home-screen banner. It records the "banner_home_1" analytics event and passes
 * [url], parsed as a Uri, to the hosting NormalMainActivity's parseDeepLink. Both branches of the
 * action switch do the same work, so every action value gives this result.
 */
package app.home.fragment

import android.net.Uri
import android.view.View
import cache.AnalyticsLogger
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment

class BannerClickListener(val f: HomeFragment, val url: String?, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                AnalyticsLogger.logEvent(
                    null,
                    "banner_home_1"
                )
                (f.getActivity() as NormalMainActivity).parseDeepLink(
                    Uri.parse(
                        url
                    )
                )
                return
            }

            else -> {
                AnalyticsLogger.logEvent(
                    null,
                    "banner_home_1"
                )
                (f.getActivity() as NormalMainActivity).parseDeepLink(
                    Uri.parse(
                        url
                    )
                )
                return
            }
        }
    }
}
