/*
 * Observer callbacks that render kids VOD playback state onto a KidsVodControlsView, with one
 * handler per instance chosen by kind. The handlers cover the play/pause icon, time labels,
 * caption button, container visibility and seek bar. Each casts its argument to the expected type
 * and returns Unit. The caption handler also pushes the value to the shared cast player. Kind 7
 * respects the view's callbackSuppressed flag, which VodStateObserver kind 0 writes.
 */
package app.player.controls;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ads3.AdUtils;
import app.cast.Player2;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.R;

public final class PlayerStateBinder implements Function1 {
    // Selects which of the handlers below this instance runs.
    public final int kind;
    public final KidsVodControlsView controls;

    public PlayerStateBinder(KidsVodControlsView kidsVodControlsView, int kind) {
        this.kind = kind;
        this.controls = kidsVodControlsView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // True means paused, so the button offers play with its own content description;
                // false shows the pause icon and the other description.
                boolean isPaused = ((Boolean) obj).booleanValue();
                KidsVodControlsView kidsVodControlsView = this.controls;
                ImageView togglePlay = kidsVodControlsView.getTogglePlay();
                Drawable drawable;
                if (isPaused) {
                    kidsVodControlsView.getTogglePlay().setContentDescription("재생하기");
                    drawable = AdUtils.getDrawable(kidsVodControlsView.getContext(), R.drawable.icon_play_30_40);
                } else {
                    kidsVodControlsView.getTogglePlay().setContentDescription("정지하기");
                    drawable = AdUtils.getDrawable(kidsVodControlsView.getContext(), R.drawable.icon_pause_30_40);
                }
                togglePlay.setImageDrawable(drawable);
                return Unit.INSTANCE;
            }
            case 1:
                KidsVodControlsView.applyState(this.controls, ((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 2: {
                String startTime = (String) obj;
                // A null label fails this check and throws before setText runs.
                Intrinsics.checkNotNullParameter(startTime, "startTime");
                this.controls.getTimeStart().setText(startTime);
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean hidden = (Boolean) obj;
                KidsVodControlsView kidsVodControlsView = this.controls;
                View container = kidsVodControlsView.getContainer();
                // This flag is inverted, so true hides. The container keeps its space as
                // INVISIBLE, while the callback screen is removed from layout with GONE.
                container.setVisibility(hidden.booleanValue() ? View.INVISIBLE : View.VISIBLE);
                // The callback screen may be absent, in which case only the container changes.
                View view = kidsVodControlsView.mKidsModeVodCallbackScreen;
                if (view != null) {
                    view.setVisibility(hidden.booleanValue() ? View.GONE : View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean ccOn = (Boolean) obj;
                Player2 player2 = PlaybackSession.castPlayer;
                if (player2 != null) {
                    // A null ccOn throws here when a player exists, or on unboxing just below when
                    // there is none.
                    Intrinsics.checkNotNull(ccOn);
                    ((JWPlayer) player2).setClosedCaption(ccOn.booleanValue());
                }
                KidsVodControlsView kidsVodControlsView = this.controls;
                // The icon and accessibility description swap together. The drawables come from
                // Context.getDrawable rather than AdUtils.
                if (ccOn.booleanValue()) {
                    kidsVodControlsView.getBtnSettingCc().setContentDescription("자막 끄기");
                    kidsVodControlsView.getBtnSettingCc().setImageDrawable(kidsVodControlsView.getContext().getDrawable(R.drawable.icon_cc_on));
                } else {
                    kidsVodControlsView.getBtnSettingCc().setContentDescription("자막 켜기");
                    kidsVodControlsView.getBtnSettingCc().setImageDrawable(kidsVodControlsView.getContext().getDrawable(R.drawable.icon_cc_off));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String endTime = (String) obj;
                Intrinsics.checkNotNullParameter(endTime, "endTime");
                this.controls.getTimeEnd().setText(endTime);
                return Unit.INSTANCE;
            }
            case 6: {
                boolean ccVisible = ((Boolean) obj).booleanValue();
                KidsVodControlsView kidsVodControlsView = this.controls;
                if (ccVisible) {
                    kidsVodControlsView.getBtnSettingCc().setVisibility(View.VISIBLE);
                } else {
                    kidsVodControlsView.getBtnSettingCc().setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Boolean visible = (Boolean) obj;
                // Unlike case 3, true shows the controls, and a null value is ignored.
                if (visible != null) {
                    boolean isVisible = visible.booleanValue();
                    KidsVodControlsView kidsVodControlsView = this.controls;
                    View container = kidsVodControlsView.getContainer();
                    container.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                    View view = kidsVodControlsView.mKidsModeVodCallbackScreen;
                    if (view != null) {
                        // The callback screen shows only when isVisible is true and
                        // callbackSuppressed is false. Visible with suppression gives GONE, and so
                        // does not visible.
                        view.setVisibility((!isVisible || kidsVodControlsView.callbackSuppressed) ? View.GONE : View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8:
                this.controls.getContentSeekBar().setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            case 9: {
                Integer progress = (Integer) obj;
                ProgressBar contentSeekBar = this.controls.getContentSeekBar();
                // A null progress throws rather than being skipped; ProgressBar clamps any other
                // value to its range.
                Intrinsics.checkNotNull(progress);
                contentSeekBar.setProgress(progress.intValue());
                return Unit.INSTANCE;
            }
            // Kinds 10 and above land here and toggle the play button's visibility.
            default:
                this.controls.getTogglePlay().setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
        }
    }
}
