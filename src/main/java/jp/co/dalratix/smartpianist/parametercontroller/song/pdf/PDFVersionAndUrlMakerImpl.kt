/*
 * Implements PDFVersionAndUrlMaker, only holding the PDFScoreNCDownloader passed to its
 * constructor.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

class PDFVersionAndUrlMakerImpl(val downloader: PDFScoreNCDownloader): PDFVersionAndUrlMaker {

}
