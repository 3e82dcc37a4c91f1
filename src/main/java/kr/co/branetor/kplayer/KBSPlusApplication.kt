package kr.co.branetor.kplayer

import android.app.Service
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import timber.log.Timber

/**
 * The program's Application (MAIN): the Hilt application of the root component. Hilt_KBSPlusApplication
 * builds DaggerKBSPlusApplication_HiltComponents_SingletonC and injects mPrefs and firebaseAnalytics
 * through KBSPlusApplication_MembersInjector. Joined from K1's common/KBSPlusApplication.kt with the
 * members MAIN's screens call on it.
 */
open class KBSPlusApplication : Hilt_KBSPlusApplication() {

    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmField
    var mPrefs: KSharedPreferences? = null

    override fun onCreate() {
        // Hilt injects mPrefs and firebaseAnalytics inside super.onCreate(), so nothing may read
        // them before this call.
        super.onCreate()
        mGlobalApp = this

        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }
        val LICENSE_JWPLAYER = "YOUR_JWPLAYER_LICENSE_KEY"

        // An empty key skips the write and leaves any stored jw-license value as it was.
        if (!TextUtils.isEmpty(LICENSE_JWPLAYER)) {
            applicationContext.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE).edit()
                .putString("jw-license", LICENSE_JWPLAYER).apply()
        }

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
            // Readers see the empty default until this coroutine finishes.
            adId = id
        }
    }

    companion object {
        var mEnterPictureInPictureMode = false
        // X's flags (its main screen and ad listener set them)
        @JvmField var debugMode = false
        @JvmField var hpCrash = false
        lateinit var mGlobalApp: KBSPlusApplication

        @JvmStatic
        val myPrefs: KSharedPreferences
            get() = mGlobalApp.mPrefs!!

        @JvmStatic
        @JvmOverloads
        fun logEvent(eventName: String, bundle: Bundle? = null) {
            mGlobalApp.firebaseAnalytics?.logEvent(eventName, bundle)
        }

        var adId = ""

        /** Set from the ip-check answers of the live players; false blocks foreign-blocked items. */
        var domesticIp = true

        @JvmStatic
        fun isDomesticIp(): Boolean = domesticIp

        var mBreakingNewsTxt = ""

        /** The url of the non-broadcast list the home feed found last ("" when it has none). */
        var mNonBroadApiUrlAddress = ""

        var mIsHomeFrontBannerShow = false
        var mIsKBSNoticeShow = false

        /** The front interstitial ad; cleared once it is shown or fails to show. */
        var mInterstitialAd: InterstitialAd? = null

        /** The playback service bound by MainActivity, kept for the players' notification controls. */
        var mMediaPlaybackService: Service? = null

        @JvmStatic
        fun updateMediaPlaybackService(service: Service?) {
            mMediaPlaybackService = service
        }

        private var mCurrentOnairItem: OnairItem? = null
        private var mCurrentOnairItems: List<OnairItem>? = null

        /** The live channel now playing (null when no live player plays). */
        val currentOnairItem: OnairItem?
            @JvmName("currentOnairItemValue") get() = mCurrentOnairItem

        @JvmStatic
        fun getCurrentOnairItem(): OnairItem? = mCurrentOnairItem

        @JvmStatic
        fun updateCurrentOnairItem(item: OnairItem?) {
            mCurrentOnairItem = item
        }

        @JvmStatic
        fun clearCurrentOnairItem() {
            mCurrentOnairItem = null
        }

        /** The radio channels (group R01) the previous/next controls step through. */
        val currentOnairItems: List<OnairItem>?
            get() = mCurrentOnairItems

        @JvmStatic
        fun updateCurrentOnairItems(items: List<OnairItem>) {
            mCurrentOnairItems = items
        }
    }
}
