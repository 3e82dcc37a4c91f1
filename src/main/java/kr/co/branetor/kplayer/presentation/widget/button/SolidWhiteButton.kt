/*
 * A button with its background tint cleared, a plain white background color and black text, all
 * applied once when the view is constructed.
 */
package kr.co.branetor.kplayer.presentation.widget.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class SolidWhiteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {
    init {
        super.setBackgroundTintList(null)
        super.setBackgroundColor(Color.WHITE)
        super.setTextColor(Color.BLACK)
    }
}
