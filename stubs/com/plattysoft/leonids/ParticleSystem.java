package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Stand-in for the Leonids particle library (no registry serves it), for the old app's (W) like
 * hearts: each particle is the drawable shown over the emitter view in the activity's content,
 * drifting by its speed (px per ms, picked in the range), turned by its initial rotation and faded
 * out over the time to live, then removed. Only the members the app calls.
 */
public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final Random random = new Random();
    private float minSpeedX, maxSpeedX, minSpeedY, maxSpeedY;
    private float minRotation, maxRotation;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        minSpeedX = speedMinX;
        maxSpeedX = speedMaxX;
        minSpeedY = speedMinY;
        maxSpeedY = speedMaxY;
        return this;
    }

    /** Acceleration is not drawn by this stand-in: the particles move at their start speed. */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        minRotation = minAngle;
        maxRotation = maxAngle;
        return this;
    }

    private float pick(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /** Emits up to numParticles (at most maxParticles) from the centre of the emitter view. */
    public void oneShot(View emitter, int numParticles) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || emitter == null) {
            return;
        }
        int[] at = new int[2], base = new int[2];
        emitter.getLocationInWindow(at);
        content.getLocationInWindow(base);
        for (int i = 0; i < Math.min(numParticles, maxParticles); i++) {
            final ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableRes);
            particle.setX(at[0] - base[0] + emitter.getWidth() / 2f);
            particle.setY(at[1] - base[1] + emitter.getHeight() / 2f);
            particle.setRotation(pick(minRotation, maxRotation));
            content.addView(particle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final ViewGroup parent = content;
            particle.animate()
                    .translationXBy(pick(minSpeedX, maxSpeedX) * timeToLive)
                    .translationYBy(pick(minSpeedY, maxSpeedY) * timeToLive)
                    .alpha(0f)
                    .setDuration(timeToLive)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            parent.removeView(particle);
                        }
                    }).start();
        }
    }
}
