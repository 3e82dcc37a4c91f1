/*
 * Connects the home notice dialog layout to a HomeNoticeDialog instance. Its clicks go to that
 * dialog's callbacks. The constructor locates the views, makes three numbered click listeners and
 * marks a full rebind. executeBindings later attaches those listeners once. setDialog only swaps
 * the object they report to. Each listener calls _internalCallbackOnClick with its number, and the
 * dialog held at the moment of the click decides the action. The dirty-flag word is guarded by
 * synchronized(this) because setters and the rebind pass can run on different threads.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.generated.callback.OnClickListener;


import kr.co.branetor.kplayer.R;

import kr.co.branetor.kplayer.presentation.widget.dialog.HomeNoticeDialog;

public class DialogHomeNoticeBindingImpl extends DialogHomeNoticeBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Views listed here are reached by
     * id rather than through a binding expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The no-today container goes to slot 4, which the constructor passes on as the
        // LinearLayout field.
        sViewsWithIds.put(R.id.ll_notice_today, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener homeNoticeClickListener;
    private final android.view.View.OnClickListener closeClickListener;
    private final android.view.View.OnClickListener noTodayClickListener;

    public DialogHomeNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 to 3 are the bound image and two texts,
        // and 4 is the id-mapped container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogHomeNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has anything to track.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the views that carry bindings once they have been located, so they
        // no longer hold lookup markers.
        this.ivHomeNotice.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNoticeClose.setTag(null);
        this.tvNoticeNoToday.setTag(null);
        setRootTag(root);
        // listeners
        homeNoticeClickListener = new OnClickListener(this, 1);
        closeClickListener = new OnClickListener(this, 3);
        noTodayClickListener = new OnClickListener(this, 2);
        // Leaves flag 0x2 pending, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. executeBindings only
                // tests 0x2, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a fresh instance reports pending work even before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 (dialog) is known. Any other id returns false and leaves state
        // unchanged. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the dialog variable
        if (1 == variableId) {
            setDialog((kr.co.branetor.kplayer.presentation.widget.dialog.HomeNoticeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable kr.co.branetor.kplayer.presentation.widget.dialog.HomeNoticeDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Sets 0x1 on top of any pending bits. For example, right after construction the flags
            // go from 0x2 to 0x3.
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
            // The flags are copied and cleared under the lock, so a setDialog arriving during the
            // pass queues a new rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. A dialog change alone (0x1) needs no
        // work because the listeners read mDialog when a click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivHomeNotice.setOnClickListener(homeNoticeClickListener);
            this.tvNoticeClose.setOnClickListener(closeClickListener);
            this.tvNoticeNoToday.setOnClickListener(noTodayClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        HomeNoticeDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = (dialog) != (null);

        // With a null dialog every case falls through silently, so clicks before setDialog, or
        // after setDialog(null), do nothing.
        switch(sourceId) {
            case 1: {
                // dialog != null
                if (dialogJavaLangObjectNull) {
                    dialog.onNoticeClick();
                }
                break;
            }
            case 2: {
                // dialog != null
                if (dialogJavaLangObjectNull) {
                    dialog.onTodayNoShowClick();
                }
                break;
            }
            case 3: {
                // dialog != null
                if (dialogJavaLangObjectNull) {
                    dialog.onCloseClick();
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
