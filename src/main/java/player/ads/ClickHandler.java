/*
 * Click listener for an AdPlayerController. Kind 0 forwards the click to the ad session's fragment
 * when a session exists. Any other kind calls the main player's k with the negation of its f.f
 * flag.
 */
package player.ads;

import android.view.View;

import app.onair.OnairPlayerHolder;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final AdPlayerController ui;

    public ClickHandler(AdPlayerController controller, int kind) {
        this.kind = kind;
        this.ui = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final OnairPlayerHolder onairPlayerHolder = this.ui.adSession;
                // With no ad session, the click is ignored.
                if (onairPlayerHolder != null) {
                    onairPlayerHolder.fragment.handleAdClick();
                    return;
                }
                return;
            }
            default: {
                dc.c_2 playerController = (dc.c_2) this.ui.mainPlayer;
                playerController.k(!playerController.f.f, true);
                return;
            }
        }
    }
}
