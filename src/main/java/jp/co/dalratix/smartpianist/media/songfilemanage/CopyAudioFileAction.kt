/*
 * Copies a song's audio into a temporary file and reports the outcome once through the callback:
 * true on success or when there is nothing to copy, false otherwise. User songs and audio demos
 * are read from a file path that MediaFileManager resolves. Other audio songs are read from a
 * MediaStore entry keyed by the song id. The temporary copy directory is created first if it is
 * absent, and MediaFileManager also supplies the destination path.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileCopyManager
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class CopyAudioFileAction(private val songDataInfo: SongDataInfo, private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        // Songs that are not audio need no copy, so the action succeeds without touching any
        // files.
        if (!songDataInfo.songType.isAudio()) {
            callback(true)
            return
        }
        val url: Uri = if (songDataInfo.songType.isUserSong() || songDataInfo.songType == SongType2.demoAudio) {
            // A null path means the song file cannot be located, so the action fails before any
            // directory is created.
            MediaFileManager.sharedInstance.resolveSongPath(songDataInfo, true)?.let {
                Uri.fromFile(File(it))
            } ?: kotlin.run {
                callback(false)
                return
            }
        } else {
            // Other audio songs are read from the device's external audio collection by row id, so
            // id 42 gives the content URI ending in /42.
            ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songDataInfo.id.toLong())
        }
        val mediaManager = MediaFileManager.sharedInstance
        val copyDirPath = File(mediaManager.getTempCopyDir())
        // mkdir creates only the last directory level, so this fails if the parent directory does
        // not exist.
        if (!copyDirPath.exists() && !copyDirPath.mkdir()) {
            callback(false)
            return
        }
        val destinationAudioPath = mediaManager.getTempAudioPath()
        val contentResolver = SmartPianistApplication.getInstance().applicationContext.contentResolver
        try {
            // A null input stream counts as failure; each exit path calls the callback exactly
            // once.
            contentResolver.openInputStream(url)?.also { sourceInputStream ->
                val destinationOutputStream = FileOutputStream(destinationAudioPath)
                FileCopyManager.copyStream(sourceInputStream, destinationOutputStream)
            } ?: kotlin.run {
                callback(false)
                return
            }
        } catch (e: IOException) {
            e.printStackTrace()
            callback(false)
            return
        }
        callback(true)
    }
}
