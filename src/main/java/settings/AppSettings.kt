package settings

import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences

/**
 * The app's stored settings as K1's simple-mode screen reads and writes them: the app's
 * preferences file (the one MAIN's view models use), so a mode saved here is the mode MainActivity
 * and the mode selection screens read.
 */
class AppSettings private constructor(private val prefs: KSharedPreferences) {

    /** Saves the user mode (a ModeSelection sp value) under the key MAIN's mode screens use, at once. */
    fun setUserMode(mode: String) {
        prefs.edit().putString("sp_mode_selection", mode).commit()
    }

    companion object {
        @JvmStatic
        fun getInstance(): AppSettings = AppSettings(KBSPlusApplication.myPrefs)
    }
}
