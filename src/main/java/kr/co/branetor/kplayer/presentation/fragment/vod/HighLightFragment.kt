/*
 * Shows a program's highlight clips inside a parent VodPlayerFragment and passes the chosen clip
 * to that parent for playback. After the view is created, checkBroadcastYn looks up the program
 * once to choose the sort order, then initSetting wires the observers, turns on consecutive play
 * and asks for the first page of clips. The smrClipList observer gathers up to 40 items into list,
 * fetching further pages until 40 are gathered or the last page is reached, then hands them to
 * initClipData or refreshClipAdapter. A separate cast list is gathered across all pages before the
 * parent's sequence dialog opens. Every parentFragment cast assumes the parent is a
 * VodPlayerFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kr.co.branetor.domain.model.response.mfapi.vod.KVodClipDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightDetail
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentHighlightBinding
import kr.co.branetor.kplayer.presentation.adapter.HighLightItemAdapter
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel

/**
 * Paging state, the selected row and several one-shot flags are kept in fields, so calls from the
 * parent and from observers must follow the order set by initSetting.
 */
@AndroidEntryPoint
class HighLightFragment(clipId: String = "") : Hilt_HighLightFragment<FragmentHighlightBinding>(R.layout.fragment_highlight) {

    private val mViewModel by viewModels<VodPlayerCallbackScreenViewModel>()

    /**
     * True until initClipData installs the adapter; resetOption sets it back, so the next page
     * result rebuilds the adapter instead of appending to it.
     */
    private var isFirst = true
    /**
     * Replaced by resetOption, which is why setAdapterObserve must be called again after each
     * reset.
     */
    private var adapter: HighLightItemAdapter? = null
    /**
     * Holds one of two values, "created_dt|desc" or "created_dt|asc". It is sent with every list
     * and cast request and becomes ascending when the program's broadcast is complete.
     */
    private var sortOption = "created_dt|desc"
    /**
     * One-based page index; it is reset to 1 by resetOption.
     */
    private var currentPage = 1
    private var mProgramId: String? = ""
    private var mProgramCode = ""
    /**
     * Row view currently shown as selected; its background switches between color_121212 and
     * vod_player_selected.
     */
    private var currentView: View? = null
    /**
     * Buffer for the page being gathered; it is cleared once handed to the adapter.
     */
    private var list = mutableListOf<KVodHighlightDetail>()
    /**
     * Row views reported by the adapter, indexed like currentList positions.
     */
    private var viewList = mutableListOf<View?>()
    private var mIsClipDetail = false
    private var mIsRequestSort = false
    private var mIsStartWithClipId = false
    /**
     * Either "programId" or "programCode"; while it is empty, getList and getCastList send
     * nothing.
     */
    private var mRequestMethod = ""
    private var nsvScroll: NestedScrollView? = null
    /**
     * Every clip shown so far; adapter positions index into it.
     */
    private var currentList = mutableListOf<KVodHighlightDetail>()
    private var mCurrentClip: KVodHighlightDetail? = null
    private var mCurrentPosition = 0
    /**
     * Skips the first onResume because afterViewCreated already starts the load.
     */
    private var mIsFirstOnResume = true
    /**
     * True while consecutive play is on, as set by onConsecutiveOffClick.
     */
    var mIsCons = true
    /**
     * Set when the last page has been gathered; requestMoreList then stops.
     */
    private var lastIndex = false
    private var mIsRequestedList = false
    private var mIsNeedPlay = false
    /**
     * Set when the user picks a row so the next clip detail is passed to the parent.
     */
    private var mSelectSequence = false


    companion object {
        const val TAG = "VodClipFragment"
    }

    lateinit var url: String
    /**
     * Empty means no starting clip; "resetClip" keeps initClipData from adopting the first item's
     * id.
     */
    var clipId = clipId


    override fun afterViewCreated() {
        adapter = HighLightItemAdapter(requireContext(), this)
        nsvScroll = mBinding.nsvHighlight
        checkBroadcastYn()
    }

