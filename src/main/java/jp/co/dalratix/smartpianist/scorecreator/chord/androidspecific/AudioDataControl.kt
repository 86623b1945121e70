/*
 * Keeps one shared handle on the audio analysis wrapper, along with the id of the song whose
 * analysis data is current. It also maps each song id to a JSON file in an analyzeAudio folder
 * under the app's files directory. Loading, saving and deleting all find their file through
 * getJaldeToFilePath. loadAnalyzedAudio sets currentSongId only after the wrapper loads
 * successfully. saveJaldeToFile writes to the path for whatever currentSongId holds at that
 * moment, so callers set the id before saving. Wrapper results arrive as AudioDataControlError and
 * leave as ScoreCreatorResCode values.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.media.session.MediaSessionCompat

import java.io.File

import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

object AudioDataControl: GCAvoider {
    /**
     * Points at the object itself, so callers can reach it through shared as well as by the object
     * name.
     */
    val shared: AudioDataControl = this
    val wrapper: AudioDataControl_AndroidWrapper = AudioDataControl_AndroidWrapper.shared

    /** The wrapper under the name callers filter the arrangement names with. */
    val arrangeNameFilter: AudioDataControl_AndroidWrapper get() = wrapper
    /**
     * The id of the song whose analysis data the wrapper holds. It is empty while nothing is
     * loaded or after a failed load, and null or empty both map to 0.json in getJaldeToFilePath.
     */
    var currentSongId: String? = ""

    /**
     * Asks the wrapper for fresh data on every read; nothing is cached here.
     */
    val currentJaldeTo: JaldeToWrapper?
        get() {
            return wrapper.newCurrentAnalyzedData()
        }

    /**
     * Runs once, when the object is first accessed, so the wrapper's style recommendation setup is
     * done before any member of this object is used.
     */
    init {
        MediaSessionCompat.I(shared)
        wrapper.setupStyleRecommendation()
    }

    /**
     * Builds the path filesDir/analyzeAudio/<songId>.json and creates the folder first if it is
     * absent. For example, songId "42" gives .../analyzeAudio/42.json, while null or "" gives
     * .../analyzeAudio/0.json.
     */
    fun getJaldeToFilePath(songId: String?): String {
        val rootPath: String = SmartPianistApplication.getInstance().getFilesDir().getAbsolutePath()
        val analyzeDirPath = "$rootPath${File.separator}analyzeAudio"
        val analyzeDir = File(analyzeDirPath)
        if (!analyzeDir.exists() || !analyzeDir.isDirectory) {
            try {
                FileManager.instance.createDirectory(analyzeDirPath, true)
            } catch (e: Throwable) {
                // Failure is ignored; the path is returned either way.
            }
        }
        val fileName = if (songId != null && songId != "") {
            songId + ".json"
        } else {
            "0.json"
        }
        return "$analyzeDirPath${File.separator}$fileName"
    }

    /**
     * Resets the wrapper and clears currentSongId before loading, so a failed load leaves no song
     * marked as current. Any wrapper result other than Success becomes otherErr.
     */
    fun loadAnalyzedAudio(id: String, url: String): ScoreCreatorResCode {
        val filePath = getJaldeToFilePath(id)
        wrapper.reset()
        currentSongId = ""
        val ret: AudioDataControlError? = wrapper.loadAudioJaldeToFileWithSongID(id, filePath, url)
        if (ret !== AudioDataControlError.AudioDataControlError_Success)
            return ScoreCreatorResCode.otherErr
        currentSongId = id
        return ScoreCreatorResCode.success
    }

    /**
     * A file that does not exist counts as success; only a delete that returns false gives
     * fileOpErr.
     */
    fun deleteJaldeToFile(songId: String): ScoreCreatorResCode {
        var ret = ScoreCreatorResCode.success
        val filePath: String = getJaldeToFilePath(songId)
        // Holds the object's lock while checking for the file and deleting it.
        synchronized(this) {
            val file = File(filePath)
            if (file.exists()) {
                val isSuccess: Boolean = file.delete()
                if (!isSuccess) {
                    ret = ScoreCreatorResCode.fileOpErr
                }
            }
        }
        return ret
    }

    /**
     * Saves only when the wrapper reports analyzed data, writing to the file for currentSongId and
     * passing the temporary directory path along. It returns otherErr when nothing is analyzed,
     * and also for any wrapper result besides Success and FileWriteError.
     */
    fun saveJaldeToFile(): ScoreCreatorResCode {
        var ret = ScoreCreatorResCode.otherErr
        if (wrapper.isAnalyzedAudio()) {
            val context: Context = SmartPianistApplication.getInstance().applicationContext
            val packageManager = context.getPackageManager()
            var packageVersionName = ""
            // If the package lookup fails, the version stays empty and the save still goes ahead.
            try {
                val packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0)
                packageVersionName = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val infoFilePath = getJaldeToFilePath(currentSongId)
            val fileLocation = FileLocation
            val extraTmpPath = fileLocation.getDirectoryPath(DirectoryType.temporary)!!
            val version = packageVersionName
            when (wrapper.saveAudioJaldeToFileWithFullPath(version, infoFilePath, extraTmpPath)) {
                AudioDataControlError.AudioDataControlError_Success -> ret = ScoreCreatorResCode.success
                AudioDataControlError.AudioDataControlError_FileWriteError -> ret = ScoreCreatorResCode.fileWriteErr
                else -> {
                }
            }
        }
        return ret
    }
}
