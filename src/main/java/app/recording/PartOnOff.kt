package app.recording

import io.reactivex.Completable

/** Encodes the recorded song's WAV file to its AAC file. */
interface PartOnOff {
    fun create(): Completable
}
