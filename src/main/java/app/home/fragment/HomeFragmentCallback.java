/*
 * Turns home-screen data from the fragment's observers into views and navigation on the
 * HomeFragment it holds. One class serves many observers: the int passed at construction picks
 * which branch of invoke runs for every value it receives, and the rest of the state lives on the
 * fragment. The largest branch, bindHomeSections, walks the home sections and stacks one container
 * per section below the previous one. It uses three lists on the fragment: keywords already
 * placed, view ids used as layout anchors, and the created containers. Other branches refill
 * adapters, handle breaking news, open deep links, or start per-item loads on the view model.
 */
package app.home.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import cache.AnalyticsLogger;

import app.home.MultiTypeAdapter;
import app.home.RecommendContentsAdapter;
import app.ui.base.BaseFragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.internal.ads.tj1;
import com.google.android.gms.internal.measurement.m5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.Channel;
import kr.co.branetor.kplayer.data.newModel.KHomeCgroupData;
import kr.co.branetor.kplayer.data.newModel.KHomeContents;
import kr.co.branetor.kplayer.data.newModel.KHomeData;
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContents;
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContentsData;
import kr.co.branetor.kplayer.data.newModel.KHomeGroup;
import kr.co.branetor.kplayer.data.newModel.KHomeInfo;
import kr.co.branetor.kplayer.data.newModel.KHomeItemX;
import kr.co.branetor.kplayer.data.newModel.KHomeSection;
import kr.co.branetor.kplayer.data.newModel.KHomeThumbnail;
import kr.co.branetor.kplayer.data.newModel.NewsBreakCheck;
import kr.co.branetor.kplayer.data.newModel.ViewingHistoryItem;
import kr.co.branetor.kplayer.databinding.FragmentHomeBinding;
import kr.co.branetor.kplayer.databinding.ViewKtoastBinding;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment;
import kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A single Function1 implementation shared by several home observers. The branch is fixed by
 * callbackType when the callback is built, so each observer must be registered with the matching
 * type. Every branch returns Unit.
 */
