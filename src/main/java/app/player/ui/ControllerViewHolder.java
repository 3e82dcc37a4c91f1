/*
 * Immutable pair tying a ControlType to the View that shows it, fixed at construction.
 */
package app.player.ui;

import android.view.View;

import app.config.ControlType;

public final class ControllerViewHolder {
    public final ControlType controlType;
    public final View view;

    public ControllerViewHolder(ControlType controlType, View view) {
        this.controlType = controlType;
        this.view = view;
    }
}
