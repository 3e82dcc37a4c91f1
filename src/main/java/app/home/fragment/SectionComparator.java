/*
 * Orders home sections ascending by the sort order in each section's info, through compareValues.
 */
package app.home.fragment;

import java.util.Comparator;

import kr.co.branetor.kplayer.data.newModel.KHomeInfo;
import kr.co.branetor.kplayer.data.newModel.KHomeSection;

public final class SectionComparator implements Comparator {
    public final KHomeSection section;

    public SectionComparator(KHomeSection kHomeSection) {
        this.section = kHomeSection;
    }

    /**
     * A section without info gives a null sort order, which is passed to compareValues unchanged.
     */
    @Override
    public final int compare(Object first, Object second) {
        KHomeSection firstSection = (KHomeSection) first;
        KHomeInfo info = firstSection.getInfo();
        Integer sortOrder = info != null ? info.getSortOrder() : null;
        KHomeSection secondSection = (KHomeSection) second;
        KHomeInfo info2 = secondSection.getInfo();
        // compareValues puts null before any number, so orders 3, null and 1 sort as null, 1, 3;
        // arguments that are not KHomeSection fail the cast.
        return kotlin.comparisons.ComparisonsKt.compareValues(sortOrder, info2 != null ? info2.getSortOrder() : null);
    }
}
