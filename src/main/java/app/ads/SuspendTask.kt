/*
 * Packs about thirty unrelated suspend lambdas into one SuspendLambda subclass: `case` picks which
 * body runs, and `subject` and `captured` carry the two values that body works on. A task is built
 * by a constructor and copied by create into a fresh task for the same case. invoke then calls
 * create and starts the copy with a Unit success. invokeSuspend is a state machine: `label`
 * records where a body stopped, and each suspending call hands COROUTINE_SUSPENDED back to the
 * caller. The coroutine machinery later re-enters invokeSuspend with the result, and the matching
 * label branch carries on from there. The bodies cover measurement and topics calls, preference
 * edits, session setup, flow plumbing and several view-model network requests.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ads

import actor.MessageActor
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.w_2
import androidx.lifecycle.x_2
import calls.RepositoryCall
import clicks.FragmentClickListener
import com.google.android.gms.internal.ads.bb_2
import com.google.android.gms.internal.ads.jb0
import com.google.android.gms.internal.ads.tj1
import com.google.android.gms.internal.measurement.c4_2
import flows.FlowOperator
import http.ApiResponse
import imagerequest.LoadRequest
import images.ImageLoaderCore
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.Channel
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.OnairLiveStream
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import kr.co.branetor.kplayer.data.newModel.PrimeSearchList
import kr.co.branetor.kplayer.data.newModel.RequestFavoriteBody
import kr.co.branetor.kplayer.data.newModel.SsoUserDetails
import kr.co.branetor.kplayer.data.newModel.SsoUserInfo
import kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivityViewModel
import kr.co.branetor.kplayer.ui.kids.onair.KidsOnairPlayerControlsViewModel
import kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment
import kr.co.branetor.kplayer.ui.normal.search.SearchFragmentViewModel
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel
import listeners.AppListener
import media.MediaInfo
import media.MediaInfoBuilder
import network.ApiCalls
import app.util.PlayerController
import prefs.PreferenceProvider
import queue.QueueBuilder
import queue.QueueOptions
import registry.SubscriberRegistry
import repository.ApiError
import repository.ApiFailure
import repository.ApiResult
import repository.ApiSuccess
import repository.WatchHistoryRepository
import sessions.PublishBlock
import sessions.SessionData
import sessions.SessionManager
import sessions.SessionPublisher
import sessions.SessionSource
import sessions.SessionsConfig
import sessions.SessionsInitializer
import sessions.UpdateBlock
import settings.RemoteSettings
import settings.SessionConfigs
import state.GlobalPlayerState
import storage.PreferenceStorage
import store.CollectorAdapter
import store.InitializerApi
import store.StoreImpl
import store.StoreMessage
import store.StoreState
import subscription.SubscriberEntry
import tasks.FragmentRunnable
import topics.TopicsFutures
import topicsapi.TopicsRequest

/**
 * Thrown by every body when `label` holds a value it has no branch for. That happens when the task
 * is resumed after it already finished, or resumed without first being started through invoke.
 */
private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

