package app.backup

import io.reactivex.Completable

/** Sends usage events and screens to the analytics service, unless the user opted out. */
interface AnalyticsSender {
    fun sendEvent(name: String): Completable

    fun sendEventWithLongLabel(name: String, label: Long): Completable

    fun sendEventWithLabel(name: String, label: String): Completable

    fun sendScreen(screenName: String): Completable

    fun setOptOut(optOut: Boolean): Completable
}
