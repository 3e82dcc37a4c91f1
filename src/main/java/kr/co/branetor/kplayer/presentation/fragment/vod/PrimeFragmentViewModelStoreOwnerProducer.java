/*
 * Invokes the wrapped producer and casts its result to ViewModelStoreOwner, and a non-owner result
 * throws ClassCastException. PrimeFragment wraps this in a lazy so the owner is looked up once.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrimeFragmentViewModelStoreOwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 ownerProducer;

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }

    public PrimeFragmentViewModelStoreOwnerProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
