/*
 * Routes one incoming value to one of thirteen updates of an on-air player fragment, chosen by
 * actionId, with any other id showing the value as a toast message. The updates cover chat list
 * loading, cast session headers, timeshift toasts and controls, chat write and report results,
 * starting playback, IP and news-break checks, program metadata, channel switching, titles and
 * screen orientation. Each case casts the item to the type it expects and writes straight into the
 * fragment's views, view models and the static PlaybackSession and PlaybackFlags state. The player
 * controls, callback screen and chat views must already be set, or Intrinsics throws
 * UninitializedPropertyAccessException naming the missing property. Each case either returns Unit
 * or throws.
 */
package app.onair;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.internal.ads.tj1;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.onair.chat.ChatLandscapeView;
import app.onair.chat.ChatPortraitView;
import app.player.controls.OnairPlayerControls;
import app.player4.AppConfig;
import app.player4.PlaybackFlags;
import app.player4.TimeShiftSettings;
import app.playback.PlaybackSession;
import app.ui.base.BaseActivity;
import ads.SuspendTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog.CommonAlertDialog;
import cast.CastSession;
import kotlin.Unit;
import runtime.MainDispatcher;
import format.ToStringHelper;
import debug.CollectionsKt;
import res.Drawables;
import player.events.PlayerMode;
import player.ads.AdPlaybackViewModel;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.player.KSeekBar;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.CastSessionState;
import kr.co.branetor.kplayer.data.newModel.ChatRead;
import kr.co.branetor.kplayer.data.newModel.ChatReport;
import kr.co.branetor.kplayer.data.newModel.ChatWrite;
import kr.co.branetor.kplayer.data.newModel.IpCheck;
import kr.co.branetor.kplayer.data.newModel.NewsBreakCheck;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding;
import kr.co.branetor.kplayer.databinding.ViewKtoastBinding;
import kr.co.branetor.kplayer.databinding.ViewOnairCallbackScreenBinding;
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerControlsBinding;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import android.view.View;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;
import android.content.pm.ActivityInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

// One callback class shared by several fragment observers; actionId selects which one this instance is.
public final class OnairPlayerActionHandler implements Function1 {
    /**
     * Fixed at construction. Values 0 to 12 select a case in invoke, and any other value, negative
     * ones included, reaches the default case, which treats the item as a toast message string.
     */
    public final int actionId;
    /**
     * Every case reads or writes this fragment's fields, so the fragment's views must exist before
     * the handler runs.
     */
    public final OnairPlayerFragment fragment;

    /**
     * actionId is not checked here, so an unexpected id only shows up later when invoke treats the
     * item as a String.
     */
    public OnairPlayerActionHandler(OnairPlayerFragment onairPlayerFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = onairPlayerFragment;
    }

