/*
 * Common view contract letting the player draw into SurfaceView or TextureView outputs.
 */
package app.surface;

import android.view.Surface;
import android.view.View;

import app.tagged.TaggedHolder;

public interface SurfaceProvider
{
    View getView();

    Surface getSurface();

    void setListener(TaggedHolder listener);
}
