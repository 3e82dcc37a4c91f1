/*
 * Gives seek bar time labels an 11sp size, text centered by both alignment and gravity, no
 * padding, and visibility from the start.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class SeekBarTime @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        textSize = 11f
        textAlignment = TEXT_ALIGNMENT_CENTER
        gravity = Gravity.CENTER
        setPadding(0, 0, 0, 0)
        visibility = VISIBLE
    }
}
