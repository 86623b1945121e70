/*
 * Assembles the touch curve settings list from the app state. It holds a previous/next selector
 * over the touch types, an explanation tile, and a curve graph with a vertical slider and
 * plus/minus buttons. buildSections fixes that order, and getSections forwards to it for the
 * presenter. Every tile reads appState.piano.touchType or touchCurve directly, and the graph's
 * editing controls are live only while the selected touch type is Hardness.Fixed. Each control
 * carries SPAction values to dispatch rather than changing state itself.
 */
package piano.settings

import app.action2.ColorKey
import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import images.ImageKey
import app.action2.IncDecButtonState
import app.action2.PianoSettingTouchCurveGraphTileState
import app.action2.SPAction
import app.action2.ValueSelectPreviousNextTileState
import app.action2.VerticalSliderState
import app.action2.VerticalSliderWithIncDecTileState
import app.autofire.changeTouchCurveSlider
import app.autofire.decrementTouchCurve
import app.autofire.incrementTouchCurve
import app.autofire.selectNextTouchCurve
import app.autofire.selectPreviousTouchCurve
import app.autofire.startDecrementTouchCurve
import app.autofire.startIncrementTouchCurve
import app.autofire.stopDecrementTouchCurve
import app.autofire.stopIncrementTouchCurve
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.state.AppState
import app.mapping.getTouchCurveIcon
import app.mapping.getTouchCurveKey
import app.settings7.Hardness

internal object PianoSettingTouchSections {

    fun getSections(appState: AppState, localize: TextFormatter): List<DetailSideListTileState> =
            buildSections(appState, localize)

    /**
     * The explanation text is a single localized caption with no parameters, and the tile is
     * always visible.
     */
    fun buildExplanation(
            appState: AppState,
            localize: TextFormatter
    ): DetailSideListTileState = DetailSideListTileState(
            content = DetailSideListTileState.Content.Explanation(
                    ExplanationTileState(
                            visible = true,
                            text = localize.formatCaption(
                                    cs = "LSKey_Msg_Piano_Setting_TouchCurve_Explanation",
                                    appState = appState
                            )
                    )
            )
    )

    /**
     * Order matters here: the touch type selector comes first, then the explanation, then the
     * curve graph.
     */
    fun buildSections(
            appState: AppState,
            localize: TextFormatter
    ) : List<DetailSideListTileState> {
        return listOf(
                buildOptionSection(appState, localize),
                buildExplanation(appState, localize),
                buildCurveSection(appState, localize)
        )
    }

    /**
     * Casts touchType.value to Hardness to choose the curve icon, so a value of any other type
     * throws ClassCastException here. The slider and both buttons share isCustomizable, so with
     * any touch type other than Fixed all three are disabled, whatever the curve value.
     */
    fun buildCurveSection(appState: AppState, localize: TextFormatter): DetailSideListTileState {

        // Only the fixed touch type has an editable curve
        val isCustomizable = appState.piano.touchType.value == Hardness.Fixed

        // The axis labels are fixed strings, not derived from touchCurve. selectedValue shows
        // currentValue as text, while the slider position comes from touchCurve.slider.value. Plus
        // is also disabled at isAtMax and minus at isAtMin. Each button carries a tap action plus
        // a press start/stop pair. sliderEndVolume divides currentValue by maxValue + 1 as a
        // Double; for example, currentValue 50 and maxValue 99 give 50 / 100 = 0.5, so the result
        // stays below 1 while currentValue does not exceed maxValue.
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.PianoSettingTouchCurveGraph(
                        PianoSettingTouchCurveGraphTileState(
                                icon = (appState.piano.touchType.value as Hardness).getTouchCurveIcon(),
                                iconLabel = ImageKey.TxtPianoroomSettingTouchcurveVelocity,
                                yScaleTop = "127",
                                yScaleMiddle = "64",
                                yScaleBottomOffset = "1",
                                xScaleLabel = ImageKey.TxtPianoroomSettingTouchcurveTouch,
                                isTouchCurveCustomizable = isCustomizable,
                                selectedValue = appState.piano.touchCurve.currentValue.toString(),
                                slider = VerticalSliderWithIncDecTileState (
                                        slider = VerticalSliderState(
                                                value = appState.piano.touchCurve.slider.value,
                                                enabled = isCustomizable,
                                                color = ColorKey.TouchCurveSlider,
                                                action = SPAction.changeTouchCurveSlider(),
                                                false
                                        ),
                                        increment = IncDecButtonState(
                                                icon = ImageKey.IconPlusminusPlus,
                                                enabled = isCustomizable && !appState.piano.touchCurve.isAtMax,
                                                onTap = SPAction.incrementTouchCurve(),
                                                onPressStart = SPAction.startIncrementTouchCurve(),
                                                onPressEnd = SPAction.stopIncrementTouchCurve()
                                        ),
                                        decrement = IncDecButtonState(
                                                icon = ImageKey.IconPlusminusMinus,
                                                enabled = isCustomizable && !appState.piano.touchCurve.isAtMin,
                                                onTap = SPAction.decrementTouchCurve(),
                                                onPressStart = SPAction.startDecrementTouchCurve(),
                                                onPressEnd = SPAction.stopDecrementTouchCurve()
                                        )
                                ),
                                sliderEndVolume  =
                                        appState.piano.touchCurve.currentValue.toDouble() / (appState.piano.touchCurve.maxValue + 1)
                        )
                )
        )
    }

    /**
     * Shows the current touch type with its neighbours in touchType's ordered values. Each label
     * comes from getTouchCurveKey, which also takes spec.softHardMode, and is then localized.
     */
    fun buildOptionSection(appState: AppState, localize: TextFormatter): DetailSideListTileState {

        // Neighbour labels are shown only in landscape, though they are still formatted in
        // portrait.
        val isLandscapeMode =
                appState.device.screen.orientation == SPOrientation.OrientationLandscape

        val touchPsetype =
                appState.piano.touchType

        // At the first value, previousValue is not read and the previous label is empty; likewise
        // nextValue is not read at the last value. For example, with the first touch type
        // selected, only the selected and next labels are formatted. The taps dispatch
        // selectPreviousTouchCurve or selectNextTouchCurve without checking the ends here.
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.ValueSelectPreviousNext(
                        ValueSelectPreviousNextTileState(
                                previousLabel =  if (touchPsetype.isFirstValue) "" else
                                    localize.formatCaption(
                                            (touchPsetype.previousValue as Hardness).getTouchCurveKey(appState.spec.softHardMode),
                                            appState
                                    ),
                                selectedLabel = localize.formatCaption(
                                        (touchPsetype.value as Hardness).getTouchCurveKey(appState.spec.softHardMode),
                                        appState
                                ),
                                nextLabel = if (touchPsetype.isLastValue) "" else
                                    localize.formatCaption(
                                            (touchPsetype.nextValue as Hardness).getTouchCurveKey(appState.spec.softHardMode),
                                            appState
                                    ),
                                smallHighlight = true,
                                showNextLabel = isLandscapeMode,
                                showPreviousText = isLandscapeMode,
                                onTapPrevious = SPAction.selectPreviousTouchCurve(),
                                onTapNext = SPAction.selectNextTouchCurve()
                        )
                )
        )
    }
}
