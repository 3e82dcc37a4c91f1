package kr.co.branetor.kplayer.presentation.fragment.vod;

import androidx.lifecycle.ViewModelStore;

import com.google.android.exoplayer2.p1;

import jg.Lazy;
import xg.Lambda;
import wg.Function0;

/**
 * Supplies the owner's ViewModelStore. The owner Lazy is forced only when this is invoked, not
 * when the fragment is constructed.
 */
public final class NoServiceFragment$special$$inlined$viewModels$default$3 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy $owner$delegate;

    @Override
    public final ViewModelStore invoke() {
        return p1.c(this.$owner$delegate, "owner.viewModelStore");
    }

    public NoServiceFragment$special$$inlined$viewModels$default$3(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }
}
