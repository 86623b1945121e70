package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import com.dalratix.sp_front.core.usecase.CryptedConstants
import jp.co.dalratix.smartpianist.SmartPianistApplication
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
}
