package kr.co.branetor.sso.data;

/** A one-time sign-in id, handed to the member web pages. */
public class SSOOneTimeToken {
	String onetime_id;

	public String getOnetimeId() { return onetime_id; }
}
