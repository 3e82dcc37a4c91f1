/*
 * Cover image layer for the VOD player. It inflates the shared cover layout into itself and
 * exposes its container, image and description text. On show it loads the given background with
 * Glide and makes the whole container visible. On hide it hides the container, and the description
 * can be toggled separately.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide

import kr.co.branetor.kplayer.databinding.ViewVodPlayerCoverImageBinding
import kr.co.branetor.kplayer.presentation.widget.player.base.BasePlayerCoverImageView
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel

import timber.log.Timber

class VodPlayerCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BasePlayerCoverImageView(context, attrs) {

    /**
     * Declared before the init block so the inflated layout exists when initView reads its views;
     * inflating with attach set to true makes the layout this view's child.
     */
    private val binding =
        ViewVodPlayerCoverImageBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var container: ConstraintLayout
    lateinit var screen: ImageView
    lateinit var description: TextView

    init {
        // init
        initView()
    }

    private fun initView() {
        container = binding.layout
        screen = binding.screen
        description = binding.description
    }
    override fun bind(viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {

    Timber.w("bind")
    }

    override fun hide() {
        Timber.w("hide")
        // Hiding the container hides the image and description together while keeping their layout
        // space.
        container.visibility = View.INVISIBLE
    }

    /**
     * Description visibility does not depend on show or hide, but it stays unseen while the
     * container is invisible, whatever its own setting.
     */
    fun descriptionHide() {
        description.visibility = View.INVISIBLE
    }

    fun descriptionShow() {
        description.visibility = View.VISIBLE
    }


    override fun show(background: String) {
        Timber.w("show background: $background")
        Glide.with(context)
            .load(background)
            .into(screen)
        // Visibility is set at once, while Glide loads the image asynchronously, so the old image
        // can show until the new one arrives.
        container.visibility = View.VISIBLE

    }
}
