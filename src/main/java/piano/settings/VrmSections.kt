/*
 * Builds the VRM settings tiles from the current AppState: an OFF/ON segmented control followed by
 * a picture-and-explanation tile, in the order buildItems gives them. Each cell dispatches
 * setVrmOnOff with its own Boolean, and which cell is selected is read from
 * appState.piano.vrmOnOff. The list therefore has to be rebuilt for the highlight to follow
 * changes in that state.
 */
package piano.settings

import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import images.ImageKey
import app.action2.PictureAndExplanationTileState
import app.action2.SPAction
import app.action2.SegmentedControlCellState
import app.action2.WholeSegmentedControlTileState
import app.autofire.setVrmOnOff
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.state.AppState

object VrmSections {

    fun buildSections(appState: AppState, localize: TextFormatter): List<DetailSideListTileState> {
        return buildItems(appState, localize)
    }

    private fun buildItems(appState: AppState, localize: TextFormatter): List<DetailSideListTileState> {
        return listOf(
            buildToggle(appState, localize),
            buildExplanation(appState, localize)
        )
    }

    private fun buildExplanation(appState: AppState, localize: TextFormatter): DetailSideListTileState {
        // Any orientation other than OrientationLandscape is treated as portrait, which picks the
        // portrait image and sets isLandscape to false.
        val isPortrait = appState.device.display.orientation != SPOrientation.OrientationLandscape
        return DetailSideListTileState(
            DetailSideListTileState.Content.PictureAndExplanation(
                PictureAndExplanationTileState(
                explanationState = ExplanationTileState(
                    explanation = localize.formatCaption("LSKey_Msg_Piano_Setting_Vrm_Explanation", appState)
                ),
                isBoxFitContain = true,
                imageKey = if (isPortrait) ImageKey.BgPianoroomSettingVirtualresonancemodeling else ImageKey.LandBgPianoroomSettingVirtualresonancemodeling,
                showAnimation = false,
                isLandscape = !isPortrait
            ))
        )
    }

    private fun buildToggle(appState: AppState, localize: TextFormatter): DetailSideListTileState {
        // The order of the pairs sets the cell order, so OFF comes first.
        val items = listOf(
            false to "LSKey_UI_OFF",
            true to "LSKey_UI_ON"
        )
        // For example, with vrmOnOff.value false the OFF cell is selected and the ON cell carries
        // setVrmOnOff(true). Both cells are always enabled.
        val chooserItems = items.map { (value, labelKey) ->
            SegmentedControlCellState(
                title = localize.formatCaption(labelKey, appState),
                isEnabled = true,
                isSelected = value == appState.piano.vrmOnOff.value,
                action = SPAction.setVrmOnOff(value),
                false
            )
        }
        return DetailSideListTileState(
            DetailSideListTileState.Content.WholeSegmentedControl(
                WholeSegmentedControlTileState(
                cells = chooserItems
            ))
        )
    }

}
