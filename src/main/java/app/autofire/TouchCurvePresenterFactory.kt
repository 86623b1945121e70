/*
 * Builds a new TouchCurvePresenter per call from the container's coreFc and store.
 */
package app.autofire

import piano.settings.TouchCurvePresenter

class TouchCurvePresenterFactory(private val container: FeatureContainer) : () -> TouchCurvePresenter {
    override fun invoke(): TouchCurvePresenter {
        return TouchCurvePresenter(container.coreFc, container.store)
    }
}
