// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

import android.view.View;
import android.view.ViewGroup;

/** A click on the overlay takes it off its parent. */
public final class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
