/*
 * Each invocation constructs a new DemoSettingAutoStartPresenter from the container's coreFc and
 * store.
 */
package app.autofire

import app.demo.DemoSettingAutoStartPresenter

class DemoSettingAutoStartPresenterFactory(private val container: FeatureContainer) : () -> DemoSettingAutoStartPresenter {
    override fun invoke(): DemoSettingAutoStartPresenter {
        return DemoSettingAutoStartPresenter(container.coreFc, container.store)
    }
}
