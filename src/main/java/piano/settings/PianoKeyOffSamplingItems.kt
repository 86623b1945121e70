/*
 * Builds the key-off-sampling settings list: a depth slider with a left origin, followed by a
 * picture with a localized explanation. The slider reads both its current index and its maximum
 * index from state.piano.keyOffSampling. It reports drags with ActionType.SetKeyOffSampling and
 * taps with depthTapAction. The items entry only hands off to buildItems, which sets the order of
 * the two tiles.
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
import app.autofire.depthTapAction
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.state.AppState

object PianoKeyOffSamplingItems {
    fun items(state: AppState, localize: TextFormatter): List<DetailSideListTileState> {
        return buildItems(state, localize)
    }

    private fun buildDepthItem(state: AppState, localize: TextFormatter): DetailSideListTileState {
        val caption = localize.formatCaption("LSKey_UI_Depth", state)
        // The second slider argument is getMaxIndex(), which bounds the index given first. The
        // caption sits on the tile while the slider state holds the values and actions.
        val tile = LeftOriginDivisionSliderTileState(
            caption,
            HorizontalDivisionSliderState(
                state.piano.keyOffSampling.getIndex(),
                state.piano.keyOffSampling.getMaxIndex(),
                true,
                ActionType.SetKeyOffSampling,
                SPAction.depthTapAction()
            ),
            true
        )
        return DetailSideListTileState(
            DetailSideListTileState.Content.LeftOriginDivisionSlider(
                tile
            )
        )
    }

    private fun buildExplanationItem(
        state: AppState,
        localize: TextFormatter
    ): DetailSideListTileState {
        // The orientation check picks both the image key and the isLandscape flag, so the portrait
        // image is shown in every orientation other than landscape.
        val landscape = state.device.screen.orientation == SPOrientation.OrientationLandscape
        val _explanation =
            localize.formatCaption("LSKey_Msg_Piano_Setting_KeyOffSampling_Explanation", state)
        return DetailSideListTileState(
            DetailSideListTileState.Content.PictureAndExplanation(
                PictureAndExplanationTileState(
                    explanationState = ExplanationTileState(_explanation, true),
                    imageKey = if (landscape) ImageKey.LandBgPianoroomSettingKeyoffsampling else ImageKey.BgPianoroomSettingKeyoffsampling,
                    isLandscape = landscape
                )
            )
        )
    }

    /**
     * The depth control is listed above its explanation; changing this order changes the on-screen
     * order.
     */
    private fun buildItems(state: AppState, localize: TextFormatter): List<DetailSideListTileState> {
        return listOf(
            buildDepthItem(state, localize),
            buildExplanationItem(state, localize)
        )
    }
}
