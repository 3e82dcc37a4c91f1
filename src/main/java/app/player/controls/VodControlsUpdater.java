package app.player.controls;

import android.widget.ImageView;

import app.playback.ContentType;
import app.playback.PlaybackSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewVodPlayerControlsBinding;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerControlsViewModel;

/**
 * Observer for {@link VodPlayerControls}: mode 0 reacts to the lock state, any other mode to the
 * content type.
 */
public final class VodControlsUpdater implements Function1 {
    public final int mode;
    public final VodPlayerControls owner;
    public final VodPlayerControlsViewModel viewModel;

    public VodControlsUpdater(VodPlayerControls owner, VodPlayerControlsViewModel viewModel, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    /**
     * Always returns Unit.INSTANCE, since a Kotlin Function1 must return a value.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0: {
                Boolean it = (Boolean) arg;
                VodPlayerControls controls = owner;
                ImageView lockDisplay = controls.getLockDisplay();
                ViewVodPlayerControlsBinding binding = controls.binding;
                Object locked = viewModel.locked.getValue();
                Boolean isTrue = Boolean.TRUE;
                // The icon follows viewModel.locked rather than the argument. The argument only
                // decides which controls are hidden.
                lockDisplay.setImageDrawable(!Intrinsics.areEqual(locked, isTrue)
                        ? controls.getContext().getDrawable(R.drawable.icon_lock_off)
                        : controls.getContext().getDrawable(R.drawable.icon_lock_on));
                // While locked, every control except the lock display goes GONE (8). The
                // fullscreen toggle goes INVISIBLE (4) so it keeps its space.
                if (it) {
                    controls.getToggleGooglecast().setVisibility(8);
                    controls.getToggleClosedCaption().setVisibility(8);
                    if ("CLIP".equals(controls.getMViewModel().contentType.getValue())) {
                        binding.btnSetting.setVisibility(8);
                        controls.getToggleClosedCaption().setVisibility(8);
                    }

                    if (Intrinsics.areEqual(controls.getMViewModel().closedCaptionAvailable.getValue(), isTrue)) {
                        controls.getToggleClosedCaption().setVisibility(8);
                    }

                    binding.btnDropdown.setVisibility(8);
                    controls.getTimeDivider().setVisibility(8);
                    controls.getTimeEnd().setVisibility(8);
                    controls.getTimeStart().setVisibility(8);
                    binding.llTitleHeader.setVisibility(8);
                    binding.containerSeekbar.setVisibility(8);
                    controls.getTooglePrevious().setVisibility(8);
                    controls.getToogleNext().setVisibility(8);
                    controls.getTogglePlay().setVisibility(8);
                    binding.fullscreenToggle.setVisibility(4);
                } else {
                    controls.getToggleGooglecast().setVisibility(0);
                    // For CLIP content the caption toggle is hidden first. The availability check
                    // below runs afterwards, so available captions still show it.
                    if ("CLIP".equals(controls.getMViewModel().contentType.getValue())) {
                        binding.btnSetting.setVisibility(0);
                        controls.getToggleClosedCaption().setVisibility(8);
                    }

                    if (Intrinsics.areEqual(controls.getMViewModel().closedCaptionAvailable.getValue(), isTrue)) {
                        controls.getToggleClosedCaption().setVisibility(0);
                    }

                    binding.btnDropdown.setVisibility(0);
                    controls.getTimeDivider().setVisibility(0);
                    controls.getTimeEnd().setVisibility(0);
                    controls.getTimeStart().setVisibility(0);
                    Integer orientation = (Integer) controls.getMViewModel().orientation.getValue();
                    // The title header is shown only for orientation 2; otherwise it keeps its
                    // current visibility.
                    if (orientation != null && orientation == 2) {
                        binding.llTitleHeader.setVisibility(0);
                    }

                    binding.containerSeekbar.setVisibility(0);
                    // Previous and next stay hidden for PRIME content even when unlocked.
                    if (PlaybackSession.playerState == ContentType.PRIME) {
                        controls.getTooglePrevious().setVisibility(8);
                        controls.getToogleNext().setVisibility(8);
                    } else {
                        controls.getTooglePrevious().setVisibility(0);
                        controls.getToogleNext().setVisibility(0);
                    }

                    controls.getTogglePlay().setVisibility(0);
                    binding.fullscreenToggle.setVisibility(0);
                }

                // Runs after the visibility changes for either lock state.
                controls.refreshControls();
                break;
            }
            default: {
                String it1 = (String) arg;
                VodPlayerControls controls = owner;
                // The setting button shows for every content type except "VOD", null included. The
                // caption toggle shows only for VOD with captions available.
                controls.binding.btnSetting.setVisibility("VOD".equals(it1) ^ true ? 0 : 8);
                controls.getToggleClosedCaption()
                        .setVisibility(!"VOD".equals(it1) || !Intrinsics.areEqual(viewModel.closedCaptionAvailable.getValue(), Boolean.TRUE) ? 8 : 0);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
