/*
 * Maps the views of view_onair_chat_portrait into the fields of ViewOnairChatPortraitBinding and
 * handles the rebind bookkeeping for a layout that declares no variables or expressions. A static
 * table gives each view id a slot. mapBindings walks the root tree once and fills a 13-slot array,
 * and the private constructor casts each slot into the base constructor. The dirty-flag methods
 * keep hasPendingBindings accurate, but executeBindings has nothing to write to the views.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewOnairChatPortraitBindingImpl extends ViewOnairChatPortraitBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings reserves no
     * include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so
        // numbering starts at 1, and twelve entries plus the root give the 13 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_chat, 1);
        sViewsWithIds.put(R.id.tv_loading_previous_chat, 2);
        sViewsWithIds.put(R.id.iv_move_recent_chat, 3);
        sViewsWithIds.put(R.id.container_chat_enjoy, 4);
        sViewsWithIds.put(R.id.iv_smile, 5);
        sViewsWithIds.put(R.id.tv_chat, 6);
        sViewsWithIds.put(R.id.container_chat_input, 7);
        sViewsWithIds.put(R.id.iv_chat_icon, 8);
        sViewsWithIds.put(R.id.et_chat, 9);
        sViewsWithIds.put(R.id.tv_send, 10);
        sViewsWithIds.put(R.id.container_onair_chatting_notification, 11);
        sViewsWithIds.put(R.id.iv_chat_exit, 12);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewOnairChatPortraitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewOnairChatPortraitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // containerChatEnjoy comes first but reads slot 4, because R.id.container_chat_enjoy was
        // put at 4. A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (kr.co.branetor.kplayer.presentation.player.onair.KChatEditText) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag the root view carried from the layout once mapBindings has read it;
        // setRootTag then records this binding on the root view.
        this.layout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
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
        // With no observed fields, no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags under the same lock invalidateAll uses. There are no
            // expressions to evaluate, so the views keep whatever state callers gave them.
            mDirtyFlags = 0;
        }
    }
}
