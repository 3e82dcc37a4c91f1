/*
 * Orders channels ascending by sortOrder through compareValues, which puts a null sortOrder before
 * any non-null one.
 */
package kr.co.branetor.kplayer.viewmodel

import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo

class SortByChannelComparator : Comparator<OnairChannelGroupInfo.Channel> {
    override fun compare(a: OnairChannelGroupInfo.Channel, b: OnairChannelGroupInfo.Channel): Int {
        return compareValues(a.sortOrder, b.sortOrder)
    }
}
