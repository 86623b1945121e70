/*
 * Builds the master tuning screen's tiles: a slider with a value readout and plus and minus
 * buttons, then a picture-and-explanation tile. All the figures come from
 * appState.utility.masterTune. The readout is getValue followed by " Hz", the slider position is
 * getRatio().value, and the buttons are enabled by isLast and isFirst. Drags are reported under
 * ActionType.SetMastertune. Taps and long presses send separate increment and decrement actions,
 * each with a start and an end action for the long press.
 */
package piano.settings

import app.action2.ActionType
import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import images.ImageKey
import app.action2.IncDecButtonState
import app.action2.LeftOriginSliderState
import app.action2.LeftOriginSliderWithValueState
import app.action2.PictureAndExplanationTileState
import app.action2.SPAction
import app.autofire.createDecLongPressEndAction
import app.autofire.createDecLongPressStartAction
import app.autofire.createDecTapAction
import app.autofire.createIncLongPressEndAction
import app.autofire.createIncLongPressStartAction
import app.autofire.createIncTapAction
import app.autofire.createMasterTuneDoubleTapAction
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.state.AppState

object MasterTunePanels {

  /**
   * Public entry, called by MasterTunePresenter's mapper for every store emission.
   */
  fun buildPanels(
          appState: AppState,
          localize: TextFormatter
  ): List<DetailSideListTileState> {
    return buildPanelList(appState, localize)
  }

  private
  fun buildPanelList(
      appState: AppState,
      localize: TextFormatter
  ): List<DetailSideListTileState> {
    // The pitch control is always at index 0 and the explanation at index 1.
    return listOf<DetailSideListTileState>(
            buildPitchPanel(appState, localize),
            buildMasterTunePanel(appState, localize)
    )
  }

  private
  /**
   * The readout is plain string concatenation: if getValue() returned 442, the text would be "442
   * Hz". The slider and the readout both read the same masterTune, so they show the same setting.
   */
  fun buildPitchPanel(appState: AppState, localize: TextFormatter): DetailSideListTileState {
    return DetailSideListTileState(
            DetailSideListTileState.Content.LeftOriginSliderWithValueAndIncDec(
                    LeftOriginSliderWithValueState(
                            valueText = appState.utility.masterTune.getValue().toString() + " Hz",
                            slider = LeftOriginSliderState(
                                    value = appState.utility.masterTune.getRatio().value,
                                    isEnabled = true,
                                    actionType = ActionType.SetMastertune,
                                    doubleTapAction = SPAction.decoder.createMasterTuneDoubleTapAction()
                            ),
                            inc = IncDecButtonState(
                                    imageKey = ImageKey.IconPlusminusPlus,
                                    isEnabled = !appState.utility.masterTune.isLast(),
                                    tapAction = SPAction.decoder.createIncTapAction(),
                                    onLongPressStartAction = SPAction.decoder.createIncLongPressStartAction(),
                                    onLongPressEndAction = SPAction.decoder.createIncLongPressEndAction()
                            ),
                            dec = IncDecButtonState(
                                    imageKey = ImageKey.IconPlusminusMinus,
                                    isEnabled = !appState.utility.masterTune.isFirst(),
                                    tapAction = SPAction.decoder.createDecTapAction(),
                                    onLongPressStartAction = SPAction.decoder.createDecLongPressStartAction(),
                                    onLongPressEndAction = SPAction.decoder.createDecLongPressEndAction()
                            ),
                            isCenterValue = true
                    )
            )
    )
  }

  private
  /**
   * The image depends only on orientation: OrientationLandscape gives the landscape background and
   * anything else gives the portrait one.
   */
  fun buildMasterTunePanel(
      appState: AppState,
      localize: TextFormatter
  ): DetailSideListTileState {
    val isLandscape: Boolean = appState.device.screen.orientation == SPOrientation.OrientationLandscape
    return DetailSideListTileState(
            DetailSideListTileState.Content.PictureAndExplanation(
                    PictureAndExplanationTileState(
                            explanationState = ExplanationTileState(
                                    text = localize.formatCaption("LSKey_Msg_Piano_Setting_MasterTuning_Explanation", appState),
                                    isLargeSizeText = true
                            ),
                            imageKey = if (isLandscape) ImageKey.LandBgPianoroomSettingMastertuning else ImageKey.BgPianoroomSettingMastertuning,
                            isLandscape = isLandscape
                    )
            )
    )
  }

}
