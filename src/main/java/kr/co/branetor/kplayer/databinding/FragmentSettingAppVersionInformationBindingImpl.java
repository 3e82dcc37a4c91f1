/*
 * Concrete binding for the version information layout: sViewsWithIds gives each of sixteen ids an
 * array slot, mapBindings fills the array in one tree walk, and the private constructor casts the
 * slots into the parent's parameter order. No variables or observed fields exist, so rebinding
 * only sets and clears a dirty flag.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.branetor.kplayer.R;

public class FragmentSettingAppVersionInformationBindingImpl extends FragmentSettingAppVersionInformationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 follow this listing, with slot 0 kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 1);
        sViewsWithIds.put(R.id.iv_setting_back, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.ll_version_current, 5);
        sViewsWithIds.put(R.id.tv_version_current_label, 6);
        sViewsWithIds.put(R.id.tv_version_current, 7);
        sViewsWithIds.put(R.id.ll_version_latest, 8);
        sViewsWithIds.put(R.id.tv_version_latest_label, 9);
        sViewsWithIds.put(R.id.tv_version_latest, 10);
        sViewsWithIds.put(R.id.ll_version_state, 11);
        sViewsWithIds.put(R.id.tv_version_state_latest, 12);
        sViewsWithIds.put(R.id.ll_version_state_latest_not, 13);
        sViewsWithIds.put(R.id.tv_version_update, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.ll_opensource_license, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSettingAppVersionInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot plus one; a new id needs this raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSettingAppVersionInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order, e.g. divider sits at slot 15 but is the second
        // view argument, and guidelineEnd (slot 4) comes before guidelineStart (slot 3); a wrong
        // index either throws ClassCastException here or binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        // Registers this binding on root for DataBindingUtil.getBinding(root).
        setRootTag(root);
        // Starts the first pass; until executeBindings runs, hasPendingBindings returns true.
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
            // With no child bindings, this flag alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores both arguments and reports true for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so changes never request a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag only; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
