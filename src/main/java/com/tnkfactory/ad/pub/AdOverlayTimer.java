/*
 * Keeps an ad video's overlay in step with playback. Every 300 ms tick it copies the player
 * position into the owner's startTime. Once playback passes threshold seconds, it sends
 * view-tracking URLs through ImpressionTracker. It also sizes and places the overlay ImageView
 * from the vdoIcons entry for the current second. Image loading runs on a new
 * VideoIconLoadRunnable thread, while the layout change is applied during the tick. The owner's
 * started flag is shared state that stops tracking from being sent again after a non-empty send.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/*
 * Timer that follows video playback, sends view tracking and lays out the overlay icon
 */
public final class AdOverlayTimer extends CountDownTimer {

    public final VideoPlayerView owner ;

    public final AdData adSession ;

    public final long threshold ;

    public final Context context ;

    public final ImageView overlay ;

    // constructor
    public AdOverlayTimer(VideoPlayerView owner, long duration, AdData session, long threshold, Context ctx, ImageView overlay) {
        // With a 300 ms interval each whole second of playback is normally seen about three times,
        // so the icon work below repeats on each of those ticks.
        super(duration, 300) ;
        this.owner = owner;
        this.adSession = session ;
        this.threshold = threshold ;
        this.context = ctx ;
        this.overlay = overlay ;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (owner.mediaPlayer != null) {
            // The position is in milliseconds. Dividing by 1000 gives the whole second that serves
            // both as the threshold test and as the index into vdoIcons, so 2750 ms gives index 2.
            owner.startTime = owner.mediaPlayer.getCurrentPosition() ;
            Long currentTime = owner.startTime / 1000 ;

            AdDetail ad = adSession.ad ;
            ArrayList<AdItem2> adArray = adSession.vdoIcons;

            // A threshold of zero or less turns view tracking off. started is set only after a
            // non-empty list is sent, so an empty list leaves it false and later ticks check
            // again.
            if (threshold > 0 && (owner.startTime / 1000) >= threshold) {
                if (!owner.started) {
                    if (ad != null) {
                        ArrayList trackingInfo = ad.viewTrackingInfo;
                        if (!trackingInfo.isEmpty()) {
                            ImpressionTracker.getInstance().sendTrackingUrls(trackingInfo);
                            owner.started = true;
                        }
                    }
                }
            }

            // An entry must exist for the current second. With 5 icons, seconds 0 to 4 pass;
            // second 5 fails because 5 >= 6 is false.
            if (adArray != null && adArray.size() != 0 && adArray.size() >= currentTime + 1) {
                ImageView adIcon = overlay;

                if (adIcon != null) {
                    // Entries whose display is "ad", "ad_1" or "ad_2" are left alone. Any other
                    // display value starts an image load and may change the layout.
                    if (adArray != null && !adArray.get(currentTime.intValue()).display.equals("ad") && !adArray.get(currentTime.intValue()).display.equals("ad_1") && !adArray.get(currentTime.intValue()).display.equals("ad_2")) {
                        Thread loader = new Thread(new VideoIconLoadRunnable(adSession, currentTime.intValue(), adIcon));
                        loader.start();

                        // -1 means no size given
                        int bit_width = -1 ;
                        // Sizes are read as plain integers and applied with COMPLEX_UNIT_PX, which
                        // returns the number unchanged, so "120" becomes 120 px. A non-numeric
                        // value throws NumberFormatException out of onTick.
                        int bit_height = -1 ;

                        if (!TextUtils.isEmpty(adArray.get(currentTime.intValue()).width)) {
                            int parsedWidth = Integer.parseInt(adArray.get(currentTime.intValue()).width);
                            bit_width =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, parsedWidth, this.context.getResources().getDisplayMetrics()) ;
                        }
                        if (!TextUtils.isEmpty(adArray.get(currentTime.intValue()).height)) {
                            int parsedHeight = Integer.parseInt(adArray.get(currentTime.intValue()).height);
                            bit_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, parsedHeight, this.context.getResources().getDisplayMetrics()) ;
                        }
                        // Layout params are replaced only when at least one size was given. A side
                        // left at -1 is taken by RelativeLayout as MATCH_PARENT.
                        if (bit_width > 0 || bit_height >0) {
                            RelativeLayout.LayoutParams adIconLayoutParams = new RelativeLayout.LayoutParams(bit_width, bit_height);
                            if (!TextUtils.isEmpty(adArray.get(currentTime.intValue()).h_align)) {
                                // Alignment values other than "right" or "left" here, and "top" or
                                // "bottom" below, add no rule, so RelativeLayout's default
                                // top-left placement applies on that axis.
                                switch (adArray.get(currentTime.intValue()).h_align) {
                                    case "right":
                                        adIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                        break;
                                    case "left":
                                        adIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                        break;
                                }
                            }

                            if (!TextUtils.isEmpty(adArray.get(currentTime.intValue()).v_align)) {
                                switch (adArray.get(currentTime.intValue()).v_align) {
                                    case "top":
                                        adIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                        break;
                                    case "bottom":
                                        adIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                        break;
                                }
                            }

                            // Only a "skip" entry makes the overlay clickable. Nothing here sets
                            // it back to not clickable for later entries.
                            if (adArray.get(currentTime.intValue()).display.equals("skip")) {
                                overlay.setClickable(true);
                            }

                            adIcon.setLayoutParams(adIconLayoutParams);
                        }
                    }
                }

            }
        }
    }

    @Override
    public final void onFinish() {

        // Cancels whatever timer the owner currently holds, if any.
        if (owner.timer != null) {
            owner.timer.cancel() ;
        }
    }
}
