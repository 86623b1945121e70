/*
 * Rebuilds the whole mixer screen from each store state. Localized labels, a reverb picker,
 * per-part items and a master item from StyleSettingsItems, the help icons and a Done button are
 * gathered into one MixerSettings. Consecutive states with the same hash code are dropped by
 * distinctUntilChanged. The help icons get no press action of their own; the help tap action is
 * the mixer default event.
 */
package app.settings2

import app.action2.ActionType
import app.action2.IconButtonState
import images.ImageKey
import app.action2.MixerSettings
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.TextPickerState
import app.autofire.StateHolder
import app.autofire.mixerDefaultEvent
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore
import app.util.indexOfOrNull

class StyleSettingMixerPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    override val state = store.stream
        .map { appState ->

            val language = appState.utility.settings.language
            // The language read above selects the names for both the current reverb and every
            // picker entry, so the label and the picker use the same wording.
            val title = localize.formatCaption("LSKey_UI_Mixer", appState)
            val helpOnIconButton = IconButtonState(
                enabled = true,
                icon = ImageKey.IconHelpOn
            )
            val helpOffIconButton = IconButtonState(
                enabled = true,
                icon = ImageKey.IconHelpOff
            )
            // Built once per state and passed below as helpButtonTapAction.
            val default = SPAction.mixerDefaultEvent()
            val doneButton = TextButtonState(
                title = localize.formatCaption("LSKey_UI_Done", appState), isEnabled = true,
                pressAction = SPAction.modeEvent(
                    mode = AppMode.StyleMain
                )
            )
            // The volume label uses the general LSKey_UI_Volume caption, not a mixer-specific key.
            val mixerPanLabel: String = localize.formatCaption("LSKey_UI_Mixer_Label_Pan", appState)
            val mixerReverbLabel: String = localize.formatCaption("LSKey_UI_Mixer_Label_Reverb", appState)
            val mixerVolumeLable: String = localize.formatCaption("LSKey_UI_Volume", appState)
            val mixerReverbName: String = appState.voice.reverb.value.getName(language)
            // Picker values and the index both come from selectableValues, so their positions line
            // up. For example, with values [A, B, C] and current value B, the index is 1.
            val reverbs = appState.voice.reverb.selectableValues.map { reverb -> reverb.getName(language = language) }
            // falls back to the first entry when the current reverb is not in the list
            val index = (appState.voice.reverb.selectableValues.indexOfOrNull(appState.voice.reverb.value) ?: 0).toLong()
            val textPickerState = TextPickerState(
                values = reverbs, index = index,
                keyValue = appState.voice.reverbPickerKeyValue,
                actionType = ActionType.SetMixerReverbType
            )

            // ========== Tracks with mixer ==========
            val styleTracksState = StyleSettingsItems.getStyleItems(appState, localize)

            // ============= Overall Mixer State ==============
            val overallState = StyleSettingsItems.getOverallItem(appState, localize)

            // The four help texts keep this order: part on/off, pan, reverb, volume.
            val messages = listOf(
                localize.formatCaption("LSKey_Msg_Mixer_PartOnOff", appState),
                localize.formatCaption("LSKey_Msg_Mixer_Pan", appState),
                localize.formatCaption("LSKey_Msg_Mixer_Reverb", appState),
                localize.formatCaption("LSKey_Msg_Mixer_Volume", appState),

                )

            // Only landscape sets isLandscape; portrait and any other orientation give false.
            val isLandscape = (appState.device.display.orientation == SPOrientation.OrientationLandscape)

            MixerSettings(
                title = title, isLandscape = isLandscape,
                helpOnIconButton = helpOnIconButton, helpOffIconButton = helpOffIconButton,
                helpButtonTapAction = default, appBarRightTextButton = doneButton,
                titlePan = mixerPanLabel, titleReverb = mixerReverbLabel, titleVolume = mixerVolumeLable,
                reverbTypeName = mixerReverbName,
                pickerReverbType = textPickerState,
                explanations = messages,
                parts = styleTracksState,
                master = overallState
            )
        }
        .distinctUntilChanged { it.hashCode() }

    companion object {
        private var TAG = "StyleSettingMixerPresenter"
        fun getTag(): String {
            return TAG
        }
    }

}
