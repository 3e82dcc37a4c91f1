/*
 * Supplies a new MutableLiveData for a nullable OnairItem per call, empty until a value is set.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.kplayer.data.newModel.OnairItem

internal object LiveDataPreviousOnairItemInitializer : Function0<MutableLiveData<OnairItem?>> {
    override fun invoke(): MutableLiveData<OnairItem?> {
        return MutableLiveData()
    }
}
