package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.activity.q_2
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX

// Orders items by ascending program date.
class ReplayFragmentOnClickCompareBy1<T>  : java.util.Comparator<KVodNonBroadcastItemX> {
    /**
     * Sign comes from q_2.j applied to o1's then o2's program date.
     */
    override fun compare(o1: KVodNonBroadcastItemX, o2: KVodNonBroadcastItemX): Int {
        return q_2.j(
            o1.programDate,
            o2.programDate
        )
    }
}
