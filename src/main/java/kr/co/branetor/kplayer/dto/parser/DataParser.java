/*
 * Turns an HTTP response stream into an HttpResultDTO that wraps a typed IBaseData object. parse
 * picks the route from the target class. A class that directly implements XMLData is built by
 * reflection and fills itself from an XmlPullParser; any other class is read through Gson from the
 * JSON tree that BaseHttpParser supplies. For JSON lists, the results map carries a running item
 * count from one page request to the next for the same caller, so paging stops once the API URL's
 * maximum count is reached. The private helpers compare a JSON tree with the declared field types,
 * log mismatches to a file, and strip empty strings, nulls and mismatched values from an org.json
 * copy.
 */
package kr.co.branetor.kplayer.dto.parser;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.IBaseData;
import kr.co.branetor.kplayer.dto.IBaseItem;
import kr.co.branetor.kplayer.dto.IBaseList;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.dto.XMLData;
import kr.co.branetor.kplayer.net.BaseHttpParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * 데이터 파서
 *
 */
public class DataParser {

    static final boolean JSON_SYNTAX_ERROR_LOG = false;

    static final int TYPE_XML = 1;  // XML
    static final int TYPE_JSON = 2; // JSON

    /**
     * One Gson instance is reused by every JSON parse made through this parser.
     */
    Gson gson = new Gson();

    /**
     * Running item totals for paged lists, keyed by the calling class and method name joined with
     * the id of the last item received; each new page moves the entry to a new key.
     */
    Map<String , CountAdder> results = new HashMap<String, CountAdder>();

    /**
     * Parses without page counting, because it passes no API URL and no key to the JSON path.
     */
    public <T extends IBaseData> HttpResultDTO<T> parse(InputStream in, BaseHttpParser baseHttpParser, Type t) {
        return parse(in, baseHttpParser, t, null, null);
    }

    /**
     * 데이터 파싱
     * @param in InputStream
     * @param baseHttpParser {@link BaseHttpParser}
     * @param t Type
     * @param apiUrl {@link IClientInitInfo.ApiUrl}
     * @param key String
     * @param <T> IBaseData
     * @return HttpResultDTO<T>
     */
    /**
     * Parses the answer of a request that ended with the given HTTP status; an error status
     * (400 and above) is a failure with the status in its message.
     */
    public <T extends IBaseData> HttpResultDTO<T> parse(InputStream in, BaseHttpParser baseHttpParser, Type t, int statusCode) {
        // Any status from 400 up becomes a failure result with text such as "HTTP 404", and the
        // stream is not read.
        if (statusCode >= 400) {
            return new HttpResultDTO<T>(1, "HTTP " + statusCode);
        }
        // Other statuses go to the three-argument parse, so no page counting applies here either.
        return parse(in, baseHttpParser, t);
    }

    public <T extends IBaseData> HttpResultDTO<T> parse(InputStream in, BaseHttpParser baseHttpParser, Type t, IClientInitInfo.ApiUrl apiUrl, String key) {

        // t must be a plain Class, since a parameterized type such as a generic list type makes
        // this cast throw ClassCastException.
        final int type = getType((Class<?>) t);

        final Class clazz = (Class) t;

        // XML parsing ignores apiUrl and key; only the JSON path uses them for page counting.
        if(type == TYPE_XML)
            return parseXML(in, baseHttpParser, clazz);
        else if(type == TYPE_JSON)
            return parseJSON(in, baseHttpParser, t, apiUrl, key);
        else
            return null;
    }


