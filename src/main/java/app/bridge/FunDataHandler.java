/*
 * Dispatches view-model responses for the fun screen by mode, and each mode works on state kept in
 * the FunFragment. Mode 0 sorts a page of end-content results into per-year groups in
 * sectionGroups and tracks paging in yearPages. It then requests another year, or builds or
 * refreshes the year adapter. Mode 1 groups broadcast items by section sub code across pages and,
 * on the final page, shows at most two groups. Mode 2 keeps content sections whose first entry has
 * a missing or nonzero group count, and any other mode answers the year adapter's loading signal
 * by requesting the next page of one year.
 */
package app.bridge;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ContentAdapter;
import app.home.VodEndCastAdapter;
import app.player3.FunctionObserver;
import app.util.CollectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kr.co.branetor.kplayer.data.newModel.KVodBroadcastContentDetail;
import kr.co.branetor.kplayer.data.newModel.KVodBroadcastContents;
import kr.co.branetor.kplayer.data.newModel.KVodCgroupData;
import kr.co.branetor.kplayer.data.newModel.KVodContents;
import kr.co.branetor.kplayer.data.newModel.KVodData;
import kr.co.branetor.kplayer.data.newModel.KVodEndContents;
import kr.co.branetor.kplayer.data.newModel.KVodEndContentsDetail;
import kr.co.branetor.kplayer.data.newModel.KVodSection;
import kr.co.branetor.kplayer.databinding.FragmentFunBinding;
import android.view.View;
import androidx.lifecycle.LiveData;

/**
 * Serves as a one-argument Kotlin function that FunctionObserver wraps. FunFragment creates one
 * per observed LiveData with modes 0, 1 and 2, and mode 0 creates a mode 3 instance here for the
 * adapter's loading LiveData.
 */
public final class FunDataHandler implements Function1 {

    /**
     * Selects the branch in invoke. Modes 0, 1 and 2 cast the argument to their own response type
     * and every other value casts it to Boolean, so a mismatched argument fails with
     * ClassCastException.
     */
    public final int mode;

    /**
     * Fragment whose fields are read and changed directly. Every branch expects it to be attached,
     * since they call getViewModel, requireContext or getBinding.
     */
    public final FunFragment fragment;

    public FunDataHandler(FunFragment funFragment, int mode) {
        this.mode = mode;
        this.fragment = funFragment;
    }

