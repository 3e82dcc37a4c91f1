/*
 * Returns a new MutableLiveData for a nullable OnairNvod list on each invocation, with no initial
 * value.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairNvod

internal object LiveDataOnairNvodInitializer : Function0<MutableLiveData<List<OnairNvod>?>> {
    override fun invoke(): MutableLiveData<List<OnairNvod>?> {
        return MutableLiveData()
    }
}
