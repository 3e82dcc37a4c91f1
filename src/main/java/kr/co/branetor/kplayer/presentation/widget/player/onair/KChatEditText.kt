/*
 * An EditText that tells an optional listener about the Back key before the input method handles
 * it, then passes the key event on unchanged.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

class KChatEditText : AppCompatEditText {

    private var mListener: OnBackPressedListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Only the key code is checked, so the listener can fire for both the down and the up event of
     * one Back press; the super result is returned, so the event is not consumed here.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mListener?.onBackPressed()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Passing null stops the callbacks.
     */
    fun setOnBackPressedListener(listener: OnBackPressedListener?) {
        mListener = listener
    }

    interface OnBackPressedListener {
        fun onBackPressed()
    }
}
