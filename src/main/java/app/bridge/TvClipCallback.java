/*
 * Applies four kinds of asynchronous results to a clips fragment, choosing the handler by the
 * integer passed at construction. One branch copies a program's start time onto grouped items. One
 * turns an end-of-scroll signal into a request for the next page. One merges a page of highlight
 * clips into the list, skipping duplicates and fetching more pages until 30 new clips are
 * gathered. The default branch builds hashtags, filter labels, per-title item groups and a
 * group-title-to-program-code map from section data, then installs a category adapter. All
 * branches share state by reading and mutating the fragment's fields directly, so a change to one
 * branch can affect what the others see.
 */
package app.bridge;

import adapter.ClipAdapter;
import app.home.LocalCategoryAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.kids.setting.ExitCountdownTask;

import dispatch.UiActionHandler;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.CgroupData;
import kr.co.branetor.kplayer.data.newModel.Data;
import kr.co.branetor.kplayer.data.newModel.Group;
import kr.co.branetor.kplayer.data.newModel.Info;
import kr.co.branetor.kplayer.data.newModel.Item;
import kr.co.branetor.kplayer.data.newModel.KVodHashTagData;
import kr.co.branetor.kplayer.data.newModel.KVodHighlightData;
import kr.co.branetor.kplayer.data.newModel.KVodHighlightDetail;
import kr.co.branetor.kplayer.data.newModel.KVodProgramDetail;
import kr.co.branetor.kplayer.data.newModel.KVodTVClipItemData;
import kr.co.branetor.kplayer.data.newModel.Section;
import kr.co.branetor.kplayer.databinding.FragmentTvClipBinding;
import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel;

/**
 * Kotlin one-argument function object. The same class serves several callbacks, and the id chooses
 * what invoke does with its argument.
 */
public final class TvClipCallback implements Function1 {

    /**
     * 0, 1 and 2 select their own cases. Any other value runs the default branch, which expects
     * KVodTVClipItemData.
     */
    public final int id;
    /**
     * Every branch reads and writes this fragment's public fields, such as yearItems, currentPage
     * and pageItems, instead of holding state of its own.
     */
    public final ClipsFragment fragment;

    public TvClipCallback(ClipsFragment clipsFragment, int id) {
        this.id = id;
        this.fragment = clipsFragment;
    }

