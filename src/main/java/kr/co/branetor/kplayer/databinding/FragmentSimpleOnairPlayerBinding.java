/*
 * Gives callers typed, final references to the views of the fragment_simple_onair_player layout
 * and provides the static factories that create them. The short inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take a
 * component. Those pass the layout id to ViewDataBinding's inflateInternal or bind, so every
 * factory path ends in the same library call. The class is abstract: a subclass locates the views
 * and hands them to the constructor, which stores each one in a field, so callers read views as
 * fields instead of searching for them by id.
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
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

/**
 * Abstract because only the concrete binding knows how the views are found in the inflated tree;
 * this level stores them and offers the factories.
 */
public abstract class FragmentSimpleOnairPlayerBinding extends ViewDataBinding {
    /**
     * Each view field is public and final and is assigned once in the constructor, so a reference
     * never changes for the life of the binding; adding or removing a view means changing the
     * field list and the constructor together.
     */
    @NonNull
    public final ImageView callbackChannelLogo;

    @NonNull
    public final LinearLayout callbackNext;

    @NonNull
    public final LinearLayout callbackPrev;

    @NonNull
    public final LinearLayout callbackVolumeDown;

    @NonNull
    public final LinearLayout callbackVolumeUp;

    @NonNull
    public final ConstraintLayout clSimpleOnairChannelUpDown;

    @NonNull
    public final ConstraintLayout clSimpleOnairContent;

    @NonNull
    public final ConstraintLayout clSimpleOnairContentMeta;

    @NonNull
    public final ConstraintLayout clSimpleOnairContentType;

    @NonNull
    public final ConstraintLayout clSimpleOnairVolumeUpDown;

    @NonNull
    public final ImageView ivDeliberationGrade;

    @NonNull
    public final ImageView ivRerunClassification;

    @NonNull
    public final ImageView ivSimpleOnairNext;

    @NonNull
    public final ImageView ivSimpleOnairPrev;

    @NonNull
    public final ImageView ivSimpleOnairVolumeDown;

    @NonNull
    public final ImageView ivSimpleOnairVolumeUp;

    @NonNull
    public final LinearLayout llSimpleOnairTimeMeta;

    @NonNull
    public final TextView tvSimpleOnairChannel;

    @NonNull
    public final TextView tvSimpleOnairNvod;

    @NonNull
    public final TextView tvSimpleOnairRadio;

    @NonNull
    public final TextView tvSimpleOnairRadio2;

    @NonNull
    public final TextView tvSimpleOnairTitle;

    @NonNull
    public final TextView tvSimpleOnairTv;

    @NonNull
    public final TextView tvSimpleOnairTv2;

    @NonNull
    public final TextView tvSimpleOnairVolume;

    @NonNull
    public final TextView tvTimeDivider;

    @NonNull
    public final TextView tvTimeEnd;

    @NonNull
    public final TextView tvTimeStart;

    @NonNull
    public final FrameLayout videoFragmentContainer;

    @NonNull
    public final FrameLayout contentViewContainer;

