/*
 * Reverb type changes by a Side direction or an index, as Completables.
 */
package usecase

import app.layout.Side
import io.reactivex.Completable

interface ChangeReverbTypeUseCase {
    fun changeDirection(direction: Side): Completable

    fun changeIndex(index: Long): Completable
}
