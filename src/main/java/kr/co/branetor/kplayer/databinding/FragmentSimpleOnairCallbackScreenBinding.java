/*
 * Data binding class for the fragment_simple_onair_callback_screen layout that holds a final
 * reference to each named view it needs, plus the root view itself typed as
 * SimpleOnairCallbackScreen. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id; the overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The constructor is
 * the only place the fields are set, so the binding is fixed once built. This class declares no
 * bindable variables, so it only gives typed access to views.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.player.onair.SimpleOnairCallbackScreen;

public abstract class FragmentSimpleOnairCallbackScreenBinding extends ViewDataBinding {
    /**
     * Fields follow prefixes that match their declared types: cl for ConstraintLayout, iv for
     * ImageView, ll for LinearLayout and tv for TextView; layout is the one ConstraintLayout
     * without the prefix.
     */
    public final ConstraintLayout clSimpleOnairChannelUpDown;
    public final ConstraintLayout clSimpleOnairContent;
    public final ConstraintLayout clSimpleOnairContentMeta;
    public final ConstraintLayout clSimpleOnairContentType;
    public final ConstraintLayout clSimpleOnairVolumeUpDown;
    public final ImageView ivDeliberationGrade;
    public final ImageView ivRerunClassification;
    public final ImageView ivSimpleOnairChannelLogo;
    public final ImageView ivSimpleOnairNext;
    public final ImageView ivSimpleOnairPrev;
    public final ImageView ivSimpleOnairVolumeDown;
    public final ImageView ivSimpleOnairVolumeUp;
    public final ConstraintLayout layout;
    public final LinearLayout llSimpleOnairNext;
    public final LinearLayout llSimpleOnairPrev;
    public final LinearLayout llSimpleOnairTimeMeta;
    public final LinearLayout llSimpleOnairVolumeDown;
    public final LinearLayout llSimpleOnairVolumeUp;
    public final TextView tvSimpleOnairChannel;
    public final TextView tvSimpleOnairNvod;
    public final TextView tvSimpleOnairRadio;
    public final TextView tvSimpleOnairRadio2;
    public final TextView tvSimpleOnairTitle;
    public final TextView tvSimpleOnairTv;
    public final TextView tvSimpleOnairTv2;
    public final TextView tvSimpleOnairVolume;
    public final TextView tvTimeDivider;
    public final TextView tvTimeEnd;
    public final TextView tvTimeStart;
    // MAIN's layout roots on the callback screen view itself
    public final SimpleOnairCallbackScreen callbackScreen;

    @Deprecated
    public static FragmentSimpleOnairCallbackScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // Parent and attachToParent go straight to inflation; with true the inflated root is also
        // added to viewGroup.
        return (FragmentSimpleOnairCallbackScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_simple_onair_callback_screen, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static FragmentSimpleOnairCallbackScreenBinding inflate(LayoutInflater layoutInflater, Object component) {
        // No parent means the layout_ attributes of the XML root are not applied until the view is
        // added somewhere.
        return (FragmentSimpleOnairCallbackScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_simple_onair_callback_screen, null, false, component);
    }

    public static FragmentSimpleOnairCallbackScreenBinding bind(View view) {
        // For a root already inflated from this layout; the root must be a
        // SimpleOnairCallbackScreen, since construction casts it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSimpleOnairCallbackScreenBinding bind(View view, Object component) {
        return (FragmentSimpleOnairCallbackScreenBinding) ViewDataBinding.bind(component, view, R.layout.fragment_simple_onair_callback_screen);
    }

    public static FragmentSimpleOnairCallbackScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Non-deprecated form of the four-argument overload, supplying the default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSimpleOnairCallbackScreenBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent; same as the two-argument deprecated overload with the default
        // component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parameters arrive in the same order as the fields are declared; several share a type, so a
     * caller passing two of them swapped, such as tvTimeEnd and tvTimeStart, still compiles but
     * wires the wrong views.
     */
    public FragmentSimpleOnairCallbackScreenBinding(Object component, View view, int localFieldCount, ConstraintLayout clSimpleOnairChannelUpDown, ConstraintLayout clSimpleOnairContent, ConstraintLayout clSimpleOnairContentMeta, ConstraintLayout clSimpleOnairContentType, ConstraintLayout clSimpleOnairVolumeUpDown, ImageView ivDeliberationGrade, ImageView ivRerunClassification, ImageView ivSimpleOnairChannelLogo, ImageView ivSimpleOnairNext, ImageView ivSimpleOnairPrev, ImageView ivSimpleOnairVolumeDown, ImageView ivSimpleOnairVolumeUp, ConstraintLayout layout, LinearLayout llSimpleOnairNext, LinearLayout llSimpleOnairPrev, LinearLayout llSimpleOnairTimeMeta, LinearLayout llSimpleOnairVolumeDown, LinearLayout llSimpleOnairVolumeUp, TextView tvSimpleOnairChannel, TextView tvSimpleOnairNvod, TextView tvSimpleOnairRadio, TextView tvSimpleOnairRadio2, TextView tvSimpleOnairTitle, TextView tvSimpleOnairTv, TextView tvSimpleOnairTv2, TextView tvSimpleOnairVolume, TextView tvTimeDivider, TextView tvTimeEnd, TextView tvTimeStart) {
        // The base class uses localFieldCount as the number of observable fields this binding can
        // watch.
        super(component, view, localFieldCount);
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
        this.layout = layout;
        this.llSimpleOnairNext = llSimpleOnairNext;
        this.llSimpleOnairPrev = llSimpleOnairPrev;
        this.llSimpleOnairTimeMeta = llSimpleOnairTimeMeta;
        this.llSimpleOnairVolumeDown = llSimpleOnairVolumeDown;
        this.llSimpleOnairVolumeUp = llSimpleOnairVolumeUp;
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
        // Casts the root view; a root of any other class throws ClassCastException here, so the
        // layout's top element must stay a SimpleOnairCallbackScreen. callbackScreen and getRoot()
        // then refer to the same object.
        this.callbackScreen = (SimpleOnairCallbackScreen) view;
    }
}
