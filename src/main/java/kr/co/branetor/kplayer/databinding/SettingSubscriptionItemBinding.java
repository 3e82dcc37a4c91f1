/*
 * Gives typed access to two image views and two text views of the setting_subscription_item layout
 * through Android data binding. Inflating or binding goes through ViewDataBinding with this
 * layout's id, and overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class SettingSubscriptionItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPosterImg;
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvPosterImg;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are assigned by position: the first ImageView becomes ivPosterImg and the second
     * ivSelector, the first TextView tvPosterImg and the second tvTitle, so callers must pass them
     * in that order.
     */
    public SettingSubscriptionItemBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.ivPosterImg = imageView;
        this.ivSelector = imageView2;
        this.tvPosterImg = textView;
        this.tvTitle = textView2;
    }

    @NonNull
    public static SettingSubscriptionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingSubscriptionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SettingSubscriptionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.setting_subscription_item, viewGroup, z, obj);
    }

    @NonNull
    public static SettingSubscriptionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, leaving the caller to add the root to a
        // container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingSubscriptionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (SettingSubscriptionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.setting_subscription_item, null, false, obj);
    }

    public static SettingSubscriptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingSubscriptionItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps an already inflated tree; the cast assumes that tree belongs to this layout.
        return (SettingSubscriptionItemBinding) ViewDataBinding.bind(obj, view, R.layout.setting_subscription_item);
    }
}
