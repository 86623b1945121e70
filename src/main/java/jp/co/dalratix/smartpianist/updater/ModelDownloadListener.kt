/*
 * Installs the downloaded models' zip in place of the current models in filesDir. It reports
 * through DnnModelUpdater's state and listener. The bytes go to tmp.zip and are unpacked into
 * _latest. Only top-level entries of filesDir whose names also appear in _latest are backed up to
 * filesDir/old, deleted and replaced; other files in filesDir stay. Each path that returns
 * normally ends in clearTempFiles and then Success or Fail. On Success, the pendingDate stored by
 * ModelUpdatedSizeCallback becomes dnnModelsTimestamp, so the next size check reports no update.
 */
package jp.co.dalratix.smartpianist.updater

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileCopyManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences

internal class ModelDownloadListener(private val model: DnnModelUpdater) : DownloadProgressRequest.DownloadStateListener {

    override fun onProgress(currentProgress: Long, maxProgress: Long, done: Boolean) {
        // The done flag is dropped; only the counts go on.
        model.listener?.onProgress(currentProgress, maxProgress)
    }

    @Throws(IOException::class)
    override fun onDownloaded(bytes: ByteArray) {
        // An empty body fails before anything is written, so the installed models stay as they
        // are.
        if(bytes.isEmpty()){
            model.state = DnnModelUpdater.UpdateState.Fail
            model.listener?.onStateChanged(model.state)
            return
        }
        val outputStream= FileOutputStream(DnnModelUpdater.getTempZipPath())
        outputStream.use {
            it.write(bytes)
            it.flush()
        }

        // Success saves the timestamp only when pendingDate is set, then clears it so the same
        // date is not saved twice. Fail keeps pendingDate.
        val thirdCallback = { success: Boolean ->
            if(success) {
                model.state = DnnModelUpdater.UpdateState.Success
                model.pendingDate?.run {
                    SmartPianistSharedPreferences.sharedPreferences.edit()
                        .putLong("dnnModelsTimestamp", this.time)
                        .apply()
                }
                model.pendingDate = null
                model.listener?.onStateChanged(model.state)
            } else {
                model.state = DnnModelUpdater.UpdateState.Fail
                model.listener?.onStateChanged(model.state)
            }
        }

        // tmp.zip を _latest に解凍
        try {
            // If extracting throws, the temp files are cleared and the installed models are not
            // touched.
            ZipWrapper.extractZip(DnnModelUpdater.getTempZipPath(), DnnModelUpdater.getLatestPath(), true, null) {}
        } catch (e: Exception) {
            DnnModelUpdater.clearTempFiles()
            thirdCallback(false)
            return
        }

        val latest_file = File(DnnModelUpdater.getLatestPath())
        val target_dir = File(DnnModelUpdater.getFilesDirPath())
        val internal_dir = File(DnnModelUpdater.getFilesDirPath() + File.separator + "old")

        val latest_lst = latest_file.list()
        val target_lst = target_dir.listFiles()

        // Either listing is null when its directory is missing or cannot be read. That counts as a
        // failure before any model is moved.
        if(latest_lst != null && target_lst != null) {
            // 以前のモデルを internal_dir に隠し, target_dir の元モデルファイルを削除, latest_file の中身を移動, tmp.zip と latest_file を削除
            try {
                // 隠す
                internal_dir.mkdir()
                for (child in target_lst) {
                    // For example, with _latest holding a and b and filesDir holding a and c, only
                    // a is backed up and later deleted; c stays, and b arrives with the copy.
                    if (latest_lst.contains(child.name)) {
                        FileCopyManager.copyDirectory(child, File(internal_dir.absolutePath + File.separator + child.name))
                    }
                }
            } catch (e: IOException) {
                DnnModelUpdater.clearTempFiles()
                thirdCallback(false)
                return
            }
            try {
                // 削除
                for (child in target_lst) {
                    if (latest_lst.contains(child.name)) {
                        FileCopyManager.deleteRecursively(child)
                    }
                }
                // 移動
                FileCopyManager.copyDirectory(latest_file, target_dir)
            } catch (e: IOException) {
                // Rollback: whatever is left of the matched entries is deleted, then the backups
                // in old are copied back, before clearTempFiles removes old.
                for (child in target_lst) {
                    if (latest_lst.contains(child.name)) {
                        FileCopyManager.deleteRecursively(child)
                    }
                }
                val failed_lst = internal_dir.listFiles()
                if (failed_lst != null) {
                    for (child in failed_lst) {
                        FileCopyManager.copyDirectory(child, File(target_dir.absolutePath + File.separator + child.name))
                    }
                }
                DnnModelUpdater.clearTempFiles()
                thirdCallback(false)
                return
            }
            // clearTempFiles also deletes the backup in old, so after this point the previous
            // models cannot be restored.
            DnnModelUpdater.clearTempFiles()
            thirdCallback(true)
        } else {
            DnnModelUpdater.clearTempFiles()
            thirdCallback(false)
        }
    }

    override fun onFailure() {
        // Reached on a transport error, a non-2xx status, a missing body or a failed read.
        model.state = DnnModelUpdater.UpdateState.Fail
        model.listener?.onStateChanged(model.state)
    }

}
