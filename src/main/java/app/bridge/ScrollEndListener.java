/*
 * Reacts to scroll changes on one of five screens chosen by type, casting the held fragment to the
 * matching class. For types 0 to 2, reaching the bottom becomes a request for the previous year's
 * list, one year per request, stopping once the year reaches 2000. Each request is guarded by the
 * view model's loading flag so a request in flight blocks another. Type 3 and every other type
 * keep a bottom flag in step with whether the list can still scroll down. The type must match the
 * fragment passed in, or the cast throws ClassCastException.
 */
package app.bridge;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.databinding.FragmentCultureBinding;
import kr.co.branetor.kplayer.databinding.FragmentDramaBinding;
import kr.co.branetor.kplayer.databinding.FragmentFunBinding;
import kr.co.branetor.kplayer.databinding.FragmentTvClipBinding;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;

public final class ScrollEndListener implements View.OnScrollChangeListener {
    public final int type;
    public final BaseFragment fragment;

    public ScrollEndListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int type = this.type;
        BaseFragment baseFragment = this.fragment;
        switch (type) {
            case 0:
                CultureFragment cultureFragment = (CultureFragment) baseFragment;
                ViewDataBinding cultureBinding = cultureFragment.getBinding();
                ArrayList cultureItems = cultureFragment.items;
                // at the bottom, load the list of the year before
                if (!((FragmentCultureBinding) cultureBinding).svCulture.canScrollVertically(1)) {
                    // When selected is set or the list is empty, reaching the bottom only clears
                    // the loading flag instead of requesting.
                    if (!cultureFragment.selected && cultureItems.size() != 0) {
                        // Example: year 2001 with loading FALSE sets loading, moves the year to
                        // 2000 and requests "2000" with "1980" as the last argument. At 2000 the
                        // year test fails and nothing more is requested. A null loading value also
                        // blocks, since areEqual needs FALSE.
                        if (cultureItems.size() != 0 && cultureFragment.year > 2000 && Intrinsics.areEqual(cultureFragment.getViewModel().isLoading.d(), Boolean.FALSE)) {
                            // Set before the request so that scroll events arriving in the
                            // meantime fail the FALSE check.
                            cultureFragment.getViewModel().setLoading(true);
                            int i14 = cultureFragment.year - 1;
                            cultureFragment.year = i14;
                            cultureFragment.getViewModel().requestVodList("05", 1, String.valueOf(i14), i14 == 2000 ? "1980" : null);
                            return;
                        }
                        return;
                    }
                    cultureFragment.getViewModel().setLoading(false);
                    return;
                }
                return;
            case 1:
                DramaFragment dramaFragment = (DramaFragment) baseFragment;
                ViewDataBinding dramaBinding = dramaFragment.getBinding();
                ArrayList dramaItems = dramaFragment.dramaItems;
                if (!((FragmentDramaBinding) dramaBinding).svDrama.canScrollVertically(1)) {
                    // Same flow as type 0 on the drama list, gated by hasNextPage being false.
                    if (!dramaFragment.hasNextPage && dramaItems.size() != 0) {
                        if (dramaItems.size() != 0 && dramaFragment.year > 2000 && Intrinsics.areEqual(dramaFragment.getViewModel().isLoading.d(), Boolean.FALSE)) {
                            dramaFragment.getViewModel().setLoading(true);
                            int year = dramaFragment.year;
                            // Both branches decrement the year. Only the step from 2001 to 2000
                            // passes "1980", as in the other two types.
                            if (year == 2001) {
                                int i16 = dramaFragment.year - 1;
                                dramaFragment.year = i16;
                                dramaFragment.getViewModel().requestVodList("03", 1, String.valueOf(i16), "1980");
                                return;
                            }
                            int i17 = year - 1;
                            dramaFragment.year = i17;
                            dramaFragment.getViewModel().requestVodList("03", 1, String.valueOf(i17), null);
                            return;
                        }
                        return;
                    }
                    dramaFragment.getViewModel().setLoading(false);
                    return;
                }
                return;
            case 2:
                FunFragment funFragment = (FunFragment) baseFragment;
                ViewDataBinding funBinding = funFragment.getBinding();
                ArrayList sectionGroups = funFragment.sectionGroups;
                if (!((FragmentFunBinding) funBinding).svFun.canScrollVertically(1)) {
                    // Same flow again, using selectedYear and gated by isFiltering.
                    if (!funFragment.isFiltering && sectionGroups.size() != 0) {
                        if (sectionGroups.size() != 0 && funFragment.selectedYear > 2000 && Intrinsics.areEqual(funFragment.getViewModel().isLoading.d(), Boolean.FALSE)) {
                            funFragment.getViewModel().setLoading(true);
                            int i18 = funFragment.selectedYear - 1;
                            funFragment.selectedYear = i18;
                            funFragment.getViewModel().requestVodList("04", 1, String.valueOf(i18), i18 == 2000 ? "1980" : null);
                            return;
                        }
                        return;
                    }
                    funFragment.getViewModel().setLoading(false);
                    return;
                }
                return;
            case 3:
                ClipsFragment clipsFragment = (ClipsFragment) baseFragment;
                // There are two opposite updates: scrolling back up from the bottom turns the flag
                // FALSE, and reaching the bottom turns it TRUE. Each fires only on a change, so
                // the flag is written once per transition. A null flag matches neither case and is
                // never set.
                if (((FragmentTvClipBinding) clipsFragment.getBinding()).rvTvClip.canScrollVertically(1)
                        && Intrinsics.areEqual(clipsFragment.getClipsViewModel().isListAtBottom.d(), Boolean.TRUE)) {
                    clipsFragment.getClipsViewModel().isListAtBottom.i(Boolean.FALSE);
                    return;
                } else {
                    // The first check reads rvTvClip, while this one reads the view that scrolled.
                    if (view.canScrollVertically(1) || !Intrinsics.areEqual(clipsFragment.getClipsViewModel().isListAtBottom.d(), Boolean.FALSE)) {
                        return;
                    }
                    clipsFragment.getClipsViewModel().isListAtBottom.i(Boolean.TRUE);
                    return;
                }
            default:
                // Any type other than 0 to 3 lands here and tracks the bottom of the callback
                // scroll view the same way.
                VodPlayerFragment vodPlayerFragment = (VodPlayerFragment) baseFragment;
                if (vodPlayerFragment.getCallbackScreen().getMBinding().nsvVodCallback.canScrollVertically(1)
                        && Intrinsics.areEqual(vodPlayerFragment.getCallbackScreenViewModel().isCallbackAtBottom.d(), Boolean.TRUE)) {
                    vodPlayerFragment.getCallbackScreenViewModel().isCallbackAtBottom.i(Boolean.FALSE);
                    return;
                } else {
                    if (view.canScrollVertically(1) || !Intrinsics.areEqual(vodPlayerFragment.getCallbackScreenViewModel().isCallbackAtBottom.d(), Boolean.FALSE)) {
                        return;
                    }
                    vodPlayerFragment.getCallbackScreenViewModel().isCallbackAtBottom.i(Boolean.TRUE);
                    return;
                }
        }
    }
}