    /**
     * XML 파싱
     * @param in InputStream
     * @param baseHttpParser BaseHttpParser
     * @param t Class
     * @param <T> T
     * @return HttpResultDTO<T>
     */
    <T extends IBaseData> HttpResultDTO<T> parseXML(InputStream in, BaseHttpParser baseHttpParser, Class<T> t) {

        try {

            // Calls the first public constructor with no arguments. T therefore needs a public
            // no-argument constructor, and because getConstructors has no fixed order, it should
            // be the only public one.
            final IBaseData obj = (IBaseData) t.getConstructors()[0].newInstance((Object[])null);

            XmlPullParser xpp = baseHttpParser.getXmlPullParser(in);

            ((XMLData)obj).parse(xpp);

            // The result code comes from the object's own result string through
            // HttpResultDTO.parseResult, so a well-formed document that reports an error still
            // yields its error code and message.
            return new HttpResultDTO<T>(HttpResultDTO.parseResult(obj.getResult()), obj.getResult_msg(), (T) obj);

        } catch (SecurityException e) {
            // Reflection access problems are rethrown as an unchecked SecurityException instead of
            // becoming a failed result.
            throw new java.lang.SecurityException("Constructor is not accessible from the location where the reference is made.", e);

        } catch (InstantiationException e) {
            throw new java.lang.SecurityException("Constructor is not accessible from the location where the reference is made.", e);

        } catch (Exception e) {
            // Any other failure, such as a class that does not implement XMLData or a parser
            // error, is only logged and falls through to the generic XML failure result.
            BaseLog.e(e);
        }

        return new HttpResultDTO<T>(1, "Fail To Parse XML");
    }


    /**
     * JSON 파싱
     * @param in InputStream
     * @param baseHttpParser {@link BaseHttpParser}
     * @param t Type
     * @param apiUrl {@link IClientInitInfo.ApiUrl}
     * @param key String
     * @param <T> IBaseData
     * @return HttpResultDTO<T>
     */
    <T extends IBaseData> HttpResultDTO<T> parseJSON(InputStream in, BaseHttpParser baseHttpParser, Type t, IClientInitInfo.ApiUrl apiUrl, String key) {

        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        // The frame at index 4 is taken as the caller, whose class and method name keep page
        // counts apart for different lists. The index depends on how many parse overloads sit
        // between that caller and here, so adding or removing a wrapper layer changes which frame
        // is picked.
        StackTraceElement stack = stacks[4];

        // Reads the whole stream into a Gson tree; a null tree means the body could not be read as
        // JSON.
        JsonElement jsonElement = baseHttpParser.getJsonElementForGson(in);

        try {
            if(jsonElement == null)
                return new HttpResultDTO<T>(1, "Fail To Parse JSON.");

            // Gson maps JSON keys onto the fields of t; a null object, as from a JSON null body,
            // falls through to the failure result.
            final T obj = gson.fromJson(jsonElement, t);

            if(obj != null) {

                // Counting happens only when the caller passed an API URL with a positive maximum
                // count.
                if(apiUrl != null &&	apiUrl.getMaxCount() > 0) {

                    //리스트가 있으면

                    String cacheSearchKey = stack.getClassName() + stack.getMethodName() + key;

                    // key is the id of the last item of the previous page, so this lookup finds
                    // the total carried over from that page; on a first page no entry exists and
                    // counting starts at zero.
                    CountAdder adder = results.get(cacheSearchKey);

                    if(obj instanceof IBaseList) {

                        List<? extends IBaseItem> items = ((IBaseList)obj).getList();
                        final int length = items != null ? items.size(): 0;

                        // An empty or missing list leaves the map untouched and keeps the more
                        // flag as parsed.
                        if(items != null && length > 0) {

                            IBaseItem currentLastOne = items.get(length-1);

                            String idForNextSearch = currentLastOne.getId();

                            if(idForNextSearch != null) {

                                // The total is re-keyed under this page's last id, which the
                                // caller passes as key for the next page. With a maximum of 50 and
                                // 20 items per page, the totals run 20, 40, 60, and the third page
                                // turns more off.
                                String cacheKey = stack.getClassName() + stack.getMethodName() + idForNextSearch;

                                if(adder == null)
                                    adder = new CountAdder();

                                adder.add(length);
                                // Removing the old key keeps only the latest entry for each chain
                                // of pages.
                                results.remove(cacheSearchKey);
                                results.put(cacheKey, adder);

                                // Reaching or passing the limit clears the more flag so the list
                                // stops asking for pages; items beyond the limit are not trimmed.
                                if(adder.count >= apiUrl.getMaxCount()) {
                                    ((IBaseList)obj).setMore(false);
                                }
                            }
                        }
                    }

                }

                return new HttpResultDTO<T>(HttpResultDTO.parseResult(obj.getResult()), obj.getResult_msg(), obj);
            }

        } catch(Exception e) {
            // Gson syntax or type errors end here and produce the generic JSON failure result.
            BaseLog.e(e);
        }

        return new HttpResultDTO<T>(1, "Fail To Parse JSON.");
    }


