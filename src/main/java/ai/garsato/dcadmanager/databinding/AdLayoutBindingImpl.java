/*
 * Keeps the skip counter text and its outline image in ad_layout in step with a
 * MainViewModelExtension's skipCount observable. The constructor maps the inflated tree into a
 * 13-slot array, passes those views to the parent's fields and schedules a first bind. setVm,
 * invalidateAll and changes to the watched skipCount each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, re-reads vm.skipCount, re-registers
 * its listener and updates the two views. The methods read and write mDirtyFlags only inside
 * synchronized(this).
 */
package ai.garsato.dcadmanager.databinding;

import ai.garsato.dcadmanager.BR;
import ai.garsato.dcadmanager.R;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class AdLayoutBindingImpl extends AdLayoutBinding {

    /**
     * No included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 12 of the bindings array. Slots 0 to 2 hold the root, the count
     * stroke and the count text, whose tags the constructor clears after lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ad_gap, 3);
        sViewsWithIds.put(R.id.ad_dropdown_button, 4);
        sViewsWithIds.put(R.id.ad_intro_text, 5);
        sViewsWithIds.put(R.id.ad_guide_homepage_base, 6);
        sViewsWithIds.put(R.id.ad_guide_homepage_text, 7);
        sViewsWithIds.put(R.id.ad_guide_homepage_image, 8);
        sViewsWithIds.put(R.id.ad_guide_skip_base, 9);
        sViewsWithIds.put(R.id.ad_guide_skip_text, 10);
        sViewsWithIds.put(R.id.ad_guide_skip_image, 11);
        sViewsWithIds.put(R.id.ad_fullscreen_button, 12);
    }

    public AdLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of slots, indices 0 to 12, matching the largest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single watched observable, vm.skipCount in slot 0. The cast order must
        // match the parent constructor's parameters, for example bindings[2] is the count text and
        // bindings[1] is its stroke.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[12]
            , (View) bindings[3]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            );
        // Clears the binding tags on the three views that were found through them.
        this.adBase.setTag(null);
        this.adGuideSkipCount.setTag(null);
        this.adGuideSkipCountStroke.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views reflect the initial null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already means refresh everything.
                // The mask 0x7 in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.vm, so callers can tell that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ai.garsato.ad.viewmodels.MainViewModelExtension) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ai.garsato.ad.viewmodels.MainViewModelExtension Vm) {
        // Stores the model, marks bit 0x2, notifies observers of BR.vm and schedules a rebind. The
        // new model is read in executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that executeBindings registers for vm.skipCount. Any other id
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSkipCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSkipCount(androidx.databinding.ObservableField<java.lang.Integer> VmSkipCount, int fieldId) {
        // Only a whole-field change (BR._all) sets bit 0x1 and asks for a rebind. Any other field
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving during this
            // bind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable vmSkipCountIntJavaLangObjectNullInt20Boolean1Length2DrawableAdGuideSkipCountStrokeAndroidDrawableIcoAdEllipseAdGuideSkipCountStrokeAndroidDrawableIcoAdCircle = null;
        java.lang.Integer vmSkipCountGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmSkipCount = null;
        boolean vmSkipCountIntJavaLangObjectNullInt20Boolean1 = false;
        java.lang.String javaLangObjectNullVmSkipCountToString = null;
        int javaLangObjectNullVmSkipCountToStringLength = 0;
        ai.garsato.ad.viewmodels.MainViewModelExtension vm = mVm;

        // True when any of bits 0x1 (count changed), 0x2 (model set) or 0x4 (full refresh) is set.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.skipCount
                    vmSkipCount = vm.getSkipCount();
                }
                // Points listener slot 0 at the current skipCount field. This is null when there
                // is no model, so later set calls on that field reach onFieldChange.
                updateRegistration(0, vmSkipCount);

                if (vmSkipCount != null) {
                    // read vm.skipCount.get()
                    vmSkipCountGet = vmSkipCount.get();
                }

                // A null count leaves the text null and its length 0.
                if (vmSkipCountGet != null) {
                    // read vm.skipCount.get().toString()
                    javaLangObjectNullVmSkipCountToString = vmSkipCountGet.toString();
                }
            // A count of 99 gives "99", length 2, and the circle. A count of 100 gives "100",
            // length 3, and the ellipse. A null count keeps length 0 and also picks the circle.
            if((dirtyFlags & 0x7L) != 0) {
                if(javaLangObjectNullVmSkipCountToString != null) {
                    // read vm.skipCount.get().toString().length()
                    javaLangObjectNullVmSkipCountToStringLength = javaLangObjectNullVmSkipCountToString.length();
                }
            }

            // read vm.skipCount.get().toString().length() > 2
            vmSkipCountIntJavaLangObjectNullInt20Boolean1 = (javaLangObjectNullVmSkipCountToStringLength) > (2);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSkipCountIntJavaLangObjectNullInt20Boolean1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // counts longer than two digits get the wider ellipse outline
            vmSkipCountIntJavaLangObjectNullInt20Boolean1Length2DrawableAdGuideSkipCountStrokeAndroidDrawableIcoAdEllipseAdGuideSkipCountStrokeAndroidDrawableIcoAdCircle = AppCompatResources.getDrawable(adGuideSkipCountStroke.getContext(), vmSkipCountIntJavaLangObjectNullInt20Boolean1 ? R.drawable.ico_ad_ellipse : R.drawable.ico_ad_circle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Pushes the count text (null when there is no count) and the outline chosen above
            // onto the two views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adGuideSkipCount, javaLangObjectNullVmSkipCountToString);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.adGuideSkipCountStroke, vmSkipCountIntJavaLangObjectNullInt20Boolean1Length2DrawableAdGuideSkipCountStrokeAndroidDrawableIcoAdEllipseAdGuideSkipCountStrokeAndroidDrawableIcoAdCircle);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
