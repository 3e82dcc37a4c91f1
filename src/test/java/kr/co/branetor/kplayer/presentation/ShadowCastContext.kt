package kr.co.branetor.kplayer.presentation

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/**
 * The host's Cast route: Robolectric has no Google Play services, so the served CastContext can't
 * load its module. Here the shared instance the app asks for is [context], the one a test sets up
 * (its session manager, session and remote media client), as a device with Play services hands
 * its own.
 */
@Implements(CastContext::class)
class ShadowCastContext {
    companion object {
        lateinit var context: CastContext

        @JvmStatic
        @Implementation
        fun getSharedInstance(context: Context, executor: Executor): Task<CastContext> = Tasks.forResult(this.context)
    }
}
