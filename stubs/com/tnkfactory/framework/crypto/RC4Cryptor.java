// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.framework.crypto;

/** RC4: init() runs the key schedule, crypt() XORs the key stream into the bytes in place. */
public final class RC4Cryptor {
    private final byte[] key;
    private final int[] s = new int[256];
    private int i, j;

    public RC4Cryptor(byte[] key) { this.key = key; }

    public void init() {
        for (int k = 0; k < 256; k++) s[k] = k;
        for (int k = 0, m = 0; k < 256; k++) {
            m = (m + s[k] + (key[k % key.length] & 0xff)) & 0xff;
            int t = s[k]; s[k] = s[m]; s[m] = t;
        }
        i = j = 0;
    }

    public void crypt(byte[] data, int offset, int length) {
        for (int k = offset; k < offset + length; k++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            data[k] ^= (byte) s[(s[i] + s[j]) & 0xff];
        }
    }
}
