package kr.co.branetor.kplayer.presentation.activity;

import androidx.activity.OnBackPressedCallback;

// Back navigation is ignored on the permission screen.
public final class PermissionBackPressedCallback extends OnBackPressedCallback {
    /**
     * Constructed enabled, so it consumes every back press while registered.
     */
    public PermissionBackPressedCallback() {
        super(true);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
