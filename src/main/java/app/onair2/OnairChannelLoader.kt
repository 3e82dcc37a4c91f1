/*
 * Refills the TV, radio and NVOD on-air lists in PlaybackSession. It empties them, then loads the
 * schedule, channel group and channel list in turn through SimpleOnairViewModel. It then makes one
 * pass per type over the channels, passing each match, its type and the two loaded results to
 * buildOnairItems.
 */
package app.onair2

import app.playback.PlaybackSession
import kr.co.branetor.kplayer.data.newModel.ChannelGroup
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo
import kr.co.branetor.kplayer.data.newModel.SimpleOnairChannelType
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel

class OnairChannelLoader(private val viewModel: SimpleOnairViewModel) {

    suspend fun load() {
        // The lists are cleared first, so a call that returns early at the null check still leaves
        // all three lists empty.
        PlaybackSession.tvOnairItems.clear()
        PlaybackSession.radioOnairItems.clear()
        PlaybackSession.nvodOnairItems.clear()
        val loadSchedule = SimpleOnairViewModel.loadSchedule(viewModel)
        val loadChannelGroup = SimpleOnairViewModel.loadChannelGroup(viewModel)
        val groupInfo: OnairChannelGroupInfo? = SimpleOnairViewModel.loadChannelList(viewModel)
        // A null group info or a null channel list ends the load here, and the schedule and
        // channel group already fetched go unused.
        val channels = groupInfo?.channel ?: return

        // TV channels
        val tvChannels = mutableListOf<OnairChannelGroupInfo.Channel>()
        for (item in channels) {
            // TV membership is tested against tvChannelGroups, while the radio and NVOD passes
            // below each match a single group value; a channel matching none of them gets no item.
            if (item.channelGroup in PlaybackSession.tvChannelGroups) {
                tvChannels.add(item)
            }
        }
        for (item in pg.i.R(tvChannels)) {
            SimpleOnairViewModel.buildOnairItems(viewModel, item, SimpleOnairChannelType.TV, loadSchedule, loadChannelGroup)
        }

        // Radio channels
        val radioChannels = mutableListOf<OnairChannelGroupInfo.Channel>()
        for (item in channels) {
            if (item.channelGroup == ChannelGroup.R01.getValue()) {
                radioChannels.add(item)
            }
        }
        for (item in pg.i.R(radioChannels)) {
            SimpleOnairViewModel.buildOnairItems(viewModel, item, SimpleOnairChannelType.RADIO, loadSchedule, loadChannelGroup)
        }

        // NVOD channels
        val nvodChannels = mutableListOf<OnairChannelGroupInfo.Channel>()
        for (item in channels) {
            if (item.channelGroup == ChannelGroup.N01.getValue()) {
                nvodChannels.add(item)
            }
        }
        for (item in pg.i.R(nvodChannels)) {
            SimpleOnairViewModel.buildOnairItems(viewModel, item, SimpleOnairChannelType.NVOD, loadSchedule, loadChannelGroup)
        }
    }
}
