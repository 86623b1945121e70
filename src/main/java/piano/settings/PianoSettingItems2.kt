/*
 * Builds the tiles for the string-resonance settings screen from the current AppState. The list
 * holds a depth slider that reads the stored resonance index and divisions, followed by a
 * picture-and-explanation tile whose image depends on the display orientation.
 */
package piano.settings

import app.action2.ActionType
import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import app.action2.HorizontalDivisionSliderState
import images.ImageKey
import app.action2.LeftOriginDivisionSliderTileState
import app.action2.PictureAndExplanationTileState
import app.action2.SPAction
import app.autofire.spActionEvent
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.state.AppState

object PianoSettingItems2 {

    /**
     * This delegates to createItemList, so both entry points return the same two tiles in the same
     * order.
     */
    fun createSettingItems(appState: AppState, formatter: TextFormatter): List<DetailSideListTileState> {
        return createItemList(appState, formatter)
    }

    fun createStringResonanceItem(appState: AppState, formatter: TextFormatter): DetailSideListTileState {
        // Only OrientationLandscape picks the Land image key. Any other orientation falls back to
        // the portrait image, and the same flag is passed to the tile.
        val isLandscape = appState.device.display.orientation == SPOrientation.OrientationLandscape
        val text = formatter.formatCaption("LSKey_Msg_Piano_Setting_StringResonance_Explanation", appState)
        val explainItemState = ExplanationTileState(text = text, true)
        val imageKey = if (isLandscape) {
            ImageKey.LandBgPianoroomSettingStringresonance
        } else {
            ImageKey.BgPianoroomSettingStringresonance
        }
        val itemState = PictureAndExplanationTileState(
                explanationState = explainItemState,
                imageKey = imageKey,
                isLandscape = isLandscape
        )
        return DetailSideListTileState(DetailSideListTileState.Content.PictureAndExplanation(itemState))
    }

    fun createDepthItem(appState: AppState, formatter: TextFormatter): DetailSideListTileState {
        val title = formatter.formatCaption("LSKey_UI_Depth", appState)
        // The slider's position and step count are copied straight from
        // appState.piano.stringResonance, so the tile shows whatever is stored there. It is tagged
        // with ActionType.SetStringResonance, and its double-tap action comes from
        // spActionEvent().
        val sliderState = HorizontalDivisionSliderState(
                index = appState.piano.stringResonance.index,
                divisions = appState.piano.stringResonance.divisions,
                isEnabled = true,
                actionType = ActionType.SetStringResonance,
                doubleTapAction = SPAction.spActionEvent()
        )
        val state = LeftOriginDivisionSliderTileState(title = title, slider = sliderState, isCenterTitle = true)
        return DetailSideListTileState(DetailSideListTileState.Content.LeftOriginDivisionSlider(state))
    }

    fun createItemList(appState: AppState, formatter: TextFormatter): List<DetailSideListTileState> {
        // The depth slider comes first and the explanatory picture second; the list is rebuilt
        // from appState on every call.
        return listOf(
                createDepthItem(appState, formatter),   // 共鳴の深さ
                createStringResonanceItem(appState, formatter)                        // 弦の共鳴
        )
    }
}
