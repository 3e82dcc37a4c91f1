/*
 * A RelativeLayout row for a playlist entry that exposes its thumbnail, title, next-up label and
 * duration label as public fields. These are never assigned here, and the setters dereference them
 * directly, so they must be set first. The setters map a duration to a text and a background, and
 * fill and toggle the next-up label.
 */
package app.player.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.branetor.kplayer.R;
import android.view.View;

public final class PlaylistItemView extends RelativeLayout {
    public ImageView thumbnail;
    public TextView title;
    public TextView nextUpLabel;
    public TextView durationLabel;

    public PlaylistItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * 0 hides the label. Any negative value shows "Live" with the live background, and any
     * positive value shows as elapsed time (MM:SS, or H:MM:SS) with the normal background.
     */
    public void setDuration(int duration) {
        TextView label = this.durationLabel;
        if (duration != 0) {
            double seconds = (double)duration;
            boolean live;
            // For an int, seconds <= -1.0 is the same as duration < 0, so -1 and -30 both mean
            // live.
            if (seconds <= -1.0) {
                live = true;
            } else {
                live = false;
            }

            String text;
            if (live) {
                text = "Live";
            } else {
                // formatElapsedTime renders 125 as "02:05" and 3725 as "1:02:05".
                text = DateUtils.formatElapsedTime((long) seconds);
            }

            label.setText(text);
            if (live) {
                // duration is reused to hold the drawable resource ID for the background.
                duration = R.drawable.bg_jw_playlist_item_duration_live;
            } else {
                duration = R.drawable.bg_jw_playlist_item_duration;
            }

            label.setBackgroundResource(duration);
            label.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so no earlier value remains on the label.
            label.setText("");
            label.setVisibility(View.GONE);
        }

    }

    /**
     * This method and setNextUpText both act on nextUpLabel, so its visibility and its text are
     * set separately.
     */
    public void setJustWatchedVisibility(boolean visible) {
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        this.nextUpLabel.setVisibility(visibility);
    }

    public void setNextUpText(String nextUpText) {
        // A null value is written as an empty string.
        this.nextUpLabel.setText(nextUpText != null ? nextUpText : "");
    }
}
