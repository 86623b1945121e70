/*
 * Sends analytics events to Firebase Analytics through one shared instance and keeps the user's
 * opt-out choice in shared preferences under "GA_optOut". Building the instance reads the saved
 * choice and applies it, so collection starts in the state last saved. logEvent and logScreen both
 * put any label under the "label" key of a Bundle.
 */
package jp.co.dalratix.smartpianist.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

/*
 * Wrapper class of GA4F Library.
 */
class FIRAnalyticsWrapper: GCAvoider {
    /**
     * Declared before the init block, so it is already set when init calls setOptOut.
     */
    val firebaseAnalytics = FirebaseAnalytics.getInstance(SmartPianistApplication.getInstance())

    companion object {
        val shared = FIRAnalyticsWrapper()
    }


    init {
        avoidGC()
        // Defaults to false, and setOptOut writes the value back, so the first run also stores
        // false.
        setOptOut(SmartPianistSharedPreferences.sharedPreferences.getBoolean("GA_optOut", false))
    }

    // Record event and parameters to log.
    fun logEvent(name: String, label: String? = null) {
        val params = Bundle()
        if (label != null)
            params.putString("label", label)

        firebaseAnalytics.logEvent(name, params)
    }

    // Record event and parameters for display to log.
    fun logScreen(screenName: String) {
        val params = Bundle()
        params.putString("label", screenName)
        firebaseAnalytics.logEvent("Screen", params)
    }

    // Enables or disables collection and stores the choice.
    fun setOptOut(optOut: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(!optOut)
        SmartPianistSharedPreferences.sharedPreferences.edit().putBoolean("GA_optOut", optOut).apply()
    }
}
