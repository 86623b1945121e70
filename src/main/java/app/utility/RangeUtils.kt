/*
 * Builds value-selection tiles for whichever control the pedal is assigned to, Glide or PitchBend.
 * buildItems reads the assigned mode once and gets its closed range from rangeOf. Each value
 * becomes a tile that is marked selected when it equals readCurrentValue and whose tap action
 * comes from toValue. The public wrappers only delegate. All three mode lookups throw
 * AssertionError for any other mode, so callers must check the assignment first.
 */
package app.utility

import app.action2.DetailSideListTileState
import app.action2.SPAction
import app.action2.ValueSelectListTileState
import app.autofire.glideAction
import app.autofire.mapRange
import app.autofire.pitchBendAction
import app.dialog.TextFormatter
import app.settings7.ControlChange2 as ControlChange
import app.state.AppState
import kotlin.ranges.ClosedRange

object RangeUtils {

    fun buildItemList(appState: AppState, formatter: TextFormatter) =
        buildItems(appState, formatter)

    fun valueAt(
        appState: AppState,
        index: Long,
        mode: ControlChange,
    ): SPAction =
        toValue(appState, index, mode)

    fun currentValue(
        appState: AppState,
        mode: ControlChange,
    ): Long =
        readCurrentValue(appState, mode)

    fun buildItems(
        appState: AppState,
        formatter: TextFormatter,
    ): List<DetailSideListTileState> {
        // Reading the mode once and passing it to every helper keeps the range, the selected flag
        // and the tap action on the same setting.
        val mode = appState.utility.pedalState.pedalAssignValue
        // mapRange turns the range into one ValueSelect tile per value. For example, if the range
        // is 0..3 and the current value is 2, only the tile labelled "2" is selected.
        return rangeOf(appState, mode)
            .mapRange { i ->
                ValueSelectListTileState(
                    i.toString(),
                    currentValue(appState, mode) == i,
                    true,
                    tileTapAction = valueAt(appState, i, mode),
                )
            }
            .map {
                // Each value tile is wrapped so it fits the generic side-list tile type.
                DetailSideListTileState(DetailSideListTileState.Content.ValueSelect(it))
            }
    }

    /**
     * Returns the range held by the mode's setting, not a fixed one, so the tile count follows the
     * current setting.
     */
    fun rangeOf(
        appState: AppState,
        mode: ControlChange,
    ): ClosedRange<Long> =
        when (mode) {
            ControlChange.Glide -> appState.utility.pedalState.getGlideSetting().range.range
            ControlChange.PitchBend -> appState.utility.pedalState.getPitchBendSetting().getRange().range
            else -> throw AssertionError()
        }

    /**
     * Builds the tap action carrying the chosen value for the matching control type.
     */
    fun toValue(
        appState: AppState,
        index: Long,
        mode: ControlChange,
    ): SPAction =
        when (mode) {
            ControlChange.Glide -> SPAction.glideAction(index)
            ControlChange.PitchBend -> SPAction.pitchBendAction(index)
            else -> throw AssertionError()
        }

    /**
     * Reads the stored value from the same setting object that rangeOf uses for bounds.
     */
    fun readCurrentValue(
        appState: AppState,
        mode: ControlChange,
    ): Long =
        when (mode) {
            ControlChange.Glide -> appState.utility.pedalState.getGlideSetting().range.value
            ControlChange.PitchBend -> appState.utility.pedalState.getPitchBendSetting().getRange().value
            else -> throw AssertionError()
        }
}
