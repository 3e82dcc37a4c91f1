/*
 * Each call returns a new MutableLiveData for a list of OnairNow, holding no value until set.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.domain.model.response.mfapi.onair.OnairNow

internal object LiveDataOnairNowFactory : () -> MutableLiveData<List<OnairNow>> {
    override fun invoke(): MutableLiveData<List<OnairNow>> = MutableLiveData()
}
