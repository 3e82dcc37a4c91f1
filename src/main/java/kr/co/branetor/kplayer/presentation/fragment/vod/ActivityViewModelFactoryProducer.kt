/*
 * Gives a ViewModel lookup the hosting activity's default factory. requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment): () -> ViewModelProvider.Factory  {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
