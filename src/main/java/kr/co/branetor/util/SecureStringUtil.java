package kr.co.branetor.util;

import kr.co.branetor.comm.AESUtil;

/** Decrypts the settings the server sends encrypted, with the app's AES helper. */
public final class SecureStringUtil {
	private SecureStringUtil() {
	}

	public static String decrypt(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		return AESUtil.decrypt(text);
	}
}
