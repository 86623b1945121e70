/*
 * Produces a timestamp string for file names from the current date and time, in the default format
 * locale and the default calendar time zone.
 */
package app.di

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class TimestampFormatter : FileNameMaker {

    override fun format(): String {
        val now = Date()
        val locale = Locale.getDefault(Locale.Category.FORMAT)
        val timeZone = GregorianCalendar().timeZone
        return formatWith(now, locale, timeZone)
    }

    fun formatWith(now: Date, locale: Locale, timeZone: TimeZone): String {
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale)
        dateFormat.timeZone = timeZone
        // Every non-digit in the locale's short date becomes a hyphen, and the time uses
        // underscores, so neither part holds slashes or colons.
        val dateStr = dateFormat.format(now)
            .split(Regex("[^0-9]"))
            .joinToString(separator = "-")
        val timeFormat = SimpleDateFormat("HH_mm_ss", locale)
        timeFormat.timeZone = timeZone
        val timeStr = timeFormat.format(now)
        return "$dateStr $timeStr"
    }
}
