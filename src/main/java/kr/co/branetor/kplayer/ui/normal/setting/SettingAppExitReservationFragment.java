/*
 * Screen for booking an app exit after a chosen number of hours and minutes. When its view is
 * ready, it wires the back, done and cancel buttons and fills both number pickers with two-digit
 * labels. It then observes one state from a settings view model and the alarm enabled state from
 * an alarm view model, both tied to the view lifecycle. selectedHour and selectedMinute are the
 * values updateDoneButtonState checks, and the two visibility methods switch between picking a
 * time and showing the reserved one. The remaining members attach a wrapped component context and
 * register a back callback for the duration of the attachment.
 */
package kr.co.branetor.kplayer.ui.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.back.OnBackPressedCallback;
import app.back.OnBackPressedDispatcher;

import app.ui.base.BaseFragment;

import app.bridge.ProviderLambda;
import app.bridge.VodViewModelLazyLambda;

import brilatro.BackPressedCallback;

import checks.ViewModelInitKt;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.shawnlin.numberpicker.NumberPicker;

import app.ads3.AdUtils;

import app.inject.FragmentComponentManager;
import app.inject.FragmentContextWrapper;

import kotlin.jvm.internal.Intrinsics;
import intrinsics.Reflection;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.FragmentSettingAppExitReservationBinding;

import lazy.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.player3.FunctionObserver;

import playback.AlarmBinder;

import app.prefs.LazyFactoryLambda;

import session.Supplier;

import app.ui.setting.ExitReservationCallback;
import app.ui.setting.ReservationFragmentProvider;
import app.ui.setting.ReservationOptionListener;
import app.ui.setting.SettingExitReservationClickListener;
import setting.SettingExitReservationComponent;

import app.support.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

public final class SettingAppExitReservationFragment extends BaseFragment implements Supplier {

    public ArrayList mHours;
    public ArrayList mMinutes;
    /**
     * Starts at one hour to match the hour picker value set in onViewReady, so with zero minutes
     * the zero-and-zero check in updateDoneButtonState does not hold at first.
     */
    public int selectedHour = 1;
    public int selectedMinute;
    public long reservedTime;
    /**
     * Resolved on the first getValue, not at construction; the constructor chooses its owner and
     * producers.
     */
    public final Lazy settingViewModel;

    public BackPressedCallback callback;
    public final Lazy alarmViewModel;
    public Timer timer;
    public AlarmBinder listener;

