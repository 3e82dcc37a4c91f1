/*
 * Handles the search field's keyboard action. Only IME_ACTION_SEARCH hides the keyboard and is
 * reported as handled; every other action returns false, so default handling continues.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import kr.co.branetor.kplayer.ui.normal.search.SearchFragment;
import android.view.inputmethod.EditorInfo;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    public SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SearchFragment searchFragment = this.fragment;
        // The KeyEvent is not consulted, and no search is started here; this listener only closes
        // the keyboard.
        boolean result = actionId == EditorInfo.IME_ACTION_SEARCH;
        if (result) {
            searchFragment.hideKeyboard();
        }
        return result;
    }
}
