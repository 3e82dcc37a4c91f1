/*
 * Works out from a channel item whether an ad should be shown and, if so, builds a signed
 * ad-request token that is kept on the shared vastConfig and vastConfigData objects. updateChannel
 * is the main path. It flattens the item into a string map with parseItem and sets
 * vastConfig.isShowAD from the media type and mobile-ad flag. It then asks the server through
 * adUseCheckYN whether the matching ad type is enabled, and only then fills per-player defaults
 * and merges them over defaultJwtParam before updateJwtToken creates the token. defaultJwtParam
 * has to be assigned before that merge runs. The other companion helpers supply dates, addresses,
 * version names, a random hashed id and an HTTP client builder.
 */
package ai.garsato.ad.vast

import ai.garsato.ad.constant.Constant
import ai.garsato.ad.util.NLog
import ai.garsato.ad.vast.jwt.JwtParam
import ai.garsato.ad.vast.jwt.JwtTokenConverter
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.URL
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Enumeration
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import java.net.HttpURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * packageName    : ai.garsato.ad.vast
 * fileName       : VastHandler.kt
 * USAGE          : VastHandler 관련 클래스.
 */
@Suppress("DEPRECATION")
class VastHandler {

    companion object {

        /**
         * Fallback for every token field the channel map lacks, read in the single-map
         * updateJwtParam; if it is still unset there, the lateinit read throws
         * UninitializedPropertyAccessException, which the player-type overload's catch prints and
         * swallows.
         */
        lateinit var defaultJwtParam: JwtParam

        /**
         * Parses a yyyyMMdd birth date and returns whole years elapsed as text; a null or
         * unparsable date throws from parse, and a birthday falling today counts as reached, e.g.
         * born on the same month and day 24 years ago gives 24.
         */
        @SuppressLint("SimpleDateFormat")
        fun getAgeFromDateString(
            date: String?
        ): String {
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
            val convertSdfDate = simpleDateFormat.parse(date)
            val cal = Calendar.getInstance()
            cal.time = convertSdfDate!!
            // Today is taken from the default time zone, so the age can change at local midnight.
            val currentCal = Calendar.getInstance()
            var age = currentCal[Calendar.YEAR] - cal[Calendar.YEAR]
            // Subtracts one when today's month and day are before the birth month and day, e.g. a
            // year difference of 24 becomes 23.
            if (currentCal[Calendar.MONTH] < cal[Calendar.MONTH] ||
                (currentCal[Calendar.MONTH] == cal[Calendar.MONTH] &&
                    currentCal[Calendar.DAY_OF_MONTH] < cal[Calendar.DAY_OF_MONTH])) age--
            return age.toString()
        }

        /**
         * Today's date as eight digits, year then month then day, using the US locale so the
         * digits stay ASCII; used as the on-air broaddate default.
         */
        @SuppressLint("SimpleDateFormat")
        private fun getCurrentDay(): String {
            val date = Date(System.currentTimeMillis())
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
            return simpleDateFormat.format(date)
        }

        /**
         * Fourteen-digit local timestamp with a 24-hour clock; the player-type updateJwtParam
         * writes it as playdate on every call, replacing any value already in the map.
         */
        @SuppressLint("SimpleDateFormat")
        fun getCurrentTime(): String {
            val date = Date(System.currentTimeMillis())
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
            return simpleDateFormat.format(date)
        }


        /**
         * Walks interfaces and their addresses in enumeration order and returns the first
         * non-loopback IPv4 address; IPv6 addresses are passed over, and null comes back when none
         * is found or the walk throws.
         */
        fun getIpAddress(): String? {
            var ip: String? = null
            try {
                val interfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val networkInterface: NetworkInterface = interfaces.nextElement()
                    val addresses: Enumeration<InetAddress> = networkInterface.getInetAddresses()
                    while (addresses.hasMoreElements()) {
                        val address: InetAddress = addresses.nextElement()
                        if (!address.isLoopbackAddress()) {
                            if (address is Inet4Address) {
                                ip = address.getHostAddress()!!
                                // Returning here means later interfaces are never examined, so the
                                // result depends on enumeration order.
                                return ip
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ip
        }

        /**
         * Returns the numeric operator code of the registered network, switching to the SIM's code
         * for a CDMA phone whose SIM is loaded; either value can be empty when no operator is
         * known.
         */
        @SuppressLint("WrongConstant")
        private fun getTelco(
            context: Context
        ): String {
            var telco = ""
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telco = tm.networkOperator

            // CDMA 단말에서 SIM이 로드된 경우 SIM Operator 사용
            val phoneType = tm.phoneType
            val simState = tm.simState
            if (phoneType == TelephonyManager.PHONE_TYPE_CDMA && simState == TelephonyManager.SIM_STATE_LOADED) {
                telco = tm.simOperator
            }
            return telco
        }

        /**
         * Produces a 32-character lowercase hex MD5 of prefix, tail and a random number, so two
         * calls with the same arguments almost always differ.
         */
        fun getTid(prefix: String, tail: String): String {
            val rd = Random()
            var tid = prefix + tail
            // nextInt(90000) yields 0 to 89999, so adding 10000 gives a five-digit number from
            // 10000 to 99999.
            val num = rd.nextInt(90000) + 10000
            tid = tid + num
            val sb = StringBuffer()
            val md5 = MessageDigest.getInstance("MD5")
            val messageDigest = md5.digest(tid.toByteArray())
            for (byte in messageDigest) {
                // Masking with 0xFF stops negative bytes from sign-extending, so a byte of -1
                // prints as ff rather than a longer string.
                sb.append(String.format("%02x", 0xFF and byte.toInt()))
            }
            return sb.toString()
        }

        /**
         * Returns a builder whose TLS socket factory and trust manager both come from the platform
         * default trust store; the caller adds settings and calls build. Any setup failure is
         * rethrown wrapped in RuntimeException.
         */
        fun getUnSafeOkHttpClient(): OkHttpClient.Builder {
            return try {
                val trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // Initialising with a null KeyStore makes the factory load the system default
                // certificates.
                trustManagerFactory.init(null as KeyStore?)
                // first() throws NoSuchElementException when no X509TrustManager exists, and the
                // catch below turns that into a RuntimeException.
                val trustManager = trustManagerFactory.trustManagers
                    .filterIsInstance<X509TrustManager>()
                    .first()
                val trustManagers: Array<TrustManager> = arrayOf(trustManager)
                val sslContext =
                    SSLContext.getInstance("TLS")
                sslContext.init(null, trustManagers, SecureRandom())
                val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()
                val builder = OkHttpClient.Builder()
                // OkHttp needs the trust manager that backs the socket factory, so the same
                // instance given to sslContext.init is passed here.
                builder.sslSocketFactory(
                    sslSocketFactory,
                    trustManager
                )
                builder
            } catch (e: java.lang.Exception) {
                throw java.lang.RuntimeException(e)
            }
        }

        /**
         * Returns the app's versionName, or an empty string when the package lookup fails or the
         * name is null; API 33 and later use the PackageInfoFlags overload.
         */
        fun getVersionName(
            context: Context
        ): String {
            var versionName = ""
            try {
                var packageInfo: PackageInfo? = null
                versionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(),
                        PackageManager.PackageInfoFlags.of(0)
                    )
                    packageInfo.versionName ?: ""
                } else {
                    // deprecated
                    packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0
                    )
                    packageInfo.versionName ?: ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionName
        }

        // item -> HashMap
        private fun <T> parseItem(
            item: T
        ): HashMap<String, String?> {
            // Serialises any item with Gson and copies the known keys into a flat map. media_type
            // and channel_code become null when absent, and mobile_ad_yn defaults to Y. The five
            // smr_* keys are set only when an smr object exists; without one they are simply
            // missing, which reads back as null. By default Gson leaves out null fields, so a null
            // property arrives as a missing key, not the text null.
            val map = HashMap<String, String?>()

            // item to json
            val json = Gson().toJson(item)
            val jsonObj = JSONObject(json)
            if (jsonObj.has("media_type")) {
                map["media_type"] = jsonObj.getString("media_type")
            } else {
                map["media_type"] = null
            }
            if (jsonObj.has("channel_code")) {
                map["channel_code"] = jsonObj.getString("channel_code")
            } else {
                map["channel_code"] = null
            }
            if (jsonObj.has("mobile_ad_yn")) {
                map["mobile_ad_yn"] = jsonObj.getString("mobile_ad_yn")
            } else {
                map["mobile_ad_yn"] = "Y"
            }

            // parse smr
            var smrObj: JSONObject? = null
            if (jsonObj.has("smr")) {
                // getJSONObject throws JSONException when smr is not an object, and nothing here
                // catches it, so it reaches the caller of updateChannel.
                smrObj = jsonObj.getJSONObject("smr")
            }
            if (smrObj != null) {
                if (smrObj.has("smr_section")) {
                    map["smr_section"] = smrObj.getString("smr_section")
                } else {
                    map["smr_section"] = null
                }
                if (smrObj.has("smr_cpid")) {
                    map["smr_cpid"] = smrObj.getString("smr_cpid")
                } else {
                    map["smr_cpid"] = null
                }
                if (smrObj.has("smr_category")) {
                    map["smr_category"] = smrObj.getString("smr_category")
                } else {
                    map["smr_category"] = null
                }
                if (smrObj.has("smr_programid")) {
                    map["smr_programid"] = smrObj.getString("smr_programid")
                } else {
                    map["smr_programid"] = null
                }
                if (smrObj.has("smr_channelid")) {
                    map["smr_channelid"] = smrObj.getString("smr_channelid")
                } else {
                    map["smr_channelid"] = null
                }
            }
            return map
        }

        /**
         * Stores the param, then replaces the token with the converter's result; a null token
         * clears isShowAD, while a non-null one leaves the flag as it was rather than turning it
         * on.
         */
        private fun updateJwtToken(
            jwtParam: JwtParam
        ) {
            // set jwt param
            vastConfigData.jwtParam = jwtParam
            NLog.i("${::updateJwtToken.name}.. jwtParam:$jwtParam")

            // set jwt converter
            val jwtConverter = JwtTokenConverter()
            vastConfig.jwtToken = jwtConverter.createJsonWebToken(jwtParam)
            NLog.i("${::updateJwtToken.name}.. JwtTokenConvert complete!!..  jwtToken: ${vastConfig.jwtToken}")
            if (vastConfig.jwtToken == null) {
                vastConfig.isShowAD = false
            }
        }


        /**
         * Enqueues a GET to the policy URL and returns without waiting; the callback runs on
         * OkHttp's thread, closes the response through use and logs the status code only in debug
         * mode.
         */
        suspend fun updateVastConfig(
            client: OkHttpClient,
            debugMode: Boolean
        ) {
            client.newCall(
                Request.Builder()
                    .url(vastConfigUrl.getPOLICY())
                    .build()
            ).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        if (debugMode) {
                            NLog.v("updateVastConfig.. response:${it.code}")
                        }
                    }
                }
            })
        }

