/*
 * Inflates a no-service screen into itself and exposes its text view, container and back button. A
 * type string chooses the message, and back-button taps go to whichever listener is set at tap
 * time.
 */
package kr.co.branetor.kplayer.presentation.widget.player.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewNoServiceBinding

class NoServicePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    lateinit var tvNoService: TextView
    lateinit var container: ConstraintLayout
    lateinit var btnBack: AppCompatButton

    /**
     * Read when the tap happens, so a listener set after construction still gets it; null means
     * taps are ignored.
     */
    var mOnClickListener: OnClickListener? = null

    fun interface OnClickListener {
        fun onClickBack()
    }

    /**
     * Declared before init, so it is inflated before initView reads it; attachToParent true makes
     * the layout a child of this view.
     */
    private val binding: ViewNoServiceBinding =
        ViewNoServiceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initView()
    }

    private fun initView() {
        this.container = binding.layout
        this.tvNoService = binding.tvNoService
        this.btnBack = binding.btnBack
        this.btnBack.setOnClickListener { mOnClickListener?.onClickBack() }
    }

    fun updateNoServiceTextByType(type: String) {
        // An unmatched type such as "wifi" leaves the current text as it is.
        when (type) {
            "ip" -> tvNoService.text = context.getString(R.string.vod_ip)
            "use_ma" -> tvNoService.text = context.getString(R.string.no_service_use_ma)
            "network" -> tvNoService.text = context.getString(R.string.no_service_network)
        }
    }

    /**
     * Takes the nested fun interface, so it overloads View.setOnClickListener; it replaces any
     * earlier listener.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.mOnClickListener = onClickListener
    }
}
