/*
 * Runs banner commands posted to a Handler: message 1 loads an ad, and message 0 shows the loaded
 * one. Showing first requires an existing view, load state 2 and a state2 other than 0, and it
 * reloads instead of showing when a shown ad has expired. For data with viewType 26 or above, it
 * checks the banner's height against the expected slot, builds the ad view and centers it at the
 * banner's measured size. It can also add a square expanded image to the activity's content root
 * and then registers impression tracking. Message codes other than 0 and 1 return false so the
 * Handler can treat them itself.
 */
package com.tnkfactory.ad.pub;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.BannerAdView;

public final class BannerMessageCallback implements Handler.Callback {
    public final Context context;
    public final BannerAdImpl controller;

    public BannerMessageCallback(BannerAdImpl controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        BannerAdImpl controller2 = controller;
        BannerAdView adView = controller2.adView;
        Context context2 = context;

         switch (msg.what) {
            case 1:
                controller2.load(context2);
                return true;
            case 0:
                if (adView == null) {
                    controller.notifyError(adView, AdError.FAIL_SYSTEM);
                    return true;
                }
                if (controller2.state != 2) {
                    controller2.notifyError(adView, AdError.FAIL_SHOW_BEFORE_LOAD);
                    return true;
                }
                // A state2 of 0 is reported as FAIL_BANNER_ON_PAUSE and nothing is shown.
                if(controller2.state2 == 0) {
                    controller2.notifyError(adView, AdError.FAIL_BANNER_ON_PAUSE);
                    StringDecoder.decrypt("e4790f98ec43d163f26c24413bfc3bf09adb160a214186");
                    return true;
                }
                // loadTime is stamped only after a successful show further down, so the expiry
                // check applies only to an ad that has already been displayed. An expired ad is
                // replaced by a fresh load.
                if (controller2.loadTime > 0 && controller2.isExpired(context2)) {
                    controller2.load(context2);
                    return true;
                }

                if (adView.getChildCount() > 0) {
                    adView.removeAllViews();
                }

                //show가 정상 호출 되었으면 visibility checker도 재 시작해 준다.
                controller2.remainingRetries = controller2.adData.ttlSeconds;
                VisibilityPollThread checker = controller2.visibilityThread;
                if(checker != null) {
                    checker.restartCheck(1000L);
                }

                BaseAdView videoAd = null;
                // A viewType below 26 falls through to return true without adding any ad view.
                if (controller2.adData != null && controller2.adData.viewType >= 26) {
                    adView.removeAllViews();

                    int viewType = controller2.adData.viewType;
                    // viewType 90 expects a 100 dp slot and every other type a 50 dp slot,
                    // converted to pixels for the screen density. For example, 50 dp at density
                    // 3.0 is 150 px.
                    int controlSpace = (viewType == 90) ? 100 : 50;
                    DisplayMetrics metrics = adView.getResources().getDisplayMetrics();
                    float bannerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, controlSpace, metrics);

                    // The banner may be up to 15% shorter than the slot: against a 150 px target,
                    // any height under 127.5 px fails.
                    float compareHeight = 0.85f * bannerHeight;
                    if (adView.getHeight() < compareHeight) {
                        if (controlSpace == 50) {
                           controller2.notifyError(adView, AdError.FAIL_BANNER_HEIGHT_50DP);
                        } else {
                           controller2.notifyError(adView, AdError.FAIL_BANNER_HEIGHT_100DP);
                        }
                        // state2 3 marks the banner as torn down. The visibility thread quits,
                        // pending UI handler work is removed and the pre-draw listener is
                        // detached, so no later check restarts the show.
                        controller2.state2 = 3;
                        VisibilityPollThread checkerThread = controller2.visibilityThread;
                        if (checkerThread != null) {
                            checkerThread.quitSafely();
                            controller2.visibilityThread = null;
                        }
                        Handler timeHandler = controller2.uiHandler;
                        if(timeHandler != null) {
                            timeHandler.removeCallbacksAndMessages(null);
                            controller2.uiHandler = null;
                        }
                        if (adView != null) {
                            ViewTreeObserver observer = adView.getViewTreeObserver();
                            if (observer != null) {
                                PreDrawRemover request = controller2.request;
                                if (request != null) {
                                    observer.removeOnPreDrawListener(request);
                                    controller2.request = null;
                                }
                            }
                        }
                    } else {
                        AdData data = controller2.adData;
                        // The banner's measured width and height are stored in showCount and
                        // clickCount, which the layout params below use as the ad view's size.
                        int resultCode = adView.getWidth();
                        data.clickCount = adView.getHeight();
                        data.showCount = resultCode;
                        videoAd = AdBanner.create(context2, data);
                    }

                    // On the height-failure path videoAd is still null, so that path also reports
                    // FAIL_AD_FRAME and returns here.
                    if(videoAd != null && videoAd.isShowing) {
                        videoAd.listener = new AdEventForwarder(controller2);
                    } else {
                        controller2.notifyError(adView, AdError.FAIL_AD_FRAME);
                        return true;
                    }

                    RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(controller2.adData.showCount, controller2.adData.clickCount);
                    layout.addRule(RelativeLayout.CENTER_IN_PARENT);
                    adView.addView(videoAd, layout);

                    try {
                        //확장 이미지 처리
                        if (controller2.adData.extAd != null && !controller2.isSameTask(context2)) {

                            AdData extAd = controller2.adData.extAd;

                            AnimatedFrameView ext = null;

                            ScreenSize screenSize = ViewUtils.getDisplaySize(context2);
                            int imgWidth = screenSize.width;
                            int screenHeight = screenSize.height;
                            // In landscape the image side is capped at 90% of the screen height;
                            // for example, 2400x1080 gives 972 px. In portrait the full screen
                            // width is used.
                            if(imgWidth >= screenHeight) {
                                imgWidth = (int) (screenHeight * 0.9f);
                            }
                            
                            // Both sides get the same value, so the expanded view is square.
                            int showCount = (int) (imgWidth + 0.5);
                            int clickCount = imgWidth;

                            extAd.showCount = showCount;
                            extAd.clickCount = clickCount;
                            int mode = AnimatedFrameView.INITIAL_STATE;
                            try {
                                long timestamp = System.currentTimeMillis();

                                AnimatedFrameView created = new AnimatedFrameView(context2, showCount, clickCount, extAd);

                                if (extAd.adType == 4) {
                                    created.startAnimation();
                                }
                                ext = created;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            if (ext != null) {
                                if (ext.ready) {
                                    // The tag lets an earlier expanded view be found and removed
                                    // first, so repeated shows replace it rather than stack
                                    // copies.
                                    ext.setTag("ext_ad");

                                    // context2 must be an Activity here. Any exception in this
                                    // block is swallowed by the outer catch, which leaves the
                                    // banner shown without the expanded image.
                                    Activity activity = (Activity)context2;
                                    ViewGroup root = (ViewGroup)activity.getWindow().getDecorView();
                                    FrameLayout contentRoot = (FrameLayout) root.findViewById(android.R.id.content);
                                    View findView = contentRoot.findViewWithTag("ext_ad");
                                    if (findView != null) {
                                        contentRoot.removeView(findView);
                                    }

                                    FrameLayout.LayoutParams extlayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Any bannerPosition other than "TOP" places the expanded
                                    // image at the bottom of the content root.
                                    if (controller2.adData.bannerPosition.equals("TOP")) {
                                        extlayout.gravity = Gravity.TOP;
                                    } else {
                                        extlayout.gravity = Gravity.BOTTOM;
                                    }

                                    contentRoot.addView(ext, extlayout);
                                }
                            }

                        } else {
                            Log.d("BannerAdImpl", "ext_ad null");
                        }
                    } catch (Exception ex) {}

                    if(controller2.adData.isVideo) {
                        videoAd.overlay = new ViewLayout(controller2, layout);
                    }

                    // Registering the impression tracker and stamping loadTime is what arms the
                    // expiry check at the top of case 0.
                    AdManager2.getInstance(context2).register(controller2.impressionTracker);
                    controller2.loadTime = System.currentTimeMillis();

                    return true;
                }
                return true;
            default:
        }

        return false;
    }
}
