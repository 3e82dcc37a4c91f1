/*
 * Routes taps on the home screen's controls to their effects, with [action] fixed at construction
 * choosing one branch. Values 0 to 6 each log an analytics event or act on the fragment's scroll
 * view, dialogs, navigation graph or host activity, and any other value updates the auto-scroll
 * play/pause icon. The listener holds only the HomeFragment and reads its binding, child fragment
 * manager, nav controller and activity when clicked, so it must fire while the fragment is
 * attached.
 */
package app.home.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import app.playback.PlaybackSession
import app.ui.base.BaseActivity
import cache.AnalyticsLogger
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.Channel
import kr.co.branetor.kplayer.databinding.FragmentHomeBinding
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment
import kr.co.branetor.kplayer.ui.normal.setting.SettingModeSelectionFragment

class HomeClickListener(val f: HomeFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                AnalyticsLogger.logEvent(
                    null,
                    "logo_kbsplus"
                )
                (f.getBinding() as FragmentHomeBinding).scrollView.scrollTo(0, 0)
                return
            }

            1 -> {
                (f.getBinding() as FragmentHomeBinding).scrollView.v(0)
                return
            }

            2 -> {
                AnalyticsLogger.logEvent(
                    null,
                    "btn_modeselection"
                )
                // A new dialog fragment is created on every tap and shown through the fragment's
                // child manager under the tag "settingModeSelectionFragment".
                val fragment: SettingModeSelectionFragment = SettingModeSelectionFragment()
                fragment.show(f.getChildFragmentManager(), "settingModeSelectionFragment")
                return
            }

            3 -> {
                AnalyticsLogger.logEvent(
                    null,
                    "btn_ticket"
                )
                // Sets the shared playback session's live flag before leaving the app for the
                // ticket page in whatever activity handles the VIEW intent.
                PlaybackSession.isLive = true
                val intent: Intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://mypage.broadcaster.example/m/ticket.html"))
                f.startActivity(intent)
                return
            }

            4 -> {
                AnalyticsLogger.logEvent(
                    null,
                    "btn_mymenu"
                )
                // Applies insets of 0, 0, 0, 63 to the host activity before navigating to the
                // settings destination; the cast throws if the host is not a NormalMainActivity.
                BaseActivity.applyWindowInsets(f.getActivity() as NormalMainActivity, 0, 0, 0, 63)
                f.findNavController()
                    .navigate(R.id.settingFragment)
                return
            }

            5 -> {
                AnalyticsLogger.logEvent(
                    null,
                    "btn_prime"
                )
                f.findNavController()
                    .navigate(R.id.primeHomeFragment)
                val activity: FragmentActivity? = f.getActivity()
                // The is check skips selecting the bottom-menu item when the host is not a
                // NormalMainActivity, including when getActivity() returns null, while the
                // navigation above has already happened.
                if (activity is NormalMainActivity) {
                    val mainActivity: NormalMainActivity = activity
                    mainActivity.selectBottomMenuItem(R.id.vodGeneralFragment)
                }
                return
            }

            6 -> {
                AnalyticsLogger.logEvent(
                    null,
                    "banner_breakingnews"
                )
                val activity: FragmentActivity? = f.getActivity()
                if (activity is NormalMainActivity) {
                    val mainActivity: NormalMainActivity = activity
                    // Opens the live player for K_1TV by its channel code, behind the same host
                    // check as action 5.
                    mainActivity.navigateOnairPlayerFragment(Channel.K_1TV.channelCode)
                }
                return
            }

            else -> {
                // Passes the opposite of isAutoScrollPaused, e.g. false when the flag is true.
                f.updatePlayPauseIcon(!f.isAutoScrollPaused)
                return
            }
        }
    }
}
