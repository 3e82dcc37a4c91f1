/*
 * Plays a one-off floating icon animation over a FrameLayout and removes the icon once the task
 * finishes. The constructor adds the image, sets up a 5-second ValueAnimator and starts it on the
 * calling thread. doInBackground only waits out the same 5 seconds. onPostExecute then takes the
 * view back out of its parent.
 */
package kr.co.branetor.kplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

import kr.co.branetor.util.Utils;

public class AnimationAsyncTask extends AsyncTask<String, Void, String> {

    private Rect layoutSize;
    private FrameLayout.LayoutParams animLayoutParam;
    private ImageView animImg;
    private ValueAnimator anim;

    public AnimationAsyncTask(final Context context, final FrameLayout rootLayout) {  // 부모 스레드

        int width = (int) Utils.convertDpToPixel(42);
        int height = (int) Utils.convertDpToPixel(36);
        // Uses integer division, so a 900 px tall root starts at 300 * 2 = 600.
        final int animStartY = (rootLayout.getHeight() / 3) * 2;

        layoutSize = new Rect();

        animImg = new ImageView(context);
        animLayoutParam = new FrameLayout.LayoutParams(width, height);
        animImg.setLayoutParams(animLayoutParam);
        animImg.setBackgroundResource(R.drawable.btn_palyer_like_on);
        rootLayout.addView(animImg);

        // Holds the root size captured at construction, so the root must already be laid out.
        layoutSize.set(0, 0, rootLayout.getWidth(), rootLayout.getHeight());

        // Centers the pivot so rotation spins the icon about its middle.
        animImg.setPivotX(width / 2);
        animImg.setPivotY(height / 2);

        //이미지 애니매이션
        anim = ValueAnimator.ofFloat(0, 1);
        anim.setDuration(5000); // 5초간
        anim.setInterpolator(new AccelerateInterpolator()); // 점점 빨라짐
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Drawn once per animation, in [0, height). Random.nextInt throws if the height is
            // zero.
            int movex = new Random().nextInt(layoutSize.bottom);
            // A whole number of degrees from 50 to 150, fixed for the whole run.
            int angle = (int) (Math.random() * 101) + 50; // min값 + (int)(Math.random() * ((max값 - min값) + 1))
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                float v = value*2 -1; // -1 ~ 1 값으 변경
                animImg.setRotation(angle * value);
                // Slides right until the icon is 600 px past the root's right edge when value
                // reaches 1.
                float x = (layoutSize.right+600) * value;
                animImg.setTranslationX(x);
                // Because (v^3 + 1) * 0.5 runs from 0 to 1 with a flat middle, value 0.5 gives y =
                // startY - (movex - 40) / 2. At value 1, y = startY - (movex - 40).
                float y = animStartY - (movex-40) * ((v*v*v+1) * 0.5f);
                animImg.setTranslationY(y);
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        anim.start();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            // The sleep matches the animator's duration, so cleanup follows the end of the
            // animation.
            Thread.sleep(5000); // 애니메이션 시간만큼 대기
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onProgressUpdate(Void... values) {

        super.onProgressUpdate(values);

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        animImg.clearAnimation();
        // onPostExecute runs on the main thread, so removing the view from its parent here is
        // allowed.
        FrameLayout parent = (FrameLayout) animImg.getParent();
        parent.removeView(animImg);
    }
}
