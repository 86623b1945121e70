/*
 * Callable with no arguments and typed to yield a LegalDocProviderResult. Its invoke looks up the
 * survey_download_failed_os label, discards it and ends by throwing NullPointerException.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.legaldocprovider

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class FindEULAInBackgroundAction : () -> LegalDocProviderResult {
    override fun invoke(): LegalDocProviderResult {
        Localize.getLabel(R.string.survey_download_failed_os)
        throw NullPointerException()
    }
}
