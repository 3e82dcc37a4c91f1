/*
 * Each call returns a new MutableLiveData for a list of OnairItem, holding no value until set.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.kplayer.data.newModel.OnairItem

internal object LiveDataOnairItemsFactory : () -> MutableLiveData<List<OnairItem>> {
    override fun invoke(): MutableLiveData<List<OnairItem>> = MutableLiveData()
}
