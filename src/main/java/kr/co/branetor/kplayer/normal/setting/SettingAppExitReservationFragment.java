/*
 * Lets the user pick an hours and minutes span for exiting the app, or shows an existing
 * reservation instead. setUpViews fills two number pickers with zero-padded labels, hooks the
 * back, done and cancel buttons and both pickers to listener objects, and observes the reserved
 * time from the setting view model and the alarm state from the alarm view model.
 * updateDoneButtonState, setReservedTimeVisible and setCancelButtonVisible switch what the screen
 * shows. The rest is Hilt plumbing: a lazily built component, a wrapped context, one-time
 * injection guarded by a flag, and a back-press callback added on attach and removed on detach.
 */
package kr.co.branetor.kplayer.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import callbacks.BackPressedCallback;
import callbacks.ViewModelFactoryProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.shawnlin.numberpicker.NumberPicker;

import e.d0_2;

import exitreservation.ButtonClickListener;
import exitreservation.FragmentComponent;
import exitreservation.OwnerProducer;
import exitreservation.SettingObserver;
import exitreservation.ValueChangedListener;

import factories.LazyFactory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import dagger.hilt.internal.GeneratedComponentManager;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel;
import kr.co.branetor.kplayer.databinding.FragmentSettingAppExitReservationBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel;
import kr.co.branetor.kplayer.utility.KBSPlusUtil;

import observers.ObserverAdapter;

import producers.ViewModelProducer;

import dagger.hilt.internal.Preconditions;

import reservation.ReservationSetting;

