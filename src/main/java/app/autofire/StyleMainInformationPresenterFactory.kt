/*
 * Returns a new StyleMainInformationPresenter on each call, passing the container's coreFc as
 * store and its store as localize.
 */
package app.autofire

import app.settings2.StyleMainInformationPresenter

class StyleMainInformationPresenterFactory(
    val container: FeatureContainer
) : () -> StyleMainInformationPresenter {
    override fun invoke(): StyleMainInformationPresenter = StyleMainInformationPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
