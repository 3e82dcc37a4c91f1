/*
 * Concrete binding for dialog_simplemode_exit. mapBindings gathers the root and four id-bearing
 * TextViews into a five-slot array, and the private constructor casts them into the parent's
 * fields. No variables or observed fields exist, so invalidateAll and executeBindings only set and
 * clear mDirtyFlags.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class DialogSimplemodeExitBindingImpl extends DialogSimplemodeExitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids take slots 1 to 4 and mapBindings receives 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.tv_dialog_msg, 2);
        sViewsWithIds.put(R.id.tv_dialog_exit, 3);
        sViewsWithIds.put(R.id.tv_dialog_cancel, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogSimplemodeExitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSimplemodeExitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed 4, 3, 2, 1 to match the parent's parameter order, which begins with
        // tvDialogCancel.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, setting mDirtyFlags to 0x1 and requesting the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
