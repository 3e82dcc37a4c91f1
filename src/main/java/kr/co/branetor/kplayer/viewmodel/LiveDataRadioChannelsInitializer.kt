/*
 * Creates a new MutableLiveData for a nullable OnairItem list on every call, without an initial
 * value.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.kplayer.data.newModel.OnairItem

internal object LiveDataRadioChannelsInitializer : Function0<MutableLiveData<List<OnairItem>?>> {
    override fun invoke(): MutableLiveData<List<OnairItem>?> {
        return MutableLiveData()
    }
}
