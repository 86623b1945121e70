/*
 * Builds the auto-start choices to show, marking the one that matches the stored demo auto-start.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.Observable
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class DemoAutoStartPresenter(
    appStateStore: Store<AppState>,
    displayValues: List<DemoAutoStart>) {

    /**
     * Emits one element per display value, in order; with B current, A and B give (A.ordinal,
     * false), (B.ordinal, true).
     */
    val autoStartElements: Observable<List<AutoStartElement>> = appStateStore.observe()
        .map{ it.demo }
        .distinctUntilChanged()
        .map{ demo ->
            displayValues.map { value ->
                AutoStartElement(value.ordinal, value == demo.autoStart)
            }
        }
}
