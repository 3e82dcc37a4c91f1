/*
 * Returns the host activity's default ViewModel factory, read fresh on each call. requireActivity
 * throws if the fragment is detached.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class VodPlayerFragmentActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
