package ai.garsato.ad.util

import android.util.Log

/**
 * The ad module's logger: writes to logcat under one tag, only while [enable] is set
 * (DCAdManager.init turns it on with the integration-test flag). Written from its callers.
 */
class NLog {
    companion object {
        private const val TAG = "DCAdManager"

        @JvmStatic
        var enable = false

        fun v(msg: String) { if (enable) Log.v(TAG, msg) }
        fun d(msg: String) { if (enable) Log.d(TAG, msg) }
        fun i(msg: String) { if (enable) Log.i(TAG, msg) }
        fun w(msg: String) { if (enable) Log.w(TAG, msg) }
        fun e(msg: String) { if (enable) Log.e(TAG, msg) }
    }
}
