/*
 * Keeps a two-button alert layout in step with a CommonAlertDialog. setDialog or setVariable
 * stores the dialog and schedules a pass; executeBindings then reads the dialog's observable
 * title, content and button texts and its visibility flags into the four text views. It also
 * registers on each of those observables, so a later change comes back through onFieldChange.
 * Every change path only ORs a bit into mDirtyFlags while holding the object lock, and
 * executeBindings takes and clears those bits and touches only the views whose bits are set.
 */
package kr.co.branetor.kplayer.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.branetor.kplayer.generated.callback.OnClickListener;

import kr.co.branetor.kplayer.common.CommonAlertDialog;


/**
 * Binds a CommonAlertDialog to the layout: a title, a content text and two button views. It
 * implements OnClickListener.Listener so that both click listeners come back through
 * _internalCallbackOnClick.
 */
public class DialogCommonAlertBindingImpl extends DialogCommonAlertBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no id table, mapBindings fills the views array only from the
     * views the layout marks for binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits as listed in the flag mapping at the end of the class. The all-ones start value
     * is replaced by invalidateAll in the constructor before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Title view: its text comes from titleText and its visibility from titleTextVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Content view: it takes only its text, from contentText.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Cancel button view: it is bound to cancelText and cancelBtnVisible, and clicks on it reach
     * the dialog as source 1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Confirm button view: it is bound to confirmText and confirmBtnVisible, and clicks on it
     * reach the dialog as source 2.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Both listeners are built once and are attached only on a full rebind. They look up mDialog
     * at click time, so they never need replacing.
     */
    private final android.view.View.OnClickListener mCallback4;

    public DialogCommonAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 5 is the size of the views array, and slots 0 to 4 match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCommonAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 7 is the number of observable slots. They are the localFieldIds 0 to 6 that
        // executeBindings passes to updateRegistration and that onFieldChange switches on.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find each view, which leaves the view's
        // tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        // Runs last, so every view and listener field is assigned before the first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone is enough. It is in every mask that
                // executeBindings tests (0x1ff, 0x181 through 0x1c0, and 0x100), so one pass
                // redoes every view, every listener and every registration.
                mDirtyFlags = 0x100L;
        }
        // Schedules a later executeBindings pass instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet cleared by executeBindings means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout has. Any other id returns false, which tells the
        // caller nothing was stored.
        if (1 == variableId) {
            setDialog((CommonAlertDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable CommonAlertDialog Dialog) {
        // Null is allowed. Bit 0x80 is in every per-property mask, so the next pass re-reads all
        // seven observables from the new dialog and moves each registration off the old dialog's
        // observables.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Reports the change under the same id 1 that setVariable maps to the dialog.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration for that
        // observable. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTitleTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogContentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogConfirmText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogCancelBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDialogConfirmBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogCancelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id an ObservableBoolean reports when its value is set. It sets
     * bit 0x1 and returns true so that a pass is requested; any other fieldId returns false.
     */
    private boolean onChangeDialogTitleTextVisible(androidx.databinding.ObservableBoolean DialogTitleTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only the 0x182 mask. When contentText alone changes, the next pass re-reads
     * it and writes just the content view, leaving the other three views untouched.
     */
    private boolean onChangeDialogContentText(androidx.databinding.ObservableField<java.lang.String> DialogContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects only the 0x184 branch, which updates the confirm button's text.
     */
    private boolean onChangeDialogConfirmText(androidx.databinding.ObservableField<java.lang.String> DialogConfirmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects only the 0x188 branch, which updates the title's text.
     */
    private boolean onChangeDialogTitleText(androidx.databinding.ObservableField<java.lang.String> DialogTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects only the 0x190 branch, which updates the cancel button's visibility.
     */
    private boolean onChangeDialogCancelBtnVisible(androidx.databinding.ObservableBoolean DialogCancelBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects only the 0x1a0 branch, which updates the confirm button's visibility.
     */
    private boolean onChangeDialogConfirmBtnVisible(androidx.databinding.ObservableBoolean DialogConfirmBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 selects only the 0x1c0 branch, which updates the cancel button's text.
     */
    private boolean onChangeDialogCancelText(androidx.databinding.ObservableField<java.lang.String> DialogCancelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits, which the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogTitleTextGet = null;
        java.lang.String dialogContentTextGet = null;
        java.lang.String dialogConfirmTextGet = null;
        java.lang.String dialogCancelTextGet = null;
        // Reads mDialog once, so the null checks and every getter call in this pass use the same
        // dialog.
        CommonAlertDialog dialog = mDialog;
        androidx.databinding.ObservableBoolean dialogTitleTextVisible = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTitleText = null;
        boolean dialogTitleTextVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> dialogConfirmText = null;
        androidx.databinding.ObservableField<java.lang.String> dialogContentText = null;
        int dialogTitleTextVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean DialogCancelBtnVisible = null;
        androidx.databinding.ObservableBoolean DialogConfirmBtnVisible = null;
        androidx.databinding.ObservableField<java.lang.String> DialogCancelText = null;
        int dialogConfirmBtnVisibleGetViewVISIBLEViewGONE = 0;
        int dialogCancelBtnVisibleGetViewVISIBLEViewGONE = 0;
        boolean dialogConfirmBtnVisibleGet = false;
        boolean dialogCancelBtnVisibleGet = false;

        // 0x1ff covers bits 0 through 8. When none of them is set, no observable is read and every
        // value below keeps its default.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is full rebind (0x100), dialog replaced (0x80) or titleTextVisible changed
            // (0x1). For example, a new dialog gives 0x80, and 0x80 & 0x181 is not 0, so the
            // title's visibility is recomputed.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (dialog != null) {
                        // read dialog.titleTextVisible
                        dialogTitleTextVisible = dialog.getTitleTextVisible();
                    }
                    // Points slot 0 at the current observable, so its changes come back as
                    // onFieldChange(0, ...). Passing null, when there is no dialog, drops the
                    // registration on the previous one.
                    updateRegistration(0, dialogTitleTextVisible);


                    // With no dialog or no observable the flag stays false, so the title ends up
                    // GONE.
                    if (dialogTitleTextVisible != null) {
                        // read dialog.titleTextVisible.get()
                        dialogTitleTextVisibleGet = dialogTitleTextVisible.get();
                    }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(dialogTitleTextVisibleGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read dialog.titleTextVisible.get() ? View.VISIBLE : View.GONE
                    dialogTitleTextVisibleViewVISIBLEViewGONE = ((dialogTitleTextVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x182 is full rebind, dialog replaced, or contentText changed. A missing dialog
            // or observable leaves the text null.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (dialog != null) {
                        // read dialog.contentText
                        dialogContentText = dialog.getContentText();
                    }
                    updateRegistration(1, dialogContentText);


                    if (dialogContentText != null) {
                        // read dialog.contentText.get()
                        dialogContentTextGet = dialogContentText.get();
                    }
            }

            // Mask 0x184 is full rebind, dialog replaced, or confirmText changed. The value is
            // registered in slot 2.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (dialog != null) {
                        // read dialog.confirmText
                        dialogConfirmText = dialog.getConfirmText();
                    }
                    updateRegistration(2, dialogConfirmText);


                    if (dialogConfirmText != null) {
                        // read dialog.confirmText.get()
                        dialogConfirmTextGet = dialogConfirmText.get();
                    }
            }

            // Mask 0x188 is full rebind, dialog replaced, or titleText changed. The value is
            // registered in slot 3.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (dialog != null) {
                        // read dialog.titleText
                        dialogTitleText = dialog.getTitleText();
                    }
                    updateRegistration(3, dialogTitleText);


                    if (dialogTitleText != null) {
                        // read dialog.titleText.get()
                        dialogTitleTextGet = dialogTitleText.get();
                    }
            }

            // Mask 0x190 is full rebind, dialog replaced, or cancelBtnVisible changed. A false or
            // missing value gives GONE for the cancel button.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (dialog != null) {
                        // read dialog.cancelBtnVisible
                        DialogCancelBtnVisible = dialog.getCancelBtnVisible();
                    }
                    updateRegistration(4, DialogCancelBtnVisible);


                    if (DialogCancelBtnVisible != null) {
                        // read dialog.cancelBtnVisible.get()
                        dialogCancelBtnVisibleGet = DialogCancelBtnVisible.get();
                    }
                    if((dirtyFlags & 0x190L) != 0) {
                        if(dialogCancelBtnVisibleGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read dialog.cancelBtnVisible.get() ? View.VISIBLE : View.GONE
                    dialogCancelBtnVisibleGetViewVISIBLEViewGONE = ((dialogCancelBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x1a0 is full rebind, dialog replaced, or confirmBtnVisible changed. A false or
            // missing value gives GONE for the confirm button.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (dialog != null) {
                        // read dialog.confirmBtnVisible
                        DialogConfirmBtnVisible = dialog.getConfirmBtnVisible();
                    }
                    updateRegistration(5, DialogConfirmBtnVisible);


                    if (DialogConfirmBtnVisible != null) {
                        // read dialog.confirmBtnVisible.get()
                        dialogConfirmBtnVisibleGet = DialogConfirmBtnVisible.get();
                    }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(dialogConfirmBtnVisibleGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read dialog.confirmBtnVisible.get() ? View.VISIBLE : View.GONE
                    dialogConfirmBtnVisibleGetViewVISIBLEViewGONE = ((dialogConfirmBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x1c0 is full rebind, dialog replaced, or cancelText changed. The value is
            // registered in slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (dialog != null) {
                        // read dialog.cancelText
                        DialogCancelText = dialog.getCancelText();
                    }
                    updateRegistration(6, DialogCancelText);


                    if (DialogCancelText != null) {
                        // read dialog.cancelText.get()
                        dialogCancelTextGet = DialogCancelText.get();
                    }
            }
        }
        // Each view write is guarded by the same mask that computed its value, so a value still at
        // its default is never written unless its branch ran in this pass.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleTextGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView1.setVisibility(dialogTitleTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogContentTextGet);
        }
        // Listeners are attached only on a full rebind. Setting a new dialog (0x80 alone) skips
        // this, because clicks read mDialog when they happen.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
        }
        // The cancel text goes onto mboundView3, the view whose clicks arrive as source 1.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialogCancelTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView3.setVisibility(dialogCancelBtnVisibleGetViewVISIBLEViewGONE);
        }
        // The confirm text goes onto mboundView4, the view whose clicks arrive as source 2.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogConfirmTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView4.setVisibility(dialogConfirmBtnVisibleGetViewVISIBLEViewGONE);
        }
    }

    // sourceId 1: cancel button (mCallback4), sourceId 2: confirm button (mCallback5)
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no dialog bound, a click does nothing.
        switch (sourceId) {
            case 1: {
                // Reading mDialog when the click happens means a dialog set after binding still
                // gets the click, with no need to re-attach the listener.
                CommonAlertDialog dialog = mDialog;
                if (dialog != null) {
                    dialog.onCancelClick();
                }
                break;
            }
            case 2: {
                CommonAlertDialog dialog = mDialog;
                if (dialog != null) {
                    dialog.onConfirmClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog.titleTextVisible
        flag 1 (0x2L): dialog.contentText
        flag 2 (0x4L): dialog.confirmText
        flag 3 (0x8L): dialog.titleText
        flag 4 (0x10L): dialog.cancelBtnVisible
        flag 5 (0x20L): dialog.confirmBtnVisible
        flag 6 (0x40L): dialog.cancelText
        flag 7 (0x80L): dialog
        flag 8 (0x100L): full rebind
        flag 9 (0x200L): confirm button GONE
        flag 10 (0x400L): confirm button VISIBLE
        flag 11 (0x800L): cancel button GONE
        flag 12 (0x1000L): cancel button VISIBLE
        flag 13 (0x2000L): title GONE
        flag 14 (0x4000L): title VISIBLE
    flag mapping end*/
}
