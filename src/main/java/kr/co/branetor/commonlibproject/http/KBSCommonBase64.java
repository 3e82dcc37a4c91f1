/*
 * Encodes bytes as standard Base64 text, using the 64-character alphabet built into a lookup table
 * when the class loads. The public string entry point turns the text into bytes with the platform
 * default charset and passes them to the byte-array overload. That overload calls the shared
 * encoder with the standard table. The encoder packs each 3 input bytes into 4 six-bit indexes and
 * pads a final partial group with '='.
 */
package kr.co.branetor.commonlibproject.http;

public class KBSCommonBase64 {
	static String charSet_original = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	/**
	 * Lookup table from a 6-bit value (0..63) to the ASCII byte of its Base64 character, filled by
	 * the static block below.
	 */
	static byte[] encode_data_original = new byte[64];
	static {
		for (int index = 0; index < 64; index++) {
			encode_data_original[index] = (byte) charSet_original.charAt(index);
		}
	}
	public static String encode(String input) {

		return encode(input.getBytes());
	}

	static String encode(byte[] input) {
		return real_encode(input, encode_data_original);
	}
	/**
	 * Output length is rounded up to a whole 4-character group, e.g. 4 input bytes give 1 full
	 * group plus a padded one, so 8 characters.
	 */
	protected static String real_encode(byte[] input, byte[] encode_data) {
		byte[] output;
		int index = 0;
		int input_length = input.length / 3;

		if (input.length % 3 > 0) {
			output = new byte[input_length * 4 + 4];
		} else {
			output = new byte[input_length * 4];
		}

		int input_index, output_index;
		input_index = output_index = 0;

		while (index < input_length) {
			// Splits 3 bytes into four 6-bit indexes; the masks drop sign-extended bits of
			// negative bytes. Example "Man" (77, 97, 110) gives 19, 22, 5, 46, which map to
			// "TWFu".
			byte byte3 = (byte) ((input[input_index] >> 2) & 0x3F);
			byte byte2 = (byte) ((input[input_index++] << 4) & 0x30);
			byte2 |= ((input[input_index] >> 4) & 0x0F);
			byte byte1 = (byte) ((input[input_index++] << 2) & 0x3C);
			byte1 |= ((input[input_index] >> 6) & 0x03);
			byte byte0 = (byte) ((input[input_index++]) & 0x3F);

			output[output_index++] = encode_data[byte3];
			output[output_index++] = encode_data[byte2];
			output[output_index++] = encode_data[byte1];
			output[output_index++] = encode_data[byte0];

			index++;
		}

		// One leftover byte yields two characters plus "==", e.g. "M" gives "TQ=="; two leftover
		// bytes yield three characters plus "=".
		switch (input.length % 3) {
		case 1: {
			byte byte3 = (byte) ((input[input_index] >> 2) & 0x3F);
			byte byte2 = (byte) ((input[input_index++] << 4) & 0x30);

			output[output_index++] = encode_data[byte3];
			output[output_index++] = encode_data[byte2];
			output[output_index++] = '=';
			output[output_index++] = '=';

			break;
		}
		case 2: {
			byte byte3 = (byte) ((input[input_index] >> 2) & 0x3F);
			byte byte2 = (byte) ((input[input_index++] << 4) & 0x30);
			byte2 |= ((input[input_index] >> 4) & 0x0F);
			byte byte1 = (byte) ((input[input_index++] << 2) & 0x3C);

			output[output_index++] = encode_data[byte3];
			output[output_index++] = encode_data[byte2];
			output[output_index++] = encode_data[byte1];
			output[output_index++] = '=';
			break;
		}
		default:
			break;
		}

		return new String(output);
	}

}
