/*
 * Shows the episode list under a VOD player and tells the parent VodPlayerFragment which item to
 * play. It runs in one of two modes, chosen before the view is created. In replay mode it fetches
 * broadcast replays page by page through VodPlayerCallbackScreenViewModel. In non-broadcast mode
 * it fetches one list once and sorts it locally. Replay pages of 30 build up in currentList: the
 * first batch builds the adapter and later batches from requestMoreList are appended. Sort
 * toggling, prev/next and playlist-complete auto-advance all find the playing item, then hand its
 * neighbour and first/last control flags to the parent. Nearly every step casts parentFragment to
 * VodPlayerFragment, so it must host this fragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.jwplayer.pub.api.JWPlayer
import dagger.hilt.android.AndroidEntryPoint
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.PlaylistCompleteEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentReplayBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.adapter.vod.VODNonBroadcastItemAdapter
import kr.co.branetor.kplayer.presentation.adapter.vod.VODReplayItemAdapter
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel

/**
 * Serves as the click listener only for the sort icon, which settingSort registers; the
 * consecutive-play icons get their own lambdas.
 */
@AndroidEntryPoint
class ReplayFragment : Hilt_ReplayFragment<FragmentReplayBinding>(R.layout.fragment_replay),
    View.OnClickListener {

    companion object {
        const val TAG = "ReplayFragment"
    }

    //region MEMBER values
    lateinit var mediaId: String
    lateinit var url: String

    private val mViewModel: VodPlayerCallbackScreenViewModel by viewModels()

    /**
     * Buffer for one batch of replay items. It can gather items over several page requests until
     * it holds 30 or the last page is reached, and it is cleared once the batch reaches the
     * adapter.
     */
    private var list = mutableListOf<KVodReplayContentDetail>()
    /**
     * Every replay item loaded so far, in display order; adapter positions and currentPosition
     * index into this list.
     */
    private var currentList = mutableListOf<KVodReplayContentDetail>()
    /**
     * Non-broadcast items in their current display order. The sort toggle reorders this list in
     * place, so all index arithmetic in the navigation methods depends on that order.
     */
    private var currentNonBroadcastList = mutableListOf<KVodNonBroadcastItemX>()

    private var adapter: VODReplayItemAdapter? = null
    /**
     * True until a replay response gets past the empty check; only such a first response can
     * trigger the ascending re-request for a finished program.
     */
    private var isFirstCall = true
    /**
     * True while the next finished batch must build the adapter through initReplayAdapter rather
     * than append through refreshAdapter; resetOption sets it back to true.
     */
    private var isFirst = true
    /**
     * Copied from the parent; when set, the first row gets the dark background once the adapter's
     * views are inited, then the flag is cleared.
     */
    private var isInitClip = false

    /**
     * 1-based page of the latest replay request; pageCount is the server's page total and is null
     * until the first response.
     */
    private var currentPage = 1
    private var pageCount: Int? = null
    /**
     * Once true, requestMoreList stops asking for further pages.
     */
    private var lastIndex = false

    private var programCode: String = ""
    private var mProgramId: String? = null
    /**
     * Target URL of the non-broadcast item to select when the list arrives; empty means the first
     * item is selected.
     */
    private var mTargetUrl: String = ""

    /**
     * Display order, either "last" or "sequence". In replay mode it tracks mRequestSortOption
     * (desc goes with "last", asc with "sequence"). For non-broadcast lists it decides which way
     * prev and next move.
     */
    private var sortOption: String = "last"
    /**
     * Server sort parameter sent with every replay page request.
     */
    private var mRequestSortOption: String = "program_planned_date|desc"

    private val mDuplicateCheckList: MutableList<String> = mutableListOf()
    /**
     * Index into currentList of the item to start when the adapter finishes initialising; set by
     * item clicks and by the mProgramId lookup.
     */
    private var currentPosition = 0

    /**
     * Set by setNonBroadcast; afterViewCreated and onClick branch on it, so it must be set before
     * the view is created.
     */
    private var mIsNonBroadcast = false
    private var mIsRequestedList = false
    private var mIsLastSequence = false

    private var mNonBroadcastAdapter: VODNonBroadcastItemAdapter? = null
    /**
     * Consecutive-play switch for replay mode; the parent can read and overwrite it through the
     * accessors at the bottom.
     */
    private var mIsCons = true
    /**
     * Taken from MainActivity only in replay mode. In non-broadcast mode it stays null unless
     * setMPlayer is called, and until then attaching or detaching the completion listener does
     * nothing.
     */
    private var mPlayer: JWPlayer? = null
    //endregion

    //region CONSECUTIVE PLAY
    // 재생목록 재생이 끝나면 정렬 순서에 따라 다음 항목을 재생
    private val mClipPlayListCompleteListener: VideoPlayerEvents.OnPlaylistCompleteListener =
        object : VideoPlayerEvents.OnPlaylistCompleteListener {
            // Auto-advance for non-broadcast items while the listener is attached to
            // PLAYLIST_COMPLETE. It finds the playing item by contentId and moves the same way
            // requestNonBroadcastNext does: to i+1 in "sequence" order, to i-1 in "last" order.
            // Example with 5 items in "sequence": at index 3 it plays index 4 with isLast true; at
            // index 4 it only marks isLast.
            override fun onPlaylistComplete(playlistCompleteEvent: PlaylistCompleteEvent) {
                if(sortOption == "sequence"){
                    for(i in currentNonBroadcastList.size-1 downTo 0) {
                        if(currentNonBroadcastList[i].contentId == (parentFragment as VodPlayerFragment).getNonBroadcastItem()?.contentId) {
                            // Already at the final position, so only the control flag is updated
                            // and no further item is loaded.
                            if(i == currentNonBroadcastList.size-1) {
                                (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                    isFirst = false,
                                    isLast = true
                                )
                                return
                            } else if(i == currentNonBroadcastList.size-2) {
                                (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                    isFirst = false,
                                    isLast = true
                                )
                            } else {
                                (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                    isFirst = false,
                                    isLast = false

                                )
                            }
                            (parentFragment as VodPlayerFragment).settingNonBroadcast(
                                mNonBroadcastItem = currentNonBroadcastList[i + 1],
                                index = i + 1
                            )
                            break
                        }
                    }
                } else if(sortOption == "last") {
                    for(i in currentNonBroadcastList.indices) {
                        if(currentNonBroadcastList[i].contentId == (parentFragment as VodPlayerFragment).getNonBroadcastItem()?.contentId) {
                            // Index 0 is the end of a "last" ordered list, so there is nothing to
                            // advance to. Moving to index 0 from index 1 sets isLast.
                            if(i == 0) {
                                break
                            } else if(i == 1) {
                                (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                    isFirst = false,
                                    isLast = true
                                )
                            } else {
                                (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                    isFirst = false,
                                    isLast = false
                                )

                            }
                            (parentFragment as VodPlayerFragment).settingNonBroadcast(
                                mNonBroadcastItem = currentNonBroadcastList[i - 1],
                                index = i-1
                            )
                            break
                        }
                    }
                }
            }
        }

    /**
     * Cast items gathered across all cast pages in server order; playCastSequence indexes into
     * this list.
     */
    private val mCastContentList: MutableList<KVodReplayContentDetail> = mutableListOf()
    private var mCastCurrentPage = 1
    private var mCastPageCount: Int? = null
    /**
     * Parallel to mCastContentList, one entry per item: its program_sequence_number, or "0" when
     * that value is empty or null.
     */
    private val sequenceArray: ArrayList<String> = arrayListOf()
    /**
     * Cast sort parameter. It switches to ascending once a finished program is detected and stays
     * that way for later cast requests.
     */
    private var mSortOption: String = "program_planned_date|desc"
    /**
     * Only cleared when the ascending restart happens, so that restart occurs at most once per
     * fragment instance.
     */
    private var isCastFirstCall = true
    private var isBroadcastYn = false

    //endregion

    @SuppressLint("ClickableViewAccessibility")
    override fun afterViewCreated() {
        (parentFragment as VodPlayerFragment).setReplayFragment(this, mViewModel)
        settingSort()
        // The branch also decides which adapter owns the RecyclerView. The sort icon set up just
        // above works in both modes.
        when(mIsNonBroadcast) {
            true -> {
                mNonBroadcastAdapter = VODNonBroadcastItemAdapter(requireContext())
                mBinding.rvVodReplayList.adapter = mNonBroadcastAdapter
                setNonBroadcastObserve()
                setNonBroadcastAdapterObserve()
                // The non-broadcast list is requested once; the selection and consecutive-play
                // setup happen when it arrives in setNonBroadcastObserve.
                getNonBroadcastList()
            }
            else -> {
                mPlayer = (activity as? MainActivity)?.mPlayer
                // Registers the toggle lambdas and clicks the "off" icon, so replay mode starts
                // with consecutive play on.
                settingConsecutivePlay()
                isInitClip = (parentFragment as VodPlayerFragment).getIsInitClipFragment()
                list = mutableListOf()
                adapter = VODReplayItemAdapter(requireContext())
                // A code passed in through setProgramCode takes priority. Otherwise the parent's
                // code is used, or an empty string when neither has one.
                programCode = if (programCode.isNullOrEmpty()) {
                    val parentProgramCode = (parentFragment as VodPlayerFragment).getProgramCode()
                    when {
                        parentProgramCode.isNullOrEmpty().not() -> (parentFragment as VodPlayerFragment).getProgramCode()!!
                        else -> ""
                    }
                } else programCode
                // Observers are registered before getContents fires the first request, so its
                // response is handled.
                setObserve()
                setAdapterObserve()
                getContents()
                settingContentDescription()
            }
        }
    }

    //region MOVE to NEXT PREV NON BRoadCast
    fun requestNonBroadcastPrev() {
        // Steps the opposite way to next: to i-1 in "sequence" order and to i+1 in "last" order.
        // isFirst is set when the target is the first position of that order. Example with 4 items
        // in "sequence": at index 1 it plays index 0 with isFirst true; at index 0 it does
        // nothing.
        when(sortOption) {
            "sequence" -> {
                for(i in currentNonBroadcastList.size-1 downTo 0) {
                    if(currentNonBroadcastList[i].contentId == (parentFragment as VodPlayerFragment).getNonBroadcastItem()?.contentId) {
                        if(i == 0) {
                            break
                        } else if(i == 1) {
                            (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                isFirst = true,
                                isLast = false
                            )
                        } else {
                            (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                isFirst = false,
                                isLast = false
                            )

                        }
                        (parentFragment as VodPlayerFragment).settingNonBroadcast(
                            mNonBroadcastItem = currentNonBroadcastList[i - 1],
                            index = i-1
                        )
                        break
                    }
                }
            }
            "last" -> {
                for(i in currentNonBroadcastList.indices) {
                    if(currentNonBroadcastList[i].contentId == (parentFragment as VodPlayerFragment).getNonBroadcastItem()?.contentId) {
                        // At the bottom of a "last" list there is no earlier item, so only control
                        // flags change and nothing new is played.
                        if(i == currentNonBroadcastList.size-1) {
                            (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                isFirst = false,
                                isLast = true
                            )
                            (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                isFirst = true,
                                isLast = false
                            )
                            break
                        } else if(i == currentNonBroadcastList.size-2) {
                            (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                isFirst = true,
                                isLast = false
                            )
                        } else {
                            (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                isFirst = false,
                                isLast = false
                            )

                        }
                        (parentFragment as VodPlayerFragment).settingNonBroadcast(
                            mNonBroadcastItem = currentNonBroadcastList[i + 1],
                            index = i + 1
                        )
                        break
                    }
                }
            }
        }
    }

    fun requestNonBroadcastNext() {
        // Moves to i+1 in "sequence" order and to i-1 in "last" order; the target's position
        // decides isLast. Example with 4 items in "last": index 2 plays index 1 with both flags
        // false, index 1 plays index 0 with isLast true, and index 0 does nothing.
        when(sortOption) {
            "sequence" -> {
                for(i in currentNonBroadcastList.size-1 downTo 0) {
                    if(currentNonBroadcastList[i].contentId == (parentFragment as VodPlayerFragment).getNonBroadcastItem()?.contentId) {
                        // Already at the end, so only isLast is set and nothing new is played.
                        if(i == currentNonBroadcastList.size-1) {
                            (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                isFirst = false,
                                isLast = true
                            )
                            break
                        } else if(i == currentNonBroadcastList.size-2) {
                            (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                isFirst = false,
                                isLast = true
                            )
                        } else {
                            (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                isFirst = false,
                                isLast = false
                            )

                        }
                        (parentFragment as VodPlayerFragment).settingNonBroadcast(
                            mNonBroadcastItem = currentNonBroadcastList[i + 1],
                            index = i+1
                        )
                        break
                    }
                }
            }
            "last" -> {
                for(i in currentNonBroadcastList.indices) {
                    if(currentNonBroadcastList[i].contentId == (parentFragment as VodPlayerFragment).getNonBroadcastItem()?.contentId) {
                        if(i == 0) {
                            break
                        } else if(i == 1) {
                            (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                isFirst = false,
                                isLast = true
                            )
                        } else {
                            (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                isFirst = false,
                                isLast = false
                            )

                        }
                        (parentFragment as VodPlayerFragment).settingNonBroadcast(
                            mNonBroadcastItem = currentNonBroadcastList[i - 1],
                            index = i-1
                        )
                        break
                    }
                }
            }
        }
    }
    //endregion

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun settingConsecutivePlay() {
        // Only one of the two icons is visible at a time, so ivConsecutivelyOff being INVISIBLE
        // means consecutive play is on; the item click handler relies on this. Turning it on
        // registers the parent's "VOD" listener and turning it off removes it.
        mBinding.ivConsecutivelyOff.setOnClickListener {
            // 연속재생 ON
            (parentFragment as VodPlayerFragment).setVodListener("VOD")

            mBinding.ivConsecutivelyOff.visibility = View.INVISIBLE
            mBinding.ivConsecutivelyOn.visibility = View.VISIBLE

            mIsCons = true
        }
        mBinding.ivConsecutivelyOn.setOnClickListener {
            // 연속재생 OFF
            (parentFragment as VodPlayerFragment).removeVodListener("VOD")

            mBinding.ivConsecutivelyOff.visibility = View.VISIBLE
            mBinding.ivConsecutivelyOn.visibility = View.INVISIBLE

            mIsCons = false
        }

        //자동 재생
        mBinding.ivConsecutivelyOff.performClick()
    }

    /**
     * Non-broadcast counterpart: the icons attach or detach mClipPlayListCompleteListener on
     * mPlayer instead of the parent's listener, and mIsCons is left as it is. It runs after every
     * non-broadcast list arrival, replacing the lambdas and switching consecutive play back on.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun settingNonBroadcastConsPlay() {
        mBinding.ivConsecutivelyOff.setOnClickListener {
            // 연속재생 ON
            addNonBroadcastConsPlay()

            mBinding.ivConsecutivelyOff.visibility = View.INVISIBLE
            mBinding.ivConsecutivelyOn.visibility = View.VISIBLE
        }
        mBinding.ivConsecutivelyOn.setOnClickListener {
            // 연속재생 OFF
            removeNonBroadcastConsplay()

            mBinding.ivConsecutivelyOff.visibility = View.VISIBLE
            mBinding.ivConsecutivelyOn.visibility = View.INVISIBLE
        }

        //자동 재생
        mBinding.ivConsecutivelyOff.performClick()
    }

    /**
     * Sets accessibility labels. The count label is built from whatever text tvReplayCount holds
     * at the moment this runs.
     */
    private fun settingContentDescription() {
        mBinding.tvReplayCount.contentDescription = "${mBinding.tvReplayCount.text}개 영상 조회"
        mBinding.ivConsecutivelyOn.contentDescription = "연속재생 적용"
        mBinding.ivConsecutivelyOff.contentDescription = "연속재생 해제"
    }

    //sorting
    private fun settingSort() {
        mBinding.ivSortOption.setOnClickListener(this)
    }

    private fun addNonBroadcastConsPlay() {
        mPlayer?.let {
            it.addListener(EventType.PLAYLIST_COMPLETE, mClipPlayListCompleteListener)
        }
    }

    private fun removeNonBroadcastConsplay() {
        mPlayer?.let {
            it.removeListener(EventType.PLAYLIST_COMPLETE, mClipPlayListCompleteListener)
        }
    }

    private fun setAdapterObserve() {
        // When the adapter flags an update, the parent gets updateViewList and the selected
        // position (unless it is null or 0), then the flag is reset. When the flag is observed as
        // false, the pending updateViewList is cleared instead.
        adapter?.getIsViewUpdated()?.observe(viewLifecycleOwner) { isUpdated ->
            if(isUpdated) {
                (parentFragment as VodPlayerFragment).settingMoreViewList(adapter?.updateViewList)
                if(adapter?.selectedPosition != null && adapter?.selectedPosition != 0) {
                    (parentFragment as VodPlayerFragment).setSequence(adapter?.selectedPosition!!)
                }
                adapter?.setIsViewUpdated(false)
            } else {
                adapter?.updateViewList?.clear()
            }
        }
    }

    private fun setNonBroadcastAdapterObserve() {
        // A row click plays that row's item at its index in the current order. The empty check
        // covers clicks that arrive before any list is loaded.
        mNonBroadcastAdapter?.setItemClick(object : VODNonBroadcastItemAdapter.ItemClick {
            override fun onItemClick(view: View, position: Int) {
                if(currentNonBroadcastList.isNotEmpty()) {
                    (parentFragment as VodPlayerFragment).settingNonBroadcast(
                        mNonBroadcastItem = currentNonBroadcastList[position],
                        index = position
                    )
                }
            }
        })

        mNonBroadcastAdapter?.getIsViewUpdated()?.observe(viewLifecycleOwner) { isUpdated ->
            if(isUpdated) {
                (parentFragment as VodPlayerFragment).settingMoreViewList(mNonBroadcastAdapter?.updateViewList)
                if(mNonBroadcastAdapter?.selectedPosition != null && mNonBroadcastAdapter?.selectedPosition != 0) {
                    (parentFragment as VodPlayerFragment).setSequence(mNonBroadcastAdapter?.selectedPosition!!)
                }
                mNonBroadcastAdapter?.setIsViewUpdated(false)
            } else {
                mNonBroadcastAdapter?.updateViewList?.clear()
            }
        }

        // Each time the adapter reports its views inited, the parent gets the selected position
        // and the full view list.
        mNonBroadcastAdapter?.getIsViewInited()?.observe(this) {
            (parentFragment as VodPlayerFragment).setSequence(mNonBroadcastAdapter?.selectedPosition!!)
            (parentFragment as VodPlayerFragment).settingViewList(mNonBroadcastAdapter?.viewList)
        }
    }

    /**
     * Builds the replay list from the first batch. It settles the current program, wires row
     * clicks and finds that program's index. Once the adapter reports its views inited, it tells
     * the parent which item to start. It is only reached while isFirst is true, because each call
     * attaches the adapter and registers another observer.
     */
    private fun initReplayAdapter(list: List<KVodReplayContentDetail>) {
        // Outside the CLIP type, the first loaded item becomes the current program when none was
        // set; for CLIP no program is highlighted.
        if(mProgramId.isNullOrEmpty()
            && (parentFragment as VodPlayerFragment).getVodType() != "CLIP") {
            mProgramId = list[0].program_id
        }
        if((parentFragment as VodPlayerFragment).getVodType() != "CLIP") {
            adapter?.setCurrentProgramId(mProgramId)
        }
        //set adapter data
        adapter?.setData(list)
        // Tells the ViewModel the display order: a descending request maps to "sequence" and any
        // other request to "first".
        mViewModel.setSortOption(if("program_planned_date|desc" == mRequestSortOption) "sequence" else "first")
        adapter?.setItemClick(object : VODReplayItemAdapter.ItemClick {
            override fun onItemClick(view: View, position: Int) {
                currentPosition = position
                // The hidden "off" icon means consecutive play is on, so a clicked replay re-arms
                // the parent's VOD type and listener before it is played.
                if(mBinding.ivConsecutivelyOff.visibility == View.INVISIBLE) {
                    (parentFragment as VodPlayerFragment).setVodType("VOD")
                    (parentFragment as VodPlayerFragment).setVodListener("VOD")
                }
                if(currentList.isNotEmpty()) {
                    (parentFragment as VodPlayerFragment).settingSequence(currentList[position], position)
                }
            }
        })

        //현재 재생중인 아이템으로 포커스 옮기기 위해서 인덱스 획득하기 위한 실행..
        run out@ {
            // Finds mProgramId's index in currentList. return@out leaves only the run block; when
            // nothing matches, currentPosition keeps its previous value.
            for(i in 0 until currentList.size) {
                if(currentList[i].program_id == mProgramId) {
                    currentPosition = i
                    return@out
                }
            }
        }

        mBinding.rvVodReplayList.adapter = adapter
        adapter?.getIsViewInited()?.observe(this) {
            (parentFragment as VodPlayerFragment).setSequence(adapter?.selectedPosition!!)

            if (isInitClip) {
                adapter?.viewList?.get(0)?.background = ContextCompat.getDrawable(requireContext(), R.color.color_121212)
                isInitClip = false
            }

            // Picks the item to start. If the adapter reports true and the parent is not resuming
            // a recent play, index 0 of the current order starts, but only when this is not the
            // first build or the parent has no program id. In every other case the item at
            // currentPosition starts.
            if (it && !(parentFragment as VodPlayerFragment).getIsPlayRecent()) {
                if (!isFirst || (parentFragment as VodPlayerFragment).getProgramId().isNullOrEmpty()) {
                    //해당 목록의 최신 회차 인덱스를 초기화 하기위해..
                    (parentFragment as VodPlayerFragment).initStream(currentList[0], 0, adapter?.viewList)
                }
            } else {
                (parentFragment as VodPlayerFragment).initStream(currentList[currentPosition], currentPosition, adapter?.viewList)
            }

            (parentFragment as VodPlayerFragment).settingViewList(adapter?.viewList)
        }

        // From now on batches go through refreshAdapter; clearing the buffer lets the next page
        // start gathering from empty.
        isFirst = false
        this.list.clear()
    }

    /**
     * Appends only the new batch to the adapter, while the parent receives the whole accumulated
     * currentList as its playlist.
     */
    private fun refreshAdapter(list: List<KVodReplayContentDetail>) {
        adapter!!.updateData(list)
        (parentFragment as VodPlayerFragment).settingPlayList(currentList)
        this.list.clear()
    }

    private fun setObserve() {
        // The ViewModel's loading flag drives the parent's loading animation.
        mViewModel.getIsLoading().observe(viewLifecycleOwner) { isLoading ->
            (parentFragment as VodPlayerFragment).setLottieAnimation(isLoading)
        }

        // Handles each replay page response. An empty result shows the empty state, and a finished
        // program's first response restarts in ascending order. Otherwise up to 30 items are
        // gathered into list, fetching more pages while short, then appended to currentList to
        // build or refresh the adapter.
        mViewModel.contentList.observe(viewLifecycleOwner) { data ->
            //get program
            mViewModel.getProgramDetailItem(programCode)

            // With no results it hides the list and asks the parent for clips instead. It marks
            // the list finished and, when the player has nothing queued, has the parent draw the
            // program UI.
            if (data.result_count == 0) {
                mViewModel.setIsLoading(false)
                setRequestClipList()
                mBinding.tvVodReplayNoItem.visibility = View.VISIBLE
                mBinding.rvVodReplayList.visibility = View.GONE
                setLastIndex(true)
                val playlist = mPlayer?.let { it.playlist }
                if(playlist.isNullOrEmpty()) {
                    setProgramDetail(programCode)
                }
                return@observe
            }

            (parentFragment as VodPlayerFragment).setViewListSize(data.total_count!!)

            mBinding.tvVodReplayNoItem.visibility = View.GONE
            mBinding.rvVodReplayList.visibility = View.VISIBLE

            // A finished program (first item's broadcast_complete_yn is "Y") is shown oldest
            // first. The descending response is dropped and the same page is requested in
            // ascending order with the sequence icon.
            if(isFirstCall && data.data?.get(0)?.broadcast_complete_yn.equals("Y")) {
                mViewModel.getContentItem(
                    "json",
                    currentPage,
                    30,
                    "R",
                    programCode,
                    "program_planned_date|asc"
                )
                mRequestSortOption = "program_planned_date|asc"
                sortOption = "sequence"
                mBinding.ivSortOption.setImageResource(R.drawable.iv_vod_callback_button_sort_sequence)
                isFirstCall = false
                return@observe
            }

            isFirstCall = false
            pageCount = data.page_count

            // The range runs from 0 to size-1. A null data list gives 0..0 with a null detail that
            // is skipped; an empty list gives 0..-1, which runs nothing.
            for (i in 0..(data.data?.size?.minus(1) ?: 0)) {
                val detail = data.data?.get(i)
                if (i == 0 && detail?.media_list.isNullOrEmpty().not()) {
                    url = detail?.media_list!![0]!!.playUrl!!
                    mediaId = detail.media_list!![0]!!.mediaId!!
                }

                if (detail != null) {
                    list.add(detail)
                    if (list.size == 30) {
                        break
                    }
                }
            }

            // Nothing gathered and no pages left: the end is marked without touching the adapter.
            if (list.size == 0 && currentPage == pageCount) {
                setLastIndex(true)
                return@observe
            }

            // Example with pageCount 3: page 1 yields 12 items, so page 2 is requested and its
            // items join the same buffer. If that reaches 30 the batch is published. On page 3
            // lastIndex is set and whatever was gathered is published.
            if ((list.size < 30) && currentPage != pageCount) {
                mViewModel.getContentItem(
                    "json",
                    ++currentPage,
                    30,
                    "R",
                    programCode,
                    mRequestSortOption
                )
                return@observe
            } else if (list.size <= 30 && currentPage == pageCount) {
                setLastIndex(true)
            }

            currentList.addAll(list)
            mViewModel.setIsLoading(false)

            // The first batch also gives the parent the full list as its playlist before the
            // adapter is built.
            if (isFirst) {
                settingList((currentList))
                initReplayAdapter(currentList)
            } else {
                refreshAdapter(list)
            }

            mBinding.tvReplayCount.text = data.total_count.toString()
        }
    }

    private fun setCastObserve() {
        // Cast responses. A first finished-program response restarts from page 1 in ascending
        // order without keeping its items. After that each page's items are appended with a
        // matching sequence entry, and pages of 40 are fetched until page_count. For example,
        // page_count 3 appends pages 1 to 3 and then opens the parent's sequence dialog. Null or
        // empty responses are ignored.
        mViewModel.castContentList.observe(viewLifecycleOwner) { data ->
            if(data != null && data.data.isNullOrEmpty().not()) {
                if(isCastFirstCall && data.data?.get(0)?.broadcast_complete_yn == "Y") {
                    mSortOption = "program_planned_date|asc"
                    mCastCurrentPage = 1
                    mViewModel.getCastContentItem(
                        rType = "json",
                        page = mCastCurrentPage,
                        pageCount = 40,
                        broadcastType = "R",
                        programCode = if (programCode.isNullOrEmpty()) "" else programCode,
                        sortOption = mSortOption
                    )
                    isCastFirstCall = false
                    return@observe
                }
                isBroadcastYn = "Y" == data.data?.get(0)?.broadcast_complete_yn
                mCastPageCount = data.page_count

                for (i in 0 until data.data!!.size) {
                    val item = data.data!![i]
                    //for sequenceList
                    data.data.let {
                        if (data.data?.get(i)?.program_sequence_number?.isNotEmpty() == true) {
                            sequenceArray.add(data.data?.get(i)?.program_sequence_number.toString())
                        } else {
                            sequenceArray.add("0")
                        }
                    }

                    //for contentList
                    mCastContentList.add(item)
                }

                when {
                    // Resetting the counters makes the next requestCastContentList start again
                    // from page 1.
                    mCastCurrentPage < mCastPageCount!! -> {
                        ++mCastCurrentPage
                        mViewModel.getCastContentItem(
                            rType = "json",
                            page = mCastCurrentPage,
                            pageCount = 40,
                            broadcastType = "R",
                            programCode = if (programCode.isNullOrEmpty()) "" else programCode,
                            sortOption = mSortOption
                        )
                    }
                    else -> {
                        mCastCurrentPage = 1
                        mCastPageCount = null
                        (parentFragment as VodPlayerFragment).selectSequenceDialog()
                    }
                }
            }
        }
    }

    private fun setNonBroadcastObserve() {
        // The list is rebuilt from scratch, then one item is selected and played. With no target
        // URL that is the first item; otherwise the item whose targetUrl matches. Control flags
        // follow "last" order, where index 0 carries isLast.
        mViewModel.nonBroadcastList.observe(viewLifecycleOwner) { data ->
            currentNonBroadcastList.clear()
            data.KVodNonBroadCastItems?.forEach {
                currentNonBroadcastList.add(it!!)
            }

            if(mTargetUrl.isEmpty()) {
                mTargetUrl = currentNonBroadcastList[0].targetUrl ?: ""
                mNonBroadcastAdapter?.setCurrentContentId(currentNonBroadcastList[0].contentId)
                (parentFragment as VodPlayerFragment).settingNonBroadcast(
                    mNonBroadcastItem = currentNonBroadcastList[0],
                    index = 0
                )
                (parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
            } else {
                for(i in currentNonBroadcastList.indices) {
                    if(currentNonBroadcastList[i].targetUrl == mTargetUrl) {
                        mNonBroadcastAdapter?.setCurrentContentId(currentNonBroadcastList[i].contentId)
                        (parentFragment as VodPlayerFragment).settingNonBroadcast(
                            mNonBroadcastItem = currentNonBroadcastList[i],
                            index = i
                        )
                        // A single item gets both flags. Index 0 is the last position and the
                        // final index is the first position.
                        when {
                            currentNonBroadcastList.size == 1 -> {
                                (parentFragment as VodPlayerFragment).settingNonBroadcastControl(true, true)
                            }
                            i == 0 -> {
                                (parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
                            }
                            i == currentNonBroadcastList.size-1 -> {
                                (parentFragment as VodPlayerFragment).settingNonBroadcastControl(true, false)
                            }
                            else -> (parentFragment as VodPlayerFragment).settingNonBroadcastControl(
                                isFirst = false,
                                isLast = false
                            )
                        }
                        break
                    } else if(i == currentNonBroadcastList.size-1){
                        // This branch is reached only at the final index with no match, so the
                        // first item is selected instead.
                        mTargetUrl = currentNonBroadcastList[0].contentId!!
                        mNonBroadcastAdapter?.setCurrentContentId(mTargetUrl)
                        (parentFragment as VodPlayerFragment).settingNonBroadcast(
                            mNonBroadcastItem = currentNonBroadcastList[0],
                            index = 0
                        )
                        (parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
                        break
                    }
                }
            }
            // The adapter is filled after the selection, and the consecutive-play toggle is
            // re-armed on every emission.
            mNonBroadcastAdapter?.setData(list = currentNonBroadcastList)
            settingNonBroadcastConsPlay()
        }
    }

    /**
     * Clears replay paging and selection so the next response rebuilds from page 1 with a fresh
     * adapter. That adapter reaches the RecyclerView only when initReplayAdapter runs for that
     * response.
     */
    private fun resetOption() {
        currentPage = 1
        pageCount = null
        lastIndex = false

        list.clear()
        currentList.clear()
        currentPosition = 0
        mIsLastSequence = false
        isFirst = true

        mDuplicateCheckList.clear()

        adapter = VODReplayItemAdapter(requireContext())
        setAdapterObserve()
    }

    override fun onClick(v: View?) {
        // Non-broadcast sorting is done locally with no request. Items are ordered by contentId as
        // strings, ascending for "sequence" and reversed for "last". The highlight stays on the
        // playing item, and the parent gets that item's new index.
        if(mIsNonBroadcast) {
            when(sortOption) {
                "last" -> {
                    sortOption = "sequence"
                    mBinding.ivSortOption.setImageResource(R.drawable.iv_vod_callback_button_sort_sequence)
                    currentNonBroadcastList.sortWith(compareBy { it.contentId })
                    mNonBroadcastAdapter?.setCurrentContentId((parentFragment as VodPlayerFragment).getNonBroadcastItem()?.contentId)
                    mNonBroadcastAdapter?.setData(currentNonBroadcastList)
                    for(i in currentNonBroadcastList.indices) {
                        if(currentNonBroadcastList[i].contentId == (parentFragment as VodPlayerFragment).getNonBroadcastItem()?.contentId) {
                            (parentFragment as VodPlayerFragment).setPlayListIndex(index = i)
                            break
                        }
                    }
                }
                "sequence" -> {
                    sortOption = "last"
                    mBinding.ivSortOption.setImageResource(R.drawable.iv_vod_callback_button_sort_last)
                    currentNonBroadcastList.sortWith(compareBy { it.contentId })
                    currentNonBroadcastList.reverse()
                    mNonBroadcastAdapter?.setCurrentContentId((parentFragment as VodPlayerFragment).getNonBroadcastItem()?.contentId)
                    mNonBroadcastAdapter?.setData(currentNonBroadcastList)
                    for(i in currentNonBroadcastList.indices) {
                        if(currentNonBroadcastList[i].contentId == (parentFragment as VodPlayerFragment).getNonBroadcastItem()?.contentId) {
                            (parentFragment as VodPlayerFragment).setPlayListIndex(index = i)
                            break
                        }
                    }
                }
            }
        } else {
            // Replay sorting refetches. State is reset, the parent's playlist index is reset with
            // its default argument, and page 1 is requested in the opposite server order.
            resetOption()

            when(sortOption) {
                "last" -> {
                    (parentFragment as VodPlayerFragment).setPlayListIndex()
                    mRequestSortOption = "program_planned_date|asc"
                    sortOption = "sequence"
                    mBinding.ivSortOption.setImageResource(R.drawable.iv_vod_callback_button_sort_sequence)
                    mViewModel.getContentItem(
                        rType = "json",
                        page = 1,
                        pageCount = 30,
                        broadcastType = "R",
                        programCode = programCode,
                        sortOption = mRequestSortOption
                    )
                }
                "sequence" -> {
                    (parentFragment as VodPlayerFragment).setPlayListIndex()
                    mRequestSortOption = "program_planned_date|desc"
                    sortOption = "last"
                    mBinding.ivSortOption.setImageResource(R.drawable.iv_vod_callback_button_sort_last)
                    mViewModel.getContentItem(
                        rType = "json",
                        page = 1,
                        pageCount = 30,
                        broadcastType = "R",
                        programCode = programCode,
                        sortOption = mRequestSortOption
                    )
                }
            }
        }
    }

    /**
     * Requests currentPage, which is 1 on first use, with the current server sort.
     */
    private fun getContents() {
        mViewModel.getContentItem(
            rType = "json",
            page = currentPage,
            pageCount = 30,
            broadcastType = "R",
            programCode = programCode,
            sortOption = mRequestSortOption
        )
    }

    fun requestCastContentList() {
        // The observer is registered on first use only, and each request discards earlier cast
        // results before fetching.
        if (!mViewModel.castContentList.hasObservers()) setCastObserve()
        mCastContentList.clear()
        sequenceArray.clear()

        mViewModel.getCastContentItem(
            rType = "json",
            page = mCastCurrentPage,
            pageCount = 40,
            broadcastType = "R",
            programCode = if (programCode.isNullOrEmpty()) "" else programCode,
            sortOption = mSortOption
        )
    }

    private fun getNonBroadcastList() {
        mViewModel.getNonBroadcastListItem(url = KBSPlusApplication.mNonBroadApiUrlAddress)
    }

    /**
     * Next-page request used for scrolling. It is skipped before the first page has loaded
     * anything, after the last page, or while mIsLastSequence is set. currentPage is advanced
     * before the request is sent.
     */
    fun requestMoreList() {
        if(currentList.isEmpty() && currentPage == 1) return
        if(lastIndex) return
        if(mIsLastSequence) return
        mIsRequestedList = true
        mViewModel.setIsLoading(true)
        mViewModel.getContentItem(
            rType = "json",
            page = ++currentPage,
            pageCount = 30,
            broadcastType = "R",
            programCode = programCode,
            sortOption = mRequestSortOption
        )
    }

    /**
     * sequence is parsed as an index into mCastContentList. A non-numeric or out-of-range value
     * throws inside the try and is ignored, so nothing plays.
     */
    fun playCastSequence(sequence: String) {
        try {
            (parentFragment as VodPlayerFragment).settingSequence(mCastContentList[sequence.toInt()], sequence.toInt())
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.root.requestLayout()
    }

    private fun settingList(list: List<KVodReplayContentDetail>) {
        (parentFragment as VodPlayerFragment).settingPlayList(list)
    }

    private fun setRequestClipList() {
        (parentFragment as VodPlayerFragment).requestClipList()
    }

    private fun setProgramDetail(programCode: String) {
        (parentFragment as VodPlayerFragment).initDrawUi(programCode)
    }

    /**
     * The highlight changes only for a non-empty id outside the CLIP type; otherwise the value is
     * just stored.
     */
    fun setProgramId(programId: String?) {
        mProgramId = programId
        if(mProgramId.isNullOrEmpty().not()
            && (parentFragment as VodPlayerFragment).getVodType() != "CLIP") {
            adapter?.setCurrentProgramId(mProgramId)
        }
    }

    fun setProgramCode(programCode: String?) {
        // Null becomes an empty string, so afterViewCreated falls back to the parent's program
        // code.
        this.programCode = if(programCode.isNullOrEmpty()) "" else programCode
    }

    /**
     * Takes effect only when called before afterViewCreated, which reads both values to choose the
     * mode and the initial selection.
     */
    fun setNonBroadcast(
        isNonBroadcast: Boolean,
        targetUrl: String) {
        this.mIsNonBroadcast = isNonBroadcast
        this.mTargetUrl = targetUrl
    }

    fun getMIsCons(): Boolean {
        return mIsCons
    }

    fun setMIsCons(isCons: Boolean) {
        this.mIsCons = isCons
    }

    fun getMPlayer(): JWPlayer? {
        return mPlayer
    }

    fun setMPlayer(player: JWPlayer?) {
        this.mPlayer = player
    }

    fun getMCastContentList(): List<KVodReplayContentDetail> {
        return mCastContentList
    }

    /**
     * Set by the response handler when the final page or an empty result is seen; requestMoreList
     * reads it.
     */
    fun setLastIndex(lastIndex: Boolean) {
        this.lastIndex = lastIndex
    }

    fun getLastIndex(): Boolean {
        return lastIndex
    }

    fun getMClipPlayListCompleteListener(): VideoPlayerEvents.OnPlaylistCompleteListener {
        return mClipPlayListCompleteListener
    }

    fun getSequenceArray(): ArrayList<String> {
        return sequenceArray
    }
}
