package kr.co.branetor.kplayer.ui.normal.home;

import app.support.AppUtils;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.c1;
import androidx.lifecycle.d1_2;
import androidx.recyclerview.widget.k;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.cast.framework.CastContext;

import app.home.TouchConsumer;

import app.kids.setting.HiltFragmentBase;
import app.kids.setting.KidsViewModelOwnerLambda;

import player.ObserverAdapter;

import java.util.concurrent.Executors;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;
import kr.co.branetor.kplayer.data.newModel.PlaybackState;
import kr.co.branetor.kplayer.databinding.FragmentPrimeHomeBinding;
import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel;

import lazyinit.Lazy;
import lazyinit.LazyMode;

import coroutines.CoroutineLauncher;

import app.home.fragment.PrimeHomeCastCallback;
import app.home.fragment.PrimeHomeClickListener;
import prime.PrimeHomeObserver;
import app.home.fragment.VariantDelegate;

import app.playback.CastMediaHelper;

import app.vod.replay.VodPrimeLoadJob;

import app.ads3.AdUtils;

import app.prefs.LazyFactoryLambda;

import firebase.AppComponents;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import brilatro.BackPressedCallback;

import castframework.CastButtonHelper;
import castframework.CastSessionHolder;
import castframework.CastSessionManager;

/**
 * Prime home screen. It loads its content through VodFragmentViewModel and tracks Cast session
 * changes while it is resumed.
 */
public final class PrimeHomeFragment extends HiltFragmentBase<FragmentPrimeHomeBinding> {
    public final Lazy viewModel;
    public CastContext castContext;
    public PrimeHomeCastCallback sessionListener;
    public CastSessionHolder castSessionHelper;
    public VariantDelegate castSessionListener;
    public CastMediaHelper googleCastManager;
    public PlaybackLocation playbackLocation;
    public PlaybackState playbackState;

    public PrimeHomeFragment() {
        super(3);
        d1_2 fragmentProducer = new d1_2(this, 14);
        LazyMode lazyMode = LazyMode.NONE;
        Lazy lazy = AppUtils.createStrategy(lazyMode, new d1_2(fragmentProducer, 15));
        // The view model is resolved on the first getValue(). Reading it before the fragment is
        // attached throws.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VodFragmentViewModel.class), new KidsViewModelOwnerLambda(lazy, 14), new KidsViewModelOwnerLambda(lazy, 15), new LazyFactoryLambda(this, 7, lazy));
    }

    /**
     * Throws until googleCastManager has been assigned. The error names the property
     * mGoogleCastManager.
     */
    public final CastMediaHelper getGoogleCastManager() {
        CastMediaHelper castMediaHelper = this.googleCastManager;
        if (castMediaHelper != null) {
            return castMediaHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mGoogleCastManager");
        throw null;
    }

    @Override
    public final void onViewReady() {
        // All view setup depends on the Crashlytics component. If it is absent, nothing is wired
        // up and a NullPointerException is thrown.
        FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) AppComponents.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent != null) {
            crashlyticsComponent.log("afterViewCreated PrimeHomeFragment");
            // The callback is bound to this fragment's lifecycle, so the dispatcher drops it when
            // the fragment is destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 8));
            getBinding().buttonBack.setOnClickListener(new PrimeHomeClickListener(this, 0));
            getBinding().getRoot().setOnTouchListener(new TouchConsumer(1));
            getBinding().buttonGoogleCast.setRemoteIndicatorDrawable(AdUtils.getDrawable(requireContext(), R.drawable.selector_cast));
            getBinding().ivGoToTop.setOnClickListener(new PrimeHomeClickListener(this, 1));
            getBinding().primeContainerRecyclerView.h(new k(this, 2));
            ((VodFragmentViewModel) this.viewModel.getValue()).errorLiveData.e(getViewLifecycleOwner(), new ObserverAdapter(2, new PrimeHomeObserver(this, 0)));
            // While these two fields are null, onResume and onPause skip registering and removing
            // them.
            this.sessionListener = new PrimeHomeCastCallback(this);
            this.castSessionListener = new VariantDelegate(this, 1);
            // This registers a new PrimeHomeCastCallback, not sessionListener. The removal in
            // onPause therefore does not remove this one.
            CastContext.getSharedInstance(requireActivity(), Executors.newSingleThreadExecutor()).a(new PrimeHomeCastCallback(this));
            CastButtonHelper.setUpMediaRouteButton(requireActivity(), getBinding().buttonGoogleCast);
            VodFragmentViewModel value = (VodFragmentViewModel) this.viewModel.getValue();
            // Starts the initial load. onConfigurationChanged launches the same job again.
            CoroutineLauncher.launch(c1.g(value), null, new VodPrimeLoadJob(value, null, 4), 3);
            return;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        VodFragmentViewModel value = (VodFragmentViewModel) this.viewModel.getValue();
        // Reloads after every configuration change, using the same job as onViewReady.
        CoroutineLauncher.launch(c1.g(value), null, new VodPrimeLoadJob(value, null, 4), 3);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        CastSessionManager castSessionManager;
        // Mirrors onResume. Each listener is removed only when both the listener and castContext
        // are non-null. If castContext is null, nothing is removed.
        super.onPause();
        PrimeHomeCastCallback primeHomeCastCallback = this.sessionListener;
        if (primeHomeCastCallback != null) {
            CastContext castContext = this.castContext;
            if (castContext != null) {
                castContext.e(primeHomeCastCallback);
            }
        }
        VariantDelegate variantDelegate = this.castSessionListener;
        if (variantDelegate != null) {
            CastContext castContext2 = this.castContext;
            if (castContext2 != null && (castSessionManager = castContext2.getSessionManager()) != null) {
                castSessionManager.removeListener(variantDelegate);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        CastSessionManager castSessionManager;
        // Registers the same listener objects that onPause removes. These calls are skipped while
        // castContext or either listener is still null.
        super.onResume();
        PrimeHomeCastCallback primeHomeCastCallback = this.sessionListener;
        if (primeHomeCastCallback != null) {
            CastContext castContext = this.castContext;
            if (castContext != null) {
                castContext.a(primeHomeCastCallback);
            }
        }
        VariantDelegate variantDelegate = this.castSessionListener;
        if (variantDelegate != null) {
            CastContext castContext2 = this.castContext;
            if (castContext2 != null && (castSessionManager = castContext2.getSessionManager()) != null) {
                castSessionManager.addListener(variantDelegate);
            }
        }
    }
}
