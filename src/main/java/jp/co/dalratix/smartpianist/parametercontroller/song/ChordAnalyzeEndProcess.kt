/*
 * Prepares a WAVE file of the analyzed audio and sends it to CCApiLibManager.requestSongId, with a
 * ChordAnalyzeResultCallback that handles the reply. When AudioDataControl reports no current
 * analysis file, it builds one from the media manager's temp audio. Otherwise it copies the
 * current file beside itself as temp_CrowdChord.wav. If neither path yields a file, the wrapper's
 * isDirty flag is cleared at once; otherwise it stays set until the callback clears it.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.os.Process
import android.support.v4.media.session.MediaSessionCompat
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControl
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MRMakeTemporaryWaveFileWrapper
import jp.co.dalratix.smartpianist.scorecreator.crowdchord.CCApiLibManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

internal class ChordAnalyzeEndProcess(private val songSetupWrapper: SongSetupWrapper, private val songInfo: SongDataInfo) : () -> Unit {

    override fun invoke() {
        var recorderTempWavePath = ""
        // On Android a larger value means a lower priority, so this work yields to the UI thread.
        Process.setThreadPriority(10)
        val currentAnalyzeTempWaveFilepath = AudioDataControl.wrapper.getCurrentAnalyzeTempWaveFilepath()
        if (currentAnalyzeTempWaveFilepath.toString().length == 0) {
            val tempAudioPath = MediaFileManager.sharedInstance.getTempAudioPath()
            // An empty path, or one that does not exist, leaves recorderTempWavePath empty, which
            // ends the process below.
            if (tempAudioPath.length > 0 && FileManager.instance.exists2(tempAudioPath)) {
                val result = MRMakeTemporaryWaveFileWrapper.makeTemporaryWaveFile(tempAudioPath, "temp_CrowdChord")
                if (result.second as Boolean) {
                    recorderTempWavePath = result.first as String
                }
            }
        } else {
            val separator = File.separator
            // Example: for /a/b/song.wav, path is /song.wav and toPath becomes
            // /a/b/temp_CrowdChord.wav.
            val path = currentAnalyzeTempWaveFilepath.substring(currentAnalyzeTempWaveFilepath.lastIndexOf(separator))
            // Copy the analyzed wave file to a temporary file in the same folder
            val toPath = currentAnalyzeTempWaveFilepath.replace(path, separator + "temp_CrowdChord" + ".wav")
            try {
                FileInputStream(currentAnalyzeTempWaveFilepath).use { fileInputStream ->
                    FileOutputStream(toPath).use { fileOutputStream ->
                        val bytes = ByteArray(1024)
                        // Copies in 1024-byte chunks; read returns -1 at end of file, and only the
                        // count actually read is written.
                        while (true) {
                            val count = fileInputStream.read(bytes)
                            if (count != -1) {
                                fileOutputStream.write(bytes, 0, count)
                            } else {
                                break
                            }
                        }
                    }
                    // Set only after the output stream has closed, so the path is used only for a
                    // fully written copy.
                    recorderTempWavePath = toPath
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Deletes the partial copy; recorderTempWavePath stays empty, so the process stops
                // below.
                MRMakeTemporaryWaveFileWrapper.removeTemporaryFile(toPath)
            }
        }
        if (recorderTempWavePath.toString().length == 0) {
            this.songSetupWrapper.isDirty = false
            return
        }
        CCApiLibManager.requestSongId(recorderTempWavePath, MediaSessionCompat.d2(this.songInfo), MediaSessionCompat.V0(this.songInfo), ChordAnalyzeResultCallback(this.songSetupWrapper, this.songInfo.id, recorderTempWavePath))
    }
}
