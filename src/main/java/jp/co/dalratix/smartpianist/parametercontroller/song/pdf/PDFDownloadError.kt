package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

/**
 * PDFダウンロード時のエラー
 */
sealed class PDFDownloadError : Exception() {
    /**
     * 失敗
     */
    object Failed : PDFDownloadError()
}
