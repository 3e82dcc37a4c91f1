/*
 * Encrypts and decrypts strings with AES in CBC mode without cipher padding, exchanging the
 * ciphertext as lowercase hex. encrypt URL-encodes the text, zero-fills it to a multiple of 16
 * bytes with getPlainBytes, encrypts it with the given key, and hex-encodes the result. decrypt
 * reverses this: stringToHex parses the hex, the cipher decrypts it, trailing 0x01–0x0F bytes and
 * everything from the first zero byte are dropped, and the UTF-8 text is URL-decoded. The key
 * string must encode to exactly 16 bytes, because the same bytes serve as the 16-byte IV.
 */
package kr.co.branetor.utility;

import android.os.Build;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    /**
     * Key used by the one-argument decrypt.
     */
    private final static String key = "AES_KEY_16_BYTES";
    /**
     * Lowercase hex digits, indexed by nibble value.
     */
    private static final String[] chByte = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "a", "b", "c", "d", "e", "f"};

    /**
     * Rounds up to a multiple of 16 and always adds at least one zero byte: length 20 gives
     * (20/16+1)<<4 = 32, and length 16 also gives 32. str.length() counts chars, so the copy fits
     * only when each char is one byte, as it is in the URL-encoded text that encrypt passes.
     */
    public static byte[] getPlainBytes(String str) {
        int nLen = str.length();
        int nRealLen;
        byte btPlain[];
        nRealLen = (nLen / 16) + 1;
        nRealLen = nRealLen << 4;

        btPlain = new byte[nRealLen];

        System.arraycopy(str.getBytes(), 0, btPlain, 0, str.getBytes().length);

        return btPlain;
    }

    /**
     * Returns -1 on a null source instead of throwing, which ends ReplaceAll's loop.
     */
    private static int IndexOf(String argSrc, String argPtn, int argSp) {
        if (argSrc == null) {
            return -1;
        }
        try {
            return argSrc.indexOf(argPtn, argSp);
        } catch (NullPointerException ingored) {
            return -1;
        }
    }

    /**
     * Returns null instead of throwing when the range is out of bounds.
     */
    public static String Substring(String argSrc, int argSp, int argEp) {
        if (argSrc == null) {
            return null;
        }
        try {
            return argSrc.substring(argSp, argEp);
        } catch (IndexOutOfBoundsException ingored) {
            return null;
        }
    }

    private static String ReplaceData(String argSrc, int argSp, int argLen, String dist) {
        if (argSrc == null) {
            return null;
        }
        // Rebuilds the string as the prefix up to argSp, then dist, then whatever follows the
        // argLen replaced chars.
        return Substring(argSrc, 0, argSp) + dist + Substring(argSrc, argSp + argLen, argSrc.length());
    }

    private static String ReplaceAll(String argSrc, String matchSrc, String rplcStr) {
        if (argSrc == null || matchSrc == null || rplcStr == null) {
            return null;
        }
        int sp = 0;
        do {
            if (sp >= argSrc.length()) break;
            int ep = IndexOf(argSrc, matchSrc, sp);
            if (ep == -1) break;
            argSrc = ReplaceData(argSrc, ep, matchSrc.length(), rplcStr);
            if (argSrc == null) return null;
            // Resumes after the inserted text, so a pattern inside the replacement is not matched
            // again; "A%2BB" with "%2B"→"+" becomes "A+B" and the search continues at index 2.
            sp = ep + rplcStr.length();
        } while (true);
        return argSrc;
    }

    private static String getHexCode(byte btVal) {
        StringBuilder sb = new StringBuilder();
        // High nibble first, with masking undoing sign extension: byte -85 (0xAB) gives
        // (-85>>4)&0x0F = 10 → "a", then 11 → "b".
        sb.append(chByte[(btVal >> 4) & 0x0F]);
        sb.append(chByte[btVal & 0x0F]);

        return sb.toString();
    }

    public static String byteToHexString(byte btHex[]) {
        StringBuilder sb = new StringBuilder();

        if (btHex == null || btHex.length == 0) return "";
        for (int i = 0; i < btHex.length; i++) {
            sb.append(getHexCode(btHex[i]));
            sb.append("");
        }

        return sb.toString().trim();
    }

    /**
     * Upper-cases the input and parses up to two hex digits: "3F" gives 3*16+15 = 63, and the
     * single digit "3" gives 48. A third character resets the value to 0.
     */
    private static byte getByteFromHex(String hex) {
        byte val = 0;

        char[] ch = hex.toUpperCase().toCharArray();
        for (int i = 0; i < ch.length; i++) {
            switch (i) {
                case 0:
                    if (ch[i] >= 0x41) {
                        val = (byte) ((ch[i] - 0x41 + 10) * 16);
                    } else {
                        val = (byte) ((ch[i] - 0x30) * 16);
                    }
                    break;
                case 1:
                    if (ch[i] >= 0x41) {
                        val += (byte) (ch[i] - 0x41 + 10);
                    } else {
                        val += (byte) (ch[i] - 0x30);
                    }
                    break;
                default:
                    val = 0;
                    break;
            }
        }

        return val;
    }

    /**
     * Keeps the bytes before the first zero, or the whole array if it has no zero: {65,66,0,0}
     * gives {65,66}.
     */
    private static byte[] deletePadding(byte[] decrypt) {
        int bOk = 1;
        int i = 0;
        int atLen = 0;

        while (bOk != 0) {
            if (i == decrypt.length || decrypt[i] == 0) {
                atLen = i;
                bOk = 0;
            }
            ++i;
        }

        byte[] atHex = new byte[atLen];
        System.arraycopy(decrypt, 0, atHex, 0, atLen);

        return atHex;
    }

    /**
     * Splits on every literal occurrence of strLimit and keeps empty pieces: "A+B++" split on "+"
     * gives {"A","B","",""}. A null argument returns null.
     */
    public static String[] stringSplit(String string, String strLimit) {
        String[] strReturn = null;
        int cursor = -1;

        if (string == null || strLimit == null) return strReturn;

        strReturn = new String[0];
        int end = 0;
        int nLen = strLimit.length();
        int arrIdx = 0;
        String[] strTempArray = null;

        do {
            // Each pass grows the array by one slot; after the loop the last slot takes the text
            // that follows the final separator.
            strTempArray = new String[strReturn.length + 1];
            if (arrIdx >= 0) {
                for (int i = 0; i < arrIdx; ++i) {
                    strTempArray[i] = strReturn[i];
                }
            }

            cursor = string.indexOf(strLimit, end);
            if (cursor == -1)
                break;
            strTempArray[arrIdx] = string.substring(end, cursor);
            end = cursor + nLen;
            ++arrIdx;
            strReturn = strTempArray;
        } while (cursor != -1);

        strTempArray[arrIdx] = string.substring(end);

        return strTempArray;
    }

    private static byte[] stringToHex(String src) {
        byte[] atHex;

        // Both spaces and "%2B" are treated as the '+' byte separator.
        String upper = src.toUpperCase().replace(' ', '+');
        upper = ReplaceAll(upper, "%2B", "+");

        // A '+' after the first char selects separator mode, so "0A+FF" gives {10,-1}. Otherwise
        // src is read as consecutive digit pairs, which is the form encrypt produces.
        if (upper.indexOf("+") > 0) {
            String[] ret = stringSplit(upper, "+");
            atHex = new byte[ret.length];

            for (int i = 0; i < ret.length; i++) {
                atHex[i] = getByteFromHex(ret[i]);
            }
        } else {
            // An odd trailing char is ignored, so length 5 gives 2 bytes.
            int nHexLen = src.length() / 2;
            atHex = new byte[nHexLen];

            for (int i = 0; i < nHexLen; i++) {
                atHex[i] = getByteFromHex(src.substring(i * 2, 2 + (i * 2)));
            }
        }

        return atHex;
    }

    public static String encrypt(String text, String key) {
        Cipher cipher;
        SecretKeySpec skeySpec = null;
        byte[] encrypted = null;
        String enValue = null;
        IvParameterSpec iv = null;

        // The same key bytes serve as both the AES key and the IV.
        byte[] keyBytes = key.getBytes();
        iv = new IvParameterSpec(keyBytes);

        String encode = "";
        try {
            // After these fix-ups, spaces become %20, '*' becomes %2A and '~' stays literal, so
            // the plaintext is ASCII with one byte per char.
            encode = URLEncoder.encode(text);
            encode = encode.replace("+", "%20");
            encode = encode.replace("*", "%2A");
            encode = encode.replace("%7E", "~");

            skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        } catch (Exception e) {
            throw e;
        }

        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // NoPadding needs a whole number of 16-byte blocks, which getPlainBytes supplies by
            // zero filling.
            encrypted = cipher.doFinal(getPlainBytes(encode));
        } catch (Exception e) {
            // Checked cipher exceptions pass through rethrowUnchecked unchanged and undeclared.
            throw rethrowUnchecked(e);
        }

        enValue = byteToHexString(encrypted);

        return enValue;
    }

    public static String decrypt(String text) {
        return decrypt(text, key);
    }

    public static String decrypt(String text, String key) {
        byte[] originalData;

        SecretKeySpec skeySpec;
        Cipher cipher;
        IvParameterSpec iv;

        try {
            key.getBytes();

            skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            iv = new IvParameterSpec(key.getBytes());

        } catch (Exception e) {
            throw e;
        }

        byte[] encrypted = stringToHex(text);

        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            originalData = cipher.doFinal(encrypted);
        } catch (Exception e) {
            throw rethrowUnchecked(e);
        }

        // When the last byte is between 0x01 and 0x0F, the run of such bytes at the end is zeroed
        // so that deletePadding cuts there; index 0 is never cleared.
        if (originalData.length > 0 && originalData[originalData.length - 1] > 0x00 && originalData[originalData.length - 1] < 0x10) {
            for (int i = originalData.length - 1; i > 0; i--) {
                if (originalData[i] > 0x00 && originalData[i] < 0x10) {
                    originalData[i] = 0x00;
                } else {
                    break;
                }
            }
        }

        byte[] deletedPadding = deletePadding(originalData);
        String text2 = new String(deletedPadding, StandardCharsets.UTF_8);

        // Wipes the decrypted buffer once the string has been built from the copy.
        Arrays.fill(originalData, (byte) 0);

        // API 33 adds the Charset overload; older releases use the one-argument decode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return URLDecoder.decode(text2, StandardCharsets.UTF_8);
        } else {
            return URLDecoder.decode(text2);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the original checked exception is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
