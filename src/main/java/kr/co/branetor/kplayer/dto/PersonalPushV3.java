/*
 * Push result holding only a result field; the result message is always null.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class PersonalPushV3 implements Serializable, PersonalPush {

	String result;

	@Override
	public String getResult() {
		return result;
	}

	@Override
	public String getResult_msg() {
		return null;
	}
}
