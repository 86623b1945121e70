/*
 * Builds the tiles for the damper resonance on/off screen from the current AppState: a two-cell
 * segmented control followed by a picture-and-explanation tile. buildSections delegates to
 * buildItems, which fixes that order. Each cell carries the action that sets its own value, and
 * the selected cell is read from appState.piano.damperResonanceOnOff. The list therefore has to be
 * rebuilt for the highlight to follow changes in that state.
 */
package piano.settings

import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import images.ImageKey
import app.action2.PictureAndExplanationTileState
import app.action2.SPAction
import app.action2.SegmentedControlCellState
import app.action2.WholeSegmentedControlTileState
import app.autofire.setDamperResonanceOnOff
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.state.AppState
import kotlin.collections.listOf

object DamperResonanceOnOffSections {

    fun buildSections(appState: AppState, textFormatter: TextFormatter): List<DetailSideListTileState> {
        return buildItems(appState, textFormatter)
    }

    private fun buildItems(appState: AppState, textFormatter: TextFormatter): List<DetailSideListTileState> {
        return listOf(
            buildToggle(appState, textFormatter),
            buildExplanation(appState, textFormatter)
        )
    }

    private fun buildExplanation(appState: AppState, textFormatter: TextFormatter): DetailSideListTileState {
        // Any orientation other than OrientationLandscape counts as portrait, so the portrait
        // image is the fallback for every other orientation value.
        val isPortrait = appState.device.display.orientation != SPOrientation.OrientationLandscape
        return DetailSideListTileState(
            DetailSideListTileState.Content.PictureAndExplanation(
                PictureAndExplanationTileState(
                explanationState = ExplanationTileState(
                    explanation = textFormatter.formatCaption("LSKey_Msg_Piano_Setting_DamperResonanceOnOff_Explanation", appState)
                ),
                imageKey = if (isPortrait) ImageKey.BgPianoroomSettingDamperresonance else ImageKey.LandBgPianoroomSettingDamperresonance,
                showAnimation = false,
                isLandscape = !isPortrait
            ))
        )
    }

    private fun buildToggle(appState: AppState, textFormatter: TextFormatter): DetailSideListTileState {
        // The order of the pairs sets the cell order, so OFF comes first.
        val items = listOf(
            false to "LSKey_UI_OFF",
            true to "LSKey_UI_ON"
        )
        // Each pair becomes one always-enabled cell. For example, when damperResonanceOnOff.value
        // is true only the ON cell is selected, and tapping OFF dispatches
        // setDamperResonanceOnOff(false).
        val chooserItems = items.map { (value, labelKey) ->
            SegmentedControlCellState(
                title = textFormatter.formatCaption(labelKey, appState),
                isEnabled = true,
                isSelected = value == appState.piano.damperResonanceOnOff.value,
                action = SPAction.setDamperResonanceOnOff(value),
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
