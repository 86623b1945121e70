package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

/**
 * PDFダウンロードなどで発生するエラー
 */
sealed class PDFScoreError: Exception() {
    /**
     *    受信エラー
     */
    object ReceiveError: PDFScoreError()

    /**
     *    解凍エラー: Zipの解凍の途中でのエラー。
     */
    object UnzipError: PDFScoreError()
}
