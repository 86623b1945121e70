package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.Single

/**
 * PDFダウンロードのインターフェイス
 */
interface PDFScoreNCDownloader {
    /**
     * 値をダウンロードする
     *
     * @param listVersion ダウンロード対象のリストバージョン
     * @param keyForValue ValueがSecondラベルのデータに対するNCMBKEY
     */
    fun download(listVersion: ListVersion, keyForValue: String): Single<String>
}
