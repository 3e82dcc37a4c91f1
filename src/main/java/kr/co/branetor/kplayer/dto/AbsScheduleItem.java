/*
 * Shared base for schedule items that checks whether a clock time lies in the item's programming
 * window, reading each time as HHmm text.
 */
package kr.co.branetor.kplayer.dto;

abstract class AbsScheduleItem implements ScheduleItem {
	@Override
	public boolean isIn(String now) {
		try {
			int now_h = Integer.parseInt(now.substring(0, 2));
			int now_m = Integer.parseInt(now.substring(2, 4));
			int start_h = Integer.parseInt(getProgrammingStartTime().substring(0, 2));
			int start_m = Integer.parseInt(getProgrammingStartTime().substring(2, 4));
			// Start is inclusive and end exclusive: with start 0930 and end 1100, now 1015 is in
			// but 1100 is out; a window ending before it starts never matches.
			if (start_h < now_h) {
				int end_h = Integer.parseInt(getProgrammingEndTime().substring(0, 2));
				int end_m = Integer.parseInt(getProgrammingEndTime().substring(2, 4));
				if (end_h > now_h
						|| (end_h == now_h && end_m > now_m)) {
					return true;
				}

			} else if (start_h == now_h && start_m <= now_m) {
				int end_h = Integer.parseInt(getProgrammingEndTime().substring(0, 2));
				int end_m = Integer.parseInt(getProgrammingEndTime().substring(2, 4));
				if (end_h > now_h
						|| (end_h == now_h && end_m > now_m)) {
					return true;
				}
			}
		} catch (Exception e) {
			// malformed or missing time: treated as not in range
		}
		return false;
	}
}
