/*
 * Contract for a channel listing split into four groups: TV, radio, theme and country. Each group
 * is returned as an ArrayList of SimpleVoiceChannelInfo, and the result code and message come from
 * IBaseData.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.ArrayList;

public interface SimpleVoiceChannelList extends Serializable, IBaseData {

	ArrayList<SimpleVoiceChannelInfo> getTVList();

	ArrayList<SimpleVoiceChannelInfo> getRADIOList();

	ArrayList<SimpleVoiceChannelInfo> getTHEMAList();

	ArrayList<SimpleVoiceChannelInfo> getCOUNTRYList();

}
