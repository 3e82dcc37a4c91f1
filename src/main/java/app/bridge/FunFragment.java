/*
 * Hilt-injected fragment for the fun screen that holds the state FunDataHandler changes and starts
 * the loads that feed it. initViews registers three FunDataHandler observers, requests broadcast
 * page 1, launches a VodPrimeLoadJob in the view model's scope and searches end contents for the
 * current year. The year-browsing fields advance across responses and are reset together by
 * clearEndContents. The remaining members set up the injected context wrapper and the component
 * before the fragment is used.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.d1_2;

import app.ads.BannerAdRequest;
import app.ads.BannerAdRequestBuilder;
import app.home.VodEndCastAdapter;
import app.inject.FragmentComponentManager;
import app.inject.FragmentContextWrapper;
import app.lambdas.ViewModelOwnerLambda;
import app.player3.FunctionObserver;
import app.session.Supplier;
import app.support.ViewFinder;
import app.ui.base.BaseFragment;
import app.viewmodels.ViewModelFactoryLambda;
import app.vod.replay.VodPrimeLoadJob;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.time.LocalDate;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentFunBinding;
import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import dagger.hilt.android.flags.FragmentGetContextFix;

public final class FunFragment extends BaseFragment implements Supplier {
    public FragmentContextWrapper injectedContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Year of the latest end-content search; the handlers step it down by one year per request.
     */
    public int selectedYear;
    /**
     * Null until the first round with data in FunDataHandler creates it; readers throw
     * UninitializedPropertyAccessException while it is null.
     */
    public VodEndCastAdapter endContentAdapter;
    /**
     * True from a next-page request until its response has been appended.
     */
    public boolean refreshing;
    /**
     * Responses received in the current round; after the first load, a count of 5 ends a round.
     */
    public int requestCount;
    /**
     * Responses with data in the current round; if it is zero when a round ends, an earlier year
     * is requested.
     */
    public int loadedCount;
    /**
     * When true, end-content responses refill the adapter from sectionGroups instead of stepping
     * years.
     */
    public boolean isFiltering;
    /**
     * Offset that ScrollRunnable3 mode 0 hands to the scroll view.
     */
    public int scrollY;
    public boolean disableGetContextFix = false;
    public boolean injected = false;

    public final Lazy viewModelLazy;

    /**
     * One list per year group, each starting with an item whose end date gives the group's year.
     */
    public final ArrayList sectionGroups;

    public String selectedCategory;

    public boolean firstLoad;

    /**
     * Maps keyed by year string plus current_page and total_page, all with string values, used to
     * page within a year.
     */
    public final ArrayList yearPages;

    /**
     * Broadcast items grouped by section sub code, collected across pages.
     */
    public final ArrayList broadcastGroups;

    /**
     * Next broadcast page: the first request uses 1, and each non-final response pre-increments
     * it.
     */
    public int broadcastPage;
    /**
     * While true, the next first-time adapter build skips posting the scroll restore and clears
     * this flag.
     */
    public boolean restoreScroll;
    /**
     * Guards creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();

    /**
     * The view model is created on the first getViewModel call through createViewModelLazy, with
     * ownerLazy shared by the owner and factory lambdas. The collections and defaults set here are
     * the starting state the handlers expect.
     */
    public FunFragment() {
        super(R.layout.fragment_fun);
        d1_2 ownerProducer = new d1_2(this, 25);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new d1_2(ownerProducer, 26));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VodFragmentViewModel.class),
                new ViewModelOwnerLambda(ownerLazy, 28), new ViewModelOwnerLambda(ownerLazy, 29),
                new ViewModelFactoryLambda(this, 11, ownerLazy));
        this.sectionGroups = new ArrayList<>();
        this.selectedCategory = "ALL";
        this.firstLoad = true;
        this.yearPages = new ArrayList<>();
        this.broadcastGroups = new ArrayList<>();
        this.broadcastPage = 1;
        this.restoreScroll = true;
    }

    public final VodFragmentViewModel getViewModel() {
        return (VodFragmentViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Resets all year-browsing state so the next search starts again from the current year; the
     * adapter must already exist. firstLoad and isFiltering keep their values.
     */
    public static final void clearEndContents(FunFragment funFragment) {
        VodEndCastAdapter vodEndCastAdapter = funFragment.endContentAdapter;
        if (vodEndCastAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
            throw null;
        }
        vodEndCastAdapter.sections.clear();
        vodEndCastAdapter.notifyDataSetChanged();
        funFragment.refreshing = false;
        funFragment.sectionGroups.clear();
        funFragment.yearPages.clear();
        funFragment.selectedYear = LocalDate.now().getYear();
        funFragment.requestCount = 0;
        funFragment.loadedCount = 0;
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and disableGetContextFix is false.
        // Otherwise the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureInjected();
        return this.injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models obtained here can
        // be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates the component manager once, even
        // with concurrent callers.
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
    public final void initViews() {
        AdManagerAdView adsVodBanner = ((FragmentFunBinding) getBinding()).adsVodBanner;
        Intrinsics.checkNotNullExpressionValue(adsVodBanner, "adsVodBanner");
        BannerAdRequestBuilder requestBuilder = new BannerAdRequestBuilder(7);
        adsVodBanner.b(new BannerAdRequest(requestBuilder));
        NestedScrollView svFun = ((FragmentFunBinding) getBinding()).svFun;
        Intrinsics.checkNotNullExpressionValue(svFun, "svFun");
        ImageView ivFunGoToTop = ((FragmentFunBinding) getBinding()).ivFunGoToTop;
        Intrinsics.checkNotNullExpressionValue(ivFunGoToTop, "ivFunGoToTop");
        svFun.setOnScrollChangeListener(new ScrollVisibilityListener(ivFunGoToTop, 2));
        ivFunGoToTop.setContentDescription("맨 위로 이동");
        ivFunGoToTop.setOnClickListener(new FunFragmentClickListener(this, 2));
        // Observers are registered on the view lifecycle before the first requests below are sent.
        LiveData endLiveData = (MutableLiveData) getViewModel().endLiveData.getValue();
        FunDataHandler endHandler = new FunDataHandler(this, 0);
        endLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(17, endHandler));
        LiveData broadcastLiveData = (MutableLiveData) getViewModel().broadcastLiveData.getValue();
        FunDataHandler broadcastHandler = new FunDataHandler(this, 1);
        broadcastLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(17, broadcastHandler));
        LiveData funLiveData = (MutableLiveData) getViewModel().funLiveData.getValue();
        FunDataHandler funHandler = new FunDataHandler(this, 2);
        // This observer is bound to the view's lifecycle, so it is removed together with this
        // fragment's view.
        funLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(17, funHandler));
        // Only page 1 is requested here; FunDataHandler mode 1 asks for any later pages.
        getViewModel().requestItems(1, "04");
        VodFragmentViewModel viewModel2 = getViewModel();
        viewModel2.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VodPrimeLoadJob(viewModel2, null, 2));
        // selectedYear must be set before the first search, because mode 0 steps down from it.
        this.selectedYear = LocalDate.now().getYear();
        getViewModel().requestSearch("04", 1, String.valueOf(this.selectedYear), null);
        ((FragmentFunBinding) getBinding()).svFun.setOnScrollChangeListener(new ScrollEndListener(this, 2));
        ((FragmentFunBinding) getBinding()).primeModeButton.getRoot_2().setOnClickListener(new FunFragmentClickListener(this, 0));
        ((FragmentFunBinding) getBinding()).llFunEndSelectYear.setOnClickListener(new FunFragmentClickListener(this, 1));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        // The injected flag limits injection to one run even when both onAttach overloads are
        // called.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FunFragmentInjector) generatedComponent()).getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the fragment's context wrapper as their
        // context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        com.bumptech.glide.b_2.b(requireContext()).a();
    }

    /**
     * Builds the wrapper on the first call only and reads the context-fix flag from the base
     * context at the same time.
     */
    public final void ensureInjected() {
        if (this.injectedContext == null) {
            this.injectedContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.injectedContext;
        // Rejects attaching to an activity other than the one the existing wrapper was built for.
        ViewFinder.checkState(contextWrapper == null || FragmentComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FunFragmentInjector) generatedComponent()).getClass();
    }
}