    /**
     * Each case casts item to its own type, so an item of the wrong type throws ClassCastException
     * before any view changes. Cases 0, 1 and the default reject null through
     * checkNotNullParameter, while cases 4, 5, 7, 8, 10 and 11 skip a null item.
     */
    @Override
    public final Object invoke(Object item) {
        int id = this.actionId;
        // Empty fallback used only by case 9 when the item has no rerun classification.
        String string = "";
        // Stays null unless case 12 finds a NormalMainActivity host, so any other host gets no
        // orientation change.
        Activity activity = null;
        Unit unit = Unit.INSTANCE;
        OnairPlayerFragment onairPlayerFragment = this.fragment;
        switch (id) {
            // Chat read result. A null or empty list skips the list updates, but the reqCount
            // branch below still runs.
            case 0:
                ChatRead chatRead = (ChatRead) item;
                Intrinsics.checkNotNullParameter(chatRead, "chatRead");
                List<ChatRead.Chat> list = chatRead.getList();
                if (list != null && !list.isEmpty()) {
                    List<ChatRead.Chat> list2 = chatRead.getList();
                    Intrinsics.checkNotNull(list2);
                    onairPlayerFragment.prependChats(list2);
                    List<ChatRead.Chat> list3 = chatRead.getList();
                    Intrinsics.checkNotNull(list3);
                    onairPlayerFragment.appendChats(list3);
                }
                Long reqCount = chatRead.getReqCount();
                // A negative reqCount takes the previous-chat path: both loading labels are
                // hidden, the list is refreshed and loadingPreviousChat is cleared so another load
                // can start. Null or non-negative values (for example 0) instead hide both
                // jump-to-recent icons and scroll both views to the bottom.
                if (reqCount != null && reqCount.longValue() < 0) {
                    ChatPortraitView chatPortraitView = onairPlayerFragment.chatPortrait;
                    if (chatPortraitView != null) {
                        chatPortraitView.binding.tvLoadingPreviousChat.setVisibility(View.INVISIBLE);
                        ChatLandscapeView chatLandscapeView = onairPlayerFragment.chatLandscape;
                        if (chatLandscapeView != null) {
                            chatLandscapeView.binding.tvLoadingPreviousChat.setVisibility(View.INVISIBLE);
                            onairPlayerFragment.refreshChatList();
                            onairPlayerFragment.loadingPreviousChat = false;
                        } else {
                            // The chat views are lateinit. Reaching this means the handler ran
                            // before they were set, and the portrait label has already been hidden
                            // at this point. The helper always throws, so the throw null after it
                            // never runs.
                            Intrinsics.throwUninitializedPropertyAccessException("mOnairChatLandscape");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mOnairChatPortrait");
                        throw null;
                    }
                } else {
                    // Portrait is updated before landscape, so a missing landscape view throws
                    // only after the portrait view has already scrolled.
                    ChatPortraitView chatPortraitView2 = onairPlayerFragment.chatPortrait;
                    if (chatPortraitView2 != null) {
                        chatPortraitView2.binding.ivMoveRecentChat.setVisibility(View.INVISIBLE);
                        ChatPortraitView chatPortraitView3 = onairPlayerFragment.chatPortrait;
                        if (chatPortraitView3 != null) {
                            chatPortraitView3.scrollToBottom();
                            ChatLandscapeView chatLandscapeView2 = onairPlayerFragment.chatLandscape;
                            if (chatLandscapeView2 != null) {
                                chatLandscapeView2.binding.ivMoveRecentChat.setVisibility(View.INVISIBLE);
                                ChatLandscapeView chatLandscapeView3 = onairPlayerFragment.chatLandscape;
                                if (chatLandscapeView3 != null) {
                                    chatLandscapeView3.scrollToBottom();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mOnairChatLandscape");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mOnairChatLandscape");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mOnairChatPortrait");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mOnairChatPortrait");
                        throw null;
                    }
                }
                return unit;
            // Cast session changes. Each state rewrites the casting header, and only STARTING and
            // STARTED hide the player controls.
            case 1:
                CastSessionState castSessionState = (CastSessionState) item;
                Intrinsics.checkNotNullParameter(castSessionState, "castSessionState");
                switch (castSessionState) {
                    // Hides the controls and writes the connecting texts into both the cast header
                    // description and the casting header status and device labels.
                    case STARTING: {
                        OnairPlayerControls onairPlayerControls = onairPlayerFragment.playerControls;
                        if (onairPlayerControls == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }
                        onairPlayerControls.hideControls();
                        onairPlayerFragment.getCastHeader().getDescription().setText("연결 중");
                        ((FragmentOnairPlayerBinding) onairPlayerFragment.getBinding2()).tvCastingHeaderStatus.setText("[연결중]");
                        ((FragmentOnairPlayerBinding) onairPlayerFragment.getBinding2()).tvCastingHeaderDevice.setText("Cast 장비에 연결중 입니다.");
                        OnairItem onairItem = (OnairItem) onairPlayerFragment.getPlayerControlsViewModel().getItemLiveData().d();
                        if (onairItem != null) {
                            String thumbnailUrl = "https://img.broadcaster.example/images/866x487/"
                                    .concat(StringsKt.replace(onairItem.getThumbnail_url(), "https://", "", false));
                            onairPlayerFragment.getCastHeader().setMessage(thumbnailUrl);
                        }
                        break;
                    }
                    case STARTED: {
                        OnairPlayerControls onairPlayerControls2 = onairPlayerFragment.playerControls;
                        if (onairPlayerControls2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }
                        onairPlayerControls2.hideControls();
                        ((FragmentOnairPlayerBinding) onairPlayerFragment.getBinding2()).tvCastingHeaderStatus.setText("[연결됨]");
                        CastSession cast = onairPlayerFragment.getCastController().cast;
                        CastDevice castDevice;
                        String deviceName;
                        // The chained assignments inside the condition fall back to an empty
                        // device label when there is no cast session, no device, or no value in
                        // that field.
                        if (cast == null || (castDevice = cast.getCastDevice()) == null || (deviceName = castDevice.g) == null) {
                            deviceName = "";
                        }
                        ((FragmentOnairPlayerBinding) onairPlayerFragment.getBinding2()).tvCastingHeaderDevice.setText(deviceName);
                        onairPlayerFragment.getCastHeader().getDescription().setText("연결됨");
                        OnairItem onairItem2 = (OnairItem) onairPlayerFragment.getPlayerControlsViewModel().getItemLiveData().d();
                        if (onairItem2 != null) {
                            String thumbnailUrl = "https://img.broadcaster.example/images/866x487/"
                                    .concat(StringsKt.replace(onairItem2.getThumbnail_url(), "https://", "", false));
                            onairPlayerFragment.getCastHeader().setMessage(thumbnailUrl);
                        }
                        break;
                    }
                    // Turns on casting mode in the callback screen and clears the header
                    // description instead of writing a connected text. Unlike STARTED, it leaves
                    // the player controls as they are.
                    case CONNECTED: {
                        OnairCallbackScreen onairCallbackScreen = onairPlayerFragment.callbackScreen;
                        if (onairCallbackScreen == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
                            throw null;
                        }
                        onairCallbackScreen.setCastingMode(true);
                        ((FragmentOnairPlayerBinding) onairPlayerFragment.getBinding2()).tvCastingHeaderStatus.setText("[연결됨]");
                        CastSession cast = onairPlayerFragment.getCastController().cast;
                        CastDevice castDevice;
                        String deviceName;
                        if (cast == null || (castDevice = cast.getCastDevice()) == null || (deviceName = castDevice.g) == null) {
                            deviceName = "";
                        }
                        ((FragmentOnairPlayerBinding) onairPlayerFragment.getBinding2()).tvCastingHeaderDevice.setText(deviceName);
                        onairPlayerFragment.getCastHeader().getDescription().setText("");
                        OnairItem onairItem3 = (OnairItem) onairPlayerFragment.getPlayerControlsViewModel().getItemLiveData().d();
                        if (onairItem3 != null) {
                            String thumbnailUrl = "https://img.broadcaster.example/images/866x487/"
                                    .concat(StringsKt.replace(onairItem3.getThumbnail_url(), "https://", "", false));
                            onairPlayerFragment.getCastHeader().setMessage(thumbnailUrl);
                        }
                        break;
                    }
                    // Only leaves casting mode. The header texts keep whatever the last state
                    // wrote.
                    case DISCONNECTED: {
                        OnairCallbackScreen onairCallbackScreen = onairPlayerFragment.callbackScreen;
                        if (onairCallbackScreen == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
                            throw null;
                        }
                        onairCallbackScreen.setCastingMode(false);
                        break;
                    }
                    // Any other session state changes nothing.
                    default:
                        break;
                }
                return unit;
            // Timeshift toggle feedback: true shows the timeshift-on text, false the timeshift-off
            // text. Both texts come from the controls' context.
            case 2:
                boolean booleanValue = ((Boolean) item).booleanValue();
                if (booleanValue) {
                    OnairPlayerControls onairPlayerControls3 = onairPlayerFragment.playerControls;
                    if (onairPlayerControls3 != null) {
                        Context context = onairPlayerControls3.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        String string2 = onairPlayerControls3.getContext().getString(R.string.toast_timeshift_on);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        // The custom toast layout is always inflated and filled. On API 30 (R) and
                        // later, only a plain text Toast is shown and the inflated binding goes
                        // unused. Below that, the binding and context go to the tj1 helpers.
                        ViewKtoastBinding inflate = ViewKtoastBinding.inflate(LayoutInflater.from(context), null, false);
                        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                        inflate.tvText.setText(string2);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Toast.makeText(context, string2, Toast.LENGTH_SHORT).show();
                        } else {
                            tj1.u(inflate, tj1.k(context, 0));
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                } else {
                    OnairPlayerControls onairPlayerControls4 = onairPlayerFragment.playerControls;
                    if (onairPlayerControls4 != null) {
                        Context context2 = onairPlayerControls4.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        String string3 = onairPlayerControls4.getContext().getString(R.string.toast_timeshift_off);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        ViewKtoastBinding inflate2 = ViewKtoastBinding.inflate(LayoutInflater.from(context2), null, false);
                        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                        inflate2.tvText.setText(string3);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Toast.makeText(context2, string3, Toast.LENGTH_SHORT).show();
                        } else {
                            tj1.u(inflate2, tj1.k(context2, 0));
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                }
                return unit;
            // Timeshift state change, where item is the new state. A true value first fills both
            // seek bars. Whatever the value, the layout that follows is chosen from the view
            // models' isLive, not from the item.
            case 3:
                Boolean bool = (Boolean) item;
                if (bool.booleanValue()) {
                    OnairPlayerControls onairPlayerControls5 = onairPlayerFragment.playerControls;
                    if (onairPlayerControls5 != null) {
                        // The two bars use different scales: 10000 of 10000 on the controls bar
                        // and 100 of 100 on the callback screen bar, so each reads as completely
                        // full.
                        onairPlayerControls5.getBinding().seekbar.setMax(10000);
                        OnairPlayerControls onairPlayerControls6 = onairPlayerFragment.playerControls;
                        if (onairPlayerControls6 != null) {
                            onairPlayerControls6.getBinding().seekbar.setProgress(10000);
                            OnairPlayerControls onairPlayerControls7 = onairPlayerFragment.playerControls;
                            if (onairPlayerControls7 != null) {
                                onairPlayerControls7.getBinding().seekbar.invalidate();
                                OnairCallbackScreen onairCallbackScreen2 = onairPlayerFragment.callbackScreen;
                                if (onairCallbackScreen2 != null) {
                                    ViewOnairCallbackScreenBinding viewOnairCallbackScreenBinding = onairCallbackScreen2.binding;
                                    viewOnairCallbackScreenBinding.seekbar.setMax(100);
                                    viewOnairCallbackScreenBinding.seekbar.setProgress(100);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                }
                // handler is read now because the final step posts message 3 to it after all the
                // view updates.
                OnairPlayerControls onairPlayerControls8 = onairPlayerFragment.playerControls;
                Handler handler = onairPlayerFragment.handler;
                if (onairPlayerControls8 != null) {
                    ViewOnairPlayerControlsBinding viewOnairPlayerControlsBinding = onairPlayerControls8.binding;
                    OnairPlayerControlsViewModel onairPlayerControlsViewModel = onairPlayerControls8.mViewModel;
                    if (onairPlayerControlsViewModel != null) {
                        // A null isLive compares unequal to TRUE, so it counts as not live. The
                        // controls use INVISIBLE, which keeps the layout space, while the callback
                        // screen below uses GONE.
                        if (Intrinsics.areEqual(onairPlayerControlsViewModel.isLive.d(), Boolean.TRUE)) {
                            viewOnairPlayerControlsBinding.containerTimeshiftOffTime.setVisibility(View.INVISIBLE);
                            viewOnairPlayerControlsBinding.containerTimeshiftOnTime.setVisibility(View.VISIBLE);
                        } else {
                            viewOnairPlayerControlsBinding.containerTimeshiftOffTime.setVisibility(View.VISIBLE);
                            viewOnairPlayerControlsBinding.containerTimeshiftOnTime.setVisibility(View.INVISIBLE);
                        }
                        OnairPlayerControls onairPlayerControls9 = onairPlayerFragment.playerControls;
                        if (onairPlayerControls9 != null) {
                            ImageView imageView = onairPlayerControls9.binding.timeshiftToggle;
                            OnairPlayerControlsViewModel onairPlayerControlsViewModel2 = onairPlayerControls9.mViewModel;
                            if (onairPlayerControlsViewModel2 != null) {
                                // Starts from the off icon and switches to the on icon only when
                                // isLive is exactly TRUE.
                                int timeshiftIcon = R.drawable.icon_timeshift_off;
                                if (Intrinsics.areEqual(onairPlayerControlsViewModel2.isLive.d(), Boolean.TRUE)) {
                                    timeshiftIcon = R.drawable.icon_timeshift_on;
                                }
                                imageView.setImageDrawable(Drawables.get(onairPlayerControls9.getContext(), timeshiftIcon));
                                OnairPlayerControls onairPlayerControls10 = onairPlayerFragment.playerControls;
                                if (onairPlayerControls10 != null) {
                                    // Recomputes the controls seek bar after the timeshift layout
                                    // has been switched.
                                    onairPlayerControls10.updateSeekbar();
                                    OnairCallbackScreen onairCallbackScreen3 = onairPlayerFragment.callbackScreen;
                                    if (onairCallbackScreen3 != null) {
                                        ViewOnairCallbackScreenBinding viewOnairCallbackScreenBinding2 = onairCallbackScreen3.binding;
                                        OnairPlayerControlsViewModel onairPlayerControlsViewModel3 = onairCallbackScreen3.playerControlsViewModel;
                                        if (onairPlayerControlsViewModel3 != null) {
                                            if (Intrinsics.areEqual(onairPlayerControlsViewModel3.isLive.d(), Boolean.TRUE)) {
                                                viewOnairCallbackScreenBinding2.llCastingTimeshiftOffTime.setVisibility(View.GONE);
                                                viewOnairCallbackScreenBinding2.llCastingTimeshiftOnTime.setVisibility(View.VISIBLE);
                                            } else {
                                                viewOnairCallbackScreenBinding2.llCastingTimeshiftOffTime.setVisibility(View.VISIBLE);
                                                viewOnairCallbackScreenBinding2.llCastingTimeshiftOnTime.setVisibility(View.GONE);
                                            }
                                            OnairCallbackScreen onairCallbackScreen4 = onairPlayerFragment.callbackScreen;
                                            if (onairCallbackScreen4 != null) {
                                                ImageView imageView2 = onairCallbackScreen4.binding.ivCastingSettingTimeshift;
                                                OnairPlayerControlsViewModel onairPlayerControlsViewModel4 = onairCallbackScreen4.playerControlsViewModel;
                                                if (onairPlayerControlsViewModel4 != null) {
                                                    // Same live test as the controls icon, but applied
                                                    // to the callback screen's own view model reference,
                                                    // which must also be set.
                                                    int castTimeshiftIcon = R.drawable.icon_cast_time_machine_off;
                                                    if (Intrinsics.areEqual(onairPlayerControlsViewModel4.isLive.d(), Boolean.TRUE)) {
                                                        castTimeshiftIcon = R.drawable.icon_cast_time_machine_on;
                                                    }
                                                    imageView2.setImageDrawable(Drawables.get(onairCallbackScreen4.getContext(), castTimeshiftIcon));
                                                    OnairCallbackScreen onairCallbackScreen5 = onairPlayerFragment.callbackScreen;
                                                    if (onairCallbackScreen5 != null) {
                                                        ViewOnairCallbackScreenBinding viewOnairCallbackScreenBinding3 = onairCallbackScreen5.binding;
                                                        KSeekBar kSeekBar = viewOnairCallbackScreenBinding3.seekbar;
                                                        // Runs only when the cast seek bar is VISIBLE (0).
                                                        // It resets the background and padding, then shows
                                                        // and enables the thumb when live, or hides it
                                                        // (alpha 0) and disables dragging otherwise.
                                                        // mutate() keeps the alpha change from reaching
                                                        // other drawables that share the thumb's state.
                                                        if (kSeekBar.getVisibility() == 0) {
                                                            viewOnairCallbackScreenBinding3.containerSeekbar.setBackground(onairCallbackScreen5.getContext().getDrawable(R.drawable.background_normal_seekbar));
                                                            kSeekBar.setPadding(0, 0, 0, 0);
                                                            OnairPlayerControlsViewModel onairPlayerControlsViewModel5 = onairCallbackScreen5.playerControlsViewModel;
                                                            if (onairPlayerControlsViewModel5 != null) {
                                                                if (Intrinsics.areEqual(onairPlayerControlsViewModel5.isLive.d(), Boolean.TRUE)) {
                                                                    kSeekBar.getThumb().mutate().setAlpha(255);
                                                                    kSeekBar.setEnabled(true);
                                                                } else {
                                                                    kSeekBar.getThumb().mutate().setAlpha(0);
                                                                    kSeekBar.setEnabled(false);
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControlsViewModel");
                                                                throw null;
                                                            }
                                                        }
                                                        kSeekBar.invalidate();
                                                        // Removing pending message 3 before sending it
                                                        // leaves at most one queued, however often timeshift
                                                        // toggles.
                                                        handler.removeMessages(3);
                                                        handler.sendEmptyMessage(3);
                                                        String timeShiftMessage = "setTimeShift.. :" + bool.booleanValue();
                                                        Intrinsics.checkNotNullParameter(timeShiftMessage, "msg");
                                                        // Index 1 of the current stack trace is used as the
                                                        // caller frame, and its line number and file name go
                                                        // into the verbose log entry along with the message.
                                                        StackTraceElement timeShiftCaller = CollectionsKt.currentStackTrace()[1];
                                                        String timeShiftFileName = timeShiftCaller.getFileName();
                                                        Log.v("devlog", ToStringHelper.builder("[", timeShiftCaller.getLineNumber(), timeShiftFileName, ":", "] ").append(timeShiftMessage).toString());
                                                        // Only when this flag is set is the new state pushed
                                                        // into the TimeShiftSettings observer property at
                                                        // properties[0].
                                                        if (com.bumptech.glide.c_2.g) {
                                                            TimeShiftSettings.instance.getClass();
                                                            TimeShiftSettings.timeShiftObserver.setValue(TimeShiftSettings.properties[0], bool);
                                                        }
                                                        return unit;
                                                    }
                                                    // These trailing throws match the nested null checks
                                                    // above, innermost first. Each names the property
                                                    // that was still unset when the timeshift update
                                                    // stopped, and the views updated before it keep
                                                    // their new state.
                                                    Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControlsViewModel");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControlsViewModel");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                throw null;
            // Chat write result, where null is ignored. A result of "-4" opens a dialog whose
            // title, message, login and cancel texts come from resources, and whose confirm button
            // runs OnairPlayerAction with id 1. The chat list is refreshed for any non-null
            // result, including after the dialog opens.
            case 4:
                ChatWrite chatWrite = (ChatWrite) item;
                if (chatWrite != null) {
                    if ("-4".equals(chatWrite.getResult())) {
                        Context requireContext = onairPlayerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(requireContext);
                        String string4 = commonAlertDialog.getContext().getString(R.string.onair_chat_enter_dialog_title);
                        commonAlertDialog.title.set(string4);
                        String string5 = commonAlertDialog.getContext().getString(R.string.onair_chat_enter_dialog_content_kbs_only);
                        commonAlertDialog.message.set(string5);
                        String string6 = commonAlertDialog.getContext().getString(R.string.login);
                        commonAlertDialog.confirmText.set(string6);
                        commonAlertDialog.messageVisible.set(true);
                        String string7 = commonAlertDialog.getContext().getString(R.string.cancel);
                        commonAlertDialog.cancelText.set(string7);
                        // Only the positive callback is set, so cancel just closes the dialog.
                        commonAlertDialog.positiveCallback = new OnairPlayerAction(onairPlayerFragment, 1);
                        commonAlertDialog.show();
                    }
                    onairPlayerFragment.refreshChatList();
                }
                return unit;
            // Chat report result. A "0" result with seq above 0 shows a report toast and refreshes
            // the list. A "0" with seq 0 or less does nothing, and a null seq throws from
            // checkNotNull. A "1" result refreshes the list, and any other result changes nothing.
            case 5:
                ChatReport chatReport = (ChatReport) item;
                if (chatReport != null && chatReport.getResult() != null) {
                    if ("0".equals(chatReport.getResult())) {
                        Long seq = chatReport.getSeq();
                        Intrinsics.checkNotNull(seq);
                        if (seq.longValue() > 0) {
                            ChatPortraitView chatPortraitView4 = onairPlayerFragment.chatPortrait;
                            if (chatPortraitView4 != null) {
                                Toast makeText = Toast.makeText(chatPortraitView4.getContext(), chatPortraitView4.getContext().getString(R.string.onair_chat_toast_report), Toast.LENGTH_SHORT);
                                // Gravity 17 is Gravity.CENTER, so the toast appears centred,
                                // shifted by 1 px horizontally and 16 px vertically.
                                makeText.setGravity(17, 1, 16);
                                makeText.show();
                                onairPlayerFragment.refreshChatList();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mOnairChatPortrait");
                                throw null;
                            }
                        }
                    }
                    if ("1".equals(chatReport.getResult())) {
                        onairPlayerFragment.refreshChatList();
                    }
                }
                return unit;
            // Plays the item only when casting is not ready. A null isCastReady throws, and so
            // does a null item when casting is not ready. While casting is ready the item is
            // ignored.
            case 6:
                OnairItem onairItem4 = (OnairItem) item;
                Object value = onairPlayerFragment.getPlayerControlsViewModel().isCastReady.d();
                Intrinsics.checkNotNull(value);
                if (!((Boolean) value).booleanValue()) {
                    Intrinsics.checkNotNull(onairItem4);
                    onairPlayerFragment.playItem(onairItem4);
                }
                return unit;
            // IP check. getRet is lowercased with Locale.ROOT, so "OK" or "Ok" also match and
            // locale rules cannot change the comparison. On a match, PlaybackSession.isEnabled
            // takes the domestic flag. A null ret throws NullPointerException.
            case 7:
                IpCheck ipCheck = (IpCheck) item;
                if (ipCheck != null) {
                    String lowerCase = ipCheck.getRet().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    if ("ok".equals(lowerCase)) {
                        boolean previousEnabled = PlaybackSession.isEnabled;
                        PlaybackSession.isEnabled = ipCheck.getDomestic();
                        FragmentActivity activity2 = onairPlayerFragment.getActivity();
                        if (activity2 != null) {
                            // The follow-up runs as OnairPlayerRunnable id 2 on the UI thread, and
                            // only when the fragment still has an activity, so a detached fragment
                            // keeps the new flag without that step.
                            activity2.runOnUiThread(new OnairPlayerRunnable(onairPlayerFragment, 2));
                        }
                    }
                }
                return unit;
            // News-break check. The flag is stored in PlaybackSession.isMuted, the callback header
            // is redrawn from the callback view model, and the value is logged with its caller
            // frame. When the flag below is set, the value is also copied into
            // PlaybackFlags.paused.
            case 8:
                NewsBreakCheck newsBreakCheck = (NewsBreakCheck) item;
                if (newsBreakCheck != null) {
                    boolean enabledBeforeNewsBreak = PlaybackSession.isEnabled;
                    PlaybackSession.isMuted = newsBreakCheck.isNewsBreak();
                    OnairCallbackScreen onairCallbackScreen6 = onairPlayerFragment.callbackScreen;
                    if (onairCallbackScreen6 != null) {
                        onairCallbackScreen6.updateNewsBreakHeader(onairPlayerFragment.getCallbackViewModel());
                        boolean newsBreak = PlaybackSession.isMuted;
                        String newsBreakMessage = "setNewsBreak.. :" + newsBreak;
                        Intrinsics.checkNotNullParameter(newsBreakMessage, "msg");
                        StackTraceElement newsBreakCaller = CollectionsKt.currentStackTrace()[1];
                        String newsBreakFileName = newsBreakCaller.getFileName();
                        Log.v("devlog", ToStringHelper.builder("[", newsBreakCaller.getLineNumber(), newsBreakFileName, ":", "] ").append(newsBreakMessage).toString());
                        if (com.bumptech.glide.c_2.g) {
                            if (newsBreak) {
                                HashMap hashMap = AppConfig.cacheMap;
                                // Extra step only during a news break, when the cached
                                // channel_code is exactly "11". A missing cache or key gives null
                                // and skips it.
                                if (Intrinsics.areEqual(hashMap != null ? (String) hashMap.get("channel_code") : null, "11")) {
                                    // Defaults to origin mode, so updateUiConfig runs only when
                                    // the view model actually reports ad mode. An unset view model
                                    // throws instead of being treated as origin mode.
                                    PlayerMode playerModeState = PlayerMode.PLAYER_ORIGIN_MODE;
                                    if (com.bumptech.glide.c_2.g) {
                                        AdPlaybackViewModel adPlaybackViewModel = com.bumptech.glide.c_2.f;
                                        if (adPlaybackViewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                            throw null;
                                        }
                                        playerModeState = adPlaybackViewModel.playerModeState;
                                    }
                                    if (playerModeState == PlayerMode.PLAYER_AD_MODE) {
                                        AdPlaybackViewModel adPlaybackViewModel2 = com.bumptech.glide.c_2.f;
                                        if (adPlaybackViewModel2 != null) {
                                            adPlaybackViewModel2.updateUiConfig();
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                            throw null;
                                        }
                                    }
                                }
                            }
                            PlaybackFlags.adProperties.getClass();
                            PlaybackFlags.paused = newsBreak;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
                        throw null;
                    }
                }
                return unit;
            // Program metadata for the landscape controls. The item must be non-null, or
            // getSubtitle throws. Start and end times go through getFormattedTime, and then each
            // control is refreshed from the same item.
            case 9:
                OnairItem onairItem5 = (OnairItem) item;
                OnairPlayerControls onairPlayerControls11 = onairPlayerFragment.playerControls;
                if (onairPlayerControls11 != null) {
                    onairPlayerControls11.getBinding().landscapeTvMetaTitle.setText(onairItem5.getSubtitle());
                    TextView textView = onairPlayerControls11.getBinding().landscapeTvTimeStart;
                    KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
                    textView.setText(kBSPlusUtil.getFormattedTime(onairItem5.getTime_start()));
                    onairPlayerControls11.getBinding().landscapeTvTimeEnd.setText(kBSPlusUtil.getFormattedTime(onairItem5.getTime_end()));
                    onairPlayerControls11.updateTimeshiftToggle(onairItem5);
                    onairPlayerControls11.updateBoraButton(onairItem5);
                    onairPlayerControls11.updateCcButton(onairItem5);
                    onairPlayerControls11.updateSettingButton(onairItem5);
                    onairPlayerControls11.updateChannelLogo(onairItem5);
                    // Null grade and rerun values become empty strings before they are passed on,
                    // so the update methods never receive null from here.
                    String deliberation_grade = onairItem5.getDeliberation_grade();
                    if (deliberation_grade == null) {
                        deliberation_grade = "";
                    }
                    onairPlayerControls11.updateDeliberationGrade(deliberation_grade);
                    String rerun_classification = onairItem5.getRerun_classification();
                    if (rerun_classification != null) {
                        string = rerun_classification;
                    }
                    onairPlayerControls11.updateRerunClassification(string);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                return unit;
            // Channel switch, where null is ignored. The steps run in order: the callback view
            // model task is launched in its viewModelScope; the playback service is stopped when
            // the host is NormalMainActivity; the item is stored in PlaybackSession;
            // currentOnairItem is copied from the callback view model's selected item; and finally
            // SuspendTask starts on a main dispatcher scope with the fragment and item.
            case 10:
                OnairItem onairItem6 = (OnairItem) item;
                if (onairItem6 != null) {
                    OnairCallbackScreenViewModel callbackViewModel = onairPlayerFragment.getCallbackViewModel();
                    callbackViewModel.getClass();
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(callbackViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnairCallbackTask(callbackViewModel, null, 0));
                    FragmentActivity activity3 = onairPlayerFragment.getActivity();
                    BaseActivity baseActivity;
                    // Any other host, or a detached fragment (null activity), skips stopping the
                    // playback service.
                    if (activity3 instanceof NormalMainActivity) {
                        baseActivity = (NormalMainActivity) activity3;
                    } else {
                        baseActivity = null;
                    }
                    if (baseActivity != null) {
                        baseActivity.stopPlaybackService();
                    }
                    PlaybackSession.onairItem = onairItem6;
                    onairPlayerFragment.currentOnairItem = (OnairItem) ((MutableLiveData) onairPlayerFragment.getCallbackViewModel().selectedItem.getValue()).getValue();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcher.instance), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(onairPlayerFragment, onairItem6, null, 19));
                }
                return unit;
            // Writes the same title into the mini player and the casting title. A null title
            // leaves both unchanged.
            case 11:
                String title = (String) item;
                if (title != null) {
                    ((FragmentOnairPlayerBinding) onairPlayerFragment.getBinding2()).miniPlayerTitle.setText(title);
                    ((FragmentOnairPlayerBinding) onairPlayerFragment.getBinding2()).tvCastingTitle.setText(title);
                }
                return unit;
            // Forces orientation only when system auto-rotate is off and the host is
            // NormalMainActivity. Then true requests sensor landscape, which follows the device to
            // either landscape side, and false requests portrait. With auto-rotate on, nothing is
            // forced.
            case 12:
                Boolean landscape = (Boolean) item;
                // Any exception is swallowed, such as requireContext throwing
                // IllegalStateException when the fragment is detached, so the orientation stays as
                // it was.
                try {
                    if (landscape.booleanValue()) {
                        KBSPlusUtil kBSPlusUtil2 = KBSPlusUtil.INSTANCE;
                        Context requireContext2 = onairPlayerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                        if (!kBSPlusUtil2.isAutoRotateEnabled(requireContext2)) {
                            FragmentActivity activity4 = onairPlayerFragment.getActivity();
                            if (activity4 instanceof NormalMainActivity) {
                                activity = (NormalMainActivity) activity4;
                            }
                            if (activity != null) {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            }
                        }
                    } else {
                        KBSPlusUtil kBSPlusUtil4 = KBSPlusUtil.INSTANCE;
                        Context requireContext4 = onairPlayerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                        if (!kBSPlusUtil4.isAutoRotateEnabled(requireContext4)) {
                            FragmentActivity activity5 = onairPlayerFragment.getActivity();
                            if (activity5 instanceof NormalMainActivity) {
                                activity = (NormalMainActivity) activity5;
                            }
                            if (activity != null) {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                return unit;
            // Any id outside 0 to 12 lands here. The item must be a non-null String, and an empty
            // message is dropped without a toast.
            default:
                String toastMessage = (String) item;
                Intrinsics.checkNotNullParameter(toastMessage, "message");
                if (toastMessage.length() != 0) {
                    onairPlayerFragment.getToastHelper().showMessage(toastMessage);
                }
                return unit;
        }
    }
}
