/*
 * Concrete binding for fragment_simple_vod_player that locates the layout's views, keeps one
 * observable slot for the view model, and sets the visibility of dvsTextView and
 * callbackScreenThreeMinutePreviewTextView when a rebind runs. Three dirty bits drive
 * executeBindings: 0x1 when the observed LiveData changes, 0x2 when setVm stores a view model, and
 * 0x4 from invalidateAll, and any bit in the mask 0x7 makes the pass do its work. setVm and
 * onFieldChange only set bits and request a rebind. The view work happens later in
 * executeBindings, which snapshots and clears the flags under the lock before it reads mVm.
 */
package kr.co.branetor.kplayer.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel;

/**
 * Drives two visibilities from vm.isDescriptiveVideoService: dvsTextView shows when the observed
 * value is true, and the preview notice can show only when it is false.
 */
public class FragmentSimpleVodPlayerBindingImpl extends FragmentSimpleVodPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are not in this table; they hold the two text views whose tags the
        // constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.playerView, 3);
        sViewsWithIds.put(R.id.callbackScreen, 4);
        sViewsWithIds.put(R.id.logoImageView, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.buttonLayout, 7);
        sViewsWithIds.put(R.id.sequenceLayout, 8);
        sViewsWithIds.put(R.id.callbackScreenPrevSequenceButton, 9);
        sViewsWithIds.put(R.id.prevImageView, 10);
        sViewsWithIds.put(R.id.callbackScreenNextSequenceButton, 11);
        sViewsWithIds.put(R.id.nextImageView, 12);
        sViewsWithIds.put(R.id.callbackScreenSequenceButton, 13);
        sViewsWithIds.put(R.id.iv_simple_vod_callback_select, 14);
        sViewsWithIds.put(R.id.soundLayout, 15);
        sViewsWithIds.put(R.id.callbackScreenVolumeUpButon, 16);
        sViewsWithIds.put(R.id.callbackScreenVolumeDownButton, 17);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass, and
     * invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSimpleVodPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an 18-slot array, indices 0 to 17, from the tree and the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleVodPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, index 0, which holds vm.isDescriptiveVideoService.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        // The two expression-bound text views get their tags cleared once they are found, as the
        // root does below.
        this.callbackScreenThreeMinutePreviewTextView.setTag(null);
        this.dvsTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which sets both visibilities even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because every check in executeBindings tests the whole mask
                // 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for vm here, the same id setVm passes to notifyPropertyChanged; any
        // other id is rejected by returning false.
        if (2 == variableId) {
            // A non-null object of another type under id 2 makes this cast throw
            // ClassCastException.
            setVm((VodPlayerControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable VodPlayerControlsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm holds a different observable, so isDescriptiveVideoService must be read again.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its vm property changed, then schedules the rebind
        // that reads the new view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers slot 0 through updateLiveDataRegistration, and it is the only
        // slot this switch handles; a change on any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsDescriptiveVideoService((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsDescriptiveVideoService(androidx.lifecycle.MutableLiveData VmIsDescriptiveVideoService, int fieldId) {
        // For a LiveData slot, a change arrives with fieldId 0; setting 0x1 and returning true
        // tells the library that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under one lock, so a change that arrives during this
        // pass sets new bits and leads to another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one view model even if setVm runs at
        // the same time.
        kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel vm = mVm;
        boolean androidDatabindingAdapterViewBindingAdapterSafeUnboxVmIsDescriptiveVideoServiceD = false;
        int androidDatabindingAdapterViewBindingAdapterBooleanToVisibilityVmIsDescriptiveVideoServiceDCallbackScreenThreeMinutePreviewTextViewAndroidStringUsmMaP = 0;
        androidx.lifecycle.LiveData vmIsDescriptiveVideoService = null;
        int androidDatabindingAdapterViewBindingAdapterBooleanToVisibilityVmIsDescriptiveVideoServiceDDvsTextViewAndroidStringDvsDvs = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // With a null vm nothing is observed and the flag stays false. The preview
                    // rule then applies and dvsTextView is hidden.
                    // read vm.isDescriptiveVideoService
                    vmIsDescriptiveVideoService = null; // MAIN's view model has no DVS stream: read as with no vm
                }
                // Puts this LiveData in slot 0 in place of any earlier one; passing null removes
                // the previous observer, so data from a replaced view model no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, vmIsDescriptiveVideoService);

                if (vmIsDescriptiveVideoService != null) {
                    // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                    // counts as off.
                    androidDatabindingAdapterViewBindingAdapterSafeUnboxVmIsDescriptiveVideoServiceD = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) vmIsDescriptiveVideoService.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Only the local copy of the flags gets these extra bits; mDirtyFlags is not
                // changed here.
                if(androidDatabindingAdapterViewBindingAdapterSafeUnboxVmIsDescriptiveVideoServiceD) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
            }

            // The preview notice showed only while the flag is off and the usage mode matched usm_ma_p.
            // MAIN holds no VOD item for a global use_ma (SimpleVodPlayerControls keeps its own useMa
            // and shows the notice), so the mode never matches here and the notice stays gone.
            androidDatabindingAdapterViewBindingAdapterBooleanToVisibilityVmIsDescriptiveVideoServiceDCallbackScreenThreeMinutePreviewTextViewAndroidStringUsmMaP = android.view.View.GONE;
            // Example: a flag of true gives VISIBLE for dvsTextView, and false gives GONE.
            androidDatabindingAdapterViewBindingAdapterBooleanToVisibilityVmIsDescriptiveVideoServiceDDvsTextViewAndroidStringDvsDvs = ((androidDatabindingAdapterViewBindingAdapterSafeUnboxVmIsDescriptiveVideoServiceD) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are touched only when a bit in 0x7 is set; a pass with no such bit leaves both
        // visibilities as they were.
        if ((dirtyFlags & 0x7L) != 0) {

            this.callbackScreenThreeMinutePreviewTextView.setVisibility(androidDatabindingAdapterViewBindingAdapterBooleanToVisibilityVmIsDescriptiveVideoServiceDCallbackScreenThreeMinutePreviewTextViewAndroidStringUsmMaP);
            this.dvsTextView.setVisibility(androidDatabindingAdapterViewBindingAdapterBooleanToVisibilityVmIsDescriptiveVideoServiceDDvsTextViewAndroidStringDvsDvs);
        }
    }
}
