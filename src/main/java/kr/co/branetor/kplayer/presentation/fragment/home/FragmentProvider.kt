/*
 * Returns the same wrapped fragment on every call, as a () -> Fragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.home

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