        /**
         * Blocking GET on the ad-use URL with jwtType appended, such as onairpre or nvodpre from
         * updateChannel. It returns true only for HTTP 200 whose JSON body has android_use_yn
         * equal to Y in any case. Any other status, a missing key, an 8-second connect or read
         * timeout or a parse error yields false.
         */
        suspend fun adUseCheckYN(jwtType: String): Boolean {
            var adUse: Boolean = false

            try {
                val u = URL(vastConfigUrl.getAD_USE_URL() + jwtType)
                NLog.v("${::adUseCheckYN.name}.. url:$u")
                val conn: HttpURLConnection = u.openConnection() as HttpURLConnection
                conn.requestMethod = "GET"
                conn.connectTimeout = 8000
                conn.readTimeout = 8000
                var jsonResponse = StringBuilder()
                if (conn.responseCode == 200) {
                    val inputStreamReader = InputStreamReader(conn.inputStream)
                    val bufReader = BufferedReader(inputStreamReader)
                    var line: String?
                    try {
                        // Lines are joined without separators, which keeps the JSON parseable
                        // because line breaks between tokens carry no meaning.
                        while (bufReader.readLine().also { line = it } != null) {
                            line?.let{ jsonResponse.append(it)}
                        }
                    } finally {
                        bufReader.close()
                        conn.disconnect()
                    }
                    // The substring test only guards parsing; if the text appears but not as a
                    // top-level string key, getString throws, the catch prints it and the result
                    // stays false.
                    if (jsonResponse.toString().contains("android_use_yn")) {
                        val json = JSONObject(jsonResponse.toString())
                        NLog.v("${::adUseCheckYN.name}.. json:$json")
                        adUse = json.getString("android_use_yn").uppercase(Locale.ROOT) == "Y"
                    }
                } else {
                    // Non-200 responses are not read; the connection is just closed and false is
                    // returned.
                    conn.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                NLog.v("${::adUseCheckYN.name}.. AD:$adUse")
            }
            return adUse
        }

        /**
         * Prints any exception escaping the initJwtParam coroutine instead of passing it to the
         * thread's default handler.
         */
        private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }

