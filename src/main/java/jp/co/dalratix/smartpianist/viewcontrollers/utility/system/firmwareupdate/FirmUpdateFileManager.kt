package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.NCLanguage
import java.io.File
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.progress.ProgressMonitor
import net.lingala.zip4j.exception.ZipException

// TODO: FirmUpdate関連処理のリファクタリング
/**
 * ダウンロード中の各種ファイル管理を行います。
 *
 */
class FirmUpdateFileManager {
    /**
     * ダウンロードするファイルの種別識別用の enum
     *
     */
    enum class FirmFileType {
        json, updateFile, document;

        companion object {

            fun prefixOf(firmFileType: FirmFileType): String {

                return when (firmFileType) {
                    json -> "fu_json_"
                    updateFile -> "fu_updatefile_"
                    document -> "fu_document_"
                }
            }

        }

    }

    val cacheDirectory: String = SmartPianistApplication.getInstance().applicationContext.cacheDir.path
    internal var cacheDownloader: NCMBCacheDirectoryFileDownloader? = null

    private fun downloader(): NCMBCacheDirectoryFileDownloader =
        cacheDownloader ?: NCMBCacheDirectoryFileDownloader().also { cacheDownloader = it }

    /**
     * Downloads the firmware information of the model (the JSON file named after it) and hands
     * its text on, or null when it can't be had.
     */
    fun getFirmInfoJson(modelName: String, completion: (String?) -> Unit) {
        val localName = FirmFileType.prefixOf(FirmFileType.json) + modelName + ".json"
        downloader().getJSONFile("$modelName.json", localName) { isSuccess, path ->
            val text = if (isSuccess && path != null) {
                try { File(path).readText() } catch (e: Exception) { null }
            } else {
                null
            }
            completion(text)
        }
    }

    /**
     * Downloads a document of the firmware version (change log, EULA, instruction) into the cache
     * and hands on its path, or null when it can't be had.
     */
    fun getDocument(type: FirmDocumentType, modelName: String, version: String, fileName: String,
                    language: NCLanguage, completion: (String?) -> Unit) {
        val localName = FirmFileType.prefixOf(FirmFileType.document) +
                modelName + "_" + version + "_" + type.name + "_" + language.rawValue + "_" + fileName
        downloader().getFile(fileName, localName) { isSuccess, path ->
            completion(if (isSuccess) path else null)
        }
    }

    /**
     * The task that downloads the update package at the link, unzips it and copies the update
     * file to the output path.
     */
    fun updateFileTask(url: String, downloadedFile: String, zipPath: String, extractDir: String, fileManager: FileManager,
                       onComplete: (String?) -> Unit, outputPath: String, onProgress: (Float) -> Unit): () -> Unit =
        GetUpdateFile1(url, downloadedFile, zipPath, extractDir, fileManager, onComplete, outputPath, onProgress)

    /**
     * キャッシュディレクトリから指定した種別のファイルを削除します。
     *
     * @param type 削除するファイルの種別
     */
    fun removeCacheFiles(type: FirmFileType) {
        val fileManager = FileManager.instance
        var fileNames: List<String> = ArrayList()
        try {
            fileNames = fileManager.listFiles2(cacheDirectory).toList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        for (fileName in fileNames) {
            // ファイル名に種別のプレフィックスを含むものだけを対象にする
            if (fileName.contains(FirmFileType.prefixOf(type))) {
                val path = cacheDirectory.appendPath(fileName)
                if (fileManager.fileExists(path)) {
                    try {
                        fileManager.removeItemAtPath(path)
                    } catch (e: Exception) {
                        // 削除に失敗しても残りのファイルの処理を続ける
                    }
                }
            }
        }
    }

    object Zip {

        /**
         * ZIPファイルを指定の解凍先に展開します。
         *
         * @param zipFilePath ZIPファイルのフルパス
         * @param destination 解凍先のフルパス
         * @param clearDestination trueなら、解凍するより先に解凍先を初期化（再生成）します。
         * @param password 解凍時のパスワード（現在は使用していません）
         * @param onProgress 解凍の進捗状況を返すコールバック（現在は使用していません）
         */
        fun unzip(zipFilePath: String, destination: String, clearDestination: Boolean, password: String?, onProgress: ((Double) -> Unit)?) {

            val fileManager = FileManager.instance

            // 解凍先を削除しておく
            if (clearDestination) {
                fileManager.removeItemAtPath(destination)
            }

            val zipFile = ZipFile(zipFilePath)

            // 別スレッドで解凍し、完了は下のループで待つ
            zipFile.isRunInThread = true
            // 文字コードをUTF-8にする。
            zipFile.setFileNameCharset("UTF-8")

            // decompressing encrypted zip
            if (zipFile.isEncrypted) {
                zipFile.setPassword(null as String?)
            }
            // 解凍
            zipFile.extractAll(destination)

            // 解凍が終わるまで待つ
            val progressMonitor = zipFile.progressMonitor
            while (progressMonitor.state == ProgressMonitor.STATE_BUSY) {
                Thread.sleep(1000)
            }
            if (progressMonitor.result == ProgressMonitor.RESULT_ERROR) {
                throw ZipException(progressMonitor.exception)
            }
        }
    }

}
