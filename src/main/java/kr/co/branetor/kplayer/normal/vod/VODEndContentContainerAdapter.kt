/*
 * Shows one row per group of end-content details, each with a year heading and a nested vertical
 * list whose adapter is rebuilt on every bind. Scrolling a nested list to its last item fills
 * mRequestYear with that row's year and count, records that row's adapter and sets
 * mIsRequestMoreList to true. An observer can then load more and read both values back through the
 * getters. The trigger stays off until the flag is false again, and tapping a nested item opens
 * the player through MainActivity.
 */
package kr.co.branetor.kplayer.normal.vod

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
import kr.co.branetor.kplayer.common.MainActivity

@SuppressLint("NotifyDataSetChanged", "ResourceType")
class VODEndContentContainerAdapter(
    private val context: Context,
    private val fragment: Fragment? = null
) : RecyclerView.Adapter<VODEndContentContainerAdapter.ViewHolder>() {

    /**
     * Held by reference from setData, so clearData also empties the list the caller passed in.
     */
    private var mEndContentsDetails: MutableList<List<KVodEndContentsDetail>> = mutableListOf()
    /**
     * Shared by all rows: only the very first onScrolled callback, in any row, skips the load
     * check.
     */
    private var mIsFirst = true

    private var mRequestYear : MutableList<Map<String, String>>? = null

    /**
     * Starts without a value, so the check against false fails until the first onScrolled call
     * sets it.
     */
    private val mIsRequestMoreList: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    interface ItemClick {
        fun onItemClick(view: View, position: Int)
    }

    var itemClick: ItemClick? = null


    /**
     * Set only when a load is triggered; getRequestAdapter throws
     * UninitializedPropertyAccessException before that.
     */
    private lateinit var mVODEndItemListAdapter: VODEndItemListAdapter

    fun clearData() {
        mEndContentsDetails.clear()
        notifyDataSetChanged() // 데이터가 변경되었습니다. UI를 업데이트하려면 notifyDataSetChanged() 또는 notifyItemRangeInserted() 호출
    }

    /**
     * Hours wrap at 24, so "90000" gives "01:00:00"; "3725" gives "01:02:05", "65" gives "01:05"
     * and "7" gives "00:07". A non-integer string makes toInt throw NumberFormatException.
     */
    fun convertSecondsToHMmSs(seconds: String): String {
        // string 을 int로 변환
        val seconds = seconds.toInt()
        val sec = seconds % 60
        val min = (seconds / 60) % 60
        val hour = (seconds / 3600) % 24
        return if (hour > 0) {
            String.format("%02d:%02d:%02d", hour, min, sec)
        } else if (min > 0) {
            String.format("%02d:%02d", min, sec)
        } else {
            String.format("%s%02d", "00:", sec)
        }
    }

    fun setData(item: MutableList<List<KVodEndContentsDetail>>) {
        mEndContentsDetails = item
        notifyDataSetChanged()
    }

    /**
     * Only announces mCount rows inserted at the current size; it does not touch
     * mEndContentsDetails.
     */
    fun updateData(mCount : Int) {
        // 데이터가 변경되었습니다. UI를 업데이트하려면 notifyDataSetChanged() 또는 notifyItemRangeInserted() 호출
        notifyItemRangeInserted(mEndContentsDetails.size, mCount)

    }
    fun getIsRequestMoreList(): MutableLiveData<Boolean> {
        return mIsRequestMoreList
    }
    fun setIsRequestMoreList(isRequestMoreList: Boolean) {
        mIsRequestMoreList.value = isRequestMoreList
    }

    fun getRequestAdapter(): VODEndItemListAdapter {
        return mVODEndItemListAdapter
    }

    fun getRequestYear(): List<Map<String, String>>? {
        return mRequestYear
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mEndContentsDetails[position], position)
        // With getItemViewType returning the position, each row keeps its own holder and nested
        // adapter rather than being reused for another position.
        holder.setIsRecyclable(false)
        if (null != itemClick) {
            holder.itemView.setOnClickListener { itemClick?.onItemClick(holder.itemView, position) }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.vod_cast_end_item, parent, false)
        return ViewHolder(view)

    }


    override fun getItemCount(): Int {
        return mEndContentsDetails.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val castItem: RecyclerView = itemView.findViewById(R.id.rv_vod_end_cast)
        private val title: TextView = itemView.findViewById(R.id.tv_vod_cast_title)

        @SuppressLint("SetTextI18n")
        fun bind(
            item: List<KVodEndContentsDetail>,
            position: Int
        ) {

            // The heading uses the first item whose programEdate has more than three characters. A
            // four-character prefix up to 2000 gives the pre-2000 label, and a larger one gives
            // the prefix followed by 년. With no such item the heading keeps its previous text, and
            // a non-numeric prefix makes toInt throw.
            if (item.isNotEmpty()) {
                for (i in item.indices) {
                    if (!item[i].programEdate.isNullOrEmpty() && item[i].programEdate?.length!! > 3) {
                        if (item[i].programEdate?.substring(
                                0,
                                4
                            )?.toInt()!! <= 2000
                        ) {
                            title.text = "2000년 이전"
                            break
                        } else {
                            title.text = "${item[i].programEdate?.substring(0, 4)}년"
                            break
                        }
                    }
                }
            }

            val itemAdapter = VODEndItemListAdapter(context)
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager.e1(0)

            itemAdapter.setData(item)
            castItem.layoutManager = layoutManager
            castItem.adapter = itemAdapter



            castItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManagerItem = recyclerView.layoutManager
                    val lastVisibleItemPosition = (layoutManagerItem as LinearLayoutManager).O0()
                    val itemTotalCount = recyclerView.adapter!!.itemCount - 1
                    if (mIsFirst) {
                        mIsRequestMoreList.value = false
                        mIsFirst = false
                    } else {
                        // The flag stays true until setIsRequestMoreList(false) resets it, so
                        // further scrolling at the bottom does not send a second request.
                        if (lastVisibleItemPosition == itemTotalCount && mIsRequestMoreList.value == false) {
                            // 마지막 아이템까지 스크롤 됨
                            val mRequestContentsYear = HashMap<String, String>()

                            // The year comes from the first item, and the count is what the row
                            // already holds, e.g. 20 items give "count" = "20". The year is taken
                            // from the first item whose programEdate has at least four characters;
                            // a row with none skips the request.
                            mRequestContentsYear["year"] = item.firstNotNullOfOrNull { it.programEdate?.takeIf { d -> d.length >= 4 } }?.substring(0, 4) ?: return
                            val mRequestProgramCount = HashMap<String, String>()
                            mRequestProgramCount["count"] = item.size.toString()

                            // Year goes in first and count second; a fresh list per trigger holds
                            // only the triggering row's values.
                            mRequestYear = ArrayList()
                            mRequestYear?.add(mRequestContentsYear)
                            mRequestYear?.add(mRequestProgramCount)

                            // Both fields are set before the flag turns true, so an observer
                            // reacting to true reads this row's values.
                            mVODEndItemListAdapter = itemAdapter
                            mIsRequestMoreList.value = true
                        }
                    }
                }
            })

            itemAdapter.setItemClick(object : VODEndItemListAdapter.ItemClick {
                override fun onItemClick(view: View, position: Int) {
                    // position is the index inside the nested list, and an item without
                    // programCode passes an empty string. The tap does nothing unless the
                    // fragment's activity is a MainActivity.
                    val programCode =
                        if (item.isNotEmpty() && !item[position].programCode.isNullOrEmpty()) item[position].programCode!! else ""
                    val bundle = Bundle().apply {
                        putString(
                            "program_code",
                            programCode
                        )
                    }
                    (fragment?.activity as? MainActivity)?.navigateVodPlayerFragment(programCode, "")

                }
            })
        }
    }

}
