/*
 * Fetches short-clip data from remote APIs and turns each answer into a result object. Most public
 * getters build a parameter map (api key, country code, client IP, paging). They look up the URL
 * and HTTP method for their category in the default environment's client init info. The request
 * goes through the given BaseHttpParser, and the body stream is handed to a parser and then
 * closed. Answers are decoded either by the supplied DataParser or by a local parse family chosen
 * by target type: XML when the class directly implements XMLData, Gson JSON otherwise. In the
 * local parsers, most failures are logged and come back as a result with code "1" instead of being
 * thrown.
 */
package kr.co.branetor.kplayer.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.util.AppUtils;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.HotClipAllList;
import kr.co.branetor.kplayer.dto.HotClipAllListImpl;
import kr.co.branetor.kplayer.dto.HotClipAuthUrlList;
import kr.co.branetor.kplayer.dto.HotClipAuthUrlListImpl;
import kr.co.branetor.kplayer.dto.HotClipItemform;
import kr.co.branetor.kplayer.dto.HotClipList;
import kr.co.branetor.kplayer.dto.HotClipListImpl;
import kr.co.branetor.kplayer.dto.HotClipProgramCheckItem;
import kr.co.branetor.kplayer.dto.HotClipProgramItemImpl;
import kr.co.branetor.kplayer.dto.HotClipResultDTO;
import kr.co.branetor.kplayer.dto.HotClipThemeCodeList;
import kr.co.branetor.kplayer.dto.HotClipThemeCodeListImpl;
import kr.co.branetor.kplayer.dto.HotClipVoidData;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.dto.XMLData;
import kr.co.branetor.kplayer.dto.parser.DataParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Has no mutable static state; each static method builds a fresh parameter map per call.
 */
public class HotClipDataGetter {

