/*
 * Runs one repository request per load call, chosen by kind, and pushes a successful result into a
 * matching state holder on VodPlayerCallbackScreenViewModel. Kind 0 calls getFullClipData, 1 calls
 * getdefaultcontentNonBroadcastContentData with a built URL, 2 calls getVodUrl, 3 calls
 * getSmrParam, and any other value calls getFullVodData. Every branch ignores Loading results.
 * Only kind 2 and the default branch report a failure, by passing true to clipState and
 * streamUrlState respectively; the other kinds drop failures.
 */
package app.vod.replay

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel
import result.Failure
import result.Loading
import result.Success

class VodDetailLoader(
    private val contentId: String,
    private val viewModel: VodPlayerCallbackScreenViewModel,
    private val kind: Int,
) {
    /**
     * Takes the view model first and only reorders the arguments into the primary constructor.
     */
    constructor(viewModel: VodPlayerCallbackScreenViewModel, contentId: String, kind: Int) :
        this(contentId, viewModel, kind)

    /**
     * Must be called from a coroutine; this class caches nothing, so each call makes a new
     * request.
     */
    suspend fun load() {
        when (kind) {

            /* ================= CLIP ================= */
            0 -> {
                // Only kinds 0, 1 and 3 write a breadcrumb to the Crashlytics log before the
                // request.
                val message = "getClipDetailItem 함수 실행 : " + contentId
                FirebaseCrashlytics.getInstance().log(message)
                // 1. api call
                val res = viewModel.contentRepository.getFullClipData(contentId)
                // 2. 화면 반영
                when (res) {
                    is Loading -> Unit           // 아무 것도 하지 않음
                    is Success -> {
                        viewModel.thumbnailState.i(res.data)
                    }
                    is Failure -> {
                    }
                }
            }

            /* ================= NON BROADCAST ================= */
            1 -> {
                val message = "getNonBroadcastDetailItem 함수 실행 : " + contentId
                FirebaseCrashlytics.getInstance().log(message)
                // 1. api call
                val url = "https://static.api.broadcaster.example/mediafactory/v1/clip/" + contentId + "?rtype=json"
                val res = viewModel.programRepository
                    .getdefaultcontentNonBroadcastContentData(url)
                // 2. 화면 반영
                when (res) {
                    is Loading -> Unit           // 아무 것도 하지 않음
                    is Success -> {
                        viewModel.loadingState.i(res.data)
                    }
                    is Failure -> {
                    }
                }
            }

            2 -> {
                // 1. api call
                val res = viewModel.streamSource.getVodUrl(contentId, "json")
                // 2. 화면 반영
                when (res) {
                    is Loading -> Unit           // 아무 것도 하지 않음
                    is Success -> {
                        viewModel.qualityState.i(res.data)
                    }
                    is Failure -> {
                        // The failure carries no detail here; only true is passed to clipState.
                        viewModel.clipState.i(true)
                    }
                }
            }

            /* ================= SMR PARAM ================= */
            3 -> {
                val message = "getSmrParamItem 함수 실행 : " + contentId
                FirebaseCrashlytics.getInstance().log(message)
                // 1. api call
                val res = viewModel.metaRepository.getSmrParam(contentId)
                // 2. 화면 반영
                when (res) {
                    is Loading -> Unit           // 아무 것도 하지 않음
                    is Success -> {
                        viewModel.resultState.i(res.data)
                    }
                    is Failure -> {
                    }
                }
            }

            else -> {
                // 1. api call
                val res = viewModel.vodRepository.getFullVodData(contentId)
                // 2. 화면 반영
                when (res) {
                    is Loading -> Unit           // 아무 것도 하지 않음
                    is Success -> {
                        viewModel.titleState.i(res.data)
                    }
                    is Failure -> {
                        // Same pattern as kind 2, but the failure flag goes to streamUrlState.
                        viewModel.streamUrlState.i(true)
                    }
                }
            }
        }
    }
}
