/*
 * Sends analytics events to Firebase Analytics, dropping each one while ppEulaChecker.check()
 * returns false. Construction makes sure a default FirebaseApp exists, and logAssertion goes
 * through logEvent, so the same check applies to it.
 */
package app.platform

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.dialog.AnalyticsLogger
import app.dialog.Condition2
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventLogger(private val ppEulaChecker: Condition2, private val context: Context) :
    AnalyticsLogger {
    init {
        // FirebaseApp.getInstance throws IllegalStateException when no default app has been
        // initialized, so that case initializes one from the given context.
        try {
            FirebaseApp.getInstance()
        } catch (ex: IllegalStateException) {
            FirebaseApp.initializeApp(context)
        }
    }

    override fun setAnalyticsEnabled(toggle: Boolean) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(!toggle)
    }

    override fun logEvent(name: String, params: Bundle?) {
        if (!ppEulaChecker.check()) {
            return
        }

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        firebaseAnalytics.logEvent(name, params)
    }

    override fun logAssertion(message: String) {
        logEvent("Assertion", bundleOf("label" to message))
    }
}
