package kr.co.branetor.kplayer.ui.normal.vod;

import app.support.AppUtils;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.c1;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import onair.OnairGridLambda;

import observer.ObserverAdapter;

import app.kids.setting.HiltFragmentBase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.FragmentPrimeDetailBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.bridge.ProviderLambda;
import app.bridge.VodViewModelLazyLambda;

import app.vod.replay.VodPrimeLoadJob;
import app.vod.replay.PrimeDetailClickListener;

import app.prefs.LazyFactoryLambda;

import brilatro.BackPressedCallback;

import com.google.firebase.FirebaseApp;
import coroutine.CoroutineLauncher;
import cast.CastButtonHelper;

/**
 * Detail screen for prime content. It shows a grid of items and loads its data through a
 * VodFragmentViewModel that is created lazily.
 */
public final class PrimeDetailFragment extends HiltFragmentBase {
    public PrimeDetailFragment() {
        super(7);
        ProviderLambda storeProducer = new ProviderLambda(this, 16);
        // One lazy owner producer is passed to the store, extras and factory lambdas below, so all
        // three resolve the same owner.
        Lazy owner1ProducerLazy = AppUtils.createStrategy(LazyThreadSafetyMode.NONE, new ProviderLambda(storeProducer, 17));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VodFragmentViewModel.class), new VodViewModelLazyLambda(owner1ProducerLazy, 20), new VodViewModelLazyLambda(owner1ProducerLazy, 21), new LazyFactoryLambda(this, 22, owner1ProducerLazy));
    }

    public final Lazy viewModel;

    @Override
    public final void onViewReady() {
        // The Crashlytics component must be registered. If it is missing, view setup stops with a
        // NullPointerException before anything is bound.
        FirebaseCrashlytics firebase = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (firebase == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        firebase.log("afterViewCreated PrimeDetailFragment");
        this.requireActivity().getOnBackPressedDispatcher().a(this, new BackPressedCallback(this, 19));
        ((FragmentPrimeDetailBinding)this.getBinding()).buttonBack.setOnClickListener(new PrimeDetailClickListener(this, 0));
        CastButtonHelper.setupCastButton(this.requireActivity(), ((FragmentPrimeDetailBinding)this.getBinding()).buttonGoogleCast);
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        // The column count is worked out against 112 dp. The check below then raises any result
        // under three to three.
        int layoutCount = util.getLayoutCountByDp(this.requireContext(), 112.0f);
        RecyclerView recyclerView = ((FragmentPrimeDetailBinding)this.getBinding()).primeTotalRecyclerView;
        this.requireContext();
        // The grid never has fewer than three columns
        if (layoutCount <= 3) {
            layoutCount = 3;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(layoutCount));
        ((FragmentPrimeDetailBinding)this.getBinding()).ivGoToTop.setOnClickListener(new PrimeDetailClickListener(this, 1));
        ((FragmentPrimeDetailBinding)this.getBinding()).primeTotalRecyclerView.h(new k(this, 7));
        Lazy lazyViewModel = this.viewModel;
        VodFragmentViewModel viewModel = (VodFragmentViewModel)lazyViewModel.getValue();
        // The observer is bound to the view's lifecycle owner rather than the fragment's, so it
        // follows each view instance.
        viewModel.messageLiveData.e(this.getViewLifecycleOwner(), new ObserverAdapter(6, new OnairGridLambda(this, 16)));
        VodFragmentViewModel currentViewModel = (VodFragmentViewModel)lazyViewModel.getValue();
        currentViewModel.getClass();
        // This runs on every onViewReady call, so each new view starts its own prime data load.
        CoroutineLauncher.launch(c1.g(currentViewModel), null, new VodPrimeLoadJob(currentViewModel, null, 5), 3);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
    }
}
