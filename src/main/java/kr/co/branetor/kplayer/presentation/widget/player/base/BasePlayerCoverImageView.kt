/*
 * Abstract layout base for a player cover; subclasses are bound to a control view model and
 * lifecycle owner, then shown with a background string or hidden.
 */
package kr.co.branetor.kplayer.presentation.widget.player.base

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel

abstract class BasePlayerCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

) : ConstraintLayout(context, attrs) {

    abstract fun bind(viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner)
    /**
     * The background string's format is up to each subclass.
     */
    abstract fun show(background: String)
    abstract fun hide()

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
