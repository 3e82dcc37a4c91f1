/*
 * Plays HLS ad streams on a muted ExoPlayer when the ad request listener fires. A pre-roll or
 * mid-roll request rebuilds the player and then loads and plays the given URL. A stop-metadata
 * callback only clears the extension. Only mid-roll players are bound to the extension. The single
 * adPlayer field is shared by every method: each request replaces it, and onCleared releases it
 * and sets it to null.
 */
package ai.garsato.ad.viewmodels;

import ai.garsato.ad.listener.IAdRequestListener;
import ai.garsato.ad.listener.IAdResponseListener;
import ai.garsato.ad.util.NLog;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.net.ConnectException;

@SuppressLint("StaticFieldLeak")
public final class AdViewModel extends ViewModel {
    /**
     * Used only to build each new player in initPlayer.
     */
    private final Context context;
    private final IAdRequestListener adRequestListener;
    /**
     * Created along with the view model and never reassigned here, but every use is still
     * null-checked.
     */
    private AdViewModelExtension adViewModelExtension = new AdViewModelExtension();
    /**
     * Null until the first ad request, and again after onCleared; each request replaces it with a
     * new instance.
     */
    private SimpleExoPlayer adPlayer;

    public AdViewModel(Context context) {
        super();
        this.context = context;
        adRequestListener = new IAdRequestListener() {
            @Override
            public void onPreRollRequest(String url) {
                NLog.Companion.w("onPreRollRequest..");

                // Passing true skips binding, so pre-roll players are never handed to the
                // extension.
                initPlayer(true);
                autoStart(url);
            }

            @Override
            public void onMidRollRequest(String url) {
                NLog.Companion.w("onMidRollRequest..");

                // Passing false makes initPlayer bind the new player to the extension.
                initPlayer(false);
                autoStart(url);
            }

            @Override
            public void onStopID3Metadata() {
                // clear ad
                NLog.Companion.w("onStopID3Metadata..");

                clear();
            }
        };
    }

    /**
     * Builds an HLS source over plain HTTP and starts it on the current player; if that player is
     * null, the source is built but nothing plays.
     */
    private void autoStart(String url) {
        NLog.Companion.d("autoStart.. url:" + url);
        try {
            // lets the checked exceptions below be caught
            if (false) {
                throw (ExoPlaybackException) null;
            }
            if (false) {
                throw (HttpDataSource.HttpDataSourceException) null;
            }
            if (false) {
                throw (ConnectException) null;
            }
            MediaItem mediaItem = MediaItem.fromUri(url);
            DefaultHttpDataSource.Factory defaultHttpDataSourceFactory = new DefaultHttpDataSource.Factory();
            // Chunkless preparation lets prepare take track formats from the playlist where it
            // can, instead of downloading media segments first.
            HlsMediaSource mediaSource = new HlsMediaSource.Factory(defaultHttpDataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(mediaItem);

            SimpleExoPlayer player = adPlayer;
            if (player != null) {
                player.setMediaSource(mediaSource);
                player.prepare();
                player.play();
            }
        } catch (ExoPlaybackException e) {
            NLog.Companion.e("autoStart.. error.. ExoPlaybackException");
            e.printStackTrace();
        } catch (HttpDataSource.HttpDataSourceException e) {
            NLog.Companion.e("autoStart.. error.. HttpDataSourceException");
            e.printStackTrace();
        } catch (ConnectException e) {
            NLog.Companion.e("autoStart.. error.. ConnectException");
            e.printStackTrace();
        }
    }

    public final void initPlayer(boolean isPreWork) {
        // The extension is cleared before the old player is released, so the clear happens while
        // the old player still exists.
        clear(); // clear before init

        if (adPlayer != null) {
            adPlayer.release();
        }
        adPlayer = new SimpleExoPlayer.Builder(context).build();
        // Every ad player starts with volume 0, so ads play silently unless volume is changed
        // elsewhere.
        adPlayer.setVolume(0f);

        if (!isPreWork) {
            AdViewModelExtension extension = adViewModelExtension;
            if (extension != null) {
                extension.bind(adPlayer);
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The extension is cleared and the player is released here.
        clear();
        if (adPlayer != null) {
            adPlayer.release();
            // Setting the field to null makes later pause, resume and autoStart calls do nothing.
            adPlayer = null;
        }
    }

    public final IAdRequestListener getAdRequestListener() {
        return adRequestListener;
    }

    /**
     * Only calls pause when something is playing; with no player it does nothing.
     */
    public final void pause() {
        SimpleExoPlayer player = adPlayer;
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    public final void resume() {
        SimpleExoPlayer player = adPlayer;
        if (player != null) {
            // Playback restarts when the player is not already playing.
            if (!player.isPlaying()) {
                player.play();
            }
        }
    }

    public final void clear() {
        AdViewModelExtension extension = adViewModelExtension;
        if (extension != null) {
            extension.clear();
        }
    }

    /**
     * Only forwards the listener to the extension; the player is not touched.
     */
    public final void setAdResponseListener(IAdResponseListener eventListener) {
        AdViewModelExtension extension = adViewModelExtension;
        if (extension != null) {
            extension.setAdResponseEventListener(eventListener);
        }
    }
}
