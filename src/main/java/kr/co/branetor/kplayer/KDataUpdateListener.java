/*
 * Declares the callbacks through which a listener learns of refreshed alarm and channel data, of
 * the results of creating subscriptions and favorites, and of a failed channel update.
 */
package kr.co.branetor.kplayer;

import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.EpisodeList;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.ProgramList;

public interface KDataUpdateListener {
	
	public void onUpdateAlarmInfo(AlarmList alarms);
	public void onUpdateChannelInfomation(boolean updated, Channels channels);
	public void onCreateSubscriptionEnd(HttpResultDTO<ProgramList> result);
	public void onCreateFavoriteEnd(HttpResultDTO<EpisodeList> result);
	public void onFailUpdateChannel();

}
