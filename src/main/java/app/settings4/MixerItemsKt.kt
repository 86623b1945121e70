/*
 * Builds the voice-setting menu tiles, and the monoToggle spec decides which ones appear. With
 * monoToggle Yes the list is Octave then Mixer; with No it holds only Reverb; any other value
 * gives an empty list. Tapping a tile moves to its AppMode. isMixerOptionSelected highlights a
 * tile only in landscape, when the last step of the current mode equals that tile's mode.
 */
package app.settings4

import app.action2.IconAndTitleTileState
import images.ImageKey
import app.action2.SPAction
import app.autofire.transitionAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.settings7.MonoToggle
import app.state.AppState
import app.state.lastStep

fun mixerItems(appState: AppState, localize: TextFormatter): List<IconAndTitleTileState> {
  return buildMixerItems(appState, localize)
}

private fun mixerItem(appState: AppState, localize: TextFormatter): IconAndTitleTileState? {
  if (appState.spec.monoToggle == MonoToggle.Yes) {
    return IconAndTitleTileState(
        icon = ImageKey.IconVoiceSettingMixer,
        text = localize.formatCaption("LSKey_UI_Mixer", appState),
        selectAction = transitionAction(SPAction.decoder, AppMode.VoiceSettingMixer),
        itemSelected = isMixerOptionSelected(appState, AppMode.VoiceSettingMixer),
        isEnable = true
    )
  }
  // Null means the tile is absent; buildMixerItems drops it.
  return null
}

private fun octaveItem(appState: AppState, localize: TextFormatter): IconAndTitleTileState? {
  if (appState.spec.monoToggle == MonoToggle.Yes) {
    return IconAndTitleTileState(
        icon = ImageKey.IconVoiceSettingOctave,
        text = localize.formatCaption("LSKey_UI_Octave", appState),
        selectAction = transitionAction(SPAction.decoder, AppMode.VoiceSettingOctave),
        itemSelected = isMixerOptionSelected(appState, AppMode.VoiceSettingOctave),
        isEnable = true
    )
  }
  return null
}

private fun reverbItem(appState: AppState, localize: TextFormatter): IconAndTitleTileState? {
  // Reverb is the opposite case to Octave and Mixer and shows only when monoToggle is No.
  if (appState.spec.monoToggle == MonoToggle.No) {
    return IconAndTitleTileState(
        icon = ImageKey.IconPianoroomSettingMeunEnvironment,
        text = localize.formatCaption("LSKey_UI_Mixer_Label_Reverb", appState),
        selectAction = transitionAction(SPAction.decoder, AppMode.VoiceSettingReverb),
        itemSelected = isMixerOptionSelected(appState, AppMode.VoiceSettingReverb),
        isEnable = true
    )
  }
  return null
}

private fun buildMixerItems(appState: AppState, localize: TextFormatter): List<IconAndTitleTileState> {
  // The order of this list sets the display order, and filterNotNull drops the tiles whose
  // condition failed. For example, monoToggle No gives the one-element list [reverb].
  return listOf(
      octaveItem(appState, localize),
      mixerItem(appState, localize),
      reverbItem(appState, localize)
  ).filterNotNull()
}

private fun isMixerOptionSelected(appState: AppState, option: AppMode): Boolean {
  return when (appState.device.orientation) {
    // In portrait no tile is highlighted, and an orientation other than portrait or landscape
    // throws AssertionError.
    SPOrientation.OrientationPortrait -> false
    // Compares only the last step of the current mode. Any mode whose last step is
    // VoiceSettingOctave therefore highlights the Octave tile.
    SPOrientation.OrientationLandscape -> appState.appMode.current.lastStep == option
    else -> throw AssertionError()
  }
}
