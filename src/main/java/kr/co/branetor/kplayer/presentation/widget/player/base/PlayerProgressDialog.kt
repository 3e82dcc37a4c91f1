/*
 * Inflates a progress layout into itself and exposes its root layout and progress bar as
 * properties. It is a layout view, not a Dialog.
 */
package kr.co.branetor.kplayer.presentation.widget.player.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import kr.co.branetor.kplayer.databinding.DialogPlayerProgressBinding

class PlayerProgressDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: DialogPlayerProgressBinding = DialogPlayerProgressBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set after binding, so it holds the inflated view; reassigning it does not change what is
     * shown.
     */
    var layout: ConstraintLayout = binding.layout
    var image: ProgressBar = binding.progressBar
}
