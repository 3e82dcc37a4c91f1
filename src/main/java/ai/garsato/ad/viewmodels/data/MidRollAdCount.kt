/*
 * Counts toward a mid-roll request: assigning sequenceLog or podCountLog logs the change and
 * copies it into the field isRequestMidRoll compares.
 */
package ai.garsato.ad.viewmodels.data

import ai.garsato.ad.util.NLog
import kotlin.properties.Delegates

data class MidRollAdCount(
    private var sequence: Int = 0,
    private var podCount: Int = 10
) {
    var sequenceLog by Delegates.observable(sequence) { _, old, new ->
        NLog.v("MidRollAdCount.. sequence change.. $old \u2192 $new")
        sequence = new
    }
    var podCountLog by Delegates.observable(podCount) { _, old, new ->
        NLog.v("MidRollAdCount.. podCountLog change.. $old \u2192 $new")
        podCount = new
    }

    fun clear() {
        sequence = -1
        podCount = 10
    }

    /**
     * After clear(), sequence -1 against podCount 10 gives false until sequence reaches 10.
     */
    fun isRequestMidRoll() : Boolean {
        return sequence >= podCount
    }
}
