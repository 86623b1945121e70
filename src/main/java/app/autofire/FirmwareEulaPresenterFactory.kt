/*
 * Each call creates a new FirmwareEulaPresenter using the container's coreFc and store.
 */
package app.autofire

import app.utility.FirmwareEulaPresenter

class FirmwareEulaPresenterFactory(private val container: FeatureContainer) : () -> FirmwareEulaPresenter {
    override fun invoke(): FirmwareEulaPresenter {
        return FirmwareEulaPresenter(container.coreFc, container.store)
    }
}
