/*
 * Builds a VOD screen from three view-model feeds and a banner ad: sections that have content,
 * programs currently airing grouped by sub code, and finished programs grouped by the year of
 * their end date. afterViewCreated registers the observers and fires the first requests. Each
 * end-contents response is merged into mEndContents, then decides the next step: request the next
 * older year, build the container adapter, append a batch, or serve a single-year request.
 * Scrolling to the bottom starts another batch of up to five yearly requests, while the adapter's
 * more-list signal fetches the next page of one year. The year dialog either restarts the walk
 * from the current year or loads one year alone, and it calls resetOption first because the
 * response handler reads the counters and flags that resetOption clears.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Reflection;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

import kr.co.branetor.domain.model.response.mfapi.vod.KVodBroadcastContentDetail;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodBroadcastContents;
import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContents;
import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContentsDetail;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodCgroupData;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodContents;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodData;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodSection;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentFunBinding;
import kr.co.branetor.kplayer.presentation.adapter.vod.VODBroadcastingItemAdapter;
import kr.co.branetor.kplayer.presentation.adapter.vod.VODCastItemAdapter;
import kr.co.branetor.kplayer.presentation.adapter.vod.VODEndContentContainerAdapter;
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectYearDialog;
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The base class takes the layout id and supplies getMBinding; afterViewCreated overrides its hook
 * for view setup.
 */
public final class FunFragment extends Hilt_FunFragment<FragmentFunBinding> {

    public static final String TAG = "FunFragment";
    public static final Companion Companion = new Companion();
    /**
     * Lazily yields the VodFragmentViewModel and is read only through getMViewModel.
     */
    private final Lazy viewModelDelegate;
    /**
     * Finished-program groups in arrival order. A detail joins the first group in the scan that
     * has the same four-character year or whose year is 2000 or earlier, so older years pool into
     * one group.
     */
    private final List<List<KVodEndContentsDetail>> mEndContents;
    /**
     * Null until the first non-empty batch or a chosen year builds it; initEndContentsAdapter
     * replaces it with a new instance each time it runs.
     */
    private VODEndContentContainerAdapter mVODEndContentContainerAdapter;
    /**
     * True until initEndContentsAdapter runs. While true, responses follow the first-load chain,
     * and a non-empty batch builds the adapter instead of appending to it.
     */
    boolean mIsFirst;
    /**
     * Current dialog choice, either "ALL" or a year string; picking the same value again does
     * nothing.
     */
    String mSelectOption;
    /**
     * Year of the most recent request in the backward walk. It only decreases between resets, and
     * the walk stops at 2000.
     */
    int mEndContentSearchYear;
    /**
     * Paging state per group start. Each map holds year keys mapped to that response's total
     * count, plus "current_page" and "total_page" as decimal strings that the more-list observer
     * parses.
     */
    private List<Map<String, String>> mEndContentsCountList;
    /**
     * Airing-program groups keyed by the sub code of their first item; they accumulate across
     * pages of the broadcast feed and are not cleared in this class.
     */
    private final List<List<KVodBroadcastContentDetail>> mBroadcastingContentList;
    /**
     * Page last requested from the broadcast feed, starting at 1.
     */
    private int mBroadcastCurrentPage;
    /**
     * True only until the first end-contents adapter is built; every later rebuild scrolls back to
     * mScrollY instead.
     */
    private boolean mIsDoneInitAdapter;
    /**
     * Set while one year's next page is in flight, so the next end-contents response goes to
     * updateYearData instead of the batch logic.
     */
    private boolean mIsRequestMoreYearList;
    /**
     * True while a single year is chosen in the dialog. The response handler then shows that year
     * alone, and bottom scrolling loads nothing more.
     */
    boolean mIsSelectYear;
    /**
     * Scroll offset saved when the dialog choice changes and restored when the adapter is rebuilt.
     */
    int mScrollY;
    /**
     * Responses received in the current batch. After the first load, five ends a batch, and the
     * number is handed to updateAdapter.
     */
    private int mApiCallCount;
    /**
     * Responses in the current batch whose total count was null or non-zero; zero after a batch
     * means every year in it was empty.
     */
    private int mApiCallSuccessCount;

