/*
 * Sorts channels ascending by sortOrder using compareValues, so a null sortOrder comes before
 * every non-null value.
 */
package kr.co.branetor.kplayer.viewmodel

import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo

class SortedByChannelComparator : Comparator<OnairChannelGroupInfo.Channel> {
    override fun compare(a: OnairChannelGroupInfo.Channel, b: OnairChannelGroupInfo.Channel): Int {
        return compareValues(a.sortOrder, b.sortOrder)
    }
}
