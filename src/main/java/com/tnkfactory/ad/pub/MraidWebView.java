package com.tnkfactory.ad.pub;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.internal.ads.tj1;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public final class MraidWebView extends BaseWebView {
   /**
    * Display density, used to turn pixel sizes into the dp values the page receives.
    */
   public final float density;
   public int screenWidth;
   public int screenHeight;
   public int maxWidth;
   public int maxHeight;
   public Rect defaultPosition;
   public Rect currentPosition;
   public boolean pageLoaded = false;
   public boolean viewable = false;
   /**
    * Names sent in state-change events, indexed by state; index 0 is loading and 1 is default.
    */
   public final String[] states = new String[]{"loading", "default", "expanded", "resized", "hidden"};
   public int state = 0;
   public final boolean interstitial;
   /**
    * Cleared on detach; notifyReady does nothing while it is false.
    */
   public boolean attached = false;

   public MraidWebView(Context context, boolean isInterstitial) {
      super(context);
      GlobalLayoutListener layoutListener = new GlobalLayoutListener(this);
      this.interstitial = isInterstitial;
      Resources res = context.getResources();
      DisplayMetrics metrics = res.getDisplayMetrics();
      this.density = metrics.density;
      this.setWebViewClient(new AdWebViewClient(this));
      ViewTreeObserver vto = this.getViewTreeObserver();
      vto.addOnGlobalLayoutListener(layoutListener);
   }

   @Override
   public final void onVisibilityChanged(View changedView, int visibility) {
      super.onVisibilityChanged(changedView, visibility);
      this.setViewable(visibility);
   }

   @Override
   public final void onWindowVisibilityChanged(int visibility) {
      super.onWindowVisibilityChanged(visibility);
      this.setViewable(visibility);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.attached = false;
   }

   private void setViewable(int visibility) {
      // Only 0 (View.VISIBLE) counts as viewable, so INVISIBLE and GONE are treated alike; a
      // repeated value causes no event.
      boolean newViewable = visibility == 0;
      if(newViewable != this.viewable) {
         this.viewable = newViewable;
         // Before the view is ready, no event is sent; notifyReady later reports the current value
         // itself.
         if(this.state == 1) {
            this.runScript(String.format("mraid.fireViewableChangeEvent(%b);", new Object[]{Boolean.valueOf(this.viewable)}));
         }
      }

   }

   @Override
   public final void handleUrl(String url) {
      if(url.startsWith("mraid://")) {
         url = url.substring("mraid://".length());
         HashMap params = new HashMap();
         String action = null;
         int idx = url.indexOf(63);
         String[] parampairs;
         if(idx != -1) {
            action = url.substring(0, idx);
            parampairs = url.substring(idx + 1).split("&");
            String[] pairs = parampairs;
            int count = parampairs.length;

            for(int index = 0; index < count; ++index) {
               String kv = pairs[index];
               // Only the first '=' (61) splits a pair, so a value may itself contain '='.
               int idx1 = kv.indexOf(61);
               if(idx1 == -1) {
                  continue;
               }
               params.put(kv.substring(0, idx1), kv.substring(idx1 + 1));
            }
         } else {
            action = url;
         }

         // The action is stored under the key "action", overwriting any query parameter of that
         // name, and is then read back from the map.
         params.put("action", action);
         String event = (String)params.get("action");
         String devurl;
         // open needs a url parameter that decodes as UTF-8 to an http or https address and is
         // then loaded in this same view; a missing or non-web URL fires message 3, and a decoding
         // failure fires message 4.
         if("open".equals(event)) {
            devurl = (String)params.get("url");
            if(AdUtils.isEmpty(devurl)) {
               this.fireError(ErrorMessages.getMessage(3), "open");
               return;
            }

            try {
               devurl = URLDecoder.decode(devurl, "utf-8");
               if(!isWebUrl(devurl)) {
                  this.fireError(ErrorMessages.getMessage(3), "open");
                  return;
               }

               this.loadUrl(devurl);
               return;
            } catch (UnsupportedEncodingException e) {
               this.fireError(ErrorMessages.getMessage(4), "open");
               return;
            }
         }

         if("close".equals(event)) {
            // close only when requested within 500 ms of the recorded click time; the time is reset either way
            boolean clicked = System.currentTimeMillis() - this.clickTracker.clickState.clickTime < 500L;
            this.clickTracker.clickState.clickTime = 0L;
            if(clicked) {
               // With no handler set, a timely close request has no effect.
               Handler handler = this.handler;
               if(handler != null) {
                  handler.sendEmptyMessage(0);
               }
            }

            return;
         }

         // playVideo applies the same URL checks as open, then asks the system to view the URL as
         // video/mp4 in a new task; if no app can handle it, message 5 is fired.
         if("playVideo".equals(event)) {
            devurl = (String)params.get("url");
            if(AdUtils.isEmpty(devurl)) {
               this.fireError(ErrorMessages.getMessage(3), "playVideo");
               return;
            }

            try {
               devurl = URLDecoder.decode(devurl, "utf-8");
               if(!isWebUrl(devurl)) {
                  this.fireError(ErrorMessages.getMessage(3), "playVideo");
                  return;
               }

               Intent intent = new Intent(Intent.ACTION_VIEW);
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.setDataAndType(Uri.parse(devurl), "video/mp4");
               this.getContext().startActivity(intent);
               return;
            } catch (UnsupportedEncodingException e) {
               this.fireError(ErrorMessages.getMessage(4), "playVideo");
               return;
            } catch (ActivityNotFoundException e) {
               this.fireError(ErrorMessages.getMessage(5), "playVideo");
               return;
            }
         }

         // Any other action, including an empty one, gets an error event with message 2 and the
         // action name.
         this.fireError(ErrorMessages.getMessage(2), event);
      } else {
         super.handleUrl(url);
      }

   }

   public final void notifyReady() {
      // Once this runs, state becomes 1, so later calls return without effect unless state is set
      // back to 0.
      if(this.state == 0 && this.pageLoaded && this.attached) {
         DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();
         this.screenWidth = metrics.widthPixels;
         this.screenHeight = metrics.heightPixels;
         // The maximum size is this view's own current size, not the screen size.
         this.maxWidth = this.getWidth();
         this.maxHeight = this.getHeight();
         this.defaultPosition = new Rect();
         int[] viewLocation = new int[2];
         int width = this.getWidth();
         int height = this.getHeight();
         this.getLocationOnScreen(viewLocation);
         int locationX = viewLocation[0];
         int locationY = viewLocation[1];
         // The comparison is against a freshly created empty Rect, so both positions are rebuilt
         // from the on-screen location whenever that location or the size is non-zero.
         if(locationX != this.defaultPosition.left || locationY != this.defaultPosition.top || width != this.defaultPosition.width() || height != this.defaultPosition.height()) {
            this.defaultPosition = new Rect(locationX, locationY, locationX + width, locationY + height);
            this.currentPosition = new Rect(this.defaultPosition);
         }

         this.runScript("mraid.setPlacementType(\'" + (this.interstitial?"interstitial":"inline") + "\');");
         // Pixel values are divided by density and truncated; for example 1080 px at density 2.75
         // gives 392.
         this.runScript("mraid.setScreenSize(" + (int)((float)this.screenWidth / this.density) + "," + (int)((float)this.screenHeight / this.density) + ");");
         this.runScript("mraid.setMaxSize(" + (int)((float)this.maxWidth / this.density) + "," + (int)((float)this.maxHeight / this.density) + ");");
         this.runScript("mraid.setCurrentPosition(" + (int)((float)this.currentPosition.left / this.density) + "," + (int)((float)this.currentPosition.top / this.density) + "," + (int)((float)this.currentPosition.width() / this.density) + "," + (int)((float)this.currentPosition.height() / this.density) + ");");
         this.runScript("mraid.setDefaultPosition(" + (int)((float)this.defaultPosition.left / this.density) + "," + (int)((float)this.defaultPosition.top / this.density) + "," + (int)((float)this.defaultPosition.width() / this.density) + "," + (int)((float)this.defaultPosition.height() / this.density) + ");");
         // The state is set before the viewable and state events are fired, so the page receives
         // 'default'.
         this.state = 1;
         this.runScript(String.format("mraid.fireViewableChangeEvent(%b);", new Object[]{Boolean.valueOf(this.viewable)}));
         this.runScript("mraid.fireStateChangeEvent(\'" + this.states[this.state] + "\');");
         // The ready event is fired last, after every size, position, viewable and state value has
         // been sent.
         this.runScript("mraid.fireReadyEvent();");
      }

   }

   /**
    * Trims the URL, then accepts only the http and https schemes in any letter case; relative URLs
    * and other schemes return false.
    */
   private static boolean isWebUrl(String url) {
      String scheme = Uri.parse(url.trim()).getScheme();
      return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
   }

   /**
    * Sends the page an error event carrying the message and the name of the action it concerns.
    */
   public final void fireError(String msg, String arg) {
      this.runScript(tj1.n("mraid.fireErrorEvent(\'", msg, "\',\'", arg, "\');"));
   }

   /**
    * Null or empty scripts are skipped, so no bare "javascript:" URL is ever loaded.
    */
   public final void runScript(String script) {
      if(!TextUtils.isEmpty(script)) {
         this.loadUrl("javascript:" + script);
      }

   }
}
