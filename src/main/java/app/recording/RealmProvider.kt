package app.recording

import io.reactivex.Completable

/** Changes the song play mode to MIDI recording. */
interface RealmProvider {
    fun toTransition(): Completable
}
