/*
 * Binds the kids-mode app-exit reservation notice layout to a KidsAppExitReservationNoticeDialog.
 * The cancel and confirm texts forward clicks to that dialog. The constructor locates five views,
 * creates two numbered listeners and requests a full rebind. executeBindings attaches the
 * listeners when the 0x2 flag is set. Clicks then go through _internalCallbackOnClick and use
 * whichever dialog is set at that moment. The dirty flags are read and written only under
 * synchronized(this).
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.generated.callback.OnClickListener;

import kr.co.branetor.kplayer.R;

import kr.co.branetor.kplayer.presentation.widget.dialog.KidsAppExitReservationNoticeDialog;

public class DialogKidsmodeAppExitReservationNoticeBindingImpl extends DialogKidsmodeAppExitReservationNoticeBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title and description have no binding expressions, so they are found by id at slots 3
     * and 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_dialog_title, 3);
        sViewsWithIds.put(R.id.tv_dialog_description, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;

    public DialogKidsmodeAppExitReservationNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is cancel, 2 is confirm, 3 is the title and 4 is the
        // description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogKidsmodeAppExitReservationNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed as the description and slot 3 as the title, matching the id map above
        // rather than the parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the two clickable texts have their tags cleared. The id-mapped title
        // and description are left as they are.
        this.tvDialogCancel.setTag(null);
        this.tvDialogConfirm.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new OnClickListener(this, 2);
        cancelClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Overwriting the flags drops a pending 0x1, which
                // executeBindings never reads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction onward until the first executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 (the dialog) is accepted. Other ids return false. A value of the wrong type
        // throws ClassCastException when cast.
        boolean variableSet = true;
        // 1 is the id of the dialog variable
        if (1 == variableId) {
            setDialog((kr.co.branetor.kplayer.presentation.widget.dialog.KidsAppExitReservationNoticeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable kr.co.branetor.kplayer.presentation.widget.dialog.KidsAppExitReservationNoticeDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // For example, flags of 0 become 0x1. This alone does not make executeBindings
            // re-attach listeners, and that is not needed because they read mDialog when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means that changes arriving mid-pass
            // set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, which is typically once after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvDialogCancel.setOnClickListener(cancelClickListener);
            this.tvDialogConfirm.setOnClickListener(confirmClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        KidsAppExitReservationNoticeDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = (dialog) != (null);

        // If the dialog is null, neither button does anything. Unknown source ids are ignored as
        // well.
        switch(sourceId) {
            case 1: {
                // dialog != null
                if (dialogJavaLangObjectNull) {
                    dialog.onCancelClick();
                }
                break;
            }
            case 2: {
                // dialog != null
                if (dialogJavaLangObjectNull) {
                    dialog.onConfirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
