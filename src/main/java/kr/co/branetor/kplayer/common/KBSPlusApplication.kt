/*
 * Sets up process-wide state when the app starts and exposes it through a companion object.
 * onCreate records the instance and plants a debug logging tree in debug builds. It also stores
 * the player license in private preferences and starts a background lookup of the advertising id.
 * Companion helpers reach the Hilt-injected preferences and analytics through the stored instance,
 * so they work only after onCreate has run.
 */
package kr.co.branetor.kplayer.common

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.kplayer.BuildConfig
import kr.co.branetor.kplayer.common.di.sharedpreference.KSharedPreferences
import timber.log.Timber

/**
 * Application 최상단에서  HiltAndroidApp 으로 AppComponent 영 역 을 생성 한다.
 */
@HiltAndroidApp
class KBSPlusApplication : Application() {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var mPrefs: KSharedPreferences

    override fun onCreate() {
        super.onCreate()
        // This assignment follows super.onCreate(), where Hilt injects the fields, and myPrefs and
        // logEvent throw if they are called before it runs.
        mGlobalApp = this

        if (BuildConfig.DEBUG) {
            Timber.plant(DebugTree())
        }
        val LICENSE_JWPLAYER = "YOUR_JWPLAYER_LICENSE_KEY"

        // When the license is empty this write is skipped, and any previously stored value stays
        // in place.
        if (!TextUtils.isEmpty(LICENSE_JWPLAYER)) {
            applicationContext.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE).edit()
                .putString("jw-license", LICENSE_JWPLAYER).apply()
        }

        this.apply {
            // Fetch the advertising id off the main thread; falls back to an empty id on failure
            CoroutineScope(Dispatchers.IO).launch {
                var id = ""
                try {
                    val advertisingId: String? = AdvertisingIdClient.getAdvertisingIdInfo(this@KBSPlusApplication.applicationContext).id
                    if (advertisingId != null) {
                        id = advertisingId
                    }
                } catch (e: Exception) {
                }
                // adId stays empty until this line runs, and it also stays empty when the lookup
                // fails or returns null.
                adId = id
            }
        }
    }

    companion object {
        var mEnterPictureInPictureMode = false
        var mCurrentOnairItem: OnairItem? = null
        lateinit var mGlobalApp: KBSPlusApplication

        val myPrefs: KSharedPreferences
            get() = mGlobalApp.mPrefs

        fun logEvent(eventName: String, bundle: Bundle? = null) {
            mGlobalApp.firebaseAnalytics.logEvent(eventName, bundle)
        }

        var adId = ""

        var isDomesticIp = true
        var mBreakingNewsTxt = ""

    }
}
