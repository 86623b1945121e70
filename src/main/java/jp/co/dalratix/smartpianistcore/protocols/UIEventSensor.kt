package jp.co.dalratix.smartpianistcore.protocols

import io.reactivex.Observable

/**
 * Tells of the user's touches on the app.
 */
interface UIEventSensor {
    val uiEvents: Observable<Unit>

    /** The touches under the name some callers watch them. */
    val onEvent: Observable<Unit> get() = uiEvents
}
