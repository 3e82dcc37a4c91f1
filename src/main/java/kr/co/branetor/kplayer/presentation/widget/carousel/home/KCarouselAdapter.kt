/*
 * Feeds KHomeItemX entries to a ViewPager as card pages and keeps each live page's CardView
 * reachable by position. addCardItem appends items with matching null slots, instantiateItem
 * inflates and binds a page and fills its slot, and destroyItem empties it again, so mCardViews
 * always has one entry per item. Taps on a card image forward the item's targetUrl to the
 * registered OnClickListener.
 */
package kr.co.branetor.kplayer.presentation.widget.carousel.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX
import kr.co.branetor.kplayer.R

class KCarouselAdapter(ctx: Context?) : PagerAdapter(), KCardAdapter {
    private val mContext: Context? = ctx
    private val mCarouselItems: MutableList<KHomeItemX> = ArrayList()
    /**
     * Parallel to mCarouselItems: index i holds page i's CardView while that page is instantiated,
     * and null otherwise.
     */
    private val mCardViews: MutableList<CardView?> = ArrayList()
    /**
     * Zero means not yet captured; it is filled from the first inflated card's elevation.
     */
    private var mBaseElevation = 0f
    var mOnClickListener: OnClickListener? = null

    fun addCardItem(items: List<KHomeItemX>?) {
        // A null list throws here; the null placeholders added below keep getCardViewAt indexable
        // for every new position.
        mCarouselItems.addAll(items!!)
        for (i in items.indices) {
            mCardViews.add(null)
        }
    }

    override fun getBaseElevation(): Float {
        return mBaseElevation
    }

    /**
     * Returns null for pages the pager has not instantiated or has destroyed; an out-of-range
     * position throws.
     */
    override fun getCardViewAt(position: Int): CardView? {
        return mCardViews[position]
    }

    override fun getCount(): Int {
        return mCarouselItems.size
    }

    /**
     * instantiateItem returns the inflated view itself as the page key, so comparing the view with
     * the key is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.viewpager_item, container, false)
        container.addView(view)
        bindView(mCarouselItems[position], view)
        val cardView = view.findViewById<CardView>(R.id.carousel_cardView)!!

        // Only the first card's elevation is kept, unless that card reported zero, in which case
        // the next inflated card is tried.
        if (mBaseElevation == 0f) {
            mBaseElevation = cardView.getCardElevation()
        }

        // With MAX_ELEVATION_FACTOR at 0 this sets the max elevation to 0; for example, a base of
        // 4 gives 4 × 0 = 0.
        cardView.setMaxCardElevation(mBaseElevation * KCardAdapter.Companion.MAX_ELEVATION_FACTOR)
        mCardViews[position] = cardView
        return view
    }

    private fun bindView(item: KHomeItemX, view: View) {
        val imageView = view.findViewById<ImageView>(R.id.iv_card_view)!!
        // Prefer the first thumbnail; a missing or empty list falls back to imageH
        if (!item.thumbnailList.isNullOrEmpty()) {
            val image = if (item.thumbnailList != null) item.thumbnailList!![0]?.value else null
            // mContext!! throws if the adapter was built with a null context.
            Glide.with(mContext!!)
                .load(image)
                .transform(CenterCrop(), RoundedCorners(8))
                .into(imageView)
        } else {
            Glide.with(mContext!!)
                .load(item.imageH)
                .transform(CenterCrop(), RoundedCorners(8))
                .into(imageView)
        }

        val programTitle = view.findViewById<TextView>(R.id.tv_program_title)!!
        programTitle.setText(if (item.description != null) item.description else "")
        val programDescription = view.findViewById<TextView>(R.id.tv_program_description)!!
        programDescription.setText(item.programDate)
        val watchVideoText = view.findViewById<TextView>(R.id.tv_watch_video)!!
        // Falls back to a fixed label when the item has no keyword.
        watchVideoText.setText(if (item.keyword != null) item.keyword else "방송보기")

        imageView.setOnClickListener(View.OnClickListener {
            val url = item.targetUrl
            // Items without a targetUrl ignore taps, and nothing happens when no listener is
            // registered.
            if (url != null) {
                mOnClickListener?.onClickItem(url)
            }
        })
        imageView.setContentDescription(item.title + item.programDate)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // Clearing the slot makes getCardViewAt return null for pages the pager has released.
        mCardViews[position] = null
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.mOnClickListener = listener
    }

    interface OnClickListener {
        fun onClickItem(url: String)
    }
}
