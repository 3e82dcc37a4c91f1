package util.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Gets a main-looper Handler through reflection on Handler.createAsync and, during object
 * initialization, tries to wrap one as a coroutine dispatcher, discarding the result.
 */
internal object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // A failure while creating the main-thread context is swallowed.
        runCatching { createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    /**
     * Calls the static createAsync(Looper) reflectively; the lookup throws if the method is
     * missing.
     */
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler =
        Handler::class.java.getDeclaredMethod("createAsync", *arrayOf<Class<*>>(Looper::class.java)).invoke(null, *arrayOf<Any>(looper)) as Handler
}
