/*
 * Listens to the promotion pager of the home fragment. b restarts auto-scroll when its state
 * becomes 0 unless the fragment has paused it, and c loads the image of the promotion at the given
 * position into ivBlurView through Glide with the transformation mg.a_2(20, 1); a ignores its
 * arguments.
 */
package app.home.fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.data.newModel.KHomeItemX;
import kr.co.branetor.kplayer.data.newModel.KHomeThumbnail;
import kr.co.branetor.kplayer.databinding.FragmentHomeBinding;
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment;

public final class HomePageChangeListener implements u2.f_2 {
    public final HomeFragment fragment;

    public HomePageChangeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void a(float f, int i) {
    }

    @Override
    public final void b(int state) {
        if (state == 0) {
            HomeFragment homeFragment = this.fragment;
            if (!homeFragment.isAutoScrollPaused) {
                homeFragment.startAutoScroll();
            }
        }
    }

    @Override
    public final void c(int position) {
        HomeFragment homeFragment = this.fragment;
        ArrayList promotionItems = homeFragment.promotionItems;
        // position must index promotionItems; this lookup sits outside the try, so a bad position
        // throws out of c.
        List<KHomeThumbnail> thumbnailList = ((KHomeItemX) promotionItems.get(position)).getThumbnailList();
        String fallback = "";
        if (thumbnailList != null && !thumbnailList.isEmpty()) {
            try {
                com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.c(homeFragment.getContext()).d(homeFragment);
                List<KHomeThumbnail> thumbnails = ((KHomeItemX) promotionItems.get(position)).getThumbnailList();
                Intrinsics.checkNotNull(thumbnails);
                // thumbnailIndex picks the thumbnail; if it is past the end, the catch loads the
                // first one instead, so index 3 of a two-item list falls back to index 0.
                KHomeThumbnail thumbnail = thumbnails.get(homeFragment.thumbnailIndex);
                String value;
                // A null thumbnail or value loads an empty string rather than skipping the load.
                if (thumbnail == null || (value = thumbnail.getValue()) == null) {
                    value = "";
                }
                requestManager.m(value).a(new u5.f_2().s(new mg.a_2(20, 1), true))
                        .A(((FragmentHomeBinding) homeFragment.getBinding2()).ivBlurView);
                return;
            } catch (Exception e) {
                // Exceptions thrown inside this fallback are not caught and leave c.
                com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.c(homeFragment.getContext()).d(homeFragment);
                List<KHomeThumbnail> thumbnails = ((KHomeItemX) promotionItems.get(position)).getThumbnailList();
                Intrinsics.checkNotNull(thumbnails);
                KHomeThumbnail thumbnail = thumbnails.get(0);
                if (thumbnail != null) {
                    String value = thumbnail.getValue();
                    if (value != null) {
                        fallback = value;
                    }
                }
                requestManager.m(fallback).a(new u5.f_2().s(new mg.a_2(20, 1), true))
                        .A(((FragmentHomeBinding) homeFragment.getBinding2()).ivBlurView);
                return;
            }
        }
        // Reached only when the thumbnail list is null or empty; imageH is used if present,
        // otherwise nothing is loaded and ivBlurView keeps its current image.
        if (((KHomeItemX) promotionItems.get(position)).getImageH() != null) {
            com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.c(homeFragment.getContext()).d(homeFragment);
            String imageH = ((KHomeItemX) promotionItems.get(position)).getImageH();
            requestManager.m(imageH != null ? imageH : fallback).a(new u5.f_2().s(new mg.a_2(20, 1), true))
                    .A(((FragmentHomeBinding) homeFragment.getBinding2()).ivBlurView);
        }
    }
}
