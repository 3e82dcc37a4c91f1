/*
 * Contract for drawing a KSeekBar onto a supplied Canvas.
 */
package ui;

import android.graphics.Canvas;

import kr.co.branetor.kplayer.presentation.player.onair.KSeekBar;

public interface SeekBarRenderer {
    public void drawSeekBar(KSeekBar kSeekBar, Canvas canvas);
}
