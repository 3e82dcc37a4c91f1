/*
 * Each getter returns its own field directly, so a caller gets the held list itself and any change
 * it makes shows up here. A group that was never assigned comes back as null, not as an empty
 * list.
 */
package kr.co.branetor.kplayer.dto;

import java.util.ArrayList;

/** The voice-control channels of the simple mode, in four groups. */
public class SimpleVoiceChannelListV2 implements SimpleVoiceChannelList {
	private static final long serialVersionUID = 1L;
	String result;
	String result_msg;
	/**
	 * Each of the four lists is separate; a channel appears under a group only if that group's
	 * list holds it.
	 */
	ArrayList<SimpleVoiceChannelInfo> tv;
	ArrayList<SimpleVoiceChannelInfo> radio;
	ArrayList<SimpleVoiceChannelInfo> thema;
	ArrayList<SimpleVoiceChannelInfo> country;

	@Override public ArrayList<SimpleVoiceChannelInfo> getTVList() { return tv; }
	@Override public ArrayList<SimpleVoiceChannelInfo> getRADIOList() { return radio; }
	@Override public ArrayList<SimpleVoiceChannelInfo> getTHEMAList() { return thema; }
	@Override public ArrayList<SimpleVoiceChannelInfo> getCOUNTRYList() { return country; }
	@Override public String getResult() { return result; }
	@Override public String getResult_msg() { return result_msg; }
}
