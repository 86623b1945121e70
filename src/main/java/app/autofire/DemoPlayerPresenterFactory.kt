/*
 * Builds a new DemoPlayerPresenter per call from the container's coreFc and store.
 */
package app.autofire

import app.demo.DemoPlayerPresenter

class DemoPlayerPresenterFactory(private val container: FeatureContainer) : () -> DemoPlayerPresenter {
    override fun invoke(): DemoPlayerPresenter {
        return DemoPlayerPresenter(container.coreFc, container.store)
    }
}
