/*
 * Cover image layer for the simple VOD player. It inflates the shared cover layout into itself and
 * keeps the container transparent. On show it loads the given background with Glide into the image
 * and makes it visible. On hide it hides only the image, so the container itself stays visible.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewVodPlayerCoverImageBinding
import kr.co.branetor.kplayer.presentation.widget.player.base.BasePlayerCoverImageView
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel

import timber.log.Timber

/**
 *
 * simple vod player용
 *
 */
class SimpleVodPlayerCoverImageView @JvmOverloads constructor(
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

    init {
        // init
        initView()

        // The transparent background lets whatever is behind the cover show through when the image
        // is hidden.
        container.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }

    private fun initView() {
        container = binding.layout
        screen = binding.screen
    }

    /**
     * Only logs; nothing from the view model or lifecycle owner is observed here.
     */
    override fun bind(viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {

    Timber.w("bind")
    }

    override fun hide() {
        Timber.w("hide")
        // INVISIBLE keeps the image's layout space, unlike GONE.
        screen.visibility = View.INVISIBLE
    }

    override fun show(background: String) {
        Timber.w("show background: $background")
        Glide.with(context)
            .load(background)
            .into(screen)

        // Visibility is set at once, while Glide fills the image asynchronously, so the previous
        // picture can show until the load finishes.
        screen.visibility = View.VISIBLE

    }

}
