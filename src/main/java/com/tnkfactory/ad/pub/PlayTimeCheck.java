/*
 * Refreshes the video view, passing false, only while it is playing and the player reports play
 * time left above zero.
 */
package com.tnkfactory.ad.pub;

public final class PlayTimeCheck implements Runnable {
   public final VideoView video;

   public PlayTimeCheck(VideoView video) {
      this.video = video;
   }

   @Override
   public final void run() {
      if(this.video.playing && this.video.player.getPlayTimeLeft() > 0) {
         VideoView.refresh(this.video, false);
      }

   }
}
