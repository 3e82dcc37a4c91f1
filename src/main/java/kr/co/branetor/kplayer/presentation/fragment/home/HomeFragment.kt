/*
 * Builds the home screen from view-model LiveData. afterViewCreated wires the two signed-in rows
 * and the scroll, refresh and top-bar buttons, then registers the observers and calls load. load
 * asks the view model for the landing sections and breaking-news state, and asks for the first
 * page of recent watches and favourites only when the user token is valid. Each observer turns one
 * kind of response into views: the sections become a freshly built column of horizontal rows with
 * an adapter picked per section, and each favourite leads to a detail request whose results fill
 * the liked row. A tap in any row ends in showVideoPlayer.
 */
package kr.co.branetor.kplayer.presentation.fragment.home

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX
import kr.co.branetor.domain.model.response.wwwapi.home.KHomeSection
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.GoogleCastManager
import kr.co.branetor.kplayer.databinding.FragmentHomeBinding
import kr.co.branetor.kplayer.presentation.adapter.home.HomeCarouselWideItemAdapter
import kr.co.branetor.kplayer.presentation.adapter.home.HomeFavoriteAdapter
import kr.co.branetor.kplayer.presentation.adapter.home.HomeHashTagAdapter
import kr.co.branetor.kplayer.presentation.adapter.home.HomeNonBroadcastAdapter
import kr.co.branetor.kplayer.presentation.adapter.home.HomeRecentWatchAdapter
import kr.co.branetor.kplayer.presentation.adapter.home.HomeRecommendAdapter
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingModeSelectionFragment
import kr.co.branetor.kplayer.presentation.widget.dialog.HomeNoticeDialog
import kr.co.branetor.kplayer.viewmodel.HomeFragmentViewModel
import kr.co.branetor.utility.DatetimeUtils

