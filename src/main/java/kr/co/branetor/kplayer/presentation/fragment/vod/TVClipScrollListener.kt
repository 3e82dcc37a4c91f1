/*
 * Scroll listener that shows the go-to-top button only while the clip list can still scroll
 * upward.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.kplayer.databinding.FragmentTvClipBinding

class TVClipScrollListener(private val ivTvClipGoToTop: ImageView, private val tvClipFragment: TVClipFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // canScrollVertically(-1) is true while content lies above the viewport, so the button is
        // GONE at the very top. mBinding must be a FragmentTvClipBinding, or the cast throws.
        ivTvClipGoToTop.visibility = if((tvClipFragment.mBinding as FragmentTvClipBinding).rvTvClip.canScrollVertically(-1)) View.VISIBLE else View.GONE
    }
}
