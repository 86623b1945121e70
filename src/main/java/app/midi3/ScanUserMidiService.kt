/*
 * One parameterless operation; its RxJava Completable reports completion or an error.
 */
package app.midi3

import io.reactivex.Completable

interface ScanUserMidiService {
    fun scan(): Completable
}
