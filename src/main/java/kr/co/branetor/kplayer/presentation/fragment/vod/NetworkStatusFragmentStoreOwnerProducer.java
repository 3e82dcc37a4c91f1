/*
 * Adapts a no-argument Kotlin function into one that yields a ViewModelStoreOwner: each invoke
 * calls the wrapped producer and casts its result, which fails with ClassCastException if it is
 * anything else.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkStatusFragmentStoreOwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 ownerProducer;

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }

    public NetworkStatusFragmentStoreOwnerProducer(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }
}