    /**
     * Every path returns Unit.INSTANCE; all results are side effects on the fragment, its adapters
     * and the view model's request methods.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                KVodEndContents endContents = (KVodEndContents) obj;
                FunFragment funFragment = this.fragment;
                int requestCount = funFragment.requestCount;
                ArrayList yearPages = funFragment.yearPages;
                ArrayList sectionGroups = funFragment.sectionGroups;
                // Counts every end-content response since the last reset, empty or not; the
                // decision block compares it with 5 to end a round of year requests.
                funFragment.requestCount = requestCount + 1;
                // Paging record for any year group this response starts. Its keys are year strings
                // plus current_page and total_page, all holding strings that the loading branch
                // parses back.
                Map pageInfo = new LinkedHashMap<>();
                Integer totalCount = endContents.getTotalCount();
                // A null total count is treated as data. Only an explicit zero skips grouping and
                // leaves loadedCount untouched, which lets the tail spot a round where every year
                // came back empty.
                if (totalCount == null || totalCount.intValue() != 0) {
                    funFragment.loadedCount++;
                    List<KVodEndContentsDetail> data = endContents.getData();
                    // When data is null the loop still runs once, but every lookup then yields
                    // null, so that pass adds nothing.
                    int size = data != null ? data.size() : 1;
                    itemLoop:
                    for (int i = 0; i < size; i++) {
                        List<KVodEndContentsDetail> items = endContents.getData();
                        KVodEndContentsDetail detail;
                        String programEdate;
                        if (items != null && (detail = items.get(i)) != null) {
                            programEdate = detail.getProgramEdate();
                        } else {
                            programEdate = null;
                        }
                        // Items without an end date are dropped, because grouping uses the first
                        // four characters of that date.
                        if (programEdate != null && programEdate.length() != 0) {
                            int groupCount = sectionGroups.size();
                            // Groups are scanned in list order and the first one that accepts the
                            // item wins, so list order decides placement when more than one group
                            // could take it.
                            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                                if (((List) sectionGroups.get(groupIndex)).size() != 0) {
                                    String groupEdate = ((KVodEndContentsDetail) ((List) sectionGroups.get(groupIndex)).get(0))
                                            .getProgramEdate();
                                    String groupYear;
                                    if (groupEdate != null) {
                                        // The group's year is the first four characters of its
                                        // first item's end date; a shorter date would throw
                                        // StringIndexOutOfBoundsException.
                                        groupYear = groupEdate.substring(0, 4);
                                        Intrinsics.checkNotNullExpressionValue(groupYear, "substring(...)");
                                    } else {
                                        groupYear = null;
                                    }
                                    List<KVodEndContentsDetail> items2 = endContents.getData();
                                    KVodEndContentsDetail detail2;
                                    String itemEdate;
                                    String itemYear;
                                    if (items2 != null && (detail2 = items2.get(i)) != null
                                            && (itemEdate = detail2.getProgramEdate()) != null) {
                                        itemYear = itemEdate.substring(0, 4);
                                        Intrinsics.checkNotNullExpressionValue(itemYear, "substring(...)");
                                    } else {
                                        itemYear = null;
                                    }
                                    // Case-sensitive match of the two four-character prefixes; on
                                    // a match the item is appended to this group and the loop
                                    // moves to the next item.
                                    if (StringsKt.equals(groupYear, itemYear, false)) {
                                        List<KVodEndContentsDetail> items3 = endContents.getData();
                                        KVodEndContentsDetail detail3;
                                        if (items3 != null) {
                                            detail3 = items3.get(i);
                                        } else {
                                            detail3 = null;
                                        }
                                        List group = (List) sectionGroups.get(groupIndex);
                                        Intrinsics.checkNotNull(detail3);
                                        group.add(detail3);
                                        continue itemLoop;
                                    }
                                    String groupEdate2 = ((KVodEndContentsDetail) ((List) sectionGroups.get(groupIndex)).get(0))
                                            .getProgramEdate();
                                    Integer groupYearValue;
                                    if (groupEdate2 != null) {
                                        String yearText = groupEdate2.substring(0, 4);
                                        Intrinsics.checkNotNullExpressionValue(yearText, "substring(...)");
                                        groupYearValue = Integer.parseInt(yearText);
                                    } else {
                                        groupYearValue = null;
                                    }
                                    // A group that fails the match but whose year is 2000 or
                                    // earlier still takes the item. For example, with groups for
                                    // 2024 and 1999, an item from 1995 misses 2024 because 2024 is
                                    // above 2000, then lands in the 1999 group. parseInt throws
                                    // NumberFormatException if the prefix is not numeric.
                                    Intrinsics.checkNotNull(groupYearValue);
                                    // Every year up to 2000 shares a single group.
                                    if (groupYearValue.intValue() <= 2000) {
                                        List<KVodEndContentsDetail> items3 = endContents.getData();
                                        KVodEndContentsDetail detail3;
                                        if (items3 != null) {
                                            detail3 = items3.get(i);
                                        } else {
                                            detail3 = null;
                                        }
                                        List group = (List) sectionGroups.get(groupIndex);
                                        Intrinsics.checkNotNull(detail3);
                                        group.add(detail3);
                                        continue itemLoop;
                                    }
                                }
                            }
                            // No group took the item, so it starts a new one, and its year goes
                            // into pageInfo with the response's total count as the value. Only the
                            // key's presence is read later, but the total count must be non-null
                            // or checkNotNull throws.
                            ArrayList newGroup = new ArrayList<>();
                            List<KVodEndContentsDetail> items2 = endContents.getData();
                            if (items2 != null) {
                                KVodEndContentsDetail detail2 = items2.get(i);
                                if (detail2 != null) {
                                    newGroup.add(detail2);
                                    String itemEdate = detail2.getProgramEdate();
                                    String itemYear;
                                    if (itemEdate != null) {
                                        itemYear = itemEdate.substring(0, 4);
                                        Intrinsics.checkNotNullExpressionValue(itemYear, "substring(...)");
                                    } else {
                                        itemYear = null;
                                    }
                                    Intrinsics.checkNotNull(itemYear);
                                    Integer totalCount2 = endContents.getTotalCount();
                                    Intrinsics.checkNotNull(totalCount2);
                                    pageInfo.put(itemYear, String.valueOf(totalCount2.intValue()));
                                }
                            }
                            // Stores this response's page and page count beside the year key, then
                            // appends the map to yearPages for later lookup by year.
                            sectionGroups.add(newGroup);
                            pageInfo.put("current_page", String.valueOf(endContents.getPage()));
                            pageInfo.put("total_page", String.valueOf(endContents.getPageCount()));
                            yearPages.add(pageInfo);
                        }
                    }
                    // Outside a refresh, the year of the group returned by getFromEnd(1,
                    // sectionGroups) gets its current_page set to this response's page. During a
                    // refresh the loading branch has already advanced current_page before sending
                    // the request, so it is left alone.
                    if (sectionGroups.size() != 0 && !funFragment.refreshing) {
                        String lastEdate = ((KVodEndContentsDetail) ((List) CollectionHelpers.getFromEnd(1, sectionGroups)).get(0))
                                .getProgramEdate();
                        String lastYear;
                        if (lastEdate != null) {
                            lastYear = lastEdate.substring(0, 4);
                            Intrinsics.checkNotNullExpressionValue(lastYear, "substring(...)");
                        } else {
                            lastYear = null;
                        }
                        Intrinsics.checkNotNull(lastYear);
                        // Only the first map that holds that year is updated.
                        int pageCount = yearPages.size();
                        for (int i = 0; i < pageCount; i++) {
                            if (((Map) yearPages.get(i)).containsKey(lastYear)) {
                                ((Map) yearPages.get(i)).put("current_page", String.valueOf(endContents.getPage()));
                                break;
                            }
                        }
                    }
                }
                // The current calendar year bounds the first-load window below.
                int year = LocalDate.now().getYear();
                boolean refreshing = funFragment.refreshing;
                decision:
                {
                    // This is the plain loading path: either request another year, or fall through
                    // to finish the round.
                    if (!refreshing && !funFragment.isFiltering) {
                        boolean firstLoad = funFragment.firstLoad;
                        if (firstLoad) {
                            int selectedYear = funFragment.selectedYear;
                            // The first load walks back one year per response until selectedYear
                            // is no longer above four years before now. If the current year is
                            // 2025 and the search starts at 2025, requests go to 2024, 2023, 2022
                            // and 2021. Then 2021 fails the test and the round finishes after five
                            // years.
                            if (selectedYear > year - 4) {
                                selectedYear--;
                                funFragment.selectedYear = selectedYear;
                                funFragment.getViewModel().requestSearch("04", 1, String.valueOf(funFragment.selectedYear), null);
                                break decision;
                            }
                        }
                        // After the first load, each response requests one more year until five
                        // responses have arrived in this round or selectedYear is no longer above
                        // 2000.
                        if (!firstLoad && funFragment.requestCount != 5) {
                            int selectedYear = funFragment.selectedYear;
                            if (selectedYear > 2001) {
                                funFragment.getViewModel().requestSearch("04", 1, String.valueOf(--funFragment.selectedYear), null);
                                break decision;
                            }
                            if (selectedYear == 2001) {
                                // The step from 2001 to 2000 passes the string 1980 as the last
                                // argument, as every request for a year of 2000 or earlier in this
                                // class does.
                                funFragment.getViewModel().requestSearch("04", 1, String.valueOf(--funFragment.selectedYear), "1980");
                                break decision;
                            }
                        }
                    } else {
                        // A refresh response is appended to the inner list adapter, then the flag
                        // is cleared and the adapter's loading state reset. Data and both adapters
                        // must be non-null, or an exception is thrown.
                        if (refreshing) {
                            funFragment.requestCount = 0;
                            List<KVodEndContentsDetail> data6 = endContents.getData();
                            Intrinsics.checkNotNull(data6);
                            VodEndCastAdapter vodEndCastAdapter7 = funFragment.endContentAdapter;
                            if (vodEndCastAdapter7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                throw null;
                            }
                            ContentAdapter contentAdapter = vodEndCastAdapter7.innerAdapter;
                            if (contentAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndItemListAdapter");
                                throw null;
                            }
                            contentAdapter.addItems(data6);
                            funFragment.refreshing = false;
                            VodEndCastAdapter vodEndCastAdapter8 = funFragment.endContentAdapter;
                            if (vodEndCastAdapter8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                throw null;
                            }
                            vodEndCastAdapter8.resetLoading();
                            break decision;
                        }
                        // For a filter response, the total count decides whether the list or the
                        // no-program text is shown. The adapter then gets sectionGroups again, and
                        // ScrollRunnable3 in mode 1 is posted to the scroll view.
                        if (funFragment.isFiltering) {
                            funFragment.requestCount = 0;
                            Integer totalCount2 = endContents.getTotalCount();
                            if (totalCount2 == null || totalCount2.intValue() != 0) {
                                ((FragmentFunBinding) funFragment.getBinding()).rvEndFun.setVisibility(View.VISIBLE);
                                ((FragmentFunBinding) funFragment.getBinding()).tvNoProgram.setVisibility(View.GONE);
                            } else {
                                ((FragmentFunBinding) funFragment.getBinding()).rvEndFun.setVisibility(View.GONE);
                                ((FragmentFunBinding) funFragment.getBinding()).tvNoProgram.setVisibility(View.VISIBLE);
                            }
                            VodEndCastAdapter vodEndCastAdapter2 = funFragment.endContentAdapter;
                            if (vodEndCastAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                throw null;
                            }
                            vodEndCastAdapter2.setSections(sectionGroups);
                            ((FragmentFunBinding) funFragment.getBinding()).svFun.post(new ScrollRunnable3(funFragment, 1));
                            break decision;
                        }
                    }
                    // The whole batch was empty. Counters are reset and the next earlier year is
                    // requested, so loading continues until some year has data or the years up to
                    // 2000 have been requested.
                    if (funFragment.loadedCount == 0) {
                        funFragment.requestCount = 0;
                        funFragment.loadedCount = 0;
                        // Once selectedYear has reached 2000, no more years are requested and the
                        // view model's loading flag is switched off.
                        if (funFragment.selectedYear > 2000) {
                            // The year is decremented before the ternary reads it, so only the
                            // step from 2001 to 2000 passes 1980.
                            funFragment.getViewModel().requestSearch("04", 1, String.valueOf(--funFragment.selectedYear),
                                    funFragment.selectedYear == 2000 ? "1980" : null);
                        } else {
                            funFragment.getViewModel().setLoading(false);
                        }
                    } else {
                        // At least one response in the round had data: the counter is cleared, and
                        // the adapter is either created for the first time or told to redraw.
                        funFragment.loadedCount = 0;
                        if (funFragment.firstLoad) {
                            Context contextRequireContext = funFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                            // The new adapter is stored in the fragment field and used in the same
                            // expression, then given sectionGroups and attached to rvEndFun.
                            VodEndCastAdapter vodEndCastAdapter3 = funFragment.endContentAdapter = new VodEndCastAdapter(contextRequireContext, funFragment);
                            funFragment.requestCount = 0;
                            vodEndCastAdapter3.setSections(sectionGroups);
                            RecyclerView recyclerView = ((FragmentFunBinding) funFragment.getBinding()).rvEndFun;
                            VodEndCastAdapter vodEndCastAdapter4 = funFragment.endContentAdapter;
                            if (vodEndCastAdapter4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                throw null;
                            }
                            recyclerView.setAdapter(vodEndCastAdapter4);
                            // restoreScroll starts true in FunFragment, so the first adapter an
                            // instance builds just clears the flag. A later build posts
                            // ScrollRunnable3 mode 0, which hands scrollY to the scroll view.
                            if (!funFragment.restoreScroll) {
                                ((FragmentFunBinding) funFragment.getBinding()).svFun.post(new ScrollRunnable3(funFragment, 0));
                            } else {
                                funFragment.restoreScroll = false;
                            }
                            // Clearing firstLoad moves later rounds onto the
                            // five-responses-per-round path above.
                            funFragment.firstLoad = false;
                            VodEndCastAdapter vodEndCastAdapter5 = funFragment.endContentAdapter;
                            if (vodEndCastAdapter5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                throw null;
                            }
                            LiveData loadingLiveData = vodEndCastAdapter5.getLoadingLiveData();
                            // The mode 3 handler reaches the default branch of invoke; it is bound
                            // to the fragment's own lifecycle, not the view's.
                            FunDataHandler funDataHandler = new FunDataHandler(funFragment, 3);
                            loadingLiveData.observe(funFragment, new FunctionObserver(17, funDataHandler));
                        } else {
                            // The adapter already exists, so it redraws, the view model's loading
                            // flag is turned off and a new round count starts.
                            VodEndCastAdapter vodEndCastAdapter6 = funFragment.endContentAdapter;
                            if (vodEndCastAdapter6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                throw null;
                            }
                            vodEndCastAdapter6.notifyDataSetChanged();
                            funFragment.getViewModel().setLoading(false);
                            funFragment.requestCount = 0;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Groups broadcast items by section sub code into broadcastGroups, which lives on the
            // fragment, so items from later pages join groups started on earlier ones.
            case 1: {
                FunFragment funFragment2 = this.fragment;
                ArrayList broadcastGroups = funFragment2.broadcastGroups;
                KVodBroadcastContents broadcastContents = (KVodBroadcastContents) obj;
                // Holds the groups to show; it is filled only after the final page.
                ArrayList selectedGroups = new ArrayList<>();
                List<KVodBroadcastContentDetail> data = broadcastContents.getData();
                Intrinsics.checkNotNull(data);
                int size = data.size();
                itemLoop:
                for (int i = 0; i < size; i++) {
                    List<KVodBroadcastContentDetail> items = broadcastContents.getData();
                    KVodBroadcastContentDetail detail;
                    String onairDayCode;
                    if (items != null && (detail = items.get(i)) != null) {
                        onairDayCode = detail.getOnair_day_code();
                    } else {
                        onairDayCode = null;
                    }
                    // Items whose on-air day code equals "0000000" are skipped, and so are those
                    // where it is null or empty.
                    if (!"0000000".equals(onairDayCode)) {
                        List<KVodBroadcastContentDetail> items2 = broadcastContents.getData();
                        KVodBroadcastContentDetail detail2;
                        String onairDayCode2;
                        if (items2 != null && (detail2 = items2.get(i)) != null) {
                            onairDayCode2 = detail2.getOnair_day_code();
                        } else {
                            onairDayCode2 = null;
                        }
                        if (onairDayCode2 != null && onairDayCode2.length() != 0) {
                            int groupCount = broadcastGroups.size();
                            // An item joins the first nonempty group whose first item has the same
                            // section sub code, compared case-sensitively; otherwise it starts a
                            // new group.
                            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                                if (((List) broadcastGroups.get(groupIndex)).size() != 0) {
                                    String sectionSubCode = ((KVodBroadcastContentDetail) ((List) broadcastGroups.get(groupIndex))
                                            .get(0)).getSection_sub_code();
                                    List<KVodBroadcastContentDetail> items3 = broadcastContents.getData();
                                    KVodBroadcastContentDetail detail3;
                                    String itemSectionSubCode;
                                    if (items3 != null && (detail3 = items3.get(i)) != null) {
                                        itemSectionSubCode = detail3.getSection_sub_code();
                                    } else {
                                        itemSectionSubCode = null;
                                    }
                                    if (StringsKt.equals(sectionSubCode, itemSectionSubCode, false)) {
                                        List<KVodBroadcastContentDetail> items4 = broadcastContents.getData();
                                        if (items4 != null) {
                                            KVodBroadcastContentDetail detail4 = items4.get(i);
                                            if (detail4 != null) {
                                                ((List) broadcastGroups.get(groupIndex)).add(detail4);
                                            }
                                        }
                                        continue itemLoop;
                                    }
                                }
                            }
                            ArrayList newGroup = new ArrayList<>();
                            List<KVodBroadcastContentDetail> items3 = broadcastContents.getData();
                            if (items3 != null) {
                                KVodBroadcastContentDetail detail3 = items3.get(i);
                                if (detail3 != null) {
                                    newGroup.add(detail3);
                                }
                            }
                            broadcastGroups.add(newGroup);
                        }
                    }
                }
                // Pages are fetched one after another. Until page equals pageCount, broadcastPage
                // is pre-incremented and that page requested, so after the initial page 1 the next
                // request asks for page 2.
                if (!Intrinsics.areEqual(broadcastContents.getPage(), broadcastContents.getPageCount())) {
                    funFragment2.getViewModel().requestItems(++funFragment2.broadcastPage, "04");
                } else {
                    // Selection keeps at most two groups in a fixed order: first a group whose
                    // first item's sub code is 02, then one with 01. The outer loop only repeats
                    // the scan, and after two picks neither test can match. If no 02 group exists
                    // nothing is selected, because the 01 test needs exactly one earlier pick.
                    int size6 = broadcastGroups.size();
                    for (int i = 0; i < size6; i++) {
                        int size7 = broadcastGroups.size();
                        for (int groupIndex = 0; groupIndex < size7; groupIndex++) {
                            if (selectedGroups.size() == 0 && Intrinsics.areEqual(((KVodBroadcastContentDetail) ((List) broadcastGroups.get(groupIndex)).get(0))
                                    .getSection_sub_code(), "02")) {
                                selectedGroups.add(broadcastGroups.get(groupIndex));
                                break;
                            }
                            if (selectedGroups.size() == 1 && Intrinsics.areEqual(((KVodBroadcastContentDetail) ((List) broadcastGroups.get(groupIndex)).get(0))
                                    .getSection_sub_code(), "01")) {
                                selectedGroups.add(broadcastGroups.get(groupIndex));
                                break;
                            }
                        }
                    }
                    // A new ContentAdapter is built on each final page and given selectedGroups as
                    // its items.
                    Context contextRequireContext2 = funFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                    ContentAdapter contentAdapter2 = new ContentAdapter(contextRequireContext2, funFragment2, 10);
                    contentAdapter2.items = selectedGroups;
                    ((FragmentFunBinding) funFragment2.getBinding()).rvFunBroadcastingList.setAdapter(contentAdapter2);
                }
                return Unit.INSTANCE;
            }
            // Keeps, in their original order, the content sections whose first data entry has a
            // null or nonzero group count, and shows them on rvFun. cgroupData, its section list
            // and every section's data must be non-null and each data list nonempty, or an
            // exception is thrown.
            case 2: {
                KVodContents contents = (KVodContents) obj;
                ArrayList sectionLists = new ArrayList<>();
                ArrayList visibleSections = new ArrayList<>();
                KVodCgroupData cgroupData = contents.getCgroupData();
                Intrinsics.checkNotNull(cgroupData);
                List<KVodSection> section = cgroupData.getSection();
                Intrinsics.checkNotNull(section);
                int size = section.size();
                for (int i = 0; i < size; i++) {
                    KVodCgroupData cgroupData2 = contents.getCgroupData();
                    Intrinsics.checkNotNull(cgroupData2);
                    List<KVodSection> section2 = cgroupData2.getSection();
                    Intrinsics.checkNotNull(section2);
                    List<KVodData> sectionData = section2.get(i).getData();
                    Intrinsics.checkNotNull(sectionData);
                    Integer groupCount = sectionData.get(0).getGroupCount();
                    if (groupCount == null || groupCount.intValue() != 0) {
                        KVodCgroupData cgroupData3 = contents.getCgroupData();
                        Intrinsics.checkNotNull(cgroupData3);
                        List section3 = cgroupData3.getSection();
                        Intrinsics.checkNotNull(section3);
                        visibleSections.add(section3.get(i));
                    }
                }
                sectionLists.add(visibleSections);
                FunFragment funFragment3 = this.fragment;
                Context contextRequireContext3 = funFragment3.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext3, "requireContext(...)");
                ContentAdapter contentAdapter3 = new ContentAdapter(contextRequireContext3, funFragment3, 11);
                contentAdapter3.items = visibleSections;
                ((FragmentFunBinding) funFragment3.getBinding()).rvFun.setAdapter(contentAdapter3);
                return Unit.INSTANCE;
            }
            // This mode observes the adapter's loading LiveData: a true value starts work, and
            // false does nothing.
            default:
                if (((Boolean) obj).booleanValue()) {
                    FunFragment funFragment4 = this.fragment;
                    VodEndCastAdapter vodEndCastAdapter9 = funFragment4.endContentAdapter;
                    ArrayList yearPages = funFragment4.yearPages;
                    if (vodEndCastAdapter9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                        throw null;
                    }
                    // The year to page is read from the "year" entry of the adapter's first
                    // pending item; a non-null but empty pendingItems makes get(0) throw.
                    ArrayList pendingItems = vodEndCastAdapter9.pendingItems;
                    Map firstItem;
                    String year;
                    if (pendingItems != null && (firstItem = (Map) pendingItems.get(0)) != null) {
                        year = (String) firstItem.get("year");
                    } else {
                        year = null;
                    }
                    // Each yearPages map holding that year has its page pair compared. If the last
                    // page is already loaded, loading is reset and no request goes out; otherwise
                    // current_page is advanced in place. Example: current_page 1 of total_page 3
                    // becomes 2 and page 2 is requested. If no map holds the year, currentPage
                    // stays 0 and page 1 is requested.
                    int size = yearPages.size();
                    int currentPage = 0;
                    for (int i = 0; i < size; i++) {
                        if (((Map) yearPages.get(i)).containsKey(year)) {
                            Object totalPageValue = ((Map) yearPages.get(i)).get("total_page");
                            Intrinsics.checkNotNull(totalPageValue);
                            int totalPage = Integer.parseInt((String) totalPageValue);
                            Object currentPageValue = ((Map) yearPages.get(i)).get("current_page");
                            Intrinsics.checkNotNull(currentPageValue);
                            currentPage = Integer.parseInt((String) currentPageValue);
                            if (totalPage == currentPage) {
                                VodEndCastAdapter vodEndCastAdapter10 = funFragment4.endContentAdapter;
                                if (vodEndCastAdapter10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                    throw null;
                                }
                                vodEndCastAdapter10.resetLoading();
                                return Unit.INSTANCE;
                            }
                            ((Map) yearPages.get(i)).put("current_page", String.valueOf(currentPage + 1));
                        }
                    }
                    // Setting refreshing makes the next mode 0 response append to the inner
                    // adapter instead of stepping years; a null year throws here.
                    funFragment4.refreshing = true;
                    Intrinsics.checkNotNull(year);
                    // Years of 2000 or earlier are requested with 1980 as the last argument, like
                    // the year-stepping requests in mode 0.
                    String fromYear = Integer.parseInt(year) <= 2000 ? "1980" : null;
                    funFragment4.getViewModel().requestSearch("04", currentPage + 1, year, fromYear);
                }
                return Unit.INSTANCE;
        }
    }
}
