/*
 * Routes focus changes to one of three receivers chosen by id: the search screen's reset button,
 * an end icon helper, or a DoubleTapDetector whose focus flag and popup state follow the view's
 * focus.
 */
package app.ui.listeners;

import android.view.View;

import inputfield.DoubleTapDetector;
import inputfield.EndIconHelper;
import kr.co.branetor.kplayer.ui.normal.search.SearchFragment;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int id;
    public final Object receiver;

    public FocusChangeHandler(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Ids 0 and 1 have their own branches, and any other id treats the receiver as a
        // DoubleTapDetector.
        switch (id) {
            case 0:
                SearchFragment searchFragment = (SearchFragment) receiver;
                // The reset control is visible only while the field has focus; otherwise it is
                // GONE and takes no space.
                searchFragment.getBinding().rlResetSearch.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                break;
            case 1:
                EndIconHelper endIconHelper = (EndIconHelper) receiver;
                // Ignores hasFocus and asks the helper itself whether the icon should show.
                endIconHelper.setIconVisible(endIconHelper.shouldShowIcon());
                break;
            default:
                DoubleTapDetector receiverDoubleTapDetector = (DoubleTapDetector) receiver;
                receiverDoubleTapDetector.focused = hasFocus;
                receiverDoubleTapDetector.refreshIcon();
                // Losing focus also collapses the detector and clears popupShowing, while gaining
                // focus leaves both as they were.
                if (!hasFocus) {
                    receiverDoubleTapDetector.setExpanded(false);
                    receiverDoubleTapDetector.popupShowing = false;
                }
                break;
        }
    }
}
