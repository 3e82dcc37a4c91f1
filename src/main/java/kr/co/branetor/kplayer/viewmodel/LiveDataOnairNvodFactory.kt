/*
 * Each call returns a new MutableLiveData for a list of OnairNvod, holding no value until set.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairNvod

internal object LiveDataOnairNvodFactory : () -> MutableLiveData<List<OnairNvod>> {
    override fun invoke(): MutableLiveData<List<OnairNvod>> = MutableLiveData()
}
