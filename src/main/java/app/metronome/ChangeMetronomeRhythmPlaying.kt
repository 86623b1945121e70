/*
 * Two parameterless operations, each giving an RxJava Completable for its outcome.
 */
package app.metronome

import io.reactivex.Completable

interface ChangeMetronomeRhythmPlaying {
    fun toggle(): Completable

    fun toggleIcon(): Completable
}
