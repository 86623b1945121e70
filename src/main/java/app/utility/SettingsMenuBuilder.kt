/*
 * Builds the tiles of the utility settings menu from the app state. Each create function checks
 * one or more toggles in state.spec and returns null when the feature is switched off. Otherwise
 * it returns a tile with a localized caption, an icon and a tap action that switches to a utility
 * mode. collectMenuItems drops the nulls and keeps a fixed order, with the system tile always
 * last. Whether a tile is enabled depends only on orientation and the current route, through
 * isEnabledFor.
 */
package app.utility

import app.action2.IconAndTitleTileState
import images.ImageKey
import app.action2.SPAction
import app.autofire.modeAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.settings7.AftertouchToggle
import app.settings7.ArpToggle
import app.settings7.DefaultRangeMode
import app.settings7.FullOrLimitedFrame
import app.settings7.KeyboardToggle
import app.settings7.PedalFallbackToggle
import app.settings7.PedalToggle
import app.settings7.PressureToggle
import app.settings7.SoftHardMode
import app.settings7.SoundSystemToggle
import app.settings7.TransposeToggle
import app.state.AppState
import app.state.hasStepInSegment

object SettingsMenuBuilder {
    fun buildMenuItems(state: AppState, formatter: TextFormatter): List<IconAndTitleTileState> {
        return collectMenuItems(state, formatter)
    }

    /**
     * Portrait disables every tile. Landscape enables a tile only if the current mode's route has
     * a step in the segment for the given mode. An unrecognized orientation throws AssertionError,
     * so the menu must not be built for that state.
     */
    fun isEnabledFor(state: AppState, mode: AppMode): Boolean {
        return when (state.device.info.orientation) {
            SPOrientation.OrientationPortrait -> false
            SPOrientation.OrientationLandscape -> state.appMode.route.hasStepInSegment(mode)
            is SPOrientation.OrientationUnrecognized -> throw AssertionError()
        }
    }

    /**
     * Example: in landscape with each checked toggle set to No, only the system tile survives,
     * because createSystemItem is the one builder that never returns null. In portrait the same
     * tiles appear, but all of them are disabled.
     */
    fun collectMenuItems(state: AppState, formatter: TextFormatter): List<IconAndTitleTileState> {
        return listOfNotNull(
            createTransposeItem(state, formatter),
            createTuningItem(state, formatter),
            createKeyboardItem(state, formatter),
            createPedalItem(state, formatter),
            createPedalFallbackItem(state, formatter),
            createMicSettingItem(state, formatter),
            createMasterEqItem(state, formatter),
            createSoundSystemItem(state, formatter),
            createSystemItem(state, formatter)
        )
    }

    fun createTransposeItem(state: AppState, formatter: TextFormatter): IconAndTitleTileState? {
        val spec = state.spec
        if (spec.transposeToggle == TransposeToggle.No) {
            return null
        }
        return IconAndTitleTileState(
            title = formatter.formatCaption("LSKey_UI_Transpose", state),
            isEnabled = isEnabledFor(state, AppMode.UtilityTranspose),
            tapAction = SPAction.modeAction(AppMode.UtilityTranspose),
            icon = ImageKey.IconUtilityMainMenuTranspose
        )
    }

    fun createTuningItem(state: AppState, formatter: TextFormatter): IconAndTitleTileState? {
        val spec = state.spec
        // The tuning tile is shown or hidden by aftertouchToggle.
        if (spec.aftertouchToggle == AftertouchToggle.No) {
            return null
        }
        return IconAndTitleTileState(
            title = formatter.formatCaption("LSKey_UI_Tuning", state),
            isEnabled = isEnabledFor(state, AppMode.UtilityTuning),
            tapAction = SPAction.modeAction(AppMode.UtilityTuning),
            icon = ImageKey.IconPianoroomSettingMeunMastertune
        )
    }

    fun createKeyboardItem(state: AppState, formatter: TextFormatter): IconAndTitleTileState? {
        val spec = state.spec
        // The tile is hidden only when all four toggles are No. For example, keyboardToggle No
        // with pedalToggle Yes still shows the keyboard tile.
        if (spec.keyboardToggle == KeyboardToggle.No && spec.softHardMode == SoftHardMode.No && spec.defaultRangeMode == DefaultRangeMode.No && spec.pedalToggle == PedalToggle.No) {
            return null
        }
        return IconAndTitleTileState(
            title = formatter.formatCaption("LSKey_UI_Keyboard", state),
            isEnabled = isEnabledFor(state, AppMode.UtilityKeyboardSetting),
            tapAction = SPAction.modeAction(AppMode.UtilityKeyboardSetting),
            icon = ImageKey.IconUtilityMainMenuKeyboard
        )
    }