    /**
     * Frees Glide's in-memory image cache when the system is short of memory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(requireContext()).clearMemory();
    }

    /**
     * Drops the one-shot observers from checkBroadcastYn so that whichever response arrives first
     * triggers initSetting only once.
     */
    private fun removeObserves() {
        mViewModel.clipDetail.removeObservers(this)
        mViewModel.programDetail.removeObservers(this)
        mViewModel.contentDetail.removeObservers(this)
        mViewModel.getIsTVClipError().removeObservers(this)
    }

    /**
     * Observers are registered before any request so the first response is caught. A clipId leads
     * to clipDetail, then programDetail. A program id leads to contentDetail and a program code to
     * programDetail. An error also proceeds, keeping the default descending sort.
     */
    private fun checkBroadcastYn() {
        mViewModel.clipDetail.observe(this) {
            mViewModel.getProgramDetailItem(it.programCode!!)
        }

        mViewModel.programDetail.observe(this) {
            if (it.broadcastCompleteYn == "Y") {
                sortOption = "created_dt|asc"
                mBinding.ivSortOption.setImageResource(R.drawable.iv_vod_highlight_callback_button_sort_sequence)
            }
            removeObserves()
            initSetting()
        }

        mViewModel.contentDetail.observe(this) {
            if (it.broadcastCompleteYn == "Y") {
                sortOption = "created_dt|asc"
                mBinding.ivSortOption.setImageResource(R.drawable.iv_vod_highlight_callback_button_sort_sequence)
            }
            removeObserves()
            initSetting()
        }

        mViewModel.getIsTVClipError().observe(this) {
            removeObserves()
            initSetting()
        }

        // Lookup order is clipId, then this fragment's id, then this fragment's code, then the
        // parent's values.
        if (clipId.isNotEmpty()) {
            mViewModel.getClipDetailItem(clipId)
        } else {
            if (!mProgramId.isNullOrEmpty()) mViewModel.getContentDetailItem(mProgramId!!)
            else if (mProgramCode.isNotEmpty()) mViewModel.getProgramDetailItem(mProgramCode)
            else {
                // In the parent fallback, code is tried before id, the reverse of the branch
                // above.
                mProgramCode =
                    if (!(parentFragment as VodPlayerFragment).programCode.isNullOrEmpty()) (parentFragment as VodPlayerFragment).programCode!!
                    else ""
                mProgramId =
                    if (!(parentFragment as VodPlayerFragment).programId.isNullOrEmpty()) (parentFragment as VodPlayerFragment).programId!!
                    else ""
                if (mProgramCode.isNotEmpty()) mViewModel.getProgramDetailItem(mProgramCode)
                else if (!mProgramId.isNullOrEmpty()) mViewModel.getContentDetailItem(mProgramId!!)
                else {
                    // With nothing to look up, loading starts directly with the default sort.
                    initSetting()
                }
            }
        }
    }

    /**
     * Observers come before the requests below so their responses are not missed.
     */
    private fun initSetting() {
        setObserve()
        setAdapterObserve()
        (parentFragment as VodPlayerFragment).setHighLightFragment(this@HighLightFragment)
        // The clip is requested again now that setObserve's clipDetail observer exists;
        // mIsStartWithClipId makes that observer pass it to the parent.
        if (clipId.isNotEmpty()) {
            mViewModel.getClipDetailItem(clipId)
            mIsStartWithClipId = true
        }
        settingConsecutivePlay()
        needPlayClip()
        getClipList()
    }

    /**
     * Example: if the stored id is "A" and the parent now reports "B", paging is reset and page 1
     * is fetched. If the id and code are unchanged and clips are loaded, nothing is requested, so
     * onResume does not reload.
     */
    private fun getClipList() {
        val programId =
            if (!(parentFragment as VodPlayerFragment).programId.isNullOrEmpty()) (parentFragment as VodPlayerFragment).programId!!
            else ""
        val programCode =
            if (!(parentFragment as VodPlayerFragment).programCode.isNullOrEmpty()) (parentFragment as VodPlayerFragment).programCode!!
            else ""
        if (mProgramId.isNullOrEmpty()) {
            mProgramId = programId
        } else {
            if (mProgramId != programId) {
                mProgramId = programId
                viewList.clear()
                resetOption()
            } else if (mProgramCode == programCode) {
                if (currentList.size != 0) return
            }
        }
        if (mProgramCode.isEmpty() || mProgramCode != programCode) {
            mProgramCode = programCode
        }
        // Id is preferred over code. With neither, the clip detail is fetched, and mIsClipDetail
        // makes its observer start the list by programCode.
        if (!mProgramId.isNullOrEmpty()) {
            mRequestMethod = "programId"
            mViewModel.getSmrClipListItem(mProgramId!!, null, currentPage, 40, sortOption)
        } else if (mProgramCode.isNotEmpty()) {
            mRequestMethod = "programCode"
            mViewModel.getSmrClipListItem(null, mProgramCode, currentPage, 40, sortOption)
        } else {
            mViewModel.getClipDetailItem(clipId)
            mIsClipDetail = true
        }
    }

