/*
 * Shows past VOD contents as rows, each a year title over a horizontal RecyclerView, and signals
 * when a row needs more items. setData keeps the caller's list of rows by reference.
 * ViewHolder.bind titles each row from its first usable programEdate, fills a
 * VODEndItemListAdapter and adds a scroll listener. When a row is scrolled to its last item while
 * no request is pending, the listener records that row's year and item count in mRequestYear,
 * records its inner adapter and sets mIsRequestMoreList to true. The flag then blocks requests
 * from every row until setIsRequestMoreList(false) is called. Taps on an inner item navigate to
 * the VOD player.
 */
package kr.co.branetor.kplayer.presentation.adapter.vod

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContentsDetail
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity

@SuppressLint("NotifyDataSetChanged")
class VODEndContentContainerAdapter(private val context: Context, private val fragment: Fragment? = null
) : RecyclerView.Adapter<VODEndContentContainerAdapter.ViewHolder>() {
    interface ItemClick {
        fun onItemClick(view: View, pos: Int)
    }
    /**
     * Receives taps on whole rows; it is attached in onBindViewHolder only when set before
     * binding.
     */
    var itemClick: ItemClick? = null

    // 데이터 및 화면 설정
    private var mEndContentsDetails: MutableList<List<KVodEndContentsDetail>> = mutableListOf()

    // 식별용
    private var mRequestYear: MutableList<Map<String, String>>? = null
    /**
     * Assigned only by a scroll listener when a row reaches its end, so getRequestAdapter throws
     * UninitializedPropertyAccessException before the first request.
     */
    private lateinit var mVODEndItemListAdapter: VODEndItemListAdapter
    /**
     * Shared by all rows, so only the very first onScrolled callback across the whole adapter is
     * skipped, not one per row.
     */
    private var mIsFirst: Boolean = true
    /**
     * The LiveData starts with no value, so the end-of-row check, which needs false, cannot pass
     * until the first scroll callback has set it to false.
     */
    private val mIsRequestMoreList by lazy { MutableLiveData<Boolean>() }

    fun setData(list: MutableList<List<KVodEndContentsDetail>>) {
        // The caller's list is kept by reference, so the caller's later changes and clearData act
        // on the same object.
        mEndContentsDetails = list
        return notifyDataSetChanged()
    }

    fun updateData(currentItemCount: Int) {
        // The shared list has already grown, so the whole list is announced as changed.
        return notifyDataSetChanged()
    }

    fun clearData() {
        // Empties the caller's list in place, not a copy.
        mEndContentsDetails.clear()
        notifyDataSetChanged()
    }

    // 더보기를 위한 조건 설정
    fun getRequestYear(): MutableList<Map<String, String>>? {
        // Null until the first request. After that it is a two-element list with the year map
        // first and the count map second, such as [{year=2015}, {count=20}].
        return mRequestYear
    }

    /**
     * Setting false lets the scroll listener issue the next request; the LiveData value setter
     * must be called on the main thread.
     */
    fun setIsRequestMoreList(loading: Boolean) {
        mIsRequestMoreList.value = loading
    }

    fun getIsRequestMoreList(): MutableLiveData<Boolean>
            = mIsRequestMoreList

    fun getRequestAdapter(): VODEndItemListAdapter
            = mVODEndItemListAdapter

    // 플레이 타임 구하기
    fun convertSecondsToHMmSs(seconds: String): String {
        // Same arithmetic as in VODCastItemAdapter: "3725" gives "01:02:05", "45" gives "00:45",
        // and hours wrap at 24.
        val s = seconds.toInt() % 60
        val m = seconds.toInt() / 60 % 60
        val h = seconds.toInt() / (60 * 60) % 24
        return if (h > 0) {
            "%02d:%02d:%02d".format(h, m, s)
        } else {
            if(m > 0){
                "%02d:%02d".format(m, s)
            }else{
                "00:%02d".format(s)
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val castItem = itemView.findViewById<RecyclerView>(R.id.rv_vod_end_cast)!!
        private val title = itemView.findViewById<TextView>(R.id.tv_vod_cast_title)!!

        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: List<KVodEndContentsDetail>, position: Int) {
            // Only the first item with a programEdate of at least four characters decides the
            // title; if no item has one, the title keeps whatever text it already had.
            if(item.isNotEmpty()){
                loop@ for(index in 0 until item.size){
                    if(item[index].programEdate.isNullOrEmpty()){
                        // 연도 구분
                    }else{
                        if(item[index].programEdate?.length!! > 3){
                            val programEdateIndex = item[index].programEdate?.substring(0,4)
                            // The first four characters must be digits, or toInt throws
                            // NumberFormatException. For example, "20150312" gives "2015년", while
                            // dates starting "1998" or "2000" both give "2000년 이전".
                            if(programEdateIndex?.toInt()!! <= 2000){
                                title.text = "2000년 이전"
                                break@loop
                            }else{
                                title.text = "${programEdateIndex}년"
                                break@loop
                            }
                        }else{
                            // 연도 구분
                        }
                    }
                }
            }else{
                // 연도 구분
            }

            // A new adapter and horizontal layout manager are made on each bind, and the adapter
            // is given the row's list itself.
            val vodEndItemListAdapter = VODEndItemListAdapter(context)
            val llm = LinearLayoutManager(context)
            llm.orientation = LinearLayoutManager.HORIZONTAL

            vodEndItemListAdapter.setData(item)
            castItem.layoutManager = llm
            castItem.adapter = vodEndItemListAdapter

            castItem.addOnScrollListener(object: RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val totalItemCount = recyclerView.layoutManager!! as LinearLayoutManager
                    // Only a completely visible last item counts: with 10 items, position 9 must
                    // be fully on screen.
                    val lastVisible = totalItemCount.findLastCompletelyVisibleItemPosition()
                    val totalCount = recyclerView.adapter!!.itemCount

                    // The first callback from any row only initializes the flag to false and never
                    // requests.
                    if(mIsFirst){
                        mIsRequestMoreList.value = false
                        mIsFirst = false
                    }else{
                        // The flag check keeps a second request from starting, from any row, while
                        // one is pending.
                        if((lastVisible == totalCount - 1) && (mIsRequestMoreList.value == false)) {
                            val param1 = HashMap<String,String>()
                            // The year comes from the first item whose programEdate has at least
                            // four characters; a row with none skips the request.
                            val year = item.firstNotNullOfOrNull { it.programEdate?.takeIf { d -> d.length >= 4 } }?.substring(0,4) ?: return
                            param1["year"] = year

                            val param2 = HashMap<String,String>()
                            // The count is this row's current item count, e.g. "20" for a row of
                            // 20 items.
                            param2["count"] = item.size.toString()

                            // A new list replaces the previous request's parameters each time.
                            mRequestYear = mutableListOf()
                            mRequestYear?.add(param1)
                            mRequestYear?.add(param2)

                            // From here getRequestAdapter returns this row's inner adapter, the
                            // one whose end was reached.
                            mVODEndItemListAdapter = vodEndItemListAdapter
                            // Setting true notifies observers of getIsRequestMoreList and blocks
                            // further requests until the flag is set back to false.
                            mIsRequestMoreList.value = true
                        }
                    }
                }
            })

            vodEndItemListAdapter.setItemClick(object: VODEndItemListAdapter.ItemClick {
                override fun onItemClick(view: View, pos: Int) {
                    // pos indexes the same row list the inner adapter was given, and a missing or
                    // empty programCode becomes "".
                    val programCode = if(item.isNotEmpty()){
                        if(item[pos].programCode.isNullOrEmpty()){
                            ""
                        }else{
                            item[pos].programCode!!
                        }
                    }else{
                        ""
                    }

                    // The second navigation argument is always empty from this adapter.
                    val pProgramCode = ""

                    val args = Bundle()
                    args.putString("program_code", programCode)

                    val activity = fragment?.activity
                    if (activity is MainActivity) {
                        activity.navigateVodPlayerFragment(programCode, pProgramCode)
                    }
                    if (activity is NormalMainActivity) NormalMainActivity.navigateVodPlayerFragment(activity, programCode, pProgramCode)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.vod_cast_end_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mEndContentsDetails[position], position)
        // Each holder is kept out of the recycled pool, so its nested list, scroll listener and
        // title are not reused for another row.
        holder.setIsRecyclable(false)
        itemClick?.let {
            holder.itemView.setOnClickListener {
                itemClick?.onItemClick(holder.itemView, position)
            }
        }
    }

    /**
     * Returning the position gives every row its own view type, so a pooled holder could only ever
     * match the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return mEndContentsDetails.size
    }
}
