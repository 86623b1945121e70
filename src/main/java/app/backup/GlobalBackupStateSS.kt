package app.backup

import io.reactivex.Completable

/** Restores the global backup into the state, or saves the state into it. */
interface GlobalBackupStateSS {
    fun restore(): Completable

    fun backup(): Completable

    /** Restores the global backup, under the name the instrument change step runs it by. */
    fun execute(): Completable = restore()
}
