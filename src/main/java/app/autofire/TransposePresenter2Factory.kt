/*
 * Builds a new TransposePresenter2 per call from the container's coreFc and store.
 */
package app.autofire

import app.utility.TransposePresenter2

class TransposePresenter2Factory(private val container: FeatureContainer) : () -> TransposePresenter2 {
    override fun invoke(): TransposePresenter2 {
        return TransposePresenter2(container.coreFc, container.store)
    }
}
