/*
 * Routes LiveData emissions from the VOD player's view models into actions on one
 * VodPlayerFragment; the integer mode picked at construction decides which branch of invoke runs
 * and which type the emitted value is cast to. Most branches write a breadcrumb to Firebase
 * Crashlytics first, then change fragment fields, static fields of PlaybackSession or view-model
 * LiveData, and touch views directly. Branches are linked through that shared state: mode 5 stores
 * a watch-history position in pendingStatus and sets isSequenceLoading, and mode 4 reads both to
 * decide whether the cast player should be rewound. Mode 27 and the default branch ask the
 * callback view model for the adjacent program or clip, while modes 17 and 18 read the
 * isNextRequested and isPrevRequested flags to decide how a newly delivered item is played and
 * then clear those flags.
 */
package app.vod.replay;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.c1;

import app.builder.CaptionTrackBuilder;
import app.caption.CaptionTrack;
import app.event2.PlayerEventType;
import app.format.PlayerReasonUtil;
import app.playback.ContentType;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;
import app.player.controls.VodPlayerControlsView;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import app.playlist.AdMetaBuilder;
import app.task.TaskRunnable;
import com.jwplayer.pub.api.JWPlayer;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.CastSessionState;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.kplayer.data.newModel.ClipItem;
import kr.co.branetor.kplayer.data.newModel.CustomCaption;
import kr.co.branetor.kplayer.data.newModel.IpCheck;
import kr.co.branetor.kplayer.data.newModel.KVodHighlightData;
import kr.co.branetor.kplayer.data.newModel.KVodHighlightDetail;
import kr.co.branetor.kplayer.data.newModel.KVodMoreDescription;
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastDetail;
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastItemX;
import kr.co.branetor.kplayer.data.newModel.KVodProgramDetail;
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailMedia;
import kr.co.branetor.kplayer.data.newModel.KVodStreamData;
import kr.co.branetor.kplayer.data.newModel.NewsBreakCheck;
import kr.co.branetor.kplayer.data.newModel.PlayHistory;
import kr.co.branetor.kplayer.data.newModel.PlayHistoryEntity;
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;
import kr.co.branetor.kplayer.data.newModel.SmrClipList;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.databinding.FragmentVodPlayerBinding;
import kr.co.branetor.kplayer.databinding.ViewVodCallbackScreenBinding;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.normal.cast.VodCastingCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.vod.VodCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;

import org.json.JSONArray;
import org.json.JSONException;
import android.view.View;
import androidx.lifecycle.MutableLiveData;
import android.content.pm.ActivityInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Live data observer callbacks of {@link VodPlayerFragment}; the mode selects which callback runs.
 */
