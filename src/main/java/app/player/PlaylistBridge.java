/*
 * On construction, posts a TaskRunner carrying this bridge and the callback to the player handler.
 * After that it answers each JavaScript callback by running resolvePromise().
 */
package app.player;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.jwplayer.playlist.json.s_2;

import playlist.PlaylistItemCallback;

import app.fullscreen.TaskRunner;

public final class PlaylistBridge {
    public final PlayerCommands commands;

    public PlaylistBridge(Handler playerHandler, PlaylistItemCallback callback, PlayerCommands webPlayerBridge, s_2 eventManager) {
        this.commands = webPlayerBridge;
        playerHandler.post(new TaskRunner(this, 3, callback));
    }

    /**
     * The reply is the same whatever identifier and index are passed in.
     */
    @JavascriptInterface
    public final void onPlaylistItemCallbackInvoked(String identifier, int index) {
        this.commands.executor.runScript("resolvePromise()", true);
    }
}
