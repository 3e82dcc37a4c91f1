package signer;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request address for the CMS: appends the time and an HMAC-SHA256 of the address and
 * that time under the API key, as the query parameters tstamp and ssign (the names the board
 * requests read back).
 */
public final class UrlSigner {
	private UrlSigner() {
	}

	public static String sign(String url, String key, long time) throws NoSuchAlgorithmException {
		String ts = String.valueOf(time);
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
			byte[] digest = mac.doFinal((url + ts).getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return url + (url.indexOf('?') < 0 ? "?" : "&") + "tstamp=" + ts + "&ssign=" + hex;
		} catch (InvalidKeyException | UnsupportedEncodingException e) {
			throw new NoSuchAlgorithmException(e);
		}
	}
}
