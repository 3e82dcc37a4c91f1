package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.domain.model.mapper.OnairItem

/**
 * Each call builds a new MutableLiveData holding no value yet.
 */
internal object LiveDataChannelMetaThumbNailFactory : () -> MutableLiveData<OnairItem> {
    override fun invoke(): MutableLiveData<OnairItem> = MutableLiveData()
}
