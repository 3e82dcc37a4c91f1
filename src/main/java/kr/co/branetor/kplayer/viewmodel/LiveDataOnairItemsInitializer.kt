/*
 * Produces a new MutableLiveData for a nullable OnairItem list per call, holding nothing until
 * set.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.kplayer.data.newModel.OnairItem

internal object LiveDataOnairItemsInitializer : Function0<MutableLiveData<List<OnairItem>?>> {
    override fun invoke(): MutableLiveData<List<OnairItem>?> {
        return MutableLiveData()
    }
}