    private fun getList() {
        // The page advances only once something has been shown, so the first request after a reset
        // still asks for page 1.
        if (currentList.size != 0) currentPage += 1
        if (mRequestMethod == "programCode") {
            mViewModel.getSmrClipListItem(null, mProgramCode, currentPage, 40, sortOption)
        } else if (mRequestMethod == "programId") {
            val programId = if (!(parentFragment as VodPlayerFragment).programId.isNullOrEmpty()) (parentFragment as VodPlayerFragment).programId!! else ""
            if (programId.isNotEmpty()) mProgramId = programId
            mViewModel.getSmrClipListItem(mProgramId, null, currentPage, 40, sortOption)
        }
    }

    /**
     * Sorting stays disabled until the new adapter reports its views or an empty result re-enables
     * it; mIsRequestSort keeps the reload from autoplaying.
     */
    private fun resetOption() {
        removeSortClickListener()
        currentPage = 1
        isFirst = true
        mIsRequestSort = true
        lastIndex = false
        list.clear()
        currentList.clear()
        viewList.clear()
        adapter = HighLightItemAdapter(requireContext(), this)
        setAdapterObserve()
        adapter?.setClipId(clipId)
    }

    private fun setAdapterObserve() {
        // When true, newly bound rows are appended and the flag is cleared; the false callback
        // that follows empties the adapter's pending list.
        adapter?.isViewUpdated?.observe(this) {
            if (it) {
                viewList.addAll(adapter?.updateViewList!!)
                currentView = adapter?.mCurrentView
                adapter?.let { highLightAdapter -> mCurrentPosition = highLightAdapter.position }
                adapter?.setIsViewUpdated(false)
            } else {
                adapter?.updateViewList?.clear()
            }
        }
        // On first layout the sort button is re-enabled. When the parent holds back and no clip is
        // chosen yet, the first item becomes current. currentView is then read from viewList at
        // mCurrentPosition.
        adapter!!.isViewInited?.observe(this) {
            setSortClickListener()
            if (it) {
                mCurrentPosition = adapter?.position!!
                if ((parentFragment as VodPlayerFragment).getIsHoldBack()) {
                    if (!mIsRequestSort && mCurrentClip == null) {
                        mCurrentPosition = 0
                        mCurrentClip = currentList[0]
                    }
                }
                viewList.addAll(adapter?.viewList!!)
                currentView = viewList[mCurrentPosition]
            }
        }
    }

