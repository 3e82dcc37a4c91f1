/*
 * Reads and writes one permission-check flag in the injected shared preferences; both methods use
 * the same "sp_permission_check" key, and getPermission returns false until setPermission has
 * stored a value.
 */
package kr.co.branetor.kplayer.viewmodel

import javax.inject.Inject
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

class PermissionActivityViewModel @Inject constructor(
    private val sharedPreferences: KSharedPreferences
) : BaseViewModel() {
    fun getPermission(): Boolean {
        return sharedPreferences.getBoolean("sp_permission_check", false)
    }
    fun setPermission(value: Boolean) {
        sharedPreferences.edit().putBoolean("sp_permission_check", value).apply()
    }
}
