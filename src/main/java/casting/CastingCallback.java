/*
 * Pushes one value from the casting flow into a control on the VOD casting screen. The caseIndex
 * fixed at construction chooses which update invoke performs: cases 0 and 1 write time strings, 2
 * passes a flag to the screen, 3 and 4 swap the play toggle image, 5 moves the seek bar, and any
 * other index shows or hides buttons by content type. Every branch returns Unit.INSTANCE, as
 * Function1 requires. The screen's views must be bound before invoke runs, because an unset field
 * throws.
 */
package casting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import bh.Function1;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.ui.normal.cast.VodCastingCallbackScreen;

import og.Unit;

import app.playback.ContentType;
import app.playback.PlaybackSession;

public final class CastingCallback implements Function1 {
    /**
     * Set once per instance. Values 0 to 5 pick a fixed update and every other value falls through
     * to the content-type branch, so the argument type that invoke casts to depends on this index.
     */
    public final int caseIndex;
    public final VodCastingCallbackScreen screen;

    public CastingCallback(VodCastingCallbackScreen vodCastingCallbackScreen, int caseIndex) {
        this.caseIndex = caseIndex;
        this.screen = vodCastingCallbackScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        VodCastingCallbackScreen vodCastingCallbackScreen = screen;
        // caseIndex selects which screen update this callback performs
        switch (caseIndex) {
            case 0: {
                String str = (String) obj;
                int i = VodCastingCallbackScreen.INITIAL_VALUE;
                // A null time string throws here, before any view is touched.
                Intrinsics.checkNotNullParameter(str, "startTime");
                TextView playTime = vodCastingCallbackScreen.mPlayTime;
                if (playTime != null) {
                    playTime.setText(str);
                } else {
                    // An unbound mPlayTime is reported as an uninitialized property. The call
                    // always throws, so the throw null after it only satisfies the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayTime");
                    throw null;
                }
                return Unit.INSTANCE;
            }

            case 1: {
                String str = (String) obj;
                int i = VodCastingCallbackScreen.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(str, "endTime");
                TextView endTime = vodCastingCallbackScreen.mEndTime;
                if (endTime != null) {
                    endTime.setText(str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mEndTime");
                    throw null;
                }
                return Unit.INSTANCE;
            }

            case 2:
                // The Boolean is passed on as is, without the null check that the string cases
                // make.
                VodCastingCallbackScreen.onStateChanged(vodCastingCallbackScreen, (Boolean) obj);
                return Unit.INSTANCE;

            case 3: {
                Boolean playState = (Boolean) obj;
                int i = VodCastingCallbackScreen.INITIAL_VALUE;
                // Only true sets the replay image, and false leaves the current image in place.
                // Unboxing a null here throws.
                if (playState) {
                    vodCastingCallbackScreen.getMPlayToggleBtn().setImageDrawable(ze.a_2.m(vodCastingCallbackScreen.getContext(), R.drawable.button_vod_replay));
                }
                return Unit.INSTANCE;
            }

            case 4: {
                boolean isPlaying = ((Boolean) obj).booleanValue();
                int i = VodCastingCallbackScreen.INITIAL_VALUE;
                // true picks icon_play_30_40 and false picks icon_pause_30_40, so every call
                // replaces the image.
                vodCastingCallbackScreen.getMPlayToggleBtn().setImageDrawable(isPlaying ? ze.a_2.m(vodCastingCallbackScreen.getContext(), R.drawable.icon_play_30_40) : ze.a_2.m(vodCastingCallbackScreen.getContext(), R.drawable.icon_pause_30_40));
                return Unit.INSTANCE;
            }

            case 5: {
                Integer num = (Integer) obj;
                ProgressBar progressBar = vodCastingCallbackScreen.mSeekBar;
                if (progressBar != null) {
                    // A null progress value throws here and never reaches setProgress.
                    Intrinsics.checkNotNull(num);
                    progressBar.setProgress(num.intValue());
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mSeekBar");
                throw null;
            }

            default: {
                String str = (String) obj;
                int i = VodCastingCallbackScreen.INITIAL_VALUE;
                // The PRIME check runs first, so in that state all four buttons are hidden
                // whatever string arrives. For example, "VOD" under PRIME still hides the sequence
                // button.
                if (PlaybackSession.playerState == ContentType.PRIME) {
                    vodCastingCallbackScreen.getMSelectSequenceBtn().setVisibility(View.GONE);
                    vodCastingCallbackScreen.getMSettingBtn().setVisibility(View.GONE);
                    vodCastingCallbackScreen.getMPrevBtn().setVisibility(View.GONE);
                    vodCastingCallbackScreen.getMNextBtn().setVisibility(View.GONE);
                } else if ("VOD".equals(str)) {
                    vodCastingCallbackScreen.getMSelectSequenceBtn().setVisibility(View.VISIBLE);
                    vodCastingCallbackScreen.getMSettingBtn().setVisibility(View.GONE);
                } else if ("NON".equals(str)) {
                    vodCastingCallbackScreen.getMSelectSequenceBtn().setVisibility(View.GONE);
                } else if ("CLIP".equals(str)) {
                    vodCastingCallbackScreen.getMSelectSequenceBtn().setVisibility(View.GONE);
                    vodCastingCallbackScreen.getMSettingBtn().setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
