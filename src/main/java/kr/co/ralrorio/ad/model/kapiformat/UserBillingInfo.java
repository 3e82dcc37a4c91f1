/*
 * Holds one billing lookup result: a numeric result code, a message, an auth flag, a flat-rate
 * flag and a play action. Each is written and read through a plain setter and getter pair, with no
 * validation or defaults beyond Java's zero and null.
 */
package kr.co.ralrorio.ad.model.kapiformat;

public class UserBillingInfo {
	private int result_code;
	private String result_message;
	private String authFlag;
	private String flatRateFlag;
	private String play_action;

	public void setResultCode(int code) {
		this.result_code = code;
	}

	public int getResultCode() {
		return this.result_code;
	}

	public void setResultMessage(String messgae) {
		this.result_message = messgae;
	}

	public String getResultMessage() {
		return this.result_message;
	}
	
	public void setAuthFlag(String flag) {
		this.authFlag = flag;
	}
	
	public String getAuthFlag() {
		return this.authFlag;
	}
	
	public void setFlatRateFlag(String flag) {
		this.flatRateFlag = flag;
	}
	
	public String getFlatRateFlag() {
		return this.flatRateFlag;
	}

	public void setPlayAction(String action) {
		this.play_action = action;
	}

	public String getPlayAction() {
		return this.play_action;
	}
}
