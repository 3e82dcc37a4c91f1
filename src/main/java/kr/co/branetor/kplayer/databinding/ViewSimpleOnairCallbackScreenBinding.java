/*
 * Exposes the views of R.layout.view_simple_onair_callback_screen as 27 public final fields
 * assigned once in the constructor: five ConstraintLayout groups, seven ImageViews, a
 * ConstraintLayout named layout, five LinearLayouts and nine TextViews. No state beyond these
 * references is kept. The static inflate and bind overloads supply the default component from
 * DataBindingUtil when none is given. They forward to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result to this type.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewSimpleOnairCallbackScreenBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSimpleOnairChannelUpDown;
    /**
     * The ConstraintLayout fields, clSimpleOnairChannelUpDown through clSimpleOnairVolumeUpDown,
     * share a type, so only their order in the constructor tells them apart.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSimpleOnairContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSimpleOnairContentMeta;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSimpleOnairContentType;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSimpleOnairVolumeUpDown;
    /**
     * Seven ImageView fields follow. The field order here, and in the constructor, is alphabetical
     * by name.
     */
    @NonNull
    public final ImageView ivDeliberationGrade;
    @NonNull
    public final ImageView ivRerunClassification;
    @NonNull
    public final ImageView ivSimpleOnairChannelLogo;
    @NonNull
    public final ImageView ivSimpleOnairNext;
    @NonNull
    public final ImageView ivSimpleOnairPrev;
    @NonNull
    public final ImageView ivSimpleOnairVolumeDown;
    @NonNull
    public final ImageView ivSimpleOnairVolumeUp;
    /**
     * A ConstraintLayout field named layout, declared between the ImageView and LinearLayout
     * groups to keep the alphabetical order.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    /**
     * Five LinearLayouts, for next, prev, the time meta row and volume down and up.
     */
    @NonNull
    public final LinearLayout llSimpleOnairNext;
    @NonNull
    public final LinearLayout llSimpleOnairPrev;
    @NonNull
    public final LinearLayout llSimpleOnairTimeMeta;
    @NonNull
    public final LinearLayout llSimpleOnairVolumeDown;
    @NonNull
    public final LinearLayout llSimpleOnairVolumeUp;
    /**
     * Nine TextViews, six starting tvSimpleOnair and three for time: tvTimeDivider, tvTimeEnd and
     * tvTimeStart.
     */
    @NonNull
    public final TextView tvSimpleOnairChannel;
    @NonNull
    public final TextView tvSimpleOnairNvod;
    @NonNull
    public final TextView tvSimpleOnairRadio;
    @NonNull
    public final TextView tvSimpleOnairTitle;
    @NonNull
    public final TextView tvSimpleOnairTv;
    @NonNull
    public final TextView tvSimpleOnairVolume;
    @NonNull
    public final TextView tvTimeDivider;
    @NonNull
    public final TextView tvTimeEnd;
    @NonNull
    public final TextView tvTimeStart;

    /**
     * Takes all 27 views by position in the same alphabetical order as the fields. Many neighbours
     * share a type, such as the five ConstraintLayouts first and the nine TextViews last, so
     * passing two of them in swapped order compiles and silently exposes the wrong view.
     */
    public ViewSimpleOnairCallbackScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSimpleOnairChannelUpDown
        , androidx.constraintlayout.widget.ConstraintLayout clSimpleOnairContent
        , androidx.constraintlayout.widget.ConstraintLayout clSimpleOnairContentMeta
        , androidx.constraintlayout.widget.ConstraintLayout clSimpleOnairContentType
        , androidx.constraintlayout.widget.ConstraintLayout clSimpleOnairVolumeUpDown
        , ImageView ivDeliberationGrade
        , ImageView ivRerunClassification
        , ImageView ivSimpleOnairChannelLogo
        , ImageView ivSimpleOnairNext
        , ImageView ivSimpleOnairPrev
        , ImageView ivSimpleOnairVolumeDown
        , ImageView ivSimpleOnairVolumeUp
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , LinearLayout llSimpleOnairNext
        , LinearLayout llSimpleOnairPrev
        , LinearLayout llSimpleOnairTimeMeta
        , LinearLayout llSimpleOnairVolumeDown
        , LinearLayout llSimpleOnairVolumeUp
        , TextView tvSimpleOnairChannel
        , TextView tvSimpleOnairNvod
        , TextView tvSimpleOnairRadio
        , TextView tvSimpleOnairTitle
        , TextView tvSimpleOnairTv
        , TextView tvSimpleOnairVolume
        , TextView tvTimeDivider
        , TextView tvTimeEnd
        , TextView tvTimeStart
    ) {
        // The local field count is the number of observed fields the subclass tracks; it is passed
        // on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.clSimpleOnairChannelUpDown = clSimpleOnairChannelUpDown;
        this.clSimpleOnairContent = clSimpleOnairContent;
        this.clSimpleOnairContentMeta = clSimpleOnairContentMeta;
        this.clSimpleOnairContentType = clSimpleOnairContentType;
        this.clSimpleOnairVolumeUpDown = clSimpleOnairVolumeUpDown;
        this.ivDeliberationGrade = ivDeliberationGrade;
        this.ivRerunClassification = ivRerunClassification;
        this.ivSimpleOnairChannelLogo = ivSimpleOnairChannelLogo;
        this.ivSimpleOnairNext = ivSimpleOnairNext;
        this.ivSimpleOnairPrev = ivSimpleOnairPrev;
        this.ivSimpleOnairVolumeDown = ivSimpleOnairVolumeDown;
        this.ivSimpleOnairVolumeUp = ivSimpleOnairVolumeUp;
        // layout is a ConstraintLayout like the five cl fields, so in the constructor call it must
        // stay between ivSimpleOnairVolumeUp and llSimpleOnairNext.
        this.layout = layout;
        this.llSimpleOnairNext = llSimpleOnairNext;
        this.llSimpleOnairPrev = llSimpleOnairPrev;
        this.llSimpleOnairTimeMeta = llSimpleOnairTimeMeta;
        this.llSimpleOnairVolumeDown = llSimpleOnairVolumeDown;
        this.llSimpleOnairVolumeUp = llSimpleOnairVolumeUp;
        this.tvSimpleOnairChannel = tvSimpleOnairChannel;
        this.tvSimpleOnairNvod = tvSimpleOnairNvod;
        this.tvSimpleOnairRadio = tvSimpleOnairRadio;
        this.tvSimpleOnairTitle = tvSimpleOnairTitle;
        this.tvSimpleOnairTv = tvSimpleOnairTv;
        this.tvSimpleOnairVolume = tvSimpleOnairVolume;
        this.tvTimeDivider = tvTimeDivider;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTimeStart = tvTimeStart;
    }

    // static methods
    @NonNull
    public static ViewSimpleOnairCallbackScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's root and attachToRoot. With
        // attachToRoot true, the inflater adds the new view to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSimpleOnairCallbackScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSimpleOnairCallbackScreenBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    // static bind methods
    @Deprecated
    @NonNull
    public static ViewSimpleOnairCallbackScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.view_simple_onair_callback_screen through
        // DataBindingUtil and returns its binding, which is cast here.
        return ((ViewSimpleOnairCallbackScreenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_simple_onair_callback_screen, root, attachToRoot, component));
    }
    @Deprecated
    @NonNull
    public static ViewSimpleOnairCallbackScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root means the inflater has no parent against which to resolve the layout's own
        // layout parameters, and nothing is attached.
        return ((ViewSimpleOnairCallbackScreenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_simple_onair_callback_screen, null, false, component));
    }
    @Deprecated
    @NonNull
    public static ViewSimpleOnairCallbackScreenBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for this view and layout id and casts it to this type.
        return (ViewSimpleOnairCallbackScreenBinding)bind(component, view, R.layout.view_simple_onair_callback_screen);
    }
}