    /**
     * Walks the declared fields of t, not inherited ones, against jobject, the Gson view of the
     * same data. It removes from the org.json object parent every key whose value cannot be read
     * as the field's type, recursing into nested objects and collection elements, and returns
     * parent as text. Both trees must describe the same JSON.
     */
    private String deleteInvalidateData(JSONObject parent, JsonObject jobject, Type t) throws JSONException {
        Class<?> clazz = (Class<?>)t;

        Field[] fields = clazz.getDeclaredFields();

        JsonElement jsonElement;

        for(Field f : fields) {
            String fieldName = f.getName();

            // Keys absent from the JSON are skipped and left to Gson's field defaults.
            if(!jobject.has(fieldName))
                continue;

            if(f.getType().equals(String.class)) {
                jsonElement = jobject.get(fieldName);

                if(!checkString(jsonElement)) {
                    printElementHasError(jobject, jsonElement, f.getType(), f);
                    parent.remove(fieldName);
                }

            } else if(f.getType().equals(int.class)) {

                jsonElement = jobject.get(fieldName);
                if(!checkInt(jsonElement)) {
                    printElementHasError(jobject, jsonElement, f.getType(), f);
                    parent.remove(fieldName);
                }


            } else if(f.getType().equals(long.class)) {
                jsonElement = jobject.get(fieldName);

                if(!checkLong(jsonElement)) {
                    printElementHasError(jobject, jsonElement, f.getType(), f);
                    parent.remove(fieldName);
                }

            } else if(f.getType().equals(boolean.class)) {
                jsonElement = jobject.get(fieldName);

                if(!checkBoolean(jsonElement)) {
                    printElementHasError(jobject, jsonElement, f.getType(), f);
                    parent.remove(fieldName);
                }

            } else if( Collection.class.isAssignableFrom( f.getType())) {
                jsonElement = jobject.get(fieldName);

                // Elements are cast to JsonObject, so collections are expected to hold objects.
                // The counter i pairs each Gson element with the org.json element at the same
                // position.
                if(checkJsonArrayCheck(jsonElement)) {
                    ParameterizedType type = (ParameterizedType)f.getGenericType();
                    Type arrayType = type.getActualTypeArguments()[0];
                    int i = 0;
                    for(JsonObject jarr : (Iterable<JsonObject>)(Iterable)(JsonArray)jsonElement) {
                        deleteInvalidateData((JSONObject)parent.getJSONArray(fieldName).get(i++), jarr, arrayType);
                    }
                }
            } else {
                // Any other field type is treated as a nested object: a non-object value is
                // removed, and an object is checked recursively against the field's declared type.
                Type nestedType = f.getGenericType();
                jsonElement = jobject.get(fieldName);

                if(!checkObject(jsonElement)) {
                    printElementHasError(jobject, jsonElement, f.getGenericType(), f);
                    parent.remove(fieldName);
                } else {
                    deleteInvalidateData(parent.getJSONObject(fieldName), (JsonObject)jsonElement, nestedType);
                }
            }
        }

        return parent.toString();
    }

