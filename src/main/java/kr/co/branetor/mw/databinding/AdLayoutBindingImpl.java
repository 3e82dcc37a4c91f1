/*
 * Concrete binding for ad_layout that keeps the next-count text and its badge drawable in step
 * with the controller's skip count. Dirty bits record what changed: 0x1 for the skip count, 0x2
 * for a new controller and 0x4 for a full invalidation. Setters and change callbacks only set bits
 * and request a rebind. executeBindings later takes and clears the bits, follows the controller to
 * its skip count, re-registers the listener and writes both views.
 */
package kr.co.branetor.mw.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import player.ads.AdPlayerController;

import kr.co.branetor.kplayer.R;

import app.ads3.AdUtils;

public class AdLayoutBindingImpl extends AdLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expression get slots 3 to 9; slots 0 to 2 hold the
        // root, the next-round image and the count text, which are found by their tags.
        sViewsWithIds.put(R.id.ad_gap, 3);
        sViewsWithIds.put(R.id.ib_dropdown_button, 4);
        sViewsWithIds.put(R.id.tv_commercial, 5);
        sViewsWithIds.put(R.id.ll_next_broadcast_section, 6);
        sViewsWithIds.put(R.id.tv_next_broadcast, 7);
        sViewsWithIds.put(R.id.rl_next_count_section, 8);
        sViewsWithIds.put(R.id.ib_fullscreen, 9);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public AdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of view slots, 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the skip count observable is tracked, as local field 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[3]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        // The three bound views carry tags used only to find them during mapping, so those tags
        // are cleared here.
        this.adBase.setTag(null);
        this.ivNextRound.setTag(null);
        this.tvNextCount.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, since 0x4 alone falls inside the 0x7 mask that
            // re-evaluates everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the vm variable, the same id notified in setVm; any other id returns
        // false so the caller knows it was not applied.
        if (2 == variableId) {
            setVm((player.ads.AdPlayerController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable player.ads.AdPlayerController Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeVmSkipCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeVmSkipCount(androidx.databinding.ObservableField<java.lang.Integer> VmSkipCount, int fieldId) {
        // fieldId 0 is the catch-all property id, which ObservableField.set reports, so any new
        // value marks the count dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so changes that arrive while views are being
            // written set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmSkipCountJavaLangStringLength2 = false;
        androidx.databinding.ObservableField<java.lang.Integer> vmSkipCount = null;
        java.lang.String vmSkipCountJavaLangString = null;
        android.graphics.drawable.Drawable ivNextRoundAndroidDrawableDrawableNullCircleAndroidDrawableEllipseLong = null;
        int vmSkipCountJavaLangStringLength = 0;
        player.ads.AdPlayerController vm = mVm;
        java.lang.Integer vmSkipCountGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



            if (vm != null) {
                // read vm.skipCount
                vmSkipCount = vm.skipCount;
            }
            // Moves the listener for local field 0 to the current skip count field, or drops it
            // when the controller or field is null, so later set calls trigger a rebind.
            updateRegistration(0, vmSkipCount);


            if (vmSkipCount != null) {
                // read vm.skipCount.get()
                vmSkipCountGet = vmSkipCount.get();
            }


            if (vmSkipCountGet != null) {
                // read vm.skipCount.get().toString()
                vmSkipCountJavaLangString = vmSkipCountGet.toString();
            }


            // Each null step leaves the length at 0, so with no controller or no value the text is
            // null and the circle drawable is chosen.
            if (vmSkipCountJavaLangString != null) {
                // read vm.skipCount.get().toString().length()
                vmSkipCountJavaLangStringLength = vmSkipCountJavaLangString.length();
            }


            // read vm.skipCount.get().toString().length() > 2
            vmSkipCountJavaLangStringLength2 = (vmSkipCountJavaLangStringLength) > (2);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSkipCountJavaLangStringLength2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read vm.skipCount.get().toString().length() > 2 ? @drawable/ico_ad_ellipse : @drawable/ico_ad_circle
            ivNextRoundAndroidDrawableDrawableNullCircleAndroidDrawableEllipseLong = ((vmSkipCountJavaLangStringLength2) ? (AdUtils.getDrawable(ivNextRound.getContext(), R.drawable.ico_ad_ellipse)) : (AdUtils.getDrawable(ivNextRound.getContext(), R.drawable.ico_ad_circle)));
        }
        // Both views are written on any change in the 0x7 mask; a count of 15 gives "15", length 2
        // and the circle, while 120 gives "120", length 3 and the ellipse.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivNextRound, ivNextRoundAndroidDrawableDrawableNullCircleAndroidDrawableEllipseLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNextCount, vmSkipCountJavaLangString);
        }
    }
}
