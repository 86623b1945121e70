/*
 * Wraps a state transform so it can be passed as an action; invoking it just returns the
 * transform's result.
 */
package jp.co.dalratix.smartpianist.newarchitecture.fortransitionalperiod

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class UpdateStateSyncAction(
        private val transform: (AppState) -> AppState
): (AppState) -> AppState {

    override fun invoke(state: AppState): AppState {
        return transform(state)
    }

}
