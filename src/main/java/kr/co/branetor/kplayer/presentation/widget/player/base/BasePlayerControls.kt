/*
 * Abstract layout base for player control overlays; subclasses get the player, view model and
 * lifecycle owner through bind, then show, hide or toggle themselves.
 */
package kr.co.branetor.kplayer.presentation.widget.player.base

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.JWPlayer

import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel

abstract class BasePlayerControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

) : ConstraintLayout(context, attrs) {

    abstract fun bind(player: JWPlayer, viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner)
    abstract fun showControls()
    abstract fun hideControls()
    abstract fun toggleControls()

    /**
     * Only delegates to the superclass, so click behaviour is unchanged.
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }
}
