package kr.co.branetor.kplayer.presentation.fragment.onair

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import compat.ReceiverCompat
import dagger.hilt.android.AndroidEntryPoint
import listener.PlayerCallback
import listener.PlayerControlListener
import listener.PlayerEventListener
import listener.PlayerStateListener
import listener.PlayerViewListener
import java.lang.ref.WeakReference
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding

@AndroidEntryPoint
class OnairPlayerFragment : BasePlayerFragment<FragmentOnairPlayerBinding>(),
    PlayerControlListener, PlayerEventListener, PlayerStateListener, PlayerViewListener, PlayerCallback {
    // Reports whether a network is available and records on the fragment whether it is Wi-Fi or mobile.
    internal class ConnectivityWatcher(fragment: OnairPlayerFragment) : LiveData<Boolean>() {
        /**
         * Held weakly so an active watcher does not keep the fragment alive. If it has been
         * collected, onActive and onInactive do nothing.
         */
        private val mFragment: WeakReference<OnairPlayerFragment?> = WeakReference(fragment)
        private lateinit var networkCallback: NetworkCallback
        private lateinit var broadcastReceiver: BroadcastReceiver

        @SuppressLint("MissingPermission")
        override fun onActive() {
            mFragment.get()?.also {
                // From API 24 the default-network callback is used. Older releases fall back to
                // the CONNECTIVITY_ACTION broadcast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    (it.requireContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(
                        createNetworkCallback().also {
                            networkCallback = it
                        })
                } else {
                    val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    broadcastReceiver = createBroadcastReceiver()
                    ReceiverCompat.registerReceiver(it.requireContext(), broadcastReceiver, filter)
                }
            }
        }

        /**
         * This relies on onActive having assigned networkCallback or broadcastReceiver for the
         * same API branch.
         */
        override fun onInactive() {
            mFragment.get()?.also {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    (it.requireContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(
                        networkCallback
                    )
                } else {
                    // unregisterReceiver throws IllegalArgumentException when the receiver is not
                    // registered. That case is ignored.
                    try {
                        it.requireContext().unregisterReceiver(broadcastReceiver)
                    } catch (ignore: IllegalArgumentException) {
                    }
                }
            }
        }

        private fun createBroadcastReceiver(): BroadcastReceiver {
            return object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // No extras reports disconnected. Extras without EXTRA_NO_CONNECTIVITY read as
                    // false, which reports connected.
                    postValue(!(intent?.extras?.getBoolean(
                        ConnectivityManager.EXTRA_NO_CONNECTIVITY
                    ) ?: true))
                }
            }
        }

        private fun createNetworkCallback(): NetworkCallback {
            return object : NetworkCallback() {

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {

                    mFragment.get()?.also {
                        val connectivityManager =
                            it.requireContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val newNetworkCapabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        val hasCellular =
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

                        // Wi-Fi is checked on freshly queried capabilities, cellular on the ones
                        // passed in. A null query result counts as no network. A network with
                        // neither transport, such as Ethernet, posts nothing and leaves both flags
                        // unchanged.
                        newNetworkCapabilities?.let { _ ->
                            if (newNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                // postValue because network callbacks and broadcasts can arrive
                                // off the main thread.
                                postValue(true)
                                it.mActiveNetworkMobile = false
                                it.mActiveNetworkWifi = true
                            } else if (hasCellular) {
                                postValue(true)
                                it.mActiveNetworkMobile = true
                                it.mActiveNetworkWifi = false
                            }
                        } ?: run {
                            postValue(false)
                            it.mActiveNetworkMobile = false
                            it.mActiveNetworkWifi = false
                        }
                    }
                }

                override fun onLinkPropertiesChanged(
                    network: Network,
                    linkProperties: LinkProperties
                ) {
                    super.onLinkPropertiesChanged(network, linkProperties)
                }

                override fun onLost(network: Network) {
                    // Only the LiveData value changes here. mActiveNetworkMobile and
                    // mActiveNetworkWifi keep their last values.
                    postValue(false)
                }
            }
        }
    }

    companion object {
        private fun newInstance(): OnairPlayerFragment =
            OnairPlayerFragment()

        fun newInstance(channelCode: String = ""): OnairPlayerFragment =
            newInstance().also {
                 // A blank or empty code leaves arguments null rather than storing an empty
                 // "channel_code".
                 if (!channelCode.isBlank()) {
                    val bundle = Bundle()
                    bundle.putString("channel_code", channelCode)

                    it.arguments = bundle
                }
            }
    }
}