    public FunFragment() {
        super(R.layout.fragment_fun);

        // The owner is resolved without synchronization, which holds only while it is read from
        // the main thread.
        Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProducer(new ThisFragmentProducer(this)));
        // Creates the view model on the first getMViewModel call, using the store, creation extras
        // and factory taken from that owner.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VodFragmentViewModel.class), new ViewModelStoreFromOwner(viewModelLazy), new CreationExtrasFromOwner(null, viewModelLazy), new ProviderFactoryFromOwner(this, viewModelLazy));
        mEndContents = new ArrayList<>();
        mSelectOption = "ALL";
        mIsFirst = true;
        mEndContentsCountList = new ArrayList<>();
        mBroadcastingContentList = new ArrayList<>();
        mBroadcastCurrentPage = 1;
        mIsDoneInitAdapter = true;
    }

    /**
     * Shows the filtered sections in rvFun, with a new adapter on every call.
     */
    private void initAdapter(List<KVodSection> list) {
        Context context = requireContext();
        
        VODCastItemAdapter adapter = new VODCastItemAdapter(context, this);
        adapter.setData(list);
        getMBinding().rvFun.setAdapter(adapter);
    }

    /**
     * Replaces the airing-program adapter each time the last broadcast page arrives.
     */
    private void initBroadcastAdapter(List<? extends List<KVodBroadcastContentDetail>> list) {
        Context context = requireContext();
        
        VODBroadcastingItemAdapter adapter = new VODBroadcastingItemAdapter(context, this);
        adapter.setData(list);
        getMBinding().rvFunBroadcastingList.setAdapter(adapter);
    }

    /**
     * Builds the container adapter for the finished-program groups, marks the first load done, and
     * wires the adapter's more-list signal to page requests for one year. Every call attaches a
     * new observer bound to the fragment's lifecycle, not the view's.
     */
    private void initEndContentsAdapter(List<List<KVodEndContentsDetail>> list) {
        Context context = requireContext();
        
        VODEndContentContainerAdapter adapter = new VODEndContentContainerAdapter(context, this);
        mVODEndContentContainerAdapter = adapter;
        
        // The first-load path at the end of the response handler does not reset the count itself,
        // so this clears it for the next batch.
        mApiCallCount = 0;
        
        // Set data
        mVODEndContentContainerAdapter.setData(list);
        
        RecyclerView rvEndFun = getMBinding().rvEndFun;
        
        rvEndFun.setAdapter(mVODEndContentContainerAdapter);

        // Skipped on the first build. On later builds, such as after returning to ALL, the scroll
        // is posted so it runs after the adapter change has been processed.
        if (!mIsDoneInitAdapter) {
            getMBinding().svFun.post(new Runnable() {
                @Override
                public void run() {
                    FunFragment.this.getMBinding().svFun.smoothScrollTo(0, mScrollY);
                }
            });
        } else {
            mIsDoneInitAdapter = false;
        }
        
        // From here on, the response handler appends batches through updateAdapter instead of
        // building a new adapter.
        mIsFirst = false;

        LiveData isRequestMoreList = mVODEndContentContainerAdapter.getIsRequestMoreList();
        // Reacts only to true. The year comes from the first map in the adapter's request list.
        isRequestMoreList.observe(this, value -> {
            Boolean mIsRequestMoreList = (Boolean) value;
            if (mIsRequestMoreList) {
                String currentYear = null;
                List<Map<String, String>> requestYear = mVODEndContentContainerAdapter.getRequestYear();
                if (requestYear != null && requestYear.get(0) != null) {
                    currentYear = requestYear.get(0).get("year");
                }

                int size = mEndContentsCountList.size();
                int currentPage = 0;

                // Advance the page of the requested year, or stop when its last page is already loaded
                for (int i = 0; i < size; i++) {
                    if (mEndContentsCountList.get(i).containsKey(currentYear)) {
                        // Example: an entry with total_page 3 and current_page 1 is bumped to 2,
                        // and page 2 is requested below; with current_page 3 the adapter is told
                        // to stop. If no entry holds the year, currentPage stays 0 and page 1 is
                        // requested.
                        int totalPage = Integer.parseInt(Objects.requireNonNull(mEndContentsCountList.get(i).get("total_page")));
                        currentPage = Integer.parseInt(Objects.requireNonNull(mEndContentsCountList.get(i).get("current_page")));

                        if (totalPage == currentPage) {
                            mVODEndContentContainerAdapter.setIsRequestMoreList(false);
                            return;
                        }
                        mEndContentsCountList.get(i).put("current_page", String.valueOf(currentPage + 1));
                    }
                }

                // Routes the coming response to updateYearData.
                mIsRequestMoreYearList = true;
                Objects.requireNonNull(currentYear);
                // Years up to 2000 also pass "1980" as the start year, the same extra argument the
                // walk uses for 2000; later years pass null.
                String startYear = Integer.parseInt(currentYear) <= 2000 ? "1980" : null;
                // Asks for five items at the advanced page number, which equals the value just
                // stored in the count entry.
                getMViewModel().getEndContentList("04", "json", currentPage + 1, 5, "Y", currentYear, startYear, "program_edate desc");
            }
        });
    }

    /**
     * Loads a banner with a default request; the view is destroyed in onDestroyView.
     */
    private void initGoogleBanner() {
        AdManagerAdView adsVodBanner = getMBinding().adsVodBanner;
        adsVodBanner.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Clears the end-contents adapter if it exists. It starts null until the first batch builds it.
     * The search year returns to the current year, so the next walk starts over.
     */
    final void resetOption() {
        if (mVODEndContentContainerAdapter != null) mVODEndContentContainerAdapter.clearData();
        
        // Dropping the more-year flag makes the next response go through the batch or single-year
        // logic.
        mIsRequestMoreYearList = false;
        mEndContents.clear();
        mEndContentsCountList.clear();
        
        // LocalDate needs API 26, so older devices read the year from Calendar.
        int year;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            year = LocalDate.now().getYear();
        } else {
            year = Calendar.getInstance().get(Calendar.YEAR);
        }
        mEndContentSearchYear = year;
        
        // Both counters restart, so the first response after the reset begins a fresh batch.
        mApiCallCount = 0;
        mApiCallSuccessCount = 0;
    }

    /**
     * Registers the three feed observers against the view's lifecycle; afterViewCreated calls it
     * before firing the requests.
     */
    private void setObserve() {
        LiveData endContents = getMViewModel().getEndContents();
        // Each response first merges its details into the year groups. It then picks the next step
        // in this order: a pending more-year request, a chosen year, the first-load or batch
        // chain, and finally the empty-batch skip or the adapter update.
        endContents.observe(getViewLifecycleOwner(), value -> {
            KVodEndContents contents = (KVodEndContents) value;
            mApiCallCount++;
            // One map per response. When a response starts several groups, the same map object is
            // added for each and collects all their year keys.
            Map map = new LinkedHashMap();
            Integer totalCount = contents.getTotalCount();
            // A null total count is treated as content, so only an explicit zero leaves the
            // success count unchanged.
            if (totalCount == null || totalCount != 0) {
                mApiCallSuccessCount++;
                List<KVodEndContentsDetail> data = contents.getData();
                // With no data list, the loop runs once, finds no end date, and adds nothing.
                int len = data != null ? data.size() : 1;
                // Group the details by the year of their end date; years up to 2000 share one group
                for (int i = 0; i < len; i++) {
                    List<KVodEndContentsDetail> data2 = contents.getData();
                    String programEdate = null;
                    if (data2 != null) {
                        KVodEndContentsDetail detail = data2.get(i);
                        if (detail != null) programEdate = detail.getProgramEdate();
                    }
                    
                    boolean isEmpty = (programEdate == null || programEdate.length() == 0);
                    if (!isEmpty) {
                        int innerSize = mEndContents.size();
                        boolean addedToExisting = false;
                        
                        for (int k = 0; k < innerSize; k++) {
                            if (mEndContents.get(k).size() != 0) {
                                String existingEdate = mEndContents.get(k).get(0).getProgramEdate();
                                String existingYear = existingEdate != null ? existingEdate.substring(0, 4) : null;
                                
                                List<KVodEndContentsDetail> data3 = contents.getData();
                                String newYear = null;
                                if (data3 != null) {
                                     KVodEndContentsDetail d = data3.get(i);
                                     if (d != null) {
                                         String ed = d.getProgramEdate();
                                         if (ed != null) newYear = ed.substring(0, 4);
                                     }
                                }
                                
                                // If the two year strings are equal, the detail joins group k
                                // and the scan stops.
                                if (StringsKt.equals(existingYear, newYear, false)) {
                                    KVodEndContentsDetail detailToAdd = null;
                                    List<KVodEndContentsDetail> data4 = contents.getData();
                                    if (data4 != null) {
                                        detailToAdd = data4.get(i);
                                    }
                                    mEndContents.get(k).add(Objects.requireNonNull(detailToAdd));
                                    addedToExisting = true;
                                    break;
                                }

                                // Reached when the years differ. A group whose year is 2000 or
                                // earlier takes the detail anyway, so groups [2021, 1999, 2005]
                                // put a 2005 detail into the 1999 group.
                                Integer existingYearValue = null;
                                if (existingEdate != null) {
                                    existingYearValue = Integer.parseInt(existingEdate.substring(0, 4));
                                }
                                if (Objects.requireNonNull(existingYearValue) <= 2000) {
                                    KVodEndContentsDetail detailToAdd = null;
                                    List<KVodEndContentsDetail> data4 = contents.getData();
                                    if (data4 != null) {
                                        detailToAdd = data4.get(i);
                                    }
                                    mEndContents.get(k).add(Objects.requireNonNull(detailToAdd));
                                    addedToExisting = true;
                                    break;
                                }
                            }
                        }
                        
                        // No group matched, so the detail opens a new one and this response's
                        // paging data is recorded under its year. Example: a first 2023 response
                        // with total count 12 on page 1 of 3 yields {"2023": "12", "current_page":
                        // "1", "total_page": "3"}.
                        if (!addedToExisting) {
                             List newList = new ArrayList();
                             List<KVodEndContentsDetail> data5 = contents.getData();
                             if (data5 != null && data5.get(i) != null) {
                                 KVodEndContentsDetail d = data5.get(i);
                                 newList.add(d);
                                 String ed = d.getProgramEdate();
                                 String yr = ed != null ? ed.substring(0, 4) : null;
                                 Objects.requireNonNull(yr);
                                 Integer tc = contents.getTotalCount();
                                 map.put(yr, String.valueOf(Objects.requireNonNull(tc).intValue()));
                             }
                             mEndContents.add(newList);
                             map.put("current_page", String.valueOf(contents.getPage()));
                             map.put("total_page", String.valueOf(contents.getPageCount()));
                             mEndContentsCountList.add(map);
                        }
                    }
                }
                
                // Outside a more request, records this response's page against the year of the
                // last group, which is what the more-list observer reads back.
                if (mEndContents.size() != 0 && !mIsRequestMoreYearList) {
                    String lastEdate = mEndContents.get(mEndContents.size() - 1).get(0).getProgramEdate();
                    String yr = lastEdate != null ? lastEdate.substring(0, 4) : null;
                    Objects.requireNonNull(yr);
                    int producnt = mEndContentsCountList.size();
                    for (int k = 0; k < producnt; k++) {
                         if (mEndContentsCountList.get(k).containsKey(yr)) {
                             mEndContentsCountList.get(k).put("current_page", String.valueOf(contents.getPage()));
                             break;
                         }
                    }
                }
            }
            
             // The current year bounds the first-load chain below.
             int year2;
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) year2 = LocalDate.now().getYear();
             else year2 = Calendar.getInstance().get(Calendar.YEAR);

             if (mIsRequestMoreYearList || mIsSelectYear) {
                 // A page for one year: its details were merged above as well, and are also handed
                 // straight to the request adapter.
                 if (mIsRequestMoreYearList) {
                     mApiCallCount = 0;
                     List<KVodEndContentsDetail> d = contents.getData();
                     Objects.requireNonNull(d);
                     updateYearData(d);
                     return;
                 } else if (mIsSelectYear) {
                     // A chosen year: visibility follows the total count, then the groups are
                     // shown and the view scrolls to the end.
                     mApiCallCount = 0;
                     // UI updates
                      Integer totalCount3 = contents.getTotalCount();
                      if (totalCount3 != null && totalCount3.intValue() == 0) {
                           getMBinding().rvEndFun.setVisibility(View.GONE);
                           getMBinding().tvNoProgram.setVisibility(View.VISIBLE);
                      } else {
                           getMBinding().rvEndFun.setVisibility(View.VISIBLE);
                           getMBinding().tvNoProgram.setVisibility(View.GONE);
                      }
                     setSelectedYear(mEndContents);
                     return; // Exit early
                 }
             } else {
                  // On first load, fetch the recent years one by one
                  if (mIsFirst && mEndContentSearchYear > (year2 - 4)) {
                       // Example in 2024: the initial request is for 2024, and responses step
                       // through 2023, 2022, 2021 and 2020. At 2020 the test fails, so five
                       // responses reach the code below, and a non-empty batch builds the adapter.
                       mEndContentSearchYear--;
                       getMViewModel().getEndContentList("04", "json", 1, 5, "Y", String.valueOf(mEndContentSearchYear), null, "program_edate desc");
                       return;
                  }
                  // After the first load, each response in a batch asks for the next older year
                  // until five responses have arrived. Example: a bottom scroll at search year
                  // 2020 requests 2019, and the chain follows with 2018 down to 2015, the fifth
                  // response ending the batch.
                  if (!mIsFirst && mApiCallCount != 5) {
                       if (mEndContentSearchYear > 2001) {
                            mEndContentSearchYear--;
                            getMViewModel().getEndContentList("04", "json", 1, 5, "Y", String.valueOf(mEndContentSearchYear), null, "program_edate desc");
                            return;
                       }
                       // The step to 2000 adds "1980" as the start year. Once the walk is at 2000,
                       // neither branch applies, and the batch ends with fewer than five
                       // responses.
                       if (mEndContentSearchYear == 2001) {
                            mEndContentSearchYear--;
                            getMViewModel().getEndContentList("04", "json", 1, 5, "Y", String.valueOf(mEndContentSearchYear), "1980", "program_edate desc");
                            return;
                       }
                  }
             }
             
             // If no response in this batch had content, the counters reset and the next older
             // year is requested, so empty years are skipped. The chain continues until a year
             // returns content or 2000 has been requested.
             if (mApiCallSuccessCount == 0) {
                 mApiCallCount = 0;
                 mApiCallSuccessCount = 0;
                 // At 2000 the walk stops even if nothing was found.
                 if (mEndContentSearchYear > 2000) {
                     mEndContentSearchYear--;
                     getMViewModel().getEndContentList("04", "json", 1, 5, "Y", String.valueOf(mEndContentSearchYear), mEndContentSearchYear == 2000 ? "1980" : null, "program_edate desc");
                 }
             } else {
                 mApiCallSuccessCount = 0;
                 // A first non-empty batch builds the adapter; later ones append, passing how many
                 // responses the batch held.
                 if (mIsFirst) {
                     initEndContentsAdapter(mEndContents);
                 } else {
                     updateAdapter(mApiCallCount);
                     mApiCallCount = 0;
                 }
             }
        });

        LiveData broadcastContentsList = getMViewModel().getBroadcastContentsList();
        // Merges each page of airing programs into the sub-code groups, then requests the next
        // page until the page number equals the page count.
        broadcastContentsList.observe(getViewLifecycleOwner(), value -> {
            KVodBroadcastContents contents = (KVodBroadcastContents) value;
            List arrayList = new ArrayList();
            
            List<KVodBroadcastContentDetail> data = contents.getData();
            Objects.requireNonNull(data);
            int len2 = data.size();
            // Group the airing programs by their section sub code
            for (int a = 0; a < len2; a++) {
                List<KVodBroadcastContentDetail> data2 = contents.getData();
                String code = null;
                if (data2 != null) {
                    KVodBroadcastContentDetail d = data2.get(a);
                    if (d != null) code = d.getOnair_day_code();
                }
                
                // Entries whose on-air day code is "0000000", empty or null are skipped.
                boolean isZero = "0000000".equals(code);
                if (!isZero && code != null && code.length() != 0) {
                    boolean added = false;
                    int size = mBroadcastingContentList.size();
                     for (int b = 0; b < size; b++) {
                          if (mBroadcastingContentList.get(b).size() != 0) {
                               String code1 = mBroadcastingContentList.get(b).get(0).getSection_sub_code();
                               List<KVodBroadcastContentDetail> d2 = contents.getData();
                               String code2 = null;
                               if (d2 != null) {
                                    KVodBroadcastContentDetail dd = d2.get(a);
                                    if (dd != null) code2 = dd.getSection_sub_code();
                               }
                               
                               // Sub codes are compared case-sensitively, and a match joins the
                               // first group with that code.
                               if (StringsKt.equals(code1, code2, false)) {
                                    List<KVodBroadcastContentDetail> d3 = contents.getData();
                                    if (d3 != null) {
                                        KVodBroadcastContentDetail detail = d3.get(a);
                                        if (detail != null) {
                                            mBroadcastingContentList.get(b).add(detail);
                                        }
                                    }
                                    added = true;
                                    break;
                               }
                          }
                     }
                     if (!added) {
                          List nl = new ArrayList();
                          List<KVodBroadcastContentDetail> d4 = contents.getData();
                          if (d4 != null) {
                              KVodBroadcastContentDetail dd = d4.get(a);
                              if (dd != null) nl.add(dd);
                          }
                          mBroadcastingContentList.add(nl);
                     }
                }
            }

             // Pages are compared as boxed values with Objects.equals, so two nulls also count as
             // the last page.
             if (!Objects.equals(contents.getPage(), contents.getPage_count())) {
                 mBroadcastCurrentPage++;
                 getMViewModel().getBroadcastData(mBroadcastCurrentPage, 40, "Y", "04", "01", "N", "program_start_date|desc");
             } else {
                 // Order the groups: sub code "02" first, then "01"
                 int size2 = mBroadcastingContentList.size();
                 // At most two groups are picked: the first with sub code "02", then the first
                 // with "01". Other codes are dropped. Without a "02" group the list stays empty,
                 // since "01" is only taken once one group is in place.
                 for (int f = 0; f < size2; f++) {
                     for (int g = 0; g < mBroadcastingContentList.size(); g++) {
                         if (arrayList.size() == 0 && Objects.equals(mBroadcastingContentList.get(g).get(0).getSection_sub_code(), "02")) {
                             arrayList.add(mBroadcastingContentList.get(g));
                             break;
                         } else if (arrayList.size() == 1 && Objects.equals(mBroadcastingContentList.get(g).get(0).getSection_sub_code(), "01")) {
                             arrayList.add(mBroadcastingContentList.get(g));
                             break;
                         }
                     }
                 }
                 initBroadcastAdapter(arrayList);
             }
        });

        LiveData funList = getMViewModel().getFunList();
        // Observed with the view as owner, so this observer is removed together with this
        // fragment's view.
        funList.observe(getViewLifecycleOwner(), value -> {
            // Replaces the section list on each emission.
            KVodContents contents = (KVodContents) value;
            List arrayList = new ArrayList();
            List arrayList2 = new ArrayList();
            
            KVodCgroupData cgroupData = contents.getCgroupData();
            Objects.requireNonNull(cgroupData);
            List<KVodSection> section = cgroupData.getSection();
            Objects.requireNonNull(section);
            int len = section.size();
            
            // Keep only the sections that have content
            for (int i = 0; i < len; i++) {
                KVodCgroupData cgroupData2 = contents.getCgroupData();
                Objects.requireNonNull(cgroupData2);
                List<KVodSection> section2 = cgroupData2.getSection();
                Objects.requireNonNull(section2);
                List<KVodData> data = section2.get(i).getData();
                Objects.requireNonNull(data);
                
                // A section is kept when its first item's group count is null or non-zero, so each
                // section's data must have a first item.
                Integer groupCount = data.get(0).getGroupCount();
                if (groupCount == null || groupCount != 0) {
                     KVodCgroupData cgroupData3 = contents.getCgroupData();
                     Objects.requireNonNull(cgroupData3);
                     List<KVodSection> section3 = cgroupData3.getSection();
                     Objects.requireNonNull(section3);
                     arrayList2.add(section3.get(i));
                }
            }
            
            arrayList.add(arrayList2);
            initAdapter(arrayList2);
        });
    }

    /**
     * Shows the go-to-top button whenever the view is away from offset 0, gives it a fixed spoken
     * label, and scrolls to the top when it is tapped.
     */
    private void setScroll() {
        NestedScrollView svFun = getMBinding().svFun;
        ImageView ivFunGoToTop = getMBinding().ivFunGoToTop;
        
        svFun.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
             if (scrollY == 0) {
                 ivFunGoToTop.setVisibility(View.GONE);
             } else {
                 ivFunGoToTop.setVisibility(View.VISIBLE);
             }
        });
        
        ivFunGoToTop.setContentDescription("맨 위로 이동");
        ivFunGoToTop.setOnClickListener(view -> scrollToTop(this, view));
    }

    /**
     * Shows the chosen year's groups, building the adapter on first use. It then posts a scroll to
     * the bottom so it runs after the data change.
     */
    private void setSelectedYear(List<List<KVodEndContentsDetail>> list) {
        if (mVODEndContentContainerAdapter == null) {
            initEndContentsAdapter(list);
        } else {
            mVODEndContentContainerAdapter.setData(list);
        }
        
        getMBinding().svFun.post(new Runnable() {
             @Override
             public void run() {
                 FunFragment.this.getMBinding().svFun.fullScroll(View.FOCUS_DOWN);
             }
        });
    }

    /**
     * Passes the batch's response count to the adapter, then clears the view model's more-list
     * flag so the next bottom scroll can start another batch.
     */
    private void updateAdapter(int currentItemCount) {
        mVODEndContentContainerAdapter.updateData(currentItemCount);
        getMViewModel().setIsRequestMoreList(false);
    }

    /**
     * Hands one year's next page to the adapter's request adapter and ends the more-year state on
     * both sides, letting the adapter raise its signal again.
     */
    private void updateYearData(List<KVodEndContentsDetail> list) {
        mVODEndContentContainerAdapter.getRequestAdapter().updateData(list);
        mIsRequestMoreYearList = false;
        mVODEndContentContainerAdapter.setIsRequestMoreList(false);
    }

    @Override
    public void afterViewCreated() {
        FragmentFunBinding mBinding = getMBinding();
        initGoogleBanner();
        setScroll();
        setObserve();
        getMViewModel().getBroadcastData(1, 40, "Y", "04", "01", "N", "program_start_date|desc");
        getMViewModel().getFunData();
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mEndContentSearchYear = LocalDate.now().getYear();
        } else {
             mEndContentSearchYear = Calendar.getInstance().get(Calendar.YEAR);
        }
        
        // The first end-contents request; its response starts the first-load chain in setObserve.
        getMViewModel().getEndContentList("04", "json", 1, 5, "Y", String.valueOf(mEndContentSearchYear), null, "program_edate desc");
        
        // scroll change listener
        final FunFragment fragment = this;
        // Registered through the platform View listener, a different setter from the one used in
        // setScroll.
        getMBinding().svFun.setOnScrollChangeListener((android.view.View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
             // Runs only when the view cannot scroll further down.
             if (!fragment.getMBinding().svFun.canScrollVertically(1)) {
                 // Nothing more loads while a year is chosen or before any group exists.
                 if (fragment.mIsSelectYear || fragment.mEndContents.size() == 0) {
                      fragment.getMViewModel().setIsRequestMoreList(false);
                 } else {
                      if (fragment.mEndContents.size() != 0 && fragment.mEndContentSearchYear > 2000) {
                           // Only Boolean.FALSE starts a batch, and a null value never does.
                           // Setting the flag to true here blocks further starts until
                           // updateAdapter clears it.
                           if (Objects.equals(fragment.getMViewModel().isRequestMoreList().getValue(), Boolean.FALSE)) {
                                fragment.getMViewModel().setIsRequestMoreList(true);
                                // Arguments are evaluated left to right, so the year is
                                // decremented before the 2000 test. Example: at 2001 the request
                                // is for 2000, with "1980" as the start year.
                                fragment.getMViewModel().getEndContentList("04", "json", 1, 5, "Y", String.valueOf(--fragment.mEndContentSearchYear), fragment.mEndContentSearchYear == 2000 ? "1980" : null, "program_edate desc");
                           }
                      }
                 }
             }
        });

        // Opens the year dialog.
        getMBinding().llFunEndSelectYear.setOnClickListener(view -> showYearSelectDialog(this, view));
    }

    @Override
    public void onDestroyView() {
        // Destroys the banner before the base class handles the view teardown.
        getMBinding().adsVodBanner.destroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops Glide's in-memory image cache when the system reports low memory.
        com.bumptech.glide.Glide.get(requireContext()).clearMemory();
    }
    
    final VodFragmentViewModel getMViewModel() {
        // The first call creates the view model through the lazy delegate; later calls return the
        // same instance.
        return (VodFragmentViewModel) viewModelDelegate.getValue();
    }

    /**
     * Builds the year list and the dialog; only a choice different from mSelectOption changes
     * anything.
     */
    public static void showYearSelectDialog(final FunFragment fragment, View it) {
        List<String> list = new ArrayList<>();
        int year;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            year = LocalDate.now().getYear();
        } else {
            year = Calendar.getInstance().get(Calendar.YEAR);
        }
        
        // Lists years from the current one down to 2000 inclusive; in 2024 that is 25 entries.
        while (1999 < year) {
             list.add(String.valueOf(year));
             year--;
        }
        
        Context context = fragment.requireContext();
        
        SelectYearDialog dialog = new SelectYearDialog(context, fragment.mSelectOption, list);
        dialog.setAdapterData(list);
        dialog.setSortOptionClickListener(new SelectYearDialog.SortOptionClickListener() {
             @Override
             public void onClickOption(String type) {
                 if (!Objects.equals(fragment.mSelectOption, type)) {
                      // Saved so a rebuilt adapter can scroll back here.
                      fragment.mScrollY = fragment.getMBinding().svFun.getScrollY();
                      fragment.mIsSelectYear = true;
                      
                      // ALL restarts the first-load walk from the current year. resetOption sets
                      // the search year before the request reads it, and mIsFirst lets the new
                      // batch rebuild the adapter.
                      if (Objects.equals(type, "ALL")) {
                           fragment.getMBinding().tvFunEndSelectYear.setText("전체연도");
                           fragment.getMBinding().rvEndFun.setVisibility(View.VISIBLE);
                           fragment.getMBinding().tvNoProgram.setVisibility(View.GONE);
                           
                           fragment.mIsSelectYear = false;
                           fragment.mIsFirst = true;
                           fragment.resetOption();
                           fragment.getMViewModel().getEndContentList("04", "json", 1, 5, "Y", String.valueOf(fragment.mEndContentSearchYear), null, "program_edate desc");
                      } else {
                           // A single year: the label gets a suffix and the old groups are
                           // cleared. The response then takes the single-year branch because
                           // mIsSelectYear stays set.
                           fragment.getMBinding().tvFunEndSelectYear.setText(type + "년");
                           fragment.resetOption();
                           
                           String year = null;
                           // Only 2000 passes "1980" as the start year, as in the walk.
                           if (Objects.equals(type, "2000")) {
                               year = "1980";
                           }
                           fragment.getMViewModel().getEndContentList("04", "json", 1, 5, "Y", type, year, "program_edate desc");
                      }
                      // Stored after the request has been sent.
                      fragment.mSelectOption = type;
                 }
             }
        });
        
        // Shown in the parent fragment manager under this fragment's tag.
        dialog.show(fragment.getParentFragmentManager(), fragment.getTag());
    }

    /**
     * Smoothly scrolls the outer scroll view back to offset 0.
     */
    public static void scrollToTop(FunFragment fragment, View it) {
        fragment.getMBinding().svFun.smoothScrollTo(0, 0);
    }
    
    /**
     * Empty holder with a private constructor; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
