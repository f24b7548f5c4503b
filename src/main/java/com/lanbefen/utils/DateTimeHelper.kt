package com.lanbefen.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateTimeHelper {

    /**
     * Rewrites a date given in fromPattern in toPattern, e.g. "2024-05-01 14:30:00" from
     * "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy" gives "01 May 2024".
     */
    fun convertFormat(date: String, fromPattern: String, toPattern: String): String {
        // Locale.US keeps month names English whatever the device locale; unparseable input throws
        // ParseException.
        val parsed = SimpleDateFormat(fromPattern, Locale.US).parse(date)!!
        return SimpleDateFormat(toPattern, Locale.US).format(parsed)
    }
}
