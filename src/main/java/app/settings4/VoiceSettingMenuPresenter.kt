/*
 * Streams the voice-setting menu state from the store. Each AppState becomes a MasterSideListState
 * whose tiles are the mixerItems entries wrapped as icon-and-title content. Emissions with an
 * unchanged hash code are dropped. The set and order of tiles therefore follow mixerItems and the
 * monoToggle spec.
 */
package app.settings4

import app.action2.MasterSideListState
import app.action2.MasterSideListTileState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.transitionAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import io.reactivex.Observable
import app.rx.function.ThrowingFunction
import app.state.AppState
import app.store.AppStore
import app.autofire.StateHolder

class VoiceSettingMenuPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
  // Emits a new state only when its hash code changes.
  override val state: Observable<MasterSideListState> = store.stream.map(VoiceSettingStateMapper(localize)).distinctUntilChanged(VoiceSettingHashCodeMapper)

  private class VoiceSettingStateMapper(private val localize: TextFormatter) : ThrowingFunction<AppState, MasterSideListState> {
    override fun apply(appState: AppState): MasterSideListState {
      return MasterSideListState(
          title = localize.formatCaption("LSKey_Voice_Setting", appState),
          tiles = mixerItems(appState, localize).map {
            MasterSideListTileState(
                content = MasterSideListTileState.Content.IconAndTitleContent(it)
            )
          },
          showHamburgerButton = appState.device.orientation == SPOrientation.OrientationPortrait,
          appBarRightTextButton = TextButtonState(
              text = localize.formatCaption("LSKey_UI_Done", appState),
              isEnable = true,
              tapAction = transitionAction(SPAction.decoder, AppMode.VoiceMain)
          ),
          showAppBarRightTextButton = true
      )
    }
  }

  private object VoiceSettingHashCodeMapper : ThrowingFunction<MasterSideListState, Int> {
    override fun apply(it: MasterSideListState): Int {
      return it.hashCode()
    }
  }

  companion object {
    private var TAG = "VoiceSettingMenuPresenter"

    fun getTag(): String {
      return TAG
    }
  }
}
