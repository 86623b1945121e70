/*
 * Builds the two tiles of the damper noise settings list: an OFF/ON segmented control bound to
 * appState.piano.damperNoise.enabled, and a picture-with-explanation tile. buildSections fixes the
 * order, with the control first and the explanation second. getSections simply forwards to
 * buildSections for the presenter.
 */
package piano.settings

import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import images.ImageKey
import app.action2.PictureAndExplanationTileState
import app.action2.SegmentedControlCellState
import app.action2.WholeSegmentedControlTileState
import app.action2.SPAction
import app.autofire.setDamperNoise
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.state.AppState

internal object PianoSettingDamperSections {

    /**
     * Produces one cell per Boolean in listOf(false, true), so OFF is always the first segment and
     * ON the second. A cell is selected when its value equals damperNoise.enabled; for example,
     * with enabled true the ON cell is selected and the OFF cell is not. Tapping a cell dispatches
     * setDamperNoise with that cell's value, even when it is already selected.
     */
    fun buildOnOffSection(appState: AppState, localize: TextFormatter): DetailSideListTileState {
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.WholeSegmentedControl(
                        WholeSegmentedControlTileState(
                                cells = listOf(false, true)
                                        .map { isOn ->
                                            SegmentedControlCellState (
                                                    title = localize.formatCaption(
                                                            if (isOn) "LSKey_UI_ON" else "LSKey_UI_OFF",
                                                            appState
                                                    ),
                                                    isEnabled = true,
                                                    isSelected = isOn == appState.piano.damperNoise.enabled,
                                                    action = SPAction.setDamperNoise(isOn),
                                                    false
                                            )
                                        }
                        )
                )
        )
    }

    fun getSections(appState: AppState, localize: TextFormatter): List<DetailSideListTileState> =
            buildSections(appState, localize)

    fun buildExplanation(
            appState: AppState,
            localize: TextFormatter
    ): DetailSideListTileState {
        // This single orientation check drives both the image choice and the isLandscape flag, so
        // the two cannot disagree.
        val isLandscapeMode =
                appState.device.screen.orientation == SPOrientation.OrientationLandscape

        // The explanation footer takes the localized damper resonance caption as its one
        // parameter, so the text names that other setting in the current language.
        return DetailSideListTileState(content = DetailSideListTileState.Content.PictureAndExplanation(
                PictureAndExplanationTileState(
                        explanationState = ExplanationTileState(
                                isLargeSizeText = true,
                                text = localize.formatFooter(
                                        format = "LSKey_Msg_Piano_Setting_DamperNoise_Explanation",
                                        appState = appState,
                                        params = listOf(
                                                localize.formatCaption (
                                                        key = "LSKey_UI_DamperResonance",
                                                        appState = appState
                                                )
                                        )
                                )
                        ),
                        imageKey = if (isLandscapeMode) {
                            ImageKey.LandBgPianoroomSettingHalfpedalpoint
                        } else {
                            ImageKey.BgPianoroomSettingHalfpedalpoint
                        },
                        isLandscape = isLandscapeMode
                )
        ))

    }

    /**
     * Order matters here: the segmented control comes before the explanation in the list the
     * presenter shows.
     */
    fun buildSections(
            appState: AppState,
            localize: TextFormatter
    ) : List<DetailSideListTileState> {
        return listOf(
            buildOnOffSection(appState, localize),
            buildExplanation(appState, localize)
        )
    }
}
