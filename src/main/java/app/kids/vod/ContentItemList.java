package app.kids.vod;

import java.util.LinkedList;

import app.media.AdMeta;

/**
 * Lookups with a non-AdMeta argument return false or -1 without searching. A null argument is
 * passed to LinkedList.
 */
public final class ContentItemList extends LinkedList<AdMeta> {
    @Override
    public final boolean contains(Object obj) {
        return !(obj == null ? false : !(obj instanceof AdMeta)) ? super.contains((AdMeta) obj) : false;
    }

    @Override
    public final int indexOf(Object obj) {
        return !(obj == null ? false : !(obj instanceof AdMeta)) ? super.indexOf((AdMeta) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return !(obj == null ? false : !(obj instanceof AdMeta)) ? super.lastIndexOf((AdMeta) obj) : -1;
    }

    @Override
    public final boolean remove(Object obj) {
        return !(obj == null ? false : !(obj instanceof AdMeta)) && super.remove((AdMeta) obj);
    }
}
