/*
 * Shows a scrolling list of VOD sections, a banner ad and a go-to-top button. The constructor sets
 * up a VodFragmentViewModel that is created lazily and scoped to this fragment, using the producer
 * classes in this package. afterViewCreated loads the banner, installs the scroll handlers,
 * subscribes to the view model's prime list and then asks the view model to fetch it. Each
 * delivered KVodContents is filtered by ContentsFunction and bound to a new VODCastItemAdapter on
 * rvPrime. The banner is destroyed before the view goes away, and Glide's memory cache is cleared
 * on low memory.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kr.co.branetor.domain.model.response.wwwapi.vod.KVodCgroupData;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodContents;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodData;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodSection;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentPrimeBinding;
import kr.co.branetor.kplayer.presentation.adapter.vod.VODCastItemAdapter;
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel;

/**
 * A simple [Fragment] subclass.
 */
@AndroidEntryPoint
public final class PrimeFragment extends Hilt_PrimeFragment<FragmentPrimeBinding> {

    public static final String TAG = "PrimeFragment";

    public static final Companion Companion = new Companion(null);

    /**
     * The view model is built on the first getValue call, not here. That call must come after the
     * fragment is attached, because the store and factory both come from the fragment.
     */
    private final Lazy<VodFragmentViewModel> mViewModelLazy;

    public PrimeFragment() {
        super(R.layout.fragment_prime);
        // The owner producer returns this fragment, so the view model lives in this fragment's own
        // ViewModelStore. LazyThreadSafetyMode.NONE means the lazy does no locking, so it is meant
        // to be read from one thread.
        PrimeFragmentOwnerProducer ownerProducer = new PrimeFragmentOwnerProducer(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PrimeFragmentViewModelStoreOwnerProducer(ownerProducer));
        // A null extras producer makes PrimeFragmentCreationExtrasProducer fall back to the
        // owner's default extras. The factory producer resolves to this fragment's default
        // factory, which Hilt provides for @AndroidEntryPoint fragments.
        mViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VodFragmentViewModel.class),
                new PrimeFragmentViewModelStoreProducer(ownerLazy),
                new PrimeFragmentCreationExtrasProducer(null, ownerLazy),
                new PrimeFragmentFactoryProducer(this, ownerLazy));
    }
    
    /**
     * Builds a fresh adapter on each call, so every delivery replaces the whole list instead of
     * updating it in place.
     */
    private void initAdapter(final List<KVodSection> primeList) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        VODCastItemAdapter adapter = new VODCastItemAdapter(requireContext, this);
        adapter.setData(primeList);
        getMBinding().rvPrime.setAdapter(adapter);
    }

    /**
     * Requests an ad with no custom targeting into the layout's banner view. onDestroyView
     * releases that view.
     */
    private void initGoogleBanner() {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerAdView adsVodBanner = getMBinding().adsVodBanner;
        Intrinsics.checkNotNullExpressionValue(adsVodBanner, "mBinding.adsVodBanner");
        adsVodBanner.loadAd(adRequest);
    }

    /**
     * The button is hidden only when scrollY is exactly 0, and any offset, even 1 px, shows it.
     * Tapping it smooth-scrolls to 0,0, and the listener then hides the button once the top is
     * reached.
     */
    private void setScroll() {
        NestedScrollView svPrime = getMBinding().svPrime;
        Intrinsics.checkNotNullExpressionValue(svPrime, "mBinding.svPrime");
        View ivPrimeGoToTop = getMBinding().ivPrimeGoToTop;
        Intrinsics.checkNotNullExpressionValue(ivPrimeGoToTop, "mBinding.ivPrimeGoToTop");
        svPrime.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    ivPrimeGoToTop.setVisibility(View.GONE);
                } else {
                    ivPrimeGoToTop.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets the label screen readers announce for this image-only button.
        ivPrimeGoToTop.setContentDescription("맨 위로 이동");
        ivPrimeGoToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                getMBinding().svPrime.smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * Runs setup in a fixed order: banner, scroll handlers, observer, and last the data request
     * whose result the observer receives.
     */
    @Override
    public void afterViewCreated() {
        FragmentPrimeBinding mBinding = getMBinding();
        initGoogleBanner();
        setScroll();
        setObserve();
        getMViewModel().getPrimeData();
    }

    /**
     * Releases the banner's ad resources before super tears down the view.
     */
    @Override
    public void onDestroyView() {
        getMBinding().adsVodBanner.destroy();
        super.onDestroyView();
    }

    /**
     * Clears only Glide's in-memory cache, while its disk cache stays as it is.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(requireContext()).clearMemory();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The first call here triggers creation through the store, extras and factory producers, and
     * later calls return the same instance.
     */
    private final VodFragmentViewModel getMViewModel() {
        return (VodFragmentViewModel) this.mViewModelLazy.getValue();
    }

    /**
     * Each value the LiveData emits goes to ContentsFunction, which filters it and rebinds the
     * list.
     */
    private void setObserve() {
        LiveData<KVodContents> primeList;
        primeList = getMViewModel().getPrimeList();
        ContentsFunction contentsFunction = new ContentsFunction();
        // Delivery follows the fragment view's lifecycle, not the activity's.
        primeList.observe(getViewLifecycleOwner(), contentsFunction::invoke);
    }


    /**
     * A Kotlin Function1 that returns Unit and only forwards each emitted value to
     * updatePrimeList.
     */
    private class ContentsFunction implements Function1<KVodContents, Unit> {
        public ContentsFunction() {
        }

        @Override
        public Unit invoke(KVodContents contents) {
            updatePrimeList(contents);
            return Unit.INSTANCE;
        }

        // Keeps only the sections whose first item does not report a group count of 0
        public void updatePrimeList(KVodContents contents) {
            final List primeList = new ArrayList();
            List secList = new ArrayList();
            KVodCgroupData cgroupData = contents.getCgroupData();
            Intrinsics.checkNotNull(cgroupData);
            List<KVodSection> section = cgroupData.getSection();
            Intrinsics.checkNotNull(section);
            // The size is read once, but each step below reads getCgroupData().getSection() again.
            // A null cgroupData, section or data list makes checkNotNull throw.
            final int size = section.size();
            for (int j = 0; j < size; j++) {
                KVodCgroupData cgroupData2 = contents.getCgroupData();
                Intrinsics.checkNotNull(cgroupData2);
                List<KVodSection> section2 = cgroupData2.getSection();
                Intrinsics.checkNotNull(section2);
                KVodSection kVodSection = section2.get(j);
                List<KVodData> data = kVodSection.getData();
                Intrinsics.checkNotNull(data);
                // Only the first item's groupCount is checked. For example, sections whose first
                // items report 5, 0 and null keep the first and third. An empty data list throws
                // IndexOutOfBoundsException at get(0).
                Integer groupCount = data.get(0).getGroupCount();
                if (groupCount == null || groupCount.intValue() != 0) {
                    KVodCgroupData cgroupData3 = contents.getCgroupData();
                    Intrinsics.checkNotNull(cgroupData3);
                    List section3 = cgroupData3.getSection();
                    Intrinsics.checkNotNull(section3);
                    secList.add(section3.get(j));
                }
            }
            primeList.add(secList);
            // secList is what reaches the adapter, and an empty result still installs an adapter
            // with no items.
            initAdapter(secList);
        }
    }
}
