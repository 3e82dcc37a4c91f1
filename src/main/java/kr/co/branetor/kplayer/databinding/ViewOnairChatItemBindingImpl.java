/*
 * Builds the chat item binding from an inflated view. mapBindings places the root in slot 0 and
 * the nickname, content and time views in slots 1 to 3 by id. The private constructor then casts
 * them into the superclass fields. With no variables or observable fields, rebinding only clears
 * the dirty flag set by invalidateAll.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewOnairChatItemBindingImpl extends ViewOnairChatItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_chat_user_nickname, 1);
        sViewsWithIds.put(R.id.tv_chat_content, 2);
        sViewsWithIds.put(R.id.tv_chat_time, 3);
    }

    public ViewOnairChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three ids. A new id at slot 4 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewOnairChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: content comes from slot 2, time from slot 3 and
        // nickname from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // containerChatIntegration is the root in slot 0; its tag is cleared once the views are
        // mapped.
        this.containerChatIntegration.setTag(null);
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
