/*
 * Toggles a VideoPlayer between playing and paused on each click by posting one of two JsEvaluator
 * scripts onto its toggle view.
 */
package com.tnkfactory.ad.pub;

import android.view.View;

public final class PlayToggleClickListener implements View.OnClickListener {
    public final VideoPlayer player;

    public PlayToggleClickListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        if (this.player.playing) {
            // The flag flips before the posted script runs, so quick clicks alternate according to
            // the flag, not the player's reported state.
            this.player.playing = false;
            this.player.toggleView.post(new JsEvaluator(this.player, StringDecoder.decrypt("d3762c83fd54d922")));
            return;
        }
        this.player.playing = true;
        this.player.toggleView.post(new JsEvaluator(this.player, StringDecoder.decrypt("cb6d1593a118")));
    }
}
