/*
 * A player fragment that owns three views, each built by a ComponentFactory and held in an l_2
 * field, and puts them into the player host once its view exists. onViewCreated binds a player to
 * the view lifecycle, gives it an empty config from PlaybackSession, and publishes it as
 * PlaybackSession.castPlayer before adding the views. The root view must be a ViewBinderHolder and
 * the player a PlayerController, or the casts fail.
 */
package ui;

import android.os.Bundle;
import android.view.View;

import player.config.PlaybackConfig;
import app.onair2.OnairControlsView;
import app.onair.OnairCoverImageView;
import kotlin.jvm.internal.Intrinsics;
import og.l_2;
import app.playback.PlaybackSession;
import player.BasePlayerFragment;
import player.Player2;
import app.util.PlayerController;
import playerview.ViewBinderHolder;

public final class OnairFragment extends BasePlayerFragment {
    public final l_2 controller;
    public final l_2 playbackView;
    public final l_2 infoView;

    /**
     * Indexes 0, 1 and 2 select the controls, cover and no-service views in
     * ComponentFactory.invoke. The casts in getController, getInfoView and onViewCreated depend on
     * this mapping, so a changed index gives a ClassCastException there.
     */
    public OnairFragment() {
        ComponentFactory componentFactory = new ComponentFactory(this, 0);
        this.controller = new l_2(componentFactory);
        ComponentFactory componentFactory2 = new ComponentFactory(this, 1);
        this.playbackView = new l_2(componentFactory2);
        ComponentFactory componentFactory3 = new ComponentFactory(this, 2);
        this.infoView = new l_2(componentFactory3);
    }

    public final OnairControlsView getController() {
        return (OnairControlsView) this.controller.getValue();
    }

    public final NoServiceView getInfoView() {
        return (NoServiceView) this.infoView.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // reading the field loads PlaybackSession
        boolean enabled = PlaybackSession.enabled;
        // The fragment's root view must implement ViewBinderHolder; any other layout root throws a
        // ClassCastException here.
        ViewBinderHolder viewBinderHolder = (ViewBinderHolder) view;
        Player2 player2 = viewBinderHolder.bindPlayer(getViewLifecycleOwner());
        PlaybackConfig emptyRequest = PlaybackSession.buildEmptyRequest();
        ((PlayerController) player2).setConfig(emptyRequest);
        // PlaybackSession.castPlayer is static and shared, so each new view creation replaces the
        // player stored by the one before.
        PlaybackSession.castPlayer = player2;
        // The views are added in a fixed order: cover image, then no-service view, then controls.
        viewBinderHolder.addView((OnairCoverImageView) this.playbackView.getValue());
        viewBinderHolder.addView(getInfoView());
        viewBinderHolder.addView(getController());
        // The no-service view starts hidden.
        getInfoView().setVisibility(View.GONE);
    }
}
