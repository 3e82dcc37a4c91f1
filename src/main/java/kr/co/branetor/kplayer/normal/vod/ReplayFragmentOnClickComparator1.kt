/*
 * Sorts by casting both arguments to KVodNonBroadcastItemX, so any other element type throws
 * ClassCastException; compareValues places a null programDate before any non-null date.
 */
package kr.co.branetor.kplayer.normal.vod

import kotlin.comparisons.compareValues

import java.util.Comparator

import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX

/** Orders non-broadcast VOD items by their program date. */
class ReplayFragmentOnClickComparator1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as KVodNonBroadcastItemX).programDate, (o2 as KVodNonBroadcastItemX).programDate)
}
