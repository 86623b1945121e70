/*
 * Handles the result of a PDF download as a function object. It first clears the progress
 * indicator and the interaction lock. On success it logs the chosen instrument and closes the
 * serial-checker fragment. On a Failed error it shows a non-cancelable alert whose OK button
 * closes the fragment through OnTapOkCloseAction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.pdf

import android.content.res.Configuration

import java.util.Locale

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFDownloadError
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter

class OnTapOkResultHandler(private val fragment: PDFScoreSerialCheckerFragment): ((PDFDownloadError?)-> Unit) {
    override fun invoke(e: PDFDownloadError?) {

        // Both steps run before the branch, so every outcome leaves the screen unlocked and
        // without a spinner, including errors other than Failed, which show nothing.
        ProgressManager.shared.dismiss()
        InteractionLockManager.shared.unlock()
        if (null == e) {
            fragment.selectedSeries?.nameResId?.let {
                // An English-locale context makes the logged instrument name the same whatever the
                // device language. With no series or no name resource, nothing is logged.
                val configuration = Configuration()
                configuration.setLocale(Locale.ENGLISH)

                val context = SmartPianistApplication.getInstance().createConfigurationContext(configuration);
                val instrumentName = context.getString(it)
                FIRAnalyticsWrapper.shared.logEvent("InstrumentAuthentication", instrumentName)
            }

            // The success callback runs before dismissal, and completion is passed to
            // dismissFragment rather than called here.
            fragment.onSuccessCallback?.let { it() }
            fragment.dismissFragment(true, fragment.completion)
        } else if(e == PDFDownloadError.Failed) {
            val title = Localize.getMessage(R.string.title_failed_download)
            val message = Localize.getMessage(R.string.alert_message_download_failure) + "\n" +
                    Localize.getMessage(R.string.alert_message_download_auth_failure)

            val proceedTitle = Localize.getMessage(R.string.button_ok)

            AlertWindowPresenter
                .showAlert(title = title, msg = message, cancelable = false,
                        okButtonString = proceedTitle, okCallback = OnTapOkCloseAction(fragment))

        }
    }
}
