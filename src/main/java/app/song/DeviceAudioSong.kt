/*
 * Holds the details of a song found in device storage and resolves the Uri used to play it,
 * copying content-scheme files into the app cache first. The private constructor means instances
 * come only from FACTORY.create. getPlayableUri delegates to copyToCache, which passes
 * file-scheme, other-scheme and null Uris through unchanged. For a content Uri it copies the file
 * to cacheDir/deviceAudio/<idString>, reuses a copy already there, and turns any failure into
 * CoreError.FailedToReadDeviceAudio.
 */
package app.song

import android.net.Uri
import ca.DeviceAudioSongID as DeviceAudioSongId
import com.dalratix.sp_front.SmartPianistApplication
import com.dalratix.sp_front.core.error.CoreError
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import app.util.div
import androidx.documentfile.provider.DocumentFile
import app.assets.AssetCopier

data class DeviceAudioSong private constructor(
    val id: DeviceAudioSongId,
    val title: String,
    val artist: String,
    val album: String,
    val lyrics: String?,
    private val _fileURL: Uri?,
    val pcmDataObtainable: Boolean,
    var isFavorite: Boolean
) {

    companion object FACTORY {
        fun create(
            id: DeviceAudioSongId,
            songTitle: String,
            artistName: String,
            albumTitle: String,
            lyrics: String?,
            audioFileName: Uri?,
            pcmDataObtainable: Boolean,
            favorite: Boolean
        ): DeviceAudioSong {
            return DeviceAudioSong(id, songTitle, artistName, albumTitle, lyrics, audioFileName, pcmDataObtainable, favorite)
        }
    }

    /**
     * 再生に用いる Uri を返す。_fileURL のスキームが content の場合は（内部領域に）コピーしたう
     * えで、そのファイルの Uri を返す。
     *
     * @return 本オーディオファイルを再生するために使う Uri。
     */
    fun copyToCache(): Uri? {
        // _fileURL をそのまま再生に用いる。
        if (_fileURL?.scheme == "file") return _fileURL

        // A null _fileURL also returns here: its scheme is null, which is neither "file" nor
        // "content".
        if (_fileURL?.scheme != "content") return _fileURL

        var fileOutputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        // This is set only after createNewFile succeeds, so the catch deletes only a file this
        // call created and never an earlier finished copy.
        var partialFile: File? = null

        return try {
            val application = SmartPianistApplication.application

            val cacheRoot = application.applicationContext.cacheDir
            val cacheRootUri = Uri.fromFile(cacheRoot)

            val copyRootUri = (cacheRootUri / "deviceAudio").also { copyRootUri ->
                val copyRoot = File(copyRootUri.path!!)
                if (!copyRoot.exists()) copyRoot.mkdir()
            }

            val copyUri = copyRootUri / id.idString
            val copyFile = File(copyUri.path!!)

            // Any existing file with this name counts as a finished copy and is returned without
            // reading the source again.
            if (copyFile.exists()) return copyUri
            copyFile.createNewFile()
            partialFile = copyFile

            // 本楽曲以外のコピーファイルを削除する。
            File(copyRootUri.path!!).listFiles()
                ?.filter { it.name != id.idString }
                ?.forEach {
                    // Other songs' copies are cleared only when a new copy is made; the early
                    // return above skips this step.
                    it.deleteRecursively()
                }

            val fileDocument = DocumentFile.fromSingleUri(application.applicationContext, _fileURL)
            if (fileDocument == null || !fileDocument.isFile()) {
                // The throw lands in the catch below, which deletes the empty file and reports the
                // read error.
                throw AssertionError("ファイルではありません。")
            }

            fileOutputStream = copyFile.outputStream()
            inputStream = application.contentResolver.openInputStream(fileDocument.getUri())!!
            AssetCopier.streams.copy(inputStream, fileOutputStream)

            copyUri
        } catch (e: Throwable) {
            partialFile?.delete()
            // Every failure is rethrown as this one error, with the original cause dropped. That
            // includes the AssertionError above and a null stream hit by !!.
            throw CoreError.FailedToReadDeviceAudio
        } finally {
            // Both streams close on success and on failure; after the early return they are still
            // null.
            fileOutputStream?.close()
            inputStream?.close()
        }
    }

    fun getPlayableUri(): Uri? {
        return copyToCache()
    }

    fun toMusicItem(): SongItem {
        return SongItem.DeviceAudio.of(this)
    }

    /** The file as the device lists it (null when it gives none); copyToCache gives the one to play. */
    val fileURL: Uri?
        get() = _fileURL
}
