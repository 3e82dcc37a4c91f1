/*
 * Keeps the five views of the mobile-data alert layout in step with seven observable fields of a
 * CommonMobileDataAlertDialog. Each change sets a bit in mDirtyFlags: setDialog sets 0x80,
 * invalidateAll sets 0x100, and onFieldChange sets one of the bits 0x1 to 0x40. requestRebind then
 * leads to executeBindings, which copies and clears the bits and refreshes only the views whose
 * bits are set. During that pass it registers each observable under the local id that
 * onFieldChange later receives, so a later set() marks only its own bit. Clicks on the two button
 * views come back through _internalCallbackOnClick to the dialog's cancel or confirm handler.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.common.CommonMobileDataAlertDialog;
import kr.co.branetor.kplayer.generated.callback.OnClickListener;

public class DialogCommonMobileDataAlertBindingImpl extends DialogCommonMobileDataAlertBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Root of the layout, held at bindings[0].
   */
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Title view whose text and visibility follow titleText and titleTextVisible.
   */
  @NonNull
  private final TextView mboundView1;
  /**
   * Content view whose text follows contentText.
   */
  @NonNull
  private final TextView mboundView2;
  /**
   * Cancel button view, bound to cancelText, cancelBtnVisible and mCallback1.
   */
  @NonNull
  private final TextView mboundView3;
  /**
   * Confirm button view, bound to confirmText, confirmBtnVisible and mCallback2.
   */
  @NonNull
  private final TextView mboundView4;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  /**
   * Bits 0x1 to 0x40 stand for titleTextVisible, contentText, confirmText, titleText,
   * cancelBtnVisible, confirmBtnVisible and cancelText in that order, 0x80 for the dialog variable
   * and 0x100 for a full refresh. The starting value -1 is replaced by 0x100 when the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DialogCommonMobileDataAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, one for each view in the layout, filled at indexes 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogCommonMobileDataAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local fields, ids 0 to 6, one for each dialog observable that executeBindings
    // registers and onFieldChange switches on.
    super(bindingComponent, root, 7
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Tags the root with this binding so that a later lookup from the root view returns this
    // instance.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // This must run after both callbacks exist, because the first pass attaches them when bit
    // 0x100 is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 falls inside every mask in executeBindings, so the next pass refreshes every view
        // and attaches the click listeners.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any change until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 1 is the id of the dialog variable, and notifyPropertyChanged also uses it.
      if (1 == variableId) {
        {
          setDialog((CommonMobileDataAlertDialog) variable);
        }
      }
      else {
        // Any other id is reported as not belonging to this layout.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable CommonMobileDataAlertDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // 0x80 is part of every observable's mask, so a new dialog makes the next pass read all
      // seven observables again and move the registrations to the new ones.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateRegistration: 0 is title visibility, 1 content, 2
    // confirm text, 3 title text, 4 cancel visibility, 5 confirm visibility and 6 cancel text.
    switch (localFieldId) {
      case 0 :
        return onChangeDialogTitleTextVisible((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeDialogContentText((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeDialogConfirmText((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeDialogTitleText((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeDialogCancelBtnVisible((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeDialogConfirmBtnVisible((ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeDialogCancelText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDialogTitleTextVisible(ObservableBoolean DialogTitleTextVisible, int fieldId) {
    // fieldId 0 is what an Observable reports when its whole value changes. Returning true makes
    // the base class request a rebind, and any other fieldId is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogContentText(ObservableField<String> DialogContentText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogConfirmText(ObservableField<String> DialogConfirmText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogTitleText(ObservableField<String> DialogTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogCancelBtnVisible(ObservableBoolean DialogCancelBtnVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogConfirmBtnVisible(ObservableBoolean DialogConfirmBtnVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogCancelText(ObservableField<String> DialogCancelText, int fieldId) {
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
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stay in place when the dialog or one of its observables is null, which leaves
    // texts null and views GONE.
    boolean dialogTitleTextVisibleGet = false;
    java.lang.String dialogContentTextGet = null;
    java.lang.String dialogConfirmTextGet = null;
    int dialogCancelBtnVisibleViewVISIBLEViewGONE = 0;
    java.lang.String dialogTitleTextGet = null;
    java.lang.String dialogCancelTextGet = null;
    int dialogTitleTextVisibleViewVISIBLEViewGONE = 0;
    boolean dialogCancelBtnVisibleGet = false;
    boolean dialogConfirmBtnVisibleGet = false;
    int dialogConfirmBtnVisibleViewVISIBLEViewGONE = 0;
    // The dialog is read once, so the whole pass uses one dialog even if setDialog runs during it.
    kr.co.branetor.kplayer.common.CommonMobileDataAlertDialog dialog = mDialog;
    ObservableBoolean dialogTitleTextVisible = null;
    ObservableField<String> dialogContentText = null;
    ObservableField<String> dialogConfirmText = null;
    ObservableField<String> dialogTitleText = null;
    ObservableBoolean dialogCancelBtnVisible = null;
    ObservableBoolean dialogConfirmBtnVisible = null;
    ObservableField<String> dialogCancelText = null;

    // 0x1ff covers all nine bits.
    if ((dirtyFlags & 0x1ffL) != 0) {


      // The mask is the observable's own bit 0x1 plus 0x80 and 0x100. For example, after setDialog
      // the flags are 0x80, and 0x80 & 0x181 is nonzero, so this block runs.
      if ((dirtyFlags & 0x181L) != 0) {

        if (dialog != null) {
          // read Dialog.titleTextVisible
          dialogTitleTextVisible = dialog.getTitleTextVisible();
        }
        // Registers the observable under local id 0. When the dialog is null, a null is passed,
        // which drops any earlier registration.
        updateRegistration(0, dialogTitleTextVisible);


        if (dialogTitleTextVisible != null) {
          // read Dialog.titleTextVisible.get()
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


        // read Dialog.titleTextVisible.get() ? View.VISIBLE : View.GONE
        dialogTitleTextVisibleViewVISIBLEViewGONE = ((dialogTitleTextVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Content text, bit 0x2, refreshed in the same way and registered under id 1.
      if ((dirtyFlags & 0x182L) != 0) {

        if (dialog != null) {
          // read Dialog.contentText
          dialogContentText = dialog.getContentText();
        }
        updateRegistration(1, dialogContentText);


        if (dialogContentText != null) {
          // read Dialog.contentText.get()
          dialogContentTextGet = dialogContentText.get();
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
          dialogConfirmTextGet = dialogConfirmText.get();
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
          dialogTitleTextGet = dialogTitleText.get();
        }
      }
      // Cancel button visibility, bit 0x10, mapped to VISIBLE or GONE just like the title.
      if ((dirtyFlags & 0x190L) != 0) {

        if (dialog != null) {
          // read Dialog.cancelBtnVisible
          dialogCancelBtnVisible = dialog.getCancelBtnVisible();
        }
        updateRegistration(4, dialogCancelBtnVisible);


        if (dialogCancelBtnVisible != null) {
          // read Dialog.cancelBtnVisible.get()
          dialogCancelBtnVisibleGet = dialogCancelBtnVisible.get();
        }
        if((dirtyFlags & 0x190L) != 0) {
          if(dialogCancelBtnVisibleGet) {
                  dirtyFlags |= 0x1000L;
          }
          else {
                  dirtyFlags |= 0x800L;
          }
        }


        // read Dialog.cancelBtnVisible.get() ? View.VISIBLE : View.GONE
        dialogCancelBtnVisibleViewVISIBLEViewGONE = ((dialogCancelBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x1a0L) != 0) {

        if (dialog != null) {
          // read Dialog.confirmBtnVisible
          dialogConfirmBtnVisible = dialog.getConfirmBtnVisible();
        }
        updateRegistration(5, dialogConfirmBtnVisible);


        if (dialogConfirmBtnVisible != null) {
          // read Dialog.confirmBtnVisible.get()
          dialogConfirmBtnVisibleGet = dialogConfirmBtnVisible.get();
        }
        if((dirtyFlags & 0x1a0L) != 0) {
          if(dialogConfirmBtnVisibleGet) {
                  dirtyFlags |= 0x400L;
          }
          else {
                  dirtyFlags |= 0x200L;
          }
        }


        // read Dialog.confirmBtnVisible.get() ? View.VISIBLE : View.GONE
        dialogConfirmBtnVisibleViewVISIBLEViewGONE = ((dialogConfirmBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Cancel text, bit 0x40, registered under id 6.
      if ((dirtyFlags & 0x1c0L) != 0) {

        if (dialog != null) {
          // read Dialog.cancelText
          dialogCancelText = dialog.getCancelText();
        }
        updateRegistration(6, dialogCancelText);


        if (dialogCancelText != null) {
          // read Dialog.cancelText.get()
          dialogCancelTextGet = dialogCancelText.get();
        }
      }
    }
    // Each view is written only when its own mask matches, so a change to one observable leaves
    // the other views untouched.
    if ((dirtyFlags & 0x188L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleTextGet);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      this.mboundView1.setVisibility(dialogTitleTextVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x182L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogContentTextGet);
    }
    // Listeners are attached only on a full refresh and not by setDialog. The callbacks read
    // mDialog at click time, so they still reach a dialog that is set later.
    if ((dirtyFlags & 0x100L) != 0) {

      this.mboundView3.setOnClickListener(mCallback1);
      this.mboundView4.setOnClickListener(mCallback2);
    }
    // The cancel button's label comes from cancelText.
    if ((dirtyFlags & 0x1c0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialogCancelTextGet);
    }
    if ((dirtyFlags & 0x190L) != 0) {

      this.mboundView3.setVisibility(dialogCancelBtnVisibleViewVISIBLEViewGONE);
    }
    // The confirm button's label comes from confirmText.
    if ((dirtyFlags & 0x184L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogConfirmTextGet);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

      this.mboundView4.setVisibility(dialogConfirmBtnVisibleViewVISIBLEViewGONE);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Dialog
    kr.co.branetor.kplayer.common.CommonMobileDataAlertDialog dialog = null;
    // Dialog != null
    boolean DialogJavaLangObjectNull = false;

    // sourceId is the id given to the wrapper in the constructor, and any other id does nothing.
    switch(sourceId) {
      case 1: {

        // When no dialog is set at click time, the click is ignored.
        dialog = mDialog;
        DialogJavaLangObjectNull = (dialog) != (null);
        if (DialogJavaLangObjectNull) {



            dialog.onCancelClick();
        }
        break;
      }
      case 2: {

        dialog = mDialog;
        DialogJavaLangObjectNull = (dialog) != (null);
        if (DialogJavaLangObjectNull) {



            dialog.onConfirmClick();
        }
        break;
      }
    }
  }
}
