/*
 * Inflates a titled list layout into this LinearLayout and exposes its container, title and
 * RecyclerView as public fields for callers to fill. When XML attributes are supplied, the title
 * text is taken from the CarouselWideItems styleable. init() must run before getAttrs because
 * setTypeArray writes to title.
 */
package kr.co.branetor.kplayer.presentation.widget.carousel.onair

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewOnairChannelGroupItemsBinding

class OnairChannelGroupItems : LinearLayout {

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
	 * This is initialized before the constructor bodies run, so init() can read the bound views.
	 */
	private val binding: ViewOnairChannelGroupItemsBinding = ViewOnairChannelGroupItemsBinding.inflate(LayoutInflater.from(context), this, true)

	lateinit var layout: LinearLayout
	lateinit var title: TextView
	lateinit var recyclerView: RecyclerView

	private fun init() {
		layout = binding.layout
		title = binding.title
		recyclerView = binding.recyclerView
	}

	private fun getAttrs(attrs: AttributeSet?) {
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CarouselWideItems)
		setTypeArray(typedArray)
	}

	private fun getAttrs(attrs: AttributeSet?, defStyle: Int) {
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CarouselWideItems, defStyle, 0)
		setTypeArray(typedArray)
	}

	private fun setTypeArray(typedArray: TypedArray) {
		// Index 1 of the styleable is read as a string. If the attribute is absent, getString
		// returns null and the title shows no text.
		title.text = typedArray.getString(1)
		typedArray.recycle()
	}
}
