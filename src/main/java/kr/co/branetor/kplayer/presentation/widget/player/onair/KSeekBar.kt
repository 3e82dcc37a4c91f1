/*
 * A SeekBar that lets an attached listener paint over it on every draw pass.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar

class KSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    /**
     * Public, so it can be assigned directly as well as through setOnDrawListener; null skips the
     * custom drawing.
     */
    var mOnDrawListener: OnDrawListener? = null

    fun setOnDrawListener(listener: OnDrawListener?) {
        mOnDrawListener = listener
    }

    /**
     * The standard track and thumb are drawn first, so anything the listener draws lands on top of
     * them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mOnDrawListener?.onDrawSeekBarCustom(this, canvas)
    }

    interface OnDrawListener {
        fun onDrawSeekBarCustom(seekBar: SeekBar, canvas: Canvas)
    }
}
