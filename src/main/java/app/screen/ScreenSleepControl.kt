/*
 * Turns keep-screen-on off and reports completion or error through an RxJava Completable.
 */
package app.screen

import io.reactivex.Completable

interface ScreenSleepControl {
    fun disableKeepScreenOn(): Completable
}
