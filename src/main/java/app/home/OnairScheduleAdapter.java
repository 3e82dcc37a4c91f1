/*
 * Binds one row per broadcast schedule entry, from the items list, into an inflated schedule item
 * binding. Each bind first resets colors, badges and the seek bar to their idle state, then picks
 * the title and fills the start and end times through OnairScheduleViewHolder.formatTime. For the
 * entry marked as on air, it highlights the row, shows the watch button and sets the seek bar to
 * the elapsed share of the programme. The on-air bind also writes selectedPosition and currentTime
 * on the holder's adapter, so those fields follow the most recently bound on-air row.
 */
package app.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.f1_2;
import androidx.recyclerview.widget.g0_2;
import app.tagged.TaggedHolder;
import com.google.android.gms.internal.ads.tj1;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.OnairScheduleWeekly;
import kr.co.branetor.kplayer.databinding.ViewOnairScheduleItemBinding;
import kotlin.jvm.internal.Intrinsics;
import strings.PlayerReasonUtil;
import android.view.View;
import kotlin.text.StringsKt;

public final class OnairScheduleAdapter extends g0_2 {
    public String date;
    /**
     * Schedule entries, each cast to OnairScheduleWeekly.Schedule when bound; null counts as an
     * empty list.
     */
    public List items;
    public TaggedHolder listener;
    /**
     * Clock read at the last on-air bind; replaced with a fresh Calendar each time such a row is
     * bound.
     */
    public Calendar currentTime;
    /**
     * Binding-adapter position of the last on-air row bound; left unchanged while other rows bind.
     */
    public int selectedPosition;

