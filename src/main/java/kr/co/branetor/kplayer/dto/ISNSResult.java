/*
 * Declares an SNS call result that adds an alert message and an event URL to IBaseData.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface ISNSResult extends Serializable,IBaseData {
    String getAlertMessage();
    String getEventUrl();
}
