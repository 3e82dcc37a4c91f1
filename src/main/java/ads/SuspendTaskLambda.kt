/*
 * Runs one of several coroutine bodies from a single suspend-lambda class, chosen by kind:
 * registering a measurement source, running a block under a lifecycle-pausing dispatcher,
 * repeating a block on the main dispatcher, streaming a persistent store's data, sending an update
 * to the store's actor, watching a file's directory, relaying layout changes, and view-model
 * repository calls. The constructors capture up to three values in first, second and third. create
 * copies these into a fresh instance for each start and puts the receiver into first or second
 * depending on kind, and invoke then runs invokeSuspend on that copy. Each body is a state machine
 * on label: 0 begins the work, and higher labels re-enter after a suspension using the values that
 * were parked in first and second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ads

import android.net.Uri
import android.view.InputEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DisposeLambda
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleRepeatLambda
import androidx.lifecycle.PausingDispatcher
import androidx.lifecycle.StateComparisonLambda
import flows.ChainedFlow
import flows.CompletionFlow
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext
import kr.co.branetor.kplayer.data.newModel.ChatWrite
import kr.co.branetor.kplayer.data.newModel.ChatWriteBody
import kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel
import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.ui.simple.vod.SimpleVODViewModel
import layout.LayoutConsumer
import layout.LayoutInfoSource
import layout.UnregisterLambda
import layoutbackend.LayoutBackend
import platform.DirectExecutor
import repo.RepositoryCallLambda
import result.ApiError
import result.ApiFailure
import result.ApiSuccess
import store.CompletionHandlerLambda
import store.DataState
import store.DirectoryWatcher
import store.FileChangeListener
import store.FinalState
import store.MappedStateFlow
import store.PersistentStore
import store.ReadErrorState
import store.StatePredicate
import store.StoreLambda
import store.StoreState
import store.UninitializedState
import store.UpdateMessage
import store.WatchHandle
import util.ScopeCalls

/**
 * Several suspend tasks sharing one class; [kind] selects the task that runs.
 * [first], [second] and [third] hold the captured values and the state kept across suspensions.
 */
