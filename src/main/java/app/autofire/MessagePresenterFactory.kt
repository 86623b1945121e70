/*
 * Builds a new MessagePresenter per call from the container's coreFc and store.
 */
package app.autofire

import app.dialog2.MessagePresenter

class MessagePresenterFactory(private val container: FeatureContainer) : () -> MessagePresenter {
    override fun invoke(): MessagePresenter {
        return MessagePresenter(container.coreFc, container.store)
    }
}
