/*
 * Function wrapper that returns the same fragment it was built with on every call.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import androidx.fragment.app.Fragment

internal class FragmentFactoryOwnerProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