    fun createPedalItem(state: AppState, formatter: TextFormatter): IconAndTitleTileState? {
        val spec = state.spec
        // The tile is shown whenever fullOrLimitedFrame is anything other than No. The fallback
        // builder uses the opposite test, so at most one pedal tile is listed.
        if (spec.fullOrLimitedFrame == FullOrLimitedFrame.No) {
            return null
        }
        return IconAndTitleTileState(
            title = formatter.formatCaption("LSKey_UI_Pedal", state),
            isEnabled = isEnabledFor(state, AppMode.UtilityPedal),
            tapAction = SPAction.modeAction(AppMode.UtilityPedal),
            icon = ImageKey.IconUtilityMainMenuPedal
        )
    }

    // Offered only when the regular pedal item is not.
    fun createPedalFallbackItem(state: AppState, formatter: TextFormatter): IconAndTitleTileState? {
        val spec = state.spec
        if (spec.fullOrLimitedFrame != FullOrLimitedFrame.No) {
            return null
        }
        // Even when the regular tile is absent, the fallback also needs pedalFallbackToggle to be
        // Yes, so both pedal tiles can be missing. It opens UtilitySimplePedal while reusing the
        // pedal caption and icon.
        if (spec.pedalFallbackToggle != PedalFallbackToggle.Yes) {
            return null
        }
        return IconAndTitleTileState(
            title = formatter.formatCaption("LSKey_UI_Pedal", state),
            isEnabled = isEnabledFor(state, AppMode.UtilitySimplePedal),
            tapAction = SPAction.modeAction(AppMode.UtilitySimplePedal),
            icon = ImageKey.IconUtilityMainMenuPedal
        )
    }

    fun createMicSettingItem(state: AppState, formatter: TextFormatter): IconAndTitleTileState? {
        val spec = state.spec
        // The mic tile is gated by pressureToggle.
        if (spec.pressureToggle == PressureToggle.No) {
            return null
        }
        return IconAndTitleTileState(
            title = formatter.formatCaption("LSKey_UI_Mic_Setting", state),
            isEnabled = isEnabledFor(state, AppMode.UtilityMic),
            tapAction = SPAction.modeAction(AppMode.UtilityMic),
            icon = ImageKey.IconUtilityMainMenuMic
        )
    }

    fun createMasterEqItem(state: AppState, formatter: TextFormatter): IconAndTitleTileState? {
        val spec = state.spec
        // The master EQ tile is gated by arpToggle.
        if (spec.arpToggle == ArpToggle.No) {
            return null
        }
        return IconAndTitleTileState(
            title = formatter.formatCaption("LSKey_UI_MasterEQ", state),
            isEnabled = isEnabledFor(state, AppMode.UtilityMasterEq),
            tapAction = SPAction.modeAction(AppMode.UtilityMasterEq),
            icon = ImageKey.IconUtilityMainMenuMastereq
        )
    }

    fun createSoundSystemItem(state: AppState, formatter: TextFormatter): IconAndTitleTileState? {
        val spec = state.spec
        if (spec.soundSystemToggle == SoundSystemToggle.No) {
            return null
        }
        return IconAndTitleTileState(
            title = formatter.formatCaption("LSKey_UI_SoundSystem", state),
            isEnabled = isEnabledFor(state, AppMode.UtilitySound),
            tapAction = SPAction.modeAction(AppMode.UtilitySound),
            icon = ImageKey.IconUtilityMainMenuSoundsystem
        )
    }

    /**
     * No toggle gates this tile, so it always appears, though it is still disabled in portrait.
     */
    fun createSystemItem(state: AppState, formatter: TextFormatter): IconAndTitleTileState {
        return IconAndTitleTileState(
            title = formatter.formatCaption("LSKey_UI_System", state),
            isEnabled = isEnabledFor(state, AppMode.UtilitySystem),
            tapAction = SPAction.modeAction(AppMode.UtilitySystem),
            icon = ImageKey.IconUtilityMainMenuSystem
        )
    }
}
