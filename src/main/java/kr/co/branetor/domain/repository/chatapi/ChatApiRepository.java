package kr.co.branetor.domain.repository.chatapi;

import kr.co.branetor.domain.model.response.chatapi.ChatRead;
import kr.co.branetor.domain.model.response.chatapi.ChatReport;
import kr.co.branetor.domain.model.request.chatapi.ChatReportBody;
import kr.co.branetor.domain.model.response.chatapi.ChatWrite;
import kr.co.branetor.domain.model.request.chatapi.ChatWriteBody;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

/**
 * Chat API Repository.
 */
public interface ChatApiRepository {
	/**
	 * 실시간 채팅 write API
	 */
	Object requestChatWrite(String channelId, ChatWriteBody body, Continuation<? super Response<ChatWrite>> continuation);

	/**
	 * 실시간 채팅 read API
	 */
	Object requestChatRead(String channelId, String channelType, String userId, Continuation<? super Response<ChatRead>> continuation);

	/**
	 * 실시간 채팅 report API
	 */
	Object requestChatReport(String userId, ChatReportBody body, Continuation<? super Response<ChatReport>> continuation);
}
