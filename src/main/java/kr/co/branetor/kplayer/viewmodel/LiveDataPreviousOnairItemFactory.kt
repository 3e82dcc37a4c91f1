/*
 * Each call returns a new MutableLiveData of OnairItem that holds no value until set.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.kplayer.data.newModel.OnairItem

internal object LiveDataPreviousOnairItemFactory : () -> MutableLiveData<OnairItem> {
    override fun invoke(): MutableLiveData<OnairItem> = MutableLiveData()
}