        /**
         * Fire-and-forget: launches loadJwtParam in a new coroutine on Dispatchers.Default and
         * returns before it finishes, so its work may not be done when this call returns.
         */
        fun initJwtParam(context: Context, pref:SharedPreferences) {
            CoroutineScope(Dispatchers.Default).launch(coroutineExceptionHandler) {
                loadJwtParam(context, pref)
            }
        }
        /**
         * Builds a client with a 30-second limit on the whole call and launches loadPolicy on the
         * IO dispatcher without waiting for it, so this function returns at once.
         */
        suspend fun initPolicy() {
            val okClient = OkHttpClient.Builder()
                .callTimeout(30, TimeUnit.SECONDS)
                .build()
            CoroutineScope(Dispatchers.IO).launch {
                loadPolicy(okClient)
            }
        }

        suspend fun <T> updateChannel(item: T, playerType: Constant.PlayerType?) {
            val channelInfo = parseItem(item)
            vastConfigData.channelInfo = channelInfo

            // vastConfig.isShowAD
            val paramMap = HashMap<String, String>()
            // isShowAD becomes true only when media_type is TV, ignoring case, and mobile_ad_yn is
            // Y; a null media_type gives false, and a TV item without the flag shows ads because
            // parseItem defaults it to Y.
            val mediaType = channelInfo["media_type"]?.uppercase(Locale.ROOT)
            vastConfig.isShowAD = if (mediaType == "TV") {
                // The non-null assertion holds because parseItem fills mobile_ad_yn in every
                // branch.
                val mobileAdYN = channelInfo["mobile_ad_yn"]!!.uppercase(Locale.ROOT)
                mobileAdYN == "Y"
            } else false

            NLog.i("updateChannel.. vastConfig.isShowAD:${vastConfig.isShowAD}, channel:$channelInfo, playerType:$playerType")
            // 광고 미노출인 경우 JWTToken 생성하지 않고 return
            if (!vastConfig.isShowAD) {
                vastConfig.jwtToken = null
            } else {
                // map to jwtparam
                channelInfo["smr_section"]?.let { paramMap.put("section", it) }
                channelInfo["smr_cpid"]?.let { paramMap.put("cpid", it) }
                channelInfo["smr_category"]?.let { paramMap.put("category", it) }
                channelInfo["smr_programid"]?.let { paramMap.put("programid", it) }
                // Any channel id that contains K01 is sent as K02; other ids pass through
                // unchanged.
                channelInfo["smr_channelid"]?.let { paramMap.put("channelid", if (it.contains("K01")) "K02" else it) }
                val code = channelInfo["channel_code"]
                var adUseType = "onairpre"
                // A code containing nvod replaces channelid with K02, overwriting the smr value,
                // and checks the nvodpre type; any other code, or a null code, checks onairpre.
                if( code != null ) {
                    paramMap.put("channelCode", code)
                    adUseType = if(code.contains("nvod")) {
                        paramMap.put("channelid", "K02")
                        "nvodpre"
                    } else "onairpre"
                }

                // 광고 실행여부 확인
                val adUseYN = adUseCheckYN(adUseType)
                NLog.i("updateChannel.. adUseYN:$adUseYN, adUseType:${adUseType}")
                // Only a server yes leads to token creation; on a no, isShowAD is cleared and
                // jwtToken is not touched in this branch.
                if (adUseYN) {
                    updateJwtParam(paramMap, playerType)

                } else {
                    vastConfig.isShowAD = false
                }
            }
        }
        /**
         * Public entry that skips the channel checks and player defaults and passes a ready param
         * straight to token creation.
         */
        fun updateJwtParam( jwtParam: JwtParam ) {
            // set jwt token
            updateJwtToken(jwtParam)
        }
        /**
         * Adds player-specific defaults only where a key is absent, then merges the map over
         * defaultJwtParam. The exceptions are vodtype for the VOD and fallback cases and playdate
         * for all players, which are always overwritten. Any exception from the defaults, the
         * merge or token creation is printed and swallowed.
         */
        private fun updateJwtParam(
            paramMap: HashMap<String, String>,
            playerType: Constant.PlayerType?
        ) {
            try {
                var key:String? = null
                var defaultValue:String? = null
                // 플레이어 별 기본값 지정
                when (playerType) {
                    // The three on-air types share live defaults: ad type PRE, today's broaddate,
                    // empty clipid, playtime 120 and vodtype O. For example, ONAIR with no
                    // playtime gets 120, while a supplied value is kept.
                    Constant.PlayerType.KIDS_ONAIR,
                    Constant.PlayerType.EASY_ONAIR,
                    Constant.PlayerType.ONAIR -> {
                        key = "site"; defaultValue = "KBS_LIVE"
                        paramMap[key] = paramMap[key] ?: defaultValue

                        key = "adtype"; defaultValue = "PRE"
                        paramMap[key] = paramMap[key] ?: defaultValue

                        key = "broaddate"; defaultValue = getCurrentDay()
                        paramMap[key] = paramMap[key] ?: defaultValue

                        key = "clipid"; defaultValue = ""
                        paramMap[key] = paramMap[key] ?: defaultValue

                        key = "contentType"; defaultValue = "live"
                        paramMap[key] = paramMap[key] ?: defaultValue

                        key = "playtime"; defaultValue = "120"
                        paramMap[key] = paramMap[key] ?: defaultValue

                        key = "vodtype"; defaultValue = "O"
                        paramMap[key] = paramMap[key] ?: defaultValue
                    }
                    // The VOD types leave adtype and broaddate unset here, so those values come
                    // from defaultJwtParam during the merge.
                    Constant.PlayerType.KIDS_VOD,
                    Constant.PlayerType.VOD,
                    Constant.PlayerType.SIMPLE_VOD -> {
                        key = "contentType"; defaultValue = "vod"
                        paramMap[key] = paramMap[key] ?: defaultValue

                        key = "site"; defaultValue = "KBS"
                        paramMap[key] = paramMap[key] ?: defaultValue

                        key = "clipid"; defaultValue = ""
                        paramMap[key] = paramMap[key] ?: defaultValue

                        key = "playtime"; defaultValue = ""
                        paramMap[key] = paramMap[key] ?: defaultValue

                        key = "vodtype"; defaultValue = "F"
                        paramMap[key] = defaultValue
                    }
                    else -> {
                        key = "site"; defaultValue = "SMRINKBS"
                        paramMap[key] = paramMap[key] ?: defaultValue

                        key = "vodtype"; defaultValue = "C"
                        paramMap[key] = defaultValue
                    }
                }
                // playdate is set after the when, so every player type gets the current timestamp.
                key = "playdate"; defaultValue = getCurrentTime()
                paramMap[key] = defaultValue

                // update jwtParam
                updateJwtParam(paramMap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * Builds a JwtParam field by field, taking the map value when present and
         * defaultJwtParam's otherwise. updateChannel never supplies age, gender, ip, tid, uuid and
         * several other fields, so those come only from the default.
         */
        private fun updateJwtParam(
            paramMap: HashMap<String, String>
        ) {
            val param = defaultJwtParam
            val jwtParam = JwtParam(
                adtype = paramMap["adtype"] ?: param.adtype,
                age = paramMap["age"] ?: param.age,
                broaddate = paramMap["broaddate"] ?: param.broaddate,
                category = paramMap["category"] ?: param.category,
                channelid = paramMap["channelid"] ?: param.channelid,
                channelCode = paramMap["channelCode"] ?: param.channelCode,
                clipid = paramMap["clipid"] ?: param.clipid,
                contentType = paramMap["contentType"] ?: param.contentType,
                cpid = paramMap["cpid"] ?: param.cpid,
                customkeyword = paramMap["customkeyword"] ?: param.customkeyword,
                gender = paramMap["gender"] ?: param.gender,
                ip = paramMap["ip"] ?: param.ip,
                isonair = paramMap["isonair"] ?: param.isonair,
                ispay = paramMap["ispay"] ?: param.ispay,
                media = paramMap["media"] ?: param.media,
                os = paramMap["os"] ?: param.os,
                playdate = paramMap["playdate"] ?: param.playdate,
                playertype = paramMap["playertype"] ?: param.playertype,
                playtime = paramMap["playtime"] ?: param.playtime,
                programid = paramMap["programid"] ?: param.programid,
                section = paramMap["section"] ?: param.section,
                sectiontype = paramMap["sectiontype"] ?: param.sectiontype,
                site = paramMap["site"] ?: param.site,
                slots = paramMap["slots"] ?: param.slots,
                tid = paramMap["tid"] ?: param.tid,
                trackpoint = paramMap["trackpoint"] ?: param.trackpoint,
                uuid = paramMap["uuid"] ?: param.uuid,
                version = paramMap["version"] ?: param.version,
                vodtype = paramMap["vodtype"] ?: param.vodtype
            )
            updateJwtToken(jwtParam)
        }

    }
}
