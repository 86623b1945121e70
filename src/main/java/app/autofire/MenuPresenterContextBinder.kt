/*
 * Each invoke builds a new MenuPresenter from the core value and store.
 */
package app.autofire

import piano.settings.MenuPresenter

class MenuPresenterContextBinder(private val f: FeatureContainer) : () -> MenuPresenter {
    override fun invoke() = MenuPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
