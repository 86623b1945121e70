/*
 * Exposes the cloud lookup as a Single. Each subscription runs an NCDownloadOnSubscribe built from
 * this downloader, the list version and the key.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.Single
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManager

/**
 * PDFダウンロードのインターフェイスの実装
 */
internal class PDFScoreNCDownloaderImpl(val niftyCloud: AndroidNCManager) : PDFScoreNCDownloader {
    override fun download(listVersion: ListVersion, keyForValue: String): Single<String> =
             Single.create (
                    NCDownloadOnSubscribe(this, listVersion, keyForValue)
            )
}
