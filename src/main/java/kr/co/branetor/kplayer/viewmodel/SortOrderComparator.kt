/*
 * Orders channels by ascending sortOrder using compareValues; passing a null channel throws
 * NullPointerException from the non-null assertions.
 */
package kr.co.branetor.kplayer.viewmodel

import java.util.Comparator
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo

class SortOrderComparator : Comparator<OnairChannelGroupInfo.Channel> {
    override fun compare(
        first: OnairChannelGroupInfo.Channel?,
        second: OnairChannelGroupInfo.Channel?,
    ): Int = compareValues(first!!.sortOrder, second!!.sortOrder)
}
