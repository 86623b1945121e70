/*
 * Each call creates a new SystemLanguagePresenter using the container's coreFc and store.
 */
package app.autofire

import app.utility.SystemLanguagePresenter

class SystemLanguagePresenterFactory(private val container: FeatureContainer) : () -> SystemLanguagePresenter {
    override fun invoke(): SystemLanguagePresenter {
        return SystemLanguagePresenter(container.coreFc, container.store)
    }
}
