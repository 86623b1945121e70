/*
 * Builds a new DemoSettingPresenter per call from the container's coreFc and store.
 */
package app.autofire

import app.demo.DemoSettingPresenter

class DemoSettingPresenterFactory(private val container: FeatureContainer) : () -> DemoSettingPresenter {
    override fun invoke(): DemoSettingPresenter {
        return DemoSettingPresenter(container.coreFc, container.store)
    }
}
