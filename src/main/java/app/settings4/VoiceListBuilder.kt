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

    // Each tile's touch action carries its position in reverbs, so reordering reverbs changes
    // which entry a touch selects.
    return appState.voice.reverbState.reverbs.mapIndexed { index, it ->

        ValueSelectListTileState(
            caption = it.getName(appState.utility.language.value),
            handlingEnabled = true,
            doOnTouch = SPAction.indexedAction(index),
            isSelected = appState.voice.reverbState.current == it,
            isCancelable = false,
            isSelectable = true)

    }.map {
        DetailSideListTileState(
            content = DetailSideListTileState.Content.ValueSelect(it))

    }
}