    @Override
    public final void onViewReady() {
        // A timer still set from an earlier view is cancelled before being replaced, so two timers
        // never run side by side for this fragment.
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();

        FragmentSettingAppExitReservationBinding binding = (FragmentSettingAppExitReservationBinding) getBinding();

        // The second argument picks the action inside the shared listener class; judging by the
        // buttons they are set on, 0 serves back, 2 serves done and 1 serves cancel.
        binding.ivSettingBack.setOnClickListener(new SettingExitReservationClickListener(this, 0));

        binding.btnSettingDone.setOnClickListener(new SettingExitReservationClickListener(this, 2));

        binding.btnSettingCancel.setOnClickListener(new SettingExitReservationClickListener(this, 1));

        this.mHours = new ArrayList();

        // Labels come from the picker's own bounds as set in the layout, so the displayed array
        // has one entry for each selectable value.
        int minValue = binding.npHours.getMinValue();
        int maxValue = binding.npHours.getMaxValue();

        // The loop includes maxValue and breaks before incrementing, so it never steps past the
        // bound. With bounds 0 and 23 it adds "00" through "23", twenty-four labels; if min is
        // above max it adds none.
        if (minValue <= maxValue) {
            while (true) {
                ArrayList hours = this.mHours;
                if (hours == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mHours");
                    throw null;
                }

                // %02d pads to two digits, so 5 becomes "05" and 12 stays "12".
                hours.add(String.format("%02d", Arrays.copyOf(new Object[]{minValue}, 1)));

                if (minValue == maxValue) break;
                minValue++;
            }
        }

        NumberPicker npHours = binding.npHours;
        ArrayList hours = this.mHours;
        if (hours != null) {
            npHours.setDisplayedValues((String[]) hours.toArray(new String[0]));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHours");
            throw null;
        }

        // Starts the hour picker at value 1, in line with the selectedHour default.
        binding.npHours.setValue(1);
        // Hour changes go to listener variant 1; minute changes below go to variant 0 of the same
        // class.
        binding.npHours.setOnValueChangedListener(new ReservationOptionListener(this, 1));

        this.mMinutes = new ArrayList();

        // Uses the same inclusive, break-before-increment loop as for hours, applied to the minute
        // picker's bounds.
        int minValue1 = binding.npMinutes.getMinValue();
        int maxValue1 = binding.npMinutes.getMaxValue();

        if (minValue1 <= maxValue1) {
            while (true) {
                ArrayList minutes = mMinutes;
                if (minutes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMinutes");
                    throw null;
                }

                minutes.add(String.format("%02d", Arrays.copyOf(new Object[]{minValue1}, 1)));

                if (minValue1 == maxValue1) break;
                minValue1++;
            }
        }

        NumberPicker npMinutes = binding.npMinutes;
        ArrayList minutes = this.mMinutes;
        if (minutes != null) {
            npMinutes.setDisplayedValues((String[]) minutes.toArray(new String[0]));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMinutes");
            throw null;
        }

        binding.npMinutes.setOnValueChangedListener(new ReservationOptionListener(this, 0));

        // The lazy yields the SettingViewModel, and its versionState is read through getValue once
        // more to reach the live data that is observed. Because the observer is tied to the view
        // lifecycle owner, it is dropped when the view is destroyed, so a new view does not stack
        // observers.
        LiveData currentTime = (MutableLiveData) ((SettingViewModel) this.settingViewModel.getValue()).versionState.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ExitReservationCallback timeCallback = new ExitReservationCallback(this, 0);
        // The callback is wrapped as an Observer; variant 0 handles this state and variant 1
        // handles the alarm state below.
        FunctionObserver observer = new FunctionObserver(21, timeCallback);
        currentTime.observe(viewLifecycleOwner, observer);


        // alarmEnabled is read directly, without the extra getValue that versionState needs.
        LiveData reservationEnabled = ((AlarmServiceViewModel) this.alarmViewModel.getValue()).alarmEnabled;
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        ExitReservationCallback reserveCallback = new ExitReservationCallback(this, 1);
        FunctionObserver reserveObserver = new FunctionObserver(21, reserveCallback);
        reservationEnabled.observe(viewLifecycleOwner1, reserveObserver);
    }

