/*
 * Turns list responses and adapter readiness signals into changes on a VodReplayListFragment and
 * its parent VodPlayerFragment, with the integer mode choosing one of seven branches inside a
 * single invoke. Modes 0 and 2 fill the non-broadcast and replay adapters from loaded models, pick
 * the item to select, and update the parent's icons or start playback. Mode 1 walks through pages
 * of program data and requests the next page until pageCount is reached. Modes 3 and 5 react to a
 * Boolean about adapter views, and mode 4 and the fallback pass first-batch views to the parent.
 * All state lives in fragment fields such as page counters, keyword, selection and pending lists,
 * so the order in which responses arrive decides what the next branch sees; mode 2 itself
 * registers a mode-6 handler, which lands in the fallback.
 */
package app.vod.replay

import app.vod.adapter.HostBridge
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadCastModel
import kr.co.branetor.kplayer.data.newModel.VodListEntity
import kr.co.branetor.kplayer.databinding.FragmentReplayBinding
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment
import app.player3.FunctionObserver
import app.playback.PlaybackSession
import android.view.View

// Handles list results and adapter state changes for the replay list; [mode] selects the handler.
class ReplayDataHandler(
    public final val fragment: VodReplayListFragment,
    public final val mode: Int) : Function1<Any?, Unit> {
    /**
     * Each branch casts the incoming value to the type its mode expects, so a value of another
     * type throws ClassCastException instead of being skipped.
     */
    public override operator fun invoke(it: Any?) {
        when (mode) {
            // Mode 0 appends non-broadcast items to fragment.contentItems, chooses the item to
            // select by filterKeyword, and hands that item and its index to the parent fragment.
            0 -> {
                val list = fragment.contentItems
                // This is a non-null cast, so a null value throws here.
                val contentModel = it as KVodNonBroadCastModel
                val contentItems = contentModel.kVodNonBroadCastItems
                if (contentItems != null) {
                    val iterator = contentItems.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // Every element must be non-null; a null entry throws at the !! before the
                        // rest are added.
                        list.add(item!!)
                    }
                }
                // With no keyword yet, the first item becomes the selection, so list.get(0) needs
                // at least one item in contentItems; the list keeps items from earlier calls too.
                if (fragment.filterKeyword.isEmpty()) {
                    val keyword = list.get(0).targetUrl
                    // A null targetUrl is stored as an empty string, which leaves the keyword
                    // empty on the next call.
                    fragment.filterKeyword = if (keyword != null) keyword else ""
                    val adapter = fragment.nonBroadcastAdapter
                    if (adapter != null) {
                        val keyword1 = fragment.filterKeyword
                        // In this branch pendingItemId receives the keyword, which is the first
                        // item's targetUrl.
                        adapter.pendingItemId = keyword1
                    }
                    val parentF = fragment.getParentFragment() as VodPlayerFragment
                    parentF.setupNonBroadcast(list.get(0), 0)
                    (fragment.getParentFragment() as VodPlayerFragment).updateNextPrevIcons(false, true)
                } else {
                    // Linear search for the first item whose targetUrl equals filterKeyword; the
                    // loop body runs only when the list has at least one item.
                    val lastIndex = list.size - 1
                    if (0 <= lastIndex) {
                        var i = 0
                        while (true) {
                            if (list.get(i).targetUrl == fragment.filterKeyword) {
                                val adapter = fragment.nonBroadcastAdapter
                                if (adapter != null) {
                                    val pendingItemId = list.get(i).contentId
                                    adapter.pendingItemId = pendingItemId
                                }
                                val parentF = fragment.getParentFragment() as VodPlayerFragment
                                parentF.setupNonBroadcast(list.get(i), i)
                                // The two icon flags follow the matched position: a single item
                                // gives (true, true), index 0 gives (false, true), the last index
                                // gives (true, false), and any other gives (false, false); for
                                // four items matched at index 3 the call is (true, false).
                                if (list.size == 1) {
                                    (fragment.getParentFragment() as VodPlayerFragment).updateNextPrevIcons(true, true)
                                } else if (i == 0) {
                                    (fragment.getParentFragment() as VodPlayerFragment).updateNextPrevIcons(false, true)
                                } else if (i == list.size - 1) {
                                    (fragment.getParentFragment() as VodPlayerFragment).updateNextPrevIcons(true, false)
                                } else {
                                    (fragment.getParentFragment() as VodPlayerFragment).updateNextPrevIcons(false, false)
                                }
                                // Only the first match is used.
                                break
                            } else if (i == list.size - 1) {
                                // No item matched the keyword, so selection falls back to the
                                // first item and its targetUrl becomes the new keyword.
                                val keyword = list.get(0).targetUrl
                                fragment.filterKeyword = if (keyword != null) keyword else ""
                                val adapter = fragment.nonBroadcastAdapter
                                if (adapter != null) {
                                    // Here pendingItemId is the first item's contentId.
                                    adapter.pendingItemId = list.get(0).contentId
                                }
                                val parentF = fragment.getParentFragment() as VodPlayerFragment
                                parentF.setupNonBroadcast(list.get(0), 0)
                                (fragment.getParentFragment() as VodPlayerFragment).updateNextPrevIcons(false, true)
                                break
                            }
                            if (i == lastIndex) break
                            i += 1
                        }
                    }
                }
                // After selection the adapter gets the whole accumulated list. The two toggle
                // buttons then get listeners for modes 2 and 3, and the off button is clicked from
                // code only after its listener is set, so the mode-2 listener runs once right
                // away.
                val adapter = fragment.nonBroadcastAdapter
                if (adapter != null) {
                    adapter.setItems(list)
                }
                (fragment.getBinding() as FragmentReplayBinding).ivConsecutivelyOff
                        .setOnClickListener(ReplayToggleListener(fragment, 2))
                (fragment.getBinding() as FragmentReplayBinding).ivConsecutivelyOn
                        .setOnClickListener(ReplayToggleListener(fragment, 3))
                (fragment.getBinding() as FragmentReplayBinding).ivConsecutivelyOff.performClick()
            }
            // Mode 1 collects program pages one at a time, using fragment.totalPages as the number
            // of the page just requested.
            1 -> {
                // A nullable cast, so a null value, null data or an empty list leaves all state
                // unchanged.
                val contentModel = it as VodListEntity?
                if (contentModel != null) {
                    val contentData = contentModel.data
                    if (contentData != null && !contentData.isEmpty()) {
                        // On the first response only, a first item marked complete switches to
                        // ascending planned-date order and restarts from page 1.
                        if (fragment.isInitialLoad) {
                            val broadcastCompleteYn = contentModel.data?.get(0)?.broadcastCompleteYn
                            if ("Y" == broadcastCompleteYn) {
                                fragment.defaultSortOrder = "program_planned_date|asc"
                                fragment.totalPages = 1
                                val viewModel = fragment.getViewModel()
                                val totalPages = fragment.totalPages
                                val programId = fragment.programId
                                val programCode = if (programId != null && programId.length != 0) programId else ""
                                // The return drops this batch, and isInitialLoad is cleared first
                                // so the re-requested page 1 goes through the normal path below.
                                viewModel.loadPrograms(totalPages, programCode, fragment.defaultSortOrder)
                                fragment.isInitialLoad = false
                                return
                            }
                        }
                        val complete = "Y" == contentModel.data?.get(0)?.broadcastCompleteYn
                        // selectedIndex holds the server's pageCount here and is compared with
                        // totalPages below.
                        fragment.selectedIndex = contentModel.pageCount
                        val size = contentModel.data!!.size
                        for (i in 0 until size) {
                            val item = contentModel.data!!.get(i)
                            val data = contentModel.data
                            val sequenceNumber = data?.get(i)?.programSequenceNumber
                            // A null or empty programSequenceNumber is stored as "0"; otherwise
                            // its text is stored.
                            val sequence = if (sequenceNumber != null && sequenceNumber.length != 0)
                                data?.get(i)?.programSequenceNumber.toString()
                            else ""
                            if (sequence.length == 0) {
                                fragment.pendingItems.add("0")
                            } else {
                                fragment.pendingItems.add(data?.get(i)?.programSequenceNumber.toString())
                            }
                            // pendingItems and pendingRequests grow together, so index i in one
                            // matches index i in the other.
                            fragment.pendingRequests.add(item)
                        }
                        // With pageCount 3, the responses for pages 1 and 2 request pages 2 and 3;
                        // on page 3 the check 3 < 3 fails and the else branch runs.
                        if (fragment.totalPages < fragment.selectedIndex!!) {
                            val viewModel = fragment.getViewModel()
                            fragment.totalPages += 1
                            val totalPages = fragment.totalPages
                            val programId = fragment.programId
                            val programCode = if (programId != null && programId.length != 0) programId else ""
                            viewModel.loadPrograms(totalPages, programCode, fragment.defaultSortOrder)
                        } else {
                            // Counters are reset before the parent builds the sequence list from
                            // the collected pending lists.
                            fragment.totalPages = 1
                            fragment.selectedIndex = null
                            val parentF = fragment.getParentFragment() as VodPlayerFragment
                            parentF.loadSequenceList()
                        }
                    }
                }
            }
            // Mode 2 handles a replay list page: an empty result shows the no-item view, otherwise
            // items are merged into the replay adapter.
            2 -> {
                val contentModel = it as VodListEntity
                val resultCount = contentModel.resultCount
                // Only resultCount 0 together with totalCount 0 takes this path; resultCount 0
                // with any other totalCount does nothing at all.
                if (resultCount != null && resultCount == 0) {
                    val totalCount = contentModel.totalCount
                    if (totalCount != null && totalCount == 0) {
                        fragment.getViewModel().mediaState.i(false)
                        val parentF = fragment.getParentFragment() as VodPlayerFragment
                        if (parentF.clipListFragment == null) {
                            val callbackScreen = parentF.getCallbackScreen()
                            val mBinding = callbackScreen.mBinding
                            // The parent's player view is touched only when the parent has no clip
                            // list fragment.
                            mBinding.vpVodPlayer.b(1, false)
                        }
                        (fragment.getBinding() as FragmentReplayBinding).tvVodReplayNoItem.setVisibility(View.VISIBLE)
                        (fragment.getBinding() as FragmentReplayBinding).rvVodReplayList.setVisibility(View.GONE)
                        // loading is set to true here and on the last-page check below.
                        fragment.loading = true
                        val castPlayer = PlaybackSession.castPlayer
                        val replayState = (if (castPlayer != null) castPlayer.playerState.value else null) as Collection<*>?
                        if (replayState == null || replayState.isEmpty()) {
                            // The program is loaded by code only when the cast player is absent or
                            // its state collection is null or empty.
                            val programId = fragment.programId
                            val callbackScreenViewModel =
                                    (fragment.getParentFragment() as VodPlayerFragment).getCallbackScreenViewModel()
                            callbackScreenViewModel.loadProgramByCode(programId)
                        }
                    }
                } else {
                    val parentF = fragment.getParentFragment() as VodPlayerFragment
                    val pageItems = fragment.pageItems
                    val totalCount = contentModel.totalCount
                    // totalCount must be non-null here, or the !! throws before any view changes.
                    parentF.retryCount = totalCount!!
                    (fragment.getBinding() as FragmentReplayBinding).tvVodReplayNoItem.setVisibility(View.GONE)
                    (fragment.getBinding() as FragmentReplayBinding).rvVodReplayList.setVisibility(View.VISIBLE)
                    // On a response with hasMorePages set and a first item marked complete, the
                    // list is re-requested in ascending planned-date order and this batch is
                    // dropped.
                    if (fragment.hasMorePages) {
                        if ("Y".equals(contentModel.data?.get(0)?.broadcastCompleteYn, false)) {
                            val viewModel = fragment.getViewModel()
                            val pageNumber = fragment.pageNumber
                            val programId = fragment.programId
                            val defaultSortOrder = "program_planned_date|asc"
                            viewModel.reloadPrograms(pageNumber, programId, defaultSortOrder)
                            fragment.sortQuery = "program_planned_date|asc"
                            fragment.sortOrder = "sequence"
                            (fragment.getBinding() as FragmentReplayBinding).ivSortOption
                                    .setImageResource(R.drawable.button_sort_oldest_2)
                            // Clearing the flag before returning stops the reloaded response from
                            // taking this branch again.
                            fragment.hasMorePages = false
                            return
                        }
                    }
                    // The flag is cleared on this path too, so the check above only applies to the
                    // first such response.
                    fragment.hasMorePages = false
                    val pageCount = contentModel.pageCount
                    val complete = contentModel.data
                    // When data is null lastIndex is 0, so the loop runs once, reads a null item
                    // and adds nothing.
                    val lastIndex = if (complete != null) complete.size - 1 else 0
                    if (0 <= lastIndex) {
                        var i = 0
                        while (true) {
                            val replayModel = contentModel.data?.get(i)
                            if (i == 0 && replayModel != null) {
                                val mediaList = replayModel.mediaList
                                if (mediaList != null && !mediaList.isEmpty()) {
                                    val playUrl = replayModel.mediaList!!.get(0)!!.playUrl!!
                                    val mediaId = replayModel.mediaList!!.get(0)!!.mediaId!!
                                }
                            }
                            // Null entries are skipped and not counted.
                            if (replayModel != null) {
                                fragment.replayItems.add(replayModel)
                                // The cap of 30 counts items already left in replayItems, so with
                                // 10 left over at most 20 new ones are taken.
                                if (fragment.replayItems.size == 30) {
                                    break
                                }
                            }
                            if (i != lastIndex) {
                                i += 1
                                continue
                            }
                            break
                        }
                    }
                    // Nothing collected on the last page sets loading and ends without touching
                    // the adapter or the count view.
                    if (fragment.replayItems.size == 0) {
                        val pageNumber = fragment.pageNumber
                        if (pageCount != null && pageNumber == pageCount) {
                            fragment.loading = true
                            return
                        }
                    }
                    // pageItems holds every page received so far; replayItems holds only this
                    // batch.
                    pageItems.addAll(fragment.replayItems)
                    fragment.getViewModel().mediaState.i(false)
                    // shouldReload chooses a full rebuild of the adapter; otherwise the batch is
                    // appended.
                    if (fragment.shouldReload) {
                        val itemList = (fragment.getParentFragment() as VodPlayerFragment).itemList
                        itemList.clear()
                        itemList.addAll(pageItems)
                        val selectedContentId = fragment.selectedContentId
                        // Without a selected id, the first item's programId becomes the selection
                        // unless the session content id is "CLIP".
                        if ((selectedContentId == null || selectedContentId.length == 0) &&
                                PlaybackSession.contentId != "CLIP") {
                            fragment.selectedContentId = pageItems.get(0).programId
                        }
                        if (PlaybackSession.contentId != "CLIP") {
                            val adapter = fragment.replayListAdapter
                            if (adapter != null) {
                                adapter.pendingItemId = fragment.selectedContentId
                            }
                        }
                        val adapter = fragment.replayListAdapter
                        if (adapter != null) {
                            // The adapter's list is replaced with all pages, not just this batch.
                            val items = adapter.items
                            items.clear()
                            items.addAll(pageItems)
                            adapter.notifyDataSetChanged()
                        }
                        // listState receives "first" for any sortQuery other than
                        // "program_planned_date|desc", and "sequence" for that one.
                        fragment.getViewModel().listState
                                .i(if ("program_planned_date|desc" != fragment.sortQuery) "first" else "sequence")
                        val listenerAdapter = fragment.replayListAdapter
                        if (listenerAdapter != null) {
                            listenerAdapter.clickListener = HostBridge(fragment)
                        }
                        // pageOffset becomes the index of the selected programId; with no match it
                        // keeps its earlier value.
                        val size = pageItems.size
                        for (i in 0 until size) {
                            if (pageItems.get(i).programId == fragment.selectedContentId) {
                                fragment.pageOffset = i
                                break
                            }
                        }
                        (fragment.getBinding() as FragmentReplayBinding).rvVodReplayList
                                .setAdapter(fragment.replayListAdapter)
                        val stateAdapter = fragment.replayListAdapter
                        if (stateAdapter != null) {
                            val loadingState = stateAdapter.loadingState.value
                            if (loadingState != null) {
                                // Mode 6 has no branch of its own, so it runs the fallback that
                                // passes firstBatchViews to the parent.
                                val handler = ReplayDataHandler(fragment, 6)
                                loadingState.observe(fragment, FunctionObserver(27, handler))
                            }
                        }
                        // shouldReload is cleared before the playback block below reads it.
                        fragment.shouldReload = false
                        fragment.replayItems.clear()
                        val parentF1 = fragment.getParentFragment() as VodPlayerFragment
                        // highlightPosition must be non-null, or the !! throws here.
                        parentF1.currentIndex = fragment.replayListAdapter?.highlightPosition!!
                        if (fragment.hasPlayerInfo) {
                            // An empty firstBatchViews makes get(0) throw, the catch swallows it,
                            // and hasPlayerInfo stays true because its reset is skipped.
                            try {
                                val viewsAdapter = fragment.replayListAdapter
                                if (viewsAdapter != null) {
                                    val firstBatchViews = viewsAdapter.firstBatchViews
                                    if (firstBatchViews != null) {
                                        val view = firstBatchViews.get(0)
                                        if (view != null) {
                                            val requireContext = fragment.requireContext()
                                            val drawable = requireContext.getDrawable(R.color.color_121212)
                                            view.setBackground(drawable)
                                        }
                                    }
                                }
                                fragment.hasPlayerInfo = false
                            } catch (e: Exception) {
                                // ignore
                            }
                        }
                        val parentF2 = fragment.getParentFragment() as VodPlayerFragment
                        parentF2.initItemViews(fragment.replayListAdapter?.firstBatchViews)
                        run l5@{
                            // An offset of -1 means no item to stream.
                            if (fragment.pageOffset == -1) return@l5
                            val casting = PlaybackSession.isCasting
                            if (!casting) {
                                if (fragment.shouldReload) {
                                    val programId = (fragment.getParentFragment() as VodPlayerFragment).programId
                                    if (programId != null && programId.length != 0) return@l5
                                }
                                // A stream starts only when the session is neither casting nor
                                // switching.
                                if (!PlaybackSession.isSwitching) {
                                    (fragment.getParentFragment() as VodPlayerFragment)
                                            .initStream(pageItems.get(fragment.pageOffset), fragment.pageOffset)
                                }
                            } else if (!casting) {
                                (fragment.getParentFragment() as VodPlayerFragment)
                                        .initStream(pageItems.get(fragment.pageOffset), fragment.pageOffset)
                            }
                        }
                    } else {
                        // Append path: this batch is added after the adapter's existing items.
                        val replayItems = fragment.replayItems
                        val adapter = fragment.replayListAdapter!!
                        val items = adapter.items
                        val size = items.size
                        items.addAll(replayItems)
                        // With 30 items already shown and 20 new ones, this notifies an insert of
                        // 20 items starting at position 30.
                        adapter.notifyItemRangeInserted(size, replayItems.size)
                        val itemList = (fragment.getParentFragment() as VodPlayerFragment).itemList
                        itemList.clear()
                        // The parent's itemList is rebuilt from all pages so it stays in step with
                        // the adapter.
                        itemList.addAll(pageItems)
                        fragment.replayItems.clear()
                    }
                    (fragment.getBinding() as FragmentReplayBinding).tvReplayCount
                            .setText(contentModel.totalCount.toString())
                }
            }
            // Mode 3 reacts to a Boolean from the non-broadcast adapter: true hands its overflow
            // views to the parent, false clears them.
            3 -> {
                if (it as Boolean) {
                    val parentF = fragment.getParentFragment() as VodPlayerFragment
                    val nonBroadcastAdapter = fragment.nonBroadcastAdapter
                    val overflowViews = if (nonBroadcastAdapter != null) nonBroadcastAdapter.overflowViews else null
                    parentF.addItemViews(overflowViews)
                    // currentIndex moves only when highlightPosition is non-null and not 0; a
                    // non-null position already implies the adapter exists.
                    if (fragment.nonBroadcastAdapter?.highlightPosition != null) {
                        val positionAdapter = fragment.nonBroadcastAdapter
                        if (positionAdapter == null || positionAdapter.highlightPosition != 0) {
                            val parentF1 = fragment.getParentFragment() as VodPlayerFragment
                            parentF1.currentIndex = fragment.nonBroadcastAdapter?.highlightPosition!!
                        }
                    }
                    val readyAdapter = fragment.nonBroadcastAdapter
                    if (readyAdapter != null) {
                        readyAdapter.allViewsReady.i(false)
                    }
                } else {
                    val nonBroadcastAdapter = fragment.nonBroadcastAdapter
                    val overflowViews = if (nonBroadcastAdapter != null) nonBroadcastAdapter.overflowViews else null
                    // On false the overflow views are dropped without reaching the parent.
                    overflowViews?.clear()
                }
            }
            // Mode 4 needs a non-broadcast adapter with a non-null highlightPosition, or the !!
            // throws before initItemViews runs.
            4 -> {
                val parentF = fragment.getParentFragment() as VodPlayerFragment
                val nonBroadcastAdapter = fragment.nonBroadcastAdapter
                parentF.currentIndex = nonBroadcastAdapter?.highlightPosition!!
                val parentF1 = fragment.getParentFragment() as VodPlayerFragment
                parentF1.initItemViews(fragment.nonBroadcastAdapter?.firstBatchViews)
            }
            // Mode 5 does the same as mode 3, but for replayListAdapter.
            5 -> {
                if (it as Boolean) {
                    val parentF = fragment.getParentFragment() as VodPlayerFragment
                    val adapter = fragment.replayListAdapter
                    val overflowViews = if (adapter != null) adapter.overflowViews else null
                    parentF.addItemViews(overflowViews)
                    if (fragment.replayListAdapter?.highlightPosition != null) {
                        val positionAdapter = fragment.replayListAdapter
                        if (positionAdapter == null || positionAdapter.highlightPosition != 0) {
                            val parentF1 = fragment.getParentFragment() as VodPlayerFragment
                            parentF1.currentIndex = fragment.replayListAdapter?.highlightPosition!!
                        }
                    }
                    val readyAdapter = fragment.replayListAdapter
                    if (readyAdapter != null) {
                        readyAdapter.allViewsReady.i(false)
                    }
                } else {
                    val adapter = fragment.replayListAdapter
                    val overflowViews = if (adapter != null) adapter.overflowViews else null
                    overflowViews?.clear()
                }
            }
            else -> {
                // Every mode not listed above, including the mode 6 registered in mode 2, passes
                // the replay adapter's first-batch views to the parent, or null when there is no
                // adapter.
                val parentF = fragment.getParentFragment() as VodPlayerFragment
                val adapter = fragment.replayListAdapter
                val views = if (adapter != null) adapter.firstBatchViews else null
                parentF.initItemViews(views)
            }
        }
    }
}
