package brilatro;

import androidx.activity.OnBackPressedCallback;

import kr.co.branetor.kplayer.ui.intro.brilatro.BrilaTroActivity;

/**
 * The deep-link web view's back callback: back goes to the activity's handleBack (leave fullscreen,
 * go back in the page history, or finish).
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final BrilaTroActivity activity;
    public final int kind;

    public BackPressedCallback(BrilaTroActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.handleBack();
    }
}
