/*
 * Keeps a visibility LiveData and a main-looper Handler on which hideTask can be posted. detach
 * removes any pending hideTask, and release drops both the handler and the model.
 */
package app.controls;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.handlers.TaskRunnable;
import events.ListenerDispatcher;
import player.control.PlaybackController;
import player.control.PlayerListener;
import player.ui.controls.ControlsVisibility;

final public class AutoHidePresenter extends ControlsPresenter {
    public final PlayerListener listener;
    public ControlsVisibility model;

    public final MutableLiveData visibleLive = new MutableLiveData();
    public Handler handler;

    public AutoHidePresenter(PlaybackController controller, ControlsVisibility model, ListenerDispatcher eventBus) {
        super(eventBus);
        this.listener = controller;
        this.model = model;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final TaskRunnable hideTask = new TaskRunnable(this, 27);

    @Override
    public final void detach() {
        super.detach();

        // release sets handler to null, so this check keeps detach from failing when it runs after
        // release.
        if (handler != null) {
            handler.removeCallbacks(hideTask);
        }
    }

    @Override
    public final void release() {
        super.release();

        handler = null;
        model = null;
    }
}
