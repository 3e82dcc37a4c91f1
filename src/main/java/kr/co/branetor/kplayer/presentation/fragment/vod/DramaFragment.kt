/*
 * Fills the three lists of the drama tab from VodFragmentViewModel LiveData. Dramas on air arrive
 * page by page and are collected in mBroadcasting before one adapter is set, while landing
 * sections go straight to a cast adapter. Ended dramas come from single-year requests made in
 * batches: five years on the first screen, and up to five more at each scroll to the bottom. They
 * are collected in mEndContents, with per-year page counters in mEndCounts for each row's "more".
 * mApiCallCount, mApiCallSuccessCount, mIsFirst, mIsSelectYear and mIsRequestMoreYear decide where
 * each response goes.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import java.util.Calendar
import kr.co.branetor.domain.model.response.mfapi.vod.KVodBroadcastContentDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodBroadcastContents
import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContents
import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContentsDetail
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodContents
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentDramaBinding
import kr.co.branetor.kplayer.presentation.adapter.vod.VODBroadcastingItemAdapter
import kr.co.branetor.kplayer.presentation.adapter.vod.VODCastItemAdapter
import kr.co.branetor.kplayer.presentation.adapter.vod.VODEndContentContainerAdapter
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectYearDialog
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel

/**
 * The drama tab of the VOD genres: dramas on air (grouped by weekday slot), the drama sections of
 * the landing page, and ended dramas grouped by their end year, newest year first, with a year
 * filter. Ended dramas are asked for one year per request (genre "03"); years up to 2000 share one
 * group that reaches back to 1980.
 */
class DramaFragment : Hilt_DramaFragment<FragmentDramaBinding>(R.layout.fragment_drama) {

    companion object {
        const val TAG = "DramaFragment"
        private const val GENRE = "03"
        private const val SORT_END = "program_edate desc"
    }

    private val mViewModel: VodFragmentViewModel by viewModels()

    private val thisYear get() = Calendar.getInstance().get(Calendar.YEAR)
    private var mSearchYear = 0
    private var mSelectOption = "ALL"
    private var mIsSelectYear = false
    private var mIsRequestMoreYear = false
    private var mIsFirst = true
    private var mBroadcastPage = 1
    private var mBroadcastPending = false
    private var mApiCallCount = 0
    private var mApiCallSuccessCount = 0
    private var mScrollY = 0
    private val mBroadcasting = mutableListOf<MutableList<KVodBroadcastContentDetail>>()
    /**
     * Newest first; the first item of every group has a programEdate of at least four characters,
     * which the grouping code relies on with !!.
     */
    private val mEndContents = mutableListOf<List<KVodEndContentsDetail>>()
    /** per end year: its total count, "current_page" and "total_page" */
    private val mEndCounts = mutableListOf<MutableMap<String, String>>()
    private var mEndAdapter: VODEndContentContainerAdapter? = null

