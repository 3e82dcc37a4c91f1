/*
 * Turns an ISO date-time string into seconds since the start of its own day, ignoring the date
 * part. For example, a time of 01:02:03 gives 3600 + 120 + 3 = 3723. API 26 and later parse it
 * with java.time; older versions use SimpleDateFormat.
 */
package ai.garsato.ad.converter

import android.annotation.SuppressLint
import android.os.Build

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

@SuppressLint("SimpleDateFormat")
object DateToSecondsConverter {
    fun convert(dateTime: String): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val targetTime = LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_DATE_TIME)
            targetTime.hour*60*60 + targetTime.minute*60 + targetTime.second
        } else {
            // 'Z' is a quoted literal, so parsing and the Calendar read both use the default zone,
            // and the hour written in the string is kept.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val targetTime = formatter.parse(dateTime) as Date
            targetTime.let {
                val calendar = Calendar.getInstance()
                calendar.time = it
                calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)
            }
        }
    }
}
