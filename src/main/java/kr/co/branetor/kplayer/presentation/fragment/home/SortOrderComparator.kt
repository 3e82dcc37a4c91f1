/*
 * Orders sections by info.sortOrder ascending; a missing info or sortOrder sorts first, so 1,
 * null, 3 becomes null, 1, 3.
 */
package kr.co.branetor.kplayer.presentation.fragment.home

import kr.co.branetor.domain.model.response.wwwapi.home.KHomeSection

internal class SortOrderComparator : Comparator<KHomeSection> {
    override fun compare(o1: KHomeSection, o2: KHomeSection): Int {
        return compareValues(o1.info?.sortOrder, o2.info?.sortOrder)
    }
}
