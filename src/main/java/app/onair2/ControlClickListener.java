/*
 * Routes clicks on the simple on-air player's controls through one listener; an action number
 * fixed at construction picks each button's behaviour. Each branch records a Crashlytics
 * breadcrumb before its action, then changes the volume, toggles fullscreen, leaves landscape,
 * plays or pauses the shared player, switches channel type, or hands off to the owning fragment or
 * its activity. Player state is read from static PlaybackSession fields, so handlers act on
 * whatever session is current when the click arrives. Several action numbers share a behaviour and
 * differ only in the logged label.
 */
package app.onair2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cache.AnalyticsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.FirebaseApp;
import app.playback.PlaybackSession;
import app.playback.util.PlayerReasonUtil;
import com.jwplayer.pub.api.JWPlayer;
import app.ui.base.BaseActivity;
import com.jwplayer.pub.api.JWPlayer;

import java.util.Objects;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.common.log.FirebaseEventLog;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.data.newModel.SimpleOnairChannelType;
import kr.co.branetor.kplayer.ui.simple.SimpleMainActivity;
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairPlayerFragment;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Fragment that supplies the context, view binding and playback methods used by the branches;
     * those that call requireContext need it attached.
     */
    public final SimpleOnairPlayerFragment fragment;
    /**
     * Selects the branch in onClick: 0 and any unmatched value lower the volume, 1 and 2 raise it,
     * 3 toggles fullscreen, 4 and 5 leave landscape, 6 plays or pauses, 7 to 11 and 21 to 23
     * switch channel type, and 12 to 20 call other fragment methods.
     */
    public final int action;

    public ControlClickListener(SimpleOnairPlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        SimpleOnairPlayerFragment frag = this.fragment;
        switch (i) {
            case 0: {
                // Crashlytics is looked up from the default FirebaseApp on every click. If the
                // component is missing, the click throws before any action runs; every branch has
                // this same guard.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                // The log string is only a breadcrumb attached to later crash reports; changing it
                // does not change behaviour.
                crashlytics.log("callbackVolumeDown 버튼 클릭");
                KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a click that arrives after detach fails here before the volume changes.
                Context context = frag.requireContext();
                // Action 0 and the default branch make the same call and differ only in the
                // breadcrumb.
                util.volumeDown(context, view);
                return;
            }
            case 1: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("landscapeVolumeUp 버튼 클릭");
                KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                Context context = frag.requireContext();
                // Actions 1 and 2 behave identically and differ only in the breadcrumb text.
                util.volumeUp(context, view);
                return;
            }
            case 2: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("callbackVolumeUp 버튼 클릭");
                KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                Context context = frag.requireContext();
                util.volumeUp(context, view);
                return;
            }
            case 3: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("fullscreenToggle 버튼 클릭");
                // The selected flag is flipped first, so the isSelected check below reads the new
                // state; that state decides which accessibility label is set.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    // The label goes on the binding's fullscreenToggle view, found through
                    // PlayerReasonUtil, rather than on the clicked view.
                    PlayerReasonUtil.bindingOf(frag).fullscreenToggle.setContentDescription("세로보기");
                } else {
                    PlayerReasonUtil.bindingOf(frag).fullscreenToggle.setContentDescription("가로보기");
                }
                // With no player in the session, only the button's selected state and label
                // change, and no fullscreen request is made.
                JWPlayer player = PlaybackSession.castPlayer;
                if (player != null) {
                    JWPlayer controller = (JWPlayer) player;
                    boolean enable = false;
                    // Fullscreen is requested only when the player is not yet in fullscreen.
                    // The current auto-rotate setting is passed along with that flag.
                    if (!controller.playerState.fullscreen) {
                        enable = true;
                    }
                    KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                    Context context = frag.requireContext();
                    // Example: if the player is already fullscreen, enable stays false and this
                    // asks to leave fullscreen. The view's selected flag is toggled separately
                    // from this player flag.
                    controller.setFullscreen(enable, util.isAutoRotateEnabled(context));
                    return;
                }
                return;
            }
            case 4: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("landscapeExit 버튼 클릭");
                // Actions 4 and 5 both delegate to the fragment's exitLandscape and differ only in
                // the breadcrumb.
                frag.exitLandscape();
                return;
            }
            case 5: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("landscapeExit2 버튼 클릭");
                frag.exitLandscape();
                return;
            }
            case 6: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("playPauseToggle 버튼 클릭");
                // The current item is read from the shared session. A null item yields a null
                // group, which never equals the literal, so control falls to the player branch.
                OnairItem onairItem = PlaybackSession.onairItem;
                // Radio channels are handled by the activity
                if (Objects.equals(onairItem != null ? onairItem.getChannel_group() : null, "R01")) {
                    // The notification is refreshed only when the host activity is a
                    // SimpleMainActivity. In any other case, including a detached fragment whose
                    // getActivity returns null, the click does nothing more and the player is left
                    // untouched.
                    FragmentActivity activity = frag.getActivity();
                    BaseActivity baseActivity = activity instanceof SimpleMainActivity ? (SimpleMainActivity) activity : null;
                    if (baseActivity != null) {
                        baseActivity.updatePlaybackNotification();
                        return;
                    }
                    return;
                }
                JWPlayer player = PlaybackSession.castPlayer;
                // A missing player counts as state 0, so the test reduces to state equal to 3: on
                // 3 the player is resumed, and on any other value it is paused. Example: a null
                // player gives 0, not 3, so the pause path runs and only the label changes.
                if (!((player != null ? ((JWPlayer) player).playerState.state : 0) != 3)) {
                    // The label is set before the player is touched, and the session field is read
                    // again instead of reusing the one just checked.
                    view.setContentDescription("영상 재생");
                    JWPlayer current = PlaybackSession.castPlayer;
                    if (current != null) {
                        ((JWPlayer) current).resumePlayback();
                        return;
                    }
                    return;
                }
                // Follows the same pattern as the resume path: set the label first, then pause
                // only if a player is still present.
                view.setContentDescription("영상 정지");
                JWPlayer current = PlaybackSession.castPlayer;
                if (current != null) {
                    ((JWPlayer) current).pausePlayback();
                    return;
                }
                return;
            }
            case 7: {
                // The analytics event is built before the Crashlytics check but sent only after
                // the breadcrumb, so a missing Crashlytics component means no event goes out.
                FirebaseEventLog log = new FirebaseEventLog("easy_btn_tv", null, 2, null);
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics != null) {
                    crashlytics.log("tvSimpleOnairTv 버튼 클릭");
                    KBSPlusApplication application = KBSPlusApplication.instance;
                    String tag = log.getTag();
                    // The event's bundle and tag from FirebaseEventLog are passed to
                    // AnalyticsLogger before the channel switch, so the tap is recorded even if
                    // the switch fails.
                    AnalyticsLogger.sendEventLog(log.getBundle(), tag);
                    frag.switchChannelType(SimpleOnairChannelType.TV);
                    return;
                }
                // Reached only when Crashlytics is absent; the inverted check ends the same way as
                // the other branches.
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            case 8: {
                FirebaseEventLog log = new FirebaseEventLog("easy_btn_tv", null, 2, null);
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("tvSimpleOnairTv2 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                String tag = log.getTag();
                AnalyticsLogger.sendEventLog(log.getBundle(), tag);
                // Actions 7 and 8 send the same event name and switch to TV; only the breadcrumb
                // differs.
                frag.switchChannelType(SimpleOnairChannelType.TV);
                return;
            }
            case 9: {
                FirebaseEventLog log = new FirebaseEventLog("easy_btn_nvod", null, 2, null);
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics != null) {
                    crashlytics.log("tvSimpleOnairNvod 버튼 클릭");
                    KBSPlusApplication application = KBSPlusApplication.instance;
                    String tag = log.getTag();
                    AnalyticsLogger.sendEventLog(log.getBundle(), tag);
                    // This NVOD switch sends its own event, unlike action 22, which switches to
                    // NVOD with only a breadcrumb.
                    frag.switchChannelType(SimpleOnairChannelType.NVOD);
                    return;
                }
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            case 10: {
                FirebaseEventLog log = new FirebaseEventLog("easy_btn_radio", null, 2, null);
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("tvSimpleOnairRadio 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                String tag = log.getTag();
                AnalyticsLogger.sendEventLog(log.getBundle(), tag);
                // Actions 10 and 11 both send the radio event and switch to RADIO.
                frag.switchChannelType(SimpleOnairChannelType.RADIO);
                return;
            }
            case 11: {
                FirebaseEventLog log = new FirebaseEventLog("easy_btn_radio", null, 2, null);
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("tvSimpleOnairRadio2 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                String tag = log.getTag();
                AnalyticsLogger.sendEventLog(log.getBundle(), tag);
                frag.switchChannelType(SimpleOnairChannelType.RADIO);
                return;
            }
            case 12: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("btnBora 버튼 클릭");
                // Actions 12 and 13 pass the clicked view to the fragment's onBoraClick.
                frag.onBoraClick(view);
                return;
            }
            case 13: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("landscapeBora 버튼 클릭");
                frag.onBoraClick(view);
                return;
            }
            case 14: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("btnCcLayout 버튼 클릭");
                // Actions 14 and 15 both pass the clicked view to toggleCcLayout.
                frag.toggleCcLayout(view);
                return;
            }
            case 15: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("landscapeCc 버튼 클릭");
                frag.toggleCcLayout(view);
                return;
            }
            case 16: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("landscapeNext 버튼 클릭");
                // Actions 16 and 18 both call playNext, and actions 19 and 20 both call
                // playPrevious.
                frag.playNext();
                return;
            }
            case 17: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("mControls root 클릭");
                // Action 17 is the controls root; it calls toggleControls on the fragment.
                frag.toggleControls();
                return;
            }
            case 18: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("callbackNext 버튼 클릭");
                frag.playNext();
                return;
            }
            case 19: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("landscapePrev 버튼 클릭");
                frag.playPrevious();
                return;
            }
            case 20: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("callbackPrev 버튼 클릭");
                frag.playPrevious();
                return;
            }
            case 21: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("landscapeTv 버튼 클릭");
                // Actions 21 to 23 switch channel type like actions 7 to 11 but send no analytics
                // event, only the breadcrumb.
                frag.switchChannelType(SimpleOnairChannelType.TV);
                return;
            }
            case 22: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("landscapeNvod 버튼 클릭");
                frag.switchChannelType(SimpleOnairChannelType.NVOD);
                return;
            }
            case 23: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("landscapeRadio 버튼 클릭");
                frag.switchChannelType(SimpleOnairChannelType.RADIO);
                return;
            }
            default: {
                // Any action not matched above, including negatives and values above 23, lands
                // here, so an out-of-range number quietly lowers the volume.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("landscapeVolumeDown 버튼 클릭");
                KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                Context context = frag.requireContext();
                util.volumeDown(context, view);
                return;
            }
        }
    }
}
