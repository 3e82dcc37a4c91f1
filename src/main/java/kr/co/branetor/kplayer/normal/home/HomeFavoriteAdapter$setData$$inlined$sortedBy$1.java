package kr.co.branetor.kplayer.normal.home;

import com.google.android.gms.internal.ads.hn0;

import java.util.Comparator;

import kr.co.branetor.domain.model.response.mfapi.home.KHomeFavoriteContentsDetail;

/**
 * Only getSort() is compared, and no other field ever affects the order.
 */
public final class HomeFavoriteAdapter$setData$$inlined$sortedBy$1<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return hn0.i(((KHomeFavoriteContentsDetail) first).getSort(), ((KHomeFavoriteContentsDetail) second).getSort());
    }
}
