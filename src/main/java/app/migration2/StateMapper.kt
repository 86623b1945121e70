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
        // One tile is built per InstrumentType value, in the order getAllValues returns them.
        return InstrumentType.getAllValues().map {
            DetailSideListTileState(
                DetailSideListTileState.Content.ValueSelect(
                    ValueSelectListTileState(
                        title = it.modelName(),
                        selected = appState.connection.selectedInstrument() == it,
                        enabled = it != InstrumentType.Others,
                        leadingIcon = SPAction.spActionFor(it),
                        closeOnSelect = true
                    )
                )
            )
        }
    }

    fun buildState(appState: AppState): DetailSideListState {
        return DetailSideListState(
            title = "楽器を選択",
            items = buildItems(appState),
            true
        )
    }
}
