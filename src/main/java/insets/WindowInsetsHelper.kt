package insets

import android.os.Build
import android.view.WindowInsetsController
import androidx.core.view.ViewCompat
import app.ui.base.InsetsPaddingListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.presentation.base.BaseActivity

/**
 * Edge-to-edge padding for an activity's bound root, the same rule as X's BaseActivity
 * applyWindowInsets: flag bits 1 pad the top by the status bar, 2, 4 and 8 drop the left, right and
 * top base padding, and 32 pads the bottom by the navigation bar.
 */
object WindowInsetsHelper {
    @JvmStatic
    fun applyWindowInsets(activity: BaseActivity<*>, left: Int, right: Int, top: Int, flags: Int) {
        val isStatusBar = flags and 1 != 0
        val paddingLeft = if (flags and 2 != 0) 0 else left
        val paddingRight = if (flags and 4 != 0) 0 else right
        val paddingTop = if (flags and 8 != 0) 0 else top
        val isBottomNavi = flags and 32 != 0
        FirebaseCrashlytics.getInstance().log("엣지투엣지 함수 실행 : isStatusBar = $isStatusBar, isBottomNavi = $isBottomNavi")
        val root = activity.mBinding.root
        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsPaddingListener(paddingLeft, paddingTop, paddingRight, isBottomNavi, isStatusBar))
        // Asks for insets now, so the listener just installed runs without waiting for a change.
        root.requestApplyInsets()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.insetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            return
        }
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility and 0x2000.inv()
    }
}
