/*
 * Maps a UserMidiSongId to a Single that emits one UserMidiSongUrl or an error.
 */
package app.midi3

import app.audio.UserMidiSongId
import io.reactivex.Single

interface UserMidiPreparer {
    fun prepare(id: UserMidiSongId): Single<UserMidiSongUrl>
}
