/*
 * Classifies audio by the text after the last dot of the URI's last path segment, compared
 * case-sensitively.
 */
package app.song

import android.net.Uri

/**
 * オーディオ曲の音声形式
 */
enum class AudioFormat {
    Wav,
    Aac,
    Mp3,
    Other;

    companion object {
        fun fromUri(uri: Uri): AudioFormat {
            // With no dot the whole segment is compared, so "song" gives Other, as does "MP3".
            val extension = uri.lastPathSegment?.split(".")?.lastOrNull()
            return when (extension) {
                "wav" -> Wav
                "m4a" -> Aac
                "aac" -> Aac
                "mp3" -> Mp3
                else -> Other
            }
        }
    }

}
