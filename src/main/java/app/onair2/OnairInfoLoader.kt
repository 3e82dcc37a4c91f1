/*
 * Loads the on-air state and program details for one channel one after the other, picks the
 * program entry whose local_station_code is "00", and passes an item built by OnairItemFactory to
 * loadingLiveData.i. Only "N01" channels make an extra channel-group request.
 */
package app.onair2

import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel
import ui.OnairItemFactory

class OnairInfoLoader(
    private val viewModel: SimpleOnairViewModel,
    private val channelCode: String
) {
    suspend fun load() {
        val onair = viewModel.fetchChannelNow(channelCode)
        val programDetail = viewModel.loadProgramDetail(channelCode)
        val loadingLiveData = viewModel.loadingLiveData

        val programInfo = programDetail?.firstOrNull { it.local_station_code == "00" }
        val channelGroup = onair?.channelMaster?.channelGroup

        // A null onair or channelMaster makes channelGroup null, so that case also takes this
        // branch with no NVOD entry.
        if (channelGroup != "N01") {
            loadingLiveData.i(OnairItemFactory.buildOnairItemWithoutChannel(programInfo, onair, null))
        } else {
            // "N01" channels also carry the matching NVOD entry
            val nvodList = viewModel.loadChannelGroup()
            val nvodItem = nvodList?.find { it.channelCode == channelCode }
            loadingLiveData.i(OnairItemFactory.buildOnairItemWithoutChannel(programInfo, onair, nvodItem))
        }
    }
}
