/*
 * TextureView that exposes its SurfaceTexture as a Surface and reports texture lifecycle to the
 * listener in the same way as SurfaceHolderView.
 */
package app.surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.player2.ResultHolder;
import app.tagged.TaggedHolder;
import player.PlayerSurface;

public final class TextureSurfaceView extends TextureView implements TextureView.SurfaceTextureListener, SurfaceProvider
{
    public TaggedHolder listener;
    public Surface surface;

    @Override
    public final synchronized Surface getSurface()
    {
        // Lazily wraps the current SurfaceTexture when no Surface exists yet; synchronized so two
        // callers do not each make one.
        if (surface == null)
            surface = new Surface(getSurfaceTexture());

        return surface;
    }

    @Override
    public final View getView()
    {
        return this;
    }

    @Override
    public final void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, final int width, final int height)
    {
        // Replaces any earlier Surface with one over the new texture before the listener is told.
        surface = new Surface(surfaceTexture);

        if (listener != null) listener.awaitAndPublish();
    }

    @Override
    public final void onSurfaceTextureSizeChanged(final SurfaceTexture surfaceTexture, final int width, final int height)
    {

    }

    @Override
    public final boolean onSurfaceTextureDestroyed(final SurfaceTexture surfaceTexture)
    {
        if (listener != null)
        {
            // The player is detached first, so it no longer holds the Surface when that Surface is
            // released below.
            PlayerSurface playerSurface = ((ResultHolder) listener.target).playerSurface;
            if (playerSurface != null) playerSurface.setSurface(null);
        }
        if (surface != null) surface.release();

        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(final SurfaceTexture surfaceTexture)
    {

    }

    @Override
    public final void setListener(TaggedHolder o)
    {
        listener = o;
    }

    public TextureSurfaceView(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes)
    {
        super(context, set, defStyleAttr, defStyleRes);
    }
}
