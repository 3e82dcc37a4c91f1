/*
 * Concrete binding for the subscription item layout that finds its four named views once and
 * otherwise only tracks a pending-rebind flag. With no variables or observed fields declared,
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings just clears it.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class SettingSubscriptionItemBindingImpl extends SettingSubscriptionItemBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: slot 0 holds the root and the ids take slots 1 to 4, hence
     * the array size of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.iv_poster_img, 1);
        sViewsWithIds.put(R.id.tv_poster_img, 2);
        sViewsWithIds.put(R.id.iv_selector, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public SettingSubscriptionItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private SettingSubscriptionItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots follow the table, e.g. iv_selector at 3 becomes ivSelector and tv_poster_img at 2
        // becomes tvPosterImg.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (ImageView) objArr[3], (TextView) objArr[2], (TextView) objArr[4]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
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
        // No variables exist, so every id is reported as handled and the value is discarded.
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
