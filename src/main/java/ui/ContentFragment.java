/*
 * Player fragment whose root view must implement ViewBinderHolder. Once the view exists, it
 * creates a player tied to the view lifecycle and gives it an empty playback config. It then
 * publishes the player as PlaybackSession.castPlayer and adds the lazily built content view.
 */
package ui;

import android.os.Bundle;
import android.view.View;

import app.playback.PlaybackSession;
import app.util.PlayerController;
import content.ContentView;
import functions.VoidFunction;
import player.BasePlayerFragment;
import player.Player2;
import player.config.PlaybackConfig;
import player.view.ViewBinderHolder;

public final class ContentFragment extends BasePlayerFragment {

    // Content view, created on first access.
    public final og.l_2 lazyContent = new og.l_2(new VoidFunction(this, 12));

    public final ContentView getContent() {
        return (ContentView) lazyContent.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        boolean enabled = PlaybackSession.isEnabled;

        // The cast throws ClassCastException if the root view is not a ViewBinderHolder.
        ViewBinderHolder holder = (ViewBinderHolder) view;
        Player2 player = holder.createPlayer(getViewLifecycleOwner());

        PlaybackConfig config = PlaybackSession.buildEmptyRequest();
        ((PlayerController) player).setConfig(config);
        PlaybackSession.castPlayer = player;

        holder.addView(getContent());
    }
}
