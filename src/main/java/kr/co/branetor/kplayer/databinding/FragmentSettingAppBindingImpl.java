/*
 * Concrete binding for fragment_setting_app that finds all its views in one pass and hands them to
 * the abstract parent. The static table gives each view id an array slot, mapBindings fills the
 * array by walking the view tree, and the private constructor reads the slots back in the parent's
 * parameter order. No variable is stored and no field is observed, so the rebind cycle only sets
 * and clears a dirty flag.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.branetor.kplayer.R;

public class FragmentSettingAppBindingImpl extends FragmentSettingAppBinding {

    /**
     * Null, so mapBindings receives no included-layout table and binds plain views only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots; numbering starts at 1 because slot 0 holds
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.cl_header, 2);
        sViewsWithIds.put(R.id.iv_setting_back, 3);
        // Slots follow this listing, not the parent's parameter order: the news toggle is slot 4
        // yet the eighth view argument.
        sViewsWithIds.put(R.id.ll_setting_app_news_notification, 4);
        sViewsWithIds.put(R.id.ll_setting_app_contents_notification, 5);
        sViewsWithIds.put(R.id.ll_setting_app_event_notification, 6);
        sViewsWithIds.put(R.id.ll_setting_app_mobile_data_use, 7);
        sViewsWithIds.put(R.id.ll_setting_app_radio_background_play, 8);
        sViewsWithIds.put(R.id.ll_setting_app_pip_play, 9);
        sViewsWithIds.put(R.id.ll_app_exit_reservation, 10);
        sViewsWithIds.put(R.id.ll_app_version_information, 11);
        sViewsWithIds.put(R.id.ll_privacy_policy, 12);
        sViewsWithIds.put(R.id.ll_terms_of_use_and_policy, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Chaining through this(...) lets the array be built before super runs.
     */
    public FragmentSettingAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root in slot 0 plus the 13 ids above. Adding an id without
        // raising this count would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must agree with the slot in sViewsWithIds and with the view's XML type, e.g.
     * R.id.cl_header has slot 2, so bindings[2] becomes clHeader as a ConstraintLayout; a type
     * mismatch throws ClassCastException during construction.
     */
    private FragmentSettingAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow) bindings[10]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow) bindings[11]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingToggle) bindings[5]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingToggle) bindings[6]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingToggle) bindings[7]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingToggle) bindings[4]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingToggle) bindings[9]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingToggle) bindings[8]
            , (android.widget.ScrollView) bindings[1]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow) bindings[12]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it.
        this.rootLayout.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Starts the first pass; hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value; any nonzero value counts as a pending
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under; with no
            // child bindings, this flag alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: both arguments are ignored and true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever asks for a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written, so a pass leaves every view untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
