/*
 * Returns a new empty MutableLiveData<Boolean> each time invoke() runs; the shared INSTANCE feeds
 * a Kotlin lazy delegate, which calls it once and caches the result per view model.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LiveDataMobileDataUseInitializer extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final LiveDataMobileDataUseInitializer INSTANCE = new LiveDataMobileDataUseInitializer();

    public LiveDataMobileDataUseInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
