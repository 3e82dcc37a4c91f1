/*
 * Feeds a RecyclerView of VOD episode rows in two shapes: mode 0 binds KVodNonBroadcastItemX items
 * into VodReplayViewHolder, any other mode binds VodItem items into VodPlayerViewHolder, both from
 * the same layout. Binding highlights the row whose id matches pendingItemId, loads a rounded
 * thumbnail with Glide, fills dates, titles and badges, and attaches a VodListClickListener when
 * clickListener is set. Each bind also records its row view, and once as many binds as items are
 * counted, TRUE goes to loadingState's LiveData or to allViewsReady.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.tj1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import action.NoArgAction;
import callback.VodItemClickCallback;
import cast.CallbackAdapter;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.CustomCaption;
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastItemX;
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailMedia;
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailRight;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import lazy.LazyValue;
import text.StringSearch;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.text.StringsKt;

public final class VodPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Row view bound at position 0 on the first bind with no pending id; once set, later binds
    * never replace it.
    */
   public View firstItemView;
   /**
    * Position at which the latest pendingItemId match was bound.
    */
   public int highlightPosition;
   /**
    * Id of the row to highlight; the matching bind sets it back to null, so later binds give every
    * row the base color until a new id is set.
    */
   public String pendingItemId;
   /**
    * Tested as a CallbackAdapter in mode 0 and as a VodItemClickCallback in other modes; null
    * means rows get no click listener.
    */
   public Object clickListener;
   /**
    * 0 selects the replay shape, any other value the player shape; only 1 also turns on stable
    * ids.
    */
   public final int mode;
   public final Context context;
   public final ArrayList items;
   /**
    * Stays true until position 0 is bound while pendingItemId is null or empty.
    */
   public boolean firstBindPending;
   /**
    * Views from the first 30 binds; the overflow views are appended here once the count completes.
    */
   public final ArrayList firstBatchViews;
   public final ArrayList overflowViews;
   /**
    * Lazily created value that binding casts to MutableLiveData and gives TRUE when all items are
    * bound within the first 30 binds.
    */
   public final LazyValue loadingState;
   /**
    * Starts FALSE and gets TRUE once binds pass 30 and their total reaches the item count.
    */
   public final MutableLiveData allViewsReady;

   public VodPlayerAdapter(Context context, int mode) {
      this.mode = mode;
      // Mode 1 alone calls setHasStableIds(true) and builds its lazy state from NoArgAction(14);
      // every other mode takes the default branch with NoArgAction(13).
      switch (mode) {
         case 1: {
            this.context = context;
            items = new ArrayList<>();
            firstBindPending = true;
            // With stable ids on, getItemId returns the position, so an id follows the slot rather
            // than the item in it.
            setHasStableIds(true);
            firstBatchViews = new ArrayList<>();
            overflowViews = new ArrayList<>();
            NoArgAction factory = new NoArgAction(14);
            loadingState = new LazyValue(factory);
            allViewsReady = new MutableLiveData(Boolean.FALSE);
            return;
         }
         default: {
            this.context = context;
            items = new ArrayList<>();
            firstBindPending = true;
            firstBatchViews = new ArrayList<>();
            overflowViews = new ArrayList<>();
            NoArgAction factory = new NoArgAction(13);
            loadingState = new LazyValue(factory);
            allViewsReady = new MutableLiveData(Boolean.FALSE);
            return;
         }
      }
   }

   /**
    * Clears and refills the same list object that bound holders reach through their adapter field,
    * then notifyDataSetChanged rebinds every row.
    */
   public void setItems(List data) {
      ArrayList items = this.items;
      items.clear();
      items.addAll(data);
      notifyDataSetChanged();
   }

   @Override
   public final int getItemCount() {
      switch (mode) {
         case 0:
            return items.size();
         default:
            return items.size();
      }
   }

   @Override
   public final long getItemId(int position) {
      switch (mode) {
         case 0:
            return position;
         default:
            return position;
      }
   }

   /**
    * Each branch casts the holder and the item at position to its own types without checking, so
    * holder and item types must match mode.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (mode) {
         case 0: {
            VodReplayViewHolder replayHolder = (VodReplayViewHolder) holder;
            ArrayList items = this.items;
            KVodNonBroadcastItemX item = (KVodNonBroadcastItemX) items.get(position);
            TextView mainStoryView = replayHolder.mainStoryView;
            View background = replayHolder.backgroundLayout;
            TextView datetimeView = replayHolder.datetimeView;
            replayHolder.dvsView.setVisibility(View.GONE);
            VodPlayerAdapter adapter = replayHolder.adapter;
            // State is read through the holder's adapter field; onCreateViewHolder passes this, so
            // both name the same adapter.
            String pendingId = adapter.pendingItemId;
            Context context = adapter.context;
            ArrayList adapterItems = adapter.items;
            // A null or empty pending id never matches; a match paints color_282828, clears the id
            // and records the position.
            if (pendingId != null && pendingId.length() != 0 && Objects.equals(item.getContentId(), adapter.pendingItemId)) {
               background.setBackground(context.getDrawable(R.color.color_282828));
               adapter.pendingItemId = null;
               adapter.highlightPosition = position;
            } else {
               background.setBackground(context.getDrawable(R.color.color_121212));
            }
            replayHolder.ccView.setVisibility(View.GONE);
            replayHolder.threeMinView.setVisibility(View.GONE);
            // No thumbnail request is made when imageW is null or empty.
            String imageW = item.getImageW();
            if (imageW != null && imageW.length() != 0) {
               String imageW1 = item.getImageW();
               // Every non-empty imageW replaces this prefix in one of the two branches below, so
               // the bare prefix is never loaded.
               String url = "https://img.media.example/thumb/228x128/";
               if (imageW1 != null && imageW1.length() != 0) {
                  String imageW2 = item.getImageW();
                  // "s3" paths are turned into http URLs, other paths go through the resized image host
                  if (imageW2 != null && StringsKt.startsWith(imageW2, "s3", false)) {
                     String imageW3 = item.getImageW();
                     String path;
                     if (imageW3 != null) {
                        String imageW4 = item.getImageW();
                        Integer start;
                        if (imageW4 != null) {
                           start = StringSearch.indexOf(imageW4, "s3", 0, 6);
                        } else {
                           start = null;
                        }
                        // The path is the text after the found "s3": if it is found at 0 in
                        // "s3/a.jpg", begin is 2 and path is "/a.jpg", which tj1.m gets along with
                        // "http".
                        int begin = start.intValue() + 2;
                        String imageW5 = item.getImageW();
                        Integer end;
                        if (imageW5 != null) {
                           end = imageW5.length();
                        } else {
                           end = null;
                        }
                        path = imageW3.substring(begin, end.intValue());
                     } else {
                        path = null;
                     }
                     url = tj1.m("http", path);
                  } else {
                     String imageW3 = item.getImageW();
                     url = "https://img.media.example/thumb/228x128/".concat(StringsKt.replace(imageW3, "https://", "", false));
                  }
               }
               ((RequestBuilder) Glide.with(replayHolder.itemView).load(url).transform(new RoundedCorners(12)))
                     .into(replayHolder.thumbnailView);
            }
            String programDate = item.getProgramDate();
            // Only an eight-character yyyyMMdd value is shown: characters 0–3, 4–5 and 6–7 become
            // year, month and day, joined by dots and followed by getDayOfWeek's weekday and a
            // fixed suffix; any other length hides the view.
            if (programDate != null && programDate.length() == 8) {
               String year = item.getProgramDate().substring(0, 4);
               String month = item.getProgramDate().substring(4, 6);
               String day = item.getProgramDate().substring(6, 8);
               datetimeView.setText(year + "." + month + "." + day + ". " + KBSPlusUtil.INSTANCE.getDayOfWeek(year, month, day)
                     + " 방송");
               datetimeView.setVisibility(View.VISIBLE);
            } else {
               datetimeView.setVisibility(View.GONE);
            }
            replayHolder.titleView.setText(item.getTitle());
            String description = item.getDescription();
            // The view is hidden for a null or empty description, but its text is still set below
            // either way.
            if (description == null || description.length() == 0) {
               mainStoryView.setVisibility(View.GONE);
            } else {
               mainStoryView.setVisibility(View.VISIBLE);
            }
            mainStoryView.setText(item.getDescription());
            // The accessibility label joins title and subtitle with a space; a null subtitle shows
            // as the text "null".
            if (!adapterItems.isEmpty()) {
               replayHolder.itemView.setContentDescription(((KVodNonBroadcastItemX) adapterItems.get(position)).getTitle() + " "
                     + ((KVodNonBroadcastItemX) adapterItems.get(position)).getProgramSubtitle());
               replayHolder.itemView.setVisibility(View.VISIBLE);
            } else {
               replayHolder.itemView.setVisibility(View.GONE);
            }
            // While an id is pending, firstBindPending stays true, so a later bind of position 0
            // can still record the first row.
            if (position == 0 && this.firstBindPending) {
               String pending = this.pendingItemId;
               if (pending == null || pending.length() == 0) {
                  if (this.firstItemView == null) {
                     this.firstItemView = replayHolder.itemView;
                  }
                  this.firstBindPending = false;
               }
            }
            // The listener carries this adapter, the holder, the position and the code 8.
            if ((CallbackAdapter) clickListener != null) {
               replayHolder.itemView.setOnClickListener(new VodListClickListener(this, replayHolder, position, 8));
            }
            ArrayList firstBatchViews = this.firstBatchViews;
            // Counting is per bind call, not per distinct row, so rebinding a recycled or
            // refreshed row adds its view again.
            int size = firstBatchViews.size();
            ArrayList overflowViews = this.overflowViews;
            // the first 30 bound views are collected separately from the rest
            if (size < 30) {
               firstBatchViews.add(replayHolder.itemView);
            } else {
               overflowViews.add(replayHolder.itemView);
            }
            // With 40 items, binds 1–30 fill firstBatchViews and binds 31–40 fill overflowViews;
            // at the 40th, 30 + 10 equals 40, so the overflow is appended and allViewsReady.i gets
            // TRUE.
            if (overflowViews.size() != 0) {
               int firstBatchSize = firstBatchViews.size();
               if (overflowViews.size() + firstBatchSize == items.size()) {
                  firstBatchViews.addAll(overflowViews);
                  allViewsReady.i(Boolean.TRUE);
                  return;
               }
            }
            // When the list fits in 30 binds, e.g. 12 items, the 12th bind makes
            // firstBatchViews.size() equal 12 and loadingState's value gets TRUE instead.
            if (overflowViews.size() == 0 && firstBatchViews.size() == items.size()) {
               ((MutableLiveData) this.loadingState.getValue()).i(Boolean.TRUE);
            }
            return;
         }
         default: {
            // Every mode other than 0 casts to VodPlayerViewHolder and VodItem.
            VodPlayerViewHolder playerHolder = (VodPlayerViewHolder) holder;
            ArrayList items = this.items;
            VodItem item = (VodItem) items.get(position);
            ImageView dvsIcon = playerHolder.dvsIcon;
            ImageView ccIcon = playerHolder.ccIcon;
            TextView mainStoryText = playerHolder.mainStoryText;
            ImageView threeMinIcon = playerHolder.threeMinIcon;
            TextView titleText = playerHolder.titleText;
            TextView dateText = playerHolder.dateText;
            VodPlayerAdapter adapter = playerHolder.adapter;
            String pendingId = adapter.pendingItemId;
            ArrayList adapterItems = adapter.items;
            // Here only a null pending id skips the comparison. Non-matching rows get color_121212,
            // so a recycled view does not keep the highlight.
            if (pendingId != null && Objects.equals(item.getProgramId(), adapter.pendingItemId)) {
               playerHolder.background.setBackground(adapter.context.getDrawable(R.color.color_282828));
               adapter.pendingItemId = null;
               adapter.highlightPosition = position;
            } else {
               playerHolder.background.setBackground(adapter.context.getDrawable(R.color.color_121212));
            }
            // The thumbnail URL is built as in the replay branch: an "s3" value goes to tj1.m with
            // "http", anything else is appended to the resize prefix.
            String imageW = item.getImageW();
            if (imageW != null && imageW.length() != 0) {
               String imageW1 = item.getImageW();
               String url = "https://img.media.example/thumb/228x128/";
               if (imageW1 != null && imageW1.length() != 0) {
                  String imageW2 = item.getImageW();
                  // "s3" paths are turned into http URLs, other paths go through the resized image host
                  if (imageW2 != null && StringsKt.startsWith(imageW2, "s3", false)) {
                     String imageW3 = item.getImageW();
                     String path;
                     if (imageW3 != null) {
                        String imageW4 = item.getImageW();
                        Integer start;
                        if (imageW4 != null) {
                           start = StringSearch.indexOf(imageW4, "s3", 0, 6);
                        } else {
                           start = null;
                        }
                        int begin = start.intValue() + 2;
                        String imageW5 = item.getImageW();
                        Integer end;
                        if (imageW5 != null) {
                           end = imageW5.length();
                        } else {
                           end = null;
                        }
                        path = imageW3.substring(begin, end.intValue());
                     } else {
                        path = null;
                     }
                     url = tj1.m("http", path);
                  } else {
                     String imageW3 = item.getImageW();
                     url = "https://img.media.example/thumb/228x128/".concat(StringsKt.replace(imageW3, "https://", "", false));
                  }
               }
               ((RequestBuilder) Glide.with(playerHolder.itemView).load(url).transform(new RoundedCorners(12)))
                     .into(playerHolder.thumbnail);
            }
            // A sequence number other than null or "0" gives a title like "[5회] " plus the episode
            // title; otherwise the program title is shown.
            if (item.getProgramSequenceNumber() != null && !Objects.equals(item.getProgramSequenceNumber(), "0")) {
               titleText.setText("[" + item.getProgramSequenceNumber() + "회] " + item.getTitle());
            } else {
               titleText.setText(item.getProgramTitle());
            }
            List<KVodReplayContentDetailMedia> mediaList = item.getMediaList();
            // Preview text and three-minute icon show only when the first media entry's right has
            // useMa "P"; a null or empty media list leaves both views untouched.
            if (mediaList != null && !mediaList.isEmpty()) {
               KVodReplayContentDetailMedia media = item.getMediaList().get(0);
               KVodReplayContentDetailRight right;
               String useMa;
               if (media != null && (right = media.getRight()) != null) {
                  useMa = right.getUseMa();
               } else {
                  useMa = null;
               }
               if ("P".equals(useMa)) {
                  playerHolder.previewText.setVisibility(View.VISIBLE);
                  threeMinIcon.setVisibility(View.VISIBLE);
               } else {
                  playerHolder.previewText.setVisibility(View.GONE);
                  threeMinIcon.setVisibility(View.GONE);
               }
            }
            String mainStory = item.getMainStory();
            if (mainStory == null || mainStory.length() == 0) {
               mainStoryText.setVisibility(View.GONE);
            } else {
               mainStoryText.setVisibility(View.VISIBLE);
            }
            String plannedDate = item.getProgramPlannedDate();
            // Same eight-character split as the replay date, but read from the planned date.
            if (plannedDate != null && plannedDate.length() == 8) {
               String year = item.getProgramPlannedDate().substring(0, 4);
               String month = item.getProgramPlannedDate().substring(4, 6);
               String day = item.getProgramPlannedDate().substring(6, 8);
               dateText.setText(year + "." + month + "." + day + ". " + KBSPlusUtil.INSTANCE.getDayOfWeek(year, month, day)
                     + " 방송");
               dateText.setVisibility(View.VISIBLE);
            } else {
               dateText.setVisibility(View.GONE);
            }
            mainStoryText.setText(item.getMainStory());
            String closedCaption = item.getClosedCaption();
            // The caption icon shows when closedCaption is non-empty or, failing that, when
            // customCaption has any entry.
            if (closedCaption == null || closedCaption.length() == 0) {
               Collection<CustomCaption> customCaption = item.getCustomCaption();
               if (customCaption == null || customCaption.isEmpty()) {
                  ccIcon.setVisibility(View.GONE);
               } else {
                  ccIcon.setVisibility(View.VISIBLE);
               }
            } else {
               ccIcon.setVisibility(View.VISIBLE);
            }
            String descriptiveVideoServiceId = item.getDescriptiveVideoServiceId();
            // The DVS icon shows for any non-empty descriptive video service id.
            if (descriptiveVideoServiceId != null && descriptiveVideoServiceId.length() > 0) {
               dvsIcon.setVisibility(View.VISIBLE);
            } else {
               dvsIcon.setVisibility(View.GONE);
            }
            if (!adapterItems.isEmpty()) {
               playerHolder.itemView.setContentDescription(((VodItem) adapterItems.get(position)).getTitle() + " "
                     + ((VodItem) adapterItems.get(position)).getProgramSubtitle());
               playerHolder.itemView.setVisibility(View.VISIBLE);
            } else {
               playerHolder.itemView.setVisibility(View.GONE);
            }
            if (position == 0 && this.firstBindPending) {
               String pending = this.pendingItemId;
               if (pending == null || pending.length() == 0) {
                  if (this.firstItemView == null) {
                     this.firstItemView = playerHolder.itemView;
                  }
                  this.firstBindPending = false;
               }
            }
            // Same listener as the replay branch, but with the code 9.
            if ((VodItemClickCallback) clickListener != null) {
               playerHolder.itemView.setOnClickListener(new VodListClickListener(this, playerHolder, position, 9));
            }
            ArrayList firstBatchViews = this.firstBatchViews;
            int size = firstBatchViews.size();
            ArrayList overflowViews = this.overflowViews;
            // the first 30 bound views are collected separately from the rest
            if (size < 30) {
               firstBatchViews.add(playerHolder.itemView);
            } else {
               overflowViews.add(playerHolder.itemView);
            }
            // Same 30-view split and completion check as the replay branch.
            if (overflowViews.size() != 0) {
               int firstBatchSize = firstBatchViews.size();
               if (overflowViews.size() + firstBatchSize == items.size()) {
                  firstBatchViews.addAll(overflowViews);
                  allViewsReady.i(Boolean.TRUE);
                  return;
               }
            }
            if (overflowViews.size() == 0 && firstBatchViews.size() == items.size()) {
               ((MutableLiveData) this.loadingState.getValue()).i(Boolean.TRUE);
            }
            return;
         }
      }
   }

   /**
    * Both modes inflate item_vod_player and pass this adapter to the holder; viewType is ignored.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (mode) {
         case 0: {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vod_player, parent, false);
            return new VodReplayViewHolder(this, view);
         }
         default: {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vod_player, parent, false);
            return new VodPlayerViewHolder(this, view);
         }
      }
   }
}
