/*
 * Creates a new MutableLiveData of OnairNow lists on every call, with no value set yet.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.domain.model.response.mfapi.onair.OnairNow

internal object LiveDataOnairNowInitializer : Function0<MutableLiveData<List<OnairNow>>> {
    override fun invoke(): MutableLiveData<List<OnairNow>> {
        return MutableLiveData()
    }
}
