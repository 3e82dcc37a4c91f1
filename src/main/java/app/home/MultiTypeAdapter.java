/*
 * Backs three unrelated lists with one adapter, the mode fixed by viewType at construction. Mode 0
 * shows favorite program cards from payload, mode 1 a year picker from items with payload as the
 * selected year, and any other mode chapter rows from items with thumbnails from a view model held
 * in context. The loosely typed extra, context and payload change meaning per mode; each must hold
 * the type its mode's bind code casts to, or binding throws a ClassCastException. The mode, not
 * the row, picks the layout, so all rows of one adapter share a holder type.
 */
package app.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.fragment.VariantDelegate;
import app.ui.lists.PosterViewHolder;
import app.controls.FullscreenControlsViewModel;
import com.google.android.exoplayer2.util.Util;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContentsDetail;
import media.range.MediaTimeRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   // Selects the list shown: 0 favorites, 1 years, anything else chapters.
   public final int viewType;
   /**
    * Year mode: a non-null value, cast to VariantDelegate, turns on row clicks. Chapter mode: the
    * StringBuilder passed to the timestamp formatter.
    */
   public Object extra;
   /**
    * A Context in favorites and year modes. Chapter mode casts it to FullscreenControlsViewModel
    * to reach the thumbnail cache.
    */
   public Object context;
   /**
    * Favorites mode: the list of KHomeFavoriteContentsDetail shown. Year mode: the selected year
    * string. Chapter mode: the Formatter used for timestamps.
    */
   public Object payload;
   /**
    * Year mode holds year strings; chapter mode holds MediaTimeRange chapters.
    */
   public List items;

   /**
    * Chapter mode with items and context left null. The count stays 0 until items is assigned, and
    * context must be set before any row is bound.
    */
   public MultiTypeAdapter() {
      super();
      this.viewType = 2;
   }

   /**
    * Both branches do the same thing. In mode 0 the rows come from payload, so items only matters
    * for the other modes.
    */
   public MultiTypeAdapter(Context context, int viewType) {
      super();
      this.viewType = viewType;
      switch (viewType){
		   case 1:
			   this.context = context;
			   this.items = new ArrayList();
			break;
		   default:
			   this.context = context;
			   this.items = new ArrayList();
			break;
	   }
   }

   @Override
   public int getItemCount() {
		switch (viewType){
			case 0:
				List payloadList = (List) this.payload;
				return payloadList != null ? payloadList.size() : 0;
			case 1:
				// Casts to ArrayList; the Context constructor always creates one, so this holds
				// unless items is replaced with another list type.
				return ((ArrayList)this.items).size();
			default:
				List list = this.items;
   			return list == null ? 0 : list.size();
		} 
   }

   @Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (this.viewType){
			case 0:
				Intrinsics.checkNotNullParameter(parent, "parent");
				View view = LayoutInflater.from((Context)this.context).inflate(R.layout.carousel_wide_item, parent, false);
				Intrinsics.checkNotNull(view);
				return new FavoriteViewHolder2(this, view);
			case 1:
				Intrinsics.checkNotNullParameter(parent, "parent");
				View yearView = LayoutInflater.from((Context)this.context).inflate(R.layout.dialog_select_year_item, parent, false);
				Intrinsics.checkNotNull(yearView);
				return new YearViewHolder(this, yearView);				
			default:
				// Inflates with the parent's context, because in this mode the context field is
				// not expected to hold a Context.
				View chapters = LayoutInflater.from(parent.getContext()).inflate(R.layout.components_chapters_item, parent, false);
      		PosterViewHolder cvh = new PosterViewHolder(chapters);
      		cvh.titleView = (TextView) chapters.findViewById(R.id.chapter_title);
      		cvh.subtitleView = (TextView) chapters.findViewById(R.id.chapter_timestamp);
      		cvh.imageView = (ImageView) chapters.findViewById(R.id.chapter_img);   
      		return cvh;
		}
     
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
  	switch (viewType){
		case 0: {
		 FavoriteViewHolder2 favoriteHolder = (FavoriteViewHolder2) holder;
		 Intrinsics.checkNotNullParameter(favoriteHolder, "holder");
		 // Favorites with no payload, or an empty one, leave the holder unbound.
		 int size = ((List)this.payload) != null ? ((List)this.payload).size() : 0;
		 if (size <= 0) {
			return;
      }

      KHomeFavoriteContentsDetail detail = (KHomeFavoriteContentsDetail)((List)this.payload).get(position);
      MultiTypeAdapter adapter = favoriteHolder.adapter;
      ImageView cardImage = favoriteHolder.cardImage;
      TextView runTime = favoriteHolder.runTime;
      Intrinsics.checkNotNullParameter(detail, "item");

      try {
         String imageW = detail.getImageW();
         if (imageW != null && imageW.length() != 0) {
            ((RequestBuilder) Glide.with(favoriteHolder.itemView).load(detail.getImageW()).transform(new CenterCrop(), new RoundedCorners(12))).into(cardImage);
         }
      } catch (Exception ignored) {
      }

      // Tapping the image is handled per item, with the item, code 0 and the adapter.
      cardImage.setOnClickListener(new ItemClickListener2(detail, 0, adapter));
      favoriteHolder.description.setText(detail.getDescription());
      favoriteHolder.name.setText(detail.getProgramTitle());
      String duration = detail.getDuration();
      if (duration != null && duration.length() > 0) {
         duration = detail.getDuration();
         Intrinsics.checkNotNull(duration);
         // Throws NumberFormatException on a non-numeric duration. This is outside the image try
         // block, so the exception propagates out of onBindViewHolder.
         int totalSeconds = Integer.parseInt(duration);
         int seconds = totalSeconds % 60;
         int minutes = totalSeconds / 60 % 60;
         int hours = totalSeconds / 3600;
         // Example: "3725" gives 5 s, 62 % 60 = 2 min and 1 h, shown as "01:02:05". Hours wrap at
         // 24, so 90000 s (25 h) shows as "01:00:00".
         hours %= 24;
         String formatted;
         if (hours > 0) {
            formatted = "%02d:%02d:%02d";
            Object[] args = new Object[]{hours, minutes, seconds};
            formatted = String.format(formatted, Arrays.copyOf(args, 3));
         } else if (minutes > 0) {
            formatted = "%02d:%02d";
            Object[] args = new Object[]{minutes, seconds};
            formatted = String.format(formatted, Arrays.copyOf(args, args.length));
         } else {
            formatted = "00:%02d";
            Object[] args = new Object[]{seconds};
            formatted = String.format(formatted, Arrays.copyOf(args, args.length));
         }

         runTime.setText(formatted);
         // Only a total of zero (or whole days, after the wrap) formats as "00:00", and that case
         // hides the label.
         if (!Intrinsics.areEqual(runTime.getText(), "00:00")) {
            runTime.setVisibility(View.VISIBLE);
         } else {
         	runTime.setVisibility(View.GONE);
         }
      } else {
         runTime.setVisibility(View.GONE);
      }
      break;
		}
   	case 1: {
		 YearViewHolder yearHolder = (YearViewHolder) holder;
		 Intrinsics.checkNotNullParameter(yearHolder, "holder");
		 String year = (String)((ArrayList)this.items).get(position);
		 MultiTypeAdapter adapter = yearHolder.adapter;
		 TextView yearText = yearHolder.yearText;
		 Intrinsics.checkNotNullParameter(year, "item");
		 // The year "2000" is labelled with "년 이전" instead of "년".
		 if (year.equals("2000")) {
			 yearText.setText(year + "년 이전");
		 } else {
			yearText.setText(year + "년");
		 }
		 String selectedYear = (String) adapter.payload;
		 Context adapterContext = (Context) adapter.context;
		 // Style 1 is Typeface.BOLD. Holders are recycled, so both branches set the style and
		 // colour explicitly.
		 int bold = 1;
		 // The row matching the selected year in payload is bold and white; an empty or null
		 // payload highlights no row.
		 if (selectedYear != null && selectedYear.length() != 0 && Intrinsics.areEqual((String) adapter.payload, year)) {
			 yearText.setTypeface(yearText.getTypeface(), bold);
			 yearText.setTextColor(adapterContext.getColor(R.color.white));
		 } else {
			 yearText.setTypeface(android.graphics.Typeface.create(yearText.getTypeface(), 0));
			 yearText.setTextColor(adapterContext.getColor(R.color.color_979797));
		 }
		 // Rows get a click handler only when extra is set; a row bound before that has none.
		 if ((VariantDelegate) this.extra != null) {
			holder.itemView.setOnClickListener( new ClipItemClickListener(this,position,2) );
		 }
	break;
		}
   default: {
	   PosterViewHolder chapterHolder = (PosterViewHolder) holder;
		 MediaTimeRange chapter = (MediaTimeRange) this.items.get(position);

       // The chapter is stored as the row's tag.
       chapterHolder.itemView.setTag(chapter);
       chapterHolder.itemView.setOnClickListener(new androidx.mediarouter.app.c_2(this, 18));
       // Looked up with the raw startMs value. If nothing is cached the image is hidden, and both
       // branches set visibility because holders are recycled.
       Bitmap thumb = ((FullscreenControlsViewModel)this.context).thumbnailCache.getThumbnail(chapter.startMs);

       if (thumb != null) {

           chapterHolder.imageView.setVisibility(View.VISIBLE);
           chapterHolder.imageView.setImageBitmap(thumb);
       } else {
           chapterHolder.imageView.setVisibility(View.GONE);
       }    
       chapterHolder.titleView.setText(chapter.id);
       // startMs is treated as seconds here (for example, 90 becomes 90000 ms, a minute and a
       // half). extra and payload must hold the builder and formatter.
       chapterHolder.subtitleView.setText(Util.getStringForTime((StringBuilder) extra, (Formatter) payload, TimeUnit.SECONDS.toMillis(chapter.startMs)));

		break;
   }
   }
   }
}
