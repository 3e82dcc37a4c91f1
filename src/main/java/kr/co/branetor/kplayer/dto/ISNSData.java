package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/** What the old app reads of a ISNSData (the methods its implementations share). */
public interface ISNSData {
	SNSResultData.SNSObject getFacebook();
	SNSResultData.SNSObject getTwitter();
	void setFacebook(SNSResultData.SNSObject facebook);
	void setTwitter(SNSResultData.SNSObject twitter);
}
