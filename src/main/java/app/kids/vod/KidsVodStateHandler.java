/*
 * Single-argument Kotlin function that applies async results and events to the kids VOD player
 * fragment, with classId, fixed at construction, selecting how obj is cast and handled. Its
 * branches store fetched data, react to network changes and IP checks, build the playlist item for
 * a fetched stream, page in episode lists and feed the replay adapter, and apply saved play
 * positions before starting playback. State is shared through the fragment's fields, its controls
 * view model and the static PlaybackSession fields, and branches that touch playerControls require
 * it to be initialized first. Every branch returns Unit.
 */
package app.kids.vod;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.caption.CaptionTrack;
import androidx.webkit.internal.MultiTypeAdapter;
import app.format.PlayerReasonUtil;
import app.handlers.TrackOptionBuilder;
import app.home.ReplayListAdapter;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import app.media.AdMetaBuilder;
import com.jwplayer.pub.api.JWPlayer;
import app.player.controls.KidsVodControlsView;
import app.player3.FunctionObserver;
import app.playback.NetworkType;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;

import cache.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.data.newModel.AdControlEntity;
import kr.co.branetor.kplayer.data.newModel.CustomCaption;
import kr.co.branetor.kplayer.data.newModel.IpCheck;
import kr.co.branetor.kplayer.data.newModel.KKidsVodReplayContentDetail;
import kr.co.branetor.kplayer.data.newModel.KKidsVodReplayContents;
import kr.co.branetor.kplayer.data.newModel.KVodStreamData;
import kr.co.branetor.kplayer.data.newModel.PlayHistory;
import kr.co.branetor.kplayer.data.newModel.PlayHistoryEntity;
import kr.co.branetor.kplayer.data.newModel.SmrClipList;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment;
import android.view.View;

