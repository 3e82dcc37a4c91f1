/*
 * Binds a list of programs to large poster cards that show the title, weekly rank, a rank-change
 * badge and a poster loaded with Glide. The caller fills mDataList, and RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, which hands each item to ViewHolder.bind. Because views
 * are recycled, bind resets every view whose visibility or content can differ between items. A tap
 * on a card reports the item's programCode and its bound position to whichever OnClickListener was
 * registered last.
 */
package kr.co.branetor.kplayer.simple.home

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
import com.bumptech.glide.request.target.Target

import kotlin.math.abs

import kr.co.branetor.domain.model.response.mfapi.simplemode.KHomeDataSimpleMode
import kr.co.branetor.kplayer.R

class KSimpleHomeBigItemAdapter(private val context: Context): RecyclerView.Adapter<KSimpleHomeBigItemAdapter.ViewHolder>() {

    var mOnClickListener: OnClickListener? = null
    /**
     * The adapter never notifies itself of changes, so code that replaces or edits this list must
     * call the RecyclerView notify methods itself.
     */
    var mDataList = ArrayList<KHomeDataSimpleMode>()

    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }

    interface OnClickListener {
        /**
         * The position defaults to 0 for callers that don't pass one, but this adapter always
         * passes the bound position.
         */
        fun onClickItem(programId: String, position: Int = 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing parent
        // still lets the layout's root parameters apply.
        val view = LayoutInflater.from(context).inflate(R.layout.home_simple_big_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataList[position]
        holder.bind(item, position)
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val posterImg = view.findViewById<ImageView>(R.id.iv_poster_img)
        private val programName = view.findViewById<TextView>(R.id.tv_title)
        private val rankStatus = view.findViewById<TextView>(R.id.tv_rank_status)
        private val rankImage = view.findViewById<ImageView>(R.id.iv_rank_status)
        private val rank = view.findViewById<TextView>(R.id.tv_weekly_rank)
        private val tvDefaultTitle = itemView.findViewById<TextView>(R.id.tv_simple_default_text)

        fun bind(item: KHomeDataSimpleMode, position: Int) {
            programName.text = item.title
            rank.text = item.weeklyRank.toString()
            // The https scheme is removed because the next line builds the full URL from a fixed
            // host and size path followed by this value.
            val poster = item.imageList?.imageH?.replace("https://", "")

            Glide
                .with(itemView)
                .load("https://img.broadcaster.example/media/187x266/$poster")
                .listener(object: RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        tvDefaultTitle.text = item.title
                        tvDefaultTitle.visibility = View.VISIBLE

                        // Returning false lets Glide go on to handle the failure on the target, so
                        // the fallback title is shown in addition to that handling.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // This hides the fallback title that an earlier, failed item may have left
                        // visible on a recycled holder.
                        tvDefaultTitle.visibility = View.GONE
                        return false
                    }

                })
                .transform(CenterCrop(), RoundedCorners(12))
                .into(posterImg)

            // The zero-change branch hides this view, so it is made visible again before each bind
            // so that a recycled holder doesn't stay hidden.
            rankStatus.visibility = View.VISIBLE

            // The branches are checked in order, so a rankComp at or above 999999 takes the first
            // branch and never reaches the positive branch; together the branches cover every Int
            // value.
            when {
                // 순위진입
                item.rankComp >= 999999 -> {
                    rankStatus.setTextColor(context.resources.getColorStateList(R.color.color_a58dff, null))
                    rankStatus.text = context.resources.getString(R.string.home_rank_state_new)
                    rankStatus.contentDescription = "순위진입"
                    rankImage.visibility = View.GONE
                }

                // 변동없음
                item.rankComp == 0 -> {
                    rankStatus.visibility = View.GONE
                    rankImage.setImageResource(R.drawable.rank_dash)
                    rankImage.contentDescription = "변동없음"
                    rankImage.visibility = View.VISIBLE
                }

                // 순위상승
                item.rankComp > 0 -> {
                    rankStatus.setTextColor(context.resources.getColorStateList(R.color.color_e82020, null))
                    rankStatus.text = item.rankComp.toString()
                    rankStatus.contentDescription = "순위상승${item.rankComp.toString()}"
                    rankImage.setImageResource(R.drawable.rank_up)
                    // The negative right padding pulls the arrow toward the number text next to
                    // it.
                    rankImage.setPadding(0, 0, -12, 0)
                    rankImage.visibility = View.VISIBLE
                }

                // 순위하강
                item.rankComp < 0 -> {
                    // A negative change is shown as a magnitude with a down arrow; for example,
                    // rankComp = -3 gives the text "3", the blue color and rank_down.
                    val temp = abs(item.rankComp)
                    rankStatus.setTextColor(context.resources.getColorStateList(R.color.color_2390fd, null))
                    rankStatus.text = temp.toString()
                    rankStatus.contentDescription = "순위하강${temp.toString()}"
                    rankImage.setImageResource(R.drawable.rank_down)
                    rankImage.setPadding(0, 0, -12, 0)
                    rankImage.visibility = View.VISIBLE
                }
            }

            itemView.setOnClickListener {
                val programCode = item.programCode
                // The position was captured when the item was bound, so it can be stale if the
                // list changes without the item being bound again.
                mOnClickListener?.onClickItem(programCode, position)
            }
        }
    }

}
