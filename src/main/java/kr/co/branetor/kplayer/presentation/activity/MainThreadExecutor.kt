/*
 * Executor that runs each submitted Runnable later on the main thread by posting it to a Handler
 * bound to the main Looper.
 */
package kr.co.branetor.kplayer.presentation.activity

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

internal class MainThreadExecutor : Executor {
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        mainThreadHandler.post(command)
    }
}
