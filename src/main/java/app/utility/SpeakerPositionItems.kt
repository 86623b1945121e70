/*
 * Builds the value tiles for a pedal's off-speed setting and decides which side that pedal belongs
 * to. buildItems and getSide are thin entry points to createItems and resolveSide. Callers resolve
 * the side from the app mode steps first, then pass it in so the tiles read that side's offSpeed
 * entry.
 */
package app.utility

import app.action2.DetailSideListTileState
import app.action2.ValueSelectListTileState
import app.dialog.TextFormatter
import app.state.AppState
import app.state.TextAlignment
import app.state.flattenSteps
import app.model3.AppMode
import app.autofire.RangeMapper
import app.autofire.valueEvent
import app.action2.SPAction

object SpeakerPositionItems {

    fun buildItems(
        appState: AppState,
        localize: TextFormatter,
        side: TextAlignment
    ): List<DetailSideListTileState> {
        return createItems(
            appState,
            localize,
            side
        )
    }

    fun getSide(appState: AppState): TextAlignment {
        return resolveSide(appState)
    }

    /**
     * A tile is marked selected only when the stored value equals its own value l. Tapping it
     * sends a value event that carries both l and side.
     */
    fun createItems(
        appState: AppState,
        localize: TextFormatter,
        side: TextAlignment
    ): List<DetailSideListTileState> {

        // offSpeed is keyed by the side's name, and the !! needs an entry for whichever side is
        // passed, including Aux. The entry is looked up again inside the lambda for each tile.
        return RangeMapper
            .mapRange(
                appState
                    .utility
                    .pedalState
                    .getGlideSetting()
                    .offSpeed[side.name]!!
                    .range
            ) { l ->
                ValueSelectListTileState(
                    title = l.toString(),
                    isSelected = appState
                        .utility
                        .pedalState
                        .getGlideSetting()
                        .offSpeed[side.name]!!
                        .value == l,
                    true,
                    tileTapAction = valueEvent(
                        SPAction.decoder,
                        l,
                        side
                    ),
                )
            }
            .map { boot ->
                DetailSideListTileState(
                    content = DetailSideListTileState.Content.ValueSelect(boot)
                )
            }
    }

    fun resolveSide(
        appState: AppState
    ): TextAlignment {

        val modes = appState
            .appMode
            .steps
            .flattenSteps()

        // The checks run in a fixed priority, so steps that contain both UtilityPedalLeft and
        // UtilityPedalCenter resolve to Left. If none of the three pedal modes is present, the
        // result falls back to Aux.
        return if (modes.contains(AppMode.UtilityPedalRight)) {
            TextAlignment.Right
        } else if (modes.contains(AppMode.UtilityPedalLeft)) {
            TextAlignment.Left
        } else if (modes.contains(AppMode.UtilityPedalCenter)) {
            TextAlignment.Center
        } else {
            TextAlignment.Aux
        }

    }
}
