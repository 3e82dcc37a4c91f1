/*
 * Concrete binding for the right-arrow setting row. The public constructor finds the row's views
 * with mapBindings and the id table from the static block, and the private constructor casts the
 * resulting array slots into the typed fields. setVariable stores nothing and onFieldChange
 * observes nothing, so binding reduces to one dirty-flag word guarded by the instance lock.
 * invalidateAll sets that word and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSettingRightArrowBindingImpl extends ViewSettingRightArrowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to array slots 1 to 4, and slot 0 is taken by the root LinearLayout; for
        // example, tv_title lands in bindings[1] and becomes tvTitle.
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_title, 1);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_warning, 2);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_description, 3);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.more, 4);
    }

    public ViewSettingRightArrowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers slot 0 plus the four ids mapped to slots 1 through 4; sIncludes
        // is null, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSettingRightArrowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by the id table: 0 becomes layout, 4 becomes more, 3 becomes
        // tvDescription, 1 becomes tvTitle and 2 becomes tvWarning; the local field count 0 agrees
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tag on the root container before setRootTag ties this binding to the root
        // view, so a later bind on the same view can find it.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is only one thing to mark dirty; any
                // non-zero value counts as pending.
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
            // executeBindings writes nothing to the views, so it only clears the flag, and
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