public final class VodPlayerObserver implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 27 each have a case, and any other value falls through to
     * the previous-sequence handler in the default branch. The value must match the type the
     * observed LiveData emits, or the cast inside that branch throws ClassCastException out of
     * invoke.
     */
    public final int mode;
    /**
     * Every branch reads and writes this fragment's fields directly, with no copying, so changes
     * made here are seen at once by the fragment and by observers built with other modes on the
     * same fragment.
     */
    public final VodPlayerFragment fragment;

    /**
     * Accepts any mode without checking it. One fragment usually gets several instances, one per
     * observed LiveData, and all of them share the fragment's state.
     */
    public VodPlayerObserver(VodPlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Handles a newly delivered VodItem. It keeps the player state PRIME if it already was PRIME
     * and otherwise switches it to VOD, scrolls the fragment to the top, asks for the program by
     * code and makes the item the current session item, clearing any clip. It then updates the
     * next and previous icons and picks one of three ways to play: as a requested next or previous
     * step, as a change to an already set-up program, or as the first load of a program. It always
     * returns Unit.
     */
    private final Object handleVodItem(Object obj) {
        VodItem vodItem = (VodItem) obj;
        ContentType playerState = PlaybackSession.playerState;
        ContentType prime = ContentType.PRIME;
        // Only an existing PRIME state is kept. Every other state, including CLIP or NON_BROAD
        // left from earlier content, becomes VOD, so a premium session is not lowered to plain VOD
        // when a new episode arrives.
        if (playerState == prime) {
            this.fragment.scrollToTop(prime);
            PlaybackSession.playerState = prime;
        } else {
            ContentType vod = ContentType.VOD;
            this.fragment.scrollToTop(vod);
            PlaybackSession.playerState = vod;
        }
        VodPlayerCallbackScreenViewModel callbackScreenViewModel = this.fragment.getCallbackScreenViewModel();
        String programCode = vodItem.getProgramCode();
        // Scratch value for the later loadProgramByCode call in the first-load branch. It stays
        // empty when the fragment's program code is null or empty, so the view model is never
        // passed null.
        String code = "";
        callbackScreenViewModel.loadProgramByCode(programCode == null ? "" : programCode);
        // The session holds either a VodItem or a ClipItem, never both. Clearing clipItem here
        // keeps later readers, such as the cast cover and the next or previous handlers, from
        // acting on a clip that is no longer playing.
        PlaybackSession.vodItem = vodItem;
        String playUrl = null;
        PlaybackSession.clipItem = null;
        this.fragment.programId = vodItem.getProgramId();
        this.fragment.getCallbackScreen().loadBanner(vodItem.getChannelCode());
        // The icons are only refreshed while the controls show VOD content. Under any other
        // content type they keep whatever state the clip or non-broadcast handler last gave them.
        if ("VOD".equals(this.fragment.getPlayerControlsViewModel().contentType.d())) {
            VodItem vodItem3 = PlaybackSession.vodItem;
            String forwardId = vodItem3 != null ? vodItem3.getForwardId() : null;
            // A null or empty forward id counts as no next episode. The in-player icon and the
            // casting screen's next button are both set together so the two screens always agree.
            if (forwardId != null && forwardId.length() != 0) {
                VodPlayerControlsView vodPlayerControlsView = this.fragment.playerControls;
                if (vodPlayerControlsView == null) {
                    // Throwing here mirrors a Kotlin lateinit check: reaching this line before the
                    // fragment has built its controls view means the observer fired too early in
                    // the fragment's lifecycle.
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                vodPlayerControlsView.getToggleNextIcon().setImageResource(R.drawable.icon_next_on);
                VodCastingCallbackScreen vodCastingCallbackScreen = this.fragment.castingCallbackScreen;
                if (vodCastingCallbackScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                    throw null;
                }
                vodCastingCallbackScreen.getMNextBtn().setImageResource(R.drawable.icon_cast_next);
            } else {
                VodPlayerControlsView vodPlayerControlsView = this.fragment.playerControls;
                if (vodPlayerControlsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                vodPlayerControlsView.getToggleNextIcon().setImageResource(R.drawable.icon_next_off);
                VodCastingCallbackScreen vodCastingCallbackScreen = this.fragment.castingCallbackScreen;
                if (vodCastingCallbackScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                    throw null;
                }
                vodCastingCallbackScreen.getMNextBtn().setImageResource(R.drawable.icon_cast_next_off);
            }
            // Same rule as for the forward id, applied to the previous episode: a null or empty
            // backward id switches off both previous buttons.
            VodItem vodItem4 = PlaybackSession.vodItem;
            String backwardId = vodItem4 != null ? vodItem4.getBackwardId() : null;
            if (backwardId != null && backwardId.length() != 0) {
                VodPlayerControlsView vodPlayerControlsView = this.fragment.playerControls;
                if (vodPlayerControlsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                vodPlayerControlsView.getTogglePrevIcon().setImageResource(R.drawable.icon_prev_on);
                VodCastingCallbackScreen vodCastingCallbackScreen = this.fragment.castingCallbackScreen;
                if (vodCastingCallbackScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                    throw null;
                }
                vodCastingCallbackScreen.getMPrevBtn().setImageResource(R.drawable.icon_cast_prev);
            } else {
                VodPlayerControlsView vodPlayerControlsView = this.fragment.playerControls;
                if (vodPlayerControlsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                vodPlayerControlsView.getTogglePrevIcon().setImageResource(R.drawable.icon_prev_off);
                VodCastingCallbackScreen vodCastingCallbackScreen = this.fragment.castingCallbackScreen;
                if (vodCastingCallbackScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                    throw null;
                }
                vodCastingCallbackScreen.getMPrevBtn().setImageResource(R.drawable.icon_cast_prev_off);
            }
        }
        // A pending next request makes this item the next one in sequence. The flag is cleared
        // only after playback is started, so if setup throws, the flag stays set and the next
        // delivered item is treated as a next step again.
        if ("VOD".equals(this.fragment.getPlayerControlsViewModel().contentType.d())
                && Intrinsics.areEqual(this.fragment.getCallbackScreenViewModel().isNextRequested.d(), Boolean.TRUE)) {
            this.fragment.playNextPrevSequence("next", vodItem);
            this.fragment.selectMediaAndPlay(PlaybackSession.vodAccessToken, vodItem);
            this.fragment.getCallbackScreenViewModel().isNextRequested.i(Boolean.FALSE);
        } else if ("VOD".equals(this.fragment.getPlayerControlsViewModel().contentType.d())
                && Intrinsics.areEqual(this.fragment.getCallbackScreenViewModel().isPrevRequested.d(), Boolean.TRUE)) {
            // Mirror of the next branch for a previous request. Next is checked first, so if both
            // flags were somehow set, only the next request is served and isPrevRequested stays
            // true.
            this.fragment.playNextPrevSequence("prev", vodItem);
            this.fragment.selectMediaAndPlay(PlaybackSession.vodAccessToken, vodItem);
            this.fragment.getCallbackScreenViewModel().isPrevRequested.i(Boolean.FALSE);
        } else {
            // A non-empty programCode means the fragment already set up this program. VOD content
            // plays straight away only when the item has at least one media entry. CLIP content
            // instead resolves the first media's play URL with the access token, and other content
            // types do nothing here.
            String str2 = this.fragment.programCode;
            if (str2 != null && str2.length() != 0) {
                Collection<KVodReplayContentDetailMedia> mediaList = (Collection) vodItem.getMediaList();
                if (mediaList != null && !mediaList.isEmpty()
                        && "VOD".equals(this.fragment.getPlayerControlsViewModel().contentType.d())) {
                    this.fragment.selectMediaAndPlay(PlaybackSession.vodAccessToken, vodItem);
                } else if ("CLIP".equals(this.fragment.getPlayerControlsViewModel().contentType.d())) {
                    VodPlayerCallbackScreenViewModel callbackScreenViewModel3 = this.fragment.getCallbackScreenViewModel();
                    List<KVodReplayContentDetailMedia> mediaList2 = vodItem.getMediaList();
                    if (mediaList2 != null && !mediaList2.isEmpty()) {
                        KVodReplayContentDetailMedia media = mediaList2.get(0);
                        if (media != null) {
                            playUrl = media.getPlayUrl();
                        }
                    }
                    callbackScreenViewModel3.fetchWithToken(String.valueOf(playUrl), PlaybackSession.vodAccessToken);
                }
            } else {
                // First load: the fragment has no program code yet, so it takes the item's code.
                // It builds the sequence with an empty direction and the callback screen before
                // starting playback, then asks for the program again using the code it now holds.
                this.fragment.programCode = vodItem.getProgramCode();
                this.fragment.playNextPrevSequence("", vodItem);
                this.fragment.setupCallbackScreen();
                this.fragment.selectMediaAndPlay(PlaybackSession.vodAccessToken, vodItem);
                VodPlayerCallbackScreenViewModel callbackScreenViewModel2 = this.fragment.getCallbackScreenViewModel();
                String str3 = this.fragment.programCode;
                if (str3 != null && str3.length() != 0) {
                    code = this.fragment.programCode;
                    Intrinsics.checkNotNull(code);
                }
                callbackScreenViewModel2.loadProgramByCode(code);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a newly delivered ClipItem. It forces the CLIP player state, turns off descriptive
     * video both in the view model and on screen, stops the watch-history timer and makes the clip
     * the current session item. It updates the next and previous icons, selects the clip in the
     * highlight list when a next or previous request is pending, and then records the clip's
     * program code.
     */
    private final Object handleClipItem(Object obj) {
        ClipItem clipItem = (ClipItem) obj;
        boolean domestic = PlaybackSession.isEnabled;
        // The assignment also yields the value, so the scroll target and the session state are
        // always the same CLIP constant.
        ContentType clip = PlaybackSession.playerState = ContentType.CLIP;
        this.fragment.scrollToTop(clip);
        MutableLiveData dvsAvailable = this.fragment.getPlayerControlsViewModel().isDvsAvailable;
        Boolean notSet = Boolean.FALSE;
        // Descriptive video does not apply to clips, so both the availability and enabled flags go
        // false and the button and its label are hidden. This prevents a setting left from a VOD
        // episode from showing on a clip.
        dvsAvailable.setValue(notSet);
        this.fragment.getPlayerControlsViewModel().isDvsEnabled.i(notSet);
        VodPlayerControlsView vodPlayerControlsView = this.fragment.playerControls;
        if (vodPlayerControlsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
            throw null;
        }
        vodPlayerControlsView.getBinding().btnDvs.setVisibility(View.GONE);
        VodPlayerControlsView vodPlayerControlsView2 = this.fragment.playerControls;
        if (vodPlayerControlsView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
            throw null;
        }
        vodPlayerControlsView2.getBinding().descriptiveVideoTextView.setVisibility(View.GONE);
        // Clip playback replaces any VOD episode, so the history timer is stopped and vodItem
        // cleared before the clip becomes current. Readers of PlaybackSession then never see both
        // items at once.
        this.fragment.stopWatchHistoryTimer();
        PlaybackSession.vodItem = null;
        PlaybackSession.clipItem = clipItem;
        // Icons are refreshed only while the controls show CLIP content, using the clip's own
        // forward and backward ids. As in the VOD handler, a null or empty id switches off the
        // matching buttons.
        if ("CLIP".equals(this.fragment.getPlayerControlsViewModel().contentType.d())) {
            ClipItem clipItem2 = PlaybackSession.clipItem;
            String forwardId = clipItem2 != null ? clipItem2.getForwardId() : null;
            if (forwardId != null && forwardId.length() != 0) {
                VodPlayerControlsView vodPlayerControlsView3 = this.fragment.playerControls;
                if (vodPlayerControlsView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                vodPlayerControlsView3.getToggleNextIcon().setImageResource(R.drawable.icon_next_on);
                VodCastingCallbackScreen vodCastingCallbackScreen = this.fragment.castingCallbackScreen;
                if (vodCastingCallbackScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                    throw null;
                }
                vodCastingCallbackScreen.getMNextBtn().setImageResource(R.drawable.icon_cast_next);
            } else {
                VodPlayerControlsView vodPlayerControlsView3 = this.fragment.playerControls;
                if (vodPlayerControlsView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                vodPlayerControlsView3.getToggleNextIcon().setImageResource(R.drawable.icon_next_off);
                VodCastingCallbackScreen vodCastingCallbackScreen = this.fragment.castingCallbackScreen;
                if (vodCastingCallbackScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                    throw null;
                }
                vodCastingCallbackScreen.getMNextBtn().setImageResource(R.drawable.icon_cast_next_off);
            }
            ClipItem clipItem3 = PlaybackSession.clipItem;
            String backwardId = clipItem3 != null ? clipItem3.getBackwardId() : null;
            if (backwardId != null && backwardId.length() != 0) {
                VodPlayerControlsView vodPlayerControlsView3 = this.fragment.playerControls;
                if (vodPlayerControlsView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                vodPlayerControlsView3.getTogglePrevIcon().setImageResource(R.drawable.icon_prev_on);
                VodCastingCallbackScreen vodCastingCallbackScreen = this.fragment.castingCallbackScreen;
                if (vodCastingCallbackScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                    throw null;
                }
                vodCastingCallbackScreen.getMPrevBtn().setImageResource(R.drawable.icon_cast_prev);
            } else {
                VodPlayerControlsView vodPlayerControlsView3 = this.fragment.playerControls;
                if (vodPlayerControlsView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                vodPlayerControlsView3.getTogglePrevIcon().setImageResource(R.drawable.icon_prev_off);
                VodCastingCallbackScreen vodCastingCallbackScreen = this.fragment.castingCallbackScreen;
                if (vodCastingCallbackScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCastingCallbackScreen");
                    throw null;
                }
                vodCastingCallbackScreen.getMPrevBtn().setImageResource(R.drawable.icon_cast_prev_off);
            }
        }
        Object nextRequested = this.fragment.getCallbackScreenViewModel().isNextRequested.d();
        Boolean requested = Boolean.TRUE;
        // A pending next or previous request means this clip came from stepping through the
        // highlight list. The list is told which clip is now selected, the highlight view is
        // rebuilt and the flag is cleared. The not-null check cannot fail here unless the emitted
        // value itself was null, because clipItem was assigned just above.
        if (Intrinsics.areEqual(nextRequested, requested)) {
            HighlightFragment highlightFragment = this.fragment.clipListFragment;
            if (highlightFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vodCallbackClipListFragment");
                throw null;
            }
            ClipItem selectedClip = PlaybackSession.clipItem;
            Intrinsics.checkNotNull(selectedClip);
            highlightFragment.selectClip(selectedClip);
            this.fragment.setupHighlight();
            this.fragment.getCallbackScreenViewModel().isNextRequested.i(notSet);
        } else if (Intrinsics.areEqual(this.fragment.getCallbackScreenViewModel().isPrevRequested.d(), requested)) {
            HighlightFragment highlightFragment = this.fragment.clipListFragment;
            if (highlightFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vodCallbackClipListFragment");
                throw null;
            }
            ClipItem selectedClip = PlaybackSession.clipItem;
            Intrinsics.checkNotNull(selectedClip);
            highlightFragment.selectClip(selectedClip);
            this.fragment.setupHighlight();
            this.fragment.getCallbackScreenViewModel().isPrevRequested.i(notSet);
        }
        // Recorded after the highlight work so any code reading programCode sees the clip's
        // program from now on.
        this.fragment.programCode = clipItem.getProgramCode();
        // isPremiumVod is a one-shot flag: the first clip delivered after it is set also rebuilds
        // the highlight view, then the flag is cleared so later clips skip this step.
        if (this.fragment.isPremiumVod) {
            this.fragment.setupHighlight();
            this.fragment.isPremiumVod = false;
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the play-history error flag. When it is true, the fragment carries on to the
     * startPlayer alert check without a history position. A false value only logs. A null emission
     * fails when it is unboxed in the if test and throws NullPointerException out of invoke.
     */
    private final Object onPlayHistoryError(Object obj) {
        Boolean isError = (Boolean) obj;
        String msg = "isPlayHistoryError 감지 : " + isError;
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Fetching the Crashlytics component from the default FirebaseApp needs Firebase to be
        // initialized. A missing component is turned into an explicit NullPointerException instead
        // of a failing log call.
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log(msg);
        if (isError) {
            this.fragment.checkAlert("startPlayer");
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts to the lock-display flag. Locking forces sensor landscape. Unlocking restores
     * unspecified orientation only when the cast player reports itself locked. Nothing changes
     * when the activity is not a NormalMainActivity.
     */
    private final Object onLockDisplayChanged(Object obj) {
        Boolean isLockDisplay = (Boolean) obj;
        String msg = "isLockDisplay 감지 : " + isLockDisplay;
        Intrinsics.checkNotNullParameter(msg, "msg");
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log(msg);
        try {
            if (isLockDisplay) {
                FragmentActivity activity = this.fragment.getActivity();
                NormalMainActivity normalMainActivity = activity instanceof NormalMainActivity ? (NormalMainActivity) activity : null;
                if (normalMainActivity != null) {
                    normalMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            } else {
                // When no cast player exists, isLocked is null and checkNotNull throws. The catch
                // below swallows that, so with no cast player an unlock request leaves the
                // orientation as it was.
                JWPlayer player2 = PlaybackSession.castPlayer;
                Boolean isLocked = player2 != null ? ((JWPlayer) player2).playerState.isLocked : null;
                Intrinsics.checkNotNull(isLocked);
                if (isLocked) {
                    FragmentActivity activity2 = this.fragment.getActivity();
                    NormalMainActivity normalMainActivity2 = activity2 instanceof NormalMainActivity ? (NormalMainActivity) activity2 : null;
                    if (normalMainActivity2 != null) {
                        normalMainActivity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }

    /**
     * Changes the requested orientation for fullscreen only when system auto-rotate is off. With
     * auto-rotate on, the sensor already rotates the screen and the request is skipped. Fullscreen
     * asks for sensor landscape, and leaving fullscreen asks for portrait.
     */
    private final Object onFullscreenChanged(Object obj) {
        Boolean isFullscreen = (Boolean) obj;
        String msg = "isFullscreen 감지 : " + isFullscreen;
        Intrinsics.checkNotNullParameter(msg, "msg");
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log(msg);
        try {
            if (isFullscreen) {
                KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
                // requireContext throws IllegalStateException when the fragment is detached. The
                // surrounding catch absorbs it, so a late emission after detach only logs.
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                if (!kBSPlusUtil.isAutoRotateEnabled(requireContext)) {
                    FragmentActivity activity = this.fragment.getActivity();
                    NormalMainActivity normalMainActivity = activity instanceof NormalMainActivity ? (NormalMainActivity) activity : null;
                    if (normalMainActivity != null) {
                        normalMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                }
            } else {
                KBSPlusUtil kBSPlusUtil2 = KBSPlusUtil.INSTANCE;
                Context requireContext2 = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                if (!kBSPlusUtil2.isAutoRotateEnabled(requireContext2)) {
                    FragmentActivity activity2 = this.fragment.getActivity();
                    NormalMainActivity normalMainActivity2 = activity2 instanceof NormalMainActivity ? (NormalMainActivity) activity2 : null;
                    if (normalMainActivity2 != null) {
                        normalMainActivity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a request for the next item. It marks the fragment for reload when
     * PlaybackSession.isTablet is set. For VOD content it loads the program detail of the current
     * episode's forward id, and otherwise it loads the clip with the current clip's forward id. A
     * false value only logs.
     */
    private final Object onRequestNextSequence(Object obj) {
        Boolean isRequested = (Boolean) obj;
        String msg = "isRequestNextSequence 감지 : " + isRequested;
        Intrinsics.checkNotNullParameter(msg, "msg");
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log(msg);
        if (isRequested) {
            // needsReload is only ever set here, never cleared. Whatever consumes it elsewhere in
            // the fragment is responsible for resetting it.
            if (PlaybackSession.isTablet) {
                this.fragment.needsReload = true;
            }
            if ("VOD".equals(this.fragment.getPlayerControlsViewModel().contentType.d())) {
                VodPlayerCallbackScreenViewModel callbackScreenViewModel = this.fragment.getCallbackScreenViewModel();
                VodItem vodItem = PlaybackSession.vodItem;
                String forwardId = vodItem != null ? vodItem.getForwardId() : null;
                // There is no null guard before this point: if the current item has no forward id,
                // checkNotNull throws and invoke passes the exception on. Callers should only emit
                // true when a next item exists, as the icons drawn from the same id suggest.
                Intrinsics.checkNotNull(forwardId);
                callbackScreenViewModel.loadProgramDetail(forwardId);
            } else {
                VodPlayerCallbackScreenViewModel callbackScreenViewModel2 = this.fragment.getCallbackScreenViewModel();
                ClipItem clipItem = PlaybackSession.clipItem;
                String forwardId2 = clipItem != null ? clipItem.getForwardId() : null;
                Intrinsics.checkNotNull(forwardId2);
                callbackScreenViewModel2.loadClip(forwardId2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the branch chosen by mode and returns Unit. Every exception, checked or not, leaves
     * through rethrow unchanged, so callers see the original type and stack trace.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            // Shared scratch string used by several branches: the cast device name, the thumbnail
            // JSON, the caption URL and the non-broadcast title. It starts empty on each call, so
            // values never leak from one emission to the next.
            String str = "";
            Unit unit = Unit.INSTANCE;
            switch (this.mode) {
                case 0: {
                    // Both outcomes are posted to the UI thread as VodPlayerTask variants 2 and 3.
                    // If the fragment has no activity, for example after detach, the emission is
                    // dropped silently.
                    if (((Boolean) obj).booleanValue()) {
                        Activity activity = this.fragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new VodPlayerTask(this.fragment, 2));
                        }
                    } else {
                        Activity activity = this.fragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new VodPlayerTask(this.fragment, 3));
                        }
                    }
                    return unit;
                }
                case 1: {
                    Boolean isTalkback = (Boolean) obj;
                    String msg = "isTalkbackMode 감지 : " + isTalkback;
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log(msg);
                    // TalkBack users get explicit 10-second rewind and forward buttons. When
                    // TalkBack is off, both are set to GONE so they take up no layout space.
                    if (isTalkback) {
                        VodPlayerControlsView vodPlayerControlsView = this.fragment.playerControls;
                        if (vodPlayerControlsView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }
                        vodPlayerControlsView.getTogglePrevious10sec().setVisibility(View.VISIBLE);
                        VodPlayerControlsView vodPlayerControlsView2 = this.fragment.playerControls;
                        if (vodPlayerControlsView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }
                        vodPlayerControlsView2.getToggleNext10sec().setVisibility(View.VISIBLE);
                    } else {
                        VodPlayerControlsView vodPlayerControlsView3 = this.fragment.playerControls;
                        if (vodPlayerControlsView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }
                        vodPlayerControlsView3.getTogglePrevious10sec().setVisibility(View.GONE);
                        VodPlayerControlsView vodPlayerControlsView4 = this.fragment.playerControls;
                        if (vodPlayerControlsView4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }
                        vodPlayerControlsView4.getToggleNext10sec().setVisibility(View.GONE);
                    }
                    return unit;
                }
                case 2: {
                    // Every emission reaches the lines below whatever its value: the content view
                    // and casting header and title are hidden, the error background and network
                    // panel are shown, and the network no-service dialog is opened.
                    String msg = "isNetworkError 감지 : " + (Boolean) obj;
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log(msg);
                    ((FragmentVodPlayerBinding) this.fragment.getBinding2()).contentViewContainer.setVisibility(View.GONE);
                    ((FragmentVodPlayerBinding) this.fragment.getBinding2()).clVodPlayerErrorBackground.setVisibility(View.VISIBLE);
                    ((FragmentVodPlayerBinding) this.fragment.getBinding2()).clCastingHeader.setVisibility(View.GONE);
                    ((FragmentVodPlayerBinding) this.fragment.getBinding2()).clCastingTitle.setVisibility(View.GONE);
                    ((FragmentVodPlayerBinding) this.fragment.getBinding2()).clNetwork.setVisibility(View.VISIBLE);
                    this.fragment.noServiceDialog("network");
                    return unit;
                }
                case 3: {
                    Boolean isDvs = (Boolean) obj;
                    // The first emission only marks the observer as ready
                    if (this.fragment.isDvsInitialized && (isDvs || PlaybackSession.isTablet)) {
                        String msg = "isDescriptiveVideoService 감지 : " + isDvs;
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                        if (crashlytics == null) {
                            throw new NullPointerException("FirebaseCrashlytics component is not present.");
                        }
                        crashlytics.log(msg);
                        // Clip sessions keep their playlist. For other content the ad and playlist
                        // list is cleared so the coroutine can rebuild it with or without
                        // descriptive video.
                        if (!Intrinsics.areEqual(PlaybackSession.contentId, "CLIP")) {
                            this.fragment.adMetas.clear();
                            BuildersKt.launch(c1.f(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new androidx.lifecycle.s0_2(this.fragment, isDvs, null, 7));
                        }
                    } else {
                        this.fragment.isDvsInitialized = true;
                    }
                    return unit;
                }
                case 4: {
                    Integer position = (Integer) obj;
                    // The rewind check applies only while a resume is pending: an emitted position
                    // other than zero, resume playback switched on, a sequence load started by the
                    // history handler in mode 5, and the resume not yet handled.
                    if ((position == null || position.intValue() != 0)
                            && Intrinsics.areEqual(this.fragment.getPlayerControlsViewModel().isResumePlayback.d(), Boolean.TRUE)
                            && this.fragment.isSequenceLoading && !this.fragment.resumeHandled) {
                        // The resume position plus 120, in the same unit as the emitted position,
                        // forms a tolerance window. For example, a stored 300 becomes 420; an
                        // emitted position of 400 is inside the window, so the cast player is
                        // sent back to the start and the resume state is reset once.
                        int resumePosition = this.fragment.pendingStatus;
                        // With no stored position, such as 0 after a history miss, there is no
                        // window, so the code goes straight to the toast check.
                        if (resumePosition > 0) {
                            resumePosition += 120;
                            if (resumePosition > position.intValue()) {
                                this.fragment.pendingStatus = 0;
                                JWPlayer player2 = PlaybackSession.castPlayer;
                                if (player2 != null) {
                                    ((JWPlayer) player2).seek(0.0);
                                }
                                // Resetting every resume field at once, namely position, loading
                                // flag, last position, casting flag and resume flag, together with
                                // resumeHandled, keeps a later position emission from going
                                // through this branch again.
                                this.fragment.getPlayerControlsViewModel().resumePosition.i(0);
                                this.fragment.isSequenceLoading = false;
                                this.fragment.lastPosition = 0.0;
                                this.fragment.castingConnected = false;
                                this.fragment.getPlayerControlsViewModel().isResumePlayback.i(Boolean.FALSE);
                                this.fragment.resumeHandled = true;
                                return unit;
                            }
                        }
                        // Outside the window, or with no stored position, playback simply goes on
                        // from where it is. The toast is only shown when the IP check reported
                        // domestic access. Otherwise resumeHandled stays false, so later position
                        // emissions are checked again.
                        if (PlaybackSession.isEnabled) {
                            this.fragment.showToast("마지막 시청 지점부터 재생됩니다.");
                            this.fragment.resumeHandled = true;
                        }
                    }
                    return unit;
                }
                case 5: {
                    PlayHistoryEntity playHistoryEntity = (PlayHistoryEntity) obj;
                    // The history entry may have no data or no play position. Both cases collapse
                    // to -1 so that one comparison below handles every missing value.
                    PlayHistory data = playHistoryEntity.getData();
                    String msg = "playHistoryList 감지 : " + (data != null ? data.toString() : null);
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log(msg);
                    PlayHistory data2 = playHistoryEntity.getData();
                    Integer playPosition;
                    int historyPosition;
                    if (data2 != null && (playPosition = data2.getPlayPosition()) != null) {
                        historyPosition = playPosition;
                    } else {
                        historyPosition = -1;
                    }
                    // pendingStatus keeps the raw value, including -1, until one of the branches
                    // below overwrites it. Mode 4 reads this field as its resume position.
                    this.fragment.pendingStatus = historyPosition;
                    // A resume is set up only when no cast connection has just been made and the
                    // stored position is positive. Example: playPosition 300 gives lastPosition
                    // 300.0, isSequenceLoading true and resumePosition 300, and mode 4 then uses
                    // 300 for its window.
                    if (!this.fragment.castingConnected && historyPosition > 0) {
                        this.fragment.lastPosition = (double) historyPosition;
                        this.fragment.isSequenceLoading = true;
                        PlaybackLocation playbackLocation = this.fragment.getGoogleCastManager().location;
                        // A null cast location defaults to LOCAL, so media always loads somewhere
                        // even before the cast manager has worked out a location.
                        this.fragment.loadRemoteMedia(playbackLocation == null ? PlaybackLocation.LOCAL : playbackLocation);
                        this.fragment.getPlayerControlsViewModel().isResumePlayback.i(Boolean.TRUE);
                        this.fragment.getPlayerControlsViewModel().resumePosition.i(this.fragment.pendingStatus);
                        this.fragment.checkAlert("startPlayer");
                    } else {
                        // No usable history, or a cast connection already made: start from zero.
                        // castingConnected is cleared here so it suppresses only this one history
                        // resume.
                        this.fragment.lastPosition = 0.0;
                        this.fragment.pendingStatus = 0;
                        this.fragment.checkAlert("startPlayer");
                        this.fragment.castingConnected = false;
                    }
                    return unit;
                }
                case 6: {
                    Integer page = (Integer) obj;
                    // The switch happens only when page 1 arrives and the callback screen already
                    // reports position number 1. selectedTabPosition is set before the pager call
                    // so the screen's stored tab agrees with the page being shown.
                    if (page != null && page.intValue() == 1 && this.fragment.getCallbackScreen().getMTlVodSelectPositionNumber() == 1) {
                        VodCallbackScreen callbackScreen = this.fragment.getCallbackScreen();
                        callbackScreen.selectedTabPosition = 1;
                        callbackScreen.mBinding.vpVodPlayer.b(1, false);
                    }
                    return unit;
                }
                case 7: {
                    // isAutoPlayEnabled is a one-shot gate: it is cleared before any work, so
                    // repeated true emissions start at most one delayed task until something sets
                    // it again.
                    if (((Boolean) obj).booleanValue() && this.fragment.isAutoPlayEnabled) {
                        this.fragment.isAutoPlayEnabled = false;
                        (this.fragment.timer = new Timer()).schedule(new DelayedVodTask(this.fragment, 0), 1000L);
                        // Loads the next page of whichever list tab is showing. Tab 1 is the
                        // highlight list, and tab 0, handled in the else branch, is the replay
                        // list. Other tab positions do nothing.
                        int selectedTabPosition = this.fragment.getCallbackScreen().getMBinding().tlVodCallback.getSelectedTabPosition();
                        if (selectedTabPosition != 0) {
                            if (selectedTabPosition == 1) {
                                HighlightFragment highlightFragment = this.fragment.clipListFragment;
                                // The highlight list advances only if its first page has not been
                                // marked loaded and it already holds details, so an empty list is
                                // not paged past nothing.
                                if (highlightFragment != null && !highlightFragment.isFirstPageLoaded
                                        && !highlightFragment.highlightDetails.isEmpty()) {
                                    highlightFragment.getViewModel().mediaState.i(Boolean.TRUE);
                                    highlightFragment.loadNextPage();
                                }
                            }
                        } else {
                            VodReplayListFragment vodReplayListFragment = this.fragment.vodListFragment;
                            if (vodReplayListFragment != null) {
                                ArrayList pageItems = vodReplayListFragment.pageItems;
                                // The replay list pages on when it already has items or has moved
                                // past page 1, and no request is in flight. pageNumber is
                                // incremented before the call, so page 1 with items requests page
                                // 2 and the field then holds 2.
                                if ((pageItems != null && !pageItems.isEmpty() || vodReplayListFragment.pageNumber != 1)
                                        && !vodReplayListFragment.isLoading) {
                                    vodReplayListFragment.getViewModel().mediaState.i(Boolean.TRUE);
                                    vodReplayListFragment.getViewModel().requestVodList(++vodReplayListFragment.pageNumber,
                                            vodReplayListFragment.programId, vodReplayListFragment.sortQuery);
                                }
                            }
                        }
                    }
                    return unit;
                }
                case 8: {
                    // Logs the description and attaches the open and close click handlers,
                    // VodDescriptionClickListener variants 4 and 1, to the description arrows on
                    // the callback screen. Setting a listener again replaces the previous one, so
                    // repeated emissions do not stack handlers.
                    String msg = "moreDescription 감지 : " + (KVodMoreDescription) obj;
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log(msg);
                    VodCallbackScreen callbackScreen = this.fragment.getCallbackScreen();
                    ViewVodCallbackScreenBinding viewVodCallbackScreenBinding = callbackScreen.mBinding;
                    viewVodCallbackScreenBinding.ivVodPlayerMoreDescriptionOpen.setOnClickListener(new VodDescriptionClickListener(callbackScreen, 4));
                    viewVodCallbackScreenBinding.ivVodPlayerMoreDescriptionClose.setOnClickListener(new VodDescriptionClickListener(callbackScreen, 1));
                    return unit;
                }
                case 9: {
                    // Does the same listener rebinding as the description branch above, after
                    // logging the TV clip error flag. The flag's value does not change what
                    // happens.
                    String msg = "isTVClipError 감지 : " + (Boolean) obj;
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log(msg);
                    VodCallbackScreen callbackScreen = this.fragment.getCallbackScreen();
                    ViewVodCallbackScreenBinding viewVodCallbackScreenBinding = callbackScreen.mBinding;
                    viewVodCallbackScreenBinding.ivVodPlayerMoreDescriptionOpen.setOnClickListener(new VodDescriptionClickListener(callbackScreen, 4));
                    viewVodCallbackScreenBinding.ivVodPlayerMoreDescriptionClose.setOnClickListener(new VodDescriptionClickListener(callbackScreen, 1));
                    return unit;
                }
                case 10: {
                    // itemList is read once up front. The VOD cover lookups below use it with the
                    // fragment's currentIndex to find the current episode's image.
                    ArrayList itemList = this.fragment.itemList;
                    CastSessionState castSessionState = (CastSessionState) obj;
                    Intrinsics.checkNotNullParameter(castSessionState, "castSessionState");
                    String msg = "liveDataCastSessionState 감지 : " + castSessionState.name();
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log(msg);
                    // Updates the header texts and the cover image for each cast state. The cover
                    // source depends on PlaybackSession.contentId: VOD uses the current itemList
                    // entry, NON uses the non-broadcast item, and anything else uses the clip.
                    // Other states fall to default and change nothing.
                    switch (castSessionState) {
                        case CONNECTING: {
                            VodPlayerCoverImageView playerCover = this.fragment.playerCover;
                            if (playerCover == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPlayerCover");
                                throw null;
                            }
                            playerCover.getDescription().setText("연결 중");
                            ((FragmentVodPlayerBinding) this.fragment.getBinding2()).tvCastingHeaderStatus.setText("[연결중]");
                            ((FragmentVodPlayerBinding) this.fragment.getBinding2()).tvCastingHeaderDevice.setText("Cast 장비에 연결중 입니다.");
                            if ("VOD".equals(PlaybackSession.contentId)) {
                                if (!itemList.isEmpty()) {
                                    int lastIndex = itemList.size() - 1;
                                    int currentIndex = this.fragment.currentIndex;
                                    // The bounds check skips the image when currentIndex is past
                                    // the end. Example: three items give lastIndex 2, so
                                    // currentIndex 3 leaves the cover unchanged.
                                    if (lastIndex >= currentIndex) {
                                        String imageW = ((VodItem) itemList.get(currentIndex)).getImageW();
                                        if (imageW != null) {
                                            VodPlayerCoverImageView cover = this.fragment.playerCover;
                                            if (cover == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mPlayerCover");
                                                throw null;
                                            }
                                            cover.loadImage(imageW);
                                        }
                                    }
                                }
                                break;
                            }
                            if ("NON".equals(PlaybackSession.contentId)) {
                                KVodNonBroadcastItemX nonBroadcastItem = PlaybackSession.nonBroadcastItem;
                                if (nonBroadcastItem != null) {
                                    String imageW = nonBroadcastItem.getImageW();
                                    if (imageW != null) {
                                        VodPlayerCoverImageView cover = this.fragment.playerCover;
                                        if (cover == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerCover");
                                            throw null;
                                        }
                                        cover.loadImage(imageW);
                                    }
                                }
                                break;
                            }
                            ClipItem clipItem = PlaybackSession.clipItem;
                            if (clipItem != null) {
                                String imageW = clipItem.getImageW();
                                if (imageW != null) {
                                    VodPlayerCoverImageView cover = this.fragment.playerCover;
                                    if (cover == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerCover");
                                        throw null;
                                    }
                                    cover.loadImage(imageW);
                                }
                            }
                            break;
                        }
                        case CONNECTED: {
                            ((FragmentVodPlayerBinding) this.fragment.getBinding2()).tvCastingHeaderStatus.setText("[연결됨]");
                            // The device text falls back to the empty scratch string when there is
                            // no session, no device, or no value on the device, so the header
                            // never shows null.
                            CastSession castSession = this.fragment.getGoogleCastManager().castSession;
                            if (castSession != null) {
                                CastDevice castDevice = castSession.getCastDevice();
                                if (castDevice != null) {
                                    String deviceName = castDevice.g;
                                    if (deviceName != null) {
                                        str = deviceName;
                                    }
                                }
                            }
                            ((FragmentVodPlayerBinding) this.fragment.getBinding2()).tvCastingHeaderDevice.setText(str);
                            VodPlayerCoverImageView playerCover = this.fragment.playerCover;
                            if (playerCover == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPlayerCover");
                                throw null;
                            }
                            playerCover.getDescription().setText("연결됨");
                            ((FragmentVodPlayerBinding) this.fragment.getBinding2()).tvCastingHeaderStatus.setText("[연결됨]");
                            if ("VOD".equals(PlaybackSession.contentId)) {
                                // The catch covers indexing problems the bounds test above does
                                // not rule out. Any such failure just leaves the cover image as it
                                // was.
                                try {
                                    if (!itemList.isEmpty()) {
                                        int lastIndex = itemList.size() - 1;
                                        int currentIndex = this.fragment.currentIndex;
                                        if (lastIndex >= currentIndex) {
                                            String imageW = ((VodItem) itemList.get(currentIndex)).getImageW();
                                            if (imageW != null) {
                                                VodPlayerCoverImageView cover = this.fragment.playerCover;
                                                if (cover == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerCover");
                                                    throw null;
                                                }
                                                cover.loadImage(imageW);
                                            }
                                        }
                                    }
                                    break;
                                } catch (IndexOutOfBoundsException ignored) {
                                    break;
                                }
                            }
                            if ("NON".equals(PlaybackSession.contentId)) {
                                KVodNonBroadcastItemX nonBroadcastItem = PlaybackSession.nonBroadcastItem;
                                if (nonBroadcastItem != null) {
                                    String imageW = nonBroadcastItem.getImageW();
                                    if (imageW != null) {
                                        VodPlayerCoverImageView cover = this.fragment.playerCover;
                                        if (cover == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerCover");
                                            throw null;
                                        }
                                        cover.loadImage(imageW);
                                    }
                                }
                                break;
                            }
                            ClipItem clipItem = PlaybackSession.clipItem;
                            if (clipItem != null) {
                                String imageW = clipItem.getImageW();
                                if (imageW != null) {
                                    VodPlayerCoverImageView cover = this.fragment.playerCover;
                                    if (cover == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerCover");
                                        throw null;
                                    }
                                    cover.loadImage(imageW);
                                }
                            }
                            break;
                        }
                        case DISCONNECTED: {
                            ((FragmentVodPlayerBinding) this.fragment.getBinding2()).clCastingHeaderContainer.getRootView().requestLayout();
                            TextView tvCastingHeaderDevice = ((FragmentVodPlayerBinding) this.fragment.getBinding2()).tvCastingHeaderDevice;
                            CastSession castSession = this.fragment.getGoogleCastManager().castSession;
                            CastDevice castDevice;
                            String deviceName;
                            if (castSession == null || (castDevice = castSession.getCastDevice()) == null || (deviceName = castDevice.g) == null) {
                                deviceName = "";
                            }
                            tvCastingHeaderDevice.setText(deviceName);
                            // On disconnect, VOD content first hands the current episode back to
                            // the fragment's casting update. The cover image then comes from one
                            // of two sources depending on the player state.
                            if ("VOD".equals(PlaybackSession.contentId)) {
                                VodItem vodItem = PlaybackSession.vodItem;
                                if (vodItem != null) {
                                    this.fragment.updateCastingVod(vodItem);
                                }
                                try {
                                    // In PRIME state the cover comes from the program group item
                                    // whose programId matches the fragment's. Its thumbnail suite
                                    // is parsed as a JSON array, and the value field of its first
                                    // object is used as the image URL.
                                    if (PlaybackSession.playerState == ContentType.PRIME) {
                                        CgroupItemEntity cgroupItemEntity = (CgroupItemEntity) this.fragment.getCallbackScreenViewModel().cgroupItems.d();
                                        if (cgroupItemEntity != null) {
                                            List<CgroupItemEntity.Item> items = cgroupItemEntity.getItems();
                                            if (items != null) {
                                                // Only the first matching item is used, because of
                                                // the break after it. If no item matches, or the
                                                // group data is missing, the cover is not changed
                                                // and the VOD item list is not tried as a fallback.
                                                for (CgroupItemEntity.Item item : items) {
                                                    if (Intrinsics.areEqual(this.fragment.programId, item != null ? item.getProgramId() : null)) {
                                                        if (item != null) {
                                                            String componentThumbnailSuite = item.getComponentThumbnailSuite();
                                                            if (componentThumbnailSuite != null) {
                                                                str = componentThumbnailSuite;
                                                            }
                                                        }
                                                        // A missing thumbnail suite leaves the scratch
                                                        // string empty, and malformed text has the same
                                                        // effect. The JSONArray parse then throws
                                                        // JSONException, which the catch below turns into
                                                        // leaving the cover unchanged.
                                                        String string = new JSONArray(str).getJSONObject(0).getString("value");
                                                        VodPlayerCoverImageView cover = this.fragment.playerCover;
                                                        if (cover == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerCover");
                                                            throw null;
                                                        }
                                                        if (string != null) {
                                                            cover.loadImage(string);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    // VOD content outside PRIME uses the same itemList lookup as
                                    // the connecting and connected cases, with the same bounds
                                    // rule.
                                    if (!itemList.isEmpty()) {
                                        int lastIndex = itemList.size() - 1;
                                        int currentIndex = this.fragment.currentIndex;
                                        if (lastIndex >= currentIndex) {
                                            String imageW = ((VodItem) itemList.get(currentIndex)).getImageW();
                                            if (imageW != null) {
                                                VodPlayerCoverImageView cover = this.fragment.playerCover;
                                                if (cover == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerCover");
                                                    throw null;
                                                }
                                                cover.loadImage(imageW);
                                            }
                                        }
                                    }
                                    break;
                                } catch (IndexOutOfBoundsException | JSONException ignored) {
                                    break;
                                }
                            }
                            // Clips are handed back to the fragment's clip casting update before
                            // the cover is set. Any other content type is treated as
                            // non-broadcast, and its item is passed even when it is null.
                            if ("CLIP".equals(PlaybackSession.contentId)) {
                                ClipItem clipItem = PlaybackSession.clipItem;
                                if (clipItem != null) {
                                    this.fragment.updateCastingClip(clipItem);
                                }
                                ClipItem clipItem2 = PlaybackSession.clipItem;
                                if (clipItem2 != null) {
                                    String imageW = clipItem2.getImageW();
                                    if (imageW != null) {
                                        VodPlayerCoverImageView cover = this.fragment.playerCover;
                                        if (cover == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerCover");
                                            throw null;
                                        }
                                        cover.loadImage(imageW);
                                    }
                                }
                                break;
                            }
                            this.fragment.updateCastingNonBroadcast(PlaybackSession.nonBroadcastItem);
                            KVodNonBroadcastItemX nonBroadcastItem = PlaybackSession.nonBroadcastItem;
                            if (nonBroadcastItem != null) {
                                String imageW = nonBroadcastItem.getImageW();
                                if (imageW != null) {
                                    VodPlayerCoverImageView cover = this.fragment.playerCover;
                                    if (cover == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerCover");
                                        throw null;
                                    }
                                    cover.loadImage(imageW);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    return unit;
                }
                case 11: {
                    IpCheck ipCheck = (IpCheck) obj;
                    String msg = "ipCheckData 감지 : " + ipCheck.getDomestic();
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log(msg);
                    // Session access state changes only on a reply whose ret is "ok", ignoring
                    // case. Any other reply leaves PlaybackSession.isEnabled as it was and does
                    // not start the UI task.
                    if (StringsKt.equals(ipCheck.getRet(), "ok", true)) {
                        boolean wasEnabled = PlaybackSession.isEnabled;
                        // isEnabled takes the domestic flag of the reply. The resume toast in mode
                        // 4 later reads this flag.
                        PlaybackSession.isEnabled = ipCheck.getDomestic();
                        Activity activity = this.fragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new VodPlayerTask(this.fragment, 1));
                        }
                    }
                    return unit;
                }
                case 12: {
                    Boolean isError = (Boolean) obj;
                    String msg = "isError 감지 : " + isError;
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log(msg);
                    // Only a true error opens the network dialog and puts the fragment into the
                    // list error state, in that order. False just logs.
                    if (isError) {
                        this.fragment.noServiceDialog("network");
                        this.fragment.showErrorState("listError");
                    }
                    return unit;
                }
                case 13: {
                    // A null sequence mode throws here, before any state changes, so the fragment
                    // and the listeners keep their old values.
                    String sequenceMode = (String) obj;
                    Intrinsics.checkNotNull(sequenceMode);
                    this.fragment.sequenceMode = sequenceMode;
                    JWPlayer player2 = PlaybackSession.castPlayer;
                    PlayerEventType eventType = PlayerEventType.PLAYLIST_COMPLETE;
                    // The old playlist-complete callback is detached before a new one may be
                    // created, so it stops getting events once it is replaced. If a player exists
                    // but no callback has been set yet, the branch returns early without attaching
                    // anything.
                    if (player2 != null) {
                        VodPlayerPlaylistCallback vodPlayerPlaylistCallback = this.fragment.completeCallback;
                        if (vodPlayerPlaylistCallback == null) {
                            return unit;
                        }
                        ((JWPlayer) player2).removeListener(eventType, vodPlayerPlaylistCallback);
                    }
                    // Outside PRIME, new complete and next callbacks (variants 1 and 2) are built
                    // on each emission. In PRIME the existing callbacks are kept and simply
                    // attached again.
                    if (PlaybackSession.playerState != ContentType.PRIME) {
                        this.fragment.completeCallback = new VodPlayerPlaylistCallback(this.fragment, 1);
                        this.fragment.nextCallback = new VodPlayerPlaylistCallback(this.fragment, 2);
                    }
                    JWPlayer player22 = PlaybackSession.castPlayer;
                    if (player22 != null) {
                        VodPlayerPlaylistCallback vodPlayerPlaylistCallback2 = this.fragment.completeCallback;
                        if (vodPlayerPlaylistCallback2 != null) {
                            ((JWPlayer) player22).addListener(eventType, vodPlayerPlaylistCallback2);
                        }
                    }
                    return unit;
                }
                case 14: {
                    KVodStreamData kVodStreamData = (KVodStreamData) obj;
                    Boolean premiumFlag = this.fragment.premiumFlag;
                    LinkedList adMetas = this.fragment.adMetas;
                    // A null premium flag counts as allowed. Only an explicit FALSE skips the
                    // whole branch, including the pager reset and the adult alert.
                    if (premiumFlag == null || premiumFlag) {
                        // For VOD and non-broadcast content the ad and playlist list is rebuilt
                        // from scratch with a single item built from this stream, and
                        // currentClipId is cleared. Other content types skip straight to the pager
                        // reset.
                        if ("VOD".equals(this.fragment.getPlayerControlsViewModel().contentType.d())
                                || "NON".equals(this.fragment.getPlayerControlsViewModel().contentType.d())) {
                            adMetas.clear();
                            this.fragment.currentClipId = "";
                            if ("VOD".equals(this.fragment.getPlayerControlsViewModel().contentType.d())) {
                                VodItem vodItem = PlaybackSession.vodItem;
                                // Descriptive video is offered only when the episode has a
                                // descriptive-video id. Without one, both flags go false and
                                // PlaybackSession.isTablet is cleared as well.
                                if ((vodItem != null ? vodItem.getDescriptiveVideoServiceId() : null) != null) {
                                    this.fragment.getPlayerControlsViewModel().isDvsAvailable.i(Boolean.TRUE);
                                } else {
                                    MutableLiveData dvsAvailable = this.fragment.getPlayerControlsViewModel().isDvsAvailable;
                                    Boolean notSet = Boolean.FALSE;
                                    dvsAvailable.setValue(notSet);
                                    this.fragment.getPlayerControlsViewModel().isDvsEnabled.i(notSet);
                                    PlaybackSession.isTablet = false;
                                }
                                AdMetaBuilder adMetaBuilder = new AdMetaBuilder();
                                adMetaBuilder.streamUrl = kVodStreamData.getStreamUrl();
                                VodItem vodItem1 = PlaybackSession.vodItem;
                                adMetaBuilder.imageUrl = vodItem1 != null ? vodItem1.getImageH() : null;
                                VodItem vodItem2 = PlaybackSession.vodItem;
                                List<KVodReplayContentDetailMedia> mediaList;
                                KVodReplayContentDetailMedia media;
                                String mediaId;
                                // The media id comes from the episode's first media entry only.
                                // Later entries are ignored.
                                if (vodItem2 != null && (mediaList = vodItem2.getMediaList()) != null && !mediaList.isEmpty()
                                        && (media = mediaList.get(0)) != null) {
                                    mediaId = media.getMediaId();
                                } else {
                                    mediaId = null;
                                }
                                adMetaBuilder.mediaId = String.valueOf(mediaId);
                                VodItem vodItem3 = PlaybackSession.vodItem;
                                // The sequence label is built from the program sequence number
                                // with the episode suffix passed to
                                // PlayerReasonUtil.formatSequence.
                                adMetaBuilder.sequenceLabel = PlayerReasonUtil.formatSequence(vodItem3 != null ? vodItem3.getProgramSequenceNumber() : null, "화");
                                VodItem vodItem4 = PlaybackSession.vodItem;
                                String programTitle = vodItem4 != null ? vodItem4.getProgramTitle() : null;
                                String title;
                                // The program title is preferred, and the episode's own title is
                                // used only when the program title is null or empty.
                                if (programTitle != null && programTitle.length() != 0) {
                                    VodItem vodItem5 = PlaybackSession.vodItem;
                                    title = vodItem5 != null ? vodItem5.getProgramTitle() : null;
                                } else {
                                    VodItem vodItem5 = PlaybackSession.vodItem;
                                    title = vodItem5 != null ? vodItem5.getTitle() : null;
                                }
                                adMetaBuilder.title = title;
                                VodItem captionItem = PlaybackSession.vodItem;
                                FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                                if (crashlytics == null) {
                                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                                }
                                crashlytics.log("setCaption 함수 실행");
                                ArrayList captionTracks = null;
                                Collection collection = (Collection) (captionItem != null ? captionItem.getCustomCaption() : null);
                                // The labeled block lets the no-caption case skip track building.
                                // In that case captionTracks stays null and hasCaption is FALSE.
                                setCaption:
                                {
                                    // Captions are considered present when there is a non-empty
                                    // custom caption list, or failing that a non-empty
                                    // closed-caption URL. Only when both are missing does the
                                    // block exit early.
                                    if (collection == null || collection.isEmpty()) {
                                        String closedCaption = captionItem != null ? captionItem.getClosedCaption() : null;
                                        if (closedCaption == null || closedCaption.length() == 0) {
                                            this.fragment.getPlayerControlsViewModel().hasCaption.i(Boolean.FALSE);
                                            break setCaption;
                                        }
                                    }
                                    this.fragment.getPlayerControlsViewModel().hasCaption.i(Boolean.TRUE);
                                    Collection collection2 = (Collection) (captionItem != null ? captionItem.getCustomCaption() : null);
                                    if (collection2 != null && !collection2.isEmpty()) {
                                        Intrinsics.checkNotNull(captionItem);
                                        List<CustomCaption> customCaption = captionItem.getCustomCaption();
                                        Intrinsics.checkNotNull(customCaption);
                                        // The loop does not stop at a match, so if several Korean
                                        // entries have URLs, the last one is used.
                                        for (CustomCaption caption : customCaption) {
                                            if (Intrinsics.areEqual(caption != null ? caption.getLanguage() : null, "ko")) {
                                                String url = caption.getUrl();
                                                if (url != null && url.length() != 0) {
                                                    str = caption.getUrl();
                                                    Intrinsics.checkNotNull(str);
                                                }
                                            }
                                        }
                                    } else {
                                        String closedCaption = captionItem != null ? captionItem.getClosedCaption() : null;
                                        if (closedCaption != null && closedCaption.length() != 0) {
                                            str = captionItem != null ? captionItem.getClosedCaption() : null;
                                            Intrinsics.checkNotNull(str);
                                        }
                                    }
                                    captionTracks = new ArrayList<>();
                                    // Exactly one track is built, labeled Korean, with kind 1 and
                                    // marked as the default, so the player turns it on without a
                                    // user choice.
                                    CaptionTrackBuilder captionTrackBuilder = new CaptionTrackBuilder(2);
                                    captionTrackBuilder.url = str;
                                    captionTrackBuilder.label = "한국어";
                                    captionTrackBuilder.kind = 1;
                                    captionTrackBuilder.isDefault = Boolean.TRUE;
                                    captionTracks.add(new CaptionTrack(captionTrackBuilder));
                                }
                                adMetaBuilder.captionTracks = captionTracks;
                                adMetas.add(new PlaylistItem(adMetaBuilder));
                            } else {
                                AdMetaBuilder adMetaBuilder2 = new AdMetaBuilder();
                                adMetaBuilder2.streamUrl = kVodStreamData.getStreamUrl();
                                KVodNonBroadcastItemX nonBroadcastItem = PlaybackSession.nonBroadcastItem;
                                adMetaBuilder2.imageUrl = nonBroadcastItem != null ? nonBroadcastItem.getImageW() : null;
                                KVodNonBroadcastItemX nonBroadcastItem2 = PlaybackSession.nonBroadcastItem;
                                String programTitle = nonBroadcastItem2 != null ? nonBroadcastItem2.getProgramTitle() : null;
                                selectTitle:
                                {
                                    // The program title is used unless it is null, empty, or the
                                    // literal text "null". In those cases the item's own title is
                                    // taken instead. Example: a program title of "null" with a
                                    // title of "Episode" produces "Episode".
                                    if (programTitle != null && programTitle.length() != 0) {
                                        KVodNonBroadcastItemX nonBroadcastItem3 = PlaybackSession.nonBroadcastItem;
                                        if (nonBroadcastItem3 == null) {
                                            break selectTitle;
                                        }
                                        String programTitle1 = nonBroadcastItem3.getProgramTitle();
                                        if (programTitle1 == null || !programTitle1.equals("null")) {
                                            str = programTitle1;
                                            break selectTitle;
                                        }
                                    }
                                    KVodNonBroadcastItemX nonBroadcastItem3 = PlaybackSession.nonBroadcastItem;
                                    str = nonBroadcastItem3 != null ? nonBroadcastItem3.getTitle() : null;
                                }
                                adMetaBuilder2.title = str;
                                adMetas.add(new PlaylistItem(adMetaBuilder2));
                            }
                            // While a clip list fragment exists, lastUrl is set to the marker
                            // "resetClip" after the playlist is rebuilt.
                            if (this.fragment.clipListFragment != null) {
                                PlaybackSession.lastUrl = "resetClip";
                            }
                        }
                        // The callback pager is brought back to page 0 when it shows any other
                        // page. The adult alert check then runs for every content type that passed
                        // the premium gate.
                        if (this.fragment.getCallbackScreen().getMBinding().vpVodPlayer.getCurrentItem() != 0) {
                            this.fragment.getCallbackScreen().getMBinding().vpVodPlayer.b(0, false);
                        }
                        this.fragment.checkAlert("adult");
                    }
                    return unit;
                }
                case 15: {
                    NewsBreakCheck newsBreakCheck = (NewsBreakCheck) obj;
                    String msg = "liveDataNewsBreakCheck 감지 : " + newsBreakCheck.isNewsBreak();
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log(msg);
                    // The news-break result is handled on the UI thread by TaskRunnable variant
                    // 24. Nothing runs if the fragment has no activity.
                    Activity activity = this.fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new TaskRunnable(this.fragment, 24, newsBreakCheck));
                    }
                    return unit;
                }
                case 16: {
                    KVodHighlightData kVodHighlightData = (KVodHighlightData) obj;
                    boolean isShowingPreview = this.fragment.isShowingPreview;
                    ArrayList itemList = this.fragment.itemList;
                    // While a preview is shown, an empty highlight result with a non-empty episode
                    // list ends the preview and switches to full sequence playback.
                    if (isShowingPreview) {
                        Integer totalCount = kVodHighlightData.getTotalCount();
                        if (totalCount != null && totalCount.intValue() == 0 && !itemList.isEmpty()) {
                            this.fragment.isShowingPreview = false;
                            int size = itemList.size();
                            boolean found = false;
                            int index = 0;
                            int i = 0;
                            // Hand-expanded indexed loop that keeps its own index. It calls
                            // setupSequence for every episode whose programId matches the
                            // fragment's, not only the first. The negative-index check guards
                            // against the index wrapping past Integer.MAX_VALUE.
                            while (i < size) {
                                Object element = itemList.get(i);
                                i++;
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                VodItem vodItem = (VodItem) element;
                                if (Intrinsics.areEqual(vodItem.getProgramId(), this.fragment.programId)) {
                                    this.fragment.setupSequence(vodItem, index);
                                    found = true;
                                }
                                index = nextIndex;
                            }
                            // With no match, the first episode at index 0 is used, so a preview
                            // always ends with some sequence set up.
                            if (!found) {
                                this.fragment.setupSequence((VodItem) itemList.get(0), 0);
                            }
                            return unit;
                        }
                    }
                    Integer totalCount2 = kVodHighlightData.getTotalCount();
                    // Highlights exist when the total count is null or non-zero, or when the
                    // episode list still has items. The premium flag is then set and the first
                    // highlight's clip is loaded. Only a zero count together with an empty episode
                    // list opens the no-service dialog.
                    if (totalCount2 == null || totalCount2.intValue() != 0 || itemList.size() != 0) {
                        this.fragment.premiumFlag = Boolean.TRUE;
                        VodPlayerCallbackScreenViewModel callbackScreenViewModel = this.fragment.getCallbackScreenViewModel();
                        List<KVodHighlightDetail> details = kVodHighlightData.getData();
                        String clipid = null;
                        if (details != null) {
                            KVodHighlightDetail detail = details.get(0);
                            if (detail != null) {
                                clipid = detail.getClipid();
                            }
                        }
                        // A first detail without a clip id, or a null data list, throws here
                        // before loadClip is called.
                        Intrinsics.checkNotNull(clipid);
                        callbackScreenViewModel.loadClip(clipid);
                    } else {
                        this.fragment.noServiceDialog("use_ma");
                    }
                    return unit;
                }
                case 17:
                    return handleVodItem(obj);
                case 18:
                    return handleClipItem(obj);
                case 19:
                    // The fragment keeps only the latest clip list, and each emission replaces the
                    // previous one.
                    this.fragment.smrClipList = (SmrClipList) obj;
                    return unit;
                case 20: {
                    CgroupItemEntity.Item item = (CgroupItemEntity.Item) obj;
                    // Refreshes the mini player, passing none of the fields of the emitted item.
                    VodPlayerFragment.updateMiniPlayer$default(this.fragment, null, null, null, null, 15);
                    return unit;
                }
                case 21: {
                    KVodProgramDetail kVodProgramDetail = (KVodProgramDetail) obj;
                    vh.e_2 defaultDispatcher = oh.d0_2.a;
                    // The program detail is handed to a coroutine started in a scope created on
                    // the spot. The work goes on asynchronously after invoke returns, and nothing
                    // here waits for it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(th.n_2.a), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new androidx.lifecycle.w_2(this.fragment, kVodProgramDetail, null, 9));
                    return unit;
                }
                case 22: {
                    KVodNonBroadcastDetail kVodNonBroadcastDetail = (KVodNonBroadcastDetail) obj;
                    boolean domestic = PlaybackSession.isEnabled;
                    // Non-broadcast content sets its own player state before the stream is
                    // fetched. A null play URL throws after that state has already changed.
                    PlaybackSession.playerState = ContentType.NON_BROAD;
                    VodPlayerCallbackScreenViewModel callbackScreenViewModel = this.fragment.getCallbackScreenViewModel();
                    String playUrl = kVodNonBroadcastDetail.getPlayUrl();
                    Intrinsics.checkNotNull(playUrl);
                    callbackScreenViewModel.fetchWithToken(playUrl, PlaybackSession.vodAccessToken);
                    return unit;
                }
                case 23: {
                    Integer selected = (Integer) obj;
                    String msg = "selectedSequence 감지 : " + selected;
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log(msg);
                    VodReplayListFragment vodReplayListFragment = this.fragment.vodListFragment;
                    if (vodReplayListFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vodCallbackVodListFragment");
                        throw null;
                    }
                    ArrayList pendingRequests = vodReplayListFragment.pendingRequests;
                    Intrinsics.checkNotNull(selected);
                    // The selected index is looked up in the replay list's pendingRequests. An
                    // index outside that list throws IndexOutOfBoundsException out of invoke. The
                    // same index is passed on as the sequence position.
                    this.fragment.setupSequence((VodItem) pendingRequests.get(selected), selected);
                    return unit;
                }
                case 24:
                    return onPlayHistoryError(obj);
                case 25:
                    return onLockDisplayChanged(obj);
                case 26:
                    return onFullscreenChanged(obj);
                case 27:
                    return onRequestNextSequence(obj);
                default: {
                    // Previous-item handler, reached by every mode not matched above. It mirrors
                    // the next handler: the tablet reload flag, then the VOD program detail or the
                    // clip, both by backward id. A missing backward id throws when checkNotNull
                    // runs.
                    Boolean isRequested = (Boolean) obj;
                    String msg = "isRequestPrevSequence 감지 : " + isRequested;
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log(msg);
                    if (isRequested) {
                        if (PlaybackSession.isTablet) {
                            this.fragment.needsReload = true;
                        }
                        if ("VOD".equals(this.fragment.getPlayerControlsViewModel().contentType.d())) {
                            VodPlayerCallbackScreenViewModel callbackScreenViewModel = this.fragment.getCallbackScreenViewModel();
                            VodItem vodItem = PlaybackSession.vodItem;
                            String backwardId = vodItem != null ? vodItem.getBackwardId() : null;
                            Intrinsics.checkNotNull(backwardId);
                            callbackScreenViewModel.loadProgramDetail(backwardId);
                        } else {
                            VodPlayerCallbackScreenViewModel callbackScreenViewModel2 = this.fragment.getCallbackScreenViewModel();
                            ClipItem clipItem = PlaybackSession.clipItem;
                            String backwardId2 = clipItem != null ? clipItem.getBackwardId() : null;
                            Intrinsics.checkNotNull(backwardId2);
                            callbackScreenViewModel2.loadClip(backwardId2);
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable th) {
            // rethrow never returns, since it throws its argument. The throw keyword only
            // satisfies the compiler that this path ends, and every throwable leaves unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable without declaring it. At the call site T is inferred as
     * RuntimeException, so checked exceptions need no throws clause. Because generic casts are
     * erased, the cast does no check at run time, and the original object, with its type and stack
     * trace, is what propagates.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
