/*
 * Ranks two KVodNonBroadcastItemX values by their programDate field alone.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import kotlin.comparisons.compareValues
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX

// Orders items by ascending program date.
class ReplayFragmentOnClickCompareBy2<T> : java.util.Comparator<KVodNonBroadcastItemX> {
    override fun compare(a: KVodNonBroadcastItemX, b: KVodNonBroadcastItemX): Int {
        // compareValues puts a null programDate before any non-null one and returns zero for equal
        // dates.
        return compareValues(
            a.programDate,
            b.programDate
        )
    }
}
