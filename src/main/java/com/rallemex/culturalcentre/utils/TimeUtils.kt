package com.rallemex.culturalcentre.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Time parsing and countdown texts.
 */
object TimeUtils {

    /**
     * Milliseconds since the epoch of a date text such as "2020-05-01 09:30:00" in the device's
     * time zone; 0 when the text is null, empty or does not match pattern.
     */
    @JvmStatic
    @JvmOverloads
    fun getStringToDate(time: String?, pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
        if (time.isNullOrEmpty()) {
            return 0L
        }
        return try {
            SimpleDateFormat(pattern, Locale.CHINA).parse(time)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * A remaining time as "1天02时03分04秒", without the day part under one day
     * ("02时03分04秒"). A negative time counts as 0.
     */
    @JvmStatic
    fun countDownTimerToString(millis: Long): String {
        val totalSeconds = if (millis > 0) millis / 1000 else 0L
        val days = totalSeconds / 86400
        val hours = totalSeconds % 86400 / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        val hms = String.format(Locale.CHINA, "%02d时%02d分%02d秒", hours, minutes, seconds)
        return if (days > 0) "${days}天$hms" else hms
    }

    /**
     * Seconds as "mm:ss" (125 gives "02:05"); minutes go past 59 instead of adding hours. A
     * negative value counts as 0.
     */
    @JvmStatic
    fun intToMS(seconds: Int): String {
        val s = if (seconds > 0) seconds else 0
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60)
    }
}
