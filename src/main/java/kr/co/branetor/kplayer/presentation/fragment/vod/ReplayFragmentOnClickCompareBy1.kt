package kr.co.branetor.kplayer.presentation.fragment.vod

import kotlin.comparisons.compareValues
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX

// Orders items by ascending program date.
class ReplayFragmentOnClickCompareBy1<T>  : java.util.Comparator<KVodNonBroadcastItemX> {
    /**
     * Sign comes from compareValues applied to o1's then o2's program date.
     */
    override fun compare(o1: KVodNonBroadcastItemX, o2: KVodNonBroadcastItemX): Int {
        return compareValues(
            o1.programDate,
            o2.programDate
        )
    }
}
