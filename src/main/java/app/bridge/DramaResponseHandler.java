/*
 * Handles the drama screen's server responses by the action code fixed at construction: 0 for
 * pages of ended programs grouped by the year of their end date, 1 for on-air items grouped by
 * section sub code, 2 for the section list, and any other code for the adapter's Boolean loading
 * signal. Each branch reads and updates fields owned by DramaFragment (dramaItems, yearItems,
 * seasonItems, year, pageCount, loading, hasMore, hasNextPage, currentPage). It then either asks
 * the fragment's view model for the next request or installs an adapter on a RecyclerView. Action
 * 0 walks back one year per response and, when it builds a fresh adapter, registers an action-3
 * handler on that adapter's loading LiveData, so a true value requests the next page of a year.
 * The year maps in yearItems keep current_page and total_page as strings, which the action-0 and
 * default branches both read and update.
 */
package app.bridge;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ContentAdapter;
import app.home.VodEndCastAdapter;
import app.player3.FunctionObserver;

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
import kr.co.branetor.kplayer.databinding.FragmentDramaBinding;
import android.view.View;

public final class DramaResponseHandler implements Function1 {
    /**
     * Selects the branch of invoke. 0, 1 and 2 each expect one response type, and any other value
     * treats the argument as a Boolean loading flag.
     */
    public final int action;

    /**
     * The fragment whose fields every branch reads and mutates. The handler keeps no other state
     * beyond this and the action code.
     */
    public final DramaFragment fragment;

    public DramaResponseHandler(DramaFragment dramaFragment, int action) {
        this.action = action;
        this.fragment = dramaFragment;
    }

