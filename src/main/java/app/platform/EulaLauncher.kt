/*
 * Builds an Intent that opens PpEulaAgreementActivity, but only once
 * PpEulaAgreementActivity.saveAgreement returns true for the default Locale, topicCode and
 * regionCode. Otherwise createEulaIntent returns null.
 */
package app.platform

import android.content.Context
import android.content.Intent
import jp.co.dalratix.emi.ppeulalibrary.PpEulaAgreementActivity
import java.util.Locale

class EulaLauncher(language: Language) {

    private val topicCode = language.getEulaUrl()
    private val regionCode = language.getPrivacyPolicyUrl()

    fun createEulaIntent(context: Context, preAction: (() -> Unit)? = null): Intent? {
        val locale = Locale.getDefault()

        if (!PpEulaAgreementActivity.saveAgreement(context, locale, topicCode, regionCode)) {
            return null
        }

        // preAction runs only on the path that goes on to return an Intent.
        preAction?.invoke()

        return Intent(context, PpEulaAgreementActivity::class.java)
    }
}
