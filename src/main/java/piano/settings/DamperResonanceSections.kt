/*
 * Builds the tiles for the damper resonance depth screen from the current AppState: a division
 * slider on top, then a picture-and-explanation tile. The slider is bound to
 * appState.piano.damperResonance. It carries ActionType.SetDamperResonance as its action type and
 * a double-tap action that requests the default value. Because the slider position comes straight
 * from state, the presenter has to rebuild this list whenever that state changes.
 */
package piano.settings

import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import app.action2.HorizontalDivisionSliderState
import app.action2.ActionType
import images.ImageKey
import app.action2.LeftOriginDivisionSliderTileState
import app.action2.PictureAndExplanationTileState
import app.action2.SPAction
import app.autofire.setDefaultDamperResonance
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.state.AppState

object DamperResonanceSections {

    fun buildSections(appState: AppState, localize: TextFormatter): List<DetailSideListTileState> {
        return buildItems(appState, localize)
    }

    private fun buildItems(appState: AppState, localize: TextFormatter): List<DetailSideListTileState> {
        return listOf(
            buildDepthItem(appState, localize),
            buildExplanation(appState, localize),
        )
    }

    /**
     * The slider's divisions come from damperResonance.max and its index from
     * damperResonance.value. For example, max 10 and value 4 produce divisions 10 and index 4. The
     * title is centred and the slider is always enabled.
     */
    private fun buildDepthItem(appState: AppState, localize: TextFormatter): DetailSideListTileState {
        return DetailSideListTileState(
            DetailSideListTileState.Content.LeftOriginDivisionSlider(
                LeftOriginDivisionSliderTileState(
                    title = localize.formatCaption("LSKey_UI_Depth", appState),
                    slider = HorizontalDivisionSliderState(
                        divisions = appState.piano.damperResonance.max,
                        index = appState.piano.damperResonance.value,
                        isEnabled = true,
                        actionType = ActionType.SetDamperResonance,
                        doubleTapAction = SPAction.setDefaultDamperResonance()
                    ),
                    isCenterTitle = true
                )
            )
        )
    }

    private fun buildExplanation(appState: AppState, localize: TextFormatter): DetailSideListTileState {
        // Any orientation other than OrientationLandscape selects the portrait image and sets
        // isLandscape to false. Unlike the on/off screen, this tile also sets isBoxFitContain.
        val isPortrait = appState.device.display.orientation != SPOrientation.OrientationLandscape
        return DetailSideListTileState(
            DetailSideListTileState.Content.PictureAndExplanation(
                PictureAndExplanationTileState(
                explanationState = ExplanationTileState(
                    explanation = localize.formatCaption("LSKey_Msg_Piano_Setting_DamperResonance_Explanation", appState)
                ),
                isBoxFitContain = true,
                imageKey = if (isPortrait) ImageKey.BgPianoroomSettingDamperresonance else ImageKey.LandBgPianoroomSettingDamperresonance,
                showAnimation = false,
                isLandscape = !isPortrait
            ))
        )
    }

}
