/*
 * Shows search results as poster rows in a RecyclerView, where each row is either a popular-search
 * entry or a program search result. Callers hand over a list with setData or append to it with
 * updateData. onBindViewHolder then passes each element and its position to ViewHolder.bind, which
 * fills the row according to the element's runtime type. Both branches load a resized poster
 * through Glide and show a text title instead when loading fails. Taps go to the one registered
 * OnClickListener along with the element's program code.
 */
package kr.co.branetor.kplayer.normal.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kr.co.branetor.domain.model.response.wwwapi.search.PopularSearchItem
import kr.co.branetor.domain.model.response.wwwapi.search.SearchProgramData
import kr.co.branetor.kplayer.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.ArrayList

class SearchFragmentListItemAdapter(private val context: Context) :
    RecyclerView.Adapter<SearchFragmentListItemAdapter.ViewHolder>() {
    /**
     * Typed as Any so both result types can share one list. bind draws only PopularSearchItem and
     * SearchProgramData, and a holder bound to any other type keeps whatever it showed before.
     */
    private var mDataList: MutableList<Any> = ArrayList()
    /**
     * Public, and also set by setOnClickListener; while it is null, row taps do nothing.
     */
    var mOnClickListener: OnClickListener? = null

    fun setData(data: MutableList<Any>) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list,
        // including updateData calls, show up in the adapter.
        mDataList = data
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }

    /**
     * Appends into whatever list setData last stored, so the caller's list grows too, then redraws
     * every row.
     */
    fun updateData(data: MutableList<Any>) {
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    interface OnClickListener {
        /**
         * Default arguments let search-result rows pass only the program code.
         */
        fun onClickItem(programCode: String, categoryCode: Int = 0, isTv: Boolean = false)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val programImage: ImageView = itemView.findViewById(R.id.iv_poster_img)
        private val programName: TextView = itemView.findViewById(R.id.tv_title)
        private val ranking: TextView = itemView.findViewById(R.id.tv_weekly_rank)
        /**
         * Fallback title; only the Glide callbacks below change its text or visibility.
         */
        val tvDefaultTitle: TextView = itemView.findViewById(R.id.tv_default_text)

        fun bind(item: Any, position: Int) {
            when (item) {
                is PopularSearchItem -> {
                    var imageUrl: String = item.imageH.toString()
                    imageUrl = "https://img.broadcaster.example/images/187x266/" + imageUrl.replace("https://", "")
                    // The poster is center-cropped before its corners are rounded with a radius of
                    // 6 pixels. The listener switches the fallback title on or off depending on
                    // whether loading fails or succeeds.
                    Glide.with(itemView)
                        .load(imageUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                tvDefaultTitle.text = item.programTitle
                                tvDefaultTitle.visibility = View.VISIBLE
                                // Returning false lets Glide go on with its normal failure
                                // handling for the target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Hidden again on success because holders are recycled and may
                                // still show a title from an earlier failed load.
                                tvDefaultTitle.visibility = View.GONE
                                return false
                            }

                        })
                        .transform(CenterCrop(), RoundedCorners(6))
                        .into(programImage)
                    programName.text = item.programTitle
                    ranking.text = item.sortOrder.toString()
                    // Set visible here and hidden in the other branch because a recycled holder
                    // may previously have shown either type.
                    ranking.visibility = View.VISIBLE
                    // The position captured at bind time is passed as the second argument, along
                    // with true. A null program code makes the tap do nothing.
                    itemView.setOnClickListener { item.programCode?.let { programCode -> mOnClickListener?.onClickItem(programCode, position, true) } }
                }

                is SearchProgramData -> {
                    var imageUrl: String = item.imageH.toString()
                    imageUrl = "https://img.broadcaster.example/images/187x266/" + imageUrl.replace("https://", "")
                    Glide.with(itemView)
                        .load(imageUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                tvDefaultTitle.text = item.programTitle
                                tvDefaultTitle.visibility = View.VISIBLE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                tvDefaultTitle.visibility = View.GONE
                                return false
                            }

                        })
                        .transform(CenterCrop(), RoundedCorners(6))
                        .into(programImage)
                    programName.text = item.programTitle
                    ranking.visibility = View.GONE
                    itemView.setOnClickListener {
                        // Only the program code is sent, so the other two arguments take their
                        // defaults of 0 and false.
                        item.programCode?.let { programCode -> mOnClickListener?.onClickItem(programCode) }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.bind(mDataList[i], i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val v: View = LayoutInflater.from(context).inflate(R.layout.search_program_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // Follows the stored list, so a caller who changes it without setData or updateData leaves
        // the row count out of step until the next notify.
        return mDataList.size
    }
}
