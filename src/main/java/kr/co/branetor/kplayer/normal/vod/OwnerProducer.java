/*
 * Calls the wrapped producer on every invoke and casts its result to ViewModelStoreOwner, so a
 * non-owner result fails with ClassCastException; any caching is left to a surrounding Lazy.
 */
package kr.co.branetor.kplayer.normal.vod;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }

    public OwnerProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    final Function0 ownerProducer;
}
