package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.Scheduler

/**
 * PDF楽譜のダウンロードと解凍の実装
 */
internal class PDFScoreDownloadAndUnzipImpl(private val unzip: PDFScoreUnzip,
                                            private val downloader: PDFScoreHTTPDownloader,
                                            private val notifyScheduler: Scheduler) :
                                            PDFScoreDownloadAndUnzip {

    /**
     * 一時的に書き込むファイル名
     */
    private val tempZipName = "_pdfTmp.zip"
}
