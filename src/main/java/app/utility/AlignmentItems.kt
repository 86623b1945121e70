/*
 * Works out a text alignment from the pedal steps of the current app mode and turns the glide
 * speed setting for that alignment into a list of selectable value tiles. readAlignment checks the
 * flattened steps in a fixed order. buildItemList looks up the onSpeed entry keyed by the
 * alignment's name and emits one tile per value in its range, marking the tile that matches the
 * stored value.
 */
package app.utility

import app.action2.DetailSideListTileState
import app.action2.SPAction
import app.action2.ValueSelectListTileState
import app.autofire.createSpAction
import app.autofire.mapRange
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.state.TextAlignment
import app.state.flattenSteps

fun buildItems(state: AppState, formatter: TextFormatter, alignment: TextAlignment) =
        buildItemList(state, formatter, alignment)

fun alignmentOf(state: AppState) =
        readAlignment(state)

// The pedal side is taken from the current mode steps; anything else falls back to Aux
fun readAlignment(state: AppState) =
        state.appMode
                .steps
                .flattenSteps()
                .let {
                    // Order decides ties: if several pedal steps are present, Right wins over
                    // Left, and Left wins over Center.
                    when {
                        AppMode.UtilityPedalRight in it -> TextAlignment.Right
                        AppMode.UtilityPedalLeft in it -> TextAlignment.Left
                        AppMode.UtilityPedalCenter in it -> TextAlignment.Center
                        else -> TextAlignment.Aux
                    }
                }

fun buildItemList(state: AppState, formatter: TextFormatter, alignment: TextAlignment): List<DetailSideListTileState> {
    // onSpeed must hold a key equal to the enum name, for example "Aux", or the !! throws.
    val setting = state.utility.pedalState.getGlideSetting().onSpeed[alignment.name]!!
    val pds = setting.range
            .mapRange {
                // Each value l in the range becomes a tile titled with its text, whose tap action
                // is built from l and the alignment.
                l ->
                ValueSelectListTileState(
                        title = l.toString(),
                        isSelected = state.utility.pedalState.getGlideSetting().onSpeed[alignment.name]!!.value == l,
                        isEnabled = true,
                        tileTapAction = SPAction.createSpAction(l, alignment))
            }
            .map { DetailSideListTileState(DetailSideListTileState.Content.ValueSelect(it)) }
    return pds
}