/**
 * The general mode's home: the landing sections of the www API in their sort order, then the
 * signed-in user's recent watches and favourites, with the breaking-news ticker on top.
 * Written from its Hilt glue, view model, adapters and layout; no copy of it stands in the tree.
 */
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(R.layout.fragment_home) {

    /** Set by HomeFragment_MembersInjector. */
    @JvmField
    var mGoogleCastManager: GoogleCastManager? = null

    private val mViewModel: HomeFragmentViewModel by viewModels()
    private lateinit var mRecentWatchAdapter: HomeRecentWatchAdapter
    private lateinit var mFavoriteAdapter: HomeFavoriteAdapter

    /** The binding, for the navigation listeners that scroll the home back to its top. */
    fun getBinding2(): FragmentHomeBinding = mBinding

    /**
     * The adapters are assigned before observe() because its observers read these lateinit fields,
     * which throw if read unassigned. load() runs last, so its requests start after every observer
     * is registered.
     */
    override fun afterViewCreated() {
        handleBottomNavigationUi()
        mRecentWatchAdapter = HomeRecentWatchAdapter(requireContext()).apply {
            // Recent-watch taps open the player by program code, while liked taps below pass the
            // program id and ignore the second value.
            setOnClickListener { programCode -> showVideoPlayer(_programCode = programCode) }
        }
        mFavoriteAdapter = HomeFavoriteAdapter(requireContext()).apply {
            setOnClickListener { programId, _ -> showVideoPlayer(_programId = programId) }
        }
        mBinding.rvRecentWatchList.horizontal().adapter = mRecentWatchAdapter
        mBinding.rvFavoriteList.horizontal().adapter = mFavoriteAdapter
        mBinding.ivGoToTop.setOnClickListener { mBinding.scrollView.scrollTo(0, 0) }
        mBinding.innerRefresh.setOnRefreshListener {
            load()
            // The spinner is cleared as soon as load() has started the requests, not when their
            // data arrives.
            mBinding.innerRefresh.isRefreshing = false
        }
        mBinding.lnbTopButtonModeChange.setOnClickListener {
            KBSPlusApplication.logEvent("btn_modeselection")
            SettingModeSelectionFragment().show(childFragmentManager, "settingModeSelectionFragment")
        }
        mBinding.lnbTopButtonUsercircle.setOnClickListener { findNavController().navigate(R.id.settingFragment) }
        observe()
        load()
    }

    /**
     * Both signed-in rows start hidden on each load, and their observers show them again only for
     * a non-empty list. When signed out, no request for them is made here.
     */
    private fun load() {
        mViewModel.getHomeDataRemote()
        mViewModel.executeBreakingNewsBanner()
        val signedIn = isUserTokenValidCondition()
        mBinding.llLoginUserModeRecentWatch.isVisible = false
        mBinding.llLoginUserModeFavorite.isVisible = false
        if (signedIn) {
            // Both view-model lists are emptied before page 1, with a size of 20, is requested for
            // each. A null token is passed on as an empty string.
            mViewModel.recentWatchList.clear()
            mViewModel.favoriteContentsDetailList.clear()
            mViewModel.getHomePlayListRemote(getSpUserToken().orEmpty(), 1, 20)
            mViewModel.getHomeFavoriteListRemote(1, 20)
        }
    }

    private fun observe() {
        // A missing cgroupData or section list becomes an empty list, so showSections still
        // replaces the old rows, here with an empty column.
        mViewModel.getHomeContentsData().observe(viewLifecycleOwner) { contents ->
            showSections(contents.cgroupData?.section.orEmpty().sortedWith(SortOrderComparator()))
        }
        mViewModel.recentWatchList.observe(viewLifecycleOwner) { list ->
            mRecentWatchAdapter.setData(list.sortedWith(RegDtimeDescendingComparator()))
            mBinding.llLoginUserModeRecentWatch.isVisible = list.isNotEmpty()
        }
        // each liked item's details fill the liked row: episodes from the VOD details, the rest from the clip details
        mViewModel.getHomeFavoriteListData().observe(viewLifecycleOwner) { favorites ->
            favorites.data.orEmpty().forEachIndexed { idx, it ->
                if (it.metaId.isNullOrBlank()) return@forEachIndexed
                // metaId cannot be null here because null and blank ids returned above. A null
                // metaType takes the clip branch as an empty string.
                if (it.metaType == "episode") mViewModel.getFavoriteVodContentsDetailRemote(it.metaId!!, "episode", idx)
                else mViewModel.getFavoriteClipContentsDetailRemote(it.metaId!!, it.metaType.orEmpty(), idx)
            }
        }
        mViewModel.favoriteContentsDetailList.observe(viewLifecycleOwner) { list ->
            mFavoriteAdapter.setData(list.distinctBy { it.metaId }) // a list delivered again to a new view asks for its details again
            // Visibility follows the list before duplicates are dropped, and that list has entries
            // whenever the deduplicated one does.
            mBinding.llLoginUserModeFavorite.isVisible = list.isNotEmpty()
        }
        mViewModel.getNewsBreakCheck().observe(viewLifecycleOwner) { news ->
            mBinding.containerHeaderNews.isVisible = news.is_news_break
            mBinding.tvBreakingNews.text = news.title
        }
        mViewModel.getVodProgramDetailData().observe(viewLifecycleOwner) { detail ->
            detail.imageList?.imageW?.let { mRecentWatchAdapter.setChangeProgramMainImage(detail.programCode.orEmpty(), it) }
        }
    }

    /** One titled row per landing section; the row's adapter follows the section's component type. */
    private fun showSections(sections: List<KHomeSection>) {
        // A new column is built on each call and swapped in below, so reloading replaces the
        // section rows instead of adding to them.
        val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        for (section in sections) {
            // Only the first data entry's items are shown, and a section with none gets neither a
            // title nor a row.
            val items = section.data?.firstOrNull()?.item.orEmpty()
            if (items.isEmpty()) continue
            // The title is hidden only when titleViewYn is exactly "N"; a null component or a null
            // flag still shows it.
            if (section.component?.titleViewYn != "N") {
                column.addView(TextView(requireContext()).apply { text = section.info?.title })
            }
            column.addView(RecyclerView(requireContext()).horizontal().apply { adapter = adapterFor(section, items) })
        }
        mBinding.rlDynamicSortMode.removeAllViews()
        mBinding.rlDynamicSortMode.addView(column)
    }

    private fun adapterFor(section: KHomeSection, items: List<KHomeItemX>): RecyclerView.Adapter<*> =
        when {
            // The order of checks decides the adapter. A title starting with "#" wins over the
            // component type, so a section titled "#news" of type "programs" gets
            // HomeHashTagAdapter. Anything unmatched, including a null component, falls to the
            // wide carousel.
            section.info?.title?.startsWith("#") == true -> HomeHashTagAdapter(requireContext()).apply {
                setData(items)
                setOnClickListener { url, _ -> openLink(url) }
            }
            section.component?.componentType == "nonbroad" -> HomeNonBroadcastAdapter(requireContext()).apply {
                setData(items)
                setOnClickListener { url -> openLink(url) }
            }
            section.component?.componentType == "programs" -> HomeRecommendAdapter(requireContext()).apply {
                setData(items)
                setOnClickListener { programCode -> showVideoPlayer(_programCode = programCode) }
            }
            else -> HomeCarouselWideItemAdapter(requireContext()).apply {
                setData(items)
                // The carousel's click code is passed as a program id, whereas the programs row
                // passes a program code.
                setOnClickListener { code, _ -> showVideoPlayer(_programId = code) }
            }
        }

    private fun openLink(url: String) = showVideoPlayer(_link = modifyLinkCode(url))

    /** The notice pop-up the landing flags, once per run. */
    fun showNoticePopup(imageUrl: String) {
        // Returns without showing a dialog while KBSPlusApplication.mIsKBSNoticeShow is true.
        if (KBSPlusApplication.mIsKBSNoticeShow) return
        HomeNoticeDialog(requireContext(), imageUrl).apply {
            onCloseClick = { NoticePopupShownAction(); dismiss() }
            // Besides closing, this button stores today's date as eight digits in yyyyMMdd form.
            onTodayNoShowClick = {
                NoticePopupShownAction()
                mViewModel.spNoticeClickDate = DatetimeUtils.INSTANCE.getCurrentDate("yyyyMMdd")
                dismiss()
            }
        }.show()
    }

    /**
     * Returns the same list after the change, so the call chains straight into adapter assignment.
     */
    private fun RecyclerView.horizontal(): RecyclerView = apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        visibility = View.VISIBLE
    }
}
