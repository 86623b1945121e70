/*
 * Each invoke builds a new EachKeyResetConfirmPresenter from the container's core value and its
 * store.
 */
package app.autofire

import piano.settings.EachKeyResetConfirmPresenter

class EachKeyResetConfirmPresenterContextBinder(private val f: FeatureContainer) : () -> EachKeyResetConfirmPresenter {
    override fun invoke() = EachKeyResetConfirmPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
