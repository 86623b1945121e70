/*
 * Builds the two tiles of the piano's APV settings list from the current app state. The first tile
 * is a two-cell segmented control that chooses between dynamic and static, and the second is a
 * picture with a localized explanation. The public items entry only hands off to buildItems, which
 * sets the tile order. Each builder reads the state and the text formatter and keeps nothing
 * between calls, so every call builds a new list.
 */
package piano.settings

import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import images.ImageKey
import app.action2.PictureAndExplanationTileState
import app.action2.SegmentedControlCellState
import app.action2.SPAction
import app.action2.WholeSegmentedControlTileState
import app.autofire.dynamicStaticAction
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.state.AppState

object PianoApvItems {
    fun items(state: AppState, localize: TextFormatter): List<DetailSideListTileState> {
        return buildItems(state, localize)
    }

    private fun buildDynamicStaticItem(
        state: AppState,
        localize: TextFormatter
    ): DetailSideListTileState {
        return DetailSideListTileState(
            DetailSideListTileState.Content.WholeSegmentedControl(
                WholeSegmentedControlTileState(
                    cells = listOf(false, true).map {
                        // The list of false then true sets the cell order, so Static comes first
                        // and Dynamic second. A cell is selected when its Boolean equals
                        // state.piano.apv.value: with a value of true only the second cell is
                        // selected. Tapping a cell sends dynamicStaticAction with that cell's own
                        // Boolean.
                        SegmentedControlCellState(
                            title = localize.formatCaption(if (it) "LSKey_UI_Dynamic" else "LSKey_UI_Static", state),
                            isEnabled = true,
                            isSelected = it == state.piano.apv.value,
                            action = SPAction.dynamicStaticAction(it),
                            isInactive = false
                        )
                    }
                )
            )
        )
    }

    private fun buildApvExplanationItem(
        state: AppState,
        localize: TextFormatter
    ): DetailSideListTileState {
        // This one orientation check drives both the image key and the isLandscape flag. The
        // landscape artwork is used only in landscape, and the portrait artwork in every other
        // orientation.
        val landscape = state.device.screen.orientation == SPOrientation.OrientationLandscape
        val dynamic =
            localize.formatCaption("LSKey_UI_Dynamic", state)
        val static =
            localize.formatCaption("LSKey_UI_Static", state)
        // The text is two footer lines joined by a newline. The dynamic line gets the localized
        // Dynamic caption as its argument and the static line the Static caption, so the wording
        // matches the segmented control titles.
        val layer =
            localize.formatFooter(
                "LSKey_Msg_Piano_Setting_Apv_Explanation_Dynamic",
                state,
                listOf(dynamic)
            ) + "\n" + localize.formatFooter(
                "LSKey_Msg_Piano_Setting_Apv_Explanation_Static",
                state,
                listOf(static)
            )
        return DetailSideListTileState(
            DetailSideListTileState.Content.PictureAndExplanation(
                PictureAndExplanationTileState(
                    explanationState = ExplanationTileState(layer, true),
                    imageKey = if (landscape) ImageKey.LandBgPianoroomSettingGrandExpressionModeling else ImageKey.BgPianoroomSettingGrandExpressionModeling,
                    isLandscape = landscape
                )
            )
        )
    }

    /**
     * List order is display order: the selector sits above its explanation.
     */
    private fun buildItems(state: AppState, localize: TextFormatter): List<DetailSideListTileState> {
        return listOf(
            buildDynamicStaticItem(state, localize),
            buildApvExplanationItem(state, localize)
        )
    }
}
