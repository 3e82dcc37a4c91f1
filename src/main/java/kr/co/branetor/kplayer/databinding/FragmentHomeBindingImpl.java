/*
 * Turns an inflated home-fragment layout into a FragmentHomeBinding whose view fields are already
 * looked up, with no data variables to bind. The static id table gives 29 views fixed slots 1
 * through 29. mapBindings walks the root once into a 30-slot array, with slot 0 for the root, and
 * the private constructor casts each slot into the superclass. After that a single dirty bit
 * drives the cycle: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.branetor.kplayer.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to array slot. For example, R.id.ads_native_frame maps to 28, so that view ends
     * up in bindings[28] and reaches the superclass first, as a FrameLayout. Ids must be unique,
     * and every slot must stay below the array size given to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_blur_view, 1);
        sViewsWithIds.put(R.id.iv_blur_view, 2);
        sViewsWithIds.put(R.id.inner_refresh, 3);
        sViewsWithIds.put(R.id.inner_container, 4);
        sViewsWithIds.put(R.id.container_header_fixed, 5);
        sViewsWithIds.put(R.id.top_logo, 6);
        sViewsWithIds.put(R.id.lnb_top_buttons_normal, 7);
        sViewsWithIds.put(R.id.lnb_top_button_googlecast, 8);
        sViewsWithIds.put(R.id.lnb_top_button_ticket, 9);
        sViewsWithIds.put(R.id.lnb_top_button_mode_change, 10);
        sViewsWithIds.put(R.id.lnb_top_button_usercircle, 11);
        sViewsWithIds.put(R.id.container_header_news, 12);
        sViewsWithIds.put(R.id.tv_breaking_news, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.rl_dynamic_sort_mode, 15);
        sViewsWithIds.put(R.id.ll_promotion_mode, 16);
        sViewsWithIds.put(R.id.vp_carousel, 17);
        sViewsWithIds.put(R.id.main_tab_layout, 18);
        sViewsWithIds.put(R.id.tab_layout, 19);
        sViewsWithIds.put(R.id.iv_scroll_control, 20);
        sViewsWithIds.put(R.id.ll_login_user_mode_recent_watch, 21);
        sViewsWithIds.put(R.id.tv_recent_watch_title, 22);
        sViewsWithIds.put(R.id.rv_recent_watch_list, 23);
        sViewsWithIds.put(R.id.ll_login_user_mode_favorite, 24);
        sViewsWithIds.put(R.id.tv_favorite_list_title, 25);
        sViewsWithIds.put(R.id.rv_favorite_list, 26);
        sViewsWithIds.put(R.id.ll_ads_native, 27);
        sViewsWithIds.put(R.id.ads_native_frame, 28);
        sViewsWithIds.put(R.id.iv_go_to_top, 29);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array length: slot 0 for the root plus slots 1 to 29. A new slot number of 30
        // or more needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass parameter
        // order, not slot order, and a view whose class differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (kr.co.branetor.kplayer.cast.KMediaRouteButton) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        // Clears ccRefresh's view tag once mapping has finished.
        this.ccRefresh.setTag(null);
        // Stores this binding on the root so a later lookup from that view returns this instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with one bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings has reset the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and keeps nothing, since this binding has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes nothing to views. It only zeroes mDirtyFlags, after which hasPendingBindings returns
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