public final class HomeFragmentCallback implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 9 have their own cases, and any other value falls
     * to the default, which handles viewing history.
     */
    public final int callbackType;
    /**
     * Fragment whose fields, binding, resources and view model every branch reads or changes. The
     * callback keeps no state of its own.
     */
    public final HomeFragment fragment;

    /**
     * Stores the target fragment and the branch selector. Neither is checked here, so a null
     * fragment fails only when invoke runs.
     */
    public HomeFragmentCallback(HomeFragment homeFragment, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = homeFragment;
    }

    /**
     * Rebuilds the dynamic home layout from a KHomeContents value. Each keyword case creates or
     * asks the fragment for a view, records the keyword, and pushes the new view's id so the next
     * section is placed below it. A section that throws is caught on its own, so the remaining
     * sections are still laid out. Example: sections for a banner, a type1 list and the like
     * section stack as promotion mode, then the banner, then type1_0, then the favorite layout.
     */
    private Object bindHomeSections(Object obj) {
        KHomeCgroupData cgroupData = ((KHomeContents) obj).getCgroupData();
        List<KHomeSection> section;
        if (cgroupData != null) {
            section = cgroupData.getSection();
        } else {
            section = null;
        }
        // The three fragment lists act as shared state. pendingGroups counts placed keywords to
        // number view ids. loadingSections is a stack whose last entry is the anchor for the next
        // view. dynamicSections keeps the containers added to the sort-mode layout.
        HomeFragment homeFragment = this.fragment;
        ArrayList arrayList = homeFragment.pendingGroups;
        ArrayList arrayList2 = homeFragment.dynamicSections;
        ArrayList arrayList3 = homeFragment.loadingSections;
        // Both lists are reset on every call, so numbering and anchoring restart from scratch each
        // time contents are delivered. dynamicSections is not cleared here.
        arrayList.clear();
        arrayList3.clear();
        // Seeds the anchor stack with the promotion-mode layout, so the first dynamic section is
        // always placed below it. Because CollectionsKt.last is called later, the stack must never
        // be empty.
        arrayList3.add(Integer.valueOf(((FragmentHomeBinding) homeFragment.getBinding2()).llPromotionMode.getId()));
        List<KHomeSection> sortedSections;
        // Each pass sorts the whole list again with a comparator built from one section. Only the
        // last pass's result is kept, so sortedSections is the list ordered by the comparator made
        // from the last section. Null or empty sections skip all layout work.
        if (section != null && !section.isEmpty()) {
            sortedSections = null;
            for (KHomeSection sortSection : section) {
                sortedSections = CollectionsKt.sortedWith(section, new SectionComparator(sortSection));
            }
        } else {
            sortedSections = null;
        }
        // Sections without info or keyword are skipped before any list changes, so they leave no
        // gap in numbering.
        if (sortedSections != null) {
            for (KHomeSection kHomeSection : sortedSections) {
                KHomeInfo info = kHomeSection.getInfo();
                if (info == null) {
                    continue;
                }
                String keyword = info.getKeyword();
                if (keyword == null) {
                    continue;
                }
                // number of sections already placed with this keyword
                int count = 0;
                // Scans the keywords placed so far. Example: if pendingGroups holds [type1, type2,
                // type1] and the keyword is type1, count becomes 2 and the next type1 view id name
                // ends in _2.
                int keywordCount = arrayList.size();
                for (int i = 0; i < keywordCount; i++) {
                    if (Intrinsics.areEqual((String) arrayList.get(i), keyword)) {
                        count++;
                    }
                }
                // Sizes taken before the switch let the catch block below tell whether this
                // section already pushed entries.
                int pendingSize = arrayList.size();
                int loadingSize = arrayList3.size();
                try {
                    // A switch on a String compares by equals. Keywords with no case go to the
                    // default branch, where names outside its own list are ignored.
                    switch (keyword) {
                        // Promotion banner: the section builds its own vertical container holding
                        // an inflated button layout, numbered by how many banners of this kind
                        // came before.
                        case "kbsplus_banner_pr": {
                            arrayList.add(keyword);
                            int belowId = ((Number) CollectionsKt.last(arrayList3)).intValue();
                            String idName = "kbsplus_banner_pr_" + count;
                            Resources resources = homeFragment.getResources();
                            Context context = homeFragment.getContext();
                            String packageName;
                            if (context != null) {
                                packageName = context.getPackageName();
                            } else {
                                packageName = null;
                            }
                            // Resources.getIdentifier returns 0 when no id of that name exists.
                            // That 0 is still set on the container and pushed as the next anchor,
                            // so a banner beyond the defined ids anchors the following section to
                            // id 0.
                            int identifier = resources.getIdentifier(idName, "id", packageName);
                            arrayList3.add(Integer.valueOf(identifier));
                            DisplayMetrics displayMetrics = homeFragment.getResources().getDisplayMetrics();
                            LinearLayout linearLayout = new LinearLayout(homeFragment.requireContext());
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // Rule 3 is RelativeLayout.BELOW, placing this container under the
                            // previous section.
                            layoutParams.addRule(3, belowId);
                            float f = 16;
                            // Left, top and right margins scale with screen density: 16, 24 and 16
                            // density-independent pixels. The bottom margin is passed as 16
                            // without scaling.
                            layoutParams.setMargins(m5.w(displayMetrics.density * f), m5.w(24 * displayMetrics.density), m5.w(f * displayMetrics.density), 16);
                            linearLayout.setId(identifier);
                            linearLayout.setGravity(16);
                            linearLayout.setOrientation(1);
                            linearLayout.setLayoutParams(layoutParams);
                            linearLayout.setContentDescription("예제방송 명품관");
                            // Inflated with attachToRoot false, so it is added once by addView
                            // below rather than twice.
                            View view = LayoutInflater.from(homeFragment.requireContext()).inflate(R.layout.button_enter_prime, linearLayout, false);
                            view.getRootView().setOnClickListener(new HomeFragmentClickListener(homeFragment, 5));
                            linearLayout.addView(view);
                            ((FragmentHomeBinding) homeFragment.getBinding2()).rlDynamicSortMode.addView(linearLayout);
                            // Recorded so the fragment can later reach or remove containers
                            // created dynamically.
                            arrayList2.add(linearLayout);
                            break;
                        }
                        // Popup and main promotion sections go straight to the fragment with zero
                        // ids and index. They push nothing onto the anchor stack and are not
                        // recorded in pendingGroups, so they neither take a number nor change
                        // where the next section is placed.
                        case "kbsplus_banner_popup":
                        case "kbsplus_main_promotion":
                            homeFragment.addSectionView(keyword, kHomeSection, 0, 0, 0, pg.o_2.b);
                            break;
                        case "kbsplus_type1":
                        case "kbsplus_type2":
                        case "kbsplus_type3":
                        case "kbsplus_type4":
                        case "kbsplus_type2_rank":
                        case "kbsplus_type4_rank": {
                            // Card-list sections read their groups from the first data entry only.
                            // An empty data list makes get(0) throw IndexOutOfBoundsException,
                            // which the catch below absorbs.
                            List<KHomeData> data = kHomeSection.getData();
                            KHomeData firstData;
                            List<KHomeGroup> groups;
                            if (data != null && (firstData = data.get(0)) != null) {
                                groups = firstData.getGroup();
                            } else {
                                groups = null;
                            }
                            ArrayList<KHomeGroup> visibleGroups;
                            // Groups that exist are filtered by their time window. Only groups for
                            // which isInTimeRange is true for the current time are kept.
                            if (groups != null && !groups.isEmpty()) {
                                List<KHomeData> data2 = kHomeSection.getData();
                                KHomeData firstData2;
                                List<KHomeGroup> groups2;
                                if (data2 != null && (firstData2 = data2.get(0)) != null && (groups2 = firstData2.getGroup()) != null) {
                                    visibleGroups = new ArrayList<>();
                                    for (KHomeGroup kHomeGroup : groups2) {
                                        String startTime = kHomeGroup.getStartTime();
                                        // A missing start time is read as "0000" and a missing end
                                        // time as "2400", so a group without times counts as
                                        // visible all day.
                                        String start = startTime == null ? "0000" : startTime;
                                        String endTime = kHomeGroup.getEndTime();
                                        if (HomeFragment.isInTimeRange(start, endTime == null ? "2400" : endTime)) {
                                            visibleGroups.add(kHomeGroup);
                                        }
                                    }
                                } else {
                                    visibleGroups = null;
                                }
                            } else {
                                // sections without groups are shown as a single all-day group
                                visibleGroups = new ArrayList<>();
                                List<KHomeData> data2 = kHomeSection.getData();
                                KHomeData firstData2;
                                Integer itemCount;
                                if (data2 != null && (firstData2 = data2.get(0)) != null) {
                                    itemCount = firstData2.getItemCount();
                                } else {
                                    itemCount = null;
                                }
                                visibleGroups.add(new KHomeGroup("0000", itemCount, " ", Integer.valueOf(0), "0000"));
                            }
                            // If groups existed but none are in their window, visibleGroups is
                            // empty and the section adds no view and pushes no anchor.
                            if (visibleGroups != null && !visibleGroups.isEmpty()) {
                                int groupCount = visibleGroups.size();
                                for (int i = 0; i < groupCount; i++) {
                                    // Caps each keyword at ten views, numbered _0 to _9. count
                                    // still grows for skipped groups. Example: count 8 and three
                                    // visible groups give ids _8 and _9, and the third group is
                                    // dropped.
                                    if (count < 10) {
                                        String idName;
                                        switch (keyword) {
                                            case "kbsplus_type1":
                                                idName = "kbsplus_type1_" + count;
                                                break;
                                            case "kbsplus_type2":
                                                idName = "kbsplus_type2_" + count;
                                                break;
                                            case "kbsplus_type3":
                                                idName = "kbsplus_type3_" + count;
                                                break;
                                            case "kbsplus_type4":
                                                idName = "kbsplus_type4_" + count;
                                                break;
                                            case "kbsplus_type2_rank":
                                                idName = "kbsplus_rank2_" + count;
                                                break;
                                            case "kbsplus_type4_rank":
                                                idName = "kbsplus_type4_rank_" + count;
                                                break;
                                            default:
                                                idName = "unknown";
                                                break;
                                        }
                                        // The keyword is recorded once per view created, so a
                                        // section with two visible groups raises the next
                                        // section's count of this keyword by two.
                                        arrayList.add(keyword);
                                        int belowId = ((Number) CollectionsKt.last(arrayList3)).intValue();
                                        Resources resources = homeFragment.getResources();
                                        Context context = homeFragment.getContext();
                                        String packageName;
                                        if (context != null) {
                                            packageName = context.getPackageName();
                                        } else {
                                            packageName = null;
                                        }
                                        // The id comes from a resource name, so the count limit
                                        // above keeps names within the _0 to _9 range. If a name
                                        // has no resource, the id is 0.
                                        int identifier = resources.getIdentifier(idName, "id", packageName);
                                        arrayList3.add(Integer.valueOf(identifier));
                                        // Passes the whole filtered group list plus index i. The
                                        // fragment gets the position of the group each view stands
                                        // for, anchored below the previous view.
                                        homeFragment.addSectionView(keyword, kHomeSection, identifier, belowId, i, visibleGroups);
                                    }
                                    // Incremented outside the cap check so that numbering follows
                                    // group position even after the limit is reached.
                                    count++;
                                }
                            }
                            break;
                        }
                        // Ad sections try an image banner from the section's items first.
                        // Otherwise the container holds an ad view, and the result goes into a
                        // container numbered by the shared ad count.
                        case "kbsplus_banner_ad":
                        case "kbsplus_ad_native": {
                            // Added before the number is computed, so the frequency sum includes
                            // this section and the minus one makes numbering start at 0. Example:
                            // one earlier banner ad and one earlier native ad, then this one, give
                            // 3 minus 1, so the name ends in _2.
                            arrayList.add(keyword);
                            int belowId = ((Number) CollectionsKt.last(arrayList3)).intValue();
                            // Both ad keywords share this prefix, so the number counts earlier
                            // sections of either keyword.
                            String idName = "kbsplus_banner_ad_" + (Collections.frequency(arrayList, "kbsplus_banner_ad") + Collections.frequency(arrayList, "kbsplus_ad_native") - 1);
                            Resources resources = homeFragment.getResources();
                            Context context = homeFragment.getContext();
                            String packageName;
                            if (context != null) {
                                packageName = context.getPackageName();
                            } else {
                                packageName = null;
                            }
                            int identifier = resources.getIdentifier(idName, "id", packageName);
                            arrayList3.add(Integer.valueOf(identifier));
                            DisplayMetrics displayMetrics = homeFragment.getResources().getDisplayMetrics();
                            LinearLayout linearLayout = new LinearLayout(homeFragment.requireContext());
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(3, belowId);
                            // Full-width container with only a top margin of 16
                            // density-independent pixels. The bottom value is passed as 16 without
                            // scaling.
                            layoutParams.setMargins(0, m5.w(16 * displayMetrics.density), 0, 16);
                            linearLayout.setId(identifier);
                            linearLayout.setGravity(16);
                            linearLayout.setOrientation(1);
                            linearLayout.setLayoutParams(layoutParams);
                            List<KHomeData> data = kHomeSection.getData();
                            KHomeData firstData;
                            List<KHomeItemX> items;
                            if (data != null && (firstData = data.get(0)) != null) {
                                items = firstData.getItem();
                            } else {
                                items = null;
                            }
                            // Stays false unless an image banner with both an image and a target
                            // link is actually added. That decides whether the ad fallback runs.
                            boolean bannerImageAdded = false;
                            if (items != null) {
                                List<KHomeData> data2 = kHomeSection.getData();
                                KHomeData firstData2;
                                List<KHomeItemX> items2;
                                // Goes on only when the first data entry's item list is non-empty.
                                // A null list also passes this test, but the null check on items
                                // above already excludes it.
                                if (data2 == null || (firstData2 = data2.get(0)) == null
                                        || (items2 = firstData2.getItem()) == null || items2.size() != 0) {
                                    // An explicit item count of 0 also skips the image banner even
                                    // when items are present. A missing count does not.
                                    List<KHomeData> data3 = kHomeSection.getData();
                                    KHomeData firstData3;
                                    Integer itemCount;
                                    if (data3 == null || (firstData3 = data3.get(0)) == null
                                            || (itemCount = firstData3.getItemCount()) == null
                                            || itemCount.intValue() != 0) {
                                        List<KHomeData> data4 = kHomeSection.getData();
                                        KHomeData firstData4;
                                        List<KHomeItemX> items4;
                                        ArrayList<KHomeItemX> visibleItems;
                                        if (data4 != null && (firstData4 = data4.get(0)) != null
                                                && (items4 = firstData4.getItem()) != null) {
                                            visibleItems = new ArrayList<>();
                                            for (KHomeItemX kHomeItemX : items4) {
                                                // Item start and end times default to "0000" and
                                                // "2400", the same whole-day fallback used for
                                                // groups.
                                                String programStime = kHomeItemX.getProgramStime();
                                                if (programStime == null) {
                                                    programStime = "0000";
                                                }
                                                String programEtime = kHomeItemX.getProgramEtime();
                                                if (programEtime == null) {
                                                    programEtime = "2400";
                                                }
                                                if (HomeFragment.isInTimeRange(programStime, programEtime)) {
                                                    visibleItems.add(kHomeItemX);
                                                }
                                            }
                                        } else {
                                            visibleItems = null;
                                        }
                                        // Picks one visible item at random for each layout pass.
                                        // Random.nextInt(0, n) returns a value from 0 to n minus
                                        // 1, so three visible items give index 0, 1 or 2.
                                        if (visibleItems != null && !visibleItems.isEmpty()) {
                                            Random.Default random = Random.Default;
                                            int itemsSize = visibleItems.size();
                                            int randomIndex = random.nextInt(0, itemsSize);
                                            Collection<KHomeThumbnail> thumbnailList = visibleItems.get(randomIndex).getThumbnailList();
                                            String bannerTargetUrl = "";
                                            String value;
                                            // Only the first thumbnail of the chosen item is used.
                                            // A missing list, a null thumbnail or a null value all
                                            // become an empty string.
                                            if (thumbnailList != null && !thumbnailList.isEmpty()) {
                                                List<KHomeThumbnail> thumbnailList2 = visibleItems.get(randomIndex).getThumbnailList();
                                                Intrinsics.checkNotNull(thumbnailList2);
                                                KHomeThumbnail thumbnail = thumbnailList2.get(0);
                                                if (thumbnail != null) {
                                                    value = thumbnail.getValue();
                                                    if (value == null) {
                                                        value = "";
                                                    }
                                                } else {
                                                    value = "";
                                                }
                                            } else {
                                                value = "";
                                            }
                                            // A missing target link becomes the empty string set
                                            // above.
                                            String targetUrl = visibleItems.get(randomIndex).getTargetUrl();
                                            if (targetUrl != null) {
                                                bannerTargetUrl = targetUrl;
                                            }
                                            // Both the image value and the target link must be
                                            // non-empty. Otherwise no image is added and the ad
                                            // fallback is used.
                                            if (value.length() != 0 && (value.length() > 0 && bannerTargetUrl.length() > 0)) {
                                                ImageView imageView = new ImageView(homeFragment.requireContext());
                                                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                imageView.setAdjustViewBounds(true);
                                                // Tapping the banner hands the chosen item's target
                                                // link to the fragment's link listener.
                                                imageView.setOnClickListener(new TargetUrlClickListener(homeFragment, bannerTargetUrl, 0));
                                                // Glide is bound to the fragment's context and loads
                                                // the image asynchronously into the view, which
                                                // adjusts its bounds to the image's aspect ratio.
                                                Glide.with(homeFragment.requireContext()).load(value).into(imageView);
                                                linearLayout.addView(imageView);
                                                bannerImageAdded = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // fall back to an ad when no image banner is available
                            if (!bannerImageAdded) {
                                // The fallback ad uses a listener built with type 0.
                                AdManagerAdView adView = new AdManagerAdView(homeFragment.requireContext());
                                adView.setAdListener(new HomeAdListener(0));
                                // The two ad keywords differ only in ad unit id and in the first
                                // size passed. Each gets a second size built from -1 and -2 and a
                                // request built the same way.
                                if (keyword.equals("kbsplus_banner_ad")) {
                                    adView.setAdUnitId("YOUR_MAIN_BANNER_AD_UNIT_ID");
                                    adView.setAdSizes(q6.g_2.j, new q6.g_2(-1, -2));
                                    r6.a_2 requestBuilder = new r6.a_2(7);
                                    adView.b(new r6.b_2(requestBuilder));
                                } else {
                                    adView.setAdUnitId("YOUR_SUB_BANNER_AD_UNIT_ID");
                                    adView.setAdSizes(q6.g_2.h, new q6.g_2(-1, -2));
                                    r6.a_2 requestBuilder = new r6.a_2(7);
                                    adView.b(new r6.b_2(requestBuilder));
                                }
                                adView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                linearLayout.addView(adView);
                            }
                            ((FragmentHomeBinding) homeFragment.getBinding2()).rlDynamicSortMode.addView(linearLayout);
                            // Ad containers, like promotion banners, are added straight to the
                            // sort-mode layout and recorded in dynamicSections.
                            arrayList2.add(linearLayout);
                            break;
                        }
                        // Other keywords map to fixed or numbered view names. Like and continued
                        // reuse layouts that already exist in the binding instead of resolved ids.
                        default: {
                            // The same ten-per-keyword cap as the card lists. Here the section
                            // creates at most one view.
                            if (count < 10) {
                                String idName;
                                switch (keyword) {
                                    case "kbsplus_like":
                                        idName = "like";
                                        break;
                                    case "kbsplus_mediafactory":
                                        idName = "kbsplus_non_broad_" + count;
                                        break;
                                    case "kbsplus_continued":
                                        idName = "continued";
                                        break;
                                    case "kbsplus_weekly_clip":
                                        idName = "kbsplus_weekly_clip_" + count;
                                        break;
                                    case "kbsplus_hashtag":
                                        idName = "kbsplus_hashtag_" + count;
                                        break;
                                    case "kbsplus_weekly_youtube":
                                        idName = "kbsplus_weekly_youtube_" + count;
                                        break;
                                    default:
                                        idName = "unknown";
                                        break;
                                }
                                // Keywords outside the known list resolve to unknown and are
                                // dropped without touching any list, so they do not affect
                                // numbering or anchoring.
                                if (!Intrinsics.areEqual(idName, "unknown")) {
                                    arrayList.add(keyword);
                                    // The anchor is read before this section pushes its own id, so
                                    // the view is placed under whatever came last.
                                    int belowId = ((Number) CollectionsKt.last(arrayList3)).intValue();
                                    int viewId;
                                    // The like and continued sections push the binding's favorite
                                    // or recent-watch layout id as the next anchor and pass 0 as
                                    // their own id. Later sections therefore stack below those
                                    // existing layouts.
                                    if (Intrinsics.areEqual(idName, "like")) {
                                        arrayList3.add(Integer.valueOf(((FragmentHomeBinding) homeFragment.getBinding2()).llLoginUserModeFavorite.getId()));
                                        viewId = 0;
                                    } else if (!Intrinsics.areEqual(idName, "continued")) {
                                        // Other known keywords resolve a numbered id, which serves
                                        // as both this view's id and the next anchor.
                                        Resources resources = homeFragment.getResources();
                                        Context context = homeFragment.getContext();
                                        String packageName;
                                        if (context != null) {
                                            packageName = context.getPackageName();
                                        } else {
                                            packageName = null;
                                        }
                                        viewId = resources.getIdentifier(idName, "id", packageName);
                                        arrayList3.add(Integer.valueOf(viewId));
                                    } else {
                                        arrayList3.add(Integer.valueOf(((FragmentHomeBinding) homeFragment.getBinding2()).llLoginUserModeRecentWatch.getId()));
                                        viewId = 0;
                                    }
                                    List<KHomeData> data = kHomeSection.getData();
                                    KHomeData firstData;
                                    List<KHomeGroup> groups;
                                    if (data != null && (firstData = data.get(0)) != null) {
                                        groups = firstData.getGroup();
                                    } else {
                                        groups = null;
                                    }
                                    // These sections require groups on the first data entry. A
                                    // null group list throws here, and the catch then removes the
                                    // keyword and anchor this section already pushed.
                                    Intrinsics.checkNotNull(groups);
                                    homeFragment.addSectionView(keyword, kHomeSection, viewId, belowId, 0, groups);
                                }
                            }
                            break;
                        }
                    }
                } catch (Exception unused) {
                    // roll back the keyword registered for the failed section
                    try {
                        // This removes the last entry of pendingGroups and of loadingSections,
                        // but only when the failed section had already added one.
                        if (arrayList.size() > pendingSize) {
                            Intrinsics.checkNotNull(arrayList.remove(CollectionsKt.getLastIndex(arrayList)));
                        }
                        if (arrayList3.size() > loadingSize) {
                            arrayList3.remove(CollectionsKt.getLastIndex(arrayList3));
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // Always Unit, whether or not any section was laid out.
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on callbackType. Each case casts obj to the type that observer delivers, so the
     * wrong pairing of type and observer throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        switch (this.callbackType) {
            // Favorite list: replaces the adapter's items, stores a sorted copy as payload and
            // rebinds every row. A null adapter means the update is dropped, while a null list
            // makes checkNotNull throw NullPointerException.
            case 0:
                List list = (List) obj;
                MultiTypeAdapter multiTypeAdapter = homeFragment.favoriteAdapter;
                if (multiTypeAdapter != null) {
                    Intrinsics.checkNotNull(list);
                    multiTypeAdapter.items = list;
                    // The sort works on a new list from sortedWith, so items keeps the delivered
                    // order while payload holds the sorted order.
                    multiTypeAdapter.payload = CollectionsKt.sortedWith((Iterable) list, new androidx.recyclerview.widget.o_2(2));
                    multiTypeAdapter.notifyDataSetChanged();
                }
                return unit;
            // Breaking-news state: a null value does nothing. Otherwise the news flag on the
            // fragment is updated first, because every later step reads it.
            case 1:
                NewsBreakCheck newsBreakCheck = (NewsBreakCheck) obj;
                if (newsBreakCheck != null) {
                    boolean isNewsBreak = newsBreakCheck.isNewsBreak();
                    homeFragment.isInitialized = isNewsBreak;
                    // The interstitial is shown only when there is no breaking news and the host
                    // activity has not yet marked its deep link as handled.
                    if (!isNewsBreak) {
                        FragmentActivity activity = homeFragment.getActivity();
                        NormalMainActivity normalMainActivity = activity instanceof NormalMainActivity ? (NormalMainActivity) activity : null;
                        if (normalMainActivity != null && !normalMainActivity.deepLinkHandled) {
                            FragmentActivity activity3 = homeFragment.getActivity();
                            NormalMainActivity normalMainActivity2 = activity3 instanceof NormalMainActivity ? (NormalMainActivity) activity3 : null;
                            if (normalMainActivity2 != null) {
                                normalMainActivity2.showInterstitial();
                            }
                        }
                    }
                    // The flag is set after the check whatever the outcome, so later deliveries in
                    // this activity skip the interstitial unless something clears the flag.
                    FragmentActivity activity4 = homeFragment.getActivity();
                    NormalMainActivity normalMainActivity3 = activity4 instanceof NormalMainActivity ? (NormalMainActivity) activity4 : null;
                    if (normalMainActivity3 != null) {
                        normalMainActivity3.deepLinkHandled = true;
                    }
                    // With breaking news, the title is shown twice with a run of spaces between,
                    // so the text repeats. Otherwise the banner is cleared with an empty string
                    // and false.
                    if (homeFragment.isInitialized) {
                        homeFragment.updateBreakingNews(newsBreakCheck.getTitle() + "                    " + newsBreakCheck.getTitle(), true);
                    } else {
                        homeFragment.updateBreakingNews("", false);
                    }
                    KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                    // Auto-navigation to the channel player needs three things: the
                    // application-wide flag, breaking news, and auto-play enabled in the logger.
                    if (KBSPlusApplication.enabled && homeFragment.isInitialized) {
                        homeFragment.getViewModel().getClass();
                        if (AnalyticsLogger.getInstance().isAutoPlayEnabled()) {
                            KBSPlusApplication.enabled = false;
                            AnalyticsLogger.logEvent(null, "banner_breakingnews");
                            FragmentActivity activity5 = homeFragment.getActivity();
                            NormalMainActivity normalMainActivity4 = activity5 instanceof NormalMainActivity ? (NormalMainActivity) activity5 : null;
                            if (normalMainActivity4 != null) {
                                normalMainActivity4.navigateOnairPlayerFragment(Channel.K_1TV.getChannelCode());
                            }
                        }
                    }
                    // Cleared unconditionally, so the automatic jump to the player is tried at
                    // most once per setting of the flag, on the first delivery after it is set.
                    KBSPlusApplication.enabled = false;
                }
                return unit;
            // Deep-link branch: parses the string into a Uri and passes it to the main activity's
            // parser. If the host is another activity, nothing happens.
            case 2:
                String str = (String) obj;
                try {
                    FragmentActivity activity6 = homeFragment.getActivity();
                    NormalMainActivity normalMainActivity5 = activity6 instanceof NormalMainActivity ? (NormalMainActivity) activity6 : null;
                    if (normalMainActivity5 != null) {
                        Uri parse = Uri.parse(str);
                        NormalMainActivity normalMainActivity6 = NormalMainActivity.instance;
                        normalMainActivity5.parseDeepLink(parse);
                    }
                } catch (Exception unused) {
                    // Any exception from parsing or handling shows a fixed retry message in place
                    // of navigation.
                    Context requireContext = homeFragment.requireContext();
                    ViewKtoastBinding inflate = tj1.r(requireContext, "requireContext(...)", requireContext, null, false);
                    inflate.tvText.setText("잠시 후에 다시 시도해 주세요");
                    // On API 30 (Build.VERSION_CODES.R) and above, a plain text Toast is shown.
                    // Below that, the inflated custom message view is handed to the tj1 helpers.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(requireContext, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
                    } else {
                        tj1.u(inflate, tj1.k(requireContext, 0));
                    }
                }
                return unit;
            // Same deep-link handling and failure message as case 2, for another observer.
            case 3:
                String str2 = (String) obj;
                try {
                    FragmentActivity activity7 = homeFragment.getActivity();
                    NormalMainActivity normalMainActivity7 = activity7 instanceof NormalMainActivity ? (NormalMainActivity) activity7 : null;
                    if (normalMainActivity7 != null) {
                        Uri parse2 = Uri.parse(str2);
                        NormalMainActivity normalMainActivity8 = NormalMainActivity.instance;
                        normalMainActivity7.parseDeepLink(parse2);
                    }
                } catch (Exception unused2) {
                    Context requireContext2 = homeFragment.requireContext();
                    ViewKtoastBinding inflate2 = tj1.r(requireContext2, "requireContext(...)", requireContext2, null, false);
                    inflate2.tvText.setText("잠시 후에 다시 시도해 주세요");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(requireContext2, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
                    } else {
                        tj1.u(inflate2, tj1.k(requireContext2, 0));
                    }
                }
                return unit;
            // Same deep-link handling and failure message as case 2.
            case 4:
                String str3 = (String) obj;
                try {
                    FragmentActivity activity8 = homeFragment.getActivity();
                    NormalMainActivity normalMainActivity9 = activity8 instanceof NormalMainActivity ? (NormalMainActivity) activity8 : null;
                    if (normalMainActivity9 != null) {
                        Uri parse3 = Uri.parse(str3);
                        NormalMainActivity normalMainActivity10 = NormalMainActivity.instance;
                        normalMainActivity9.parseDeepLink(parse3);
                    }
                } catch (Exception unused3) {
                    Context requireContext3 = homeFragment.requireContext();
                    ViewKtoastBinding inflate3 = tj1.r(requireContext3, "requireContext(...)", requireContext3, null, false);
                    inflate3.tvText.setText("잠시 후에 다시 시도해 주세요");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(requireContext3, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
                    } else {
                        tj1.u(inflate3, tj1.k(requireContext3, 0));
                    }
                }
                return unit;
            // Same deep-link handling and failure message as case 2.
            case 5:
                String str4 = (String) obj;
                try {
                    FragmentActivity activity9 = homeFragment.getActivity();
                    NormalMainActivity normalMainActivity11 = activity9 instanceof NormalMainActivity ? (NormalMainActivity) activity9 : null;
                    if (normalMainActivity11 != null) {
                        Uri parse4 = Uri.parse(str4);
                        NormalMainActivity normalMainActivity12 = NormalMainActivity.instance;
                        normalMainActivity11.parseDeepLink(parse4);
                    }
                } catch (Exception unused4) {
                    Context requireContext4 = homeFragment.requireContext();
                    ViewKtoastBinding inflate4 = tj1.r(requireContext4, "requireContext(...)", requireContext4, null, false);
                    inflate4.tvText.setText("잠시 후에 다시 시도해 주세요");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(requireContext4, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
                    } else {
                        tj1.u(inflate4, tj1.k(requireContext4, 0));
                    }
                }
                return unit;
            // Same deep-link handling and failure message as case 2.
            case 6:
                String str5 = (String) obj;
                try {
                    FragmentActivity activity10 = homeFragment.getActivity();
                    NormalMainActivity normalMainActivity13 = activity10 instanceof NormalMainActivity ? (NormalMainActivity) activity10 : null;
                    if (normalMainActivity13 != null) {
                        Uri parse5 = Uri.parse(str5);
                        NormalMainActivity normalMainActivity14 = NormalMainActivity.instance;
                        normalMainActivity13.parseDeepLink(parse5);
                    }
                } catch (Exception unused5) {
                    Context requireContext5 = homeFragment.requireContext();
                    ViewKtoastBinding inflate5 = tj1.r(requireContext5, "requireContext(...)", requireContext5, null, false);
                    inflate5.tvText.setText("잠시 후에 다시 시도해 주세요");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(requireContext5, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
                    } else {
                        tj1.u(inflate5, tj1.k(requireContext5, 0));
                    }
                }
                return unit;
            // Program-open request: obj is the program identifier passed to openProgram.
            case 7:
                String str6 = (String) obj;
                // Without a valid token the program is not opened. refreshLogin runs only when
                // StringsKt.isBlank returns false for the stored refresh token.
                if (KBSPlusUtil.INSTANCE.isUserTokenValidCondition()) {
                    // Only the program identifier is supplied. The two nulls and 22 are passed as
                    // they stand to BaseFragment.openProgram.
                    BaseFragment.openProgram(homeFragment, str6, null, null, 22);
                } else {
                    KBSPlusApplication kBSPlusApplication2 = KBSPlusApplication.instance;
                    if (!StringsKt.isBlank(AnalyticsLogger.getInstance().getRefreshToken())) {
                        homeFragment.getSsoManager().refreshLogin();
                    }
                }
                return unit;
            // Favorite contents page: stores the page and page count on the fragment, then starts
            // a metadata load for each entry.
            case 8:
                KHomeFavoriteContents kHomeFavoriteContents = (KHomeFavoriteContents) obj;
                homeFragment.lastSelectedIndex = kHomeFavoriteContents.getPage();
                Integer pageCount = kHomeFavoriteContents.getPageCount();
                // A missing page count is stored as 0.
                homeFragment.lastScrollIndex = pageCount != null ? pageCount.intValue() : 0;
                List<KHomeFavoriteContentsData> data = kHomeFavoriteContents.getData();
                if (data != null) {
                    Collection<KHomeFavoriteContentsData> collection = data;
                    // An empty or null data list leaves the favorite layout and its title
                    // unchanged.
                    if (!collection.isEmpty()) {
                        ((FragmentHomeBinding) homeFragment.getBinding2()).llLoginUserModeFavorite.setVisibility(View.VISIBLE);
                        KBSPlusApplication kBSPlusApplication3 = KBSPlusApplication.instance;
                        // The title resource is a format string filled with the stored user name
                        // as its single argument.
                        Object[] objArr = {AnalyticsLogger.getInstance().getUserName()};
                        TextView textView = ((FragmentHomeBinding) homeFragment.getBinding2()).tvFavoriteListTitle;
                        String string = homeFragment.getResources().getString(R.string.home_favorite_list_title);
                        textView.setText(String.format(string, Arrays.copyOf(objArr, 1)));
                        int size = collection.size();
                        // Each entry's index is passed to its task so results can be matched to
                        // positions. Entries without a metaId are skipped, and their index is left
                        // unused.
                        for (int i2 = 0; i2 < size; i2++) {
                            String metaId = data.get(i2).getMetaId();
                            if (metaId != null) {
                                // The episode check ignores case. A null metaType is never equal
                                // to episode and falls to the else branch.
                                if (StringsKt.equals(data.get(i2).getMetaType(), "episode", true)) {
                                    HomeFragmentViewModel viewModel = homeFragment.getViewModel();
                                    String metaType = data.get(i2).getMetaType();
                                    Intrinsics.checkNotNull(metaType);
                                    viewModel.getClass();
                                    // Launches on the view model's scope, so the load is cancelled
                                    // when that view model is cleared. The last argument is 1 for
                                    // episodes.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteMetaTask(viewModel, metaId, metaType, i2, null, 1));
                                } else {
                                    HomeFragmentViewModel viewModel2 = homeFragment.getViewModel();
                                    String metaType2 = data.get(i2).getMetaType();
                                    Intrinsics.checkNotNull(metaType2);
                                    viewModel2.getClass();
                                    // Non-episode entries pass 0 as the last argument. They must
                                    // carry a metaType, or checkNotNull throws
                                    // NullPointerException and stops the loop.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteMetaTask(viewModel2, metaId, metaType2, i2, null, 0));
                                }
                            }
                        }
                        ((FragmentHomeBinding) homeFragment.getBinding2()).llLoginUserModeFavorite.setVisibility(View.VISIBLE);
                    }
                }
                return unit;
            // Home sections: delegates to bindHomeSections, which returns Unit itself.
            case 9:
                return bindHomeSections(obj);
            // Viewing history: any type not listed above lands here. It keeps only items with a
            // non-empty program code, then updates the recent-watch area.
            default:
                List list3 = (List) obj;
                Intrinsics.checkNotNull(list3);
                Iterable<ViewingHistoryItem> iterable = list3;
                ArrayList arrayList4 = new ArrayList();
                // Items with a null or empty programCode are turned into null and left out.
                // Example: codes A, empty and B leave two items.
                for (ViewingHistoryItem viewingHistoryItem : iterable) {
                    String programCode = viewingHistoryItem.getProgramCode();
                    if (programCode == null || programCode.length() <= 0) {
                        viewingHistoryItem = null;
                    }
                    if (viewingHistoryItem != null) {
                        arrayList4.add(viewingHistoryItem);
                    }
                }
                // With no usable items, nothing changes: the adapter, layoutMode, title and
                // visibility all stay as they were.
                if (!arrayList4.isEmpty()) {
                    RecommendContentsAdapter recommendContentsAdapter = homeFragment.recentWatchAdapter;
                    if (recommendContentsAdapter != null) {
                        // The filtered items go through pg.i_2.R before appendUniqueItems. A null
                        // adapter skips only this step, and the steps below still run.
                        recommendContentsAdapter.appendUniqueItems(pg.i_2.R(arrayList4));
                    }
                    // Increases by one every time this branch receives at least one usable item.
                    homeFragment.layoutMode++;
                    TextView textView2 = ((FragmentHomeBinding) homeFragment.getBinding2()).tvRecentWatchTitle;
                    String string2 = homeFragment.getResources().getString(R.string.home_recent_list_title);
                    KBSPlusApplication kBSPlusApplication4 = KBSPlusApplication.instance;
                    // Filled the same way as the favorite title: the stored user name is the
                    // format's only argument.
                    textView2.setText(String.format(string2, Arrays.copyOf(new Object[]{AnalyticsLogger.getInstance().getUserName()}, 1)));
                    ((FragmentHomeBinding) homeFragment.getBinding2()).llLoginUserModeRecentWatch.setVisibility(View.VISIBLE);
                }
                return unit;
        }
    }
}
