/*
 * Takes a UserMidiSongId and returns an RxJava Completable for the outcome.
 */
package app.midi3

import app.audio.UserMidiSongId
import io.reactivex.Completable

interface UserMIDIPlayMode {
    fun playUserMIDI(songId: UserMidiSongId): Completable
}
