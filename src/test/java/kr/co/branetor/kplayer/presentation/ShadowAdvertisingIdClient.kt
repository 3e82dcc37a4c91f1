package kr.co.branetor.kplayer.presentation

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's Google Play services: Robolectric has none, so the advertising id the ad manager's JWT
 * asks for at the app's start is answered here as a device with Play services answers it.
 */
@Implements(AdvertisingIdClient::class)
class ShadowAdvertisingIdClient {
    companion object {
        @JvmStatic
        @Implementation
        fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info = AdvertisingIdClient.Info("38400000-8cf0-11bd-b23e-10b96e40000d", false)
    }
}
