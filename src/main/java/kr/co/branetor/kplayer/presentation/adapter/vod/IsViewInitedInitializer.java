/*
 * A shared zero-argument function that returns a new, empty Boolean MutableLiveData on each call;
 * the replay adapter passes it to LazyKt.lazy, so that value is built on first access.
 */
package kr.co.branetor.kplayer.presentation.adapter.vod;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class IsViewInitedInitializer extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final IsViewInitedInitializer INSTANCE = new IsViewInitedInitializer();

    public IsViewInitedInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
