/*
 * Builds the reverb selection list. Each selectable reverb value gets one tile, titled in the
 * current language, and each tile is wrapped as a value-select DetailSideListTileState.
 */
package app.settings4

import app.action2.DetailSideListTileState
import app.action2.SPAction
import app.action2.ValueSelectListTileState
import app.autofire.indexedAction
import app.dialog.TextFormatter
import app.state.AppState

fun buildVoiceItems(appState: AppState, localize: TextFormatter)
        : List<DetailSideListTileState> = buildVoiceItemList(appState, localize)

private fun buildVoiceItemList(
    appState: AppState, localize: TextFormatter
): List<DetailSideListTileState> {

    // The tap action carries the tile's position in selectableValues. For example, with values [A,
    // B, C] and current value B, the second tile is marked selected and sends index 1.
    return appState.voice.reverb.selectableValues.mapIndexed { index, it ->

        ValueSelectListTileState(
            title = it.getName(appState.utility.language.value as app.state.Language),
            isEnabled = true,
            tileTapAction = SPAction.indexedAction(index),
            isSelected = appState.voice.reverb.value == it,
            showLeadingCheckIcon = true)

    }.map {
        DetailSideListTileState(
            content = DetailSideListTileState.Content.ValueSelect(it))

    }
}
