/*
 * Packs eleven unrelated two-argument suspend bodies into one class, and stateIndex picks which
 * one runs: 0 to 9 each have their own body, and any other value runs the last one. A caller calls
 * invoke(arg, continuation). invoke calls create, which builds a fresh instance for the same
 * stateIndex that holds the captured secondArg and, for most bodies, the new argument in firstArg.
 * invoke then runs invokeSuspend on that instance straight away with Unit. No body suspends: each
 * one returns its value directly or throws.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.internal.ads.gu0;
import com.google.android.gms.internal.ads.hu0;
import com.google.android.gms.internal.ads.ju0;
import com.google.android.gms.internal.ads.tk1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import player.ads.AdPlayerController;
import basetypes.Unit;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionUtils;
import continuations.SuspendLambda;
import app.player.controls.KidsOnairControlsView;
import coroutinejobs.BlockingCoroutine;
import coroutinejobs.CoroutineLauncher;
import coroutinejobs.CoroutineScope;
import app.coroutine2.Continuation;
import app.coroutine2.CoroutineContext;
import app.ads3.AdUtils;
import functions.CoroutineFunction;
import functions.Function1;
import functions.Supplier;
import intrinsics.CoroutineSingletons;
import logging.DebugLog;
import offline.OfflineManager;
import app.player.callbacks.OnairSetupTask;
import com.jwplayer.pub.api.JWPlayer;
import player.config.PlaybackConfig;
import playerstate.TypeTokenOps;
import preferences.ConfigKey;
import preferences.ConfigSnapshot;
import priorities.HighPriority;
import priorities.Priority;
import results.ResultUtils;
import strings.ToStringHelper;
import tags.TagSets;
import work.Worker;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.KVodImageListSimpleMode;
import kr.co.branetor.kplayer.data.newModel.KVodMoreDescription;
import kr.co.branetor.kplayer.data.newModel.KVodProgramDetail;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;

public final class CoroutineActionLambda extends SuspendLambda implements CoroutineFunction {
    /**
     * Holds the per-call argument, which create assigns right after construction. For bodies 6, 7
     * and 9 it instead holds a value captured by the two-value constructor.
     */
    public Object firstArg;
    /**
     * The value captured when the lambda was first built. invokeSuspend reads it as obj and casts
     * it to the type its stateIndex expects, so a value of the wrong type fails with a
     * ClassCastException.
     */
    public final Object secondArg;
    /**
     * Chooses the branch in invoke, create and invokeSuspend. All three switches must use the same
     * numbering, and any value outside 0 to 9 falls to their default branches.
     */
    public final int stateIndex;

    /**
     * Used by bodies 6, 7 and 9, which carry both values from construction; arity 2 matches the
     * two-argument invoke.
     */
    public CoroutineActionLambda(Object firstArg, Object secondArg, Continuation continuation, int stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Leaves firstArg null; create fills it straight after construction for the bodies that take
     * the per-call argument.
     */
    public CoroutineActionLambda(Object secondArg, Continuation continuation, int stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Casts arg1 to the type each body expects. Bodies 0, 6, 7, 9 and the default discard
        // invokeSuspend's result and return Unit, while 1, 3, 4, 5 and 8 pass the computed value
        // back to the caller.
        switch (this.stateIndex) {
            case 0:
                ((CoroutineActionLambda) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return ((CoroutineActionLambda) create((Priority) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((CoroutineActionLambda) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
                throw null;
            case 3:
                return ((CoroutineActionLambda) create((ju0) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CoroutineActionLambda) create((ju0) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CoroutineActionLambda) create((ConfigSnapshot) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                ((CoroutineActionLambda) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((CoroutineActionLambda) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                return ((CoroutineActionLambda) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                ((CoroutineActionLambda) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CoroutineActionLambda) create((ConfigSnapshot) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always builds a new instance rather than reusing this one. The captured secondArg is
        // shared between them, but each call gets its own firstArg. The default branch fixes
        // stateIndex at 10, which still routes to the default bodies.
        switch (this.stateIndex) {
            case 0:
                // The captured value is cast back to LifecycleCoroutineScopeImpl, and the incoming
                // CoroutineScope becomes the new instance's firstArg.
                CoroutineActionLambda coroutineActionLambda = new CoroutineActionLambda((LifecycleCoroutineScopeImpl) this.secondArg, continuation, 0);
                coroutineActionLambda.firstArg = obj;
                return coroutineActionLambda;
            case 1:
                CoroutineActionLambda coroutineActionLambda2 = new CoroutineActionLambda((Priority) this.secondArg, continuation, 1);
                coroutineActionLambda2.firstArg = obj;
                return coroutineActionLambda2;
            case 2:
                CoroutineActionLambda coroutineActionLambda3 = new CoroutineActionLambda((Worker) this.secondArg, continuation, 2);
                coroutineActionLambda3.firstArg = obj;
                return coroutineActionLambda3;
            case 3:
                CoroutineActionLambda coroutineActionLambda4 = new CoroutineActionLambda((String) this.secondArg, continuation, 3);
                coroutineActionLambda4.firstArg = obj;
                return coroutineActionLambda4;
            case 4:
                CoroutineActionLambda coroutineActionLambda5 = new CoroutineActionLambda((gu0) this.secondArg, continuation, 4);
                coroutineActionLambda5.firstArg = obj;
                return coroutineActionLambda5;
            case 5:
                CoroutineActionLambda coroutineActionLambda6 = new CoroutineActionLambda((Set) this.secondArg, continuation, 5);
                coroutineActionLambda6.firstArg = obj;
                return coroutineActionLambda6;
            case 6:
                // Ignores obj: the string and controller already captured in this instance are
                // passed on to the copy.
                return new CoroutineActionLambda((String) this.firstArg, (AdPlayerController) this.secondArg, continuation, 6);
            case 7:
                return new CoroutineActionLambda((OnairItem) this.firstArg, (KidsModeOnairPlayerFragment) this.secondArg, continuation, 7);
            case 8:
                CoroutineActionLambda coroutineActionLambda9 = new CoroutineActionLambda((Supplier) this.secondArg, continuation, 8);
                coroutineActionLambda9.firstArg = obj;
                return coroutineActionLambda9;
            case 9:
                return new CoroutineActionLambda((VodPlayerFragment) this.firstArg, (KVodProgramDetail) this.secondArg, continuation, 9);
            default:
                CoroutineActionLambda coroutineActionLambda11 = new CoroutineActionLambda((Function1) this.secondArg, continuation, 10);
                coroutineActionLambda11.firstArg = obj;
                return coroutineActionLambda11;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // obj aliases the captured value for every body below, and each body casts it to its own
        // type.
        Object obj = this.secondArg;
        Unit unit = Unit.INSTANCE;
        switch (this.stateIndex) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows any failure carried in result before doing work; body 7 reads the
                // handler before this check.
                ResultUtils.throwOnFailure(result);
                // The incoming scope is the one cancelled, while the captured lifecycle scope is
                // the one registered as an observer.
                CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) obj;
                Lifecycle lifecycle = lifecycleScope.lifecycle;
                // Lifecycle states order as DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED.
                // This test is therefore false only for DESTROYED, and in that case the job is
                // cancelled instead of an observer being added.
                if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope);
                } else {
                    CoroutineLauncher.cancel(coroutineScope.getCoroutineContext(), null);
                }
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                Priority priority = (Priority) this.firstArg;
                // True only for a HighPriority whose level is at most the captured level. For
                // example, a captured level 3 accepts levels 1 to 3 and rejects 4, and any other
                // Priority subtype gives false.
                return priority instanceof HighPriority && priority.level <= ((Priority) obj).level;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                // this body always fails with a NullPointerException
                throw null;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                tk1 builder = (hu0) ((ju0) this.firstArg).r();
                // Only checks that the map view is non-null; the unmodifiable wrapper is then
                // discarded.
                Intrinsics.checkNotNullExpressionValue(Collections.unmodifiableMap(((ju0) builder.c).A()), "getQueryIdToAdQualityDataMapMap(...)");
                String key = (String) obj;
                // A null captured key throws here, before builder.b() or the removal runs.
                Intrinsics.checkNotNullParameter(key, "key");
                builder.b();
                ((ju0) builder.c).D().remove(key);
                return (ju0) builder.e();
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                tk1 builder = (hu0) ((ju0) this.firstArg).r();
                Intrinsics.checkNotNullExpressionValue(Collections.unmodifiableMap(((ju0) builder.c).A()), "getQueryIdToAdQualityDataMapMap(...)");
                gu0 adQualityData = (gu0) obj;
                String queryId = adQualityData.C();
                // A null value from C() fails this check before the map is changed.
                Intrinsics.checkNotNullExpressionValue(queryId, "getGwsQueryId(...)");
                builder.b();
                ((ju0) builder.c).D().put(queryId, adQualityData);
                return (ju0) builder.e();
            }
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Gathers the names of the keys present in the snapshot, then reports whether the
                // requested set names something not yet present.
                Iterable iterable = ((ConfigSnapshot) this.firstArg).getValues().keySet();
                // Presizes the list from the key set's size, with 10 as the default.
                ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (ConfigKey configKey : (Iterable<ConfigKey>) iterable) {
                    arrayList.add(configKey.name);
                }
                Set set = (Set) obj;
                // TagSets.ALL is matched by identity and always yields true, and an empty set
                // yields false.
                if (set == TagSets.ALL) {
                    return true;
                }
                if (set != null && set.isEmpty()) {
                    return false;
                }
                // true as soon as one requested name is missing from the snapshot
                for (Object name : set) {
                    // For example, snapshot names {a, b} with requested {a, c} return true at c,
                    // while requested {a, b} falls through to false.
                    if (!arrayList.contains((String) name)) {
                        return true;
                    }
                }
                return false;
            }
            case 6: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // The one-element array carries the captured string as playAd's only argument.
                String[] params = new String[1];
                String value = (String) this.firstArg;
                String msg = "MidRoll first Start : " + value;
                params[0] = value;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Index 1 of the stack trace supplies the file name and source position that tag
                // the log entry.
                StackTraceElement stackTraceElement = DebugLog.getStackTrace()[1];
                String fileName = stackTraceElement.getFileName();
                int lineNumber = stackTraceElement.getLineNumber();
                DebugLog.log(ToStringHelper.concat("[", lineNumber, fileName, ":", "] "), msg, "chicest");
                ((JWPlayer) ((AdPlayerController) obj).mainPlayer).playAd(params);
                return unit;
            }
            case 7: {
                // The handler is read before the result check, and every handler message at the
                // end of this body goes through it.
                KidsModeOnairPlayerFragment kidsModeOnairPlayerFragment = (KidsModeOnairPlayerFragment) obj;
                Handler handler = kidsModeOnairPlayerFragment.handler;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
                OnairItem onairItem = (OnairItem) this.firstArg;
                setup: {
                    // There are three outcomes. A foreign-blocked item shows the no-service
                    // screen. A network type of 0 with no offline processing starts playback and
                    // leaves the labelled block. Anything else hides the no-service view and loads
                    // the item into castPlayer, paused.
                    if (kBSPlusUtil.isForeignBlockCondition(onairItem.getForeign_blocking_yn())) {
                        kidsModeOnairPlayerFragment.showNoService();
                    } else {
                        Context requireContext = kidsModeOnairPlayerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        if (kBSPlusUtil.getConnectNetworkType(requireContext) == 0) {
                            KBSPlusApplication application = KBSPlusApplication.instance;
                            if (!OfflineManager.getInstance().isOfflineProcessing()) {
                                kidsModeOnairPlayerFragment.startPlayback();
                                break setup;
                            }
                        }
                        View view = kidsModeOnairPlayerFragment.noServiceView;
                        if (view == null) {
                            // An uninitialised noServiceView fails here with the property's name
                            // instead of a bare NullPointerException.
                            Intrinsics.throwUninitializedPropertyAccessException("mNoServiceView");
                            throw null;
                        }
                        // castPlayer is read again before pausing, so a player cleared in between
                        // is skipped rather than dereferenced.
                        view.setVisibility(View.GONE);
                        JWPlayer player = TypeTokenOps.castPlayer;
                        if (player != null) {
                            PlaybackConfig config = KidsModeOnairPlayerFragment.toMediaItem(onairItem);
                            ((JWPlayer) player).setConfig(config);
                        }
                        JWPlayer player2 = TypeTokenOps.castPlayer;
                        if (player2 != null) {
                            ((JWPlayer) player2).pausePlayback();
                        }
                    }
                }
                // Runs after all three outcomes; OnairSetupTask type 4 is posted to the UI thread
                // only while the fragment has an activity.
                Activity activity = kidsModeOnairPlayerFragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new OnairSetupTask(kidsModeOnairPlayerFragment, 4));
                }
                KidsOnairControlsView kidsOnairControlsView = kidsModeOnairPlayerFragment.playerControls;
                // playerControls is read again and null-checked before each group of header
                // updates.
                if (kidsOnairControlsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                kidsOnairControlsView.getHeaderTitle().setText(onairItem.getSubtitle());
                KidsOnairControlsView kidsOnairControlsView2 = kidsModeOnairPlayerFragment.playerControls;
                if (kidsOnairControlsView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                kidsOnairControlsView2.getHeaderDateStart().setText(kBSPlusUtil.getFormattedTime(onairItem.getTime_start()));
                kidsOnairControlsView2.getHeaderDateEnd().setText(kBSPlusUtil.getFormattedTime(onairItem.getTime_end()));
                KidsOnairControlsView kidsOnairControlsView3 = kidsModeOnairPlayerFragment.playerControls;
                if (kidsOnairControlsView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                String deliberation_grade = onairItem.getDeliberation_grade();
                // A missing grade becomes the empty string, which reaches the default branch and
                // hides the icon.
                if (deliberation_grade == null) {
                    deliberation_grade = "";
                }
                kidsOnairControlsView3.getMetaDeliberationGrade().setVisibility(View.VISIBLE);
                // Each recognised grade label picks its age icon. Any other label hides the icon
                // that was made visible just above.
                switch (deliberation_grade) {
                    case "7세 이상":
                        kidsOnairControlsView3.getMetaDeliberationGrade().setImageResource(R.drawable.icon_age_7);
                        break;
                    case "12세 이상":
                        kidsOnairControlsView3.getMetaDeliberationGrade().setImageResource(R.drawable.icon_age_12);
                        break;
                    case "15세 이상":
                        kidsOnairControlsView3.getMetaDeliberationGrade().setImageResource(R.drawable.icon_age_15);
                        break;
                    case "19세 이상":
                        kidsOnairControlsView3.getMetaDeliberationGrade().setImageResource(R.drawable.icon_age_19);
                        break;
                    case "전연령":
                        kidsOnairControlsView3.getMetaDeliberationGrade().setImageResource(R.drawable.icon_age_all);
                        kidsOnairControlsView3.getMetaDeliberationGrade().setVisibility(View.VISIBLE);
                        break;
                    default:
                        kidsOnairControlsView3.getMetaDeliberationGrade().setVisibility(View.GONE);
                        break;
                }
                KidsOnairControlsView kidsOnairControlsView4 = kidsModeOnairPlayerFragment.playerControls;
                if (kidsOnairControlsView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
                // The caption toggle is enabled only when ui_config allows it. Its icon shows the
                // on state when media_type, upper-cased, equals CC; for example, "cc" and "Cc"
                // both count.
                if (onairItem.getUi_config().getClosed_caption()) {
                    kidsOnairControlsView4.getToggleClosedCaption().setEnabled(true);
                    kidsOnairControlsView4.getToggleClosedCaption().setVisibility(View.VISIBLE);
                    String media_type = onairItem.getMedia_type();
                    // Locale.ROOT makes the upper-casing independent of the device language, for
                    // example of Turkish dotted-I rules.
                    Locale locale = Locale.ROOT;
                    String it3 = media_type.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(it3, "toUpperCase(...)");
                    kidsOnairControlsView4.getToggleClosedCaption().setImageDrawable("CC".equals(it3)
                            ? AdUtils.getDrawable(kidsOnairControlsView4.getContext(), R.drawable.icon_cc_on)
                            : AdUtils.getDrawable(kidsOnairControlsView4.getContext(), R.drawable.icon_cc_off));
                } else {
                    kidsOnairControlsView4.getToggleClosedCaption().setEnabled(false);
                    // INVISIBLE, so the hidden toggle keeps its layout space, unlike GONE.
                    kidsOnairControlsView4.getToggleClosedCaption().setVisibility(View.INVISIBLE);
                }
                // Pending what-2 messages are dropped before a fresh one is sent, so repeated
                // setups do not stack it.
                handler.removeMessages(2);
                handler.sendEmptyMessage(2);
                handler.removeMessages(1);
                // Schedules OnairSetupTask type 1 to run 10000 ms, that is 10 seconds, later.
                handler.postDelayed(new OnairSetupTask(kidsModeOnairPlayerFragment, 1), 10000L);
                // Message 14 is sent only when the watch-history model already holds a current
                // item.
                if (kidsModeOnairPlayerFragment.getWatchHistoryModel().currentItem != null) {
                    handler.sendEmptyMessage(14);
                }
                return unit;
            }
            case 8: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Blocks the calling thread: launches a BlockingCoroutine in the scope's context,
                // runs the supplier, then disposes the coroutine.
                CoroutineContext coroutineContext = ((CoroutineScope) this.firstArg).getCoroutineContext();
                Supplier block = (Supplier) obj;
                try {
                    // lets the InterruptedException handler compile; the block may throw it undeclared
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    BlockingCoroutine threadState = new BlockingCoroutine();
                    // The launch result is stored in cancelHandle before the state loop below
                    // reads STATE_UPDATER.
                    threadState.cancelHandle = CoroutineLauncher.launch(CoroutineLauncher.prepare(coroutineContext), true, threadState);
                    AtomicIntegerFieldUpdater stateUpdater = BlockingCoroutine.STATE_UPDATER;
                    while (true) {
                        // State 0 is claimed by compareAndSet, retrying whenever another thread
                        // changed it first. States 2 and 3 go straight to the block, and any other
                        // state raises illegalState.
                        int state = stateUpdater.get(threadState);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                BlockingCoroutine.illegalState(state);
                                throw null;
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue;
                        }
                        try {
                            return block.invoke();
                        } finally {
                            // Runs whether the block returns or throws.
                            threadState.dispose();
                        }
                    }
                } catch (InterruptedException e2) {
                    // An interruption of the blocking call surfaces as a CancellationException,
                    // with the InterruptedException kept as its cause.
                    CancellationException cancellationException2 = new CancellationException("Blocking call was interrupted due to parent cancellation");
                    cancellationException2.initCause(e2);
                    throw cancellationException2;
                }
            }
            case 9: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // A missing image list gives a null image instead of throwing, while every other
                // field is passed on as the getters return it.
                KVodProgramDetail detail;
                KVodImageListSimpleMode imageList;
                ((VodPlayerFragment) this.firstArg).getCallbackScreen()
                        .setMoreDescription(new KVodMoreDescription((imageList = (detail = (KVodProgramDetail) obj)
                        .getImageList()) != null ? imageList.getImageH() : null, detail.getProgramTitle(),
                        detail.getSectionCodeName(), detail.getActors(), detail.getStaff(), detail.getWriter(),
                        detail.getProgramIntentionShort(), detail.getProgramIntention()));
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Hands the snapshot to the captured callback and returns Unit whatever the
                // callback returns.
                ConfigSnapshot snapshot = (ConfigSnapshot) this.firstArg;
                ((Function1) obj).invoke(snapshot);
                return unit;
            }
        }
    }
}
