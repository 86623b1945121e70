/*
 * setSchedule takes a ChordQuality value and returns a Completable.
 */
package app.usecase3

import app.state.ChordQuality
import io.reactivex.Completable

interface ChangeSimplificationChordTypeUC {
    fun setSchedule(type: ChordQuality): Completable
}
