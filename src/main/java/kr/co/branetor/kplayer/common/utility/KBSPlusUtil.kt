/*
 * Collects stateless helpers for the player's screens: dp-to-pixel conversion, a share chooser,
 * channel and age-grade lookups, time and date string formatting, share-link URL building, login
 * token checks, network, volume and accessibility queries, and LiveData list edits. Several
 * helpers read the shared PlaybackSession (onairItem, vodItem, isEnabled) instead of taking
 * parameters, so their result depends on what the session holds when they are called.
 * getConnectNetworkType reports its result through the MOBILE, WIFI and DISCONNECT constants
 * declared at the end of the object. Most time helpers take compact digit strings (HHmm, yyyyMMdd,
 * yyyyMMddHHmm) and cut them at fixed positions, so malformed input throws or is passed through as
 * described at each method.
 */
package kr.co.branetor.kplayer.common.utility

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData


import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.serialization.json.Json

import cache.AnalyticsLogger

import app.playback.PlaybackSession

import coil.ImageLoader
import coil.request.ImageRequest

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.ChannelGroup
import kr.co.branetor.kplayer.data.newModel.TokenData
import kr.co.branetor.kplayer.ui.intro.brilatro.BrilaTroActivity
import kr.co.branetor.kplayer.presentation.widget.setting.ModeSelectionItem

import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs

object KBSPlusUtil {
    // 물리적 px 얻는 함수
    fun fromDpToPixelAsInt(context: Context, dpValue: Float): Int {
        // applyDimension multiplies by the display density, and toInt truncates toward zero: 10dp
        // at density 2.625 is 26.25px and returns 26.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Same conversion as fromDpToPixelAsInt but keeps the fraction, for sizes or positions set as
     * floats.
     */
    fun fromDpToPixelAsFloat(context: Context, dpValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            context.resources.displayMetrics
        )
    }


    // 레이아웃 카운트 얻는 함수
    fun getLayoutCountByDp(context: Context, inputDp: Float): Int {
        // 화면 가로 px 을 입력 dp 의 px 값으로 나눈 개수
        val displayMetrics = context.resources.displayMetrics
        val deviceWidth = displayMetrics.widthPixels
        val itemWidth = fromDpToPixelAsInt(context, inputDp)
        // Integer division floors the count: a 1080px wide screen with 100dp items at density
        // 2.625 (262px each) gives 4. An inputDp that converts to 0px makes this throw
        // ArithmeticException.
        return deviceWidth / itemWidth
    }

