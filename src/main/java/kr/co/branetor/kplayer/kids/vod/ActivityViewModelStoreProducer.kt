/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are shared at
 * activity scope; fails when the fragment is detached.
 */
package kr.co.branetor.kplayer.kids.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer(private val fragment: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
