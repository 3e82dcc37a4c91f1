/*
 * Builds the binding for the option-select layout by locating twelve views through mapBindings and
 * handing eleven of them to the base constructor. Slot 0 is the root ConstraintLayout, and slots 1
 * to 11 are filled by id through sViewsWithIds. Nothing is bound to the views afterwards, so dirty
 * tracking uses the single bit 0x1, which invalidateAll sets and executeBindings clears.
 */
package kr.co.branetor.kplayer.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.branetor.kplayer.R;

public class DialogGenreSelectBindingImpl extends DialogGenreSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put decides which views-array slot receives that view. The constructor's casts
        // depend on these numbers, so changing a slot here means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_sort_option, 1);
        sViewsWithIds.put(R.id.tv_tv_clip_option_general, 2);
        sViewsWithIds.put(R.id.tv_tv_clip_option_drama, 3);
        sViewsWithIds.put(R.id.tv_tv_clip_option_entertainment, 4);
        sViewsWithIds.put(R.id.tv_tv_clip_option_music, 5);
        sViewsWithIds.put(R.id.tv_tv_clip_option_docu, 6);
        sViewsWithIds.put(R.id.tv_tv_clip_option_child, 7);
        sViewsWithIds.put(R.id.tv_tv_clip_option_sport, 8);
        sViewsWithIds.put(R.id.tv_tv_clip_option_special, 9);
        sViewsWithIds.put(R.id.ll_option_close, 10);
        sViewsWithIds.put(R.id.iv_option_close, 11);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGenreSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 12 slots: the root in slot 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogGenreSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the fourth argument is slot 7, which holds R.id.tv_tv_clip_option_child, and it becomes
        // tvTvClipOptionChild.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The root is kept privately, because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one bit that exists. It keeps hasPendingBindings true until the scheduled
                // pass runs.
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
        // No observable slots exist, so no change is ever reported here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending bit, since no view takes any bound value.
            mDirtyFlags = 0;
        }
    }
}
