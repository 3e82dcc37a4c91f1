/*
 * Polls banner visibility on a background looper for one BannerAdImpl. Message 0 checks whether
 * the screen is interactive and whether the ad view's parent is on screen, records when the banner
 * became hidden, and rechecks every second. Message 1 forwards a show check to the owner's
 * uiHandler as message 1. When the banner is visible and either was not hidden or was hidden for
 * less than visibleThreshold, it uses up remainingRetries with one-second rechecks and then sends
 * message 0 to uiHandler; after a longer absence it posts message 1 instead. The handler is
 * created on the first post, so the thread must already be started.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.view.ViewGroup;

import com.tnkfactory.ad.Logger;

public final class VisibilityPollThread extends HandlerThread implements Handler.Callback {

    public final Context context;
    public final BannerAdImpl owner;
    /**
     * Created on this thread's looper by the post methods; null until the first post.
     */
    public Handler handler;

    public VisibilityPollThread(BannerAdImpl banner, Context context) {
        super(StringDecoder.decrypt("e4790f98ec43b06fdf7065473beb"));
        this.owner = banner;
        this.context = context;
    }

    /**
     * Queues message 1 without removing earlier ones, so several show checks can be pending at
     * once.
     */
    public final void postShowCheck(long delay) {
        if (handler == null) {
            handler = new Handler(getLooper(), this);
        }
        handler.sendEmptyMessageDelayed(1, delay);
    }

    public final void restartCheck(long delay) {
        if (handler == null) {
            handler = new Handler(getLooper(), this);
        }
        // A new request replaces a pending poll rather than adding a second one.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delay);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        BannerAdImpl owner;
        Handler handler;
        Context context;
        boolean isMissingOrInvisible = false;
        switch (msg.what) {
            case 0:
                // While state2 is 0 nothing runs and no recheck is scheduled, so polling stops.
                if ((owner = this.owner).state2 != 0) {
                    context = this.context;
                    // Locking the owner keeps these reads and writes of its timing fields from
                    // interleaving with other code synchronized on it.
                    synchronized (owner) {
                        boolean isInteractive = false;
                        try {
                            PowerManager powerManager =
                                    (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                            // Any exception from the power service leaves isInteractive false,
                            // which is handled as a screen that is off.
                            if (powerManager.isInteractive()) {
                                isInteractive = true;
                            }
                        } catch (Exception ignored) {
                        }

                        // With the screen off the banner counts as hidden: the first such poll
                        // stamps visibleSince, and polling repeats each second.
                        if (!isInteractive) {
                            if (owner.visibleSince == 0L) {
                                owner.visibleSince = System.currentTimeMillis();
                            }
                            if (owner.visibilityThread != null) {
                                owner.visibilityThread.restartCheck(1000L);
                            }
                        } else if (owner.adView != null) {
                            try {
                                Rect rect = new Rect();
                                // Visibility is tested on the parent view; getLocalVisibleRect
                                // returns true when any part of it is on screen.
                                if (((ViewGroup) owner.adView.getParent())
                                        .getLocalVisibleRect(rect)) {
                                    // Example with visibleThreshold 1800000: a banner hidden at T
                                    // and seen again at T+600000 is under the threshold and sets
                                    // the flag, while one seen again at T+1900000 posts an
                                    // immediate show check. A visibleSince of 0 means it was never
                                    // hidden, which also sets the flag.
                                    if (owner.visibleSince <= 0L
                                            || System.currentTimeMillis() - owner.visibleSince
                                                    < owner.visibleThreshold) {
                                        isMissingOrInvisible = true;
                                    } else if (owner.visibilityThread != null) {
                                        owner.visibilityThread.postShowCheck(0L);
                                    }
                                    // Cleared on every visible poll, so the next hidden period is
                                    // timed from its own start.
                                    owner.visibleSince = 0L;
                                } else {
                                    // Off screen: keep the first hidden timestamp and recheck in
                                    // one second.
                                    if (owner.visibleSince == 0L) {
                                        owner.visibleSince = System.currentTimeMillis();
                                    }
                                    if (owner.visibilityThread != null) {
                                        owner.visibilityThread.restartCheck(1000L);
                                    }
                                }
                            } catch (NullPointerException ex) {
                                // A null parent ends up here; the logged message depends on
                                // whether state2 is 3, and no recheck is scheduled.
                                if (owner.state2 == 3) {
                                    Logger.log(
                                            StringDecoder.decrypt(
                                                    "e4790f98ec43d163f26c24413bfc3bf08edf100d2b57d18c1419"));
                                } else {
                                    Logger.log(
                                            StringDecoder.decrypt(
                                                    "e4790f98ec43d163f26c24413bfc3bf08edf100d364ad18c1417b86c5ff6a935305ccf59a28323f65f328c4abb"));
                                }
                            }
                        }
                    }
                    // Handled outside the lock. With remainingRetries at 2, the banner gets two
                    // more one-second polls before uiHandler receives message 0, unless a poll in
                    // between finds it hidden and clears the flag.
                    if (isMissingOrInvisible) {
                        BannerAdImpl bannerAdImpl = this.owner;
                        long j = bannerAdImpl.remainingRetries;
                        if (j > 0) {
                            bannerAdImpl.remainingRetries = j - 1L;
                            restartCheck(1000L);
                        } else if (bannerAdImpl.uiHandler != null) {
                            bannerAdImpl.uiHandler.sendEmptyMessage(0);
                        }
                    }
                }
                break;
            case 1:
                // Show checks are forwarded to the UI side only while state2 is nonzero; a null
                // uiHandler drops them.
                if ((owner = this.owner).state2 != 0) {
                    handler = owner.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }
                break;
            // Returning false passes unknown codes on to the Handler's own handleMessage.
            default:
                return false;
        }
        return true;
    }
}
