/*
 * Builds the default JWT parameters for ad requests from device, preference and clock data, stores
 * them in VastHandler.defaultJwtParam, then signs them into vastConfig.jwtToken. Values are
 * gathered in a map by field name, then passed by position into JwtParam.
 */
package ai.garsato.ad.vast

import ai.garsato.ad.util.NLog
import ai.garsato.ad.vast.jwt.JwtParam
import ai.garsato.ad.vast.jwt.JwtTokenConverter
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadJwtParam(
    context: Context,
    pref: SharedPreferences
) {
    val jwtParamMap = HashMap<String, String>()
        .apply {
            VastHandler.getIpAddress()?.let {
                put("ip", it)
            }
            put("playertype", "ANDROID")
            put("os", "ANDROID " + Build.VERSION.RELEASE)
            // getAdvertisingIdInfo blocks and must not run on the main thread, so it runs on the
            // Default dispatcher; its id may be null.
            val uuid = withContext(Dispatchers.Default) { com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).id }
            put("uuid", uuid ?: "718c1853-87c7-416d-8863-5f1a0fd9771e")
            val currentTime = VastHandler.getCurrentTime()
            put("playdate", currentTime)
            // the tid is built from the raw id, which may be null
            VastHandler.getTid(uuid ?: "", currentTime)?.let {
                put("tid", it)
            }
            // For example, debug mode with version name 1.2.3 gives SERVICE=APP_DEV_ANDROID_1.2.3.
            put("customkeyword", "SERVICE=APP_${if (vastConfig.isDebugMode())"DEV" else "PROD"}_ANDROID_${VastHandler.getVersionName(context)}")
            put("gender", "${pref.getString("sp_user_sex", "3")}".let { it.ifEmpty { "3" } })
            // An empty stored value and 99 both yield 99; any other value goes through
            // VastHandler.getAgeFromDateString.
            put("age", "${pref.getString("sp_user_born", "99")}".let { born -> if (1 > born.length) "99" else if (born != "99") VastHandler.getAgeFromDateString(born) else born })
        }

    // Arguments are positional, so reordering them would shift values into the wrong fields;
    // absent map keys such as ip or tid pass null.
    VastHandler.defaultJwtParam = JwtParam(
        "PRE", // distri_type
        jwtParamMap["age"], // age
        "", // channel
        "01", // channel_class
        "", // ct_ver
        "", // draw_language
        "", // exp_time
        "", // genre_1
        "C3", // genre_2
        jwtParamMap["customkeyword"], // customkeyword
        jwtParamMap["gender"], // gender
        jwtParamMap["ip"], // ip
        "N", // is_rec
        "N", // is_vod
        "PARTNER_MEMBERS", // member_id
        jwtParamMap["os"], // os
        "", // p
        jwtParamMap["playdate"], // playdate
        jwtParamMap["playertype"], // playertype
        "", // pkg_id
        "", // pr_id
        "", // pro_cd
        "CM", // sellertype
        "PARTNERSITE", // sitecode
        "2", // urltype
        jwtParamMap["tid"], // tid
        "0", // ua
        jwtParamMap["uuid"], // uuid
        "2.5", // v_ver
        "",
    )
    NLog.i("initJwtParam.. Success!!.. defaultJwtParam:${VastHandler.defaultJwtParam}")
    // Must follow the assignment above, since the token is built from defaultJwtParam.
    vastConfig.jwtToken = JwtTokenConverter().createJsonWebToken(VastHandler.defaultJwtParam)
}
