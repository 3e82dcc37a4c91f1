/*
 * Loads one page of list content into a view model, with the mode choosing the kind. Mode 0
 * fetches favorite contents for the logged-in user on a HomeFragmentViewModel. Any other mode
 * fetches a VOD list page on a VodFragmentViewModel. Each branch casts the model, so the caller
 * must pass the view model class that matches the mode.
 */
package app.home.fragment

import cache.AnalyticsLogger
import app.ui.base.BaseViewModel
import kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel
import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel

internal class HomePageLoader(private val mode: Int, private val page: Int, private val model: BaseViewModel) {

    suspend fun run() {
        when (mode) {
            0 -> {
                // An empty user id makes mode 0 do nothing. Otherwise the id must be numeric,
                // because toInt throws NumberFormatException on other text.
                if (AnalyticsLogger.instance.userId != "") {
                    val homeViewModel = model as HomeFragmentViewModel
                    // The page is passed through unchanged: the scroll listener sends
                    // lastSelectedIndex + 1 and startup sends 1.
                    HomeFragmentViewModel.loadFavoriteContents(
                            homeViewModel,
                            page,
                            20,
                            AnalyticsLogger.instance.userId.toInt()
                    )
                }
            }
            else -> {
                val vodViewModel = model as VodFragmentViewModel
                // Only the page varies between calls; every other query argument is fixed.
                VodFragmentViewModel.fetchVodListPage(vodViewModel,
                        "01",
                        101,
                        "program_planned_date",
                        "Y",
                        "365",
                        "R",
                        "02",
                        "00",
                        page,
                        40
                )
            }
        }
    }
}
