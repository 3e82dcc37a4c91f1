/*
 * Encrypts text with AES in CBC mode and returns lowercase hex, and decrypts such hex back to the
 * text. encrypt URL-encodes the input so it is plain ASCII with no zero bytes, zero-fills it to a
 * 16-byte multiple with getPlainBytes, encrypts it with the key's bytes as both key and IV, and
 * hex-encodes the result. decrypt parses the hex with stringToHex, decrypts it, cuts the text at
 * the first zero byte and URL-decodes it. Checked exceptions in either direction leave through
 * rethrow unchecked.
 */
package kr.co.branetor.comm;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    /**
     * Default key for the one-argument overloads. Its bytes also serve as the CBC IV, which must
     * be 16 bytes, so any key passed in must encode to exactly 16 bytes in the platform charset or
     * cipher init throws.
     */
    private static String key = "AES_KEY_16_CHARS";
    private static final String[] chByte = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
 
    public static String encrypt(String str){
        return encrypt(str,key) ;
    }
    public static String encrypt(String str,String ke){
        byte iv[] = ke.getBytes();
        IvParameterSpec ivspec = new IvParameterSpec(iv);
        try{
            // After these replacements the text follows RFC 3986 escaping: a space becomes %20,
            // '*' becomes %2A and '~' stays literal.
            str = URLEncoder.encode(str, "UTF-8");
            str = str.replace("+", "%20");
            str = str.replace("*", "%2A");
            str = str.replace("%7E", "~");

            SecretKeySpec newKey = new SecretKeySpec(ke.getBytes(), "AES");

            Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, newKey, ivspec);
            str = byteToHexString(c.doFinal(getPlainBytes(str)));
        } catch (Exception e) {throw rethrow(e);}
        return str;
    }
 
    public static String decrypt(String str){
        return decrypt(str,key);
    }
    public static String decrypt(String str,String ke){
        String out = null;
        byte iv[] = null;
        try{
            SecretKeySpec newKey = new SecretKeySpec(ke.getBytes(), "AES");
            iv = ke.getBytes();
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            byte[] strbyte = stringToHex(str);

            Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
            c.init(Cipher.DECRYPT_MODE, newKey, ivspec);
            // The parsed ciphertext must be a whole number of 16-byte blocks, or doFinal throws
            // IllegalBlockSizeException.
            byte[] b = c.doFinal(strbyte);
            /**
             * 복화화된 데이터의  패딩제거
             */
            byte pad = b[b.length-1];
            // When the last byte is 1 to 15, trailing bytes in that range are zeroed from the end
            // backward, so a tail such as 03 03 03 becomes zeros. Output from encrypt ends in zero
            // bytes and skips this.
            if(pad>0 && pad <16)
                for(int i=b.length-1;i>0&&b[i]>0&&b[i]<16;i--)
                    b[i]=0x00;
            byte[] unpadded = deletePadding(b);
 
            out = new String(unpadded, "UTF-8");
            // Clears the decrypted buffer; unpadded is a separate copy, so out keeps its text.
            Arrays.fill(b,(byte)0x00);
            out = out.replace("+", "%20");
            out = out.replace("*", "%2A");
            out = out.replace("%7E", "~");
            out = URLDecoder.decode(out, "UTF-8");
        } catch (Exception e) {throw rethrow(e);}
        return out;
    }
    /**
     * Keeps the bytes before the first zero, or the whole array if there is none. For 41 42 00 the
     * loop exits with bCount 3, and the decrement leaves 2.
     */
    private static byte[] deletePadding(byte[] b){
        /**
         * 패딩데이터 제거
         */
        boolean flag=true;
        int bCount=0;
        while(flag){
            if(bCount==b.length)
                flag=false;
            else if(b[bCount]==0)
                flag=false;
            bCount++;
        }
        bCount--;
        byte[] result = new byte[bCount];
        System.arraycopy(b, 0, result, 0, bCount);
        return result;
    }
    /**
     * Sizes to the next multiple of 16 strictly above the length, e.g. 5 chars give 16 bytes and
     * 16 chars give 32, so at least one zero byte follows the text. The text's bytes must match
     * its char count, as URL-encoded output does.
     */
    public static byte[] getPlainBytes(String str){
        byte[] result = new byte[((str.length()/16)+1)<<4];
        System.arraycopy(str.getBytes(), 0, result, 0, str.getBytes().length);
        return result;
    }
     
    public static String byteToHexString(byte[] b) {
        if (b == null || b.length == 0)
            return "";
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
              strBuf.append(getHexCode(b[i]));
              strBuf.append("");
        }
        return strBuf.toString().trim();
    }
    private static String getHexCode(byte byteValue) {
        // Masking keeps each nibble in 0..15 despite sign extension, e.g. 0xA7 gives indexes 10
        // and 7, "a7".
        int highValue = ((byteValue & 0xF0) >> 4);
        int lowValue = (byteValue & 0x0F);
        return chByte[highValue] + chByte[lowValue];
    }
    /**
     * If the uppercased text, with spaces and %2B read as '+', has a '+' after its first
     * character, each '+'-separated piece becomes one byte. Otherwise it reads pairs, e.g. "0A1b"
     * gives 0A 1B, and an odd last character is ignored.
     */
    private static byte[] stringToHex(String input) {
        if (ReplaceAll(input.toUpperCase().replace(' ', '+'), "%2B", "+").indexOf("+") > 0) {
              byte[] bArrIn = null;
              String[] sArrIn = stringSplit(input.toUpperCase(), "+");
              bArrIn = new byte[sArrIn.length];
              for (int i = 0; i < sArrIn.length; i++) {
                    bArrIn[i] = getByteFromHex(sArrIn[i]);
              }
              return bArrIn;
        } else {
              byte[] bOut;
              int nSize = input.length() / 2;
              bOut = new byte[nSize];
              for (int i = 0; i < nSize; i++) {
                    bOut[i] = getByteFromHex(Substring(input, i * 2, i * 2 + 2));
              }
              return bOut;
        }
    }
    /**
     * The first character is the high nibble and the second the low one, with any character at or
     * above 'A' read as a letter digit. "A7" traces as (byte)160, which is -96, plus 7, giving
     * -89, or 0xA7. "A" alone gives 0xA0, and a third character resets the value to 0.
     */
    private static byte getByteFromHex(String input) {
        char[] cArr = input.toUpperCase().toCharArray();
        byte value = 0;
        for (int i = 0; i < cArr.length; i++) {
            switch (i) {
                case 0:
                    if (cArr[i] >= 'A') {
                        value += (byte) (((cArr[i] - 'A') + 10) * 16);
                    } else {
                        value += (byte) ((cArr[i] - '0') * 16);
                    }
                    break;
                case 1:
                    if (cArr[i] >= 'A') {
                        value += (byte) ((cArr[i] - 'A') + 10);
                    } else {
                        value += (byte) (cArr[i] - '0');
                    }
                    break;
                default:
                    value = 0;
            }
        }
        return value;
    }
    /**
     * Replaces each literal match and resumes after the inserted text, so "A%2BB" with "%2B" to
     * "+" gives "A+B". A null argument returns null.
     */
    private static String ReplaceAll(String sTarget, String sSource, String sAfter) {
        String str = null;
        int nPos = 0, nIndex = 0, nSourceLen = 0, nAfterLen = 0;
        if (sTarget == null || sSource == null || sAfter == null) {
              return null;
        }
        nAfterLen = sAfter.length();
        nSourceLen = sSource.length();
        str = sTarget;
        while (true) {
            if (!(nPos < str.length())) {
                break;
            }
            nIndex = IndexOf(str, sSource, nPos);
            if (nIndex == -1) {
                break;
            }
            str = ReplaceData(str, nIndex, nSourceLen, sAfter);
            nPos = nIndex + nAfterLen;
            if (str == null)
                break;
        }
        return str;
    }
    private static int IndexOf(String sTarget, String sSource, int nPos) {
        int nIndex = -1;
        if (sTarget == null) {
              return -1;
        }
        try {
            nIndex = sTarget.indexOf(sSource, nPos);
        } catch (java.lang.NullPointerException ne) {
            return -1;
        }
        return nIndex;
    }
    private static int IndexOf(String sTarget, String sSource) {
        return IndexOf(sTarget, sSource, 0);
    }

    private static String ReplaceData(String str, int nIndex, int nLen, String sReplace) {
        if (str == null)
            return null;
        return Substring(str, 0, nIndex) + sReplace + Substring(str, nIndex + nLen, str.length());
    }
     
    /**
     * Returns null for a null target or out-of-range indexes.
     */
    public static String Substring(String sTarget, int start, int last) {
        if (sTarget == null)
              return null;
        String value;
        try {
            value = sTarget.substring(start, last);
        } catch (java.lang.StringIndexOutOfBoundsException ne) {
            return null;
        } catch (java.lang.IndexOutOfBoundsException ie) {
            return null;
        }
        return value;
    }

    /**
     * "ff01" gives FF 01. An odd last character is dropped, and null or empty input returns null.
     */
    public static byte[] hexToByteArray(String hex) {
        if (hex == null || hex.length() == 0) {
            return null;
        }
 
        byte[] ba = new byte[hex.length() / 2];
        for (int i = 0; i < ba.length; i++) {
            ba[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return ba;
    }
    /**
     * Splits on the literal separator, not a regex, and keeps empty pieces, so "AB+CD+" with "+"
     * gives "AB", "CD" and "".
     */
    public static String[] stringSplit(String str, String replace){
        if (str == null || replace == null)
            return null;
        int l = replace.length();
        int index = 0, next = 0;
        String[] result = new String[0];
        while (true){
            String tempArray[] = new String[result.length + 1];
            for (int i = 0; i < index; i++) {
                tempArray[i] = new String(result[i]);
            }
            result = tempArray;
            int found = str.indexOf(replace, next);
            if (found == -1) {
                result[index] = str.substring(next);
                break;
            } else {
                result[index] = str.substring(next, found);
                next = found + l;
                index++;
            }
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original exception propagates unchanged. The return type lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