    /**
     * Performs the same recursive walk as deleteInvalidateData, but only logs mismatches and
     * changes nothing.
     */
    private void checkDataValidation(JsonObject jobject, Type t) throws JSONException {
        Class<?> clazz = (Class<?>)t;

        Field[] fields = clazz.getDeclaredFields();

        JsonElement jsonElement;

        for(Field f : fields) {
            String fieldName = f.getName();

            if(!jobject.has(fieldName))
                continue;

            if(f.getType().equals(String.class)) {
                jsonElement = jobject.get(fieldName);

                if(!checkString(jsonElement)) {
                    printElementHasError(jobject, jsonElement, f.getType(), f);

                }

            } else if(f.getType().equals(int.class)) {

                jsonElement = jobject.get(fieldName);
                if(!checkInt(jsonElement)) {
                    printElementHasError(jobject, jsonElement, f.getType(), f);
                }

            } else if(f.getType().equals(boolean.class)) {
                jsonElement = jobject.get(fieldName);

                if(!checkBoolean(jsonElement)) {
                    printElementHasError(jobject, jsonElement, f.getType(), f);

                }

            }
            else if( Collection.class.isAssignableFrom( f.getType())) {
                jsonElement = jobject.get(fieldName);

                if(checkJsonArrayCheck(jsonElement)) {
                    ParameterizedType type = (ParameterizedType)f.getGenericType();
                    Type arrayType = type.getActualTypeArguments()[0];
                    for(JsonObject jarr : (Iterable<JsonObject>)(Iterable)(JsonArray)jsonElement) {
                        checkDataValidation(jarr, arrayType);
                    }
                }
            }
            else {
                Type nestedType = f.getGenericType();
                jsonElement = jobject.get(fieldName);

                if(!checkObject(jsonElement)) {
                    printElementHasError(jobject, jsonElement, f.getGenericType(), f);

                } else {
                    checkDataValidation((JsonObject)jsonElement, nestedType);
                }
            }
        }
    }



    /**
     * A primitive passes when Gson can convert it: the string "12" passes, while "abc" makes
     * getAsLong throw and fails. Objects, arrays and JSON null fail.
     */
    private boolean checkLong(JsonElement jsonElement) {
        try {
            if(jsonElement.isJsonPrimitive()) {
                long l = ((JsonPrimitive) jsonElement).getAsLong();
                return true;
            }
        } catch(Exception e) {
        }

        return false;
    }

    /**
     * Objects, arrays and JSON null fail; a primitive passes whenever getAsBoolean does not throw.
     */
    private boolean checkBoolean(JsonElement jsonElement) {
        try {
            if(jsonElement.isJsonPrimitive()) {
                boolean b = ((JsonPrimitive) jsonElement).getAsBoolean();
                return true;
            }
        } catch(Exception e) {
        }

        return false;
    }

    private boolean checkObject(JsonElement jsonElement) {
        try {
            return jsonElement.isJsonObject();
        } catch(Exception e) {
            return false;
        }
    }
    /**
     * Only a JSON array passes; any exception while checking is mapped to false.
     */
    private boolean checkJsonArrayCheck(JsonElement jsonElement) {
        try {
            return jsonElement.isJsonArray();
        } catch(Exception e) {
            return false;
        }
    }



    /**
     * A JSON number such as 3.5 passes because Gson truncates it to 3, while the string "3.5"
     * fails because it is parsed as an integer.
     */
    private boolean checkInt(JsonElement jsonElement) {
        try {
            if(jsonElement.isJsonPrimitive()) {
                int l = ((JsonPrimitive) jsonElement).getAsInt();
                return true;
            }
        } catch(Exception e) {
        }

        return false;
    }

    /**
     * Logs a one-line summary through BaseLog and writes a fuller report to a file under
     * /invalideType/ named after the expected type; the report includes the whole enclosing object
     * indented by three spaces. A JSONException from re-parsing propagates to the walker.
     */
    private void printElementHasError(JsonObject jobject, JsonElement jsonElement, Type type, Field f) throws JSONException {
        JSONObject jsonobject = new JSONObject(jobject.toString());

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder
                .append("Not matching \nt = ").append(type.toString())
                .append("\n, jsonElement = ").append(jsonElement)
                .append("\n, f = ").append(f.getName());

        StringBuilder stringBuilder2 = new StringBuilder();

        stringBuilder2.append("\n===================== Json Error ======================\n")
                .append("\n").append(stringBuilder.toString())
                .append("\n--------------------- Json Origin ---------------------\n\n")
                .append(jsonobject.toString(3))
                .append("\n\n-------------------------------------------------------\n");


        BaseLog.writeFiles(stringBuilder2.toString(), "/invalideType/" , type.toString()+".txt");
        BaseLog.e(stringBuilder.toString());

    }

