/*
 * Resolves the hosting activity's view model store on each call, so view models obtained through
 * it are shared with the activity.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment):
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
