/*
 * Opens the given URL with an ACTION_VIEW intent started from the fragment, after logging a
 * "ShowManual" event.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.content.Intent
import android.net.Uri

import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper

class UtilitySystemFragmentMakeManualCellConfig1Inner(
    private val url: String,
    private val fragment: UtilitySystemFragment
) : Function0<Unit> {
    override fun invoke() {
        FIRAnalyticsWrapper.shared.logEvent("ShowManual")
        // Runs after the log call, so the event is recorded even if starting the intent throws.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
