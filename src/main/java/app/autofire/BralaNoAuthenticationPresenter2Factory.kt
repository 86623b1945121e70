package app.autofire

import app.presenter.BralaNoAuthenticationSerialNumberPresenter as BralaNoAuthenticationPresenter2

/**
 * Separate from BralaNoAuthenticationPresenterFactory; builds its own presenter class on each
 * call.
 */
class BralaNoAuthenticationPresenter2Factory(
    val container: FeatureContainer
) : () -> BralaNoAuthenticationPresenter2 {
    override fun invoke(): BralaNoAuthenticationPresenter2 = BralaNoAuthenticationPresenter2(
        store = container.coreFc,
        localize = container.store
    )
}
