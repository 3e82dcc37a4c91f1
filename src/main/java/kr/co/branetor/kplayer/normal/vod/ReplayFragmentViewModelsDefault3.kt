/*
 * Produces a ViewModelStore on demand by returning what b.d gives for the lazy owner and the text
 * "owner.viewModelStore"; this class keeps no result between calls.
 */
package kr.co.branetor.kplayer.normal.vod

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class ReplayFragmentViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ai.garsato.ad.viewmodels.b.d(ownerDelegate, "owner.viewModelStore")
}
