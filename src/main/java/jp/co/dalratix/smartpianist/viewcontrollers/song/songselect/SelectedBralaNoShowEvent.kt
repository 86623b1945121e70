/*
 * Turns a PdfScoreShowEvent into the matching action on the song detail screen for one song.
 * ShowPDF opens the score at once. ShowSerialChecker pushes a serial-check fragment, and that
 * fragment's completion receives the fragment that was last shown. PdfDownload starts a download
 * whose result PdfDownloadCallback handles. ShowPopupAndPDFDownload first asks the user, with
 * DownloadConfirmOk and DownloadConfirmCancel as the button handlers. The alert and the transition
 * animations are chosen here, and the follow-up work lives in the small callback objects.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFScoreDownloaderImpl
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFScoreShowChecker
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.song.pdf.PDFScoreSerialCheckerFragment

data class SelectedBralaNoShowEvent(
    val fragment: SongSelectDetailFragment,
    val info:SongDataInfo)  : (PDFScoreShowChecker.PdfScoreShowEvent) -> Unit {

    override fun invoke(it: PDFScoreShowChecker.PdfScoreShowEvent) {
        // This object is handed to DownloadConfirmOk in the popup branch, so it runs only when the
        // user confirms the download.
        val downloaderCompletionOkAndNgPopupAlertCallback = ShowPopupAndPdfDownloadAction(fragment, info)

        when( it ){
            PDFScoreShowChecker.PdfScoreShowEvent.ShowPDF -> {

                fragment.showPDF(info)
            }
            PDFScoreShowChecker.PdfScoreShowEvent.ShowSerialChecker -> {
                val serialChecker = PDFScoreSerialCheckerFragment()

                // Pushアニメーションの前にあらかじめ画面遷移後のアニメーションIDを渡しておく
                if (CommonUtility.isAppInBackground) {
                    // Both branches pass exactly four IDs. In the background, the fast right-in
                    // and left-out pair is repeated, and in the foreground every slot gets hold.
                    fragment.setTransitionAnimIds(
                        listOf(
                            R.anim.anim_pin_in_from_right_fast,
                            R.anim.anim_pin_out_from_left_fast,
                            R.anim.anim_pin_in_from_right_fast,
                            R.anim.anim_pin_out_from_left_fast
                        )
                    )
                } else {
                    fragment.setTransitionAnimIds(
                        listOf(
                            R.anim.hold,
                            R.anim.hold,
                            R.anim.hold,
                            R.anim.hold
                        )
                    )
                }
                // lastFragment must be read here, before the next line overwrites it, so the
                // completion gets the previous fragment. The !! throws if no last fragment is set,
                // and the cast fails if the host activity is not a CommonActivity.
                serialChecker.completion = ShowSerialCheckerAction(fragment, (fragment.activity as CommonActivity).lastFragment!!)
                (fragment.activity as CommonActivity).lastFragment = serialChecker
                // SerialCheckerShowAction is given the checker, this fragment and the song info.
                fragment.pushFragment(
                    serialChecker, true, SerialCheckerShowAction(serialChecker, fragment, info))
            }
            PDFScoreShowChecker.PdfScoreShowEvent.PdfDownload -> {
                // A new downloader is created for each event, and PdfDownloadCallback carries the
                // fragment and info so that the result can either open the score or warn.
                val downloader = PDFScoreDownloaderImpl()

                downloader.download(PdfDownloadCallback(fragment, info))
            }
            PDFScoreShowChecker.PdfScoreShowEvent.ShowPopupAndPDFDownload -> {

                // The alert offers download and cancel choices. Both handlers dismiss progress and
                // unlock interaction, and only the OK handler runs the download action.
                AlertWindowPresenter.showAlert(
                    Localize.getMessage(R.string.lkMSG_Confirm_Downlord_Pdf_Score_Garage_Off),
                    Localize.getMessage(R.string.lkMSG_Common_Yes),
                    true,
                    Localize.getMessage(R.string.lkMSG_PdfScore_Downlord),
                    Localize.getMessage(R.string.lkMSG_Common_Cancel),
                    DownloadConfirmOk(downloaderCompletionOkAndNgPopupAlertCallback),
                    DownloadConfirmCancel)
            }
        }
    }

}
