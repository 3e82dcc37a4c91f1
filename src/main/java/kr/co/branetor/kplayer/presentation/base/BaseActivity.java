/*
 * Base for data-bound activities. A subclass passes its layout resource id to the constructor.
 * onCreate then runs beforeCreate, the platform onCreate, the inflation of that layout into
 * mBinding through DataBindingUtil.setContentView, and finally afterCreate. mBinding stays null
 * until setContentView returns, so only afterCreate and later callbacks can use it.
 */
package kr.co.branetor.kplayer.presentation.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 *  Activity 공통 사용 Base Activity 생성
 */
abstract public class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    public abstract boolean isLandscape();

    private final int layoutResId;

    public abstract void beforeCreate();

    public abstract void afterCreate();

    public BaseActivity(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public T mBinding;

    public final T getMBinding() {
        return mBinding;
    }

    public final void setMBinding(T mBinding) {
        this.mBinding = mBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        beforeCreate();
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, layoutResId);
        afterCreate();
    }

}