public final class SettingAppExitReservationFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Resolved through OwnerProducer instances 0 to 2 on this fragment. settingViewModelLazy
     * instead takes its store from the owner that OwnerProducer 3 yields, so the two view models
     * can come from different stores.
     */
    public final Lazy alarmServiceViewModelLazy;
    /**
     * Set in onAttach(Context) and removed in onDetach; onDetach throws if it was never set.
     */
    public BackPressedCallback backPressedCallback;
    /**
     * Guards creation of componentManager in generatedComponent.
     */
    public final Object componentLock;
    /**
     * Null until initContextWrapper first runs; afterwards getContext hands this out in place of
     * the host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully constructed
     * manager written by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads request injection, and this flag keeps it to a single run.
     */
    public boolean injected;
    /**
     * Filled in setUpViews with one two-digit label per picker value, for example a range of 0 to
     * 5 gives 00 to 05.
     */
    public ArrayList minutes;
    public ArrayList hours;
    /**
     * Replaced on every setUpViews and cancelled in onDestroyView, so at most one timer thread
     * belongs to the fragment.
     */
    public Timer timer;
    public final Lazy settingViewModelLazy;
    public ReservationSetting reservationSetting;
    /**
     * Starts at 1 hour 0 minutes, the same as the npHours.setValue(1) in setUpViews, so
     * updateDoneButtonState sees a non-zero time at first.
     */
    public int selectedHours = 1;
    public int selectedMinutes = 0;
    /**
     * When true, getContext keeps returning the wrapper while super.getContext() is null; when
     * false it returns null in that case.
     */
    public boolean useFragmentContext;
    public long reservedTimeMillis = 0;

    public SettingAppExitReservationFragment() {
        super(R.layout.fragment_setting_app_exit_reservation);
        this.useFragmentContext = false;
        this.componentLock = new Object();
        this.injected = false;
        OwnerProducer ownerProducer = new OwnerProducer(this, 3);
        // With LazyThreadSafetyMode.NONE the owner is computed without locking, so it must first
        // be read from a single thread. Both view model producers share this lazy, so the owner is
        // resolved only once.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(ownerProducer, 8));
        // createViewModelLazy defers building SettingViewModel until the first getValue, which
        // happens in setUpViews.
        this.settingViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelProducer(lazy, 10), new ViewModelProducer(lazy, 11), new ViewModelFactoryProvider(this, 19, lazy));
        this.alarmServiceViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlarmServiceViewModel.class), new OwnerProducer(this, 0), new OwnerProducer(this, 1), new OwnerProducer(this, 2));
    }

    // Creates the context wrapper once, the first time it is needed.
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() rather than this.getContext(), because the override calls
            // back into this method.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only alongside the first wrapper, so the flag never changes once the wrapper
            // exists.
            this.useFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a component context wrapper so views inflated for this fragment
        // see the Hilt fragment context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void updateDoneButtonState() {
        // The button is enabled unless both values are zero: 0 h 30 min enables it, while 0 h 0
        // min disables it, greys it out and announces the inactive description. That announcement
        // repeats on every call with a zero time, even if the button was already disabled.
        if (this.selectedHours != 0 || this.selectedMinutes != 0) {
            AppCompatButton appCompatButton = ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone;
            appCompatButton.setEnabled(true);
            appCompatButton.setBackground(com.bumptech.glide.e_2.j(requireContext(), R.drawable.gradient_kbsplus_filled));
            appCompatButton.setTextColor(requireContext().getColor(R.color.white));
            return;
        }
        KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
        AppCompatButton appCompatButton2 = ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "btnSettingDone");
        String string = getString(R.string.content_description_setting_app_exit_reservation_inactive);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        kBSPlusUtil.viewAnnounceForAccessibility(appCompatButton2, string);
        AppCompatButton appCompatButton3 = ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone;
        appCompatButton3.setEnabled(false);
        appCompatButton3.setBackground(com.bumptech.glide.e_2.j(requireContext(), R.drawable.rectangle_373737_rad5));
        appCompatButton3.setTextColor(requireContext().getColor(R.color.color_979797));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // super.onAttach(context) above has already run the Activity overload when the host has an
        // activity, so the wrapper and injection may already be done. The flag then turns this
        // second request into a no-op.
        initContextWrapper();
        if (!this.injected) {
            // The cast and getClass only check that the component is a FragmentComponent; a
            // different type throws ClassCastException. No members are injected at this point.
            this.injected = true;
            ((FragmentComponent) generatedComponent()).getClass();
        }
        // A new callback replaces the field on every attach, and onDetach removes it again.
        this.backPressedCallback = new BackPressedCallback(this, 11);
        d0_2 onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        BackPressedCallback backPressedCallback = this.backPressedCallback;
        if (backPressedCallback != null) {
            onBackPressedDispatcher.a(this, backPressedCallback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models asked for with the default factory
        // can be built with injected arguments.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // The component manager is created lazily under a lock, checked again once the lock is held.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, as Fragment.getContext does, unless the fix flag is
        // set. Otherwise every caller, including requireContext in updateDoneButtonState, gets the
        // component wrapper.
        if (super.getContext() == null && !this.useFragmentContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onDestroyView() {
        // Cancelled together with the view, because setUpViews creates a fresh timer for each
        // view.
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        // Removing the callback stops back presses from reaching the fragment once it has left its
        // host. If onAttach(Context) never ran, the uninitialized-property exception is thrown
        // instead.
        super.onDetach();
        BackPressedCallback backPressedCallback = this.backPressedCallback;
        if (backPressedCallback != null) {
            backPressedCallback.remove();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
    }

    /**
     * Fragment.onAttach(Context) calls this overload when the host has an activity, so this
     * usually runs first, inside the other overload's super call.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity. The wrapper and
        // component are never rebuilt, so attaching to a different activity fails this check.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).getClass();
        }
    }

    /**
     * true shows the reserved-time text and hides the pickers; false does the reverse, so exactly
     * one of the two is visible.
     */
    public final void setReservedTimeVisible(boolean visible) {
        // INVISIBLE, not GONE, so the hidden view keeps its space and swapping does
        // not shift the layout.
        if (visible) {
            ((FragmentSettingAppExitReservationBinding) getBinding()).tvReservedTime.setVisibility(View.VISIBLE);
            ((FragmentSettingAppExitReservationBinding) getBinding()).llNumberPicker.setVisibility(View.INVISIBLE);
        } else {
            ((FragmentSettingAppExitReservationBinding) getBinding()).tvReservedTime.setVisibility(View.INVISIBLE);
            ((FragmentSettingAppExitReservationBinding) getBinding()).llNumberPicker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true swaps the done button for the cancel button; false swaps them back.
     */
    public final void setCancelButtonVisible(boolean visible) {
        // GONE, so only one of the two buttons takes the slot at a time.
        if (visible) {
            ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone.setVisibility(View.GONE);
            ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingCancel.setVisibility(View.VISIBLE);
        } else {
            ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingCancel.setVisibility(View.GONE);
            ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setUpViews() {
        // Cancels any timer from an earlier view before making a new one.
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        ((FragmentSettingAppExitReservationBinding) getBinding()).ivSettingBack.setOnClickListener(new ButtonClickListener(this, 0));
        ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingDone.setOnClickListener(new ButtonClickListener(this, 1));
        ((FragmentSettingAppExitReservationBinding) getBinding()).btnSettingCancel.setOnClickListener(new ButtonClickListener(this, 2));
        // Builds one label per hours picker value, from the minimum to the maximum set on the
        // picker, padded to two digits; a range of 0 to 3 gives 00, 01, 02, 03.
        ArrayList arrayList = new ArrayList();
        this.hours = arrayList;
        int minValue = ((FragmentSettingAppExitReservationBinding) getBinding()).npHours.getMinValue();
        int maxValue = ((FragmentSettingAppExitReservationBinding) getBinding()).npHours.getMaxValue();
        // The min <= max guard plus the break on equality, instead of a < test, makes the loop
        // include maxValue. It also ends the loop even if maxValue is Integer.MAX_VALUE, since the
        // increment never runs past it.
        if (minValue <= maxValue) {
            while (true) {
                ArrayList arrayList2 = this.hours;
                if (arrayList2 != null) {
                    arrayList2.add(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minValue)}, 1)));
                    if (minValue == maxValue) {
                        break;
                    } else {
                        minValue++;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mHours");
                    throw null;
                }
            }
        }
        NumberPicker numberPicker = ((FragmentSettingAppExitReservationBinding) getBinding()).npHours;
        ArrayList arrayList3 = this.hours;
        if (arrayList3 != null) {
            // The label array holds exactly one entry per value from min to max, so each picker
            // position has its own label.
            numberPicker.setDisplayedValues((String[]) arrayList3.toArray(new String[0]));
            ((FragmentSettingAppExitReservationBinding) getBinding()).npHours.setValue(1);
            ((FragmentSettingAppExitReservationBinding) getBinding()).npHours.setOnValueChangedListener(new ValueChangedListener(this, 1));
            // The minutes picker gets its labels the same way; unlike hours, its value is not set
            // here.
            this.minutes = new ArrayList();
            int minValue2 = ((FragmentSettingAppExitReservationBinding) getBinding()).npMinutes.getMinValue();
            int maxValue2 = ((FragmentSettingAppExitReservationBinding) getBinding()).npMinutes.getMaxValue();
            if (minValue2 <= maxValue2) {
                while (true) {
                    ArrayList arrayList4 = this.minutes;
                    if (arrayList4 != null) {
                        arrayList4.add(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minValue2)}, 1)));
                        if (minValue2 == maxValue2) {
                            break;
                        } else {
                            minValue2++;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mMinutes");
                        throw null;
                    }
                }
            }
            NumberPicker numberPicker2 = ((FragmentSettingAppExitReservationBinding) getBinding()).npMinutes;
            ArrayList arrayList5 = this.minutes;
            if (arrayList5 != null) {
                // The observers are added last and bound to the view lifecycle owner, so they are
                // removed when the view is destroyed and never outlive it.
                numberPicker2.setDisplayedValues((String[]) arrayList5.toArray(new String[0]));
                ((FragmentSettingAppExitReservationBinding) getBinding()).npMinutes.setOnValueChangedListener(new ValueChangedListener(this, 0));
                ((MutableLiveData) ((SettingViewModel) this.settingViewModelLazy.getValue()).reservedTimeLiveData.getValue()).observe(getViewLifecycleOwner(), new ObserverAdapter(23, new SettingObserver(this, 0)));
                ((AlarmServiceViewModel) this.alarmServiceViewModelLazy.getValue()).alarmLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(23, new SettingObserver(this, 1)));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mMinutes");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mHours");
        throw null;
    }
}
