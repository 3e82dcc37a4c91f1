/*
 * Keeps a NextUpView in step with observed values, one value per type. Cases 0 and 1 drive
 * visibility, case 2 loads the image, case 3 sets the title and the default case writes the
 * countdown text. Each visibility case receives one flag as its value and reads the other from the
 * presenter g, so the same rule is applied whichever flag changes.
 */
package app.player.ui;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.task.TaskRunnable;

import com.jwplayer.ui.views.NextUpView;

public final class NextUpObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int type;
    public final NextUpView nextUpView;

    public NextUpObserver(NextUpView nextUpView, int type) {
        this.type = type;
        this.nextUpView = nextUpView;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        NextUpView view = this.nextUpView;
        switch (type) {
            case 0: {
                Boolean uiLayerVisible = (Boolean) value;
                Boolean visibleValue = (Boolean) view.g.visible.d();
                boolean visible = visibleValue != null ? visibleValue.booleanValue() : false;
                // A null uiLayerVisible counts as true and a null visible counts as false. So
                // uiLayerVisible null with visible true gives VISIBLE, while uiLayerVisible false
                // gives GONE whatever visible holds.
                if (uiLayerVisible != null ? uiLayerVisible.booleanValue() : true) {
                    view.setVisibility(visible ? View.VISIBLE : View.GONE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                Boolean visibleValue = (Boolean) value;
                boolean visible = visibleValue != null ? visibleValue.booleanValue() : false;
                Boolean uiLayerVisible = (Boolean) view.g.uiLayerVisible.d();
                view.setVisibility((uiLayerVisible != null ? uiLayerVisible.booleanValue() : true) && visible ? View.VISIBLE : View.GONE);
                break;
            }
            case 2: {
                String imageUrl = (String) value;
                // A null URL leaves the current image untouched. Otherwise loading is queued onto
                // the image view with View.post.
                if (imageUrl != null) {
                    View imageView = view.c;
                    imageView.post(new TaskRunnable(imageUrl, 19, imageView));
                }
                break;
            }
            case 3: {
                String title = (String) value;
                // fromHtml drops markup, so "<b>Ep 2</b>" shows as "Ep 2"; a null title clears the
                // text.
                view.d.setText(title != null ? Html.fromHtml(title).toString() : "");
                break;
            }
            default: {
                Integer countdown = (Integer) value;
                TextView countdownText = view.e;
                String countdownString = "";
                if (countdown != null) {
                    countdownString = countdown.toString();
                }

                // With usePlaylist set, the countdown number is unused and j is shown as is.
                // Otherwise the number, or "" when null, is formatted into i; for example, 5 is
                // substituted as "5".
                if (view.g.usePlaylist) {
                    countdownText.setText(view.j);
                } else {
                    countdownText.setText(String.format(view.i, countdownString));
                }
            }
        }
    }
}
