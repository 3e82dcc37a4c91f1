/*
 * Each call returns a new MutableLiveData for a list of channel-group channels, holding no value
 * until set.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo

internal object LiveDataChannelsFactory : () -> MutableLiveData<List<OnairChannelGroupInfo.Channel>> {
    override fun invoke(): MutableLiveData<List<OnairChannelGroupInfo.Channel>> = MutableLiveData()
}