    /**
     * Always returns Unit.INSTANCE. The runtime type of obj must match the id's branch, or the
     * cast at the top of that branch throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                // Case 0: for every non-empty group in yearItems whose first item has this
                // detail's program code, sets the program start time on every item of that group.
                // For example, groups [[A1, A2], [B1]] with a detail for A's code update A1 and A2
                // and leave B1.
                KVodProgramDetail kVodProgramDetail = (KVodProgramDetail) obj;
                ArrayList yearItems = this.fragment.yearItems;
                int size = yearItems.size();
                for (int i = 0; i < size; i++) {
                    Collection group = (Collection) yearItems.get(i);
                    // A group is identified only by its first item, and null or empty groups are
                    // skipped. Intrinsics.areEqual is null-safe, so a null program code matches a
                    // null detail code.
                    if (group != null && !group.isEmpty() && Intrinsics.areEqual(((Item) ((List) yearItems.get(i)).get(0)).getProgram_code(), kVodProgramDetail.getProgramCode())) {
                        int groupSize = ((List) yearItems.get(i)).size();
                        for (int i2 = 0; i2 < groupSize; i2++) {
                            ((Item) ((List) yearItems.get(i)).get(i2)).setProgram_stime(kVodProgramDetail.getProgramStartTime());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Case 1: the argument is a Boolean, and only true does anything.
                if (((Boolean) obj).booleanValue()) {
                    ClipsFragment clipsFragment = this.fragment;
                    if (clipsFragment.canLoadMore) {
                        // The flag is cleared before anything else, so further true signals are
                        // ignored until something sets canLoadMore again. The task below is
                        // scheduled 1000 ms later whether or not a page is requested.
                        clipsFragment.canLoadMore = false;
                        new Timer().schedule(new ExitCountdownTask(clipsFragment, 3), 1000L);
                        // No request is made once case 2 has marked the last page.
                        if (!clipsFragment.isLastPage) {
                            View view = clipsFragment.rootView;
                            CharSequence categoryText;
                            // When rootView is null the check short-circuits and the page loads.
                            // Otherwise the category label's text must equal "#인기" or "#최신". For
                            // any other label, nothing is requested.
                            if (view == null || Intrinsics.areEqual(categoryText = ((TextView) view.findViewById(R.id.tv_local_category)).getText(), "#인기") || Intrinsics.areEqual(categoryText, "#최신")) {
                                // The page number is advanced before the request, so the load
                                // fetches the next page. isLoadingMore is set here and cleared by
                                // case 2 after the page is appended.
                                clipsFragment.currentPage++;
                                clipsFragment.isLoadingMore = true;
                                ClipsFragment.loadClipList(clipsFragment, null, null, 15);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2: {
                // Case 2: one page of highlight clips returned for currentPage.
                KVodHighlightData kVodHighlightData = (KVodHighlightData) obj;
                List<KVodHighlightDetail> data = kVodHighlightData.getData();
                ClipsFragment clipsFragment2 = this.fragment;
                Integer page;
                // An empty list on page 1 shows the "no contents" view and hides the list. An
                // empty list on a later page, or a null list, goes to the else branch.
                if (data != null && data.isEmpty() && (page = kVodHighlightData.getPage()) != null && page.intValue() == 1) {
                    ((FragmentTvClipBinding) clipsFragment2.getBinding()).noVodContents.noVodContents.setVisibility(View.VISIBLE);
                    ((FragmentTvClipBinding) clipsFragment2.getBinding()).rvTvClip.setVisibility(View.GONE);
                } else {
                    ViewDataBinding binding = clipsFragment2.getBinding();
                    ArrayList sortItems = clipsFragment2.sortItems;
                    ArrayList clipIds = clipsFragment2.clipIds;
                    ArrayList pageItems = clipsFragment2.pageItems;
                    ((FragmentTvClipBinding) binding).noVodContents.noVodContents.setVisibility(View.INVISIBLE);
                    ((FragmentTvClipBinding) clipsFragment2.getBinding()).rvTvClip.setVisibility(View.VISIBLE);
                    // A null pageCount is treated as non-zero and takes the paging path. Zero
                    // takes the final else, which shows pageItems and stops paging.
                    Integer pageCount = kVodHighlightData.getPageCount();
                    if (pageCount == null || pageCount.intValue() != 0) {
                        // lastPosition holds the total page count. The checks below compare it
                        // with currentPage to detect the final page.
                        clipsFragment2.lastPosition = kVodHighlightData.getPageCount();
                        List<KVodHighlightDetail> data2 = kVodHighlightData.getData();
                        int count;
                        // An empty list gives count 0. A null list reaches checkNotNull(null) and
                        // throws, so data must be non-null on this path.
                        if (data2 != null && data2.size() == 0) {
                            count = 0;
                        } else {
                            List<KVodHighlightDetail> data3 = kVodHighlightData.getData();
                            Integer dataSize;
                            if (data3 != null) {
                                dataSize = data3.size();
                            } else {
                                dataSize = null;
                            }
                            Intrinsics.checkNotNull(dataSize);
                            count = dataSize;
                        }
                        // The loop runs index 0 through lastIndex inclusive. A count of 0 gives -1
                        // and skips it.
                        int lastIndex = count - 1;
                        if (lastIndex >= 0) {
                            int index = 0;
                            while (true) {
                                List<KVodHighlightDetail> data4 = kVodHighlightData.getData();
                                Intrinsics.checkNotNull(data4);
                                KVodHighlightDetail kVodHighlightDetail = data4.get(index);
                                // Skip clips already shown; stop once a full page of 30 is collected
                                if (!CollectionsKt.contains(clipIds, kVodHighlightDetail.getClipid())) {
                                    // Only non-null clip ids are recorded. A clip with a null id
                                    // therefore never matches clipIds and is added every time it
                                    // appears.
                                    String clipid = kVodHighlightDetail.getClipid();
                                    if (clipid != null) {
                                        clipIds.add(clipid);
                                    }
                                    pageItems.add(kVodHighlightDetail);
                                    // pageItems may already hold items from earlier responses.
                                    // Reaching 30 stops the scan, and the rest of this response is
                                    // not examined.
                                    if (pageItems.size() == 30) {
                                        break;
                                    }
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // No new clips on the final page ends paging. currentPage resets to 1,
                        // lastPosition to null and isLastPage is set, and the adapter is left
                        // untouched.
                        if (pageItems.size() == 0) {
                            int currentPage = clipsFragment2.currentPage;
                            Integer num = clipsFragment2.lastPosition;
                            if (num != null && currentPage == num.intValue()) {
                                clipsFragment2.currentPage = 1;
                                clipsFragment2.lastPosition = null;
                                pageItems.clear();
                                clipsFragment2.isLastPage = true;
                                return Unit.INSTANCE;
                            }
                        }
                        // A partial batch before the final page requests the next page and returns
                        // while keeping pageItems, so the next response continues filling the same
                        // batch. For example, 12 new clips on page 2 of 5 set currentPage to 3 and
                        // load again, and that response can add up to 18 more.
                        if (pageItems.size() < 30) {
                            int currentPage = clipsFragment2.currentPage;
                            Integer num2 = clipsFragment2.lastPosition;
                            if (num2 == null || currentPage != num2.intValue()) {
                                clipsFragment2.currentPage++;
                                ClipsFragment.loadClipList(clipsFragment2, null, null, 15);
                                return Unit.INSTANCE;
                            }
                        }
                        // Reached with fewer than 30 only on the final page. The short batch is
                        // still displayed, and paging is marked finished.
                        if (pageItems.size() < 30) {
                            int currentPage = clipsFragment2.currentPage;
                            Integer num3 = clipsFragment2.lastPosition;
                            if (num3 != null && currentPage == num3.intValue()) {
                                clipsFragment2.isLastPage = true;
                            }
                        }
                        // sortItems accumulates every clip shown so far. The first load hands that
                        // whole list to setClipList, and later loads append only this batch to the
                        // adapter's items.
                        sortItems.addAll(pageItems);
                        if (clipsFragment2.isFirstLoad) {
                            clipsFragment2.setClipList(sortItems);
                            clipsFragment2.isFirstLoad = false;
                        } else {
                            ClipAdapter clipAdapter = clipsFragment2.clipAdapter;
                            if (clipAdapter != null) {
                                // pageItems is a fragment field and non-null here, so this check
                                // passes.
                                Intrinsics.checkNotNullParameter(pageItems, "data");
                                ((ArrayList) clipAdapter.items).addAll(pageItems);
                                clipAdapter.notifyDataSetChanged();
                            }
                        }
                        // Ends the load-more cycle started in case 1.
                        if (clipsFragment2.isLoadingMore) {
                            clipsFragment2.isLoadingMore = false;
                        }
                        // Cleared only after the batch has been copied into sortItems and the
                        // adapter, so the next page starts an empty batch. The first-load list is
                        // sortItems, not pageItems, so clearing does not empty it.
                        pageItems.clear();
                    } else {
                        // A page count of 0 shows whatever is pending in pageItems and ends
                        // paging. Neither sortItems nor clipIds is updated on this path.
                        clipsFragment2.setClipList(pageItems);
                        clipsFragment2.isLastPage = true;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Default case: processes section data in two passes. The first collects hashtags
                // and filter labels from "smr" sections. The second groups items and fills
                // programCodeMap, and it relies on filterItems from the first pass.
                ClipsFragment clipsFragment3 = this.fragment;
                ArrayList filterItems = clipsFragment3.filterItems;
                ArrayList hashTags = clipsFragment3.hashTags;
                KVodTVClipItemData kVodTVClipItemData = (KVodTVClipItemData) obj;
                CgroupData cgroupData = kVodTVClipItemData.getCgroupData();
                List<Section> section;
                int lastSection;
                // A null CgroupData or section list gives lastSection 0, so the loop still runs
                // once and every lookup yields null. An empty list gives -1 and the loop is
                // skipped.
                if (cgroupData != null && (section = cgroupData.getSection()) != null) {
                    lastSection = section.size() - 1;
                } else {
                    lastSection = 0;
                }
                // Collect the group titles of "smr" sections as hashtags
                if (lastSection >= 0) {
                    int sectionIndex = 0;
                    while (true) {
                        CgroupData cgroupData2 = kVodTVClipItemData.getCgroupData();
                        List<Section> sections2;
                        Section section2;
                        List<Data> sectionData;
                        // Each lookup re-reads the whole chain from kVodTVClipItemData and stays
                        // null-safe at every step.
                        if (cgroupData2 != null && (sections2 = cgroupData2.getSection()) != null
                                && (section2 = sections2.get(sectionIndex)) != null) {
                            sectionData = section2.getData();
                        } else {
                            sectionData = null;
                        }
                        CgroupData cgroupData3 = kVodTVClipItemData.getCgroupData();
                        List<Section> sections3;
                        Section section3;
                        Info info;
                        String sectionName;
                        if (cgroupData3 != null && (sections3 = cgroupData3.getSection()) != null
                                && (section3 = sections3.get(sectionIndex)) != null && (info = section3.getInfo()) != null) {
                            sectionName = info.getSection_sname();
                        } else {
                            sectionName = null;
                        }
                        // The literal comes first, so a null section name simply fails the check.
                        if ("smr".equals(sectionName)) {
                            Data firstData;
                            List<Group> groups;
                            int lastGroup;
                            // Only the first Data entry of a section is used for its groups.
                            if (sectionData != null && (firstData = sectionData.get(0)) != null
                                    && (groups = firstData.getGroup()) != null) {
                                lastGroup = groups.size() - 1;
                            } else {
                                lastGroup = 0;
                            }
                            if (lastGroup >= 0) {
                                int groupIndex = 0;
                                while (true) {
                                    Data data3;
                                    List<Group> groups3;
                                    Group group3;
                                    String groupTitle;
                                    if (sectionData != null && (data3 = sectionData.get(0)) != null
                                            && (groups3 = data3.getGroup()) != null
                                            && (group3 = groups3.get(groupIndex)) != null) {
                                        groupTitle = group3.getGroupTitle();
                                    } else {
                                        groupTitle = null;
                                    }
                                    // One hashtag is added per group, even when the title is null,
                                    // so hashTags and filterItems grow in step.
                                    hashTags.add(new KVodHashTagData(groupTitle));
                                    Data data4;
                                    List<Group> groups4;
                                    Group group4;
                                    String groupTitle2;
                                    if (sectionData != null && (data4 = sectionData.get(0)) != null
                                            && (groups4 = data4.getGroup()) != null
                                            && (group4 = groups4.get(groupIndex)) != null) {
                                        groupTitle2 = group4.getGroupTitle();
                                    } else {
                                        groupTitle2 = null;
                                    }
                                    // String.valueOf turns a null title into the string "null", so
                                    // filterItems never holds null. Neither list is cleared in
                                    // this branch, so repeated calls append more entries.
                                    filterItems.add(String.valueOf(groupTitle2));
                                    if (groupIndex == lastGroup) {
                                        break;
                                    }
                                    groupIndex++;
                                }
                            }
                        }
                        if (sectionIndex == lastSection) {
                            break;
                        }
                        sectionIndex++;
                    }
                }
                CgroupData cgroupData4 = kVodTVClipItemData.getCgroupData();
                // The second pass uses the same bounds rule: null sections run index 0 once with
                // null lookups.
                Collection sectionCollection = (Collection) (cgroupData4 != null ? cgroupData4.getSection() : null);
                int lastSmrSection;
                if (sectionCollection != null) {
                    CgroupData cgroupData5 = kVodTVClipItemData.getCgroupData();
                    Intrinsics.checkNotNull(cgroupData5);
                    List<Section> sections5 = cgroupData5.getSection();
                    Intrinsics.checkNotNull(sections5);
                    lastSmrSection = sections5.size() - 1;
                } else {
                    lastSmrSection = 0;
                }
                if (lastSmrSection >= 0) {
                    int sectionIndex = 0;
                    while (true) {
                        CgroupData cgroupData5 = kVodTVClipItemData.getCgroupData();
                        List<Section> sections5;
                        Section section5;
                        Info info2;
                        String sectionName;
                        if (cgroupData5 != null && (sections5 = cgroupData5.getSection()) != null
                                && (section5 = sections5.get(sectionIndex)) != null && (info2 = section5.getInfo()) != null) {
                            sectionName = info2.getSection_sname();
                        } else {
                            sectionName = null;
                        }
                        // Only "smr" sections contribute items, and only from their first Data
                        // entry.
                        if ("smr".equals(sectionName)) {
                            CgroupData cgroupData6 = kVodTVClipItemData.getCgroupData();
                            List<Section> sections6;
                            Section section6;
                            List<Data> data6;
                            Data firstData6;
                            List<Item> items;
                            if (cgroupData6 != null && (sections6 = cgroupData6.getSection()) != null
                                    && (section6 = sections6.get(sectionIndex)) != null && (data6 = section6.getData()) != null
                                    && (firstData6 = data6.get(0)) != null) {
                                items = firstData6.getItem();
                            } else {
                                items = null;
                            }
                            CgroupData cgroupData7 = kVodTVClipItemData.getCgroupData();
                            List<Section> sections7;
                            Section section7;
                            List<Data> data7;
                            Data firstData7;
                            Long itemCount;
                            if (cgroupData7 != null && (sections7 = cgroupData7.getSection()) != null
                                    && (section7 = sections7.get(sectionIndex)) != null && (data7 = section7.getData()) != null
                                    && (firstData7 = data7.get(0)) != null) {
                                itemCount = firstData7.getItemCount();
                            } else {
                                itemCount = null;
                            }
                            // itemCount must be non-null for an "smr" section. It is narrowed to
                            // int, and the loop reads items by index, so items needs at least that
                            // many entries.
                            Intrinsics.checkNotNull(itemCount);
                            int itemTotal = (int) itemCount.longValue();
                            for (int itemIndex = 0; itemIndex < itemTotal; itemIndex++) {
                                ArrayList yearItems = clipsFragment3.yearItems;
                                // Add the item to the group with the same program title, or start a new group
                                addItem: {
                                    // Groups in yearItems are matched on the first item's program
                                    // title, and the item joins the first matching group. For
                                    // example, titles A, B, A give [[A1, A2], [B1]].
                                    if (yearItems != null && !yearItems.isEmpty()) {
                                        int size = yearItems.size();
                                        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                                            Collection group = (Collection) yearItems.get(groupIndex);
                                            if (group != null && !group.isEmpty()) {
                                                String programTitle = ((Item) ((List) yearItems.get(groupIndex)).get(0))
                                                        .getProgram_title();
                                                Item candidate;
                                                String candidateTitle;
                                                if (items != null && (candidate = items.get(itemIndex)) != null) {
                                                    candidateTitle = candidate.getProgram_title();
                                                } else {
                                                    candidateTitle = null;
                                                }
                                                if (Intrinsics.areEqual(programTitle, candidateTitle)) {
                                                    List matchedGroup = (List) yearItems.get(groupIndex);
                                                    Item matchedItem;
                                                    if (items != null) {
                                                        matchedItem = items.get(itemIndex);
                                                    } else {
                                                        matchedItem = null;
                                                    }
                                                    Intrinsics.checkNotNull(matchedItem);
                                                    matchedGroup.add(matchedItem);
                                                    break addItem;
                                                }
                                            }
                                        }
                                        // No group has this title, so a new single-item group is
                                        // started.
                                        ArrayList newGroup = new ArrayList<>();
                                        Item newItem;
                                        if (items != null) {
                                            newItem = items.get(itemIndex);
                                        } else {
                                            newItem = null;
                                        }
                                        Intrinsics.checkNotNull(newItem);
                                        newGroup.add(newItem);
                                        VodFragmentViewModel viewModel = clipsFragment3.getViewModel();
                                        // checkNotNull(newItem) has already proved items non-null,
                                        // so direct indexing is reached only with a list. The
                                        // program code must be non-null.
                                        String programCode = items.get(itemIndex).getProgram_code();
                                        Intrinsics.checkNotNull(programCode);
                                        // A program code is requested only when its title group is
                                        // created, not for items joining an existing group. Case 0
                                        // matches groups by the first item's program code.
                                        VodFragmentViewModel.loadJson(viewModel, programCode);
                                        yearItems.add(newGroup);
                                    } else {
                                        // Same group creation as above, used when yearItems is
                                        // empty and there is nothing to match.
                                        ArrayList newGroup = new ArrayList<>();
                                        Item newItem;
                                        if (items != null) {
                                            newItem = items.get(itemIndex);
                                        } else {
                                            newItem = null;
                                        }
                                        Intrinsics.checkNotNull(newItem);
                                        newGroup.add(newItem);
                                        VodFragmentViewModel viewModel = clipsFragment3.getViewModel();
                                        String programCode = items.get(itemIndex).getProgram_code();
                                        Intrinsics.checkNotNull(programCode);
                                        VodFragmentViewModel.loadJson(viewModel, programCode);
                                        yearItems.add(newGroup);
                                    }
                                }
                                Item titleItem;
                                String groupTitle;
                                if (items != null && (titleItem = items.get(itemIndex)) != null) {
                                    groupTitle = titleItem.getGroup_title();
                                } else {
                                    groupTitle = null;
                                }
                                // Only group titles already in filterItems are mapped. Because
                                // filterItems holds no null, an item with a null group title is
                                // never mapped.
                                if (CollectionsKt.contains(filterItems, groupTitle)) {
                                    Map programCodeMap = clipsFragment3.programCodeMap;
                                    // programCodeMap is a late-initialised property, so reading it
                                    // before assignment throws
                                    // UninitializedPropertyAccessException.
                                    if (programCodeMap == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("programCodeMap");
                                        throw null;
                                    }
                                    Item keyItem;
                                    String keyTitle;
                                    if (items != null && (keyItem = items.get(itemIndex)) != null) {
                                        keyTitle = keyItem.getGroup_title();
                                    } else {
                                        keyTitle = null;
                                    }
                                    // The first item seen for a group title sets its value, and
                                    // later items with that title leave it unchanged.
                                    if (!programCodeMap.containsKey(keyTitle)) {
                                        Map programCodeMap2 = clipsFragment3.programCodeMap;
                                        if (programCodeMap2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("programCodeMap");
                                            throw null;
                                        }
                                        Item valueItem;
                                        String valueTitle;
                                        if (items != null && (valueItem = items.get(itemIndex)) != null) {
                                            valueTitle = valueItem.getGroup_title();
                                        } else {
                                            valueTitle = null;
                                        }
                                        String key = String.valueOf(valueTitle);
                                        Item codeItem;
                                        String programCode;
                                        if (items != null && (codeItem = items.get(itemIndex)) != null) {
                                            programCode = codeItem.getProgram_code();
                                        } else {
                                            programCode = null;
                                        }
                                        String value;
                                        // An item with a null or empty program code stores "" for
                                        // its group title, so the title is still marked as seen.
                                        if (programCode != null && programCode.length() != 0) {
                                            Item valueCodeItem;
                                            if (items != null && (valueCodeItem = items.get(itemIndex)) != null) {
                                                value = valueCodeItem.getProgram_code();
                                            } else {
                                                value = null;
                                            }
                                            Intrinsics.checkNotNull(value);
                                        } else {
                                            value = "";
                                        }
                                        programCodeMap2.put(key, value);
                                    }
                                }
                            }
                        }
                        if (sectionIndex == lastSmrSection) {
                            break;
                        }
                        sectionIndex++;
                    }
                }
                // requireContext throws IllegalStateException if the fragment is not attached when
                // this result arrives.
                Context requireContext = clipsFragment3.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // A new adapter is built on every call and given the shared hashTags list itself,
                // which holds all tags accumulated so far, not only this response's.
                LocalCategoryAdapter localCategoryAdapter = new LocalCategoryAdapter(requireContext);
                Intrinsics.checkNotNullParameter(hashTags, "hashTagList");
                localCategoryAdapter.hashtags = hashTags;
                // The category click handler is created with the fragment and action id 4.
                localCategoryAdapter.clickListener = new UiActionHandler(clipsFragment3, 4);
                ((FragmentTvClipBinding) clipsFragment3.getBinding()).rvTvClipCategory.setAdapter(localCategoryAdapter);
                return Unit.INSTANCE;
            }
        }
    }
}
