/*
 * Click listener that reads the clicked view's context and then throws, as throw null raises
 * NullPointerException.
 */
package com.tnkfactory.ad.pub;

import android.view.View;

public final class NullClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        view.getContext();
        throw null;
    }
}
