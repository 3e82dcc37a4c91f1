/*
 * Shows a list of image URLs one after another in a loop, waiting a configured number of seconds
 * between images, and sizes itself so that its height follows its width times a ratio. setURLs
 * resets the index and starts the cycle. Each step shows one URL and posts a delayed NEXT_IMAGE
 * message to a main-thread Handler, and handling that message runs the next step. The audio player
 * passed in only receives the onResume, onPause and onDestroy calls, and onDestroy also drops the
 * pending message so the cycle stops.
 */
package kr.co.branetor.kplayer.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.pelbedex.android.ovenmediaplayer.OvenMediaPlayer;

import java.util.Collections;
import java.util.List;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;

public class ImagePlayerView extends WebImageView {

    /**
     * 다음 이미지로
     */
    public static final int NEXT_IMAGE = 0x01;

    /**
     * 이미지 비율
     */
    float mRatio = 0.5625f;
    /**
     * 음성 플레이어
     */
    OvenMediaPlayer mAudio;
    /**
     * 이미지 URL
     */
    List<String> mUrls;
    /**
     * 현재 이미지 위치
     */
    int position = 0;

    public ImagePlayerView(Activity activity, OvenMediaPlayer player) {
        super(activity);
        mAudio = player;
        setLoadingImage(R.drawable.loading_img_type_02);
    }

    public void setURLs(List<String> urls) {
        // An equal list, compared element by element through List.equals, leaves the running cycle
        // untouched.
        if (mUrls != null && mUrls.equals(urls)) return;

        setURL(null);

        // Dropping the pending step keeps two cycles from running at once, and position -1 makes
        // the first showNextImage land on index 0.
        mHandler.removeMessages(NEXT_IMAGE);

        mUrls = urls;
        position = -1;
        showNextImage();
    }

    /**
     * 핸들러 초기화 및 메세지 처리
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Any message advances one image; NEXT_IMAGE is the only what this class sends.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showNextImage();
        }
    };

    /**
     * 다음 이미지 보여주기
     */
    private void showNextImage() {
        if (mUrls == null) return;

        position++;
        // Wraps to 0 after the last URL, so three URLs give positions 0, 1, 2, 0.
        if (position < 0 || position >= mUrls.size()) position = 0;

        if (mUrls.size() == 0) return;

        String url = mUrls.get(position);

        // A null entry is skipped by recursing to the next index. The frequency check stops that
        // recursion when every entry is null, and then no message is posted, so the cycle ends.
        if (url != null) {
            setURL(url);
            // Converts getAodRollingSecs from seconds to milliseconds, so 5 gives a 5000 ms delay.
            mHandler.sendEmptyMessageDelayed(NEXT_IMAGE, 1000 *
                    AppEnvironmentFactory.getDefaultEnvironment().getAodRollingSecs());
        } else if (Collections.frequency(mUrls, null) < mUrls.size()) {
            showNextImage();
        }
    }

    @Override
    protected void setWebImage(Drawable webImage) {
        super.setWebImage(webImage);
        // Stretches the loaded image to fill the view, whose shape onMeasure has already set from
        // the ratio.
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    /**
     * 너비와 비율로 높이 계산
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // Width 400 with ratio 0.5625 gives 225; UNSPECIFIED uses 225, AT_MOST 200 gives min(200,
        // 225) = 200, and EXACTLY leaves the spec size.
        int height = (int) ((float) widthSpecSize * mRatio);
        switch (heightSpecMode) {
            case View.MeasureSpec.UNSPECIFIED:
                heightSpecSize = height;
                break;
            case View.MeasureSpec.AT_MOST:
                heightSpecSize = Math.min(heightSpecSize, height);
                break;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With EXACTLY the height from super.onMeasure is kept; in the other modes the ratio-based
        // height replaces it.
        if (heightSpecMode != View.MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), heightSpecSize);
            return;
        }

        int _height = getMeasuredHeight();
        switch (heightSpecMode) {
            case View.MeasureSpec.UNSPECIFIED:
                break;
            case View.MeasureSpec.AT_MOST:
                if (_height < heightSpecSize)
                    setMeasuredDimension(getMeasuredWidth(), _height);
                else
                    setMeasuredDimension(getMeasuredWidth(), heightSpecSize);
                break;
            case View.MeasureSpec.EXACTLY:
                setMeasuredDimension(getMeasuredWidth(), _height);
                break;
        }
    }

    /**
     * 음성 플레이어 재개
     */
    public void onResume() {
        if (mAudio != null) mAudio.onResume();
    }

    /**
     * 음성 플레이어 종료
     */
    public void onDestroy() {
        mHandler.removeMessages(NEXT_IMAGE);
        if (mAudio != null) mAudio.onDestroy();
    }

    /**
     * 음성 플레이어 일시정지
     */
    public void onPause() {
        if (mAudio != null) mAudio.onPause();
    }
}
