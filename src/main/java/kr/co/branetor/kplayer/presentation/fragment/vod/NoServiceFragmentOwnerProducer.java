/*
 * Function that returns the fragment it was given at construction, used as the starting point for
 * resolving NoServiceFragment's view model store owner.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoServiceFragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public NoServiceFragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
