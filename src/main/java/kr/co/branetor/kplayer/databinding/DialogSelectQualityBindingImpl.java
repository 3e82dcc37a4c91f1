/*
 * Concrete binding for dialog_select_quality. The public constructor lets mapBindings walk the
 * root view and gather the five id-bearing views plus the root into a six-slot array. The private
 * constructor then casts those slots into the parent's fields. The layout has no variables or
 * observed fields, so the rebind cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears mDirtyFlags.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class DialogSelectQualityBindingImpl extends DialogSelectQualityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the
        // indexes run 1 to 5 and the array size passed to mapBindings is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.ll_select_quality_header, 2);
        sViewsWithIds.put(R.id.iv_select_quality, 3);
        sViewsWithIds.put(R.id.tv_select_quality, 4);
        sViewsWithIds.put(R.id.ll_select_quality_content, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogSelectQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSelectQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order, not by index:
        // llSelectQualityContent is slot 5 but the third view argument.
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 0x1 and a first
        // rebind is requested.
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
        // Reports any variable id as set but stores nothing; executeBindings reads no variables.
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
