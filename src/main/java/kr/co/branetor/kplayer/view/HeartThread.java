/*
 * Background thread that fires a series of one-shot particle bursts from a given view, spaced 300
 * ms apart. In each of count rounds it picks a drawable, posts a ParticleSystem emission to the UI
 * thread, then sleeps. The activity is held weakly, and the run ends at once if the activity is
 * gone or finishing. An interrupt during a sleep ends the loop early.
 */
package kr.co.branetor.kplayer.view;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;

import com.plattysoft.leonids.ParticleSystem;

import java.lang.ref.WeakReference;
import java.util.Random;

import kr.co.branetor.kplayer.R;

public class HeartThread extends Thread {

    private WeakReference<Activity> mActivity;
    int mCount;
    String mType;
    View mViewLike;
    public HeartThread(Activity activity, int count, String type, View viewLike)
    {
        mActivity = new WeakReference<>(activity);
        mCount = count;
        mType = type;
        mViewLike = viewLike;
    }
    @Override
    public void run() {
        Activity activity = mActivity.get();
        if(activity == null || activity.isFinishing())
        {
            interrupt();
            return;
        }
        for (int i = 0; i < mCount; i++) {
            final int resId;
            // Type "y" always uses the pink heart; any other type picks a random entry from the
            // like_image array and recycles the TypedArray after reading one id.
            if(mType.equals("y"))
                resId = R.drawable.heart_pink;
            else{
                TypedArray drawable_array = activity.getApplicationContext().getResources().obtainTypedArray(R.array.like_image);
                final int random = new Random().nextInt(drawable_array.length());
                resId = drawable_array.getResourceId(random, 0);
                drawable_array.recycle();
            }
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Emits one particle from mViewLike that lives 3000 ms, drifting upward
                        // with a random small sideways speed and a random starting rotation.
                        new ParticleSystem(activity, 1, resId, 3000)
                                .setSpeedByComponentsRange(-0.025f, 0.025f, -0.08f, -0.1f)
                                .setAcceleration(0.00001f, 30)
                                .setInitialRotationRange(0, 360)
                                .oneShot(mViewLike, 1);
                    }
                });
                // Spaces the bursts, so a count of 5 takes about 1.5 s.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }
}
