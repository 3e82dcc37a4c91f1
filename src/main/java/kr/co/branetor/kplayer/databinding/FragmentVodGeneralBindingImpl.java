/*
 * Builds the fragment_vod_general binding by mapping the root and nine id-marked views into a
 * ten-slot array and passing them, cast to their types, to the parent constructor. The arguments
 * are reordered to match the parent's parameter list rather than slot order. The only state is a
 * dirty flag that invalidateAll sets and schedules, executeBindings clears, and hasPendingBindings
 * reads, since the layout has no variables or observed fields.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class FragmentVodGeneralBindingImpl extends FragmentVodGeneralBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow these entries; for example top_logo goes to slot 2, which is cast to
        // ImageView and becomes topLogo.
        sViewsWithIds.put(R.id.container_header_fixed_vod_general, 1);
        sViewsWithIds.put(R.id.top_logo, 2);
        sViewsWithIds.put(R.id.lnb_top_buttons_normal, 3);
        sViewsWithIds.put(R.id.lnb_top_button_googlecast, 4);
        sViewsWithIds.put(R.id.lnb_top_button_ticket, 5);
        sViewsWithIds.put(R.id.lnb_top_button_mode_change, 6);
        sViewsWithIds.put(R.id.lnb_top_button_usercircle, 7);
        sViewsWithIds.put(R.id.tl_vod_general_player, 8);
        sViewsWithIds.put(R.id.vp_vod_general_player, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVodGeneralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at slot 0 plus ids in slots 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVodGeneralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: slots 6, 5 and 7 become mode change, ticket and
        // user circle, so a swap here would compile but wire the wrong buttons.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (kr.co.branetor.kplayer.cast.KMediaRouteButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other nine views are found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ties nothing beyond the root tag; this marks the binding dirty and schedules the first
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is stored for any id, and true is returned in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
