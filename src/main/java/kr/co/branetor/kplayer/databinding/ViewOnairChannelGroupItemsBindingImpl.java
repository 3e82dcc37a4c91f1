/*
 * Fills the channel group item bindings. The id table puts the title in slot 1 and the recycler
 * view in slot 2. mapBindings finds them under the root in slot 0, and the private constructor
 * casts them into the superclass fields. No variables or observable fields are bound, so
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewOnairChannelGroupItemsBindingImpl extends ViewOnairChannelGroupItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public ViewOnairChannelGroupItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two mapped ids. A new id at slot 3 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewOnairChannelGroupItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters: root slot 0, then the recycler view from
        // slot 2, then the title from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // layout is the root from slot 0; its tag is cleared once mapping is done.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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

    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
