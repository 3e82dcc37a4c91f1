/*
 * Routes values from several observers into one fragment: the int passed at construction picks
 * which branch of invoke handles the incoming object, and each branch returns Unit. The branches
 * share static state in PlaybackSession. The page branch appends episodes to history and reads
 * isFirstLoad. The item branch sets vodItem and isFirstLoad and fills the screen and player
 * header. The IP branch sets isEnabled and gives castPlayer a one-item config built partly from
 * the title text the item branch wrote. The position branch reads vodDuration, which the item
 * branch clears.
 */
package app.ui.simplevod;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import admeta.AdMetaBuilder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import caption.CaptionTrack;

import collections.CollectionsUtil;
import collections.EmptyList;
import collections.MetadataUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.tj1;

import com.google.firebase.FirebaseApp;


import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.ChannelLogoType;
import kr.co.branetor.kplayer.data.newModel.CustomCaption;
import kr.co.branetor.kplayer.data.newModel.IpCheck;
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailMedia;
import kr.co.branetor.kplayer.data.newModel.KVodStreamData;
import kr.co.branetor.kplayer.data.newModel.PlayHistory;
import kr.co.branetor.kplayer.data.newModel.PlayHistoryEntity;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.data.newModel.VodListEntity;
import kr.co.branetor.kplayer.databinding.FragmentSimpleVodPlayerBinding;
import kr.co.branetor.kplayer.ui.simple.SimpleMainActivity;
import kr.co.branetor.kplayer.ui.simple.vod.SimpleModeVodPlayerFragment;
import kr.co.branetor.kplayer.ui.simple.vod.SimpleVODViewModel;

import com.jwplayer.pub.api.JWPlayer;

import app.playback.ChannelLogoLoader;
import app.playback.PlaybackSession;

import player.config.ConfigBuilder;
import player.config.ControlsConfig;
import player.config.PlaybackConfig;


import ads.SuspendTaskLambda;


import app.handlers.TrackOptionBuilder;

import unit.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Indexes 0 to 5 select fixed handlers, and any other index falls to the default branch.
 */
public final class SimpleVodPlayerHandler implements Function1 {
    /**
     * Final and set once, so an instance runs the same branch on every call.
     */
    public final int caseIndex;
    /**
     * Each branch works through this fragment's view model, bindings and dialogs. requireContext
     * and the binding getters are called without checks, so the fragment must be attached with its
     * views created whenever invoke runs.
     */
    public final SimpleModeVodPlayerFragment fragment;

