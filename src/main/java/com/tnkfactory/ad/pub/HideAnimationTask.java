package com.tnkfactory.ad.pub;

import android.view.View;

public final class HideAnimationTask implements Runnable {

    public final PopupAdView view;
    public final int position;

    public HideAnimationTask(PopupAdView view, int position) {
        this.view = view;
        this.position = position;
    }

    /**
     * The view is set GONE and CloseRunnable is delayed by the exit animation's duration, so
     * closing happens once the animation has run.
     */
    @Override
    public final void run() {
        PopupAdView view = this.view;
        view.setVisibility(View.GONE);
        view.postDelayed(new CloseRunnable(view, this.position), view.exitAnimation.getDuration());
        view.startAnimation(view.exitAnimation);
    }
}
