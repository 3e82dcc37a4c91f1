/*
 * Shows program cards of two kinds, popular-search entries and search results, mixed in one
 * RecyclerView with one item layout. The owner supplies items with setData or appends them with
 * updateData, then registers an OnClickListener. onBindViewHolder hands each item and its index to
 * ViewHolder.bind, which picks a branch by the item's runtime type. Both kinds load a poster with
 * Glide and show the text title when the image fails. Only popular entries show a rank and report
 * their position and a popular flag on tap.
 */
package kr.co.branetor.kplayer.presentation.adapter.search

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import kr.co.branetor.domain.model.response.wwwapi.search.PopularSearchItem
import kr.co.branetor.domain.model.response.wwwapi.search.SearchProgramData
import kr.co.branetor.kplayer.R

class SearchFragmentListItemAdapter(private val context: Context) :
    RecyclerView.Adapter<SearchFragmentListItemAdapter.ViewHolder>() {
    /**
     * Search-result cards pass only the code, so for them position stays 0 and isPopular stays
     * false.
     */
    interface OnClickListener {
        fun onClickItem(
            programCode: String,
            position: Int = 0, isPopular: Boolean = false
        )
    }

    /**
     * Can hold any type, but bind reacts only to PopularSearchItem and SearchProgramData; it
     * leaves other elements untouched.
     */
    private var mDataList: List<Any> = ArrayList()

    /**
     * Only replaces the reference without notifying the RecyclerView, so the caller must request a
     * refresh afterwards.
     */
    fun setData(data: List<Any>) {
        mDataList = data
    }

    /**
     * Each card's click lambda reads this when tapped, so a listener set after binding still gets
     * clicks.
     */
    var mOnClickListener: OnClickListener? = null

    fun setOnClickListener(childListener: OnClickListener) {
        mOnClickListener = childListener
    }

    /**
     * Appends in place by casting the current list, so the list last given to setData must be
     * mutable, and no change notification is sent.
     */
    fun updateData(data: List<Any>) {
        (mDataList as MutableList<Any>).addAll(data)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val programImage: ImageView = itemView.findViewById(R.id.iv_poster_img)!!
        private val programName: TextView = itemView.findViewById(R.id.tv_title)!!
        private val ranking: TextView = itemView.findViewById(R.id.tv_weekly_rank)!!
        /**
         * The fallback overlay that shows the program title when the poster fails to load.
         */
        val tvDefaultTitle: TextView = itemView.findViewById(R.id.tv_default_text)!!
        fun bind(programData: Any, position: Int) {
            if (programData is PopularSearchItem) {
                var url = programData.imageH
                url = "https://img.broadcaster.example/media/187x266/${url?.replace("https://", "")}"
                Glide.with(itemView)
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide continue its own failure handling while the
                        // title overlay is shown.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            tvDefaultTitle.text = programData.programTitle
                            tvDefaultTitle.visibility = View.VISIBLE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Holders are recycled, so a card whose earlier image failed must hide
                            // its overlay once a new image arrives.
                            tvDefaultTitle.visibility = View.GONE
                            return false
                        }
                    })
                    .transform(CenterCrop(), RoundedCorners(6))
                    .into(programImage)
                programName.text = programData.programTitle
                ranking.text = programData.sortOrder.toString()
                // Show ranking for popular items
                ranking.visibility = View.VISIBLE

                itemView.setOnClickListener {
                    // A tap on an entry without a programCode does nothing.
                    programData.programCode?.let { programCode ->
                        mOnClickListener?.onClickItem(
                            programCode, position, true
                        )
                    }
                }
            } else if (programData is SearchProgramData) {
                var url = programData.imageH
                url = "https://img.broadcaster.example/media/187x266/${url?.replace("https://", "")}"
                Glide.with(itemView)
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            tvDefaultTitle.text = programData.programTitle
                            tvDefaultTitle.visibility = View.VISIBLE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            tvDefaultTitle.visibility = View.GONE
                            return false
                        }
                    })
                    .transform(CenterCrop(), RoundedCorners(6))
                    .into(programImage)
                // The rank must be hidden explicitly, because a holder reused from a popular entry
                // still shows that entry's rank.
                programName.text = programData.programTitle
                // Hide ranking for search results
                ranking.visibility = View.GONE

                itemView.setOnClickListener {
                    programData.programCode?.let { programCode ->
                        mOnClickListener?.onClickItem(
                            programCode
                        )
                    }
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Uses the parent for layout params but does not attach the view, because RecyclerView
        // adds it itself.
        val view = LayoutInflater.from(context).inflate(R.layout.search_program_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mDataList[position], position)
    }
}