    fun share(context: Context, url: String?) {
        // Any exception while building the chooser or starting the activity is caught and printed,
        // so a failed share shows nothing to the user. A null url is put as a null EXTRA_TEXT.
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, url)
            intent.type = "text/plain"
            shareExcludingApp(context, intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun shareExcludingApp(context: Context, shareIntent: Intent) {
        // Flags 0 lists every activity that can handle a text/plain ACTION_SEND.
        val resInfo = context.packageManager.queryIntentActivities(shareIntent, 0)
        //Getting list of twitter activities
        val twitterActivities = resInfo.partition { info -> info.activityInfo.packageName.contains("com.twitter.android") }
        // partition splits the handlers into those whose package name contains the matched string
        // (first) and all others (second).
        val first = twitterActivities.first
        val second = twitterActivities.second

        //Converting list of twitter activities to ComponentName[]
        val twitterComponents = first.map { activity  -> ComponentName(activity.activityInfo.packageName, activity.activityInfo.name)}

        val targetIntentList = second.map { info ->
            val targetIntent = Intent(shareIntent)
            targetIntent.`package` = info.activityInfo.packageName
            targetIntent.setClassName(
                info.activityInfo.packageName,
                info.activityInfo.name
            )
            targetIntent
        }


        // The chooser wraps the original implicit intent with the title 공유하기.
        var chooserIntent = Intent.createChooser(shareIntent, "공유하기")
        // EXTRA_EXCLUDE_COMPONENTS takes a Parcelable array of ComponentName, which hides the
        // matched handlers from the chooser list.
        chooserIntent.putExtra(
            Intent.EXTRA_EXCLUDE_COMPONENTS,
            twitterComponents.toTypedArray<Parcelable>()
        )
        context.startActivity(chooserIntent)
    }

    /**
     * Unknown codes, including K05, K07 and K08, return an empty string.
     */
    fun getChannelName(code: String): String {
        return when (code) {
            "K01" -> "1TV"
            "K02" -> "2TV"
            "K03" -> "KBS WORLD"
            "K04" -> "KBSN 조이"
            "K06" -> "KBSN 드라마"
            "K09" -> "KBS 스포츠"
            "K10" -> "KBS24뉴스"
            "K11" -> "KBSN W"
            "K22" -> "KBSN Sports"
            else -> ""
        }
    }

    /**
     * Each character of date is a weekday flag, with index 0 as Monday; a '1' adds that day's
     * character, joined by a comma and two spaces. For example "1010100" gives "월,  수,  금". A '1'
     * past index 6 throws StringIndexOutOfBoundsException.
     */
    fun createOnairDate(date: String): String {
        var broadDate = ""

        for (i in date.indices) {
            if (date[i].toString() == "1") {
                broadDate = if (broadDate != "") {
                    broadDate + ",  " + "월화수목금토일"[i]
                } else {
                    broadDate + "월화수목금토일"[i]
                }
            }
        }

        return broadDate
    }


    /**
     * The view is shown first, then hidden (GONE) when the on-air item is null or its grade text
     * matches none of the five labels.
     */
    fun setDeliberationGradeImage(v: ImageView) {
        v.visibility = View.VISIBLE
        when (PlaybackSession.onairItem?.deliberation_grade ?: "") {
            "전연령" -> v.setImageResource(R.drawable.icon_age_all)
            "7세 이상" -> v.setImageResource(R.drawable.icon_age_7)
            "12세 이상" -> v.setImageResource(R.drawable.icon_age_12)
            "15세 이상" -> v.setImageResource(R.drawable.icon_age_15)
            "19세 이상" -> v.setImageResource(R.drawable.icon_age_19)
            else -> v.visibility = View.GONE
        }
    }

    fun setRerunClassificationImage(v: ImageView) {
        // Unlike the grade image, a value other than 본방 or 재방, including a null on-air item,
        // leaves visibility and image unchanged.
        val rerunClassification = PlaybackSession.onairItem?.rerun_classification ?: ""
        when (rerunClassification) {
            "본방" -> v.visibility = View.GONE
            "재방" -> {
                v.visibility = View.VISIBLE
                v.setImageResource(R.drawable.icon_rerun)
            }
            else -> ""
        }
    }

    // 방송 재생 시간 알아내기 위한 변환 함수
    fun getOnairContentSeekBarUiValues(startTime: String, endTime: String): Array<Int?> {
        // Times are HHmm strings whose hour may be 24 or more for programmes running past
        // midnight. Any parse failure or too-short string is caught and yields [0, 0].
        try {
            val calendar = Calendar.getInstance()
            val startH = startTime.substring(0, 2).toInt()
            val startM = startTime.substring(2, 4).toInt()
            var endH = endTime.substring(0, 2).toInt()
            val endM = endTime.substring(2, 4).toInt()
            // Hour and minute come from the device clock in the default time zone; seconds are
            // ignored, so progress moves in whole minutes.
            var currentTime = calendar[Calendar.HOUR_OF_DAY]
            val currentMin = calendar[Calendar.MINUTE]

            // 시작 또는 끝나는 시간이 24시 이상이고 현재 시간이 시작 시간보다 이르면, 현재 시간에 24시간 더해서 상대 값으로 얻기
            if ((startH >= 24 || endH >= 24) && currentTime < startH) currentTime += 24

            // 방송 끝나는 시간이 시작 시간보다 이른 0시대라면 24시로 처리
            if (endH - startH < 0) {
                // Only an end hour of exactly 0 is lifted to 24: start 2300 and end 0030 become
                // end 2430, a range of 88200 − 82800 = 5400 seconds.
                if (endH == 0) {
                    endH = 24
                }
            }

            // Example: start 2530, end 2630, clock at 01:45. startH is 25 and 1 < 25, so the
            // current hour becomes 25; range is 3600 and progress is 25*3600+45*60 −
            // (25*3600+30*60) = 900.
            val secondRange = endH * 3600 + endM * 60 - (startH * 3600 + startM * 60)
            val secondProgress = currentTime * 3600 + currentMin * 60 - (startH * 3600 + startM * 60)
            // Index 0 is the total length in seconds and index 1 the elapsed seconds; nothing
            // clamps progress, so it can be negative before the start or larger than the range
            // after the end.
            return arrayOf(secondRange, secondProgress)
        } catch (e: Exception) {
            return arrayOf(0, 0)
        }
    }

    fun formatDateString(input: String): String {
        // Only 8-character input is split as yyyyMMdd into yyyy.MM.dd; any other length comes back
        // unchanged, and the characters are not checked to be digits.
        if (input.length != 8) {
            return input
        }

        val year = input.substring(0, 4)
        val month = input.substring(4, 6)
        val day = input.substring(6, 8)

        return "$year.$month.$day"
    }

    fun getAccessibilityTextAtOnairSeekBar(progress: Double): String {
        // Truncated to whole seconds, and abs makes every part positive, so 3725 and -3725 both
        // give "01시간 02분 05초 전".
        val progress = progress.toInt()

        val hours = abs(progress / 3600)
        val minutes = abs((progress % 3600) / 60)
        val seconds = abs((progress % 60))
        return String.format("%02d시간 %02d분 %02d초 전", hours, minutes, seconds)
    }

    // 방송용 text : 초를 입력하면 몇시간,몇분,몇초 전을 알려주는 text 얻을 수 있음
    fun getFormattedTextAtOnairSeekBar(progress: Double): String {
        // Same split as getAccessibilityTextAtOnairSeekBar. Only a value that truncates to 0
        // (anything between -1 and 1 exclusive) prints "00:00:00"; any other value gets a leading
        // minus, so 90.0 gives "-00:01:30".
        val progress = progress.toInt()

        val hours = abs(progress / 3600)
        val minutes = abs((progress % 3600) / 60)
        val seconds = abs((progress % 60))

        return if (hours == 0 && minutes == 0 && seconds == 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
        else {
            String.format("-%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    // 초를 입력하면 시:분:초 형식의 text 얻을 수 있음
    fun getFormattedTextOnSeekBar(progress: Double): String { return getFormattedTextOnSeekBar(progress = progress.toInt()) }
    /**
     * Hours are not wrapped at 24, so 90000 gives "25:00:00".
     */
    private fun getFormattedTextOnSeekBar(progress: Int): String {
        val hours = progress / 3600
        val minutes = (progress % 3600) / 60
        val seconds = (progress % 60)

        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun convertSecondsToHMmSs(seconds: String): String {
        // toInt throws NumberFormatException on non-numeric text. Hours wrap modulo 24, so 90061
        // gives "01:01:01". Under an hour the hour part is dropped (65 gives "01:05"), and under a
        // minute the minutes print as "00".
        val totalSeconds = seconds.toInt()
        val secs = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600 % 24

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, secs)
        } else if (minutes > 0) {
            String.format("%02d:%02d", minutes, secs)
        } else {
            String.format("00:%02d", secs)
        }
    }

    fun getNonBroadUrl(contentId: String): String {
        // The four single-id builders share mBaseUrl and differ only in the type letter. Ids are
        // appended without URL encoding, so they must already be safe inside a query string.
        return mBaseUrl + "?type=N&id=" + contentId
    }

    fun getOnairUrl(channelCode: String): String {
        return mBaseUrl + "?type=L&id=" + channelCode
    }

    fun getEpisodeUrl(programId: String): String {
        return mBaseUrl + "?type=E&id=" + programId
    }

    fun getClipUrl(contentsId: String): String {
        return mBaseUrl + "?type=C&id=" + contentsId
    }

    fun getPrimeUrl(programId: String, programCode: String, cgroupId: String): String {
        // Adds the program code and channel-group id as extra query parameters next to type=PR.
        return "$mBaseUrl?type=PR&id=$programId&code=$programCode&cid=$cgroupId"
    }
    fun getChannelType(): String {
        // Compares the uppercased channel_group of the current on-air item with the ChannelGroup
        // values; a null item or group falls through to "TV".
        val group  = when(PlaybackSession.onairItem?.channel_group?.uppercase()) {
                ChannelGroup.R01.value -> "RADIO"
                ChannelGroup.N01.value -> "NVOD"
                else -> "TV"
            }
        return group
    }

    /**
     * Base page for every share URL builder above; changing it changes every link type at once.
     */
    private const val mBaseUrl = "https://vod.branetor.co.kr/kbsplus.html"


    // 서비스명 : Kplayer
    // 기능설명 : url과 타깃이 되는 imageView 보유, url을 타깃 이미지에 삽입

    fun loadUrl(view: ImageView, url: String) {
        // A new loader is built on every call, with the default components.
        val imageLoader = ImageLoader.Builder(view.context).build()

        // The request targets the view directly, so the drawable is set into it when loading
        // finishes; enqueue returns at once and loads asynchronously.
        val requestBuilder = ImageRequest.Builder(view.context)
        requestBuilder.data(url)
        requestBuilder.target(view)
        imageLoader.enqueue(requestBuilder.build())
    }

    fun getUserAgentString(context: Context, agent: String): String {
        var userAgent = agent
        // Appends " MODEL/DEVICE/RELEASE/KBS+/versionName" to the given agent, so an agent "A"
        // becomes "A m/d/r/KBS+/v" with the device and app values in place of m, d, r and v.
        userAgent += " " + Build.MODEL +
                "/" +
                Build.DEVICE +
                "/" +
                Build.VERSION.RELEASE +
                "/" +
                "KBS+" +
                "/" + getVersionName(context)
        return userAgent
    }

    fun getVersionName(context: Context): String {
        // versionName can be null when the package declares none, so an empty string is returned
        // in that case.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return versionName ?: ""
    }

    // 로그인 관련
    fun parseJson(jsonString: String): TokenData {
        // A new Json instance is built per call. ignoreUnknownKeys lets the payload carry fields
        // TokenData does not declare, while malformed JSON or missing required fields still throw.
        val parser = Json {
            ignoreUnknownKeys = true
        }
        return parser.decodeFromString(TokenData.serializer(), jsonString)
    }

    fun isUserTokenValidCondition(): Boolean {
        // The stored expiry is read in milliseconds with 0 as default, so a value that was never
        // stored always counts as expired; equality with the current time still counts as valid.
        val isTimeValid: Boolean = AnalyticsLogger.getInstance().preferences.getLong("sp_user_token_validity_time", 0L) >= System.currentTimeMillis()
        // isBlank treats a token made only of whitespace as empty.
        val isTokenNotEmpty: Boolean = !AnalyticsLogger.getInstance().getUserToken().isBlank()

        // Both conditions are logged to Crashlytics before the combined result is returned, so
        // each call adds a breadcrumb to crash reports.
        FirebaseCrashlytics.getInstance().log("isUserTokenValidCondition 함수 실행, isTimeValid : " + isTimeValid + ", isTokenNotEmpty : " + isTokenNotEmpty)
        return isTimeValid && isTokenNotEmpty
    }

    fun generateTokenValidityTime(userIdSetTime: Long): Long {
        // 고정된 값인 20시간(72,000,000 밀리초)을 더해주고 있음
        val tokenValidityPeriod: Long = 72000000L // 20시간
        // Plain addition in epoch-style milliseconds: a set time of 1,000 returns 72,001,000.
        return userIdSetTime + tokenValidityPeriod
    }
    fun isForeignBlockCondition(foreignBlockingYn: String): Boolean {
        // 재생되는 contents 가 해외 차단인지 검사
        val foreignBlockYn = "Y"
        // Returns true only off a domestic IP (PlaybackSession.isEnabled is false) and when the flag
        // is exactly "Y" (case-sensitive).
        return !PlaybackSession.isEnabled && foreignBlockingYn == foreignBlockYn
    }



    // 시스템 관련
    fun isTalkBackOn(context: Context): Boolean {
        var am: AccessibilityManager? = null
        // A null AccessibilityManager is treated as TalkBack being off.
        am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (am != null) {
            if (!am.isEnabled) return false
            // Touch exploration is only checked once accessibility is enabled; any service that
            // turns on touch exploration makes this return true.
            return am.isTouchExplorationEnabled
        }
        return false
    }

    fun getFormattedTime(time: String): String {
        // The first two characters become hours and the next two minutes, so "0930" gives "09:30".
        // Three characters or fewer are not padded but return "00:00".
        if (time.length > 3) { // includes minutes and hours
            return String.format("%s:%s", time.substring(0, 2), time.substring(2, 4))
        }
        return "00:00"
    }

    // 시간 문자열(ex. 600, 1030)에 ':' 를 넣어 반환
    fun getStartTime(startTime: String): String {
        var formattedTime = ""
        // Unlike getFormattedTime, a three-digit time keeps a one-digit hour: "600" gives "6:00",
        // "30" gives "0:30", and any other length returns an empty string.
        if (startTime.length == 4) {
            formattedTime = startTime.substring(0, 2) + ":" + startTime.substring(2, 4)
        } else if (startTime.length == 3) {
            formattedTime = startTime.substring(0, 1) + ":" + startTime.substring(1, 3)
        } else if (startTime.length == 2) {
            formattedTime = "0" + ":" + startTime.substring(0, 2)
        }
        return formattedTime
    }

    fun getCurrentDate( format: String): String {
        // Without a Locale argument SimpleDateFormat uses the default locale and time zone; an
        // invalid pattern throws IllegalArgumentException.
        return SimpleDateFormat(format).format(Date(System.currentTimeMillis()))
    }


    @SuppressLint("MissingPermission")
    fun getConnectNetworkType(context: Context): Int {
        val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // isDefaultNetworkActive reports whether the default network is in a high-power state for
        // data, so it only gates the capability check; when false, control goes to the NetworkInfo
        // path.
        val isDefaultNetworkActive: Boolean = cm.isDefaultNetworkActive

        if (isDefaultNetworkActive) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            // 인터넷 연결이 검증된 네트워크이면 transport 로 판단
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                // Cellular is checked first, so a validated network reporting both cellular and
                // Wi-Fi counts as MOBILE. Each hasNetworkTransport call reads the active network's
                // capabilities again.
                if (hasNetworkTransport(isDefaultNetworkActive, cm, NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return MOBILE
                }
                if (hasNetworkTransport(isDefaultNetworkActive, cm, NetworkCapabilities.TRANSPORT_WIFI)
                    || hasNetworkTransport(isDefaultNetworkActive, cm, NetworkCapabilities.TRANSPORT_ETHERNET)
                    || hasNetworkTransport(isDefaultNetworkActive, cm, NetworkCapabilities.TRANSPORT_BLUETOOTH)
                ) {
                    // Ethernet and Bluetooth are reported with the same WIFI value as Wi-Fi.
                    return WIFI
                }
                // A validated network with none of these transports returns DISCONNECT without
                // trying the NetworkInfo path.
                return DISCONNECT
            }
        }

        // 그 외에는 Deprecated 된 NetworkInfo 사용
        val networkInfo = cm.activeNetworkInfo
        // Reached when the radio is idle, capabilities are null or the network is not validated;
        // activeNetworkInfo is null when no network is active.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
            return DISCONNECT
        }
        val type = networkInfo.type
        if ((type == ConnectivityManager.TYPE_WIFI)
            || (type == ConnectivityManager.TYPE_BLUETOOTH)
            || (type == ConnectivityManager.TYPE_ETHERNET)
        ) {
            return WIFI
        }
        // Every other connected type, including all cellular variants, is reported as MOBILE.
        return MOBILE
    }

    private fun hasNetworkTransport(
        isConnected: Boolean,
        cm: ConnectivityManager,
        transportType: Int
    ): Boolean {
        // When getActiveNetwork returns null, getNetworkCapabilities also returns null and the
        // result is false.
        if (isConnected) {
            val nw = cm.getActiveNetwork()
            val actNw =
                cm.getNetworkCapabilities(nw)
            return actNw != null && actNw.hasTransport(transportType)
        }
        return false
    }

    fun isAutoRotateEnabled(context: Context): Boolean {
        try {
            // ACCELEROMETER_ROTATION is 1 when auto-rotate is on; a missing setting is swallowed
            // and read as off.
            val setting = Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION)
            if (setting == 1) {
                return true
            }
        } catch (e: Settings.SettingNotFoundException) {
        }

        return false
    }


    // 음량 관련
    fun volumeUp(context: Context, view: View) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The target step is the current volume plus one, not clamped.
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1
        // Only the announced number is clamped; setVolume gets the unclamped step and ignores it
        // when out of range. At a max of 15 and volume 15, TalkBack announces "15" and the volume
        // stays 15.
        val newVolume = getVolumeValue(audioManager, currentVolume)
        viewAnnounceForAccessibility(view, newVolume.toString())
        setVolume(audioManager, currentVolume)
    }

