/*
 * Turns player ID3 metadata into VastID3MetaData objects. The generic convert serialises any
 * object with Gson and reads one of two layouts from the JSON: a text field holding a JSON object,
 * or an array of byte values that spell a UTF-8 JSON object. The String overload reads the JSON
 * after a value= marker and fills only five fields. All three paths read the same field names from
 * Constant.ID3MetaData, and each returns null instead of throwing when parsing fails.
 */
package ai.garsato.ad.converter;

import ai.garsato.ad.constant.Constant;
import ai.garsato.ad.vast.data.VastID3MetaData;

import android.util.Base64;

import java.net.URLDecoder;

import com.google.gson.Gson;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ID3MetaDataConverter {
    public static final ID3MetaDataConverter INSTANCE = new ID3MetaDataConverter();

    private ID3MetaDataConverter() {
    }

    /**
     * The input is turned into a string through Gson and parsed as one JSON object. A "value" key
     * selects the live layout, otherwise "privateData" selects the NVOD layout; with neither key,
     * null is returned.
     */
    public final <T> VastID3MetaData convert(T t) {
        // Every step is inside this try, so malformed JSON, a non-object value or a non-integer
        // array entry all end in a null return.
        try {
            // If t is already a String, Gson writes it as a quoted JSON string, which JSONObject
            // rejects; the String overload below is chosen instead whenever the argument's static
            // type is String.
            String string = new Gson().toJson(t);
            JSONObject jsonObject = new JSONObject(string);

            if (jsonObject.has(Constant.ID3MetaData.LIVE)) {
                String strID3MetaData = jsonObject.getString(Constant.ID3MetaData.LIVE);
                // The key's value is read as text and parsed a second time, so it must itself be a
                // JSON object in string form.
                JSONObject object = new JSONObject(strID3MetaData);

                // Each absent field becomes an empty string rather than null, so every result from
                // this branch has seven non-null fields.
                String mediaTime = object.has(Constant.ID3MetaData.mediaTime) ?
                        object.getString(Constant.ID3MetaData.mediaTime) : "";

                String startTime = object.has(Constant.ID3MetaData.startTime) ?
                        object.getString(Constant.ID3MetaData.startTime) : "";

                String stopTime = object.has(Constant.ID3MetaData.stopTime) ?
                        object.getString(Constant.ID3MetaData.stopTime) : "";

                String programId = object.has(Constant.ID3MetaData.programId) ?
                        object.getString(Constant.ID3MetaData.programId) : "";

                String sectionType = object.has(Constant.ID3MetaData.sectionType) ?
                        object.getString(Constant.ID3MetaData.sectionType) : "";

                String programName = object.has(Constant.ID3MetaData.programName) ?
                        object.getString(Constant.ID3MetaData.programName) : "";

                String section = object.has(Constant.ID3MetaData.section) ?
                        object.getString(Constant.ID3MetaData.section) : "";

                return new VastID3MetaData(mediaTime,
                        startTime, stopTime,
                        programId, sectionType,
                        programName, section);
            } else if (jsonObject.has(Constant.ID3MetaData.NVOD)) {
                JSONArray jsonArray = jsonObject.getJSONArray(Constant.ID3MetaData.NVOD);

                // JSONArray -> byte[] 바이트 배열로 변환
                byte[] byteArray = new byte[jsonArray.length()];
                // Each integer is narrowed to a byte, keeping its low eight bits: 65 stays 65, and
                // 200 becomes -56 with the same bit pattern, so UTF-8 multi-byte sequences
                // survive.
                for (int i = 0; i < byteArray.length; i++) {
                    byteArray[i] = (byte) jsonArray.getInt(i);
                }

                // byte[] -> Base64 인코딩 -> byte[]로 디코딩
                byte[] decodedByteArray = Base64.decode(Base64.encodeToString(byteArray, Base64.DEFAULT), Base64.DEFAULT);
                // The bytes are read as UTF-8 text and must form a JSON object for the next line
                // to succeed.
                String decodedString = new String(decodedByteArray, Charsets.UTF_8);

                JSONObject object = new JSONObject(decodedString);
                String mediaTime = object.has(Constant.ID3MetaData.mediaTime) ?
                        object.getString(Constant.ID3MetaData.mediaTime) : "";

                String startTime = object.has(Constant.ID3MetaData.startTime) ?
                        object.getString(Constant.ID3MetaData.startTime) : "";

                String stopTime = object.has(Constant.ID3MetaData.stopTime) ?
                        object.getString(Constant.ID3MetaData.stopTime) : "";

                String programId = object.has(Constant.ID3MetaData.programId) ?
                        object.getString(Constant.ID3MetaData.programId) : "";

                String sectionType = object.has(Constant.ID3MetaData.sectionType) ?
                        object.getString(Constant.ID3MetaData.sectionType) : "";

                String programName = object.has(Constant.ID3MetaData.programName) ?
                        object.getString(Constant.ID3MetaData.programName) : "";
                // Only this branch URL-decodes the program name; for example a%20b%2Bc becomes a
                // b+c, while a literal plus sign turns into a space.
                programName = programName.length() > 0 ? URLDecoder.decode(programName, "UTF-8") : "";

                String section = object.has(Constant.ID3MetaData.section) ?
                        object.getString(Constant.ID3MetaData.section) : "";

                return new VastID3MetaData(mediaTime,
                        startTime, stopTime,
                        programId, sectionType,
                        programName, section);
            } else return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Expects text with a value= marker followed by a JSON object, for example
     * value={"programId":"P1"}, which gives programId P1 and empty strings for the other four
     * fields read.
     */
    public final VastID3MetaData convert(String strID3) {
        // The match is case-sensitive, so Value= is not recognised and null is returned.
        if (StringsKt.contains(strID3, "value=", false)) {
            // Everything after the first occurrence of the marker is taken as the JSON text.
            String strID3MetaData = StringsKt.substringAfter(strID3, "value=", strID3);
            try {
                JSONObject object = new JSONObject(strID3MetaData);

                String mediaTime = object.has(Constant.ID3MetaData.mediaTime) ?
                        object.getString(Constant.ID3MetaData.mediaTime) : "";

                String startTime = object.has(Constant.ID3MetaData.startTime) ?
                        object.getString(Constant.ID3MetaData.startTime) : "";

                String stopTime = object.has(Constant.ID3MetaData.stopTime) ?
                        object.getString(Constant.ID3MetaData.stopTime) : "";

                String programId = object.has(Constant.ID3MetaData.programId) ?
                        object.getString(Constant.ID3MetaData.programId) : "";

                String sectionType = object.has(Constant.ID3MetaData.sectionType) ?
                        object.getString(Constant.ID3MetaData.sectionType) : "";

                // Program name and section are passed as null here, unlike the generic convert,
                // which uses empty strings for absent fields.
                return new VastID3MetaData(mediaTime,
                        startTime, stopTime,
                        programId, sectionType,
                        null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the marker is absent or the JSON could not be parsed.
        return null;
    }
}
