package anim;

import android.animation.ValueAnimator;

import app.player.ui.NextUpCardView;

/**
 * One animator update listener shared by the player's views; kind, fixed at construction, picks
 * what an update does. Kind 2 fills NextUpCardView's countdown ring with the animated percentage.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimationUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 2:
                ((NextUpCardView) target).progressIndicator.setProgress((Integer) animation.getAnimatedValue());
                return;
            default:
                throw new IllegalStateException("No animation of kind " + kind);
        }
    }
}
