/*
 * Receives loaded data for the search screen and, by the kind fixed at construction, casts it and
 * updates the fragment's binding or navigates. Kind 0 fills the recommendation list, whose item
 * clicks come back to a new handler of kind 1; kind 3 shows a page of VOD results, whose item
 * clicks come back as kind 2; kinds 1 and 2 hide the keyboard and open the player for the clicked
 * program; any other kind shows the prime list. A value of the wrong type for the kind fails the
 * cast with an exception.
 */
package app.ui.listeners

import android.view.View

import app.home.CgroupItemAdapter
import app.home.PrimeSearchAdapter
import adapter.SearchItemAdapter

import callbacks.ViewClickListener

import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity
import kr.co.branetor.kplayer.data.newModel.SearchItem
import kr.co.branetor.kplayer.data.newModel.SearchList
import kr.co.branetor.kplayer.databinding.FragmentSearchBinding
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.search.SearchFragment

/**
 * 검색 결과 응답 핸들러
 * */
class SearchResultHandler(
    private val fragment: SearchFragment,
    private val kind: Int
): Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when(kind) {
            0 -> {
                val recommendList = data as CgroupItemEntity

                val list = recommendList.items

                with(fragment.getBinding2() as FragmentSearchBinding) {
                    // At most the first 9 items are shown: 15 items give 9, 4 items give all 4;
                    // null items give the adapter a null list.
                    recommendResultRecyclerView.adapter = CgroupItemAdapter(list?.toMutableList()?.let { it.subList(0, minOf(9, it.size)) }, SearchResultHandler(fragment, 1))
                }
            }

            1 -> {
                val cgroupItem = data as CgroupItemEntity.Item

                fragment.hideKeyboard()
                // If the activity is not a NormalMainActivity or is gone, the keyboard is still
                // hidden but no player opens.
                val parent = fragment.activity as? NormalMainActivity
                parent?.let {
                    parent.navigateVodPlayerFragment(cgroupItem.programCode)
                }
            }

            2 -> {
                val searchItem = data as SearchItem

                fragment.hideKeyboard()
                val parent = fragment.activity as? NormalMainActivity
                parent?.let {
                    parent.navigateVodPlayerFragment(searchItem.programCode)
                }
            }

            3 -> {
                val normalVodList = data as SearchList
                val normalVodData = normalVodList.data

                if (normalVodData.isNullOrEmpty().not()) {
                    // Drops repeated contentsId values within this page only, keeping the first:
                    // A, B, A becomes A, B; entries already listed from earlier pages are not
                    // compared.
                    val distinctList = normalVodList.data?.distinctBy { it.contentsId }

                    with(fragment.getBinding2() as FragmentSearchBinding) {
                        realtimeResultRecyclerView.visibility = View.GONE
                        vodNoResultView.visibility = View.GONE

                        with(recommendResultTextView) {
                            visibility = View.VISIBLE
                            recommendResultRecyclerView.visibility = View.VISIBLE
                        }

                        // Page 1 or a missing adapter starts a new list; page 2 onward appends to
                        // the existing adapter's items and redraws it.
                        if (vodResultRecyclerView.adapter == null || fragment.searchPage == 1) {
                            vodResultRecyclerView.adapter = SearchItemAdapter(
                                items = distinctList?.toMutableList(),
                                listener = SearchResultHandler(fragment, 2)
                            )
                        } else {
                            (vodResultRecyclerView.adapter as SearchItemAdapter).items?.addAll(distinctList?.toMutableList() ?: return)
                            vodResultRecyclerView.adapter?.notifyDataSetChanged()
                        }

                        with(vodResultTextView) {
                            visibility = View.VISIBLE

                            with(vodResultCountTextView) {
                                visibility = View.VISIBLE
                                // Shows the total count reported with the response, not the number
                                // of items loaded so far; a null total clears the text.
                                text = normalVodList.totalCount?.toString()
                            }
                        }

                        vodResultRecyclerView.visibility = View.VISIBLE
                    }
                } else {
                    with(fragment.getBinding2() as FragmentSearchBinding) {
                        // An empty later page keeps the results already listed.
                        if (vodResultRecyclerView.adapter != null && fragment.searchPage != 1) return

                        vodResultRecyclerView.visibility = View.GONE
                        // Clearing the adapter means a later non-empty page builds a fresh adapter
                        // rather than appending to stale items.
                        vodResultRecyclerView.adapter = null

                        with(vodResultTextView) {
                            visibility = View.VISIBLE
                            with(vodResultCountTextView) {
                                visibility = View.VISIBLE
                                text = "0"
                            }
                        }

                        vodNoResultView.visibility = View.VISIBLE

                        with(recommendResultTextView) {
                            visibility = View.VISIBLE
                            recommendResultRecyclerView.visibility = View.VISIBLE
                        }
                    }
                }
            }

            else -> { // 프라임 VOD
                // An unchecked cast; null or an empty list leaves the prime views as they were.
                val primeData = data as List<*>?

                if (!primeData.isNullOrEmpty()) {
                    with(fragment.getBinding2() as FragmentSearchBinding) {
                        realtimeResultRecyclerView.visibility = View.GONE

                        with(recommendResultTextView) {
                            visibility = View.VISIBLE
                            recommendResultRecyclerView.visibility = View.VISIBLE
                        }

                        // The prime adapter is replaced on every call, with no paging, unlike the
                        // VOD list.
                        primeResultRecyclerView.adapter = PrimeSearchAdapter(
                            items = primeData,
                            listener = (ViewClickListener(fragment, 3))
                        )

                        with(primeResultTextView) {
                            visibility = View.VISIBLE

                            with(primeResultCountTextView) {
                                visibility = View.VISIBLE
                                // Here the count is the size of the list received, so 7 items show
                                // 7.
                                text = "${primeData.size}"
                            }
                        }

                        primeResultRecyclerView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
