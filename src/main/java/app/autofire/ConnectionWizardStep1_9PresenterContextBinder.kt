/*
 * Builds a new ConnectionWizardStep1_9Presenter on each invoke, from FeatureContainer.getCoreFc(f)
 * and f.getStore().
 */
package app.autofire

import app.connection2.ConnectionWizardStep1_9Presenter

class ConnectionWizardStep1_9PresenterContextBinder(private val f: FeatureContainer) : () -> ConnectionWizardStep1_9Presenter {
    override fun invoke() = ConnectionWizardStep1_9Presenter(FeatureContainer.getCoreFc(f), f.getStore())
}
