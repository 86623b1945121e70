package app.settings4

import app.action2.ActionType
import app.action2.IconButtonState
import images.ImageKey
import app.action2.MixerSettings
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.TextPickerState
import app.autofire.StateHolder
import app.autofire.mixerBackAction
import app.autofire.transitionAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import io.reactivex.Observable
import app.rx.function.ThrowingFunction
import app.state.AppState
import app.store.AppStore
import app.util.ListUtils

/**
 * Produces the mixer screen state from each store update.
 */
class MixerPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
  // Emits a new state only when its hash code changes.
  override val state: Observable<MixerSettings> = store.stream.map(MixerStateMapper(localize)).distinctUntilChanged(MixerHashCodeMapper)

  private class MixerStateMapper(private val localize: TextFormatter) : ThrowingFunction<AppState, MixerSettings> {
    override fun apply(appState: AppState): MixerSettings {
      // The reverb picker index falls back to 0 when the selected reverb type is not found in
      // reverbTypes. The panel flag is true only in landscape. Header labels stay in column order:
      // part on/off, pan, reverb, volume.
      return MixerSettings(
          title = localize.formatCaption("LSKey_UI_Mixer", appState),
          helpOff = IconButtonState(
              iconName = ImageKey.IconHelpOff,
              isEnable = true
          ),
          helpOn = IconButtonState(
              iconName = ImageKey.IconHelpOn,
              isEnable = true
          ),
          back = mixerBackAction(SPAction.decoder),
          done = TextButtonState(
              text = localize.formatCaption("LSKey_UI_Done", appState),
              isEnable = true,
              tapAction = transitionAction(SPAction.decoder, AppMode.VoiceMain)
          ),
          panel = appState.device.orientation == SPOrientation.OrientationLandscape,
          panLabel = localize.formatCaption("LSKey_UI_Mixer_Label_Pan", appState),
          reverbLabel = localize.formatCaption("LSKey_UI_Mixer_Label_Reverb", appState),
          reverbLabelValue = appState.voice.mixer.selectedReverbType.getName(appState.utility.language),
          reverbPicker = TextPickerState(
              items = appState.voice.mixer.reverbTypes.map { it.getName(appState.utility.language) },
              index = (ListUtils.indexOf(appState.voice.mixer.reverbTypes, appState.voice.mixer.selectedReverbType) ?: 0).toLong(),
              actionType = ActionType.SetMixerReverbTypeKeyboard,
              value = appState.voice.reverbPickerValue
          ),
          volumeLabelValue = localize.formatCaption("LSKey_UI_Volume", appState),
          headerLabels = listOf(
              localize.formatCaption("LSKey_Msg_Mixer_Voice_PartOnOff", appState),
              localize.formatCaption("LSKey_Msg_Mixer_Pan", appState),
              localize.formatCaption("LSKey_Msg_Mixer_Reverb", appState),
              localize.formatCaption("LSKey_Msg_Mixer_Volume", appState)
          ),
          keyboards = KeyboardSettings.buildItems(appState, localize)
      )
    }
  }

  /**
   * Equal hash codes count as unchanged, so a collision between different states drops an update.
   */
  private object MixerHashCodeMapper : ThrowingFunction<MixerSettings, Int> {
    override fun apply(it: MixerSettings): Int {
      return it.hashCode()
    }
  }

  companion object
}
