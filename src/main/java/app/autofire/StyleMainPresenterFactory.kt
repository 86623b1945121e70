/*
 * Builds a new StyleMainPresenter per call from the container's coreFc and store, giving each
 * presenter its own default-constructed SectionThresholds instance.
 */
package app.autofire

import app.settings2.SectionThresholds
import app.settings2.StyleMainPresenter

class StyleMainPresenterFactory(
    val container: FeatureContainer
) : () -> StyleMainPresenter {
    override fun invoke(): StyleMainPresenter = StyleMainPresenter(
        store = container.coreFc,
        localize = container.store,
        sectionThreshold = SectionThresholds()
    )
}
