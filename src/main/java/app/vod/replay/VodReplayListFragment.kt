/*
 * Shows the replay list inside a VodPlayerFragment and switches its sort order. During view setup
 * it registers itself on the parent and then builds one of two adapters. For non-broadcast content
 * it observes the view model's nonBroadcastResult and reloads using the current item's contentId.
 * Otherwise it builds the replay adapter, keeps its highlighted item in step with PlaybackSession
 * or the parent, and requests page 1 of the program list. Clicking the sort button flips sortOrder
 * between "last" and "sequence". It either re-sorts the in-memory contentItems or resets paging
 * and requests the list again with a new sort query.
 */
package app.vod.replay

import android.view.View
import androidx.fragment.app.viewModels
import app.home.VodPlayerAdapter
import app.playback.ContentType
import app.playback.CrashlyticsLogger
import app.playback.PlaybackSession
import app.ui.base.BaseFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastItemX
import kr.co.branetor.kplayer.databinding.FragmentReplayBinding
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment

@AndroidEntryPoint
class VodReplayListFragment : BaseFragment<FragmentReplayBinding>(R.layout.fragment_replay),
    View.OnClickListener {

    var selectedIndex: Int? = null
    /**
     * Chooses which of the two paths onViewReady and onClick take.
     */
    private var isNonBroadcast: Boolean = false
    var selectedContentId: String? = null

    val viewModel : VodPlayerCallbackScreenViewModel by viewModels()
    var replayListAdapter: VodPlayerAdapter? = null
    private var nonBroadcastAdapter: VodPlayerAdapter? = null
    private var hasPlayerInfo: Boolean = false
    var replayItems: ArrayList<KVodNonBroadcastItemX> = arrayListOf()
    val pageItems: ArrayList<KVodNonBroadcastItemX> = arrayListOf()
    val contentItems: ArrayList<KVodNonBroadcastItemX> = arrayListOf()
    private var hasMorePages: Boolean = true
    private var shouldReload: Boolean = true
    var pageNumber: Int = 1
    private var isLoading: Boolean = false
    var filterKeyword: String? = ""
    var programId: String? = ""
    /**
     * sortOrder and sortQuery change together in onClick: "last" pairs with the desc query and
     * "sequence" pairs with asc.
     */
    var sortOrder: String? = "last"
    var sortQuery = "program_planned_date|desc"
    private var pageOffset: Int = -1
    val loadedItems: ArrayList<KVodNonBroadcastItemX> = arrayListOf()
    var autoPlayEnabled: Boolean = true
    /**
     * Holds this fragment so it can read contentItems and sortOrder when a refresh fires.
     */
    val sortNavigator = ReplayNavigator(this@VodReplayListFragment)
    val pendingRequests: ArrayList<KVodNonBroadcastItemX> = arrayListOf()

    var totalPages: Int = 1
    val pendingItems = arrayListOf<KVodNonBroadcastItemX>() // 요청 대기 리스트
    private var defaultSortOrder = "program_planned_date|desc"
    private var isInitialLoad = true

    override fun onViewReady() {

        CrashlyticsLogger.logMessage("afterViewCreated VodCallbackVodListFragment")
        (parentFragment as VodPlayerFragment).vodListFragment = this

        setSelectedContentId((parentFragment as VodPlayerFragment).programId)

        binding.ivSortOption.setOnClickListener(this)

        // For PRIME content, setup stops once the sort listener is set, so no adapter is attached
        // and nothing is loaded.
        if(PlaybackSession.playerState == ContentType.PRIME){
            return
        }

        if (isNonBroadcast) {
            CrashlyticsLogger.logMessage("비방송 로직 실행")
            nonBroadcastAdapter = VodPlayerAdapter(requireContext(), 0)
            binding.rvVodReplayList.adapter = nonBroadcastAdapter
            viewModel.nonBroadcastResult.observe(this) { result ->
                result.handleResult()
            }

            nonBroadcastAdapter?.itemClickListener = ReplayClickListener(this)
            nonBroadcastAdapter?.allViewsReady?.observe(viewLifecycleOwner) { }

            nonBroadcastAdapter?.items?.observe(this) { }

            // The reload runs on an IO coroutine scope that is not tied to this fragment's
            // lifecycle. Its results arrive through nonBroadcastResult.
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.reloadContent(PlaybackSession.nonBroadcastItem?.contentId)
            }
        }
        else {
            // 연속 재생 켜짐/꺼짐
            binding.ivConsecutivelyOff.setOnClickListener(ReplayToggleListener(this, 0))
            binding.ivConsecutivelyOn.setOnClickListener(ReplayToggleListener(this, 1))
            // The programmatic click runs the "off" listener, so continuous play starts switched
            // off every time the view is set up.
            binding.ivConsecutivelyOff.performClick()

            hasPlayerInfo = (parentFragment as VodPlayerFragment).clipListFragment != null

            // 다시보기 방송 관련 데이터들 시작
            replayItems = arrayListOf()
            replayListAdapter = VodPlayerAdapter(requireContext(), 1)
            binding.rvVodReplayList.adapter = replayListAdapter

            // Falls back to the parent's programCode when no programId was set, and a null
            // programCode becomes an empty string.
            if(programId.isNullOrEmpty()){
                programId = (parentFragment as VodPlayerFragment).programCode.orEmpty().ifEmpty { "" }
            }

            // On each subtitleState change, the adapter's current items are narrowed to those
            // whose rating equals programId. A null or empty list is left as it is.
            viewModel.subtitleState.observe(viewLifecycleOwner) {
                replayListAdapter?.apply {
                    if(!items.value.isNullOrEmpty()){
                        val filtered = items.value?.filter {
                            it.rating == programId
                        }
                        setItems(ArrayList(filtered.orEmpty()))
                    }
                }
            }

            // Once the adapter reports that all views are ready, it highlights
            // PlaybackSession.contentId if the session is enabled, and the parent's programId
            // otherwise.
            replayListAdapter?.allViewsReady?.observe(viewLifecycleOwner) { isReady ->
                if (isReady == true) {
                    val parent = parentFragment as VodPlayerFragment
                    // 선택된 콘텐츠 ID 보정
                    if(PlaybackSession.enabled){
                        replayListAdapter?.selectedContentId = PlaybackSession.contentId
                    } else {
                        replayListAdapter?.selectedContentId = parent.programId
                    }
                }
            }

            // Requests the first page, since pageNumber starts at 1, using the default descending
            // query.
            viewModel.reloadPrograms(pageNumber, programId, sortQuery)

            binding.tvReplayCount.contentDescription = "${binding.tvReplayCount.text}개 영상 조회"
            binding.ivConsecutivelyOn.contentDescription = "연속재생 적용"
            binding.ivConsecutivelyOff.contentDescription = "연속재생 해제"
        }
    }

    override fun onResume() {
        FirebaseCrashlytics.getInstance().log("onResume 함수 실행")
        super.onResume()
        binding.root.requestLayout()
    }

    /**
     * Always stores the id. It is passed to the replay adapter only when it is non-empty and the
     * session contentId is not "CLIP". If no adapter exists yet, only the stored value changes.
     */
    fun setSelectedContentId(id: String?) {
        this.selectedContentId = id
        if(!id.isNullOrEmpty() && PlaybackSession.contentId != "CLIP"){
            replayListAdapter?.selectedContentId = selectedContentId
        }
    }

    override fun onClick(view: View?) {
        if(isNonBroadcast){
            if (sortOrder == "last") {
                sortOrder = "sequence"
                binding.ivSortOption.setImageResource(R.drawable.button_sort_oldest_2)
                // Sorting ascending by count puts the oldest first. The other branch sorts the
                // same way and then reverses, so counts 3, 1, 2 become 1, 2, 3 here and 3, 2, 1
                // there.
                contentItems.sortBy { episode -> episode.count }
                nonBroadcastAdapter?.selectedContentId = PlaybackSession.nonBroadcastItem?.contentId
                nonBroadcastAdapter?.setItems(contentItems)

                // Points the parent's currentIndex at the playing item's position in the new
                // order. If no item matches, the old index is kept.
                for (i in 0 until contentItems.size) {
                    if (contentItems[i].contentId == PlaybackSession.nonBroadcastItem?.contentId) {
                        (parentFragment as VodPlayerFragment).currentIndex = i
                        break
                    }
                }

            } else if (sortOrder == "sequence") {
                sortOrder = "last"

                binding.ivSortOption.setImageResource(R.drawable.button_sort_latest_2)
                contentItems.sortBy { episode -> episode.count }
                contentItems.reverse()
                nonBroadcastAdapter?.selectedContentId = PlaybackSession.nonBroadcastItem?.contentId
                nonBroadcastAdapter?.setItems(contentItems)

                for (i in 0 until contentItems.size) {
                    if (contentItems[i].contentId == PlaybackSession.nonBroadcastItem?.contentId) {
                        (parentFragment as VodPlayerFragment).currentIndex = i
                        break
                    }
                }
            }

        } else {
            // Resets paging state and installs a fresh adapter, because the list is refetched from
            // page 1 in the new order.
            pageNumber = 1
            isLoading = false
            replayItems.clear()
            pageItems.clear()
            pageOffset = 0
            hasMorePages = true
            loadedItems.clear()
            replayListAdapter = VodPlayerAdapter(requireContext(), 1)
            binding.rvVodReplayList.adapter = replayListAdapter
            replayListAdapter?.allViewsReady?.observe(viewLifecycleOwner) { isReady ->
                if (isReady == true) {
                    val parent = parentFragment as VodPlayerFragment
                    // 선택된 콘텐츠 ID 보정
                    if(PlaybackSession.enabled){
                        replayListAdapter?.selectedContentId = PlaybackSession.contentId
                    } else {
                        replayListAdapter?.selectedContentId = parent.programId
                    }

                }
            }

            // Mirrors currentIndex against retryCount. For example, with retryCount 10, index 2
            // becomes 10 - 1 - 2 = 7.
            if (sortOrder == "last") {
                (parentFragment as VodPlayerFragment).currentIndex = ((parentFragment as VodPlayerFragment).retryCount - 1) - (parentFragment as VodPlayerFragment).currentIndex
                sortQuery = "program_planned_date|asc"
                sortOrder = "sequence"
                binding.ivSortOption.setImageResource(R.drawable.button_sort_oldest_2)
                // Passes page 1 explicitly, matching the pageNumber reset above.
                viewModel.reloadPrograms(1, programId, sortQuery)
            } else if (sortOrder == "sequence") {
                (parentFragment as VodPlayerFragment).currentIndex = ((parentFragment as VodPlayerFragment).retryCount - 1) - (parentFragment as VodPlayerFragment).currentIndex
                sortQuery = "program_planned_date|desc"
                sortOrder = "last"
                binding.ivSortOption.setImageResource(R.drawable.button_sort_latest_2)
                viewModel.reloadPrograms(1, programId, sortQuery)
            }
        }
    }


}
