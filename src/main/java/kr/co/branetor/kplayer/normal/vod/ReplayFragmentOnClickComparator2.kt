package kr.co.branetor.kplayer.normal.vod

import com.google.android.gms.internal.ads.hn0

import java.util.Comparator

import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX

/** Orders non-broadcast VOD items by their program date. */
class ReplayFragmentOnClickComparator2<T> : Comparator<T> {
    /**
     * Both items are cast unchecked; any other element type fails with ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int =
        hn0.i((o1 as KVodNonBroadcastItemX).programDate, (o2 as KVodNonBroadcastItemX).programDate)
}
