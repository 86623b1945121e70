/*
 * Returns a new StyleSelectDetailPresenter on each call, passing the container's coreFc as store
 * and its store as localize.
 */
package app.autofire

import app.settings2.StyleSelectDetailPresenter

class StyleSelectDetailPresenterFactory(
    val container: FeatureContainer
) : () -> StyleSelectDetailPresenter {
    override fun invoke(): StyleSelectDetailPresenter = StyleSelectDetailPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
