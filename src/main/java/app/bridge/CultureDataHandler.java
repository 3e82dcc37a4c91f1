/*
 * Handles the culture fragment's data responses and load-more signals, with kind choosing the
 * branch. Kind 0 sorts episodes into the fragment's items by the year of their programEdate and
 * records paging per year in pendingItems. It then either asks the view model for an earlier year
 * or shows the lists. Kind 1 collects broadcast programs over all pages and shows up to six
 * section groups in a fixed order, and kind 2 shows the sections that have content. Other kinds
 * take a Boolean from the adapter's loading LiveData, set loaded and request the next page of a
 * year, so the next kind 0 response appends instead of regrouping.
 */
package app.bridge;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ContentAdapter;
import app.home.VODEndContentContainerAdapter;
import app.player3.FunctionObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import util.ListHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kr.co.branetor.kplayer.data.newModel.KVodBroadcastContentDetail;
import kr.co.branetor.kplayer.data.newModel.KVodBroadcastContents;
import kr.co.branetor.kplayer.data.newModel.KVodCgroupData;
import kr.co.branetor.kplayer.data.newModel.KVodContents;
import kr.co.branetor.kplayer.data.newModel.KVodData;
import kr.co.branetor.kplayer.data.newModel.KVodEndContents;
import kr.co.branetor.kplayer.data.newModel.KVodEndContentsDetail;
import kr.co.branetor.kplayer.data.newModel.KVodSection;
import kr.co.branetor.kplayer.databinding.FragmentCultureBinding;
import android.view.View;

/**
 * A kind 3 instance of this class is created in case 0 and observed on the adapter's loading
 * LiveData, so it reaches the default branch.
 */
public final class CultureDataHandler implements Function1 {
    /**
     * Chooses the branch in invoke: 0 for an end-contents response, 1 for a broadcast page, 2 for
     * grouped sections, and any other value for the Boolean load-more signal.
     */
    public final int kind;
    /**
     * All branches read and write this fragment's fields directly, so the grouping lists, counters
     * and flags persist across calls and are shared by every instance built on the same fragment.
     */
    public final CultureFragment fragment;

    public CultureDataHandler(CultureFragment cultureFragment, int kind) {
        this.kind = kind;
        this.fragment = cultureFragment;
    }

