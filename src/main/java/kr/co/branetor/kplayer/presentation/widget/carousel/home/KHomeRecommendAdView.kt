/*
 * Inflates an ad card layout into this RelativeLayout, exposes its child views as public fields,
 * and fills title, description and image from a KHomeItemX in setAdData. Each constructor calls
 * init() before getAttrs, because setTypeArray writes to mImage, which init() assigns.
 */
package kr.co.branetor.kplayer.presentation.widget.carousel.home

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewRecommendAdBinding

class KHomeRecommendAdView : RelativeLayout {

	constructor(context: Context?) : super(context!!) {
		init()
	}

	constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
		init()
		getAttrs(attrs)
	}

	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context!!,
		attrs,
		defStyleAttr
	) {
		init()
		getAttrs(attrs, defStyleAttr)
	}

	/**
	 * Property initializers run before any secondary constructor body, so the layout is already
	 * inflated and attached when init() reads these views.
	 */
	private val mBinding: ViewRecommendAdBinding = ViewRecommendAdBinding.inflate(LayoutInflater.from(context), this, true)

	lateinit var mLayout: RelativeLayout
	lateinit var mImage: ImageView
	lateinit var mTitle: TextView
	lateinit var mDescription: TextView

	private fun init() {
		mLayout = mBinding.rlLeftAd
		mImage = mBinding.ivRecommendAd
		mTitle = mBinding.tvAdTitle
		mDescription = mBinding.tvAdDescription
	}

	private fun getAttrs(attrs: AttributeSet?) {
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientImageView)
		setTypeArray(typedArray)
	}

	private fun getAttrs(attrs: AttributeSet?, defStyle: Int) {
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientImageView, defStyle, 0)
		setTypeArray(typedArray)
	}

	private fun setTypeArray(typedArray: TypedArray) {
		// Index 0 of the styleable is read as a drawable id, falling back to the launcher
		// foreground when absent.
		val drawable = typedArray.getResourceId(0, R.drawable.ic_launcher_foreground)
		mImage.setBackgroundResource(drawable)
		typedArray.recycle()
	}

	fun setAdData(item: KHomeItemX) {
		mTitle.text = item.programTitle
		mDescription.text = item.programSubtitle
		// Only the first thumbnail is loaded, so a null or empty list gives a null model; load
		// exceptions are printed and swallowed, leaving the texts already set.
		try {
			Glide.with(context)
				.load(item.thumbnailList?.firstOrNull()?.value)
				.transform(CenterCrop(), RoundedCorners(6))
				.into(mImage)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
