/*
 * Binds non-broadcast episodes to vod_player_item rows and collects the bound row views for the
 * caller, which watches the two LiveData flags to learn when the collection is complete.
 * setCurrentContentId has to be called before the rows bind, because the highlight and
 * selectedPosition are worked out only during bind. setData empties both view lists, so counting
 * starts over for each new list.
 */
package kr.co.branetor.kplayer.presentation.adapter.vod

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX
import kr.co.branetor.kplayer.R

/**
 * The episode list of a non-broadcast programme, in the rows of vod_player_item. Like
 * VODReplayItemAdapter it gathers the bound rows into viewList (first 30) and updateViewList (the
 * rest) and signals isViewInited / isViewUpdated once every item has a row; the row of the current
 * content id is highlighted and its position kept in selectedPosition.
 */
class VODNonBroadcastItemAdapter(private val context: Context) : RecyclerView.Adapter<VODNonBroadcastItemAdapter.ViewHolder>() {

    interface ItemClick {
        fun onItemClick(view: View, position: Int)
    }

    private val items = mutableListOf<KVodNonBroadcastItemX>()
    private var itemClick: ItemClick? = null
    private var currentContentId: String? = null
    private val isViewInited = MutableLiveData<Boolean>()
    /**
     * This flag starts at false, while isViewInited has no value until a full first batch is
     * bound. setIsViewUpdated lets the caller reset it.
     */
    private val isViewUpdated = MutableLiveData(false)
    var viewList: MutableList<View> = mutableListOf()
    val updateViewList: MutableList<View> = mutableListOf()
    /**
     * Only the bind of the matching row sets this. When no item matches, it keeps its last value,
     * which is 0 at first.
     */
    var selectedPosition = 0
        private set

    fun setItemClick(itemClick: ItemClick) { this.itemClick = itemClick }
    fun setCurrentContentId(contentId: String?) { currentContentId = contentId }
    fun getIsViewInited(): MutableLiveData<Boolean> = isViewInited
    fun getIsViewUpdated(): MutableLiveData<Boolean> = isViewUpdated
    fun setIsViewUpdated(updated: Boolean) { isViewUpdated.value = updated }

    fun setData(list: List<KVodNonBroadcastItemX>) {
        items.clear()
        items.addAll(list)
        viewList.clear()
        updateViewList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.vod_player_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
        itemClick?.let { click -> holder.itemView.setOnClickListener { click.onItemClick(it, position) } }
        // With 45 items, views 1 to 30 go to viewList and views 31 to 45 go to updateViewList.
        if (viewList.size < 30) viewList.add(holder.itemView) else updateViewList.add(holder.itemView)
        // Continuing that example, the 45th bind gives 30 + 15 = 45, so the 15 views are appended
        // to viewList and isViewUpdated becomes true. With 20 items, the 20th bind sets
        // isViewInited instead.
        if (updateViewList.isNotEmpty() && viewList.size + updateViewList.size == items.size) {
            viewList.addAll(updateViewList)
            isViewUpdated.value = true
        } else if (updateViewList.isEmpty() && viewList.size == items.size) {
            isViewInited.value = true
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val thumbnail: ImageView = view.requireViewById(R.id.iv_vod_replay_covi_thumbnail)
        private val title: TextView = view.requireViewById(R.id.tv_vod_replay_title)
        private val date: TextView = view.requireViewById(R.id.tv_vod_replay_datetime)
        private val story: TextView = view.requireViewById(R.id.tv_vod_replay_main_story)
        private val background: View = view.requireViewById(R.id.cl_vod_player_item_bg)

        fun bind(item: KVodNonBroadcastItemX, position: Int) {
            // A null current id highlights nothing, even for items whose contentId is also null.
            val selected = currentContentId != null && item.contentId == currentContentId
            if (selected) selectedPosition = position
            // Unselected rows get their background cleared, so a recycled view drops an earlier
            // highlight.
            background.background = if (selected) ContextCompat.getDrawable(context, R.color.vod_player_selected) else null
            if (!item.imageW.isNullOrEmpty()) Glide.with(itemView).load(item.imageW).into(thumbnail)
            else {
                Glide.with(itemView).clear(thumbnail)
                thumbnail.setImageDrawable(null)
            }
            title.text = item.title ?: item.programTitle
            date.text = item.programDate ?: ""
            story.text = item.description ?: ""
            // This reads back the text set above, which is the title, else the programme title.
            itemView.contentDescription = title.text
        }
    }
}
