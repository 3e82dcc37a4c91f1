/*
 * Turns an inflated fragment_home_simple view tree into typed view references and runs an empty
 * binding pass. The public constructor has mapBindings walk the tree under root into a 16-slot
 * array. The root goes in slot 0 and each view whose id is listed in sViewsWithIds goes in its
 * listed slot. The private constructor then casts those slots to the view types the superclass
 * expects. A single dirty-flag word is the only state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

/**
 * Binds the views of fragment_home_simple that carry an id; the layout declares no variables.
 */
public class FragmentHomeSimpleBindingImpl extends FragmentHomeSimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 1 to 15 follow the order of
        // the puts, and slot 0 is reserved for the root. For example, a view with id
        // rv_replay_list lands in slot 12 and reaches the superclass as bindings[12], cast to
        // RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn24hour_channel, 1);
        sViewsWithIds.put(R.id.btn_live_radio, 2);
        sViewsWithIds.put(R.id.btn_live_tv, 3);
        sViewsWithIds.put(R.id.container_header_fixed, 4);
        sViewsWithIds.put(R.id.iv_go_to_top, 5);
        sViewsWithIds.put(R.id.ll_simple_mode, 6);
        sViewsWithIds.put(R.id.ll_top_btn_exit, 7);
        sViewsWithIds.put(R.id.lnb_top_button_exit, 8);
        sViewsWithIds.put(R.id.lnb_top_buttons_simple, 9);
        sViewsWithIds.put(R.id.recent_watch_layout, 10);
        sViewsWithIds.put(R.id.rv_recent_watch_list, 11);
        sViewsWithIds.put(R.id.rv_replay_list, 12);
        sViewsWithIds.put(R.id.simple_scroll_view, 13);
        sViewsWithIds.put(R.id.top_logo, 14);
        sViewsWithIds.put(R.id.tv_recent_watch_title, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is the root slot plus the 15 ids mapped above; sIncludes is null, so
        // mapBindings binds no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // The root ConstraintLayout from slot 0 is kept in a private field rather than exposed
        // publicly. Clearing its tag removes the marker mapBindings read, and setRootTag then ties
        // this binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the scheduled rebind runs executeBindings once.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
