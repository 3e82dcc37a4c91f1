/*
 * Routes clicks from the VOD player screen's buttons to a VodPlayerFragment, to the JWPlayer held
 * in PlaybackSession.castPlayer and to the hosting NormalMainActivity. One listener is built per
 * button with an action code, and onClick switches on that code. Cases 0 through 17 first leave a
 * Crashlytics breadcrumb naming the button and then act; cases 18 and 19 and the default do not
 * log. Player commands read PlaybackSession.castPlayer again at each use and are skipped when it
 * is null. The seek and dropdown branches need the player's state, so they throw instead when
 * there is no player.
 */
package app.vod.replay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import app.player.controls.VodPlayerControlsView;
import cache.AnalyticsLogger;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.Channel;
import kr.co.branetor.kplayer.data.newModel.ClipItem;
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastItemX;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.databinding.FragmentVodPlayerBinding;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;
import com.jwplayer.pub.api.JWPlayer;
import app.playback.PlaybackSession;
import app.playback.ContentType;

/**
 * Click handler shared by the buttons of {@link VodPlayerFragment}; {@code action} selects the button.
 */
public final class VodPlayerClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 to 19 each pick one button's handling, and any other value
     * falls to the default, which calls goBack. Cases 0 and 10 are identical, while 13 and 14, and
     * 15 and 16, differ only in their breadcrumb text.
     */
    public final int action;
    /**
     * Fragment whose view model, views, fields and host activity the branches read or drive.
     */
    public final VodPlayerFragment fragment;

    /**
     * Stores both values without checks; a null fragment fails only when a branch dereferences it.
     */
    public VodPlayerClickListener(VodPlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Runs the branch chosen by action. The clicked view is never read, so the same action code
     * gives the same behaviour whichever view it is attached to.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        VodPlayerFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Looks Crashlytics up among the default FirebaseApp's components. The null check
                // turns a missing component into an immediate NullPointerException, so no branch
                // action runs unless its breadcrumb was logged first.
                FirebaseCrashlytics nbCallbackVodPlayerCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (nbCallbackVodPlayerCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                nbCallbackVodPlayerCrash.log("nbVodCallback 버튼 클릭");
                // The analytics event is recorded before navigation, so it is counted even when
                // the host is not a NormalMainActivity and nothing else happens.
                AnalyticsLogger.logEvent(null, "banner_breakingnews");
                FragmentActivity nbCallbackVodPlayerActi = fragment.getActivity();
                NormalMainActivity nbCallbackVodPlayerCont = null;
                // The cast is guarded: with any other host activity, or when getActivity returns
                // null because the fragment is detached, the click does nothing past the logging.
                if (nbCallbackVodPlayerActi instanceof NormalMainActivity) nbCallbackVodPlayerCont = (NormalMainActivity) nbCallbackVodPlayerActi;
                // Always targets the live player for Channel.K_1TV's code, whatever VOD is
                // currently playing.
                if (nbCallbackVodPlayerCont != null) nbCallbackVodPlayerCont.navigateOnairPlayerFragment(Channel.K_1TV.getChannelCode());
                return;
            case 1:
                FirebaseCrashlytics mSelectSequenceBtnCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (mSelectSequenceBtnCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                mSelectSequenceBtnCrash.log("mSelectSequenceBtn 버튼 클릭");
                // Hands the work to the fragment; this branch touches neither the player nor
                // PlaybackSession.
                fragment.loadSequenceList();
                return;
            case 2:
                FirebaseCrashlytics mPlayToggleBtnCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (mPlayToggleBtnCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                mPlayToggleBtnCrash.log("mPlayToggleBtn 버튼 클릭");
                // A null player makes the state code below 0. That matches none of the three
                // tests, so the click then only logs.
                JWPlayer mPlayToggleBtnPlayer2 = PlaybackSession.castPlayer;
                // Code 3 resumes and code 4 pauses the player. Both then call togglePlayback so
                // that the view model follows the player. The state code is read again for each
                // comparison.
                if ((mPlayToggleBtnPlayer2 != null ? ((JWPlayer) mPlayToggleBtnPlayer2).playerState.code : 0) == 3) {
                    if (mPlayToggleBtnPlayer2 != null) ((JWPlayer) mPlayToggleBtnPlayer2).resumePlayback();
                    fragment.getPlayerControlsViewModel().togglePlayback();
                } else if ((mPlayToggleBtnPlayer2 != null ? ((JWPlayer) mPlayToggleBtnPlayer2).playerState.code : 0) == 4) {
                    if (mPlayToggleBtnPlayer2 != null) ((JWPlayer) mPlayToggleBtnPlayer2).pausePlayback();
                    fragment.getPlayerControlsViewModel().togglePlayback();
                } else if ((mPlayToggleBtnPlayer2 != null ? ((JWPlayer) mPlayToggleBtnPlayer2).playerState.code : 0) == 5) {
                    // Code 5 does not toggle. When playerStatus is exactly VOD (a case-sensitive
                    // match here), the current item and position go to setupSequence; any other
                    // status goes to setupHighlight.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.getPlayerControlsViewModel().playerStatus.getValue(), "VOD")) {
                        // The flag is set before setupSequence runs, so any read of it during that
                        // call sees true.
                        fragment.castingConnected = true;
                        VodItem mPlayToggleBtnCurrItem = (VodItem) fragment.getPlayerControlsViewModel().currentItem.getValue();
                        // Both currentItem and currentPosition must already hold values;
                        // checkNotNull throws a NullPointerException if either LiveData is still
                        // empty.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(mPlayToggleBtnCurrItem);
                        VodItem mPlayToggleBtnCurrVodItem = mPlayToggleBtnCurrItem;
                        Object mPlayToggleBtnCurrPositionValue = fragment.getPlayerControlsViewModel().currentPosition.getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(mPlayToggleBtnCurrPositionValue);
                        // Number.intValue narrows the position, so a Double of 12.9 would arrive
                        // as 12.
                        fragment.setupSequence(mPlayToggleBtnCurrVodItem, ((Number) mPlayToggleBtnCurrPositionValue).intValue());
                    } else {
                        fragment.setupHighlight();
                    }
                }
                return;
            case 3:
                FirebaseCrashlytics btnReplayCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (btnReplayCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                btnReplayCrash.log("btnReplay 버튼 클릭");
                JWPlayer btnReplayPlayer2 = PlaybackSession.castPlayer;
                // Pauses before showing the full controls. With no player the pause is skipped and
                // the controls are still shown.
                if (btnReplayPlayer2 != null) ((JWPlayer) btnReplayPlayer2).pausePlayback();
                VodPlayerControlsView btnReplayCtrl = fragment.mPlayerControls;
                // mPlayerControls is late-initialized. Reaching this branch before it is set
                // throws UninitializedPropertyAccessException rather than doing nothing.
                if (btnReplayCtrl == null) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls"); throw null; }
                btnReplayCtrl.showFullControls();
                return;
            case 4:
                FirebaseCrashlytics btnGoBackCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (btnGoBackCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                btnGoBackCrash.log("btnGoBack 버튼 클릭");
                JWPlayer btnGoBackPlayer2 = PlaybackSession.castPlayer;
                // Hides the player's controls first, even if the host then turns out not to be a
                // NormalMainActivity.
                if (btnGoBackPlayer2 != null) ((JWPlayer) btnGoBackPlayer2).setControlsVisible(false, false);
                FragmentActivity btnGoBackActi = fragment.getActivity();
                NormalMainActivity btnGoBackCont = null;
                if (btnGoBackActi instanceof NormalMainActivity) btnGoBackCont = (NormalMainActivity) btnGoBackActi;
                // Removal is left to the activity. Under any other host the screen stays, and only
                // the controls were hidden.
                if (btnGoBackCont != null) btnGoBackCont.removeVodPlayerFragment();
                return;
            case 5:
                FirebaseCrashlytics ivCastingHeaderDropCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (ivCastingHeaderDropCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                ivCastingHeaderDropCrash.log("ivCastingHeaderDrop 버튼 클릭");
                // The casting header's drop control acts like back navigation and makes no player
                // call of its own.
                fragment.goBack();
                return;
            case 6:
                FirebaseCrashlytics mPrevTimeCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (mPrevTimeCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                mPrevTimeCrash.log("mPrevTime 버튼 클릭");
                JWPlayer mPrevTimePlayer2 = PlaybackSession.castPlayer;
                // currentTime is boxed, so a missing player yields null here. checkNotNull then
                // throws, which means this button requires a player to be present.
                Double mPrevTimeCurrTimeValue = mPrevTimePlayer2 != null ? ((JWPlayer) mPrevTimePlayer2).playerState.currentTime : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(mPrevTimeCurrTimeValue);
                // Target time before clamping; for example, 7.5 s gives -2.5 s.
                double mPrevTimeCurrTime = mPrevTimeCurrTimeValue - 10.0;
                // Rewinding past the start seeks to 0
                double mPrevTimeNewCurrTime = 0.0;
                // For 7.5 s the test fails and the target stays 0.0. For 42.3 s the current time
                // is read from the player again and 32.3 s becomes the target.
                if (!(mPrevTimeCurrTime <= 0.0)) {
                    JWPlayer mPrevTimeCurrPlayer2 = PlaybackSession.castPlayer;
                    Double mPrevTimeCurrTimeVal = mPrevTimeCurrPlayer2 != null ? ((JWPlayer) mPrevTimeCurrPlayer2).playerState.currentTime : null;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mPrevTimeCurrTimeVal);
                    mPrevTimeNewCurrTime = mPrevTimeCurrTimeVal.doubleValue() - 10.0;
                }
                JWPlayer mPrevTimeSetPlayer2 = PlaybackSession.castPlayer;
                // The same target seconds go to seek on the local player and, as whole
                // milliseconds, into the event below.
                if (mPrevTimeSetPlayer2 != null) ((JWPlayer) mPrevTimeSetPlayer2).seek(mPrevTimeNewCurrTime);
                // The cast to long truncates before the multiplication, so 32.3 s becomes 32 and
                // then 32000. Fractions of a second never reach the event.
                q7.p_2 mPrevTimeSeekEvent = new q7.p_2(((long) mPrevTimeNewCurrTime) * 1000);
                // With no cast session, or when its f() yields null, the event is not passed on
                // and only the local seek above takes effect.
                r7.c_2 mPrevTimeCastSession = fragment.getGoogleCastManager().castSession;
                if (mPrevTimeCastSession != null) {
                    s7.g_2 mPrevTimeSession = mPrevTimeCastSession.f();
                    if (mPrevTimeSession != null) mPrevTimeSession.p(mPrevTimeSeekEvent);
                }
                return;
            case 7:
                FirebaseCrashlytics mNextTimeCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (mNextTimeCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                mNextTimeCrash.log("mNextTime 버튼 클릭");
                JWPlayer mNextTimeBasePlayer2 = PlaybackSession.castPlayer;
                // As in the rewind branch, a null player makes checkNotNull throw before any seek
                // happens.
                Double mNextTimeCurrTimeVal = mNextTimeBasePlayer2 != null ? ((JWPlayer) mNextTimeBasePlayer2).playerState.currentTime : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(mNextTimeCurrTimeVal);
                // Adds 10 s to the current time and uses the result as is; for example, 50.9 s
                // gives a 60.9 s seek, which is sent on as 60000 after truncation.
                double mNextTimeNewCurrTime = mNextTimeCurrTimeVal.doubleValue() + 10.0;
                JWPlayer mNextTimeSetPlayer2 = PlaybackSession.castPlayer;
                if (mNextTimeSetPlayer2 != null) ((JWPlayer) mNextTimeSetPlayer2).seek(mNextTimeNewCurrTime);
                q7.p_2 mNextTimeSeekEvent = new q7.p_2(((long) mNextTimeNewCurrTime) * 1000);
                // The event is forwarded the same way as in the rewind branch: nothing is sent
                // while no cast session is open.
                r7.c_2 mNextTimeCastSession = fragment.getGoogleCastManager().castSession;
                if (mNextTimeCastSession != null) {
                    s7.g_2 mNextTimeSession = mNextTimeCastSession.f();
                    if (mNextTimeSession != null) mNextTimeSession.p(mNextTimeSeekEvent);
                }
                return;
            case 8:
                FirebaseCrashlytics noServiceBtnCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (noServiceBtnCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                noServiceBtnCrash.log("noServiceBtn 버튼 클릭");
                // The parent manager is the one that holds this fragment, and it is used to detach
                // the fragment returned by getPlayerFragment.
                FragmentManager noServiceBtnFragManager = fragment.getParentFragmentManager();
                FragmentTransaction noServiceBtnTransaction = noServiceBtnFragManager.beginTransaction();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noServiceBtnTransaction, "beginTransaction(...)");
                JWPlayer noServiceBtnPlayer2 = PlaybackSession.castPlayer;
                // Controls are hidden on the player before the transaction is committed.
                if (noServiceBtnPlayer2 != null) ((JWPlayer) noServiceBtnPlayer2).setControlsVisible(false, false);
                noServiceBtnTransaction.detach(fragment.getPlayerFragment());
                // commit only schedules the detach. removeVodPlayerFragment below can therefore
                // run before the detach has taken place, and commit throws IllegalStateException
                // if the state is already saved.
                noServiceBtnTransaction.commit();
                FragmentActivity noServiceBtnActi = fragment.getActivity();
                NormalMainActivity noServiceBtnCont = null;
                if (noServiceBtnActi instanceof NormalMainActivity) noServiceBtnCont = (NormalMainActivity) noServiceBtnActi;
                if (noServiceBtnCont != null) noServiceBtnCont.removeVodPlayerFragment();
                return;
            case 9:
                FirebaseCrashlytics togglePlayCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (togglePlayCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                togglePlayCrash.log("togglePlay 버튼 클릭");
                JWPlayer togglePlayPlayer2 = PlaybackSession.castPlayer;
                // Always pauses, never resumes, whatever the current state, and then toggles the
                // view model. With no player only the view model changes.
                if (togglePlayPlayer2 != null) ((JWPlayer) togglePlayPlayer2).pausePlayback();
                fragment.getPlayerControlsViewModel().togglePlayback();
                return;
            case 10:
                // Same steps and breadcrumb as case 0.
                FirebaseCrashlytics nbCallbackCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (nbCallbackCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                nbCallbackCrash.log("nbVodCallback 버튼 클릭");
                AnalyticsLogger.logEvent(null, "banner_breakingnews");
                FragmentActivity nbCallbackActi = fragment.getActivity();
                NormalMainActivity nbCallbackCont = null;
                if (nbCallbackActi instanceof NormalMainActivity) nbCallbackCont = (NormalMainActivity) nbCallbackActi;
                if (nbCallbackCont != null) nbCallbackCont.navigateOnairPlayerFragment(Channel.K_1TV.getChannelCode());
                return;
            case 11:
                FirebaseCrashlytics ivVodCallbackShareCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (ivVodCallbackShareCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                ivVodCallbackShareCrash.log("ivVodCallbackShare 버튼 클릭");
                if (PlaybackSession.playerState == ContentType.PRIME) {
                    KBSPlusUtil ivVodCallbackShareUtil = KBSPlusUtil.INSTANCE;
                    // PRIME takes its item from the callback screen's view model, not from the
                    // fragment's itemList that the VOD path uses.
                    VodItem ivVodCallbackShareVodItem = (VodItem) fragment.getCallbackScreenViewModel().currentItem.getValue();
                    if (ivVodCallbackShareVodItem != null) {
                        String ivVodCallbackShareProgId = ivVodCallbackShareVodItem.getProgramId();
                        if (ivVodCallbackShareProgId != null) {
                            String ivVodCallbackShareUrl = ivVodCallbackShareUtil.getEpisodeUrl(ivVodCallbackShareProgId);
                            if (URLUtil.isNetworkUrl(ivVodCallbackShareUrl)) {
                                Context ivVodCallbackShareContext = fragment.requireContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivVodCallbackShareContext, "requireContext(...)");
                                ivVodCallbackShareUtil.share(ivVodCallbackShareContext, ivVodCallbackShareUrl);
                            }
                        }
                    }
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(PlaybackSession.contentId, "VOD")) {
                    // currentIndex must lie within itemList. A non-empty list with an index past
                    // its end makes ArrayList.get throw IndexOutOfBoundsException.
                    ArrayList<VodItem> ivVodCallbackShareVodList = fragment.itemList;
                    if (!ivVodCallbackShareVodList.isEmpty()) {
                        int ivVodCallbackShareVodIdx = fragment.currentIndex;
                        String ivVodCallbackShareVodProgId = ((VodItem) ivVodCallbackShareVodList.get(ivVodCallbackShareVodIdx)).getProgramId();
                        String ivVodCallbackShareVodUrl;
                        // programCode only has to be non-null; the URL itself is built from
                        // programId.
                        if (((VodItem) ivVodCallbackShareVodList.get(ivVodCallbackShareVodIdx)).getProgramCode() != null && ivVodCallbackShareVodProgId != null) {
                            ivVodCallbackShareVodUrl = KBSPlusUtil.INSTANCE.getEpisodeUrl(ivVodCallbackShareVodProgId);
                            if (URLUtil.isNetworkUrl(ivVodCallbackShareVodUrl)) {
                                KBSPlusUtil ivVodCallbackShareVodUtil = KBSPlusUtil.INSTANCE;
                                Context ivVodCallbackShareVodContext = fragment.requireContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivVodCallbackShareVodContext, "requireContext(...)");
                                ivVodCallbackShareVodUtil.share(ivVodCallbackShareVodContext, ivVodCallbackShareVodUrl);
                            }
                        }
                    }
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(PlaybackSession.contentId, "CLIP")) {
                    ClipItem ivVodCallbackShareClipItem = PlaybackSession.clipItem;
                    if (ivVodCallbackShareClipItem != null) {
                        String ivVodCallbackShareClipId = ivVodCallbackShareClipItem.getClipId();
                        if (ivVodCallbackShareClipId != null) {
                            ClipItem ivVodCallbackShareClipItem2 = PlaybackSession.clipItem;
                            // clipId, programCode and programId must all be present, each read
                            // again from PlaybackSession.clipItem, yet only clipId goes into the
                            // URL.
                            if ((ivVodCallbackShareClipItem2 != null ? ivVodCallbackShareClipItem2.getProgramCode() : null) != null) {
                                ClipItem ivVodCallbackShareClipItem3 = PlaybackSession.clipItem;
                                if ((ivVodCallbackShareClipItem3 != null ? ivVodCallbackShareClipItem3.getProgramId() : null) != null) {
                                    String ivVodCallbackShareClipUrl = KBSPlusUtil.INSTANCE.getClipUrl(ivVodCallbackShareClipId);
                                    if (URLUtil.isNetworkUrl(ivVodCallbackShareClipUrl)) {
                                        KBSPlusUtil ivVodCallbackShareClipUtil = KBSPlusUtil.INSTANCE;
                                        Context ivVodCallbackShareClipContext = fragment.requireContext();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivVodCallbackShareClipContext, "requireContext(...)");
                                        ivVodCallbackShareClipUtil.share(ivVodCallbackShareClipContext, ivVodCallbackShareClipUrl);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    KVodNonBroadcastItemX ivVodCallbackShareNonBroad = PlaybackSession.nonBroadcastItem;
                    if (ivVodCallbackShareNonBroad != null) {
                        // contentId is read twice from PlaybackSession.nonBroadcastItem. Both
                        // reads must be non-null, and the URL is built from the second one, s.
                        String ivVodCallbackShareNonBroadUrl = ivVodCallbackShareNonBroad.getContentId();
                        KVodNonBroadcastItemX ivVodCallbackShareNonBroadId = PlaybackSession.nonBroadcastItem;
                        String s = ivVodCallbackShareNonBroadId != null ? ivVodCallbackShareNonBroadId.getContentId() : null;
                        if (ivVodCallbackShareNonBroadUrl != null && s != null) {
                            KBSPlusUtil ivVodCallbackShareNonBroadUtil = KBSPlusUtil.INSTANCE;
                            String ivVodCallbackShareNonBroadFullUrl = ivVodCallbackShareNonBroadUtil.getNonBroadUrl(s);
                            if (URLUtil.isNetworkUrl(ivVodCallbackShareNonBroadFullUrl)) {
                                Context ivVodCallbackShareNonBroadContext = fragment.requireContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivVodCallbackShareNonBroadContext, "requireContext(...)");
                                ivVodCallbackShareNonBroadUtil.share(ivVodCallbackShareNonBroadContext, ivVodCallbackShareNonBroadFullUrl);
                            }
                        }
                    }
                }
                return;
            case 12:
                FirebaseCrashlytics llDefaultAdImageViewCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (llDefaultAdImageViewCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                llDefaultAdImageViewCrash.log("llDefaultAdImageView 버튼 클릭");
                // Sets the shared PlaybackSession.isLive flag before the page is opened; nothing
                // in this branch resets it.
                PlaybackSession.isLive = true;
                // An ACTION_VIEW intent with a fixed web address goes to whatever app handles
                // links. startActivity throws ActivityNotFoundException if no app does.
                Intent llDefaultAdImageViewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://promo.example/m/"));
                fragment.startActivity(llDefaultAdImageViewIntent);
                return;
            case 13:
                FirebaseCrashlytics btnDropdownCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (btnDropdownCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                btnDropdownCrash.log("btnDropdown 버튼 클릭");
                // Logs btn_miniscreen before collapsing; case 14 repeats these steps.
                AnalyticsLogger.logEvent(null, "btn_miniscreen");
                JWPlayer btnDropDownPlayer2 = PlaybackSession.castPlayer;
                Boolean btnDropdownIsExpanded = btnDropDownPlayer2 != null ? ((JWPlayer) btnDropDownPlayer2).playerState.expanded : null;
                // expanded is only available through the player, so a null player throws here and
                // collapsePlayer is never reached.
                kotlin.jvm.internal.Intrinsics.checkNotNull(btnDropdownIsExpanded);
                // Controls are hidden only when the player reports that it is expanded;
                // collapsePlayer is called either way.
                if (btnDropdownIsExpanded) {
                    JWPlayer btnDropdownHidePlayer2 = PlaybackSession.castPlayer;
                    if (btnDropdownHidePlayer2 != null) ((JWPlayer) btnDropdownHidePlayer2).setControlsVisible(false, false);
                }
                fragment.collapsePlayer();
                return;
            case 14:
                FirebaseCrashlytics btnAdDropdownCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (btnAdDropdownCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                btnAdDropdownCrash.log("btnAdDropdown 버튼 클릭");
                AnalyticsLogger.logEvent(null, "btn_miniscreen");
                JWPlayer btnAdDropdownPlayer2 = PlaybackSession.castPlayer;
                Boolean btnAdDropdownIsExpanded = btnAdDropdownPlayer2 != null ? ((JWPlayer) btnAdDropdownPlayer2).playerState.expanded : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(btnAdDropdownIsExpanded);
                if (btnAdDropdownIsExpanded) {
                    JWPlayer btnAdDropdownHidePlayer2 = PlaybackSession.castPlayer;
                    if (btnAdDropdownHidePlayer2 != null) ((JWPlayer) btnAdDropdownHidePlayer2).setControlsVisible(false, false);
                }
                fragment.collapsePlayer();
                return;
            case 15:
                FirebaseCrashlytics btnSettingCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (btnSettingCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                btnSettingCrash.log("btnSetting 버튼 클릭");
                String btnSettingBitrateKey = fragment.bitrateKey;
                // bitrateKey must already be set; a null value throws here before the dialog
                // opens.
                kotlin.jvm.internal.Intrinsics.checkNotNull(btnSettingBitrateKey);
                fragment.showSelectBitrateDialog(btnSettingBitrateKey);
                return;
            case 16:
                FirebaseCrashlytics mSettingBtnCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (mSettingBtnCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                mSettingBtnCrash.log("mSettingBtn 버튼 클릭");
                String mSettingBtnBitrateKey = fragment.bitrateKey;
                // Same requirement as case 15: a null bitrateKey throws before
                // showSelectBitrateDialog.
                kotlin.jvm.internal.Intrinsics.checkNotNull(mSettingBtnBitrateKey);
                fragment.showSelectBitrateDialog(mSettingBtnBitrateKey);
                return;
            case 17:
                FirebaseCrashlytics mCastingBtnCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (mCastingBtnCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                mCastingBtnCrash.log("mCastingBtn 버튼 클릭");
                VodPlayerControlsView mCastingBtnCtrl = fragment.mPlayerControls;
                if (mCastingBtnCtrl == null) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls"); throw null; }
                // performClick runs the cast toggle's own OnClickListener, so the casting
                // behaviour stays in the controls view rather than here.
                mCastingBtnCtrl.getToggleGooglecast().performClick();
                return;
            // Swaps the mini player's buttons so that Pause shows, then toggles playback. Unlike
            // cases 0 to 17 it leaves no breadcrumb and makes no direct player call.
            case 18:
                ((FragmentVodPlayerBinding) fragment.getBinding2()).miniPlayerBtnPlay.setVisibility(View.GONE);
                ((FragmentVodPlayerBinding) fragment.getBinding2()).miniPlayerBtnPause.setVisibility(View.VISIBLE);
                fragment.getPlayerControlsViewModel().togglePlayback();
                return;
            // Mirror of case 18: Play shows, Pause hides, and the same view model toggle runs.
            case 19:
                ((FragmentVodPlayerBinding) fragment.getBinding2()).miniPlayerBtnPlay.setVisibility(View.VISIBLE);
                ((FragmentVodPlayerBinding) fragment.getBinding2()).miniPlayerBtnPause.setVisibility(View.GONE);
                fragment.getPlayerControlsViewModel().togglePlayback();
                return;
            default:
                // Any action outside 0 to 19 acts as back navigation.
                fragment.goBack();
                return;
        }
    }
}
