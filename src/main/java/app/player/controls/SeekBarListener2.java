/*
 * Forwards user drags on a seek bar to the VOD controls view model as seek requests, and ignores
 * progress changes made from code. Each callback switches on the branch value given at
 * construction. Every branch behaves the same way, so the listener acts identically whatever
 * branch it is built with. Touch start and stop only check the seek bar for null.
 */
package app.player.controls;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerControlsViewModel;

public final class SeekBarListener2 implements SeekBar.OnSeekBarChangeListener {

    /**
     * Receives seek positions. The progress value is passed on unchanged, so its units are
     * whatever range the seek bar was given.
     */
    public final VodPlayerControlsViewModel viewModel;
    public final int branch;

    public SeekBarListener2(VodPlayerControlsViewModel vodPlayerControlsViewModel, int branch) {
        this.branch = branch;
        this.viewModel = vodPlayerControlsViewModel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.branch) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only user input seeks, which keeps setProgress calls made by code from feeding
                // back into seekTo.
                if (fromUser) {
                    this.viewModel.seekTo(progress);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (fromUser) {
                    this.viewModel.seekTo(progress);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.branch) {
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.branch) {
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }
}
