/*
 * Formats, compares and subtracts date strings and epoch-millisecond values with SimpleDateFormat,
 * using the default locale and time zone. Each call builds its own formatter, so no formatter is
 * shared between threads. timeDiffWithToday chains transLongToStringDate into timeDiff, while the
 * other methods stand alone. Date parse failures are caught and turned into 0 or an empty string,
 * except in timeDiff, which throws them.
 */
package com.dorvivex.saftjx.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtils {

    companion object {
        /**
         * 得到当前的年月日
         */
        fun getCurrentYMD(formatStr: String): String {
            //注意格式需要统一
            val sdf = SimpleDateFormat(formatStr, Locale.getDefault())
            return sdf.format(Date().time)
        }

        /**
         * 把毫秒时间字符串转换成日期字符串
         */
        @JvmStatic
        fun transLongToStringDate(longStr: String, formatStr: String): String {
            var formatMillTime = ""
            //注意格式需要统一
            if (TextUtils.isEmpty(longStr)) {
                // Empty input returns here. Whitespace-only input passes this check but fails the
                // next one, so it also comes back as an empty string.
                return ""
            }
            if (!longStr.isNullOrBlank()) {
                val sdf = SimpleDateFormat(formatStr, Locale.getDefault())
                // A non-numeric string makes toLong throw NumberFormatException, which this method
                // does not catch.
                formatMillTime = sdf.format(Date(longStr!!.toLong()))
            }
            return formatMillTime
        }



        /**
         * 时间比较大小
         *
         * @param DATE1
         * @return 1> , 0= , -1< , 0 parse error
         */
        fun compareDate(DATE1: String, DATE2: String, format: String): Int {
            val df = SimpleDateFormat(format, Locale.getDefault())
            try {
                val dt1 = df.parse(DATE1)
                val dt2 = df.parse(DATE2)
                if (dt1.time > dt2.time) {
                    println("dt1 \u5728dt2\u540e")
                    return 1
                } else if (dt1.time < dt2.time) {
                    println("dt1\u5728dt2\u524d")
                    return -1
                } else {
                    return 0
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // This is reached only after a parse failure, so a result of 0 cannot tell equal dates
            // from bad input.
            return 0
        }

        /**
         * 获取月份
         */
        fun getMonth(): Int {
            val ca = Calendar.getInstance()
            // Calendar.MONTH counts from 0, so adding 1 gives 1 through 12.
            val month = ca[Calendar.MONTH] + 1
            return month
        }

        @Throws(Exception::class)
        fun timeDiff(pBeginTime: String, pEndTime: String): String {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val begin = df.parse(pBeginTime)
            val end = df.parse(pEndTime)

            val between = end.time - begin.time// 得到两者的毫秒数
            // Each unit uses truncating division. A 90-minute gap is 5,400,000 ms, which gives day
            // 0, hour 1, min 30. If end comes before begin, every part is negative, e.g. 0, -1,
            // -30.
            val day = between / (24 * 60 * 60 * 1000)
            val hour = between % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)
            val min = between % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000)
            return "" + day + "\u5929" + hour + "\u5c0f\u65f6" + min + "\u5206\u949f"
        }

        fun timeDiffWithToday(pBeginTime: String): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val dt = Date()
            val currentTime = sdf.format(dt)// 当前的系统时间
            val begin = transLongToStringDate(pBeginTime, "yyyy-MM-dd HH:mm")
            var duration = ""
            try {
                // The current time is passed as the begin argument, so the result is pBeginTime
                // minus now and a past timestamp yields negative parts. An empty pBeginTime fails
                // to parse, and the method returns "".
                duration = timeDiff(currentTime, begin)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return duration
        }

        fun getDateCZ(startDate: Long, endDate: Long): String {
            val diff = endDate - startDate

            // The L suffix is required here: 360 days is 31,104,000,000 ms and 30 days is
            // 2,592,000,000 ms, both beyond Int range. The week and day products still fit in Int.
            val years = diff / (1000L * 60 * 60 * 24 * 30 * 12)
            val months = diff / (1000L * 60 * 60 * 24 * 30)
            val weeks = diff / (1000 * 60 * 60 * 24 * 7)
            val days = diff / (1000 * 60 * 60 * 24)
            val hours = diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
            val minutes = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60)
            val seconds = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000

            val result = ""
            // The first nonzero unit wins, so hours, minutes and seconds only matter below one
            // day. A 10-day gap gives weeks 1 and returns the week label with 1.
            if (years > 0) {
                return years.toString() + "\u5e74\u524d"
            } else if (months > 0) {
                return months.toString() + "\u6708\u524d"
            } else if (weeks > 0) {
                return weeks.toString() + "\u5468\u524d"
            } else if (days > 0) {
                return days.toString() + "\u5929\u524d"
            } else if (hours > 0) {
                return hours.toString() + "\u5c0f\u65f6\u524d"
            } else if (minutes > 0) {
                return minutes.toString() + "\u5206\u524d"
            } else if (seconds > 0) {
                return "\u521a\u521a"
            } else {
                // This is reached when diff is under one second or negative, and it returns an
                // empty string.
                return result
            }

        }

        @JvmStatic
        fun getDateDis(DATE1: String?, DATE2: String, format: String): Long {
            var diff: Long = 0
            val df = SimpleDateFormat(format, Locale.getDefault())
            try {
                val dt1 = df.parse(DATE1)
                val dt2 = df.parse(DATE2)
                // The result is positive when DATE2 is later; any exception while parsing leaves
                // diff at 0.
                diff = dt2.time - dt1.time
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return diff

        }
    }


}
