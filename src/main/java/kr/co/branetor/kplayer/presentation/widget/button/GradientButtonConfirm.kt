/*
 * A button that clears its background tint so the gradient_rectangle_bg drawable shows without
 * recoloring, with white text, all set once at construction.
 */
package kr.co.branetor.kplayer.presentation.widget.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import kr.co.branetor.kplayer.R

class GradientButtonConfirm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {
    init {
        super.setBackgroundTintList(null)
        super.setBackgroundResource(R.drawable.gradient_rectangle_bg)
        super.setTextColor(Color.WHITE)
    }
}
