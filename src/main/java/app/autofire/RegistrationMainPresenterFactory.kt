/*
 * Builds a new RegistrationMainPresenter per call from coreFc and store; the factory is visible
 * only within its module.
 */
package app.autofire

import app.registration2.RegistrationMainPresenter

internal class RegistrationMainPresenterFactory(private val container: FeatureContainer) : () -> RegistrationMainPresenter {
    override fun invoke(): RegistrationMainPresenter {
        return RegistrationMainPresenter(container.coreFc, container.store)
    }
}
