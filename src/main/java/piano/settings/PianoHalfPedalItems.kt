/*
 * Builds the half-pedal-point settings list: a slider whose origin is in the centre, followed by a
 * picture with a localized explanation. The slider's position and division count come from the
 * utility pedal state. Dragging is tagged with ActionType.SetHalfPedalPoint and a tap fires
 * halfPedalTapAction. The end titles are fixed text chosen from the device spec.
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
import app.autofire.halfPedalTapAction
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.settings7.MaxTwoFourMode
import app.state.AppState

object PianoHalfPedalItems {
    fun items(state: AppState, localize: TextFormatter): List<DetailSideListTileState> {
        return buildItems(state, localize)
    }

    private fun buildItems(state: AppState, localize: TextFormatter): List<DetailSideListTileState> {
        val landscape = state.device.screen.orientation == SPOrientation.OrientationLandscape
        // Only MaxTwoFourMode.Max4 shows +4 on the right. Every other mode shows +2, and the left
        // title stays -2 in both cases.
        val max = if (state.spec.maxTwoFourMode == MaxTwoFourMode.Max4) "+4" else "+2"
        // Index and divisions are passed straight through from halfPedalPoint; the -2 and max
        // labels are text only and are not derived from these numbers.
        val tile = CenterOriginDivisionSliderBothTitleListTileState(
            "-2",
            max,
            HorizontalDivisionSliderState(
                state.utility.pedalState.halfPedalPoint.index,
                state.utility.pedalState.halfPedalPoint.divisions,
                true,
                ActionType.SetHalfPedalPoint,
                SPAction.halfPedalTapAction()
            ),
            false
        )
        val explanation = localize.formatCaption(
            "LSKey_Msg_Piano_Setting_HalfPedalPoint_Explanation",
            state
        )
        // The slider tile comes first and the explanation second. The image switches to its
        // landscape variant together with the isLandscape flag.
        return listOf(
            DetailSideListTileState(
                DetailSideListTileState.Content.CenterOriginDivisionSliderBothTitle(
                    tile
                )
            ),
            DetailSideListTileState(
                DetailSideListTileState.Content.PictureAndExplanation(
                    PictureAndExplanationTileState(
                        ExplanationTileState(explanation, true),
                        if (landscape) ImageKey.LandBgPianoroomSettingHalfpedalpoint else ImageKey.BgPianoroomSettingHalfpedalpoint,
                        isLandscape = landscape
                    )
                )
            )
        )
    }
}
