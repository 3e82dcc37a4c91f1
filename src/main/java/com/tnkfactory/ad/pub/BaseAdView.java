/*
 * Builds an ad view from AdData: it creates an AdLayout and binds the ad's images, colours, texts,
 * video, web content and close timing into named child views. The constructor does all of this
 * binding, and it returns early with isShowing false when the layout cannot be created. Once the
 * view is built, show() runs the enter animation or calls onLoaded. startEffects() records the
 * start time, launches the start task, schedules delayed items and per-view animations, and sends
 * onShow. handleClick acts only after startTime is set and the retry delay has passed. Attaching
 * to a window registers layout and scroll listeners, and detaching removes them.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tnkfactory.ad.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

import kr.co.branetor.kplayer.R;
import tasks.ControlsHideTask;

public abstract class BaseAdView extends RelativeLayout {
    public Animation enterAnimation = null;
    public Animation exitAnimation = null;
    /**
     * Receives onShow from startEffects and onClick from handleClick. When it is null, nothing is
     * notified.
     */
    public RewardVideoCallback listener = null;
    public AdData adData = null;
    public CacheProvider handler = null;
    /**
     * Set when forceDisplay is 1 and mirrored into the bound VideoView's videoEnded flag.
     */
    public boolean hasVideoEnded = false;
    /**
     * Zero until the first startEffects call. handleClick ignores clicks while it is still zero.
     */
    public long startTime = 0;
    public AdLayout contentView = null;
    /**
     * Extra macro values passed to AdUtils.replaceMacros when the landing URL is built.
     */
    public HashMap properties = null;
    /**
     * True only after the layout was created and added. False means the constructor stopped before
     * binding anything.
     */
    public boolean isShowing = false;
    /**
     * When set, a click adds a sliding action button to the overlay's banner instead of opening
     * the landing URL.
     */
    public ViewLayout overlay = null;
    /**
     * Bound to the main looper. The constructor sends it the close timer value as the message
     * code.
     */
    public final MainThreadHandler uiHandler = new MainThreadHandler(this, Looper.getMainLooper());
    /**
     * Registered in onAttachedToWindow and cleared by removeLayoutListeners. Null means it is not
     * registered.
     */
    public GlobalLayoutHandler layoutListener = null;
    public ScrollChangeHandler scrollListener = null;

    public abstract void setState(int i, boolean z);

    /**
     * widthDp and heightDp go to AdViewFactory.createLayout together with the ad's background,
     * layout and event-tracking JSON.
     */
    public BaseAdView(Context context, int widthDp, int heightDp, AdData adData2) {
        super(context);
        String extraUrl;
        String buttonText;
        String videoUrl;
        int muteOnStart;
        String logoUrl2;
        HashMap imagePairMap;
        float rating;
        try {
            // The values used later are copied into locals inside the try. A null adData2, or a
            // failure in createLayout or addView, is caught and leaves the view not showing.
            JSONObject backgroundJson = adData2.bgJson;
            extraUrl = adData2.extraUrl;
            buttonText = adData2.buttonText;
            videoUrl = adData2.description;
            muteOnStart = adData2.networkRequired;
            logoUrl2 = adData2.logoUrl;
            imagePairMap = adData2.imageMap;
            rating = adData2.rating;
            this.contentView = AdViewFactory.createLayout(context, widthDp, heightDp, backgroundJson, adData2.layoutJson, adData2.eventTrackJson, adData2);
            // A null layout leaves nothing to bind, so construction stops before adData is stored.
            if (this.contentView == null) {
                this.isShowing = false;
                return;
            }
            this.isShowing = true;
            addView(this.contentView);
        } catch (Exception e) {
            e.printStackTrace();
            this.isShowing = false;
            return;
        }
        this.adData = adData2;
        // Element 0 becomes the enter animation that show() uses, and element 1 becomes the exit
        // animation. The pair is chosen from frequencyCap.
        Animation[] animations = AnimationFactory.createAnimations(adData2.frequencyCap);
        this.enterAnimation = animations[0];
        this.exitAnimation = animations[1];
        // Each image entry is bound to the layout view with the same name. A null entry or a
        // missing view is skipped.
        for (String key : (Set<String>) imagePairMap.keySet()) {
            ImagePair imagePair = (ImagePair) imagePairMap.get(key);
            AdLayout layout = this.contentView;
            if (imagePair != null) {
                View view = layout.findViewByName(key);
                ArrayList fourthColorViews = layout.fourthColorViews;
                ArrayList thirdColorViews = layout.thirdColorViews;
                ArrayList secondColorViews = layout.secondColorViews;
                ArrayList firstColorViews = layout.firstColorViews;
                Bitmap image = imagePair.image;
                if (view instanceof ImageView) {
                    if (image != null) {
                        ImageView imageView = (ImageView) view;
                        // Choose the scale type from the image and view aspect ratios
                        if (imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
                            // Example: a 400x300 image (ratio 1.33) in a 200x200 view (ratio 1.0)
                            // is wider than the view and gets FIT_CENTER. In a 300x100 view (ratio
                            // 3.0) the same image gets FIT_CENTER, while a 600x100 image (ratio
                            // 6.0) gets CENTER_CROP.
                            double imageRatio = (double) image.getWidth() / image.getHeight();
                            double viewRatio = (double) imageView.getLayoutParams().width / imageView.getLayoutParams().height;
                            if (viewRatio <= 1.0) {
                                if (imageRatio > viewRatio) {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                } else {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                            } else if (imageRatio > viewRatio) {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                        }
                        imageView.setImageBitmap(image);
                        // For this one image key, colours picked from the bitmap become the
                        // backgrounds of the views named in the layout's four colour lists. The
                        // lists use pickColor modes 2, 3, 0 and 1 in that order, and empty or null
                        // lists are skipped.
                        if (StringDecoder.decrypt("c77c089be85694").equals(key)) {
                            if (firstColorViews != null && firstColorViews.size() > 0) {
                                int color = ViewUtils.pickColor(image, 2);
                                for (Object name : firstColorViews) {
                                    View colorView = layout.findViewByName((String) name);
                                    if (colorView != null) {
                                        colorView.setBackgroundColor(color);
                                    }
                                }
                            }
                            if (secondColorViews != null && secondColorViews.size() > 0) {
                                int color = ViewUtils.pickColor(image, 3);
                                for (Object name : secondColorViews) {
                                    View colorView = layout.findViewByName((String) name);
                                    if (colorView != null) {
                                        colorView.setBackgroundColor(color);
                                    }
                                }
                            }
                            if (thirdColorViews != null && thirdColorViews.size() > 0) {
                                int color = ViewUtils.pickColor(image, 0);
                                for (Object name : thirdColorViews) {
                                    View colorView = layout.findViewByName((String) name);
                                    if (colorView != null) {
                                        colorView.setBackgroundColor(color);
                                    }
                                }
                            }
                            if (fourthColorViews != null && fourthColorViews.size() > 0) {
                                int color = ViewUtils.pickColor(image, 1);
                                for (Object name : fourthColorViews) {
                                    View colorView = layout.findViewByName((String) name);
                                    if (colorView != null) {
                                        colorView.setBackgroundColor(color);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Views that are not ImageViews get the image as their background. A null
                    // image clears the background, and an image with no selected image is used as
                    // is.
                    Bitmap selectedImage = imagePair.selectedImage;
                    if (view != null) {
                        Resources resources = view.getContext().getResources();
                        if (image == null) {
                            view.setBackground(null);
                        } else if (selectedImage == null) {
                            view.setBackground(new BitmapDrawable(resources, image));
                        } else if (view instanceof ToggleButton) {
                            StateListDrawable drawable = new StateListDrawable();
                            drawable.addState(new int[]{android.R.attr.state_checked},
                                    new BitmapDrawable(resources, selectedImage));
                            // The empty state set matches every state, and StateListDrawable uses
                            // the first state that matches. It is therefore added after the
                            // specific state so it does not shadow that state.
                            drawable.addState(new int[0], new BitmapDrawable(resources, image));
                            view.setBackground(drawable);
                        } else {
                            StateListDrawable drawable = new StateListDrawable();
                            drawable.addState(new int[]{android.R.attr.state_pressed},
                                    new BitmapDrawable(resources, selectedImage));
                            drawable.addState(new int[0], new BitmapDrawable(resources, image));
                            view.setBackground(drawable);
                        }
                    }
                }
            }
            key.equals(StringDecoder.decrypt("c77c089be85694"));
        }
        // The ad's own web view is placed into a container found by name, and the container
        // depends on layoutType. Type 4 and type 5 each use a different name; any other type logs
        // and skips the web view.
        if (adData2.layoutHolder != null) {
            View webContainer;
            if (adData2.layoutType != 4) {
                if (adData2.layoutType != 5) {
                    Logger.log("can't find webview");
                    webContainer = null;
                } else {
                    webContainer = this.contentView.findViewByName(StringDecoder.decrypt("c77c0c84e85895"));
                }
            } else {
                webContainer = this.contentView.findViewByName(StringDecoder.decrypt("c77c0982e45d"));
            }
            if (webContainer instanceof ViewGroup) {
                // The web view fills its container.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                adData2.layoutHolder.setLayoutParams(layoutParams);
                ((ViewGroup) webContainer).addView(adData2.layoutHolder);
                // Content is loaded here only when closeDelay is 3 or more. startEffects uses the
                // same threshold when it decides how to start the start task.
                if (adData2.closeDelay >= 3) {
                    adData2.layoutHolder.loadDataWithBaseURL(adData2.baseUrl, adData2.iconUrl, "text/html", "utf-8", null);
                }
            }
        }
        // logoUrl becomes the media path of a named VideoView. networkRequired equal to 1 turns on
        // autostart, forceDisplay 1 marks the video as already ended, and displayMode 1 starts it
        // muted.
        if (logoUrl2 != null) {
            View findViewByName = this.contentView.findViewByName(StringDecoder.decrypt("c77c179fed549e"));
            VideoView videoView = findViewByName instanceof VideoView ? (VideoView) findViewByName : null;
            if (videoView != null) {
                videoView.setAdData(adData2);
                videoView.setAutoStart(muteOnStart == 1);
                videoView.setMediaPath(logoUrl2);
                if (adData2.forceDisplay == 1) {
                    this.hasVideoEnded = true;
                    videoView.videoEnded = true;
                }
                if (adData2.displayMode == 1) {
                    videoView.setMuteOnStart(true);
                }
            }
        }
        // description is passed as the YouTube id of a named VideoPlayer, and the same
        // networkRequired rule sets autostart.
        if (videoUrl != null) {
            View videoView2 = this.contentView.findViewByName(StringDecoder.decrypt("c77c1899fc458469f6"));
            if (videoView2 instanceof VideoPlayer) {
                VideoPlayer videoPlayer = (VideoPlayer) videoView2;
                videoPlayer.setAutoStart(muteOnStart == 1);
                videoPlayer.setYoutubeId(videoUrl);
            }
        }
        AdLayout rootView = this.contentView;
        // The close timer starts only when the layout has a close view or a countdown view and
        // closeTimer is positive.
        if (!rootView.closeViews.isEmpty() || !rootView.countdownViews.isEmpty()) {
            int timer = this.adData.closeTimer;
            if (timer > 0) {
                this.uiHandler.sendEmptyMessage(timer);
            }
        }
        // A positive rating fills two named views, as stars in a RatingView or as text such as
        // "4.5" in a TextView. A rating of 0 or less leaves both views untouched.
        if (rating > 0.0f) {
            View findViewByName2 = this.contentView.findViewByName(StringDecoder.decrypt("c77c1397fd589f6c"));
            if (findViewByName2 instanceof RatingView) {
                ((RatingView) findViewByName2).setRating(rating);
            } else if (findViewByName2 instanceof TextView) {
                ((TextView) findViewByName2).setText(String.valueOf(rating));
            }
            View findViewByName3 = this.contentView.findViewByName(StringDecoder.decrypt("c86d0c84e8459865f4"));
            if (findViewByName3 instanceof TextView) {
                ((TextView) findViewByName3).setText(String.valueOf(rating));
            } else if (findViewByName3 instanceof RatingView) {
                ((RatingView) findViewByName3).setRating(rating);
            }
        }
        // buttonText is written to two named text views. Each one is skipped if it is absent or is
        // not a TextView.
        if (buttonText != null) {
            View findViewByName4 = this.contentView.findViewByName(StringDecoder.decrypt("c77c159ffd5d94"));
            if (findViewByName4 instanceof TextView) {
                ((TextView) findViewByName4).setText(buttonText);
            }
        }
        if (buttonText != null) {
            View findViewByName5 = this.contentView.findViewByName(StringDecoder.decrypt("c77c159ffd5d9439"));
            if (findViewByName5 instanceof TextView) {
                ((TextView) findViewByName5).setText(buttonText);
            }
        }
        // linkUrl, deepLink and extraUrl each fill named text views when they are present,
        // following the same pattern as setTextIfPresent.
        if (adData2.linkUrl != null) {
            View findViewByName6 = this.contentView.findViewByName(StringDecoder.decrypt("c77c0593fa52"));
            if (findViewByName6 instanceof TextView) {
                ((TextView) findViewByName6).setText(adData2.linkUrl);
            }
        }
        if (adData2.deepLink != null) {
            View findViewByName7 = this.contentView.findViewByName(StringDecoder.decrypt("c77c0593fa52c3"));
            if (findViewByName7 instanceof TextView) {
                ((TextView) findViewByName7).setText(adData2.deepLink);
            }
        }
        if (extraUrl != null) {
            View findViewByName8 = this.contentView.findViewByName(StringDecoder.decrypt("c77c0282e8"));
            if (findViewByName8 instanceof TextView) {
                ((TextView) findViewByName8).setText(extraUrl);
            }
        }
        if (extraUrl != null) {
            View findViewByName9 = this.contentView.findViewByName(StringDecoder.decrypt("c77c0282e803"));
            if (findViewByName9 instanceof TextView) {
                ((TextView) findViewByName9).setText(extraUrl);
            }
        }
        // skipOffset is read as hh:mm:ss with an optional fraction, or as mm:ss. The fraction is
        // dropped, and any other shape or a non-number gives 0. Example: "00:01:05.500" gives
        // 0*3600 + 1*60 + 5 = 65 seconds.
        String skipOffset = adData2.skipOffset;
        if (skipOffset != null) {
            long totalSecond;
            String[] split = skipOffset.split(":");
            if (split.length == 0) {
                totalSecond = 0;
            } else {
                try {
                    if (split.length == 3) {
                        int index = split[2].indexOf(".");
                        if (index != -1) {
                            split[2] = split[2].substring(0, index);
                        }
                        totalSecond = ((long) (Integer.parseInt(split[0]) * 60 * 60)) + ((long) (Integer.parseInt(split[1]) * 60)) + ((long) Integer.parseInt(split[2]));
                    } else if (split.length == 2) {
                        totalSecond = ((long) (Integer.parseInt(split[0]) * 60)) + ((long) Integer.parseInt(split[1]));
                    } else {
                        totalSecond = 0;
                    }
                } catch (NumberFormatException e) {
                    totalSecond = 0;
                }
            }
            // Close views are hidden at once (GONE), and ControlsHideTask mode 2 runs after
            // one second more than the offset.
            if (totalSecond >= 0) {
                // Example: 65 seconds gives (65 + 1) * 1000 = 66000 ms. A negative result, such as
                // "-1:00" giving -60, skips both the hiding and the task.
                long skipDelay = (totalSecond + 1) * 1000;
                Iterator it = this.contentView.closeViews.iterator();
                while (it.hasNext()) {
                    ((View) it.next()).setVisibility(View.GONE);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new ControlsHideTask(this.contentView, 2), skipDelay);
            }
        }
        // The CacheProvider becomes the layout's listener. It is handed to each BaseWebView and
        // MraidWebView that ViewUtils.findChildViews returns, so the layout and its web content
        // share one handler.
        CacheProvider aHandler = new CacheProvider(this);
        this.handler = aHandler;
        AdLayout contentView2 = this.contentView;
        contentView2.listener = aHandler;
        Iterator it2 = ViewUtils.findChildViews(contentView2, BaseWebView.class).iterator();
        while (it2.hasNext()) {
            ((BaseWebView) it2.next()).setHandler(contentView2.listener);
        }
        Iterator it3 = ViewUtils.findChildViews(contentView2, MraidWebView.class).iterator();
        while (it3.hasNext()) {
            ((MraidWebView) it3.next()).setHandler(contentView2.listener);
        }
    }

    /**
     * Does nothing unless text is non-null and the named view exists and is a TextView.
     */
    public final void setTextIfPresent(String text, String viewName) {
        View v;
        if (text != null && (v = this.contentView.findViewByName(viewName)) != null && (v instanceof TextView)) {
            ((TextView) v).setText(text);
        }
    }

    /**
     * Called by show() when there is no enter animation. The base version does nothing.
     */
    public void onLoaded() {
    }

    /**
     * Each listener is unregistered only if it is present, and is then nulled. A repeated call
     * does nothing, and onAttachedToWindow can later register new listeners.
     */
    public final void removeLayoutListeners() {
        if (this.layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.layoutListener = null;
        }
        if (this.scrollListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
            this.scrollListener = null;
        }
    }

    /**
     * A null clickInfo logs and returns before any state changes. Otherwise a click counts only
     * when startTime is set and at least retryDelayMs has passed. Example: with retryDelayMs 1000,
     * a click 600 ms after startEffects is ignored silently. direction goes to the action button
     * listener or to macro replacement.
     */
    public final void handleClick(int direction, String clickInfo) {
        if (clickInfo == null) {
            Logger.log("error #2103");
            return;
        }
        // Stored before the URL is built, so macro replacement below sees this click's info.
        this.adData.subtitle = clickInfo;
        String str = this.adData.landingUrl;
        ArrayList<String> clickUrls = this.adData.clickUrls;
        if (this.startTime != 0 && System.currentTimeMillis() - this.startTime >= this.adData.retryDelayMs) {
            // With an overlay, the button is built inside a transparent container and added to the
            // overlay banner's adView using the overlay's stored layout params. Its text comes
            // from AdConfig, and tapping it goes to ActionButtonClickListener.
            if (this.overlay != null) {
                TextView buttonContainer = new TextView(getContext());
                buttonContainer.setOnClickListener(new ActionButtonClickListener(this, direction));
                ViewLayout viewLayout = this.overlay;
                BannerAdImpl bannerAdImpl = viewLayout.view;
                Context context = buttonContainer.getContext();
                RelativeLayout relativeLayout = new RelativeLayout(context);
                relativeLayout.setBackgroundColor(Color.parseColor("#00000000"));
                // Wraps width and fills height, centred vertically at the parent's right, with
                // 7 dp padding on each side and the text centred.
                RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                buttonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                buttonContainer.setLayoutParams(buttonLayoutParams);
                buttonContainer.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.0f, context.getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.0f, context.getResources().getDisplayMetrics()), 0);
                buttonContainer.setGravity(Gravity.CENTER);
                buttonContainer.setMaxEms(7);
                buttonContainer.setSingleLine(true);
                buttonContainer.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                buttonContainer.setTextColor(ViewUtils.createPressedColorList("0xFFFFFFFF", "0xFF006B00"));
                buttonContainer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                buttonContainer.setText(AdConfig.getInstance().actionButtonText);
                GradientDrawable buttonBackground = new GradientDrawable();
                buttonBackground.setColor(ViewUtils.createPressedColorList("0xFF00BF00", "0xFF008F00"));
                buttonContainer.setBackground(buttonBackground);
                // Set to INVISIBLE first so the visibility check below always passes and the
                // slide-in runs. Relative to the parent, the button enters from one
                // parent width to the right over 200 ms.
                buttonContainer.setVisibility(View.INVISIBLE);
                relativeLayout.addView(buttonContainer);
                if (buttonContainer.getVisibility() != View.VISIBLE) {
                    Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                    animation.setDuration(200);
                    animation.setAnimationListener(new AnimationSelectListener(buttonContainer));
                    buttonContainer.setAnimation(animation);
                    buttonContainer.setVisibility(View.VISIBLE);
                    relativeLayout.setOnClickListener(null);
                }
                bannerAdImpl.adView.addView(relativeLayout, viewLayout.layoutParams);
            } else {
                // Without an overlay, the landing URL is expanded with subtitle, title, direction
                // and properties, then opened. The click URLs are pinged on a separate UrlPinger,
                // and the listener gets onClick.
                String landingUrl = AdUtils.replaceMacros(str, this.adData.subtitle, this.adData.title, direction, this.properties);
                AdUtils.openUrl(getContext(), landingUrl, true);
                if (clickUrls != null) {
                    new UrlPinger(clickUrls).start();
                }
                if (this.listener != null) {
                    this.listener.onClick();
                }
            }
        }
    }

    /**
     * Shows the remaining seconds on a close view or countdown view and makes that view
     * unclickable. A TextView shows the number itself. Any other view must have a ViewGroup
     * parent: a sibling TextView is created once, kept in the view's tag, reused on later ticks,
     * and copies the view's position and size.
     */
    public static void showCountdown(int second, View view) {
        if (view instanceof TextView) {
            if (view.getTag() == null) {
                // The tag is set only on the first tick, so the view's original text survives
                // later ticks.
                view.setTag(((TextView) view).getText());
            }
            ((TextView) view).setText(String.valueOf(second));
        } else {
            TextView textView = null;
            if (view.getTag() == null) {
                textView = new TextView(view.getContext());
                ((ViewGroup) view.getParent()).addView(textView);
                view.setTag(textView);
            } else {
                textView = (TextView) view.getTag();
            }
            textView.setX(view.getX());
            textView.setY(view.getY());
            textView.setWidth(view.getWidth());
            textView.setHeight(view.getHeight());
            textView.setTextColor(Color.argb(255, 255, 255, 255));
            textView.setBackgroundResource(R.drawable.btn_close_timer);
            textView.setGravity(Gravity.CENTER);
            textView.setIncludeFontPadding(false);
            // The text size is half the view's height in dp. Example: a 96 px tall view at density
            // 3.0 gives 96 / 3 / 2 = 16.
            textView.setTextSize((((float) view.getHeight()) / Resources.getSystem().getDisplayMetrics().density) / 2.0f);
            textView.setText(second + "");
            // INVISIBLE hides the view but keeps its place, so the overlay's copied position
            // still matches.
            view.setVisibility(View.INVISIBLE);
        }
        view.setClickable(false);
    }

    /**
     * The first call records startTime and starts an AdStartTask. Later calls skip that part, but
     * they still schedule the delayed items and animations again and send onShow again.
     */
    public final void startEffects() {
        if (this.startTime == 0) {
            this.startTime = System.currentTimeMillis();
            AdData adData2 = this.adData;
            AdStartTask startTask = new AdStartTask(getContext(), adData2);
            // The start task waits for the page listener through UiRunnable only when iconUrl is
            // non-empty, layoutHolder exists and closeDelay is above 3. In every other case the
            // task starts at once.
            if (!AdUtils.isEmpty(adData2.iconUrl)) {
                BaseWebView layoutHolder = adData2.layoutHolder;
                if (layoutHolder != null) {
                    int closeDelay = adData2.closeDelay;
                    if (closeDelay >= 3) {
                        if (closeDelay == 3) {
                            startTask.start();
                        } else {
                            layoutHolder.setPageListener(new UiRunnable(startTask));
                        }
                    } else {
                        startTask.start();
                    }
                } else {
                    startTask.start();
                }
            } else {
                startTask.start();
            }
        }
        AdLayout layout = this.contentView;
        HashSet delayedItems = layout.delayedItems;
        HashMap viewAnimations = layout.viewAnimations;
        for (DelayedAnimationItem item : (HashSet<DelayedAnimationItem>) delayedItems) {
            // Each delayed item posts a TrackingTask on the layout, which runs after item.delay
            // milliseconds.
            layout.postDelayed(new TrackingTask(layout, item), item.delay);
        }
        for (String name : (Set<String>) viewAnimations.keySet()) {
            View view = layout.findViewByName(name);
            // Only views that are currently VISIBLE are animated. An unknown effect name adds
            // no animation.
            if (view != null && view.getVisibility() == View.VISIBLE) {
                String effect = (String) viewAnimations.get(name);
                Animation animation;
                if (effect != null) {
                    // shrink scales about the centre from full size to half size and back, one
                    // second each way, forever. blink fades out over 500 ms, repeating after a 2 s
                    // offset. shake swings 10 px sideways seven times per 700 ms, repeating after
                    // a 2 s offset.
                    switch (effect.trim()) {
                        case "shrink":
                            animation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(1000);
                            animation.setRepeatCount(-1);
                            animation.setRepeatMode(2);
                            animation.setInterpolator(new AccelerateInterpolator(4.0f));
                            break;
                        case "blink":
                            animation = new AlphaAnimation(1.0f, 0.0f);
                            animation.setDuration(500);
                            animation.setRepeatCount(-1);
                            animation.setFillAfter(true);
                            animation.setStartOffset(2000);
                            animation.setInterpolator(new AccelerateInterpolator(2.0f));
                            break;
                        case "shake":
                            animation = new TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f);
                            animation.setDuration(700);
                            animation.setRepeatCount(-1);
                            animation.setRepeatMode(2);
                            animation.setInterpolator(new CycleInterpolator(7.0f));
                            animation.setFillAfter(true);
                            animation.setStartOffset(2000);
                            break;
                        default:
                            animation = null;
                            break;
                    }
                } else {
                    animation = null;
                }
                if (animation != null) {
                    view.startAnimation(animation);
                }
            }
        }
        if (this.listener != null) {
            this.listener.onShow();
        }
    }

    /**
     * Makes the view focusable first. With an enter animation, it starts the animation and leaves
     * the next step to FocusAndRefreshRunnable. Without one, it requests focus unless adType is 4,
     * then calls onLoaded immediately.
     */
    public final void show() {
        setFocusableInTouchMode(true);
        setFocusable(true);
        if (this.enterAnimation != null) {
            // Posted with the animation's duration so the runnable fires when the enter animation
            // has had time to finish.
            postDelayed(new FocusAndRefreshRunnable(this), this.enterAnimation.getDuration());
            startAnimation(this.enterAnimation);
            return;
        }
        if (this.adData.adType != 4) {
            requestFocus();
        }
        onLoaded();
    }

    @Override
    public void onAttachedToWindow() {
        // adData2 is null if construction stopped early. The exception that follows inside the try
        // is caught, so the scroll listener is still registered.
        AdData adData2 = this.adData;
        super.onAttachedToWindow();
        if (this.layoutListener == null) {
            this.layoutListener = new GlobalLayoutHandler(this);
            getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
        // Impression URLs are pinged only when a new scroll listener is created. After a detach
        // nulls the listener, the next attach pings them again.
        if (this.scrollListener == null) {
            this.scrollListener = new ScrollChangeHandler(this);
            try {
                TrackingInfo trackUrls = adData2.trackUrls;
                if (trackUrls != null && !trackUrls.impressionUrls.isEmpty()) {
                    ImpressionTracker.getInstance();
                    ArrayList imprUrls = adData2.trackUrls.impressionUrls;
                    ImpressionTracker.pingUrls(imprUrls);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
        }
        // ControlsHideTask in mode 1 runs 100 ms after the view is attached.
        postDelayed(new ControlsHideTask(this, 1), 100);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here and nulling the fields lets the next attach register fresh listeners.
        removeLayoutListeners();
    }
}
