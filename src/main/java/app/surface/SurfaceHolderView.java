/*
 * SurfaceView that hands its holder's Surface to the player and relays surface lifecycle to the
 * listener: creation triggers awaitAndPublish, and destruction detaches the player's surface. Size
 * changes and redraw requests are ignored.
 */
package app.surface;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.player2.ResultHolder;
import app.tagged.TaggedHolder;
import player.PlayerSurface;

public final class SurfaceHolderView extends SurfaceView implements SurfaceHolder.Callback2, SurfaceProvider
{
    public TaggedHolder listener;

    @Override
    public final Surface getSurface()
    {
        return getHolder().getSurface();
    }

    @Override
    public final View getView()
    {
        return this;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height)
    {

    }

    @Override
    public final void surfaceCreated(SurfaceHolder o)
    {
        // With no listener set, creation goes unreported.
        if (listener != null) listener.awaitAndPublish();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder o)
    {
        if (listener != null)
        {
            // The listener's target must be a ResultHolder, otherwise the cast throws; the player
            // surface is cleared before the holder's Surface goes away.
            PlayerSurface playerSurface = ((ResultHolder) listener.target).playerSurface;
            if (playerSurface != null) playerSurface.setSurface(null);
        }
    }

    @Override
    public final void surfaceRedrawNeeded(SurfaceHolder surfaceHolder)
    {

    }

    @Override
    public final void setListener(TaggedHolder o)
    {
        listener = o;
    }

    public SurfaceHolderView(final Context context)
    {
        super(context);
    }
}
