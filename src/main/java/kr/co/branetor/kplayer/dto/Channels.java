/*
 * Read-only view of a channel list response: server time, the channels, default channels per
 * category, a power channel, review channels, and lookups of a channel, station code or station
 * name by channel id.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

public interface Channels extends Serializable, IBaseList<ChannelItem> {
    String getServerDateTime();
    List<? extends ChannelItem> getChannelItems();
    DefaultChannel getDefaultChannels();

    ChannelItem getPowerChannel();

    interface DefaultChannel extends Serializable  {
        String getDefaultChannel();
        String getTVDefaultChannel();
        String getRadioDefaultChannel();
        String getCountryDefaultChannel();
    }

    String getStationCode(String channelId);
    String getStationName(String channelId);

    ChannelItem getChannelByCode(String channelId);

    List<? extends ChannelItem> getReviewChannelItems();
}
