/*
 * Returns a new, valueless MutableLiveData for a nullable list of OnairItem whenever it is
 * invoked.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.kplayer.data.newModel.OnairItem

internal object LiveDataNvodChannelsInitializer : Function0<MutableLiveData<List<OnairItem>?>> {
    override fun invoke(): MutableLiveData<List<OnairItem>?> {
        return MutableLiveData()
    }
}
