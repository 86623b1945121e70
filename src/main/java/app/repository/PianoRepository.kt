/*
 * Read access to Piano entries: all of them, one by id (nullable), or one per instrument type.
 */
package app.repository

import app.layout.Piano
import app.model3.InstrumentType
import io.reactivex.Single
import java.util.Optional

interface PianoRepository {
    fun observeAllVoices(): Single<List<Piano>>

    fun observeVoiceById(id: Long): Single<Piano?>

    fun observeVoicesByInstrumentType(instrumentType: InstrumentType): Single<Optional<Piano>>
}
