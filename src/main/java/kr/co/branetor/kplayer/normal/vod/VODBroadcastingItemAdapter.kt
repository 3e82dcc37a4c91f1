/*
 * Binds a list of content groups to rows, and each row holds a category title and a nested list
 * built by VODBroadcastItemAdapter. The owner supplies the groups through setData. When an item in
 * a nested list is tapped, the hosting MainActivity opens the VOD player with that item's program
 * code. Groups without a section sub code hide the title and use wrap-content params; a reused
 * holder restores its saved original params.
 */
package kr.co.branetor.kplayer.normal.vod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.domain.model.response.mfapi.vod.KVodBroadcastContentDetail
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.MainActivity

class VODBroadcastingItemAdapter(
    private val context: Context,
    private val fragment: Fragment? = null
) :
    RecyclerView.Adapter<VODBroadcastingItemAdapter.ViewHolder>() {
    /**
     * Each inner list is one row, so getItemCount counts groups rather than single contents.
     */
    private var contentsItems: List<List<KVodBroadcastContentDetail>> = emptyList()

    /**
     * Formats a seconds string as HH:MM:SS, MM:SS or 00:SS. For example, "3725" is 1 h 2 min 5 s
     * and gives "01:02:05", and "75" gives "01:15". Hours wrap at 24. Text that is not a number
     * makes parseInt throw NumberFormatException.
     */
    fun convertSecondsToHMmSs(seconds: String): String {
        val s = Integer.parseInt(seconds)
        val second = s % 60
        val minute = (s / 60) % 60
        val hour = (s / 3600) % 24

        if (hour > 0) return String.format("%02d:%02d:%02d", hour, minute, second)
        if (minute > 0) return String.format("%02d:%02d", minute, second)
        return String.format("00:%02d", second)
    }

    /**
     * Replaces the groups without notifying the adapter, so the rows change only after a notify
     * call or a new layout pass.
     */
    fun setData(list: List<List<KVodBroadcastContentDetail>>) {
        contentsItems = list
    }

    var itemClick: ItemClick? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = contentsItems[position]
        holder.bind(item, position)

        // The row listener is attached only if itemClick is set when the row binds. It reports the
        // position captured during this bind.
        itemClick?.let {
            holder.itemView.setOnClickListener {
                itemClick?.onItemClick(holder.itemView, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.vod_cast_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = contentsItems.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val castItem: RecyclerView = itemView.findViewById(R.id.rv_vod_cast)
        private val title: TextView = itemView.findViewById(R.id.tv_vod_cast_title)
        /**
         * Keeps the params from the inflated layout so that a reused holder can undo the
         * wrap-content params set for untitled groups.
         */
        private val castItemParams: ViewGroup.LayoutParams = castItem.layoutParams

        fun bind(item: List<KVodBroadcastContentDetail>, position: Int) {
            // A new nested adapter is made on each bind, so the inner list and its click handler
            // always match the group being bound.
            val adapter = VODBroadcastItemAdapter(context)
            adapter.setData(item)
            castItem.adapter = adapter
            adapter.itemClick = object : VODBroadcastItemAdapter.ItemClick {
                override fun onItemClick(view: View, position: Int) {
                    val bundle = Bundle()
                    // The inner position indexes this group's list. The code is empty when the
                    // group is empty or the item has no program code.
                    val item_id = if(item.isNotEmpty()) {
                        if (!item[position].program_code.isNullOrEmpty()) {
                            item[position].program_code ?: ""
                        } else ""
                    } else ""

                    bundle.putString("program_code", item_id)
                    // Navigation happens only when a fragment was given and its activity is
                    // MainActivity. The second argument is always empty here.
                    if (fragment?.activity is MainActivity) {
                        (fragment.activity as MainActivity).navigateVodPlayerFragment(item_id, "")
                    }
                }
            }

            // Section title from the first item's sub code; hidden when there is none
            if (item.size != 0 && !item[0].section_sub_code.isNullOrEmpty()) {
                title.visibility = View.VISIBLE
                castItem.layoutParams = castItemParams
                // Codes 01 to 08 map to fixed category labels. Any other code leaves the title
                // visible but blank.
                title.text = when (item[0].section_sub_code) {
                    "01" -> "음악"
                    "02" -> "연예오락"
                    "03" -> "건강/생활정보"
                    "04" -> "여행/문화"
                    "05" -> "휴먼"
                    "06" -> "시사"
                    "07" -> "어린이"
                    "08" -> "지식/다큐"
                    else -> ""
                }
            } else {
                // Untitled rows remove the title and use zero-margin wrap-content params, which
                // replace the original params until the next titled bind.
                title.visibility = View.GONE

                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                params.setMargins(0, 0, 0, 0)

                castItem.layoutParams = params
            }
        }
    }

    interface ItemClick {
        fun onItemClick(view: View, position: Int)
    }
}