    public SimpleVodPlayerHandler(SimpleModeVodPlayerFragment simpleModeVodPlayerFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = simpleModeVodPlayerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SimpleModeVodPlayerFragment simpleModeVodPlayerFragment = this.fragment;
        switch (this.caseIndex) {
            case 0: {
                // Handles one page of an episode list.
                VodListEntity vodList = (VodListEntity) obj;
                // Only while isFirstLoad is false: if the page's first episode is marked complete
                // ("Y"), the list restarts from page 1 in ascending planned-date order. This page
                // returns early and is never added to history. Setting isFirstLoad first means the
                // restarted page 1 skips this check and goes through normal paging.
                if (!PlaybackSession.isFirstLoad) {
                    List<VodItem> firstData = vodList.getData();
                    VodItem firstItem = firstData != null ? (VodItem) CollectionsUtil.getOrNull(0, firstData) : null;
                    // Only the first item is checked; a null or empty data list counts as not
                    // complete.
                    String broadcastCompleteYn = firstItem != null ? firstItem.getBroadcastCompleteYn() : null;
                    if (Intrinsics.areEqual(broadcastCompleteYn, "Y")) {
                        PlaybackSession.isFirstLoad = true;
                        SimpleVODViewModel simpleVodViewModel3 = simpleModeVodPlayerFragment.getSimpleVodViewModel();
                        // Stays empty when the page has no first item or that item has no program
                        // code.
                        String programCode = "";
                        List<VodItem> data2 = vodList.getData();
                        if (data2 != null) {
                            VodItem orNull = (VodItem) CollectionsUtil.getOrNull(0, data2);
                            if (orNull != null && orNull.getProgramCode() != null) {
                                programCode = orNull.getProgramCode();
                            }
                        }
                        simpleVodViewModel3.loadVodDetail(1, programCode, "program_planned_date|asc");
                        return Unit.INSTANCE;
                    }
                }
                // A null page or page count is treated as 1. Example: page 2 of 5 requests page 3,
                // while page 5 of 5, or a missing count, requests nothing more. The sort follows
                // isFirstLoad, so a list restarted above keeps ascending order on later pages.
                Integer page = vodList.getPage();
                int currentPage = page != null ? page.intValue() : 1;
                Integer pageCount = vodList.getPageCount();
                if (currentPage < (pageCount != null ? pageCount.intValue() : 1)) {
                    SimpleVODViewModel simpleVodViewModel4 = simpleModeVodPlayerFragment.getSimpleVodViewModel();
                    Integer nextPage = vodList.getPage();
                    int intValue2 = (nextPage != null ? nextPage.intValue() : 1) + 1;
                    String programCode2 = "";
                    List<VodItem> data3 = vodList.getData();
                    if (data3 != null) {
                        VodItem orNull2 = (VodItem) CollectionsUtil.getOrNull(0, data3);
                        if (orNull2 != null && orNull2.getProgramCode() != null) {
                            programCode2 = orNull2.getProgramCode();
                        }
                    }
                    simpleVodViewModel4.loadVodDetail(intValue2, programCode2, PlaybackSession.isFirstLoad ? "program_planned_date|asc" : "program_planned_date|desc");
                }
                // Pages accumulate in the shared history in arrival order, and a null data list
                // adds nothing. Nothing here clears or deduplicates history, so a page handled
                // twice is appended twice.
                ArrayList history = PlaybackSession.history;
                List<VodItem> data4 = vodList.getData();
                history.addAll(data4 != null ? (Collection) data4 : EmptyList.INSTANCE);
                // With no current item yet, the first history entry picks what to load. If history
                // is still empty, the view model is given a null program id.
                if (PlaybackSession.vodItem == null) {
                    SimpleVODViewModel simpleVodViewModel5 = simpleModeVodPlayerFragment.getSimpleVodViewModel();
                    VodItem firstHistoryItem = (VodItem) CollectionsUtil.getOrNull(0, history);
                    simpleVodViewModel5.loadVodInfo(firstHistoryItem != null ? firstHistoryItem.getProgramId() : null);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Handles a newly loaded episode: it is stored as the session item, then both the
                // screen and the player controller are redrawn from it.
                VodItem it3 = (VodItem) obj;
                PlaybackSession.vodItem = it3;
                // Clears the thumbnail flag and the saved position before the new episode plays.
                // Case 5 reads vodDuration and is the only branch here that sets the thumbnail
                // flag back to true.
                simpleModeVodPlayerFragment.getSimpleVodViewModel().vodThumbnail.i(Boolean.FALSE);
                simpleModeVodPlayerFragment.getSimpleVodViewModel().vodDuration.i(null);
                VodItem vodItem9 = PlaybackSession.vodItem;
                // Recomputed for each episode, so a completed broadcast switches later page
                // requests to ascending order.
                PlaybackSession.isFirstLoad = Intrinsics.areEqual(vodItem9 != null ? vodItem9.getBroadcastCompleteYn() : null, "Y");
                MutableLiveData isFullscreen = simpleModeVodPlayerFragment.getSimpleVodViewModel().isFullscreen;
                VodItem vodItem10 = PlaybackSession.vodItem;
                // isFullscreen follows the descriptive-video "Y" flag, and isControlVisible
                // follows whether a descriptive-video id exists. Case 4 reads isControlVisible to
                // choose its dvsButton path.
                isFullscreen.i(Boolean.valueOf(Intrinsics.areEqual(vodItem10 != null ? vodItem10.getDescriptiveVideoServiceYn() : null, "Y")));
                MutableLiveData isControlVisible = simpleModeVodPlayerFragment.getSimpleVodViewModel().isControlVisible;
                VodItem vodItem11 = PlaybackSession.vodItem;
                isControlVisible.i(Boolean.valueOf((vodItem11 != null ? vodItem11.getDescriptiveVideoServiceId() : null) != null));
                ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment.getBinding2()).nextImageView.setImageDrawable(simpleModeVodPlayerFragment.requireContext().getDrawable(R.drawable.icon_down));
                ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment.getBinding2()).prevImageView.setImageDrawable(simpleModeVodPlayerFragment.requireContext().getDrawable(R.drawable.icon_up));
                // Both arrow pairs are first set to their active look, and the checks below only
                // gray them. This reset stops an icon from staying gray after switching to an
                // episode that has a neighbor.
                simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodCallbackNext.setImageDrawable(simpleModeVodPlayerFragment.requireContext().getDrawable(R.drawable.icon_down));
                simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodCallbackPrev.setImageDrawable(simpleModeVodPlayerFragment.requireContext().getDrawable(R.drawable.icon_up));
                VodItem vodItem12 = PlaybackSession.vodItem;
                String forwardId = vodItem12 != null ? vodItem12.getForwardId() : null;
                // An empty forward id grays "next". A missing backward id grays "prev" in both
                // the screen and the player controller.
                if (forwardId != null && forwardId.length() != 0) {
                    VodItem vodItem13 = PlaybackSession.vodItem;
                    String backwardId = vodItem13 != null ? vodItem13.getBackwardId() : null;
                    if (backwardId == null || backwardId.length() == 0) {
                        ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment.getBinding2()).prevImageView.setImageDrawable(simpleModeVodPlayerFragment.requireContext().getDrawable(R.drawable.icon_up_gray));
                        simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodCallbackPrev.setImageDrawable(simpleModeVodPlayerFragment.requireContext().getDrawable(R.drawable.icon_up_gray));
                    }
                } else {
                    ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment.getBinding2()).nextImageView.setImageDrawable(simpleModeVodPlayerFragment.requireContext().getDrawable(R.drawable.icon_drop_gray));
                    simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodCallbackNext.setImageDrawable(simpleModeVodPlayerFragment.requireContext().getDrawable(R.drawable.icon_drop_gray));
                    VodItem vodItem13b = PlaybackSession.vodItem;
                    String backwardId2 = vodItem13b != null ? vodItem13b.getBackwardId() : null;
                    if (backwardId2 == null || backwardId2.length() == 0) {
                        ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment.getBinding2()).prevImageView.setImageDrawable(simpleModeVodPlayerFragment.requireContext().getDrawable(R.drawable.icon_up_gray));
                        simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodCallbackPrev.setImageDrawable(simpleModeVodPlayerFragment.requireContext().getDrawable(R.drawable.icon_up_gray));
                    }
                }
                VodItem vodItem14 = PlaybackSession.vodItem;
                if (vodItem14 != null) {
                    // A null grade code, or one outside the switch, leaves the header age badge
                    // untouched, with the image and visibility it already had.
                    String deliberationGradeCode = vodItem14.getDeliberationGradeCode();
                    if (deliberationGradeCode != null) {
                        RequestManager with = Glide.with(simpleModeVodPlayerFragment.requireContext());
                        int ageIconRes = R.drawable.icon_age_all;
                        // "01" and "06" both show the all-ages icon; "02" to "05" show the 7, 12,
                        // 15 and 19 icons.
                        switch (deliberationGradeCode) {
                            case "01":
                                with.load(ageIconRes).into(simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderAge);
                                simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderAge.setVisibility(View.VISIBLE);
                                break;
                            case "02":
                                ageIconRes = R.drawable.icon_age_7;
                                with.load(ageIconRes).into(simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderAge);
                                simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderAge.setVisibility(View.VISIBLE);
                                break;
                            case "03":
                                ageIconRes = R.drawable.icon_age_12;
                                with.load(ageIconRes).into(simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderAge);
                                simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderAge.setVisibility(View.VISIBLE);
                                break;
                            case "04":
                                ageIconRes = R.drawable.icon_age_15;
                                with.load(ageIconRes).into(simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderAge);
                                simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderAge.setVisibility(View.VISIBLE);
                                break;
                            case "05":
                                ageIconRes = R.drawable.icon_age_19;
                                with.load(ageIconRes).into(simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderAge);
                                simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderAge.setVisibility(View.VISIBLE);
                                break;
                            case "06":
                                with.load(ageIconRes).into(simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderAge);
                                simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderAge.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                }
                VodItem vodItem15 = PlaybackSession.vodItem;
                String channelCode = vodItem15 != null ? vodItem15.getChannelCode() : null;
                String str4;
                // A null or empty channel code becomes "" before the logo URL is built. The same
                // URL feeds both the player header logo and the screen logo.
                if (channelCode != null && channelCode.length() != 0) {
                    VodItem vodItem16 = PlaybackSession.vodItem;
                    str4 = vodItem16 != null ? vodItem16.getChannelCode() : null;
                    Intrinsics.checkNotNull(str4);
                } else {
                    str4 = "";
                }
                String logoUrl = ChannelLogoLoader.logoUrl(str4, ChannelLogoType.WHITE);
                KBSPlusUtil kBSPlusUtil2 = KBSPlusUtil.INSTANCE;
                ImageView imageView = simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().ivSimpleVodHeaderLogo;
                kBSPlusUtil2.loadUrl(imageView, logoUrl);
                ImageView imageView2 = ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment.getBinding2()).logoImageView;
                kBSPlusUtil2.loadUrl(imageView2, logoUrl);
                TextView textView = ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment.getBinding2()).titleTextView;
                // Prefer the subtitle, then the program title when no episode number is set; otherwise "title N회"
                VodItem vodItem17 = PlaybackSession.vodItem;
                String programSequenceNumber = vodItem17 != null ? vodItem17.getProgramSequenceNumber() : null;
                String programSubtitle = vodItem17 != null ? vodItem17.getProgramSubtitle() : null;
                String programTitle = vodItem17 != null ? vodItem17.getProgramTitle() : null;
                String titleText;
                // Example: with no episode number and subtitle "Intro", the result is "Intro".
                // Number "12" with title "News" gives "News 12회". No number, subtitle or title
                // leaves only "회" after trimming.
                if ((programSequenceNumber == null || StringsKt.isBlank(programSequenceNumber)) && programSubtitle != null && !StringsKt.isBlank(programSubtitle)) {
                    titleText = programSubtitle;
                } else if ((programSequenceNumber == null || StringsKt.isBlank(programSequenceNumber)) && programTitle != null && !StringsKt.isBlank(programTitle)) {
                    titleText = programTitle;
                } else {
                    titleText = StringsKt.trim((programTitle == null ? "" : programTitle) + " " + (programSequenceNumber == null ? "" : programSequenceNumber) + "회").toString();
                }
                textView.setText(titleText);
                TextView textView2 = simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().tvSimpleVodHeaderTitle;
                VodItem vodItem27 = PlaybackSession.vodItem;
                String programSequenceNumber4 = vodItem27 != null ? vodItem27.getProgramSequenceNumber() : null;
                String programSubtitle2 = vodItem27 != null ? vodItem27.getProgramSubtitle() : null;
                String programTitle2 = vodItem27 != null ? vodItem27.getProgramTitle() : null;
                String headerTitleText;
                // The header makes the same first two choices, but its fallback puts the number
                // first and uses the item's title instead of the program title. For example,
                // number "12" and title "Finale" give "[12회] Finale".
                if ((programSequenceNumber4 == null || StringsKt.isBlank(programSequenceNumber4)) && programSubtitle2 != null && !StringsKt.isBlank(programSubtitle2)) {
                    headerTitleText = programSubtitle2;
                } else if ((programSequenceNumber4 == null || StringsKt.isBlank(programSequenceNumber4)) && programTitle2 != null && !StringsKt.isBlank(programTitle2)) {
                    headerTitleText = programTitle2;
                } else {
                    String title = vodItem27 != null ? vodItem27.getTitle() : null;
                    headerTitleText = StringsKt.trim("[" + (programSequenceNumber4 == null ? "" : programSequenceNumber4) + "회] " + (title == null ? "" : title)).toString();
                }
                textView2.setText(headerTitleText);
                View headerTitleView = simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().tvSimpleVodHeaderTitle;
                VodItem vodItem28 = PlaybackSession.vodItem;
                String descriptionTitle = vodItem28 != null ? vodItem28.getTitle() : null;
                VodItem vodItem29 = PlaybackSession.vodItem;
                // The spoken description joins the title, the episode number and "화" with no
                // spaces between them.
                headerTitleView.setContentDescription(descriptionTitle + (vodItem29 != null ? vodItem29.getProgramSequenceNumber() : null) + "화");
                VodItem vodItem37 = PlaybackSession.vodItem;
                // The planned date must be non-null and at least eight characters in yyyyMMdd
                // form: checkNotNull throws on null, and substring throws on a shorter string.
                // Characters 0–4, 4–6 and 6–8 give year, month and day, shown with dots, the
                // weekday from getDayOfWeek, and "방송".
                String programPlannedDate = vodItem37 != null ? vodItem37.getProgramPlannedDate() : null;
                Intrinsics.checkNotNull(programPlannedDate);
                String substring = programPlannedDate.substring(0, 4);
                VodItem vodItem38 = PlaybackSession.vodItem;
                String programPlannedDate2 = vodItem38 != null ? vodItem38.getProgramPlannedDate() : null;
                Intrinsics.checkNotNull(programPlannedDate2);
                String substring2 = programPlannedDate2.substring(4, 6);
                VodItem vodItem39 = PlaybackSession.vodItem;
                String programPlannedDate3 = vodItem39 != null ? vodItem39.getProgramPlannedDate() : null;
                Intrinsics.checkNotNull(programPlannedDate3);
                String substring3 = programPlannedDate3.substring(6, 8);
                simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().tvSimpleVodHeaderDate.setText(substring + "." + substring2 + "." + substring3 + " " + kBSPlusUtil2.getDayOfWeek(substring, substring2, substring3) + " 방송");
                ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment.getBinding2()).callbackScreenThreeMinutePreviewTextView.setText(simpleModeVodPlayerFragment.getString(R.string.three_minute_preview));
                simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().controllerThreeMinutePreviewTextView.setText(simpleModeVodPlayerFragment.getString(R.string.three_minute_preview));
                // If no page of the episode list has been gathered yet, paging starts at page 1
                // for this episode's program. The sort order comes from the isFirstLoad value just
                // derived from this episode.
                if (PlaybackSession.history.isEmpty()) {
                    SimpleVODViewModel simpleVodViewModel = simpleModeVodPlayerFragment.getSimpleVodViewModel();
                    String programCode = it3.getProgramCode();
                    if (programCode == null) {
                        programCode = "";
                    }
                    simpleVodViewModel.loadVodDetail(1, programCode, PlaybackSession.isFirstLoad ? "program_planned_date|asc" : "program_planned_date|desc");
                }
                List<KVodReplayContentDetailMedia> mediaList4 = it3.getMediaList();
                KVodReplayContentDetailMedia kVodReplayContentDetailMedia;
                String playUrl;
                if (mediaList4 != null && (kVodReplayContentDetailMedia = (KVodReplayContentDetailMedia) CollectionsUtil.getOrNull(0, mediaList4)) != null) {
                    playUrl = kVodReplayContentDetailMedia.getPlayUrl();
                } else {
                    playUrl = null;
                }
                // Playback starts only when the first media entry has a non-empty play URL and
                // getUseMa() returns "P" or "Y"; otherwise the use_ma dialog is shown. The URL is
                // read again for the launch, and checkNotNull requires it to still be present.
                if (playUrl != null && playUrl.length() != 0
                        && (Intrinsics.areEqual(KBSPlusUtil.getUseMa(), "P") || Intrinsics.areEqual(KBSPlusUtil.getUseMa(), "Y"))) {
                    SimpleVODViewModel simpleVodViewModel2 = simpleModeVodPlayerFragment.getSimpleVodViewModel();
                    List<KVodReplayContentDetailMedia> mediaList5 = it3.getMediaList();
                    KVodReplayContentDetailMedia kVodReplayContentDetailMedia2;
                    String playUrl2;
                    if (mediaList5 != null && (kVodReplayContentDetailMedia2 = (KVodReplayContentDetailMedia) CollectionsUtil.getOrNull(0, mediaList5)) != null) {
                        playUrl2 = kVodReplayContentDetailMedia2.getPlayUrl();
                    } else {
                        playUrl2 = null;
                    }
                    Intrinsics.checkNotNull(playUrl2);
                    String accessToken = PlaybackSession.vodAccessToken;
                    // The task runs in the view model's coroutine scope, so it is cancelled along
                    // with the view model. It receives the session access token as read at this
                    // moment.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(simpleVodViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskLambda(simpleVodViewModel2, playUrl2, accessToken, null, 12));
                } else {
                    simpleModeVodPlayerFragment.showNoServiceDialog("use_ma");
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Resets the favorite flag and asks the fragment for its mobile alert; the
                // incoming value is not read.
                simpleModeVodPlayerFragment.getSimpleVodViewModel().isFavorite.i(Boolean.FALSE);
                simpleModeVodPlayerFragment.checkAlert("mobile");
                return Unit.INSTANCE;
            }
            case 3: {
                // Each change is logged to Crashlytics first. A missing Crashlytics component
                // throws NullPointerException before the orientation is touched.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String msg2 = "isFullscreen 감지 : " + booleanValue;
                FirebaseCrashlytics crashlyticsComponent3 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent3 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent3.crashlytics.log(msg2);
                FragmentActivity activity = simpleModeVodPlayerFragment.getActivity();
                SimpleMainActivity simpleMainActivity = activity instanceof SimpleMainActivity ? (SimpleMainActivity) activity : null;
                if (simpleMainActivity != null) {
                    // 6 and 1 are Android's sensor-landscape and portrait orientation constants.
                    // The orientation changes only when the host activity is a SimpleMainActivity.
                    simpleMainActivity.setRequestedOrientation(booleanValue ? 6 : 1);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Handles an IP check result, which decides whether setup continues.
                IpCheck ipCheckData = (IpCheck) obj;
                String msg = "ipCheckData 감지, domestic : " + ipCheckData.getDomestic();
                FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent.crashlytics.log(msg);
                // The domestic flag is stored in the session before any dialog, so isEnabled
                // reflects this check even when playback is refused.
                boolean domestic = ipCheckData.getDomestic();
                PlaybackSession.isEnabled = domestic;
                if (!domestic) {
                    simpleModeVodPlayerFragment.showNoServiceDialog("ip");
                } else {
                    KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
                    Context requireContext = simpleModeVodPlayerFragment.requireContext();
                    // Checks run in order: a foreign IP, then a network type of 2. Each shows its
                    // own dialog and ends setup.
                    if (kBSPlusUtil.getConnectNetworkType(requireContext) == 2) {
                        simpleModeVodPlayerFragment.showNoServiceDialog("network");
                    } else {
                        Context requireContext2 = simpleModeVodPlayerFragment.requireContext();
                        // When TalkBack is on, isControlVisible is true and autoPlay is still set,
                        // the dvsButton is clicked instead of configuring the player. Clearing
                        // autoPlay limits this to once, so a later result takes the configuration
                        // path.
                        if (kBSPlusUtil.isTalkBackOn(requireContext2) && Intrinsics.areEqual(simpleModeVodPlayerFragment.getSimpleVodViewModel().isControlVisible.d(), Boolean.TRUE) && simpleModeVodPlayerFragment.autoPlay) {
                            simpleModeVodPlayerFragment.getPlayerFragment().getBinding2().getBinding().dvsButton.performClick();
                            simpleModeVodPlayerFragment.autoPlay = false;
                        } else {
                            // When the session holds no castPlayer, nothing is configured.
                            JWPlayer player2 = PlaybackSession.castPlayer;
                            if (player2 != null) {
                                ConfigBuilder configBuilder = new ConfigBuilder();
                                // The builder's controls are a new ControlsConfig made from the
                                // value tj1.s() returns.
                                ControlsConfig defaultControls = tj1.s();
                                configBuilder.controls = new ControlsConfig(defaultControls);
                                // The single playlist item, assigned to the builder's ads field,
                                // carries several values: the stream URL from vodCategory, the
                                // item's getImageW image and title, and the screen title text that
                                // case 1 set, used as the subtitle (empty when the view has no
                                // text).
                                LinkedList linkedList = new LinkedList<>();
                                AdMetaBuilder adMetaBuilder = new AdMetaBuilder();
                                KVodStreamData kVodStreamData = (KVodStreamData) simpleModeVodPlayerFragment.getSimpleVodViewModel().vodCategory.d();
                                adMetaBuilder.streamUrl = kVodStreamData != null ? kVodStreamData.getStreamUrl() : null;
                                VodItem vodItem = PlaybackSession.vodItem;
                                adMetaBuilder.imageUrl = vodItem != null ? vodItem.getImageW() : null;
                                VodItem vodItem2 = PlaybackSession.vodItem;
                                adMetaBuilder.title = vodItem2 != null ? vodItem2.getTitle() : null;
                                CharSequence text = ((FragmentSimpleVodPlayerBinding) simpleModeVodPlayerFragment.getBinding2()).titleTextView.getText();
                                String subtitle = text != null ? text.toString() : null;
                                adMetaBuilder.subtitle = subtitle != null ? subtitle : "";
                                List captions = null;
                                // Captions are attached only when isCC() is true. The source is
                                // the first "ko" custom caption with a non-blank URL, or else the
                                // item's closedCaption. A null or blank result leaves captions
                                // null.
                                if (KBSPlusUtil.isCC()) {
                                    VodItem vodItem3 = PlaybackSession.vodItem;
                                    String str = null;
                                    if (vodItem3 != null) {
                                        List<CustomCaption> customCaption = vodItem3.getCustomCaption();
                                        if (customCaption != null) {
                                            // First Korean caption with a usable URL
                                            Iterator iterator = ((Iterable) customCaption).iterator();
                                            Object found;
                                            while (true) {
                                                if (!iterator.hasNext()) {
                                                    found = null;
                                                    break;
                                                }
                                                found = iterator.next();
                                                CustomCaption customCaption2 = (CustomCaption) found;
                                                // Null entries and non-"ko" entries are skipped. A
                                                // "ko" entry with a null or blank URL is also passed
                                                // over so a later entry can match. If the loop runs
                                                // out, found is null.
                                                if (!Intrinsics.areEqual(customCaption2 != null ? customCaption2.getLanguage() : null, "ko")) {
                                                    continue;
                                                }
                                                String url = customCaption2.getUrl();
                                                if (url != null && !StringsKt.isBlank(url)) {
                                                    break;
                                                }
                                            }
                                            CustomCaption customCaption3 = (CustomCaption) found;
                                            str = customCaption3 != null ? customCaption3.getUrl() : null;
                                        }
                                    }
                                    // closedCaption is used only when no custom caption was
                                    // chosen.
                                    if (str == null) {
                                        VodItem vodItem4 = PlaybackSession.vodItem;
                                        str = vodItem4 != null ? vodItem4.getClosedCaption() : null;
                                    }
                                    if (str != null) {
                                        if (StringsKt.isBlank(str)) {
                                            str = null;
                                        }
                                        if (str != null) {
                                            // Builds one track flagged as default, with language
                                            // "korea" and index 1.
                                            TrackOptionBuilder trackOptionBuilder = new TrackOptionBuilder(2);
                                            trackOptionBuilder.url = str;
                                            trackOptionBuilder.language = "korea";
                                            trackOptionBuilder.index = 1;
                                            trackOptionBuilder.isDefault = Boolean.TRUE;
                                            captions = MetadataUtil.listOf(new CaptionTrack(trackOptionBuilder));
                                        }
                                    }
                                }
                                adMetaBuilder.captions = captions;
                                linkedList.add(new PlaylistItem(adMetaBuilder));
                                configBuilder.ads = linkedList;
                                configBuilder.enabled = Boolean.TRUE;
                                PlaybackConfig playbackConfig = configBuilder.build();
                                ((JWPlayer) player2).setConfig(playbackConfig);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Compares num with the saved play position. Nothing happens when num is 0 or
                // vodDuration holds no saved history.
                Integer num = (Integer) obj;
                if ((num == null || num.intValue() != 0) && simpleModeVodPlayerFragment.getSimpleVodViewModel().vodDuration.d() != null) {
                    PlayHistoryEntity value = (PlayHistoryEntity) simpleModeVodPlayerFragment.getSimpleVodViewModel().vodDuration.d();
                    PlayHistory data;
                    Integer playPosition;
                    if (value != null && (data = value.getData()) != null) {
                        playPosition = data.getPlayPosition();
                    } else {
                        playPosition = null;
                    }
                    // A missing saved position counts as 0, which also does nothing below.
                    int lastPosition = 0;
                    if (playPosition != null) {
                        Integer playPosition2 = null;
                        PlayHistoryEntity value2 = (PlayHistoryEntity) simpleModeVodPlayerFragment.getSimpleVodViewModel().vodDuration.d();
                        if (value2 != null) {
                            PlayHistory data2 = value2.getData();
                            if (data2 != null) {
                                playPosition2 = data2.getPlayPosition();
                            }
                        }
                        Intrinsics.checkNotNull(playPosition2);
                        lastPosition = playPosition2.intValue();
                    }
                    // The saved position is padded by 120 before the comparison. Example: a saved
                    // 300 becomes 420, so num 500 sets the thumbnail flag but num 400 does not.
                    if (lastPosition != 0) {
                        lastPosition += 120;
                        if (lastPosition < num.intValue()) {
                            simpleModeVodPlayerFragment.getSimpleVodViewModel().vodThumbnail.i(Boolean.TRUE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any index other than 0 to 5 only asks the fragment to check its startPlayer
                // alert.
                simpleModeVodPlayerFragment.checkAlert("startPlayer");
                return Unit.INSTANCE;
            }
        }
    }
}
