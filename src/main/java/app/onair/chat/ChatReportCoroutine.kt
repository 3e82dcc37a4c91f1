/*
 * Sends a chat report as a resumable coroutine body and applies the result to the on-air chat
 * screen. invoke builds a fresh instance through create with the same view model, token, body and
 * sequence, then runs invokeSuspend. label records whether the request was already issued, so a
 * resumption goes straight to result handling. A returned report is posted to the view model, its
 * sequence is stored among the reported users, and matching chat entries are flagged before the
 * list is refreshed.
 */
package app.onair.chat

import kotlin.jvm.functions.Function2
import cache.AnalyticsLogger
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.data.newModel.ChatRead
import kr.co.branetor.kplayer.data.newModel.ChatReport
import kr.co.branetor.kplayer.data.newModel.ChatReportBody
import kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel
import oh.CoroutineScope
import app.coroutine2.Continuation
import tg.CoroutineSingletons
import ug.SuspendLambda
import androidx.lifecycle.MutableLiveData

/**
 * sequence must parse as a Long, or toLong throws NumberFormatException; it is also compared as
 * text with each chat's seq.
 */
class ChatReportCoroutine(
    @JvmField val viewModel: OnairChatViewModel,
    @JvmField val token: String,
    @JvmField val body: ChatReportBody,
    @JvmField val sequence: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 means the request has not been sent and 1 means the body is resuming with its outcome; any
     * other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> {
        return ChatReportCoroutine(this.viewModel, this.token, this.body, this.sequence, continuation)
    }

    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        return (create(coroutineScope as CoroutineScope, continuation as Continuation<Any?>) as ChatReportCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var reportResult = result
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = this.label
        val onairChatViewModel = this.viewModel
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ca.b_2.E(reportResult)
        } else {
            ca.b_2.E(reportResult)
            this.label = 1
            // The label is set to 1 before the call, so a suspended request resumes in the label-1
            // branch with its result in result.
            reportResult = OnairChatViewModel.requestChatReport(onairChatViewModel, this.token, this.body, this)

            // COROUTINE_SUSPENDED means the request finishes later and resumes this body, so the
            // marker is handed back to the caller.
            if (reportResult === coroutineSingletons) {
                return coroutineSingletons
            }
        }

        // A null report leaves the view model, preferences and list untouched, and the body still
        // completes with Unit.
        val chatReport = reportResult as ChatReport?
        if (chatReport != null) {
            val seq = this.sequence
            chatReport.seq = seq.toLong()
            (onairChatViewModel.reportLiveData.value as MutableLiveData<Any?>).setValue(chatReport)
            val application = KBSPlusApplication.instance
            val reportedUsers = AnalyticsLogger.prefs().getReportUsers()
            reportedUsers.add(seq)
            AnalyticsLogger.prefs().preferences.edit().putStringSet("sp_onair_report_users", reportedUsers).commit()
            val list = onairChatViewModel.chatList
            val size = list.size
            // Every entry whose seq text equals sequence is flagged, not only the first one.
            for (index in 0 until size) {
                val chat = list[index] as ChatRead.Chat
                if (seq == chat.seq.toString()) {
                    chat.is_reported = true
                }
            }
            // The refresh runs after all flags are set, so the redraw shows each reported entry.
            onairChatViewModel.refreshChatList()
        }
        return Unit
    }
}
