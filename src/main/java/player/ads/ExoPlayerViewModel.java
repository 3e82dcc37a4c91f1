/*
 * ViewModel that owns a PlaybackEventLogger and a DispatcherProvider for a given Context. clear
 * stops and releases the SimpleExoPlayer held by the logger and detaches the logger from it.
 * onCleared calls clear, so that player is freed when the ViewModel is discarded.
 */
package player.ads;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.android.exoplayer2.SimpleExoPlayer;

import dispatch.DispatcherProvider;

public final class ExoPlayerViewModel extends ViewModel {
    public final PlaybackEventLogger eventLogger;
    public final Context context;

    public SimpleExoPlayer exoPlayer;
    public final DispatcherProvider playbackHelper;

    public ExoPlayerViewModel(Context context) {
        this.context = context;

        this.eventLogger = new PlaybackEventLogger();
        this.playbackHelper = new DispatcherProvider(this);
    }

    public final void clear() {
        PlaybackEventLogger playbackEventLogger = this.eventLogger;
        if (playbackEventLogger != null) {
            SimpleExoPlayer simpleExoPlayer = playbackEventLogger.player;
            if (simpleExoPlayer != null) {
                // Only a playing player is stopped; the logger is then detached and the player
                // released, while the logger's player field stays set.
                if (simpleExoPlayer.isPlaying()) {
                    simpleExoPlayer.stop();
                }
                simpleExoPlayer.removeAnalyticsListener(playbackEventLogger);
                simpleExoPlayer.release();
            }
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        clear();
    }
}
