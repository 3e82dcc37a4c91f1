/*
 * Updates ChaptersView from three observed values chosen by mode: the chapter list given to its
 * MultiTypeAdapter, its visibility, and a fullscreen flag that changes its opacity. The opacity
 * change goes through the parent's constraint data, so the view has to sit directly inside a
 * ConstraintLayout.
 */
package app.player.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ChaptersView;

import java.util.ArrayList;
import java.util.List;

import app.back.ConstraintSetEditor;
import app.home.MultiTypeAdapter;

public final class ChaptersObserver implements Observer {
    public final int mode;
    public final ChaptersView view;

    public ChaptersObserver(ChaptersView chaptersView, int mode) {
        this.mode = mode;
        this.view = chaptersView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List items;
        int i = 0;
        switch (this.mode) {
            case 0:
                ChaptersView chaptersView = this.view;
                List list = (List) obj;
                MultiTypeAdapter multiTypeAdapter2 = chaptersView.v;
                // A null list is replaced by an empty one, so the adapter never gets null from
                // here.
                if (list == null) {
                    items = new ArrayList();
                } else {
                    items = list;
                }
                multiTypeAdapter2.items = items;
                multiTypeAdapter2.notifyDataSetChanged();
                return;
            case 1:
                ChaptersView chaptersView2 = this.view;
                Boolean bool = (Boolean) obj;
                // The value is unboxed without a null check, so a null would throw. true shows the
                // view and false sets it to GONE.
                if (!bool.booleanValue()) {
                    i = 8;
                }
                chaptersView2.setVisibility(i);
                return;
            default:
                ChaptersView chaptersView3 = this.view;
                Boolean isFullscreen = (Boolean) obj;
                // The cast fails if the parent is another layout type. A null parent, as before
                // attachment, skips the change entirely.
                ConstraintLayout constraintLayout = (ConstraintLayout) chaptersView3.getParent();
                if (constraintLayout != null) {
                    ConstraintSetEditor constraintSetEditor = new ConstraintSetEditor();
                    constraintSetEditor.clone(constraintLayout);
                    // i is reused as a flag: 1 for fullscreen, which gives alpha 0.7, and
                    // otherwise alpha 1.0. A null value counts as not fullscreen.
                    if (isFullscreen != null && isFullscreen.booleanValue()) {
                        i = 1;
                    }
                    if (i != 0) {
                        constraintSetEditor.getConstraint(chaptersView3.getId()).layout.alpha = 0.7f;
                    } else {
                        constraintSetEditor.getConstraint(chaptersView3.getId()).layout.alpha = 1.0f;
                    }
                    // The new alpha reaches the view only when the edited copy is applied back to
                    // the parent.
                    constraintSetEditor.applyTo(constraintLayout);
                    return;
                }
                return;
        }
    }
}
