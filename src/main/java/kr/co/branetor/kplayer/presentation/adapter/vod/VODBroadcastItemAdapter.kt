/*
 * Holds the list given to setData as it is and binds each programme to a vod_item_only_title row.
 * The image URL is imageH when it is non-empty, else imageW, and the name is program_title, else
 * title. Clicks pass the clicked view and its position to the listener set through setItemClick.
 */
package kr.co.branetor.kplayer.presentation.adapter.vod

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kr.co.branetor.domain.model.response.mfapi.vod.KVodBroadcastContentDetail
import kr.co.branetor.kplayer.R

/**
 * The programmes of one row of VODBroadcastingItemAdapter: poster (vertical image, else the
 * horizontal one) and title in vod_item_only_title; a click reports the row's position.
 */
class VODBroadcastItemAdapter(private val context: Context) :
    RecyclerView.Adapter<VODBroadcastItemAdapter.ViewHolder>() {

    interface ItemClick {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * setData only swaps this reference and sends no change notification to the adapter's
     * observers.
     */
    private var items: List<KVodBroadcastContentDetail> = emptyList()
    private var itemClick: ItemClick? = null

    fun setData(list: List<KVodBroadcastContentDetail>) { items = list }
    fun setItemClick(itemClick: ItemClick) { this.itemClick = itemClick }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = view.findViewById<ImageView>(R.id.iv_vod_cardview)!!
        private val name = view.findViewById<TextView>(R.id.tv_vod_name)!!

        fun bind(item: KVodBroadcastContentDetail) {
            // If imageH is "" and imageW is set, imageW is used. If both are empty or missing, the
            // image is cleared below.
            val url = item.image_list?.imageH?.takeIf { it.isNotEmpty() } ?: item.image_list?.imageW
            if (!url.isNullOrEmpty()) {
                // The image is center-cropped first, then its corners are rounded with a radius of
                // 6 pixels.
                Glide.with(itemView).load(url).transform(CenterCrop(), RoundedCorners(6)).into(image)
            } else {
                Glide.with(itemView).clear(image)
                image.setImageDrawable(null)
            }
            name.text = item.program_title ?: item.title
            // The accessibility description is a fixed prefix followed by the programme title,
            // else the title, else nothing.
            itemView.contentDescription = "\uC378\uB124\uC77C " + (item.program_title ?: item.title ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.vod_item_only_title, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // When no listener is set, no click listener is attached during bind, so a listener set
        // later reaches only rows bound after it.
        itemClick?.let { click -> holder.itemView.setOnClickListener { click.onItemClick(it, position) } }
    }

    override fun getItemCount() = items.size
}
