package kr.co.branetor.sso.data;

import com.google.gson.JsonElement;

/** The sign-in server's answer: result "T"/"F", an error code and the data object. */
public class SSOAuotLoginResult {
	String result;
	String error_code;
	JsonElement data;

	public String getResult() { return result; }
	public String getErrorCode() { return error_code; }
	public JsonElement getData() { return data; }
}
