/*
 * Decodes encoded strings with RC4 under EncryptUtils.key and keeps the results in a static map;
 * decode is only an alias for decrypt.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.framework.crypto.EncryptUtils;
import com.tnkfactory.framework.crypto.RC4Cryptor;

import java.util.HashMap;

public abstract class StringDecoder {
	
	public static final HashMap cache = new HashMap();
	public static String decode(String key) { return decrypt(key); }

	public static String decrypt(String key) {
		
		String plainText = (String) cache.get(key);
		// A null result is cached too, but get returns null in both cases, so such keys are
		// decoded again on every call.
		if( plainText == null )
		{
			byte[] encrypedBytes = EncryptUtils.toBytes(key);
			
			if(encrypedBytes == null) {
				plainText = null;
			}
			else {
				RC4Cryptor dec = new RC4Cryptor(EncryptUtils.key);
				dec.init();
				dec.crypt(encrypedBytes, 0, encrypedBytes.length);
				// RC4 decrypts in place, and the bytes become a String in the platform default
				// charset.
				plainText = new String(encrypedBytes);
			}
			
			cache.put(key, plainText);
		}
		
		return plainText;
	}
}
