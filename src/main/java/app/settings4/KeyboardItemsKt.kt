/*
 * Turns the voice list in the app state into one selectable tile per voice, for whichever keyboard
 * part is being edited. keyboardItems is the public entry and only forwards to buildKeyboardItems.
 * That function reads the voices, the active keyboard part, the language and the icon setting from
 * one AppState snapshot. Each tile carries tap, double-tap, icon-tap and favorite actions built
 * from SPAction.decoder, with the voice's list index or id as argument.
 */
package app.settings4

import images.ImageKey
import app.action2.IconButtonState
import app.action2.SPAction
import app.action2.SelectDetailTileState
import app.autofire.doubleTapLayerVoiceAction
import app.autofire.doubleTapLeftVoiceAction
import app.autofire.doubleTapMainVoiceAction
import app.autofire.voiceIconTapAction
import app.autofire.toggleFavoriteAction
import app.autofire.selectLayerVoiceAction
import app.autofire.selectLeftVoiceAction
import app.autofire.selectMainVoiceAction
import app.mapping.mapIconAndFlag
import app.mapping.mapTypeName
import app.settings7.ToggleSettingFB
import app.state.AppState
import app.state.KeyboardPart

fun keyboardItems(appState: AppState): List<SelectDetailTileState> {
  return buildKeyboardItems(appState)
}

private fun buildKeyboardItems(appState: AppState): List<SelectDetailTileState> {
  // A tile is selected when its id equals the voice assigned to the current keyboard part; the !!
  // makes a part with no assigned voice throw NullPointerException. The icon tap passes the list
  // index, not the id, so it depends on the order of appState.voice.voices.
  return appState.voice.voices.mapIndexed { index, voice ->
    SelectDetailTileState(
        title = voice.getTitle(appState.utility.language.value as app.state.Language),
        isFavorite = voice.isFavorite,
        isSelected = appState.part.voiceFor(appState.voice.keyboardPart)!!.id == voice.id,
        isPreview = false,
        iconButton = IconButtonState(
            iconName = if (appState.spec.toggleSettingFB == ToggleSettingFB.Yes) {
              // With toggleSettingFB Yes the icon comes from the voice's type name; any other
              // value uses mapIconAndFlag with the flag set.
              voice.mapTypeName()
            } else {
              voice.mapIconAndFlag(flag = true)
            },
            tapAction = voiceIconTapAction(SPAction.decoder, index),
            isEnable = true
        ),
        favoriteButton = IconButtonState(
            iconName = if (voice.isFavorite) ImageKey.IconVoiceSelectFavoritesOn else ImageKey.IconVoiceSelectFavoritesOff,
            tapAction = toggleFavoriteAction(SPAction.decoder, voice.id),
            isEnable = true
        ),
        tapAction = when (appState.voice.keyboardPart) {
          // Both whens need a branch for every keyboard part; any part other than Main, Layer or
          // Left throws AssertionError while the list is built.
          KeyboardPart.KeyboardMain -> selectMainVoiceAction(SPAction.decoder, voice.id)
          KeyboardPart.KeyboardLayer -> selectLayerVoiceAction(SPAction.decoder, voice.id)
          KeyboardPart.KeyboardLeft -> selectLeftVoiceAction(SPAction.decoder, voice.id)
          else -> throw AssertionError()
        },
        doubleTapAction = when (appState.voice.keyboardPart) {
          KeyboardPart.KeyboardMain -> doubleTapMainVoiceAction(SPAction.decoder, voice.id)
          KeyboardPart.KeyboardLayer -> doubleTapLayerVoiceAction(SPAction.decoder, voice.id)
          KeyboardPart.KeyboardLeft -> doubleTapLeftVoiceAction(SPAction.decoder, voice.id)
          else -> throw AssertionError()
        }
    )
  }
}
