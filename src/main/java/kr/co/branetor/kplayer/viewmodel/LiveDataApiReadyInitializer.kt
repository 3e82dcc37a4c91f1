/*
 * Creates a new MutableLiveData of Boolean per call, with no initial value.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData

internal object LiveDataApiReadyInitializer : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
