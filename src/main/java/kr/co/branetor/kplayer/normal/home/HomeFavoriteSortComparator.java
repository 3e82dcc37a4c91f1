/*
 * Orders favorite contents by their sort value; compareValues places null values before any
 * non-null one, and any other element type fails the cast.
 */
package kr.co.branetor.kplayer.normal.home;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kr.co.branetor.domain.model.response.mfapi.home.KHomeFavoriteContentsDetail;

public final class HomeFavoriteSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((KHomeFavoriteContentsDetail) first).getSort(), ((KHomeFavoriteContentsDetail) second).getSort());
    }
}
