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
}
