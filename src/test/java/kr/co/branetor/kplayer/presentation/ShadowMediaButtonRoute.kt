package kr.co.branetor.kplayer.presentation

import android.content.Context
import android.content.Intent
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Process
import android.view.KeyEvent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/**
 * The host's media session service. On a device a media button sent to a session's controller goes
 * through the system to that session's callback; Robolectric's sessions have no system side, so the
 * button is handed here to the session the controller's token names.
 */
@Implements(MediaSession::class)
class ShadowRoutedMediaSession : ShadowMediaSession() {
    @RealObject
    private lateinit var session: MediaSession

    @Implementation
    override fun __constructor__(context: Context?, tag: String?) {
        super.__constructor__(context, tag)
        sessions += session
    }

    companion object {
        val sessions = mutableListOf<MediaSession>()
    }
}

@Implements(MediaController::class)
class ShadowRoutedMediaController : ShadowMediaController() {
    @RealObject
    private lateinit var controller: MediaController

    @Implementation
    fun dispatchMediaButtonEvent(keyEvent: KeyEvent): Boolean {
        val session = ShadowRoutedMediaSession.sessions.lastOrNull { it.sessionToken == controller.sessionToken } ?: return false
        val caller = MediaSessionManager.RemoteUserInfo(controller.packageName ?: "android", Process.myPid(), Process.myUid())
        MediaSession::class.java.getDeclaredMethod("dispatchMediaButton", MediaSessionManager.RemoteUserInfo::class.java, Intent::class.java)
            .apply { isAccessible = true }
            .invoke(session, caller, Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent))
        return true
    }
}
