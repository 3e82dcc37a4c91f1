/*
 * Plain value holder with package-private fields that are filled from outside the class. Each
 * getter returns one field unchanged, and nothing here sets or checks the values.
 */
package kr.co.branetor.sso.data;

/** The member the sign-in server answers for (auto-login and "me"). */
public class SSOAutoLoginData {
	String uid;
	String name;
	String ukey;
	String uborn;
	String sflag;
	String kbsvalue;
	String token_id;

	public String getUid() { return uid; }
	public String getName() { return name; }
	public String getUkey() { return ukey; }
	public String getUborn() { return uborn; }
	public String getSFlag() { return sflag; }
	public String getKbsvalue() { return kbsvalue; }
	public String getTokenId() { return token_id; }
}
