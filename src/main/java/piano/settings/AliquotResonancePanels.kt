/*
 * Builds the two tiles of the aliquot resonance detail screen from the current AppState: a depth
 * slider and a picture-and-explanation tile. buildPanels is the public entry and delegates to
 * buildPanelList, which fixes their order. Every call builds new tile states that read only from
 * appState and the formatter, so the same inputs give the same tiles. Slider drags are reported
 * under ActionType.SetAliquotResonance. The explanation text follows the duplex scale mode, and
 * the background image follows the screen orientation.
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
import app.autofire.createAliquotDoubleTapAction
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.settings7.DuplexScaleMode
import app.state.AppState

object AliquotResonancePanels {

  /**
   * Called by AliquotResonancePresenter's state mapper once for every AppState the store emits.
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
    // The order is fixed: index 0 is always the depth slider and index 1 is always the explanation
    // tile.
    return listOf<DetailSideListTileState>(
            buildDepthPanel(appState, localize),
            buildAliquotPanel(appState, localize)
    )
  }

  private
  /**
   * The slider's index and divisions are copied straight from appState.piano.aliquotResonance, so
   * the tile only shows a position the state already holds. The tile is always enabled, and a
   * double tap uses the action from createAliquotDoubleTapAction.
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
                                    index = appState.piano.aliquotResonance.index,
                                    divisions = appState.piano.aliquotResonance.divisions,
                                    isEnabled = true,
                                    actionType = ActionType.SetAliquotResonance,
                                    doubleTapAction = SPAction.decoder.createAliquotDoubleTapAction()
                            ),
                            isCenterTitle = true
                    )
            )
    )
  }

  private
  /**
   * The text depends on the duplex scale mode. DuplexScaleMode.Yes, compared by identity, selects
   * the aliquot resonance explanation, and any other value selects the duplex scale resonance
   * explanation.
   */
  fun buildAliquotPanel(
      appState: AppState,
      localize: TextFormatter
  ): DetailSideListTileState {
    // Only OrientationLandscape counts as landscape, and every other orientation gets the portrait
    // image. Both the image key and the isLandscape flag come from this one check, so they always
    // agree.
    val isLandscape: Boolean = appState.device.screen.orientation == SPOrientation.OrientationLandscape

    return DetailSideListTileState(
            DetailSideListTileState.Content.PictureAndExplanation(
                    PictureAndExplanationTileState(
                            explanationState = ExplanationTileState(
                                    text = if (appState.spec.duplexScaleMode === DuplexScaleMode.Yes)
                                        localize.formatCaption("LSKey_Msg_Piano_Setting_AliquotResonance_Explanation", appState)
                                    else
                                        localize.formatCaption("LSKey_Msg_Piano_Setting_DuplexScaleResonance_Explanation", appState),
                                    isLargeSizeText = true
                            ),
                            imageKey = if (isLandscape) ImageKey.LandBgPianoroomSettingAliquotresonance else ImageKey.BgPianoroomSettingAliquotresonance,
                            isLandscape = isLandscape
                    )
            )
    )
  }

}
