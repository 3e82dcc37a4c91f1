/*
 * Holds the no-service layout's back button and message text as public final fields, set once by
 * the constructor so callers reach them without lookups. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed on R.layout.fragment_no_service. The shorter overloads only add the
 * default binding component, so the layout id appears in three places that must change together.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class FragmentNoServiceBinding extends ViewDataBinding {

    public final AppCompatButton btnBack;

    public final TextView tvNoService;

    public FragmentNoServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnBack
        , TextView tvNoService
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.tvNoService = tvNoService;
    }

    @NonNull
    public static FragmentNoServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and defers to the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_no_service, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNoServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view, and the layout root's
        // layout_ attributes are ignored because there is no parent to build params from.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_no_service, null, false, component);
    }

    public static FragmentNoServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNoServiceBinding) ViewDataBinding.bind(component, view, R.layout.fragment_no_service);
    }
}
