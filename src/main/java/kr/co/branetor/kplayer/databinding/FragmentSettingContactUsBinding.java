/*
 * Holds typed references to the 34 views of the fragment_setting_contact_us layout and provides
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory ends in a ViewDataBinding helper that builds the binding for the layout id. A subclass
 * such as FragmentSettingContactUsBindingImpl finds the views and hands them to this class's
 * constructor in parameter order. Because the fields are final and set once, callers read them
 * directly after inflate or bind, with no lookup by id.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

/**
 * Abstract so that callers see only the view fields and the factories, while the subclass owns the
 * dirty flag and the rebind cycle.
 */
public abstract class FragmentSettingContactUsBinding extends ViewDataBinding {
    /**
     * Every field below is assigned exactly once in the constructor from the argument of the same
     * name and never reassigned, so a reference keeps pointing at the view found when the binding
     * was built.
     */
    @NonNull
    public final CheckBox cbPiAgree;
    @NonNull
    public final ConstraintLayout clAppDevice;
    @NonNull
    public final ConstraintLayout clAttachFiles;
    @NonNull
    public final ConstraintLayout clEmail;
    @NonNull
    public final ConstraintLayout clInquiry;
    @NonNull
    public final ConstraintLayout clPiAgree;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etInquiry;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final LinearLayout llApp;
    @NonNull
    public final LinearLayout llDevice;
    @NonNull
    public final LinearLayout llDynamicAttachFiles;
    @NonNull
    public final LinearLayout llInquiryByte;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvAppLabel;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAttachFiles;
    @NonNull
    public final TextView tvByteCurrent;
    @NonNull
    public final TextView tvDeviceLabel;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvEmailAlertSuccess;
    @NonNull
    public final TextView tvEmailAlertWarning;
    @NonNull
    public final TextView tvFindFiles;
    @NonNull
    public final TextView tvGuide;
    @NonNull
    public final TextView tvGuideFiles;
    @NonNull
    public final TextView tvGuideFilesDetails;
    @NonNull
    public final TextView tvInquiry;
    @NonNull
    public final TextView tvInquiryRequest;
    @NonNull
    public final TextView tvInquiryRequired;
    @NonNull
    public final TextView tvPiAgree;
    @NonNull
    public final TextView tvPiAgreeDetails;

    /**
     * Takes the views in alphabetical field order rather than layout order, so a subclass passing
     * positional arguments must match this exact list of 34 views. _localFieldCount tells
     * ViewDataBinding how many observable local fields to track.
     */
    public FragmentSettingContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbPiAgree, ConstraintLayout clAppDevice, ConstraintLayout clAttachFiles,
            ConstraintLayout clEmail, ConstraintLayout clInquiry, ConstraintLayout clPiAgree, EditText etEmail,
            EditText etInquiry, Guideline guidelineEnd, Guideline guidelineStart, LinearLayout llApp,
            LinearLayout llDevice, LinearLayout llDynamicAttachFiles, LinearLayout llInquiryByte,
            ProgressBar progressBar, ScrollView scrollView, TextView tvAppLabel, TextView tvAppName,
            TextView tvAttachFiles, TextView tvByteCurrent, TextView tvDeviceLabel, TextView tvDeviceName,
            TextView tvEmail, TextView tvEmailAlertSuccess, TextView tvEmailAlertWarning, TextView tvFindFiles,
            TextView tvGuide, TextView tvGuideFiles, TextView tvGuideFilesDetails, TextView tvInquiry,
            TextView tvInquiryRequest, TextView tvInquiryRequired, TextView tvPiAgree, TextView tvPiAgreeDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbPiAgree = cbPiAgree;
        this.clAppDevice = clAppDevice;
        this.clAttachFiles = clAttachFiles;
        this.clEmail = clEmail;
        this.clInquiry = clInquiry;
        this.clPiAgree = clPiAgree;
        this.etEmail = etEmail;
        this.etInquiry = etInquiry;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.llApp = llApp;
        this.llDevice = llDevice;
        this.llDynamicAttachFiles = llDynamicAttachFiles;
        this.llInquiryByte = llInquiryByte;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.tvAppLabel = tvAppLabel;
        this.tvAppName = tvAppName;
        this.tvAttachFiles = tvAttachFiles;
        this.tvByteCurrent = tvByteCurrent;
        this.tvDeviceLabel = tvDeviceLabel;
        this.tvDeviceName = tvDeviceName;
        this.tvEmail = tvEmail;
        this.tvEmailAlertSuccess = tvEmailAlertSuccess;
        this.tvEmailAlertWarning = tvEmailAlertWarning;
        this.tvFindFiles = tvFindFiles;
        this.tvGuide = tvGuide;
        this.tvGuideFiles = tvGuideFiles;
        this.tvGuideFilesDetails = tvGuideFilesDetails;
        this.tvInquiry = tvInquiry;
        this.tvInquiryRequest = tvInquiryRequest;
        this.tvInquiryRequired = tvInquiryRequired;
        this.tvPiAgree = tvPiAgree;
        this.tvPiAgreeDetails = tvPiAgreeDetails;
    }

    /**
     * Inflates with no parent by delegating to the two-argument overload with the default binding
     * component. The root is therefore neither attached nor given layout params from a parent.
     */
    @NonNull
    public static FragmentSettingContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToParent false to inflateInternal, and forwards component as
     * given, which may be null.
     */
    @NonNull
    @Deprecated
    public static FragmentSettingContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingContactUsBinding>inflateInternal(inflater, R.layout.fragment_setting_contact_us, null, false, component);
    }

    /**
     * Supplying parent lets the root take layout params from it, and attachToParent true also adds
     * the root to parent. Delegates with the default component.
     */
    @NonNull
    public static FragmentSettingContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends either here or in the two-argument overload, and both use the same
     * layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentSettingContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingContactUsBinding>inflateInternal(inflater, R.layout.fragment_setting_contact_us, parent, attachToParent, component);
    }

    /**
     * Wraps a view already inflated from this layout, such as one returned from a fragment's
     * onCreateView, using the default component.
     */
    public static FragmentSettingContactUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the lookup by this layout id yields an instance of this type.
     */
    @Deprecated
    public static FragmentSettingContactUsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSettingContactUsBinding)bind(component, view, R.layout.fragment_setting_contact_us);
    }
}
