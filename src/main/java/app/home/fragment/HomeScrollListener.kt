/*
 * Drives paging for a home fragment's RecyclerView. On each scroll callback it checks the user
 * token. If the token is valid, the last item is visible and the horizontal scroll was positive,
 * it launches the next load in the view model's scope. Mode 0 loads favorites through
 * HomePageLoader, and other modes launch HomeListLoadJob with the fragment's layoutMode. If the
 * token check fails but a token string exists, the fragment's ssoManager refreshes it and no load
 * starts.
 */
package app.home.fragment

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kids.vod.HomeListLoadJob
import cache.AnalyticsLogger
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment

internal class HomeScrollListener(private val mode: Int, private val fragment: HomeFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                val appRef = KBSPlusApplication.instance
                if (KBSPlusUtil.isUserTokenValidCondition()) {
                    // The layout manager must be a LinearLayoutManager, or this cast throws
                    // ClassCastException.
                    val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).O0()
                    val adapter = recyclerView.adapter
                    // With no adapter, lastPosition is null and no load starts. With 25 items it
                    // is 24, so the load waits until O0() returns 24.
                    val lastPosition = if (adapter != null) Integer.valueOf(adapter.itemCount - 1) else null

                    // Mode 0 also requires the fragment's lastScrollIndex to exceed 20, a
                    // condition the other mode does not have.
                    if (dx > 0 && lastPosition != null && lastVisibleItem == lastPosition.toInt() &&
                        fragment.lastScrollIndex > 20
                    ) {
                        // A lastSelectedIndex of 3 requests page 4.
                        val nextPage = fragment.lastSelectedIndex + 1
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch {
                            HomePageLoader(0, nextPage, viewModel).run()
                        }
                    }
                } else {
                    // A blank token leaves nothing to refresh, so the scroll event is ignored.
                    if (!AnalyticsLogger.instance.userToken.isBlank()) {
                        fragment.ssoManager.refreshToken()
                    }
                }
            }
            else -> {
                val appRef = KBSPlusApplication.instance
                if (KBSPlusUtil.isUserTokenValidCondition()) {
                    val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).O0()
                    val adapter = recyclerView.adapter
                    val lastPosition = if (adapter != null) Integer.valueOf(adapter.itemCount - 1) else null

                    if (dx > 0 && lastPosition != null && lastVisibleItem == lastPosition.toInt()) {
                        val viewModel = fragment.viewModel
                        val userToken = AnalyticsLogger.instance.userToken
                        val pageIndex = fragment.layoutMode
                        // The fragment's layoutMode goes in as the page index, so this load does
                        // not advance the way mode 0 does.
                        viewModel.viewModelScope.launch(block = HomeListLoadJob(viewModel, userToken, pageIndex, null, 1))
                    }
                } else {
                    if (!AnalyticsLogger.instance.userToken.isBlank()) {
                        fragment.ssoManager.refreshToken()
                    }
                }
            }
        }
    }
}
