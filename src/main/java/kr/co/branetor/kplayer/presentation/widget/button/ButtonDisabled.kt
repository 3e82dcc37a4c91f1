/*
 * A button whose background tint is cleared so a plain background color takes effect, using fixed
 * background and text colors parsed from hex strings.
 */
package kr.co.branetor.kplayer.presentation.widget.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class ButtonDisabled @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {
    init {
        super.setBackgroundTintList(null)
        super.setBackgroundColor(Color.parseColor("#242635"))
        super.setTextColor(Color.parseColor("#5C5E6F"))
    }
}
