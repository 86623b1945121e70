/*
 * Builds one selectable tile per value in the soft pedal depth range. Each tile is labelled with
 * its value, marked selected when it equals the current depth, and given a control change action
 * for the soft pedal. Every tile is wrapped as ValueSelect side-list content.
 */
package app.utility

import app.action2.DetailSideListTileState
import app.action2.SPAction
import app.action2.ValueSelectListTileState
import app.autofire.controlChangeEvent
import app.autofire.mapRange
import app.dialog.TextFormatter
import app.settings7.ControlChange2
import app.state.AppState

object OffsetItemListFactory {
    fun createItems(
        appState: AppState,
        localize: TextFormatter
    ): List<DetailSideListTileState> = appState.buildItemList(localize)

    private fun AppState.buildItemList(localize: TextFormatter) = utility.pedal().soft().depth
        .range
        .mapRange {
            // Positive values are shown with a leading plus sign.
            val name = (if (it > 0) "+" else "") + it
            val action = SPAction.controlChangeEvent(it, ControlChange2.Soft)
            val selected = utility.pedal().soft().depth.value == it
            ValueSelectListTileState(name, selected, true, tileTapAction = action)
        }.map { DetailSideListTileState(DetailSideListTileState.Content.ValueSelect(it)) }
}
