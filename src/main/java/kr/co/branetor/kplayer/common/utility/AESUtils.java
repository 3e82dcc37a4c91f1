/*
 * Hex-string AES helpers. encrypt URL-encodes the text, zero-fills it to a 16-byte multiple, runs
 * AES/CBC without cipher padding using the key bytes as both key and IV, and returns lowercase
 * hex. decrypt reverses this: stringToHex parses plain hex pairs or '+'-separated hex bytes, small
 * trailing bytes and everything from the first zero byte are removed, and the text is URL-decoded.
 * The string helpers return null instead of throwing on null or out-of-range input.
 */
package kr.co.branetor.kplayer.common.utility;

import app.handlers.VodItemClickListener;

import android.os.Build;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
  private static final String key;
  /**
   * Maps a nibble 0..15 to its lowercase hex digit.
   */
  private static final String[] chByte;

  static {
    key = "AES_KEY_16_BYTES";
    chByte = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
  }

  /**
   * Yields -1 for a null text or a null target instead of throwing.
   */
  private static int IndexOf(String text, String target, int fromIndex) {
    if (text == null)
      return -1;
    try {
      return text.indexOf(target, fromIndex);
    } catch (NullPointerException e) {
      return -1;
    }
  }

  /**
   * Replaces every occurrence of target and resumes just after each inserted replacement. Example:
   * ("A%2BB", "%2B", "+") finds index 1, builds "A+B", resumes at 2 and returns "A+B". Any null
   * argument gives null.
   */
  private static String ReplaceAll(String text, String target, String replacement) {
    if (text != null && target != null && replacement != null) {
      int start = 0;
      while (true) {
        if (start < text.length()) {
          int found = IndexOf(text, target, start);
          if (found == -1)
            break;
          text = ReplaceData(text, found, target.length(), replacement);
          if (text == null)
            return null;
          start = found + replacement.length();
          continue;
        }
        break;
      }
      return text;
    }
    return null;
  }

  private static String ReplaceData(String text, int start, int length, String replacement) {
    if (text == null)
      return null;
    return Substring(text, 0, start) + replacement + Substring(text, start + length, text.length());
  }

  /**
   * Returns null rather than throwing for a null text or bad indexes.
   */
  public static String Substring(String text, int beginIndex, int endIndex) {
    if (text == null)
      return null;
    try {
      return text.substring(beginIndex, endIndex);
    } catch (IndexOutOfBoundsException e) {
      return null;
    }
  }

  /**
   * Writes two lowercase hex digits per byte with no separator. Example: {0x1F, -1} gives "1fff".
   * Null or empty input gives an empty string.
   */
  public static String byteToHexString(byte[] bytes) {
    if (bytes != null && bytes.length != 0) {
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < bytes.length; ++i) {
        buffer.append(getHexCode(bytes[i]));
        buffer.append("");
      }
      return buffer.toString().trim();
    }
    return "";
  }

  public static String decrypt(String encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    return decrypt(encrypted, key);
  }

  // Keeps the bytes before the first zero byte
  private static byte[] deletePadding(byte[] bytes) {
    // The loop leaves length at the index of the first zero byte, or at bytes.length if there is
    // none; the decrement cancels the loop's final increment. Example: {65, 66, 0, 67} gives
    // length 2.
    int length = 0;
    for (boolean searching = true; searching; ++length) {
      if (length != bytes.length && bytes[length] != 0)
        continue;
      length = length - 1;
      searching = false;
    }
    byte[] trimmed = new byte[length];
    System.arraycopy(bytes, 0, trimmed, 0, length);
    return trimmed;
  }

  /**
   * Spaces become %20, '*' becomes %2A and '~' stays literal. Because the key bytes are also the
   * 16-byte IV, the key must encode to exactly 16 bytes.
   */
  public static String encrypt(String plainText, String secretKey) {
    byte[] keyBytes = secretKey.getBytes();
    IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
    byte[] encrypted = null;
    String encoded = null;
    SecretKeySpec keySpec;
    try {
      encoded = URLEncoder.encode(plainText)
          .replace("+", "%20")
          .replace("*", "%2A")
          .replace("%7E", "~");
      keySpec = new SecretKeySpec(secretKey.getBytes(), "AES");
    } catch (Exception e) {
      // A failure here leaves keySpec null, so init below fails and surfaces as
      // IllegalStateException.
      keySpec = null;
    }
    try {
      Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
      cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
      // getPlainBytes zero-fills to a block multiple, which NoPadding requires.
      encrypted = cipher.doFinal(getPlainBytes(encoded));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    return byteToHexString(encrypted);
  }

  /**
   * The first character gives the high nibble and the second the low nibble: letters map via 55,
   * digits via 48. Example: "7f" becomes 7*16 + 15 = 127. A lone character counts as the high
   * nibble.
   */
  private static byte getByteFromHex(String hex) {
    byte result = 0;
    char[] chars = hex.toUpperCase().toCharArray();
    for (int index = 0; chars.length > index; ++index) {
      byte value;
      switch (index) {
        case 0:
          value = (byte)((chars[index] >= 65 ? chars[index] - 55 : chars[index] - 48) * 16);
          break;
        case 1:
          value = (byte)(chars[index] >= 65 ? chars[index] - 55 : chars[index] - 48);
          break;
        default:
          result = 0;
          continue;
      }
      result = (byte)(result + value);
    }
    return result;
  }

  private static String getHexCode(byte value) {
    // value >> 4 sign-extends a negative byte, and the 0xF mask keeps only the nibble.
    return chByte[value >> 4 & 0xF]
        + chByte[value & 0xF];
  }

  // Zero-fills the input up to the next multiple of 16 bytes
  public static byte[] getPlainBytes(String text) {
    // Size comes from the character count, so an exact multiple still gets a whole extra zero
    // block: 16 characters yield 32 bytes and 5 yield 16.
    byte[] plain = new byte[(text.length() / 16 + 1) << 4];
    System.arraycopy(text.getBytes(), 0, plain, 0, (text.getBytes()).length);
    return plain;
  }

  /**
   * Splits on every literal delimiter, keeps empty pieces and grows the array by one per piece.
   * Example: ("A+B+", "+") gives {"A", "B", ""}. Null arguments give null.
   */
  public static String[] stringSplit(String text, String delimiter) {
    if (text == null || delimiter == null) {
      return null;
    }
    String[] parts = new String[0];
    int delimiterLength = delimiter.length();
    int count = 0;
    int start = 0;
    while (true) {
      String[] grown = new String[parts.length + 1];
      if (count >= 0)
        System.arraycopy(parts, 0, grown, 0, count);
      int found = text.indexOf(delimiter, start);
      if (found == -1) {
        grown[count] = text.substring(start);
        return grown;
      }
      grown[count] = text.substring(start, found);
      start = found + delimiterLength;
      count++;
      parts = grown;
    }
  }

  private static byte[] stringToHex(String hex) {
    // Turns spaces and "%2B" back into '+'. If a '+' follows position 0, each '+'-separated token
    // becomes one byte. Otherwise the original string is read as two-character pairs, so "0a1b"
    // gives {10, 27} and an odd last character is dropped.
    String normalized = ReplaceAll(hex.toUpperCase()
        .replace(' ', '+'), "%2B", "+");
    int plusIndex = normalized.indexOf("+");
    int index = 0;
    if (plusIndex > 0) {
      String[] parts = stringSplit(normalized, "+");
      byte[] bytes = new byte[parts.length];
      while (index < parts.length) {
        bytes[index] = getByteFromHex(parts[index]);
        index++;
      }
      return bytes;
    }
    int length = hex.length() / 2;
    byte[] bytes = new byte[length];
    while (index < length) {
      int offset = index * 2;
      bytes[index] = getByteFromHex(hex.substring(offset, offset + 2));
      index++;
    }
    return bytes;
  }

  public static String decrypt(String encrypted, String secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    // Uses the same bytes for key and IV as encrypt. The input length must be a multiple of 16, or
    // doFinal throws IllegalBlockSizeException.
    SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(), "AES");
    IvParameterSpec ivSpec = new IvParameterSpec(secretKey.getBytes());
    byte[] cipherBytes = stringToHex(encrypted);
    Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
    byte[] decrypted = cipher.doFinal(cipherBytes);
    byte last = decrypted.length > 0 ? decrypted[decrypted.length - 1] : 0;
    // Clears trailing padding bytes with values 1..15
    if (last > 0 && last < 16)
      for (int i = decrypted.length - 1; i > 0; --i) {
        if (decrypted[i] <= 0 || decrypted[i] >= 16)
          break;
        decrypted[i] = 0;
      }
    byte[] unpadded = deletePadding(decrypted);
    String result = new String(unpadded, StandardCharsets.UTF_8);
    // Wipes the raw decrypted buffer once the string has been built.
    Arrays.fill(decrypted, (byte)0);
    try {
      // From API 33 decoding goes through VodItemClickListener.decodeUrl, and below that through
      // URLDecoder. A decoding exception is swallowed and the undecoded text is returned.
      if (Build.VERSION.SDK_INT >= 33) {
        result = VodItemClickListener.decodeUrl(result);
      } else {
        result = URLDecoder.decode(result, "UTF-8");
      }
    } catch (Exception e) {
    }
    return result;
  }
}
