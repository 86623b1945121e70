package app.autofire

import app.utility.UtilitySystemPresenter

/**
 * Builds a new UtilitySystemPresenter per call from coreFc, store and appVersion.
 */
class UtilitySystemPresenterFactory(private val container: FeatureContainer) : () -> UtilitySystemPresenter {
    override fun invoke(): UtilitySystemPresenter {
        // appVersion is read from the service locator on every build, not cached by the factory.
        return UtilitySystemPresenter(
            container.coreFc,
            container.store,
            container.serviceLocator.invoke().appVersion
        )
    }
}
