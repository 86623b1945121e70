/*
 * Each invocation constructs a new SystemFirmwareUpdateChangeLogPresenter, which is wired to the
 * container's coreFc and store.
 */
package app.autofire

import app.utility.SystemFirmwareUpdateChangeLogPresenter

class SystemFirmwareUpdateChangeLogPresenterFactory(private val container: FeatureContainer) : () -> SystemFirmwareUpdateChangeLogPresenter {
    override fun invoke(): SystemFirmwareUpdateChangeLogPresenter {
        return SystemFirmwareUpdateChangeLogPresenter(container.coreFc, container.store)
    }
}
