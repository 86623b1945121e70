package jp.co.dalratix.smartpianist.newarchitecture.fortransitionalperiod

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/**
 * Implements (AppState) -> AppState so it can be passed wherever a state transform is expected.
 */
class SetInstrumentLanguageDeprecatedAction() : (AppState) -> AppState {

    override fun invoke(state: AppState): AppState {
        // The setter does not accept null, so this ends in a NullPointerException
        state.systemState.instrumentLanguage = null!!
        return state
    }

}
