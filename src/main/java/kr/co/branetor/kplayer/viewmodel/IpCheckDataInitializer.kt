/*
 * Supplies a new MutableLiveData of IpCheck on each call, holding no value until one is set.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck

internal object IpCheckDataInitializer : Function0<MutableLiveData<IpCheck>> {
    override fun invoke(): MutableLiveData<IpCheck> {
        return MutableLiveData()
    }
}
