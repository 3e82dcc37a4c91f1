/*
 * Concrete binding for the favorite channel dialog layout: it locates the views once, hands them
 * to the superclass, and otherwise tracks only whether a rebind is pending. No variables or
 * observed fields are declared, so the dirty-flag cycle is invalidateAll setting the flag and
 * scheduling a rebind, then executeBindings clearing it without touching any view.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public class FragmentOnairFavoriteChannelDialogBindingImpl extends FragmentOnairFavoriteChannelDialogBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root, so the
     * highest index, 6, needs the array size of 7 passed below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.nsv_layout, 1);
        sViewsWithIds.put(R.id.tv_favorite_channel_title, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.tv_favorite_channel_empty, 4);
        sViewsWithIds.put(R.id.rv_favorite_channel, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
    }

    public FragmentOnairFavoriteChannelDialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private FragmentOnairFavoriteChannelDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Array indices must agree with the static map, e.g. btn_close is stored at 6 and becomes
        // btnClose, and tv_favorite_channel_title at 2 becomes the title TextView.
        super(dataBindingComponent, view, 0, (ImageView) objArr[6], (View) objArr[3], (NestedScrollView) objArr[1], (RecyclerView) objArr[5], (TextView) objArr[4], (TextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        // Clears the root's tag so it is no longer read as a layout marker; setRootTag then links
        // the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
