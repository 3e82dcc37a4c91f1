/*
 * Wires the chat dialog layout: one mapBindings pass fills a 12-slot array, each slot is cast to
 * its view type and handed to the superclass, and the root is tagged with this binding. The root
 * is itself the public container field, so no separate root field is kept. Without variables or
 * observed fields, the dirty-flag cycle only sets and clears one bit.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class FragmentOnairChatLandDialogBindingImpl extends FragmentOnairChatLandDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the eleven ids below take slots 1 to 11 in this order, and the
        // constructor reads them back by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_chat, 1);
        sViewsWithIds.put(R.id.rv_chat, 2);
        sViewsWithIds.put(R.id.tv_loading_previous_chat, 3);
        sViewsWithIds.put(R.id.iv_move_recent_chat, 4);
        sViewsWithIds.put(R.id.container_chat_enjoy, 5);
        sViewsWithIds.put(R.id.iv_smile, 6);
        sViewsWithIds.put(R.id.tv_chat, 7);
        sViewsWithIds.put(R.id.container_chat_input, 8);
        sViewsWithIds.put(R.id.iv_chat_icon, 9);
        sViewsWithIds.put(R.id.et_chat, 10);
        sViewsWithIds.put(R.id.tv_send, 11);
    }

    public FragmentOnairChatLandDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOnairChatLandDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are read out of sequence:
        // containerChatEnjoy is slot 5, etChat is slot 10 and tvLoadingPreviousChat is slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (kr.co.branetor.kplayer.presentation.player.onair.KChatEditText) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Nulls the root's tag once mapBindings has used it to find the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // requestRebind then schedules executeBindings, which only clears this bit.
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
        // Returns false because no observable field is registered, so no change can trigger a
        // rebind.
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
