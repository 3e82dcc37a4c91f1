/*
 * Concrete binding for the toggle setting row. The public constructor collects its views with
 * mapBindings, using the static id table, and the private constructor casts the array entries into
 * the inherited fields. executeBindings writes nothing to the views, so a single dirty flag under
 * the instance lock is all the state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSettingToggleBindingImpl extends ViewSettingToggleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.title, 1);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.description, 2);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.toggle, 3);
    }

    public ViewSettingToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is slot 0 for the root plus the three ids mapped to 1 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots follow the id table plus the root: 2 becomes description, 0 becomes layout, 1 becomes
     * title and 3 becomes toggle; the local field count 0 matches onFieldChange returning false.
     */
    private ViewSettingToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageButton) bindings[3]
            );
        this.layout.setTag(null);
        setRootTag(root);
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
            // The flag is non-zero from construction, where the field starts with all bits set and
            // invalidateAll then narrows it to 0x1, until executeBindings clears it.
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
