/*
 * Shows one day's broadcast schedule as RecyclerView rows and marks the program that is on air
 * now. onCreateViewHolder inflates a row binding, and onBindViewHolder hands the item at that
 * position to ViewHolder.bind. bind resets the row, fills the title and the start and end times,
 * and compares the current clock with the program's planned date and times. For the on-air row,
 * bind writes back into the adapter: it stores the row's position in mCurrentPosition and a fresh
 * Calendar in mCalendar, and it sets a seek bar to how far the program has run. A click resolves
 * to a channel code, prefixed with the local station code when one is set, and goes to the
 * registered OnClickListener.
 */
package kr.co.branetor.kplayer.normal.onair;

import ai.garsato.ad.viewmodels.f_2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kr.co.branetor.domain.model.response.wwwapi.onair.OnairScheduleWeekly;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewOnairScheduleItemBinding;
import kr.co.branetor.kplayer.normal.home.BoundItemClickListener;

public final class OnairScheduleAdapter extends RecyclerView.Adapter<OnairScheduleAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; null is allowed and yields zero rows.
     */
    private List<OnairScheduleWeekly.Schedule> items;
    private OnClickListener mOnClickListener;
    private String localStationCode;
    /**
     * Null until some row is bound as on air; bind then replaces it with a Calendar for the
     * current moment.
     */
    private Calendar mCalendar;
    /**
     * Position of the last row that bind found on air; starts at 0 and keeps its last value when
     * later binds find no on-air row.
     */
    private int mCurrentPosition;

    /**
     * Receives either the bare channel code or, when a local station code is set, the station code
     * and channel code joined by "_".
     */
    public interface OnClickListener {
        void onClickItem(String channelCode);
    }

    public OnairScheduleAdapter(List<OnairScheduleWeekly.Schedule> items, String localStationCode) {
        this.items = items;
        this.localStationCode = localStationCode;
    }

    public final void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<OnairScheduleWeekly.Schedule> list = this.items;
        // A null element at the requested position fails at checkNotNull rather than binding a
        // blank row.
        if (list != null && !list.isEmpty()) {
            List<OnairScheduleWeekly.Schedule> currentItems = this.items;
            OnairScheduleWeekly.Schedule it = currentItems == null ? null : currentItems.get(position);
            Intrinsics.checkNotNull(it);
            holder.bind(it);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewOnairScheduleItemBinding viewOnairScheduleItemBinding = ViewOnairScheduleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewOnairScheduleItemBinding);
    }

    @Override
    public int getItemCount() {
        List<OnairScheduleWeekly.Schedule> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public final List<OnairScheduleWeekly.Schedule> getItems() {
        return this.items;
    }

    public final String getLocalStationCode() {
        return this.localStationCode;
    }

    public final Calendar getMCalendar() {
        return this.mCalendar;
    }

    public final int getMCurrentPosition() {
        return this.mCurrentPosition;
    }

    public final OnClickListener getMOnClickListener() {
        return this.mOnClickListener;
    }

    /**
     * Only swaps the reference; rows already on screen keep their bound data until RecyclerView
     * rebinds them.
     */
    public final void setItems(List<OnairScheduleWeekly.Schedule> items) {
        this.items = items;
    }

    public final void setLocalStationCode(String localStationCode) {
        this.localStationCode = localStationCode;
    }

    public final void setMCalendar(Calendar mCalendar) {
        this.mCalendar = mCalendar;
    }

    public final void setMCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    public final void setMOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewOnairScheduleItemBinding binding;

        public ViewHolder(ViewOnairScheduleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A null or empty local station code, or "00", sends the channel code alone; otherwise the
         * two are joined with "_", so station "10" and channel "11" give "10_11". Without a
         * registered listener the click is dropped.
         */
        private static final void bind$lambda$0(OnairScheduleAdapter adapter, OnairScheduleWeekly.Schedule item, View view) {
            if (adapter.getLocalStationCode() == null || adapter.getLocalStationCode().length() == 0 || Intrinsics.areEqual(adapter.getLocalStationCode(), "00")) {
                OnClickListener mOnClickListener = adapter.getMOnClickListener();
                if (mOnClickListener != null) {
                    mOnClickListener.onClickItem(item.getChannel_code());
                    return;
                }
                return;
            }
            OnClickListener mOnClickListener2 = adapter.getMOnClickListener();
            if (mOnClickListener2 != null) {
                mOnClickListener2.onClickItem(adapter.getLocalStationCode() + "_" + item.getChannel_code());
            }
        }

        /**
         * Returns "HH:MM" from the first four characters when the string has more than three, so
         * "2130" and "213000" both give "21:30"; shorter strings give "00:00", and null fails at
         * checkNotNull.
         */
        private final String getFormattedTime(String time) {
            Integer length;
            if (time != null) {
                length = Integer.valueOf(time.length());
            } else {
                length = null;
            }
            Intrinsics.checkNotNull(length);
            String formattedTime = length.intValue() > 3 ? String.format("%s:%s", new Object[]{time.substring(0, 2), time.substring(2, 4)}) : "00:00";
            return formattedTime;
        }

        /**
         * Returns 0 unless the string has at least 4 characters, the same limit as
         * getFormattedTime's. Non-digit characters throw NumberFormatException.
         */
        private final int getHour(String time) {
            String timeSt;
            int time2;
            if (!(time == null || time.length() < 4)) {
                timeSt = time.substring(0, 2);
                time2 = Integer.parseInt(timeSt);
            } else {
                time2 = 0;
            }
            return time2;
        }

        /**
         * Same guard as getHour, but reads characters 2 and 3 as minutes, so "2130" gives 30.
         */
        private final int getMinute(String time) {
            String timeSt;
            int time2;
            if (!(time == null || time.length() < 4)) {
                timeSt = time.substring(2, 4);
                time2 = Integer.parseInt(timeSt);
            } else {
                time2 = 0;
            }
            return time2;
        }

        /**
         * A case-insensitive "Y" shows the open-studio icon, and "N" or null hides it. Any other
         * value leaves visibility untouched, and because bind hides the icon beforehand, such a
         * value means hidden within bind.
         */
        private final void updateUiBora(String radioOpenStudioYn) {
            if (radioOpenStudioYn != null) {
                String upperCase = radioOpenStudioYn.toUpperCase(Locale.ROOT);
                if (Intrinsics.areEqual(upperCase, "Y")) {
                    this.binding.ivRadioOpenStudioYn.setVisibility(View.VISIBLE);
                    this.binding.ivRadioOpenStudioYn.setImageResource(R.drawable.ic_bora);
                    return;
                } else if (Intrinsics.areEqual(upperCase, "N")) {
                    this.binding.ivRadioOpenStudioYn.setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            }
            this.binding.ivRadioOpenStudioYn.setVisibility(View.GONE);
        }

        /**
         * Each of the five known grade labels shows the icon with its own drawable; null or any
         * other label hides it.
         */
        private final void updateUiDeliberationGrade(String deliberationGrade) {
            if (deliberationGrade != null) {
                switch (deliberationGrade) {
                    case "12세 이상":
                        this.binding.ivDeliberationGrade.setVisibility(View.VISIBLE);
                        this.binding.ivDeliberationGrade.setImageResource(R.drawable.ic_grade_12);
                        return;
                    case "15세 이상":
                        this.binding.ivDeliberationGrade.setVisibility(View.VISIBLE);
                        this.binding.ivDeliberationGrade.setImageResource(R.drawable.ic_grade_15);
                        return;
                    case "19세 이상":
                        this.binding.ivDeliberationGrade.setVisibility(View.VISIBLE);
                        this.binding.ivDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_19);
                        return;
                    case "전연령":
                        this.binding.ivDeliberationGrade.setImageResource(R.drawable.ic_grade_all);
                        this.binding.ivDeliberationGrade.setVisibility(View.VISIBLE);
                        return;
                    case "7세 이상":
                        this.binding.ivDeliberationGrade.setVisibility(View.VISIBLE);
                        this.binding.ivDeliberationGrade.setImageResource(R.drawable.ic_grade_7);
                        return;
                    default:
                        break;
                }
            }
            this.binding.ivDeliberationGrade.setVisibility(View.GONE);
        }

        /**
         * Only "본방" and "재방" change the icon; any other value, null included, leaves it as bind
         * left it, which is hidden.
         */
        private final void updateUiRerunClassification(String rerunClassification) {
            if (Intrinsics.areEqual(rerunClassification, "본방")) {
                this.binding.ivRerunClassification.setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(rerunClassification, "재방")) {
                this.binding.ivRerunClassification.setVisibility(View.VISIBLE);
                this.binding.ivRerunClassification.setImageResource(R.drawable.ic_rerun);
            }
        }

        /**
         * Every view state is reset first because RecyclerView reuses holders. Without the reset,
         * a row bound earlier as on air would keep its white text, watch icon and seek bar
         * progress.
         */
        public final void bind(OnairScheduleWeekly.Schedule item) {
            this.binding.tvTitle.setTextColor(Color.parseColor("#8F8F8F"));
            this.binding.tmpScheduleDpt.setVisibility(View.GONE);
            this.binding.ivDeliberationGrade.setVisibility(View.GONE);
            this.binding.ivRerunClassification.setVisibility(View.GONE);
            this.binding.ivRadioOpenStudioYn.setVisibility(View.GONE);
            this.binding.tmpScheduleDpt.setImageResource(R.drawable.ic_schedule_dpt);
            String strTitle;
            String parseTitle = item.getProgramming_table_title();
            String subtitle = item.getProgram_subtitle();
            // The combined form needs both a title and a subtitle. With a blank subtitle the
            // programming-table title is used alone, and only when that is blank too does
            // program_title, or an empty string, apply.
            if (!(parseTitle == null || StringsKt.isBlank(parseTitle)) && !(subtitle == null || StringsKt.isBlank(subtitle))) {
                strTitle = f_2.b(item.getProgramming_table_title(), "-", item.getProgram_subtitle());
            } else {
                String programmingTableTitle = item.getProgramming_table_title();
                if (!(programmingTableTitle == null || StringsKt.isBlank(programmingTableTitle))) {
                    strTitle = item.getProgramming_table_title();
                    Intrinsics.checkNotNull(strTitle);
                } else {
                    strTitle = item.getProgram_title();
                    if (strTitle == null) {
                        strTitle = "";
                    }
                }
            }
            // Line breaks in the data become spaces so they don't appear inside the row's title.
            String title = StringsKt.replace(strTitle, "\n", " ", false);
            // "2안" rows show the tmpScheduleDpt marker whether or not they are on air.
            if (Intrinsics.areEqual(item.getDouble_programming_type(), "2안")) {
                this.binding.tmpScheduleDpt.setVisibility(View.VISIBLE);
            }
            this.binding.tvTitle.setText(title);
            this.binding.tvTimeStart.setText(getFormattedTime(item.getProgram_planned_start_time()));
            this.binding.tvTimeEnd.setText(getFormattedTime(item.getProgram_planned_end_time()));
            // The planned date digits are concatenated with each time's digits and parsed as one
            // timestamp.
            String standard = "yyyyMMddHHmmss";
            SimpleDateFormat sdf = new SimpleDateFormat(standard, Locale.KOREAN);
            Calendar calCurrent = Calendar.getInstance();
            Date dateCurrent = calCurrent.getTime();
            Date dateProgramStart = null;
            Date dateProgramEnd = null;
            // A missing or unparsable value leaves both dates null, so the row is treated as not
            // on air. SimpleDateFormat is lenient by default, so an hour of 24 or more rolls into
            // the next day rather than failing.
            try {
                dateProgramStart = sdf.parse(item.getProgram_planned_date() + item.getProgram_planned_start_time());
                dateProgramEnd = sdf.parse(item.getProgram_planned_date() + item.getProgram_planned_end_time());
            } catch (Exception e) {
            }
            // Both bounds are exclusive: at exactly the start or end instant the row is not on
            // air.
            if (dateProgramStart != null && dateProgramEnd != null
                    && dateCurrent.before(dateProgramEnd) && dateCurrent.after(dateProgramStart)) {
                this.binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                // Records this row as the adapter's on-air position, readable through
                // getMCurrentPosition.
                OnairScheduleAdapter.this.setMCurrentPosition(getBindingAdapterPosition());
                this.binding.ivWatchBroadcast.setVisibility(View.VISIBLE);
                this.binding.tmpScheduleDpt.setImageResource(R.drawable.ic_schedule_dpt_white);
                int hourProgramStart = getHour(item.getProgram_planned_start_time());
                int minuteProgramStart = getMinute(item.getProgram_planned_start_time());
                int hourProgramEnd = getHour(item.getProgram_planned_end_time());
                int minuteProgramEnd = getMinute(item.getProgram_planned_end_time());
                OnairScheduleAdapter.this.setMCalendar(Calendar.getInstance());
                Calendar mCalendar = OnairScheduleAdapter.this.getMCalendar();
                Intrinsics.checkNotNull(mCalendar);
                // Field 11 is Calendar.HOUR_OF_DAY, 0 to 23.
                int hourCurrent = mCalendar.get(11);
                int secondsStart = minuteProgramStart * 60;
                // After midnight the clock hour is shifted by 24 to line up with the schedule's
                // hours. For start "2330", end "2530" and a time of 00:45, i becomes 24.
                int i = hourCurrent;
                // Schedule hours past midnight are written as 24 and above
                if ((hourProgramStart >= 24 || hourProgramEnd >= 24) && i < hourProgramStart) {
                    i = hourCurrent + 24;
                }
                Calendar mCalendar2 = OnairScheduleAdapter.this.getMCalendar();
                Intrinsics.checkNotNull(mCalendar2);
                // Field 12 is Calendar.MINUTE, whatever the variable is called.
                int hourCurrent2 = mCalendar2.get(12);
                // Times become seconds since the schedule day's midnight. The clock's seconds are
                // ignored, so progress moves in one-minute steps.
                int start = (hourProgramStart * 60 * 60) + secondsStart;
                int end = (hourProgramEnd * 60 * 60) + (minuteProgramEnd * 60);
                this.binding.seekbar.setMax(end - start);
                // With start 23:30 (84600), end 25:30 (91800) and a time of 00:45 shifted to 24:45
                // (89100), max is 7200 and progress is 4500.
                this.binding.seekbar.setProgress(((i * 60) * 60) + (hourCurrent2 * 60) - start);
                View imageView = this.binding.ivWatchBroadcast;
                // Only the on-air branch sets this listener; rows that are not on air just hide
                // the icon.
                imageView.setOnClickListener(new BoundItemClickListener(1, OnairScheduleAdapter.this, item));
                // "2안" rows are still recorded as on air but show no progress and no watch icon.
                if (Intrinsics.areEqual(item.getDouble_programming_type(), "2안")) {
                    this.binding.seekbar.setProgress(0);
                    this.binding.ivWatchBroadcast.setVisibility(View.GONE);
                }
            } else {
                this.binding.seekbar.setProgress(0);
                this.binding.ivWatchBroadcast.setVisibility(View.GONE);
            }
            updateUiDeliberationGrade(item.getDeliberation_grade());
            updateUiRerunClassification(item.getRerun_classification());
            updateUiBora(item.getRadio_open_studio_yn());
            this.binding.seekbar.setPadding(0, 0, 0, 0);
        }

        /**
         * Public static entry to the click logic, taking the adapter and schedule explicitly; the
         * view argument is not used.
         */
        public static void onWatchBroadcastClicked(OnairScheduleAdapter adapter, OnairScheduleWeekly.Schedule schedule, View view) {
            bind$lambda$0(adapter, schedule, view);
        }
    }
}
