/*
 * Triggers paging for a list when a scroll reaches its last item. When the shared loading LiveData
 * is false, it stores a page request in the VodEndCastAdapter state and sets loading to true. The
 * request holds the year of the first item and the current item count. While hasSections is set, a
 * scroll event only clears that flag and sets loading to false.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.kplayer.data.newModel.KVodEndContentsDetail

class LoadMoreScrollListener(
    val state: VodEndCastAdapter,
    val items: List<KVodEndContentsDetail>,
    val listener: ContentAdapter
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItem = layoutManager.O0()
        // This is the index of the last adapter position; the request fires only when it matches
        // the value obtained from the layout manager.
        val totalItemCount = recyclerView.adapter!!.itemCount - 1
        if (state.hasSections) {
            state.getLoadingLiveData().setValue(false)
            state.hasSections = false
        } else if (lastVisibleItem == totalItemCount && state.getLoadingLiveData().getValue() == false) {
            val yearList = HashMap<String, String>()
            // The year is the first four characters of the first item's programEdate. Empty items,
            // a null date, or a date shorter than four characters skips the page request.
            val year = items.firstOrNull()?.programEdate?.takeIf { it.length >= 4 }?.substring(0, 4) ?: return
            yearList["year"] = year
            val countList = HashMap<String, String>()
            // For example, with 20 loaded items count is "20".
            countList["count"] = items.size.toString()
            val list = ArrayList<HashMap<String, String>>()
            // The list is stored before both maps are added, so pendingItems ends up as [{year},
            // {count}] in that order.
            state.pendingItems = list
            list.add(yearList)
            state.pendingItems?.add(countList)
            state.innerAdapter = listener
            // Loading is set true last, so observers find pendingItems and innerAdapter already
            // filled, and later scrolls make no further request while it stays true.
            state.getLoadingLiveData().setValue(true)
        }
    }
}
