/*
 * Returns the fragment it was built with, serving as the view model store owner producer.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnairFavoriteChannelDialogFragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    /**
     * Held strongly for as long as this producer lives.
     */
    final Fragment fragment;

    public OnairFavoriteChannelDialogFragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @NotNull
    public final Fragment invoke() {
        return this.fragment;
    }
}
