/*
 * Keeps only on-air items whose channel group matches ChannelGroup.R01 and publishes them as the
 * application's current on-air items.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.KBSPlusApplication

internal object OnairChannelItemsFilter: (List<OnairItem>?) -> Unit {
    override fun invoke(list: List<OnairItem>?) {
        list?.let { it ->
            val mutableList = mutableListOf<OnairItem>()
            it.forEach { onairItem ->
                if (ChannelGroup.R01.value == onairItem.channel_group) {
                    mutableList.add(onairItem)
                }
            }
            // An empty result, or a null input list, leaves the application's current items
            // untouched rather than clearing them.
            if (mutableList.isNotEmpty()) {
                KBSPlusApplication.updateCurrentOnairItems(mutableList)
            }
        }
    }
}