class SuspendTaskLambda : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Resume point of the running body; it is 0 before the first run and is set just before each
     * suspending call so that the next invokeSuspend re-enters the matching branch.
     */
    var label: Int = 0
    /**
     * Fixed per instance and copied unchanged by create, so a task keeps the same body across all
     * of its resumptions.
     */
    val kind: Int
    /**
     * Holds a captured value, or for kinds 3 and 5 the receiver, and is reused to park a collector
     * or producer scope across a suspension; it is cleared before long final waits.
     */
    var second: Any? = null
    /**
     * Captured once at construction and never reassigned; create passes it through to every copy.
     */
    val third: Any?
    var first: Any? = null

    /**
     * Builds the store-update task (kind 4); the block in third is the update carried by the
     * UpdateMessage, and the receiver scope lands in first during create.
     */
    constructor(store: PersistentStore, block: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 4
        second = store
        third = block
    }

    /**
     * Used by kinds whose receiver is ignored (0, 7, 9, 10, 11 and the fallback), where all three
     * inputs are fixed at construction.
     */
    constructor(first: Any?, second: Comparable<*>?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Used by kinds 1, 2, 6 and 8, whose receiver scope is written into first by create.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Used by kinds 3 and 5, whose receiver (a flow collector or producer scope) is written into
     * second by create.
     */
    constructor(third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.third = third
    }

    /**
     * Returns a new instance so each start has its own label and parked state. For example, a kind
     * 3 task started with collector C yields a copy whose third is the same store and whose second
     * is C.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        return when (kind) {
            // The receiver value is dropped here; only the captured client, Uri and InputEvent are
            // carried over.
            0 -> SuspendTaskLambda(first, second as Comparable<*>?, third, next, 0)
            1 -> {
                val task = SuspendTaskLambda(second, third, next, 1)
                task.first = value
                task
            }
            2 -> {
                val task = SuspendTaskLambda(second, third, next, 2)
                task.first = value
                task
            }
            3 -> {
                val task = SuspendTaskLambda(third, next, 3)
                task.second = value
                task
            }
            4 -> {
                // Kind 4 goes through its dedicated constructor, then receives the caller's scope
                // in first.
                val task = SuspendTaskLambda(second as PersistentStore, third as Function2<*, *, *>, next)
                task.first = value
                task
            }
            5 -> {
                val task = SuspendTaskLambda(third, next, 5)
                task.second = value
                task
            }
            6 -> {
                val task = SuspendTaskLambda(second, third, next, 6)
                task.first = value
                task
            }
            7 -> SuspendTaskLambda(first, second as Comparable<*>?, third, next, 7)
            8 -> {
                val task = SuspendTaskLambda(second, third, next, 8)
                task.first = value
                task
            }
            9 -> SuspendTaskLambda(first, second as Comparable<*>?, third, next, 9)
            10 -> SuspendTaskLambda(first, second as Comparable<*>?, third, next, 10)
            11 -> SuspendTaskLambda(first, second as Comparable<*>?, third, next, 11)
            else -> SuspendTaskLambda(first, second as Comparable<*>?, third, next, 12)
        } as Continuation<Unit>
    }

    override fun invoke(receiver: Any?, completion: Continuation<Any?>): Any? {
        // Starts the body on the caller's thread; the return is either the body's result or
        // COROUTINE_SUSPENDED if it stopped at a suspension point.
        return (create(receiver, completion) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
    }

    // Runs a suspending call that resumes this task; returns COROUTINE_SUSPENDED when the call suspends.
    private fun call(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // On a failed result this is null, but every branch calls throwOnFailure before using it,
        // so a failure is rethrown rather than read.
        var outcome: Any? = result.getOrNull()
        when (kind) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // Any label outside the states this body defines means the task was
                        // resumed without being started through invoke.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Registers the source through the client's manager in one suspending step;
                    // the body returns Unit whatever that call yields.
                    val manager = (first as MeasurementClient).manager
                    val source = second as Uri
                    val event = third as InputEvent
                    label = 1
                    if (call { manager.registerSource(source, event) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                val controller: LifecycleController
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    controller = first as LifecycleController
                    try {
                        result.throwOnFailure()
                    } catch (error: Throwable) {
                        controller.finish()
                        throw error
                    }
                } else {
                    result.throwOnFailure()
                    // A Job in the scope's context is required because the LifecycleController is
                    // tied to it.
                    val job = (first as CoroutineScope).coroutineContext[Job]
                        ?: throw IllegalStateException("when[State] methods should have a parent job")
                    val dispatcher = PausingDispatcher()
                    // The controller links the lifecycle to the dispatcher's queue, so the block
                    // only makes progress while the lifecycle permits it.
                    controller = LifecycleController(second as Lifecycle, dispatcher.dispatchQueue, job)
                    try {
                        // The block runs on the pausing dispatcher through withContext, and its
                        // value becomes this task's result.
                        val block = third as suspend CoroutineScope.() -> Any?
                        first = controller
                        // The controller is parked in first just above, so the label 1 branch can
                        // finish it after resuming.
                        label = 1
                        outcome = call { withContext(dispatcher, block) }
                    } catch (error: Throwable) {
                        controller.finish()
                        throw error
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return outcome
                    }
                }
                controller.finish()
                // Returns the block's own result, whether it was produced synchronously or
                // delivered through the resume.
                return outcome
            }
            2 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = first as CoroutineScope
                    // The repeat lambda receives the lifecycle, the outer scope and the user
                    // block; it runs on Dispatchers.Main.immediate, which skips a redispatch when
                    // already on the main thread.
                    val repeatBlock = LifecycleRepeatLambda(second as Lifecycle, scope, third as Function2<*, *, *>, null)
                    label = 1
                    if (call {
                            withContext(Dispatchers.Main.immediate, repeatBlock as suspend CoroutineScope.() -> Any?)
                        } === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            3 -> {
                // Label steps: 0 reads the current state inside the store's scope, 1 emits it when
                // it holds data, 2 chains on to later updates, and 3 only finishes after emitAll.
                val store = third as PersistentStore
                val collector: FlowCollector<Any?>
                val storeState: StoreState
                val state = label
                if (state == 2) {
                    storeState = first as DataState
                    collector = second as FlowCollector<Any?>
                    result.throwOnFailure()
                } else {
                    if (state == 0) {
                        result.throwOnFailure()
                        collector = second as FlowCollector<Any?>
                        second = collector
                        label = 1
                        // StoreLambda variant 2 runs in the store's own coroutine context, and its
                        // result is taken as the current StoreState.
                        outcome = call {
                            withContext(
                                store.scope.coroutineContext,
                                StoreLambda(store, null, 2) as suspend CoroutineScope.() -> Any?
                            )
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return outcome
                        }
                    } else if (state == 1) {
                        collector = second as FlowCollector<Any?>
                        result.throwOnFailure()
                    } else if (state == 3) {
                        result.throwOnFailure()
                        return Unit
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Reached either directly from the label 0 call or after resuming at label 1
                    // with the fetched state.
                    storeState = outcome as StoreState
                    // Data is emitted before subscribing to updates, so the collector gets the
                    // current value first. The state is parked in first so the label 2 resume can
                    // still reach it.
                    if (storeState is DataState) {
                        second = collector
                        first = storeState
                        label = 2
                        if (call { collector.emit(storeState.value) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        // An uninitialized state here is treated as an internal error and aborts
                        // the flow.
                        if (storeState is UninitializedState) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (storeState is ReadErrorState) {
                            // A read error is rethrown as-is to the collector.
                            throw storeState.error
                        }
                        if (storeState is FinalState) {
                            // A final state ends the flow without emitting anything.
                            return Unit
                        }
                    }
                }
                // Later updates come from the store cache's flow, passed through three chained
                // stages and a mapping.
                val cached = store.cache.flow
                val started = ChainedFlow(StoreLambda(store, null, 0), 0, cached)
                val limited = ChainedFlow(started, 3, StatePredicate(2, null, 0))
                // The comparison stage is built with the state just handled, so it judges the
                // cached states against that value.
                val filtered = ChainedFlow(limited, 2, StateComparisonLambda(storeState, null, 1))
                val mapped = MappedStateFlow(filtered)
                // The completion handler bound to the store runs when this combined flow
                // completes.
                val dataFlow = CompletionFlow(mapped, CompletionHandlerLambda(store, null))
                // Both fields are cleared before the open-ended emitAll, so the task does not keep
                // the collector or the old state reachable while it waits.
                second = null
                first = null
                label = 3
                if (call { collector.emitAll(dataFlow) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            4 -> {
                val store = second as PersistentStore
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = first as CoroutineScope
                    // The caller waits on ack, which travels inside the message; its value is this
                    // task's result.
                    val ack = CompletableDeferred<Any?>()
                    val current = store.cache.currentState()
                    val message = UpdateMessage(third, ack, current, scope.coroutineContext)
                    val actor = store.actor
                    // trySend does not suspend, so the outcome is checked right away. A closed
                    // queue rethrows its close cause, or a ClosedSendChannelException when it
                    // closed normally.
                    val sent = actor.messageQueue.trySend(message)
                    if (sent.isClosed) {
                        throw sent.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    if (sent.isFailure) {
                        // Any other failed send, such as a full queue, raises an
                        // IllegalStateException.
                        throw IllegalStateException("Check failed.")
                    }
                    // The pending-message counter launches a consumer only on the transition from
                    // zero. For example, with count 0 this send launches and the count becomes 1;
                    // a second send while the count is 1 just increments it to 2.
                    if ((actor.remainingMessages.value as AtomicInteger).getAndIncrement() == 0) {
                        actor.scope.launch(block = CoroutineTaskLambda(actor, null, 6) as suspend CoroutineScope.() -> Unit)
                    }
                    label = 1
                    // If await returns without suspending, its value falls straight through to the
                    // return below; otherwise COROUTINE_SUSPENDED is returned and the value
                    // arrives on resume.
                    outcome = call { ack.await() }
                }
                return outcome
            }
            5 -> {
                val scope: ProducerScope<Any?>
                val handle: WatchHandle
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        return Unit
                    }
                    // Resuming after the initial send: the handle and scope are restored from the
                    // parked fields.
                    handle = first as WatchHandle
                    scope = second as ProducerScope<Any?>
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    scope = second as ProducerScope<Any?>
                    val file = third as File
                    val listener = FileChangeListener(file, 0, scope)
                    // A file without a parent directory throws here, before any listener is
                    // registered.
                    val parent = file.parentFile!!
                    // Watchers are keyed by the canonical parent path, so different spellings of
                    // the same directory share one watcher.
                    val path = parent.canonicalFile.path
                    // Lookup, creation and listener registration happen under one lock, so two
                    // files in the same directory cannot create two watchers.
                    synchronized(DirectoryWatcher.lock) {
                        val watchers = DirectoryWatcher.watchers
                        var watcher = watchers[path]
                        if (watcher == null) {
                            watcher = DirectoryWatcher(path)
                            watchers[path] = watcher
                        }
                        watcher.listeners.add(listener)
                        // Only the first listener starts the watcher; later listeners join one
                        // that is already running.
                        if (watcher.listeners.size == 1) {
                            watcher.startWatching()
                        }
                    }
                    handle = WatchHandle(path, listener)
                    second = scope
                    first = handle
                    label = 1
                    // An initial Unit is sent so collectors get a signal at once, before any file
                    // change occurs.
                    if (call { scope.send(Unit) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The dispose lambda receives the watch handle and runs when the producer channel
                // closes or is cancelled.
                val dispose = DisposeLambda(handle, 2)
                second = null
                first = null
                label = 2
                // awaitClose keeps the producer alive until the channel is closed or cancelled,
                // then runs dispose.
                if (call { scope.awaitClose(dispose as () -> Unit) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            6 -> {
                val source = second as LayoutInfoSource
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = first as ProducerScope<Any?>
                    // The consumer forwards layout information into the producer scope that the
                    // collector reads from.
                    val consumer = LayoutConsumer(scope)
                    (source.backend as LayoutBackend).registerLayoutChangeCallback(third as FragmentActivity, DirectExecutor(0), consumer)
                    // The unregister lambda is built with the same consumer instance, so closing
                    // removes exactly the callback added above.
                    val unregister = UnregisterLambda(source, 0, consumer)
                    label = 1
                    // The producer stays open until the collector stops or the scope is cancelled,
                    // then unregisters.
                    if (call { scope.awaitClose(unregister as () -> Unit) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            7 -> {
                val viewModel = first as OnairChatViewModel
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val chatId = second as String
                    val body = third as ChatWriteBody
                    label = 1
                    // The write result arrives either synchronously or through the label 1 resume.
                    outcome = call { OnairChatViewModel.writeChat(viewModel, chatId, body) }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return outcome
                    }
                }
                val write = outcome as ChatWrite?
                if (write != null) {
                    // The messages value is updated only when the write returned a non-null
                    // result.
                    viewModel.messages.value = write
                }
                // The chat list is reloaded whether or not the write returned a result.
                viewModel.initChatList()
                return Unit
            }
            8 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = first as CoroutineScope
                    val collector = second as FlowCollector<Any?>
                    val channelFlow = third as ChannelFlow<Any?>
                    val context = channelFlow.context
                    val capacity = channelFlow.capacity
                    // an optional channel (-3) is produced as a buffered one (-2)
                    val produceCapacity = if (capacity == -3) -2 else capacity
                    val overflow = channelFlow.onBufferOverflow
                    // ATOMIC start means the producer's block begins even if cancellation arrives
                    // before it is dispatched.
                    val start = CoroutineStart.ATOMIC
                    // CoroutineTaskLambda variant 22 receives the channel flow and runs as the
                    // producer body.
                    val collectBlock = CoroutineTaskLambda(channelFlow, null, 22)
                    val channel = Channel<Any?>(produceCapacity, overflow)
                    // The producer's context combines the collecting scope's context with the
                    // flow's own context.
                    val producerContext = scope.newCoroutineContext(context)
                    val producer = ProducerCoroutine(producerContext, channel)
                    producer.start<ProducerScope<Any?>>(start, producer, collectBlock as suspend ProducerScope<Any?>.() -> Unit)
                    label = 1
                    // emitAll drains the producer's channel into the collector until the producer
                    // completes.
                    if (call { collector.emitAll(producer) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            9 -> {
                val viewModel = first as SettingViewModel
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val repository = viewModel.repository
                    val key = second as String
                    val code = third as String
                    label = 1
                    // RepositoryCallLambda variant 1 receives the repository and both strings, and
                    // runs through ScopeCalls.invokeBlock.
                    outcome = call { ScopeCalls.invokeBlock(RepositoryCallLambda(repository, key, code, null, 1)) }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return outcome
                    }
                }
                val response = outcome
                // Success stores its data in adInfo, while a failure or an error is ignored
                // without any update. Any other value, including null, throws
                // NoWhenBranchMatchedException.
                if (response is ApiSuccess) {
                    viewModel.adInfo.value = response.data
                } else if (response !is ApiFailure && response !is ApiError) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            10 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val viewModel = first as VodFragmentViewModel
                    val key = second as String
                    val code = third as String
                    label = 1
                    // loadVod's return value is discarded; the task only waits for it to finish.
                    if (call { VodFragmentViewModel.loadVod(viewModel, key, code) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            11 -> {
                val viewModel = first as VodPlayerCallbackScreenViewModel
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val repository = viewModel.repository
                    val programUid = second as String
                    val programCatId = third as String
                    label = 1
                    // RepositoryCallLambda variant 3 receives the program uid and category id.
                    outcome = call { ScopeCalls.invokeBlock(RepositoryCallLambda(repository, programUid, programCatId, null, 3)) }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return outcome
                    }
                }
                val response = outcome
                // Only success updates callbackResult; ApiFailure and ApiError leave it unchanged,
                // and any other value throws.
                if (response is ApiSuccess) {
                    viewModel.callbackResult.value = response.data
                } else if (response !is ApiFailure && response !is ApiError) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            else -> {
                // This branch serves kind 12 and any kind above 11 that reaches invokeSuspend.
                val viewModel = first as SimpleVODViewModel
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val repository = viewModel.repository
                    val channelId = second as String
                    val progId = third as String
                    label = 1
                    // RepositoryCallLambda variant 3 is used here with the channel id and program
                    // id.
                    outcome = call { ScopeCalls.invokeBlock(RepositoryCallLambda(repository, channelId, progId, null, 3)) }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return outcome
                    }
                }
                val response = outcome
                // Only success updates vodResult; ApiFailure and ApiError are ignored, and any
                // other result throws NoWhenBranchMatchedException.
                if (response is ApiSuccess) {
                    viewModel.vodResult.value = response.data
                } else if (response !is ApiFailure && response !is ApiError) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
