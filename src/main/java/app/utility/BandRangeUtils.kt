/*
 * Builds the value-picker list for the half-pedal point of whichever control change is assigned to
 * the pedal, Sustain or Soft. buildBandItems reads that assignment once and takes its range from
 * bandRange. It turns each value into a checkable tile whose tap action comes from bandStateWith
 * and whose check mark is set where the value equals defaultValueFor's current value. The three
 * internal functions only forward to these private ones. Each per-controller function throws
 * AssertionError for any other control change, so callers must have Sustain or Soft assigned.
 */
package app.utility

import app.autofire.mapRange
import app.autofire.softValueAction
import app.autofire.sustainValueAction
import kotlin.ranges.ClosedRange

internal fun loadBands(appState: app.state.AppState, formatter: app.dialog.TextFormatter): List<app.action2.DetailSideListTileState> =
    buildBandItems(appState, formatter)

internal fun bandStateFor(appState: app.state.AppState, value: Long, controller: app.settings7.ControlChange2): app.action2.SPAction = bandStateWith(appState, value, controller)

internal fun defaultValueOf(appState: app.state.AppState, controller: app.settings7.ControlChange2): Long =
    defaultValueFor(appState, controller)

// One selectable tile per value in the range of the current control change.
private fun buildBandItems(appState: app.state.AppState, formatter: app.dialog.TextFormatter): List<app.action2.DetailSideListTileState> {

    // Read once so that the range, the tap actions and the selection test all follow the same
    // assignment.
    val controller = appState.utility.pedalState.pedalAssignValue

    val range = bandRange(appState, controller)

    fun mapValue(bandValue: Long): app.action2.ValueSelectListTileState {

        // Positive values get an explicit sign, so 3 shows as "+3", 0 as "0" and -2 as "-2".
        val valueText = (if (bandValue > 0) "+" else "") + bandValue

        val action = bandStateFor(appState, bandValue, controller)

        // The tile equal to the current half-pedal value is checked, and if that value lies
        // outside the range no tile is.
        val selected = defaultValueOf(appState, controller) == bandValue

        return app.action2.ValueSelectListTileState(valueText, selected, true, tileTapAction = action, showLeadingCheckIcon = true)
    }

    return range
            .mapRange(::mapValue)
            .map {
                return@map app.action2.DetailSideListTileState(app.action2.DetailSideListTileState.Content.ValueSelect(it))
            }
}

private fun bandRange(appState: app.state.AppState, controller: app.settings7.ControlChange2): ClosedRange<Long> = when(controller) {
    app.settings7.ControlChange2.Sustain -> appState.utility.pedalState.getHalfPedalPointSustain().range
    app.settings7.ControlChange2.Soft -> appState.utility.pedalState.getHalfPedalPointSoft().range
    else -> throw AssertionError()
}

private fun bandStateWith(appState: app.state.AppState, value: Long, controller: app.settings7.ControlChange2): app.action2.SPAction = when(controller) {
    app.settings7.ControlChange2.Sustain -> sustainValueAction(app.action2.SPAction, value)
    app.settings7.ControlChange2.Soft -> softValueAction(app.action2.SPAction, value)
    else -> throw AssertionError()
}

private fun defaultValueFor(appState: app.state.AppState, controller: app.settings7.ControlChange2): Long = when(controller) {
    app.settings7.ControlChange2.Sustain -> appState.utility.pedalState.getHalfPedalPointSustain().value
    app.settings7.ControlChange2.Soft -> appState.utility.pedalState.getHalfPedalPointSoft().value
    else -> throw AssertionError()
}
