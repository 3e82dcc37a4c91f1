/*
 * Base presenter holding a ControlsVisibility model: reset restarts the model's hide timer.
 * release clears the model, so reset throws a NullPointerException if called after release.
 */
package app.controls;

import events.ListenerDispatcher;
import player.ui.controls.ControlsVisibility;

public abstract class ModelPresenter extends ControlsPresenter {
    public ControlsVisibility model;

    public ModelPresenter(ListenerDispatcher eventBus, ControlsVisibility model) {
        super(eventBus);
        this.model = model;
    }

    public final void reset() {
        model.restartHideTimer();
    }

    @Override
    public void release() {
        super.release();
        model = null;
    }
}
