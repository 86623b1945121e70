/*
 * Builds the lid position screen's tiles: a segmented control with one cell per lid option,
 * followed by a picture-and-explanation tile. Both tiles read appState.piano.lidPosition, whose
 * options and value are cast to ScreenState. The selected cell is the option equal to the current
 * value, and the picture comes from resolveLidSwitch for that same value. Choosing a cell sends
 * createLidPositionAction with that option, and swiping the picture sends the swipe up or swipe
 * down action.
 */
package piano.settings

import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import app.action2.PictureAndExplanationTileState
import app.action2.SPAction
import app.action2.SegmentedControlCellState
import app.action2.WholeSegmentedControlTileState
import app.autofire.createLidPositionAction
import app.autofire.createSwipeDownAction
import app.autofire.createSwipeUpAction
import app.dialog.TextFormatter
import app.mapping.lidKeyName
import app.settings7.ScreenState
import app.mapping.resolveLidSwitch
import app.model3.SPOrientation
import app.state.AppState

object LidPositionPanels {

  fun buildPanels(
          appState: AppState,
          localize: TextFormatter
  ): List<DetailSideListTileState> {
    // Called once per store emission by the presenter that shows this screen.
    return buildPanelList(appState, localize)
  }

  private
  fun buildPanelList(
      appState: AppState,
      localize: TextFormatter
  ): List<DetailSideListTileState> {
    // The options control is always first and the explanation is always second.
    return listOf<DetailSideListTileState>(
            buildOptionsPanel(appState, localize),
            buildExplanationPanel(appState, localize)
    )
  }

  private
  fun buildExplanationPanel(
      appState: AppState,
      localize: TextFormatter
  ): DetailSideListTileState {
    val isLandscape: Boolean = appState.device.screen.orientation == SPOrientation.OrientationLandscape
    // Preconditions: lidPosition.value must be a ScreenState, or the cast throws, and
    // appState.piano.piano must be non-null, or the !! throws. The image is resolved from both of
    // them, unlike the other panels, which pick a fixed image by orientation.
    return DetailSideListTileState(
            DetailSideListTileState.Content.PictureAndExplanation(
                    PictureAndExplanationTileState(
                            explanationState = ExplanationTileState(
                                    text = localize.formatCaption(key = "LSKey_Msg_Piano_Setting_LidPosition_Explanation", appState = appState),
                                    isLargeSizeText = true
                            ),
                            imageKey = (appState.piano.lidPosition.value as ScreenState).resolveLidSwitch(appState.piano.piano!!),
                            swipeDownAction = SPAction.decoder.createSwipeDownAction(),
                            swipeUpAction = SPAction.decoder.createSwipeUpAction(),
                            isLandscape = isLandscape
                    )
            )
    )
  }

  private
  /**
   * There is one cell per entry in lidPosition.options, in the same order. With three options and
   * the value equal to the second one, only cell 1 has isSelected set to true. With an empty
   * options list, the control has no cells.
   */
  fun buildOptionsPanel(
          appState: AppState,
          localize: TextFormatter
  ): DetailSideListTileState {
    // Each option is cast to ScreenState both for its caption key and for its action, so a
    // non-ScreenState option throws here. Every cell is enabled whatever is selected.
    return DetailSideListTileState(
            DetailSideListTileState.Content.WholeSegmentedControl(
                    WholeSegmentedControlTileState(
                            cells = appState.piano.lidPosition.options.map { x ->
                              SegmentedControlCellState(
                                      title = localize.formatCaption((x as ScreenState).lidKeyName, appState),
                                      isEnabled = true,
                                      isSelected = x == appState.piano.lidPosition.value,
                                      action = SPAction.decoder.createLidPositionAction(x as ScreenState),
                                      false
                              )
                            }
                    )
            )
    )
  }

}
