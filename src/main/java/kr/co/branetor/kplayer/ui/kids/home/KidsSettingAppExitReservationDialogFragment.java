/*
 * Runs a full-screen, non-cancelable kids-mode dialog where the user picks hours and minutes for
 * an app-exit reservation. The Hilt-style wiring (generatedComponent, the context wrapper and both
 * onAttach overloads) runs on attach, before the view exists, and the two view models are only
 * created when first read. afterViewCreated wires the click listeners, fills both number pickers
 * with zero-padded labels and subscribes to four LiveData streams from SettingViewModel and
 * AlarmServiceViewModel for the view's lifetime. setReservedTimer, setVisibleButton and
 * setButtonEnabled switch which panel, which button and which Done state are shown; mHourIndex and
 * mMinuteIndex hold the selection that setButtonEnabled checks.
 */
package kr.co.branetor.kplayer.ui.kids.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.d1_2;

import app.ui.base.BaseDialogFragment;

import com.bumptech.glide.e_2;
import com.google.ads.interactivemedia.v3.impl.data.a0_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.inject.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ads3.AdUtils;

import holder.NpHolder;

import app.home.TouchConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import app.kids.setting.ExitReservationNumberListener;
import app.kids.setting.ExitReservationTimerCallback;
import app.kids.setting.KidsDialogKeyListener;
import kids.KidsFragmentLambda;
import kids.KidsSettingDialogComponent;
import app.kids.setting.KidsSettingExitClickListener;
import app.kids.setting.KidsViewModelOwnerLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel;
import kr.co.branetor.kplayer.databinding.FragmentKidsmodeSettingAppExitReservationBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel;

import app.player3.FunctionObserver;

import app.prefs.LazyFactoryLambda;

public final class KidsSettingAppExitReservationDialogFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once by initContextWrapper and then handed out by getContext; it stays null until
     * the fragment is first attached.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Built on demand by generatedComponent under componentManagerLock; volatile so the unlocked
     * first null check sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Guards both onAttach overloads so the component is looked up only once per fragment
     * instance.
     */
    public boolean injected = false;
    public final Lazy settingViewModel$delegate;
    public final Lazy alarmViewModel$delegate;
    public NpHolder mNpHolder;
    public ArrayList<String> mHours;
    public ArrayList<String> mMinutes;
    /**
     * Starts at 1 to match npHours.setValue(1) in afterViewCreated; with mMinuteIndex at 0,
     * setButtonEnabled treats this starting selection as non-zero and enables Done.
     */
    public int mHourIndex = 1;
    public int mMinuteIndex = 0;
    public Timer mTimerJob;
    public long mInMillis;

    public KidsSettingAppExitReservationDialogFragment() {
        super(R.layout.fragment_kidsmode_setting_app_exit_reservation);
        // d is an unsynchronized lazy shared by the owner, extras and factory lambdas of the
        // setting view model, so all three resolve against one value; NONE holds only while it is
        // read from a single thread.
        Lazy d = LazyKt.lazy(LazyThreadSafetyMode.NONE, new d1_2(new KidsFragmentLambda(this, 3), 8));
        this.settingViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class), new KidsViewModelOwnerLambda(d, 4), new KidsViewModelOwnerLambda(d, 5), new LazyFactoryLambda(this, 4, d));
        // The alarm view model uses its own lambdas with no shared lazy; neither view model is
        // created until its delegate's getValue is first called.
        this.alarmViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlarmServiceViewModel.class), new KidsFragmentLambda(this, 0), new KidsFragmentLambda(this, 1), new KidsFragmentLambda(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void afterViewCreated() {
        FirebaseCrashlytics.getInstance().log("afterViewCreated KidsSettingAppExitReservationDialogFragment");

        // A new Timer is made on every view creation, replacing whatever the field held before.
        mTimerJob = new Timer();

        ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).ivSettingBack.setOnClickListener(new KidsSettingExitClickListener(this, 1));
        ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).ivSettingBack.setOnClickListener(new KidsSettingExitClickListener(this, 2));
        ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).btnSettingDone.setOnClickListener(new KidsSettingExitClickListener(this, 0));
        ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).btnSettingCancel.setOnClickListener(new KidsSettingExitClickListener(this, 3));
        // Adds one zero-padded label per picker value from min to max inclusive, e.g. bounds 0 and
        // 3 give 00, 01, 02, 03, which is the max - min + 1 labels setDisplayedValues needs. The
        // loop stops on equality instead of incrementing past max, so a max of Integer.MAX_VALUE
        // cannot overflow it.
        mHours = new ArrayList<>();
        int hour = ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).npHours.getMinValue();
        int maxHour = ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).npHours.getMaxValue();
        if (hour <= maxHour) {
            while (true) {
                String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour)}, 1));
                mHours.add(format);
                if (hour != maxHour) {
                    hour++;
                } else {
                    break;
                }
            }
        }
        ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).npHours.setDisplayedValues(mHours.toArray(new String[0]));
        ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).npHours.setValue(1);
        ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).npHours.setOnValueChangedListener(new ExitReservationNumberListener(this, 0));
        // Same labelling for minutes; unlike hours, npMinutes is not given a starting value here
        // and keeps the one from the layout.
        mMinutes = new ArrayList<>();
        int minute = ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).npMinutes.getMinValue();
        int maxMinute = ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).npMinutes.getMaxValue();
        if (minute <= maxMinute) {
            while (true) {
                String format2 = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minute)}, 1));
                mMinutes.add(format2);
                if (minute != maxMinute) {
                    minute++;
                } else {
                    break;
                }
            }
        }
        ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).npMinutes.setDisplayedValues(mMinutes.toArray(new String[0]));
        ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).npMinutes.setOnValueChangedListener(new ExitReservationNumberListener(this, 1));

        ((MutableLiveData) getSettingViewModel().titleState.getValue()).observe(getViewLifecycleOwner(), new FunctionObserver(3, new ExitReservationTimerCallback(this, 0)));
        ((MutableLiveData) getSettingViewModel().subtitleState.getValue()).observe(getViewLifecycleOwner(), new FunctionObserver(3, new ExitReservationTimerCallback(this, 1)));
        ((MutableLiveData) getSettingViewModel().noticeState.getValue()).observe(getViewLifecycleOwner(), new FunctionObserver(3, new ExitReservationTimerCallback(this, 2)));
        ((AlarmServiceViewModel) alarmViewModel$delegate.getValue()).alarmEnabled.observe(getViewLifecycleOwner(), new FunctionObserver(3, new ExitReservationTimerCallback(this, 3)));
        ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).layout.setOnTouchListener(new TouchConsumer(1));
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and disableGetContextFix is false;
        // otherwise it returns the wrapper and creates it if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    public final SettingViewModel getSettingViewModel() {
        return (SettingViewModel) this.settingViewModel$delegate.getValue();
    }

    public final void initContextWrapper() {
        // The body runs once; later calls keep the first wrapper and the flag computed from the
        // base context at that moment.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = n4_2.o(super.getContext());
        }
    }

    /**
     * true shows the reserved-time panel and hides the pickers, and false does the reverse;
     * INVISIBLE keeps each panel's layout space, so the dialog keeps its size when they swap.
     */
    public final void setReservedTimer(boolean reserved) {
        if (reserved) {
            ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).llReservedTime.setVisibility(View.VISIBLE);
            ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).llNumberPicker.setVisibility(View.INVISIBLE);
        } else {
            ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).llReservedTime.setVisibility(View.INVISIBLE);
            ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).llNumberPicker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE takes the hidden button out of layout, so whichever of Done or Cancel is visible fills
     * the slot alone.
     */
    public final void setVisibleButton(boolean reserved) {
        if (reserved) {
            ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).btnSettingDone.setVisibility(View.GONE);
            ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).btnSettingCancel.setVisibility(View.VISIBLE);
        } else {
            ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).btnSettingCancel.setVisibility(View.GONE);
            ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).btnSettingDone.setVisibility(View.VISIBLE);
        }
    }

    public final void setButtonEnabled() {
        // 00:00 is the only selection that disables Done, drawn grey with white text; indices 0
        // and 5, for example, enable it with a white background and black text. requireContext
        // throws when the fragment is detached, so this may only be called while attached.
        if (this.mHourIndex == 0 && this.mMinuteIndex == 0) {
            TextView btnSettingDone = ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).btnSettingDone;
            btnSettingDone.setEnabled(false);
            btnSettingDone.setBackground(AdUtils.getDrawable(requireContext(), R.drawable.rectangle_979797_rad4));
            btnSettingDone.setTextColor(requireContext().getColor(R.color.white));
        } else {
            TextView btnSettingDone = ((FragmentKidsmodeSettingAppExitReservationBinding) getBinding()).btnSettingDone;
            btnSettingDone.setEnabled(true);
            btnSettingDone.setBackground(AdUtils.getDrawable(requireContext(), R.drawable.rectangle_ffffff_rad4));
            btnSettingDone.setTextColor(requireContext().getColor(R.color.black));
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The androidx super call forwards to onAttach(Activity) when the host has an activity, so
        // that overload usually does the wrapper and component work first and this block then
        // finds injected already set.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject here; only its presence is checked.
            ((KidsSettingDialogComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // onCreateView makes the dialog non-cancelable, so any handling of key presses on it comes
        // from this listener.
        dialog.setOnKeyListener(new KidsDialogKeyListener(this, 1));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                a0_2.o(0, window);
            }
        }
        // With the dialog non-cancelable, back presses and outside touches no longer dismiss it.
        Dialog cancelableDialog = getDialog();
        if (cancelableDialog != null) {
            cancelableDialog.setCancelable(false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper context gives every view inflated for this fragment
        // the wrapper as its context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for width and height; it is set in onResume because
                // DialogFragment shows its dialog in onStart, and the window is resized after
                // that.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Fails when the fragment already holds a wrapper for a different activity, that is, when
        // it is attached again to a new host after being kept alive.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((KidsSettingDialogComponent) generatedComponent()).getClass();
        }
    }
}