    /**
     * Parameters follow the field order one to one, and many neighbours share a type such as
     * TextView or ImageView, so two swapped arguments would still compile but would bind each
     * field to the other's view.
     */
    public FragmentSimpleOnairPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView callbackChannelLogo, LinearLayout callbackNext, LinearLayout callbackPrev,
        LinearLayout callbackVolumeDown, LinearLayout callbackVolumeUp,
        ConstraintLayout clSimpleOnairChannelUpDown, ConstraintLayout clSimpleOnairContent,
        ConstraintLayout clSimpleOnairContentMeta, ConstraintLayout clSimpleOnairContentType,
        ConstraintLayout clSimpleOnairVolumeUpDown, ImageView ivDeliberationGrade,
        ImageView ivRerunClassification, ImageView ivSimpleOnairNext, ImageView ivSimpleOnairPrev,
        ImageView ivSimpleOnairVolumeDown, ImageView ivSimpleOnairVolumeUp,
        LinearLayout llSimpleOnairTimeMeta, TextView tvSimpleOnairChannel, TextView tvSimpleOnairNvod,
        TextView tvSimpleOnairRadio, TextView tvSimpleOnairRadio2, TextView tvSimpleOnairTitle,
        TextView tvSimpleOnairTv, TextView tvSimpleOnairTv2, TextView tvSimpleOnairVolume,
        TextView tvTimeDivider, TextView tvTimeEnd, TextView tvTimeStart,
        FrameLayout videoFragmentContainer, FrameLayout contentViewContainer) {
        // The superclass must be built first; _localFieldCount tells it how many observable slots
        // to reserve for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        // From here each argument goes into the field of the same name, with no null check or
        // copying.
        this.callbackChannelLogo = callbackChannelLogo;
        this.callbackNext = callbackNext;
        this.callbackPrev = callbackPrev;
        this.callbackVolumeDown = callbackVolumeDown;
        this.callbackVolumeUp = callbackVolumeUp;
        this.clSimpleOnairChannelUpDown = clSimpleOnairChannelUpDown;
        this.clSimpleOnairContent = clSimpleOnairContent;
        this.clSimpleOnairContentMeta = clSimpleOnairContentMeta;
        this.clSimpleOnairContentType = clSimpleOnairContentType;
        this.clSimpleOnairVolumeUpDown = clSimpleOnairVolumeUpDown;
        this.ivDeliberationGrade = ivDeliberationGrade;
        this.ivRerunClassification = ivRerunClassification;
        this.ivSimpleOnairNext = ivSimpleOnairNext;
        this.ivSimpleOnairPrev = ivSimpleOnairPrev;
        this.ivSimpleOnairVolumeDown = ivSimpleOnairVolumeDown;
        this.ivSimpleOnairVolumeUp = ivSimpleOnairVolumeUp;
        this.llSimpleOnairTimeMeta = llSimpleOnairTimeMeta;
        this.tvSimpleOnairChannel = tvSimpleOnairChannel;
        this.tvSimpleOnairNvod = tvSimpleOnairNvod;
        this.tvSimpleOnairRadio = tvSimpleOnairRadio;
        this.tvSimpleOnairRadio2 = tvSimpleOnairRadio2;
        this.tvSimpleOnairTitle = tvSimpleOnairTitle;
        this.tvSimpleOnairTv = tvSimpleOnairTv;
        this.tvSimpleOnairTv2 = tvSimpleOnairTv2;
        this.tvSimpleOnairVolume = tvSimpleOnairVolume;
        this.tvTimeDivider = tvTimeDivider;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTimeStart = tvTimeStart;
        this.videoFragmentContainer = videoFragmentContainer;
        this.contentViewContainer = contentViewContainer;
    }

    /**
     * As with LayoutInflater, attachToRoot true with a non-null root adds the inflated view to
     * root, while false lets root only supply layout parameters.
     */
    @NonNull
    public static FragmentSimpleOnairPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent container, so no layout parameters come from a parent and nothing is
     * attached.
     */
    @NonNull
    public static FragmentSimpleOnairPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view that is already inflated; the view passed in should be the root of
     * fragment_simple_onair_player.
     */
    @NonNull
    public static FragmentSimpleOnairPlayerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null; the non-deprecated overloads always pass DataBindingUtil's
     * default component here.
     */
    @Deprecated
    @NonNull
    public static FragmentSimpleOnairPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSimpleOnairPlayerBinding>inflateInternal(inflater, R.layout.fragment_simple_onair_player, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSimpleOnairPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentSimpleOnairPlayerBinding>inflateInternal(inflater, R.layout.fragment_simple_onair_player, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSimpleOnairPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static bind returns a general ViewDataBinding, hence the cast to this
        // type.
        return (FragmentSimpleOnairPlayerBinding)bind(component, view, R.layout.fragment_simple_onair_player);
    }
}
