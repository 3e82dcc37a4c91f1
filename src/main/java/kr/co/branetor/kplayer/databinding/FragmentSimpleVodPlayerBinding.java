/*
 * Gives callers the views of fragment_simple_vod_player as final fields and provides the static
 * factories that create the binding, all routed through ViewDataBinding's inflateInternal or bind
 * with this layout id. Only a subclass writes the view model, through the abstract setVm, and
 * getVm reads it back. The subclass decides what the view model's values do to the views. The
 * short factory overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that accept one.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel;

/**
 * Base binding for fragment_simple_vod_player. Besides the view fields, it carries the
 * VodPlayerControlsViewModel that the implementation's expressions read.
 */
public abstract class FragmentSimpleVodPlayerBinding extends ViewDataBinding {
    /**
     * Every view field is set once in the constructor and never reassigned, so callers may keep
     * the references for the life of the binding.
     */
    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final ConstraintLayout callbackScreen;

    @NonNull
    public final LinearLayout callbackScreenNextSequenceButton;

    @NonNull
    public final LinearLayout callbackScreenPrevSequenceButton;

    @NonNull
    public final ConstraintLayout callbackScreenSequenceButton;

    @NonNull
    public final TextView callbackScreenThreeMinutePreviewTextView;

    @NonNull
    public final LinearLayout callbackScreenVolumeDownButton;

    @NonNull
    public final LinearLayout callbackScreenVolumeUpButon;

    @NonNull
    public final TextView dvsTextView;

    @NonNull
    public final TextView ivSimpleVodCallbackSelect;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final ImageView nextImageView;

    @NonNull
    public final FrameLayout playerView;

    @NonNull
    public final ImageView prevImageView;

    @NonNull
    public final ConstraintLayout sequenceLayout;

    @NonNull
    public final ConstraintLayout soundLayout;

    @NonNull
    public final TextView titleTextView;

    @Bindable
    protected VodPlayerControlsViewModel mVm;

    /**
     * Arguments match fields by position, and several share a type, so the order has to follow the
     * field list exactly or views land in the wrong fields without a compile error.
     */
    public FragmentSimpleVodPlayerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout buttonLayout, ConstraintLayout callbackScreen,
        LinearLayout callbackScreenNextSequenceButton,
        LinearLayout callbackScreenPrevSequenceButton,
        ConstraintLayout callbackScreenSequenceButton,
        TextView callbackScreenThreeMinutePreviewTextView,
        LinearLayout callbackScreenVolumeDownButton, LinearLayout callbackScreenVolumeUpButon,
        TextView dvsTextView, TextView ivSimpleVodCallbackSelect, ImageView logoImageView,
        ImageView nextImageView, FrameLayout playerView, ImageView prevImageView,
        ConstraintLayout sequenceLayout, ConstraintLayout soundLayout, TextView titleTextView) {
        // Must run first; the local field count decides how many observable slots the superclass
        // reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.callbackScreen = callbackScreen;
        this.callbackScreenNextSequenceButton = callbackScreenNextSequenceButton;
        this.callbackScreenPrevSequenceButton = callbackScreenPrevSequenceButton;
        this.callbackScreenSequenceButton = callbackScreenSequenceButton;
        this.callbackScreenThreeMinutePreviewTextView = callbackScreenThreeMinutePreviewTextView;
        this.callbackScreenVolumeDownButton = callbackScreenVolumeDownButton;
        this.callbackScreenVolumeUpButon = callbackScreenVolumeUpButon;
        this.dvsTextView = dvsTextView;
        this.ivSimpleVodCallbackSelect = ivSimpleVodCallbackSelect;
        this.logoImageView = logoImageView;
        this.nextImageView = nextImageView;
        this.playerView = playerView;
        this.prevImageView = prevImageView;
        this.sequenceLayout = sequenceLayout;
        this.soundLayout = soundLayout;
        this.titleTextView = titleTextView;
    }

    /**
     * Abstract because storing the view model also has to set the subclass's dirty flags and
     * schedule a rebind; a plain field write here would leave the views showing old values.
     */
    public abstract void setVm(@Nullable VodPlayerControlsViewModel vm);

    /**
     * Returns the view model last passed to setVm, or null if none has been set.
     */
    @Nullable
    public VodPlayerControlsViewModel getVm() {
        return mVm;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated view joins root; with false, root
     * only lends its layout parameters.
     */
    @NonNull
    public static FragmentSimpleVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no container supplies layout parameters and the view is not
     * attached.
     */
    @NonNull
    public static FragmentSimpleVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated and should be the root of fragment_simple_vod_player.
     */
    @NonNull
    public static FragmentSimpleVodPlayerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSimpleVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null; the short overloads pass DataBindingUtil's default component.
        return ViewDataBinding.<FragmentSimpleVodPlayerBinding>inflateInternal(inflater, R.layout.fragment_simple_vod_player, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSimpleVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentSimpleVodPlayerBinding>inflateInternal(inflater, R.layout.fragment_simple_vod_player, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSimpleVodPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's static bind returns a general ViewDataBinding, so the result is cast to
        // this type.
        return (FragmentSimpleVodPlayerBinding)bind(component, view, R.layout.fragment_simple_vod_player);
    }
}
