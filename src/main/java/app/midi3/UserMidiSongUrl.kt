/*
 * Pairs a UserMIDISong with the Uri it came from, and is built only through create. The song field
 * stores the result of song.copy() instead of the passed instance. equals and hashCode both
 * combine song and url, so two pairs match only when both parts are equal.
 */
package app.midi3

import android.net.Uri
import app.song.UserMIDISong

class UserMidiSongUrl private constructor(song : UserMIDISong, var url: Uri){
    var song = song.copy()

    companion object {
        fun create(song : UserMIDISong, actualURL: Uri) : UserMidiSongUrl{
            return UserMidiSongUrl(song, actualURL)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMidiSongUrl) return false

        if (song != other.song) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = song.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserMIDISongAndURL(_song=$song, actualURL=$url)"
    }

}
