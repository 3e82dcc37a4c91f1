/*
 * Runnable that activates a controls presenter and, depending on action, also passes a settings
 * submenu type to the menu's isEnabled.i. Action 0 only activates; action 1 adds
 * SETTINGS_PLAYBACK_SUBMENU; any other value adds SETTINGS_CAPTIONS_SUBMENU.
 */
package player.ui.controls;

import app.controls.ControlsPresenter;
import app.controls.ControlsPresenter2;

import core.ControlType;

public final class SettingsMenuOpener implements Runnable {
    public final int action;
    public final ControlsPresenter target;

    public SettingsMenuOpener(ControlsPresenter target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ControlsPresenter controlsPresenter = this.target;
                // A null target makes run do nothing, whatever the action.
                if (controlsPresenter != null) {
                    controlsPresenter.setActive(true);
                    return;
                }
                return;
            }
            case 1: {
                ControlsPresenter controlsPresenter = this.target;
                if (controlsPresenter != null) {
                    controlsPresenter.setActive(true);
                    // Any action other than 0 requires target to be a ControlsPresenter2; any
                    // other presenter makes this cast throw ClassCastException.
                    ControlsPresenter2 menu = (ControlsPresenter2) controlsPresenter;
                    menu.isEnabled.i(ControlType.SETTINGS_PLAYBACK_SUBMENU);
                    return;
                }
                return;
            }
            default: {
                ControlsPresenter controlsPresenter = this.target;
                if (controlsPresenter != null) {
                    controlsPresenter.setActive(true);
                    ControlsPresenter2 menu = (ControlsPresenter2) controlsPresenter;
                    menu.isEnabled.i(ControlType.SETTINGS_CAPTIONS_SUBMENU);
                    return;
                }
                return;
            }
        }
    }
}
