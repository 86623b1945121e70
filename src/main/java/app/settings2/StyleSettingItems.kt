/*
 * Builds the style-settings tiles as a new list on each call, always in the order fingering,
 * style, mixer. Each tile is enabled, has a localized caption and an icon, and on tap sends a mode
 * event for its own screen; only the selection mark depends on state.
 */
package app.settings2

import app.action2.IconAndTitleTileState
import images.ImageKey
import app.action2.SPAction
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.state.hasStepInSegment

/**
 * Menu items of the style settings: fingering, style and mixer.
 */
object StyleSettingItems {

    /**
     * Public entry point; it returns buildItems unchanged.
     */
    fun createItems(appState: AppState, localize: TextFormatter): List<IconAndTitleTileState> {
        return buildItems(appState, localize)
    }

    private fun buildItems(appState: AppState, localize: TextFormatter): List<IconAndTitleTileState> =
        listOf(
            IconAndTitleTileState(
                title = localize.formatCaption("LSKey_UI_Fingering", appState),
                tapAction = SPAction.modeEvent(mode = AppMode.StyleSettingFingering),
                isSelected = isEnabled(appState, AppMode.StyleSettingFingering),
                isEnabled = true,
                icon = ImageKey.IconStyleSettingFingaringI
            ),
            IconAndTitleTileState(
                title = localize.formatCaption("LSKey_UI_Style", appState),
                tapAction = SPAction.modeEvent(mode = AppMode.StyleSettingStyle),
                isSelected = isEnabled(appState, AppMode.StyleSettingStyle),
                isEnabled = true,
                icon = ImageKey.IconMenuStyle
            ),
            IconAndTitleTileState(
                title = localize.formatCaption("LSKey_UI_Mixer", appState),
                tapAction = SPAction.modeEvent(mode = AppMode.StyleSettingMixer),
                isSelected = isEnabled(appState, AppMode.StyleSettingMixer),
                isEnabled = true,
                icon = ImageKey.IconVoiceSettingMixer
            )
        )

    /**
     * The result feeds isSelected only. In portrait no tile is selected. In landscape a tile is
     * selected when hasStepInSegment(appMode.route, mode) is true, e.g. the mixer tile when it is
     * true for StyleSettingMixer. Any other orientation throws AssertionError, so the display must
     * report portrait or landscape.
     */
    private fun isEnabled(appState: AppState, mode: AppMode): Boolean {
        with(appState) {
            return when (device.display.orientation) {
                SPOrientation.OrientationPortrait -> false
                SPOrientation.OrientationLandscape -> hasStepInSegment(
                    appMode.route,
                    mode = mode
                )
                else -> throw AssertionError()
            }
        }
    }
}
