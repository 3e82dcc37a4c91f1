/*
 * Supplies an empty MutableLiveData for IP check results. Its single INSTANCE is handed to a
 * Kotlin lazy delegate, which runs invoke() once, on first access, and then keeps the result.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class MainActivityIpCheckDataInitializer extends Lambda<MutableLiveData<IpCheck>> implements Function0<MutableLiveData<IpCheck>> {
    public static final MainActivityIpCheckDataInitializer INSTANCE = new MainActivityIpCheckDataInitializer();
    
    @Override
	public final MutableLiveData<IpCheck> invoke() {
		return new MutableLiveData();
	}
    
    public MainActivityIpCheckDataInitializer() {
        // The 0 given to Lambda is its arity, matching the no-argument invoke() of Function0.
        super(0);
    }
}
