package app.playback

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import kr.co.branetor.kplayer.ui.kids.KidsMainActivity

class NetworkMonitor(activity: KidsMainActivity) {
    val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkLiveData = MutableLiveData<NetworkType>()
    val networkState: MutableLiveData<NetworkType> = networkLiveData

    private var currentType: NetworkType? = null
    private var lastChangeTime = 0L
    private val debounceMillis = 1000L
    private val retryHandler = Handler(Looper.getMainLooper())
    private val retryTask = Runnable { updateNetworkType(null) }

    // The network callback: each change of capabilities is checked again, and a lost network
    // re-queries the active one.
    val task = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            updateNetworkType(networkCapabilities)
        }

        override fun onLost(network: Network) {
            updateNetworkType(null)
        }
    }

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
        // change 400 ms later is checked again once that interval has passed.
        if (newType != currentType && now - lastChangeTime >= debounceMillis) {
            // NONE returns before currentType is updated, so losing the connection is never
            // published and the previous type stays current.
            if (newType == NetworkType.NONE) return // Ignore NONE
            currentType = newType
            lastChangeTime = now
            networkLiveData.postValue(newType)
        } else if (newType != currentType) {
            retryHandler.removeCallbacks(retryTask)
            retryHandler.postDelayed(retryTask, debounceMillis - (now - lastChangeTime))
        }
    }
}
