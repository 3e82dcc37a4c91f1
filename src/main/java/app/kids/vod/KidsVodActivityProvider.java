/*
 * Zero-argument Kotlin function over a player fragment; classId, fixed at construction, picks
 * whether it returns the host activity's ViewModel store, its creation extras, its provider
 * factory, or the fragment itself.
 */
package app.kids.vod;

import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KidsVodActivityProvider extends Lambda implements Function0 {
    public final int classId;
    public final KidsModeVodPlayerFragment fragment;

    public KidsVodActivityProvider(KidsModeVodPlayerFragment kidsModeVodPlayerFragment, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = kidsModeVodPlayerFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so ids 0 to
        // 2 must run only when it is attached; id 3 and any other id return the fragment.
        switch (this.classId) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
