/*
 * Takes a SleepTimer, imported as DemoAutoStartTime, and returns a Completable.
 */
package app.demo2

import app.demo4.SleepTimer as DemoAutoStartTime
import io.reactivex.Completable

interface DemoAutoStartUseCase {
    fun change(value: DemoAutoStartTime): Completable
}
