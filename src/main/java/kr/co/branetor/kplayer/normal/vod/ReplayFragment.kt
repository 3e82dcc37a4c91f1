/*
 * Shows either a program's replay episode list or a non-broadcast content list inside a parent
 * VodPlayerFragment, and tells that parent which item to play. For replays, each contentList
 * emission is buffered into batches of at most 30 items, possibly across several pages, then
 * appended to currentList and passed to VODReplayItemAdapter and the parent. A tap on the sort
 * button resets paging and refetches in the other date order. For non-broadcast content, the whole
 * list arrives in one emission and is sorted, stepped through and auto-advanced locally, using a
 * playlist-complete listener on the shared player. setNonBroadcast and setProgramCode must run
 * before afterViewCreated, which picks the mode and program code only once; a separate cast path
 * pages 40 items at a time to feed a sequence picker.
 */
package kr.co.branetor.kplayer.normal.vod

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.jwplayer.pub.api.d
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.MainActivity
import kr.co.branetor.kplayer.databinding.FragmentReplayBinding
import lb.j0
import lb.z0_2
import mb.a1_2
import ta.b
import java.util.Collections

class ReplayFragment : Hilt_ReplayFragment<FragmentReplayBinding>(R.layout.fragment_replay), View.OnClickListener {
    /**
     * Copied from the parent at view creation. When true, the first replay row gets the highlight
     * background once the adapter is built, and then the flag is cleared.
     */
    private var isInitClip = false
	private val viewModel: VodPlayerCallbackScreenViewModel by viewModels()
	private var adapter: VODReplayItemAdapter? = null
	private var mNonBroadcastAdapter: VODNonBroadcastItemAdapter? = null
	/**
	 * Page count from the latest replay response; null until the first page arrives and again
	 * after resetOption.
	 */
	private var pageCount: Int? = null
	/**
	 * One-based page of the replay request. requestMoreList pre-increments it, and the observer
	 * may also advance it to fill a 30-item batch.
	 */
	private var currentPage: Int = 1
	/**
	 * Set once the last page has been consumed or the program has no replays; it blocks further
	 * requestMoreList calls.
	 */
	var lastIndex: Boolean = false
	/**
	 * Per-batch buffer that collects items across one or more pages until it holds 30 or the last
	 * page is reached. It is then appended to currentList and cleared by initReplayAdapter or
	 * refreshAdapter.
	 */
	private var list: MutableList<KVodReplayContentDetail> = mutableListOf()
	/**
	 * Every replay item loaded so far, in request order; positions reported by the adapter index
	 * into this list.
	 */
	private var currentList: MutableList<KVodReplayContentDetail> = mutableListOf()
	private var currentNonBroadcastList: MutableList<KVodNonBroadcastItemX> = mutableListOf()
	/**
	 * True until the first replay response arrives; only that response can switch the request to
	 * ascending order.
	 */
	private var isFirstCall: Boolean = true
	/**
	 * True until the adapter is first built. It decides between initReplayAdapter and
	 * refreshAdapter for each batch, and resetOption sets it again.
	 */
	private var isFirst: Boolean = true
	private var currentPosition: Int = 0
	lateinit var url: String
	lateinit var mediaId: String
	private var programCode: String = ""
	private var mProgramId: String? = null
	private var mIsNonBroadcast: Boolean = false
	private var mTargetUrl: String = ""
	/**
	 * Player taken from MainActivity or given through setMPlayer; the code here only uses it
	 * through casts to b.
	 */
	private var mPlayer: d? = null
	/**
	 * Current order, "last" or "sequence". For replays, "last" requests descending planned date.
	 * For non-broadcast lists it also sets the direction used by next, previous and auto-advance.
	 */
	private var sortOption: String = "last"
	/**
	 * Server sort key sent with every replay page request; onClick keeps it in step with
	 * sortOption.
	 */
	private var mRequestSortOption = "program_planned_date|desc"
	private val mDuplicateCheckList = mutableListOf<String>()
	private var mIsCons = true
	private var mIsLastSequence = false
	private var mIsRequestedList = false
	/**
	 * Auto-advance for non-broadcast playback; the consecutive-play toggles add it to the player
	 * and remove it again.
	 */
	private val mClipPlayListCompleteListener = object: a1_2 {
		override fun onPlaylistComplete(event: z0_2) {
			// "sequence" holds ascending contentId order, so the next item is index + 1. If no
			// item matches the parent's current contentId, nothing happens.
			if (sortOption == "sequence") {
				run loop@ {
					for (index in currentNonBroadcastList.indices.reversed()) {
						if (currentNonBroadcastList[index].contentId == (parentFragment as VodPlayerFragment).mNonBroadcastItem?.contentId) {
							// Already on the final item, so only the control state is updated and
							// no further item is played. Example: with 5 items and index 3
							// playing, index equals size - 2, so the controls get (false, true)
							// and index 4 plays.
							if (index == currentNonBroadcastList.size - 1) {
								(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
								return
							} else if (index == currentNonBroadcastList.size - 2) {
								(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
							} else {
								(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, false)
							}

							(parentFragment as VodPlayerFragment).settingNonBroadcast(currentNonBroadcastList[index + 1], index + 1)
							return@loop
						}
					}
				}
			} else if (sortOption == "last") {
				// "last" holds the ascending order reversed, so the next item is index - 1 and
				// index 0 is the end. Landing on index 0 from index 1 gives (false, true).
				run loop@ {
					for (index in currentNonBroadcastList.indices) {
						if (currentNonBroadcastList[index].contentId == (parentFragment as VodPlayerFragment).mNonBroadcastItem?.contentId) {
							if (index == 0) {
								return
							} else if (index == 1) {
								(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
							} else {
								(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, false)
							}

							(parentFragment as VodPlayerFragment).settingNonBroadcast(currentNonBroadcastList[index - 1], index - 1)
							return@loop
						}
					}
				}
			}
		}
	}

    private fun initReplayAdapter(
        list: MutableList<KVodReplayContentDetail>,
    ) {
		// Unless the parent plays a clip, the highlighted program defaults to the first loaded
		// item when none was supplied; the list must be non-empty here.
		if ( mProgramId.isNullOrEmpty() && (parentFragment as VodPlayerFragment).mPlayerType != "CLIP" ) {
			mProgramId = list[0].program_id
		}

		if ((parentFragment as VodPlayerFragment).mPlayerType != "CLIP") {
			adapter?.setCurrentProgramId(mProgramId)
		}

		adapter?.setData(list)
		// Maps the request key to the view model's sort label: the descending key gives
		// "sequence", and any other key gives "first".
		viewModel.mSortOption.value = if (mRequestSortOption == "program_planned_date|desc") {
			"sequence"
		} else {
			"first"
		}

		adapter?.setItemClick(object : VODReplayItemAdapter.ItemClick {
			override fun onItemClick(view: View, pos: Int) {
                currentPosition = pos
                // An invisible off icon means consecutive play is on. The parent's type is then
                // set back to "VOD" and its VOD listener is registered again before the chosen
                // item plays.
                if ( mBinding.ivConsecutivelyOff.visibility == View.INVISIBLE ) {
                    (parentFragment as VodPlayerFragment).mPlayerType = "VOD"
                    (parentFragment as VodPlayerFragment).setVodListener("VOD")
                }

				if (currentList.isNotEmpty()) {
					(parentFragment as VodPlayerFragment).settingSequence(
						currentList[pos],
						pos
					)
				}
			}
		})

		// Points currentPosition at the item whose program_id equals mProgramId; if none matches,
		// it keeps its old value.
		for ( i in currentList.indices ) {
			if ( currentList[i].program_id == mProgramId ) {
				currentPosition = i
				break
			}
		}

		// The adapter is attached here rather than in afterViewCreated, so this step also covers
		// the fresh adapter that resetOption creates after a sort change.
		mBinding.rvVodReplayList.let { rv ->
			rv.adapter = adapter
		}

		adapter?.getIsViewInited()?.observe(this) {

			(parentFragment as VodPlayerFragment).settingViewList(adapter?.viewList)
		}

		isFirst = false
		// The batch is already in currentList, so the buffer is emptied for the next page. The
		// following call needs the adapter's selectedPosition to be non-null.
		this.list.clear()
        ( parentFragment as VodPlayerFragment ).setPlaylistIndex(adapter?.selectedPosition!!)


        // Highlights the first row when the screen was opened from a clip. Any failure, such as no
        // rows existing yet, is swallowed, and the flag then stays set.
        if ( isInitClip ) {
            try {
                adapter?.viewList?.get( 0 )?.background = ContextCompat.getDrawable( requireContext(), R.color.color_121212 )
                isInitClip = false

            } catch ( ex: Exception ) {

            }
        }

        // When the parent resumes a recently played item, playback starts at the matched
        // currentPosition; otherwise it starts from item 0.
        if ( !(parentFragment as VodPlayerFragment).isPlayRecent()) {
			if ( isFirst ) {
				if ( (parentFragment as VodPlayerFragment).programId.isNullOrEmpty() ){
					(parentFragment as VodPlayerFragment).initStream(currentList[0], 0)
				}
			} else {
				(parentFragment as VodPlayerFragment).initStream(currentList[0], 0)
			}
        } else {
            (parentFragment as VodPlayerFragment).initStream(currentList[currentPosition], currentPosition)
        }
        (parentFragment as VodPlayerFragment).settingViewList(adapter?.viewList)
	}

    private fun refreshAdapter(
        list: MutableList<KVodReplayContentDetail>,
    ) {
        // Appends a later batch to the existing adapter and republishes the whole currentList to
        // the parent; the adapter must already exist.
        adapter!!.updateData(list)
		(parentFragment as VodPlayerFragment).settingPlayList(currentList)
		this.list.clear()
    }

	private fun getContents() {
		// Requests one page of 30 replay items of type "R" for programCode, in the current server
		// order.
		viewModel.getContentItem("json", currentPage, 30, "R", programCode, mRequestSortOption)
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun afterViewCreated() {
		(parentFragment as VodPlayerFragment).setReplayFragment(this@ReplayFragment, viewModel)
		// The sort listener is set in both modes, and onClick branches on mIsNonBroadcast.
		settingSort()

		if ( mIsNonBroadcast ) {
			mNonBroadcastAdapter = VODNonBroadcastItemAdapter(requireContext())
			mBinding.rvVodReplayList.adapter = mNonBroadcastAdapter
			setNonBroadcastObserve()
			setNonBroadcastAdapterObserve()
			getNonBroadcastList()
		} else {
			// The player is read from the hosting MainActivity. If the activity is another type,
			// the player stays null; later lookups then treat the playlist as empty or skip the
			// player calls.
			mPlayer = (activity as? MainActivity)?.mPlayer
			// Runs before the first fetch so that consecutive play starts switched on.
			settingConsecutivePlay()
			isInitClip = (parentFragment as VodPlayerFragment).getIsInitClipFragment()
			list = mutableListOf()
			adapter = VODReplayItemAdapter(requireContext())
			// A code passed in through setProgramCode takes priority; otherwise the parent's code
			// is used, or an empty string when the parent has none.
			if ( programCode.isEmpty() ) {
				programCode = if ( (parentFragment as VodPlayerFragment).programCode.isNullOrEmpty() ) ""
				else {
					(parentFragment as VodPlayerFragment).programCode!!
				}
			}
			setObserve()
			setAdapterObserve()
			getContents()
            // Runs after the first request is made, so the count label takes whatever count text
            // is present at this moment.
            settingContentDescription()
		}
	}

	/**
	 * Clears all paging and list state for a fresh replay load after a sort change. The new
	 * adapter is not attached to the list until initReplayAdapter runs, which happens because
	 * isFirst is set again.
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

	private fun setAdapterObserve() {
		// A true value signals that rows were appended. The parent receives the new views and,
		// unless the selection is row 0, the playlist index, and then the flag is reset. A false
		// value clears the adapter's updateViewList.
		adapter?.getIsViewUpdated()?.observe(viewLifecycleOwner) { it ->
			if ( it ) {
				(parentFragment as VodPlayerFragment).settingMoreViewList(adapter?.updateViewList)
                if ( adapter?.selectedPosition != null ) {
                	if ( !(adapter?.selectedPosition == 0) ) {
                        (parentFragment as VodPlayerFragment).setPlaylistIndex(adapter?.selectedPosition!!)
                    }
				}
                adapter?.setIsViewUpdated(false)
			} else adapter?.updateViewList?.clear()
		}
	}

	private fun setNonBroadcastAdapterObserve() {
		mNonBroadcastAdapter?.setItemClick(object: VODNonBroadcastItemAdapter.ItemClick {
			override fun onItemClick(view: View, pos: Int) {
				if (currentNonBroadcastList.isNotEmpty()) {
					(parentFragment as VodPlayerFragment).settingNonBroadcast(currentNonBroadcastList[pos], pos)
				}
			}

		})

		// Same handling as setAdapterObserve, applied to the non-broadcast adapter.
		mNonBroadcastAdapter?.getIsViewUpdated()?.observe(viewLifecycleOwner) { it ->
			if ( it ) {
				(parentFragment as VodPlayerFragment).settingMoreViewList(mNonBroadcastAdapter?.updateViewList)
				if ( mNonBroadcastAdapter?.selectedPosition != null ) {
					if ( !(mNonBroadcastAdapter?.selectedPosition == 0) ) {
						(parentFragment as VodPlayerFragment).setPlaylistIndex(mNonBroadcastAdapter?.selectedPosition!!)
					}
				}
				mNonBroadcastAdapter?.setIsViewUpdated(false)
			} else mNonBroadcastAdapter?.updateViewList?.clear()
		}

		// When the views are first built, this passes the selected index and all row views to the
		// parent; selectedPosition must be non-null.
		mNonBroadcastAdapter?.getIsViewInited()?.observe(this) {
			( parentFragment as VodPlayerFragment ).setPlaylistIndex(mNonBroadcastAdapter?.selectedPosition!!)
			(parentFragment as VodPlayerFragment).settingViewList(mNonBroadcastAdapter?.viewList)
		}
	}

    private fun setObserve() {
        // The loading state drives the parent's Lottie animation.
        viewModel.isLoading.observe(viewLifecycleOwner) {
			(parentFragment as VodPlayerFragment).setLottieAnimation( it )
        }
		viewModel.contentList.observe(viewLifecycleOwner) { contents ->
			viewModel.getProgramDetailItem(programCode)
			// A count of exactly 0 means there are no replays. The code shows the empty message,
			// asks the parent for clips and stops paging. It requests program detail only when the
			// player has nothing queued.
			if (contents.result_count != null && contents.result_count == 0) {
				viewModel.isLoading.value = false

				setRequestClipList()

				mBinding.tvVodReplayNoItem.visibility = View.VISIBLE
				mBinding.rvVodReplayList.visibility = View.GONE
				lastIndex = true

				// The player's queue is read through its g.d_3 field; a null player counts as
				// empty.
				val playlist = mPlayer?.let { (it as b).g.d_3 } as Collection<*>?
				if (playlist.isNullOrEmpty()) {
					setProgramDetail( programCode )
				}
				
				return@observe
			} else {
				(parentFragment as VodPlayerFragment).setMViewListSize(contents.total_count!!)
			}

			mBinding.tvVodReplayNoItem.visibility = View.GONE
			mBinding.rvVodReplayList.visibility = View.VISIBLE
            // Only the very first response is checked. If its first item is marked "Y"
            // (case-sensitive, since ignoreCase is false), the same page is refetched in ascending
            // date order and this response is dropped.
            if ( isFirstCall && contents.data?.get(0)?.broadcast_complete_yn?.equals("Y", false) == true ) {
                viewModel.getContentItem("json", currentPage, 30, "R", programCode, "program_planned_date|asc")
                mRequestSortOption = "program_planned_date|asc"
                sortOption = "sequence"
                mBinding.ivSortOption.setImageResource( R.drawable.iv_vod_callback_button_sort_sequence )
                isFirstCall = false
                return@observe
            } else isFirstCall = false
			pageCount = contents.page_count
			// The range is 0..size-1. An empty data list gives 0..-1 and no iterations, while null
			// data gives one pass with a null item, which is skipped.
			for (index in 0..(contents.data?.size?.minus(1) ?: 0)) {
				val data = contents.data?.get(index)
				// url and mediaId come only from the first item of a page, and only when that item
				// has media.
				if (index == 0) {
					if (!data?.media_list.isNullOrEmpty()) {
						url = data?.media_list!![0].playUrl!!
						mediaId = data?.media_list!![0].mediaId!!
					}
				}

				if (data != null) {
					list.add(data)
					// Stops at 30, so the buffered batch never exceeds one page even when it
					// already holds items carried over from an earlier page.
					if (list.size == 30) {
						break
					}
				}
			}

			// Example with page_count 3: page 1 returns 30 items and is shown, and lastIndex stays
			// false. Page 2 returns 10, and since 10 < 30 and 2 != 3, page 3 is fetched into the
			// same buffer. Page 3 adds 15, and because it is the last page, lastIndex becomes true
			// and the 25 items are shown.
			if (list.size == 0 && currentPage == contents.page_count) {
				lastIndex = true
				return@observe
			} else if (list.size < 30 && currentPage != contents.page_count) {
				currentPage++
				viewModel.getContentItem("json", currentPage, 30, "R", programCode, mRequestSortOption)
				return@observe
			} else {
				if (list.size <= 30 && currentPage == contents.page_count) {
					lastIndex = true
				}
			}

			currentList.addAll(list)
			viewModel.isLoading.value = false
			// The first batch sets the parent's playlist and builds the adapter; later batches
			// only append.
			if (isFirst) {
				settingList(currentList)
				initReplayAdapter(currentList)
			} else {
				refreshAdapter(list)
			}

            mBinding.tvReplayCount.text = contents.total_count.toString()

		}
    }

	private fun getNonBroadcastList() {
	}

	/**
	 * Uses the parent's own view model, not this fragment's.
	 */
	private fun setProgramDetail( _code: String ) {
		(parentFragment as VodPlayerFragment).mViewModel.getProgramDetailItem(_code)
	}

	private fun setNonBroadcastObserve() {
		// Each emission replaces currentNonBroadcastList entirely and selects the playing item
		// again.
		viewModel.nonBroadcastList.observe(viewLifecycleOwner) { data ->
			currentNonBroadcastList.clear()
			data.kVodNonBroadCastItems?.forEach { item ->
				currentNonBroadcastList.add(item!!)
			}

			// With no target from setNonBroadcast, the first item is selected and played; the list
			// must be non-empty here.
			if (mTargetUrl.isEmpty()) {
				mTargetUrl = currentNonBroadcastList[0].targetUrl ?: ""
				mNonBroadcastAdapter?.setCurrentContentId(currentNonBroadcastList[0].contentId)
				(parentFragment as VodPlayerFragment).settingNonBroadcast(currentNonBroadcastList[0], 0)
				(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
			} else {
				// Looks for the item whose targetUrl equals mTargetUrl and sets the control flags
				// from its position. A single item gives (true, true), index 0 gives (false,
				// true), the last index gives (true, false) and any other index gives (false,
				// false).
				for (index in currentNonBroadcastList.indices) {
					if (currentNonBroadcastList[index].targetUrl == mTargetUrl) {
						mNonBroadcastAdapter?.setCurrentContentId(currentNonBroadcastList[index].contentId)
						(parentFragment as VodPlayerFragment).settingNonBroadcast(currentNonBroadcastList[index], index)

						if (currentNonBroadcastList.size == 1) {
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(true, true)
						} else {
							if (index == 0) {
								(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
							} else if (index == currentNonBroadcastList.size - 1) {
								(parentFragment as VodPlayerFragment).settingNonBroadcastControl(true, false)
							} else {
								(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, false)
							}
						}

						break
					} else {
						// Reached only when the last item also fails to match; the code then falls
						// back to the first item.
						if (index == currentNonBroadcastList.size - 1) {
							mTargetUrl = currentNonBroadcastList[0].contentId!!
							mNonBroadcastAdapter?.setCurrentContentId(mTargetUrl)
							(parentFragment as VodPlayerFragment).settingNonBroadcast(currentNonBroadcastList[0], 0)
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
							break
						}
					}
				}
			}

			// Adapter data is set after the selection, and consecutive play is wired again and
			// switched on for every emission.
			mNonBroadcastAdapter?.setData(currentNonBroadcastList)
            settingNonBroadcastConsPlay()
		}
	}

    /**
     * True while consecutive play is on, as set by the toggle handlers or by setMIsCons.
     */
    fun getMIsCons() = mIsCons

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun settingConsecutivePlay() {
        with( mBinding ) {
            // The off icon turns consecutive play on, and the on icon turns it off; clicking the
            // off icon right away starts the screen in the on state.
            ivConsecutivelyOff.setOnClickListener( ::onConsecutiveOnClick )
            ivConsecutivelyOn.setOnClickListener( ::onConsecutiveOffClick )
            ivConsecutivelyOff.performClick()
        }
    }

    private fun onConsecutiveOnClick( view: View ) {
        ( parentFragment as VodPlayerFragment ).setVodListener("VOD")
        with( mBinding ) {
            ivConsecutivelyOff.visibility = View.INVISIBLE
            ivConsecutivelyOn.visibility = View.VISIBLE
        }
        mIsCons = true
    }

    private fun onConsecutiveOffClick( view: View ) {
        ( parentFragment as VodPlayerFragment ).removeVodListener("VOD")
        with( mBinding ) {
            ivConsecutivelyOff.visibility = View.VISIBLE
            ivConsecutivelyOn.visibility = View.INVISIBLE
        }
        mIsCons = false
    }

    private fun settingContentDescription() {
        // Accessibility labels. The count label is not refreshed when the observer later rewrites
        // the count text.
        mBinding.tvReplayCount.contentDescription = "${mBinding.tvReplayCount.text}개 영상 조회"
        mBinding.ivConsecutivelyOn.contentDescription = "연속재생 적용"
        mBinding.ivConsecutivelyOff.contentDescription = "연속재생 해제"
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun settingNonBroadcastConsPlay() {
        with( mBinding ) {
            // Same toggle scheme as settingConsecutivePlay, but these handlers add or remove
            // mClipPlayListCompleteListener on the player instead of the parent's VOD listener.
            ivConsecutivelyOff.setOnClickListener( ::onNonBroadcastConsecutiveOnClick )
            ivConsecutivelyOn.setOnClickListener( ::onNonBroadcastConsecutiveOffClick )
            ivConsecutivelyOff.performClick()
        }
    }

    private fun onNonBroadcastConsecutiveOnClick( view: View ) {
        addNonBroadcastConsPlay()
        with( mBinding ) {
            ivConsecutivelyOff.visibility = View.INVISIBLE
            ivConsecutivelyOn.visibility = View.VISIBLE
        }
    }

    private fun onNonBroadcastConsecutiveOffClick( view: View ) {
        removeNonBroadcastConsplay()
        with( mBinding ) {
            ivConsecutivelyOff.visibility = View.VISIBLE
            ivConsecutivelyOn.visibility = View.INVISIBLE
        }
    }

    private fun settingList( list: MutableList<KVodReplayContentDetail> ) {
		(parentFragment as VodPlayerFragment).settingPlayList( list )
	}

	private fun settingSort() {
		mBinding.ivSortOption.setOnClickListener( this )
	}

	private fun setRequestClipList() {
		(parentFragment as VodPlayerFragment).requestClipList()
	}

	private fun addNonBroadcastConsPlay() {
		// Passes the PLAYLIST_COMPLETE key and the shared listener to the player's b method;
		// removeNonBroadcastConsplay passes the same pair to j. A null player skips both calls.
		mPlayer?.let {
			(it as b).b(j0.PLAYLIST_COMPLETE, mClipPlayListCompleteListener)
		}
	}

	private fun setOption( _option: String ) {
		if ( _option == "sequence" ) {
			mRequestSortOption = "program_planned_date|asc"
		} else if ( _option == "last" ) {
			mRequestSortOption = "program_planned_date|desc"
		}
	}

	/**
	 * Non-broadcast lists are sorted again locally with no request; replay lists are reset and
	 * refetched from page 1 in the other date order.
	 */
	override fun onClick( view: View? ) {
		if ( mIsNonBroadcast ) {
			if ( sortOption == "last" ) {
				sortOption = "sequence"
				mBinding.ivSortOption.setImageResource( R.drawable.iv_vod_callback_button_sort_sequence )
                // Compares contentId as strings, so "10" sorts before "9", and a null id compares
                // as "null".
                currentNonBroadcastList.sortWith(compareBy { it.contentId.toString() })
				mNonBroadcastAdapter?.setCurrentContentId((parentFragment as VodPlayerFragment).mNonBroadcastItem?.contentId)
				mNonBroadcastAdapter?.setData(currentNonBroadcastList)
				// Finds where the playing item ended up after sorting and tells the parent its new
				// index.
				for (index in currentNonBroadcastList.indices) {
					if ((parentFragment as VodPlayerFragment).mNonBroadcastItem?.contentId == currentNonBroadcastList[index].contentId) {
						(parentFragment as VodPlayerFragment).setPlayListIndex(index)
						break
					}
				}
			} else if ( sortOption == "sequence" ) {
				sortOption = "last"
				mBinding.ivSortOption.setImageResource( R.drawable.iv_vod_callback_button_sort_last )
                // Reversing the ascending order gives descending contentId strings.
                currentNonBroadcastList.sortWith(compareBy { it.contentId.toString() })
				Collections.reverse(currentNonBroadcastList)
				mNonBroadcastAdapter?.setCurrentContentId((parentFragment as VodPlayerFragment).mNonBroadcastItem?.contentId)
				mNonBroadcastAdapter?.setData(currentNonBroadcastList)
				for (index in currentNonBroadcastList.indices) {
					if ((parentFragment as VodPlayerFragment).mNonBroadcastItem?.contentId == currentNonBroadcastList[index].contentId) {
						(parentFragment as VodPlayerFragment).setPlayListIndex(index)
						break
					}
				}
			}
		} else {
			// resetOption runs before the toggle, so currentPage is 1 for the refetch. isFirstCall
			// is already false, so this response is not switched to ascending again.
			resetOption()

			if ( sortOption == "last" ) {
                ( parentFragment as VodPlayerFragment ).setPlayListIndex()
				mRequestSortOption = "program_planned_date|asc"
				sortOption = "sequence"
				mBinding.ivSortOption.setImageResource( R.drawable.iv_vod_callback_button_sort_sequence )
				viewModel.getContentItem("json", currentPage, 30, "R", programCode, mRequestSortOption)
			} else if ( sortOption == "sequence" ) {
                ( parentFragment as VodPlayerFragment ).setPlayListIndex()
				mRequestSortOption = "program_planned_date|desc"
				sortOption = "last"
				mBinding.ivSortOption.setImageResource( R.drawable.iv_vod_callback_button_sort_last )
				viewModel.getContentItem("json", currentPage, 30, "R", programCode, mRequestSortOption)
			}
		}
	}

	private fun removeNonBroadcastConsplay() {
		mPlayer?.let {
			(it as b).j(j0.PLAYLIST_COMPLETE, mClipPlayListCompleteListener)
		}
	}

	/**
	 * The id is stored in every case. The adapter is updated only for non-empty ids and when the
	 * parent is not playing a clip.
	 */
	fun setProgramId( _id: String? ) {
		mProgramId = _id

		if ( !mProgramId.isNullOrEmpty() && (parentFragment as VodPlayerFragment).mPlayerType != "CLIP") {
			adapter?.setCurrentProgramId( mProgramId )
		}
	}

	/**
	 * Must be called before afterViewCreated. An empty targetUrl makes the list observer start at
	 * the first item.
	 */
	fun setNonBroadcast( mIsNonBroadcast: Boolean, targetUrl: String ) {
		this.mIsNonBroadcast = mIsNonBroadcast
		mTargetUrl = targetUrl
	}

	fun setMIsCons(mIsCons: Boolean) {
		this.mIsCons = mIsCons
	}

	fun getMPlayer(): d? {
		return mPlayer
	}

	fun setMPlayer(mPlayer: d?) {
		this.mPlayer = mPlayer
	}

	fun setProgramCode(s: String?) {
		// Null or empty becomes an empty string, which afterViewCreated then replaces with the
		// parent's code.
		this.programCode = if (s.isNullOrEmpty()) "" else s
	}

	fun getMClipPlayListCompleteListener(): a1_2 {
		return mClipPlayListCompleteListener
	}

    override fun onResume() {
		super.onResume()
        mBinding.root.requestLayout()
    }

    /**
     * Cast item list; entry i here and entry i of sequenceArray come from the same response row.
     */
    val mCastContentList = mutableListOf<KVodReplayContentDetail>()
    private var mCastCurrentPage = 1
    val sequenceArray = arrayListOf<String>()
    /**
     * Server order for the cast path, kept separately from mRequestSortOption.
     */
    private var mSortOption = "program_planned_date|desc"
    /**
     * Clears earlier cast results and requests 40 rows per page, starting from mCastCurrentPage,
     * which the observer resets to 1 after a complete run.
     */
    fun requestCastContentList() {
        setCastObserve()
        mCastContentList.clear()
        sequenceArray.clear()
        viewModel.getCastContentItem("json", mCastCurrentPage, 40, "R", if (programCode.isEmpty()
            ) "" else programCode, mSortOption)
    }

    private var isCastFirstCall = true
    private var mCastPageCount: Int? = null
    private var isBroadcastYn: Boolean = false
    private var mCastObserveOwner: LifecycleOwner? = null
    private fun setCastObserve() {
        // Registers at most one observer per view lifecycle, so repeated cast requests do not
        // stack observers.
        if ( mCastObserveOwner === viewLifecycleOwner ) return
        mCastObserveOwner = viewLifecycleOwner
        viewModel.castContentList.observe(viewLifecycleOwner) { res ->
            if ( res != null ) {
                if ( !res.data.isNullOrEmpty() ) {
                    // On the first cast response only, if the first row is marked "Y", paging
                    // restarts from page 1 in ascending order and this page is discarded.
                    if ( isCastFirstCall && res.data?.get(0)?.broadcast_complete_yn == "Y" ) {
						mSortOption = "program_planned_date|asc"
						mCastCurrentPage = 1
						viewModel.getCastContentItem("json", mCastCurrentPage, 40, "R", if (programCode.isNullOrEmpty()
                            ) "" else programCode, mSortOption)
                        isCastFirstCall = false
                        return@observe
                    } else { isBroadcastYn = res.data?.get(0)?.broadcast_complete_yn == "Y" }

                    mCastPageCount = res.page_count

                    for ( row in res.data!!.indices ) {
                        val _data = res.data!![row]
                        // A missing sequence number is stored as "0", so sequenceArray stays the
                        // same length as mCastContentList.
                        val _seq = if ( res.data?.get(row)?.program_sequence_number.isNullOrEmpty() ) "" else res.data?.get(row)?.program_sequence_number.toString()
                        if ( _seq.isNotEmpty() ) sequenceArray.add(res.data?.get(row)?.program_sequence_number.toString())
                        else sequenceArray.add("0")
                        mCastContentList.add(_data)
                    }

                    // Fetches pages until mCastPageCount is reached, then resets paging and asks
                    // the parent for the sequence dialog. Example: with page_count 2, the dialog
                    // opens after page 2 with up to 80 rows. A response with empty data stops here
                    // with no dialog.
                    if ( mCastCurrentPage < mCastPageCount!! ) {
                        mCastCurrentPage++
                        viewModel.getCastContentItem("json", mCastCurrentPage, 40, "R", if (programCode.isNullOrEmpty()
                            ) "" else programCode, mSortOption)
                    } else {
                        mCastCurrentPage = 1
						mCastPageCount = null
                        (parentFragment as VodPlayerFragment).selectSequenceDialog()
                    }
                }
            }
        }
    }

	/**
	 * The argument is parsed as a position in mCastContentList, not matched against sequence
	 * numbers. A non-numeric or out-of-range value is ignored; for example, "2" plays the third
	 * row.
	 */
	fun playCastSequence( sequence: String ) {
		try {
			(parentFragment as VodPlayerFragment).settingSequence(mCastContentList[sequence.toInt()], sequence.toInt())
		} catch (ex: Exception) {

		}
	}

	/**
	 * Skips when nothing has loaded yet, when the last page was reached or when mIsLastSequence is
	 * set. Otherwise it shows loading and requests the next page; for example, currentPage 2
	 * requests page 3.
	 */
	fun requestMoreList() {
		if ( currentList.isEmpty() && currentPage == 1 ) return

		if ( lastIndex ) return

		if ( mIsLastSequence ) return

		mIsRequestedList = true
		viewModel.isLoading.value = true
		viewModel.getContentItem("json", ++currentPage, 30, "R", programCode, mRequestSortOption)
	}

	/**
	 * Manual next step for non-broadcast content, with the same moves and control flags as the
	 * auto-advance listener.
	 */
	fun requestNonBroadcastNext() {
		if ( sortOption == "sequence" ) {
			run loop@ {
				for (index in currentNonBroadcastList.indices.reversed()) {
					if (currentNonBroadcastList[index].contentId == (parentFragment as VodPlayerFragment).mNonBroadcastItem?.contentId) {
						if (index == currentNonBroadcastList.size - 1) {
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
							return
						} else if (index == currentNonBroadcastList.size - 2) {
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
						} else {
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, false)
						}

						(parentFragment as VodPlayerFragment).settingNonBroadcast(currentNonBroadcastList[index + 1], index + 1)
						return@loop
					}
				}
			}
		} else if ( sortOption == "last" ) {
			run loop@ {
				for (index in currentNonBroadcastList.indices) {
					if (currentNonBroadcastList[index].contentId == (parentFragment as VodPlayerFragment).mNonBroadcastItem?.contentId) {
						if (index == 0) {
							return@loop
						} else if (index == 1) {
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
						} else {
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, false)
						}

						(parentFragment as VodPlayerFragment).settingNonBroadcast(currentNonBroadcastList[index - 1], index - 1)
						return@loop
					}
				}
			}
		}
	}

	/**
	 * Manual previous step. "sequence" moves to index - 1 and gives (true, false) when landing on
	 * index 0; "last" moves to index + 1.
	 */
	fun requestNonBroadcastPrev() {
		if ( sortOption == "sequence" ) {
			run loop@ {
				for (index in currentNonBroadcastList.indices.reversed()) {
					if (currentNonBroadcastList[index].contentId == (parentFragment as VodPlayerFragment).mNonBroadcastItem?.contentId) {
						if (index == 0) {
							return
						} else if (index == 1) {
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(true, false)
						} else {
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, false)
						}

						(parentFragment as VodPlayerFragment).settingNonBroadcast(currentNonBroadcastList[index - 1], index - 1)
						return@loop
					}
				}
			}
		} else if ( sortOption == "last" ) {
			run loop@ {
				for (index in currentNonBroadcastList.indices) {
					if (currentNonBroadcastList[index].contentId == (parentFragment as VodPlayerFragment).mNonBroadcastItem?.contentId) {
						if (index == currentNonBroadcastList.size - 1) {
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, true)
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(true, false)
							return
						} else if (index == currentNonBroadcastList.size - 2) {
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(true, false)
						} else {
							(parentFragment as VodPlayerFragment).settingNonBroadcastControl(false, false)
						}

						(parentFragment as VodPlayerFragment).settingNonBroadcast(currentNonBroadcastList[index + 1], index + 1)
						return@loop
					}
				}
			}
		}
	}

	companion object {
		const val TAG = "ReplayFragment"
	}
}
