/*
 * Shows a cover image for the kids VOD player over a transparent container and hides it on
 * request. Construction inflates the layout, sets the container and image fields, and then clears
 * the container background. show loads the given string with Glide and makes the image visible,
 * while hide makes only the image invisible.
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

class KidsModeVodPlayerCoverImageView(context: Context, attrs: AttributeSet? = null) : BasePlayerCoverImageView(context, attrs) {

    private val binding = ViewVodPlayerCoverImageBinding.inflate(LayoutInflater.from(context), this, true)

    // Container layout
    lateinit var container: ConstraintLayout
    // Display imageview
    lateinit var screen: ImageView


    /**
     * initView must run before setBackgroundColor, because container is lateinit and stays
     * unassigned until initView sets it.
     */
    init {
        // connected view
        initView()
        // init view
        container.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }

    private fun initView() {
        container = binding.layout
        screen = binding.screen
    }

    override fun bind(viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {
        Timber.w("bind")
    }

    override fun hide() {
        Timber.w("hide")
        // INVISIBLE keeps the image's layout space, so views constrained to it do not shift.
        screen.visibility = View.INVISIBLE
    }

    override fun show(background: String) {
        Timber.w("show background: $background")

        // Glide loads asynchronously, so the image becomes visible at once and the picture appears
        // when loading finishes.
        Glide.with(context).load(background).into(screen)
        screen.visibility = View.VISIBLE
    }
}
