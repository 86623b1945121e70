/*
 * Builds the selectable tiles for the pedal's pitch bend range setting, with one tile per value in
 * the setting's range. Each tile is labelled with its signed value and marked selected when it
 * equals the current range value. Tapping a tile sends a pitch offset event for that value, and
 * each tile is wrapped as ValueSelect side-list content.
 */
package app.utility

import app.action2.DetailSideListTileState
import app.action2.SPAction
import app.action2.ValueSelectListTileState
import app.autofire.mapRange
import app.autofire.pitchOffsetEvent
import app.dialog.TextFormatter
import app.state.AppState

object PitchOffsetItemListFactory {
    fun createItems(
        appState: AppState,
        localize: TextFormatter
    ): List<DetailSideListTileState> = appState.buildItemList(localize)

    private fun AppState.buildItemList(localize: TextFormatter) = utility.pedal().getPitchBendSetting().getRange()
        .range
        .mapRange {
            // Positive values are shown with a leading plus sign.
            val name = (if (it > 0) "+" else "") + it
            val action = SPAction.pitchOffsetEvent(it)
            val selected = utility.pedal().getPitchBendSetting().getRange().value == it
            ValueSelectListTileState(name, selected, true, tileTapAction = action)
        }.map { DetailSideListTileState(DetailSideListTileState.Content.ValueSelect(it)) }
}
