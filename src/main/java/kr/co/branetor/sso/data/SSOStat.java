package kr.co.branetor.sso.data;

/** The signed-in member of the old app, kept for the running process (stored in the settings too). */
public final class SSOStat {
	public static String tokenId;
	public static String userId;
	public static String name;
	public static String ukey;
	public static String uborn;
	public static String sFlag;
	public static String kbsValue;

	private SSOStat() {
	}
}
