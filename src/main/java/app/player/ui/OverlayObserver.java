/*
 * Applies observed values to an OverlayView. Cases 0 and 1 pass the two visibility flags to j0,
 * cases 2 to 5 set the text and visibility of the text views s and r, and the default case loads
 * an image into t.
 */
package app.player.ui;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.task.TaskRunnable;

import com.jwplayer.ui.views.OverlayView;

public final class OverlayObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int type;
    public final OverlayView overlayView;

    public OverlayObserver(OverlayView overlayView, int type) {
        this.type = type;
        this.overlayView = overlayView;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        OverlayView view = this.overlayView;
        switch(type) {
            // j0 always receives uiLayerVisible first and visible second. Each case takes one flag
            // from value and reads the other from u, so a change to either flag passes both to j0.
            case 0:
                view.j0((Boolean)value, (Boolean)view.u.visible.d());
                break;
            case 1:
                view.j0((Boolean)view.u.uiLayerVisible.d(), (Boolean)value);
                break;
            case 2: {
                String text = (String)value;
                TextView textView = view.s;
                // Text and content description both get the markup-stripped string, so
                // accessibility services read what is shown; null yields "" for both.
                textView.setText(text == null ? "" : Html.fromHtml(text).toString());
                textView.setContentDescription(text != null ? Html.fromHtml(text).toString() : "");
                break;
            }
            case 3:
                // The value is unboxed here, so it must be non-null; the same holds for case 5.
                view.s.setVisibility(((Boolean)value).booleanValue() ? View.VISIBLE : View.GONE);
                break;
            case 4: {
                String text = (String)value;
                TextView textView = view.r;
                textView.setText(text == null ? "" : Html.fromHtml(text).toString());
                textView.setContentDescription(text != null ? Html.fromHtml(text).toString() : "");
                break;
            }
            case 5:
                view.r.setVisibility(((Boolean)value).booleanValue() ? View.VISIBLE : View.GONE);
                break;
            default: {
                String imageUrl = (String)value;
                View imageView = view.t;
                // Unlike NextUpObserver, a missing image view skips the load rather than a null
                // URL; a null URL is still posted.
                if (imageView != null) {
                    imageView.post(new TaskRunnable(imageUrl, 19, imageView));
                }
            }
        }

    }
}
