package app.backup

import app.layout.PianoBackupState
import io.reactivex.Completable
import io.reactivex.Single

/** The settings kept per piano voice (VRM, damper noise, reverb depth, lid, key tune...). */
interface PianoBackupRepository {
    /** Reads the voice's state, lets the updater change it and stores it again. */
    fun update(id: Long, updater: (PianoBackupState) -> Unit): Completable

    fun state(id: Long): Single<PianoBackupState>

    /** Puts every piano voice back to its default values. */
    fun restoreDefaults(): Completable
}
