/*
 * Extension functions send chat messages and reports through the api of whatever repository or
 * service their receiver holds, filling in fixed session keys and service codes and returning the
 * raw result as Any?.
 */
package app.api

import app.data.AuthService
import app.data.ChatService
import app.provider.AuthFactory
import app.provider.DispatcherProvider
import kr.co.branetor.kplayer.common.utility.Constants
import kr.co.branetor.kplayer.data.newModel.ChatReportBody
import kr.co.branetor.kplayer.data.newModel.ChatWriteBody

// 고정 세션 키를 두 번째 인자로 함께 넘긴다
suspend fun MfVodRepositoryOwner.sendChatWithHistory(
    platformId: String,
    channelId: String,
): Any? {
    // Only the platform and channel come from the caller, and the untyped result must be cast by
    // whoever uses it.
    return repository.api.sendChat(
        platformId = platformId,
        networkSessionKey = "YOUR_NETWORK_SESSION_KEY",
        channelId = channelId
    )
}

suspend fun AuthFactory.sendChatWithAuth(
    platformId: String,
    channelId: String,
): Any? {
    // If the receiver's service is not an AuthService, this cast throws ClassCastException before
    // any request is made.
    val service = service as AuthService
    return service.api.sendAuthChat(
        serviceId = "201505190012",
        platformId = platformId,
        channelId = channelId
    )
}

/**
 * Only the platform and the message text are sent, with no session key or channel.
 */
suspend fun VodOnlyHolder.sendChatVod(
    platformId: String,
    msg: String,
): Any? {
    return repository.api.sendVodChat(
        platformId = platformId,
        msg = msg
    )
}

/**
 * This addresses content by id rather than by channel.
 */
suspend fun VodRepositoryOwner.sendChatVodRepository(
    platformId: String,
    contentId: String,
): Any? {
    return repository.api.sendVodContentChat(
        platformId = platformId,
        contentId = contentId
    )
}

// 채팅 메시지 신고
suspend fun AuthFactory.sendChatReport(
    reportId: String,
    body: ChatReportBody,
): Any? {
    // This has the same receiver type as sendChatWithAuth, but the cast expects ChatService, so
    // one service object works for both only if it implements both types.
    val service = service as ChatService
    return service.api.reportChat(
        networkSessionKey = "YOUR_CHAT_API_KEY",
        svcName = Constants.SVC_CODE,
        reportId = reportId,
        body = body
    )
}

// 채팅 메시지 전송
suspend fun DispatcherProvider.sendChatWrite(
    platFormId: String,
    body: ChatWriteBody,
): Any? {
    // This uses the same literal key and SVC_CODE as sendChatReport, so a change to either value
    // must be made in both places.
    val service = service as ChatService
    return service.api.writeChat(
        networkSessionKey = "YOUR_CHAT_API_KEY",
        svcName = Constants.SVC_CODE,
        platFormId = platFormId,
        body = body
    )
}
