package brilatro;

import androidx.activity.OnBackPressedCallback;

import kr.co.branetor.kplayer.ui.intro.brilatro.BrilaTroActivity;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.normal.NormalMainSupportKt;

/**
 * The deep-link web view's back callback: back goes to the activity's handleBack (leave fullscreen,
 * go back in the page history, or finish); kind 6, NormalMainActivity's, goes to its handleBack.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final BrilaTroActivity activity;
    public final NormalMainActivity mainActivity;
    public final int kind;

    public BackPressedCallback(BrilaTroActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.mainActivity = null;
        this.kind = kind;
    }

    public BackPressedCallback(NormalMainActivity activity, int kind) {
        super(true);
        this.activity = null;
        this.mainActivity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 6) {
            NormalMainSupportKt.handleBack(mainActivity);
            return;
        }
        activity.handleBack();
    }
}
