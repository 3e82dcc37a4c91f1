/*
 * Each call returns a new MutableLiveData of IpCheck that holds no value until set.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck

internal object IpCheckDataFactory : () -> MutableLiveData<IpCheck> {
    override fun invoke(): MutableLiveData<IpCheck> = MutableLiveData()
}
