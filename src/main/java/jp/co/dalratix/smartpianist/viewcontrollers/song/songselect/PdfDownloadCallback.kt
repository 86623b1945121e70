/*
 * Sends the result of a PDF score download back to the song detail screen. A null error opens the
 * PDF for the stored song info, and Failed shows a download warning.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFDownloadError

data class PdfDownloadCallback(
    val fragment: SongSelectDetailFragment,
    val info: SongDataInfo) :(PDFDownloadError?) -> Unit {
    override fun invoke(message: PDFDownloadError?) {
        if( message == null ){
            fragment.showPDF(info)
        } else if ( message == PDFDownloadError.Failed ){
            fragment.showWarningDownload()
        }
    }
}
