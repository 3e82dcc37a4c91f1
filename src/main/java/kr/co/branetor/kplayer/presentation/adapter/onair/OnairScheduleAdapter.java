/*
 * Shows a weekly on-air schedule as RecyclerView rows, each with a title, planned start and end
 * times, and icons for grade, rerun status and an open-studio flag. For the program whose planned
 * date-time range contains the current time, bind shows a watch button and a seek bar of elapsed
 * time, and records that row's position and the current Calendar on the adapter. The watch button
 * sends a channel code to the registered OnClickListener, prefixed with the local station code
 * unless that code is null, empty or "00". The list and the station code can be replaced through
 * setters.
 */
package kr.co.branetor.kplayer.presentation.adapter.onair;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kr.co.branetor.domain.model.response.wwwapi.onair.OnairScheduleWeekly;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewOnairScheduleItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OnairScheduleAdapter extends RecyclerView.Adapter<OnairScheduleAdapter.ViewHolder> {

    /**
     * Set to the current time whenever the live row is bound; it stays null until some row falls
     * inside its time window.
     */
    private Calendar mCalendar;
    /**
     * Binding adapter position of the most recently bound live row; it stays 0 until one is bound,
     * and binding other rows does not reset it.
     */
    private int mCurrentPosition;
    /**
     * When non-empty and not "00", it is prefixed with an underscore to channel codes sent on
     * watch clicks.
     */
    private String localStationCode;

    private OnClickListener mOnClickListener;

    /**
     * getItemCount and onBindViewHolder both treat a null list as zero rows.
     */
    private List<OnairScheduleWeekly.Schedule> items;


    public OnairScheduleAdapter(List<OnairScheduleWeekly.Schedule> list, String localStationCode) {
        this.items = list;
        this.localStationCode = localStationCode;
    }

    /**
     * Unlike setMOnClickListener, it rejects null at once with an exception.
     */
    public final void setOnClickListener(OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mOnClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<OnairScheduleWeekly.Schedule> list = this.items;
        boolean hasItems = false;
        // A null or empty list binds nothing. getItemCount is 0 in that case, so position always falls
        // inside the list.
        if (list != null && !list.isEmpty()) {
            hasItems = true;
        }


        if (hasItems) {
            OnairScheduleWeekly.Schedule schedule;
            List<OnairScheduleWeekly.Schedule> list2 = this.items;
            if (list2 != null) {
                schedule = list2.get(position);
            } else {
                schedule = null;
            }
            Intrinsics.checkNotNull(schedule);
            holder.bind(schedule);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ViewOnairScheduleItemBinding inflate = ViewOnairScheduleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new ViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        int i;
        List<OnairScheduleWeekly.Schedule> list = this.items;
        if (list != null) {
            i = list.size();
        } else {
            i = 0;
        }
        return i;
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
     * Only the reference changes; the caller has to notify RecyclerView of the new data.
     */
    public final void setItems(List<OnairScheduleWeekly.Schedule> list) {
        this.items = list;
    }

    public final void setLocalStationCode(String localStationCode) {
        this.localStationCode = localStationCode;
    }

    public final void setMCalendar(Calendar calendar) {
        this.mCalendar = calendar;
    }

    public final void setMCurrentPosition(int position) {
        this.mCurrentPosition = position;
    }

    public final void setMOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Receives the channel code string built in onWatchClicked.
     */
    public interface OnClickListener {
        void onClickItem(String channelCode);
    }


    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewOnairScheduleItemBinding binding;

        public ViewHolder(ViewOnairScheduleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Example: station "10" with channel "K1" sends "10_K1", while a station of null, "" or
         * "00" sends "K1" alone. When no listener is registered, nothing is sent.
         */
        private static final void onWatchClicked(OnairScheduleAdapter onairScheduleAdapter, OnairScheduleWeekly.Schedule schedule, View view) {
            Intrinsics.checkNotNullParameter(onairScheduleAdapter, "this$0");
            Intrinsics.checkNotNullParameter(schedule, "$item");
            int i;
            if (onairScheduleAdapter.getLocalStationCode() == null) {
                i = 1;
            } else {
                CharSequence localStationCode = onairScheduleAdapter.getLocalStationCode();
                i = localStationCode.length() > 0 ? 0 : 1;
            }
            OnClickListener mOnClickListener;
            if (i != 0 || Intrinsics.areEqual(onairScheduleAdapter.getLocalStationCode(), "00")) {
                mOnClickListener = onairScheduleAdapter.getMOnClickListener();
                if (mOnClickListener != null) {
                    String channel_code = schedule.getChannel_code();
                    mOnClickListener.onClickItem(channel_code);
                }
            } else {
                mOnClickListener = onairScheduleAdapter.getMOnClickListener();
                if (mOnClickListener != null) {
                    mOnClickListener.onClickItem(onairScheduleAdapter.getLocalStationCode() + "_" + schedule.getChannel_code());
                }
            }
        }

        /**
         * Uses the same HHMM rule as the display elsewhere: "1405" gives "14:05", and text of
         * three characters or fewer gives "00:00".
         */
        private final String getFormattedTime(String time) {
            boolean hasMinutes;
            Integer length = time == null ? null : Integer.valueOf(time.length());
            Intrinsics.checkNotNull(length);
            if (length.intValue() > 3) {
                hasMinutes = true;
            } else {
                hasMinutes = false;
            }
            return hasMinutes ?
                    String.format("%s:%s", time.substring(0, 2), time.substring(2, 4))
                    : "00:00";
        }

        /**
         * Needs at least four characters, as display formatting does. "2530" and "253000" give
         * 25. Non-digit text throws NumberFormatException.
         */
        private final int getHour(String time) {
            if (time == null || time.length() < 4) {
                return 0;
            }
            String substring = time.substring(0, 2);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            return Integer.parseInt(substring);
        }

        /**
         * Characters 2 and 3 are read as minutes: "2345" gives 45, and text under four characters
         * gives 0.
         */
        private final int getMinute(String time) {
            if (time == null || time.length() < 4) {
                return 0;
            }
            String substring = time.substring(2, 4);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            return Integer.parseInt(substring);
        }

        /**
         * Upper-cased with Locale.ROOT, so "y" and "Y" both show the open-studio icon, while "N",
         * "n" or null hide it.
         */
        private final void updateUiBora(String openStudioYn) {
            if (openStudioYn != null) {
                Locale locale = Locale.ROOT;
                String upperCase = openStudioYn.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                if (Intrinsics.areEqual(upperCase, "Y")) {
                    this.binding.ivRadioOpenStudioYn.setImageResource(R.drawable.ico_onair_schedule_bora);
                    this.binding.ivRadioOpenStudioYn.setVisibility(View.VISIBLE);
                } else if (Intrinsics.areEqual(upperCase, "N")) {
                    this.binding.ivRadioOpenStudioYn.setVisibility(View.GONE);
                }
            } else {
                this.binding.ivRadioOpenStudioYn.setVisibility(View.GONE);
            }
        }

        /**
         * An exact grade string picks one of five badge drawables; null or any other text hides
         * the badge.
         */
        private final void updateUiDeliberationGrade(String grade) {
            if (grade != null) {
                this.binding.ivDeliberationGrade.setVisibility(View.VISIBLE);
                switch (grade) {
                    case "7세 이상":
                        this.binding.ivDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_7);
                        return;
                    case "12세 이상":
                        this.binding.ivDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_12);
                        return;
                    case "15세 이상":
                        this.binding.ivDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_15);
                        return;
                    case "19세 이상":
                        this.binding.ivDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_19);
                        return;
                    case "전연령":
                        this.binding.ivDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_a);
                        this.binding.ivDeliberationGrade.setVisibility(View.VISIBLE);
                        return;
                }
            }
            this.binding.ivDeliberationGrade.setVisibility(View.GONE);
        }

        private final void updateUiRerunClassification(String classification) {
            // Comparison is exact: the first value hides the icon, and the second shows the rerun
            // drawable.
            if (Intrinsics.areEqual(classification, "본방")) {
                this.binding.ivRerunClassification.setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(classification, "재방")) {
                this.binding.ivRerunClassification.setImageResource(R.drawable.ic_rerun_classification_re);
                this.binding.ivRerunClassification.setVisibility(View.VISIBLE);
            }
        }

        public final void bind(OnairScheduleWeekly.Schedule schedule) {
            String title;
            Intrinsics.checkNotNullParameter(schedule, "item");
            String programming_table_title = schedule.getProgramming_table_title();
            // The title is "table-subtitle" when both the table title and the subtitle are
            // non-blank, the table title alone when only it is non-blank, and otherwise
            // program_title or an empty string.
            if ((programming_table_title == null || StringsKt.isBlank(programming_table_title)) ?
                    false : true
            ) {
                String program_subtitle = schedule.getProgram_subtitle();
                if ((program_subtitle == null || StringsKt.isBlank(program_subtitle)) ?
                        false : true
                ) {
                    title = schedule.getProgramming_table_title() + "-" + schedule.getProgram_subtitle();
                } else {
                    String programming_table_title2 = schedule.getProgramming_table_title();
                    if ((programming_table_title2 == null || StringsKt.isBlank(programming_table_title2)) ?
                            false : true
                    ) {
                        title = schedule.getProgramming_table_title();
                        Intrinsics.checkNotNull(title);
                    } else {
                        title = schedule.getProgram_title();
                        if (title == null) {
                            title = "";
                        }
                    }
                }
            } else {
                title = schedule.getProgram_title();
                if (title == null) {
                    title = "";
                }
            }
            this.binding.tvTitle.setText(title);
            this.binding.tvTimeStart.setText(getFormattedTime(schedule.getProgram_planned_start_time()));
            this.binding.tvTimeEnd.setText(getFormattedTime(schedule.getProgram_planned_end_time()));
            // The planned date and time are parsed as one yyyyMMddHHmmss value; SimpleDateFormat
            // is lenient by default, so an hour of 25 rolls over into the next day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
            Date time = Calendar.getInstance().getTime();
            Date date = null;
            Date date2 = null;

            // A parse failure leaves one or both dates null, and the row is then shown as not
            // live.
            try {
                String plus = schedule.getProgram_planned_date() + schedule.getProgram_planned_start_time();
                String plus2 = schedule.getProgram_planned_date() + schedule.getProgram_planned_end_time();

                date2 = simpleDateFormat.parse(plus);
                date = simpleDateFormat.parse(plus2);
            } catch (Exception ignored) {
            }

            // date holds the end and date2 the start; the row counts as live only when now lies
            // strictly between them.
            if (date != null && date2 != null && time.before(date) && time.after(date2)) {
                OnairScheduleAdapter.this.setMCurrentPosition(getBindingAdapterPosition());
                this.binding.ivWatchBroadcast.setVisibility(View.VISIBLE);
                int hour = getHour(schedule.getProgram_planned_start_time());
                int minute = getMinute(schedule.getProgram_planned_start_time());
                int hour2 = getHour(schedule.getProgram_planned_end_time());
                int minute2 = getMinute(schedule.getProgram_planned_end_time());
                OnairScheduleAdapter.this.setMCalendar(Calendar.getInstance());
                Calendar mCalendar = OnairScheduleAdapter.this.getMCalendar();
                Intrinsics.checkNotNull(mCalendar);
                int nowHour = mCalendar.get(Calendar.HOUR_OF_DAY);
                // Programs listed past midnight use hours of 24 and above
                int listedNowHour = ((hour >= 24 || hour2 >= 24) && nowHour < hour) ? nowHour + 24 : nowHour;
                Calendar mCalendar2 = OnairScheduleAdapter.this.getMCalendar();
                Intrinsics.checkNotNull(mCalendar2);
                int nowMinute = mCalendar2.get(Calendar.MINUTE);
                // Example: start "233000", end "250000", now 00:10. nowHour 0 is below 23 and the
                // end hour is 25, so listedNowHour is 24. startSeconds is 84600, the maximum is
                // 90000 − 84600 = 5400, and the progress is 87000 − 84600 = 2400. The seconds of
                // the current time are ignored, so progress moves in whole minutes.
                int startSeconds = (hour * 60 * 60) + (minute * 60);
                this.binding.seekbar.setMax(((hour2 * 60 * 60) + (minute2 * 60)) - startSeconds);
                this.binding.seekbar.setProgress(((listedNowHour * 60 * 60) + (nowMinute * 60)) - startSeconds);
                // Only the live row gets a listener; other rows set the button INVISIBLE, which
                // also stops it from receiving clicks.
                this.binding.ivWatchBroadcast.setOnClickListener(v -> onWatchClicked(OnairScheduleAdapter.this, schedule, v));
            } else {
                // Non-live rows reset progress to 0 so a recycled view does not keep the bar of an
                // earlier live row.
                this.binding.seekbar.setProgress(0);
                this.binding.ivWatchBroadcast.setVisibility(View.INVISIBLE);
            }
            updateUiDeliberationGrade(schedule.getDeliberation_grade());
            updateUiRerunClassification(schedule.getRerun_classification());
            updateUiBora(schedule.getRadio_open_studio_yn());
            // Zero padding is applied on every bind, whichever branch ran above.
            this.binding.seekbar.setPadding(0, 0, 0, 0);
        }

        // Entry point for the watch button click listener.
        public static void dispatchWatchClick(OnairScheduleAdapter onairScheduleAdapter, OnairScheduleWeekly.Schedule schedule, View view) {
            onWatchClicked(onairScheduleAdapter, schedule, view);
        }
    }
}
