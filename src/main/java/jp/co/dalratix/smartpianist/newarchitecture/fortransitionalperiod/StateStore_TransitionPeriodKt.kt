/*
 * Store extension that wraps a tempo-setting action in UpdateStateSyncAction and subscribes to the
 * update with no handlers.
 */
package jp.co.dalratix.smartpianist.newarchitecture.fortransitionalperiod

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

fun Store<AppState>.setSystemTempoDEPRECATED(tempo: Int) {
    update(UpdateStateSyncAction(SetSystemTempoDeprecatedAction(tempo))).subscribe()
}