    /**
     * Casts the argument to the type the chosen branch expects, so a mismatched action and
     * argument fail with a ClassCastException. Every path, early returns included, returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o) {
        switch (this.action) {
            case 0: {
                KVodEndContents kVodEndContents = (KVodEndContents) o;
                DramaFragment dramaFragment = this.fragment;
                int pageCount = dramaFragment.pageCount;
                ArrayList yearItems = dramaFragment.yearItems;
                ArrayList dramaItems = dramaFragment.dramaItems;
                // pageCount counts responses handled since it was last reset to 0. It is
                // incremented before any branching, so the check against 5 further down already
                // counts this response.
                dramaFragment.pageCount = pageCount + 1;
                // One map per response. Every group started while this response is handled puts
                // its year key into this same instance and adds it to yearItems, so one map can
                // hold several years and appear in yearItems more than once.
                Map mutableMap = new LinkedHashMap();
                Integer totalCount = kVodEndContents.getTotalCount();
                // A null total is treated like a non-zero one. Only an explicit 0 skips the
                // grouping and leaves currentPage unchanged.
                if (totalCount == null || totalCount.intValue() != 0) {
                    ++dramaFragment.currentPage;
                    List<KVodEndContentsDetail> data = kVodEndContents.getData();
                    // When data is null the size defaults to 1, so lastIndex is 0 and the loop
                    // runs once without finding a date. An empty list gives -1 and skips the loop,
                    // and three items give lastIndex 2 and indexes 0, 1, 2.
                    int lastIndex = (data != null ? data.size() : 1) - 1;
                    if (0 <= lastIndex) {
                        int index = 0;
                        // The loop ends through the index == lastIndex check at its bottom, not
                        // through its condition.
                        do {
                            List<KVodEndContentsDetail> list = kVodEndContents.getData();
                            String str;
                            if (list != null) {
                                KVodEndContentsDetail kVodEndContentsDetail = list.get(index);
                                if (kVodEndContentsDetail != null) {
                                    str = kVodEndContentsDetail.getProgramEdate();
                                } else {
                                    str = null;
                                }
                            } else {
                                str = null;
                            }
                            // Items with a null or empty end date are dropped, because the year
                            // key is taken from the first four characters of that date.
                            if (str != null && str.length() != 0) {
                                // An item joins the group of its broadcast year (or the pre-2000 group), else starts a new group
                                boolean added = false;
                                int groupCount = dramaItems.size();
                                for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                                    // Groups are checked in list order. An item goes to the first
                                    // group reached whose year equals its own or whose leading
                                    // item's year is 2000 or earlier. With groups led by 1998 and
                                    // 2005, for example, an item from 2005 joins the 1998 group.
                                    if (((List) dramaItems.get(groupIndex)).size() != 0) {
                                        String groupEdate = ((KVodEndContentsDetail) ((List) dramaItems.get(groupIndex)).get(0)).getProgramEdate();
                                        String groupYear;
                                        if (groupEdate != null) {
                                            // substring(0, 4) needs a date of at least four
                                            // characters that begins with the year. Shorter values
                                            // throw StringIndexOutOfBoundsException.
                                            groupYear = groupEdate.substring(0, 4);
                                        } else {
                                            groupYear = null;
                                        }
                                        List<KVodEndContentsDetail> list2 = kVodEndContents.getData();
                                        String itemYear = null;
                                        if (list2 != null) {
                                            KVodEndContentsDetail kVodEndContentsDetail = list2.get(index);
                                            if (kVodEndContentsDetail != null) {
                                                String itemEdate = kVodEndContentsDetail.getProgramEdate();
                                                if (itemEdate != null) {
                                                    itemYear = itemEdate.substring(0, 4);
                                                }
                                            }
                                        }
                                        // StringsKt.equals with ignoreCase false compares with
                                        // null tolerance, so two null years also count as a match.
                                        if (StringsKt.equals(groupYear, itemYear, false)) {
                                            List<KVodEndContentsDetail> list3 = kVodEndContents.getData();
                                            KVodEndContentsDetail matched = null;
                                            if (list3 != null) {
                                                matched = list3.get(index);
                                            }
                                            List group = (List) dramaItems.get(groupIndex);
                                            Intrinsics.checkNotNull(matched);
                                            group.add(matched);
                                            added = true;
                                            break;
                                        }
                                        String firstEdate = ((KVodEndContentsDetail) ((List) dramaItems.get(groupIndex)).get(0)).getProgramEdate();
                                        Integer n;
                                        if (firstEdate != null) {
                                            // parseInt throws NumberFormatException if the first
                                            // four characters are not digits.
                                            n = Integer.parseInt(firstEdate.substring(0, 4));
                                        } else {
                                            n = null;
                                        }
                                        Intrinsics.checkNotNull(n);
                                        // A group led by a year up to 2000 takes every
                                        // non-matching item that reaches it, so all such years
                                        // gather in one group. The default branch later requests
                                        // them with a 1980 lower bound.
                                        if (n.intValue() <= 2000) {
                                            List<KVodEndContentsDetail> list4 = kVodEndContents.getData();
                                            KVodEndContentsDetail kVodEndContentsDetail = null;
                                            if (list4 != null) {
                                                kVodEndContentsDetail = list4.get(index);
                                            }
                                            List group = (List) dramaItems.get(groupIndex);
                                            Intrinsics.checkNotNull(kVodEndContentsDetail);
                                            group.add(kVodEndContentsDetail);
                                            added = true;
                                            break;
                                        }
                                    }
                                }
                                // No group took the item, so it starts a new group. Its year is
                                // mapped to the response's totalCount as a string, and the paging
                                // values are written into the shared map.
                                if (!added) {
                                    List arrayList = new ArrayList();
                                    List<KVodEndContentsDetail> list5 = kVodEndContents.getData();
                                    if (list5 != null) {
                                        KVodEndContentsDetail kVodEndContentsDetail = list5.get(index);
                                        if (kVodEndContentsDetail != null) {
                                            arrayList.add(kVodEndContentsDetail);
                                            String edate = kVodEndContentsDetail.getProgramEdate();
                                            String yearKey;
                                            if (edate != null) {
                                                yearKey = edate.substring(0, 4);
                                            } else {
                                                yearKey = null;
                                            }
                                            // checkNotNull throws when the value is null. The date
                                            // was already checked non-empty above, so yearKey is
                                            // set whenever detail is.
                                            Intrinsics.checkNotNull(yearKey);
                                            Integer totalCount1 = kVodEndContents.getTotalCount();
                                            Intrinsics.checkNotNull(totalCount1);
                                            mutableMap.put(yearKey, String.valueOf(totalCount1.intValue()));
                                        }
                                    }
                                    dramaItems.add(arrayList);
                                    mutableMap.put("current_page", String.valueOf(kVodEndContents.getPage()));
                                    mutableMap.put("total_page", String.valueOf(kVodEndContents.getPageCount()));
                                    yearItems.add(mutableMap);
                                }
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            ++index;
                        } while (true);
                    }
                    // On a response that is not an appended page, the first map holding the last
                    // group's year gets its current_page refreshed from this response.
                    if (dramaItems.size() != 0 && !dramaFragment.loading) {
                        List lastGroup = (List) dramaItems.get(dramaItems.size() - 1);
                        String lastEdate = ((KVodEndContentsDetail) lastGroup.get(0)).getProgramEdate();
                        String lastYear;
                        if (lastEdate != null) {
                            lastYear = lastEdate.substring(0, 4);
                        } else {
                            lastYear = null;
                        }
                        Intrinsics.checkNotNull(lastYear);
                        int yearItemCount = yearItems.size();
                        for (int i = 0; i < yearItemCount; i++) {
                            if (((Map) yearItems.get(i)).containsKey(lastYear)) {
                                ((Map) yearItems.get(i)).put("current_page", String.valueOf(kVodEndContents.getPage()));
                                break;
                            }
                        }
                    }
                }
                // The year window below is measured from the device's current date.
                int nowYear = LocalDate.now().getYear();
                boolean loading = dramaFragment.loading;
                // This is neither an appended page nor a hasNextPage response, so the code decides
                // whether to request an older year instead.
                if (!loading && !dramaFragment.hasNextPage) {
                    boolean hasMore = dramaFragment.hasMore;
                    if (hasMore) {
                        int year = dramaFragment.year;
                        // With hasMore set, years are requested back to the current year minus
                        // four. If the current year is Y and year is Y-3, it drops to Y-4 and is
                        // requested, and the next response stops here because Y-4 is not above
                        // Y-4.
                        if (year > nowYear - 4) {
                            year--;
                            dramaFragment.year = year;
                            // Page 1 of the lowered year is requested. Its response comes back
                            // through this branch, so the chain continues one year per response.
                            dramaFragment.getViewModel().requestEndContents("03", 1, String.valueOf(dramaFragment.year), null);
                            return Unit.INSTANCE;
                        }
                    }
                    // Without hasMore, older years are requested until pageCount equals 5 or year
                    // falls to 2001. Because the year is decremented before the call, 2001 is the
                    // oldest year requested.
                    if (!hasMore && dramaFragment.pageCount != 5 && dramaFragment.year > 2001) {
                        dramaFragment.getViewModel().requestEndContents("03", 1, String.valueOf(--dramaFragment.year), null);
                        return Unit.INSTANCE;
                    }
                } else {
                    // loading is set by the default branch when the adapter asks for another page.
                    // The items were grouped above, and here they are also appended to the
                    // adapter's inner item list.
                    if (loading) {
                        dramaFragment.pageCount = 0;
                        List<KVodEndContentsDetail> details = kVodEndContents.getData();
                        // Data must be non-null here. The grouping loop tolerates null, but this
                        // step does not.
                        Intrinsics.checkNotNull(details);
                        VodEndCastAdapter adapter = dramaFragment.dramaAdapter;
                        if (adapter == null) {
                            // throwUninitializedPropertyAccessException always throws, and the
                            // throw null after it only satisfies Java's flow analysis. The same
                            // pair recurs wherever dramaAdapter or its inner adapter is read.
                            Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                            throw null;
                        }
                        ContentAdapter itemListAdapter = adapter.itemListAdapter;
                        if (itemListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVODEndItemListAdapter");
                            throw null;
                        }
                        itemListAdapter.addItems(details);
                        // Clearing the flag makes the next response take the first-pass paths
                        // again, including the current_page refresh above.
                        dramaFragment.loading = false;
                        VodEndCastAdapter adapter2 = dramaFragment.dramaAdapter;
                        if (adapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                            throw null;
                        }
                        adapter2.resetLoading();
                        return Unit.INSTANCE;
                    }
                    // A hasNextPage response replaces the existing adapter's sections. It shows
                    // the list, or the no-program text when totalCount is exactly 0.
                    if (dramaFragment.hasNextPage) {
                        dramaFragment.pageCount = 0;
                        Integer totalCount1 = kVodEndContents.getTotalCount();
                        if (totalCount1 == null || totalCount1.intValue() != 0) {
                            ((FragmentDramaBinding) dramaFragment.getBinding2()).rvEndDrama.setVisibility(View.VISIBLE);
                            ((FragmentDramaBinding) dramaFragment.getBinding2()).tvNoProgram.setVisibility(View.GONE);
                        } else {
                            ((FragmentDramaBinding) dramaFragment.getBinding2()).rvEndDrama.setVisibility(View.GONE);
                            ((FragmentDramaBinding) dramaFragment.getBinding2()).tvNoProgram.setVisibility(View.VISIBLE);
                        }
                        VodEndCastAdapter adapter = dramaFragment.dramaAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                            throw null;
                        }
                        // setSections receives the fragment's own dramaItems list, so groups added
                        // by later responses are in the same list. The scroll action is posted to
                        // run after this update.
                        adapter.setSections(dramaItems);
                        ((FragmentDramaBinding) dramaFragment.getBinding2()).svDrama.post(new ScrollRunnable2(dramaFragment, 1));
                        return Unit.INSTANCE;
                    }
                }
                // currentPage only advances on responses with a non-zero total. While it is still
                // 0 nothing has been found, so the previous year is requested until 2001.
                if (dramaFragment.currentPage == 0 && dramaFragment.year > 2001) {
                    // Resetting pageCount lets the five-response limit start over for the next
                    // chain of year requests.
                    dramaFragment.pageCount = 0;
                    dramaFragment.getViewModel().requestEndContents("03", 1, String.valueOf(--dramaFragment.year), null);
                } else if (dramaFragment.hasMore) {
                    Context context = dramaFragment.requireContext();
                    VodEndCastAdapter newAdapter = dramaFragment.dramaAdapter = new VodEndCastAdapter(context, dramaFragment);
                    dramaFragment.pageCount = 0;
                    newAdapter.setSections(dramaItems);
                    RecyclerView rvEndDrama = ((FragmentDramaBinding) dramaFragment.getBinding2()).rvEndDrama;
                    VodEndCastAdapter adapter = dramaFragment.dramaAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                        throw null;
                    }
                    rvEndDrama.setAdapter(adapter);
                    // On the first load no scroll is posted and initialLoad is cleared. After
                    // that, ScrollRunnable2 action 0 runs with the fragment's selectedYear.
                    if (!dramaFragment.initialLoad) {
                        ((FragmentDramaBinding) dramaFragment.getBinding2()).svDrama.post(new ScrollRunnable2(dramaFragment, 0));
                    } else {
                        dramaFragment.initialLoad = false;
                    }
                    dramaFragment.hasMore = false;
                    VodEndCastAdapter adapter2 = dramaFragment.dramaAdapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                        throw null;
                    }
                    // Each adapter created here gets its own observer, tied to the fragment's
                    // lifecycle. True values from it reach the default branch of a new handler.
                    adapter2.getLoadingLiveData().observe(dramaFragment, new FunctionObserver(16, new DramaResponseHandler(dramaFragment, 3)));
                } else {
                    VodEndCastAdapter adapter = dramaFragment.dramaAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                        throw null;
                    }
                    // Later passes reuse the existing adapter, which already holds dramaItems, so
                    // a data-set refresh is enough. The view model's loading flag and pageCount
                    // are then reset for the next request.
                    adapter.notifyDataSetChanged();
                    dramaFragment.getViewModel().setLoading(false);
                    dramaFragment.pageCount = 0;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DramaFragment dramaFragment = this.fragment;
                // seasonItems is the fragment's own list and is not cleared here, so groups
                // accumulate across all pages of the broadcast response.
                ArrayList seasonItems = dramaFragment.seasonItems;
                KVodBroadcastContents contents = (KVodBroadcastContents) o;
                List<KVodBroadcastContentDetail> data = contents.getData();
                // Data must be non-null, or this fails before any grouping.
                Intrinsics.checkNotNull(data);
                int size = data.size();
                // Items on air are grouped by section sub code
                outer:
                for (int index = 0; index < size; index++) {
                    List<KVodBroadcastContentDetail> list = contents.getData();
                    String onairDayCode;
                    if (list != null) {
                        KVodBroadcastContentDetail detail = list.get(index);
                        onairDayCode = detail != null ? detail.getOnair_day_code() : null;
                    } else {
                        onairDayCode = null;
                    }
                    // Items whose day code equals "0000000" are skipped, and so are items with a
                    // null or empty code below.
                    if ("0000000".equals(onairDayCode)) continue;
                    List<KVodBroadcastContentDetail> list1 = contents.getData();
                    String onairDayCode1;
                    if (list1 != null) {
                        KVodBroadcastContentDetail detail = list1.get(index);
                        onairDayCode1 = detail != null ? detail.getOnair_day_code() : null;
                    } else {
                        onairDayCode1 = null;
                    }
                    if (onairDayCode1 != null && onairDayCode1.length() != 0) {
                        int groupCount = seasonItems.size();
                        // An item goes into the first non-empty group whose leading item has the
                        // same section sub code, where two nulls match. continue outer moves on to
                        // the next item once it is placed.
                        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                            if (((List) seasonItems.get(groupIndex)).size() != 0) {
                                String groupCode = ((KVodBroadcastContentDetail) ((List) seasonItems.get(groupIndex)).get(0)).getSection_sub_code();
                                List<KVodBroadcastContentDetail> list2 = contents.getData();
                                String itemCode;
                                if (list2 != null) {
                                    KVodBroadcastContentDetail detail = list2.get(index);
                                    itemCode = detail != null ? detail.getSection_sub_code() : null;
                                } else {
                                    itemCode = null;
                                }
                                if (StringsKt.equals(groupCode, itemCode, false)) {
                                    List<KVodBroadcastContentDetail> list3 = contents.getData();
                                    if (list3 != null) {
                                        KVodBroadcastContentDetail detail = list3.get(index);
                                        if (detail != null) {
                                            ((List) seasonItems.get(groupIndex)).add(detail);
                                        }
                                    }
                                    continue outer;
                                }
                            }
                        }
                        // No group matched, so the item starts a new group at the end, which keeps
                        // the groups in first-seen order.
                        List group = new ArrayList();
                        List<KVodBroadcastContentDetail> list4 = contents.getData();
                        if (list4 != null) {
                            KVodBroadcastContentDetail detail = list4.get(index);
                            if (detail != null) {
                                group.add(detail);
                            }
                        }
                        seasonItems.add(group);
                    }
                }
                // areEqual compares the boxed page numbers by value, so two nulls also count as
                // the last page. With pageCount 3, pages 1 and 2 each request the next page after
                // incrementing columnCount, and page 3 installs the adapter.
                if (!Intrinsics.areEqual(contents.getPage(), contents.getPageCount())) {
                    dramaFragment.getViewModel().requestBroadcastContents(++dramaFragment.columnCount, "03");
                } else {
                    Context context = dramaFragment.requireContext();
                    ContentAdapter adapter = new ContentAdapter(context, dramaFragment, 10);
                    // The adapter gets a reference to the fragment's accumulated seasonItems list.
                    adapter.items = seasonItems;
                    ((FragmentDramaBinding) dramaFragment.getBinding2()).rvDramaBroadcastingList.setAdapter(adapter);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                KVodContents contents = (KVodContents) o;
                KVodCgroupData cgroupData = contents.getCgroupData();
                if (cgroupData != null) {
                    List<KVodSection> sections = cgroupData.getSection();
                    // A null or empty section list leaves the current adapter untouched.
                    if (sections != null && !sections.isEmpty()) {
                        ArrayList groups = new ArrayList();
                        ArrayList visibleSections = new ArrayList();
                        KVodCgroupData cgroupData1 = contents.getCgroupData();
                        List<KVodSection> sections1;
                        if (cgroupData1 != null) {
                            sections1 = cgroupData1.getSection();
                        } else {
                            sections1 = null;
                        }
                        Intrinsics.checkNotNull(sections1);
                        int size = sections1.size();
                        // Sections without any group are left out
                        for (int i = 0; i < size; i++) {
                            KVodCgroupData cgroupData2 = contents.getCgroupData();
                            Intrinsics.checkNotNull(cgroupData2);
                            List<KVodSection> sections2 = cgroupData2.getSection();
                            Intrinsics.checkNotNull(sections2);
                            // Each section needs non-null, non-empty data. Only its first entry's
                            // groupCount decides whether it is shown, and get(0) throws on an
                            // empty list.
                            List<KVodData> sectionData = sections2.get(i).getData();
                            Intrinsics.checkNotNull(sectionData);
                            Integer groupCount = sectionData.get(0).getGroupCount();
                            // A null groupCount keeps the section, and only an explicit 0 drops
                            // it. Sections with counts 3, 0 and null keep the first and the third,
                            // in their original order.
                            if (groupCount == null || groupCount.intValue() != 0) {
                                KVodCgroupData cgroupData3 = contents.getCgroupData();
                                Intrinsics.checkNotNull(cgroupData3);
                                List<KVodSection> sections3 = cgroupData3.getSection();
                                Intrinsics.checkNotNull(sections3);
                                visibleSections.add(sections3.get(i));
                            }
                        }
                        groups.add(visibleSections);
                        DramaFragment dramaFragment = this.fragment;
                        Context context = dramaFragment.requireContext();
                        ContentAdapter adapter = new ContentAdapter(context, dramaFragment, 11);
                        adapter.items = visibleSections;
                        ((FragmentDramaBinding) dramaFragment.getBinding2()).rvDrama.setAdapter(adapter);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // The argument is the Boolean from the adapter's loading LiveData. Only true
                // triggers a page request, and a null fails on unboxing.
                if ((Boolean) o) {
                    DramaFragment dramaFragment = this.fragment;
                    VodEndCastAdapter adapter = dramaFragment.dramaAdapter;
                    ArrayList yearItems = dramaFragment.yearItems;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                        throw null;
                    }
                    ArrayList pendingItems = adapter.pendingItems;
                    Map firstItem;
                    String year;
                    // The year comes from the "year" key of the adapter's first pending item. A
                    // non-null pendingItems list must be non-empty here, or get(0) throws.
                    if (pendingItems != null && (firstItem = (Map) pendingItems.get(0)) != null) {
                        year = (String) firstItem.get("year");
                    } else {
                        year = null;
                    }
                    int yearItemCount = yearItems.size();
                    // currentPage stays 0 when no year map contains the year, so page 1 is
                    // requested in that case.
                    int currentPage = 0;
                    // The first map holding the year is checked. If it is already on its last page,
                    // loading is reset and no request is made.
                    for (int i = 0; i < yearItemCount; i++) {
                        if (((Map) yearItems.get(i)).containsKey(year)) {
                            Object totalPageValue = ((Map) yearItems.get(i)).get("total_page");
                            Intrinsics.checkNotNull(totalPageValue);
                            // The stored strings must parse as integers, or parseInt throws.
                            int totalPage = Integer.parseInt((String) totalPageValue);
                            Object currentPageValue = ((Map) yearItems.get(i)).get("current_page");
                            Intrinsics.checkNotNull(currentPageValue);
                            currentPage = Integer.parseInt((String) currentPageValue);
                            if (totalPage == currentPage) {
                                VodEndCastAdapter adapter2 = dramaFragment.dramaAdapter;
                                if (adapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                    throw null;
                                }
                                adapter2.resetLoading();
                                return Unit.INSTANCE;
                            }
                            ((Map) yearItems.get(i)).put("current_page", String.valueOf(currentPage + 1));
                            break;
                        }
                    }
                    // Setting loading routes the coming response to the append step in action 0.
                    dramaFragment.loading = true;
                    Intrinsics.checkNotNull(year);
                    // Years up to 2000 are requested with "1980" as the lower year argument, and
                    // later years pass null.
                    String fromYear = Integer.parseInt(year) <= 2000 ? "1980" : null;
                    dramaFragment.getViewModel().requestEndContents("03", currentPage + 1, year, fromYear);
                }
                return Unit.INSTANCE;
        }
    }
}
