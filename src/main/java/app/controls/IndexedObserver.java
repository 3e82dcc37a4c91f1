/*
 * Relays a LiveData change to a ControlsPresenter2, and the fixed eventType chosen at construction
 * selects the reaction. Types 0 to 3 all ask the presenter to update its tracks. Type 4 stores the
 * value as a VideoQuality and type 6 stores it as a String. After storing, both types, like 5 and
 * any other code, mark the presenter as casting and make it inactive.
 */
package app.controls;

import androidx.lifecycle.Observer;

import app.track.VideoQuality;

public final class IndexedObserver implements Observer {
    /**
     * Chosen once in the constructor. It decides how the changed value is read, so the same
     * observer instance must only watch a LiveData whose values match its type.
     */
    public final int eventType;
    public final ControlsPresenter2 target;

    public IndexedObserver(ControlsPresenter2 target_exoplayer, int event_type) {
        this.eventType = event_type;
        this.target = target_exoplayer;
    }

    @Override
    public final void onChanged(Object spinnerObj) {
        switch (this.eventType) {
            case 0:
                this.target.updateTracks();
                return;
            case 1:
                this.target.updateTracks();
                return;
            case 2:
                this.target.updateTracks();
                return;
            case 3:
                this.target.updateTracks();
                return;
            case 4:
                {
                    ControlsPresenter2 presenter = this.target;
                    // The value must be a VideoQuality, or the cast throws ClassCastException
                    // before any presenter state changes.
                    presenter.selectedItem.i((VideoQuality) spinnerObj);
                    presenter.isCasting.i(Boolean.TRUE);
                    presenter.setActive(Boolean.FALSE);
                    return;
                }
            case 5:
                {
                    ControlsPresenter2 presenter = this.target;
                    presenter.isCasting.i(Boolean.TRUE);
                    presenter.setActive(Boolean.FALSE);
                    return;
                }
            case 6:
                {
                    ControlsPresenter2 presenter = this.target;
                    // The value must be a String; null passes the cast and is stored as is.
                    presenter.subtitle.i((String) spinnerObj);
                    presenter.isCasting.i(Boolean.TRUE);
                    presenter.setActive(Boolean.FALSE);
                    return;
                }
            default:
                {
                    ControlsPresenter2 presenter = this.target;
                    // Any eventType outside 0 to 6 ends up here and gets the same casting and
                    // inactive update as type 5.
                    presenter.isCasting.i(Boolean.TRUE);
                    presenter.setActive(Boolean.FALSE);
                    return;
                }
        }
    }
}
