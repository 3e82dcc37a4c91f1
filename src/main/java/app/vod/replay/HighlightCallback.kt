/*
 * Handles the results and events of the highlight list fragment; the caseIndex fixed at
 * construction picks which branch of invoke runs, and that branch casts value to the type it
 * expects. The branches read and write shared state on the fragment: paging counters (pageCount
 * and lastIndex for clip titles, page for the list), the loadedItems buffer, highlightDetails, the
 * overflow view cache and the adapter's items. A list response either fetches the next page, shows
 * the empty view or fills the adapter. Cases 2 to 4 always call removeObservers before initView.
 */
package app.vod.replay

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.ClipItem
import kr.co.branetor.kplayer.data.newModel.KVodHighlightData
import kr.co.branetor.kplayer.data.newModel.KVodProgramDetail
import kr.co.branetor.kplayer.data.newModel.VodItem
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment
import listeners.HighlightItemListener
import playback.CastPlaybackContext

// Callbacks of the highlight list fragment; caseIndex selects which one runs.
class HighlightCallback(
    val fragment: VodHighlightListFragment,
    val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * Every branch ends in return, so one handler runs per call; a value that does not match the
     * chosen branch's cast throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val it = value as ClipItem
                // programCode must be non-null here, or the !! throws.
                fragment.viewModel.loadSingleVod(it.programCode!!)
                return
            }

            1 -> {
                val response =
                    value as KVodHighlightData
                // lastIndex is overwritten by each response's pageCount and is read at the paging
                // check below, which requires it to be non-null.
                fragment.lastIndex = response.pageCount
                val clipTitles = fragment.pendingItems
                val clipsCount = response.data!!.size
                for (i in 0 until clipsCount) {
                    val highlight = response.data!![i]
                    // A null or empty clipTitle adds "0" to pendingItems, otherwise the title
                    // itself, so each clip adds one entry here and one to cachedClipIds; for
                    // example, a null title gives "0" and a title "Goal" gives "Goal".
                    val title = if (!response.data?.get(i)?.clipTitle.isNullOrEmpty()) {
                        response.data?.get(i)?.clipTitle
                    } else {
                        ""
                    }
                    if (title.isNullOrEmpty()) {
                        clipTitles.add("0")
                    } else {
                        clipTitles.add(response.data?.get(i)?.clipTitle.toString())
                    }
                    fragment.cachedClipIds.add(highlight)
                }

                // With pageCount 1 and lastIndex 3, the counter becomes 2 and loadClips runs; with
                // pageCount 3, paging resets to 1 and null before the parent loads the sequence
                // list.
                if (fragment.pageCount < fragment.lastIndex!!) {
                    fragment.pageCount++
                    fragment.loadClips()
                } else {
                    fragment.pageCount = 1
                    fragment.lastIndex = null
                    (fragment.parentFragment as VodPlayerFragment).loadSequenceList()
                }
                return
            }

            2 -> {

                val broadcast = value as KVodProgramDetail
            // A completed broadcast ("Y") switches the sort to oldest first and shows the matching
            // icon before the view is rebuilt.
            if (broadcast.getBroadcastCompleteYn() == "Y") {
                fragment.sortOption = "created_dt|asc"
                fragment.binding.also {
                    it.ivSortOption.setImageResource(R.drawable.button_sort_oldest)
                }
            }
            fragment.removeObservers()
            fragment.initView()
                return
            }

            3 -> {
                val detail = value as VodItem
                // Same rule as case 2, read from the VodItem field.
                if (detail.broadcastCompleteYn=="Y"){
                    fragment.sortOption = "created_dt|asc"
                    fragment.binding.also {
                        it.ivSortOption.setImageResource(R.drawable.button_sort_oldest)
                    }
                }
                    fragment.removeObservers()
                    fragment.initView()
                return
            }

            4 -> {
                // The view is rebuilt for either Boolean value.
                val isSelected = value as Boolean
                fragment.removeObservers()
                fragment.initView()
                return
            }

            5 -> {
                val isSelected = value as Boolean
                // When true, the adapter's overflow views are copied into the fragment cache
                // (adapter and its overflowViews must be non-null), and the selected view and
                // position are kept; when false, only the adapter's list is cleared.
                if (isSelected) {
                    fragment.overflowViewCache.let {
                        it.addAll(fragment.adapter?.overflowViews!!)
                        fragment.selectedView =
                            fragment.adapter?.selectedView
                        fragment.adapter?.let { adapter ->
                            fragment.selectedIndex = adapter.selectedPosition
                        }
                        fragment.adapter?.loadedLiveData?.i(false)
                    }
                } else {
                    fragment.adapter?.overflowViews?.clear()
                }
                return
            }

            6 -> {
                val pageUpdate = value as Boolean
                // The sort button listener is reattached on every call, whatever pageUpdate is.
                fragment.binding.ivSortOption.setOnClickListener(
                    HighlightClickListener(fragment, 1)
                )
                val overflowViews = fragment.overflowViewCache
                if (pageUpdate) {
                    fragment.selectedIndex =
                        fragment.adapter?.selectedPosition!!
                    if ((fragment.parentFragment as VodPlayerFragment).isShowingPreview) {
                        // In preview mode, past the first page and with nothing selected, the
                        // first highlight becomes the selection; highlightDetails must then hold
                        // at least one item.
                        if (!fragment.isFirstPage && fragment.selectedDetail == null) {
                            fragment.selectedIndex = 0
                            fragment.selectedDetail =
                                fragment.highlightDetails[0]
                        }
                    }
                    // Visible views are appended to the cache, and the selection is looked up by
                    // index in it; with 3 cached views and selectedIndex 5 the lookup throws, the
                    // catch swallows it and selectedView keeps its old value.
                    overflowViews.addAll(fragment.adapter?.visibleViews!!)
                    try {
                        fragment.selectedView = overflowViews[fragment.selectedIndex!!]
                    } catch (_: Exception) {
                    }
                }
                return
            }

            7 -> {
                val clipItem = value as ClipItem
                // Without braces, this if guards only the next line, so programId is taken from
                // the clip only when it is still null or empty.
                if(fragment.programId.isNullOrEmpty())
                fragment.programId= clipItem.programId
                fragment.programCode = clipItem.programCode!!
                CastPlaybackContext.clipItem = clipItem

                // The isLoadDone gate lets only one 40-item programCode request start until the
                // flag is set true again.
                if (fragment.isLoadDone) {
                    fragment.viewModel.loadVodList(fragment.page, 40, null, fragment.programCode, fragment.sortOption)
                    fragment.isLoadDone = false
                }
                // hasPendingClip is not cleared here. When cachedClipIds is also non-empty,
                // setupHighlight runs twice in one call.
                if (fragment.hasPendingClip || fragment.hasSelection || fragment.hasNoClips) {
                    (fragment.parentFragment as VodPlayerFragment).setupHighlight()
                    fragment.hasNoClips = false
                    fragment.hasSelection = false
                }
                if (fragment.cachedClipIds.isNotEmpty()) {
                    (fragment.parentFragment as VodPlayerFragment).setupHighlight()
                }
                return
            }

            else -> {
                val response =
                    value as KVodHighlightData
                // In "programCode" mode the response is used only to resolve a programId, from the
                // fragment first and then from the first clip; an empty result asks the parent for
                // the no-service state.
                val isHeader = fragment.loadMode == "programCode"
                val clipList = fragment.loadedItems
                if (isHeader) {
                    val targetId = if (!fragment.programId.isNullOrEmpty()) {
                        fragment.programId
                    } else {
                        response.data?.getOrNull(0)?.programId ?: ""
                    }
                    if (targetId == "") {
                        (fragment.parentFragment as VodPlayerFragment).requestNoService()
                    } else {
                        // Switching loadMode sends later calls of this branch down the list path.
                        fragment.loadMode = "programId"
                        fragment.viewModel.loadVodList(fragment.page, 40, targetId, null, fragment.sortOption)
                    }
                } else {
                    // clipList is the fragment's loadedItems buffer, so it is emptied before each
                    // page and cleared again after use.
                    clipList.clear()
                    val pageCount = response.pageCount
                    val firstListNullCheck = (fragment.parentFragment as VodPlayerFragment).vodListFragment != null
                    val checkSecondList = (fragment.parentFragment as VodPlayerFragment).itemList.size == 0
                    // No-service is requested only when the parent has a vodListFragment, an empty
                    // itemList and a zero totalCount together.
                    if (firstListNullCheck && checkSecondList && response.totalCount == 0){
                        (fragment.parentFragment as VodPlayerFragment).requestNoService()
                    }else {
                        // Null entries are skipped and copying stops at 40; 3 items give a last
                        // index of 2, while empty or null data give -1 and the loop is skipped.
                        val clipItemSize = (response.data?.size ?: 0) - 1
                        if (clipItemSize >= 0) {
                            for (i in 0..clipItemSize) {
                                val clipItem = response.data?.get(i)
                                if (clipItem != null) {
                                    clipList.add(clipItem)
                                    if (clipList.size == 40) {
                                        break
                                    }
                                }
                            }
                        }
                        val pageCount = response.pageCount
                        // An empty page with pageCount 0 resets the list, shows "0" with the empty
                        // view and reattaches the sort listener; an empty page with another
                        // pageCount falls through to the list path.
                        if (clipList.size == 0 && pageCount != null && pageCount == 0) {
                            fragment.resetList()
                            fragment.binding.also { ui ->
                                ui.tvHighlightCount.text = "0"
                                ui.tvVodReplayNoItem.visibility = View.VISIBLE
                                ui.rvVodHighlightList.visibility = View.GONE
                                ui.ivSortOption.setOnClickListener(
                                    HighlightClickListener(fragment, 1)
                                )
                            }
                        } else {
                            val ui = fragment.binding
                            ui.tvVodReplayNoItem.visibility = View.GONE
                            ui.rvVodHighlightList.visibility = View.VISIBLE
                            // A short page that is not the last one is not shown: with 12 items on
                            // page 2 of 5, the next page is loaded and nothing is added.
                            if (clipList.size < 40) {
                                if (fragment.page == response.pageCount) {
                                    // continue
                                } else {
                                    fragment.loadNextPage()
                                    return
                                }
                            }
                            // clipList never exceeds 40, so this test reduces to being on the last
                            // page; page 5 of 5 sets the flag.
                            if (clipList.size <= 40 && fragment.page == response.pageCount) {
                                fragment.isFirstPageLoaded = true
                            }

                            // highlightDetails grows across pages and is the source for the
                            // preview default selection.
                            fragment.highlightDetails.addAll(clipList)

                            fragment.viewModel.mediaState.i(false)
                            // On reload, the adapter's items are replaced wholesale, programCode
                            // comes from the first clip or "", and the adapter is attached to the
                            // RecyclerView again.
                            if (fragment.isReloadRequired) {
                                FirebaseCrashlytics.getInstance().log("initClipData 함수 실행")
                                fragment.programCode = if (!clipList.isNullOrEmpty()) { if(clipList[0].programCode.isNullOrEmpty()) "" else clipList[0].programCode!!}else ""
                                fragment.adapter?.let { adapter ->
                                    val items = adapter.items
                                    items.clear()
                                    items.addAll(clipList)
                                    adapter.notifyDataSetChanged()
                                }
                                if ((!fragment.isFirstPage && fragment.hasNoClips) || (fragment.parentFragment as VodPlayerFragment).isShowingPreview) {
                                    val firstClipId = clipList.getOrNull(0)?.clipid
                                    // In preview, or past the first page with no clips, the first
                                    // clip id is stored in lastUrl only when lastUrl is still
                                    // empty.
                                    if (!firstClipId.isNullOrEmpty()
                                        && CastPlaybackContext.lastUrl.isEmpty()
                                        && CastPlaybackContext.lastUrl != "resetClip"
                                    ) {
                                        CastPlaybackContext.lastUrl = firstClipId
                                    }
                                    fragment.loadProgramHighlights()
                                }
                                // The adapter's selected clip follows lastUrl, whether or not it
                                // was just set.
                                fragment.adapter?.selectedClipId = CastPlaybackContext.lastUrl
                                fragment.adapter?.onItemClick =
                                    HighlightItemListener(
                                        fragment,
                                        5
                                    )
                                fragment.binding.rvVodHighlightList.adapter =
                                    fragment.adapter
                                fragment.isReloadRequired = false
                                clipList.clear()
                            } else {
                                // Without reload, rows are appended; with 40 existing and 12 new,
                                // the insert is reported at start 40 with count 12.
                                fragment.adapter?.let { adapter ->
                                    val items = adapter.items
                                    val start = items.size
                                    items.addAll(clipList)
                                    adapter.notifyItemRangeInserted(start, clipList.size)
                                }
                                clipList.clear()
                            }
                            // The count label shows the server's totalCount, not the number of
                            // loaded rows.
                            fragment.binding.tvHighlightCount.text =
                                response.totalCount.toString()
                        }
                    }
                }
                return
            }
        }
    }
}
