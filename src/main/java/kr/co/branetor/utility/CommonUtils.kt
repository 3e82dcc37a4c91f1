/*
 * Stateless Android helpers, grouped in one object. They cover permission, tablet and auto-rotate
 * checks, working out the network type, looking up an IPv4 address, reading the app's label and
 * version, turning yyyyMMdd strings into weekday names, an age comparison against today's date,
 * opening a browser and sizing a view to half the screen width. Each method works only from its
 * arguments and system services, with no state kept between calls. getDayOfWeek reaches the
 * private getCalendar through getCustomCalendar, and getConnectNetworkType returns one of the
 * three private codes.
 */
package kr.co.branetor.utility

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Browser
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Calendar
import java.util.Enumeration

object CommonUtils {

    /**
     * Integer codes returned by getConnectNetworkType; callers compare against these values.
     */
    private const val MOBILE = 0
    private const val WIFI = 1
    private const val DISCONNECT = 2

    /**
     * Month input is 1-based and Calendar.MONTH is 0-based, so "03" becomes 2 (March). Hour,
     * minute and second keep the current time of day. A non-numeric part throws
     * NumberFormatException.
     */
    private fun getCalendar(year: String, month: String, day: String): Calendar {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year.toInt())
        cal.set(Calendar.MONTH, month.toInt() - 1)
        cal.set(Calendar.DATE, day.toInt())
        return cal
    }

    private fun getCustomCalendar(year: String, month: String, day: String): Calendar {
        return getCalendar(year, month, day)
    }

    /**
     * An empty array returns true. Otherwise the loop stops at the first permission that is not
     * granted.
     */
    fun hasPermissions(activity: Activity, permissions: Array<String>): Boolean {
        if (permissions.isNotEmpty()) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * An empty string returns false, and any non-numeric string throws NumberFormatException from
     * toInt.
     */
    fun checkAge(age : String) : Boolean {
        return if (age.isEmpty()) {
            false

        }else{
            // Adds 190000 to the parsed number, then checks that the sum is below today's date as
            // a yyyyMMdd integer.
            val ageValue = age.toInt() + 190000
            val cal = Calendar.getInstance()

            // Calendar.MONTH values 0 to 8 are months 1 to 9, so they get a leading zero. For
            // example, 2 becomes "03".
            val month = if(cal.get(Calendar.MONTH)<9) "0"+(cal.get(Calendar.MONTH)+1) else (cal.get(Calendar.MONTH)+1)
            val date  = if(cal.get(Calendar.DATE)<10) "0"+cal.get(Calendar.DATE) else cal.get(Calendar.DATE)

            // Building the string, for example "2024" + "03" + "05", gives 20240305 as a
            // comparable integer.
            val currentYear = "${cal.get(Calendar.YEAR)}$month$date".toInt()
            ageValue < currentYear
        }
    }

    /**
     * Only the size bits of screenLayout are kept. LARGE or XLARGE counts as a tablet, and NORMAL
     * or SMALL does not.
     */
    fun checkTablet(context: Context): Boolean {
        val screenSize = context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK
        return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE
    }

    /** 현재 연결된 네트워크 종류 (MOBILE, WIFI, DISCONNECT) */
    @SuppressLint("MissingPermission")
    fun getConnectNetworkType(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // isAva is true only above API 23 and when the default network is active. Otherwise the
        // NetworkInfo fallback below decides.
        val isAva =
            Build.VERSION.SDK_INT > Build.VERSION_CODES.M && cm.isDefaultNetworkActive

        // Each local check queries the active network's capabilities again, rather than reusing
        // one result.
        fun isMobileConnect() =
            isAva && cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR) == true

        fun isWifiConnect() =
            isAva && cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI) == true

        fun isBluetoothConnect() =
            isAva && cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(
                NetworkCapabilities.TRANSPORT_BLUETOOTH) == true

        fun isEthernetConnect() =
            isAva && cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET) == true

        // The capability path is taken only when the active network reports internet capability.
        if (isAva && cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            return when {
                // Cellular is tested first, so a network that reports both cellular and Wi-Fi
                // transports yields MOBILE.
                isMobileConnect() -> MOBILE
                // Ethernet and Bluetooth are reported as WIFI too, so WIFI here means any
                // transport that is not cellular.
                isWifiConnect() || isEthernetConnect() || isBluetoothConnect() -> WIFI
                else -> DISCONNECT
            }
        }

        // 기본 네트워크가 비활성이거나 인터넷 기능이 없으면 NetworkInfo 로 판단
        val networkInfo = cm.activeNetworkInfo
        return when {
            networkInfo != null && networkInfo.isConnectedOrConnecting -> {
                // In the fallback, a connecting network also counts as connected. Any type other
                // than Wi-Fi, Bluetooth or Ethernet is treated as MOBILE.
                when (networkInfo.type) {
                    ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_BLUETOOTH,
                    ConnectivityManager.TYPE_ETHERNET -> WIFI
                    else -> MOBILE
                }
            }
            else -> DISCONNECT
        }

    }

    fun getAppName(context: Context): String? {
        val packageManager = context.packageManager
        val applicationName: String
        applicationName = try {
            // A missing applicationInfo or label, or NameNotFoundException, yields an empty
            // string, so the result is never null despite the String? return type.
            packageManager.getPackageInfo(context.packageName, 0).applicationInfo?.loadLabel(packageManager)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        return applicationName
    }

    fun getVersionName(context: Context): String? {
        // Returns versionName as stored in the package info, which can be null.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /**
     * 현재 ip address 가지고 있는
     */
    fun getIpAddress() : String? {
        // Returns the first non-loopback IPv4 address, in the order the interfaces and addresses
        // are enumerated. It returns null if there is none or if a SocketException occurs.
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val nif: NetworkInterface = en.nextElement()
                val enumIpAddr: Enumeration<InetAddress> = nif.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress: InetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        // An IPv6 address skips to the next address of the same interface, so only
                        // an Inet4Address ever ends the search.
                        return if (inetAddress is Inet4Address) {
                            inetAddress.hostAddress
                        } else {
                            continue
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }

        return null
    }

    /**
     * @param contentCode : on air 의 content code
     */
    fun getAreaCodeAtOnAir(contentCode : String) : String {
        // Only a 5-character code starting with "L" yields characters 1 and 2, for example "L1234"
        // gives "12". Every other code gives "00".
        return if (contentCode.startsWith("L") && contentCode.length==5)
            contentCode.substring(1,3)
        else
            "00"
    }

    /**
     * yyyyMMDD
     * @return 요일
     */
    fun getDayOfWeek(date : String) : String {
        // The input must hold at least 8 characters in yyyyMMdd form, or substring throws. For
        // example, "20240101" is a Monday and returns "월".
        val year = date.substring(0, 4)
        val month = date.substring(4, 6)
        val day = date.substring(6, 8)

        val cal = getCustomCalendar(year, month, day)
        return when (cal.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "일"
            Calendar.MONDAY -> "월"
            Calendar.TUESDAY -> "화"
            Calendar.WEDNESDAY -> "수"
            Calendar.THURSDAY -> "목"
            Calendar.FRIDAY -> "금"
            Calendar.SATURDAY -> "토"
            else -> "월"
        }
    }

    /** 자동 회전 상태 확인 */
    fun isAutoRotateEnabled(context : Context) : Boolean{
        return try {
            // Only the value 1 means auto-rotate is on. A missing setting is treated as off.
            Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1
        }catch (e: Settings.SettingNotFoundException) {
            false
        }
    }

    /** 모바일 네트워크가 사용 가능하고 연결되어 있는지 확인 */
    fun isMobileAvailableAndConnected(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let {
            // True if any reported network of TYPE_MOBILE is both available and connected.
            it.allNetworkInfo.any { info ->
                info.type == ConnectivityManager.TYPE_MOBILE && info.isAvailable && info.isConnected
            }
        }

    fun openDefaultBrowser(context: Context, url : String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // With EXTRA_APPLICATION_ID set to this package, the browser can reuse the same window for
        // later URLs from this app.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        context.startActivity(intent)
    }

    /**
     * Changes the view's existing layout params in place and returns them. The caller must still
     * apply them to the view.
     */
    fun setLayoutParams(context: Context, fragment: Fragment, view: View): ViewGroup.LayoutParams {
        val params = view.layoutParams
        // On API 30 and above the display comes from the context. Below that it comes from the
        // fragment's activity, which is null once the fragment is detached.
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display
        } else {
            fragment.activity?.windowManager?.defaultDisplay
        }

        val size = Point()
        display?.getRealSize(size)
        // The height becomes half the real screen width, for example 1080 px wide gives 540. A
        // null display leaves the Point at 0, so the height becomes 0.
        params.height = (size.x / 2.0).toInt()

        return params
    }
}
