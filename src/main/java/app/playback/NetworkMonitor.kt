package app.playback

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.lifecycle.l0_2

import com.google.android.gms.internal.ads.od_2

import kr.co.branetor.kplayer.ui.kids.KidsMainActivity

class NetworkMonitor(activity: KidsMainActivity) {
    private val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkLiveData = l0_2<NetworkType>()
    val networkState: l0_2<NetworkType> = networkLiveData

    private var currentType: NetworkType? = null
    private var lastChangeTime = 0L
    private val debounceMillis = 1000L

    val task = od_2(this, 9)

    fun updateNetworkType(capabilities: NetworkCapabilities?) {
        // Without explicit capabilities, the active network is queried; no active network, or no
        // capabilities for it, maps to NONE.
        val cap = capabilities
            ?: connectivityManager.activeNetwork
                ?.let { connectivityManager.getNetworkCapabilities(it) }

        val newType = when {
            cap == null -> NetworkType.NONE
            // Wi-Fi is tested before cellular, so a network reporting both transports is treated
            // as WIFI.
            cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            else -> NetworkType.OTHER
        }

        val now = System.currentTimeMillis()
        // A new type is published only if 1000 ms have passed since the last published change; a
        // change 400 ms later is dropped, not retried.
        if (newType != currentType && now - lastChangeTime >= debounceMillis) {
            // NONE returns before currentType is updated, so losing the connection is never
            // published and the previous type stays current.
            if (newType == NetworkType.NONE) return // Ignore NONE
            currentType = newType
            lastChangeTime = now
            networkLiveData.j(newType)
        }
    }
}
