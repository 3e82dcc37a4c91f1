/*
 * Fills a RecyclerView with replay episodes: setData replaces the item list and updateData appends
 * to it. Each bound row shows a thumbnail, a title, the broadcast date with its weekday, a
 * synopsis, and badges for captions, HD and preview. A program id set through setCurrentProgramId
 * highlights the first bound row whose program matches; selectedPosition then keeps that row
 * highlighted, and the id is cleared. onBindViewHolder also collects each bound row view, the
 * first 30 into viewList and later ones into updateViewList. It sets the isViewInited or
 * isViewUpdated live data to true once the collected count equals the item count. Row taps go to
 * the ItemClick listener with the position captured at bind time.
 */
package kr.co.branetor.kplayer.presentation.adapter.vod;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetailMedia;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetailRight;
import kr.co.branetor.kplayer.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class VODReplayItemAdapter extends RecyclerView.Adapter<VODReplayItemAdapter.ViewHolder> {

    /**
     * Callback for row taps; it receives the tapped row's view and the position captured when that
     * row was last bound.
     */
    public interface ItemClick {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private List<KVodReplayContentDetail> contentsItems;
    /**
     * Stays true until position 0 is bound while no program id is pending; it is used once, to
     * record defaultView.
     */
    private boolean isFirst;
    /**
     * The view of row 0 from its first bind without a pending program id; it is only assigned
     * while still null.
     */
    private View defaultView;
    /**
     * Program id to highlight; bind clears it after the first match, so later binds of other rows
     * cannot match again.
     */
    private String mCurrentProgramId;

    private ItemClick itemClick;

    /**
     * Position of the highlighted row, 0 until a match is found; bind never resets the background
     * of a row at this position.
     */
    private int selectedPosition;

    /**
     * Row views bound after viewList already holds 30 entries; they are appended to viewList once
     * the total reaches the item count.
     */
    private final List<View> updateViewList;
    /**
     * Row views collected by onBindViewHolder, up to 30 before the rest go to updateViewList;
     * setViewList can replace the instance.
     */
    private List<View> viewList;
    /**
     * Built lazily by IsViewInitedInitializer, so this live data holds no value until
     * onBindViewHolder sets it.
     */
    private final Lazy<MutableLiveData<Boolean>> isViewInited$delegate;
    /**
     * Starts as false; set to true when the overflow views are merged into viewList, and it can be
     * reset through setIsViewUpdated.
     */
    private final MutableLiveData<Boolean> isViewUpdated;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView programImage;
        private final TextView title;
        private final TextView date;
        private final TextView mainStory;
        private final TextView preview;
        private final ConstraintLayout background;
        private final ImageView cc;
        private final ImageView hd;
        private final ImageView min;
        private final Drawable defaultBackground;

        /**
         * Looks up each child view once and keeps the background's original drawable, so
         * unselected rows can be restored to it.
         */
        public ViewHolder(View view) {
            super(view);
            View thumbnailView = this.itemView.findViewById(R.id.iv_vod_replay_covi_thumbnail);
            this.programImage = (ImageView) thumbnailView;
            View titleView = this.itemView.findViewById(R.id.tv_vod_replay_title);
            this.title = (TextView) titleView;
            View dateView = this.itemView.findViewById(R.id.tv_vod_replay_datetime);
            this.date = (TextView) dateView;
            View mainStoryView = this.itemView.findViewById(R.id.tv_vod_replay_main_story);
            this.mainStory = (TextView) mainStoryView;
            View previewView = this.itemView.findViewById(R.id.tv_vod_replay_preview);
            this.preview = (TextView) previewView;
            View backgroundView = this.itemView.findViewById(R.id.cl_vod_player_item_bg);
            this.background = (ConstraintLayout) backgroundView;
            this.defaultBackground = this.background.getBackground();
            View ccView = this.itemView.findViewById(R.id.iv_vod_replay_cc);
            this.cc = (ImageView) ccView;
            View hdView = this.itemView.findViewById(R.id.iv_vod_replay_hd);
            this.hd = (ImageView) hdView;
            View minView = this.itemView.findViewById(R.id.iv_vod_replay_3min);
            this.min = (ImageView) minView;
        }

        public final void bind(KVodReplayContentDetail item, int position) {
            String sectionCode;
            String imageUrl;
            String bitrate;
            List<KVodReplayContentDetailMedia> media_list;
            KVodReplayContentDetailRight right;
            String currentProgramId = mCurrentProgramId;
            // Example: with the pending id P1 and row 3 holding P1, row 3 gets the selected color,
            // selectedPosition becomes 3 and the id is cleared. A later bind of row 3 takes
            // neither branch and keeps its current background.
            if (currentProgramId != null && Objects.equals(item.getProgram_id(), currentProgramId)) {
                background.setBackground(ContextCompat.getDrawable(context, R.color.vod_player_selected));
                mCurrentProgramId = null;
                selectedPosition = position;
            } else if (position != selectedPosition) {
                background.setBackground(defaultBackground);
            }
            // When image_w is null or empty, nothing is loaded and the ImageView is left as it is.
            if (!(item.getImage_w() == null || item.getImage_w().length() == 0)) {
                String image_w = item.getImage_w();
                // Paths starting with "s3" are loaded over http from the part after "s3";
                // everything else goes through the 228x128 thumbnail host.
                if (image_w == null || !image_w.startsWith("s3")) {
                    imageUrl = kr.co.branetor.kplayer.Constants.Api.Img.INSTANCE.getBASE_URL_IMG() + "thumbs/228x128/" + item.getImage_w().replace("https://", "");
                } else {
                    String image_w2 = item.getImage_w();
                    Objects.requireNonNull(image_w2);
                    // startsWith matched, so the first "s3" is the prefix at index 0 and start is
                    // 2; everything after the prefix is appended to "http" unchanged.
                    int start = image_w2.indexOf("s3") + 2;
                    String image_w3 = item.getImage_w();
                    Objects.requireNonNull(image_w3);
                    String path = image_w3.substring(start, image_w3.length());
                    imageUrl = "http" + path;
                }
                // Glide loads the image asynchronously into programImage and applies a 12-pixel
                // corner radius.
                Glide.with(itemView).load(imageUrl).transform(new RoundedCorners(12)).into(programImage);
            }
            // A null or "0" sequence number shows the program title; otherwise, for example, 12
            // gives "[12회] " followed by the episode title.
            if (item.getProgram_sequence_number() == null || Objects.equals(item.getProgram_sequence_number(), "0")) {
                title.setText(item.getProgram_title());
            } else {
                title.setText("[" + item.getProgram_sequence_number() + "회] " + item.getTitle());
            }

            // Only the first media entry's right.use_ma decides the preview label and the 3-minute
            // badge, and "P" shows both; with no media, their visibility is left unchanged.
            if (!(item.getMedia_list() == null || item.getMedia_list().isEmpty())) {
                List<KVodReplayContentDetailMedia> firstMediaList = item.getMedia_list();
                Objects.requireNonNull(firstMediaList);
                KVodReplayContentDetailMedia firstMedia = firstMediaList.get(0);
                String use_ma = (firstMedia == null || (right = firstMedia.getRight()) == null) ? null : right.getUse_ma();
                if (Objects.equals("P", use_ma)) {
                    preview.setVisibility(View.VISIBLE);
                    min.setVisibility(View.VISIBLE);
                } else {
                    preview.setVisibility(View.GONE);
                    min.setVisibility(View.GONE);
                }
            }
            if (item.getMain_story() == null || item.getMain_story().length() == 0) {
                mainStory.setVisibility(View.GONE);
            } else {
                mainStory.setVisibility(View.VISIBLE);
            }

            // Expects eight characters split as year, month and day, and any other length hides
            // the date. The text is year.month.day. followed by the weekday letter and " 방송". An
            // eight-character value that is not numeric makes Integer.parseInt throw.
            if (item.getProgram_planned_date() == null || item.getProgram_planned_date().length() != 8) {
                this.date.setVisibility(View.GONE);
            } else {
                String program_planned_date = item.getProgram_planned_date();
                Objects.requireNonNull(program_planned_date);
                String year = program_planned_date.substring(0, 4);
                String program_planned_date2 = item.getProgram_planned_date();
                Objects.requireNonNull(program_planned_date2);
                String month = program_planned_date2.substring(4, 6);
                String program_planned_date3 = item.getProgram_planned_date();
                Objects.requireNonNull(program_planned_date3);
                String day = program_planned_date3.substring(6, 8);
                TextView textView = this.date;
                String dayOfWeek = VODReplayItemAdapter.this.GetDayOfWeek(year, month, day);
                StringBuilder sb = new StringBuilder();
                sb.append(year);
                sb.append('.');
                sb.append(month);
                sb.append('.');
                sb.append(day);
                sb.append(". ");
                sb.append(dayOfWeek);
                sb.append(" 방송");
                textView.setText(sb.toString());
                this.date.setVisibility(View.VISIBLE);
            }

            mainStory.setText(item.getMain_story());
            // The CC badge shows when either closed_caption or custom_caption is non-empty, and is
            // hidden only when both are empty.
            if (item.getClosed_caption() == null || item.getClosed_caption().length() == 0) {
                if (item.getCustom_caption() == null || item.getCustom_caption().isEmpty()) {
                    cc.setVisibility(View.GONE);
                } else {
                    cc.setVisibility(View.VISIBLE);
                }
            } else {
                cc.setVisibility(View.VISIBLE);
            }

            // HD is shown by default and hidden when any media entry has bitrate 500K, compared
            // without regard to case, unless the section code is "05".
            hd.setVisibility(View.VISIBLE);
            if (!(item.getMedia_list() == null || item.getMedia_list().isEmpty()) && (media_list = item.getMedia_list()) != null) {
                for (KVodReplayContentDetailMedia media : media_list) {
                    if (media == null || (bitrate = media.getBitrate()) == null) {
                        bitrate = null;
                    } else {
                        // Locale.ROOT keeps the uppercase mapping the same whatever the device
                        // language.
                        bitrate = bitrate.toUpperCase(Locale.ROOT);
                    }
                    if (Objects.equals("500K", bitrate)) {
                        sectionCode = item.getSection_code();
                        if (!Objects.equals(sectionCode, "05")) {
                            hd.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // The content description joins title and subtitle with one space, taken from
            // contentsItems at the same position.
            if (!contentsItems.isEmpty()) {
                View view = this.itemView;
                // Example: title T and subtitle S give the description "T S"; a null part appears
                // as the text "null".
                view.setContentDescription(contentsItems.get(position).getTitle() + ' ' + contentsItems.get(position).getProgram_subtitle());
                view.setVisibility(View.VISIBLE);
                return;
            }
            this.itemView.setVisibility(View.GONE);
        }
    }

    public VODReplayItemAdapter(Context context) {
        this.context = context;
        this.contentsItems = new ArrayList();
        this.isFirst = true;
        // With stable ids on, getItemId returns the position, so each id follows a position rather
        // than an item.
        setHasStableIds(true);
        this.viewList = new ArrayList();
        this.updateViewList = new ArrayList();
        this.isViewInited$delegate = LazyKt.lazy(IsViewInitedInitializer.INSTANCE);
        this.isViewUpdated = new MutableLiveData<>(Boolean.FALSE);
    }

    /**
     * MONTH is zero-based, hence the -1. The time fields keep the current time. The calendar is lenient, so day "32" rolls into
     * the next month instead of failing.
     */
    private final Calendar GetCalendar(String year, String month, String day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
        return calendar;
    }

    /**
     * Delegates unchanged to GetCalendar.
     */
    private final Calendar GetCustomCalendar(String year, String month, String day) {
        return GetCalendar(year, month, day);
    }

    /**
     * Uses the position captured when the listener was attached, not the holder's current adapter
     * position; it does nothing while no listener is set.
     */
    private static final void onItemViewClicked(VODReplayItemAdapter adapter, ViewHolder viewHolder, int position, View view) {
        ItemClick itemClick = adapter.itemClick;
        if (itemClick != null) {
            View itemView = viewHolder.itemView;
            itemClick.onItemClick(itemView, position);
        }
    }

    /**
     * DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7). Every possible value has a case, so
     * requireNonNull cannot fail.
     */
    public final String GetDayOfWeek(String year, String month, String day) {
        String dayOfWeek = null;
        switch (GetCustomCalendar(year, month, day).get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dayOfWeek = "일";
                break;
            case Calendar.MONDAY:
                dayOfWeek = "월";
                break;
            case Calendar.TUESDAY:
                dayOfWeek = "화";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = "수";
                break;
            case Calendar.THURSDAY:
                dayOfWeek = "목";
                break;
            case Calendar.FRIDAY:
                dayOfWeek = "금";
                break;
            case Calendar.SATURDAY:
                dayOfWeek = "토";
                break;
        }
        Objects.requireNonNull(dayOfWeek);
        return dayOfWeek;
    }

    /**
     * Parses whole seconds, and % 24 drops full days; the hours field appears only when non-zero.
     * Example: "3725" is 1 h 2 min 5 s, giving "01:02:05", and "125" gives "02:05". "45" gives
     * "00:45", and "90000" (25 h) shows as "01:00:00". Non-numeric input makes parseInt throw.
     */
    public final String convertSecondsToHMmSs(String seconds) {
        int totalSeconds = Integer.parseInt(seconds);
        int secs = totalSeconds % 60;
        int mins = (totalSeconds / 60) % 60;
        int hours = (totalSeconds / 3600) % 24;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(mins), Integer.valueOf(secs));
        } else if (mins > 0) {
            return String.format("%02d:%02d", Integer.valueOf(mins), Integer.valueOf(secs));
        } else {
            return String.format("00:%02d", Integer.valueOf(secs));
        }
    }

    /**
     * Public accessor; the first call to it or to isViewInited creates the live data.
     */
    public final MutableLiveData<Boolean> getIsViewInited() {
        return isViewInited();
    }

    public final MutableLiveData<Boolean> getIsViewUpdated() {
        return this.isViewUpdated;
    }

    public final ItemClick getItemClick() {
        return this.itemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.contentsItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        return (long) position;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final List<View> getUpdateViewList() {
        return this.updateViewList;
    }

    public final List<View> getViewList() {
        return this.viewList;
    }

    /**
     * The lazy delegate runs IsViewInitedInitializer once and returns the same instance on every
     * later call.
     */
    private final MutableLiveData<Boolean> isViewInited() {
        return (MutableLiveData<Boolean>) this.isViewInited$delegate.getValue();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(this.contentsItems.get(position), position);
        // defaultView is only recorded when no program id is pending; otherwise isFirst stays
        // true, and the check repeats on later binds of position 0.
        if (position == 0 && this.isFirst) {
            String currentProgramId = this.mCurrentProgramId;
            if (currentProgramId == null || currentProgramId.length() == 0) {
                if (this.defaultView == null) {
                    View itemView = viewHolder.itemView;
                    this.defaultView = itemView;
                }
                this.isFirst = false;
            }
        }
        // A listener is attached only if itemClick was set before this bind; rows bound earlier
        // get one only when they are bound again.
        if (this.itemClick != null) {
            viewHolder.itemView.setOnClickListener(view -> {
                onItemViewClicked(this, viewHolder, position, view);
            });
        }
        // Each bind adds one view: the first 30 binds fill viewList, and each later bind goes to
        // updateViewList.
        if (this.viewList.size() < 30) {
            List<View> list = this.viewList;
            View itemView = viewHolder.itemView;
            list.add(itemView);
        } else {
            List<View> updateList = this.updateViewList;
            View itemView = viewHolder.itemView;
            updateList.add(itemView);
        }

        // Example: with 40 items, binds 1–30 fill viewList and binds 31–40 fill updateViewList. At
        // the 40th bind, 30 + 10 equals 40, so the ten are appended and isViewUpdated becomes
        // true. With 20 items, updateViewList stays empty, so the 20th bind sets isViewInited.
        if (this.updateViewList.size() != 0 && this.viewList.size() + this.updateViewList.size() == this.contentsItems.size()) {
            this.viewList.addAll(this.updateViewList);
            this.isViewUpdated.setValue(true);
        } else if (this.updateViewList.size() == 0 && this.viewList.size() == this.contentsItems.size()) {
            isViewInited().setValue(true);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.vod_player_item, viewGroup, false);
        return new ViewHolder(inflate);
    }

    /**
     * Must be set before the matching row binds for the highlight to apply; bind clears it after
     * the first match.
     */
    public final void setCurrentProgramId(String mCurrentProgramId) {
        this.mCurrentProgramId = mCurrentProgramId;
    }

    /**
     * Replaces the items in place and redraws every row; viewList, updateViewList, isFirst and
     * selectedPosition are left as they are.
     */
    public final void setData(List<KVodReplayContentDetail> data) {
        this.contentsItems.clear();
        this.contentsItems.addAll(data);
        notifyDataSetChanged();
    }

    public final void setIsViewUpdated(boolean updated) {
        this.isViewUpdated.setValue(Boolean.valueOf(updated));
    }

    public final void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Replaces the list instance itself, so later binds add their views to the given list.
     */
    public final void setViewList(List<View> viewList) {
        this.viewList = viewList;
    }

    /**
     * Appends items and notifies only the inserted range, so the new rows bind at positions
     * starting from the old size; an empty list notifies a zero-length range.
     */
    public final void updateData(List<KVodReplayContentDetail> data) {
        int size = this.contentsItems.size();
        this.contentsItems.addAll(data);
        notifyItemRangeInserted(size, data.size());
    }
}
