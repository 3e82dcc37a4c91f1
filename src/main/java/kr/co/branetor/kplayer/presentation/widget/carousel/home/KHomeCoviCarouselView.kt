/*
 * A compound RelativeLayout that inflates its binding into itself and shows a fixed sponsored
 * card. The card has a bundled thumbnail loaded through Glide with rounded corners, plus fixed
 * title, tag and link texts. Each constructor inflates the binding, then init() caches the bound
 * views. The attribute-taking constructors afterwards apply an XML-supplied drawable as the image
 * background.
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

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewCoviCrouselBinding

class KHomeCoviCarouselView : RelativeLayout {
    private val mBinding: ViewCoviCrouselBinding

    lateinit var mImage: ImageView
    lateinit var mPlayIcon: ImageView
    lateinit var mTitle: TextView
    lateinit var mCoviTag: TextView
    lateinit var mDetailMore: TextView

    /**
     * context!! throws on a null context; this constructor reads no XML attributes, so the image
     * gets no extra background.
     */
    constructor(context: Context?) : super(context!!) {
        mBinding = ViewCoviCrouselBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        mBinding = ViewCoviCrouselBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // init must run before getAttrs, because setTypeArray uses the lateinit mImage that init
        // assigns.
        init()
        getAttrs(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        mBinding = ViewCoviCrouselBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init()
        getAttrs(attrs, defStyleAttr)
    }

    private fun init() {
        mImage = mBinding.ivCoviThumbnail
        mPlayIcon = mBinding.ivPlay
        mTitle = mBinding.tvCoviTitle
        mCoviTag = mBinding.tvCoviTag
        mDetailMore = mBinding.tvDetailMore

        Glide.with(getContext())
            .load(R.drawable.covi_thumbnail)
            .transform(CenterCrop(), RoundedCorners(6))
            .into(mImage)

        // The texts are fixed here; callers can replace them afterwards through the public
        // lateinit views.
        mTitle.setText("전국~친환경 자랑! 쓰레기 분리수거는 철저하게! #주라주라_환경_생각해주라")
        mCoviTag.setText("Sponsored")
        mDetailMore.setText("자세히 알아보기")
    }

    private fun getAttrs(attrs: AttributeSet?) {
        // Attributes are read through the GradientImageView styleable, not one specific to this
        // view.
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientImageView)
        setTypeArray(typedArray)
    }

    private fun getAttrs(attrs: AttributeSet?, defStyle: Int) {
        val typedArray =
            getContext().obtainStyledAttributes(
                attrs,
                R.styleable.GradientImageView,
                defStyle,
                0
            )
        setTypeArray(typedArray)
    }

    private fun setTypeArray(typedArray: TypedArray) {
        // Index 0 is the first attribute of that styleable; when it is absent, the launcher
        // foreground drawable is used instead.
        val drawableResId = typedArray.getResourceId(
            0,
            R.drawable.ic_launcher_foreground
        )

        mImage.setBackgroundResource(drawableResId)
        // Recycled once it has been read; the TypedArray must not be used after this.
        typedArray.recycle()
    }

}
