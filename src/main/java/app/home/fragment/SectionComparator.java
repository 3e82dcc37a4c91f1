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
    public final int compare(Object obj, Object obj2) {
        KHomeSection kHomeSection = (KHomeSection) obj;
        KHomeSection kHomeSection2 = this.section;
        KHomeInfo info = kHomeSection.getInfo();
        Integer sortOrder = info != null ? info.getSortOrder() : null;
        KHomeSection it = (KHomeSection) obj2;
        KHomeInfo info2 = it.getInfo();
        return kotlin.comparisons.ComparisonsKt.compareValues(sortOrder, info2 != null ? info2.getSortOrder() : null);
    }
}