    fun volumeDown(context: Context, view: View) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Mirror of volumeUp: at volume 0 it announces "0" and the stream stays at 0 because
        // setVolume rejects -1.
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1
        val newVolume = getVolumeValue(audioManager, currentVolume)
        viewAnnounceForAccessibility(view, newVolume.toString())
        setVolume(audioManager, currentVolume)
    }

    private fun setVolume(audioManager: AudioManager, volume: Int) {
        try {
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            if (volume <= maxVolume && volume >= 0) {
                // FLAG_SHOW_UI shows the system volume panel and FLAG_PLAY_SOUND plays a feedback
                // tone; any exception from setStreamVolume is swallowed and the volume stays as it
                // was.
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    volume,
                    AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND or AudioManager.FLAG_VIBRATE
                )
            }
        } catch (e: Exception) {
        }
    }

    private fun getVolumeValue(mAudioManager: AudioManager, currentVolume: Int): Int {
        // Used only for the number that is announced; it never changes the stream.
        val max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return when {
            // Clamps into 0..max. With a max of 15, -1 gives 0 and 16 gives 15.
            currentVolume <= 0 -> 0
            currentVolume >= max -> max
            else -> currentVolume
        }
    }

    fun viewAnnounceForAccessibility(view: View, text: String) {
        try {
            // Exceptions are swallowed so a failed announcement never stops the volume change that
            // follows it.
            view.announceForAccessibility(text)
        } catch (e: Exception) {
        }
    }

    fun isOnline(context: Context) : Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // Uses only the deprecated NetworkInfo: true when an active network exists and reports
        // connected, without the validation check done in getConnectNetworkType.
        return networkInfo != null && networkInfo.isConnected
    }

    fun supportPictureInPicture(context: Context) : Boolean{
        // Reads the device feature flag only; it does not check whether picture-in-picture is
        // turned off for this app.
        if(context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            return true
        }
        return false;
    }

    @JvmStatic
    fun isCC(): Boolean {
        // True when the current VOD item has a non-empty custom or closed caption; a null vodItem
        // makes both checks false.
        return (!PlaybackSession.vodItem?.customCaption.isNullOrEmpty()) || ((!PlaybackSession.vodItem?.closedCaption.isNullOrEmpty()))
    }

    @JvmStatic
    fun getUseMa(): String {
        // Reads useMa from the right side of the first media entry; a null item, empty list or
        // null value gives an empty string. The same chain is evaluated twice, once for the
        // Crashlytics log and once for the return.
        val item = PlaybackSession.vodItem?.mediaList?.getOrNull(0)?.right?.useMa?:""
        FirebaseCrashlytics.getInstance().log("getUseMa : " + item)
        return PlaybackSession.vodItem?.mediaList?.getOrNull(0)?.right?.useMa?:""
    }

    fun getTimeInMillis(yyyyMMddHHmm : String) : Long {
        // Only exactly 12 characters are parsed; other lengths return 0, and non-digits throw
        // NumberFormatException. Calendar is lenient by default, so a day of 32 in a 31-day month
        // rolls into the next month.
        if(yyyyMMddHHmm.length == 12) {
            // Starting from getInstance keeps the default time zone, so the local wall time is
            // converted to epoch milliseconds.
            val cal = Calendar.getInstance().apply {
                val year = yyyyMMddHHmm.substring(0, 4).toInt()
                val month = yyyyMMddHHmm.substring(4, 6).toInt()
                val day = yyyyMMddHHmm.substring(6, 8).toInt()
                val hh = yyyyMMddHHmm.substring(8, 10).toInt()
                val mm = yyyyMMddHHmm.substring(10, 12).toInt()
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, hh)
                set(Calendar.MINUTE, mm)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return cal.timeInMillis
        }
        else {
            return 0;
        }
    }

    fun getCalendar(yyyyMMddHHmm : String) : Calendar? {
        // Accepts 12 or more characters and ignores everything after position 12, unlike
        // getTimeInMillis which needs exactly 12; shorter input returns null.
        if(yyyyMMddHHmm.length > 11) {
            val cal = Calendar.getInstance().apply {
                val year = yyyyMMddHHmm.substring(0, 4).toInt()
                val month = yyyyMMddHHmm.substring(4, 6).toInt()
                val day = yyyyMMddHHmm.substring(6, 8).toInt()
                val hh = yyyyMMddHHmm.substring(8, 10).toInt()
                val mm = yyyyMMddHHmm.substring(10, 12).toInt()
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, hh)
                set(Calendar.MINUTE, mm)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return cal
        }
        else {
            return null
        }
    }

    fun getAreaCodeAtOnAir(contentCode: String): String {
        // Only a 5-character code starting with "L" yields its second and third characters, so
        // "L1234" gives "12"; everything else gives "00".
        if(contentCode.startsWith("L") && contentCode.length == 5) {
            val areaCd = contentCode.substring(1, 3)
            return areaCd
        }
        else {
            return "00";
        }
    }

    // yyyyMMdd 를 "yyyy.MM.dd 요일" 형식으로 변환
    fun getDate(yyyyMMdd: String?): String {
        var date: String = ""
        // Null or non-8-length input returns an empty string; otherwise the weekday from
        // getDayOfWeek is appended after a space, as in "yyyy.MM.dd 월" for a Monday.
        if (yyyyMMdd != null && yyyyMMdd.length == 8) {
            val year = yyyyMMdd.substring(0, 4)
            val month = yyyyMMdd.substring(4, 6)
            val day = yyyyMMdd.substring(6, 8)
            date = "$year.$month.$day " + getDayOfWeek(year, month, day)
        }
        return date
    }


    /**
     * 해당 요일 가져오기
     *
     * @return (요일)에 넣을 문구
     */
    fun getDayOfWeek(year: String, month: String, day: String): String {
        // DAY_OF_WEEK always holds one of the seven constants, so the else branch and the non-null
        // assertion are not reached for a date that parses.
        val cal: Calendar = getCalendar(year, month, day)

        return when (cal.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> "월"
            Calendar.TUESDAY -> "화"
            Calendar.WEDNESDAY -> "수"
            Calendar.THURSDAY -> "목"
            Calendar.FRIDAY -> "금"
            Calendar.SATURDAY -> "토"
            Calendar.SUNDAY -> "일"
            else -> null
        }!!
    }

    fun getCalendar(year: String, month: String, day: String): Calendar {
        // Only year, month and date are set on the current instant, so hour, minute and seconds
        // stay at now. The month input is 1-based and becomes Calendar's 0-based month.
        val cal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year.toInt())
            set(Calendar.MONTH, month.toInt() - 1)
            set(Calendar.DATE, day.toInt())
        }

        return cal
    }

    fun getSettingLikeTime(progress: Double): String {
        // Same abs split as the on-air helpers, but the hour field is dropped under one hour: 3725
        // gives "01:02:05" and 125 gives "02:05".
        val progressInt = progress.toInt()

        val hours = abs(progressInt / 3600)
        val minutes = abs((progressInt % 3600) / 60)
        val seconds = abs((progressInt % 60))

        return if(hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
        else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    fun getQualityDescription(bitrate: String): String {
        // Case-insensitive match on two bitrate labels; every other value, including empty text,
        // is described as 초고화질.
        if (bitrate.uppercase() == "500K") {
            return "일반화질"
        }
        if (bitrate.uppercase() == "1M") {
            return "고화질"
        }
        return "초고화질"
    }

    fun initModeButtonBackground(item : ModeSelectionItem) {
        // Sets the border, background and icon to the unselected look; checkModeButtonBackground
        // sets the same three views to the selected look.
        item.mItemBorder.setBackgroundResource(R.color.color_121212)
        item.mItemBg.setBackgroundResource(R.color.color_1b1b1b)
        item.mMore.setImageResource(R.drawable.icon_mode_unselected)
    }

    fun checkModeButtonBackground(item : ModeSelectionItem) {
        item.mItemBorder.setBackgroundResource(R.drawable.gradient_kbsplus_filled)
        item.mItemBg.setBackgroundResource(R.color.color_282828)
        item.mMore.setImageResource(R.drawable.icon_mode_selected)
    }

    fun checkTablet(context: Context): Boolean {
        // The value follows the current configuration, so it can change when the display size
        // setting changes.
        return context.resources.configuration.smallestScreenWidthDp >= 600
    }

    fun <T> clear(liveValue: MutableLiveData<MutableList<T>>) {
        // Assigns a new empty list so observers are notified; setValue must run on the main
        // thread.
        liveValue.value = mutableListOf()
    }

    fun <T> add(liveValue: MutableLiveData<MutableList<T>>, item: T) {
        // The current list is changed in place and the same instance is assigned back, which still
        // notifies observers; a null value starts a new list.
        val list = liveValue.value ?: mutableListOf()
        list.add(item)
        liveValue.value = list
    }

    fun <T> addAll(liveValue: MutableLiveData<MutableList<T>>, items: List<T>) {
        val list = liveValue.value ?: mutableListOf()
        list.addAll(items)
        liveValue.value = list
    }

    fun <T> remove(liveValue: MutableLiveData<MutableList<T>>, item: T) {
        val list = liveValue.value ?: mutableListOf()
        // remove drops only the first equal element, and observers are notified even when nothing
        // was removed.
        list.remove(item)
        liveValue.value = list
    }

    fun formatRest(rest: Long): String {
        // rest is in milliseconds and hours are not wrapped: 3,725,000 gives "01:02:05" and
        // 90,000,000 gives "25:00:00".
        val hour = rest / (60 * 60 * 1000)
        val min = rest % (60 * 60 * 1000) / (60 * 1000)
        val sec = rest % (60 * 1000) / 1000

        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, min, sec)
    }

    fun checkForSuBinary(): Boolean {
        // True when a file named su exists in any directory of binaryPaths.
        return checkForBinary("su")
    }

    /**
     * Checks for the given binary on the filesystem
     *
     * @return true if one of the files are found, false otherwise
     */
    private fun checkForBinary(filename: String): Boolean {
        return binaryPaths.any { path ->
            File(path, filename).exists()
        }
    }

    fun setDate(yyyyMMdd: String?): String {
        // There is no length check: input shorter than 8 characters throws
        // StringIndexOutOfBoundsException and longer input uses only the first 8, unlike
        // formatDateString, which returns other lengths unchanged.
        if (yyyyMMdd == null) return ""
        val year = yyyyMMdd?.substring(0, 4)
        val month = yyyyMMdd?.substring(4, 6)
        val day = yyyyMMdd?.substring(6, 8)
        return "$year.$month.$day"
    }


    fun getIpAddress(): String? {
        return try {
            // Returns the first non-loopback IPv4 address in interface enumeration order, from
            // whichever interface comes first; null when none is found or enumeration throws
            // SocketException.
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val networkInterface = en.nextElement()
                val enumIpAddr = networkInterface.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress
                    }
                }
            }
            null
        } catch (ex: SocketException) {
            ex.printStackTrace()
            null
        }
    }

    fun openDefaultBrowser(context: Context, url: String) {
        // Opens the in-app BrilaTroActivity, passing the address under the "url" extra.
        val intent = Intent(context, BrilaTroActivity::class.java)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }

    /**
     * age is read as yyyyMMdd digits; adding 190000 adds 19 to the year part, so the result is
     * true only when the 19th birthday is strictly before today, and false on the birthday itself.
     * Empty text returns false and non-digits throw NumberFormatException.
     */
    fun checkAge(age: String): Boolean {
        return if(age != "") {
            val birth : Int = age.toInt()

            val today = Calendar.getInstance()
            // Month and day are zero-padded so the concatenation has 8 digits and numeric
            // comparison follows date order.
            val month = (today.get(Calendar.MONTH) + 1).let {
                if(it < 10) "0$it" else "$it"
            }
            val day = (today.get(Calendar.DATE)).let {
                if(it < 10) "0$it" else "$it"
            }
            val calAge = (today.get(Calendar.YEAR)).toString() + month + day

            ((birth + 190000) < calAge.toInt())
        }
        else false
    }


    /**
     * Directories checked by checkForBinary; the object initialises this array before any of its
     * methods can run.
     */
    private val binaryPaths = arrayOf(
        "/data/local/",
        "/data/local/bin/",
        "/data/local/xbin/",
        "/sbin/",
        "/su/bin/",
        "/system/bin/",
        "/system/bin/.ext/",
        "/system/bin/failsafe/",
        "/system/sd/xbin/",
        "/system/usr/we-need-root/",
        "/system/xbin/",
        "/cache/",
        "/data/",
        "/dev/"
    )

    /**
     * Return codes of getConnectNetworkType; WIFI also covers Ethernet and Bluetooth.
     */
    const val MOBILE: Int = 0
    const val WIFI: Int = 1
    const val DISCONNECT: Int = 2
}
