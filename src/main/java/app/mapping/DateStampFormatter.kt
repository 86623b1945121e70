/*
 * Formats a Date as a two-digit-year stamp with underscore-separated time, using the default
 * format locale and default time zone.
 */
package app.mapping

import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class DateStampFormatter {
    fun formatTimestamp(date: Date): String {
        return SimpleDateFormat("yy-MM-dd HH_mm_ss", Locale.getDefault(Locale.Category.FORMAT)).apply { timeZone = GregorianCalendar().timeZone }.format(date) }
}
