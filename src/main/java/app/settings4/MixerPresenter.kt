/*
 * Exposes the mixer screen's view state as an Rx stream derived from the store. MixerStateMapper
 * turns each AppState from store.stream into a MixerSettings. That holds localized captions, help
 * and done buttons, the reverb picker and the per-part rows. MixerHashCodeMapper then supplies the
 * key that distinctUntilChanged compares. Each emission is rebuilt from scratch, and no state is
 * kept between calls.
 */
package app.settings4

import app.action2.ActionType
import app.action2.IconButtonState
import images.ImageKey
import app.action2.MixerSettings
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.TextPickerState
import app.autofire.StateHolder
import app.autofire.helpToggle
import app.autofire.transitionAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import io.reactivex.Observable
import app.rx.function.ThrowingFunction
import app.state.AppState
import app.store.AppStore
import app.util.ListUtils

class MixerPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
  // Emits a new state only when its hash code changes.
  override val state: Observable<MixerSettings> = store.stream.map(MixerStateMapper(localize)).distinctUntilChanged(MixerHashCodeMapper)

  /**
   * Holds only the formatter; every other value is read from the AppState passed to apply.
   */
  private class MixerStateMapper(private val localize: TextFormatter) : ThrowingFunction<AppState, MixerSettings> {
    override fun apply(appState: AppState): MixerSettings {
      // The picker index is the position of the current reverb in selectableValues, and 0 when
      // ListUtils.indexOf returns null, so a null result selects the first entry. The picker
      // values and the reverb name are both localized with the current language. The explanations
      // keep the order part on/off, pan, reverb, volume. The part rows come from
      // KeyboardSettings.buildItems, cast to a list of MixerPartState.
      return MixerSettings(
          title = localize.formatCaption("LSKey_UI_Mixer", appState),
          helpOffIconButton = IconButtonState(
              iconName = ImageKey.IconHelpOff,
              isEnable = true
          ),
          helpOnIconButton = IconButtonState(
              iconName = ImageKey.IconHelpOn,
              isEnable = true
          ),
          helpButtonTapAction = SPAction.decoder.helpToggle(),
          appBarRightTextButton = TextButtonState(
              text = localize.formatCaption("LSKey_UI_Done", appState),
              isEnable = true,
              tapAction = transitionAction(SPAction.decoder, AppMode.VoiceMain)
          ),
          isLandscape = appState.device.orientation == SPOrientation.OrientationLandscape,
          titlePan = localize.formatCaption("LSKey_UI_Mixer_Label_Pan", appState),
          titleReverb = localize.formatCaption("LSKey_UI_Mixer_Label_Reverb", appState),
          reverbTypeName = appState.voice.reverb.value.getName(appState.utility.language.value as app.state.Language),
          pickerReverbType = TextPickerState(
              values = appState.voice.reverb.selectableValues.map { it.getName(appState.utility.language.value as app.state.Language) },
              index = (ListUtils.indexOf(appState.voice.reverb.selectableValues, appState.voice.reverb.value) ?: 0).toLong(),
              actionType = ActionType.SetMixerReverbTypeKeyboard,
              keyValue = appState.voice.reverbPickerKeyValue
          ),
          titleVolume = localize.formatCaption("LSKey_UI_Volume", appState),
          explanations = listOf(
              localize.formatCaption("LSKey_Msg_Mixer_Voice_PartOnOff", appState),
              localize.formatCaption("LSKey_Msg_Mixer_Pan", appState),
              localize.formatCaption("LSKey_Msg_Mixer_Reverb", appState),
              localize.formatCaption("LSKey_Msg_Mixer_Volume", appState)
          ),
          parts = KeyboardSettings.buildItems(appState, localize) as List<app.action2.MixerPartState>
      )
    }
  }

  /**
   * A stateless singleton, so every presenter instance shares the same key function.
   */
  private object MixerHashCodeMapper : ThrowingFunction<MixerSettings, Int> {
    override fun apply(it: MixerSettings): Int {
      return it.hashCode()
    }
  }

  companion object
}
