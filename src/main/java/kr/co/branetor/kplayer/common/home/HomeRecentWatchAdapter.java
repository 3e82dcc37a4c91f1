/*
 * Adapter that shows programs as cards with an image or a title placeholder, a name, watch
 * progress and an optional episode label, and reports taps as a program id. setData replaces the
 * list and setData2 appends to it, and both redraw every row. isSimpleMode sets the flags that
 * bind reads for the episode label and the larger text. isRecent is fixed at construction and
 * decides whether bind makes the progress bar visible. Taps reach the OnClickListener only for
 * items whose programId is non-null.
 */
package kr.co.branetor.kplayer.common.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayListData;
import kr.co.branetor.kplayer.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class HomeRecentWatchAdapter extends RecyclerView.Adapter<HomeRecentWatchAdapter.ViewHolder> {
    /**
     * When true, bind makes the progress bar visible; otherwise its visibility is left as the
     * layout defines it.
     */
    private final boolean isRecent;
    private final Context context;
    private List<KHomePlayListData> mDataList;
    private OnClickListener mOnClickListener;
    /**
     * isSimpleMode sets both flags together: mIsShowProgramTurn allows the episode label and
     * mIsLargeFont enlarges the text.
     */
    private boolean mIsShowProgramTurn;
    private boolean mIsLargeFont;

    // Default-argument constructor: bit 2 of the mask makes isRecent default to false.
    public HomeRecentWatchAdapter(Context context, boolean isRecent, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? false : isRecent);
    }

    public HomeRecentWatchAdapter(Context context,  boolean isRecent) {
        super();
        Intrinsics.checkNotNullParameter(context,"context");

        this.context = context;
        this.isRecent = isRecent;
        this.mDataList = new ArrayList<>();
    }

    /**
     * Rows bound afterward use the new flags; there is no notify call, so rows already on screen
     * keep their look until they are rebound.
     */
    public final void isSimpleMode(boolean isSimple) {
        this.mIsShowProgramTurn = isSimple;
        this.mIsLargeFont = isSimple;
    }

    public final void setData(List<KHomePlayListData> recentWatchItems) {
        Intrinsics.checkNotNullParameter(recentWatchItems,"recentWatchItems");
        // The caller's list is stored as given, so later setData2 calls add to that same list.
        this.mDataList = recentWatchItems;
        notifyDataSetChanged();
    }

    public final void setData2(List<KHomePlayListData> recentWatchItems) {
        Intrinsics.checkNotNullParameter(recentWatchItems,"recentWatchItems");
        // Appends to the current list in place; notifyDataSetChanged rebinds every row, not just
        // the new ones.
        mDataList.addAll(recentWatchItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(mDataList.get(position));
    }

    @Override
    public HomeRecentWatchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent,"parent");

        // attach is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recommend_contents_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view,"view");

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

	public final List<KHomePlayListData> getMDataList() {
		return this.mDataList;
	}

	public final OnClickListener getMOnClickListener() {
		return this.mOnClickListener;
	}

	public final void setMDataList(final List<KHomePlayListData> list) {
		Intrinsics.checkNotNullParameter(list,"<set-?>");
		this.mDataList = list;
	}

	public final void setMOnClickListener(final OnClickListener onClickListener) {
		this.mOnClickListener = onClickListener;
	}

	public final void setOnClickListener(OnClickListener listener) {
		Intrinsics.checkNotNullParameter(listener,"listener");
		this.mOnClickListener = listener;
	}

	public final class ViewHolder extends RecyclerView.ViewHolder {

		private final ImageView btnPlayImage;
		private final ImageView programImage;
		private final TextView programName;
		private final ProgressBar programProgress;
		private final TextView programTurn;
		private final TextView thumbnail;

		public ViewHolder(final View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view,"view");
			final View viewById = itemView.findViewById(R.id.iv_recommend_contents_cardview);
			Intrinsics.checkNotNullExpressionValue(viewById,"itemView.findViewById(R.…ommend_contents_cardview)");
			this.programImage = (ImageView) viewById;
			final View viewById2 = itemView.findViewById(R.id.iv_recommend_contents_btn_play);
			Intrinsics.checkNotNullExpressionValue(viewById2,"itemView.findViewById(R.…ommend_contents_btn_play)");
			this.btnPlayImage = (ImageView) viewById2;
			final View viewById3 = itemView.findViewById(R.id.tv_recommend_contents_name);
			Intrinsics.checkNotNullExpressionValue(viewById3,"itemView.findViewById(R.…_recommend_contents_name)");
			this.programName = (TextView) viewById3;
			final View viewById4 = itemView.findViewById(R.id.pb_recommend_play_time);
			Intrinsics.checkNotNullExpressionValue(viewById4,"itemView.findViewById(R.id.pb_recommend_play_time)");
			this.programProgress = (ProgressBar) viewById4;
			final View viewById5 = itemView.findViewById(R.id.tv_recommend_contents_turn);
			Intrinsics.checkNotNullExpressionValue(viewById5,"itemView.findViewById(R.…_recommend_contents_turn)");
			this.programTurn = (TextView) viewById5;
			final View viewById6 = itemView.findViewById(R.id.tv_recommend_contents_thumbnail);
			Intrinsics.checkNotNullExpressionValue(viewById6,"itemView.findViewById(R.…mmend_contents_thumbnail)");
			this.thumbnail = (TextView) viewById6;
		}

		/**
		 * Forwards the program id only when it is non-null and a listener is set; otherwise the
		 * tap does nothing.
		 */
		public static void onItemClicked(final KHomePlayListData kHomePlayListData, final HomeRecentWatchAdapter homeRecentWatchAdapter, final View view) {
			Intrinsics.checkNotNullParameter(kHomePlayListData,"$item");
			Intrinsics.checkNotNullParameter(homeRecentWatchAdapter,"this$0");
			final String programId = kHomePlayListData.getProgramId();
			if (programId != null) {
				final OnClickListener mOnClickListener = homeRecentWatchAdapter.getMOnClickListener();
				if (mOnClickListener != null) {
					mOnClickListener.onClickItem(programId);
				}
			}
		}

		/**
		 * Each part of the row is reset or overwritten here, because recycled holders still carry
		 * the values of the item they showed before.
		 */
		public final void bind(final KHomePlayListData item) {
			Intrinsics.checkNotNullParameter(item,"item");
			// 4 is View.INVISIBLE: the image and the placeholder both start hidden, so only the
			// branch chosen below shows one of them.
			this.programImage.setVisibility(/* visibility = */ 4);
			this.thumbnail.setVisibility(/* visibility = */ 4);
			final CharSequence programImageH = item.getProgramImageH();
			boolean isEmpty = false;
			// programImageH is tried first, then programImageW when H is null or empty; when both
			// are empty, the placeholder shows the title text instead.
			if (programImageH == null || programImageH.length() == 0) {
				isEmpty = true;
			}
			if (!isEmpty) {
				this.programImage.setVisibility(View.VISIBLE);
				final RequestBuilder<Drawable> requestBuilder = Glide.i(this.itemView).m(item.getProgramImageH());
				final CenterCrop centerCrop = new CenterCrop();
				final RoundedCorners roundedCorners = new RoundedCorners(6);
				((RequestBuilder) requestBuilder.r(centerCrop, roundedCorners)).y(this.programImage);
			}
			else {
				final CharSequence programImageW = item.getProgramImageW();
				isEmpty = false;
				if (programImageW == null || programImageW.length() == 0) {
					isEmpty = true;
				}
				if (!isEmpty) {
					this.programImage.setVisibility(View.VISIBLE);
					final RequestBuilder<Drawable> requestBuilder2 = Glide.i(this.itemView).m(item.getProgramImageW());
					final CenterCrop centerCrop2 = new CenterCrop();
					final RoundedCorners roundedCorners2 = new RoundedCorners(6);
					((RequestBuilder) requestBuilder2.r(centerCrop2, roundedCorners2)).y(this.programImage);
				}
				else {
					this.thumbnail.setVisibility(View.VISIBLE);
					this.thumbnail.setText((CharSequence)item.getProgramTitle());
				}
			}
			this.programName.setText((CharSequence)item.getProgramTitle());
			this.btnPlayImage.setVisibility(View.VISIBLE);
			final Integer playTime = item.getPlayTime();
			// Computes the percent watched. For example, position 300 of time 1200 gives
			// (int)(300f / 1200 * 100) = 25. If either value is null or 0, the progress stays 0.
			this.programProgress.setProgress(0);
			if (!(((playTime == null || playTime == 0)) || (item.getPlayPosition() == null || item.getPlayPosition() == 0))) {
				final ProgressBar programProgress = this.programProgress;
				final Integer playPosition = item.getPlayPosition();
				Intrinsics.checkNotNull(playPosition);
				final float position = (float)playPosition;
				final Integer playTime2 = item.getPlayTime();
				Intrinsics.checkNotNull(playTime2);
				programProgress.setProgress((int)(position / playTime2 * 100));
			}
			// Raises a computed 0 to 1: position 5 of 1200 gives (int)(0.4166...) = 0, which
			// becomes 1. Items with no position or no time also end at 1.
			if (this.programProgress.getProgress() < 1) {
				this.programProgress.setProgress(1);
			}
			if (HomeRecentWatchAdapter.this.isRecent) {
				this.programProgress.setVisibility(View.VISIBLE);
			}

			// Any failure hides the label: "abc" makes parseInt throw a NumberFormatException, and
			// a null number fails checkNotNull, and both end in the catch.
			try {
				if (!HomeRecentWatchAdapter.this.mIsShowProgramTurn || Intrinsics.areEqual(item.getProgramSequenceNumber(),"")) {
					this.programTurn.setVisibility(View.GONE);
				}else {
					String programSequenceNumber = item.getProgramSequenceNumber();
					final Integer sequenceNumber = programSequenceNumber !=null ? Integer.parseInt(programSequenceNumber) : null;
					Intrinsics.checkNotNull(sequenceNumber);
					// Only a positive value shows the label, built from the original string plus
					// 회: "12" shows "12회", while "0" or "-1" hide the label.
					if (sequenceNumber > 0) {
						this.programTurn.setVisibility(View.VISIBLE);
						this.programTurn.setText((CharSequence)(item.getProgramSequenceNumber() + "회"));
					}
					else {
						this.programTurn.setVisibility(View.GONE);
					}
					}
				} catch (final Exception ex) {
				this.programTurn.setVisibility(View.GONE);
			}
			// The sizes are in scaled pixels, the unit that setTextSize(float) uses.
			if (HomeRecentWatchAdapter.this.mIsLargeFont) {
				this.programName.setTextSize(15.0f);
				this.programTurn.setTextSize(14.0f);
			}

			final View itemView = this.itemView;
			HomeRecentWatchAdapter adapter = HomeRecentWatchAdapter.this;
			// Setting the listener on every bind ties the row to the current item rather than to
			// one that a recycled holder showed before.
			itemView.setOnClickListener(new UnselectedQualityClickListener(0,item,adapter));

		}


	}

	/**
	 * Receives the program id of the tapped row.
	 */
	public interface OnClickListener {
		void onClickItem(String value);
	}
}
