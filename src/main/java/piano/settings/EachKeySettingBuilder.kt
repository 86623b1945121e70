/*
 * Builds the view states for the each-key setting screen from a single AppState snapshot. The
 * public companion functions are thin entry points over private builders that read
 * appState.piano.eachKeySetting. Each builder returns a tile state that carries the SPAction its
 * controls send. settingMode decides between tuning and volume across the keyboard tile, and
 * isCompare turns the editing controls off while the cells show default values. Nothing is kept
 * between calls, so every call rebuilds its state from the given snapshot.
 */
package piano.settings

import app.state.AppState
import app.layout.SettingMode
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.mapping.MusicalScaleLookup
import app.autofire.*
import app.settings7.KeyCountMode
import app.action2.ActionType
import app.action2.EachKeySettingKeyboardState
import app.action2.EachKeySettingKeyboardTileState
import app.action2.EachkeySettingKeyboardType
import app.action2.ExplanationTileState
import app.action2.FramedTextButtonState
import images.ImageKey
import app.action2.IncDecButtonState
import app.action2.OnOffSwitchState
import app.action2.SPAction
import app.action2.SegmentedControlCellState
import app.action2.SwitchButtonTileState
import app.action2.TextWithIncdecState
import app.action2.VerticalSliderState
import app.action2.VerticalSliderWithIncDecTileState
import app.action2.WholeSegmentedControlTileState

