/*
 * Acts as a no-argument function that returns a fresh BralaNoAuthenticationPresenter on each call,
 * passing the container's coreFc and store under matching names.
 */
package app.autofire

import app.presenter.BralaNoAuthenticationPresenter

class BralaNoAuthenticationPresenterFactory(
    val container: FeatureContainer
) : () -> BralaNoAuthenticationPresenter {
    override fun invoke(): BralaNoAuthenticationPresenter = BralaNoAuthenticationPresenter(
        coreFc = container.coreFc,
        store = container.store
    )
}
