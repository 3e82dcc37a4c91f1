/*
 * Each call returns a new Boolean MutableLiveData, initially holding no value.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData

internal object LiveDataFavoriteChannelToastShowFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
