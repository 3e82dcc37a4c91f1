/*
 * Builds the fragment_tv_clip binding by gathering the root and nine id-mapped views into a
 * ten-slot array and passing them, cast, to the parent constructor. Slot 1 holds the included
 * empty-state layout, which is wrapped in its own binding when present. With no variables or
 * observed fields, the only state is a dirty flag that invalidateAll sets and schedules,
 * executeBindings clears, and hasPendingBindings reads.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class FragmentTvClipBindingImpl extends FragmentTvClipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to one slot; for example sv_tv_clip goes to slot 3, which is cast to
        // LinearLayout and passed as svTvClip.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_vod_contents, 1);
        sViewsWithIds.put(R.id.rv_tv_clip_category, 2);
        sViewsWithIds.put(R.id.sv_tv_clip, 3);
        sViewsWithIds.put(R.id.cl_tv_clip_option, 4);
        sViewsWithIds.put(R.id.ll_tv_clip_genre, 5);
        sViewsWithIds.put(R.id.tv_tv_clip_genre, 6);
        sViewsWithIds.put(R.id.fl_ads_native, 7);
        sViewsWithIds.put(R.id.rv_tv_clip, 8);
        sViewsWithIds.put(R.id.iv_tv_clip_go_to_top, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTvClipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at slot 0 plus the nine ids in slots 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTvClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 8 becomes rvTvClip
        // and slot 2 becomes rvTvClipCategory, so swapping them would compile but bind the wrong
        // lists.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , bindings[1] != null ? ViewVodNoContentsBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; every other view here is found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ties this binding to the root view, then marks it dirty and schedules the first pass.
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
            // Stays true from construction until the first executeBindings run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id; true is returned in every case.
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
