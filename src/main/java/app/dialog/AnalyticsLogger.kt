package app.dialog

import android.os.Bundle

/** Writes usage events to the analytics service. */
interface AnalyticsLogger {
    /** Turns collection off when [toggle] is true (the user opted out). */
    fun setAnalyticsEnabled(toggle: Boolean)

    fun logEvent(name: String, params: Bundle?)

    fun logAssertion(message: String)
}