    /**
     * The layout id goes to BaseFragment. The settings view model's owner comes from provider
     * variant 3 through a lazy in NONE mode, which does no locking, so it must be resolved from a
     * single thread. That owner then feeds the store and extras producers and, together with this
     * fragment, the factory producer.
     */
    public SettingAppExitReservationFragment() {
        super(R.layout.fragment_setting_app_exit_reservation);
        ReservationFragmentProvider ownerProducer = new ReservationFragmentProvider(this, 3);
        Lazy owner = AppUtils.createStrategy(LazyThreadSafetyMode.NONE, new ProviderLambda(ownerProducer, 5));
        this.settingViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SettingViewModel.class),
                new VodViewModelLazyLambda(owner, 8),
                new VodViewModelLazyLambda(owner, 9),
                new LazyFactoryLambda(this, 16, owner));

        // The alarm view model takes its store, extras and factory producers from provider
        // variants 0, 1 and 2 bound to this fragment, not from the owner lazy above.
        this.alarmViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AlarmServiceViewModel.class),
                new ReservationFragmentProvider(this, 0),
                new ReservationFragmentProvider(this, 1),
                new ReservationFragmentProvider(this, 2));
    }

    /**
     * Shows either the reserved time text or the picker row, never both; INVISIBLE keeps the
     * hidden view's space, so the layout does not shift.
     */
    public final void setReservedTimeVisible(boolean visible) {
        if (visible) {
            ((FragmentSettingAppExitReservationBinding) getBinding()).tvReservedTime.setVisibility(View.VISIBLE);
            ((FragmentSettingAppExitReservationBinding) getBinding()).llNumberPicker.setVisibility(View.INVISIBLE);
        } else {
            ((FragmentSettingAppExitReservationBinding) getBinding()).tvReservedTime.setVisibility(View.INVISIBLE);
            ((FragmentSettingAppExitReservationBinding) getBinding()).llNumberPicker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows exactly one of the done and cancel buttons; GONE frees the hidden button's space.
     */
    public final void setCancelButtonVisible(boolean visible) {
        if (visible) {
            ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone.setVisibility(View.GONE);
            ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingCancel.setVisibility(View.VISIBLE);
        } else {
            ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingCancel.setVisibility(View.GONE);
            ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Zero hours and zero minutes is the only combination that disables done; for example, 0h 5m
     * or 1h 0m enables it. Only the disabled branch speaks an accessibility announcement on the
     * button.
     */
    public final void updateDoneButtonState() {
        if (this.selectedHour == 0 && this.selectedMinute == 0) {
            KBSPlusUtil kbsPlusUtil = KBSPlusUtil.INSTANCE;
            AppCompatButton btnSettingDone = ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone;
            Intrinsics.checkNotNullExpressionValue(btnSettingDone, "btnSettingDone");
            String string = getString(R.string.content_description_setting_app_exit_reservation_inactive);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            kbsPlusUtil.viewAnnounceForAccessibility(btnSettingDone, string);

            // 비활성화 (회색 background, 글씨색 회색)
            ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone.setEnabled(false);
            ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone.setBackground(AdUtils.getDrawable(requireContext(), R.drawable.rectangle_373737_rad5));
            ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone.setTextColor(requireContext().getColor(R.color.color_979797));
        } else {
            // 활성화 (기존 gradient filled, 글씨색 흰색)
            AppCompatButton btnSettingDone = ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone;
            btnSettingDone.setEnabled(true);
            btnSettingDone.setBackground(AdUtils.getDrawable(requireContext(), R.drawable.gradient_kbsplus_filled));
            btnSettingDone.setTextColor(requireContext().getColor(R.color.white));
        }
    }

    /**
     * Set in ensureComponentContext; it lets getContext return the wrapper even when the parent
     * context is null.
     */
    public boolean contextInjected = false;
    /**
     * Ensures the component is requested once, even though both onAttach overloads run during an
     * attach.
     */
    public boolean injected = false;
    public FragmentContextWrapper hiltContext;
    /**
     * volatile works with the lock in generatedComponent so that a manager created on one thread
     * is seen fully built on others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // ==== Fragment lifecycle ====

    @Override
    public final Context getContext() {
        // Returns the wrapper instead of the raw host context, and null only when there is no host
        // context and the flag is unset.
        if (super.getContext() != null || this.contextInjected) {
            ensureComponentContext();
            return this.hiltContext;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e_2.j(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper and records the flag once per fragment instance; later calls keep the
     * first wrapper, even across a new attach.
     */
    public final void ensureComponentContext() {
        if (this.hiltContext == null) {
            Context parentContext = super.getContext();
            this.hiltContext = new FragmentContextWrapper(parentContext, this);
            this.contextInjected = n4_2.o(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Fragment's onAttach(Context) calls onAttach(Activity) when the host is an activity, so
        // the wrapper and component request usually already exist here and the injected flag stops
        // a second request.
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            // Requesting the component forces it to be built and the cast checks its type; the
            // result is otherwise discarded.
            this.injected = true;
            ((SettingExitReservationComponent) generatedComponent()).getClass();
        }
        // A new back callback, variant 12, is made on each attach and registered against this
        // fragment; onDetach removes it.
        this.callback = new BackPressedCallback(this, 12);

        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        BackPressedCallback callback = this.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        onBackPressedDispatcher.addCallback(this, callback);
    }

    @Override
    public void onDestroyView() {
        // Stops the timer together with the view so it does not outlive the view it was created
        // for.
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Throws instead of skipping if the callback was never set by onAttach(Context).
        OnBackPressedCallback callback = this.callback;

        if (callback != null) {
            callback.remove();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive a wrapper built from the inflater and this
        // fragment as their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper hiltContext = this.hiltContext;
        // True when no wrapper exists yet or the wrapper unwraps to this same activity; any other
        // activity fails checkState with the message below.
        boolean contextMismatch = hiltContext == null || FragmentComponentManager.unwrapActivity(hiltContext) == activity;
        ViewModelInitKt.checkState(contextMismatch, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SettingExitReservationComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test skips locking once the manager exists, and
        // the test inside the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

}
