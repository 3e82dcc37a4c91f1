/*
 * Creates a new MutableLiveData for a nullable OnairItem on each call, starting with no value.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.kplayer.data.newModel.OnairItem

internal object LiveDataCurrentOnairItemInitializer : Function0<MutableLiveData<OnairItem?>> {
    override fun invoke(): MutableLiveData<OnairItem?> {
        return MutableLiveData()
    }
}
