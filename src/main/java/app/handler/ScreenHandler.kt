/*
 * Dispatches main-thread messages for several player screens, the main activity, a dialog and a
 * connection object through one Handler class. All but the no-argument constructor store their
 * owner in a weak reference, and every constructor fixes a kind code. handleMessage switches on
 * kind before switching on msg.what, so equal what values (1, 2, 11–14) mean different things per
 * kind. The screen branches run self-rescheduling loops: a case removes pending copies of its own
 * code, does its work, then queues itself or a follow-up 60 seconds later, and pause or end cases
 * stop those loops. The connection branch turns Bundle replies with what codes 0–8 into calls on
 * the connection, its provider and the provider's controllers.
 */
package app.handler

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.o_2
import com.google.android.gms.internal.ads.jb0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import action.NoArgAction
import ui.dialog.CommonAlertDialog
import cache.AnalyticsLogger
import app.player.callbacks.OnairSetupTask
import app.onair.chat.NextChatLoad
import app.ads2.ExitCallback
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType
import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment
import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment
import kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment
import app.onair.OnairCallbackTask
import app.onair.OnairPlayerRunnable
import app.playback.PlaybackSession
import app.service.MainActivityTask
import v1.m0_2
import v1.n0_2
import v1.o0
import v1.p0_2
import v1.r0_2

/**
 * Callers pick a behaviour by choosing a constructor; every constructor sets kind, and all but the
 * no-argument one also set target.
 */
class ScreenHandler : Handler {

    /**
     * Held weakly so a queued message does not keep the screen, activity or connection alive; the
     * screen and connection branches do nothing once get() yields null. Stays null for the
     * no-argument constructor.
     */
    var target: WeakReference<Any>? = null
    /**
     * Fixed at construction to one of the KIND_ constants and never changed; handleMessage routes
     * on it, and KIND_PROVIDER_PROXY is handled by the final else branch.
     */
    val kind: Int

    /**
     * Bound to the main looper, so messages run on the UI thread whichever thread creates the
     * handler.
     */
    constructor(fragment: VodPlayerFragment) : super(Looper.getMainLooper()) {
        target = WeakReference(fragment)
        kind = KIND_VOD_PLAYER
    }

    constructor(fragment: KidsModeVodPlayerFragment) : super(Looper.getMainLooper()) {
        target = WeakReference(fragment)
        kind = KIND_KIDS_VOD
    }

    constructor(activity: NormalMainActivity) : super(Looper.getMainLooper()) {
        target = WeakReference(activity)
        kind = KIND_NORMAL_MAIN
    }

    constructor(fragment: OnairPlayerFragment) : super(Looper.getMainLooper()) {
        target = WeakReference(fragment)
        kind = KIND_ONAIR_PLAYER
    }

    /**
     * Unlike the screen constructors, this uses the plain Handler constructor, which binds to the
     * calling thread's looper and throws if that thread has none.
     */
    constructor(connection: m0_2) : super() {
        target = WeakReference(connection)
        kind = KIND_PROVIDER_PROXY
    }

    constructor(fragment: KidsModeOnairPlayerFragment) : super(Looper.getMainLooper()) {
        target = WeakReference(fragment)
        kind = KIND_KIDS_ONAIR
    }

    /**
     * No target is set, so dialog callbacks dispatched by this kind receive a null dialog.
     */
    constructor() : super() {
        kind = KIND_DIALOG_ACTION
    }

