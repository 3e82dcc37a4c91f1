/*
 * Function1 callbacks holding two captured objects, target and argument, whose types depend on
 * kind. Kind 0 switches the kids VOD controls between a stripped locked layout and the full
 * layout. Kind 1 cancels a task under a lock when an IOException arrives. Kind 2 removes a pending
 * runnable, and the default reloads metadata after a favorite response. Each call returns Unit,
 * and the casts fail if target and argument do not match the kind.
 */
package app.player.controls;

import android.view.View;

import app.handlers.DelayedRunnable;
import app.io.IoLock;
import app.playback.ContentType;
import app.playback.PlaybackSession;
import app.task.Task;

import cache.AnalyticsLogger;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.KVodRequestFavorite;
import kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerControlsViewModel;
import kr.co.branetor.kplayer.ui.normal.vod.VodCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel;

public final class VodStateObserver implements Function1 {
    // Selects which of the handlers below this instance runs.
    public final int kind;
    /**
     * First constructor object; its runtime type must match what the chosen kind casts it to, as
     * must argument's.
     */
    public final Object target;
    public final Object argument;

    public VodStateObserver(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean needLandscape = (Boolean) obj;
                KidsVodControlsView controls = (KidsVodControlsView) this.target;
                KidsVodPlayerControlsViewModel model = (KidsVodPlayerControlsViewModel) this.argument;
                // Stored on the view so that PlayerStateBinder kind 7 keeps the callback screen
                // hidden while this flag is true.
                controls.callbackSuppressed = needLandscape.booleanValue();
                if (needLandscape.booleanValue()) {
                    View view = controls.mKidsModeVodCallbackScreen;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    controls.getContentSeekBar().setVisibility(View.GONE);
                    // mHeaderContainer must be set before this runs. If it is null,
                    // UninitializedPropertyAccessException is thrown after the callback screen and
                    // seek bar have already changed.
                    View view2 = controls.mHeaderContainer;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                        controls.getTogglePlay().setVisibility(View.GONE);
                        controls.getBtnExit().setVisibility(View.GONE);
                        controls.getBtnSettingCc().setVisibility(View.GONE);
                        controls.getBtnKidsModeOff().setVisibility(View.GONE);
                        controls.getTimeStart().setVisibility(View.GONE);
                        controls.getTimeEnd().setVisibility(View.GONE);
                        controls.getTimeDivider().setVisibility(View.GONE);
                        controls.getLockDisplay().setContentDescription("화면잠금 해제");
                        // The locked layout shows the lock-on icon; the unlocked branch restores
                        // the lock-off icon.
                        controls.binding.lockDisplay.setImageDrawable(controls.getContext().getDrawable(R.drawable.icon_lock_on));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mHeaderContainer");
                        throw null;
                    }
                } else {
                    View view3 = controls.mKidsModeVodCallbackScreen;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                    }
                    controls.getContentSeekBar().setVisibility(View.VISIBLE);
                    View view4 = controls.mHeaderContainer;
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                        controls.getTogglePlay().setVisibility(View.VISIBLE);
                        controls.getBtnExit().setVisibility(View.VISIBLE);
                        controls.getBtnKidsModeOff().setVisibility(View.VISIBLE);
                        // The caption button returns only when ccAvailable is TRUE; null or FALSE
                        // leaves it as it was.
                        if (Intrinsics.areEqual(model.ccAvailable.getValue(), Boolean.TRUE)) {
                            controls.getBtnSettingCc().setVisibility(View.VISIBLE);
                        }
                        controls.getTimeStart().setVisibility(View.VISIBLE);
                        controls.getTimeEnd().setVisibility(View.VISIBLE);
                        controls.getTimeDivider().setVisibility(View.VISIBLE);
                        controls.getLockDisplay().setContentDescription("화면잠금");
                        controls.binding.lockDisplay.setImageDrawable(controls.getContext().getDrawable(R.drawable.icon_lock_off));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mHeaderContainer");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                IOException iOException = (IOException) obj;
                IoLock ioLock = (IoLock) this.target;
                Task task = (Task) this.argument;
                // A null exception fails this check before the task is touched.
                Intrinsics.checkNotNullParameter(iOException, "it");
                // Cancelling while holding ioLock's monitor keeps this from interleaving with
                // other code synchronized on the same lock.
                synchronized (ioLock) {
                    task.cancel();
                }
                return Unit.INSTANCE;
            case 2:
                ((ph.c_2) this.target).d.removeCallbacks((DelayedRunnable) this.argument);
                return Unit.INSTANCE;
            default:
                KVodRequestFavorite it = (KVodRequestFavorite) obj;
                VodPlayerCallbackScreenViewModel viewModel = (VodPlayerCallbackScreenViewModel) this.target;
                VodCallbackScreen context = (VodCallbackScreen) this.argument;
                int i = VodCallbackScreen.DEFAULT_POSITION;
                // Metadata reloads for any content type except PRIME; the favorite result itself
                // is not read.
                if (PlaybackSession.playerState != ContentType.PRIME) {
                    String metaType = context.metaType;
                    String metaId = context.metaId;
                    KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                    // Integer.parseInt throws NumberFormatException if the user id is not a
                    // decimal integer, for example "12a" or null.
                    viewModel.loadMeta(Integer.parseInt(AnalyticsLogger.getInstance().getUserId()), metaType, metaId);
                }
                return Unit.INSTANCE;
        }
    }
}
