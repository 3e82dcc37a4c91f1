/*
 * Keeps its own copy of the clip items, which setData replaces as a whole, and binds each item to
 * a row with a Glide-loaded thumbnail, title and programme date. Clicks report only the position
 * to itemClick, and the caller looks up the item.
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
import kr.co.branetor.domain.model.response.wwwapi.common.Item

/**
 * The clips of one TV-clip hashtag group (items of the "smr" section), in the tv_clip_item rows.
 */
class TVClipItemWithHashTagAdapter(private val context: Context) : RecyclerView.Adapter<TVClipItemWithHashTagAdapter.ViewHolder>() {

    interface ItemClick {
        fun onItemClick(position: Int)
    }

    /**
     * setData clears this list and copies the new items in, so later changes to the caller's list
     * do not show until setData is called again.
     */
    private val items = mutableListOf<Item>()
    var itemClick: ItemClick? = null

    fun setData(data: List<Item>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(kr.co.branetor.kplayer.R.layout.tv_clip_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // The position reported is the one captured at bind time. itemClick itself is read when
        // the row is tapped.
        holder.itemView.setOnClickListener { itemClick?.onItemClick(position) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val thumbnail: ImageView = view.requireViewById(kr.co.branetor.kplayer.R.id.iv_tv_clip_covi_thumbnail)
        private val title: TextView = view.requireViewById(kr.co.branetor.kplayer.R.id.tv_tv_clip_covi_title)
        private val date: TextView = view.requireViewById(kr.co.branetor.kplayer.R.id.tv_tv_clip_item_date)

        fun bind(item: Item) {
            // When there is no wide image, the pending load is cleared and the drawable removed,
            // so a recycled row does not keep the previous clip's thumbnail.
            if (!item.image_w.isNullOrEmpty()) Glide.with(itemView).load(item.image_w).into(thumbnail)
            else {
                Glide.with(itemView).clear(thumbnail)
                thumbnail.setImageDrawable(null)
            }
            title.text = item.title
            date.text = item.program_date
            itemView.contentDescription = item.title
        }
    }
}
