/*
 * Builds the contact-us binding from an inflated root. The constructor walks the view tree once
 * with mapBindings, which collects every view whose id appears in sViewsWithIds into an array
 * indexed by slot, then passes those views to the parent constructor. executeBindings sets no view
 * properties, so the binding cycle comes down to one dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it. Every access to
 * mDirtyFlags synchronizes on this binding.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class FragmentSettingContactUsBindingImpl extends FragmentSettingContactUsBinding {

    /**
     * Null tells mapBindings there are no included layouts to build as nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the 34 ids fill slots 1 to 34 and the array needs 35 entries. Adding a view means giving
        // it a new slot here, raising the count passed to mapBindings, and passing the view to the
        // parent in field order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.tv_guide, 4);
        sViewsWithIds.put(R.id.cl_app_device, 5);
        sViewsWithIds.put(R.id.ll_app, 6);
        sViewsWithIds.put(R.id.tv_app_label, 7);
        sViewsWithIds.put(R.id.tv_app_name, 8);
        sViewsWithIds.put(R.id.ll_device, 9);
        sViewsWithIds.put(R.id.tv_device_label, 10);
        sViewsWithIds.put(R.id.tv_device_name, 11);
        sViewsWithIds.put(R.id.cl_email, 12);
        sViewsWithIds.put(R.id.tv_email, 13);
        sViewsWithIds.put(R.id.et_email, 14);
        sViewsWithIds.put(R.id.tv_email_alert_warning, 15);
        sViewsWithIds.put(R.id.tv_email_alert_success, 16);
        sViewsWithIds.put(R.id.cl_inquiry, 17);
        sViewsWithIds.put(R.id.tv_inquiry, 18);
        sViewsWithIds.put(R.id.et_inquiry, 19);
        sViewsWithIds.put(R.id.ll_inquiry_byte, 20);
        sViewsWithIds.put(R.id.tv_byte_current, 21);
        sViewsWithIds.put(R.id.tv_inquiry_required, 22);
        sViewsWithIds.put(R.id.cl_attach_files, 23);
        sViewsWithIds.put(R.id.tv_attach_files, 24);
        sViewsWithIds.put(R.id.tv_find_files, 25);
        sViewsWithIds.put(R.id.tv_guide_files, 26);
        sViewsWithIds.put(R.id.tv_guide_files_details, 27);
        sViewsWithIds.put(R.id.ll_dynamic_attach_files, 28);
        sViewsWithIds.put(R.id.cl_pi_agree, 29);
        sViewsWithIds.put(R.id.cb_pi_agree, 30);
        sViewsWithIds.put(R.id.tv_pi_agree, 31);
        sViewsWithIds.put(R.id.tv_pi_agree_details, 32);
        sViewsWithIds.put(R.id.tv_inquiry_request, 33);
        sViewsWithIds.put(R.id.progress_bar, 34);
    }
    /**
     * Holds the root separately because the parent class exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings scans root and returns 35 entries indexed by the slots above. Every id in
     * sViewsWithIds must exist in the inflated tree, because a missing id leaves its slot null and
     * that null reaches a NonNull field.
     */
    public FragmentSettingContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentSettingContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // tvEmailAlertSuccess comes from slot 16 before tvEmailAlertWarning from slot 15, and
        // cbPiAgree is first even though its slot is 30. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // Slot 0 holds the root; the cast requires the layout's root to be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping has used it.
        this.rootLayout.setTag(null);
        // Records this binding on the root, so a later lookup of the binding for the same view
        // finds this instance instead of building another.
        setRootTag(root);
        // Runs last so that the first rebind request happens only after every field and rootLayout
        // are assigned.
        invalidateAll();
    }

    /**
     * Writing 0x1 replaces whatever bits were set, including the all-ones initial value.
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit of mDirtyFlags is set, which is between invalidateAll and the
     * next executeBindings. The read takes the same lock as the writes.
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
     * There are no variable fields, so the value is dropped and every variableId yields true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The parent was told there are 0 local fields, so no change is observed, every report returns
     * false and no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag ends the pending rebind with the views unchanged, since no properties are
     * set.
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
