/*
 * Runnable holding progress-tracking state for an ad player: maps of callbacks, duration-based
 * callbacks and event URL lists, plus a total duration, start time and merge flag. The constructor
 * sets only the context, player and controller, and run only sets the public isRun flag; no other
 * field is assigned here.
 */
package kr.co.ralrorio.ad.handler;

import android.content.Context;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kr.co.ralrorio.ad.oven.AdOvenMediaPlayer;

public class VideoProgressTracker implements Runnable{

    private Map<String, Integer> callbacks;
    private Map<String, Map<String, Integer>> totalDurationCallbacks;
    private Map<String, List<String>> events;
    private int totalDuration;
    public boolean isRun = false;
    private Date startTime;
    private AdOvenMediaPlayer player;
    private VideoTrackingController controller;
    private boolean isMergedDuration;
    private Context context;

    /**
     * 생성자
     * 
     * @param context {@link android.content.Context}
     * @param player {@link kr.co.ralrorio.ad.oven.AdOvenMediaPlayer}
     * @param controller {@link kr.co.ralrorio.ad.handler.VideoTrackingController}
     */
    public VideoProgressTracker(Context context, AdOvenMediaPlayer player, VideoTrackingController controller) {
        this.context = context;
        this.player = player;
        this.controller = controller;
    }

    /**
     * Running the tracker only marks it as started; no callbacks or events are processed.
     */
    @Override public void run() {
        isRun = true;
    }

}
