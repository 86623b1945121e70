/*
 * Wraps each analytics call in a Completable: the logger call runs inside
 * CompletableTasks.fromTask, and enhanceCompletable tags the result with a label naming the method
 * and its arguments. Labelled events carry their label in a bundle under the key "label", while
 * plain events pass a null bundle.
 */
package app.backup

import app.dialog.AnalyticsLogger as Analytics
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.bundle.BundleFactory
import io.reactivex.Completable

class AnalyticsEventUC(
    private val analytics: Analytics = InjectorHolder.injector.analytics()
) : AnalyticsSender {

    override fun sendEvent(name: String): Completable =
        CompletableTasks.fromTask { analytics.logEvent(name, null) }
            .enhanceCompletable("SendAnalyticsSS.sendEvent $name")

    override fun sendEventWithLongLabel(name: String, label: Long): Completable =
        CompletableTasks.fromTask { analytics.logEvent(name, BundleFactory.createBundle("label" to label)) }
            .enhanceCompletable("SendAnalyticsSS.sendEvent $name, $label")

    override fun sendEventWithLabel(name: String, label: String): Completable =
        CompletableTasks.fromTask { analytics.logEvent(name, BundleFactory.createBundle("label" to label)) }
            .enhanceCompletable("SendAnalyticsSS.sendEvent $name, $label")

    /**
     * Screens have no separate logger call: they log an event named "Screen" whose "label" entry
     * is the screen name, so sendScreen("Home") logs "Screen" with label "Home".
     */
    override fun sendScreen(screenName: String): Completable =
        CompletableTasks.fromTask { analytics.logEvent("Screen", BundleFactory.createBundle("label" to screenName)) }
            .enhanceCompletable("SendAnalyticsSS.sendScreen $screenName")

    override fun setOptOut(optOut: Boolean): Completable =
        CompletableTasks.fromTask { analytics.setAnalyticsEnabled(optOut) }
            .enhanceCompletable("SendAnalyticsSS.setOptOut $optOut")

}
