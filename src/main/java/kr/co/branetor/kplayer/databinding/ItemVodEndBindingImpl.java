/*
 * Concrete binding for item_vod_end that finds its views once through mapBindings and then tracks
 * a single dirty flag. The layout binds no variables or observable fields, so there is nothing to
 * write into the views. The constructor maps the root and four tagged views, tags the root, and
 * calls invalidateAll, which sets the flag and asks for a rebind. executeBindings later just
 * clears the flag, and hasPendingBindings reports whether that clear has happened yet.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ItemVodEndBindingImpl extends ItemVodEndBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with slot 0 reserved for the root.
        // These slot numbers must match the indices read in the private constructor; for example,
        // iv_thumbnail goes to slot 2 and is read back as bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_thumbnail_text, 1);
        sViewsWithIds.put(R.id.iv_thumbnail, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemVodEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root in slot 0 plus the four id'd views in
        // slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVodEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 always holds the layout's root, so this cast fails if item_vod_end's root is not
        // a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, so later bind calls on the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, as hasPendingBindings and executeBindings do, so a rebind requested from
        // one thread is not lost to a clear running on another.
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
            // Both arguments are ignored because the layout declares no variables to store.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, since no expressions write to the views.
            mDirtyFlags = 0;
        }
    }
}
