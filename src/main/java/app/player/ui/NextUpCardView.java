/*
 * Shows a playlist next-up card with a title, a countdown label and a circular progress indicator,
 * all inflated from one layout. startCountdown runs a ValueAnimator from a start value up to 100
 * and shows the label. cancelCountdown stops the animator, hides the label and sets the progress
 * back to 0.
 */
package app.player.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kr.co.branetor.kplayer.R;

import anim.AnimationUpdateListener;

public class NextUpCardView extends ConstraintLayout {
    public TextView countdownText;
    public TextView titleText;
    public CircularProgressIndicator progressIndicator;
    public ValueAnimator countdownAnimator;

    public NextUpCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        // initViews has to run before any setter, because the view fields stay null until it does.
        initViews();
    }

    public void initViews() {
        View.inflate(getContext(), R.layout.components_playlist_next_up_card_view, this);
        this.countdownText = (TextView) findViewById(R.id.playlist_nextup_card_countdown_txt);
        this.titleText = (TextView) findViewById(R.id.playlist_nextup_card_title_txt);
        this.progressIndicator = (CircularProgressIndicator) findViewById(R.id.playlist_nextup_card_progress);
    }

    public final void startCountdown(int max, int progress) {
        ValueAnimator valueAnimator = this.countdownAnimator;
        // A running countdown is stopped and its UI reset first, so a new countdown never overlaps
        // the old one.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            setNextUpVisibility(View.GONE);
            this.progressIndicator.setProgress(0);
        }
        // max must be nonzero or the division throws. With max 10 and progress 4, the animation
        // runs from 100 - 40 = 60 up to 100, and the next line gives it 4 * 1000 = 4000 ms.
        this.countdownAnimator = ValueAnimator.ofInt(100 - ((progress * 100) / max), 100);
        this.countdownAnimator.setDuration((long) (progress * 1000));
        this.countdownAnimator.start();
        this.countdownAnimator.addUpdateListener(new AnimationUpdateListener(this, 2));
        setNextUpVisibility(View.VISIBLE);
    }

    public final void cancelCountdown() {
        ValueAnimator valueAnimator = this.countdownAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            setNextUpVisibility(View.GONE);
            this.progressIndicator.setProgress(0);
        }
    }

    public void setNextUpText(String text) {
        this.countdownText.setText(text);
    }

    public void setNextUpVisibility(int visibility) {
        // Only the countdown label changes; the title and the indicator keep their visibility.
        this.countdownText.setVisibility(visibility);
    }

    public void setTitle(String title) {
        TextView textView = this.titleText;
        // A null title shows as empty text.
        if (title == null) {
            title = "";
        }
        textView.setText(title);
    }
}