    /**
     * Any JSON primitive passes, since numbers and booleans also convert to text; objects, arrays
     * and JSON null fail.
     */
    private boolean checkString(JsonElement jsonElement) {

        try {

            if(jsonElement.isJsonPrimitive()) {
                String s = ((JsonPrimitive) jsonElement).getAsString();

                return true;
            }
        } catch(Exception e) {
        }

        return false;
    }

    /**
     * Returns cleaned JSON text for t. Text that is not a JSON object comes back unchanged;
     * otherwise empty strings and nulls are removed first, then values that do not match t's
     * fields. The Gson tree is built from the original text, so if a nested key removed in the
     * first pass makes the type walk throw, the object is returned after the first pass only.
     */
    private String correctJson(String json, BaseHttpParser baseHttpParser, Type t) {

        try {
            JSONObject jsonObject = new JSONObject(json);

            try {
                correctJson(jsonObject);

                return deleteInvalidateData(jsonObject, (JsonObject)baseHttpParser.getJsonElementForGson(json), t);
            } catch(JSONException je) {
                return jsonObject.toString();
            }
        } catch(JSONException e) {
            //시작부터 json아니면
            return json;
        }
    }

    private void correctJson(JSONObject jsonObject) {

        // names is a separate array of the keys, so removing keys inside the loop does not disturb
        // the iteration.
        JSONArray names = jsonObject.names();

        if(names == null)
            return;

        for(int i = 0; i < names.length(); i++) {
            String key = (String)names.opt(i);



            Object val = jsonObject.opt(key);

            // opt returns null only for a missing key; a JSON null arrives as JSONObject.NULL and
            // is removed below.
            if(val == null)
                continue;


            if(val instanceof String) {

                // Dropping empty strings lets Gson keep the field's default value.
                if(val.equals("")) {
                    jsonObject.remove(key);
                }

            } else if(val instanceof JSONArray) {

                correctJsonArray((JSONArray)val);

            } else if(val instanceof JSONObject) {
                correctJson((JSONObject)val);
            } else if(val.equals(JSONObject.NULL)) {
                jsonObject.remove(key);
            }
        }

    }

    /**
     * Empty strings are overwritten rather than removed, so the array keeps its length and element
     * positions; JSON nulls inside arrays are left in place.
     */
    private void correctJsonArray(JSONArray val) {

        int length = val.length();

        for(int i = 0; i < length; i++) {

            Object obj = val.opt(i);

            if(obj instanceof String) {

                if(obj.equals("")) {
                    try {
                        val.put(i, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else if(obj instanceof JSONArray) {

                correctJsonArray((JSONArray)obj);


            } else if(obj instanceof JSONObject) {

                correctJson( (JSONObject)obj);

            }

        }


    }

    /**
     * getInterfaces lists only the interfaces the class declares itself, so a class that gets
     * XMLData through a superclass or another interface is routed to JSON.
     */
    int getType(Class<?> t) {

        Class<?> clazz = t;

        Class<?>[] interfaceClasses = clazz.getInterfaces();

        if(interfaceClasses == null)
            return TYPE_JSON;

        for(Class<?> interfaceClazz : interfaceClasses) {

            if(interfaceClazz == XMLData.class) {
                return TYPE_XML;
            }
        }

        return TYPE_JSON;
    }

    /**
     * Running total for one chain of list pages, stored in results and moved to a new key after
     * each page.
     */
    class CountAdder {

        int count;

        public CountAdder() {
            reset();
        }

        void add(int i) {
            count += i;
        }

        void reset() {
            count = 0;
        }
    }
}
