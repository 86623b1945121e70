package jp.co.dalratix.smartpianist.newarchitecture.fortransitionalperiod

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

/**
 * Sets the system tempo in the app state, for the code that still writes it as a parameter, and
 * returns once the store holds it.
 */
fun Store<AppState>.setSystemTempoDEPRECATED(tempo: Int) {
    update(UpdateStateSyncAction(SetSystemTempoDeprecatedAction(tempo))).blockingAwait()
}
