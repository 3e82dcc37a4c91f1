package kr.co.branetor.kplayer.presentation.fragment.onair;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the fragment itself as the store owner, so the view model lives as long as this dialog,
 * not its activity.
 */
public final class OnairFavoriteChannelDialogFragment$special$$inlined$viewModels$default$1 extends Lambda<Fragment> implements Function0<Fragment> {
    final /* synthetic */ Fragment $this_viewModels;

    public OnairFavoriteChannelDialogFragment$special$$inlined$viewModels$default$1(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @NotNull
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
