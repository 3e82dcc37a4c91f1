/*
 * Lists VOD sections as rows. Each row shows the section title and a nested VODItemAdapter list
 * fed from the items of the section's first data entry. When a nested item is tapped, the code
 * finds a program code and an id, and where they come from depends on the host fragment. For
 * PrimeFragment both are parsed from the item's target URL. Otherwise the program code is read
 * from the item itself and the id stays empty. The pair goes to
 * MainActivity.navigateVodPlayerFragment when the fragment's activity is a MainActivity.
 */
package kr.co.branetor.kplayer.normal.vod

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodSection
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.MainActivity

class VODCastItemAdapter(private val context: Context,
                         private val fragment: Fragment? = null) :
    RecyclerView.Adapter<VODCastItemAdapter.ViewHolder>() {
    private var contentsItems: List<KVodSection> = emptyList()

    /**
     * Formats a seconds string by the same rules as the broadcast adapter: "3725" gives
     * "01:02:05", "75" gives "01:15" and "42" gives "00:42". Hours wrap at 24, and text that is
     * not a number makes parseInt throw.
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
     * Replaces the sections without notifying the adapter, so the rows update only after a notify
     * call or a relayout.
     */
    fun setData(list: List<KVodSection>) {
        contentsItems = list
    }

    var itemClick: ItemClick? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = contentsItems[position]
        holder.bind(item)

        // The row listener is attached only if itemClick is already set at bind time, and it
        // reports this bind's position.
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

        fun bind(item: KVodSection) {
            // A new nested adapter is made on each bind, so the inner items and the click handler
            // stay tied to this section.
            val adapter = VODItemAdapter(context)
            // Data is set only if the section has data and its first entry has items.
            item.data?.getOrNull(0)?.item?.let { adapter.setData(it) }

            castItem.adapter = adapter
            adapter.itemClick = object : VODItemAdapter.ItemClick {
                override fun onItemClick(view: View, position: Int) {
                    val bundle = Bundle()

                    var item_id: String
                    var program_code = ""

                    if (fragment is PrimeFragment) {
                        // Prime items carry the program code and id only in the target URL
                        val targetUrl = item.data?.get(0)?.item?.get(position)?.targetUrl
                        item_id = ""
                        try {
                            // Takes the text after "program_code=" up to the next parameter, so
                            // "…program_code=T1&program_id=P9" and "…program_code=T1" give "T1".
                            program_code = if (targetUrl != null && targetUrl.contains("program_code=")) targetUrl
                                .substringAfter("program_code=").substringBefore("&") else ""

                            // The id is read from the program_id query parameter only when no
                            // program code was found. For example, "…?program_id=P9" gives the
                            // code "" and the id "P9".
                            try {
                                item_id = if (program_code.isEmpty()) Uri.parse(targetUrl).getQueryParameter("program_id")
                                    .toString() else ""
                            } catch (e: Exception) {
                                // A parse failure leaves the id empty. The outer catch likewise
                                // keeps the defaults if extracting the code throws.
                                item_id = ""
                            }
                        } catch (e: Exception) {
                        }

                        bundle.putString("program_code", program_code)
                    } else { // VOD
                        item_id = ""
                        // Uses the clicked item's programCode from the first data entry. It falls
                        // back to "" when the section has no data or that entry has no items.
                        program_code = if (!item.data.isNullOrEmpty()) {
                            if (!item.data!![0].item.isNullOrEmpty()) {
                                item.data!![0].item!![position].programCode.toString()
                            } else ""
                        } else ""

                        bundle.putString("program_code", program_code)
                    }

                    // Navigation needs a fragment whose activity is MainActivity; otherwise the
                    // tap has no effect.
                    if (fragment?.activity is MainActivity) {
                        (fragment.activity as MainActivity).navigateVodPlayerFragment(program_code, item_id)
                    }
                }
            }

            // A section without info sets null text, which the TextView shows as empty.
            title.text = item.info?.title
        }
    }

    interface ItemClick {
        fun onItemClick(view: View, position: Int)
    }
}
