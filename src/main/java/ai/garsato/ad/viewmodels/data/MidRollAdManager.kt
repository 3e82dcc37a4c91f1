/*
 * Holds three mid-roll flags; each Log property logs an assignment and writes it through to its
 * flag, while clear() resets the flags directly without logging.
 */
package ai.garsato.ad.viewmodels.data

import ai.garsato.ad.util.NLog
import kotlin.properties.Delegates

data class MidRollAdManager(
    var requestFirst: Boolean = false,
    var requestAdd: Boolean = false,
    var impression: Boolean = false
) {
    /**
     * Starts from the constructor value and keeps its own copy, so direct writes to requestFirst
     * skip it.
     */
    var requestFirstLog by Delegates.observable(requestFirst) { _, old, new ->
        NLog.v("MidRollAdExist.. requestFirst change.. $old \u2192 $new")
        requestFirst = new
    }
    var requestAddLog by Delegates.observable(requestAdd) { _, old, new ->
        NLog.v("MidRollAdExist.. requestAdd change.. $old \u2192 $new")
        requestAdd = new
    }
    var impressionLog by Delegates.observable(impression) { _, old, new ->
        NLog.v("MidRollAdExist.. impression change.. $old \u2192 $new")
        impression = new
    }

    fun clear() {
        requestFirst = false
        requestAdd = false
        impression = false
    }
}