    private fun setObserve() {
        mViewModel.getIsLoading().observe(viewLifecycleOwner) {
            (parentFragment as VodPlayerFragment).setLottieAnimation(it)
        }
        // Receives every clip detail requested in this fragment, whether from initSetting,
        // playClip, getClipList or playCastHighLight.
        mViewModel.clipDetail.observe(this) { it ->
            if (mProgramId.isNullOrEmpty()) mProgramId = it.programId
            mProgramCode = it.programCode!!
            // This is where the list load begins when getClipList found neither id nor code.
            if (mIsClipDetail) {
                mIsClipDetail = false
                mRequestMethod = "programCode"
                mViewModel.getSmrClipListItem(null, mProgramCode, currentPage, 40, sortOption)
            }
            // The clip goes to the parent only when loading started from a clipId, the user picked
            // it, or the initial play is needed; otherwise it goes only when a cast list exists.
            if (mIsStartWithClipId || mSelectSequence || mIsNeedPlay) {
                (parentFragment as VodPlayerFragment).settingHighlight(it)
                mSelectSequence = false
                mIsNeedPlay = false
            }
            else if (!mCastContentList.isNullOrEmpty()) (parentFragment as VodPlayerFragment).settingHighlight(it)
            //시청이력 확인
            (parentFragment as VodPlayerFragment).updateClipItemForWatchHistory(it)
        }
        mViewModel.smrClipList.observe(this) { it ->
            pageCount = it.pageCount
            // An initial replay with an empty playlist and zero results ends in the parent's
            // no-service handling, and the list is left unchanged.
            if ((parentFragment as VodPlayerFragment).isInitReplay()) {
                if ((parentFragment as VodPlayerFragment).playListSize == 0) {
                    if (it.totalCount == 0) {
                        (parentFragment as VodPlayerFragment).requestNoService("use_ma")
                        return@observe
                    }
                }
            }
            // collect at most 40 items of this page
            for (i in 0..(if (it.data != null) it.data!!.size - 1 else 0)) {
                // When data is null the range is 0..0 and get on null yields null, so nothing is
                // added.
                val detail = it.data?.get(i)
                if (detail != null) {
                    list.add(detail)
                    if (list.size == 40) {
                        break
                    }
                }
            }

            // Only an empty result with zero pages shows the empty state; an empty page that is
            // not the last one falls through and requests the next page.
            if (list.size == 0) {
                if (it.pageCount == 0) {
                    resetOption()
                    mBinding.tvHighlightCount.text = "0"
                    mBinding.tvVodReplayNoItem.visibility = View.VISIBLE
                    mBinding.rvVodHighlightList.visibility = View.GONE
                    setSortClickListener()
                    return@observe
                }
            }
            mBinding.tvVodReplayNoItem.visibility = View.GONE
            mBinding.rvVodHighlightList.visibility = View.VISIBLE
            (parentFragment as VodPlayerFragment).getClipList(list)
            // Example: page 1 of 3 brings 25 items, so 25 < 40 and 1 != 3. With nothing shown yet,
            // currentPage becomes 2 here and getList fetches it; the next 15 items then fill list
            // to 40.
            if (list.size < 40 && currentPage != it.pageCount) {
                if (currentList.size == 0) currentPage += 1
                getList()
                return@observe
            }
            // Reaching the final page marks the end for requestMoreList.
            if (list.size <= 40 && currentPage == it.pageCount) {
                lastIndex = true
            }
            currentList.addAll(list)
            mViewModel.setIsLoading(false)
            // The first batch after creation or a reset builds the adapter; later batches are
            // appended.
            if (isFirst) {
                initClipData(list)
            } else {
                refreshClipAdapter(list)
            }
            mBinding.tvHighlightCount.text = "${it.totalCount}"
        }
    }

    private fun removeSortClickListener() {
        mBinding.ivSortOption.setOnClickListener(null)
    }

    private fun setSortClickListener() {
        mBinding.ivSortOption.setOnClickListener {
            onSortOptionClick(it)
        }
    }

