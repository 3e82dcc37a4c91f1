/*
 * Pages a clip list from the view model into one adapter and swaps in a second adapter to show
 * hashtag groups. afterViewCreated wires the list's scroll listeners and the genre dialog,
 * observes the clip-page and hashtag LiveData, then asks for the hashtags and the first page;
 * results arrive later in onClipPage and onHashTags. The paging state (page number, loading and
 * last-page flags, seen clip ids) is shared by loadClipList, requestMore and onClipPage, and
 * resetSetting must clear it before a different list is loaded. Whether the clip adapter is the
 * one attached decides if paging and sort changes take effect.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer
import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightData
import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightDetail
import kr.co.branetor.domain.model.response.wwwapi.common.Item
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodHashTagData
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodTVClipItemData
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentTvClipBinding
import kr.co.branetor.kplayer.presentation.adapter.VODCategoryItemAdapter
import kr.co.branetor.kplayer.presentation.adapter.vod.TVClipItemAdapter
import kr.co.branetor.kplayer.presentation.adapter.vod.TVClipItemWithHashTagAdapter
import kr.co.branetor.kplayer.presentation.widget.dialog.TVClipGenreOptionDialog
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel

/**
 * The "TV클립" tab: clips by genre, newest or most popular first, paged 30 at a time, and the
 * clip groups ("smr" hashtags) of the landing page. A clip opens in the VOD player.
 */
class TVClipFragment : Hilt_TVClipFragment<FragmentTvClipBinding>(R.layout.fragment_tv_clip) {

    companion object {
        const val TAG = "TVClipFragment"
        private const val PAGE_SIZE = 30
        /**
         * Category positions 0 and 1: the first of each pair is the label shown in the row, the
         * second is the sort value passed to getTvClipData.
         */
        private val SORT_CATEGORIES = listOf("#인기" to "popular", "#최신" to "last")
    }

    private val mViewModel: VodFragmentViewModel by viewModels()

    /**
     * The value "general" means no section filter: loadClipList then passes a null section.
     */
    var currentGenreOption = "general"
    private var mSortOption = "popular"
    /**
     * Gate for requestMore: while it is false no further page is asked for; requestMore clears it
     * and schedules ScrollTimerTask one second later.
     */
    var mIsScrollTimer = true
    private var mCurrentPage = 1
    private var mIsLastPage = false
    private var mIsLoading = false
    /**
     * Ids of clips already added, so a clip that comes back on a later page is dropped; cleared
     * together with mClips.
     */
    private val mClipIds = mutableSetOf<String>()
    /**
     * The list behind the clip adapter; TVClipItemClickListener gets this same list object, so it
     * also sees pages added later.
     */
    private val mClips = mutableListOf<KVodHighlightDetail>()
    /**
     * Hashtag groups in category order: category position p maps to index p minus the number of
     * sort categories.
     */
    private val mGroups = mutableListOf<Pair<String, List<Item>>>()
    private var mClipAdapter: TVClipItemAdapter? = null
    /**
     * One timer for the fragment's lifetime; after onDestroy cancels it, no further task can be
     * scheduled on it.
     */
    private val mScrollTimer = Timer()

    override fun onDestroy() {
        mScrollTimer.cancel()
        super.onDestroy()
    }

