/*
 * Builds the two tiles of the body resonance detail screen from the current AppState: a depth
 * slider, then a picture-and-explanation tile. buildPanels delegates to buildPanelList, which
 * fixes their order. Each call builds new tile states from appState and the formatter alone. The
 * slider mirrors appState.piano.bodyResonance and reports drags under ActionType.SetBodyResonance.
 * The explanation text is always the same caption, and only the background image changes with the
 * orientation.
 */
package piano.settings

import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import app.action2.HorizontalDivisionSliderState
import app.action2.ActionType
import images.ImageKey
import app.action2.LeftOriginDivisionSliderTileState
import app.action2.PictureAndExplanationTileState
import app.autofire.createBodyDoubleTapAction
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.state.AppState
import app.action2.SPAction

object BodyResonancePanels {

  /**
   * The only public entry, called by BodyResonancePresenter's state mapper for every store
   * emission.
   */
  fun buildPanels(
          appState: AppState,
          localize: TextFormatter): List<DetailSideListTileState> {
    return buildPanelList(appState, localize)
  }

  private
  fun buildPanelList(
      appState: AppState,
      localize: TextFormatter
  ): List<DetailSideListTileState> {
    // Index 0 is always the depth slider and index 1 is always the explanation tile.
    return listOf<DetailSideListTileState>(
            buildDepthPanel(appState, localize),
            buildBodyPanel(appState, localize)
    )
  }

  private
  /**
   * index and divisions come unchanged from appState.piano.bodyResonance, so the slider shows
   * exactly the stored setting. The tile is always enabled, and a double tap uses the action from
   * createBodyDoubleTapAction.
   */
  fun buildDepthPanel(
      appState: AppState,
      localize: TextFormatter
  ): DetailSideListTileState {
    return DetailSideListTileState(
            DetailSideListTileState.Content.LeftOriginDivisionSlider(
                    LeftOriginDivisionSliderTileState(
                            title = localize.formatCaption("LSKey_UI_Depth", appState),
                            slider = HorizontalDivisionSliderState(
                                    index = appState.piano.bodyResonance.index,
                                    divisions = appState.piano.bodyResonance.divisions,
                                    isEnabled = true,
                                    actionType = ActionType.SetBodyResonance,
                                    doubleTapAction = SPAction.decoder.createBodyDoubleTapAction()
                            ),
                            isCenterTitle = true
                    )
            )
    )
  }

  private
  fun buildBodyPanel(
      appState: AppState,
      localize: TextFormatter
  ): DetailSideListTileState {
    // Only OrientationLandscape selects the landscape image. The same flag goes to the tile, so
    // the image and the layout flag cannot disagree.
    val isLandscape: Boolean = appState.device.screen.orientation == SPOrientation.OrientationLandscape

    return DetailSideListTileState(
            DetailSideListTileState.Content.PictureAndExplanation(
                    PictureAndExplanationTileState(
                            explanationState = ExplanationTileState(
                                    text = localize.formatCaption("LSKey_Msg_Piano_Setting_BodyResonance_Explanation", appState),
                                    isLargeSizeText = true
                            ),
                            imageKey = if (isLandscape) ImageKey.LandBgPianoroomSettingBodyresonance else ImageKey.BgPianoroomSettingBodyresonance,
                            isLandscape = isLandscape
                    )
            )
    )
  }

}
