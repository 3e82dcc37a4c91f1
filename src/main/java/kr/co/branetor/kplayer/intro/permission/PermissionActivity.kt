/*
 * Shows the notification-permission screen. The button starts the system request for
 * POST_NOTIFICATIONS. When any permission result comes back, the activity closes, whether the user
 * granted or denied it.
 */
package kr.co.branetor.kplayer.intro.permission

import android.Manifest
import androidx.core.app.ActivityCompat
import base.BaseActivity
import callback.BackPressCallback
import dagger.hilt.android.AndroidEntryPoint
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.databinding.ActivityPermissionBinding
import kr.co.branetor.kplayer.utility.KBSPlusUtil

@AndroidEntryPoint
class PermissionActivity : BaseActivity<ActivityPermissionBinding>(R.layout.activity_permission) {

    override fun afterCreate() {
        LogManager.kbsPlusLog("afterCreate Permission Activity")
        // 화면 여백 적용
        BaseActivity.applyWindowInsets(
            this,
            KBSPlusUtil.fromDpToPixelAsInt(this, 16.0f),
            KBSPlusUtil.fromDpToPixelAsInt(this, 16.0f),
            KBSPlusUtil.fromDpToPixelAsInt(this, 40.0f),
            49
        )
        binding.btnPermission.setOnClickListener {
            // Uses request code 0. The result callback below ignores the code, so any value would
            // behave the same.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }

        onBackPressedDispatcher.addCallback(BackPressCallback(true))
    }

    override fun onSetupHook() {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for every result, including a denial or a cancelled dialog, so the screen never
        // stays open after one request round.
        finish()
    }

}
