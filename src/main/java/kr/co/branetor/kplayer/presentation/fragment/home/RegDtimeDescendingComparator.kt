/*
 * Orders play-list items by regDtime, largest first; compareValues ranks null lowest, so items
 * without it go last.
 */
package kr.co.branetor.kplayer.presentation.fragment.home

import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayListData

internal class RegDtimeDescendingComparator : Comparator<KHomePlayListData> {
    override fun compare(o1: KHomePlayListData, o2: KHomePlayListData): Int {
        return compareValues(o2.regDtime, o1.regDtime)
    }
}
