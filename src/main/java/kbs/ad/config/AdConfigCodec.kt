/*
 * Converts advertising configuration between JSON and builder-made config objects, and builds the
 * ad request parameters that produce the ad token. On the parse path, advertisingFromJson picks a
 * builder from the client type and the shape of the input, then fills it through readAdSettings,
 * parseSchedule, parseAdList, parseAd and parseTag. advertisingToJson, writeAdSettings,
 * toJsonArray and adToJson go the other way and write the same keys back. A separate path,
 * updateChannel, reads channel info and calls checkAdUse over HTTPS. It then fills request
 * defaults for the player type and hands them through applyRequestParams to updateJwtToken. These
 * paths share global state in AppConfig and AdSettings, above all isShowAD and jwtToken, so
 * whichever call runs last decides whether ads show.
 */
package kbs.ad.config

import app.fullscreen.AdConfig
import app.handlers.AdRequest
import ads.VastAd
import android.content.Context
import android.graphics.Rect
import android.util.Log
import androidx.lifecycle.k1_2
import cache.KeyUpdater
import callbacks.PositionListener
import client.ClientTypeMapping
import com.google.android.gms.internal.ads.bl0
import com.google.android.gms.internal.ads.cf0
import com.google.android.gms.internal.ads.i_2
import com.google.android.gms.internal.ads.tj1
import com.google.android.gms.internal.measurement.m5
import common.CommonUtils
import dai.DaiSettings
import dai.StreamFormat
import digest.DigestHolder
import enums.IntArrayUtil
import events.IndexedConsumer
import flags.Exclusion
import net.ralmero.platform.JsonSerializer
import http.HttpClient
import ima.DaiConfig
import ima.DaiConfigBuilder
import ima.ImaConfigBuilder
import ima.ImaScheduleConfig
import ima.ImaTagConfig
import json.ObjectSerializer
import modules.ModulePolicy
import modules.ModuleVersions
import omid.ViewModelCache
import player.events.AirStatus
import pool.ObjectFactory
import related.RelatedItemsConfig
import request.HttpRequest
import res.Styleables
import service.Releasable
import service.Shutdownable
import cache.AnalyticsLogger
import source.CaptionTrack
import text.PlayerReasonUtil
import token.ResultUtils
import track.AudioTrackInfo
import app.support.AppUtils
import vast.AdSettings
import app.player4.AppConfig
import app.player4.ResponseCallback
import app.player4.SharedState
import app.ads.config.AdConfigBase
import app.ads.config.AdConfigBuilder
import app.ads.config.ListAdConfig
import app.ads.config.TextAdConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection

/**
 * The mode passed in is only read by selectModule: 25 selects the remote-first branch, and any
 * other value selects the branch that compares local and remote versions.
 */