    /**
     * resetOption runs before sortOption changes, so getList fetches page 1 in the new order.
     * Descending switches to ascending with the sequence icon, and ascending switches back with
     * the last icon.
     */
    private fun onSortOptionClick(view: View) {
        if (sortOption == "created_dt|desc") {
            viewList.clear()
            resetOption()
            mBinding.ivSortOption.setImageResource(R.drawable.iv_vod_highlight_callback_button_sort_sequence)
            sortOption = "created_dt|asc"
            getList()
        } else if (sortOption == "created_dt|asc") {
            viewList.clear()
            resetOption()
            mBinding.ivSortOption.setImageResource(R.drawable.iv_vod_highlight_callback_button_sort_last)
            sortOption = "created_dt|desc"
            getList()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun settingConsecutivePlay() {
        with(mBinding) {
            ivConsecutivelyOff.setOnClickListener {
                onConsecutiveOffClick(it)
            }
            ivConsecutivelyOn.setOnClickListener {
                onConsecutiveOnClick(it)
            }
            if ((parentFragment as VodPlayerFragment).playListSize == 0)
                (parentFragment as VodPlayerFragment).setVodType("CLIP")
            ivConsecutivelyOff.performClick()
        }
    }

    /**
     * Clicking the off icon turns consecutive play on by registering the parent's "CLIP" listener
     * and swapping which icon is visible.
     */
    private fun onConsecutiveOffClick(view: View) {
        (parentFragment as VodPlayerFragment).setVodListener("CLIP")
        mIsCons = true
        mBinding.ivConsecutivelyOff.visibility = View.INVISIBLE
        mBinding.ivConsecutivelyOn.visibility = View.VISIBLE
    }

    /**
     * Turns consecutive play off by removing the parent's "CLIP" listener.
     */
    private fun onConsecutiveOnClick(view: View) {
        (parentFragment as VodPlayerFragment).removeVodListener("CLIP")
        mIsCons = false
        mBinding.ivConsecutivelyOff.visibility = View.VISIBLE
        mBinding.ivConsecutivelyOn.visibility = View.INVISIBLE
    }

    /**
     * Reads list[0] when autoplaying, so it expects a non-empty page on that path.
     */
    private fun initClipData(list: MutableList<KVodHighlightDetail>) {
        mProgramCode = if (list.isNotEmpty()) {
            if (!list[0].programCode.isNullOrEmpty()) list[0].programCode!!
            else ""
        } else ""
        adapter?.setData(list)
        // play the first clip unless this load comes from a sort request or no initial play is needed; hold-back always plays
        if (!(mIsRequestSort || !mIsNeedPlay) || (parentFragment as VodPlayerFragment).getIsHoldBack()) {
            if (!list[0].clipid.isNullOrEmpty()) {
                // An existing clipId, including "resetClip", is kept; only an empty one takes the
                // first item's id.
                if (clipId.isEmpty() && clipId != "resetClip") {
                    clipId = list[0].clipid!!
                }
            }
            playClip()
        }
        adapter?.setClipId(clipId)
        // A row click sets the selection, re-highlights rows and plays through playClip;
        // mSelectSequence lets the clip detail reach the parent.
        adapter?.setItemClick(object : HighLightItemAdapter.ItemClick {
            override fun onItemClick(view: View, pos: Int) {
                clipId = "" + currentList[pos].clipid
                adapter?.setClipId(clipId)
                // An invisible off icon means consecutive play is on, so the parent's listener is
                // registered again.
                if (mBinding.ivConsecutivelyOff.visibility == View.INVISIBLE) {
                    (parentFragment as VodPlayerFragment).setVodType("CLIP")
                    (parentFragment as VodPlayerFragment).setVodListener("CLIP")
                }
                mSelectSequence = true
                mCurrentPosition = pos
                currentView?.background = ContextCompat.getDrawable(requireContext(), R.color.color_121212)
                currentView = view
                currentView?.background = ContextCompat.getDrawable(requireContext(), R.color.vod_player_selected)
                mCurrentClip = currentList[pos]
                playClip()
            }
        })
        mBinding.rvVodHighlightList.adapter = adapter
        // Later pages now go to refreshClipAdapter, and the buffer is emptied for the next page.
        isFirst = false
        this.list.clear()
    }

    /**
     * The clip detail response is handled by setObserve's observer, whose flags decide whether the
     * parent plays it.
     */
    private fun playClip() {
        mViewModel.getClipDetailItem(clipId)
        (parentFragment as VodPlayerFragment).getSmrData(mProgramCode)
    }

    private fun refreshClipAdapter(list: MutableList<KVodHighlightDetail>) {
        adapter?.updateData(list)
        this.list.clear()
    }

    /**
     * Every resume after the first runs getClipList, which reloads only when the parent's program
     * changed or nothing is loaded.
     */
    override fun onResume() {
        super.onResume()
        if (!mIsFirstOnResume) getClipList() else mIsFirstOnResume = false
        mBinding.root.requestLayout()
    }

    /**
     * sequence is a decimal index into mCastContentList; a parse or index failure is silently
     * ignored.
     */
    fun playCastHighLight(sequence: String) {
        try {
            val clipId = mCastContentList[sequence.toInt()].clipid
            mViewModel.getClipDetailItem(clipId!!)
        } catch (e: Exception) {

        }

    }

    /**
     * Restarts cast gathering from page 1; the observer is registered only once.
     */
    fun requestCastContentList() {
        sequenceArray.clear()
        mCastContentList.clear()
        mCastCurrentPage = 1
        if (!mViewModel.castSmrClipList.hasObservers()) setCastObserve()
        getCastList()
    }

    /**
     * Paging trigger; it does nothing after the last page or before the first batch, and it shows
     * the loading state while fetching.
     */
    fun requestMoreList() {
        if (lastIndex) return
        if (currentList.size == 0) return else {
            mIsRequestedList = true
            mViewModel.setIsLoading(true)
            getList()
        }
    }

    /**
     * A match highlights its row from viewList at the same index and sets mSelectSequence. With no
     * match, the current clip's title and id are overwritten. An empty currentList changes only
     * clipId.
     */
    fun requestPlayClip(clipDetail: KVodClipDetail) {
        clipId = clipDetail.clipId!!
        for (i in 0..<currentList.size) {
            if (currentList[i].clipid != clipDetail.clipId) {
                if (i == currentList.size - 1) {
                    mCurrentClip?.title = clipDetail.title
                    mCurrentClip?.clipid = clipDetail.clipId!!
                }
            } else {
                mCurrentClip = currentList[i]
                currentView?.background = ContextCompat.getDrawable(requireContext(), R.color.color_121212)
                mCurrentPosition = i
                currentView = viewList[i]
                currentView?.background = ContextCompat.getDrawable(requireContext(), R.color.vod_player_selected)
                mSelectSequence = true
                return
            }
        }
    }

    fun resetBg() {
        currentView?.background = ContextCompat.getDrawable(requireContext(), R.color.color_121212)
    }

    /**
     * A non-empty marker, so the next initClipData does not adopt the first item's id.
     */
    fun resetClipId() {
        this.clipId = "resetClip"
    }

    /**
     * Autoplay on first load is needed only when the parent's playlist is empty.
     */
    private fun needPlayClip() {
        mIsNeedPlay = (parentFragment as VodPlayerFragment).playListSize == 0
    }

    private var pageCount: Int? = null
    private var mCastPageCount: Int? = null
    /**
     * Cast clip titles parallel to mCastContentList, with "0" where a title is missing.
     */
    val sequenceArray = ArrayList<String>()

    private var mCastCurrentPage = 1

    val mCastContentList = mutableListOf<KVodHighlightDetail>()

    /**
     * Mirrors getList against the cast endpoint, using mCastCurrentPage instead of currentPage.
     */
    private fun getCastList() {
        if (mRequestMethod == "programCode")
            mViewModel.getCastSmrClipListItem(null, mProgramCode, mCastCurrentPage, 40, sortOption)
        else if (mRequestMethod == "programId") {
            val programId = if (!(parentFragment as VodPlayerFragment).programId.isNullOrEmpty()) (parentFragment as VodPlayerFragment).programId!! else ""
            if (programId.isNotEmpty()) mProgramId = programId
            mViewModel.getCastSmrClipListItem(mProgramId, null, mCastCurrentPage, 40, sortOption)
        }
    }

    /**
     * Each response is appended and the next page is requested while pages remain. Example: with
     * pageCount 3, pages 1, 2 and 3 are gathered, then paging resets and the parent's sequence
     * dialog opens. data must be non-null.
     */
    fun setCastObserve() {
        mViewModel.castSmrClipList.observe(this) { it ->
            mCastPageCount = it.pageCount
            for (i in 0..<it.data!!.size) {
                val castData = it.data!![i]
                val clipTitle = castData.clipTitle
                if (!clipTitle.isNullOrEmpty()) {
                    sequenceArray.add(clipTitle)
                } else {
                    sequenceArray.add("0")
                }
                mCastContentList.add(castData)
            }
            if (mCastCurrentPage < mCastPageCount!!) {
                mCastCurrentPage += 1
                getCastList()
            } else {
                mCastCurrentPage = 1
                mCastPageCount = null
                (parentFragment as VodPlayerFragment).selectSequenceDialog()
            }
        }
    }

    /**
     * If set before the view is created and there is no clipId, checkBroadcastYn looks up this id
     * first.
     */
    fun setProgramId(mProgramId: String?) {
        this.mProgramId = mProgramId
    }
}
