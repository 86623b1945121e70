/*
 * Each invoke builds a new ConnectionWizardStep1_11Presenter from FeatureContainer.getCoreFc(f)
 * and the container's store.
 */
package app.autofire

import app.connection2.ConnectionWizardStep1_11Presenter

class ConnectionWizardStep1_11PresenterContextBinder(private val f: FeatureContainer) : () -> ConnectionWizardStep1_11Presenter {
    override fun invoke() = ConnectionWizardStep1_11Presenter(FeatureContainer.getCoreFc(f), f.getStore())
}
