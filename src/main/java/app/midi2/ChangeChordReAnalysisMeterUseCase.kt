/*
 * Takes a SongPart and returns an RxJava Completable for the outcome.
 */
package app.midi2

import app.song.SongPart
import io.reactivex.Completable

interface ChangeChordReAnalysisMeterUseCase {
    fun selectMode(songPart: SongPart): Completable
}
