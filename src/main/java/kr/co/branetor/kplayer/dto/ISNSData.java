package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/** What the old app reads of a ISNSData (the methods its implementations share). */
public interface ISNSData {
	SNSObject getFacebook();
	SNSObject getTwitter();
	void setFacebook(SNSObject facebook);
	void setTwitter(SNSObject twitter);
}
