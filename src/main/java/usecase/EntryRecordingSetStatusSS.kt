/*
 * Recording status changes, by a DrawerState direction or a ScreenState value, as Completables.
 */
package usecase

import app.layout.DrawerState
import app.settings7.ScreenState
import io.reactivex.Completable

interface EntryRecordingSetStatusSS {
    fun changeByDirection(direction: DrawerState): Completable

    fun changeByValue(value: ScreenState): Completable
}
