/*
 * Builds home's date text anew on each read, as month, day and weekday in the Chinese locale.
 */
package com.raldador.bftq.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** Today's date, e.g. "12月16日 星期三". */
    val todayFormatted: String
        get() = SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(Date())
}
