/*
 * Maps an AppState into the side-list state used to pick the connection's instrument type. stateOf
 * delegates to buildState, which puts the tiles from buildItems under a fixed title. Each tile
 * depends only on appState.connection.instrumentType, so changes elsewhere in AppState yield an
 * equal tile list.
 */
package app.migration2

import app.action2.DetailSideListState
import app.action2.DetailSideListTileState
import app.action2.SPAction
import app.action2.ValueSelectListTileState
import app.autofire.spActionFor
import app.mapping.modelName
import app.model3.InstrumentType
import app.state.AppState

object StateMapper {
    fun stateOf(appState: AppState): DetailSideListState {
        return buildState(appState)
    }

    fun buildItems(appState: AppState): List<DetailSideListTileState> {
        // Builds one tile for each InstrumentType.values entry, in that order. Only the entry
        // equal to the connected type is selected. Others is listed but disabled, even when it is
        // the selected type.
        return InstrumentType.values.map {
            DetailSideListTileState(
                DetailSideListTileState.Content.ValueSelect(
                    ValueSelectListTileState(
                        title = it.modelName(),
                        isSelected = appState.connection.instrumentType == it,
                        isEnabled = it != InstrumentType.Others,
                        tileTapAction = SPAction.spActionFor(it),
                        showLeadingCheckIcon = true
                    )
                )
            )
        }
    }

    fun buildState(appState: AppState): DetailSideListState {
        return DetailSideListState(
            title = "楽器を選択",
            tiles = buildItems(appState),
            true
        )
    }
}