class AdConfigCodec(val mode: Int) : KeyUpdater, ObjectFactory, Exclusion, Releasable, Shutdownable,
    IndexedConsumer, ModulePolicy, PositionListener {

    /**
     * Whatever arguments are passed, the new instance gets mode 18, so selectModule takes its
     * default branch.
     */
    constructor(
        first: AdConfigCodec?,
        firstSettings: AnalyticsLogger?,
        second: AdConfigCodec?,
        secondSettings: AnalyticsLogger?
    ) : this(18)

    companion object {
        // Shared instance with mode 15, which also uses the default branch of selectModule.
        @JvmField
        val DEFAULT = AdConfigCodec(15)

        // Builds a request for AppConfig.adConfigUrl and enqueues it on the client, so this
        // returns before any response arrives. ResponseCallback receives the isAd flag and handles
        // the result.
        @JvmStatic
        fun fetchAdConfig(client: HttpClient, isAd: Boolean) {
            val requestBuilder = k1_2(4)
            requestBuilder.h(AppConfig.adConfigUrl)
            client.newCall(HttpRequest(requestBuilder)).enqueue(ResponseCallback(isAd))
        }

        // Stores the parameters in AppConfig, converts them to a token and publishes it in
        // AdSettings. A null token turns ads off. A non-null token leaves isShowAD as it was, so
        // this method never switches ads on.
        @JvmStatic
        fun updateJwtToken(jwtParam: AdConfig) {
            AppConfig.jwtParam = jwtParam
            AppUtils.debug("updateJwtToken.. jwtParam:$jwtParam")
            val jwtToken = ResultUtils.toJwtToken(jwtParam)
            AdSettings.jwtToken = jwtToken
            AppUtils.debug("updateJwtToken.. JwtTokenConvert complete!!..  jwtToken: $jwtToken")
            // The check reads back the value just stored, which is the same as the local jwtToken.
            if (AdSettings.jwtToken == null) {
                AdSettings.isShowAD = false
            }
        }

        // Each AdConfig field takes the map value when its key is present and otherwise the value
        // from SharedState.defaultJwtParam. Keys are matched exactly, including the camel-case
        // channelCode and contentType. Example: a map holding only site=X gives the default
        // parameters with site replaced by X.
        @JvmStatic
        fun applyRequestParams(params: HashMap<String, String>) {
            val defaultJwtParam = SharedState.defaultJwtParam
            val newJwt = AdConfig(
                params["adtype"] ?: defaultJwtParam.adtype,
                params["age"] ?: defaultJwtParam.age,
                params["broaddate"] ?: defaultJwtParam.broaddate,
                params["category"] ?: defaultJwtParam.category,
                params["channelid"] ?: defaultJwtParam.channelid,
                params["channelCode"] ?: defaultJwtParam.channelCode,
                params["clipid"] ?: defaultJwtParam.clipid,
                params["contentType"] ?: defaultJwtParam.contentType,
                params["cpid"] ?: defaultJwtParam.cpid,
                params["customkeyword"] ?: defaultJwtParam.customkeyword,
                params["gender"] ?: defaultJwtParam.gender,
                params["ip"] ?: defaultJwtParam.ip,
                params["isonair"] ?: defaultJwtParam.isonair,
                params["ispay"] ?: defaultJwtParam.ispay,
                params["media"] ?: defaultJwtParam.media,
                params["os"] ?: defaultJwtParam.os,
                params["playdate"] ?: defaultJwtParam.playdate,
                params["playertype"] ?: defaultJwtParam.playertype,
                params["playtime"] ?: defaultJwtParam.playtime,
                params["programid"] ?: defaultJwtParam.programid,
                params["section"] ?: defaultJwtParam.section,
                params["sectiontype"] ?: defaultJwtParam.sectiontype,
                params["site"] ?: defaultJwtParam.site,
                params["slots"] ?: defaultJwtParam.slots,
                params["tid"] ?: defaultJwtParam.tid,
                params["trackpoint"] ?: defaultJwtParam.trackpoint,
                params["uuid"] ?: defaultJwtParam.uuid,
                params["version"] ?: defaultJwtParam.version,
                params["vodtype"] ?: defaultJwtParam.vodtype
            )
            // The token is rebuilt straight away, so the new parameters take effect within this
            // call.
            updateJwtToken(newJwt)
        }

        // Blocking GET with 8-second connect and read timeouts, so Android does not allow it on
        // the main thread. It returns true only when the status is 200, the body contains
        // android_use_yn, and that value uppercases to Y. Any exception along the way, such as a
        // timeout or malformed JSON, is printed and the result stays false.
        @JvmStatic
        fun checkAdUse(type: String): Boolean {
            var isAd = false
            var conn: HttpsURLConnection? = null
            try {
                val url = URL("https://adcontrol.example/api/v1/advertisement/control/$type")
                val urlMessage = "adUseCheckYN.. url:$url"
                // Index 1 of a fresh stack trace is the frame one above the current method, and it
                // supplies the file and line shown in the log tag.
                val urlElement = Exception().stackTrace[1]
                Log.v("adtrace", "[${urlElement.fileName}:${urlElement.lineNumber}] $urlMessage")
                conn = url.openConnection() as HttpsURLConnection
                conn.requestMethod = "GET"
                conn.connectTimeout = 8000
                conn.readTimeout = 8000

                val sb = StringBuilder()
                if (conn.responseCode == 200) {
                    val reader = BufferedReader(InputStreamReader(conn.inputStream))
                    try {
                        // Lines are appended without their line breaks, which JSON parsing does
                        // not need.
                        var line: String?
                        while ((reader.readLine().also { line = it }) != null) {
                            sb.append(line)
                        }
                    } finally {
                        reader.close()
                    }
                    conn.disconnect()

                    // The substring test skips parsing when the key name is absent from the body,
                    // and isAd then stays false.
                    if (sb.toString().contains("android_use_yn")) {
                        val json = JSONObject(sb.toString())
                        val jsonMessage = "adUseCheckYN.. json:$json"
                        val jsonElement = Exception().stackTrace[1]
                        Log.v("adtrace", "[${jsonElement.fileName}:${jsonElement.lineNumber}] $jsonMessage")
                        // uppercase makes a lowercase y count as yes as well. getString throws if
                        // the key is missing, and the outer catch then leaves isAd false.
                        isAd = json.getString("android_use_yn").uppercase() == "Y"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The finally block runs on success and on failure, so the result is logged in
                // every outcome.
                conn?.disconnect()
                val element = CommonUtils.currentStackTrace()[1]
                Log.v("adtrace", "[${element.fileName}:${element.lineNumber}] adUseCheckYN.. AD:$isAd")
            }
            return isAd
        }

        // Requires a non-zero style resource and reads the styled attributes listed in
        // Styleables.calendarItem. The result is a new instance with mode 5, so selectModule takes
        // its default branch for it.
        @JvmStatic
        fun createCalendarItemStyle(context: Context, styleResId: Int): AdConfigCodec {
            m5.c("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val attributes = context.obtainStyledAttributes(styleResId, Styleables.calendarItem)
            // Rect takes left, top, right, bottom, so attribute indices 0, 2, 1 and 3 supply those
            // sides in that order, each defaulting to 0.
            val insets = Rect(
                attributes.getDimensionPixelOffset(0, 0),
                attributes.getDimensionPixelOffset(2, 0),
                attributes.getDimensionPixelOffset(1, 0),
                attributes.getDimensionPixelOffset(3, 0)
            )
            com.bumptech.glide.c_2.g(context, attributes, 4)
            com.bumptech.glide.c_2.g(context, attributes, 9)
            com.bumptech.glide.c_2.g(context, attributes, 7)
            attributes.getDimensionPixelSize(8, 0)
            ShapeStyle.builder(context, attributes.getResourceId(5, 0), attributes.getResourceId(6, 0)).build()
            // Recycling must come after every read, because a TypedArray cannot be read once it is
            // recycled.
            attributes.recycle()
            val style = AdConfigCodec(5)
            m5.d(insets.left)
            m5.d(insets.top)
            m5.d(insets.right)
            m5.d(insets.bottom)
            return style
        }

        // A null list gives null and an empty list gives an empty array. Otherwise each ad is
        // converted by adToJson in list order.
        @JvmStatic
        fun toJsonArray(array: List<VastAd>?): JSONArray? {
            if (array == null) return null
            val jsonArray = JSONArray()
            for (vastAd in array) {
                jsonArray.put(adToJson(vastAd))
            }
            return jsonArray
        }

        // Writes the keys that parseAd reads, and putOpt leaves out any null value. For tags,
        // several become an array and one becomes a plain string: ["a","b"] gives "tag":["a","b"],
        // and ["a"] gives "tag":"a". An empty tag list yields null, so no tag key is written.
        @JvmStatic
        fun adToJson(vastAd: VastAd?): JSONObject? {
            if (vastAd == null) return null
            val customParams = vastAd.customParams
            val tags = vastAd.tags
            val json = JSONObject()
            try {
                if (tags != null) {
                    if (tags.size > 1) {
                        val tagsArray = JSONArray()
                        for (tag in tags) {
                            tagsArray.put(tag)
                        }
                        json.putOpt("tag", tagsArray)
                    } else {
                        json.putOpt("tag", tags.firstOrNull())
                    }
                }
                json.putOpt("offset", vastAd.getOffset())
                json.putOpt("skipoffset", vastAd.skipOffset)
                // Type 1 is written as linear and 2 as nonlinear, and parseAd uppercases them
                // back. Any other value throws a NullPointerException, which is not a
                // JSONException, so it leaves this method.
                json.putOpt("type", when (vastAd.type) {
                            1 -> "LINEAR"
                            2 -> "NONLINEAR"
                            else -> throw NullPointerException()
                        }.lowercase(Locale.US))

                // Add custom params, if they exist
                if (customParams != null) {
                    // Custom parameters go into a nested custParams object, the key parseAd reads
                    // them from.
                    val paramsJson = JSONObject()
                    for (key in customParams.keys) {
                        paramsJson.putOpt(key, customParams[key])
                    }
                    json.putOpt("custParams", paramsJson)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return json
        }

        // Writes the DAI fields under the names parseImaDaiSettings reads, and putOpt drops null
        // fields. Ad tag parameters are copied into a nested object only when the map is set.
        @JvmStatic
        fun daiSettingsToJson(settings: DaiSettings): JSONObject {
            val json = JSONObject()
            try {
                json.putOpt("videoId", settings.videoId)
                json.putOpt("cmsId", settings.cmsId)
                json.putOpt("assetKey", settings.assetKey)
                json.putOpt("apiKey", settings.apiKey)
                json.putOpt("streamType", settings.streamType)
                if (settings.adTagParameters != null) {
                    val adTagParameters = JSONObject()
                    for (key in settings.adTagParameters!!.keys) {
                        adTagParameters.put(key, settings.adTagParameters!![key])
                    }
                    json.put("adTagParameters", adTagParameters)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return json
        }

        // Accepts the tag as an array or as a single value, matching both shapes adToJson writes.
        // When the key is absent, optString returns an empty string, and that is what setTag
        // receives.
        @JvmStatic
        fun parseTag(item: JSONObject, builder: AdRequest) {
            val tag = item.optJSONArray("tag")
            if (tag != null) {
                val tagArray: MutableList<String> = ArrayList()
                for (i in 0 until tag.length()) {
                    tagArray.add(tag.getString(i))
                }
                builder.tags = tagArray
            } else {
                val tagSingle = item.optString("tag")
                builder.setTag(tagSingle)
            }
        }

        // Keeps input order. getJSONObject throws on any element that is not an object, and
        // nothing here catches it, so one bad element fails the whole list.
        @JvmStatic
        fun parseAdList(jsonVastAds: JSONArray): ArrayList<VastAd?> {
            val vastAds = ArrayList<VastAd?>()
            for (j in 0 until jsonVastAds.length()) {
                val jsonAd = jsonVastAds.getJSONObject(j)
                vastAds.add(parseAd(jsonAd))
            }
            return vastAds
        }

        // Tags come from a nested ad object when one exists, and otherwise from the entry itself.
        // offset, skipoffset, type and custParams are always read from the outer entry. Example:
        // {"ad":{"tag":"u"},"offset":"pre"} gives tag u with offset pre.
        @JvmStatic
        fun parseAd(ad: JSONObject?): VastAd? {
            if (ad == null) return null
            val builder = AdRequest()
            if (ad.has("ad")) {
                val inheritAd = ad.getJSONObject("ad")
                parseTag(inheritAd, builder)
            } else {
                parseTag(ad, builder)
            }
            // With a null fallback, a missing offset stays null rather than becoming an empty
            // string.
            builder.offset = ad.optString("offset", null)
            // getInt throws when skipoffset is not numeric, and the exception propagates to the
            // caller.
            builder.skipOffset = if (ad.has("skipoffset")) ad.getInt("skipoffset") else null
            val type = ad.optString("type")
            // A missing or empty type defaults to 1. An unknown name is logged and also leaves 1.
            // Example: "NonLinear" uppercases to NONLINEAR and gives 2.
            var adTypeEnum = 1
            if (!type.isEmpty()) {
                try {
                    val name = type.uppercase(Locale.US)
                    adTypeEnum = when (name) {
                        "LINEAR" -> 1
                        "NONLINEAR" -> 2
                        else -> throw IllegalArgumentException(
                            "No enum constant com.jwplayer.pub.api.media.ads.AdType.".plus(name)
                        )
                    }
                } catch (e: Exception) {
                    Log.e("ADTYPE ERROR", e.message ?: e.toString())
                }
            }
            builder.type = adTypeEnum

            // Parse custom params
            if (ad.has("custParams")) {
                // names() returns null for an empty object, so customParams stays unset in that
                // case. Values are read as strings.
                val custParams = ad.getJSONObject("custParams")
                val custParamsKeys = custParams.names()
                if (custParamsKeys != null) {
                    val custParamsMap = HashMap<String, String>()
                    for (j in 0 until custParamsKeys.length()) {
                        val key = custParamsKeys.getString(j)
                        val value = custParams.getString(key)
                        custParamsMap[key] = value
                    }
                    builder.customParams = custParamsMap
                }
            }
            // Build the VastAd
            return VastAd(
                builder
            )
        }

        // An asset key takes priority. Without one, both videoId and cmsId are required, and
        // otherwise null is returned. Example: {"videoId":"v","cmsId":"c"} with no streamType
        // builds the second form with HLS.
        @JvmStatic
        fun parseImaDaiSettings(settingsJson: JSONObject): DaiSettings? {
            val daiSettings: DaiSettings

            // Get values from the JSON object.
            val videoId = settingsJson.optString("videoId", null)
            val cmsId = settingsJson.optString("cmsId", null)
            val assetKey = settingsJson.optString("assetKey", null)
            val apiKey = settingsJson.optString("apiKey", null)
            val streamTypeString = settingsJson.optString("streamType", null)

            // Determine the stream format. Default to HLS.
            val streamType = if (streamTypeString != null) {
                // The name is uppercased before lookup, so hls matches HLS. An unknown name makes
                // valueOf throw IllegalArgumentException, which is not caught here.
                StreamFormat.valueOf(streamTypeString.uppercase(Locale.US))
            } else {
                StreamFormat.HLS
            }

            // Construct the ads parameter map populated with values from JSON.
            val adTagParameters = if (settingsJson.has("adTagParameters")) {
                val jsonAdParams = settingsJson.getJSONObject("adTagParameters")
                val adParams = HashMap<String, String>()
                val adParamNames = jsonAdParams.names()
                if (adParamNames != null) {
                    for (j in 0 until adParamNames.length()) {
                        val paramName = adParamNames.getString(j)
                        adParams[paramName] = jsonAdParams.getString(paramName)
                    }
                }
                adParams
            } else {
                null
            }

            // In this branch, videoId and cmsId are ignored even when present.
            if (assetKey != null) {
                daiSettings = DaiSettings(assetKey, streamType, apiKey)
                daiSettings.adTagParameters = adTagParameters
            } else if (videoId != null && cmsId != null) {
                daiSettings = DaiSettings()
                daiSettings.videoId = videoId
                daiSettings.cmsId = cmsId
                daiSettings.streamType = streamType
                daiSettings.apiKey = apiKey
                daiSettings.adTagParameters = adTagParameters
            } else {
                // Invalid asset info.
                return null
            }
            return daiSettings
        }

        // The file key is required, because getString throws without it. The format comes from the
        // type name. When typeFromName returns 0 for it, or there is no type key, the format is
        // inferred from the file name's extension.
        @JvmStatic
        fun parseMediaSource(source: JSONObject): CaptionTrack {
            val file = source.getString("file")
            val label = source.optString("label", null)
            val isDefault = source.optBoolean("default", false)
            val format: Int = if (source.has("type")) {
                val type = source.getString("type")
                var format: Int = JsonSerializer.typeFromName(type.uppercase(Locale.US))
                // A result of 0 is treated as unrecognised, so the extension gives a second
                // chance.
                if (format == 0) {
                    var inferred = 0
                    // The greedy prefix makes the last dot in the whole string win. Example:
                    // video.m3u8?token=1 yields m3u8. A dot inside a query string would be picked
                    // instead.
                    val pattern = Pattern.compile(".+\\.([a-zA-Z0-9_]+)[\\?|#]?.*\$")
                    val matcher = pattern.matcher(file)
                    if (matcher.find()) {
                        inferred = JsonSerializer.typeFromName(matcher.group(1).uppercase(Locale.US))
                    }
                    format = inferred
                }
                format
            } else {
                // Attempt to infer correct type via the URL string
                var format = 0
                val pattern = Pattern.compile(".+\\.([a-zA-Z0-9_]+)[\\?|#]?.*\$")
                val matcher = pattern.matcher(file)
                if (matcher.find()) {
                    format = JsonSerializer.typeFromName(matcher.group(1).uppercase(Locale.US))
                }
                format
            }
            // headers stays null when httpheaders is absent. sourceToJson then writes no
            // httpheaders key, so a round trip keeps it null.
            var headers: HashMap<String, String>? = null
            if (source.has("httpheaders")) {
                headers = HashMap()
                val httpheaders = source.getJSONObject("httpheaders")
                val keyIterator = httpheaders.keys()
                while (keyIterator.hasNext()) {
                    val key = keyIterator.next()
                    headers[key] = httpheaders.getString(key)
                }
            }
            // Build the source
            val builder = cf0()
            builder.c = file
            builder.d = label
            builder.a = isDefault
            builder.b = format
            builder.e = headers
            return CaptionTrack(
                builder
            )
        }

        // The first case-insensitive occurrence of mediaid in file is replaced by adMediaId. The
        // text before it and the text after its seven letters are kept. With no occurrence, or
        // with a null adMediaId, file is used unchanged.
        @JvmStatic
        fun parsePlaylistItem(
            playlistItem: JSONObject,
            adMediaId: String?
        ): RelatedItemsConfig {
            val itemBuilder = k1_2(10)
            var file = playlistItem.optString("file", null)
            if (file != null) {
                val index = file.lowercase(Locale.US).indexOf("mediaid")
                if (index >= 0 && adMediaId != null) {
                    val begin: String = file.substring(0, index)
                    file = PlayerReasonUtil.concat(begin, adMediaId, file.substring(index + 7))
                }
            }
            itemBuilder.b = file
            itemBuilder.c = playlistItem.optString("oncomplete", null)
            itemBuilder.d = playlistItem.optString("onclick", null)
            itemBuilder.f = playlistItem.optString("autoplaymessage", null)
            // The timer is set only when the key exists. If the value is not an integer, optInt
            // falls back to 10.
            if (playlistItem.has("autoplaytimer")) {
                itemBuilder.e = playlistItem.optInt("autoplaytimer", 10)
            }
            return RelatedItemsConfig(itemBuilder)
        }

        // Returns null for a null track. Otherwise it writes the five track fields, and putOpt
        // leaves out the null ones.
        @JvmStatic
        fun mediaTrackToJson(track: AudioTrackInfo?): JSONObject? {
            if (track == null) {
                return null
            }
            val json = JSONObject()
            try {
                json.putOpt("name", track.name)
                json.putOpt("language", track.language)
                json.putOpt("groupid", track.groupId)
                json.putOpt("defaulttrack", track.defaultTrack)
                json.putOpt("autoselect", track.autoSelect)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return json
        }

        // Writes the keys parseMediaSource reads. default is always written, while a type of 0
        // becomes null and putOpt leaves it out.
        @JvmStatic
        fun sourceToJson(track: CaptionTrack): JSONObject {
            val json = JSONObject()
            try {
                val file = track.file
                val headers = track.headers
                json.putOpt("file", file)
                json.putOpt("label", track.label)
                json.put("default", track.isDefault)
                json.putOpt(
                    "type", if (track.type != 0) {
                        CommonUtils.sourceTypeName(track.type).lowercase(
                            Locale.US
                        )
                    } else {
                        null
                    }
                )
                if (headers != null) {
                    // JSONObject(map) copies the headers into a new object, so later changes to
                    // the map do not affect the JSON.
                    json.put("httpheaders", JSONObject(headers))
                } else {
                    // On Android, put with a null value removes the key, so no httpheaders entry
                    // is left.
                    json.put("httpheaders", null)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return json
        }

        // Writes the keys parsePlaylistItem reads. The file is the already substituted one, so
        // reading it back does not restore the mediaid placeholder.
        @JvmStatic
        fun playlistItemToJson(item: RelatedItemsConfig): JSONObject {
            val json = JSONObject()
            try {
                json.putOpt("file", item.file)
                json.putOpt("oncomplete", item.onComplete)
                json.putOpt("onclick", item.onClick)
                json.putOpt("autoplaytimer", item.autoplayTimer)
                json.putOpt("autoplaymessage", item.autoplayMessage)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return json
        }
    }

    /**
     * Returns true for every call.
     */
    override fun exclude(): Boolean {
        return true
    }

    override fun update(keyBytes: ByteArray?, value: Any?, digest: MessageDigest?) {}

    /**
     * Each call returns a new SHA-256 digest in its own holder. Java platforms are required to
     * provide SHA-256, and the checked exception is rethrown unchecked.
     */
    override fun create(): Any {
        return try {
            val settings = MessageDigest.getInstance("SHA-256")
            DigestHolder(settings)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun release() {}

    /**
     * Malformed text makes the JSONObject constructor throw JSONException, which is passed to the
     * caller.
     */
    fun advertisingFromString(input: String): bl0? {
        return advertisingFromJson(JSONObject(input))
    }

    override fun accept(index: Int, value: Any?) {}

    /**
     * For mode 25, the remote version is preferred: a non-zero remote version sets c to 1;
     * otherwise the local version is queried, and c is -1 only if that version is non-zero. For
     * other modes, both versions are read.
     */
    override fun selectModule(context: Context?, name: String?, versions: ModuleVersions): i_2 {
        when (mode) {
            25 -> {
                val result = i_2()
                result.b = versions.remoteVersion(context, name, true)
                if (result.b != 0) {
                    // Remote module exists..
                    result.c = 1
                } else {
                    result.a = versions.localVersion(context, name) // Returns version of a dynamite module that can be loaded locally
                    if (result.a != 0) {
                        result.c = -1
                    }
                }
                return result
            }
            else -> {
                val result = i_2()
                result.a = versions.localVersion(context, name)
                result.b = versions.remoteVersion(context, name, true)

                val moduleVersion = result.a
                val remoteVersion = result.b

                // Example: local 0 and remote 0 give 0, local 3 and remote 5 give 1, and local 5
                // and remote 5 give -1, so ties go to the local version.
                if (moduleVersion == 0 && remoteVersion == 0) {
                    result.c = 0
                } else {
                    if (moduleVersion >= remoteVersion) {
                        result.c = -1
                    } else {
                        result.c = 1
                    }
                }
                return result
            }
        }
    }

    override fun shutdown() {}

    /**
     * A client name that tj1.b rejects with IllegalArgumentException returns null. The mapped
     * client type then chooses the native, IMA or DAI builder, and the result comes from the
     * builder's a(). A mapped value other than 1, 2 or 3 throws.
     */
    fun advertisingFromJson(input: JSONObject): bl0? {
        val client = input.optString("client", null)
        // A single tag (or a string schedule) selects the single-slot builders.
        val hasAd: Boolean = input.has("tag") || (input.has("schedule") && input.get("schedule") is String)
        val clientTypeInt = try {
            tj1.b(client)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val advertisingBuilder: bl0
        when (ClientTypeMapping.byOrdinal[IntArrayUtil.ordinal(clientTypeInt)]) {
            1 -> { // Native player
                if (hasAd) {
                    val vastBuilder = AdConfigBuilder(1)
                    advertisingBuilder = vastBuilder
                    advertisingBuilder.c = 1
                    readAdSettings(input, vastBuilder)
                    val tag = input.optString("tag", null)
                    // A string schedule wins over tag: {"tag":"a","schedule":"b"} sets the
                    // schedule to b.
                    vastBuilder.schedule = if (input.has("schedule") && input.get("schedule") is String) {
                        input.getString("schedule")
                    } else {
                        tag
                    }
                } else {
                    val vastBuilder = AdConfigBuilder(0)
                    advertisingBuilder = vastBuilder
                    readAdSettings(input, vastBuilder)
                    // The list form accepts a schedule given as an array or as an object of ads.
                    vastBuilder.schedule = if (input.has("schedule")) parseSchedule(input) else null
                }
            }

            2 -> { // IMA SDK
                if (hasAd) {
                    val imaBuilder = ImaConfigBuilder(1)
                    advertisingBuilder = imaBuilder
                    advertisingBuilder.c = 2
                    // The IMA branches do not call readAdSettings, so cuetext, skip settings,
                    // rules and OMID keys are ignored for IMA clients. advertisingToJson does not
                    // write them for IMA either.
                    if (input.has("imaSdkSettings")) {
                        imaBuilder.imaSdkSettings = AnalyticsLogger.parseImaSdkSettings(input.getJSONObject("imaSdkSettings"))
                    }
                    imaBuilder.schedule = if (input.has("schedule") && input.get("schedule") is String) {
                        input.getString("schedule")
                    } else {
                        input.optString("tag", null)
                    }
                } else {
                    val imaBuilder = ImaConfigBuilder(0)
                    advertisingBuilder = imaBuilder
                    if (input.has("imaSdkSettings")) {
                        imaBuilder.imaSdkSettings = AnalyticsLogger.parseImaSdkSettings(input.getJSONObject("imaSdkSettings"))
                    }
                    imaBuilder.schedule = if (input.has("schedule")) parseSchedule(input) else null
                }
            }

            3 -> { // IMA DAI
                // DAI ignores tag and schedule. daiSettings stays unset when imaDaiSettings is
                // missing, and is null when its contents are rejected.
                val daiBuilder = DaiConfigBuilder(0)
                advertisingBuilder = daiBuilder
                advertisingBuilder.c = 3
                if (input.has("imaDaiSettings")) {
                    daiBuilder.daiSettings = parseImaDaiSettings(input.getJSONObject("imaDaiSettings"))
                }
                if (input.has("imaSdkSettings")) {
                    daiBuilder.imaSdkSettings = AnalyticsLogger.parseImaSdkSettings(input.getJSONObject("imaSdkSettings"))
                }
            }

            else -> throw RuntimeException("This should never happen, please determine why the AdvertisingConfig was null and write a bug story to fix it.")
        }
        return advertisingBuilder.a()
    }

    /**
     * An array schedule is parsed in order. An object schedule adds one ad per value, and the key
     * names are dropped. Example: {"pre":{...},"post":{...}} gives two ads. Any other form, such
     * as a string, gives an empty list.
     */
    fun parseSchedule(ad: JSONObject): ArrayList<VastAd?> {
        val schedule = ArrayList<VastAd?>()
        val jsonArray = ad.optJSONArray("schedule")
        val jsonObject = ad.optJSONObject("schedule")
        if (jsonArray != null) {
            schedule.addAll(parseAdList(jsonArray))
        } else if (jsonObject != null) {
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                // Each value must be an object, or getJSONObject throws.
                val jsonVastAd = jsonObject.getJSONObject(keys.next())
                schedule.add(parseAd(jsonVastAd))
            }
        }
        return schedule
    }

    /**
     * Optional keys become null when absent. getInt and getBoolean throw on a value of the wrong
     * type, and nothing here catches it.
     */
    fun readAdSettings(ad: JSONObject, advertisingBuilder: AdConfigBuilder) {
        advertisingBuilder.cueText = ad.optString("cuetext", null)
        advertisingBuilder.adPodMessage = ad.optString("adpodmessage", null)
        advertisingBuilder.vpaidControls = if (ad.has("vpaidcontrols")) ad.getBoolean("vpaidcontrols") else null
        advertisingBuilder.requestTimeout = if (ad.has("requestTimeout")) ad.getInt("requestTimeout") else null
        advertisingBuilder.creativeTimeout = if (ad.has("creativeTimeout")) ad.getInt("creativeTimeout") else null
        advertisingBuilder.conditionalAdOptOut = if (ad.has("conditionaladoptout")) ad.getBoolean("conditionaladoptout") else null
        advertisingBuilder.rules = if (ad.has("rules")) AnalyticsLogger.parseRules(ad.getJSONObject("rules")) else null

        var allowedOmidVendors: ArrayList<String>? = null
        if (ad.has("allowedOmidVendors")) {
            val vendors = ad.getJSONArray("allowedOmidVendors")
            allowedOmidVendors = ArrayList()
            for  (i in 0 until vendors.length()) {
                // The cast throws ClassCastException for any vendor entry that is not a string.
                allowedOmidVendors.add(vendors.get(i) as String)
            }
        }
        // OMID is on unless omidSupport is present with a value other than auto or enabled.
        // Example: disabled turns it off.
        var enableOmid = true

        if (ad.has("omidSupport")) {
            val omidSupport = ad.getString("omidSupport")
            enableOmid = omidSupport == "auto" || omidSupport == "enabled"
        }
        val omidConfig = ViewModelCache()
        omidConfig.enabled = enableOmid
        omidConfig.allowedVendors = allowedOmidVendors
        advertisingBuilder.omidConfig = omidConfig

        advertisingBuilder.adMessage = ad.optString("admessage", null)
        advertisingBuilder.skipMessage = ad.optString("skipmessage", null)
        advertisingBuilder.skipText = ad.optString("skiptext", null)
        advertisingBuilder.skipOffset = if (ad.has("skipoffset")) ad.getInt("skipoffset") else null
    }

    /**
     * Writes the keys readAdSettings reads, and putOpt leaves out null values. omidSupport is
     * always written as disabled and no vendor list is written, so a config written and read back
     * comes out with OMID off.
     */
    fun writeAdSettings(adConfig: AdConfigBase, ad: JSONObject) {
        ad.putOpt("skiptext", adConfig.skipText)
        ad.putOpt("skipmessage", adConfig.skipMessage)
        ad.putOpt("skipoffset", adConfig.skipOffset)
        ad.putOpt("admessage", adConfig.adMessage)
        ad.putOpt("cuetext", adConfig.cueText)
        ad.putOpt("vpaidcontrols", adConfig.vpaidControls)
        ad.putOpt("adpodmessage", adConfig.adPodMessage)
        ad.putOpt("requestTimeout", adConfig.requestTimeout)
        ad.putOpt("creativeTimeout", adConfig.creativeTimeout)
        ad.putOpt("conditionaladoptout", adConfig.conditionalAdOptOut)

        // Add support for rules objects
        val rulesObject = adConfig.rules?.let { rules ->
            JSONObject().apply {
                // putOpt drops null rule fields. Null rules produce no object at all, so no rules
                // key is written.
                try {
                    putOpt("startOn", rules.startOn)
                    putOpt("frequency", rules.frequency)
                    putOpt("timeBetweenAds", rules.timeBetweenAds)
                    putOpt("startOnSeek", rules.startOnSeek)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        ad.putOpt("rules", rulesObject)
        ad.putOpt("omidSupport", "disabled")
    }

    /**
     * The first matching config type decides which keys are written. The client name is added for
     * every type. A JSONException returns null instead of a partial object.
     */
    fun advertisingToJson(ad: bl0): JSONObject? {
        val advertisingObject = JSONObject()
        try {
            if (ad is ListAdConfig) { // NATIVE VAST ADVERTISING
                // The native list form writes its schedule as an array of ads, while the
                // single-slot form just below writes a plain string.
                advertisingObject.putOpt("schedule", toJsonArray(ad.schedule))
                writeAdSettings(ad, advertisingObject)
            } else if (ad is TextAdConfig) { // NATIVE SINGLE-SLOT PREROLL
                advertisingObject.putOpt("schedule", ad.schedule)
                writeAdSettings(ad, advertisingObject)
            } else if (ad is ImaScheduleConfig) { // IMA ADVERTISING WITH A SCHEDULE
                advertisingObject.putOpt("schedule", toJsonArray(ad.schedule))
                val settings = ad.imaSdkSettings
                if (settings != null) {
                    advertisingObject.putOpt("imaSdkSettings", AnalyticsLogger.imaSdkSettingsToJson(settings))
                }
            } else if (ad is ImaTagConfig) { // IMA ADVERTISING WITH A SINGLE TAG
                advertisingObject.putOpt("tag", ad.tag)
                val settings = ad.imaSdkSettings
                if (settings != null) {
                    advertisingObject.putOpt("imaSdkSettings", AnalyticsLogger.imaSdkSettingsToJson(settings))
                }
            } else if (ad is DaiConfig) { // IMA DAI STREAM ADVERTISING
                val daiSettings = ad.daiSettings
                if (daiSettings != null) {
                    advertisingObject.putOpt("imaDaiSettings", daiSettingsToJson(daiSettings))
                }
                val settings = ad.imaSdkSettings
                if (settings != null) {
                    advertisingObject.putOpt("imaSdkSettings", AnalyticsLogger.imaSdkSettingsToJson(settings))
                }
            }
            // tj1.d turns the stored client number into a name, and lowercasing it gives the value
            // advertisingFromJson reads under client.
            val clientName = tj1.d(ad.c).lowercase(Locale.US)
            advertisingObject.put("client", clientName)
            return advertisingObject
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Decides from channel info whether ads show, and stores the channel map in AppConfig. When
     * ads are allowed, it builds the request fields and refreshes the token through
     * applyRequestParams. checkAdUse blocks, so this must run on a dispatcher other than the main
     * thread.
     */
    suspend fun updateChannel(channelInfo: Any?, playerType: AirStatus?) {
        val channelMap = HashMap<String, String?>()

        // The channel object is serialized and reparsed, so only its JSON field names matter here.
        val mJsonObject = JSONObject(ObjectSerializer().toJson(channelInfo))
        channelMap["media_type"] = if (mJsonObject.has("media_type")) mJsonObject.getString("media_type") else null
        channelMap["channel_code"] = if (mJsonObject.has("channel_code")) mJsonObject.getString("channel_code") else null
        // A missing mobile_ad_yn counts as Y, so this entry is never null and uppercasing it
        // further down cannot fail.
        channelMap["mobile_ad_yn"] = if (mJsonObject.has("mobile_ad_yn")) mJsonObject.getString("mobile_ad_yn") else "Y"

        // getJSONObject throws if smr exists but is not an object, and the exception leaves
        // updateChannel.
        val smr = if (mJsonObject.has("smr")) mJsonObject.getJSONObject("smr") else null
        if (smr != null) {
            channelMap["smr_section"] = if (smr.has("smr_section")) smr.getString("smr_section") else null
            channelMap["smr_cpid"] = if (smr.has("smr_cpid")) smr.getString("smr_cpid") else null
            channelMap["smr_category"] = if (smr.has("smr_category")) smr.getString("smr_category") else null
            channelMap["smr_programid"] = if (smr.has("smr_programid")) smr.getString("smr_programid") else null
            channelMap["smr_channelid"] = if (smr.has("smr_channelid")) smr.getString("smr_channelid") else null
        }

        // The channel map is published before the ad decision, even when ads end up off.
        AppConfig.channel = channelMap

        // 요청 파라미터 변환
        val isShowAD = (channelMap["media_type"]?.uppercase() == "TV" || channelMap["media_type"]?.uppercase() == "LOCAL") && channelMap["mobile_ad_yn"]!!.uppercase() == "Y"
        // Ads show only for media type TV or LOCAL, in any case, with mobile_ad_yn Y. Example: tv
        // with y gives true, and VOD gives false.
        AdSettings.isShowAD = isShowAD
        val showMessage = "updateChannel.. VastConfig.isShowAD:${AdSettings.isShowAD}, channel:$channelMap, playerType:$playerType"
        val showElement = CommonUtils.currentStackTrace()[1]
        Log.i("adtrace", "[${showElement.fileName}:${showElement.lineNumber}] $showMessage")

        if (!AdSettings.isShowAD) {
            // Clearing the token as well keeps a token from an earlier channel out of use.
            AdSettings.jwtToken = null
            return
        }

        // 송수신 채널 공통부분
        val channel = HashMap<String, String>()
        // SMR fields are renamed to the request keys applyRequestParams expects, and missing ones
        // are left out.
        channelMap["smr_section"]?.let { section -> channel["section"] = section }
        channelMap["smr_cpid"]?.let { cpid -> channel["cpid"] = cpid }
        channelMap["smr_category"]?.let { category -> channel["category"] = category }
        channelMap["smr_programid"]?.let { programid -> channel["programid"] = programid }
        // Any channel id containing K01 is sent as K02.
        channelMap["smr_channelid"]?.let { channelid -> channel["channelid"] = if (channelid.contains("K01")) "K02" else channelid }

        // The ad type is also the last path segment of the checkAdUse request.
        var adType = "onairpre"
        channelMap["channel_code"]?.let { code ->
            channel["channelCode"] = code
            // A code containing nvod switches the type and sets channelid to K02, overriding the
            // SMR value assigned above.
            if (code.contains("nvod")) {
                channel["channelid"] = "K02"
                adType = "nvodpre"
            }
        }

        val adUseYN = checkAdUse(adType)
        val useMessage = "updateChannel.. adUseYN:$adUseYN, adUseType:$adType"
        val useElement = CommonUtils.currentStackTrace()[1]
        Log.i("adtrace", "[${useElement.fileName}:${useElement.lineNumber}] $useMessage")
        if (adUseYN) {
            try {
                // Only SMR keys and channelCode are in the map at this point, so each ?: default
                // here is always applied.
                when (playerType) {
                    AirStatus.ON_AIR_CHAT, AirStatus.ON_AIR_PICTURE, AirStatus.ON_AIR_NOT -> {
                        channel["site"] = channel["site"] ?: "EXAMPLETV_LIVE"
                        channel["adtype"] = channel["adtype"] ?: "PRE"
                        // SimpleDateFormat uses Locale.US so the digits stay ASCII. broaddate is
                        // eight digits, year, month and day. playdate below adds hours, minutes
                        // and seconds, for fourteen digits.
                        channel["broaddate"] = channel["broaddate"] ?: SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(System.currentTimeMillis()))
                        channel["clipid"] = channel["clipid"] ?: ""
                        channel["contentType"] = channel["contentType"] ?: "live"
                        channel["playtime"] = channel["playtime"] ?: "120"
                        channel["vodtype"] = channel["vodtype"] ?: "O"
                    }
                    AirStatus.VOD_NORMAL, AirStatus.VOD_FREE, AirStatus.VOD_CLIP -> {
                        channel["contentType"] = channel["contentType"] ?: "vod"
                        channel["site"] = channel["site"] ?: "EXAMPLETV"
                        channel["clipid"] = channel["clipid"] ?: ""
                        channel["playtime"] = channel["playtime"] ?: ""
                        // vodtype is assigned without ?:, so it is always F here, and C in the
                        // branch below.
                        channel["vodtype"] = "F"
                    }
                    else -> {
                        // This branch also covers a null playerType.
                        channel["site"] = channel["site"] ?: "REPINEXAMPLETV"
                        channel["vodtype"] = "C"
                    }
                }
                //공통
                channel["playdate"] = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(System.currentTimeMillis()))

                // Keys still missing, such as age or gender, come from the shared default
                // parameters.
                applyRequestParams(channel)
            } catch (e: Exception) {
                // If an exception occurs here, isShowAD stays true from above and the token update
                // may not happen.
                e.printStackTrace()
            }
        } else {
            // A negative server answer overrides the channel-level decision made above.
            AdSettings.isShowAD = false
        }
    }
}
