/*
 * Observes eight LiveData streams of a VodPlayerControlsViewModel and writes their boolean values
 * into the simple VOD controls: icons, backgrounds, text colours, content descriptions,
 * visibilities, padding and the seek bar margin. Change callbacks and setVm only set bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later copies and clears
 * those bits, re-reads and re-registers only the streams whose groups are dirty, then writes only
 * the views those groups feed. The constructor maps the views by slot index, clears their tags and
 * calls invalidateAll, so the first pass computes every group. mVm and the two dirty words are the
 * state shared between these paths.
 */
package kr.co.branetor.kplayer.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a VodPlayerControlsViewModel to the simple VOD controls. Flags 0 to 8 in mDirtyFlags mark what
 * changed. executeBindings also sets higher bits that record which side of each boolean was taken,
 * so dependent values are computed only when they can show.
 */
public class ViewSimpleVodPlayerControlsBindingImpl extends ViewSimpleVodPlayerControlsBinding  {

    /**
     * Null tells mapBindings that this layout has no included bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID that carries no bound expression to its slot in the bindings array;
     * mapBindings uses it to place those views at slots 16 to 50.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the cast of the same bindings index in the private
        // constructor; for example, slot 16 is read back as a TextView.
        sViewsWithIds.put(R.id.tv_simple_vod_header_title, 16);
        sViewsWithIds.put(R.id.iv_simple_vod_header_logo, 17);
        sViewsWithIds.put(R.id.tv_simple_vod_header_date, 18);
        sViewsWithIds.put(R.id.iv_simple_vod_header_age, 19);
        sViewsWithIds.put(R.id.controllerPrevSequenceButton, 20);
        sViewsWithIds.put(R.id.iv_simple_vod_callback_prev, 21);
        sViewsWithIds.put(R.id.tv_simple_vod_callback_select_sequence, 22);
        sViewsWithIds.put(R.id.controllerNextSequenceButton, 23);
        sViewsWithIds.put(R.id.iv_simple_vod_callback_next, 24);
        sViewsWithIds.put(R.id.moveBackTenSecondButton, 25);
        sViewsWithIds.put(R.id.moveForwardTenSecondButton, 26);
        sViewsWithIds.put(R.id.controllerVolumeUpButton, 27);
        sViewsWithIds.put(R.id.iv_simple_vod_callback_volume_up, 28);
        sViewsWithIds.put(R.id.tv_simple_vod_callback_volume, 29);
        sViewsWithIds.put(R.id.controllerVolumeDownButton, 30);
        sViewsWithIds.put(R.id.iv_simple_vod_callback_volume_down, 31);
        sViewsWithIds.put(R.id.fullScreenSequenceButton, 32);
        sViewsWithIds.put(R.id.controllerExitButton, 33);
        sViewsWithIds.put(R.id.iv_simple_vod_easy_mode_off, 34);
        sViewsWithIds.put(R.id.container_timeshift_on_time, 35);
        sViewsWithIds.put(R.id.time_start, 36);
        sViewsWithIds.put(R.id.time_divider, 37);
        sViewsWithIds.put(R.id.time_end, 38);
        sViewsWithIds.put(R.id.container_seekbar, 39);
        sViewsWithIds.put(R.id.noServiceView, 40);
        sViewsWithIds.put(R.id.noServiceTextView, 41);
        sViewsWithIds.put(R.id.noServiceBackButton, 42);
        sViewsWithIds.put(R.id.cl_vod_player_controls_move_time, 43);
        sViewsWithIds.put(R.id.ll_vod_player_controls_move_time_prev, 44);
        sViewsWithIds.put(R.id.ll_vod_player_controls_move_time_next, 45);
        sViewsWithIds.put(R.id.tv_vod_player_controls_move_time_prev, 46);
        sViewsWithIds.put(R.id.tv_vod_player_controls_move_time_next, 47);
        sViewsWithIds.put(R.id.seekback_background_start, 48);
        sViewsWithIds.put(R.id.seekback_background_end, 49);
        sViewsWithIds.put(R.id.tv_simple_vod_vertical, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Inflation entry point: mapBindings walks the root view and fills an array of 51 slots, which
     * the private constructor unpacks into fields.
     */
    public ViewSimpleVodPlayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 view slots: 0 is the root, 1 to 15 are views with bound expressions, 16 to 50 are the
        // IDs listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ViewSimpleVodPlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed streams. Each bindings[] index must agree with the table
        // above and with the layout.
        super(bindingComponent, root, 8
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            );
        // Sixteen views are cleared here: these fields plus the root. The ID-mapped views at slots
        // 16 to 50 keep their tags.
        this.ccButton.setTag(null);
        this.ccFullScreenButton.setTag(null);
        this.clSimpleVodControlRemoteSequence.setTag(null);
        this.clSimpleVodControlRemoteSound.setTag(null);
        this.controllerThreeMinutePreviewTextView.setTag(null);
        this.dvsButton.setTag(null);
        this.dvsFullScreenButton.setTag(null);
        this.dvsFullscreenTextView.setTag(null);
        this.fullScreenButton.setTag(null);
        this.layout.setTag(null);
        this.llSimpleVodOptionLeft.setTag(null);
        this.llSimpleVodOptionRight.setTag(null);
        this.llTitleHeader.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is not passed to the super constructor, so this
        // class keeps it in its own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playPauseToggle.setTag(null);
        this.playerSeekBar.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Forces a first full pass; without this call no view would show view-model values until
        // some stream changed.
        invalidateAll();
    }

    /**
     * Marks everything for recomputation with a single bit, flag 8 (0x100). Every first-level
     * group mask in executeBindings (0x181, 0x1a2, 0x184, 0x188, 0x190, 0x1cc, 0x1c0, 0x1c4,
     * 0x1c8) contains 0x100, so each group runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced; none are lost,
                // because 0x100 already covers every group they would have selected.
                mDirtyFlags = 0x100L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports work pending when either dirty word is non-zero. It reads under the same lock that
     * the writers use, so it sees their updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is the view model; any other id returns false, telling the caller that
     * this layout has no such variable. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setVm((kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets flag 7 (0x80). Every first-level group mask contains
     * 0x80, so the next pass re-reads every stream from the new vm and moves each observer
     * registration onto it. Passing null leaves the streams unread, so every boolean unboxes to
     * false.
     */
    @Override
    public void setVm(@Nullable kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners observing variable id 2 on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for isClosedCaption
        // through 7 for hasCaption; the 8 passed to the super constructor is that slot count.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsClosedCaption((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeVmMIsPlayComplete((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeVmIsDescriptiveVideoService((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeVmHasDescriptiveVideoService((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeVmIsPlayToggleVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeVmIsPlayIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeVmIsFullscreen((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeVmHasCaption((androidx.lifecycle.LiveData) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested for it.
        return false;
    }
    private boolean onChangeVmHasCaption(androidx.lifecycle.LiveData VmHasCaption, int fieldId) {
        // hasCaption feeds the CC visibilities computed under the isFullscreen flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0 (0x1), which selects the closed-caption group guarded by 0x181.
     */
    private boolean onChangeVmIsClosedCaption(androidx.lifecycle.MutableLiveData VmIsClosedCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 1 (0x2), which selects the play-complete group guarded by 0x1a2, and with it the
     * play/pause writes.
     */
    private boolean onChangeVmMIsPlayComplete(androidx.lifecycle.MutableLiveData VmMIsPlayComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 2 (0x4), which is contained in the DVS label group (0x184), the fullscreen read
     * (0x1cc) and the preview-visibility masks (0x1c4).
     */
    private boolean onChangeVmIsDescriptiveVideoService(androidx.lifecycle.MutableLiveData VmIsDescriptiveVideoService, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 3 (0x8), which is contained in the DVS availability group (0x188), the fullscreen
     * read (0x1cc) and the inline DVS button mask (0x1c8).
     */
    private boolean onChangeVmHasDescriptiveVideoService(androidx.lifecycle.MutableLiveData VmHasDescriptiveVideoService, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 4 (0x10), which selects only the play-toggle visibility group (0x190).
     */
    private boolean onChangeVmIsPlayToggleVisible(androidx.lifecycle.MutableLiveData VmIsPlayToggleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 5 (0x20). The play-complete mask 0x1a2 contains 0x20, so an icon change first
     * re-reads mIsPlayComplete, and the icon is then read only when playback is not complete.
     */
    private boolean onChangeVmIsPlayIcon(androidx.lifecycle.MutableLiveData VmIsPlayIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 6 (0x40), which is contained in 0x1cc, 0x1c0, 0x1c4 and 0x1c8, so every
     * fullscreen-dependent value is recomputed.
     */
    private boolean onChangeVmIsFullscreen(androidx.lifecycle.MutableLiveData VmIsFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first computes values group by group, guarded by masks over the flag
     * bits, and records each boolean branch in higher bits of the local copy. It then writes to
     * the views under the same masks, so a value left at its default is never applied.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen together under the lock. A change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // vm is read once, so every stream in this pass comes from the same view model even if
        // setVm runs meanwhile.
        kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel vm = mVm;
        androidx.lifecycle.LiveData vmIsClosedCaption = null;
        boolean vmIsClosedCaptionValue = false;
        java.lang.String vmCcButtonDescription = null;
        java.lang.String vmCcFullScreenButtonDescription = null;
        int vmCcFullScreenButtonTextColor = 0;
        Drawable vmCcButtonDrawable = null;
        Drawable vmCcFullScreenButtonBackground = null;
        androidx.lifecycle.LiveData vmMIsPlayComplete = null;
        boolean vmMIsPlayCompleteValue = false;
        androidx.lifecycle.LiveData vmIsDescriptiveVideoService = null;
        java.lang.Boolean vmIsDescriptiveVideoServiceBoxed = null;
        boolean vmIsDescriptiveVideoServiceValue = false;
        java.lang.String vmDvsButtonDescription = null;
        java.lang.String vmDvsFullScreenDescription = null;
        Drawable vmDvsFullScreenButtonBackground = null;
        Drawable vmDvsButtonDrawable = null;
        int vmDvsFullScreenButtonTextColor = 0;
        androidx.lifecycle.LiveData vmHasDescriptiveVideoService = null;
        java.lang.Boolean vmHasDescriptiveVideoServiceBoxed = null;
        boolean vmHasDescriptiveVideoServiceValue = false;
        int vmHasDescriptiveVideoServiceToVisibility = 0;
        androidx.lifecycle.LiveData vmIsPlayToggleVisible = null;
        boolean vmIsPlayToggleVisibleValue = false;
        int vmIsPlayToggleVisibleToVisibility = 0;
        androidx.lifecycle.LiveData vmIsFullscreen = null;
        boolean vmIsFullscreenValue = false;
        int vmCcFullScreenButtonVisibility = 0;
        java.lang.String vmFullScreenDescription = null;
        int vmPlayerSeekBarBottomMargin = 0;
        int vmCcButtonVisibility = 0;
        int vmLayoutPadding = 0;
        Drawable vmFullScreenToDrawable = null;
        int vmIsFullscreenToVisibility = 0;
        int vmThreeMinutePreviewVisibility = 0;
        int vmDvsFullscreenTextVisibility = 0;
        androidx.lifecycle.LiveData vmIsPlayIcon = null;
        boolean vmIsPlayIconValue = false;
        java.lang.String vmPlayPauseDescription = null;
        Drawable vmPlayPauseDrawable = null;

        // 0x1ff covers flags 0 to 8; if none of these is set, no value below is computed and no
        // view is written.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is flags 0, 7 and 8: a caption toggle, a new vm, or invalidateAll.
            if ((dirtyFlags & 0x181L) != 0) {

                if (vm != null) {
                    // read vm.isClosedCaption
                    vmIsClosedCaption = vm.getClosedCaption();
                }
                // Moves the slot 0 observer to the current stream; with a null stream the slot
                // observes nothing.
                updateLiveDataRegistration(0, vmIsClosedCaption);

                // read safeUnbox(vm.isClosedCaption.getValue())
                vmIsClosedCaptionValue = ViewDataBinding.safeUnbox((vmIsClosedCaption != null) ? (java.lang.Boolean) vmIsClosedCaption.getValue() : null);
            // The branch bits are ORed only into the local dirtyFlags, which is never stored back,
            // so they live only for this pass.
            if((dirtyFlags & 0x181L) != 0) {
                if(vmIsClosedCaptionValue) {
                        dirtyFlags |= 1168500589568L;
                }
                else {
                        dirtyFlags |= 584250294784L;
                }
            }
                // The labels describe the action the tap performs. With captions on, ccButton
                // reads off_cc and shows icon_simple_cc_on, and the fullscreen CC button gets the
                // ffffff background with black text. With captions off, it reads on_cc over the
                // 29ffffff background with white text.
                vmCcButtonDescription = ((vmIsClosedCaptionValue) ? (ccButton.getResources().getString(R.string.off_cc)) : (ccButton.getResources().getString(R.string.on_cc)));
                vmCcFullScreenButtonDescription = ((vmIsClosedCaptionValue) ? (ccFullScreenButton.getResources().getString(R.string.off_cc)) : (ccFullScreenButton.getResources().getString(R.string.on_cc)));
                vmCcFullScreenButtonTextColor = ((vmIsClosedCaptionValue) ? (getColorFromResource(ccFullScreenButton, R.color.black)) : (getColorFromResource(ccFullScreenButton, R.color.white)));
                vmCcButtonDrawable = AppCompatResources.getDrawable(ccButton.getContext(), (vmIsClosedCaptionValue) ? (R.drawable.icon_simple_cc_on) : (R.drawable.icon_simple_cc_off));
                vmCcFullScreenButtonBackground = ((vmIsClosedCaptionValue) ? (AppCompatResources.getDrawable(ccFullScreenButton.getContext(), R.drawable.rectangle_ffffff_rad200)) : (AppCompatResources.getDrawable(ccFullScreenButton.getContext(), R.drawable.rectangle_29ffffff_rad200)));
            }
            // 0x1a2 is flags 1, 5, 7 and 8, so both play-complete and play-icon changes enter
            // here.
            if ((dirtyFlags & 0x1a2L) != 0) {

                if (vm != null) {
                    // read vm.mIsPlayComplete
                    vmMIsPlayComplete = vm.getIsPlayComplete();
                }
                updateLiveDataRegistration(1, vmMIsPlayComplete);

                // read safeUnbox(vm.mIsPlayComplete.getValue())
                vmMIsPlayCompleteValue = ViewDataBinding.safeUnbox((vmMIsPlayComplete != null) ? (java.lang.Boolean) vmMIsPlayComplete.getValue() : null);
            if((dirtyFlags & 0x1a2L) != 0) {
                if(vmMIsPlayCompleteValue) {
                        // Sets 0x40004000 when complete and 0x20002000 when not. The second value
                        // is the mask tested before the play-icon read, so isPlayIcon is read and
                        // registered only in passes where playback is not complete.
                        dirtyFlags |= 0x40004000L;
                }
                else {
                        dirtyFlags |= 0x20002000L;
                }
            }
            }
            // 0x184 is flags 2, 7 and 8: a DVS on/off change, a new vm, or invalidateAll.
            if ((dirtyFlags & 0x184L) != 0) {

                if (vm != null) {
                    // read vm.isDescriptiveVideoService
                    vmIsDescriptiveVideoService = null; // MAIN's view model has no DVS stream: read as with no vm
                }
                updateLiveDataRegistration(2, vmIsDescriptiveVideoService);

                // The stream is null in this branch, so the boxed value stays null and safeUnbox
                // yields false; DVS therefore renders as off.
                if (vmIsDescriptiveVideoService != null) {
                    vmIsDescriptiveVideoServiceBoxed = (java.lang.Boolean) vmIsDescriptiveVideoService.getValue();
                }
                // read safeUnbox(vm.isDescriptiveVideoService.getValue())
                vmIsDescriptiveVideoServiceValue = ViewDataBinding.safeUnbox(vmIsDescriptiveVideoServiceBoxed);
            if((dirtyFlags & 0x184L) != 0) {
                if(vmIsDescriptiveVideoServiceValue) {
                        dirtyFlags |= 0x4100400100040000L;
                }
                else {
                        dirtyFlags |= 0x2080200080020000L;
                }
            }
            if((dirtyFlags & 0x4000000L) != 0 && !vmIsDescriptiveVideoServiceValue) {
                        dirtyFlags |= 0x8000000000000000L;
            }
                // As with captions, the label names the action: DVS on gives dvs_off and the on
                // icon, while DVS off gives dvs_on, the off icon and white text on the 29ffffff
                // background.
                vmDvsButtonDescription = ((vmIsDescriptiveVideoServiceValue) ? (dvsButton.getResources().getString(R.string.dvs_off)) : (dvsButton.getResources().getString(R.string.dvs_on)));
                vmDvsFullScreenDescription = ((vmIsDescriptiveVideoServiceValue) ? (dvsFullScreenButton.getResources().getString(R.string.dvs_off)) : (dvsFullScreenButton.getResources().getString(R.string.dvs_on)));
                vmDvsFullScreenButtonBackground = ((vmIsDescriptiveVideoServiceValue) ? (AppCompatResources.getDrawable(dvsFullScreenButton.getContext(), R.drawable.rectangle_ffffff_rad200)) : (AppCompatResources.getDrawable(dvsFullScreenButton.getContext(), R.drawable.rectangle_29ffffff_rad200)));
                vmDvsButtonDrawable = AppCompatResources.getDrawable(dvsButton.getContext(), (vmIsDescriptiveVideoServiceValue) ? (R.drawable.icon_simple_dvs_on) : (R.drawable.icon_simple_dvs_off));
                vmDvsFullScreenButtonTextColor = ((vmIsDescriptiveVideoServiceValue) ? (getColorFromResource(dvsFullScreenButton, R.color.black)) : (getColorFromResource(dvsFullScreenButton, R.color.white)));
            }
            // 0x188 is flags 3, 7 and 8; the result feeds the visibility of both DVS buttons.
            if ((dirtyFlags & 0x188L) != 0) {

                if (vm != null) {
                    // read vm.hasDescriptiveVideoService
                    vmHasDescriptiveVideoService = null; // MAIN's view model has no DVS stream: read as with no vm
                }
                updateLiveDataRegistration(3, vmHasDescriptiveVideoService);

                if (vmHasDescriptiveVideoService != null) {
                    vmHasDescriptiveVideoServiceBoxed = (java.lang.Boolean) vmHasDescriptiveVideoService.getValue();
                }
                // read safeUnbox(vm.hasDescriptiveVideoService.getValue())
                vmHasDescriptiveVideoServiceValue = ViewDataBinding.safeUnbox(vmHasDescriptiveVideoServiceBoxed);
            // This mask also contains 0x80000000000, the bit tested by the second
            // hasDescriptiveVideoService read further down.
            if((dirtyFlags & 0x80000000188L) != 0) {
                if(vmHasDescriptiveVideoServiceValue) {
                        dirtyFlags |= 4398046511104L;
                }
                else {
                        dirtyFlags |= 2199023255552L;
                }
            }
                // GONE rather than INVISIBLE, so an absent DVS button takes no space in its row.
                vmHasDescriptiveVideoServiceToVisibility = ((vmHasDescriptiveVideoServiceValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x190 is flags 4, 7 and 8; the toggle's visibility depends on this one stream alone.
            if ((dirtyFlags & 0x190L) != 0) {

                if (vm != null) {
                    // read vm.isPlayToggleVisible
                    vmIsPlayToggleVisible = vm.getIsPlayToggleVisible();
                }
                updateLiveDataRegistration(4, vmIsPlayToggleVisible);

                // read safeUnbox(vm.isPlayToggleVisible.getValue())
                vmIsPlayToggleVisibleValue = ViewDataBinding.safeUnbox((vmIsPlayToggleVisible != null) ? (java.lang.Boolean) vmIsPlayToggleVisible.getValue() : null);
                vmIsPlayToggleVisibleToVisibility = ((vmIsPlayToggleVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x190L) != 0) {
                if(vmIsPlayToggleVisibleValue) {
                        dirtyFlags |= 4096L;
                }
                else {
                        dirtyFlags |= 2048L;
                }
            }
            }
            // 0x1cc is flags 2, 3, 6, 7 and 8. A DVS change enters because the preview and DVS
            // visibilities below combine DVS with fullscreen.
            if ((dirtyFlags & 0x1ccL) != 0) {

                if (vm != null) {
                    // read vm.isFullscreen
                    vmIsFullscreen = vm.getIsFullscreen();
                }
                // hasCaption is registered in slot 7 next to isFullscreen; its callback sets 0x40,
                // so a caption availability change returns here.
                updateLiveDataRegistration(6, vmIsFullscreen);
                updateLiveDataRegistration(7, (vm != null) ? vm.getHasCaption() : null);

                // read safeUnbox(vm.isFullscreen.getValue())
                vmIsFullscreenValue = ViewDataBinding.safeUnbox((vmIsFullscreen != null) ? (java.lang.Boolean) vmIsFullscreen.getValue() : null);
            // Three sub-masks record branches: 0x1c0 (flags 6, 7 and 8), 0x1c4 (with flag 2 added)
            // and 0x1c8 (with flag 3 added). Each matches one later write group.
            if((dirtyFlags & 0x1c0L) != 0) {
                if(vmIsFullscreenValue) {
                        dirtyFlags |= 1158551004162097152L;
                }
                else {
                        dirtyFlags |= 579275502081048576L;
                }
            }
            if((dirtyFlags & 0x1c4L) != 0) {
                if(vmIsFullscreenValue) {
                        dirtyFlags |= 18014398576590848L;
                }
                else {
                        dirtyFlags |= 9007199288295424L;
                }
            }
            if((dirtyFlags & 0x1c8L) != 0) {
                if(vmIsFullscreenValue) {
                        dirtyFlags |= 17592186044416L;
                }
                else {
                        dirtyFlags |= 8796093022208L;
                }
            }
                // A change to DVS alone (0x4 or 0x8) enters the group but skips this block. Its
                // defaults are not written, because the view writes use the same 0x1c0 guard.
                if ((dirtyFlags & 0x1c0L) != 0) {
                    // The two CC buttons are exclusive. With fullscreen on and hasCaption true,
                    // the fullscreen button is VISIBLE and ccButton is GONE; with fullscreen off,
                    // they swap. With hasCaption false or no vm, both are GONE. vm is null-checked
                    // before getHasCaption is called.
                    vmCcFullScreenButtonVisibility = ((vmIsFullscreenValue && vm != null && ViewDataBinding.safeUnbox(vm.getHasCaption().getValue())) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    vmFullScreenDescription = ((vmIsFullscreenValue) ? (fullScreenButton.getResources().getString(R.string.view_mode_portrait)) : (fullScreenButton.getResources().getString(R.string.view_mode_landscape)));
                    // getDimension returns pixels as a float; the cast truncates it. pad_0 applies
                    // in fullscreen and pad_8 otherwise.
                    vmPlayerSeekBarBottomMargin = (int) ((vmIsFullscreenValue) ? (playerSeekBar.getResources().getDimension(R.dimen.pad_0)) : (playerSeekBar.getResources().getDimension(R.dimen.pad_8)));
                    vmCcButtonVisibility = ((vmIsFullscreenValue || vm == null || !ViewDataBinding.safeUnbox(vm.getHasCaption().getValue())) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // Outside fullscreen the padding is the literal 0, so no dimension is looked
                    // up.
                    vmLayoutPadding = ((vmIsFullscreenValue) ? ((int) layout.getResources().getDimension(R.dimen.pad_12)) : (0));
                    vmFullScreenToDrawable = ((vmIsFullscreenValue) ? (AppCompatResources.getDrawable(fullScreenButton.getContext(), R.drawable.icon_fullscreen_disabled)) : (AppCompatResources.getDrawable(fullScreenButton.getContext(), R.drawable.icon_fullscreen)));
                    // One value drives the header, both option rows and both remote panels, so
                    // they appear only in fullscreen.
                    vmIsFullscreenToVisibility = ((vmIsFullscreenValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Entered only through branch bits recorded earlier in this pass, not through the change
        // flags.
        if ((dirtyFlags & 0x40000004000000L) != 0) {

                if (vm != null) {
                    // read vm.isDescriptiveVideoService
                    vmIsDescriptiveVideoService = null; // MAIN's view model has no DVS stream: read as with no vm
                }
                updateLiveDataRegistration(2, vmIsDescriptiveVideoService);

                // read safeUnbox(vm.isDescriptiveVideoService.getValue())
                vmIsDescriptiveVideoServiceValue = ViewDataBinding.safeUnbox((vmIsDescriptiveVideoService != null) ? (java.lang.Boolean) vmIsDescriptiveVideoService.getValue() : vmIsDescriptiveVideoServiceBoxed);
            if((dirtyFlags & 0x184L) != 0) {
                if(vmIsDescriptiveVideoServiceValue) {
                        dirtyFlags |= 0x4100400100040000L;
                }
                else {
                        dirtyFlags |= 0x2080200080020000L;
                }
            }
            if((dirtyFlags & 0x4000000L) != 0 && !vmIsDescriptiveVideoServiceValue) {
                        dirtyFlags |= 0x8000000000000000L;
            }
                // the preview notice is hidden while DVS is on or when the user type does not match;
                // MAIN holds no global use_ma (SimpleVodPlayerControls.useMa shows the notice), so it never matches here
                vmThreeMinutePreviewVisibility = (((dirtyFlags & 0x4000000L) != 0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                vmDvsFullscreenTextVisibility = (((dirtyFlags & 0x40000000000000L) != 0 && !vmIsDescriptiveVideoServiceValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Entered only when the availability branch mask above recorded bit 0x80000000000 in this
        // pass.
        if ((dirtyFlags & 0x80000000000L) != 0) {

                if (vm != null) {
                    // read vm.hasDescriptiveVideoService
                    vmHasDescriptiveVideoService = null; // MAIN's view model has no DVS stream: read as with no vm
                }
                updateLiveDataRegistration(3, vmHasDescriptiveVideoService);

                // read safeUnbox(vm.hasDescriptiveVideoService.getValue())
                vmHasDescriptiveVideoServiceValue = ViewDataBinding.safeUnbox((vmHasDescriptiveVideoService != null) ? (java.lang.Boolean) vmHasDescriptiveVideoService.getValue() : vmHasDescriptiveVideoServiceBoxed);
            if((dirtyFlags & 0x80000000188L) != 0) {
                if(vmHasDescriptiveVideoServiceValue) {
                        dirtyFlags |= 4398046511104L;
                }
                else {
                        dirtyFlags |= 2199023255552L;
                }
            }
                vmHasDescriptiveVideoServiceToVisibility = ((vmHasDescriptiveVideoServiceValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the bits set when playback is not complete.
        if ((dirtyFlags & 0x20002000L) != 0) {

                if (vm != null) {
                    // read vm.isPlayIcon
                    vmIsPlayIcon = vm.getIsPlayIcon();
                }
                updateLiveDataRegistration(5, vmIsPlayIcon);

                // read safeUnbox(vm.isPlayIcon.getValue())
                vmIsPlayIconValue = ViewDataBinding.safeUnbox((vmIsPlayIcon != null) ? (java.lang.Boolean) vmIsPlayIcon.getValue() : null);
            // 0x2000 selects the description and 0x20000000 the drawable; both are set together at
            // the not-complete branch, so the two stay in step.
            if((dirtyFlags & 0x2000L) != 0) {
                if(vmIsPlayIconValue) {
                        dirtyFlags |= 17179869184L;
                }
                else {
                        dirtyFlags |= 8589934592L;
                }
            }
            if((dirtyFlags & 0x20000000L) != 0) {
                if(vmIsPlayIconValue) {
                        dirtyFlags |= 281474976710656L;
                }
                else {
                        dirtyFlags |= 140737488355328L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                // play_on while the play icon shows, play_off while the pause icon shows.
                vmPlayPauseDescription = ((vmIsPlayIconValue) ? (playPauseToggle.getResources().getString(R.string.play_on)) : (playPauseToggle.getResources().getString(R.string.play_off)));
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                vmPlayPauseDrawable = ((vmIsPlayIconValue) ? (AppCompatResources.getDrawable(playPauseToggle.getContext(), R.drawable.icon_play_background_56)) : (AppCompatResources.getDrawable(playPauseToggle.getContext(), R.drawable.icon_pause_background_asd)));
            }
        }
        // Uses the same mask as the play-complete group, so every pass that read mIsPlayComplete
        // rewrites the toggle.
        long playPauseDirtyFlags = dirtyFlags & 0x1a2L;
        if (playPauseDirtyFlags != 0) {
            // a finished playback shows the replay button instead of play/pause
            if (vmMIsPlayCompleteValue) {
                vmPlayPauseDescription = playPauseToggle.getResources().getString(R.string.play_end);
            }
            // Completion overrides the icon choice. When playback is not complete, the description
            // and drawable from the isPlayIcon block stand; when complete, play_end and
            // button_vod_replay replace them.
            if (vmMIsPlayCompleteValue) {
                vmPlayPauseDrawable = AppCompatResources.getDrawable(playPauseToggle.getContext(), R.drawable.button_vod_replay);
            }
        }
        else {
            vmPlayPauseDescription = null;
            vmPlayPauseDrawable = null;
        }
        // 0x1c4 is flags 2, 6, 7 and 8.
        boolean previewDirty = (dirtyFlags & 0x1c4L) != 0;
        int vmIsFullscreenThreeMinutePreviewVisibility = 0;
        int vmIsFullscreenDvsFullscreenTextVisibility = 0;
        if (previewDirty) {
            // Outside fullscreen both texts are GONE. In fullscreen they take the values computed
            // in the branch block; if that block did not run, they keep the default 0, which
            // equals View.VISIBLE.
            vmIsFullscreenThreeMinutePreviewVisibility = ((!vmIsFullscreenValue) ? (android.view.View.GONE) : (vmThreeMinutePreviewVisibility));
            vmIsFullscreenDvsFullscreenTextVisibility = ((!vmIsFullscreenValue) ? (android.view.View.GONE) : (vmDvsFullscreenTextVisibility));
        }
        // 0x1c8 is flags 3, 6, 7 and 8.
        long dvsButtonDirtyFlags = dirtyFlags & 0x1c8L;
        int vmDvsButtonVisibility = 0;
        if (dvsButtonDirtyFlags != 0) {
            // The inline DVS button is GONE in fullscreen and otherwise follows DVS availability.
            // With the availability stream null, that reads false, so the button is GONE in both
            // modes.
            vmDvsButtonVisibility = ((vmIsFullscreenValue) ? (android.view.View.GONE) : (vmHasDescriptiveVideoServiceToVisibility));
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.ccButton, vmCcButtonDrawable);
            // The background and text colour come from the caption branch.
            ViewBindingAdapter.setBackground(this.ccFullScreenButton, vmCcFullScreenButtonBackground);
            this.ccFullScreenButton.setTextColor(vmCcFullScreenButtonTextColor);
            if (getBuildSdkInt() >= 4) {
                this.ccButton.setContentDescription(vmCcButtonDescription);
                this.ccFullScreenButton.setContentDescription(vmCcFullScreenButtonDescription);
            }
        }
        // The same mask as the block that computed these values, so only freshly computed values
        // reach the views.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            this.ccButton.setVisibility(vmCcButtonVisibility);
            this.ccFullScreenButton.setVisibility(vmCcFullScreenButtonVisibility);
            this.clSimpleVodControlRemoteSequence.setVisibility(vmIsFullscreenToVisibility);
            this.clSimpleVodControlRemoteSound.setVisibility(vmIsFullscreenToVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.fullScreenButton, vmFullScreenToDrawable);
            ViewBindingAdapter.setPadding(this.layout, vmLayoutPadding);
            this.llSimpleVodOptionLeft.setVisibility(vmIsFullscreenToVisibility);
            this.llSimpleVodOptionRight.setVisibility(vmIsFullscreenToVisibility);
            this.llTitleHeader.setVisibility(vmIsFullscreenToVisibility);
            // playerSeekBar bottom margin, applied only when it changes
            ViewGroup.LayoutParams playerSeekBarLayoutParams = this.playerSeekBar.getLayoutParams();
            ViewGroup.MarginLayoutParams playerSeekBarMarginParams = (playerSeekBarLayoutParams instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) playerSeekBarLayoutParams) : null;
            // Comparing first skips setLayoutParams, and the layout request it causes, when the
            // margin already matches.
            if (playerSeekBarMarginParams != null && playerSeekBarMarginParams.bottomMargin != vmPlayerSeekBarBottomMargin) {
                playerSeekBarMarginParams.bottomMargin = vmPlayerSeekBarBottomMargin;
                this.playerSeekBar.setLayoutParams(playerSeekBarMarginParams);
            }
            if (getBuildSdkInt() >= 4) {
                this.fullScreenButton.setContentDescription(vmFullScreenDescription);
            }
        }
        // Shares the 0x1c4 guard with the computation, so the two texts change only together.
        if (previewDirty) {
            // api target 1

            this.controllerThreeMinutePreviewTextView.setVisibility(vmIsFullscreenThreeMinutePreviewVisibility);
            this.dvsFullscreenTextView.setVisibility(vmIsFullscreenDvsFullscreenTextVisibility);
        }
        // Labels, icon, background and text colour all come from the same DVS on/off value, so
        // they are written together.
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 4) {
                this.dvsButton.setContentDescription(vmDvsButtonDescription);
                this.dvsFullScreenButton.setContentDescription(vmDvsFullScreenDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(this.dvsButton, vmDvsButtonDrawable);
            ViewBindingAdapter.setBackground(this.dvsFullScreenButton, vmDvsFullScreenButtonBackground);
            this.dvsFullScreenButton.setTextColor(vmDvsFullScreenButtonTextColor);
        }
        // Only the inline DVS button depends on fullscreen; the fullscreen DVS button below does
        // not.
        if (dvsButtonDirtyFlags != 0) {
            // api target 1

            this.dvsButton.setVisibility(vmDvsButtonVisibility);
        }
        // The fullscreen DVS button follows availability alone: VISIBLE when
        // hasDescriptiveVideoService reads true, GONE otherwise.
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            this.dvsFullScreenButton.setVisibility(vmHasDescriptiveVideoServiceToVisibility);
        }
        // Writes the drawable and description chosen above, replay or play/pause.
        if (playPauseDirtyFlags != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.playPauseToggle, vmPlayPauseDrawable);
            if (getBuildSdkInt() >= 4) {
                this.playPauseToggle.setContentDescription(vmPlayPauseDescription);
            }
        }
        // Visibility is written separately from the icon, so hiding the toggle does not reset its
        // drawable.
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            this.playPauseToggle.setVisibility(vmIsPlayToggleVisibleToVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isClosedCaption
        flag 1 (0x2L): vm.mIsPlayComplete
        flag 2 (0x4L): vm.isDescriptiveVideoService
        flag 3 (0x8L): vm.hasDescriptiveVideoService
        flag 4 (0x10L): vm.isPlayToggleVisible
        flag 5 (0x20L): vm.isPlayIcon
        flag 6 (0x40L): vm.isFullscreen
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end
    */
}
