/*
 * Builds the information popup state for the pedal assigned to the given alignment: each store
 * emission becomes an orientation flag plus a localized title and explanation taken from that
 * assignment, and repeats are dropped by hash.
 */
package app.utility

import app.action2.InformationPopupDialogState
import app.dialog.TextFormatter
import app.mapping.getMessageKey
import app.mapping.getUiKey
import app.model3.SPOrientation
import app.settings7.ControlChange2
import app.state.AppState
import app.state.TextAlignment
import app.store.AppStore

/**
 * States with equal hash codes count as unchanged, so only the first of them is emitted.
 */
private val eqStateHashMapper = { it: InformationPopupDialogState -> it.hashCode() }

/**
 * Only delegates to buildEqStateFlow with the same arguments.
 */
fun createEqStateFlow(store: AppStore,
                      localize: TextFormatter,
                      alignment: TextAlignment): io.reactivex.Observable<InformationPopupDialogState> {
    return buildEqStateFlow(store, localize, alignment)
}

fun buildEqStateFlow(store: AppStore,
                     localize: TextFormatter,
                     alignment: TextAlignment): io.reactivex.Observable<InformationPopupDialogState> {
    return store.stream.map(object : io.reactivex.functions.Function<AppState, InformationPopupDialogState> {
        override fun apply(appState: AppState): InformationPopupDialogState {
            val isLandscapeLayout = appState.device.screen.orientation == SPOrientation.OrientationLandscape
            // The assigned value is cast to ControlChange2; any other type throws
            // ClassCastException inside map, which ends the stream with an error.
            val title = localize.formatCaption((appState.part.getPedalAssignOf(alignment).value as ControlChange2).getUiKey(appState, alignment), appState)
            val message = localize.formatCaption((appState.part.getPedalAssignOf(alignment).value as ControlChange2).getMessageKey(), appState)
            return InformationPopupDialogState(isLandscapeLayout, title = title, explanation = message)
        }
    }).distinctUntilChanged(eqStateHashMapper)
}
