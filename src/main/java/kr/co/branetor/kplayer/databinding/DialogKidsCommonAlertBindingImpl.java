/*
 * Binds a common alert dialog layout to a KidsCommonAlertDialog. Seven observable fields on that
 * dialog drive the title, content, cancel and confirm texts and the visibility of the title and
 * both buttons, and the cancel and confirm views pass their clicks back to it. setDialog and
 * onFieldChange only set bits in mDirtyFlags under the instance lock. executeBindings later takes
 * and clears those bits, re-reads only the observables whose own bit or a parent bit is set,
 * re-registers listeners on them and writes the values into the TextViews. Clicks return through
 * the callback objects into _internalCallbackOnClick, which reads whichever dialog is current at
 * click time.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.common.KidsCommonAlertDialog;

/**
 * Implementing the Listener interface lets both click callback objects report back here with a
 * numeric source id instead of each holding its own logic.
 */
public class DialogKidsCommonAlertBindingImpl extends DialogKidsCommonAlertBinding implements kr.co.branetor.kplayer.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null: the layout has no included layouts and no views found by id alone, so
     * all five views are located through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit layout: 0x1 to 0x40 mark observable slots 0 to 6, 0x80 marks a new dialog variable and
     * 0x100 marks a full invalidation. The field starts with every bit set until the constructor's
     * invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 shows the title, mboundView2 the content, mboundView3 the cancel text and button
     * and mboundView4 the confirm text and button; mboundView0 is the root LinearLayout.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * mCallback6 carries source id 1 (cancel, on mboundView3) and mCallback7 carries source id 2
     * (confirm, on mboundView4); those ids select the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public DialogKidsCommonAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for indexes 0 to 4, matching the five mboundView
        // fields filled in below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogKidsCommonAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves one listener slot for each observable, slots 0 to 6, matching the cases
        // in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker once the view has been captured, so the tag
        // is free again for the app's own use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new kr.co.branetor.kplayer.generated.callback.OnClickListener(this, 2);
        mCallback6 = new kr.co.branetor.kplayer.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and callback field is assigned, so the first executeBindings
        // finds them all ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x100 is enough on its own because every section mask
                // in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        // Asks the library to schedule executeBindings; the flag above tells that pass to refresh
        // everything.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 (the dialog) is accepted; any other id leaves the binding unchanged
        // and returns false.
        if (1 == variableId) {
            setDialog((KidsCommonAlertDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable KidsCommonAlertDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Every section mask in executeBindings includes 0x80, so a new dialog, or null, makes
            // all seven observables be re-read and re-registered.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 1 changed before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so slot 3, for example,
        // always carries the titleText field.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTitleTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogContentText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDialogConfirmText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDialogTitleText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDialogCancelBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDialogConfirmBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogCancelText((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTitleTextVisible(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean and ObservableField report
        // from set. Any other id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for each slot: contentText sets 0x2, confirmText 0x4, titleText 0x8,
     * cancelBtnVisible 0x10, confirmBtnVisible 0x20 and cancelText 0x40.
     */
    private boolean onChangeDialogContentText(androidx.databinding.ObservableField<String> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogConfirmText(androidx.databinding.ObservableField<String> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitleText(androidx.databinding.ObservableField<String> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCancelBtnVisible(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogConfirmBtnVisible(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCancelText(androidx.databinding.ObservableField<String> Dialog, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogContentTextDialogGet = null;
        java.lang.String dialogConfirmTextDialogGet = null;
        int dialogConfirmBtnVisibleDialogGetInt0 = 0;
        boolean dialogCancelBtnVisibleDialogGet = false;
        java.lang.String dialogCancelTextDialogGet = null;
        androidx.databinding.ObservableBoolean dialogTitleTextVisible = null;
        androidx.databinding.ObservableField dialogContentText = null;
        java.lang.String dialogTitleTextDialogGet = null;
        KidsCommonAlertDialog dialog = mDialog;
        androidx.databinding.ObservableBoolean dialogConfirmBtnVisible = null;
        androidx.databinding.ObservableField dialogCancelText = null;
        androidx.databinding.ObservableField dialogTitleText = null;
        boolean dialogTitleTextVisibleDialogGet = false;
        androidx.databinding.ObservableBoolean dialogCancelBtnVisible = null;
        androidx.databinding.ObservableField dialogConfirmText = null;
        boolean dialogConfirmBtnVisibleDialogGet = false;
        int dialogTitleTextVisibleDialogGetInt0 = 0;
        int dialogCancelBtnVisibleDialogGetInt0 = 0;

        // 0x1ff covers bits 0x1 through 0x100, so with no change pending every read below is
        // skipped and the locals keep their null, false or 0 defaults.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines the title-visibility bit with the dialog and full-invalidation bits.
            // A new dialog therefore refreshes this value even though the observable itself did
            // not report a change.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (dialog != null) {
                        // read Dialog.titleTextVisible
                        dialogTitleTextVisible = dialog.getTitleTextVisible();
                    }
                    // Moves slot 0's listener onto the current observable. A null value there,
                    // from a null dialog or getter, leaves the slot with nothing to watch.
                    updateRegistration(0, dialogTitleTextVisible);


                    // A null observable leaves the flag false, which maps to View.GONE below, so
                    // the title is hidden instead of causing an error.
                    if (dialogTitleTextVisible != null) {
                        // read Dialog.titleTextVisible.get()
                        dialogTitleTextVisibleDialogGet = dialogTitleTextVisible.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(dialogTitleTextVisibleDialogGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read Dialog.titleTextVisible.get() ? View.VISIBLE : View.GONE
                    dialogTitleTextVisibleDialogGetInt0 = ((dialogTitleTextVisibleDialogGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Content text: a null dialog or observable leaves the string null, and setText then
            // shows it as empty.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (dialog != null) {
                        // read Dialog.contentText
                        dialogContentText = dialog.getContentText();
                    }
                    updateRegistration(1, dialogContentText);


                    if (dialogContentText != null) {
                        // read Dialog.contentText.get()
                        dialogContentTextDialogGet = (java.lang.String) dialogContentText.get();
                    }
            }

            if ((dirtyFlags & 0x184L) != 0) {

                    if (dialog != null) {
                        // read Dialog.confirmText
                        dialogConfirmText = dialog.getConfirmText();
                    }
                    updateRegistration(2, dialogConfirmText);


                    if (dialogConfirmText != null) {
                        // read Dialog.confirmText.get()
                        dialogConfirmTextDialogGet = (java.lang.String) dialogConfirmText.get();
                    }
            }

            if ((dirtyFlags & 0x188L) != 0) {

                    if (dialog != null) {
                        // read Dialog.titleText
                        dialogTitleText = dialog.getTitleText();
                    }
                    updateRegistration(3, dialogTitleText);


                    if (dialogTitleText != null) {
                        // read Dialog.titleText.get()
                        dialogTitleTextDialogGet = (java.lang.String) dialogTitleText.get();
                    }
            }

            // Cancel-button visibility follows the same true to VISIBLE, false or null to GONE
            // rule as the title.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (dialog != null) {
                        // read Dialog.cancelBtnVisible
                        dialogCancelBtnVisible = dialog.getCancelBtnVisible();
                    }
                    updateRegistration(4, dialogCancelBtnVisible);


                    if (dialogCancelBtnVisible != null) {
                        // read Dialog.cancelBtnVisible.get()
                        dialogCancelBtnVisibleDialogGet = dialogCancelBtnVisible.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(dialogCancelBtnVisibleDialogGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read Dialog.cancelBtnVisible.get() ? View.VISIBLE : View.GONE
                    dialogCancelBtnVisibleDialogGetInt0 = ((dialogCancelBtnVisibleDialogGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Confirm-button visibility uses bit 0x20 together with the dialog and
            // full-invalidation bits.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (dialog != null) {
                        // read Dialog.confirmBtnVisible
                        dialogConfirmBtnVisible = dialog.getConfirmBtnVisible();
                    }
                    updateRegistration(5, dialogConfirmBtnVisible);


                    if (dialogConfirmBtnVisible != null) {
                        // read Dialog.confirmBtnVisible.get()
                        dialogConfirmBtnVisibleDialogGet = dialogConfirmBtnVisible.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(dialogConfirmBtnVisibleDialogGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read Dialog.confirmBtnVisible.get() ? View.VISIBLE : View.GONE
                    dialogConfirmBtnVisibleDialogGetInt0 = ((dialogConfirmBtnVisibleDialogGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Cancel text: mask 0x1c0 is 0x40, 0x80 and 0x100.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (dialog != null) {
                        // read Dialog.cancelText
                        dialogCancelText = dialog.getCancelText();
                    }
                    updateRegistration(6, dialogCancelText);


                    if (dialogCancelText != null) {
                        // read Dialog.cancelText.get()
                        dialogCancelTextDialogGet = (java.lang.String) dialogCancelText.get();
                    }
            }
        }
        // Example: titleText.set(...) sets only 0x8, so 0x8 & 0x188 is non-zero and the title text
        // is updated. The test 0x8 & 0x181 is zero, so the title's visibility is not touched.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleTextDialogGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView1.setVisibility(dialogTitleTextVisibleDialogGetInt0);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogContentTextDialogGet);
        }
        // Listeners are attached only on a full invalidation. A later setDialog sets 0x80 alone
        // and does not reattach them, and it does not need to, because the click handler reads
        // mDialog at click time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback7);
        }
        // The cancel view takes both its text, under 0x1c0, and its visibility, under 0x190, from
        // separate observables, so either can change without rewriting the other.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialogCancelTextDialogGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView3.setVisibility(dialogCancelBtnVisibleDialogGetInt0);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogConfirmTextDialogGet);
        }
        // Confirm visibility is written last, after the confirm text update above.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView4.setVisibility(dialogConfirmBtnVisibleDialogGetInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg1) {
        // localize variables for thread safety
        // Dialog
        KidsCommonAlertDialog dialog = mDialog;
        // Dialog != null
        boolean dialogJavaLangObjectNull = false;



        // Source id 1 is the cancel view and 2 the confirm view; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // Dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                    if (dialogJavaLangObjectNull) {
                        // With no dialog bound, the click is dropped without any call.
                        dialog.onCancelClick();
                    }
                break;
            }
            case 2: {
                // Dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                    if (dialogJavaLangObjectNull) {
                        // Confirm clicks follow the same null check before calling onConfirmClick.
                        dialog.onConfirmClick();
                    }
                break;
            }
        }
    }
}