    override fun afterViewCreated() {
        mSearchYear = thisYear
        with(mBinding) {
            svDrama.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                ivDramaGoToTop.visibility = if (scrollY == 0) View.GONE else View.VISIBLE
                // onEndListBottom runs on any scroll change that leaves the view at its bottom;
                // its own guards decide whether a request starts.
                if (!v.canScrollVertically(1)) onEndListBottom()
            })
            ivDramaGoToTop.setOnClickListener { svDrama.scrollTo(0, 0) }
            llDramaEndSelectYear.setOnClickListener { showYearDialog() }
        }
        mViewModel.broadcastContentsList.observe(viewLifecycleOwner) { onBroadcastContents(it) }
        mViewModel.dramaList.observe(viewLifecycleOwner) { onDramaSections(it) }
        mViewModel.endContents.observe(viewLifecycleOwner) { onEndContents(it) }
        // With groups already collected, no new request is sent; LiveData hands its last value to
        // the new observer, and onBroadcastContents, seeing nothing pending, only rebuilds the
        // adapter from mBroadcasting.
        if (mBroadcasting.isEmpty() && !mBroadcastPending) requestBroadcast()
        mViewModel.getDramaData()
        requestEnd(mSearchYear.toString())
    }

    private fun requestBroadcast() {
        mBroadcastPending = true
        mViewModel.getBroadcastData(mBroadcastPage, 40, "Y", GENRE, "01", "N", "program_start_date|desc")
    }

    private fun requestEnd(year: String, page: Int = 1) =
        mViewModel.getEndContentList(GENRE, "json", page, 5, "Y", year, if (year.toInt() <= 2000) "1980" else null, SORT_END)

    /** Gathers every page of the dramas on air, then shows their groups (by section sub code) in the order they came. */
    private fun onBroadcastContents(contents: KVodBroadcastContents) {
        if (!mBroadcastPending) {
            mBinding.rvDramaBroadcastingList.adapter = VODBroadcastingItemAdapter(requireContext(), this).apply { setData(mBroadcasting) }
            return
        }
        mBroadcastPending = false
        contents.data.orEmpty().filter { it.onair_day_code != "0000000" }.forEach { item ->
            val group = mBroadcasting.firstOrNull { it.first().section_sub_code == item.section_sub_code }
            if (group != null) group.add(item) else mBroadcasting.add(mutableListOf(item))
        }
        // Until page equals page_count the next page is requested and no adapter is set; e.g. with
        // page_count 3, responses 1 and 2 each trigger a request, and only page 3 shows the list.
        if (contents.page != contents.page_count) {
            mBroadcastPage++
            requestBroadcast()
            return
        }
        mBinding.rvDramaBroadcastingList.adapter = VODBroadcastingItemAdapter(requireContext(), this).apply { setData(mBroadcasting) }
    }

    private fun onDramaSections(contents: KVodContents) {
        // Drops sections whose first entry has groupCount 0; a section with null or empty data
        // yields null, which is not 0, so it stays.
        val sections = contents.cgroupData?.section.orEmpty().filter { it.data?.firstOrNull()?.groupCount != 0 }
        mBinding.rvDrama.adapter = VODCastItemAdapter(requireContext(), this).apply { setData(sections) }
    }

    /** One year's page of ended dramas: grouped by end year, then the next year or page is asked for. */
    private fun onEndContents(contents: KVodEndContents) {
        // Counts every response of the current batch, empty or not; mApiCallSuccessCount counts
        // only those with a non-zero totalCount.
        mApiCallCount++
        if (contents.totalCount != 0) {
            mApiCallSuccessCount++
            val counts = mutableMapOf<String, String>()
            for (item in contents.data.orEmpty()) {
                // Null dates and dates shorter than four characters are skipped, so they never
                // start or join a group.
                val year = item.programEdate?.takeIf { it.length >= 4 }?.substring(0, 4) ?: continue
                val group = mEndContents.firstOrNull { g ->
                    val groupYear = g.first().programEdate!!.substring(0, 4)
                    // An item joins the first listed group that has its year or is dated 2000 or
                    // earlier, so the items of the 2000 request, reaching back to 1980, gather in
                    // one row.
                    groupYear == year || groupYear.toInt() <= 2000
                }
                if (group != null) (group as MutableList).add(item)
                else {
                    mEndContents.add(mutableListOf(item))
                    // Each new row records the response's totals under its year key, which
                    // requestMoreOfYear later looks up.
                    counts[year] = contents.totalCount.toString()
                    counts["current_page"] = contents.page.toString()
                    counts["total_page"] = contents.pageCount.toString()
                    mEndCounts.add(counts)
                }
            }
            val lastYear = mEndContents.lastOrNull()?.first()?.programEdate?.substring(0, 4)
            if (!mIsRequestMoreYear) mEndCounts.firstOrNull { it.containsKey(lastYear) }?.put("current_page", contents.page.toString())
        }
        when {
            mIsRequestMoreYear -> {
                mApiCallCount = 0
                mIsRequestMoreYear = false
                // A "more" reply is passed to the requesting row's adapter and ends that row's
                // loading state; no further year is requested.
                mEndAdapter?.getRequestAdapter()?.updateData(contents.data.orEmpty())
                mEndAdapter?.setIsRequestMoreList(false)
                return
            }
            mIsSelectYear -> {
                mApiCallCount = 0
                showEndList(contents.totalCount != 0)
                mEndAdapter?.setData(mEndContents)
                return
            }
            // the first screen shows the last five years
            mIsFirst && mSearchYear > thisYear - 4 -> { requestEnd((--mSearchYear).toString()); return }
            // A later batch steps back a year until five replies have come in or 2000 is reached;
            // e.g. after a first screen ending at 2020, a scroll asks for 2019, then 2018 down to
            // 2015, stopping at the fifth reply.
            !mIsFirst && mApiCallCount != 5 && mSearchYear > 2000 -> { requestEnd((--mSearchYear).toString()); return }
        }
        // If no reply in the batch had items, the count restarts and the next year is requested,
        // so empty years are skipped without waiting for a scroll; this stops at 2000.
        if (mApiCallSuccessCount == 0) {
            mApiCallCount = 0
            if (mSearchYear > 2000) requestEnd((--mSearchYear).toString())
            return
        }
        mApiCallSuccessCount = 0
        if (mIsFirst) initEndAdapter() else {
            mEndAdapter?.updateData(mApiCallCount)
            mViewModel.setIsRequestMoreList(false)
            mApiCallCount = 0
        }
    }

    private fun initEndAdapter() {
        mIsFirst = false
        mApiCallCount = 0
        mEndAdapter = VODEndContentContainerAdapter(requireContext(), this).apply {
            setData(mEndContents)
            // Each row's "more" sets the adapter's flag, and a true value starts
            // requestMoreOfYear.
            getIsRequestMoreList().observe(viewLifecycleOwner) { if (it) requestMoreOfYear() }
        }
        mBinding.rvEndDrama.adapter = mEndAdapter
        showEndList(mEndContents.isNotEmpty())
        // Posted so it runs after the list is laid out, restoring the position saved when the year
        // filter last changed (0 until then).
        mBinding.svDrama.post { mBinding.svDrama.scrollTo(0, mScrollY) }
    }

    /** The "more" of one year's row asks for that year's next page, until its last page. */
    private fun requestMoreOfYear() {
        val year = mEndAdapter?.getRequestYear()?.firstOrNull()?.get("year") ?: return
        val counts = mEndCounts.firstOrNull { it.containsKey(year) } ?: return
        val page = counts["current_page"]!!.toInt()
        // e.g. with total_page 3: current_page 1 asks for page 2 and stores 2, and the next call
        // asks for page 3; at 3 the row's loading ends with no request.
        if (page >= counts["total_page"]!!.toInt()) { mEndAdapter?.setIsRequestMoreList(false); return }
        counts["current_page"] = (page + 1).toString()
        mIsRequestMoreYear = true
        requestEnd(year, page + 1)
    }

    /** At the bottom of the page the next five years are asked for. */
    private fun onEndListBottom() {
        if (mIsSelectYear || mEndContents.isEmpty() || mSearchYear <= 2000) return
        // Only an explicit false lets a request start; true (a batch running) and null both block
        // it.
        if (mViewModel.isRequestMoreList.value == false) {
            mViewModel.setIsRequestMoreList(true)
            requestEnd((--mSearchYear).toString())
        }
    }

    private fun showEndList(hasItems: Boolean) {
        mBinding.rvEndDrama.visibility = if (hasItems) View.VISIBLE else View.GONE
        mBinding.tvNoProgram.visibility = if (hasItems) View.GONE else View.VISIBLE
    }

    private fun resetEnd() {
        mEndAdapter?.clearData()
        mIsRequestMoreYear = false
        mEndContents.clear()
        mEndCounts.clear()
        mSearchYear = thisYear
        mApiCallCount = 0
        mApiCallSuccessCount = 0
    }

    /** The year filter: "ALL" or one year from this year down to 2000 (2000 reaches back to 1980). */
    private fun showYearDialog() {
        val years = (thisYear downTo 2000).map { it.toString() }
        SelectYearDialog(requireContext(), mSelectOption, years).apply {
            setAdapterData(years)
            setSortOptionClickListener(object : SelectYearDialog.SortOptionClickListener {
                override fun onClickOption(type: String) {
                    if (type == mSelectOption) return
                    mScrollY = mBinding.svDrama.scrollY
                    resetEnd()
                    if (type == "ALL") {
                        mBinding.tvDramaEndSelectYear.text = getString(R.string.vod_all_years)
                        mIsSelectYear = false
                        mIsFirst = true
                        // resetEnd has just set mSearchYear back to this year, so this restarts
                        // the five-year first screen.
                        requestEnd(mSearchYear.toString())
                    } else {
                        mBinding.tvDramaEndSelectYear.text = getString(R.string.vod_year_format, type)
                        mIsSelectYear = true
                        requestEnd(type)
                    }
                    mSelectOption = type
                }
            })
        }.show(parentFragmentManager, tag)
    }
}
