/*
 * Orders on-air items by time_end ascending; compareValues places a null end time before any
 * non-null one.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import kr.co.branetor.kplayer.data.newModel.OnairItem

internal class OnairItemTimeEndComparator: Comparator<OnairItem> {
    override fun compare(o1: OnairItem, o2: OnairItem): Int =
        compareValues(o1.time_end, o2.time_end)
}
