/*
 * Sets up a fragment that shows the prime content list in a grid. Once its view exists it logs to
 * Crashlytics and sends both system back and the back button to PrimeDetailClickListener. It also
 * wires the cast button, sizes the grid and tracks its scroll, then observes the view model's
 * prime total list and starts a load in the view model's scope. The observer, back callback and
 * scroll listener are bound to the view lifecycle, but the load runs in the view model scope,
 * which outlives any one view.
 */
package kr.co.branetor.kplayer.ui.normal.vod;

import android.content.res.Configuration;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import prime.PrimeDetailObserver;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.FragmentPrimeDetailBinding;
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel;

import kotlin.Lazy;

import app.vod.replay.VodPrimeLoadJob;
import app.vod.replay.PrimeDetailClickListener;

import com.google.firebase.FirebaseApp;

public final class PrimeDetailFragment extends Hilt_PrimeDetailFragment<FragmentPrimeDetailBinding> {
    public PrimeDetailFragment() {
        super(R.layout.fragment_prime_detail);
        // The store, extras and factory all come from this fragment, its own view model owner.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VodFragmentViewModel.class), this::getViewModelStore, this::getDefaultViewModelCreationExtras, this::getDefaultViewModelProviderFactory);
    }

    /**
     * Resolved lazily: the first getValue in afterViewCreated creates or fetches the
     * VodFragmentViewModel, and the second read returns that same instance, so the observer and
     * the load job share one model.
     */
    public final Lazy viewModel;

    @Override
    public final void afterViewCreated() {
        // Crashlytics is fetched from the default FirebaseApp, and a missing component ends in a
        // NullPointerException, so Firebase must be set up before this view is created.
        FirebaseCrashlytics firebase = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (firebase == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        firebase.log("afterViewCreated PrimeDetailFragment");
        // The callback is enabled from the start and tied to the view lifecycle, so it is removed
        // with the view. It builds a PrimeDetailClickListener with the same arguments as the
        // on-screen back button.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new PrimeDetailClickListener(PrimeDetailFragment.this, 0).onClick(getMBinding().buttonBack);
            }
        });
        this.getMBinding().buttonBack.setOnClickListener(new PrimeDetailClickListener(this, 0));
        CastButtonFactory.setUpMediaRouteButton(this.requireActivity(), this.getMBinding().buttonGoogleCast);
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        // The column count is derived from 112dp cells, and the check below raises low results.
        // For example, 2 becomes 3, while 5 stays 5.
        int layoutCount = util.getLayoutCountByDp(this.requireContext(), 112.0f);
        RecyclerView recyclerView = this.getMBinding().primeTotalRecyclerView;
        this.requireContext();
        // The grid never has fewer than three columns
        if (layoutCount <= 3) {
            layoutCount = 3;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), layoutCount));
        this.getMBinding().ivGoToTop.setOnClickListener(new PrimeDetailClickListener(this, 1));
        this.getMBinding().primeTotalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // the go-to-top button shows once the grid has left its top
                getMBinding().ivGoToTop.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        });
        Lazy lazyViewModel = this.viewModel;
        VodFragmentViewModel viewModel = (VodFragmentViewModel)lazyViewModel.getValue();
        // The observer is bound to the view lifecycle, so a recreated view registers a fresh
        // observer and the old one goes away with its view.
        viewModel.getPrimeTotalList().observe(this.getViewLifecycleOwner(), new PrimeDetailObserver(this));
        VodFragmentViewModel currentViewModel = (VodFragmentViewModel)lazyViewModel.getValue();
        currentViewModel.getClass();
        // This runs on every afterViewCreated call, so each new view starts its own prime data load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(currentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new VodPrimeLoadJob(currentViewModel, 5).load(cont));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // A null configuration is rejected before the superclass sees it; nothing else is adjusted
        // on configuration changes here.
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
    }
}
