/*
 * A two-argument callback for a selection on VodPrimeCallbackScreen; the first argument is always
 * the program id. Mode 0 takes the second argument as a cgroup id, keeps it in
 * PlaybackSession.pendingTitle, launches VodPlayerLoadCoroutine in the view model's scope, and
 * then sets and loads the program. Other modes take a CgroupItemEntity.Item, keep it in
 * PlaybackSession.channelGroupItem, hand it to seasonState and load the program detail. Both
 * return Unit.
 */
package app.vod.replay;

import app.playback.PlaybackSession;
import kotlin.jvm.functions.Function2;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.normal.vod.VodPrimeCallbackScreen;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class PrimeSelectionHandler implements Function2 {
    public final VodPrimeCallbackScreen screen;
    public final int mode;

    public PrimeSelectionHandler(VodPrimeCallbackScreen callbackScreen, int mode) {
        this.mode = mode;
        this.screen = callbackScreen;
    }

    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        VodPrimeCallbackScreen vodPrimeCallbackScreen = this.screen;
        String programId = (String) obj;
        switch (this.mode) {
            case 0:
                String cgroupId = (String) obj2;
                int i = VodPrimeCallbackScreen.DEFAULT_VALUE;
                // checkNotNullParameter throws when either argument is null, so callers must pass
                // non-null values.
                Intrinsics.checkNotNullParameter(programId, "programId");
                Intrinsics.checkNotNullParameter(cgroupId, "cgroupId");
                // Stored in shared static state, so later share links built by PrimeClickListener
                // use this cgroup id.
                PlaybackSession.pendingTitle = cgroupId;
                VodPlayerCallbackScreenViewModel mViewModel = vodPrimeCallbackScreen.getMViewModel();
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VodPlayerLoadCoroutine(mViewModel, null, 4));
                vodPrimeCallbackScreen.setProgramId(programId);
                vodPrimeCallbackScreen.getMViewModel().loadProgramDetail(programId);
                return unit;
            default:
                CgroupItemEntity.Item item = (CgroupItemEntity.Item) obj2;
                int i2 = VodPrimeCallbackScreen.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(programId, "programId");
                Intrinsics.checkNotNullParameter(item, "item");
                PlaybackSession.channelGroupItem = item;
                // Reads the static field back just after setting it, so seasonState gets the same
                // item that was stored.
                vodPrimeCallbackScreen.getMViewModel().seasonState.i(PlaybackSession.channelGroupItem);
                vodPrimeCallbackScreen.getMViewModel().loadProgramDetail(programId);
                return unit;
        }
    }
}