/** Suspend lambdas of several features; [case] selects which body runs. */
@OptIn(InternalCoroutinesApi::class)
class SuspendTask(
    subject: Any?,
    @JvmField val captured: Any?,
    completion: Continuation<Any?>?,
    @JvmField val case: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body. 0 means the body has not started yet. A body stores the
     * next state here before each suspending call, so that the re-entry from the resumed
     * continuation skips the work already done.
     */
    @JvmField
    var label: Int = 0

    /**
     * Receiver or first value of the body. The cases whose create takes the lambda argument store
     * that argument here. Case 6 also parks its consumer here across a suspension, and case 11
     * parks its copied preferences here.
     */
    @JvmField
    var subject: Any? = subject

    /**
     * Builds a case-4 task that will hand the value of the StoreState to the wrapped lambda. The
     * case number is fixed here, so callers cannot pick another one.
     */
    constructor(block: Function2<Any?, Any?, Any?>, state: StoreState, completion: Continuation<Any?>?) :
        this(block as SuspendLambda, state, completion, 4)

    /**
     * Builds a case-10 task. `subject` stays null until create stores the preferences that the
     * transform will receive.
     */
    constructor(transform: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) :
        this(null, transform as SuspendLambda, completion, 10)

    /**
     * Used by the cases that either need no receiver or get their subject later from create's
     * value argument.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, case: Int) :
        this(null, captured, completion, case)

    // Runs a suspending call with this task as its continuation.
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Returns a new task for the same case, so one template task can be started many times and
     * each run keeps its own label. Cases 2, 3, 5, 10, 11 and 20 to 24 put the incoming value into
     * `subject`. The other cases copy the template's subject and captured values. Any case number
     * not listed falls to the last branch and builds a case-29 task.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The override receives a star-projected continuation, but every constructor needs
        // Continuation<Any?>, so the cast is done once here.
        val continuation = completion as Continuation<Any?>
        return when (case) {
            0 -> SuspendTask(subject as MeasurementFutures, captured as Uri, continuation, 0)
            1 -> SuspendTask(subject as x_2, captured as LaunchBlock, continuation, 1)
            2 -> {
                // For case 2 the incoming value is the CoroutineScope that the captured block will
                // later be invoked with.
                val task = SuspendTask(captured as Function2<Any?, Any?, Any?>, continuation, 2)
                task.subject = value
                task
            }
            3 -> {
                val task = SuspendTask(captured as List<*>, continuation, 3)
                task.subject = value
                task
            }
            // Goes through the secondary constructor, which sets the case to 4 by itself.
            4 -> SuspendTask((subject as SuspendLambda) as Function2<Any?, Any?, Any?>, captured as StoreState, continuation)
            5 -> {
                val task = SuspendTask(captured as StoreImpl, continuation, 5)
                task.subject = value
                task
            }
            6 -> SuspendTask(captured as MessageActor, continuation, 6)
            7 -> SuspendTask(subject as TopicsFutures, captured as TopicsRequest, continuation, 7)
            8 -> SuspendTask(subject as jb0, captured as String, continuation, 8)
            9 -> SuspendTask(subject as LoginWebViewActivityViewModel, captured as String, continuation, 9)
            10 -> {
                val task = SuspendTask((captured as SuspendLambda) as Function2<Any?, Any?, Any?>, continuation)
                task.subject = value
                task
            }
            11 -> {
                val task = SuspendTask(captured as w_2, continuation, 11)
                task.subject = value
                task
            }
            12 -> SuspendTask(subject as KidsOnairPlayerControlsViewModel, captured as String, continuation, 12)
            13 -> SuspendTask(subject as KidsVodPlayerCallbackScreenViewModel, captured as String, continuation, 13)
            14 -> SuspendTask(subject as SessionsInitializer, captured as SessionsConfig, continuation, 14)
            15 -> SuspendTask(subject as SessionManager, captured as SessionData, continuation, 15)
            16 -> SuspendTask(subject as Flow<*>, captured as HomeFragment, continuation, 16)
            17 -> SuspendTask(subject as String?, captured as OnairCallbackScreenViewModel, continuation, 17)
            18 -> SuspendTask(subject as OnairItem?, captured as OnairPlayerControlsViewModel, continuation, 18)
            19 -> SuspendTask(subject as OnairPlayerFragment, captured as OnairItem, continuation, 19)
            20 -> {
                val task = SuspendTask(captured as SendChannel<*>, continuation, 20)
                task.subject = value
                task
            }
            21 -> {
                val task = SuspendTask(captured as RemoteSettings, continuation, 21)
                task.subject = value
                task
            }
            22 -> {
                val task = SuspendTask(captured as FlowOperator, continuation, 22)
                task.subject = value
                task
            }
            23 -> {
                val task = SuspendTask(captured as FlowOperator, continuation, 23)
                task.subject = value
                task
            }
            24 -> {
                val task = SuspendTask(captured as FlowCollector<*>, continuation, 24)
                task.subject = value
                task
            }
            25 -> SuspendTask(subject as SearchFragmentViewModel, captured as String, continuation, 25)
            26 -> SuspendTask(subject as WatchHistoryViewModel, captured as String, continuation, 26)
            27 -> SuspendTask(subject as VodPlayerCallbackScreenViewModel, captured as RequestFavoriteBody, continuation, 27)
            28 -> SuspendTask(subject as ImageLoaderCore, captured as LoadRequest, continuation, 28)
            else -> SuspendTask(subject as PreferenceStorage, captured as Function1<*, *>, continuation, 29)
        }
    }

    /**
     * Entry point used by the coroutine library when it calls the lambda with its argument and a
     * completion continuation. It never runs the template itself, only the fresh copy that create
     * returns.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        // A Unit success is the start signal. The label-0 branch of each body first calls
        // getOrThrow on it, which here always succeeds.
        return (create(value, completion as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Dispatches on `case`, then on `label`. It returns COROUTINE_SUSPENDED while a body waits,
     * and otherwise the body's result, which is Unit for most cases. A failure delivered through
     * `result` is rethrown by getOrThrow and ends the body with that exception.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (case) {
            // Case 0 registers the captured Uri as a trigger on the manager held by the
            // MeasurementFutures subject, then completes with Unit.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val client = (subject as MeasurementFutures).manager
                        val uri = captured as Uri
                        // The label is set before the call, so a later resume lands in branch 1
                        // and the registration is not repeated.
                        label = 1
                        if (callSuspending { client.registerTrigger(uri) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // On resume only a failure matters: any value the call produced is dropped,
                    // and the body returns Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }
            // Case 1 runs a StateBlock built from the `b` value of the x_2 subject and the
            // captured LaunchBlock, on Dispatchers.Main.immediate, and waits for it to finish.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val lifecycle = (subject as x_2).b
                        val block = captured as LaunchBlock
                        label = 1
                        // The cast lets withContext accept the StateBlock as a CoroutineScope
                        // receiver lambda. The trailing 1 selects which body StateBlock runs.
                        val stateBlock = StateBlock(lifecycle, block, null, 1) as suspend CoroutineScope.() -> Any?
                        if (callSuspending { withContext(Dispatchers.Main.immediate, stateBlock) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }
            // Case 2 calls the captured two-argument lambda directly, with the scope and this task
            // as its continuation. When that lambda finishes after a suspension, it resumes this
            // task at label 1.
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = subject as CoroutineScope
                        val block = captured as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }
            // Case 3 hands the captured list and the InitializerApi subject to c4_2.a and waits
            // for it.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val api = subject as InitializerApi
                        val migrations = captured as List<*>
                        label = 1
                        if (callSuspending { c4_2.a(migrations, api) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }
            // Case 4 forwards the StoreState's value to the wrapped lambda, and the lambda's
            // result becomes this task's result.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = (subject as SuspendLambda) as Function2<Any?, Any?, Any?>
                        val value = (captured as StoreState).value
                        label = 1
                        // No check for suspension is needed: COROUTINE_SUSPENDED and a real value
                        // are both returned as they are. The value arrives later through branch 1.
                        return block.invoke(value, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            // Case 5 passes the StoreMessage from create's argument to StoreImpl.handleMessage on
            // the captured store.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val message = subject as StoreMessage
                        val store = captured as StoreImpl
                        label = 1
                        if (callSuspending { StoreImpl.handleMessage(store, message) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }
            // Case 6 is the drain loop of a MessageActor. It runs only while the actor's
            // remainingMessages counter is positive, and each consumed message decrements the
            // counter. When the counter reaches 0 the loop returns Unit. For example, a counter of
            // 3 means three receive-and-consume rounds, with the third decrement hitting 0.
            6 -> {
                val actor = captured as MessageActor
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Starting with a count of 0 or below throws "Check failed.", so a drain
                        // may only be launched after a message has been counted.
                        if ((actor.remainingMessages.delegate as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    // Resumed after queue.receive suspended: the received message is in `result`,
                    // and the consumer was parked in `subject` before the suspension because
                    // locals do not survive it.
                    1 -> {
                        val consumer = subject as Function2<Any?, Any?, Any?>
                        val message = result.getOrThrow()
                        // Cleared so that the task does not keep a reference to the consumer once
                        // it has been used.
                        subject = null
                        label = 2
                        if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // When messages remain, control drops into the while loop below to receive
                        // the next one.
                        if ((actor.remainingMessages.delegate as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    // Resumed after the consumer itself suspended: the message is done, so count
                    // it off.
                    2 -> {
                        result.getOrThrow()
                        if ((actor.remainingMessages.delegate as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // Consume queued messages until none remain.
                while (true) {
                    // Checked on every pass. An inactive Job in the actor's scope ends the drain
                    // by throwing its cancellation exception. A scope without a Job skips the
                    // check.
                    val job = (actor.scope as CoroutineScope).coroutineContext[Job]
                    if (job != null && !job.isActive) {
                        throw job.getCancellationException()
                    }
                    val consumer = actor.consumeMessage as Function2<Any?, Any?, Any?>
                    val queue = actor.messageQueue
                    // Parked before the suspending receive, because branch 1 reads the consumer
                    // back from `subject`.
                    subject = consumer
                    label = 1
                    val message = callSuspending { queue.receive() }
                    if (message === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    subject = null
                    label = 2
                    if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    if ((actor.remainingMessages.delegate as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                }
            }
            // Case 7 asks the TopicsFutures manager to fetch topics for the captured request.
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val service = (subject as TopicsFutures).manager
                        val request = captured as TopicsRequest
                        label = 1
                        // Returned without a check: this is either the response or
                        // COROUTINE_SUSPENDED, and in the second case branch 1 returns the resumed
                        // value.
                        return callSuspending { service.fetchTopics(request) }
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            // Case 8 reads `label` and calls getOrThrow before any branching, so a failed resume
            // still throws. A resume at label 1 simply returns Unit. The call target is jb0.i with
            // the captured string.
            8 -> {
                val current = label
                result.getOrThrow()
                if (current == 0) {
                    val target = subject as jb0
                    val value = captured as String
                    label = 1
                    if (callSuspending { target.i(value) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 9 fetches user info for the captured token. On a successful HTTP response it
            // decodes the `data` JSON into SsoUserDetails and posts it to userDetails. An
            // exception from the call, from a failed resume or from the decoding sets loginError
            // to true.
            9 -> {
                val viewModel = subject as LoginWebViewActivityViewModel
                // Declared outside the branches so that the immediate result on the start path and
                // the resumed result on the resume path both reach the parsing below.
                var response: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val repository = viewModel.ssoRepository
                            val token = captured as String
                            label = 1
                            // The service code string and the captured token are passed to
                            // getUserInfo unchanged.
                            response = callSuspending { repository.service.getUserInfo("YOUR_SSO_SERVICE_CODE", token) }
                            if (response === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Exception) {
                            viewModel.loginError.i(true)
                            return Unit
                        }
                    }
                    1 -> {
                        try {
                            response = result.getOrThrow()
                        } catch (e: Exception) {
                            viewModel.loginError.i(true)
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                try {
                    val userResponse = response as ApiResponse<*>
                    // An unsuccessful HTTP status falls through to return Unit and posts nothing
                    // to either userDetails or loginError.
                    if (userResponse.raw.isSuccessful) {
                        // With ignoreUnknownKeys, fields present in the payload but absent from
                        // SsoUserDetails do not make decoding fail.
                        val json = Json { ignoreUnknownKeys = true }
                        // A null body or null data decodes "{}". If SsoUserDetails has required
                        // fields, that decoding throws and ends up in the loginError path.
                        val data = (userResponse.body as SsoUserInfo?)?.data ?: "{}"
                        val details = json.decodeFromString(SsoUserDetails.serializer(), data)
                        viewModel.userDetails.value.i(details)
                    }
                    return Unit
                } catch (e: Exception) {
                    viewModel.loginError.i(true)
                }
                return Unit
            }
            // Case 10 applies the captured transform to the MutablePreferences subject, then
            // freezes the preferences the transform returned and returns them.
            10 -> {
                val transformed: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val preferences = subject as MutablePreferences
                        val transform = (captured as SuspendLambda) as Function2<Any?, Any?, Any?>
                        label = 1
                        // The transform receives this task as its continuation, so if it suspends,
                        // its result comes back through branch 1.
                        transformed = transform.invoke(preferences, this)
                        if (transformed === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> transformed = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // The transform must return MutablePreferences; any other type fails this cast
                // with a ClassCastException.
                val edited = transformed as MutablePreferences
                // Freezes the edited preferences.
                (edited.b.b as AtomicBoolean).set(true)
                return edited
            }
            // Case 11 copies the incoming preferences, lets the captured w_2 transform edit the
            // copy, and returns the copy. The original preferences are left as they were.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val preferences = subject as MutablePreferences
                        // toMutableMap makes an independent map, so the transform's edits reach
                        // only the new instance.
                        val mutable = MutablePreferences(preferences.asMap().toMutableMap(), false)
                        val transform = captured as w_2
                        // Parked in `subject` so that branch 1 can return the same copy after a
                        // resume.
                        subject = mutable
                        label = 1
                        transform.invoke(mutable, this)
                        return mutable
                    }
                    1 -> {
                        val mutable = subject as MutablePreferences
                        result.getOrThrow()
                        return mutable
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            // Case 12 forwards the captured channel code to
            // KidsOnairPlayerControlsViewModel.requestChannel and waits for it.
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = subject as KidsOnairPlayerControlsViewModel
                        val code = captured as String
                        label = 1
                        if (callSuspending { KidsOnairPlayerControlsViewModel.requestChannel(viewModel, code) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }
            // Case 13 loads a program by the captured id, passing "json" and "app". A successful
            // HTTP response posts the body to programData. An HTTP error, a thrown call, a failed
            // resume or a cast failure each set showError to true.
            13 -> {
                val viewModel = subject as KidsVodPlayerCallbackScreenViewModel
                val errorState = viewModel.showError
                // Shared by the start path and the resume path, as in case 9.
                var response: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val repository = viewModel.vodRepository
                            val programId = captured as String
                            label = 1
                            response = callSuspending { repository.service.getProgram(programId, "json", "app") }
                            if (response === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Exception) {
                            errorState.i(true)
                            return Unit
                        }
                    }
                    1 -> {
                        try {
                            response = result.getOrThrow()
                        } catch (e: Exception) {
                            errorState.i(true)
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                try {
                    val programResponse = response as ApiResponse<*>
                    if (programResponse.raw.isSuccessful) {
                        viewModel.programData.i(programResponse.body)
                        return Unit
                    }
                    errorState.i(true)
                    return Unit
                } catch (e: Exception) {
                    errorState.i(true)
                }
                return Unit
            }
            // Case 14 sets up session lifecycle listening in three steps. It reads the registered
            // subscribers (state 1), stops if none has data collection enabled, then updates
            // settings (state 2). Finally it decides whether sessions are enabled and, if so,
            // registers an AppListener on the app.
            14 -> {
                val initializer = subject as SessionsInitializer
                val settings = initializer.settings
                // A resume at state 2 means updateSettings already finished, so the subscriber
                // stage is skipped entirely.
                if (label == 2) {
                    result.getOrThrow()
                } else {
                    val subscribers: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            label = 1
                            subscribers = callSuspending { SubscriberRegistry.getRegisteredSubscribers() }
                            if (subscribers === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> subscribers = result.getOrThrow()
                        else -> throw IllegalStateException(RESUME_ERROR)
                    }
                    val values = (subscribers as Map<*, *>).values
                    // none() is true for an empty map, so having no subscribers at all also stops
                    // here, before settings are updated.
                    if (values.none { (it as SubscriberEntry).subscriber.isDataCollectionEnabled() }) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    label = 2
                    if (callSuspending { settings.updateSettings() } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A local override wins, then the remote value, then this default of true. For
                // example, local null and remote false gives disabled; local true and remote false
                // gives enabled.
                var enabled = true
                val localEnabled = settings.localOverrides.sessionEnabled()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled = settings.remoteSettings.sessionEnabled()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = initializer.firebaseApp
                    val listener = AppListener(10)
                    // The deleted check runs before the listener list is touched, so a deleted app
                    // throws instead of gaining a listener.
                    app.checkNotDeleted()
                    app.lifecycleListeners.add(listener)
                }
                return Unit
            }
            // Case 15 writes session data through the data store with an UpdateBlock. If that
            // succeeds, the body returns Unit. If it fails, the body logs the message and, when
            // the session has expired, builds a new session, publishes it and notifies subscribers
            // with source FALLBACK.
            15 -> {
                val session = captured as SessionData
                val manager = subject as SessionManager
                // Assigned only on the two catch paths. Every successful path returns before the
                // fallback code is reached.
                val failure: Exception
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val store = manager.dataStore
                            val update = UpdateBlock(manager, null, 1)
                            label = 1
                            if (callSuspending { store.updateData(update) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                            return Unit
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // The code below runs only after a caught failure of the data-store update.
                Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
                // A session that has not expired is kept as it is, and nothing more happens.
                if (!manager.isSessionExpired(session)) {
                    return Unit
                }
                val details = manager.sessionGenerator.generateNewSession(session.sessionDetails)
                // The copy keeps the other fields of the old session, swaps in the new details and
                // clears backgroundTime.
                manager.currentSession = session.copy(sessionDetails = details, backgroundTime = null)
                val publisher = manager.publisher as SessionPublisher
                // The publish runs in its own scope on the publisher's background context and is
                // not awaited, so updateSubscribers starts without waiting for it.
                CoroutineScope(publisher.backgroundContext).launch(
                    block = PublishBlock(publisher, details, null) as suspend CoroutineScope.() -> Unit
                )
                val sessionId = details.sessionId
                val source = SessionSource.FALLBACK
                label = 2
                // The check is inverted: any value other than COROUTINE_SUSPENDED means
                // updateSubscribers already finished.
                if (callSuspending { SessionManager.updateSubscribers(manager, sessionId, source) } !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            // Case 16 collects the subject flow into a CollectorAdapter bound to the HomeFragment
            // with selector 3. It completes only when the flow completes.
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = subject as Flow<Any?>
                        val collector = CollectorAdapter(captured as HomeFragment, 3)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }
            // Case 17 loads the channel for a non-null code. A null code skips the load and
            // returns Unit at once.
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val code = subject as String?
                        if (code != null) {
                            val model = captured as OnairCallbackScreenViewModel
                            label = 1
                            if (callSuspending { OnairCallbackScreenViewModel.loadChannel(model, code) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }
            // Case 18 sets up timeshift for an on-air item. A null item, or a channel code other
            // than K_1TV or K_2TV, turns timeshift off and returns without playing. For matching
            // items it fetches a live stream starting two hours back, loads it as a one-item queue
            // when found, updates the timeshift flags, and then plays remotely or locally.
            18 -> {
                val item = subject as OnairItem?
                val model = captured as OnairPlayerControlsViewModel
                val timeshiftAvailable = model.timeshiftAvailable
                // Becomes false only when the code matched K_1TV or K_2TV but is neither "11" nor
                // "12". In that case the flags set just below are not touched again, but playback
                // still starts.
                var fetched = true
                var stream: OnairLiveStream? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (item == null) {
                            timeshiftAvailable.i(false)
                            model.updateTimeshift(false)
                            return Unit
                        }
                        if (item.channel_code != Channel.K_1TV.channelCode && item.channel_code != Channel.K_2TV.channelCode) {
                            timeshiftAvailable.i(false)
                            model.updateTimeshift(false)
                            return Unit
                        }
                        val channelCode = item.channel_code
                        // Maps the code to the path segment fetchLiveStream expects: for example
                        // "12" gives "2tv", and any other code gives null.
                        val channel = if (channelCode == "11") {
                            "1tv"
                        } else if (channelCode == "12") {
                            "2tv"
                        } else {
                            null
                        }
                        if (channel == null) {
                            timeshiftAvailable.i(false)
                            model.updateTimeshift(false)
                            fetched = false
                        } else {
                            // Stream starting two hours ago.
                            val format: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
                            // If the current time is 15:30:00, the calendar moves to 13:30:00 and
                            // the formatted 14-digit string ends in 133000. Calendar.add rolls the
                            // date back as well when the two hours cross midnight.
                            val date = Date()
                            val instance = Calendar.getInstance()
                            instance.time = date
                            instance.add(Calendar.HOUR, -2)
                            val startTime = format.format(instance.time)
                            label = 1
                            val response = callSuspending { OnairPlayerControlsViewModel.fetchLiveStream(model, channel, startTime) }
                            if (response === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            stream = response as OnairLiveStream?
                        }
                    }
                    // The resumed value is the stream, or null when none was returned.
                    1 -> stream = result.getOrThrow() as OnairLiveStream?
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                if (fetched) {
                    if (stream != null) {
                        // Cannot be null here, because a null item returned in branch 0 before any
                        // fetch.
                        val playingItem = item!!
                        model.streamUrl.i(stream.streamURL)
                        val player = model.mPlayer
                        val streamURL = stream.streamURL
                        // Set before buildStreamUrl, which reads the item, so the fallback URL is
                        // built for the "tv" media type.
                        playingItem.media_type = "tv"
                        val fallbackUrl = OnairPlayerControlsViewModel.buildStreamUrl(playingItem)
                        val info = MediaInfoBuilder()
                        // The fallback URL is used only when the returned stream has no URL.
                        info.url = streamURL ?: fallbackUrl
                        info.title = playingItem.title
                        info.subtitle = playingItem.subtitle
                        info.thumbnailUrl = playingItem.thumbnail_url
                        info.position = -1.0
                        // 7200 equals two hours counted in seconds, the same span as the start
                        // offset computed above.
                        info.duration = 7200
                        val media = MediaInfo(info)
                        val list = ArrayList<MediaInfo>()
                        list.add(media)
                        val builder = QueueBuilder()
                        val options = tj1.s()
                        builder.options = QueueOptions(options)
                        builder.items = list
                        // The queue holds exactly one item, with options taken from tj1.s().
                        val queue = builder.build()
                        (player as PlayerController).load(queue)
                    }
                    // The flags end up true only when a stream came back, and false otherwise.
                    timeshiftAvailable.i(stream != null)
                    model.updateTimeshift(stream != null)
                }
                // Playback continues on the cast session when playback is remote, and on the local
                // PlayerController otherwise.
                if (model.castManager.playbackLocation == PlaybackLocation.REMOTE) {
                    model.playRemote()
                } else {
                    (model.mPlayer as PlayerController).play()
                }
                return Unit
            }
            // Case 19 switches the OnairPlayerFragment to the captured item. It turns timeshift
            // off, picks a banner and records whether the channel changed. A change first waits
            // for a LaunchBlock on IO and then restarts the player. The body then starts or blocks
            // playback, saves the channel, resets the control flags, normalises media_type and
            // rebinds the callback screen.
            19 -> {
                val item = captured as OnairItem
                val fragment = subject as OnairPlayerFragment
                // Stays true unless channelChanged reads as anything other than true.
                var restart = true
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (fragment.mPlayerControls.binding.timeshiftToggle.isSelected) {
                            // Uses performClick rather than changing the selected state, so the
                            // toggle's own click handling turns timeshift off.
                            fragment.mPlayerControls.binding.timeshiftToggle.performClick()
                        }
                        fragment.mPlayerControls.resetControls()
                        // The banner is hidden only when the global flag disables it and the item
                        // is the K_1TV channel; K_1TV with the flag off still gets its own banner.
                        if (GlobalPlayerState.oneTvBannerDisabled && Channel.K_1TV.channelCode == item.channel_code) {
                            fragment.mCallbackScreen.mBinding.llAdsTopBanner.visibility = View.GONE
                        } else {
                            fragment.mCallbackScreen.mBinding.llAdsTopBanner.visibility = View.VISIBLE
                            fragment.mCallbackScreen.defaultADImageView.setOnClickListener(FragmentClickListener(fragment, 1))
                            // K_1TV and K_2TV get their own ad units. Event channels CP03 to CP12
                            // get the sports unit, and every other channel gets the video unit.
                            if (Channel.K_1TV.channelCode == item.channel_code) {
                                fragment.loadBanner("AD_UNIT_ID_1TV_BANNER")
                            } else if (Channel.K_2TV.channelCode == item.channel_code) {
                                fragment.loadBanner("AD_UNIT_ID_2TV_BANNER")
                            } else if (Channel.K_EVENT_CP03.channelCode != item.channel_code
                                && Channel.K_EVENT_CP04.channelCode != item.channel_code
                                && Channel.K_EVENT_CP05.channelCode != item.channel_code
                                && Channel.K_EVENT_CP06.channelCode != item.channel_code
                                && Channel.K_EVENT_CP07.channelCode != item.channel_code
                                && Channel.K_EVENT_CP08.channelCode != item.channel_code
                                && Channel.K_EVENT_CP09.channelCode != item.channel_code
                                && Channel.K_EVENT_CP10.channelCode != item.channel_code
                                && Channel.K_EVENT_CP11.channelCode != item.channel_code
                                && Channel.K_EVENT_CP12.channelCode != item.channel_code
                            ) {
                                fragment.loadBanner("AD_UNIT_ID_VIDEO_BANNER")
                            } else {
                                fragment.loadBanner("AD_UNIT_ID_SPORTS_BANNER")
                            }
                        }
                        val lastCode = GlobalPlayerState.lastOnairItem?.channel_code
                        // Compares the last global item with the fragment's current item, not with
                        // the captured one. Two null codes count as equal, so that is treated as
                        // no change.
                        if (lastCode == fragment.onairItem?.channel_code) {
                            fragment.callbackViewModel().channelChanged.i(false)
                        } else {
                            fragment.callbackViewModel().channelChanged.i(true)
                        }
                        // Read back through d(). A null value also counts as no change, which
                        // skips the restart.
                        if (fragment.callbackViewModel().channelChanged.d() != true) {
                            restart = false
                        } else {
                            if (fragment.castViewModel().session != null) {
                                // The handler message 14 is sent only while a cast session exists.
                                fragment.handler.sendEmptyMessage(14)
                            }
                            val block = LaunchBlock(item, null, 6) as suspend CoroutineScope.() -> Any?
                            label = 1
                            // The LaunchBlock with selector 6 runs on IO and is awaited, so the
                            // player restart below happens only after it finishes.
                            if (callSuspending { withContext(Dispatchers.IO, block) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // Restart order: stop playback, clear the logged events, release the player, reset
                // the views, and mark the fragment not prepared, so the next startPlayback
                // prepares from scratch.
                if (restart) {
                    fragment.stopPlayback()
                    fragment.logViewModel().events.clear()
                    fragment.releasePlayer()
                    fragment.resetViews()
                    fragment.isPrepared = false
                }
                val util = KBSPlusUtil
                // Foreign blocking is checked before the network, so a blocked item shows the
                // block screen even on a network that would otherwise be allowed.
                if (util.isForeignBlockCondition(item.foreign_blocking_yn)) {
                    fragment.showForeignBlock()
                } else {
                    val context = fragment.requireContext()
                    // A network type of 0 combined with mobile data not allowed shows the dialog
                    // instead of starting playback.
                    if (util.getConnectNetworkType(context) == 0 && !PreferenceProvider.getPreferences().isMobileDataAllowed()) {
                        fragment.showNetworkDialog()
                    } else {
                        fragment.mNoServiceView.visibility = View.GONE
                        fragment.startPlayback(item)
                    }
                }
                val controls = fragment.controlsViewModel()
                controls.onairItem().i(item)
                // Null program and parent codes are stored as empty strings, so every key always
                // gets a value.
                PreferenceProvider.getPreferences().putString("sp_onair_current_channel", item.channel_code)
                PreferenceProvider.getPreferences().putString("sp_onair_current_channel_type", item.channel_type)
                PreferenceProvider.getPreferences().putString("sp_onair_current_channel_program_code", item.program_code ?: "")
                PreferenceProvider.getPreferences().putString("sp_onair_current_channel_parent_code", item.parent_code ?: "")
                // All four flags go false after a switch, so the timeshift state of the previous
                // channel does not carry over.
                val resetControls = fragment.controlsViewModel()
                resetControls.timeshiftAvailable.i(false)
                resetControls.timeshiftPlaying.i(false)
                resetControls.rewindAvailable.i(false)
                resetControls.forwardAvailable.i(false)
                val locale = Locale.ROOT
                // Locale.ROOT keeps the comparison independent of the device language. For
                // example, channel type "tv" with media type "Https" gives "https", a TV item with
                // any other media type gives "tv", and a "radio" channel gives "radio".
                val channelType = item.channel_type.uppercase(locale)
                if ("TV" == channelType) {
                    val mediaType = item.media_type.uppercase(locale)
                    if ("HTTPS" == mediaType) {
                        item.media_type = "https"
                    } else {
                        item.media_type = "tv"
                    }
                } else {
                    val type = item.channel_type.uppercase(locale)
                    if ("RADIO" == type) {
                        item.media_type = "radio"
                    }
                }
                fragment.updateChannelInfo(item)
                // Runs on the UI thread with selector 20. A fragment without an activity skips
                // this step.
                fragment.activity?.runOnUiThread(FragmentRunnable(fragment, 20, item))
                fragment.callbackViewModel().setOnairItem(item)
                fragment.mCallbackScreen.bind(fragment.callbackViewModel())
                // The two checks below keep the default ad image and the banner container from
                // being both visible or both gone: when both are visible the default hides, and
                // when both are gone it shows. Other visibility states are left as they are.
                if (fragment.mCallbackScreen.defaultADImageView.visibility == View.VISIBLE
                    && fragment.mCallbackScreen.topGoogleBannerContainer.visibility == View.VISIBLE
                ) {
                    fragment.mCallbackScreen.defaultADImageView.visibility = View.GONE
                }
                if (fragment.mCallbackScreen.defaultADImageView.visibility == View.GONE
                    && fragment.mCallbackScreen.topGoogleBannerContainer.visibility == View.GONE
                ) {
                    fragment.mCallbackScreen.defaultADImageView.visibility = View.VISIBLE
                }
                return Unit
            }
            // Case 20 sends Unit to the captured channel and wraps the outcome in a ChannelResult:
            // closed with the caught Throwable, or success.
            20 -> {
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = captured as SendChannel<Any?>
                        try {
                            label = 1
                            if (callSuspending { channel.send(Unit) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // Catching Throwable also catches cancellation, which is then reported
                            // as a closed result instead of being propagated.
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return if (failure != null) ChannelResult.closed<Unit>(failure) else ChannelResult.success(Unit)
            }
            // Case 21 reads the app_quality object from the fetched settings JSON, builds
            // SessionConfigs from it, and stores them in the settings cache.
            21 -> {
                val remoteSettings = captured as RemoteSettings
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val settingsJson = subject as org.json.JSONObject
                        Log.d("FirebaseSessions", "Fetched settings: $settingsJson")
                        var cacheDuration: Int? = null
                        var sessionTimeout: Int? = null
                        var samplingRate: Double? = null
                        var sessionsEnabled: Boolean? = null
                        if (settingsJson.has("app_quality")) {
                            val appQuality = settingsJson.get("app_quality") as org.json.JSONObject
                            // A JSONException stops reading at the failing key: keys read before
                            // it keep their values, the remaining ones stay null, and the error is
                            // logged. For example, sessions_enabled true with sampling_rate absent
                            // gives samplingRate null.
                            try {
                                sessionsEnabled = if (appQuality.has("sessions_enabled")) appQuality.get("sessions_enabled") as Boolean else null
                                samplingRate = if (appQuality.has("sampling_rate")) appQuality.get("sampling_rate") as Double else null
                                sessionTimeout = if (appQuality.has("session_timeout_seconds")) appQuality.get("session_timeout_seconds") as Int else null
                                if (appQuality.has("cache_duration")) {
                                    cacheDuration = appQuality.get("cache_duration") as Int
                                }
                            } catch (e: org.json.JSONException) {
                                Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                            }
                        }
                        val cache = remoteSettings.settingsCache
                        // A missing cache_duration falls back to
                        // RemoteSettings.defaultCacheDuration.
                        val duration = cacheDuration ?: RemoteSettings.defaultCacheDuration
                        // The fetch time is stored in seconds next to the configs.
                        val fetchTime = remoteSettings.timeProvider.currentTime().seconds
                        val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeout, duration, fetchTime)
                        label = 1
                        if (callSuspending { cache.updateConfigs(configs) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }
            // Case 22 lets the captured FlowOperator collect into the ProducerScope it received as
            // its argument.
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = subject as ProducerScope<Any?>
                        val operator = captured as FlowOperator
                        label = 1
                        if (callSuspending { operator.collectTo(scope) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }
            // Case 23 collects the operator's upstream flow directly into the FlowCollector it
            // received.
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = subject as FlowCollector<Any?>
                        val operator = captured as FlowOperator
                        label = 1
                        val upstream = operator.upstream as Flow<Any?>
                        if (callSuspending { upstream.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }
            // Case 24 emits the value it received into the captured collector.
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val value = subject
                        val collector = captured as FlowCollector<Any?>
                        label = 1
                        if (callSuspending { collector.emit(value) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }
            // Case 25 runs a search through ApiCalls.safeCall with a RepositoryCall using selector
            // 7. On ApiSuccess it posts the PrimeSearchList data to searchResult. ApiFailure and
            // ApiError are ignored, and any other ApiResult subtype throws bb_2.
            25 -> {
                val viewModel = subject as SearchFragmentViewModel
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = viewModel.searchRepository
                        val keyword = captured as String
                        label = 1
                        outcome = callSuspending { ApiCalls.safeCall(RepositoryCall(repository, keyword, null, 7)) }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                val apiResult = outcome as ApiResult
                if (apiResult is ApiSuccess) {
                    viewModel.searchResult.i((apiResult.data as PrimeSearchList).data)
                } else if (apiResult !is ApiFailure && apiResult !is ApiError) {
                    throw bb_2()
                }
                return Unit
            }
            // Case 26 saves the watch history for the captured id and then advances watchProgress
            // by one step.
            26 -> {
                val viewModel = subject as WatchHistoryViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val holder = viewModel.historyHolder
                        val id = captured as String
                        label = 1
                        val repository = holder.repository as WatchHistoryRepository
                        if (callSuspending { repository.service.saveHistory(id) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // Advances the watch progress by one quarter.
                val next = when (viewModel.watchProgress) {
                    "0" -> "1/4"
                    "1/4" -> "2/4"
                    "2/4" -> "3/4"
                    else -> "4/4"
                }
                viewModel.watchProgress = next
                return Unit
            }
            // Case 27 sends the favorite request with selector 11. Results are handled the same
            // way as in case 25, with the success data posted to favoriteResult.
            27 -> {
                val viewModel = subject as VodPlayerCallbackScreenViewModel
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = viewModel.favoriteRepository
                        val body = captured as RequestFavoriteBody
                        label = 1
                        outcome = callSuspending { ApiCalls.safeCall(RepositoryCall(repository, body, null, 11)) }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                val apiResult = outcome as ApiResult
                if (apiResult is ApiSuccess) {
                    viewModel.favoriteResult.i(apiResult.data)
                } else if (apiResult !is ApiFailure && apiResult !is ApiError) {
                    throw bb_2()
                }
                return Unit
            }
            // Case 28 runs ImageLoaderCore.executeRequest for the captured request and returns its
            // result, or COROUTINE_SUSPENDED, unchanged.
            28 -> {
                val loader = subject as ImageLoaderCore
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val request = captured as LoadRequest
                        label = 1
                        return callSuspending { ImageLoaderCore.executeRequest(loader, request) }
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            else -> {
                // Preference edit with a re-entry guard: isEditing is set true before the update
                // and set false on every exit, whether the update returns, resumes, fails or fails
                // on resume. The update runs a case-11 task over a w_2 that wraps the captured
                // function.
                val storage = subject as PreferenceStorage
                val isEditing = storage.isEditing
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Comparing with true means a null flag counts as not editing.
                        if (isEditing.get() == true) {
                            throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        }
                        isEditing.set(true)
                        try {
                            val store = storage.dataStore
                            val editBlock = w_2(captured as Function1<*, *>, null, 10)
                            label = 1
                            // The store calls the case-11 task with the current preferences. That
                            // task copies them, applies the edit and returns the copy as the new
                            // data.
                            val updated = callSuspending { store.updateData(SuspendTask(editBlock, null, 11)) }
                            // While the update is suspended, isEditing stays true until branch 1
                            // runs on resume.
                            if (updated === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            val preferences = updated as MutablePreferences
                            isEditing.set(false)
                            return preferences
                        } catch (e: Throwable) {
                            isEditing.set(false)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            val preferences = result.getOrThrow() as MutablePreferences
                            isEditing.set(false)
                            return preferences
                        } catch (e: Throwable) {
                            isEditing.set(false)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
        }
    }
}
