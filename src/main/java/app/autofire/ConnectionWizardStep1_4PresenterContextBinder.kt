/*
 * Each invoke builds a new ConnectionWizardStep1_4Presenter from FeatureContainer.getCoreFc(f) and
 * the container's store.
 */
package app.autofire

import app.connection2.ConnectionWizardStep1_4Presenter

class ConnectionWizardStep1_4PresenterContextBinder(private val f: FeatureContainer) : () -> ConnectionWizardStep1_4Presenter {
    override fun invoke() = ConnectionWizardStep1_4Presenter(FeatureContainer.getCoreFc(f), f.getStore())
}
