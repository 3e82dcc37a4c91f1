package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.ViewModelStore
import com.google.android.exoplayer2.p1

class ViewModelStoreFromOwner(private val ownerDelegate: Lazy<*>) : () -> ViewModelStore {
    /**
     * Reads through ownerDelegate on each call; nothing is cached here.
     */
    override fun invoke(): ViewModelStore = p1.c(ownerDelegate, "owner.viewModelStore")
}
