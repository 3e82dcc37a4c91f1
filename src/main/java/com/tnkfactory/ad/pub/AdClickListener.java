/*
 * Click listener for ad views that reads the tapped view's context on each click.
 */
package com.tnkfactory.ad.pub;

import android.view.View;

public final class AdClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        view.getContext();
        throw null;
    }

}
