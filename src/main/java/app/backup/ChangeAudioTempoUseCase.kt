package app.backup

import io.reactivex.Completable

/** Restores the global backup into the state, or saves the state into it. */
interface ChangeAudioTempoUseCase {
    fun restore(): Completable

    fun backup(): Completable
}
