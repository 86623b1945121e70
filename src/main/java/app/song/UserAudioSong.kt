package app.song

import android.net.Uri
import app.audio.UserAudioSongId
import app.model3.InstrumentType
import app.song.AudioFormat as SongMediaType
import app.util.decodedPath
import app.util.removeExtension
import java.util.Date

data class UserAudioSong(
        val id: UserAudioSongId,
        var fileURL: Uri,
        val importedDate: Date,
        var isFavorite: Boolean,
        val recordingInstrumentType: InstrumentType
) {

    fun toMusicItem(): SongItem {
        return SongItem.UserAudio.of(this)
    }

    /**
     * Recomputed from the current fileURL on every read, so it follows changes to fileURL.
     */
    val sourceType: SongMediaType
        /**
         * 本ユーザーオーディオ楽曲のメディアタイプを返す。
         *
         * @return メディアタイプ。
         */
        get() = SongMediaType.fromUri(fileURL)

    /**
     * Also recomputed on each read. Both the extension removal and the decoding apply to the
     * current fileURL.
     */
    val fileName: String
        /**
         * 本ユーザーオーディオ楽曲のファイル名（拡張子なし）を返す。
         *
         * @return ファイル名。
         */
        get() = fileURL.removeExtension().decodedPath

    // The file and the song item under the names the user song edit uses
    val fileUri: Uri get() = fileURL
    val asSong: SongItem get() = toMusicItem()
    // settings: the audio format, from the file's extension, under the name the balance screen reads it by
    val audioFormat: SongMediaType get() = sourceType
}
