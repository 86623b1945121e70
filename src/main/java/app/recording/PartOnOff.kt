package app.recording

import io.reactivex.Completable

/** Encodes the recorded song's WAV file to its AAC file. */
interface PartOnOff {
    fun create(): Completable

    // create under the name the recording save encodes by
    fun encode(): Completable = create()
}

// The encoder under the name the recording save takes it by
typealias EncodeToAACForRecordedSongSS = PartOnOff