    /**
     * Each branch except the dialog one first resolves its weak target. A cleared reference ends
     * handling, and for the looping codes it also ends the loop because nothing is rescheduled.
     */
    override fun handleMessage(msg: Message) {
        when (kind) {
            KIND_DIALOG_ACTION -> handleDialogActionMessage(msg)
            KIND_KIDS_ONAIR -> {
                // The cast yields null once the fragment has been collected, and the elvis return
                // then drops the message.
                val fragment = target!!.get() as KidsModeOnairPlayerFragment? ?: return
                with(fragment) {
                    // Inside run, removeMessages, sendEmptyMessageDelayed and postDelayed act on
                    // the fragment's own handler field, so follow-ups travel through that handler.
                    handler.run {
                        when (msg.what) {
                            // Refreshes the content seek bar once a minute from the current item's
                            // start and end strings. A missing item falls back to "00000000" for
                            // both.
                            HANDLE_KIDS_ONAIR_CONTENT -> {
                                removeMessages(HANDLE_KIDS_ONAIR_CONTENT)
                                val value =
                                    controlsModel.onairItemLiveData.value
                                val start = value?.time_start ?: "00000000"
                                val end =
                                    controlsModel.onairItemLiveData.value?.time_end ?: "00000000"
                                // Only a two-element result is applied, read as max then progress.
                                // Any other size leaves the seek bar unchanged, but the minute
                                // refresh below still runs.
                                val arr = KBSPlusUtil.getOnairContentSeekBarUiValues(start, end)
                                if (arr.isNotEmpty() && arr.size == 2) {
                                    val max = arr[0]
                                    val progress = arr[1]
                                    playerControls.contentSeekBar.max = max
                                    playerControls.contentSeekBar.progress = progress
                                }
                                sendEmptyMessageDelayed(
                                    HANDLE_KIDS_ONAIR_CONTENT,
                                    1000 * 60L
                                )
                            }
                            // Checks once a minute whether the current programme has ended. If the
                            // item is null, the let block is skipped and no new check is queued,
                            // so the loop stops until something sends this code again.
                            HANDLE_KIDS_ONAIR_CHECK -> {
                                removeMessages(HANDLE_KIDS_ONAIR_CHECK)
                                val now = Calendar.getInstance()
                                controlsModel.onairItemLiveData.value?.let { item ->
                                    val time = if (item.planned_date.length >= 8 && item.time_end.length >= 8) {
                                        val date = item.planned_date.substring(0, 8)
                                        val time = item.time_end.substring(0, 4)
                                        val endDateTime = "$date$time"
                                        val nowTime = KBSPlusUtil.getTimeInMillis(endDateTime)
                                        // Keeps the parsed value unless it equals Long.MAX_VALUE,
                                        // in which case the same sentinel is used.
                                        if (Long.MAX_VALUE > nowTime) {
                                            KBSPlusUtil.getTimeInMillis(endDateTime)
                                        } else {
                                            Long.MAX_VALUE
                                        }
                                    } else Long.MAX_VALUE
                                    // A non-positive time never triggers setup. Once the end has
                                    // passed, setup runs after 60 000 ms plus 0–10 random seconds
                                    // (the range is inclusive), so 60 to 70 seconds later, and no
                                    // further check is queued on this path.
                                    if (time > 0 && now.timeInMillis > time) {
                                        val delay = (0..10).random()
                                        postDelayed(
                                            OnairSetupTask(fragment, 2),
                                            1000 * 60L + 1000L * delay
                                        )
                                    } else {
                                        sendEmptyMessageDelayed(HANDLE_KIDS_ONAIR_CHECK, 1000 * 60L)
                                    }
                                }
                            }
                            // Starts watch-history reporting: sends START when an on-air item
                            // exists, then schedules the first ING report a minute later even when
                            // there is no item.
                            HANDLE_KIDS_ONAIR_WATCH_START -> {
                                removeMessages(HANDLE_KIDS_ONAIR_WATCH_START)
                                PlaybackSession.onairItem?.let { it ->
                                    val nChannelId = it.channel_code
                                    val ssaid = Settings.Secure.getString(
                                        requireContext().contentResolver,
                                        Settings.Secure.ANDROID_ID
                                    )
                                    watchHistoryModel.sendWatchHistory(WatchHistoryType.START)
                                }
                                sendEmptyMessageDelayed(
                                    HANDLE_KIDS_ONAIR_WATCH_ING,
                                    1000 * 60L
                                )
                            }
                            // Repeats every 60 000 ms until PAUSE or END removes the pending
                            // message. Each run removes its own pending copy first, so only one
                            // stays queued.
                            HANDLE_KIDS_ONAIR_WATCH_ING -> {
                                removeMessages(HANDLE_KIDS_ONAIR_WATCH_ING)
                                PlaybackSession.onairItem?.let { it ->
                                    val nChannelId = it.channel_code
                                    val ssaid = Settings.Secure.getString(
                                        requireContext().contentResolver,
                                        Settings.Secure.ANDROID_ID
                                    )
                                    watchHistoryModel.sendWatchHistory(WatchHistoryType.ING)
                                }
                                sendEmptyMessageDelayed(
                                    HANDLE_KIDS_ONAIR_WATCH_ING,
                                    1000 * 60L
                                )
                            }
                            // Cancels pending START, ING and PAUSE reports before sending PAUSE,
                            // which stops the ING loop. Nothing is rescheduled, so a new START
                            // message is needed to resume.
                            HANDLE_KIDS_ONAIR_WATCH_PAUSE -> {
                                removeMessages(HANDLE_KIDS_ONAIR_WATCH_START)
                                removeMessages(HANDLE_KIDS_ONAIR_WATCH_ING)
                                removeMessages(HANDLE_KIDS_ONAIR_WATCH_PAUSE)
                                PlaybackSession.onairItem?.let { it ->
                                    val nChannelId = it.channel_code
                                    val ssaid = Settings.Secure.getString(
                                        requireContext().contentResolver,
                                        Settings.Secure.ANDROID_ID
                                    )
                                    watchHistoryModel.sendWatchHistory(WatchHistoryType.PAUSE)
                                }
                            }
                            // Same cancellation as PAUSE, then sends END.
                            HANDLE_KIDS_ONAIR_WATCH_END -> {
                                removeMessages(HANDLE_KIDS_ONAIR_WATCH_START)
                                removeMessages(HANDLE_KIDS_ONAIR_WATCH_ING)
                                removeMessages(HANDLE_KIDS_ONAIR_WATCH_PAUSE)
                                PlaybackSession.onairItem?.let { it ->
                                    val nChannelId = it.channel_code
                                    val ssaid = Settings.Secure.getString(
                                        requireContext().contentResolver,
                                        Settings.Secure.ANDROID_ID
                                    )
                                    watchHistoryModel.sendWatchHistory(WatchHistoryType.END)
                                }
                            }
                        }
                    }
                }
            }

            // Same watch-history cycle as the kids on-air branch, gated on PlaybackSession.vodItem
            // instead of onairItem and sent through watchHistoryViewModel.
            KIND_KIDS_VOD -> {
                val fragment = target!!.get() as KidsModeVodPlayerFragment? ?: return
                with(fragment) {
                    val handler = fragment.handler
                    handler.run {
                        when (msg.what) {
                            // The ING follow-up is queued whether or not a VOD item exists, so the
                            // loop keeps running with no item and simply sends nothing.
                            HANDLE_KIDS_VOD_WATCH_START -> {
                                removeMessages(HANDLE_KIDS_VOD_WATCH_START)
                                if (PlaybackSession.vodItem != null) {
                                    watchHistoryViewModel.sendWatchHistory(WatchHistoryType.START)
                                }
                                sendEmptyMessageDelayed(
                                    HANDLE_KIDS_VOD_WATCH_ING,
                                    1000 * 60L
                                )
                            }

                            HANDLE_KIDS_VOD_WATCH_ING -> {
                                removeMessages(HANDLE_KIDS_VOD_WATCH_ING)
                                if (PlaybackSession.vodItem != null) {
                                    watchHistoryViewModel.sendWatchHistory(WatchHistoryType.ING)
                                }
                                sendEmptyMessageDelayed(
                                    HANDLE_KIDS_VOD_WATCH_ING,
                                    1000 * 60L
                                )
                            }

                            // Removing START, ING and PAUSE first means a pending START cannot
                            // restart the loop after this pause.
                            HANDLE_KIDS_VOD_WATCH_PAUSE -> {
                                removeMessages(HANDLE_KIDS_VOD_WATCH_START)
                                removeMessages(HANDLE_KIDS_VOD_WATCH_ING)
                                removeMessages(HANDLE_KIDS_VOD_WATCH_PAUSE)
                                if (PlaybackSession.vodItem != null) {
                                    watchHistoryViewModel.sendWatchHistory(WatchHistoryType.PAUSE)
                                }
                            }

                            HANDLE_KIDS_VOD_WATCH_END -> {
                                removeMessages(HANDLE_KIDS_VOD_WATCH_START)
                                removeMessages(HANDLE_KIDS_VOD_WATCH_ING)
                                removeMessages(HANDLE_KIDS_VOD_WATCH_PAUSE)
                                if (PlaybackSession.vodItem != null) {
                                    watchHistoryViewModel.sendWatchHistory(WatchHistoryType.END)
                                }
                            }
                        }
                    }
                }
            }

            // All timer work is delegated to VodPlayerFragment.handleTimerMessage. Any exception
            // from it, including a failed cast, is caught and discarded, so it does not leave
            // handleMessage.
            KIND_VOD_PLAYER -> {
                try {
                    val fragment = target!!.get() as VodPlayerFragment?
                    if (fragment != null) {
                        VodPlayerFragment.handleTimerMessage(fragment, msg)
                    }
                } catch (e: Exception) {
                }
            }

            // Every message for the activity is first logged to Crashlytics with its what value,
            // so crash reports show the message sequence.
            KIND_NORMAL_MAIN -> {
                val activity = target!!.get() as NormalMainActivity? ?: return
                with(activity) {
                    FirebaseCrashlytics.getInstance().log("handleMessage 함수 실행 : ${msg.what}")
                    when (msg.what) {
                        // Any pending exit message is removed before the new one is queued, so
                        // there is a single 30 000 ms countdown even if the dialog is shown twice.
                        // The timer lives on the cast controller's handler, and this step is
                        // skipped entirely when vodCastState is null.
                        NORMAL_MSG_APP_EXIT_RESERVATION_SHOW_DIALOG -> {
                            // the app exits 30 seconds later unless the reservation is cancelled
                            vodCastState?.let {
                                it.controller.handler.removeMessages(NORMAL_MSG_APP_EXIT_RESERVATION)
                                it.controller.handler.sendMessageDelayed(
                                    Message.obtain(
                                        it.controller.handler,
                                        NORMAL_MSG_APP_EXIT_RESERVATION
                                    ), (30 * 1000).toLong()
                                )
                            }
                            FirebaseCrashlytics.getInstance().log("showUiAppExitReservationDialog 함수 실행")
                            // The dialog offers confirm and cancel; confirm runs NoArgAction(16)
                            // and cancel runs ExitCallback with this activity.
                            val exitDialog = CommonAlertDialog(activity)
                            exitDialog.title.set(getString(R.string.setting_app_exit_reservation_dialog_title))
                            exitDialog.content.set(getString(R.string.setting_app_exit_reservation_dialog_content))
                            exitDialog.confirmText.set(getString(R.string.confirm))
                            exitDialog.showCancel.set(true)
                            exitDialog.cancelText.set("취소")
                            exitDialog.onConfirm = NoArgAction(16)
                            exitDialog.onCancel = ExitCallback(activity, 0)
                            exitDialog.show()
                        }

                        // Performs the exit. It runs MainActivityTask(4), which executes at once
                        // because this handler is on the main thread, stops any cast player,
                        // clears the reservation state, then finishes the activity.
                        NORMAL_MSG_APP_EXIT_RESERVATION -> {
                            runOnUiThread(
                                MainActivityTask(4)
                            )
                            // When no cast player exists, the stop is skipped.
                            PlaybackSession.castPlayer?.stop()
                            vodCastState?.cancelExitReservation()
                            finish()
                        }
                    }
                }
            }

            // Handles the regular on-air screen. Programme-end detection, EPG refresh, seek bar
            // progress, chat polling and watch-history reporting each run as a separate loop with
            // a one-minute or caller-chosen delay.
            KIND_ONAIR_PLAYER -> {
                val fragment = target!!.get() as OnairPlayerFragment? ?: return
                with(fragment) {
                    val handler = fragment.handler
                    handler.run {
                        when (msg.what) {
                            // Finds the earliest end time across the whole schedule and, once it
                            // has passed, triggers a reload. An empty or null schedule leaves time
                            // at Long.MAX_VALUE, which never triggers, so the check repeats every
                            // minute.
                            HANDLE_ONAIR_SETUP -> {
                                removeMessages(HANDLE_ONAIR_SETUP)
                                val now = Calendar.getInstance()
                                var time: Long = Long.MAX_VALUE
                                // The list is ordered with the o_2(5) comparator before scanning;
                                // since only the minimum end is kept, the order does not change
                                // the result.
                                callbackScreenViewModel.onairScheduleLiveData.value
                                    ?.sortedWith(o_2(5))
                                    ?.forEach { item ->
                                        if (item.planned_date.length == 8 && item.time_start.length == 8
                                            && item.time_end.length == 8
                                        ) {
                                            val startDateTime =
                                                item.planned_date.substring(0, 8) + item.time_start.substring(0, 4)
                                            var endDateTime =
                                                item.planned_date.substring(0, 8) + item.time_end.substring(0, 4)
                                            // a programme ending after midnight ends on the next day
                                            if (KBSPlusUtil.getTimeInMillis(startDateTime) > KBSPlusUtil.getTimeInMillis(endDateTime)) {
                                                // Take a slot starting at 2330 and ending at 0030 on
                                                // the same planned date: its end is earlier than its
                                                // start, so one day is added and the end becomes
                                                // 0030 of the next date, reformatted as
                                                // yyyyMMddHHmm. If getCalendar returns null, the
                                                // unadjusted end is kept.
                                                val calendar = KBSPlusUtil.getCalendar(endDateTime)
                                                if (calendar != null) {
                                                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                                                    endDateTime = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault())
                                                        .format(calendar.time)
                                                }
                                            }
                                            // Keeps the smallest end seen so far, so the programme
                                            // that ends first decides when setup runs.
                                            if (time > KBSPlusUtil.getTimeInMillis(endDateTime)) {
                                                time = KBSPlusUtil.getTimeInMillis(endDateTime)
                                            }
                                        }
                                    }
                                // Waits 60 to 90 seconds (60 000 ms plus 0–30 random seconds)
                                // before posting OnairPlayerRunnable; no new check is queued on
                                // this path.
                                if (time > 0 && now.timeInMillis > time) {
                                    val delay = (0..30).random()
                                    postDelayed(
                                        OnairPlayerRunnable(fragment, 1),
                                        1000 * 60L + 1000L * delay
                                    )
                                } else {
                                    sendEmptyMessageDelayed(HANDLE_ONAIR_SETUP, 1000 * 60L)
                                }
                            }

                            // Launches OnairCallbackTask in the view model's scope each minute.
                            // The next tick is queued without waiting for that coroutine to
                            // finish.
                            HANDLE_ONAIR_EPG_CALLBACK -> {
                                removeMessages(HANDLE_ONAIR_EPG_CALLBACK)
                                val model = callbackScreenViewModel
                                model.viewModelScope.launch(block = OnairCallbackTask(model, null, 1))
                                sendEmptyMessageDelayed(
                                    HANDLE_ONAIR_EPG_CALLBACK,
                                    1000 * 60L
                                )
                            }

                            HANDLE_ONAIR_EPG_CALLBACK_CONTENT -> {
                                removeMessages(HANDLE_ONAIR_EPG_CALLBACK_CONTENT)
                                // Seek bars are updated only when adBreak is exactly false. A true
                                // or unset value skips the update, but the minute reschedule still
                                // happens.
                                if (playerViewModel.adBreak.value == false) {
                                    val start =
                                        callbackScreenViewModel.selectedItemLiveData.value?.time_start
                                            ?: "00000000"
                                    val end =
                                        callbackScreenViewModel.selectedItemLiveData.value?.time_end
                                            ?: "00000000"
                                    // The same max and progress pair is written to the player
                                    // controls' seek bar and to the callback screen's seek bar, so
                                    // the two stay in step.
                                    val arr = KBSPlusUtil.getOnairContentSeekBarUiValues(start, end)
                                    if (arr.isNotEmpty() && arr.size == 2) {
                                        playerControls.binding.seekbar.max = arr[0]
                                        playerControls.binding.seekbar.progress = arr[1]

                                        val max = arr[0]
                                        val progress = arr[1]
                                        val callbackBinding = callbackScreen.binding
                                        callbackBinding.seekbar.max = max
                                        callbackBinding.seekbar.progress = progress
                                    }
                                }

                                sendEmptyMessageDelayed(
                                    HANDLE_ONAIR_EPG_CALLBACK_CONTENT,
                                    1000 * 60L
                                )
                            }

                            // The delay is copied onto each follow-up, so the polling interval
                            // stays whatever the first sender chose. A message whose obj is not a
                            // Long does nothing and is not rescheduled, which ends the loop.
                            HANDLE_ONAIR_CHAT_READ_REQUEST -> {
                                removeMessages(HANDLE_ONAIR_CHAT_READ_REQUEST)
                                // msg.obj holds the delay until the next read request
                                if (msg.obj is Long) {
                                    val chatViewModel = fragment.chatViewModel

                                    // The chat channel is derived from three stored analytics
                                    // values. A missing type or parent code becomes an empty
                                    // string before resolveChatChannelCode combines them.
                                    val analyticsChannelCode =
                                        AnalyticsLogger.get().currentChannelCode()
                                    val analyticsChannelType =
                                        AnalyticsLogger.get().prefs.getString(
                                            "sp_onair_current_channel_type",
                                            ""
                                        )
                                            ?: ""
                                    val analyticsChannelParentCode =
                                        AnalyticsLogger.get().prefs.getString(
                                            "sp_onair_current_channel_parent_code",
                                            ""
                                        )
                                            ?: ""
                                    val channelCode = OnairChatViewModel.resolveChatChannelCode(
                                        analyticsChannelCode,
                                        analyticsChannelType,
                                        analyticsChannelParentCode
                                    )
                                    val seqs = AnalyticsLogger.get().reportedSeqs()
                                    // A user sequence that does not parse as an integer is sent as
                                    // 0.
                                    val uid = try {
                                        Integer.parseInt(AnalyticsLogger.get().userSeq())
                                    } catch (e: Exception) {
                                        0
                                    }

                                    // The next chat page is loaded only for a non-null, non-blank
                                    // readChatId. Either way, the next read request is still
                                    // scheduled below.
                                    val chatId = chatViewModel.readChatId.value
                                    if (chatId != null) {
                                        if (!chatId.isBlank())
                                            chatViewModel.viewModelScope.launch(
                                                block = NextChatLoad(
                                                    chatViewModel,
                                                    channelCode,
                                                    chatId,
                                                    seqs,
                                                    uid,
                                                    null
                                                )
                                            )
                                    }

                                    // A fresh Message is obtained because the looper recycles the
                                    // one being handled after handleMessage returns.
                                    val newMessage = Message.obtain()
                                    newMessage.what = HANDLE_ONAIR_CHAT_READ_REQUEST
                                    newMessage.obj = msg.obj
                                    sendMessageDelayed(newMessage, msg.obj as Long)
                                }
                            }

                            // Same START, ING, PAUSE, END cycle as the kids branches, gated on
                            // PlaybackSession.onairItem and sent through watchHistoryModel.
                            HANDLE_ONAIR_WATCH_START -> {
                                removeMessages(HANDLE_ONAIR_WATCH_START)
                                if (PlaybackSession.onairItem != null) {
                                    watchHistoryModel.sendWatchHistory(WatchHistoryType.START)
                                }
                                sendEmptyMessageDelayed(
                                    HANDLE_ONAIR_WATCH_ING,
                                    1000 * 60L
                                )
                            }

                            HANDLE_ONAIR_WATCH_ING -> {
                                removeMessages(HANDLE_ONAIR_WATCH_ING)
                                if (PlaybackSession.onairItem != null) {
                                    watchHistoryModel.sendWatchHistory(WatchHistoryType.ING)
                                }
                                sendEmptyMessageDelayed(
                                    HANDLE_ONAIR_WATCH_ING,
                                    1000 * 60L
                                )
                            }

                            // PAUSE and END both stop the ING loop by removing its pending
                            // message, and neither reschedules anything.
                            HANDLE_ONAIR_WATCH_PAUSE -> {
                                removeMessages(HANDLE_ONAIR_WATCH_START)
                                removeMessages(HANDLE_ONAIR_WATCH_ING)
                                removeMessages(HANDLE_ONAIR_WATCH_PAUSE)
                                if (PlaybackSession.onairItem != null) {
                                    watchHistoryModel.sendWatchHistory(WatchHistoryType.PAUSE)
                                }
                            }

                            HANDLE_ONAIR_WATCH_END -> {
                                removeMessages(HANDLE_ONAIR_WATCH_START)
                                removeMessages(HANDLE_ONAIR_WATCH_ING)
                                removeMessages(HANDLE_ONAIR_WATCH_PAUSE)
                                if (PlaybackSession.onairItem != null) {
                                    watchHistoryModel.sendWatchHistory(WatchHistoryType.END)
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Reads the reply fields from the message and maps what codes 0–8 onto the
                // connection, its provider and the provider's controller list. Cases whose payload
                // check fails fall through to the end of the when without acting.
                val connection = target!!.get() as m0_2? ?: return
                val callbacks = connection.h
                val provider = connection.i
                val controllers = provider.l
                val what: Int = msg.what
                val arg1: Int = msg.arg1
                val arg2: Int = msg.arg2
                val obj: Any? = msg.obj
                // peekData returns the attached data Bundle without creating one, so it is null
                // when the sender attached none.
                val data = msg.peekData()

                when (what) {
                    // Code 0: when arg1 matches connection.g, g is reset to 0, and provider.k()
                    // runs only if this connection is provider.o. A callback registered under arg1
                    // is then removed, and o0.a(null, null) is called.
                    0 -> {
                        if (arg1 == connection.g) {
                            connection.g = 0
                            if (provider.o === connection) {
                                provider.k()
                            }
                        }
                        if (callbacks.get(arg1) as o0? != null) {
                            callbacks.remove(arg1)
                            o0.a(null, null)
                        }
                        return
                    }
                    // Code 1 is accepted and ignored.
                    1 -> return
                    // Code 2 is accepted only while f is still 0, arg1 equals g and arg2 is at
                    // least 1. It clears g, stores arg2 in f, and passes the descriptor built by
                    // v1.t_2.a to provider.f when this connection is current.
                    2 -> {
                        if (obj == null || obj is Bundle) {
                            val bundle = obj as Bundle?
                            if (connection.f == 0 && arg1 == connection.g && arg2 >= 1) {
                                connection.g = 0
                                connection.f = arg2
                                val descriptor = v1.t_2.a(bundle)
                                if (provider.o === connection) {
                                    provider.f(descriptor)
                                }
                                if (provider.o === connection) {
                                    // With this connection current, provider.p is set and every
                                    // controller receives c(provider.o). If provider.f holds a
                                    // value, its a field is sent through current.b with code 10.
                                    provider.p = true
                                    val size = controllers.size
                                    for (i in 0 until size) {
                                        (controllers[i] as n0_2).c(provider.o)
                                    }
                                    val request = provider.f
                                    if (request != null) {
                                        val current = provider.o
                                        // current.d++ passes the old value and then increments, so
                                        // each such send uses a distinct d.
                                        current.b(10, current.d++, 0, request.a, null)
                                        return
                                    }
                                }
                                return
                            }
                        }
                    }
                    // Code 3: the callback registered under arg1 is removed before b(bundle) is
                    // called, so a repeated reply with the same arg1 finds nothing and falls
                    // through.
                    3 -> {
                        if (obj == null || obj is Bundle) {
                            val bundle = obj as Bundle?
                            val callback = callbacks.get(arg1) as o0?
                            if (callback != null) {
                                callbacks.remove(arg1)
                                callback.b(bundle)
                                return
                            }
                        }
                    }
                    // Code 4: the error text comes from the "error" key of the message's data
                    // Bundle and is null when there is none. The callback under arg1 is removed,
                    // and o0.a(bundle, error) is called.
                    4 -> {
                        if (obj == null || obj is Bundle) {
                            var error: String? = null
                            if (data != null) {
                                error = data.getString("error")
                            }
                            val bundle = obj as Bundle?
                            if (callbacks.get(arg1) as o0? != null) {
                                callbacks.remove(arg1)
                                o0.a(bundle, error)
                                return
                            }
                        }
                    }
                    // Code 5 applies only while connection.f is non-zero, which code 2 sets from
                    // arg2; earlier replies fall through without effect.
                    5 -> {
                        if (obj == null || obj is Bundle) {
                            val bundle = obj as Bundle?
                            if (connection.f != 0) {
                                val descriptor = v1.t_2.a(bundle)
                                if (provider.o === connection) {
                                    provider.f(descriptor)
                                }
                                return
                            }
                        }
                    }
                    // Code 6: a Bundle with "routeId" removes the callback under arg1 and passes
                    // the bundle to its b. Without that key, the callback stays registered while
                    // o0.a receives the error text. A non-Bundle obj only logs a warning.
                    6 -> {
                        if (obj is Bundle) {
                            val callback = callbacks.get(arg1) as o0?
                            if (obj.containsKey("routeId")) {
                                callbacks.remove(arg1)
                                callback!!.b(obj)
                            } else {
                                // a pending callback is required for this request
                                callback!!
                                o0.a(obj, "DynamicGroupRouteController is created without valid route id.")
                            }
                        } else {
                            Log.w("MediaRouteProviderProxy", "No further information on the dynamic group controller")
                        }
                    }
                    // Code 7 requires a non-zero f and a non-null Bundle holding a "dynamicRoutes"
                    // list; a null obj or a missing list throws at the !!. "groupRoute" is
                    // optional and becomes null when absent.
                    7 -> {
                        if (obj == null || obj is Bundle) {
                            val bundle = obj as Bundle?
                            if (connection.f != 0) {
                                val groupRouteBundle = bundle!!.getParcelable<Bundle>("groupRoute")
                                val groupRoute = if (groupRouteBundle != null) v1.m_2(groupRouteBundle) else null
                                val routeBundles = bundle.getParcelableArrayList<Bundle>("dynamicRoutes")!!
                                val routes = ArrayList<v1.o_2?>()
                                val count = routeBundles.size
                                // Null entries are kept as null, so positions in routes match
                                // positions in dynamicRoutes. Missing keys default to
                                // selectionState 1 and to false for the three flags.
                                for (index in 0 until count) {
                                    val routeBundle: Bundle? = routeBundles[index]
                                    val route = if (routeBundle == null) {
                                        null
                                    } else {
                                        val descriptorBundle = routeBundle.getBundle("mrDescriptor")
                                        val descriptor =
                                            if (descriptorBundle != null) v1.m_2(descriptorBundle) else null
                                        val selectionState = routeBundle.getInt("selectionState", 1)
                                        val isUnselectable = routeBundle.getBoolean("isUnselectable", false)
                                        val isGroupable = routeBundle.getBoolean("isGroupable", false)
                                        val isTransferable = routeBundle.getBoolean("isTransferable", false)
                                        v1.o_2(descriptor, selectionState, isUnselectable, isGroupable, isTransferable)
                                    }
                                    routes.add(route)
                                }
                                // The rebuilt list goes only to the first controller whose a()
                                // equals arg2, and only if that controller is a p0_2; otherwise
                                // the data is dropped.
                                if (provider.o === connection) {
                                    var found: n0_2? = null
                                    val size = controllers.size
                                    for (i in 0 until size) {
                                        val controller = controllers[i] as n0_2
                                        if (controller.a() == arg2) {
                                            found = controller
                                            break
                                        }
                                    }
                                    if (found is p0_2) {
                                        found.l(groupRoute, routes)
                                    }
                                    return
                                }
                                return
                            }
                        }
                    }
                    // Code 8 acts only when this connection is provider.o. It finds the first
                    // controller whose a() equals arg2, calls owner.k when that controller is a
                    // v1.q_2 matching owner.e, then removes the controller and calls its b() and
                    // provider.l().
                    8 -> {
                        if (provider.o === connection) {
                            var found: n0_2? = null
                            val size = controllers.size
                            for (i in 0 until size) {
                                val controller = controllers[i] as n0_2
                                if (controller.a() == arg2) {
                                    found = controller
                                    break
                                }
                            }
                            val session = provider.q
                            if (session != null && found is v1.q_2) {
                                // The casts expect session.b to be a jb0 whose d is a v1.d_2; any
                                // other type throws ClassCastException.
                                val owner = (session.b as jb0).d as v1.d_2
                                if (owner.e === found) {
                                    owner.k(owner.c(), 2, true)
                                }
                            }
                            if (found != null) {
                                controllers.remove(found)
                                found.b()
                                provider.l()
                            }
                        }
                    }
                    else -> {}
                }
                r0_2.r
            }
        }
    }

    /**
     * Message codes are unique only within one kind. Code 1 means dismiss for the dialog kind, the
     * programme-end check for kids on-air and setup for on-air, and 11–14 are shared by all three
     * watch-history cycles.
     */
    companion object {
        private const val KIND_DIALOG_ACTION = 0
        private const val KIND_KIDS_ONAIR = 1
        private const val KIND_KIDS_VOD = 2
        private const val KIND_NORMAL_MAIN = 3
        private const val KIND_ONAIR_PLAYER = 4
        private const val KIND_VOD_PLAYER = 5
        private const val KIND_PROVIDER_PROXY = 6

        /**
         * Positive, so it cannot clash with the DialogInterface button codes, which are -1, -2 and
         * -3.
         */
        private const val MSG_DISMISS_DIALOG = 1

        private const val HANDLE_KIDS_VOD_WATCH_START = 11
        private const val HANDLE_KIDS_VOD_WATCH_ING = 12
        private const val HANDLE_KIDS_VOD_WATCH_PAUSE = 13
        private const val HANDLE_KIDS_VOD_WATCH_END = 14

        private const val HANDLE_KIDS_ONAIR_CHECK = 1
        private const val HANDLE_KIDS_ONAIR_CONTENT = 2
        private const val HANDLE_KIDS_ONAIR_WATCH_START = 11
        private const val HANDLE_KIDS_ONAIR_WATCH_ING = 12
        private const val HANDLE_KIDS_ONAIR_WATCH_PAUSE = 13
        private const val HANDLE_KIDS_ONAIR_WATCH_END = 14

        private const val HANDLE_ONAIR_SETUP = 1
        private const val HANDLE_ONAIR_EPG_CALLBACK = 2
        private const val HANDLE_ONAIR_EPG_CALLBACK_CONTENT = 3
        private const val HANDLE_ONAIR_CHAT_READ_REQUEST = 4
        private const val HANDLE_ONAIR_WATCH_START = 11
        private const val HANDLE_ONAIR_WATCH_ING = 12
        private const val HANDLE_ONAIR_WATCH_PAUSE = 13
        private const val HANDLE_ONAIR_WATCH_END = 14

        private const val NORMAL_MSG_APP_EXIT_RESERVATION_SHOW_DIALOG = 10000
        private const val NORMAL_MSG_APP_EXIT_RESERVATION = 10002
    }

    /**
     * Button codes call msg.obj as an OnClickListener, passing the target as the dialog (null for
     * this kind's constructor) and the button code as which. MSG_DISMISS_DIALOG dismisses msg.obj
     * as a DialogInterface. An obj of the wrong type throws ClassCastException, and any other what
     * is ignored.
     */
    private fun handleDialogActionMessage(msg: Message) {
        when (msg.what) {
            DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL ->
                (msg.obj as DialogInterface.OnClickListener).onClick(
                    target?.get() as DialogInterface?,
                    msg.what
                )
            MSG_DISMISS_DIALOG -> (msg.obj as DialogInterface).dismiss()
        }
    }
}
