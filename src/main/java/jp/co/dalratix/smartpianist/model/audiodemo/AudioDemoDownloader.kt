/*
 * Fetches the demo archive over HTTP into an "audio_demo" folder in internal storage, unzips it
 * there, and reports the outcome through one completion callback. download runs the transfer on
 * its own thread. The downloader's state callback then calls unzipAudioDemo, which polls zip4j's
 * progress monitor until extraction ends. isAllDownloaded checks that the expected file of every
 * table demo exists.
 */
package jp.co.dalratix.smartpianist.model.audiodemo

import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import jp.co.dalratix.smartpianist.model.global.extensions.appendPathComponent
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.net.HttpDownloader
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.net.HttpDownloaderExecute
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.progress.ProgressMonitor

object AudioDemoDownloader {

    /**
     * Blocks the caller, checking once a second until extraction stops, then throws if extraction
     * failed, else ends with onProgress(1.0).
     */
    fun unzipAudioDemo(
        downloader: AudioDemoDownloader,
        zipPath: String,
        destDir: String,
        overwrite: Boolean,
        password: String?,
        onProgress: (Double) -> Unit
    ) {
        if (overwrite) FileManager.instance.isDirectory(destDir)

        val zipFile = ZipFile(zipPath)
        // With isRunInThread set, extractAll returns at once and extraction runs in the
        // background, so the loop below polls progressMonitor to learn when it ends.
        zipFile.isRunInThread = true
        zipFile.setFileNameCharset("UTF-8")
        // A password is set only for encrypted archives; download passes null.
        if (zipFile.isEncrypted == true) {
            zipFile.setPassword(password)
        }
        zipFile.extractAll(destDir)

        while (true) {
            if (zipFile.progressMonitor.state == 1) {
                // is busy
                val progress = zipFile.progressMonitor.percentDone / 100.0f
                onProgress(progress.toDouble())
                Thread.sleep(1000)
            } else break
        }
        // Checked after the loop because an error ends the busy state just as success does; the
        // monitor's exception becomes the cause.
        if (zipFile.progressMonitor.result == ProgressMonitor.RESULT_ERROR) {
            throw IllegalStateException("Extraction failed", zipFile.progressMonitor.exception)
        }
        // download treats this exact value as the signal that extraction succeeded.
        onProgress(1.0)
    }


    fun download(completion: (Boolean) -> Unit) {
        val dir: String? = FileLocation.getDirectoryPath(DirectoryType.internalDirectory)
        val destPath: String? = dir?.let { appendPathComponent(path = it, pathComponent = "audio_demo") }
        // If the internal directory cannot be resolved, completion(false) runs on the caller's
        // thread and nothing is fetched.
        if (destPath == null) {
            completion(false)
            return
        }
        val fileManager = FileManager.instance
        fileManager.isDirectory(destPath)
        fileManager.createDirectory(destPath, true)
        // The archive is saved inside the same folder it is extracted into.
        val zipPath = appendPathComponent(path = destPath, pathComponent = "SmartPianist_DemoSong.zip")

        val urlString = "https://download.example/files/tcm:39-1206015/"
        val httpDownLoader = HttpDownloader(
            urlString,
            zipPath,
            {_, state, _ ->
                when(state.ordinal) {
                    // first state: download finished
                    0 -> {
                        // unzipAudioDemo blocks this callback's thread for the whole extraction.
                        // Any exception it throws, including a failed extraction, leads to
                        // completion(false).
                        try {
                            unzipAudioDemo(
                                this,
                                zipPath,
                                destPath,
                                false,
                                null
                            ) { progress ->
                                if (progress == 1.0) {
                                    completion(true)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            completion(false)
                        }
                    }
                    // second state: download failed
                    1 -> {
                        completion(false)
                    }
                    else -> { }
                }
            })
        // The transfer runs on a named CustomThread, so download returns before completion is
        // called.
        val downLoader = CustomThread ("ExecHttpDL", HttpDownloaderExecute (httpDownLoader))
        downLoader.start()
    }

    fun isAllDownloaded(): Boolean {
        // True only when the file of every demo in the table exists; a new AudioDemo is built for
        // each check.
        return AudioDemo().getAllSongDataInfos().all { demo ->
            val id = AudioDemoID.fromIdString(demo.id)!!
            // The ids come from the table itself, so neither fromIdString nor the table lookup in
            // getDemoFilePath fails here.
            val fileUrl = AudioDemo().getDemoFilePath(id)
            FileManager.instance.exists2(fileUrl)
        }
    }
}