public final class KidsVodStateHandler implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final KidsModeVodPlayerFragment fragment;

    public KidsVodStateHandler(KidsModeVodPlayerFragment kidsModeVodPlayerFragment, int classId) {
        this.classId = classId;
        this.fragment = kidsModeVodPlayerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Compared with the incoming network type only in case 1.
        NetworkType networkType = NetworkType.CELLULAR;
        // Caption URL for case 5; it keeps this starting value unless a usable caption URL is
        // found.
        String str = "";
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        KidsModeVodPlayerFragment kidsModeVodPlayerFragment = this.fragment;
        switch (this.classId) {
            case 0:
                // The clip list is only stored here; nothing else in this branch reacts to it.
                kidsModeVodPlayerFragment.smrClipList = (SmrClipList) obj;
                return unit;
            case 1:
                // On cellular with no active connection, the check is retried by posting a
                // runnable 1000 ms later and the dialog stays open; a connected cellular network
                // or any other type falls through and dismisses the network dialog.
                if (((NetworkType) obj) == networkType) {
                    KBSPlusApplication companion = KBSPlusApplication.instance;
                    if (!AnalyticsLogger.getNetworkInfo().isConnected()) {
                        kidsModeVodPlayerFragment.handler.postDelayed(new KidsVodPlayerRunnable(kidsModeVodPlayerFragment, 2), 1000L);
                        return unit;
                    }
                }
                Fragment dialogFragment = kidsModeVodPlayerFragment.networkDialog;
                if (dialogFragment != null) {
                    ((DialogFragment) dialogFragment).dismiss();
                    // Clearing the field after dismiss means a later event finds null and skips
                    // the dismiss.
                    kidsModeVodPlayerFragment.networkDialog = null;
                }
                return unit;
            case 2:
                // Used as the observer of the adapter's firstItemVisible data in case 6; it copies
                // the adapter's item layout into the fragment and keeps the old one when the
                // adapter or layout is null.
                ReplayListAdapter currentAdapter = kidsModeVodPlayerFragment.adManager;
                LinearLayout itemLayout = currentAdapter != null ? currentAdapter.itemLayout : null;
                if (itemLayout != null) {
                    kidsModeVodPlayerFragment.itemLayout = itemLayout;
                }
                return unit;
            case 3:
                VodItem vodItem = (VodItem) obj;
                // The same VodItem goes to the fragment and to the static session field, then the
                // fragment is flagged visible before the replay fetch.
                kidsModeVodPlayerFragment.vodItem = vodItem;
                PlaybackSession.vodItem = vodItem;
                kidsModeVodPlayerFragment.isVisibleToUser = true;
                kidsModeVodPlayerFragment.fetchReplayOnResume();
                return unit;
            case 4:
                AdControlEntity adControlEntity2 = (AdControlEntity) obj;
                // Only the exact value "Y" selects the "vod" ad URL; null or any other value
                // passes an empty string.
                if (Intrinsics.areEqual(adControlEntity2.getAndroidUseYn(), "Y")) {
                    kidsModeVodPlayerFragment.loadAdUrl("vod");
                } else {
                    kidsModeVodPlayerFragment.loadAdUrl("");
                }
                // Both flags are cleared after loadAdUrl is called, so that call still sees their
                // earlier values.
                kidsModeVodPlayerFragment.isResumed = false;
                kidsModeVodPlayerFragment.isVisibleToUser = false;
                return unit;
            case 5:
                KVodStreamData kVodStreamData = (KVodStreamData) obj;
                LinkedList linkedList = kidsModeVodPlayerFragment.pendingTasks;
                ArrayList arrayList = kidsModeVodPlayerFragment.episodeList;
                // Pending playlist items are cleared so the new stream becomes the only queued
                // item; loading is flagged and progress and position are reset to zero before the
                // controls are shown.
                linkedList.clear();
                kidsModeVodPlayerFragment.getControlsViewModel().isLoading.i(Boolean.TRUE);
                kidsModeVodPlayerFragment.getControlsViewModel().progress.i(0);
                kidsModeVodPlayerFragment.getControlsViewModel().playbackPosition.i(Double.valueOf(0.0d));
                KidsVodControlsView kidsVodControlsView = kidsModeVodPlayerFragment.playerControls;
                if (kidsVodControlsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                kidsVodControlsView.getContainer().setVisibility(View.VISIBLE);
                KidsVodControlsView kidsVodControlsView2 = kidsModeVodPlayerFragment.playerControls;
                if (kidsVodControlsView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                kidsVodControlsView2.getClNoService().setVisibility(View.GONE);
                AdMetaBuilder adMetaBuilder = new AdMetaBuilder();
                adMetaBuilder.streamUrl = kVodStreamData.getStreamUrl();
                // get throws IndexOutOfBoundsException when selectedIndex lies outside
                // episodeList; the same element is read four times for image, episode label and
                // title.
                KKidsVodReplayContentDetail kKidsVodReplayContentDetail = (KKidsVodReplayContentDetail) arrayList.get(kidsModeVodPlayerFragment.selectedIndex);
                adMetaBuilder.imageUrl = kKidsVodReplayContentDetail != null ? kKidsVodReplayContentDetail.getImageW() : null;
                KKidsVodReplayContentDetail kKidsVodReplayContentDetail2 = (KKidsVodReplayContentDetail) arrayList.get(kidsModeVodPlayerFragment.selectedIndex);
                adMetaBuilder.episodeLabel = PlayerReasonUtil.withSuffix(kKidsVodReplayContentDetail2 != null ? kKidsVodReplayContentDetail2.getProgramSequenceNumber() : null, "회");
                KKidsVodReplayContentDetail kKidsVodReplayContentDetail3 = (KKidsVodReplayContentDetail) arrayList.get(kidsModeVodPlayerFragment.selectedIndex);
                adMetaBuilder.title = kKidsVodReplayContentDetail3 != null ? kKidsVodReplayContentDetail3.getTitle() : null;
                KKidsVodReplayContentDetail kKidsVodReplayContentDetail4 = (KKidsVodReplayContentDetail) arrayList.get(kidsModeVodPlayerFragment.selectedIndex);
                // checkNotNull throws NullPointerException if the selected episode entry is null,
                // leaving pendingTasks cleared with no new item.
                Intrinsics.checkNotNull(kKidsVodReplayContentDetail4);
                ArrayList arrayList2 = new ArrayList();
                ArrayList captionTracks = null;
                Collection customCaption = kKidsVodReplayContentDetail4.getCustomCaption();
                // noCaption is true only when both the custom caption list and the closed caption
                // are null or empty; e.g. an empty list with a non-empty closed caption leaves it
                // false.
                boolean noCaption = false;
                if (customCaption == null || customCaption.isEmpty()) {
                    String closedCaption = kKidsVodReplayContentDetail4.getClosedCaption();
                    noCaption = closedCaption == null || closedCaption.length() == 0;
                }
                if (noCaption) {
                    kidsModeVodPlayerFragment.getControlsViewModel().subtitlesAvailable.i(Boolean.FALSE);
                } else {
                    kidsModeVodPlayerFragment.getControlsViewModel().subtitlesAvailable.i(Boolean.TRUE);
                    Collection customCaption1 = kKidsVodReplayContentDetail4.getCustomCaption();
                    // Prefer the Korean custom caption, otherwise fall back to the closed caption.
                    if (customCaption1 != null && !customCaption1.isEmpty()) {
                        List<CustomCaption> captions = kKidsVodReplayContentDetail4.getCustomCaption();
                        Intrinsics.checkNotNull(captions);
                        // The loop does not stop at a match, so with several Korean entries the
                        // last one with a non-empty URL wins; with none, str keeps its starting
                        // value.
                        for (CustomCaption caption : captions) {
                            if (Intrinsics.areEqual(caption.getLanguage(), "ko")) {
                                String url = caption.getUrl();
                                if (url != null && url.length() != 0) {
                                    str = caption.getUrl();
                                    Intrinsics.checkNotNull(str);
                                }
                            }
                        }
                    } else {
                        String closedCaption1 = kKidsVodReplayContentDetail4.getClosedCaption();
                        if (closedCaption1 != null && closedCaption1.length() != 0) {
                            str = kKidsVodReplayContentDetail4.getClosedCaption();
                            Intrinsics.checkNotNull(str);
                        }
                    }
                    // One default Korean track is built from str whenever captions are flagged
                    // available, and the track list is attached only in that case; otherwise
                    // captionTracks stays null.
                    TrackOptionBuilder trackOptionBuilder = new TrackOptionBuilder(2);
                    trackOptionBuilder.url = str;
                    trackOptionBuilder.label = "korea";
                    trackOptionBuilder.trackType = 1;
                    trackOptionBuilder.isDefault = Boolean.TRUE;
                    arrayList2.add(new CaptionTrack(trackOptionBuilder));
                    captionTracks = arrayList2;
                }
                adMetaBuilder.captionTracks = captionTracks;
                linkedList.add(new PlaylistItem(adMetaBuilder));
                JWPlayer player2 = PlaybackSession.castPlayer;
                if (player2 != null) {
                    ((JWPlayer) player2).setPlayWhenReady(false);
                }
                kidsModeVodPlayerFragment.isResumed = true;
                kidsModeVodPlayerFragment.fetchReplayOnResume();
                kidsModeVodPlayerFragment.routeStartAction("mobile");
                return unit;
            case 6:
                KKidsVodReplayContents kKidsVodReplayContents = (KKidsVodReplayContents) obj;
                Collection episodeContentList = kKidsVodReplayContents.getData();
                // A null or empty data list leaves the fragment unchanged; otherwise the page's
                // items are copied into a fresh list.
                if (episodeContentList != null && !episodeContentList.isEmpty()) {
                    List list = kidsModeVodPlayerFragment.episodeList;
                    ArrayList arrayList3 = new ArrayList();
                    List data = kKidsVodReplayContents.getData();
                    Intrinsics.checkNotNull(data);
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        List data2 = kKidsVodReplayContents.getData();
                        Intrinsics.checkNotNull(data2);
                        arrayList3.add((KKidsVodReplayContentDetail) data2.get(i));
                    }
                    if (arrayList3.size() == 0) {
                        int pageIndex = kidsModeVodPlayerFragment.pageIndex;
                        Integer pageCount = kKidsVodReplayContents.getPageCount();
                        if (pageCount != null && pageIndex == pageCount.intValue()) {
                            kidsModeVodPlayerFragment.isPlayerReady = true;
                            KidsVodControlsView kidsVodControlsView3 = kidsModeVodPlayerFragment.playerControls;
                            if (kidsVodControlsView3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                                throw null;
                            }
                            kidsVodControlsView3.getTimeDivider().setVisibility(View.GONE);
                            KidsVodControlsView kidsVodControlsView4 = kidsModeVodPlayerFragment.playerControls;
                            if (kidsVodControlsView4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                                throw null;
                            }
                            kidsVodControlsView4.getTimeEnd().setVisibility(View.GONE);
                            KidsVodControlsView kidsVodControlsView5 = kidsModeVodPlayerFragment.playerControls;
                            if (kidsVodControlsView5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                                throw null;
                            }
                            kidsVodControlsView5.getTimeStart().setVisibility(View.GONE);
                            kidsModeVodPlayerFragment.getCallbackScreen().getMKidsPlayList().setVisibility(View.GONE);
                            kidsModeVodPlayerFragment.getCallbackScreen().getMNoItemContainer().setVisibility(View.VISIBLE);
                            return unit;
                        }
                    }
                    // A short page that is not the last makes this call advance pageIndex and
                    // fetch again. The page's items are still added to episodeList and the
                    // adapter below.
                    if (arrayList3.size() < 30) {
                        int pageIndex = kidsModeVodPlayerFragment.pageIndex;
                        Integer pageCount2 = kKidsVodReplayContents.getPageCount();
                        if (pageCount2 == null || pageIndex != pageCount2.intValue()) {
                            kidsModeVodPlayerFragment.pageIndex++;
                            kidsModeVodPlayerFragment.fetchProgramDetail();
                        }
                    }
                    // pageIndex may already have been advanced above, so reaching pageCount that
                    // way also marks the player ready; e.g. pageCount 3, pageIndex 2 and 12 items
                    // give pageIndex 3, a new fetch, and isPlayerReady true. Pages of more than 30
                    // items do neither.
                    if (arrayList3.size() <= 30) {
                        int pageIndex = kidsModeVodPlayerFragment.pageIndex;
                        Integer pageCount3 = kKidsVodReplayContents.getPageCount();
                        if (pageCount3 != null && pageIndex == pageCount3.intValue()) {
                            kidsModeVodPlayerFragment.isPlayerReady = true;
                        }
                    }
                    // episodeList gets every page in arrival order, whichever branch follows.
                    list.addAll(arrayList3);
                    // autoPlay marks the first page: a new adapter is built with these items,
                    // listeners and the first-item observer are attached, episode 0 is selected,
                    // and autoPlay is cleared so later pages take the append path.
                    if (kidsModeVodPlayerFragment.autoPlay) {
                        Context requireContext = kidsModeVodPlayerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        ReplayListAdapter replayListAdapter = new ReplayListAdapter(requireContext);
                        kidsModeVodPlayerFragment.adManager = replayListAdapter;
                        ArrayList items = replayListAdapter.items;
                        items.clear();
                        items.addAll(arrayList3);
                        // The whole new adapter is refreshed at once, since it holds only this
                        // page.
                        replayListAdapter.notifyDataSetChanged();
                        ReplayListAdapter replayListAdapter2 = kidsModeVodPlayerFragment.adManager;
                        if (replayListAdapter2 != null) {
                            replayListAdapter2.onItemClickListener = new MultiTypeAdapter(kidsModeVodPlayerFragment, 19);
                        }
                        if (replayListAdapter2 != null) {
                            LiveData firstItemData = (MutableLiveData) replayListAdapter2.firstItemVisible.getValue();
                            if (firstItemData != null) {
                                firstItemData.e(kidsModeVodPlayerFragment, new FunctionObserver(9, new KidsVodStateHandler(kidsModeVodPlayerFragment, 2)));
                            }
                        }
                        kidsModeVodPlayerFragment.getCallbackScreen().getMKidsPlayList().h(new androidx.recyclerview.widget.k(kidsModeVodPlayerFragment, 1));
                        // Touch handler id 1 restarts the controls' hide timer and leaves the
                        // touch to the list.
                        kidsModeVodPlayerFragment.getCallbackScreen().getMKidsPlayList().setOnTouchListener(new KidsVodTouchHandler(kidsModeVodPlayerFragment, 1));
                        kidsModeVodPlayerFragment.getCallbackScreen().getMKidsPlayList().setAdapter(kidsModeVodPlayerFragment.adManager);
                        // Visibility of the list and of the empty view follows whether this page
                        // had items.
                        if (arrayList3.isEmpty()) {
                            kidsModeVodPlayerFragment.getCallbackScreen().getMKidsPlayList().setVisibility(View.GONE);
                            kidsModeVodPlayerFragment.getCallbackScreen().getMNoItemContainer().setVisibility(View.VISIBLE);
                        } else {
                            kidsModeVodPlayerFragment.getCallbackScreen().getMKidsPlayList().setVisibility(View.VISIBLE);
                            kidsModeVodPlayerFragment.getCallbackScreen().getMNoItemContainer().setVisibility(View.GONE);
                        }
                        kidsModeVodPlayerFragment.onEpisodeSelected(0);
                        kidsModeVodPlayerFragment.autoPlay = false;
                    } else {
                        ReplayListAdapter replayListAdapter3 = kidsModeVodPlayerFragment.adManager;
                        if (replayListAdapter3 != null) {
                            // Recording the old size before appending lets the insert notice cover
                            // only the new rows; e.g. 30 existing and 12 new items give
                            // notifyItemRangeInserted(30, 12). Without an adapter the page reaches
                            // episodeList only.
                            ArrayList items2 = replayListAdapter3.items;
                            int size2 = items2.size();
                            items2.addAll(arrayList3);
                            replayListAdapter3.notifyItemRangeInserted(size2, arrayList3.size());
                        }
                        // Clearing the local page list leaves episodeList and the adapter
                        // untouched, since addAll copied the references.
                        arrayList3.clear();
                    }
                }
                return unit;
            case 7:
                IpCheck ipCheck = (IpCheck) obj;
                boolean isEnabled = PlaybackSession.isEnabled;
                // The domestic flag overwrites the static session value; the follow-up runnable
                // goes to the UI thread and is skipped when the fragment has no activity.
                PlaybackSession.isEnabled = ipCheck.getDomestic();
                Activity activity = kidsModeVodPlayerFragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new KidsVodPlayerRunnable(kidsModeVodPlayerFragment, 3));
                }
                return unit;
            case 8:
                Boolean bool = (Boolean) obj;
                String message = "responseException 감지 : " + bool;
                Intrinsics.checkNotNullParameter(message, "msg");
                // Crashlytics is resolved from the default FirebaseApp, which must be initialized;
                // a missing component throws NullPointerException before anything is logged.
                com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log(message);
                // A null Boolean would throw on unboxing here; true also shows the no-service
                // message with the network cause.
                if (bool) {
                    kidsModeVodPlayerFragment.showNoServiceMessage("network");
                }
                return unit;
            case 9:
                // Only true acts: the hide timer is restarted and the controls are flagged hidden.
                if ((Boolean) obj) {
                    kidsModeVodPlayerFragment.startHideTimer();
                    kidsModeVodPlayerFragment.getControlsViewModel().controlsVisible.i(Boolean.FALSE);
                }
                return unit;
            case 10:
                PlayHistoryEntity playHistoryEntity = (PlayHistoryEntity) obj;
                PlayHistory data3 = playHistoryEntity.getData();
                int nextEpisode;
                // nextEpisode holds the saved play position, or 0 when the history or its position
                // is null.
                if ((data3 != null ? data3.getPlayPosition() : null) != null) {
                    PlayHistory data4 = playHistoryEntity.getData();
                    Integer playPosition;
                    if (data4 != null) {
                        playPosition = data4.getPlayPosition();
                    } else {
                        playPosition = null;
                    }
                    Intrinsics.checkNotNull(playPosition);
                    nextEpisode = playPosition;
                } else {
                    nextEpisode = 0;
                }
                // A non-zero position resumes: e.g. 125 becomes playbackRate 125.0 and
                // resumePosition 125 after the cast back to int, the cast player pauses and a
                // toast is shown; zero resets playbackRate to 0.0. Both paths then route
                // startPlayer.
                if (nextEpisode != 0) {
                    kidsModeVodPlayerFragment.playbackRate = Double.valueOf(nextEpisode);
                    kidsModeVodPlayerFragment.getControlsViewModel().hasResumePosition.i(Boolean.TRUE);
                    MutableLiveData resumeData = kidsModeVodPlayerFragment.getControlsViewModel().resumePosition;
                    Double playbackRate = kidsModeVodPlayerFragment.playbackRate;
                    Integer position = null;
                    if (playbackRate != null) {
                        position = Integer.valueOf((int) playbackRate.doubleValue());
                    }
                    Intrinsics.checkNotNull(position);
                    resumeData.i(position);
                    JWPlayer player22 = PlaybackSession.castPlayer;
                    if (player22 != null) {
                        ((JWPlayer) player22).pausePlayback();
                    }
                    kidsModeVodPlayerFragment.showToast("마지막 시청 지점부터 재생됩니다.");
                    kidsModeVodPlayerFragment.routeStartAction("startPlayer");
                } else if (nextEpisode == 0) {
                    kidsModeVodPlayerFragment.playbackRate = Double.valueOf(0.0d);
                    kidsModeVodPlayerFragment.routeStartAction("startPlayer");
                }
                return unit;
            default:
                // Ids above 10 start the player only on true.
                if ((Boolean) obj) {
                    kidsModeVodPlayerFragment.routeStartAction("startPlayer");
                }
                return unit;
        }
    }
}
