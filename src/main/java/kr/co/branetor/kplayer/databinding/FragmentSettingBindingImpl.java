/*
 * Builds the concrete binding for fragment_setting. It collects the laid-out views into an array
 * and passes them, cast to their types, to the parent constructor. The static id map decides which
 * array slot each view lands in, and the private constructor reads those same slots, so the two
 * must agree. The layout has no variables or observed fields, so the dirty-flag methods only track
 * whether a rebind has been requested: invalidateAll sets a flag and schedules a rebind, and
 * executeBindings clears it.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * There are no included layouts, so mapBindings has nothing extra to place.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root
        // ConstraintLayout, so the ids take slots 1 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.iv_setting_back, 2);
        sViewsWithIds.put(R.id.iv_setting, 3);
        sViewsWithIds.put(R.id.iv_user_logo, 4);
        sViewsWithIds.put(R.id.tv_user_id, 5);
        sViewsWithIds.put(R.id.iv_login, 6);
        sViewsWithIds.put(R.id.ll_like, 7);
        sViewsWithIds.put(R.id.tv_like, 8);
        sViewsWithIds.put(R.id.ll_program_being_watched, 9);
        sViewsWithIds.put(R.id.tv_program_being_watched, 10);
        sViewsWithIds.put(R.id.rv_program_being_watched, 11);
        sViewsWithIds.put(R.id.ll_mode_change, 12);
        sViewsWithIds.put(R.id.ll_app_setting, 13);
        sViewsWithIds.put(R.id.ll_notice, 14);
        sViewsWithIds.put(R.id.ll_customer_service_center, 15);
        sViewsWithIds.put(R.id.ll_event, 16);
        sViewsWithIds.put(R.id.ll_logout_withdrawal, 17);
        sViewsWithIds.put(R.id.tv_logout, 18);
        sViewsWithIds.put(R.id.tv_withdrawal, 19);
        sViewsWithIds.put(R.id.ll_subscription, 20);
        sViewsWithIds.put(R.id.tv_subscription, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSettingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: 21 views with an id plus the root in slot 0. The count and the map
        // must grow together, or a new slot indexes past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers come from the map above. For example, iv_login is put at slot 6, and
     * bindings[6] is cast to ImageView for the ivLogin parameter. If a slot holds a view of
     * another type, this cast throws ClassCastException.
     */
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no fields are observed, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow) bindings[13]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow) bindings[15]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow) bindings[12]
            , (kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag the inflated root carries; setRootTag then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because, with no observed fields, no change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing the flags is all a rebind does.
            // After this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
