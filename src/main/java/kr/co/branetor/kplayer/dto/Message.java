package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/** One notice message of the notice board. */
public interface Message extends Serializable {
	int getMessageId();

	String getTitle();

	String getContents();

	String getRegisterDate();
}
