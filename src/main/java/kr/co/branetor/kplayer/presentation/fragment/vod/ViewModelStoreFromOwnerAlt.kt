package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.ViewModelStore
import com.google.android.exoplayer2.p1

class ViewModelStoreFromOwnerAlt(private val ownerDelegate: Lazy<*>) : () -> ViewModelStore {
    /**
     * Resolves the store through ownerDelegate on every invoke.
     */
    override fun invoke(): ViewModelStore = p1.c(ownerDelegate, "owner.viewModelStore")
}
