/*
 * Returns the ViewModelStore of the owner held in a lazy, forcing that lazy on the first call. The
 * lazy's value must be a ViewModelStoreOwner, or the cast here throws ClassCastException.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkStatusFragmentViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy owner;

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }

    public NetworkStatusFragmentViewModelStoreProducer(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }
}
