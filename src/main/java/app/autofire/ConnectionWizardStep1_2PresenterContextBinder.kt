/*
 * Each invoke builds a new ConnectionWizardStep1_2Presenter from FeatureContainer.getCoreFc(f) and
 * the container's store.
 */
package app.autofire

import app.connection2.ConnectionWizardStep1_2Presenter

class ConnectionWizardStep1_2PresenterContextBinder(private val f: FeatureContainer) : () -> ConnectionWizardStep1_2Presenter {
    override fun invoke() = ConnectionWizardStep1_2Presenter(FeatureContainer.getCoreFc(f), f.getStore())
}
