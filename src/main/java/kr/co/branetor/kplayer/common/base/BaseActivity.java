/*
 * Base for data-bound activities. onCreate runs the beforeCreate hook, lets the superclass create
 * the activity, inflates layoutResId as the content view through DataBindingUtil, stores the
 * binding, then runs afterCreate. getMBinding throws until onCreate has set the binding.
 */
package kr.co.branetor.kplayer.common.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.intro.modeselect.ModeSelectionActivity;
import n.c_2;

public abstract class BaseActivity<T extends ViewDataBinding> extends c_2 {
    public T mBinding;
    private final int layoutResId;

    public BaseActivity(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public abstract void afterCreate();

    public abstract void beforeCreate();

    public final void goToModeSelectActivity() {
        Intent intent = new Intent(this, ModeSelectionActivity.class);
        // The current activity is not finished, so it stays below the new one on the back stack.
        intent.putExtra("modeSelect", true);
        startActivity(intent);
    }

    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate, so no binding exists yet when this hook runs.
        beforeCreate();
        super.onCreate(bundle);
        T contentView = DataBindingUtil.setContentView(this, this.layoutResId, null);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, layoutResId)");
        setMBinding(contentView);
        afterCreate();
    }

    public final T getMBinding() {
        T binding = this.mBinding;
        if (binding != null) {
            return binding;
        }
        // This line is reached only when onCreate has not set the binding yet; the call throws, so
        // the throw below never runs.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final void setMBinding(T binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.mBinding = binding;
    }

    public final boolean isLandscape() {
        // 2 is Configuration.ORIENTATION_LANDSCAPE, so portrait and undefined orientations give
        // false.
        return getResources().getConfiguration().orientation == 2;
    }
}