    @Override
    public final f1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToParent false, since RecyclerView attaches the row itself.
        ViewOnairScheduleItemBinding inflate = ViewOnairScheduleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new OnairScheduleViewHolder(this, inflate);
    }

    /**
     * Zero while items is null, so no bind is requested before a list is set.
     */
    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(f1_2 viewHolder, int position) {
        int startHour;
        int startMinute;
        int endHour;
        String str;
        OnairScheduleViewHolder holder = (OnairScheduleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List list = this.items;
        // A null or empty list binds nothing; otherwise position is used directly as an index, so
        // it must lie within items.
        if (list != null && !((Collection) list).isEmpty()) {
            OnairScheduleWeekly.Schedule schedule = (OnairScheduleWeekly.Schedule) list.get(position);
            // A null element makes checkNotNull throw here.
            Intrinsics.checkNotNull(schedule);
            OnairScheduleAdapter adapter = holder.adapter;
            ViewOnairScheduleItemBinding binding = holder.binding;
            // Views are recycled between rows, so every state a branch below may turn on is reset
            // first: gray title, hidden badges, gray double-programming icon.
            binding.tvTitle.setTextColor(Color.parseColor("#8F8F8F"));
            binding.tmpScheduleDpt.setVisibility(View.GONE);
            binding.ivDeliberationGrade.setVisibility(View.GONE);
            binding.ivRerunClassification.setVisibility(View.GONE);
            binding.ivRadioOpenStudioYn.setVisibility(View.GONE);
            binding.tmpScheduleDpt.setImageResource(R.drawable.icon_dpt_gray);
            // Set on each bind, replacing any listener left from a previous row.
            binding.seekbar.setOnTouchListener(new TouchConsumer(0));
            String programming_table_title = schedule.getProgramming_table_title();
            String program_subtitle;
            // Title choice: table title and subtitle combined with "-" when both are non-blank,
            // else the table title when non-blank, else the programme title, else empty; a blank
            // subtitle therefore yields just the table title.
            if (programming_table_title != null && !StringsKt.isBlank(programming_table_title)
                    && (program_subtitle = schedule.getProgram_subtitle()) != null && !StringsKt.isBlank(program_subtitle)) {
                str = PlayerReasonUtil.concat(schedule.getProgramming_table_title(), "-", schedule.getProgram_subtitle());
            } else {
                String programming_table_title2 = schedule.getProgramming_table_title();
                if (programming_table_title2 != null && !StringsKt.isBlank(programming_table_title2)) {
                    str = schedule.getProgramming_table_title();
                    Intrinsics.checkNotNull(str);
                } else {
                    str = schedule.getProgram_title();
                    if (str == null) {
                        str = "";
                    }
                }
            }
            // Line breaks in the chosen title become spaces, so the title text holds no line
            // breaks.
            String replace = StringsKt.replace(str, "\n", " ", false);
            // The double-programming icon shows for type "2안" on any row, not only the on-air one.
            if (Intrinsics.areEqual(schedule.getDouble_programming_type(), "2안")) {
                binding.tmpScheduleDpt.setVisibility(View.VISIBLE);
            }
            binding.tvTitle.setText(replace);
            binding.tvTimeStart.setText(OnairScheduleViewHolder.formatTime(schedule.getProgram_planned_start_time()));
            binding.tvTimeEnd.setText(OnairScheduleViewHolder.formatTime(schedule.getProgram_planned_end_time()));
            // Broadcast type "1" marks the on-air entry; all other types get a zero seek bar and
            // no watch button.
            if (Intrinsics.areEqual(schedule.getBroadcast_type(), "1")) {
                binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                // Stored on the holder's adapter; each on-air bind overwrites it.
                adapter.selectedPosition = holder.getBindingAdapterPosition();
                binding.ivWatchBroadcast.setVisibility(View.VISIBLE);
                binding.tmpScheduleDpt.setImageResource(R.drawable.icon_dpt_white);
                // Times are read only when at least four characters long; shorter or null ones count
                // as 0. formatTime also accepts four, so a four-character time shows as text and
                // counts here too.
                String program_planned_start_time = schedule.getProgram_planned_start_time();
                if (program_planned_start_time == null || program_planned_start_time.length() < 4) {
                    startHour = 0;
                } else {
                    startHour = tj1.j(0, 2, program_planned_start_time, "substring(...)");
                }
                String program_planned_start_time2 = schedule.getProgram_planned_start_time();
                if (program_planned_start_time2 == null || program_planned_start_time2.length() < 4) {
                    startMinute = 0;
                } else {
                    startMinute = tj1.j(2, 4, program_planned_start_time2, "substring(...)");
                }
                // Start and end become seconds counted from midnight of the schedule day.
                int startHourSeconds = startHour * 3600;
                int startMinuteSeconds = startMinute * 60;
                String program_planned_end_time = schedule.getProgram_planned_end_time();
                if (program_planned_end_time == null || program_planned_end_time.length() < 4) {
                    endHour = 0;
                } else {
                    endHour = tj1.j(0, 2, program_planned_end_time, "substring(...)");
                }
                String program_planned_end_time2 = schedule.getProgram_planned_end_time();
                int endMinute = (program_planned_end_time2 == null || program_planned_end_time2.length() < 4) ? 0 : tj1.j(2, 4, program_planned_end_time2, "substring(...)");
                Calendar instance = Calendar.getInstance();
                adapter.currentTime = instance;
                Intrinsics.checkNotNull(instance);
                // Only hour and minute of the device clock are used; seconds are ignored, so
                // progress moves in one-minute steps.
                int currentHour = instance.get(Calendar.HOUR_OF_DAY);
                // Schedules running past midnight use hours of 24 and more
                if ((startHour >= 24 || endHour >= 24) && currentHour < startHour) {
                    // For example a slot with startHour 23 and endHour 25 seen at 00:30 lifts
                    // currentHour from 0 to 24, putting the clock on the same scale as the slot.
                    currentHour += 24;
                }
                int endHourSeconds = endHour * 3600;
                int endMinuteSeconds = endMinute * 60;
                Calendar calendar = adapter.currentTime;
                Intrinsics.checkNotNull(calendar);
                int currentMinute = calendar.get(Calendar.MINUTE);
                // Max is the slot length in seconds and progress the seconds elapsed since its
                // start: startHour 23, endHour 25, minutes 0 and a clock of 00:30 give max 7200
                // and progress 86400 + 1800 - 82800 = 5400, three quarters of the bar.
                binding.seekbar.setMax((endHourSeconds + endMinuteSeconds) - (startHourSeconds + startMinuteSeconds));
                binding.seekbar.setProgress((currentHour * 3600) + (currentMinute * 60) + (-(startHourSeconds + startMinuteSeconds)));
                // Set on each on-air bind so a tap carries this row's schedule.
                binding.ivWatchBroadcast.setOnClickListener(new ItemClickListener2(adapter, 7, schedule));
                // A type "2안" entry still gets the white title and icon, but its progress is
                // zeroed and its watch button hidden again.
                if (Intrinsics.areEqual(schedule.getDouble_programming_type(), "2안")) {
                    binding.seekbar.setProgress(0);
                    binding.ivWatchBroadcast.setVisibility(View.GONE);
                }
            } else {
                binding.seekbar.setProgress(0);
                binding.ivWatchBroadcast.setVisibility(View.GONE);
            }
            // Each known grade label shows its matching age icon; any other value, or null, hides
            // the badge.
            String deliberation_grade = schedule.getDeliberation_grade();
            if (deliberation_grade != null) {
                switch (deliberation_grade) {
                    case "12세 이상":
                        binding.ivDeliberationGrade.setVisibility(View.VISIBLE);
                        binding.ivDeliberationGrade.setImageResource(R.drawable.icon_age_12);
                        break;
                    case "15세 이상":
                        binding.ivDeliberationGrade.setVisibility(View.VISIBLE);
                        binding.ivDeliberationGrade.setImageResource(R.drawable.icon_age_15);
                        break;
                    case "19세 이상":
                        binding.ivDeliberationGrade.setVisibility(View.VISIBLE);
                        binding.ivDeliberationGrade.setImageResource(R.drawable.icon_age_19);
                        break;
                    case "전연령":
                        binding.ivDeliberationGrade.setImageResource(R.drawable.icon_age_all);
                        binding.ivDeliberationGrade.setVisibility(View.VISIBLE);
                        break;
                    case "7세 이상":
                        binding.ivDeliberationGrade.setVisibility(View.VISIBLE);
                        binding.ivDeliberationGrade.setImageResource(R.drawable.icon_age_7);
                        break;
                    default:
                        binding.ivDeliberationGrade.setVisibility(View.GONE);
                        break;
                }
            } else {
                binding.ivDeliberationGrade.setVisibility(View.GONE);
            }
            String rerun_classification = schedule.getRerun_classification();
            // Only these two values change the rerun badge; any other value keeps the hidden state
            // set at the top of the bind.
            if (Intrinsics.areEqual(rerun_classification, "본방")) {
                binding.ivRerunClassification.setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(rerun_classification, "재방")) {
                binding.ivRerunClassification.setVisibility(View.VISIBLE);
                binding.ivRerunClassification.setImageResource(R.drawable.icon_rerun);
            }
            String radio_open_studio_yn = schedule.getRadio_open_studio_yn();
            if (radio_open_studio_yn != null) {
                // Compared in upper case with Locale.ROOT, so "y" and "Y" match alike and the
                // result does not depend on the device language.
                String upperCase = radio_open_studio_yn.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // Values other than Y and N leave the badge hidden from the reset above.
                if (upperCase.equals("Y")) {
                    binding.ivRadioOpenStudioYn.setVisibility(View.VISIBLE);
                    binding.ivRadioOpenStudioYn.setImageResource(R.drawable.icon_bora_filled);
                } else if (upperCase.equals("N")) {
                    binding.ivRadioOpenStudioYn.setVisibility(View.GONE);
                }
            } else {
                binding.ivRadioOpenStudioYn.setVisibility(View.GONE);
            }
            binding.seekbar.setPadding(0, 0, 0, 0);
        }
    }
}
