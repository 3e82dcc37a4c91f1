// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.framework.crypto;

import java.security.MessageDigest;

/** Hex and digest helpers. The SDK's own key is not known here, so strings it hides stay unreadable. */
public final class EncryptUtils {
    public static final byte[] key = {0x74, 0x6e, 0x6b};

    private EncryptUtils() {
    }

    /** Hex text to bytes; null when the text is no even-length hex. */
    public static byte[] toBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) return null;
        byte[] out = new byte[hex.length() / 2];
        for (int k = 0; k < out.length; k++) {
            int hi = Character.digit(hex.charAt(2 * k), 16), lo = Character.digit(hex.charAt(2 * k + 1), 16);
            if (hi < 0 || lo < 0) return null;
            out[k] = (byte) (hi << 4 | lo);
        }
        return out;
    }

    /** One-way hex digest (MD5) of the text, used for cache file names. */
    public static String encrypt(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
