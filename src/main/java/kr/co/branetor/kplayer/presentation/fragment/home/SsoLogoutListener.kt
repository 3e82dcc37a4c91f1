/*
 * Reloads the home fragment's current navigation destination on a forced SSO logout; other logouts
 * are ignored.
 */
package kr.co.branetor.kplayer.presentation.fragment.home

import androidx.navigation.fragment.NavHostFragment
import kr.co.branetor.kplayer.presentation.manager.SsoManager

/**
 * SSO 로그아웃 시 현재 화면을 다시 불러오는 리스너
 */
private class SsoLogoutListener(private val homeFragment: HomeFragment) :
    SsoManager.OnSSoManagerListener {
    override fun onLogout(forced: Boolean) {
        if (forced) {
            // Runs the reload on the UI thread; if the fragment is detached, activity is null and
            // nothing reloads.
            homeFragment.activity?.runOnUiThread {
                reloadCurrentDestination(homeFragment)
            }
        }
    }

    private fun reloadCurrentDestination(homeFragment: HomeFragment) {
        NavHostFragment.findNavController(homeFragment).apply {
            if (currentDestination != null) {
                val currentId = currentDestination!!.id
                // Popping inclusively and then navigating to the same id recreates the destination
                // instead of stacking a copy.
                popBackStack(currentId, true)
                navigate(currentId, null, null)
            }
        }
    }
}
