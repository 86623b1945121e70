/*
 * A single parameterless operation whose RxJava Completable reports completion or an error.
 */
package app.metronome

import io.reactivex.Completable

interface ChangeMetronomeSound {
    fun toggle(): Completable
}
