/*
 * Click listener that reads the clicked view's String tag and asks the AdLayout to toggle the view
 * with that tag; views without a tag are ignored.
 */
package com.tnkfactory.ad.pub;

import android.view.View;

public final class TagClickListener implements View.OnClickListener {
    public final AdLayout tagHandler;

    public TagClickListener(AdLayout tagHandler) {
        this.tagHandler = tagHandler;
    }

    @Override
    public final void onClick(View view) {
        AdLayout me = tagHandler;
        String tag = (String) view.getTag();
        if (tag == null) {
            return;
        }
        me.toggleView(tag);
    }
}
