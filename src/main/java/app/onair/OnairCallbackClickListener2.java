/*
 * Handles every click on the on-air callback screen with one class, where the index given at
 * construction picks the action. Most actions cast the screen's onCallbackScreenClickListener to
 * OnairPlayerWrapper to reach the player fragment, and do nothing when that listener is null.
 * Several actions forward the click to a button on the fragment's player controls. The chat,
 * disaster-tips and schedule actions first write a Crashlytics breadcrumb and an analytics event.
 */
package app.onair;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import com.google.firebase.FirebaseApp;
import cache.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import app.onair.chat.ChatPortraitView;
import app.player.controls.OnairPlayerControls;
import ui.dialog.SelectSequenceDialog;
import app.home.TouchConsumer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import app.playback.PlaybackSession;
import androidx.lifecycle.MutableLiveData;

public final class OnairCallbackClickListener2 implements View.OnClickListener {
    /**
     * Picks the action: 0 to 8 are listed below, and any other value opens the schedule.
     */
    public final int index;
    public final OnairCallbackScreen screen;

    public OnairCallbackClickListener2(OnairCallbackScreen onairCallbackScreen, int index) {
        this.index = index;
        this.screen = onairCallbackScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        OnairCallbackScreen onairCallbackScreen = this.screen;
        switch (index) {
            case 0:
                // Index 0 toggles playback through the fragment's player view model.
                OnairScreenListener onairScreenListener = onairCallbackScreen.onCallbackScreenClickListener;
                if (onairScreenListener != null) {
                    ((OnairPlayerWrapper) onairScreenListener).fragment.getPlayerViewModel().togglePlayback();
                    break;
                }
                break;
            case 1:
                OnairScreenListener onairScreenListener2 = onairCallbackScreen.onCallbackScreenClickListener;
                if (onairScreenListener2 != null) {
                    // If mPlayerControls has not been set yet, this throws
                    // UninitializedPropertyAccessException instead of skipping the click. Cases 3
                    // to 6 do the same.
                    OnairPlayerControls playerControls = ((OnairPlayerWrapper) onairScreenListener2).fragment.mPlayerControls;
                    if (playerControls == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    // performClick also does the view's standard click handling, such as the click
                    // sound and the accessibility event, before calling its listener. Cases 3 to 6
                    // use callOnClick, which only calls the listener.
                    playerControls.getBinding().btnGooglecast.performClick();
                    break;
                }
                break;
            case 2:
                OnairScreenListener onairScreenListener3 = onairCallbackScreen.onCallbackScreenClickListener;
                if (onairScreenListener3 != null) {
                    OnairPlayerFragment onairPlayerFragmentFragment2 = ((OnairPlayerWrapper) onairScreenListener3).fragment;
                    // channelListLiveData holds a MutableLiveData whose value is the channel list.
                    // The dialog opens only when that list is non-empty and a selected item
                    // exists; otherwise the click does nothing.
                    List list = (List) ((MutableLiveData) onairPlayerFragmentFragment2.getCallbackScreenViewModel().channelListLiveData.getValue()).getValue();
                    if (list != null && !list.isEmpty()) {
                        OnairItem onairItem = (OnairItem) onairPlayerFragmentFragment2.getCallbackScreenViewModel().getSelectedItemLiveData().d();
                        if (onairItem != null) {
                            String channel_code = onairItem.getChannel_code();
                            Object valueOrNull = ((MutableLiveData) onairPlayerFragmentFragment2.getCallbackScreenViewModel().channelListLiveData.getValue()).getValue();
                            Intrinsics.checkNotNull(valueOrNull);
                            // The list is read again from the same LiveData and passed with the
                            // selected channel code.
                            SelectSequenceDialog selectSequenceDialog = new SelectSequenceDialog(channel_code, (List) valueOrNull);
                            OnairPlayerHolder onairPlayerHolder = new OnairPlayerHolder(onairPlayerFragmentFragment2);
                            // The listener is assigned before show() so that it is already in
                            // place when the dialog appears.
                            selectSequenceDialog.listener = onairPlayerHolder;
                            selectSequenceDialog.show(onairPlayerFragmentFragment2.getChildFragmentManager(), onairPlayerFragmentFragment2.getTag());
                            break;
                        }
                    }
                }
                break;
            case 3:
                OnairScreenListener onairScreenListener4 = onairCallbackScreen.onCallbackScreenClickListener;
                if (onairScreenListener4 != null) {
                    OnairPlayerControls playerControls2 = ((OnairPlayerWrapper) onairScreenListener4).fragment.mPlayerControls;
                    if (playerControls2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    // Indexes 3, 4, 5 and 6 forward the click to the caption, bora, timeshift and
                    // settings controls in that order.
                    playerControls2.getBinding().btnCc.callOnClick();
                    break;
                }
                break;
            case 4:
                OnairScreenListener onairScreenListener5 = onairCallbackScreen.onCallbackScreenClickListener;
                if (onairScreenListener5 != null) {
                    OnairPlayerControls playerControls3 = ((OnairPlayerWrapper) onairScreenListener5).fragment.mPlayerControls;
                    if (playerControls3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    playerControls3.getBinding().btnBora.callOnClick();
                    break;
                }
                break;
            case 5:
                OnairScreenListener onairScreenListener6 = onairCallbackScreen.onCallbackScreenClickListener;
                if (onairScreenListener6 != null) {
                    OnairPlayerControls playerControls4 = ((OnairPlayerWrapper) onairScreenListener6).fragment.mPlayerControls;
                    if (playerControls4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    playerControls4.getBinding().timeshiftToggle.callOnClick();
                    break;
                }
                break;
            case 6:
                OnairScreenListener onairScreenListener7 = onairCallbackScreen.onCallbackScreenClickListener;
                if (onairScreenListener7 != null) {
                    OnairPlayerControls playerControls5 = ((OnairPlayerWrapper) onairScreenListener7).fragment.mPlayerControls;
                    if (playerControls5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    playerControls5.getBinding().btnSetting.callOnClick();
                    break;
                }
                break;
            case 7:
                int i2 = OnairCallbackScreen.DEFAULT_VALUE;
                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                Class<FirebaseCrashlytics> cls = FirebaseCrashlytics.class;
                // Firebase returns null when the Crashlytics component is not registered. The
                // NullPointerException below then ends the click before any of the chat steps run.
                FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) firebaseApp.get(cls);
                if (firebaseCrashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics.log("btnChatting 버튼 클릭");
                KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
                ImageView imageViewBtnChatting = onairCallbackScreen.getBtnChatting();
                String string = onairCallbackScreen.getContext().getString(R.string.content_description_onair_chat_click);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Reads the chat-click description aloud through accessibility before the chat
                // layout opens.
                kBSPlusUtil.viewAnnounceForAccessibility(imageViewBtnChatting, string);
                KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_chat");
                OnairScreenListener onairScreenListener8 = onairCallbackScreen.onCallbackScreenClickListener;
                if (onairScreenListener8 != null) {
                    OnairPlayerFragment onairPlayerFragmentFragment3 = ((OnairPlayerWrapper) onairScreenListener8).fragment;
                    // Order matters here: chat is prepared, its view model refreshed and the
                    // layout shown, and only then is the portrait chat's touch listener installed
                    // and the open state recorded.
                    onairPlayerFragmentFragment3.prepareChat();
                    onairPlayerFragmentFragment3.getChatViewModel().refresh();
                    onairPlayerFragmentFragment3.showChatLayout();
                    ChatPortraitView chatPortraitView = onairPlayerFragmentFragment3.mOnairChatPortrait;
                    if (chatPortraitView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mOnairChatPortrait");
                        throw null;
                    }
                    // Throws UninitializedPropertyAccessException if the portrait chat view has
                    // not been created yet; at that point the chat layout has already been shown.
                    chatPortraitView.getMBinding().layout.setOnTouchListener(new TouchConsumer(1));
                    onairPlayerFragmentFragment3.getPlayerViewModel().chatOpened.i(Boolean.TRUE);
                    // Set last, so that it becomes true only after every earlier step has
                    // succeeded.
                    onairPlayerFragmentFragment3.isChatShown = true;
                    break;
                }
                break;
            case 8:
                int i3 = OnairCallbackScreen.DEFAULT_VALUE;
                FirebaseApp firebaseApp2 = FirebaseApp.getInstance();
                Class<FirebaseCrashlytics> cls2 = FirebaseCrashlytics.class;
                FirebaseCrashlytics firebaseCrashlytics2 = (FirebaseCrashlytics) firebaseApp2.get(cls2);
                if (firebaseCrashlytics2 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics2.log("ivDisasterActionTips 버튼 클릭");
                KBSPlusApplication kBSPlusApplication2 = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "banner_disaster");
                // The shared live flag is set before the external tips page is opened with a VIEW
                // intent.
                PlaybackSession.isLive = true;
                onairCallbackScreen.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://disaster-portal.example/prepare/tips")));
                break;
            default:
                int i4 = OnairCallbackScreen.DEFAULT_VALUE;
                FirebaseApp firebaseApp3 = FirebaseApp.getInstance();
                Class<FirebaseCrashlytics> cls3 = FirebaseCrashlytics.class;
                FirebaseCrashlytics firebaseCrashlytics3 = (FirebaseCrashlytics) firebaseApp3.get(cls3);
                if (firebaseCrashlytics3 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics3.log("btnSchedule 버튼 클릭");
                KBSPlusApplication kBSPlusApplication3 = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_schedule");
                OnairScreenListener onairScreenListener9 = onairCallbackScreen.onCallbackScreenClickListener;
                if (onairScreenListener9 != null) {
                    OnairPlayerFragment onairPlayerFragmentFragment4 = ((OnairPlayerWrapper) onairScreenListener9).fragment;
                    // Each click creates a new schedule fragment and stores it in scheduleDialog,
                    // replacing any earlier reference.
                    OnairScheduleFragment onairScheduleFragment = new OnairScheduleFragment();
                    onairPlayerFragmentFragment4.scheduleDialog = onairScheduleFragment;
                    if (!onairScheduleFragment.isAdded()) {
                        OnairScheduleFragment onairScheduleFragment2 = onairPlayerFragmentFragment4.scheduleDialog;
                        Intrinsics.checkNotNull(onairScheduleFragment2);
                        OnairCallbackScreenViewModel onairCallbackScreenViewModel = onairPlayerFragmentFragment4.getCallbackScreenViewModel();
                        Intrinsics.checkNotNullParameter(onairCallbackScreenViewModel, "viewModel");
                        // The callback view model is handed to the schedule fragment before
                        // show(), under the tag "ScheduleDialog".
                        onairScheduleFragment2.callbackViewModel = onairCallbackScreenViewModel;
                        OnairScheduleFragment onairScheduleFragment3 = onairPlayerFragmentFragment4.scheduleDialog;
                        Intrinsics.checkNotNull(onairScheduleFragment3);
                        onairScheduleFragment3.show(onairPlayerFragmentFragment4.getChildFragmentManager(), "ScheduleDialog");
                        break;
                    }
                }
                break;
        }
    }
}
