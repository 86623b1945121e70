/*
 * Turns a zero-based index into a MusicalPosition, then either asks a PositionControl to move
 * playback there or writes it into the store with follow turned on. The two public functions only
 * forward to these workers.
 */
package app.midi2

import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import io.reactivex.Completable

fun seekByUseCase(
    index: Long,
    changeMIDISongPlayPositionUC: PositionControl
): Completable {

    return seekWithUseCase(index, changeMIDISongPlayPositionUC)

}

fun setPositionInStore(index: Long, store: AppStore): Completable {

    return setPositionInStoreDeferred(index, store)

}

fun seekWithUseCase(
    index: Long,
    changeMIDISongPlayPositionUC: PositionControl
): Completable {
    // The second argument to fromZeroBased is always 0.0 here, so only the index chooses the
    // position.
    val musicalPosition = MusicalPosition.fromZeroBased(index, 0.0)

    return changeMIDISongPlayPositionUC.moveTo(musicalPosition)
}

fun setPositionInStoreDeferred(index: Long, store: AppStore): Completable {

    val musicalPosition = MusicalPosition.fromZeroBased(index, 0.0)
    return store.dispatchUpdate {
        it.song.setPosition(musicalPosition)
        it.song.setFollow(true)
    }
}
