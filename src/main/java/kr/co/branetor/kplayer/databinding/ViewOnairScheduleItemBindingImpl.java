/*
 * Ties one inflated view_onair_schedule_item tree to typed fields: the constructor walks the tree
 * once, passes the nine views that carry an id to the base class and keeps the root. The layout
 * has no variables and no observed fields, so the dirty flag is the only state. invalidateAll sets
 * the flag and asks for a rebind, executeBindings clears it without writing to any view, and
 * hasPendingBindings reports whether that clear is still to come.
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
 * Binds the views of view_onair_schedule_item that carry an id; the layout declares no variables.
 */
public class ViewOnairScheduleItemBindingImpl extends ViewOnairScheduleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids take 1 to 9, and the constructor reads them back by the same
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_deliberation_grade, 1);
        sViewsWithIds.put(R.id.iv_radio_open_studio_yn, 2);
        sViewsWithIds.put(R.id.iv_rerun_classification, 3);
        sViewsWithIds.put(R.id.iv_watch_broadcast, 4);
        sViewsWithIds.put(R.id.seekbar, 5);
        sViewsWithIds.put(R.id.tmp_schedule_dpt, 6);
        sViewsWithIds.put(R.id.tv_time_end, 7);
        sViewsWithIds.put(R.id.tv_time_start, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewOnairScheduleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: index 0 for the root and 1 to 9 for the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewOnairScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carries from inflation; setRootTag then stores this binding on
        // the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings is true until
        // executeBindings runs.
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
        // The base class was given 0 local fields, so nothing is observed and this always reports
        // false.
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
