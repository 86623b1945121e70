package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

/**
 * PDF楽譜のダウンロードと解凍のインターフェース
 */
interface PDFScoreDownloadAndUnzip
