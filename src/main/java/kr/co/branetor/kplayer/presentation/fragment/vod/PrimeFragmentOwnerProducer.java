/*
 * Returns the fragment it was built with, which makes that fragment the ViewModelStoreOwner whose
 * store holds the view model.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrimeFragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Fragment invoke() {
        return this.fragment;
    }

    public PrimeFragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
