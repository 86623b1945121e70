/*
 * Declares syncStream, which takes a set of part kinds and returns a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface VolumeSongOverallSource {
    fun syncStream(categories: Set<PartKind>): Completable
}