    override fun afterViewCreated() {
        // The click listener gets the list itself, so a tapped position is read against the clips
        // currently shown.
        mClipAdapter = TVClipItemAdapter(requireContext(), this).apply { setItemClick(TVClipItemClickListener(mClips, this@TVClipFragment)) }
        with(mBinding) {
            rvTvClip.adapter = mClipAdapter
            rvTvClip.addOnScrollListener(TVClipScrollListener(ivTvClipGoToTop, this@TVClipFragment))
            rvTvClip.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the bottom is reached, and that holds
                    // for every scroll event there, so requestMore has to filter out the repeats.
                    if (!recyclerView.canScrollVertically(1)) requestMore()
                }
            })
            ivTvClipGoToTop.setOnClickListener { rvTvClip.scrollToPosition(0) }
            llTvClipGenre.setOnClickListener {
                TVClipGenreOptionDialog(requireContext(), currentGenreOption).apply {
                    setSelectGenreOptionClickListener(TVClipGenreSelectListener(this@TVClipFragment))
                }.show(childFragmentManager, TAG)
            }
        }
        // Both observers are tied to the view's lifecycle, so they stop delivering once the view
        // is destroyed.
        mViewModel.tvClipList.observe(viewLifecycleOwner, TVClipFragmentObserver { onClipPage(it as KVodHighlightData) })
        mViewModel.hashTagList.observe(viewLifecycleOwner, TVClipFragmentObserver { onHashTags(it as KVodTVClipItemData) })
        // The hashtag request and the first page go out together; which one answers first is not
        // fixed.
        mViewModel.getHashTagData()
        loadClipList()
    }

    /** Clears the paging state, the shown clips and the empty view before a new list. */
    fun resetSetting() {
        mCurrentPage = 1
        mIsLastPage = false
        mIsLoading = false
        mClipIds.clear()
        mClips.clear()
        // Giving the adapter the now empty list clears the rows shown.
        mClipAdapter?.setData(mClips)
        mBinding.noVodContents?.noVodContents?.visibility = View.GONE
    }

    /**
     * Loads with the current page number and genre and does not reset paging itself; any reset has
     * to come from resetSetting beforehand.
     */
    fun getClipListWithGenre(type: String) {
        KBSPlusApplication.logEvent("btn_clip_genre_$type")
        mBinding.tvTvClipGenre.text = genreLabel(type)
        // Attaching the clip adapter again re-enables requestMore and the sort logic after a
        // hashtag group was shown.
        mBinding.rvTvClip.adapter = mClipAdapter
        loadClipList()
    }

    /**
     * Any unknown type shows the general label.
     */
    private fun genreLabel(type: String) = getString(when (type) {
        "drama" -> R.string.vod_genre_drama
        "entertainment" -> R.string.vod_genre_entertainment
        "music" -> R.string.vod_genre_music
        "docu" -> R.string.vod_genre_docu
        "child" -> R.string.vod_genre_child
        "sport" -> R.string.vod_genre_sport
        "special" -> R.string.vod_genre_special
        else -> R.string.vod_genre_general
    })

    private fun loadClipList() {
        // Set before the request so requestMore asks for nothing more until onClipPage clears it.
        mIsLoading = true
        // For example "drama" is sent as the section, while "general" sends null.
        val section = if (currentGenreOption == "general") null else currentGenreOption
        mViewModel.getTvClipData(mCurrentPage, PAGE_SIZE, mSortOption, section, null, null, null, null)
    }

    /** At the list's end a next page is asked for, at most once a second. */
    private fun requestMore() {
        // Nothing is requested while a page is loading, after the last page, within a second of
        // the last request, or while a hashtag group's adapter is shown.
        if (mIsLoading || mIsLastPage || !mIsScrollTimer || mBinding.rvTvClip.adapter !== mClipAdapter) return
        mIsScrollTimer = false
        // ScrollTimerTask runs on mScrollTimer 1000 ms later.
        mScrollTimer.schedule(ScrollTimerTask(this), 1000L)
        // The page number rises before the request, so page 1 is followed by a request for page 2.
        mCurrentPage++
        loadClipList()
    }

    private fun onClipPage(data: KVodHighlightData) {
        mIsLoading = false
        val page = data.data.orEmpty()
        // Only an empty first page shows the empty view; a null page number counts as 1. An empty
        // later page falls through and just adds nothing.
        if (page.isEmpty() && (data.page ?: 1) == 1) {
            mBinding.noVodContents?.noVodContents?.visibility = View.VISIBLE
            mBinding.rvTvClip.visibility = View.GONE
            mIsLastPage = true
            return
        }
        mBinding.noVodContents?.noVodContents?.visibility = View.GONE
        mBinding.rvTvClip.visibility = View.VISIBLE
        // a clip already shown (it moved between pages) is not shown twice
        val fresh = page.filter { clip -> clip.clipid == null || mClipIds.add(clip.clipid!!) }
        // Missing numbers count as 1: for example page 3 of pageCount 3 marks the last page, and a
        // response with neither number is treated as the last page as well.
        mIsLastPage = (data.page ?: 1) >= (data.pageCount ?: 1)
        // The first page replaces the adapter's data; later pages pass only the new clips to
        // updateData.
        if (mClips.isEmpty()) {
            mClips.addAll(fresh)
            mClipAdapter?.setData(mClips)
        } else {
            mClips.addAll(fresh)
            mClipAdapter?.updateData(fresh)
        }
    }

    /** The groups of the "smr" sections become categories after the two sort categories. */
    private fun onHashTags(data: KVodTVClipItemData) {
        // Rebuilt on every emission, so groups from an earlier response are not carried over.
        mGroups.clear()
        data.cgroupData?.section.orEmpty().filter { it.info?.section_sname == "smr" }.forEach { section ->
            val first = section.data?.firstOrNull() ?: return@forEach
            // Only the first data entry of each section is used; a section without one adds no
            // groups.
            val items = first.item.orEmpty()
            first.group.orEmpty().forEach { group ->
                val start = (group.startIndex ?: 0L).toInt().coerceIn(0, items.size)
                // The start and end are clamped to the items: with 20 items, a start of 18 and a
                // count of 5 give subList(18, 20), and a start of 25 gives an empty group.
                val end = (start + (group.groupItemCount ?: 0L).toInt()).coerceIn(start, items.size)
                mGroups.add((group.groupTitle ?: "") to items.subList(start, end))
            }
        }
        // The sort labels come first and the groups after them, which is the mapping onCategory
        // relies on.
        val names = SORT_CATEGORIES.map { KVodHashTagData(hashtag = it.first) } + mGroups.map { KVodHashTagData(hashtag = it.first) }
        mBinding.rvTvClipCategory.adapter = VODCategoryItemAdapter(requireContext(), true).apply {
            setData(names)
            setItemClick(object : VODCategoryItemAdapter.ItemClick {
                // redraws the rows so the highlight moves to the tapped category
                override fun onItemClick(view: View, position: Int, defaultView: View) {
                    // onCategory runs before the redraw.
                    onCategory(position)
                    notifyDataSetChanged()
                }
            })
        }
    }

    private fun onCategory(position: Int) {
        if (position < SORT_CATEGORIES.size) {
            val sort = SORT_CATEGORIES[position].second
            // Nothing reloads when the same sort is tapped while the clip list is shown; tapping
            // it after viewing a group reloads it.
            if (sort != mSortOption || mBinding.rvTvClip.adapter !== mClipAdapter) {
                mSortOption = sort
                // Clearing the state here keeps pages of the old sort from mixing with the new
                // one.
                resetSetting()
                mBinding.rvTvClip.adapter = mClipAdapter
                loadClipList()
            }
            return
        }
        // For example position 2 is the first group, mGroups[0].
        val items = mGroups[position - SORT_CATEGORIES.size].second
        mBinding.noVodContents?.noVodContents?.visibility = View.GONE
        mBinding.rvTvClip.visibility = View.VISIBLE
        // A new adapter each time; because it is not mClipAdapter, paging stops until a sort or
        // genre is chosen.
        mBinding.rvTvClip.adapter = TVClipItemWithHashTagAdapter(requireContext()).apply {
            setData(items)
            itemClick = TVClipHashTagItemClickListener(items, this@TVClipFragment)
        }
    }
}
