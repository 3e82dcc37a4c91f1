/*
 * Supplies a ViewModelStore by passing the lazily held owner and the string "owner.viewModelStore"
 * to b.d and returning its result; nothing is resolved until invoke runs.
 */
package kr.co.branetor.kplayer.normal.vod;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public ViewModelStoreProducer(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final ViewModelStore invoke() {
        return ai.garsato.ad.viewmodels.b.d(this.ownerDelegate, "owner.viewModelStore");
    }

    final Lazy ownerDelegate;
}
