/*
 * Holds the binding of one schedule row together with the adapter that created it, and supplies
 * the time formatting used for the row's start and end labels.
 */
package app.home;

import java.util.Arrays;
import kr.co.branetor.kplayer.presentation.adapter.onair.OnairScheduleAdapter;

import androidx.recyclerview.widget.RecyclerView;
import kr.co.branetor.kplayer.databinding.ViewOnairScheduleItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OnairScheduleViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;
    public final OnairScheduleAdapter adapter;
    public final ViewOnairScheduleItemBinding binding;

    public OnairScheduleViewHolder(OnairScheduleAdapter adapter, ViewOnairScheduleItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    // Turns "HHmm..." into "HH:mm"
    public static String formatTime(String secondTime) {
        // A null time makes checkNotNull throw; three characters or fewer give "00:00". Only the
        // first four characters count: "2330" and "233015" both give "23:30".
        Integer length = secondTime != null ? Integer.valueOf(secondTime.length()) : null;
        Intrinsics.checkNotNull(length);
        if (!(length.intValue() > 3)) {
            return "00:00";
        }
        String aa = secondTime.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(aa, "substring(...)");
        String bb = secondTime.substring(2, 4);
        Intrinsics.checkNotNullExpressionValue(bb, "substring(...)");
        String format = String.format("%s:%s", Arrays.copyOf(new Object[]{aa, bb}, 2));
        return format;
    }
}
