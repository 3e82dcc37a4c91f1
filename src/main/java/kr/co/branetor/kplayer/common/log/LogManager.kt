/*
 * Writes a message to the Crashlytics log and, when a FirebaseEventLog is passed, also sends its
 * tag and bundle as a Firebase Analytics event. A private helper finds the caller's stack frame by
 * scanning the current thread's stack in two passes.
 */
package kr.co.branetor.kplayer.common.log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object LogManager {

    fun kbsPlusLog(msg: String, firebaseEventLog: FirebaseEventLog? = null) {
        FirebaseCrashlytics.getInstance().log(msg)
        firebaseEventLog?.let {
            FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(firebaseEventLog.tag, firebaseEventLog.bundle)
        }
    }

    private const val TAG = "KBSPlus_"
    private const val MIN_STACK_OFFSET = 7
    /**
     * The first pass keeps every frame from the first LogManager frame onward. The second pass
     * drops the leading LogManager frames, so the first kept element is the nearest caller. If no
     * frame belongs to LogManager, both lists stay empty and stackTrace[0] is returned.
     */
    private fun getStackTraceElement(): StackTraceElement {
        val stackTrace = Thread.currentThread().stackTrace

        // Seek for the first element after this class
        var isAfterThisClass = false
        val list: MutableList<StackTraceElement> = mutableListOf()
        stackTrace.forEach {
            when {
                isAfterThisClass -> list.add(it)
                it.className == this::class.java.name -> {
                    isAfterThisClass = true
                    list.add(it)
                }
            }
        }

        // Skip this class's own frames up to the first caller
        isAfterThisClass = false
        val callerFrames = mutableListOf<StackTraceElement>()
        list.forEach {
            when {
                isAfterThisClass -> callerFrames.add(it)
                it.className != this::class.java.name -> {
                    isAfterThisClass = true
                    callerFrames.add(it)
                }
            }
        }

        return callerFrames.firstOrNull() ?: stackTrace[0]
    }
}
