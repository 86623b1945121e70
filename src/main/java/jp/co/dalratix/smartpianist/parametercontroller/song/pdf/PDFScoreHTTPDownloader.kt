package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.Completable

/**
 * PDFをダウンロードするためのインターフェース
 */
interface PDFScoreHTTPDownloader {
    /**
     * ファイルをダウンロードする
     *
     * @param  downloadURL ダウンロードする先のURL
     * @param  toURL ダウンロードしたファイルの保存先のURL
     */
    fun download(downloadURL: String, toURL: String) : Completable
}
