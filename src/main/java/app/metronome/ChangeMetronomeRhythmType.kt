/*
 * Takes one Long identifier and returns an RxJava Completable for the outcome.
 */
package app.metronome

import io.reactivex.Completable

interface ChangeMetronomeRhythmType {
    fun changeRhythmType(beatId: Long): Completable
}
