/*
 * Builds the tiles for the piano tone settings screen. A centre-origin slider is placed between
 * two captioned ends and is positioned by snapping the stored brightness to the nearest StepTable
 * entry. Below it is a picture-and-explanation tile whose image follows the display orientation.
 */
package piano.settings

import app.action2.ActionType
import app.action2.CenterOriginDivisionSliderBothTitleListTileState
import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import app.action2.HorizontalDivisionSliderState
import images.ImageKey
import app.action2.PictureAndExplanationTileState
import app.action2.SPAction
import app.autofire.spActionEventFlag
import app.dialog.TextFormatter
import app.mapping.StepTable
import app.model3.SPOrientation
import app.state.AppState

object PianoToneSettingItems {

    fun createSettingItems(appState: AppState, formatter: TextFormatter): List<DetailSideListTileState> {
        return createItemList(appState, formatter)
    }

    fun createBrightnessItem(appState: AppState, formatter: TextFormatter): DetailSideListTileState {
        val text = formatter.formatCaption("LSKey_Msg_Piano_Setting_Brightness_Explanation", appState)
        val explanationState = ExplanationTileState(text, true)
        // Only OrientationLandscape selects the Land background image; any other orientation uses
        // the portrait one.
        val isLandscape = appState.device.display.orientation == SPOrientation.OrientationLandscape
        val imageKey = if (isLandscape) {
            ImageKey.LandBgPianoroomSettingBrightness
        } else {
            ImageKey.BgPianoroomSettingBrightness
        }
        val itemState = PictureAndExplanationTileState(
                explanationState,
                imageKey,
                isLandscape = isLandscape
        )
        return DetailSideListTileState(DetailSideListTileState.Content.PictureAndExplanation(itemState))
    }

    fun createToneItem(appState: AppState, formatter: TextFormatter): DetailSideListTileState {
        val title = formatter.formatCaption("LSKey_UI_Mellow", appState)
        val titleRight = formatter.formatCaption("LSKey_UI_Bright", appState)
        val sliderState = HorizontalDivisionSliderState(
                index = StepTable.nearestIndex(appState.piano.brightness.value),
                divisions = (StepTable.values.size - 1).toLong(),
                isEnabled = true,
                actionType = ActionType.SetBrightness,
                doubleTapAction = SPAction.spActionEventFlag()
        )
        // The mellow caption is on the left and the bright caption on the right, with the slider
        // drawn from its centre.
        val bothTitleItemState = CenterOriginDivisionSliderBothTitleListTileState(
                titleLeft = title,
                titleRight = titleRight,
                slider = sliderState,
                sliderIsCenterOrigin = true
        )
        return DetailSideListTileState(DetailSideListTileState.Content.CenterOriginDivisionSliderBothTitle(bothTitleItemState))
    }

    fun createItemList(appState: AppState, formatter: TextFormatter): List<DetailSideListTileState> {
        // The tone slider is listed before the brightness explanation, and both are rebuilt from
        // appState on each call.
        return listOf(
                createToneItem(appState, formatter),
                createBrightnessItem(appState, formatter)
        )
    }
}
