package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

/** A channel of the simple mode's voice control: its code and the spoken commands that pick it. */
public class SimpleVoiceChannelInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	String code;
	List<String> cmd;

	public String getCode() { return code; }
	public List<String> getCmd() { return cmd; }
}
