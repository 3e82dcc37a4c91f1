/*
 * A button that clears its background tint and uses the gradient_button_subscription drawable with
 * white text, so the tint cannot recolor the drawable's own colors.
 */
package kr.co.branetor.kplayer.presentation.widget.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import kr.co.branetor.kplayer.R

class GradientButtonSubscription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {
    init {
        super.setBackgroundTintList(null)
        super.setBackgroundResource(R.drawable.gradient_button_subscription)
        super.setTextColor(Color.WHITE)
    }
}
