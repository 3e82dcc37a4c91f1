/*
 * Bridges the Jetpack Topics API to the platform TopicsManager. fetchTopics converts the request,
 * suspends until the platform callback delivers a response, and converts that response back.
 * buildRequest and parseResponse are open, so a subclass can change either conversion.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequestParams
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse as TopicsData
import androidx.privacysandbox.ads.adservices.topics.Topic as TopicItem

abstract class TopicsFetcher(val topicsManager: TopicsManager) {

    open suspend fun fetchTopics(params: TopicsRequestParams): TopicsData {
        val request = buildRequest(params)

        val response = runFetchTopics(request)

        return parseResponse(response)
    }

    /**
     * asOutcomeReceiver resumes with either the response or the error as an exception, so platform
     * failures surface as a throw from fetchTopics.
     */
    private suspend fun runFetchTopics(request: GetTopicsRequest): GetTopicsResponse {
        // The callback runs on the calling thread and resumes the suspended coroutine
        return suspendCancellableCoroutine { cont ->
            topicsManager.getTopics(
                request,
                Executor { it.run() },
                cont.asOutcomeReceiver()
            )
        }
    }

    open fun buildRequest(
        params: TopicsRequestParams
    ): GetTopicsRequest {
        // Only adsSdkName is copied from params into the platform request.
        return GetTopicsRequest.Builder()
            .setAdsSdkName(params.adsSdkName)
            .build()
    }

    open fun parseResponse(
        response: GetTopicsResponse
    ): TopicsData {
        return TopicsData(
            topics = response.topics.map {
                TopicItem(
                    taxonomyVersion = it.taxonomyVersion,
                    modelVersion = it.modelVersion,
                    topicId = it.topicId
                )
            }
        )
    }
}
