/*
 * Click handlers for the kids live controls (lock toggle, caption/TV stream switch and play
 * toggle), chosen by kind. The toggling handlers flip the clicked view's selected state and treat
 * the new value as the truth, publishing it to LiveData on the model. The stream switch rewrites
 * the current OnairItem's media type and finds the matching channel. It then hands the shared cast
 * player a one-item playlist configured to start automatically.
 */
package app.player.controls;

import android.view.View;

import com.google.android.gms.internal.ads.tj1;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import app.ads.AdMetaBuilder;
import app.cast.Player2;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;

import cache.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.ui.kids.onair.KidsOnairPlayerControlsViewModel;
import player.config.ConfigBuilder;
import player.config.ControlsConfig;
import player.config.PlaybackConfig;

public final class OnairControlsClickListener implements View.OnClickListener {
    // Selects which of the handlers below this instance runs.
    public final int kind;
    public final KidsOnairPlayerControlsViewModel model;

    public OnairControlsClickListener(KidsOnairPlayerControlsViewModel kidsOnairPlayerControlsViewModel, int kind) {
        this.kind = kind;
        this.model = kidsOnairPlayerControlsViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "kids_btn_screenlock");
                // The view's selected flag is the only stored lock state, and errorVisible mirrors
                // it after each flip.
                view.setSelected(!view.isSelected());
                this.model.errorVisible.setValue(Boolean.valueOf(view.isSelected()));
                return;
            case 1:
                KidsOnairPlayerControlsViewModel kidsOnairPlayerControlsViewModel2 = this.model;
                view.setSelected(!view.isSelected());
                // Read after the flip, so isSelected holds the new state: selected means the cc
                // stream, unselected means tv.
                boolean isSelected = view.isSelected();
                OnairItem onairItem = (OnairItem) kidsOnairPlayerControlsViewModel2.onairInfo.getValue();
                // With no on-air item loaded, the click only flips the view's selected state.
                if (onairItem != null) {
                    if (isSelected) {
                        // This mutates the OnairItem held by onairInfo in place, so any reader
                        // holding the same object sees the new media type.
                        onairItem.setMedia_type("cc");
                    } else {
                        onairItem.setMedia_type("tv");
                    }
                    JWPlayer player2 = PlaybackSession.castPlayer;
                    if (player2 != null) {
                        // First channel whose media type matches the item's, ignoring case.
                        OnairItem.ChannelItem channelItem2 = null;
                        for (Object next : onairItem.getChannel_item()) {
                            OnairItem.ChannelItem channelItem = (OnairItem.ChannelItem) next;
                            // Both sides are upper-cased with Locale.ROOT, so matching ignores
                            // case without locale-specific rules. "cc" matches a channel typed
                            // "CC", and a channel with a null media type never matches.
                            String upperCase = onairItem.getMedia_type().toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                            String mediaType = channelItem.getMediaType();
                            String upperCase2;
                            if (mediaType != null) {
                                upperCase2 = mediaType.toUpperCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                            } else {
                                upperCase2 = null;
                            }
                            if (upperCase.equals(upperCase2)) {
                                channelItem2 = channelItem;
                                break;
                            }
                        }
                        // With no match the URL is empty. String.valueOf turns a null service URL
                        // into the text "null".
                        String url = channelItem2 != null ? String.valueOf(channelItem2.getServiceUrl()) : "";
                        AdMetaBuilder adMetaBuilder = new AdMetaBuilder();
                        adMetaBuilder.url = url;
                        adMetaBuilder.title = onairItem.getTitle();
                        adMetaBuilder.sub_title = onairItem.getSubtitle();
                        adMetaBuilder.thumnail_url = onairItem.getThumbnail_url();
                        PlaylistItem adMeta = new PlaylistItem(adMetaBuilder);
                        ArrayList items = new ArrayList<>();
                        items.add(adMeta);
                        ConfigBuilder configBuilder = new ConfigBuilder();
                        ControlsConfig controlsConfig = tj1.s();
                        // The controls config is passed through the ControlsConfig copy
                        // constructor before it is attached to the builder.
                        configBuilder.controls = new ControlsConfig(controlsConfig);
                        configBuilder.items = items;
                        // Requests that the one-item playlist start as soon as setConfig applies
                        // it.
                        configBuilder.autoPlay = Boolean.TRUE;
                        PlaybackConfig playbackConfig = configBuilder.build();
                        ((JWPlayer) player2).setConfig(playbackConfig);
                    }
                    // The loading indicator follows the new selection and is set even when no cast
                    // player exists.
                    kidsOnairPlayerControlsViewModel2.loadingVisible.setValue(Boolean.valueOf(isSelected));
                    return;
                }
                return;
            default:
                this.model.togglePlayback();
                return;
        }
    }
}
