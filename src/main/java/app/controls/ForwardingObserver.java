/*
 * Observes Boolean values and passes each one to the presenter's isMutedLiveData through its i
 * method, using the variant chosen at construction to pick the branch.
 */
package app.controls;

import androidx.lifecycle.Observer;

public final class ForwardingObserver implements Observer {
    public final int variant;
    public final PlayerPresenter presenter;

    public ForwardingObserver(PlayerPresenter presenter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object obj) {
        int variant = this.variant;
        // The cast throws ClassCastException if a non-Boolean value arrives; a null value is
        // passed on unchanged.
        Boolean b = (Boolean) obj;
        switch (variant) {
            case 0:
                presenter.isMutedLiveData.i(b);
                return;
            default:
                presenter.isMutedLiveData.i(b);
                return;
        }
    }
}
