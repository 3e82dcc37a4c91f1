/*
 * A relative layout that hosts an ad's view tree and wires behaviour onto it. The constructor
 * receives sets of views grouped by role and attaches click, touch, video and progress listeners,
 * but only to views actually found under this layout; it also sorts side-keyed names into left,
 * right, top and bottom lists. Views are later looked up by name through the id map. toggleView
 * either starts a video view's playback or flips an ordinary view between visible and invisible
 * with a 200 ms slide from the side named in the animations map.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class AdLayout extends RelativeLayout {
   public WeakAdHandler listener = null;
   /**
    * Bound to the main looper so delayed messages, such as the 10-second message 0 sent from the
    * constructor, are handled on the UI thread.
    */
   public final VisibilityHandler handler = new VisibilityHandler(this, Looper.getMainLooper());
   public HashSet animatedViews = null;
   public ArrayList views = null;
   public ArrayList clickViews = null;
   /**
    * Name-to-id map read by findViewByName; set once in the constructor and never replaced here.
    */
   public HashMap viewIds = null;
   /**
    * Maps a view name to a side word ('bottom', 'top', 'left' or 'right') that toggleView uses to
    * pick the slide direction.
    */
   public HashMap animations = null;
   /**
    * Holds the last close-set view found in the tree; if several are present, later ones in
    * iteration order overwrite earlier ones.
    */
   public View primaryView;
   /**
    * These four side lists stay null unless the constructor's side map has at least one entry.
    */
   public ArrayList leftKeys = null;
   public ArrayList rightKeys = null;
   public ArrayList topKeys = null;
   public ArrayList bottomKeys = null;


   public AdLayout(Context context, View cacheholder, HashSet closeList, HashSet exitList, HashSet buttonList, HashSet tagList, HashSet tertiaryTagList, HashSet animatedList, HashMap animationMap, HashMap idMap, HashMap sideMap, AdData adData) {
      super(context);
      this.viewIds = idMap;
      this.animations = animationMap;
      this.animatedViews = animatedList;
      // Both lists are copies built from the close and exit sets, so later changes to those sets
      // do not reach them.
      this.views = new ArrayList(closeList);
      this.clickViews = new ArrayList(exitList);
      // The cache holder is added before any lookup, so the findViewById checks below can only
      // match views inside its tree; a view in any set that is not in that tree gets no listener.
      this.addView(cacheholder);
      Iterator iter = closeList.iterator();

      View vw;
      // Every close view present is made visible and given a close listener. When the ad data's
      // vdoIconHolder is null, a delayed message 0 is queued for 10 seconds later, once per close
      // view found.
      while(iter.hasNext()) {
         vw = (View)iter.next();
         if(this.findViewById(vw.getId()) != null) {
            vw.setVisibility(View.VISIBLE);
            this.primaryView = vw;
            this.primaryView.setOnClickListener(new SimpleCloseClickListener(this));
            if(adData.vdoIconHolder == null) {
               this.handler.sendEmptyMessageDelayed(0, 10000L);
            }
         }
      }

      iter = exitList.iterator();

      while(iter.hasNext()) {
         vw = (View)iter.next();
         if(this.findViewById(vw.getId()) != null) {
            vw.setOnClickListener(new CloseExitClickListener(this));
         }
      }

      // Orientation 0 gives buttons plain click handling; any other value routes touches through a
      // gesture listener that also receives the button view.
      int orientation = adData.orientation;
      Iterator buttons = buttonList.iterator();

      while(buttons.hasNext()) {
         vw = (View)buttons.next();
         if(this.findViewById(vw.getId()) != null) {
            if(orientation == 0) {
               vw.setOnClickListener(new ButtonClickListener(this));
            } else {
               vw.setOnTouchListener(new GestureTouchListener(this, vw));
            }
         }
      }

      Iterator tags = tagList.iterator();

      while(tags.hasNext()) {
         vw = (View)tags.next();
         // Video views take an action listener instead of a click listener; toggleView later casts
         // that listener back to reach its owning layout.
         if(this.findViewById(vw.getId()) != null) {
            if(vw instanceof VideoView) {
               ((VideoView) vw).setVideoActionListener(new ClickTrackerListener(this));
            } else {
               vw.setOnClickListener(new TagClickListener(this));
            }
         }
      }

      tags = tertiaryTagList.iterator();

      while(tags.hasNext()) {
         vw = (View)tags.next();
         if(this.findViewById(vw.getId()) != null) {
            vw.setOnClickListener(new TertiaryClickListener(this));
         }
      }

      // Each side map key is filed by the first letter of its value, case-sensitively: 'l', 'r',
      // 't' or 'b'. For example a key mapped to "right" goes to rightKeys, while a key mapped to
      // "Right", "", null or "x" is dropped.
      if(sideMap.size() > 0) {
         this.leftKeys = new ArrayList();
         this.rightKeys = new ArrayList();
         this.topKeys = new ArrayList();
         this.bottomKeys = new ArrayList();
         Iterator keys = sideMap.keySet().iterator();

         while(keys.hasNext()) {
            String side = (String)keys.next();
            String align = (String)sideMap.get(side);
            if(align != null && align.length() != 0) {
               if(align.startsWith("l")) {
                  this.leftKeys.add(side);
               } else if(align.startsWith("r")) {
                  this.rightKeys.add(side);
               } else if(align.startsWith("t")) {
                  this.topKeys.add(side);
               } else if(align.startsWith("b")) {
                  this.bottomKeys.add(side);
               }
            }
         }
      }

      // The progress listeners are attached only when the named view exists and has the expected
      // type; a missing name or a different view type is silently ignored.
      View found = this.findViewByName(StringDecoder.decrypt("c77c179fed549e"));
      if(found instanceof VideoView) {
         ((VideoView)found).setVideoProgressListener(new ProgressListener(this));
      }

      found = this.findViewByName(StringDecoder.decrypt("c77c1899fc458469f6"));
      if(found instanceof VideoPlayer) {
         ((VideoPlayer)found).setVideoProgressListener(new PlayerCallbackImpl(this));
      }

   }

   /**
    * Returns null when the name has no id in the map, or when no view with that id exists under
    * this layout.
    */
   public final View findViewByName(String name) {
      View view = null;
      Integer id = (Integer)this.viewIds.get(name);
      if(id != null) {
         view = this.findViewById(id.intValue());
      }

      return view;
   }

   public final void toggleView(String name) {
      View vw = this.findViewByName(name);
      if(vw != null) {
         if(vw instanceof VideoView) {
            VideoView videoTag = (VideoView)vw;
            VideoPlayerView player = videoTag.player;
            // A video view without a player is left untouched, so a later call with the same name
            // has another chance once a player is present.
            if(player != null) {
               // When the video view is flagged to notify its tag, the view named by that tag is
               // toggled first through the owning layout, so toggling one name can chain to
               // another.
               if(videoTag.actionListener != null && videoTag.notifyTag) {
                  AdLayout owner = ((ClickTrackerListener) videoTag.actionListener).owner;
                  String tag = (String) videoTag.getTag();
                  if(tag != null) {
                     owner.toggleView(tag);
                  }
               }
               // The playback flags are set before the player starts; if a mute toggle exists it
               // is checked and hideDelayed is called with 700 ms.
               videoTag.playRequested = true;
               videoTag.started = true;
               player.startPlayback();
               ToggleButton muteToggle = videoTag.muteToggle;
               if(muteToggle != null) {
                  muteToggle.setChecked(true);
                  videoTag.hideDelayed(700L);
               }
            }
         } else {
            Animation animation = null;
            // Only VISIBLE and INVISIBLE are flipped; a GONE view keeps its state and gets no
            // animation.
            if(vw.getVisibility() == View.INVISIBLE) {
               vw.setVisibility(View.VISIBLE);
               String side = (String) this.animations.get(name);
               if (side != null) {
                  // The trimmed side word maps to 0 to 3; an unknown word leaves -1, so the
                  // visibility still changes, just without animation.
                  int direction = -1;
                  switch (side.trim()) {
                     case "bottom":
                        direction = 0;
                        break;
                     case "top":
                        direction = 1;
                        break;
                     case "left":
                        direction = 2;
                        break;
                     case "right":
                        direction = 3;
                        break;
                  }

                  switch (direction) {
                     case 0:
                        // Showing slides the view in from the named side: bottom starts one parent
                        // height below (y 1.0 to 0.0), top starts at y -1.0, left at x -1.0 and
                        // right at x 1.0.
                        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
                        animation.setDuration(200L);
                        break;
                     case 1:
                        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -1.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
                        animation.setDuration(200L);
                        break;
                     case 2:
                        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
                        animation.setDuration(200L);
                        break;
                     case 3:
                        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
                        animation.setDuration(200L);
                  }
               }

               if (animation != null) {
                  vw.startAnimation(animation);
               }
            } else if (vw.getVisibility() == View.VISIBLE) {
               // Hiding reverses the motion: the view slides from its place out toward the named
               // side, for example bottom ends at y 1.0 and left ends at x -1.0.
               vw.setVisibility(View.INVISIBLE);
               String side = (String) this.animations.get(name);
               if (side != null) {
                  int direction = -1;
                  switch (side.trim()) {
                     case "bottom":
                        direction = 0;
                        break;
                     case "top":
                        direction = 1;
                        break;
                     case "left":
                        direction = 2;
                        break;
                     case "right":
                        direction = 3;
                        break;
                  }

                  switch (direction) {
                     case 0:
                        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F);
                        animation.setDuration(200L);
                        break;
                     case 1:
                        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -1.0F);
                        animation.setDuration(200L);
                        break;
                     case 2:
                        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
                        animation.setDuration(200L);
                        break;
                     case 3:
                        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
                        animation.setDuration(200L);
                  }
               }

               if (animation != null) {
                  vw.startAnimation(animation);
               }
            }
         }
      }

   }

}
