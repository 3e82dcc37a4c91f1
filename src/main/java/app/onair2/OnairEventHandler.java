/*
 * Reacts to four kinds of observed values for the simple on-air player fragment, choosing the
 * branch by classId: a newly selected on-air item, a screen update signal, an IP check result and
 * a response exception flag. Every branch first logs a Crashlytics breadcrumb, then acts on the
 * fragment and returns Unit. The branches share static state in PlaybackSession: the item branch
 * writes onairItem, the IP branch writes enabled and reads onairItem, and both may read player.
 * The item branch closes any active watch history, syncs the tab and toggle views, and then either
 * shows a mobile data alert or hands loading work to the view model.
 */
package app.onair2;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import java.util.Locale;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.IpCheck;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType;
import kr.co.branetor.kplayer.databinding.FragmentSimpleOnairPlayerBinding;
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairPlayerFragment;
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel;

import kotlin.Unit;

import oh.b1_2;
import oh.w_2;

import cache.AnalyticsLogger;
import binding.PlayerBindingUtils;
import player.config.PlaybackConfig;
import com.jwplayer.pub.api.JWPlayer;
import coroutine.CoroutineBlock;
import ui.dialog.VodAlertDialog;
import dispatch.UiActionHandler;
import player.Player;
import app.playback.PlaybackSession;
import app.ads3.AdUtils;
import android.view.View;

/**
 * invoke casts its argument by classId before doing any work: 0 and 1 expect an OnairItem, 2 an
 * IpCheck, and any other value a Boolean, so a value of the wrong type throws ClassCastException.
 */
public final class OnairEventHandler implements kotlin.jvm.functions.Function1 {
    public final int classId;
    /**
     * Held in a final field, so the fragment stays reachable for as long as this handler is; the
     * branches reach views, managers and the view model through it.
     */
    public final SimpleOnairPlayerFragment fragment;

