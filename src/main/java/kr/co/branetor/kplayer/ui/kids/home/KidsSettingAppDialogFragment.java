/*
 * Shows the kids-mode settings as a full-screen dialog that cannot be cancelled, with a toggle
 * reflecting whether AnalyticsLogger is enabled. Hilt wiring follows the same hand-written pattern
 * as the home screen: onAttach builds a wrapped component context once, getContext and
 * onGetLayoutInflater return it, and generatedComponent creates the component manager lazily under
 * a lock. onViewReady copies the logger flag into the view model's mobileDataUse LiveData and then
 * observes it, so after that first read the toggle is driven by the view model.
 */
package kr.co.branetor.kplayer.ui.kids.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.d1_2;

import com.bumptech.glide.e_2;
import com.google.ads.interactivemedia.v3.impl.data.a0_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.base.BaseDialogFragment;

import cache.AnalyticsLogger;

import app.inject.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.home.TouchConsumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import observer.LiveDataObserver;

import onair.OnairGridLambda;

import app.prefs.LazyFactoryLambda;

import app.kids.setting.KidsDialogKeyListener;
import app.kids.setting.KidsSettingAppClickListener;
import setting.KidsSettingEntryPoint;
import app.kids.setting.KidsViewModelOwnerLambda;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentKidsmodeSettingDialogBinding;

public final class KidsSettingAppDialogFragment extends BaseDialogFragment<FragmentKidsmodeSettingDialogBinding> implements GeneratedComponentManager<Object> {
    //Hilt 컴포넌트용 컨텍스트
    public ContextWrapper componentContext;

    /**
     * Marked volatile so the unlocked first check in generatedComponent sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * While false, getContext returns null whenever the fragment has no base context.
     */
    public boolean disableGetContextFix = false;

    public final Object componentManagerLock = new Object();

    /**
     * Keeps the entry-point cast to a single run across both onAttach overloads.
     */
    public boolean injected = false;

    /**
     * Created on the first getValue in onViewReady; its owner lazy is not thread-safe, so it must
     * be accessed from the main thread only.
     */
    public final Lazy viewModel;

    public KidsSettingAppDialogFragment() {
        super(R.layout.fragment_kidsmode_setting_dialog);
        d1_2 ownerProducer = new d1_2(this, 6);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new d1_2(ownerProducer, 7));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(KidsSettingAppFragmentViewModel.class),
                new KidsViewModelOwnerLambda(owner, 2), new KidsViewModelOwnerLambda(owner, 3), new LazyFactoryLambda(this, 3, owner));
    }

    //컴포넌트 매니저를 한 번만 생성(더블 체크 락)
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                // Rechecked inside the lock because another thread may have created the manager
                // while this one waited.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onViewReady() {
        FirebaseCrashlytics.getInstance().log("afterViewCreated KidsSettingAppDialogFragment");

        KBSPlusApplication application = KBSPlusApplication.instance;

        // The toggle starts from AnalyticsLogger's current enabled state, and setEnabled below is
        // given that same value.
        boolean mobileDownloadingFlag = AnalyticsLogger.getInstance().isEnabled();

        ((KidsSettingAppFragmentViewModel)this.viewModel.getValue()).mobileDataUse.i(mobileDownloadingFlag);

        AnalyticsLogger.getInstance().setEnabled(mobileDownloadingFlag);

        // setSelected shows the flag on the toggle at once, before the observer below delivers the
        // current value.
        getBinding().ibMobileDataUseSetting.setSelected(mobileDownloadingFlag);

        LiveData mobileDataUse = ((KidsSettingAppFragmentViewModel)this.viewModel.getValue()).mobileDataUse;
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again on the next onViewReady.
        mobileDataUse.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new OnairGridLambda(this, 4)));

        //모바일 데이터 사용 여부 버튼(toggle)에 클릭 설정
        getBinding().ibMobileDataUseSetting.setOnClickListener(new KidsSettingAppClickListener(this, 0));

        //앱 종료 예약 버튼에 클릭 설정
        getBinding().clAppExitReservation.setOnClickListener(new KidsSettingAppClickListener(this, 1));

        //공지사항 버튼에 클릭 설정
        getBinding().clNotice.setOnClickListener(new KidsSettingAppClickListener(this, 2));

        //자주묻는 질문 버튼에 클릭설정
        getBinding().clFaq.setOnClickListener(new KidsSettingAppClickListener(this, 3));

        //X버튼에 클릭 설정
        getBinding().ivClose.setOnClickListener(new KidsSettingAppClickListener(this, 4));

        //배경 레이아웃에 터치 리스너 설정
        getBinding().layout.setOnTouchListener(new TouchConsumer(1));
    }

    @Override
    public final Context getContext() {
        // Returns null before attach and after detach unless disableGetContextFix is true;
        // otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Does work only while componentContext is null, so the first attach fixes both the wrapper
     * and the flag.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = n4_2.o(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The context is wrapped before the one-time cast, which throws ClassCastException if the
        // component does not implement KidsSettingEntryPoint.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            //주입할 필드가 없어 컴포넌트 타입만 확인
            ((KidsSettingEntryPoint) generatedComponent()).getClass();
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The key listener goes on the dialog that the superclass just built, so it receives key
        // events sent to the dialog window.
        dialog.setOnKeyListener(new KidsDialogKeyListener(this, 0));
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView runs after onCreateDialog, so getDialog normally returns the dialog here;
        // it is null when the fragment is not shown as a dialog, hence the guards.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                a0_2.o(0, window);
            }
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            // With cancelable off, neither the back key nor a touch outside closes the dialog; it
            // closes only through an explicit dismiss.
            dialog1.setCancelable(false);
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height; it is set in onResume because the
                // dialog is already shown by then, and its window would otherwise keep the default
                // dialog size.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if a wrapper already exists for a different activity; the
        // first attach passes because componentContext is still null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((KidsSettingEntryPoint) generatedComponent()).getClass();
        }
    }
}