abstract class EachKeySettingBuilder {
    companion object {
        fun tuningPage(appState: AppState, formatter: TextFormatter): EachKeySettingKeyboardTileState = tuningState(appState, formatter)
        fun explanationPage(appState: AppState, formatter: TextFormatter): ExplanationTileState = explanationState(appState, formatter)
        fun comparePage(appState: AppState, formatter: TextFormatter): SwitchButtonTileState = compareState(appState, formatter)
        fun togglePage(appState: AppState): TextWithIncdecState = toggleState(appState)
        fun modePicker(appState: AppState, formatter: TextFormatter): WholeSegmentedControlTileState = modeState(appState, formatter)

        /**
         * The keyboard cells and the slider use each value's ratio, which the button limits below
         * treat as running from 0.0 to 1.0. The text labels show the range in units instead: -50
         * to 50 cent for tuning and -12 to 12 dB for volume.
         */
        private fun tuningState(appState: AppState, formatter: TextFormatter): EachKeySettingKeyboardTileState {
            val setting = appState.piano.eachKeySetting

            val isTuning = setting.settingMode === SettingMode.Tuning

            // In compare mode every key shows its default value
            val cellValues = if (!isTuning)
                // toSortedMap orders the cells by key number, so list position follows the
                // keyboard from lowest to highest key whatever the map's own order is.
                setting.volumeValues.toSortedMap().map { if (setting.isCompare) it.value.withValue(it.value.defaultValue).ratio.value else it.value.ratio.value }
            else
                setting.tuneValues.toSortedMap().map { if (setting.isCompare) it.value.withValue(it.value.defaultValue).ratio.value else it.value.ratio.value }

            // The selected key number must be present in both tuneValues and volumeValues, because
            // both lookups use !! even though only one value is displayed.
            val selectedIndex = setting.selectedKey.number

            val tuneValue = setting.tuneValues[selectedIndex]!!.ratio.value
            val volumeValue = setting.volumeValues[selectedIndex]!!.ratio.value

            // Key73 mode picks the 73-key layout; any other key count mode falls back to the
            // 88-key layout.
            val keyboard = EachKeySettingKeyboardState(
                keyboardType = if (appState.spec.keyCountMode === KeyCountMode.Key73) EachkeySettingKeyboardType.SeventyThree else EachkeySettingKeyboardType.EightyEight,

                selectedKey = selectedIndex,

                lowestKey = setting.selectedKey.range.start.toLong(),
                highestKey = setting.selectedKey.range.endInclusive.toLong(),

                cellValues = cellValues,

                unit = if (isTuning) "[cent]" else "[dB]",

                selectedValueText = if (isTuning) "${setting.tuneValues[selectedIndex]!!.displayValue}" else "${setting.volumeValues[selectedIndex]!!.displayValue}",
                minValueText  = if (isTuning) "-50" else "-12",

                maxValueText = if (isTuning) "50" else "12",

                centerValueText = "0",

                tapAction = SPAction.eachKeySettingKeyboardTapped(),
                scrollAction = SPAction.eachKeySettingKeyboardScrolled(),

                actionType = ActionType.EACH_KEY_SETTING_KEYBOARD
            )

            return EachKeySettingKeyboardTileState(
                keyboard,
                VerticalSliderWithIncDecTileState(
                    slider = VerticalSliderState(
                        value               = if (isTuning) tuneValue else volumeValue,
                        isEnabled           = !setting.isCompare,
                        changeValueAction   = if (isTuning) ActionType.EACH_KEY_SETTING_TUNE else ActionType.EACH_KEY_SETTING_VOLUME,
                        changeEventAction   = if (isTuning) SPAction.eachKeySettingTuneSliderChanged() else SPAction.eachKeySettingVolumeSliderChanged(),
                        showResolutionOnTap = true
                    ),
                    topButton = IncDecButtonState(
                        ImageKey.IconPlusminusPlus,
                        !setting.isCompare && if (isTuning) tuneValue < 1.0 else volumeValue < 1.0,
                        if (isTuning) SPAction.eachKeySettingTunePlusTapped() else SPAction.eachKeySettingVolumePlusTapped(),
                        if (isTuning) SPAction.eachKeySettingTunePlusLongPressed() else SPAction.eachKeySettingVolumePlusLongPressed(),
                        if (isTuning) SPAction.eachKeySettingTunePlusReleased() else SPAction.eachKeySettingVolumePlusReleased()
                    ),
                    bottomButton = IncDecButtonState(
                        ImageKey.IconPlusminusMinus,
                        !setting.isCompare && if (isTuning) tuneValue > 0.0 else volumeValue > 0.0,
                        if (isTuning) SPAction.eachKeySettingTuneMinusTapped() else SPAction.eachKeySettingVolumeMinusTapped(),
                        if (isTuning) SPAction.eachKeySettingTuneMinusLongPressed() else SPAction.eachKeySettingVolumeMinusLongPressed(),
                        if (isTuning) SPAction.eachKeySettingTuneMinusReleased() else SPAction.eachKeySettingVolumeMinusReleased()
                    )
                ),
                appState.device.screen.orientation == SPOrientation.OrientationLandscape
            )
        }

        private fun explanationState(appState: AppState, formatter: TextFormatter) =
            ExplanationTileState(formatter.formatCaption("LSKey_Msg_Piano_Setting_EachKeySetting_Explanation", appState), true)

        private fun compareState(appState: AppState, formatter: TextFormatter): SwitchButtonTileState {
            val setting = appState.piano.eachKeySetting

            return SwitchButtonTileState(
                formatter.formatCaption("LSKey_UI_EachKeySetting_Compare", appState),
                OnOffSwitchState(setting.isCompare, appState.connection.isConnected, SPAction.eachKeySettingCompareSwitched()),
                FramedTextButtonState(formatter.formatCaption("LSKey_UI_Reset", appState), !setting.isCompare, SPAction.buttonTapped(AppMode.PianoSettingEachKeySettingResetConfirm))
            )
        }

        private fun toggleState(appState: AppState): TextWithIncdecState {
            val currentKey = MusicalScaleLookup.textForValue(appState.piano.eachKeySetting.selectedKey.number)

            return TextWithIncdecState(
                title        = currentKey,
                leftArrowButton = IncDecButtonState(
                    ImageKey.IconPlusminusMinus,
                    !appState.piano.eachKeySetting.selectedKey.isLowest,
                    SPAction.eachKeySettingKeyMinusTapped(),
                    SPAction.eachKeySettingKeyMinusLongPressed(),
                    SPAction.eachKeySettingKeyMinusReleased()
                ),
                rightArrowButton = IncDecButtonState(
                    ImageKey.IconPlusminusPlus,
                    !appState.piano.eachKeySetting.selectedKey.isHighest,
                    SPAction.eachKeySettingKeyPlusTapped(),
                    SPAction.eachKeySettingKeyPlusLongPressed(),
                    SPAction.eachKeySettingKeyPlusReleased()
                )
            )
        }

        private fun modeState(appState: AppState, formatter: TextFormatter): WholeSegmentedControlTileState {
            val setting = appState.piano.eachKeySetting

            // The order of this list sets the cell order: tuning first, then volume.
            val modes = listOf(SettingMode.Tuning, SettingMode.Volume)

            return WholeSegmentedControlTileState(
                modes.map { m ->
                    SegmentedControlCellState(
                        formatter.formatCaption(if (m === SettingMode.Tuning) "LSKey_UI_EachKeySetting_Tune" else "LSKey_UI_EachKeySetting_Volume", appState),
                        true,
                        m === setting.settingMode,
                        SPAction.eachKeySettingModeSelected(m.ordinal),
                        false
                    )
                }
            )
        }
    }
}
