/*
 * Reacts to ad callbacks by kind, fixed at construction: a click with kind 0 marks the playback
 * session live and then calls c(false) on the shared cast player if one is set, while any other
 * kind ignores the click.
 */
package app.home.fragment;

import app.playback.PlaybackSession;

public final class AdClickListener extends q6.b_2 {
    public final int kind;

    public AdClickListener(int kind) {
        super();
        this.kind = kind;
    }

    private final void ignoreAdError(q6.k error) {}

    private final void ignoreLoadError(q6.k error) {}

    private final void ignoreShowError(q6.k error) {}

    @Override
    public void b(q6.k error) {
        int kind = this.kind;
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 0:
                {
                    PlaybackSession.isLive = true;
                    // Exceptions from the cast player call are swallowed, and isLive is set before
                    // it, so it stays true either way.
                    try {
                        sc.c_2 player = PlaybackSession.castPlayer;
                        if (player != null) {
                            ((dc.c_2) player).c(false);
                        }
                    } catch (Exception e) {}
                    return;
                }
            default:
                return;
        }
    }
}
