package kr.co.branetor.kplayer.common.log

import android.os.Bundle

/**
 * An analytics event for LogManager.kbsPlusLog: the event name (tag) and its parameters.
 */
class FirebaseEventLog(val tag: String, val bundle: Bundle? = null)
