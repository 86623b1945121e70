/*
 * Returns a new SongDeleteConfirmState per call, passing the container's coreFc as store and its
 * store as localize.
 */
package app.autofire

import app.presenter.SongDeleteConfirmState

class SongDeleteConfirmStateFactory(
    val container: FeatureContainer
) : () -> SongDeleteConfirmState {
    override fun invoke(): SongDeleteConfirmState = SongDeleteConfirmState(
        store = container.coreFc,
        localize = container.store
    )
}