    @Override
    public final Object invoke(Object data) {
        switch (kind) {
            case 0: {
                // A value of any other type fails here with ClassCastException; each branch trusts
                // its kind to match the data it is given.
                KVodEndContents kVodEndContents = (KVodEndContents) data;
                CultureFragment f = fragment;
                int pageOffset = f.pageOffset;
                // pendingItems holds one paging map per new year list, keyed by year string plus
                // current_page and total_page; the default branch looks pages up here by year.
                ArrayList item = f.pendingItems;
                // items holds one list of episode details per year, ordered as the years first
                // appear; it is not cleared here, so lists grow across responses.
                ArrayList parent = f.items;
                // pageOffset counts responses since its last reset. The fallback requests below
                // stop once it reaches 5.
                f.pageOffset = pageOffset + 1;
                // A single map is made per response, and every new year list opened by this
                // response adds this same map object to pendingItems.
                Map hashMap = new LinkedHashMap<>();
                Integer totalCount = kVodEndContents.getTotalCount();
                // A totalCount of 0 marks an empty response; a null totalCount is treated as
                // non-empty.
                if (totalCount == null || totalCount.intValue() != 0) {
                    // itemCount counts non-empty responses since the fall-through section below
                    // last cleared it, and that section uses zero to decide whether to try the
                    // previous year.
                    f.itemCount++;
                    Integer resultCount = kVodEndContents.getResultCount();
                    int count;
                    // count is the last index visited. For example, resultCount 3 gives count 2
                    // and the loop runs for i = 0, 1, 2; a null resultCount gives a single pass at
                    // index 0; a resultCount of 0 gives -1 and skips the loop.
                    if (resultCount != null) {
                        count = resultCount.intValue() - 1;
                    } else {
                        count = 0;
                    }
                    if (count >= 0) {
                        int i = 0;
                        while (true) {
                            List<KVodEndContentsDetail> details = kVodEndContents.getData();
                            KVodEndContentsDetail kVodEndContentsDetail;
                            String str;
                            // A null data list or a null element at i leaves str null, and the
                            // episode is then skipped.
                            if (details != null && (kVodEndContentsDetail = details.get(i)) != null) {
                                str = kVodEndContentsDetail.getProgramEdate();
                            } else {
                                str = null;
                            }
                            // Adds the episode to the list of its year, or starts a new list for that year
                            handled: {
                                // Episodes with a null or empty programEdate are skipped. Any
                                // other date needs at least four characters, because substring(0,
                                // 4) below throws on shorter ones.
                                if (str != null && str.length() != 0) {
                                    int size = parent.size();
                                    for (int result = 0; result < size; result++) {
                                        // Empty year lists are passed over, since the year is read
                                        // from a list's first element.
                                        if (((List) parent.get(result)).size() != 0) {
                                            String programEdate = ((KVodEndContentsDetail) ((List) parent.get(result))
                                                    .get(0)).getProgramEdate();
                                            String str4;
                                            if (programEdate != null) {
                                                // The year is the first four characters of
                                                // programEdate; for example, a date starting "2023"
                                                // gives "2023".
                                                str4 = programEdate.substring(0, 4);
                                                Intrinsics.checkNotNullExpressionValue(str4, "substring(...)");
                                            } else {
                                                str4 = null;
                                            }
                                            List<KVodEndContentsDetail> details2 = kVodEndContents.getData();
                                            KVodEndContentsDetail kVodEndContentsDetail2;
                                            String programEdate2;
                                            String str5;
                                            if (details2 != null && (kVodEndContentsDetail2 = details2.get(i)) != null
                                                    && (programEdate2 = kVodEndContentsDetail2.getProgramEdate()) != null) {
                                                str5 = programEdate2.substring(0, 4);
                                                Intrinsics.checkNotNullExpressionValue(str5, "substring(...)");
                                            } else {
                                                str5 = null;
                                            }
                                            // StringsKt.equals with ignoreCase false is null-safe,
                                            // so two null years also count as a match.
                                            if (StringsKt.equals(str4, str5, false)) {
                                                List<KVodEndContentsDetail> details3 = kVodEndContents.getData();
                                                KVodEndContentsDetail kVodEndContentsDetail4;
                                                if (details3 != null) {
                                                    kVodEndContentsDetail4 = details3.get(i);
                                                } else {
                                                    kVodEndContentsDetail4 = null;
                                                }
                                                List list = (List) parent.get(result);
                                                Intrinsics.checkNotNull(kVodEndContentsDetail4);
                                                list.add(kVodEndContentsDetail4);
                                                break handled;
                                            }
                                            // This test reads the list's year, not the episode's.
                                            // A list whose first episode is dated 2000 or earlier
                                            // takes any episode that reaches it without an earlier
                                            // year match.
                                            String programEdate3 = ((KVodEndContentsDetail) ((List) parent.get(result))
                                                    .get(0)).getProgramEdate();
                                            Integer listYear;
                                            if (programEdate3 != null) {
                                                String str2 = programEdate3.substring(0, 4);
                                                Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
                                                // Integer.parseInt throws NumberFormatException when
                                                // the first four characters are not digits.
                                                listYear = Integer.parseInt(str2);
                                            } else {
                                                listYear = null;
                                            }
                                            Intrinsics.checkNotNull(listYear);
                                            // Episodes up to 2000 share one list
                                            if (listYear.intValue() <= 2000) {
                                                List<KVodEndContentsDetail> details3 = kVodEndContents.getData();
                                                KVodEndContentsDetail kVodEndContentsDetail4;
                                                if (details3 != null) {
                                                    kVodEndContentsDetail4 = details3.get(i);
                                                } else {
                                                    kVodEndContentsDetail4 = null;
                                                }
                                                List list = (List) parent.get(result);
                                                Intrinsics.checkNotNull(kVodEndContentsDetail4);
                                                list.add(kVodEndContentsDetail4);
                                                break handled;
                                            }
                                        }
                                    }
                                    // Reached only when no existing list took the episode; it
                                    // opens a new list for that year with the episode as its first
                                    // element.
                                    ArrayList arrayList = new ArrayList<>();
                                    List<KVodEndContentsDetail> details2 = kVodEndContents.getData();
                                    if (details2 != null) {
                                        KVodEndContentsDetail kVodEndContentsDetail2 = details2.get(i);
                                        if (kVodEndContentsDetail2 != null) {
                                            arrayList.add(kVodEndContentsDetail2);
                                            String programEdate2 = kVodEndContentsDetail2.getProgramEdate();
                                            String str3;
                                            if (programEdate2 != null) {
                                                str3 = programEdate2.substring(0, 4);
                                                Intrinsics.checkNotNullExpressionValue(str3, "substring(...)");
                                            } else {
                                                str3 = null;
                                            }
                                            Intrinsics.checkNotNull(str3);
                                            Integer totalCount2 = kVodEndContents.getTotalCount();
                                            Intrinsics.checkNotNull(totalCount2);
                                            // The year key maps to this response's totalCount as a
                                            // string; later lookups only test whether the key is
                                            // present and then read the page entries.
                                            hashMap.put(str3, String.valueOf(totalCount2.intValue()));
                                        }
                                    }
                                    parent.add(arrayList);
                                    // current_page and total_page come from this response. They
                                    // are written on every new list, even when the element was
                                    // null and no year key was added.
                                    hashMap.put("current_page", String.valueOf(kVodEndContents.getPage()));
                                    hashMap.put("total_page", String.valueOf(kVodEndContents.getPageCount()));
                                    item.add(hashMap);
                                }
                            }
                            if (i == count) {
                                break;
                            }
                            i++;
                        }
                    }
                    // A load-more response, which has loaded set, skips this step because the
                    // default branch has already advanced current_page for that year.
                    if (parent.size() != 0 && !f.loaded) {
                        String programEdate = ((KVodEndContentsDetail) ((List) ListHelper.getFromEnd(1, parent)).get(0))
                                .getProgramEdate();
                        String str;
                        if (programEdate != null) {
                            str = programEdate.substring(0, 4);
                            Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
                        } else {
                            str = null;
                        }
                        Intrinsics.checkNotNull(str);
                        // Only the first pendingItems map holding the year of the list
                        // ListHelper.getFromEnd(1, parent) returns gets this response's page as
                        // its current_page.
                        int size = item.size();
                        for (int i = 0; i < size; i++) {
                            if (((Map) item.get(i)).containsKey(str)) {
                                ((Map) item.get(i)).put("current_page", String.valueOf(kVodEndContents.getPage()));
                                break;
                            }
                        }
                    }
                }
                // The current year comes from the device clock and bounds how far the first chain
                // of requests goes back.
                int currentYear = LocalDate.now().getYear();
                boolean loaded = f.loaded;
                // Every path that sends a request or handles a loaded or selected response breaks
                // out of this block. The code after it runs only when neither flag is set and no
                // fallback request was sent.
                request: {
                    if (!loaded && !f.selected) {
                        boolean hasNextPage = f.hasNextPage;
                        if (hasNextPage) {
                            int year = f.year;
                            // For example, with a current year of 2024, years above 2020 step down
                            // one at a time, so the last request in this chain is for 2020.
                            if (year > currentYear - 4) {
                                year--;
                                f.year = year;
                                f.getViewModel().requestEndContents("05", 1, String.valueOf(f.year), null);
                                break request;
                            }
                        }
                        // With no next page, requests continue one year at a time, as long as
                        // pageOffset is not exactly 5.
                        if (!hasNextPage && f.pageOffset != 5) {
                            int year = f.year;
                            if (year > 2001) {
                                f.getViewModel().requestEndContents("05", 1, String.valueOf(--f.year), null);
                                break request;
                            }
                            // From 2001 the request is for 2000 with "1980" as the last argument,
                            // the same value the load-more branch passes for years 2000 and
                            // earlier.
                            if (year == 2001) {
                                f.getViewModel().requestEndContents("05", 1, String.valueOf(--f.year), "1980");
                                break request;
                            }
                        }
                    } else {
                        // loaded was set by the default branch before it requested this page. The
                        // items are appended to the item list adapter, the flag is cleared and the
                        // adapter's loading is reset.
                        if (loaded) {
                            f.pageOffset = 0;
                            List<KVodEndContentsDetail> details = kVodEndContents.getData();
                            Intrinsics.checkNotNull(details);
                            VODEndContentContainerAdapter adapter = f.mVODEndContentContainerAdapter;
                            if (adapter == null) {
                                // throwUninitializedPropertyAccessException throws
                                // UninitializedPropertyAccessException when no container adapter
                                // has been assigned to the fragment yet.
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                throw null;
                            }
                            ContentAdapter itemListAdapter = adapter.mVODEndItemListAdapter;
                            if (itemListAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndItemListAdapter");
                                throw null;
                            }
                            itemListAdapter.addItems(details);
                            f.loaded = false;
                            VODEndContentContainerAdapter adapter2 = f.mVODEndContentContainerAdapter;
                            if (adapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                throw null;
                            }
                            adapter2.resetLoading();
                            break request;
                        }
                        // For a selected year, the whole grouping is handed back to the adapter.
                        // The list or the no-program message is shown depending on whether
                        // totalCount is 0, and a null count shows the list.
                        if (f.selected) {
                            f.pageOffset = 0;
                            Integer totalCount2 = kVodEndContents.getTotalCount();
                            if (totalCount2 == null || totalCount2.intValue() != 0) {
                                ((FragmentCultureBinding) f.getBinding()).rvCulture.setVisibility(View.VISIBLE);
                                ((FragmentCultureBinding) f.getBinding()).tvNoProgram.setVisibility(View.GONE);
                            } else {
                                ((FragmentCultureBinding) f.getBinding()).rvCulture.setVisibility(View.GONE);
                                ((FragmentCultureBinding) f.getBinding()).tvNoProgram.setVisibility(View.VISIBLE);
                            }
                            VODEndContentContainerAdapter adapter = f.mVODEndContentContainerAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                throw null;
                            }
                            adapter.setSections(parent);
                            ((FragmentCultureBinding) f.getBinding()).svCulture.post(new ScrollRunnable(f, 1));
                            break request;
                        }
                    }
                    // No non-empty response since the last reset: reset the counters and ask for
                    // the year before. Like the requests above, this one goes no lower than 2000.
                    if (f.itemCount == 0) {
                        f.pageOffset = 0;
                        f.itemCount = 0;
                        if (f.year > 2000) {
                            // A year of 2001 steps to 2000 and passes "1980". At 2000 or below
                            // nothing is requested, which ends the chain.
                            f.getViewModel().requestEndContents("05", 1, String.valueOf(--f.year), f.year == 2000 ? "1980" : null);
                        }
                    } else {
                        // itemCount is cleared here as well, so the next pass starts counting
                        // non-empty responses from zero.
                        f.itemCount = 0;
                        // hasNextPage marks the first complete pass. It builds a fresh adapter and
                        // is then set false, so later passes take the notify path below.
                        if (f.hasNextPage) {
                            Context context = f.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            // A new adapter replaces any previous one, so any earlier adapter and
                            // its loading LiveData are no longer used by the fragment.
                            VODEndContentContainerAdapter vODEndContentContainerAdapter = f.mVODEndContentContainerAdapter =
                                    new VODEndContentContainerAdapter(context, f);
                            f.pageOffset = 0;
                            vODEndContentContainerAdapter.setSections(parent);
                            RecyclerView rvEndCulture = ((FragmentCultureBinding) f.getBinding()).rvEndCulture;
                            VODEndContentContainerAdapter adapter = f.mVODEndContentContainerAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                throw null;
                            }
                            rvEndCulture.setAdapter(adapter);
                            // When autoLoad is set, the scroll step is skipped once and the flag
                            // is cleared.
                            if (!f.autoLoad) {
                                ((FragmentCultureBinding) f.getBinding()).svCulture.post(new ScrollRunnable(f, 0));
                            } else {
                                f.autoLoad = false;
                            }
                            f.hasNextPage = false;
                            VODEndContentContainerAdapter adapter2 = f.mVODEndContentContainerAdapter;
                            if (adapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                throw null;
                            }
                            LiveData loadingLiveData = adapter2.getLoadingLiveData();
                            CultureDataHandler cultureDataHandler = new CultureDataHandler(f, 3);
                            // The observer uses the fragment as its lifecycle owner. A kind 3
                            // handler falls to the default branch, so each Boolean from the
                            // loading LiveData can trigger a next-page request.
                            loadingLiveData.observe(f, new FunctionObserver(15, cultureDataHandler));
                        } else {
                            // The adapter is told its data changed; loading is then cleared and
                            // pageOffset reset.
                            VODEndContentContainerAdapter adapter = f.mVODEndContentContainerAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                throw null;
                            }
                            // The adapter keeps using the same parent lists, which this response
                            // may have extended, so a data-changed notice redraws them without a
                            // new adapter.
                            adapter.notifyDataSetChanged();
                            f.getViewModel().setLoading(false);
                            f.pageOffset = 0;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CultureFragment f = fragment;
                // selectedItems is a fragment field that is not cleared here, so groups accumulate
                // across pages and across repeated loads.
                ArrayList selectedItems = f.selectedItems;
                KVodBroadcastContents kVodBroadcastContents = (KVodBroadcastContents) data;
                // onairList is local and is filled only when the last page has arrived.
                ArrayList onairList = new ArrayList<>();
                List<KVodBroadcastContentDetail> details = kVodBroadcastContents.getData();
                Intrinsics.checkNotNull(details);
                int size = details.size();
                // Groups the programs by section sub code, skipping those without air days
                nextDetail:
                for (int i = 0; i < size; i++) {
                    List<KVodBroadcastContentDetail> details1 = kVodBroadcastContents.getData();
                    KVodBroadcastContentDetail detail;
                    String onairDayCode;
                    if (details1 != null && (detail = details1.get(i)) != null) {
                        onairDayCode = detail.getOnair_day_code();
                    } else {
                        onairDayCode = null;
                    }
                    // Programs whose day code is "0000000" are skipped; a null code passes this
                    // test but fails the empty check below.
                    if (!"0000000".equals(onairDayCode)) {
                        List<KVodBroadcastContentDetail> details2 = kVodBroadcastContents.getData();
                        KVodBroadcastContentDetail detail1;
                        String onairDayCode1;
                        if (details2 != null && (detail1 = details2.get(i)) != null) {
                            onairDayCode1 = detail1.getOnair_day_code();
                        } else {
                            onairDayCode1 = null;
                        }
                        if (onairDayCode1 != null && onairDayCode1.length() != 0) {
                            int size1 = selectedItems.size();
                            // A group is matched by the section sub code of its first element, and
                            // the first matching group takes the program.
                            for (int sectionCode = 0; sectionCode < size1; sectionCode++) {
                                if (((List) selectedItems.get(sectionCode)).size() != 0) {
                                    String sectionSubCode = ((KVodBroadcastContentDetail) ((List) selectedItems
                                            .get(sectionCode)).get(0)).getSection_sub_code();
                                    List<KVodBroadcastContentDetail> details3 = kVodBroadcastContents.getData();
                                    KVodBroadcastContentDetail detail2;
                                    String sectionSubCode1;
                                    if (details3 != null && (detail2 = details3.get(i)) != null) {
                                        sectionSubCode1 = detail2.getSection_sub_code();
                                    } else {
                                        sectionSubCode1 = null;
                                    }
                                    if (StringsKt.equals(sectionSubCode, sectionSubCode1, false)) {
                                        List<KVodBroadcastContentDetail> details4 = kVodBroadcastContents.getData();
                                        if (details4 != null) {
                                            KVodBroadcastContentDetail detail3 = details4.get(i);
                                            if (detail3 != null) {
                                                ((List) selectedItems.get(sectionCode)).add(detail3);
                                            }
                                        }
                                        continue nextDetail;
                                    }
                                }
                            }
                            // No group matched, so the program starts a new group of one.
                            ArrayList arrayList = new ArrayList<>();
                            List<KVodBroadcastContentDetail> details3 = kVodBroadcastContents.getData();
                            if (details3 != null) {
                                KVodBroadcastContentDetail detail2 = details3.get(i);
                                if (detail2 != null) {
                                    arrayList.add(detail2);
                                }
                            }
                            selectedItems.add(arrayList);
                        }
                    }
                }
                // Intrinsics.areEqual is null-safe, so when page and pageCount are both null this
                // counts as the last page.
                if (!Intrinsics.areEqual(kVodBroadcastContents.getPage(), kVodBroadcastContents.getPageCount())) {
                    // broadcastPage is incremented before the call, so the field already holds the
                    // page being requested.
                    f.getViewModel().requestBroadcastContents(++f.broadcastPage, "05");
                } else {
                    // Orders the groups by section sub code: 08, 06, 03, 04, 05, 07
                    int size1 = selectedItems.size();
                    // Each outer pass adds at most one group, the one for the next slot in the
                    // order. The chain stops at the first missing code: with groups 08 and 03
                    // only, slot 1 waits for 06 and the list stays [08]. Groups with any other
                    // code are never shown.
                    for (int i = 0; i < size1; i++) {
                        int size2 = selectedItems.size();
                        for (int sectionCode = 0; sectionCode < size2; sectionCode++) {
                            // get(0) relies on every group having a first element, which groups
                            // built above have unless the detail at that index was null.
                            if (onairList.size() == 0 && Intrinsics.areEqual(((KVodBroadcastContentDetail) ((List) selectedItems
                                    .get(sectionCode)).get(0)).getSection_sub_code(), "08")) {
                                onairList.add(selectedItems.get(sectionCode));
                                break;
                            }
                            if (onairList.size() == 1 && Intrinsics.areEqual(((KVodBroadcastContentDetail) ((List) selectedItems
                                    .get(sectionCode)).get(0)).getSection_sub_code(), "06")) {
                                onairList.add(selectedItems.get(sectionCode));
                                break;
                            }
                            if (onairList.size() == 2 && Intrinsics.areEqual(((KVodBroadcastContentDetail) ((List) selectedItems
                                    .get(sectionCode)).get(0)).getSection_sub_code(), "03")) {
                                onairList.add(selectedItems.get(sectionCode));
                                break;
                            }
                            if (onairList.size() == 3 && Intrinsics.areEqual(((KVodBroadcastContentDetail) ((List) selectedItems
                                    .get(sectionCode)).get(0)).getSection_sub_code(), "04")) {
                                onairList.add(selectedItems.get(sectionCode));
                                break;
                            }
                            if (onairList.size() == 4 && Intrinsics.areEqual(((KVodBroadcastContentDetail) ((List) selectedItems
                                    .get(sectionCode)).get(0)).getSection_sub_code(), "05")) {
                                onairList.add(selectedItems.get(sectionCode));
                                break;
                            }
                            if (onairList.size() == 5 && Intrinsics.areEqual(((KVodBroadcastContentDetail) ((List) selectedItems
                                    .get(sectionCode)).get(0)).getSection_sub_code(), "07")) {
                                onairList.add(selectedItems.get(sectionCode));
                                break;
                            }
                        }
                    }
                    Context context = f.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // The adapter is built with kind 10 and given the ordered groups before it is
                    // attached to the broadcasting list.
                    ContentAdapter contentAdapter = new ContentAdapter(context, f, 10);
                    contentAdapter.items = onairList;
                    ((FragmentCultureBinding) f.getBinding()).rvCultureBroadcastingList.setAdapter(contentAdapter);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                KVodContents kVodContents = (KVodContents) data;
                ArrayList arrayList = new ArrayList<>();
                ArrayList sections = new ArrayList<>();
                KVodCgroupData cgroupData = kVodContents.getCgroupData();
                // A null cgroup data or section list fails here with NullPointerException from
                // Intrinsics.checkNotNull.
                Intrinsics.checkNotNull(cgroupData);
                List<KVodSection> sectionList = cgroupData.getSection();
                Intrinsics.checkNotNull(sectionList);
                int size = sectionList.size();
                // Keeps only the sections that have content
                for (int i = 0; i < size; i++) {
                    KVodCgroupData cgroupData1 = kVodContents.getCgroupData();
                    Intrinsics.checkNotNull(cgroupData1);
                    List<KVodSection> sectionList1 = cgroupData1.getSection();
                    Intrinsics.checkNotNull(sectionList1);
                    List<KVodData> vodData = sectionList1.get(i).getData();
                    Intrinsics.checkNotNull(vodData);
                    // Only the first KVodData of each section is checked. An empty data list
                    // throws IndexOutOfBoundsException, and a null groupCount keeps the section.
                    Integer groupCount = vodData.get(0).getGroupCount();
                    if (groupCount == null || groupCount.intValue() != 0) {
                        KVodCgroupData cgroupData2 = kVodContents.getCgroupData();
                        Intrinsics.checkNotNull(cgroupData2);
                        List sectionList2 = cgroupData2.getSection();
                        Intrinsics.checkNotNull(sectionList2);
                        sections.add(sectionList2.get(i));
                    }
                }
                arrayList.add(sections);
                CultureFragment f = fragment;
                Context context = f.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Kind 11 is passed to the adapter, which gets only the filtered sections, in
                // their original order.
                ContentAdapter contentAdapter = new ContentAdapter(context, f, 11);
                contentAdapter.items = sections;
                ((FragmentCultureBinding) f.getBinding()).rvCulture.setAdapter(contentAdapter);
                return Unit.INSTANCE;
            }
            default:
                // Loads the next page of the selected year
                if ((Boolean) data) {
                    CultureFragment f = fragment;
                    VODEndContentContainerAdapter adapter = f.mVODEndContentContainerAdapter;
                    ArrayList item = f.pendingItems;
                    String str = null;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                        throw null;
                    }
                    ArrayList yearList = adapter.yearList;
                    int i = 0;
                    Map map;
                    String year;
                    // The year is read from the "year" entry of the adapter's first yearList map;
                    // with no yearList or a null map it stays null and parseInt below fails.
                    if (yearList != null && (map = (Map) yearList.get(0)) != null) {
                        year = (String) map.get("year");
                    } else {
                        year = null;
                    }
                    int size = item.size();
                    int currentPage = 0;
                    for (; i < size; i++) {
                        // Every map holding this year is checked in order, and current_page is
                        // advanced in each one that is not yet on its last page.
                        if (((Map) item.get(i)).containsKey(year)) {
                            Object totalPage = ((Map) item.get(i)).get("total_page");
                            Intrinsics.checkNotNull(totalPage);
                            int parseInt = Integer.parseInt((String) totalPage);
                            Object current = ((Map) item.get(i)).get("current_page");
                            Intrinsics.checkNotNull(current);
                            currentPage = Integer.parseInt((String) current);
                            // For example, total_page "3" with current_page "3" resets the
                            // adapter's loading and sends nothing. With current_page "1", the map
                            // is set to "2" and page 2 is requested.
                            if (parseInt == currentPage) {
                                VODEndContentContainerAdapter adapter2 = f.mVODEndContentContainerAdapter;
                                if (adapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVODEndContentContainerAdapter");
                                    throw null;
                                }
                                adapter2.resetLoading();
                                return Unit.INSTANCE;
                            }
                            ((Map) item.get(i)).put("current_page", String.valueOf(currentPage + 1));
                        }
                    }
                    // Setting loaded routes the coming response in case 0 to the append path
                    // instead of regrouping.
                    f.loaded = true;
                    Intrinsics.checkNotNull(year);
                    // Years 2000 and earlier pass "1980" as the last argument, matching the
                    // request case 0 makes for 2000; later years pass null.
                    String startYear = Integer.parseInt(year) <= 2000 ? "1980" : str;
                    // currentPage holds the value read from the last matching map before its
                    // increment; with no matching map it stays 0, and page 1 is requested.
                    f.getViewModel().requestEndContents("05", currentPage + 1, year, startYear);
                }
                return Unit.INSTANCE;
        }
    }
}
