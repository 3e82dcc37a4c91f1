/*
 * A lazily created singleton, plus a static parser that turns a time string in "mm:ss", "hh:mm:ss"
 * or plain-seconds form into a count of seconds, returning -1 on failure.
 */
package kr.co.ralrorio.ad.utils;

import android.text.TextUtils;

import kr.co.ralrorio.ad.A1AdSDK;

public class A1Utils {

    private static A1Utils instance;

    /**
     * The instance is created on the first call. The null check is repeated inside the lock, which
     * is taken on A1AdSDK.class, so two threads racing on that first call create only one
     * instance.
     */
    public static A1Utils getInstance() {
        if (instance == null) {
            synchronized (A1AdSDK.class) {
                if (instance == null) {
                    instance = new A1Utils();
                }
            }
        }
        return instance;
    }


    public static int getTimeStringToInt(String time_string) {

        // A null or empty input skips parsing and returns this -1.
        int result_time = -1;

        if(! TextUtils.isEmpty(time_string)) {

            try {
                if(time_string.contains(":")) {

                    int hour, min, sec;

                    hour = min = sec = 0;

                    String[] array_time = time_string.split(":");
                    // Worked examples: "1:30" gives 90, and "01:02:03" gives 3723. Any other
                    // number of parts leaves all three values at 0, so "1:2:3:4" gives 0.
                    if(array_time.length == 2) {

                        min = Integer.parseInt(array_time[0]);
                        sec = Integer.parseInt(array_time[1]);

                    } else if(array_time.length == 3) {

                        hour = Integer.parseInt(array_time[0]);
                        min = Integer.parseInt(array_time[1]);
                        sec = Integer.parseInt(array_time[2]);
                    }

                    result_time = (hour * 60 * 60) + (min * 60) + sec;
                } else {
                    // With no colon, the whole string is read as seconds, so "90" gives 90.
                    result_time = Integer.parseInt(time_string);
                }
            } catch (Exception e) {

                A1LogUtil.e(A1Utils.class.getSimpleName(), e.getMessage());

                // A part that is not a number, such as in "a:10", is logged and gives -1.
                result_time = -1;
            }
        }

        return result_time;
    }
}
