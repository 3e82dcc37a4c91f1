/*
 * Gathers four callbacks that act on the home fragment through its view binding and fields. b
 * clears and reloads the home content, e shows or hides the cast button by a code, m restyles the
 * header and go-to-top button from a scroll offset, and r stores the cast context and registers
 * the fragment's listeners on it.
 */
package app.home.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.cast.framework.CastContext;

import java.util.ArrayList;

import app.tagged.TaggedHolder;
import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.FragmentHomeBinding;
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment;

public final class HomeCallback implements x0.f_2, r7.d_2, o2.i_2, u8.c_2 {
    public final HomeFragment fragment;

    public HomeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b() {
        HomeFragment homeFragment = this.fragment;
        ((FragmentHomeBinding) homeFragment.getBinding2()).mainTabLayout.setVisibility(View.INVISIBLE);
        ((FragmentHomeBinding) homeFragment.getBinding2()).llLoginUserModeRecentWatch.setVisibility(View.GONE);
        ((FragmentHomeBinding) homeFragment.getBinding2()).llLoginUserModeFavorite.setVisibility(View.GONE);
        ((FragmentHomeBinding) homeFragment.getBinding2()).vpCarousel.removeAllViews();
        // Both adapters are dropped and both item lists cleared before the reload, so no earlier
        // favorite or recent-watch items carry into it.
        homeFragment.favoriteAdapter = null;
        homeFragment.recentWatchAdapter = null;
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        util.clear(homeFragment.getViewModel().favoriteItems);
        util.clear(homeFragment.getViewModel().recentWatchItems);
        homeFragment.clearSections();
        ArrayList dynamicSections = homeFragment.dynamicSections;
        int size = dynamicSections.size();
        int index = 0;
        // Each view listed in dynamicSections, as left after clearSections, is removed from
        // rlDynamicSortMode; the size is read once before the loop.
        while (index < size) {
            Object item = dynamicSections.get(index);
            index++;
            View view = (View) item;
            ((FragmentHomeBinding) homeFragment.getBinding2()).rlDynamicSortMode.removeView(view);
        }
        // The refresh indicator is turned off as soon as loadViewModelData returns.
        homeFragment.loadViewModelData();
        ((FragmentHomeBinding) homeFragment.getBinding2()).innerRefresh.setRefreshing(false);
    }

    @Override
    public void e(int i) {
        BaseFragment homeFragment = this.fragment;
        // Code 1 hides the cast button but keeps its space with INVISIBLE; 2, 3 and 4 show it; any
        // other code leaves it as it is.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return;
                    }
                    ((FragmentHomeBinding) homeFragment.getBinding2()).lnbTopButtonGooglecast.setVisibility(View.VISIBLE);
                    return;
                }
                ((FragmentHomeBinding) homeFragment.getBinding2()).lnbTopButtonGooglecast.setVisibility(View.VISIBLE);
                return;
            }
            ((FragmentHomeBinding) homeFragment.getBinding2()).lnbTopButtonGooglecast.setVisibility(View.VISIBLE);
            return;
        }
        ((FragmentHomeBinding) homeFragment.getBinding2()).lnbTopButtonGooglecast.setVisibility(View.INVISIBLE);
    }

    @Override
    public void m(NestedScrollView nestedScrollView, int i) {
        HomeFragment homeFragment = this.fragment;
        ((FragmentHomeBinding) homeFragment.getBinding2()).rlBlurView.setTranslationY(-(float) i);
        Window window = null;
        // Offset 0 makes the header and status bar transparent and hides the go-to-top button; any
        // other offset, even a negative one, shows the button and paints both #121212.
        if (i == 0) {
            ((FragmentHomeBinding) homeFragment.getBinding2()).ivGoToTop.setVisibility(View.GONE);
            ((FragmentHomeBinding) homeFragment.getBinding2()).containerHeaderFixed.setBackgroundColor(Color.parseColor("#00000000"));
            Activity activity = homeFragment.getActivity();
            if (activity != null) {
                window = activity.getWindow();
            }
            // The status bar color changes only when the fragment has an activity.
            if (window != null) {
                window.setStatusBarColor(Color.TRANSPARENT);
                return;
            }
        } else {
            ((FragmentHomeBinding) homeFragment.getBinding2()).ivGoToTop.setVisibility(View.VISIBLE);
            ((FragmentHomeBinding) homeFragment.getBinding2()).containerHeaderFixed.setBackgroundColor(Color.parseColor("#121212"));
            Activity activity2 = homeFragment.getActivity();
            if (activity2 != null) {
                window = activity2.getWindow();
            }
            if (window != null) {
                window.setStatusBarColor(Color.parseColor("#121212"));
            }
        }
    }

    @Override
    public void r(u8.h_2 castSessionHolder) {
        Intrinsics.checkNotNullParameter(castSessionHolder, "it");
        // The holder's g() result is cast to CastContext and stored even when null; the session
        // comes from c() on castContext.b() and is null if either step is.
        CastContext castContext = (CastContext) castSessionHolder.g();
        HomeFragment homeFragment = this.fragment;
        homeFragment.castContext = castContext;
        r7.h_2 sessionManager;
        r7.c_2 castSession;
        if (castContext != null && (sessionManager = castContext.b()) != null) {
            castSession = sessionManager.c();
        } else {
            castSession = null;
        }
        homeFragment.castSessionHelper = castSession;
        // castStateListener goes to a() on the context and remoteMediaListener to a() on its b()
        // result, each only when the listener and its target are non-null; both read the field set
        // just above, so that assignment must come first.
        HomeCallback stateListener = homeFragment.castStateListener;
        if (stateListener != null) {
            CastContext context = homeFragment.castContext;
            if (context != null) {
                context.a(stateListener);
            }
        }
        TaggedHolder taggedHolder = homeFragment.remoteMediaListener;
        if (taggedHolder != null) {
            CastContext context = homeFragment.castContext;
            if (context != null) {
                r7.h_2 manager = context.b();
                if (manager != null) {
                    manager.a(taggedHolder);
                }
            }
        }
    }
}
