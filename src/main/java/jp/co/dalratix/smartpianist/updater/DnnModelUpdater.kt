package jp.co.dalratix.smartpianist.updater

import java.io.File
import java.util.Date
import java.util.concurrent.CompletableFuture
import jp.co.dalratix.smartpianist.CryptedConstants
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManagerImpl
import org.json.JSONObject
import jp.co.dalratix.smartpianist.scorecreator.crowdchord.RestApiCallback
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileCopyManager

class DnnModelUpdater() {
    interface UpdateInterface {
        fun onStateChanged(state: UpdateState)
        fun onProgress(current_size: Long, contentLength: Long)
    }

    enum class UpdateState {
        Before, Proceeding, Success, Fail
    }

    /**
     * 取得したモデルファイルのタイムスタンプ. 更新に成功した時に保存される
     */
    var pendingDate : Date? = null

    var state = UpdateState.Before
    var listener: UpdateInterface? = null

    /**
     * Asks the service for the latest models' date and zip size: the callback gets the size when
     * they are newer than the ones in use (pref dnnModelsTimestamp), else null.
     */
    fun checkUpdateFilesSize(callback: (Long?) -> Unit) {
        requestModelInfo(ModelUpdatedSizeCallback(callback, this))
    }

    /** Downloads the latest models and swaps them in: Proceeding, then Success or Fail. */
    fun downloadModelFiles() {
        state = UpdateState.Proceeding
        listener?.onStateChanged(state)
        requestModelInfo(DownloadModelFilesCallback(this))
    }

    /**
     * The model-info request: the JSON (date, size and url of the models' zip) is the file
     * dnn_models.json of the common contents' file store (its address is not in the code); when it
     * can't be had the callbacks get "no information" (null), which they read as no update. The
     * callback runs on the caller's thread once the answer is there.
     */
    private fun requestModelInfo(callback: RestApiCallback) {
        val savePath = SmartPianistApplication.getInstance().cacheDir.absolutePath + File.separator + "dnn_models.json"
        val answer = CompletableFuture<JSONObject?>()
        AndroidNCManagerImpl(CryptedConstants.ncApplicationKey(), CryptedConstants.ncClientKey())
            .getFile("dnn_models.json", savePath, true) { error, path ->
                answer.complete(if (error == null && path != null) runCatching { JSONObject(File(path).readText()) }.getOrNull() else null)
            }
        callback.onSecondaryResult(answer.get())
    }

    companion object {
        /**
         * Called once the app has started: whatever an update cut short in an earlier run left
         * behind (the downloaded zip, the unpacked models, the models kept for a rollback) is
         * removed, so the next check starts clean.
         */
        fun notifyDemoProHasStarted() {
            clearTempFiles()
        }

        fun getLatestPath() = SmartPianistApplication.getInstance().cacheDir.absolutePath + File.separator + "_latest"
        fun getTempZipPath() = SmartPianistApplication.getInstance().cacheDir.absolutePath + File.separator + "tmp.zip"
        fun getFilesDirPath(): String = SmartPianistApplication.getInstance().filesDir.absolutePath

        fun clearTempFiles() {
            val latest_file = File(getLatestPath())
            val latest_deleted = if (latest_file.exists()) {
                FileCopyManager.deleteRecursively(latest_file)
            } else true
            if(!latest_deleted) {
                "${latest_file.absolutePath} delete failed"
            }

            val tmp_file_name = getTempZipPath()
            val tmp_file = File(tmp_file_name)
            val tmp_deleted = if (tmp_file.exists()) {
                FileCopyManager.deleteRecursively(tmp_file)
            } else true
            if(!tmp_deleted) {
                "${tmp_file.absolutePath} delete failed"
            }

            val old_model_path = "${SmartPianistApplication.getInstance().filesDir.absolutePath}${File.separator}old"
            val old_model_file = File(old_model_path)
            val old_model_deleted = if (old_model_file.exists()) {
                FileCopyManager.deleteRecursively(old_model_file)
            } else true
            if(!old_model_deleted) {
                "${old_model_file.absolutePath} delete failed"
            }
        }
    }
}
