/*
 * Seeks to a beat given as a Long and signals completion or error through an RxJava Completable.
 */
package app.score

import io.reactivex.Completable

interface SeekPlayPositionUseCase {
    fun seek(beat: Long): Completable
}
