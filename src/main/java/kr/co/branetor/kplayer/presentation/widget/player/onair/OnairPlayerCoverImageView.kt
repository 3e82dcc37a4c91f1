/*
 * A cover view shown over the on-air player: show loads an image into the screen view with Glide
 * and reveals the container, hide conceals only the container, and the description label is
 * toggled on its own. The view binding is inflated first, then the lateinit references are taken
 * from it in init. bind does nothing here.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerCoverImageBinding
import kr.co.branetor.kplayer.presentation.widget.player.base.BasePlayerCoverImageView
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel

class OnairPlayerCoverImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BasePlayerCoverImageView(context, attrs) {

    /**
     * Declared above the init block so it is already inflated when initView reads it; moving it
     * below would make initView run against an unset binding.
     */
    private val binding = ViewOnairPlayerCoverImageBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var container: ConstraintLayout
    lateinit var screen: ImageView
    lateinit var description: TextView

    init {
        initView()
    }

    private fun initView() {
        container = binding.layout
        screen = binding.screen
        description = binding.description
    }

    override fun bind(viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {

    }

    override fun hide() {
        // INVISIBLE keeps the cover's layout space and leaves the description's own visibility
        // unchanged.
        container.visibility = View.INVISIBLE
    }

    fun descriptionHide() {
        description.visibility = View.INVISIBLE
    }

    fun descriptionShow() {
        description.visibility = View.VISIBLE
    }

    override fun show(background: String) {
        // The image loads asynchronously through Glide, while the container becomes visible at
        // once, so the empty or old image can show until loading finishes.
        Glide.with(context)
            .load(background)
            .into(screen)
        container.visibility = View.VISIBLE
    }
}
