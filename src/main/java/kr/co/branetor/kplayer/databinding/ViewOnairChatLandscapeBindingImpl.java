/*
 * Builds the landscape chat binding from an inflated view. The id table gives eight views slots 1
 * to 8, and mapBindings adds the root as slot 0. The private constructor then casts each slot into
 * the superclass fields. Nothing is bound to variables or observable fields, so invalidateAll just
 * sets the dirty flag to 0x1 and schedules executeBindings, which clears it.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewOnairChatLandscapeBindingImpl extends ViewOnairChatLandscapeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow this table; for example, R.id.rv_chat lands in slot 3 and is cast to
     * RecyclerView below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.char_left_view, 1);
        sViewsWithIds.put(R.id.container_chat, 2);
        sViewsWithIds.put(R.id.rv_chat, 3);
        sViewsWithIds.put(R.id.tv_loading_previous_chat, 4);
        sViewsWithIds.put(R.id.iv_move_recent_chat, 5);
        sViewsWithIds.put(R.id.container_chat_enjoy, 6);
        sViewsWithIds.put(R.id.iv_smile, 7);
        sViewsWithIds.put(R.id.tv_chat, 8);
    }

    public ViewOnairChatLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus eight ids. Adding a ninth id without raising this overruns the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewOnairChatLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed second, as container, because arguments follow the
        // superclass parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // container is the root from slot 0; its tag is cleared once mapping is done.
        this.container.setTag(null);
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

    /**
     * Stores nothing; the returned flag is true for any variableId.
     */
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
     * All ones until the constructor's invalidateAll sets 0x1; executeBindings later sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
