/*
 * Shows the highlight clips of a VOD program as a list inside a VodPlayerFragment parent, which it
 * reaches by casting parentFragment. Setup runs in a fixed order: afterViewCreated makes the
 * adapter, checkBroadcastYn fetches a clip, program or content detail to pick the default sort,
 * and only then initSetting registers the list observers and calls getClipList. Pages of 40 clips
 * are requested through the view model by program id or code, and each response is appended to
 * currentList and shown through initClipData on the first load or refreshClipAdapter afterwards.
 * Row taps, requestPlayClip and playCastHighLight all end in a clip detail request, whose observer
 * hands the clip to the parent for playback. A separate cast request walks every cast page before
 * the parent opens its sequence dialog.
 */
package kr.co.branetor.kplayer.normal.vod

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kr.co.branetor.domain.model.response.mfapi.vod.KVodClipDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightDetail
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentHighlightBinding

@AndroidEntryPoint
class HighLightFragment(
    var clipId: String = "",
) :
    Hilt_HighLightFragment<FragmentHighlightBinding>(R.layout.fragment_highlight) {
    private val mViewModel: VodPlayerCallbackScreenViewModel by viewModels()
    lateinit var url: String
    private var adapter: HighLightItemAdapter? = null
    private var pageCount: Int? = null // 목록이 갖고 있는 총 페이지 수
    private var isFirst: Boolean = true // 최초 요청인지 or 전역 클립 filter 요청인지
    private var sortOption: String = "created_dt|desc" // 날짜순 필터 정렬(기본:최신순)
    private var currentPage: Int = 1 // 현재 페이지
    private var mProgramId: String? = "" // 프로그램 id
    private var mProgramCode: String = "" // 프로그램 code
    private var list = arrayListOf<KVodHighlightDetail>() // 요청 temp 용도
    /**
     * Row views reported by the adapter; requestPlayClip and the init observer index it with the
     * same position as currentList.
     */
    private var viewList = arrayListOf<View>()
    private var currentView: View? = null // 현재 선택된 list의 position view
    /**
     * getList and getCastList request nothing while this is empty, so paging works only after
     * getClipList or the clip detail observer has chosen a method.
     */
    private var mRequestMethod: String = "" // 1. programId 2.programCode
    private var currentList = arrayListOf<KVodHighlightDetail>() // 전체 목록
    private var mIsClipDetail: Boolean = false // clipId로 조회된 clipDetail인지
    private var mIsStartWithClipId: Boolean = false // 시작이 clipId로 시작되었는 지
    private var mCurrentPosition: Int = 0 // 현재 선택된 클립의 position
    private var mCurrentClip: KVodHighlightDetail? = null // 현재 선택된 클립
    private var mSelectSequence: Boolean = false // 클립 선택 유무
    private var mIsNeedPlay: Boolean = false // 재생목록이 없으면 첫번째 클립을 재생한다.
    private var mIsRequestSort: Boolean = false // 필터로 정렬된 리스트인지.
    private var mIsFirstOnResume: Boolean = true // onResume 실행여부
    /**
     * Changed only by the two toggle buttons in settingConsecutivePlay, which starts it on by
     * clicking the off button.
     */
    var mIsCons: Boolean =
        true           // 연속재생 여부
    private var mIsRequestedList: Boolean = false       // 목록이 일정 개수 이상 생겼을 때 request
    /**
     * Once true, requestMoreList returns at once; resetOption sets it back to false.
     */
    private var lastIndex: Boolean = false                // 현재 마지막 페이지의 뷰인지 체크

    /**
     * Kept parallel to mCastContentList: entry i is the title of cast clip i, or "0" when that
     * title is empty.
     */
    val sequenceArray: ArrayList<String> = arrayListOf()                                // 순번 호출하기 위한 list 용도
    private var mCastPageCount: Int? = null                         // cast 클립 리스트가 갖고 있는 총 페이지 수
    private var mCastCurrentPage: Int = 1                 // 현재 페이지
    val mCastContentList: MutableList<KVodHighlightDetail> =
        arrayListOf()                // 선택할 수 있는 전체 cast 클립 목록

    /**
     * Only stores the id; getClipList later compares it with the parent's id and resets the list
     * when they differ.
     */
    fun setProgramId(mProgramId: String?) {
        this.mProgramId = mProgramId
    }

    /**
     * Takes the program code from the first item, or "" when the list or its code is empty.
     */
    private fun initClipData(list: List<KVodHighlightDetail>) {
        mProgramCode =
            if ((!list.isNullOrEmpty()) && !list[0].getProgramCode().isNullOrEmpty()) list[0].getProgramCode()
                .toString() else ""
        adapter?.setData(list)
        // Autoplay runs when the parent's play list was empty at setup and the list did not come
        // from a sort change, or whenever the parent reports holdback.
        if ((!mIsRequestSort && mIsNeedPlay) || (parentFragment as VodPlayerFragment).getMIsHoldBack()) {
            // 필터가 변경된 경우에는 재생시키지 않는다.
            if (!list[0].getClipid()
                    .isNullOrEmpty()
            ) clipId = if (clipId.isEmpty() && clipId != "resetClip") list[0].getClipid().toString() else clipId
            // Before this, clipId is replaced by the first item's id only when it is empty, so a
            // clip given at start or the reset value survives.
            playClip()
        }
        adapter?.setClipId(clipId)
        adapter?.setItemClick(object : HighLightItemAdapter.ItemClick {
            // On a row tap the clip at that position in currentList becomes the current one, its
            // view gets the selected color and the previous view is restored to the normal
            // background.
            override fun onItemClick(view: View, position: Int) {
                clipId = currentList[position].getClipid().toString()
                adapter?.setClipId(clipId)

                // ivConsecutivelyOff is hidden exactly while consecutive play is on, so the CLIP
                // player type and listener are set on the parent only in that state.
                if (getMBinding().ivConsecutivelyOff.isInvisible) {
                    // 연속재생 켜짐
                    (parentFragment as VodPlayerFragment).setMPlayerType("CLIP")
                    (parentFragment as VodPlayerFragment).setVodListener("CLIP")
                }

                // Makes the next clip detail response go through the parent's settingHighlight.
                mSelectSequence = true
                mCurrentPosition = position
                currentView?.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.color.color_121212
                    )
                currentView = view
                currentView?.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.color.vod_player_selected
                    )
                mCurrentClip = currentList[position]
                playClip()
            }
        })
        // Attaching here means a new adapter made by resetOption stays off screen until its first
        // page arrives.
        getMBinding().rvVodHighlightList.adapter = adapter
        // From now on responses go to refreshClipAdapter until resetOption sets this back.
        isFirst = false
        this.list.clear()
    }

    /**
     * Appends a further page to the adapter and empties the temp list for the next response.
     */
    private fun refreshClipAdapter(list: List<KVodHighlightDetail>) {
        adapter?.updateData(list)
        this.list.clear()
    }

    /**
     * The parent's program id and code, with null turned into "", decide whether the list must be
     * reloaded.
     */
    private fun getClipList() {
        val requestProgramId =
            (parentFragment as VodPlayerFragment).getProgramId().let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it
                }
            }
        val requestProgramCode =
            (parentFragment as VodPlayerFragment).getProgramCode().let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it
                }
            }

        if (mProgramId.isNullOrEmpty()) {
            mProgramId = requestProgramId
        } else {
            // A different program id clears the views and resets paging, the sort flag and the
            // adapter before the new request.
            if (mProgramId != requestProgramId) {
                // 변경된 프로그램에 대한 클립 출력을 위해 id 비교
                mProgramId = requestProgramId
                viewList.clear()
                resetOption()
            } else {
                // Same program and code with items already loaded: nothing is requested, which
                // keeps later onResume calls from reloading.
                if (mProgramCode == requestProgramCode && currentList.size != 0) return
            }
        }
        if (mProgramCode.isEmpty() || mProgramCode != requestProgramCode) {
            mProgramCode = requestProgramCode
        }

        // The id takes priority over the code; both request page currentPage with 40 items in the
        // current sort.
        if (!mProgramId.isNullOrEmpty()) {
            mRequestMethod = "programId"
            mViewModel.getSmrClipListItem(mProgramId!!, null, currentPage, 40, sortOption)
        } else {
            if (mProgramCode.isNotEmpty()) {
                mRequestMethod = "programCode"
                mViewModel.getSmrClipListItem(null, mProgramCode, currentPage, 40, sortOption)
            } else {
                // 프로그램 정보가 없는 경우 ( 1. 선택 클립 가져오기 )
                mViewModel.getClipDetailItem(clipId)
                // The clip detail observer in setObserve sees this flag and then requests the
                // whole program list by the clip's program code.
                mIsClipDetail = true
            }
        }
    }

    /**
     * Picks the default sort before the list is built: the detail response for the clip, program
     * or content decides it, and each final path ends in removeObserves and initSetting.
     */
    private fun checkBroadcastYn() {
        mViewModel.getClipDetail().observe(this@HighLightFragment) {
            // A clip detail only leads to the program detail, whose observer then finishes setup.
            mViewModel.getProgramDetailItem(it.getProgramCode()!!)
        }
        mViewModel.getProgramDetail().observe(this@HighLightFragment) {
            // 방송이 완료된 프로그램은 정렬 기본값을 날짜순으로 변경
            if (it.getBroadcastCompleteYn() == "Y") {
                sortOption = "created_dt|asc"
                getMBinding().ivSortOption.setImageResource(R.drawable.iv_vod_highlight_callback_button_sort_sequence)
            }

            // Must run before initSetting: removing afterwards would also drop the clip detail
            // observer that setObserve adds.
            removeObserves()

            initSetting()
        }
        mViewModel.getContentDetail().observe(this@HighLightFragment) {
            if (it.getBroadcastCompleteYn() == "Y") {
                sortOption = "created_dt|asc"
                getMBinding().ivSortOption.setImageResource(R.drawable.iv_vod_highlight_callback_button_sort_sequence)
            }
            removeObserves()

            initSetting()
        }

        // On an error the list is still set up, keeping the descending default sort.
        mViewModel.isTVClipError().observe(this@HighLightFragment) {
            removeObserves()

            initSetting()
        }
        when {
            // Order of preference is clip id, stored program id, then stored code; if all are
            // empty the parent's values are read and tried code first, and with nothing at all
            // setup runs directly.
            clipId.isNotEmpty() -> mViewModel.getClipDetailItem(clipId)
            !mProgramId.isNullOrEmpty() -> mViewModel.getVODDetails(mProgramId!!)
            mProgramCode.isNotEmpty() -> mViewModel.getProgramDetailItem(mProgramCode)
            else -> {
                mProgramId =
                    (parentFragment as VodPlayerFragment).getProgramId().let {
                        if (it.isNullOrEmpty()) {
                            ""
                        } else {
                            it
                        }
                    }
                mProgramCode =
                    (parentFragment as VodPlayerFragment).getProgramCode().let {
                        if (it.isNullOrEmpty()) {
                            ""
                        } else {
                            it
                        }
                    }
                when {
                    mProgramCode.isNotEmpty() -> mViewModel.getProgramDetailItem(mProgramCode)
                    !mProgramId.isNullOrEmpty() -> mViewModel.getVODDetails(mProgramId!!)
                    else -> initSetting()
                }
            }
        }
    }

    /**
     * Registers the observers before the requests that feed them; needPlayClip must run before
     * getClipList because initClipData and the clip detail observer read mIsNeedPlay.
     */
    private fun initSetting() {
        setObserve()

        setAdapterObserve()

        (parentFragment as VodPlayerFragment).setHighLightFragment(this@HighLightFragment)

        if (clipId.isNotEmpty()) {
            mViewModel.getClipDetailItem(clipId)
            // mIsStartWithClipId is never set back to false, so from here on every clip detail
            // response goes to the parent's settingHighlight.
            mIsStartWithClipId = true
        }

        settingConsecutivePlay()

        needPlayClip()

        getClipList()
    }

    /**
     * Both requests are asynchronous; playback setup happens later in the clip detail observer
     * when a selection flag is set.
     */
    private fun playClip() {
        // programCode 기반 Smr Param 요청
        mViewModel.getClipDetailItem(clipId)
        (parentFragment as VodPlayerFragment).getMViewModel().getSmrParamItem(mProgramCode)
    }

    private fun setObserve() {
        // Loading drives the parent's animation; this observer is bound to the view lifecycle,
        // unlike the others, which use the fragment itself.
        mViewModel.isLoading().observe(viewLifecycleOwner) {
            (parentFragment as VodPlayerFragment).setLottieAnimation(it)
        }
        mViewModel.getClipDetail().observe(this@HighLightFragment) {
            // A program id already known is kept, but the code is always taken from the clip.
            if (mProgramId.isNullOrEmpty()) mProgramId = it.getProgramId()

            mProgramCode = it.getProgramCode()!!
            if (mIsClipDetail) {
                // 개별 요청으로 들어온 clip일 경우 프로그램에 대한 전체 clip을 요청하기 위해
                mRequestMethod = "programCode"
                mViewModel.getSmrClipListItem(null, mProgramCode, currentPage, 40, sortOption)
                mIsClipDetail = false
            }
            // Any of the three flags makes the parent prepare the clip; only mIsNeedPlay and
            // mSelectSequence are cleared afterwards.
            if (mIsStartWithClipId || mSelectSequence || mIsNeedPlay) {
                // 재생계산 수행
                (parentFragment as VodPlayerFragment).settingHighlight(it)
                mIsNeedPlay = false
                mSelectSequence = false
            }
            // 배경 출력
            else if (mCastContentList.isNotEmpty()) (parentFragment as VodPlayerFragment).settingHighlight(it)

            // 최근본 콘텐츠 등록을 위한 용도
            (parentFragment as VodPlayerFragment).mWatchHistoryViewModel.getLiveDataCurrentClipItem()
                .setValue(it)
        }
        // Handles one list page: copies up to 40 items into the temp list, then either shows the
        // empty state, fetches the next page, or appends to currentList.
        mViewModel.getSmrClipList().observe(this@HighLightFragment) { document ->
            list.clear()
            pageCount = document.getPageCount()

            // During an initial replay with an empty play list and zero total clips the parent
            // shows its no-service popup and nothing is drawn.
            if ((parentFragment as VodPlayerFragment).isInitReplay()) {
                if ((parentFragment as VodPlayerFragment).getPlayListSize() == 0 && document.getTotalCount() == 0) {
                    // 목록 없음 팝업 출력
                    (parentFragment as VodPlayerFragment).requestNoService("use_ma")
                    return@observe
                }
            }

            (document.getData()?.size?.minus(1) ?: 0).let {
                // With null data the range is 0..0 and the null lookup adds nothing; with empty
                // data it is 0..-1 and the loop does not run.
                for (i in 0..it) {
                    document.getData()?.get(i)?.let {
                        list.add(it)
                    }
                    if (list.size == 40) break
                    else if (i == it) break
                }
            }

            // Zero items and zero pages means the program has no clips: paging is reset and the
            // sort button is enabled on the empty screen.
            if (list.size == 0 && document.getPageCount() == 0) {
                // 초기화 수행
                resetOption()
                // 빈 화면 설정
                getMBinding().tvHighlightCount.text = "0"
                getMBinding().tvVodReplayNoItem.visibility = View.VISIBLE
                getMBinding().rvVodHighlightList.visibility = View.GONE
                setSortClickListener()
                return@observe
            }
            getMBinding().tvVodReplayNoItem.visibility = View.GONE
            getMBinding().rvVodHighlightList.visibility = View.VISIBLE

            // 40개가 모이지 않았고 마지막 페이지가 아니면 다음 페이지 요청
            if (list.size < 40) {
                // Example: currentList empty, currentPage 1, page count 3 — the page becomes 2
                // here and getList leaves it there because currentList is still empty; with items
                // loaded getList does the increment instead, so the page advances by one either
                // way.
                if (currentPage != document.getPageCount()) {
                    if (currentList.size == 0) currentPage++
                    getList()
                    return@observe
                }
            }
            // The temp list never exceeds 40, so this marks the last page whenever the page number
            // equals the page count.
            if (list.size <= 40) {
                if (currentPage == document.getPageCount()) lastIndex =
                    true
            }

            currentList.addAll(list)
            // Clears the spinner that requestMoreList turns on.
            mViewModel.isLoading().value = false
            if (isFirst) {
                initClipData(list)
            } else {
                refreshClipAdapter(list)
            }
            getMBinding().tvHighlightCount.text = document.getTotalCount().toString()
        }
    }

    /**
     * Puts paging back at page 1 with a fresh adapter so the next response goes through
     * initClipData, and mIsRequestSort stops that call from autoplaying; the sort button stays
     * disabled until the new adapter reports its views or an empty result arrives.
     */
    private fun resetOption() {
        removeSortClickListener()
        with(this@HighLightFragment) {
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
    }

    /**
     * Drops the setup observers of checkBroadcastYn so later detail responses cannot run
     * initSetting again.
     */
    private fun removeObserves() {
        mViewModel.getClipDetail().removeObservers(this@HighLightFragment)
        mViewModel.getProgramDetail().removeObservers(this@HighLightFragment)
        mViewModel.getContentDetail().removeObservers(this@HighLightFragment)
        mViewModel.isTVClipError().removeObservers(this@HighLightFragment)
    }

    /**
     * Ties the current adapter's view reports to viewList and currentView; resetOption calls this
     * again for every new adapter.
     */
    private fun setAdapterObserve() {
        // true means the adapter produced more row views; after copying them the flag is set back
        // to false, and a false value empties the adapter's pending update list.
        adapter?.getIsViewUpdated()?.observe(this@HighLightFragment) {
            if (it) {
                // 버튼 활성화를 위한 view list 체크
                viewList.addAll(adapter?.getUpdateViewList()!!)
                // 현재 선택된 view 갱신
                currentView = adapter?.getMCurrentView()
                adapter?.getPosition()?.let { position ->
                    mCurrentPosition = position
                }
                adapter?.setIsViewUpdated(false)
            } else {
                adapter?.getUpdateViewList()?.clear()
            }
        }

        // Every init report re-enables the sort button, even one carrying false.
        adapter!!.getIsViewInited().observe(this@HighLightFragment) {
            // 버튼 활성화를 위한 여부
            setSortClickListener()

            if (it) {
                mCurrentPosition = adapter?.getPosition()!!
                // 최초 1회 백업데이터 이용을 위한 부분( 1.백업 데이터내 클립이 유무 2. 백업 데이터에 포함된 clip List가 exist 인 경우)
                if ((parentFragment as VodPlayerFragment).getMIsHoldBack() && !mIsRequestSort && mCurrentClip == null) {
                    mCurrentPosition = 0
                    mCurrentClip = currentList[0]
                }
                viewList.addAll(adapter?.getViewList()!!)
                // A position with no view yet leaves currentView as it was.
                try {
                    currentView = viewList[mCurrentPosition]
                } catch (e: Exception) {
                    // 선택 위치의 view가 없으면 무시
                }
            }
        }
    }

    /**
     * Read by initClipData and the clip detail observer, so it must be set before getClipList
     * runs.
     */
    private fun needPlayClip() {
        // 재생목록이 비어있으면 true
        mIsNeedPlay = (parentFragment as VodPlayerFragment).getPlayListSize() == 0
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun settingConsecutivePlay() {
        // Turning on registers the parent's CLIP listener and swaps which of the two buttons is
        // visible; the on button does the reverse.
        getMBinding().ivConsecutivelyOff.setOnClickListener {
            (parentFragment as VodPlayerFragment).setVodListener("CLIP")
            mIsCons = true
            getMBinding().ivConsecutivelyOff.visibility = View.INVISIBLE
            getMBinding().ivConsecutivelyOn.visibility = View.VISIBLE
        }
        getMBinding().ivConsecutivelyOn.setOnClickListener {
            (parentFragment as VodPlayerFragment).removeVodListener("CLIP")
            mIsCons = false
            getMBinding().ivConsecutivelyOff.visibility = View.VISIBLE

            getMBinding().ivConsecutivelyOn.visibility = View.INVISIBLE
        }

        // 재생목록 사이즈가 0이면 CLIP 타입으로 변경
        if ((parentFragment as VodPlayerFragment).getPlayListSize() == 0) {
            (parentFragment as VodPlayerFragment).setMPlayerType("CLIP")
        }
        // Simulates a tap on the off button, so every setup starts with consecutive play on.
        getMBinding().ivConsecutivelyOff.performClick()
    }

    private fun removeSortClickListener() {
        getMBinding().ivSortOption.setOnClickListener(null)
    }

    /**
     * Switches between newest-first and oldest-first, changing the icon to match; after
     * resetOption empties currentList, getList asks for page 1. Any other sort value makes the tap
     * do nothing.
     */
    private fun setSortClickListener() {
        getMBinding().ivSortOption.setOnClickListener {
            when (sortOption) {
                "created_dt|desc" -> {
                    viewList.clear()
                    resetOption()
                    getMBinding().ivSortOption.setImageResource(R.drawable.iv_vod_highlight_callback_button_sort_sequence)
                    sortOption = "created_dt|asc"
                    getList()
                }
                "created_dt|asc" -> {
                    viewList.clear()
                    resetOption()
                    getMBinding().ivSortOption.setImageResource(R.drawable.iv_vod_highlight_callback_button_sort_last)
                    sortOption = "created_dt|desc"
                    getList()
                }
            }
        }
    }

    /**
     * The adapter must exist before checkBroadcastYn, because initSetting registers observers on
     * it.
     */
    override fun afterViewCreated() {
        adapter = HighLightItemAdapter(requireContext(), this)
        checkBroadcastYn()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Frees Glide's in-memory image cache.
        Glide.get(requireContext()).clearMemory()
    }

    /**
     * Removes the selection color from the highlighted row only.
     */
    fun resetBg() {
        currentView?.background =
            ContextCompat.getDrawable(
                requireContext(),
                R.color.color_121212
            )
    }

    /**
     * A non-empty value, so initClipData does not swap in the first clip of a newly loaded list.
     */
    fun resetClipId() {
        clipId = "resetClip"
    }

    /**
     * Moves the highlight to the clip the player reports; an exception from a null id or a missing
     * view ends the work silently, possibly after clipId has already changed.
     */
    fun requestPlayClip(clipDetail: KVodClipDetail) {
        try {
            clipId = clipDetail.getClipId()!!
            for (i in currentList.indices) {
                if (currentList[i].getClipid() == clipDetail.getClipId()) {
                    mCurrentClip = currentList[i]
                    currentView?.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.color.color_121212
                        )
                    mCurrentPosition = i
                    currentView = viewList[i]
                    currentView?.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.color.vod_player_selected
                        )
                    // Lets the next clip detail response reach settingHighlight.
                    mSelectSequence = true
                    break
                } else {
                    // Reached only when the last item does not match, so a clip outside the list
                    // renames the current clip instead; with an empty currentList nothing changes.
                    if (i == currentList.size - 1) {
                        // currentList에 없는 클립인 경우 현재 클립의 Title, clipId 변경
                        mCurrentClip?.setTitle(clipDetail.getTitle())
                        mCurrentClip?.setClipid(clipDetail.getClipId()!!)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The first resume follows setup, which already requests the list; later resumes call
     * getClipList, which returns early when program and list are unchanged.
     */
    override fun onResume() {
        super.onResume()
        // 첫 실행이 아닐 때만 목록을 다시 요청한다.
        if (!mIsFirstOnResume) {
            getClipList()
        } else {
            mIsFirstOnResume = false
        }
        getMBinding().root.requestLayout()
    }

    companion object {
        const val TAG = "VodClipFragment"
    }

    /**
     * 요청 유틸 함수
     */

    fun requestMoreList() {
        // Paging stops after the last page and never starts before the first load, since getList
        // would then repeat the same page.
        if (lastIndex) return
        if (currentList.size == 0) return
        mIsRequestedList = true
        mViewModel.isLoading().value = true
        getList()

    }

    /**
     * The sequence text is an index into mCastContentList; a non-number, an index out of range or
     * a null id is swallowed. With no selection flag set, the clip detail observer still hands the
     * clip to the parent because the cast list is non-empty.
     */
    fun playCastHighLight(sequence: String) {
        try {
            mViewModel.getClipDetailItem(mCastContentList[sequence.toInt()].getClipid()!!)
        } catch (e: Exception) {
        }
    }

    /**
     * The page number advances only when items are already loaded, so the first request after a
     * reset asks for page 1. With no request method set, nothing is
     * requested.
     */
    private fun getList() {
        if (currentList.size != 0) {
            currentPage++
        }
        if (mRequestMethod == "programCode") {
            mViewModel.getSmrClipListItem(null, mProgramCode, currentPage, 40, sortOption)
        } else if (mRequestMethod == "programId") {
            // The programId path refreshes the id from the parent first and keeps the stored one
            // when the parent has none.
            val requestProgramId =
                (parentFragment as VodPlayerFragment).getProgramId().let {
                    if (it.isNullOrEmpty()) {
                        ""
                    } else {
                        it
                    }
                }
            if (requestProgramId.isNotEmpty()) mProgramId = requestProgramId
            mViewModel.getSmrClipListItem(mProgramId, null, currentPage, 40, sortOption)
        }
    }

    /**
     * Same request choice as getList but with the cast page counter, which it never advances
     * itself; the cast observer does that.
     */
    private fun getCastList() {
        if (mRequestMethod == "programCode") {
            mViewModel.getCastSmrClipListItem(null, mProgramCode, mCastCurrentPage, 40, sortOption)
        } else if (mRequestMethod == "programId") {
            val requestProgramId =
                (parentFragment as VodPlayerFragment).getProgramId().let {
                    if (it.isNullOrEmpty()) {
                        ""
                    } else {
                        it
                    }
                }
            if (requestProgramId.isNotEmpty()) mProgramId = requestProgramId
            mViewModel.getCastSmrClipListItem(mProgramId, null, mCastCurrentPage, 40, sortOption)
        }
    }

    /**
     * Each request starts over from cast page 1 with empty lists; the observer is registered only
     * once, so repeated requests add no duplicate handlers.
     */
    fun requestCastContentList() {
        sequenceArray.clear()
        mCastContentList.clear()
        mCastCurrentPage = 1
        if (!mViewModel.getCastSmrClipList().hasObservers()) setCastObserve()
        getCastList()
    }

    /**
     * Loads every cast page in turn and then opens the sequence dialog. The page counters are
     * reset for the next request; the lists are appended to here and cleared by each request.
     */
    fun setCastObserve() {
        // Example: with a page count of 3, pages 1, 2 and 3 are fetched in turn and the dialog
        // opens after the third.
        mViewModel.getCastSmrClipList()
            .observe(this@HighLightFragment) { document ->
                mCastPageCount = document.getPageCount()

                // Each item is appended to both lists at the same index.
                for (i in 0 until document.getData()!!.size) {
                    mCastContentList.add(document.getData()!![i])
                    sequenceArray.add(
                        if (!document.getData()?.get(i)?.getClipTitle()
                                .isNullOrEmpty()
                        ) document.getData()?.get(i)?.getClipTitle()
                            .toString() else "0"
                    )
                }

                when {
                    mCastCurrentPage < mCastPageCount!! -> {
                        // 남은 페이지 요청
                        mCastCurrentPage += 1
                        getCastList()
                    }
                    else -> {
                        mCastCurrentPage = 1
                        mCastPageCount = null

                        (parentFragment as VodPlayerFragment).selectSequenceDialog()                        // 순번 선택 팝업
                    }
                }
            }
    }
}
