/*
 * Formats player seek positions in seconds as clock text and Korean accessibility text. It also
 * turns a live program's HHmm start and end strings into seek-bar max and progress values, and
 * checks whether picture-in-picture is supported and allowed. Every function is a pure conversion
 * or a single system query. Only the public Double overload of getFormattedTextOnSeekBar calls
 * another member.
 */
package kr.co.branetor.utility

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import java.util.Calendar
import kotlin.math.absoluteValue

object PlayerUtils {

    /**
     * Fractional seconds are truncated toward zero, so 3725.9 becomes 3725, giving "01:02:05".
     */
    fun getFormattedTextOnSeekBar(second: Double): String {
        return getFormattedTextOnSeekBar(second.toInt())
    }

    private fun getFormattedTextOnSeekBar(second: Int): String {
        // Hours are not capped, so 360000 seconds prints as "100:00:00".
        val hour = second / 3600
        val min = (second % 3600) / 60
        val sec = (second % 60)

        return "%02d:%02d:%02d".format(hour, min, sec)
    }

    fun getFormattedTextAtOnairSeekBar(second: Double): String {
        // Absolute values strip the sign, so -75.0 and 75.0 both give 0, 1 and 15.
        val hour = (second.toInt() / 3600).absoluteValue
        val min = ((second.toInt() % 3600) / 60).absoluteValue
        val sec = ((second.toInt() % 3600) % 60).absoluteValue

        // Any non-zero time gets a leading "-", for example "-00:01:15". Zero is shown as
        // "00:00:00".
        return if (hour==0 && min ==0 && sec==0)
            "%02d:%02d:%02d".format(hour, min, sec)
        else
            "-%02d:%02d:%02d".format(hour, min, sec)
    }

    fun getAccessibilityTextAtOnairSeekBar(second: Double): String {
        val hour = (second.toInt() / 3600).absoluteValue
        val min = ((second.toInt() % 3600) / 60).absoluteValue
        val sec = ((second.toInt() % 3600) % 60).absoluteValue

        // Same breakdown as the on-air seek bar. For example, -75.0 gives "00시간 01분 15초 전".
        return "%02d시간 %02d분 %02d초 전".format(hour, min, sec)
    }

    /**
     * @param startTime:On air content 의 start time
     * @param endTime:On air content 의 end time
     * @return Seekbar ui 에 전달한 value 값.[0] -> max, [1] -> progress
     */
    fun getOnairContentSeekBarUiValues(startTime:String, endTime: String): Array<Int> {
        // Any failure, such as a string shorter than 4 characters or non-digit text, is caught and
        // returns [0, 0].
        try {
            val cal= Calendar.getInstance()
            val startHour = startTime.substring(0,2).toInt()
            val startMin = startTime.substring(2,4).toInt()
            val endHour = endTime.substring(0,2).toInt()
            val endMin = endTime.substring(2,4).toInt()
            // Only the hour and minute of the current time are used, so progress moves in whole
            // minutes.
            var current = cal.get(Calendar.HOUR_OF_DAY)
            //end time 이 24 를 넘어서가는경우(ex)새벽프로그램) 시스템 시간도 24를 넘길수 있도록 처리
            if((startHour>=24 || endHour>=24) && current<startHour){
                current += 24
            }
            val currentMin = cal.get(Calendar.MINUTE)

            //현재 컨텐츠의 시작 및 종료 값
            val startCompValue = startHour*3600 + startMin*60
            var endCompValue = endHour*3600 + endMin*60

            //종료 시각이 0시로 넘어가는 경우 24시로 보정
            if( (endHour-startHour)<0 ){
                if(endHour == 0){
                    endCompValue+=24*3600
                }
            }

            val contentDuration = endCompValue - startCompValue
            // Elapsed seconds since the start. It is negative before the start and can exceed the
            // duration after the end. For example, start 1400 and a clock of 14:25 give 1500.
            val previousContentTime = currentMin*60 + current*3600 - startCompValue

            return arrayOf<Int>(contentDuration,previousContentTime)
        } catch (e: Exception) {
            return arrayOf<Int>(0,0)
        }
    }

    fun getFormattedTime(time: String): String {
        // Strings of 4 or more characters use the first four, so "1430" gives "14:30". Shorter
        // input gives "00:00".
        return if (time.length>3) {
            "%s:%s".format(time.substring(0, 2), time.substring(2, 4))
        } else {
            "00:00"
        }
    }

    fun getSettingLikeTime(second: Double): String {
        val hour = (second.toInt() / 3600).absoluteValue
        val min = ((second.toInt() % 3600) / 60).absoluteValue
        val sec = ((second.toInt() % 3600) % 60).absoluteValue

        // The hour field is dropped when it is zero, so 125.0 gives "02:05" and 3725.0 gives
        // "01:02:05".
        return if (hour>0) {
            "%02d:%02d:%02d".format(hour, min, sec)
        } else {
            "%02d:%02d".format(min, sec)
        }
    }

    fun supportPictureInPicture(context: Context) : Boolean{
        // The picture-in-picture feature constant is checked only on API 26 and above. Older
        // versions report false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

        }else
            false
    }

    /**
     * Checks the picture-in-picture app-op for this app's own uid, which the user can switch off
     * per app. Only MODE_ALLOWED counts as allowed, and below API 26 the result is false.
     */
    fun opsPipMode(context: Context) : Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                context.packageName
            ) == AppOpsManager.MODE_ALLOWED
        }else
            false
    }

}
