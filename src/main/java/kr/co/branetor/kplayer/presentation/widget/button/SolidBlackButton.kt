/*
 * Despite its name, the button takes the gradient_rectangle_border drawable as its background with
 * white text; the tint is cleared first so the drawable shows unrecolored.
 */
package kr.co.branetor.kplayer.presentation.widget.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import kr.co.branetor.kplayer.R

class SolidBlackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {
    init {
        super.setBackgroundTintList(null)
        super.setBackgroundResource(R.drawable.gradient_rectangle_border)
        super.setTextColor(Color.WHITE)
    }
}