    public OnairEventHandler(SimpleOnairPlayerFragment simpleOnairPlayerFragment, int classId) {
        this.classId = classId;
        this.fragment = simpleOnairPlayerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.classId;
        Unit unit = Unit.INSTANCE;
        SimpleOnairPlayerFragment simpleOnairPlayerFragment = this.fragment;
        switch (id) {
            case 0: {
                OnairItem onairItem = (OnairItem) obj;
                // FirebaseApp.getInstance() uses the default app, so Firebase must be initialised
                // first; a null component means Crashlytics is not registered, and the branch
                // fails with NullPointerException instead of skipping the log.
                com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("liveDataCurrentOnairItem 감지");
                // Stored first, so each later read of PlaybackSession.onairItem in this branch,
                // including the media type step below, sees the new item; a null item is stored as
                // is and skips that step.
                PlaybackSession.onairItem = onairItem;
                // With a watch history still active, the fragment's job is handled first and END
                // is then tracked, so the record is closed before tabs and player state change for
                // the new item.
                if (simpleOnairPlayerFragment.getWatchHistoryManager().activeHistory != null) {
                    b1_2 job = simpleOnairPlayerFragment.job;
                    if (job != null) {
                        job.a(null);
                    }
                    com.google.firebase.crashlytics.FirebaseCrashlytics historyCrashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (historyCrashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    historyCrashlytics.log("시청이력 END 보낸다~");
                    simpleOnairPlayerFragment.getWatchHistoryManager().track(WatchHistoryType.END);
                }
                OnairItem currentItem = PlaybackSession.onairItem;
                String currentChannelType = currentItem != null ? currentItem.getChannel_type() : null;
                // Upper-casing with Locale.ROOT makes the match independent of letter case and
                // device locale: a channel_type of "radio" becomes "RADIO" and sets media_type
                // RADIO, while "nvod" or a null type leaves media_type untouched.
                String upperChannelType = currentChannelType != null ? currentChannelType.toUpperCase(Locale.ROOT) : null;
                if ("TV".equals(upperChannelType)) {
                    OnairItem tvItem = PlaybackSession.onairItem;
                    if (tvItem != null) {
                        tvItem.setMedia_type("TV");
                    }
                } else if ("RADIO".equals(upperChannelType)) {
                    OnairItem radioItem = PlaybackSession.onairItem;
                    if (radioItem != null) {
                        radioItem.setMedia_type("RADIO");
                    }
                }
                KBSPlusUtil kbsPlusUtil = KBSPlusUtil.INSTANCE;
                // The tabs follow KBSPlusUtil's channel type, not the item's channel_type read
                // above; a null value here would throw NullPointerException at the hashCode call.
                String channelType = kbsPlusUtil.getChannelType();
                // Highlight the portrait and landscape tabs that match the selected channel type
                switch (channelType.hashCode()) {
                    // The switch compares hash codes and then confirms with equals: "TV" hashes to
                    // 84*31+86 = 2690. A colliding string fails equals and breaks out, and a type
                    // matching no case leaves every tab as it was.
                    case 2690:
                        if (channelType.equals("TV")) {
                            TextView tvSimpleOnairTv = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairTv;
                            simpleOnairPlayerFragment.setTabSelected(tvSimpleOnairTv);
                            TextView tvSimpleOnairTv2 = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairTv2;
                            simpleOnairPlayerFragment.setTabSelected(tvSimpleOnairTv2);
                            TextView landscapeTv = simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeTv;
                            simpleOnairPlayerFragment.setTabSelected(landscapeTv);
                            TextView tvSimpleOnairNvod = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairNvod;
                            simpleOnairPlayerFragment.setTabUnselected(tvSimpleOnairNvod);
                            TextView landscapeNvod = simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeNvod;
                            simpleOnairPlayerFragment.setTabUnselected(landscapeNvod);
                            TextView tvSimpleOnairRadio = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairRadio;
                            simpleOnairPlayerFragment.setTabUnselected(tvSimpleOnairRadio);
                            TextView tvSimpleOnairRadio2 = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairRadio2;
                            simpleOnairPlayerFragment.setTabUnselected(tvSimpleOnairRadio2);
                            TextView landscapeRadio = simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeRadio;
                            simpleOnairPlayerFragment.setTabUnselected(landscapeRadio);
                            // TV and RADIO both show the TV/radio option panel and hide the NVOD
                            // one; INVISIBLE keeps the hidden panel's layout space, unlike GONE.
                            simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeClSimpleOnairTvRadioOptionRight.setVisibility(View.VISIBLE);
                            simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeClSimpleOnairNvodOptionRight.setVisibility(View.INVISIBLE);
                            break;
                        }
                        break;
                    case 2408861:
                        // NVOD selects only its own portrait and landscape tabs, unselects both TV
                        // and both radio portrait tabs, and reverses which landscape option panel
                        // is visible.
                        if (channelType.equals("NVOD")) {
                            TextView tvSimpleOnairNvod = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairNvod;
                            simpleOnairPlayerFragment.setTabSelected(tvSimpleOnairNvod);
                            TextView tvSimpleOnairTv = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairTv;
                            simpleOnairPlayerFragment.setTabUnselected(tvSimpleOnairTv);
                            TextView tvSimpleOnairRadio = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairRadio;
                            simpleOnairPlayerFragment.setTabUnselected(tvSimpleOnairRadio);
                            TextView tvSimpleOnairTv2 = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairTv2;
                            simpleOnairPlayerFragment.setTabUnselected(tvSimpleOnairTv2);
                            TextView tvSimpleOnairRadio2 = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairRadio2;
                            simpleOnairPlayerFragment.setTabUnselected(tvSimpleOnairRadio2);
                            TextView landscapeNvod = simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeNvod;
                            simpleOnairPlayerFragment.setTabSelected(landscapeNvod);
                            TextView landscapeTv = simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeTv;
                            simpleOnairPlayerFragment.setTabUnselected(landscapeTv);
                            TextView landscapeRadio = simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeRadio;
                            simpleOnairPlayerFragment.setTabUnselected(landscapeRadio);
                            simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeClSimpleOnairTvRadioOptionRight.setVisibility(View.INVISIBLE);
                            simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeClSimpleOnairNvodOptionRight.setVisibility(View.VISIBLE);
                            break;
                        }
                        break;
                    case 77732827:
                        // Radio selects both portrait radio tabs, tvSimpleOnairRadio and
                        // tvSimpleOnairRadio2, in the same way the TV case selects both
                        // tvSimpleOnairTv and tvSimpleOnairTv2.
                        if (channelType.equals("RADIO")) {
                            TextView tvSimpleOnairRadio = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairRadio;
                            simpleOnairPlayerFragment.setTabSelected(tvSimpleOnairRadio);
                            TextView tvSimpleOnairTv = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairTv;
                            simpleOnairPlayerFragment.setTabUnselected(tvSimpleOnairTv);
                            TextView tvSimpleOnairNvod = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairNvod;
                            simpleOnairPlayerFragment.setTabUnselected(tvSimpleOnairNvod);
                            TextView tvSimpleOnairTv2 = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairTv2;
                            simpleOnairPlayerFragment.setTabUnselected(tvSimpleOnairTv2);
                            TextView tvSimpleOnairRadio2 = ((FragmentSimpleOnairPlayerBinding) simpleOnairPlayerFragment.getBinding()).tvSimpleOnairRadio2;
                            simpleOnairPlayerFragment.setTabSelected(tvSimpleOnairRadio2);
                            TextView landscapeRadio = simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeRadio;
                            simpleOnairPlayerFragment.setTabSelected(landscapeRadio);
                            TextView landscapeTv = simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeTv;
                            simpleOnairPlayerFragment.setTabUnselected(landscapeTv);
                            TextView landscapeNvod = simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeNvod;
                            simpleOnairPlayerFragment.setTabUnselected(landscapeNvod);
                            simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeClSimpleOnairTvRadioOptionRight.setVisibility(View.VISIBLE);
                            simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeClSimpleOnairNvodOptionRight.setVisibility(View.INVISIBLE);
                            break;
                        }
                        break;
                }
                // Runs on every item change, whatever the channel type: the Bora and CC buttons
                // and their landscape labels are reset to off and unselected, so toggles from the
                // previous item do not carry over.
                Boolean selected = Boolean.FALSE;
                PlayerBindingUtils.getBinding(simpleOnairPlayerFragment).btnBora.setImageDrawable(AdUtils.getDrawable(simpleOnairPlayerFragment.requireContext(), R.drawable.icon_simple_bora_off));
                simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().btnBora.setSelected(selected.booleanValue());
                TextView landscapeBora = simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeBora;
                simpleOnairPlayerFragment.setTabUnselected(landscapeBora);
                simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeBora.setSelected(selected.booleanValue());
                simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().btnCc.setImageDrawable(AdUtils.getDrawable(simpleOnairPlayerFragment.requireContext(), R.drawable.icon_cc_off));
                simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().btnCc.setSelected(selected.booleanValue());
                TextView landscapeCc = simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeCc;
                simpleOnairPlayerFragment.setTabUnselected(landscapeCc);
                simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeBinding().getMBinding().landscapeCc.setSelected(selected.booleanValue());
                // refreshUi runs after the tabs and toggles are reset and before the network
                // check, so the screen is redrawn even when loading is skipped for the alert.
                simpleOnairPlayerFragment.refreshUi();
                Context requireContext = simpleOnairPlayerFragment.requireContext();
                // On this network type, show the mobile data alert once instead of loading
                if (kbsPlusUtil.getConnectNetworkType(requireContext) == 0) {
                    KBSPlusApplication application = KBSPlusApplication.instance;
                    // The alert path is taken only when getConnectNetworkType returns 0 and
                    // AnalyticsLogger reports not connected; in that path no loading work is
                    // handed off, whether the dialog is created now or already exists.
                    if (!AnalyticsLogger.getInstance().isConnected()) {
                        // mobileAlertDialog also serves as a once-only guard: while it is set,
                        // later item changes under the same conditions return early without
                        // stacking another dialog.
                        if (simpleOnairPlayerFragment.mobileAlertDialog == null) {
                            com.google.firebase.crashlytics.FirebaseCrashlytics dialogCrashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                            if (dialogCrashlytics == null) {
                                throw new NullPointerException("FirebaseCrashlytics component is not present.");
                            }
                            dialogCrashlytics.log("showUiMobileDataAlertDialog 함수 실행");
                            // Playback is paused on an existing player before the alert is shown.
                            Player player = PlaybackSession.player;
                            // With no player yet, the pause is skipped and only the dialog is
                            // shown.
                            if (player != null) {
                                ((JWPlayer) player).pause();
                            }
                            simpleOnairPlayerFragment.requireContext();
                            simpleOnairPlayerFragment.mobileAlertDialog = new VodAlertDialog(0);
                            VodAlertDialog vodAlertDialog = simpleOnairPlayerFragment.mobileAlertDialog;
                            vodAlertDialog.listener = new UiActionHandler(simpleOnairPlayerFragment, 14);
                            vodAlertDialog.show(simpleOnairPlayerFragment.getChildFragmentManager(), simpleOnairPlayerFragment.getTag());
                            return unit;
                        }
                        return unit;
                    }
                }
                // Reached for any other network type, or when connected: CoroutineBlock id 17 is
                // handed over together with the view model's viewModelScope, a scope Android
                // cancels when the ViewModel is cleared.
                SimpleOnairViewModel viewModel = simpleOnairPlayerFragment.getViewModel();
                w_2.m(ViewModelKt.getViewModelScope(viewModel), null, new CoroutineBlock(viewModel, null, 17), 3);
                return unit;
            }
            // Only logs and redraws through refreshUi; unlike case 0 it changes no session state
            // and no tabs.
            case 1: {
                OnairItem onairItem = (OnairItem) obj;
                com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("liveDataUpdateCallbackScreenUI 감지");
                simpleOnairPlayerFragment.refreshUi();
                return unit;
            }
            case 2: {
                IpCheck ipCheck = (IpCheck) obj;
                // getDomestic is also assigned to the boolean PlaybackSession.enabled below, so
                // the breadcrumb ends in a value such as ": true".
                String message = "ipCheckData 감지 : " + ipCheck.getDomestic();
                com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log(message);
                // ret is lower-cased with Locale.ROOT, so "OK" and "ok" both pass; any other value
                // shows the network error and leaves enabled unchanged, and a null ret throws
                // NullPointerException.
                if ("ok".equals(ipCheck.getRet().toLowerCase(Locale.ROOT))) {
                    boolean wasEnabled = PlaybackSession.enabled;
                    // Updated before the block check and the config build, so anything reading
                    // PlaybackSession.enabled after this line sees the new domestic flag.
                    PlaybackSession.enabled = ipCheck.getDomestic();
                    KBSPlusUtil kbsPlusUtil = KBSPlusUtil.INSTANCE;
                    OnairItem onairItem = PlaybackSession.onairItem;
                    // With no current item, or an item without the flag, the flag counts as "N".
                    String foreign_blocking_yn = onairItem != null ? onairItem.getForeign_blocking_yn() : null;
                    if (foreign_blocking_yn == null) {
                        foreign_blocking_yn = "N";
                    }
                    // On a block, the error replaces playback and the player config is left as it
                    // was; otherwise the landscape header is hidden and an existing player gets a
                    // freshly built on-air config, while a null player is skipped.
                    if (kbsPlusUtil.isForeignBlockCondition(foreign_blocking_yn)) {
                        simpleOnairPlayerFragment.showError("network");
                    } else {
                        simpleOnairPlayerFragment.getLandscapeHolder().getLandscapeHeader().setVisibility(View.GONE);
                        Player player = PlaybackSession.player;
                        if (player != null) {
                            PlaybackConfig buildOnairRequest = PlaybackSession.buildOnairRequest();
                            ((JWPlayer) player).setConfig(buildOnairRequest);
                        }
                    }
                } else {
                    simpleOnairPlayerFragment.showError("network");
                }
                return unit;
            }
            default: {
                // Any classId other than 0, 1 or 2 lands here; the Boolean is unboxed only after
                // logging, so a null value is logged as "null" and then throws
                // NullPointerException, while false only logs.
                Boolean isException = (Boolean) obj;
                String message = "responseException 감지 : " + isException;
                com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log(message);
                if (isException.booleanValue()) {
                    simpleOnairPlayerFragment.showError("network");
                }
                return unit;
            }
        }
    }
}
