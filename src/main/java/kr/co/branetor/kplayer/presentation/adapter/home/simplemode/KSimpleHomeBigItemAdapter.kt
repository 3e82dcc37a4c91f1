/*
 * Binds a list of ranked program entries to poster cards in a RecyclerView. The adapter holds the
 * list given through setData, and each ViewHolder fills its views from one entry. It loads the
 * poster through Glide and shows a plain text title in place of the poster when the load fails. A
 * tap sends the entry's program code and position to the registered listener. One of four
 * rank-change displays is picked from the entry's rankComp value. Taps made before
 * setOnClickListener is called are ignored.
 */
package kr.co.branetor.kplayer.presentation.adapter.home.simplemode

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

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import kr.co.branetor.domain.model.response.mfapi.simplemode.KHomeDataSimpleMode
import kr.co.branetor.kplayer.Constants
import kr.co.branetor.kplayer.R

import kotlin.math.abs

class KSimpleHomeBigItemAdapter(private val context: Context) : RecyclerView.Adapter<KSimpleHomeBigItemAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until setData is called.
     */
    private var mDataList: ArrayList<KHomeDataSimpleMode> = arrayListOf()

    /**
     * Keeps the caller's list by reference, without copying it. getItemCount and onBindViewHolder
     * read it directly, so changes the caller makes later appear when rows are next bound.
     */
    fun setData(replayList: ArrayList<KHomeDataSimpleMode>) {
        mDataList = replayList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mDataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passes attachToRoot false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.home_simple_big_item, parent, false)
        return ViewHolder(view)
    }

    interface OnClickListener {
        fun onClickItem(programCode: String, position: Int = 0)
    }

    var mOnClickListener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each view is looked up once per holder. The !! assertions make a missing id fail when
         * the holder is created rather than when it is bound.
         */
        private val posterImg: ImageView = view.findViewById(R.id.iv_poster_img)!!
        private val programName: TextView = view.findViewById(R.id.tv_title)!!
        private val rankStatus: TextView = view.findViewById(R.id.tv_rank_status)!!
        private val rankImage: ImageView = view.findViewById(R.id.iv_rank_status)!!
        private val rank: TextView = view.findViewById(R.id.tv_weekly_rank)!!

        /**
         * This text sits in place of the poster and becomes visible only when the image load
         * fails.
         */
        val tvDefaultTitle: TextView = itemView.findViewById(R.id.tv_simple_default_text)!!

        fun bind(item: KHomeDataSimpleMode, position: Int) {

            programName.text = item.title
            rank.text = item.weeklyRank.toString()

            // Strips the scheme so the rest of the image address can be appended to the image base
            // path. If imageList or imageH is null, the template below puts the literal text null
            // into the URL.
            val formatH = item.imageList?.imageH?.replace("https://", "")


            // The request URL is the base path, then kbs/187x266/, then the stripped address. The
            // poster is center-cropped first, and then its corners are rounded with a 12 pixel
            // radius.
            Glide.with(itemView)
                .load("${Constants.Api.Img.BASE_URL_IMG}kbs/187x266/$formatH")
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        tvDefaultTitle.apply {
                            text = item.title
                            visibility = View.VISIBLE
                        }
                        return false  // Returning false allows Glide to handle the error
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Holders are reused, so a holder whose earlier load failed would
                        // otherwise still show the fallback title over the new poster. Returning
                        // false lets Glide put the drawable into posterImg.
                        tvDefaultTitle.visibility = View.GONE
                        return false
                    }
                })
                .transform(CenterCrop(), RoundedCorners(12))
                .into(posterImg)

            // progId on click
            itemView.setOnClickListener {
                // The position is captured when the row is bound, so the listener receives the
                // position the row had at that bind.
                mOnClickListener?.let {
                    it.onClickItem(item.programCode, position)
                }
            }


            if (item.rankComp >= 999999) {  // 999999 이상이면 신규 진입
                rankStatus.apply {
                    setTextColor(
                        this@KSimpleHomeBigItemAdapter.context.resources.getColorStateList(
                            R.color.color_a58dff,
                            null
                        )
                    )
                    text = this@KSimpleHomeBigItemAdapter.context.resources.getString(R.string.home_rank_state_new)
                    contentDescription = "순위진입"
                    visibility = View.VISIBLE
                }
                // Each branch sets the visibility of both rank views because a reused holder may
                // still carry the other state.
                rankImage.visibility = View.GONE
            } else if (item.rankComp == 0) {
                // No change in rank hides the text and shows only the dash image.
                rankStatus.visibility = View.GONE
                rankImage.apply {
                    setImageResource(R.drawable.rank_dash)
                    contentDescription = "변동없음"
                    visibility = View.VISIBLE
                }
            } else if (item.rankComp > 0) {
                rankStatus.apply {
                    setTextColor(
                        this@KSimpleHomeBigItemAdapter.context.resources.getColorStateList(
                            R.color.color_e82020,
                            null
                        )
                    )
                    // A positive value is shown as is. For example, rankComp 3 shows 3 in the rise
                    // color next to the up image.
                    text = item.rankComp.toString()
                    contentDescription = "순위상승${item.rankComp}"
                    visibility = View.VISIBLE
                }
                rankImage.apply {
                    setImageResource(R.drawable.rank_up)
                    setPadding(0, 0, -12, 0)
                    visibility = View.VISIBLE
                }
            } else if (item.rankComp < 0) {
                // The sign is conveyed by the down image, so only the magnitude is shown. For
                // example, rankComp -3 shows 3.
                val num = abs(item.rankComp)
                rankStatus.apply {
                    setTextColor(
                        this@KSimpleHomeBigItemAdapter.context.resources.getColorStateList(
                            R.color.color_2390fd,
                            null
                        )
                    )
                    text = num.toString()
                    contentDescription = "순위하강${num}"
                    visibility = View.VISIBLE
                }
                rankImage.apply {
                    setImageResource(R.drawable.rank_down)
                    setPadding(0, 0, -12, 0)
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
