package kr.co.branetor.kplayer.navigation

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import kr.co.branetor.kplayer.presentation.activity.MainActivity

/**
 * The general mode's fragment navigator (MainActivity adds it in place of the default one, under the
 * same "fragment" name): it navigates as FragmentNavigator does, then, once the transaction is done,
 * lets MainActivity set the status bar, orientation and bottom menu for the new destination.
 */
@Navigator.Name("fragment")
class KFragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        super.navigate(entries, navOptions, navigatorExtras)
        handleUiAfterTransaction()
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        super.popBackStack(popUpTo, savedState)
        handleUiAfterTransaction()
    }

    private fun handleUiAfterTransaction() {
        val activity = context as? MainActivity ?: return
        // The fragment transaction is committed asynchronously; the UI follows on the next turn, unless a live or VOD player
        // now covers the page (a deep link opens it before that turn): it keeps the menu hidden until it collapses or leaves.
        Handler(Looper.getMainLooper()).post {
            if (!activity.isFinishing && !manager.isDestroyed && activity.mVodPlayerFragment?.mIsInPlayerCollapseMode != false &&
                activity.mOnairPlayerFragment?.mIsInPlayerCollapseMode != false) activity.handleUiBottomNavigation()
        }
    }
}
