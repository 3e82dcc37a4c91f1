/*
 * Function1 callback tied to one VodPlayerControls and its view model, with a mode fixed at
 * construction. Mode 0 takes a Boolean lock state and sets the lock icon from the view model's
 * current locked value. It then hides (when true) or restores (when false) the playback, time,
 * title, seek and navigation controls, and ends with refreshControls. Any other mode takes a
 * content-type string and sets the setting button and closed-caption toggle from whether the type
 * is "VOD" and captions are available. Every call returns Unit.INSTANCE.
 */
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
import android.view.View;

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

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0: {
                // Unboxing in the check below throws NullPointerException if a null value arrives.
                Boolean it = (Boolean) arg;
                VodPlayerControls controls = owner;
                ImageView lockDisplay = controls.getLockDisplay();
                ViewVodPlayerControlsBinding binding = controls.binding;
                Object locked = viewModel.locked.getValue();
                Boolean isTrue = Boolean.TRUE;
                // The icon comes from viewModel.locked, not from the argument. Only a value
                // exactly equal to TRUE shows the lock-on icon.
                lockDisplay.setImageDrawable(!Intrinsics.areEqual(locked, isTrue)
                        ? controls.getContext().getDrawable(R.drawable.icon_lock_off)
                        : controls.getContext().getDrawable(R.drawable.icon_lock_on));
                if (it) {
                    controls.getToggleGooglecast().setVisibility(View.GONE);
                    controls.getToggleClosedCaption().setVisibility(View.GONE);
                    // While locked, the setting button is hidden only for "CLIP" content; for
                    // other types its visibility is not touched.
                    if ("CLIP".equals(controls.getMViewModel().contentType.getValue())) {
                        binding.btnSetting.setVisibility(View.GONE);
                        controls.getToggleClosedCaption().setVisibility(View.GONE);
                    }

                    if (Intrinsics.areEqual(controls.getMViewModel().closedCaptionAvailable.getValue(), isTrue)) {
                        controls.getToggleClosedCaption().setVisibility(View.GONE);
                    }

                    binding.btnDropdown.setVisibility(View.GONE);
                    controls.getTimeDivider().setVisibility(View.GONE);
                    controls.getTimeEnd().setVisibility(View.GONE);
                    controls.getTimeStart().setVisibility(View.GONE);
                    binding.llTitleHeader.setVisibility(View.GONE);
                    binding.containerSeekbar.setVisibility(View.GONE);
                    controls.getTooglePrevious().setVisibility(View.GONE);
                    controls.getToogleNext().setVisibility(View.GONE);
                    controls.getTogglePlay().setVisibility(View.GONE);
                    // fullscreenToggle becomes INVISIBLE rather than GONE, so it keeps its space
                    // while the other controls collapse.
                    binding.fullscreenToggle.setVisibility(View.INVISIBLE);
                } else {
                    controls.getToggleGooglecast().setVisibility(View.VISIBLE);
                    // On unlock the setting button is restored only for "CLIP". The caption toggle
                    // hidden here for clips is shown again by the next check when captions are
                    // available, because the later step wins.
                    if ("CLIP".equals(controls.getMViewModel().contentType.getValue())) {
                        binding.btnSetting.setVisibility(View.VISIBLE);
                        controls.getToggleClosedCaption().setVisibility(View.GONE);
                    }

                    if (Intrinsics.areEqual(controls.getMViewModel().closedCaptionAvailable.getValue(), isTrue)) {
                        controls.getToggleClosedCaption().setVisibility(View.VISIBLE);
                    }

                    binding.btnDropdown.setVisibility(View.VISIBLE);
                    controls.getTimeDivider().setVisibility(View.VISIBLE);
                    controls.getTimeEnd().setVisibility(View.VISIBLE);
                    controls.getTimeStart().setVisibility(View.VISIBLE);
                    Integer orientation = (Integer) controls.getMViewModel().orientation.getValue();
                    // The title header is restored only in orientation 2. In other orientations it
                    // keeps its current visibility, which is GONE after a lock.
                    if (orientation != null && orientation == 2) {
                        binding.llTitleHeader.setVisibility(View.VISIBLE);
                    }

                    binding.containerSeekbar.setVisibility(View.VISIBLE);
                    // During PRIME playback, previous and next stay hidden even after unlocking.
                    if (PlaybackSession.playerState == ContentType.PRIME) {
                        controls.getTooglePrevious().setVisibility(View.GONE);
                        controls.getToogleNext().setVisibility(View.GONE);
                    } else {
                        controls.getTooglePrevious().setVisibility(View.VISIBLE);
                        controls.getToogleNext().setVisibility(View.VISIBLE);
                    }

                    controls.getTogglePlay().setVisibility(View.VISIBLE);
                    binding.fullscreenToggle.setVisibility(View.VISIBLE);
                }

                // Called once at the end of the lock branch, after every visibility change above.
                controls.refreshControls();
                break;
            }
            default: {
                String it1 = (String) arg;
                VodPlayerControls controls = owner;
                // XOR with true negates the match. "VOD" hides the setting button, and any other
                // type, null included, shows it; for example, "CLIP" gives VISIBLE.
                controls.binding.btnSetting.setVisibility("VOD".equals(it1) ^ true ? View.VISIBLE : View.GONE);
                // The caption toggle shows only when the type is "VOD" and closedCaptionAvailable
                // is exactly TRUE; otherwise it is GONE.
                controls.getToggleClosedCaption()
                        .setVisibility(!"VOD".equals(it1) || !Intrinsics.areEqual(viewModel.closedCaptionAvailable.getValue(), Boolean.TRUE) ? View.GONE : View.VISIBLE);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
