/*
 * Runs a firmware package download as a callable task. When invoked, it builds an HTTP download
 * whose state callback forwards progress while the download is in progress. When the download is
 * done, the callback unzips the archive, deletes the downloaded file and copies the first
 * extracted entry to the output path. onComplete receives the output path on success, or null if
 * any of these steps fails. The download starts in a coroutine on the Default dispatcher, so
 * invoke returns before it finishes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import java.io.File
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.net.HttpDownloadTask
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetUpdateFile1(
    private val url: String,
    private val downloadedFile: String,
    private val zipPath: String,
    private val extractDir: String,
    private val fileManager: FileManager,
    private val onComplete: (String?) -> Unit, // callback を返す
    private val outputPath: String,
    private val onProgress: (Float) -> Unit, // 進捗コールバック
) : () -> Unit {
    override fun invoke() {

        val task = HttpDownloadTask(url, downloadedFile) { progress, state, _ ->
            when (state) {
                SendParamState.done -> {
                    val f = File(zipPath)
                    val fileSize = f.length()

                    // Set to false when unzip throws, including the ZipException raised from the
                    // progress monitor's error result, so the copy step is skipped.
                    var unzipOk = true
                    try {
                        FirmUpdateFileManager.Zip.unzip(
                            zipPath,
                            extractDir,
                            clearDestination = false,
                            password = null,
                            onProgress = null
                        )
                    } catch (e: Exception) {
                        unzipOk = false
                    }
                    // ダウンロードしたファイルは不要になったので削除する
                    try {
                        // Runs whether or not unzipping succeeded; a failed delete is only logged
                        // and does not change what onComplete receives.
                        fileManager.removeItemAtPath(downloadedFile)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (unzipOk) {
                        val first = try {
                            // Takes whichever name listFiles2 lists first, so with several entries
                            // the choice follows that listing's order; an empty or unreadable
                            // directory gives null.
                            fileManager.listFiles2(extractDir).firstOrNull()
                        } catch (e: Exception) {
                            e.printStackTrace(); null
                        }
                        if (first == null) {
                            onComplete(null)
                        } else {
                            val from = extractDir.appendPath(first)
                            val to = outputPath
                            val copied = try {

                                fileManager.copyFile(from, to)
                                true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                false
                            }

                            // The output path is reported only when copyFile returned without
                            // throwing.
                            onComplete(if (copied) to else null)
                        }
                    } else {
                        onComplete(null)
                    } // コールバック返却

                }

                SendParamState.error -> {
                    onComplete(null)
                } // コールバック返却

                // Progress is forwarded as it arrives; states other than done, error and doing
                // trigger no callback at all.
                SendParamState.doing -> onProgress(progress)

                else -> {
                }
            }

        }

        // invoke does not wait here; the result arrives later through the state callback built
        // above.
        CoroutineScope(Dispatchers.Default).launch {
            task.execute()
        }
    }
}
