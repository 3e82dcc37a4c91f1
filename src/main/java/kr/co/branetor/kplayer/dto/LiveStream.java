package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface LiveStream extends Serializable, IBaseData {
    IStreamItem getStreamItemWithURL();
    String getPlayAction();
    String getEssenceId();
    String getRewardId();
    String getForwardId();
    String getResultAlert();
    boolean getAdPrerollYN();

	// Ad and rating facts some streams carry; the others answer none.
	default String getDeliberatioGradeCode() { return null; }
	default boolean getAdMidrollYN() { return false; }
	/** Whether playing the stream must first be confirmed by the viewer (conpia streams). */
	default boolean isConpia() { return false; }
}
