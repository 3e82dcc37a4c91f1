/*
 * Routes an observed String to a PlaylistFullscreenNextUpView: type 0 sets its title and any other
 * type sets its next-up text. PlaylistObserver registers one of each, on titleLive and
 * nextUpTextLive, when fullscreen turns on while F is set.
 */
package app.player.ui;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;

public final class FullscreenNextUpObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int type;
    public final PlaylistFullscreenNextUpView nextUpView;

    public FullscreenNextUpObserver(PlaylistFullscreenNextUpView nextUpView, int type) {
        this.type = type;
        this.nextUpView = nextUpView;
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.type) {
            case 0:
                this.nextUpView.setTitle((String)value);
                break;
            default:
                this.nextUpView.setNextUpText((String)value);
        }

    }
}
