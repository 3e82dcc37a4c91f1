/*
 * Builds a VOD screen of four parts: an ad banner, a section list, broadcasting contents grouped
 * by section sub code, and end contents grouped by end year. afterViewCreated fires the first
 * requests to VodFragmentViewModel, and the LiveData observers from setObserve hand each response
 * to a static handler. Broadcast pages are fetched one after another until the last, then ordered
 * and shown. End contents are asked for one year at a time, counting down; the counters and flags
 * below decide whether a response asks for another year, builds the list, extends it or refreshes
 * a single year.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kr.co.branetor.domain.model.response.mfapi.vod.KVodBroadcastContentDetail;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodBroadcastContents;
import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContents;
import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContentsDetail;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodCgroupData;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodContents;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodData;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodSection;
import kr.co.branetor.kplayer.databinding.FragmentCultureBinding;
import kr.co.branetor.kplayer.presentation.adapter.vod.VODBroadcastingItemAdapter;
import kr.co.branetor.kplayer.presentation.adapter.vod.VODCastItemAdapter;
import kr.co.branetor.kplayer.presentation.adapter.vod.VODEndContentContainerAdapter;
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectYearDialog;
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel;

public final class CultureFragment extends Hilt_CultureFragment<FragmentCultureBinding> {
    public static final CultureFragment.Companion Companion = new CultureFragment.Companion(null);
    public static final String TAG = "CultureFragment";
    /**
     * Scroll offset saved when a new year option is chosen; initEndContentsAdapter scrolls back to
     * it when it rebuilds the list after its first build.
     */
    int mScrollY;
    /**
     * True while a single year is selected in the dialog; then reaching the bottom loads nothing
     * and a response refreshes that year instead of extending the list.
     */
    boolean mIsSelectYear;
    /**
     * Option now in force, "ALL" or a year string; choosing the same option again in the dialog
     * does nothing.
     */
    String mSelectOption;
    /**
     * Year of the latest end-content request in the countdown; the countdown paths never take it
     * below 2000, and the request for 2000 also passes "1980" as a start year.
     */
    int mEndContentSearchYear;
    /**
     * True until the end-content adapter is built and set again when "ALL" is chosen; it turns on
     * the first-load run of years and makes a finished batch call initEndContentsAdapter rather
     * than updateAdapter.
     */
    boolean mIsFirst;
    /**
     * Lazy view model delegate from createViewModelLazy, read only through getMViewModel.
     */
    private final Lazy mViewModelDelegate;
    /**
     * True while a next-page request for one year is pending; onEndContentsChanged then sends the
     * response to updateYearData, which clears it.
     */
    private boolean mIsRequestMoreYearList;
    /**
     * Paging maps for the year groups: each maps a year string to the response's total count and
     * also holds "current_page" and "total_page"; groups opened by one response share one map.
     */
    private List<Map<String, String>> mEndContentsCountList;
    /**
     * End contents grouped by the first four characters of their end date, groups in the order
     * their years first arrived; years of 2000 and earlier collect in one group.
     */
    private final List<List<KVodEndContentsDetail>> mEndContents;
    /**
     * Broadcast groups, one per section sub code, filled across all pages before they are ordered
     * and shown.
     */
    private final List<List<KVodBroadcastContentDetail>> mBroadcastingContentList;
    /**
     * Page of the latest broadcast request, starting at 1.
     */
    private int mBroadcastCurrentPage;
    /**
     * True only until the first end-content adapter build; every later build restores mScrollY
     * instead.
     */
    private boolean mIsDoneInitAdapter;
    /**
     * Null until the first batch of end contents is shown; resetOption clears its data but keeps
     * the instance.
     */
    private VODEndContentContainerAdapter mVODEndContentContainerAdapter;
    /**
     * Responses received in the current end-content batch; the countdown stops at five, and
     * updateAdapter gets the count as the batch size.
     */
    private int mApiCallCount;
    /**
     * Responses in the current batch whose total count was null or non-zero; a batch with none
     * makes the load step back another year.
     */
    private int mApiCallSuccessCount;

    public CultureFragment() {
        super(kr.co.branetor.kplayer.R.layout.fragment_culture);
        // LazyThreadSafetyMode.NONE has no locking, so this lazy is only fit for single-thread
        // use; its reads here come from fragment and UI callbacks.
        Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProducer(new ThisFragmentProducer(this)));
        // All three producers get the same viewModelLazy, so they resolve one shared owner, and
        // nothing is resolved until getMViewModel is first called.
        this.mViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VodFragmentViewModel.class), new ViewModelStoreFromOwner(viewModelLazy), new CreationExtrasFromOwner(null, viewModelLazy), new ProviderFactoryFromOwner(this, viewModelLazy));
        this.mEndContents = new ArrayList<>();
        this.mSelectOption = "ALL";
        // Starting true turns on the first-load run of end-content years.
        this.mIsFirst = true;
        this.mEndContentsCountList = new ArrayList<>();
        this.mBroadcastingContentList = new ArrayList<>();
        // Broadcast paging starts at page 1.
        this.mBroadcastCurrentPage = 1;
        // True makes the first end-content adapter build skip the scroll restore.
        this.mIsDoneInitAdapter = true;
    }

    @Override
    public void afterViewCreated() {
        FragmentCultureBinding binding = (FragmentCultureBinding) this.getMBinding();
        this.initGoogleBanner();
        this.setScroll();
        this.setObserve();
        // Starts broadcast paging at mBroadcastCurrentPage; onBroadcastContentsChanged asks for
        // each later page itself.
        this.getMViewModel().getBroadcastData(this.mBroadcastCurrentPage, 40, "Y", "05", "01", "N", "program_start_date|desc");
        this.getMViewModel().getCultureData();
        // java.time.LocalDate exists from API 26 (O); older devices read the year from Calendar.
        // The same choice recurs wherever the current year is needed.
        this.mEndContentSearchYear = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LocalDate.now().getYear() : Calendar.getInstance().get(Calendar.YEAR);
        // First end-content request, page 1 of the current year with no start year; its response
        // starts the year countdown in onEndContentsChanged.
        this.getMViewModel().getEndContentList("05", "json", 1, 5, "Y", String.valueOf(this.mEndContentSearchYear), null, "program_edate desc");
        // This platform View listener uses a different setter from the NestedScrollView listener
        // set in setScroll, so the go-to-top handler stays registered alongside it.
        this.getMBinding().svCulture.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                onEndListScrollChanged(CultureFragment.this, view, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
        // Opens the year dialog through the static showYearDialog bridge.
        this.getMBinding().llCultureEndSelectYear.setOnClickListener(view -> showYearDialog(this, view));
    }

    /**
     * Wires the go-to-top button: a scroll listener shows or hides it by offset, and a click
     * smooth-scrolls the view back to the top.
     */
    private final void setScroll() {
        NestedScrollView svCulture = this.getMBinding().svCulture;
        ImageView ivCultureGoToTop = this.getMBinding().ivCultureGoToTop;
        svCulture.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                scrollToTopVisibility(ivCultureGoToTop, v, scrollX, scrollY, oldScrollX, oldScrollY));
        // The content description gives the icon-only button a spoken label for accessibility
        // services.
        ivCultureGoToTop.setContentDescription("맨 위로 이동");
        ivCultureGoToTop.setOnClickListener(view -> scrollToTop(this, view));
    }

    /**
     * Loads the banner with a default request; onDestroyView destroys the same view.
     */
    private final void initGoogleBanner() {
        AdManagerAdView adsVodBanner = this.getMBinding().adsVodBanner;
        adsVodBanner.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Shows the filtered sections from onCultureListChanged; each response installs a fresh
     * adapter.
     */
    private final void initAdapter(List<KVodSection> list) {
        Context context = this.requireContext();
        VODCastItemAdapter adapter = new VODCastItemAdapter(context, this);
        adapter.setData(list);
        this.getMBinding().rvCulture.setAdapter(adapter);
    }

    /**
     * Receives the ordered groups from onBroadcastContentsChanged once the last page is in.
     */
    private final void initBroadcastAdapter(List<? extends List<KVodBroadcastContentDetail>> list) {
        Context context = this.requireContext();
        VODBroadcastingItemAdapter adapter = new VODBroadcastingItemAdapter(context, this);
        adapter.setData(list);
        this.getMBinding().rvCultureBroadcastingList.setAdapter(adapter);
    }

    private final void setObserve() {
        // End-content responses drive the year countdown and list building in
        // onEndContentsChanged.
        this.getMViewModel().getEndContents().observe(this.getViewLifecycleOwner(), new ObserverFunctionWrapper(contents -> {
            onEndContentsChanged(this, (KVodEndContents) contents);
            return Unit.INSTANCE;
        }));
        // Each broadcast page arrives here; the handler asks for the next page until the last one.
        this.getMViewModel().getBroadcastContentsList().observe(this.getViewLifecycleOwner(), new ObserverFunctionWrapper(contents -> {
            onBroadcastContentsChanged(this, (KVodBroadcastContents) contents);
            return Unit.INSTANCE;
        }));
        // This observer is bound to the view's lifecycle, like the two above.
        this.getMViewModel().getCultureList().observe(this.getViewLifecycleOwner(), new ObserverFunctionWrapper(contents -> {
            onCultureListChanged(this, (KVodContents) contents);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Shows the single selected year: with no adapter yet it builds one through
     * initEndContentsAdapter, otherwise it replaces the adapter's data.
     */
    private final void setSelectedYear(List<List<KVodEndContentsDetail>> list) {
        VODEndContentContainerAdapter adapter = this.mVODEndContentContainerAdapter;
        if (adapter == null) {
            this.initEndContentsAdapter(list);
            return;
        }
        adapter.setData(list);
        // post defers fullScroll to a later pass of the main thread, after this call has returned.
        this.getMBinding().svCulture.post(new Runnable() {
            @Override
            public void run() {
                CultureFragment.this.getMBinding().svCulture.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Hands one year's next page to the container's request adapter and clears both pending flags
     * so that year can be paged again. Expects mVODEndContentContainerAdapter to be set, which
     * holds because only its request-more observer starts this path.
     */
    private final void updateYearData(List<KVodEndContentsDetail> list) {
        VODEndContentContainerAdapter adapter = this.mVODEndContentContainerAdapter;
        adapter.getRequestAdapter().updateData(list);
        this.mIsRequestMoreYearList = false;
        adapter = this.mVODEndContentContainerAdapter;
        adapter.setIsRequestMoreList(false);
    }

    /**
     * Builds a fresh container adapter over list and resets the batch count. The first build
     * leaves the scroll as is; each later one, such as after choosing "ALL", restores mScrollY
     * once the view has taken the data. It then ends first-load mode and observes the adapter's
     * request-more flag with the fragment itself, not the view, as lifecycle owner.
     */
    private final void initEndContentsAdapter(List<List<KVodEndContentsDetail>> list) {
        Context requireContext = this.requireContext();
        VODEndContentContainerAdapter adapter = new VODEndContentContainerAdapter(requireContext, this);
        this.mVODEndContentContainerAdapter = adapter;
        // Cleared here so the next scroll-end batch counts its responses from zero.
        this.mApiCallCount = 0;
        adapter.setData(list);
        RecyclerView rvEndCulture = this.getMBinding().rvEndCulture;
        rvEndCulture.setAdapter(this.mVODEndContentContainerAdapter);
        if (!this.mIsDoneInitAdapter) {
            // restore the scroll position saved before the list was rebuilt
            this.getMBinding().svCulture.post(new Runnable() {
                @Override
                public void run() {
                    CultureFragment.this.getMBinding().svCulture.smoothScrollTo(0, CultureFragment.this.mScrollY);
                }
            });
        } else {
            this.mIsDoneInitAdapter = false;
        }

        // From here on, countdown responses follow the five-per-batch path and finish through
        // updateAdapter.
        this.mIsFirst = false;
        this.mVODEndContentContainerAdapter.getIsRequestMoreList().observe(this, new ObserverFunctionWrapper(isRequestMore -> {
            onRequestMoreEndContents(this, (Boolean) isRequestMore);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onDestroyView() {
        // The banner is loaded again in afterViewCreated for each new view, so each view teardown
        // destroys it.
        this.getMBinding().adsVodBanner.destroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Glide's clearMemory drops its in-memory cache; it is called here on the main thread,
        // where lifecycle callbacks run.
        com.bumptech.glide.Glide.get(requireContext()).clearMemory();
    }

    /**
     * The first call resolves the view model through the lazy delegate; later calls return the
     * cached instance.
     */
    final VodFragmentViewModel getMViewModel() {
        return (VodFragmentViewModel) this.mViewModelDelegate.getValue();
    }

    /**
     * Clears all end-content state and sets the search year back to the current year before a
     * fresh request. The container adapter, if already built, is cleared too.
     */
    final void resetOption() {
        VODEndContentContainerAdapter adapter = this.mVODEndContentContainerAdapter;
        if (adapter != null) {
            adapter.clearData();
        }
        this.mIsRequestMoreYearList = false;
        this.mEndContents.clear();
        this.mEndContentsCountList.clear();
        // Back to the current year so a following "ALL" request starts the countdown again; a
        // single-year choice passes its own year instead.
        this.mEndContentSearchYear = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LocalDate.now().getYear() : Calendar.getInstance().get(Calendar.YEAR);
        // Both counters start at zero so the next batch is counted from scratch.
        this.mApiCallCount = 0;
        this.mApiCallSuccessCount = 0;
    }

    /**
     * Finishes a scroll-end batch by passing its size to the adapter, then clears the view model
     * flag that onEndListScrollChanged checks. Example: bottom reached at 2003 asks for 2002, 2001
     * and 2000, and the 2000 response ends the batch, so count is 3; a full batch passes 5.
     */
    private final void updateAdapter(int count) {
        VODEndContentContainerAdapter adapter = this.mVODEndContentContainerAdapter;
        adapter.updateData(count);
        this.getMViewModel().setIsRequestMoreList(false);
    }

    // Loads the previous year's contents once the list has been scrolled to its end.
    private static void onEndListScrollChanged(CultureFragment fragment, View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // canScrollVertically(1) is false only once the scroll view cannot move further down.
        if (!fragment.getMBinding().svCulture.canScrollVertically(1)) {
            // Single-year mode or an empty list clears the view model flag instead of loading.
            if (!fragment.mIsSelectYear && fragment.mEndContents.size() != 0) {
                // The flag must read exactly FALSE, so a null value or a batch already running
                // blocks a new request, and 2000 is the oldest year this path reaches.
                if (fragment.mEndContents.size() != 0 && fragment.mEndContentSearchYear > 2000
                        && Intrinsics.areEqual(fragment.getMViewModel().isRequestMoreList().getValue(), Boolean.FALSE)) {
                    // Set before the request so further scroll events cannot start a second batch
                    // until updateAdapter clears it.
                    fragment.getMViewModel().setIsRequestMoreList(true);
                    VodFragmentViewModel viewModel = fragment.getMViewModel();
                    // The year is decremented before the call, e.g. 2020 requests 2019, and 2000
                    // also passes "1980".
                    fragment.mEndContentSearchYear = fragment.mEndContentSearchYear - 1;
                    viewModel.getEndContentList("05", "json", 1, 5, "Y", String.valueOf(fragment.mEndContentSearchYear), fragment.mEndContentSearchYear == 2000 ? "1980" : null, "program_edate desc");
                }
            } else {
                fragment.getMViewModel().setIsRequestMoreList(false);
            }
        }
    }

    // Loads the next page of the year whose "more" button was pressed.
    private static void onRequestMoreEndContents(CultureFragment fragment, Boolean isRequestMore) {
        // Runs on every change of the adapter's request-more flag; only true starts a load.
        if (isRequestMore) {
            VODEndContentContainerAdapter adapter = fragment.mVODEndContentContainerAdapter;
            // Only the first entry of the adapter's requested-year list is read; its "year" key
            // names the group to page. With no year, the check before the request throws.
            List<Map<String, String>> requestYear = adapter.getRequestYear();
            Map<String, String> yearMap;
            String year;
            if (requestYear != null && (yearMap = requestYear.get(0)) != null) {
                year = yearMap.get("year");
            } else {
                year = null;
            }

            // Maps are matched by holding the year as a key. Example:
            // {"2010":"12","current_page":"1","total_page":"3"} moves to current_page "2" and page
            // 2 is requested; at "3" of "3" the adapter is told there is nothing more and no
            // request goes out.
            int size = fragment.mEndContentsCountList.size();
            // If no map holds the year, currentPage stays 0 and page 1 is requested.
            int currentPage = 0;
            for (int i = 0; i < size; i++) {
                if (fragment.mEndContentsCountList.get(i).containsKey(year)) {
                    String totalPageValue = fragment.mEndContentsCountList.get(i).get("total_page");
                    Intrinsics.checkNotNull(totalPageValue);
                    int totalPage = Integer.parseInt(totalPageValue);
                    String currentPageValue = fragment.mEndContentsCountList.get(i).get("current_page");
                    Intrinsics.checkNotNull(currentPageValue);
                    currentPage = Integer.parseInt(currentPageValue);
                    if (totalPage == currentPage) {
                        VODEndContentContainerAdapter containerAdapter = fragment.mVODEndContentContainerAdapter;
                        containerAdapter.setIsRequestMoreList(false);
                        return;
                    }

                    fragment.mEndContentsCountList.get(i).put("current_page", String.valueOf(currentPage + 1));
                }
            }

            // Set before the request so onEndContentsChanged routes the response to
            // updateYearData.
            fragment.mIsRequestMoreYearList = true;
            Intrinsics.checkNotNull(year);
            // Years of 2000 and earlier also pass "1980" as a start year, as the countdown's
            // request for 2000 does.
            String startYear = Integer.parseInt(year) <= 2000 ? "1980" : null;
            fragment.getMViewModel().getEndContentList("05", "json", currentPage + 1, 5, "Y", year, startYear, "program_edate desc");
        }
    }

    // Groups the received end contents by the year of their end date.
    private static void onEndContentsChanged(CultureFragment fragment, KVodEndContents endContents) {
        // Every response counts toward the batch, whether or not it has contents.
        fragment.mApiCallCount = fragment.mApiCallCount + 1;
        // One map per response; each new group this response opens is added to
        // mEndContentsCountList with this same map.
        Map<String, String> tempEndContentsMap = new LinkedHashMap<>();
        Integer totalCount = endContents.getTotalCount();
        // A null total count counts as a response with contents.
        if (totalCount == null || totalCount.intValue() != 0) {
            fragment.mApiCallSuccessCount = fragment.mApiCallSuccessCount + 1;
            Integer resultCount = endContents.getResultCount();
            int lastIndex;
            // resultCount bounds the loop: null scans index 0 only, and 0 gives lastIndex -1 so
            // nothing is scanned.
            if (resultCount != null) {
                lastIndex = resultCount.intValue() - 1;
            } else {
                lastIndex = 0;
            }

            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    // Indexes run to resultCount - 1 of getData(), so the list is expected to hold
                    // at least that many entries.
                    List<KVodEndContentsDetail> data = endContents.getData();
                    KVodEndContentsDetail detail;
                    String programEdate;
                    if (data != null && (detail = data.get(index)) != null) {
                        programEdate = detail.getProgramEdate();
                    } else {
                        programEdate = null;
                    }

                    // Items with a null or empty end date join no group.
                    if (programEdate != null && programEdate.length() != 0) {
                        int size = fragment.mEndContents.size();
                        boolean added = false;
                        // Groups are tried in order; an item joins the first group with the same
                        // four-character year, or the first group of 2000 or earlier that it
                        // reaches. Example: a 1995 item with groups 2012 and 2000 skips 2012 and
                        // joins 2000.
                        for (int i = 0; i < size; i++) {
                            List<KVodEndContentsDetail> yearContents = fragment.mEndContents.get(i);
                            if (yearContents.size() != 0) {
                                String groupEdate = yearContents.get(0).getProgramEdate();
                                String groupYear;
                                if (groupEdate != null) {
                                    groupYear = groupEdate.substring(0, 4);
                                } else {
                                    groupYear = null;
                                }

                                List<KVodEndContentsDetail> itemData = endContents.getData();
                                KVodEndContentsDetail itemDetail;
                                String itemEdate;
                                String itemYear;
                                if (itemData != null && (itemDetail = itemData.get(index)) != null
                                        && (itemEdate = itemDetail.getProgramEdate()) != null) {
                                    itemYear = itemEdate.substring(0, 4);
                                } else {
                                    itemYear = null;
                                }

                                // StringsKt.equals with ignoreCase false compares exactly and
                                // treats two nulls as equal.
                                if (StringsKt.equals(groupYear, itemYear, false)) {
                                    List<KVodEndContentsDetail> addData = endContents.getData();
                                    KVodEndContentsDetail addDetail;
                                    if (addData != null) {
                                        addDetail = addData.get(index);
                                    } else {
                                        addDetail = null;
                                    }
                                    Intrinsics.checkNotNull(addDetail);
                                    yearContents.add(addDetail);
                                    added = true;
                                    break;
                                }

                                // contents up to 2000 share a single group
                                String groupEdateForYear = yearContents.get(0).getProgramEdate();
                                Integer groupYearValue;
                                if (groupEdateForYear != null) {
                                    groupYearValue = Integer.parseInt(groupEdateForYear.substring(0, 4));
                                } else {
                                    groupYearValue = null;
                                }
                                Intrinsics.checkNotNull(groupYearValue);
                                if (groupYearValue.intValue() <= 2000) {
                                    List<KVodEndContentsDetail> addData = endContents.getData();
                                    KVodEndContentsDetail addDetail;
                                    if (addData != null) {
                                        addDetail = addData.get(index);
                                    } else {
                                        addDetail = null;
                                    }
                                    Intrinsics.checkNotNull(addDetail);
                                    yearContents.add(addDetail);
                                    added = true;
                                    break;
                                }
                            }
                        }

                        // A new group starts with this item, and the shared map records its year
                        // against the response's total count, plus the response's page and page
                        // count.
                        if (!added) {
                            List<KVodEndContentsDetail> toTempList = new ArrayList<>();
                            List<KVodEndContentsDetail> newData = endContents.getData();
                            if (newData != null) {
                                KVodEndContentsDetail newDetail = newData.get(index);
                                if (newDetail != null) {
                                    toTempList.add(newDetail);
                                    String newEdate = newDetail.getProgramEdate();
                                    String newYear;
                                    if (newEdate != null) {
                                        newYear = newEdate.substring(0, 4);
                                    } else {
                                        newYear = null;
                                    }
                                    Intrinsics.checkNotNull(newYear);
                                    Integer newTotalCount = endContents.getTotalCount();
                                    Intrinsics.checkNotNull(newTotalCount);
                                    tempEndContentsMap.put(newYear, String.valueOf(newTotalCount.intValue()));
                                }
                            }

                            fragment.mEndContents.add(toTempList);
                            tempEndContentsMap.put("current_page", String.valueOf(endContents.getPage()));
                            tempEndContentsMap.put("total_page", String.valueOf(endContents.getPageCount()));
                            fragment.mEndContentsCountList.add(tempEndContentsMap);
                        }
                    }

                    if (index == lastIndex) {
                        break;
                    }

                    ++index;
                }
            }

            // Outside a more request, the map that holds the last group's year takes this
            // response's page number.
            if (fragment.mEndContents.size() != 0 && !fragment.mIsRequestMoreYearList) {
                String lastYear = null;
                String lastEdate = fragment.mEndContents.get(fragment.mEndContents.size() - 1).get(0).getProgramEdate();
                if (lastEdate != null) {
                    lastYear = lastEdate.substring(0, 4);
                }
                Intrinsics.checkNotNull(lastYear);

                // Only the first map holding that year is updated.
                int size = fragment.mEndContentsCountList.size();
                for (int i = 0; i < size; i++) {
                    if (fragment.mEndContentsCountList.get(i).containsKey(lastYear)) {
                        fragment.mEndContentsCountList.get(i).put("current_page", String.valueOf(endContents.getPage()));
                        break;
                    }
                }
            }
        }

        // Current year, the fixed point for the first-load bound below.
        int currentYear = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LocalDate.now().getYear() : Calendar.getInstance().get(Calendar.YEAR);

        // Countdown mode: neither a page request for one year nor a single-year choice is pending.
        if (!fragment.mIsRequestMoreYearList && !fragment.mIsSelectYear) {
            // the first load covers the current year and the three years before it
            if (fragment.mIsFirst && fragment.mEndContentSearchYear > currentYear - 4) {
                // Example from year Y: responses for Y down to Y-3 each ask for the year below, so
                // the response for Y-4 is the fifth and falls through to build the list.
                fragment.mEndContentSearchYear = fragment.mEndContentSearchYear - 1;
                fragment.getMViewModel().getEndContentList("05", "json", 1, 5, "Y", String.valueOf(fragment.mEndContentSearchYear), null, "program_edate desc");
                return;
            }

            // After the list exists, a scroll-end batch keeps stepping back until five responses
            // are in: years above 2001 ask for the next one, 2001 asks for 2000 with start year
            // "1980", and 2000 falls through early.
            if (!fragment.mIsFirst && fragment.mApiCallCount != 5) {
                if (fragment.mEndContentSearchYear > 2001) {
                    VodFragmentViewModel viewModel = fragment.getMViewModel();
                    fragment.mEndContentSearchYear = fragment.mEndContentSearchYear - 1;
                    viewModel.getEndContentList("05", "json", 1, 5, "Y", String.valueOf(fragment.mEndContentSearchYear), null, "program_edate desc");
                    return;
                }

                if (fragment.mEndContentSearchYear == 2001) {
                    VodFragmentViewModel viewModel = fragment.getMViewModel();
                    fragment.mEndContentSearchYear = fragment.mEndContentSearchYear - 1;
                    viewModel.getEndContentList("05", "json", 1, 5, "Y", String.valueOf(fragment.mEndContentSearchYear), "1980", "program_edate desc");
                    return;
                }
            }
        } else {
            // A page request answers through updateYearData with the raw response list; the
            // grouping above has already added the same items to mEndContents.
            if (fragment.mIsRequestMoreYearList) {
                fragment.mApiCallCount = 0;
                List<KVodEndContentsDetail> data = endContents.getData();
                Intrinsics.checkNotNull(data);
                fragment.updateYearData(data);
                return;
            }

            // A single year shows the empty-state text when the total count is 0 and passes
            // mEndContents, emptied by resetOption before the request and now holding just this
            // response, to setSelectedYear.
            if (fragment.mIsSelectYear) {
                fragment.mApiCallCount = 0;
                Integer selectedTotalCount = endContents.getTotalCount();
                if (selectedTotalCount == null || selectedTotalCount.intValue() != 0) {
                    fragment.getMBinding().rvEndCulture.setVisibility(View.VISIBLE);
                    fragment.getMBinding().tvNoProgram.setVisibility(View.GONE);
                } else {
                    fragment.getMBinding().rvEndCulture.setVisibility(View.GONE);
                    fragment.getMBinding().tvNoProgram.setVisibility(View.VISIBLE);
                }

                fragment.setSelectedYear(fragment.mEndContents);
                return;
            }
        }

        // If no response in this batch had contents, the load steps back one more year and starts
        // the batch over, so an all-empty batch does not end it; 2000 is the last year asked for.
        if (fragment.mApiCallSuccessCount == 0) {
            fragment.mApiCallCount = 0;
            fragment.mApiCallSuccessCount = 0;
            // Below this bound the load stops without another request.
            if (fragment.mEndContentSearchYear > 2000) {
                VodFragmentViewModel viewModel = fragment.getMViewModel();
                fragment.mEndContentSearchYear = fragment.mEndContentSearchYear - 1;
                viewModel.getEndContentList("05", "json", 1, 5, "Y", String.valueOf(fragment.mEndContentSearchYear), fragment.mEndContentSearchYear == 2000 ? "1980" : null, "program_edate desc");
            }
            return;
        }

        // Reset before building so the next batch counts its own successes.
        fragment.mApiCallSuccessCount = 0;
        // The first load builds the adapter; later batches extend it with the batch size, and
        // mApiCallCount is cleared only after updateAdapter has read it.
        if (fragment.mIsFirst) {
            fragment.initEndContentsAdapter(fragment.mEndContents);
        } else {
            fragment.updateAdapter(fragment.mApiCallCount);
            fragment.mApiCallCount = 0;
        }
    }

    // Groups the broadcasting contents by section sub code, page by page.
    private static void onBroadcastContentsChanged(CultureFragment fragment, KVodBroadcastContents contents) {
        // Filled only once the last page has arrived.
        List<List<KVodBroadcastContentDetail>> sortedList = new ArrayList<>();
        List<KVodBroadcastContentDetail> data = contents.getData();
        Intrinsics.checkNotNull(data);
        int size = data.size();

        for (int i = 0; i < size; i++) {
            List<KVodBroadcastContentDetail> dayData = contents.getData();
            KVodBroadcastContentDetail dayDetail;
            String onairDayCode;
            if (dayData != null && (dayDetail = dayData.get(i)) != null) {
                onairDayCode = dayDetail.getOnair_day_code();
            } else {
                onairDayCode = null;
            }

            // Items whose on-air day code is "0000000", null or empty join no group.
            if (!"0000000".equals(onairDayCode)) {
                List<KVodBroadcastContentDetail> codeData = contents.getData();
                KVodBroadcastContentDetail codeDetail;
                String onairDayCode1;
                if (codeData != null && (codeDetail = codeData.get(i)) != null) {
                    onairDayCode1 = codeDetail.getOnair_day_code();
                } else {
                    onairDayCode1 = null;
                }

                if (onairDayCode1 != null && onairDayCode1.length() != 0) {
                    int groupCount = fragment.mBroadcastingContentList.size();
                    boolean found = false;
                    // An item joins the first non-empty group whose first item has the same
                    // section sub code; otherwise it opens a new group.
                    for (int j = 0; j < groupCount; j++) {
                        if (fragment.mBroadcastingContentList.get(j).size() != 0) {
                            String sectionSubCode = fragment.mBroadcastingContentList.get(j).get(0).getSection_sub_code();
                            List<KVodBroadcastContentDetail> itemData = contents.getData();
                            KVodBroadcastContentDetail itemDetail;
                            String itemSectionSubCode;
                            if (itemData != null && (itemDetail = itemData.get(i)) != null) {
                                itemSectionSubCode = itemDetail.getSection_sub_code();
                            } else {
                                itemSectionSubCode = null;
                            }

                            if (StringsKt.equals(sectionSubCode, itemSectionSubCode, false)) {
                                List<KVodBroadcastContentDetail> addData = contents.getData();
                                if (addData != null) {
                                    KVodBroadcastContentDetail addDetail = addData.get(i);
                                    if (addDetail != null) {
                                        fragment.mBroadcastingContentList.get(j).add(addDetail);
                                    }
                                }
                                found = true;
                                break;
                            }
                        }
                    }

                    if (!found) {
                        List<KVodBroadcastContentDetail> newGroup = new ArrayList<>();
                        List<KVodBroadcastContentDetail> newData = contents.getData();
                        if (newData != null) {
                            KVodBroadcastContentDetail newDetail = newData.get(i);
                            if (newDetail != null) {
                                newGroup.add(newDetail);
                            }
                        }
                        fragment.mBroadcastingContentList.add(newGroup);
                    }
                }
            }
        }

        // Intrinsics.areEqual counts two null page values as the last page.
        // mBroadcastingContentList is not cleared between pages, so the groups grow across them.
        if (!Intrinsics.areEqual(contents.getPage(), contents.getPage_count())) {
            VodFragmentViewModel viewModel = fragment.getMViewModel();
            fragment.mBroadcastCurrentPage = fragment.mBroadcastCurrentPage + 1;
            viewModel.getBroadcastData(fragment.mBroadcastCurrentPage, 40, "Y", "05", "01", "N", "program_start_date|desc");
        } else {
            // order the groups by section sub code: 08, 06, 03, 04, 05, 07
            int groupCount = fragment.mBroadcastingContentList.size();
            // Each outer pass adds at most one group, the one whose code follows those already
            // added; codes outside the six are never added. Example: groups 03, 08, 06 give 08 on
            // the first pass, 06 on the second and 03 on the third.
            for (int k = 0; k < groupCount; k++) {
                int innerCount = fragment.mBroadcastingContentList.size();
                for (int j = 0; j < innerCount; j++) {
                    if (sortedList.size() == 0 && Intrinsics.areEqual(fragment.mBroadcastingContentList.get(j).get(0).getSection_sub_code(), "08")) {
                        sortedList.add(fragment.mBroadcastingContentList.get(j));
                        break;
                    }

                    if (sortedList.size() == 1 && Intrinsics.areEqual(fragment.mBroadcastingContentList.get(j).get(0).getSection_sub_code(), "06")) {
                        sortedList.add(fragment.mBroadcastingContentList.get(j));
                        break;
                    }

                    if (sortedList.size() == 2 && Intrinsics.areEqual(fragment.mBroadcastingContentList.get(j).get(0).getSection_sub_code(), "03")) {
                        sortedList.add(fragment.mBroadcastingContentList.get(j));
                        break;
                    }

                    if (sortedList.size() == 3 && Intrinsics.areEqual(fragment.mBroadcastingContentList.get(j).get(0).getSection_sub_code(), "04")) {
                        sortedList.add(fragment.mBroadcastingContentList.get(j));
                        break;
                    }

                    if (sortedList.size() == 4 && Intrinsics.areEqual(fragment.mBroadcastingContentList.get(j).get(0).getSection_sub_code(), "05")) {
                        sortedList.add(fragment.mBroadcastingContentList.get(j));
                        break;
                    }

                    if (sortedList.size() == 5 && Intrinsics.areEqual(fragment.mBroadcastingContentList.get(j).get(0).getSection_sub_code(), "07")) {
                        sortedList.add(fragment.mBroadcastingContentList.get(j));
                        break;
                    }
                }
            }

            fragment.initBroadcastAdapter(sortedList);
        }
    }

    // Keeps only the sections whose first entry has a non-zero group count.
    private static void onCultureListChanged(CultureFragment fragment, KVodContents contents) {
        // sectionGroups only ever holds one list.
        List<List<KVodSection>> sectionGroups = new ArrayList<>();
        List<KVodSection> sections = new ArrayList<>();
        KVodCgroupData cgroupData = contents.getCgroupData();
        Intrinsics.checkNotNull(cgroupData);
        List<KVodSection> section = cgroupData.getSection();
        Intrinsics.checkNotNull(section);
        // Each section's first data entry decides: a null or non-zero group count keeps the
        // section, 0 drops it, and kept sections stay in order.
        int size = section.size();

        for (int i = 0; i < size; ++i) {
            KVodCgroupData cgroupData1 = contents.getCgroupData();
            Intrinsics.checkNotNull(cgroupData1);
            List<KVodSection> section1 = cgroupData1.getSection();
            Intrinsics.checkNotNull(section1);
            List<KVodData> data = section1.get(i).getData();
            Intrinsics.checkNotNull(data);
            Integer groupCount = data.get(0).getGroupCount();
            if (groupCount == null || groupCount.intValue() != 0) {
                KVodCgroupData cgroupData2 = contents.getCgroupData();
                Intrinsics.checkNotNull(cgroupData2);
                List<KVodSection> section2 = cgroupData2.getSection();
                Intrinsics.checkNotNull(section2);
                sections.add(section2.get(i));
            }
        }

        // The kept sections are the only element, so get(0) is that same list.
        sectionGroups.add(sections);
        fragment.initAdapter(sectionGroups.get(0));
    }

    private static void onSelectYearClick(CultureFragment fragment, View view) {
        List<String> items = new ArrayList<>();
        int year;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            year = LocalDate.now().getYear();
        } else {
            year = Calendar.getInstance().get(Calendar.YEAR);
        }

        // every year from the current one down to 2000
        for (; 1999 < year; year--) {
            items.add(String.valueOf(year));
        }

        Context requireContext = fragment.requireContext();
        // The current option and the list of years go to the dialog; the listener below fires with
        // the chosen string.
        SelectYearDialog dialog = new SelectYearDialog(requireContext, fragment.mSelectOption, items);
        dialog.setAdapterData(items);
        dialog.setSortOptionClickListener(new SelectYearDialog.SortOptionClickListener() {
            @Override
            public void onClickOption(String type) {
                // Choosing the option already in force does nothing.
                if (!Intrinsics.areEqual(fragment.mSelectOption, type)) {
                    // The offset is saved before any reset so a later rebuild can return to it.
                    fragment.mScrollY = fragment.getMBinding().svCulture.getScrollY();
                    fragment.mIsSelectYear = true;
                    // "ALL" returns to countdown mode: mIsFirst true makes the next five responses
                    // rebuild the adapter from the current year.
                    if (Intrinsics.areEqual(type, "ALL")) {
                        fragment.getMBinding().tvCultureEndSelectYear.setText("전체연도");
                        fragment.getMBinding().rvEndCulture.setVisibility(View.VISIBLE);
                        fragment.getMBinding().tvNoProgram.setVisibility(View.GONE);
                        fragment.mIsSelectYear = false;
                        fragment.mIsFirst = true;
                        fragment.resetOption();
                        fragment.getMViewModel().getEndContentList("05", "json", 1, 5, "Y", String.valueOf(fragment.mEndContentSearchYear), null, "program_edate desc");
                    } else {
                        // A single year keeps mIsSelectYear true, so its one response refreshes
                        // the list through setSelectedYear; choosing "2000" also asks from "1980".
                        fragment.getMBinding().tvCultureEndSelectYear.setText(type + "년");
                        fragment.resetOption();
                        String startYear;
                        if (Intrinsics.areEqual(type, "2000")) {
                            startYear = "1980";
                        } else {
                            startYear = null;
                        }

                        fragment.getMViewModel().getEndContentList("05", "json", 1, 5, "Y", type, startYear, "program_edate desc");
                    }

                    fragment.mSelectOption = type;
                }
            }
        });
        dialog.show(fragment.getParentFragmentManager(), fragment.getTag());
    }

    /**
     * Only an offset of exactly 0 hides the button.
     */
    private static void onGoToTopScrollChanged(ImageView ivCultureGoToTop, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY == 0) {
            ivCultureGoToTop.setVisibility(View.GONE);
        } else {
            ivCultureGoToTop.setVisibility(View.VISIBLE);
        }
    }

    private static void onGoToTopClick(CultureFragment fragment, View view) {
        fragment.getMBinding().svCulture.smoothScrollTo(0, 0);
    }

    /**
     * Static bridges called by the listener lambdas in setScroll and afterViewCreated; each one
     * only forwards to its handler.
     */
    public static void scrollToTopVisibility(ImageView v, NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onGoToTopScrollChanged(v, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    public static void scrollToTop(CultureFragment fragment, View view) {
        onGoToTopClick(fragment, view);
    }

    public static void showYearDialog(CultureFragment fragment, View view) {
        onSelectYearClick(fragment, view);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
