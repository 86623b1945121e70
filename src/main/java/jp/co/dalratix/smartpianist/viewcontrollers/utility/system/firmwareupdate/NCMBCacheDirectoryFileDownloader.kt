package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import jp.co.dalratix.smartpianist.CryptedConstants
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManagerImpl

/**
 * キャッシュフォルダを定常的な更新後認識ファイル配置場所とするファイルダウンローダ
 */
internal class NCMBCacheDirectoryFileDownloader {

    private val ncManager: AndroidNCManagerImpl
    private val cacheDirectory: String

    /**
     * Server URL and API key come from CryptedConstants. Files go under the app cache directory,
     * which the system may clear.
     */
    init {
        ncManager = AndroidNCManagerImpl(
            appKey = CryptedConstants.ncApplicationKey(),
            clientKey = CryptedConstants.ncClientKey()
        )

        val application = SmartPianistApplication.getInstance()
        this.cacheDirectory = application.cacheDir.absolutePath
    }

    /**
     * Downloads the named file into the cache directory under the local name; the completion gets
     * whether it succeeded and the path it was saved to.
     */
    fun getFile(fileName: String, localName: String, completion: (isSuccess: Boolean, downloadFilePath: String?) -> Unit) {
        ncManager.getFile(fileName, cacheDirectory.appendPath(localName), true, GetFileCallback(completion))
    }

    /** As getFile, for a JSON file. */
    fun getJSONFile(fileName: String, localName: String, completion: (isSuccess: Boolean, jsonFilePath: String?) -> Unit) {
        ncManager.getJSONFile(fileName, cacheDirectory.appendPath(localName), true, GetJSONFileCallback(completion))
    }
}