	/** The body of an answer; a failed read ends the call as an unchecked I/O error. */
	private static InputStream content(org.apache.http.HttpResponse response) {
		try {
			return response.getEntity().getContent();
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	/** Closes a body stream; a failure to close is only logged. */
	private static void closeQuietly(InputStream in) {
		try {
			in.close();
		} catch (IOException e) {
			BaseLog.e(e);
		}
	}


	/**
	 * Format tags produced by getType; parseAll and parse branch on them.
	 */
	static final int TYPE_XML = 1;
	static final int TYPE_JSON = 2;
	static final boolean JSON_SYNTAX_ERROR_LOG = false;
	
	/**
	 * Only interfaces declared directly on cls are checked, since getInterfaces does not include
	 * those of superclasses. A class that gets XMLData only through a parent is therefore treated
	 * as JSON.
	 */
	static int getType(Class<?> cls) {
		
		Class<?>[] interfaceList = cls.getInterfaces();
		
		if (interfaceList == null) {
			// default JSON
			return TYPE_JSON;
		}
		
		for (Class<?> interfaceCls : interfaceList) {
			
			if (interfaceCls == XMLData.class) {
				
				return TYPE_XML;
			}
		}
		
		return TYPE_JSON;
	}
	
	/**
	 * 전체목록
	 * @param apiName
	 * @throws IOException
	 */
	public static HotClipResultDTO<HotClipAllListImpl> getHotClipsAll(String apiName, String[] keys
			, String mediaUrl, AppEnvironment environment, BaseHttpParser requester, DataParser parser) throws IOException {
		// The api key, URL and HTTP method are all looked up by the same apiName in the default
		// environment. The environment argument only supplies device type and country code.
		String apiKey = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiKey(apiName);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("beta", "0");
		params.put("device_type", environment.getAppType2());
		params.put("page_index", "1");
		params.put("api_key", apiKey);
		params.put("cc_code", environment.getCC_Code());
		params.put("client_ip", AppUtils.getClientIp());
		// When keys is non-null, keys[0] becomes the page size. The page index is fixed at "1", so
		// this method only requests the first page.
		if (keys != null) {
			params.put("page_unit", keys[0]);
		}
		
		String url = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiItem(apiName).getUrl();
		String queryMethod = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiMethod(apiName);
		// The stream is opened before the try, so a failure in requestKBase or getContent
		// propagates with nothing to close. Once the stream is open, finally closes it even if
		// parsing throws, and a close failure surfaces as the declared IOException.
		InputStream in = requester.requestKBase(url, params, queryMethod, apiName, null, null, null).getEntity().getContent();
		try {
			HotClipResultDTO<HotClipAllListImpl> data = parseAll(in, requester, HotClipAllListImpl.class);
			return data;
		} finally {
			in.close();
		}
	}


	/**
	 * type is cast straight to Class, so it must be a plain class such as HotClipAllListImpl.class
	 * and not a parameterized Type.
	 */
	public static <T extends HotClipAllList> HotClipResultDTO<T> parseAll(InputStream in, BaseHttpParser requester, Type type) {
		Class<?> cls = (Class<?>) type;
		int dataType = getType(cls);

		if (dataType == TYPE_XML) {
			return parseAllXML(in, requester, (Class<T>) cls);
		} else if (dataType == TYPE_JSON) {
			return parseAllJSON(in, requester, type);
		} else {
			return null;
		}
	}

	static <T extends HotClipAllList> HotClipResultDTO<T> parseAllXML(InputStream in, BaseHttpParser requester, Class<T> type) {
		try {
			// Invokes the first public constructor returned with no arguments, so that constructor
			// must take none. A wrong argument count or an empty constructor array lands in the
			// generic catch below and yields the failure result.
			T result = (T) type.getConstructors()[0].newInstance(new Object[] {});
			XmlPullParser parser = requester.getXmlPullParser(in);

			((XMLData) result).parse(parser);

			HotClipResultDTO<T> value = new HotClipResultDTO<T>(
					HotClipResultDTO.parseHotResult(result.getResult_code()), result.getResult_msg(), result);

			return value;
		} catch (java.lang.SecurityException e1) {
			throw new java.lang.SecurityException("Constructor is not accessible from the location where the reference is made.", e1);
		} catch (java.lang.InstantiationException e1) {
			throw new java.lang.SecurityException("Constructor is not accessible from the location where the reference is made.", e1);
		} catch (Exception e) {
			BaseLog.e(e);
		}
		return new HotClipResultDTO<T>("1", "Fail To Parse XML");
	}

	/**
	 * Three cases end in the same result with code "1" and "Fail To Parse JSON.": no element from
	 * the requester, Gson producing null, and an exception during decoding, which is logged first.
	 */
	static <T extends HotClipAllList> HotClipResultDTO<T> parseAllJSON(InputStream in, BaseHttpParser requester, Type type) {
		Thread.currentThread().getStackTrace();
		JsonElement element = requester.getJsonElementForGson(in);

		try {
			if (element == null) {
				HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");
				return value;
			}
			Gson gson = new Gson();
			// Gson returns null when the element is a JSON null, which is handled below.
			T result = gson.fromJson(element, type);

			if (result != null) {
				// The server's result code goes through parseHotResult before it is stored, while
				// the message and the decoded list are kept as they came.
				HotClipResultDTO<T> value = new HotClipResultDTO<T>(
						HotClipResultDTO.parseHotResult(result.getResult_code()), result.getResult_msg(), result);
				return value;
			}
			HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");
			return value;
		} catch (Exception e) {
			BaseLog.e(e);
		}
		HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");

		return value;
	}

	/**
	 * 전체 클립
	 * @param category
	 * @param requestFrom (한 페이지에 보여지는 데이터(row) 개수)
	 * @param requester
	 * @param parser
	 * @throws IOException
	 */
	public static HotClipResultDTO<HotClipListImpl> getHotClips(String category, String[] keys
			, String requestFrom, String shortClipThemeCode, AppEnvironment environment, BaseHttpParser requester, DataParser parser) throws IOException {
		String apiKey = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiKey(category);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("beta", "0");
		params.put("device_type", environment.getAppType2());
		params.put("cc_code", environment.getCC_Code());
		params.put("api_key", apiKey);
		// Despite its name, requestFrom is sent as page_unit, the number of rows per page.
		params.put("page_unit", requestFrom);
		params.put("client_ip", AppUtils.getClientIp());
		// Only lengths 1 to 3 are read. For example, {"2"} or {"2", "x"} send page_index 2, and
		// {"2", "s", "e"} also send start_datetime "s" and end_datetime "e". An empty or longer
		// array sends no page_index at all.
		if(keys != null) {
			if(keys.length == 1) {
				params.put("page_index", keys[0]);
			}else if(keys.length == 2) {
				params.put("page_index", keys[0]);
			} else if (keys.length == 3) {
				params.put("page_index", keys[0]);
				params.put("start_datetime", keys[1]);
				params.put("end_datetime", keys[2]);
			}
		}
		
		// The theme filter is sent only when a code is given; null means no theme restriction.
		if (shortClipThemeCode != null) {
			params.put("shortclip_theme_code", shortClipThemeCode);
		}
		
		String url = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiItem(category).getUrl();
		String queryMethod = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiMethod(category);
		
		InputStream in = requester.requestKBase(url, params, queryMethod, category, null, null, null).getEntity().getContent();
		HotClipResultDTO<HotClipListImpl> myPedometerResultDTO;
		try {
			myPedometerResultDTO = parse(in, requester, HotClipListImpl.class);
		} finally {
			in.close();
		}
		return myPedometerResultDTO;
	}

	/**
	 * Same dispatch as parseAll, but bound to HotClipList types. getHotClips, getHotClipGenre and
	 * getProgramList all share it.
	 */
	public static <T extends HotClipList> HotClipResultDTO<T> parse(InputStream in, BaseHttpParser requester, Type type) {
		Class<?> cls = (Class<?>) type;
		int dataType = getType(cls);

		if (dataType == TYPE_XML) {
			return parseXML(in, requester, (Class<T>) cls);
		} else if (dataType == TYPE_JSON) {
			return parseJSON(in, requester, type);
		} else {
			return null;
		}
	}

	/**
	 * Mirrors parseAllXML: a SecurityException or InstantiationException is rethrown as
	 * SecurityException, and anything else is logged and becomes the code "1" result.
	 */
	static <T extends HotClipList> HotClipResultDTO<T> parseXML(InputStream in, BaseHttpParser requester, Class<T> type) {
		try {
			T result = (T) type.getConstructors()[0].newInstance(new Object[] {});
			XmlPullParser parser = requester.getXmlPullParser(in);

			((XMLData) result).parse(parser);

			HotClipResultDTO<T> value = new HotClipResultDTO<T>(
					HotClipResultDTO.parseHotResult(result.getResult_code()), result.getResult_msg(), result);

			return value;
		} catch (java.lang.SecurityException e1) {
			throw new java.lang.SecurityException("Constructor is not accessible from the location where the reference is made.", e1);
		} catch (java.lang.InstantiationException e1) {
			throw new java.lang.SecurityException("Constructor is not accessible from the location where the reference is made.", e1);
		} catch (Exception e) {
			BaseLog.e(e);
		}
		return new HotClipResultDTO<T>("1", "Fail To Parse XML");
	}

	/**
	 * Mirrors parseAllJSON, including the parseHotResult mapping of the result code and the single
	 * "1" failure result for a missing element, a null decode or an exception.
	 */
	static <T extends HotClipList> HotClipResultDTO<T> parseJSON(InputStream in, BaseHttpParser requester, Type type) {
		Thread.currentThread().getStackTrace();
		JsonElement element = requester.getJsonElementForGson(in);

		try {
			if (element == null) {
				HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");
				return value;
			}
			Gson gson = new Gson();
			T result = gson.fromJson(element, type);

			if (result != null) {
				HotClipResultDTO<T> value = new HotClipResultDTO<T>(
						HotClipResultDTO.parseHotResult(result.getResult_code()), result.getResult_msg(), result);
				return value;
			}
			HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");
			return value;
		} catch (Exception e) {
			BaseLog.e(e);
		}
		HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");

		return value;
	}
	
	/**
	 * 테마 코드 목록 getHotClipCodes
	 * @param requester
	 * @param parser
	 * @throws IOException
	 */
	public static HotClipResultDTO<HotClipThemeCodeListImpl> getHotClipCodes(String category, 
			AppEnvironment environment, BaseHttpParser requester, DataParser parser) throws IOException {
		
		// No paging or theme parameters are sent. The answer always goes through parse2, which
		// decodes only JSON.
		String apiKey = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiKey(category);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("beta", "0");
		params.put("device_type", environment.getAppType2());
		params.put("cc_code", environment.getCC_Code());
		params.put("api_key", apiKey);
		params.put("client_ip", AppUtils.getClientIp());
		
		String url = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiItem(category).getUrl();
		String queryMethod = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiMethod(category);
		
		InputStream in = requester.requestKBase(url, params, queryMethod, category, null, null, null).getEntity().getContent();
		HotClipResultDTO<HotClipThemeCodeListImpl> myPedometerResultDTO;
		try {
			myPedometerResultDTO = parse2(in, requester, HotClipThemeCodeListImpl.class);
		} finally {
			in.close();
		}
		return myPedometerResultDTO;
	}

	
	/**
	 * 클립 정보
	 * @param requester
	 * @param parser
	 * @throws IOException
	 */
	public static HotClipResultDTO<HotClipItemform> getHotClipItem(String clipId, AppEnvironment environment
			, BaseHttpParser requester, DataParser parser) throws IOException {
		
		// Unlike the category-based getters, the endpoint comes from the environment's
		// "clip_detail" entry in its UMMS API map, and the cast assumes that entry is an ApiUrl.
		IClientInitInfo.ApiUrl info = (IClientInitInfo.ApiUrl) environment.getUrlGetter().getUmmsApi().get("clip_detail");
		String cmsUrl = info.getUrl();
		
		// The map comes back seeded with the entry's server query and blocks those keys. If the
		// server query already holds "beta", for instance, the put of "0" below is dropped and the
		// server's value is sent.
		Map<String, Object> params = ParamParsingUtil.parseQuery(info);
		params.put("shortclip_id", clipId);
		params.put("device_type", environment.getAppType2());
		params.put("beta", "0");

		// Sent with the fixed method "POST" through requestCmsBase, and "getHotClipItem" is passed
		// as the request name.
		InputStream in = requester.requestCmsBase(cmsUrl, params, "POST", "getHotClipItem", null).getEntity().getContent();
		
		HotClipResultDTO<HotClipItemform> data;
		try {
			data = parse4(in, requester, HotClipItemform.class);
		} finally {
			in.close();
		}
		return data;
	}

	/**
	 * Always decodes as JSON, whatever interfaces the type has.
	 */
	private static <T extends HotClipItemform> HotClipResultDTO<T> parse4(InputStream in, BaseHttpParser requester, Type type) {
		Class<?> cls = (Class<?>) type;
		getType(cls);
		
		return parseJSON4(in, requester, type);
	}
	
	private static <T extends HotClipItemform> HotClipResultDTO<T> parseJSON4(InputStream in, BaseHttpParser requester, Type type) {
		JsonElement element = requester.getJsonElementForGson(in);
		try {
			if (element == null) {
				HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");
				return value;
			}
			Gson gson = new Gson();
			T result = gson.fromJson(element, type);

			if (result != null) {
				// The result code is stored exactly as received. parseJSON and parseJSON2, by
				// contrast, pass it through parseHotResult first.
				HotClipResultDTO<T> value = new HotClipResultDTO<T>(
						result.getResult_code(), result.getResult_msg(), result);
				return value;
			}
			HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");
			return value;
		} catch (Exception e) {
			BaseLog.e(e);
		}
		HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");

		return value;
	}
	
	/**
	 * Always decodes as JSON. Unlike parse3 and parse4, the code is normalised through
	 * parseHotResult.
	 */
	public static <T extends HotClipThemeCodeList> HotClipResultDTO<T> parse2(InputStream in, BaseHttpParser requester, Type type) {
		Class<?> cls = (Class<?>) type;
		getType(cls);

		return parseJSON2(in, requester, type);
	}

	static <T extends HotClipThemeCodeList> HotClipResultDTO<T> parseJSON2(InputStream in, BaseHttpParser requester, Type type) {
		Thread.currentThread().getStackTrace();
		JsonElement element = requester.getJsonElementForGson(in);

		try {
			if (element == null) {
				HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");
				return value;
			}
			Gson gson = new Gson();
			T result = gson.fromJson(element, type);

			if (result != null) {
				HotClipResultDTO<T> value = new HotClipResultDTO<T>(
						HotClipResultDTO.parseHotResult(result.getResult_code()), result.getResult_msg(), result);

				return value;
			}
			HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");
			return value;
		} catch (Exception e) {
			BaseLog.e(e);
		}
		HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");

		return value;
	}
	
	/**
	 * 클립 스트리밍 URL - getHotClipAuthUrl
	 * @param requester
	 * @param parser
	 * @throws IOException
	 */
	public static HotClipResultDTO<HotClipAuthUrlListImpl> getHotClipAuthUrl(String clipId, String chartfy
			, AppEnvironment environment, BaseHttpParser requester, DataParser parser) throws IOException{
		// No api key or country code is added here. The device type comes from AppUtils rather
		// than from the environment, and the method string "GET2" is passed to requestCmsBase as
		// it is.
		String url = environment.getUrlGetter().getClipStreamUrl();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		String type = AppUtils.getDeviceType();
		params.put("shortclip_id", clipId);
		params.put("device_type", type);
		params.put("beta", "0");
		
		InputStream in = requester.requestCmsBase(url, params, "GET2", "getHotClipAuthUrl", null).getEntity().getContent();
		HotClipResultDTO<HotClipAuthUrlListImpl> myPedometerResultDTO;
		try {
			myPedometerResultDTO = parse3(in, requester, HotClipAuthUrlListImpl.class);
		} finally {
			in.close();
		}
		return myPedometerResultDTO;
	}
	
	/**
	 * Convenience overload that passes null for chartfy.
	 */
	public static HotClipResultDTO<HotClipAuthUrlListImpl> getHotClipAuthUrl(String clipId
			, AppEnvironment environment, BaseHttpParser requester, DataParser parser) throws IOException{
		return getHotClipAuthUrl(clipId, null, environment, requester, parser);
	}
	
	/**
	 * Always decodes as JSON, and parseJSON3 stores the server's result code unchanged.
	 */
	public static <T extends HotClipAuthUrlList> HotClipResultDTO<T> parse3(InputStream in, BaseHttpParser requester, Type type) {
		Class<?> cls = (Class<?>) type;
		getType(cls);

		return parseJSON3(in, requester, type);
	}

	static <T extends HotClipAuthUrlList> HotClipResultDTO<T> parseJSON3(InputStream in, BaseHttpParser requester, Type type) {
		Thread.currentThread().getStackTrace();
		JsonElement element = requester.getJsonElementForGson(in);

		try {
			if (element == null) {
				HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");
				return value;
			}
			Gson gson = new Gson();
			T result = gson.fromJson(element, type);

			if (result != null) {
				HotClipResultDTO<T> value = new HotClipResultDTO<T>(
						result.getResult_code(), result.getResult_msg(), result);
				return value;
			}
			HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");
			return value;
		} catch (Exception e) {
			BaseLog.e(e);
		}
		HotClipResultDTO<T> value = new HotClipResultDTO<T>("1", "Fail To Parse JSON.");

		return value;
	}
	
	/**
	 * 프로그램 - getHotClipProgram
	 * pageIndex : 현재 페이지 번호 (Default : 1 페이지부터)
	 * pageUnit : 페이지당 데이터 개수
	 * @param requester
	 * @param parser
	 */
	public static HttpResultDTO<HotClipProgramItemImpl> getHotClipProgram(String category, String[] keys
			, AppEnvironment environment, BaseHttpParser requester, DataParser parser) {

		String apiKey = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiKey(category);
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		// 프로그램 페이지 인덱스, 유닛
		if(keys != null && keys.length > 0) {
			params.put("page_index", keys[0]);
			params.put("page_unit", keys.length > 1 ? keys[1] : "10");
		} else {
			params.put("page_index", "1");
			params.put("page_unit", "10");
		}
		
		params.put("api_key", apiKey);
		params.put("cc_code", environment.getCC_Code());
		params.put("client_ip", AppUtils.getClientIp());

		String url = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiItem(category).getUrl();
		String queryMethod = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiMethod(category);
		
		// content() turns a read failure into UncheckedIOException, so this method declares no
		// checked exception. closeQuietly logs a close failure instead of throwing it.
		InputStream in = content(requester.requestKBase(url, params, queryMethod, category, null, null, null));

		try {
			// Format and result type are decided by the supplied DataParser, which returns
			// HttpResultDTO rather than HotClipResultDTO.
			return parser.parse(in, requester, HotClipProgramItemImpl.class);
		} finally {
			closeQuietly(in);
		}
	}

	/**
	 * 장르별 목록 - getHotClipGenre
	 * pageIndex : 현재 페이지 번호
	 * pageUnit : 페이지당 데이터 개수
	 * genreCode : 장르 코드
	 * @param requester
	 * @param parser
	 */
	public static HotClipResultDTO<HotClipListImpl> getHotClipGenre(String category, String[] keys, AppEnvironment environment
			, BaseHttpParser requester, DataParser parser) {
		
		String apiKey = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiKey(category);
		HashMap<String, Object> params = new HashMap<String, Object>();

		// keys must be non-null and hold at least three elements, {page index, page size, genre
		// code}, or the indexing here throws.
		params.put("page_index", keys[0]);
		params.put("page_unit", keys[1]);
		params.put("program_genre_code", keys[2]);
		params.put("cc_code", environment.getCC_Code());
		params.put("api_key", apiKey);
		params.put("client_ip", AppUtils.getClientIp());
		
		String url = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiItem(category).getUrl();
		String queryMethod = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiMethod(category);
		
		InputStream in = content(requester.requestKBase(url, params, queryMethod, category, null, null, null));
		try {
			// Decoded by the local parse, so HotClipListImpl's interfaces decide between XML and
			// JSON.
			return parse(in, requester, HotClipListImpl.class);
		} finally {
			closeQuietly(in);
		}
	}
	/**
	 * 프로그램 확인 - getHotClipProgramCheck
	 * @param requester
	 * @param parser
	 */
	public static HttpResultDTO<HotClipProgramCheckItem> getHotClipProgramCheck(String category, String[] keys
			, AppEnvironment environment, BaseHttpParser requester, DataParser parser) {
		
		String apiKey = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiKey(category);
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("api_key", apiKey);
		params.put("cc_code", environment.getCC_Code());
		params.put("client_ip", AppUtils.getClientIp());
		
		// program_code is sent only when keys holds at least one element; otherwise the request
		// carries just the key, country code and IP.
		if(keys != null && keys.length > 0) {
			params.put("program_code", keys[0]);
		}
		
		String url = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiItem(category).getUrl();
		String queryMethod = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiMethod(category);
		
		InputStream in = content(requester.requestKBase(url, params, queryMethod, category, null, null, null));
		HttpResultDTO<HotClipProgramCheckItem> myPedometerResultDTO;
		try {
			myPedometerResultDTO = parser.parse(in, requester, HotClipProgramCheckItem.class);
		} finally {
			closeQuietly(in);
		}
		
		return myPedometerResultDTO;
	}
	/**
	 * 프로그램/에피소드별 클립 정보 목록
	 * @param category
	 * @param keys
	 * @param requester
	 * @param parser
	 * @throws IOException
	 */
	public static HotClipResultDTO<HotClipListImpl> getProgramList(String category
			, String[] keys, AppEnvironment environment, BaseHttpParser requester, DataParser parser) throws IOException {
		
		String apiKey = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiKey(category);
		HashMap<String, Object> params = new HashMap<String, Object>();

		// The page size is fixed at 10 rows whatever keys holds.
		params.put("page_unit", "10");
		params.put("cc_code", environment.getCC_Code());
		params.put("api_key", apiKey);
		params.put("client_ip", AppUtils.getClientIp());
		
		// keys[0] is the order type, keys[1] the page index and keys[2] the program code for
		// "list_of_program" or the episode id otherwise, so keys needs three elements.
		if (keys != null) {
			params.put("order_type", keys[0]);
			params.put("page_index", keys[1]);
			// TextUtils.equals accepts null, so a null category takes the episode_id branch
			// instead of throwing.
			if (TextUtils.equals(category, "list_of_program")) {
				params.put("program_code", keys[2]);
			} else {
				params.put("episode_id", keys[2]);
			}
		}
		
		String url = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiItem(category).getUrl();
		String queryMethod = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiMethod(category);
		
		InputStream in = requester.requestKBase(url, params, queryMethod, category, null, null, null).getEntity().getContent();
		HotClipResultDTO<HotClipListImpl> myPedometerResultDTO;
		try {
			myPedometerResultDTO = parse(in, requester, HotClipListImpl.class);
		} finally {
			in.close();
		}
		return myPedometerResultDTO;
	}
	
	/**
	 * 광고 노출 횟수 전달 sendShortClipAdLog
	 * @param requester
	 * @param parser
	 * @throws IOException
	 */
	public static HttpResultDTO<HotClipVoidData> sendShortClipAdLog(String shortClipId, AppEnvironment environment
			, BaseHttpParser requester, DataParser parser) throws IOException {
		// The category is fixed here, so the api key, URL and method all come from that single
		// entry in the client init info.
		String category = "shortclip_ad_viewcout";
		String apiKey = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiKey(category);
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("shortclip_id", shortClipId);
		params.put("cc_code", environment.getCC_Code());
		params.put("api_key", apiKey);
		params.put("client_ip", AppUtils.getClientIp());
		
		String url = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiItem(category).getUrl();
		String queryMethod = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getHotClipApiMethod(category);
		
		InputStream in = requester.requestKBase(url, params, queryMethod, category, null, null, null).getEntity().getContent();
		HttpResultDTO<HotClipVoidData> myPedometerResultDTO;
		try {
			// The answer is decoded by the supplied DataParser into HotClipVoidData.
			myPedometerResultDTO = parser.parse(in, requester, HotClipVoidData.class);
		} finally {
			in.close();
		}
		
		return myPedometerResultDTO;
	}
	
	/**
	 * A counter starting at zero: add accumulates any int, including negatives, and reset sets it
	 * back to zero.
	 */
	static class CountAdder {
		int count;
		
		public CountAdder() {
			reset();
		}
		
		void add(int c) {
			count += c;
		}
		void reset() {
			count = 0;
		}
	}
}
