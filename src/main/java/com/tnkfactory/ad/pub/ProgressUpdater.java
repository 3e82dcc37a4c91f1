/*
 * Updates a video view's progress display and fires quarter-point tracking while playback is
 * shown. Each run writes a skip countdown, sets a clip drawable's level and a label of seconds
 * left, then reposts itself 200 ms later. At 25, 50 and 75 percent of the duration it notifies the
 * progress callback once each and sends the matching tracking URLs. Flags on the video view keep
 * each point from firing twice.
 */
package com.tnkfactory.ad.pub;

import android.graphics.drawable.ClipDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

public final class ProgressUpdater implements Runnable {
   public final VideoView video;

   public ProgressUpdater(VideoView video) {
      this.video = video;
   }

   @Override
   public final void run() {
      VideoPlayerView player = this.video.player;
      TextView progress = this.video.countdownText;
      // A duration of zero or less skips every update, which also keeps the ratio below from
      // dividing by zero.
      if(this.video.duration > 0) {
         long skipSeconds = 0L;
         int remaining = player.getPlayTimeLeft();
         long currentTime = player.getPlayCurrentTime();
         if(progress != null) {
            if(this.video.adData.skipOffset != null) {
               String aSkipOffset = this.video.adData.skipOffset;
               // The skip offset is read as hh:mm:ss with an optional fraction, or as mm:ss; for
               // example 00:01:05.500 gives 65 seconds. Any other part count leaves 0, and a
               // non-numeric part falls back to 0.
               String[] parts = aSkipOffset.split(":");
               if(parts.length != 0) {
                  try {
                     if(parts.length == 3) {
                        int idx = parts[2].indexOf(".");
                        if(idx != -1) {
                           parts[2] = parts[2].substring(0, idx);
                        }

                        skipSeconds = (long)(Integer.parseInt(parts[0]) * 3600) + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
                     } else if(parts.length == 2) {
                        skipSeconds = (long)(Integer.parseInt(parts[0]) * 60) + Integer.parseInt(parts[1]);
                     }
                  } catch (NumberFormatException ex) {
                     skipSeconds = 0L;
                  }
               }
            }

            // currentTime is in milliseconds, so a 5-second skip offset at 2300 ms gives 5 - 2 = 3
            // seconds left.
            long secondsLeft = skipSeconds - currentTime / 1000L;
            // The countdown shows only while the video is shown, the skip offset is non-empty and
            // the count is not negative; otherwise the label is cleared.
            if(this.video.shown && !TextUtils.isEmpty(this.video.adData.skipOffset) && secondsLeft >= 0L) {
               progress.setText(String.valueOf(secondsLeft) + " 초 남았습니다.");
            } else {
               progress.setText("");
            }
         }

         // A negative play time left skips the progress bar, the label, reposting and tracking for
         // this run.
         if(remaining >= 0) {
            // ratio is the played fraction; for example a duration of 20000 with 5000 left gives
            // 0.75, which sets the clip level to 7500 out of 10000.
            float ratio = (float)(this.video.duration - remaining) / (float)this.video.duration;
            if(this.video.progressBar != null) {
               ClipDrawable drawable = (ClipDrawable)this.video.progressBar.getDrawable();
               if(this.video.shown) {
                  if(drawable != null) {
                     drawable.setLevel((int)(ratio * 10000.0F));
                  }
               } else if(drawable != null) {
                  drawable.setLevel(0);
               }
            }

            if(this.video.remainingText != null) {
               // The label shows whole seconds left, truncated, so 4999 shows 4; it is blanked at
               // 300 or less.
               if(this.video.shown && (long)remaining > 300L) {
                  this.video.remainingText.setText(String.valueOf(remaining / 1000));
               } else {
                  this.video.remainingText.setText("");
               }
            }

            // Reposting stops once shown is false, so the task must be posted again to resume.
            if(this.video.shown) {
               this.video.postDelayed(this, 200L);
            }

            if(this.video.progressCallback != null) {
               AdDetail detail;
               // Each flag is set before its callback fires; a single run that jumps past several
               // thresholds fires all of them in order.
               if(ratio >= 0.25D && !this.video.reached25) {
                  this.video.reached25 = true;
                  ((ProgressListener) this.video.progressCallback).onProgress(25);
                  detail = this.video.adData.trackUrls;
                  if(detail != null && detail.urls25 != null) {
                     ArrayList urls = this.video.adData.trackUrls.urls25;
                     ImpressionTracker.getInstance().track(urls);
                  }
               }

               if(ratio >= 0.5D && !this.video.reached50) {
                  this.video.reached50 = true;
                  ((ProgressListener) this.video.progressCallback).onProgress(50);
                  detail = this.video.adData.trackUrls;
                  if(detail != null && detail.urls50 != null) {
                     ArrayList urls = this.video.adData.trackUrls.urls50;
                     ImpressionTracker.getInstance().track(urls);
                  }
               }

               if(ratio >= 0.75D && !this.video.reached75) {
                  this.video.reached75 = true;
                  ((ProgressListener) this.video.progressCallback).onProgress(75);
                  detail = this.video.adData.trackUrls;
                  if(detail != null && detail.urls75 != null) {
                     ArrayList urls = this.video.adData.trackUrls.urls75;
                     ImpressionTracker.getInstance().track(urls);
                  }
               }
            }
         }
      }

   }
}
