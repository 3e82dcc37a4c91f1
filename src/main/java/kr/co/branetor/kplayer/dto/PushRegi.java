/*
 * Push registration result that reports a location count.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * 푸시 등록
 */
public interface PushRegi extends Serializable, IBaseData {
	int getLocationCount();
}
