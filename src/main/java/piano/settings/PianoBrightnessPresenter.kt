/*
 * Maps every store state to the brightness detail screen. The screen holds a formatted title,
 * tiles from PianoToneSettingItems and a Done button that switches to AppMode.PianoMain. A new
 * screen is emitted only when its hash code differs from the previous one's.
 */
package piano.settings

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.store.AppStore

class PianoBrightnessPresenter(store: AppStore, textFormatter: TextFormatter) : StateHolder {
  override val state =
    store.stream
    .map {
      // The Done button is built in every orientation, but showAppBarRightTextButton shows it only
      // in landscape.
      return@map DetailSideListState(
          title = textFormatter.formatCaption("LSKey_UI_Brightness", it),
          tiles = PianoToneSettingItems.createSettingItems(it, textFormatter),
          showAppBarRightTextButton = it.device.deviceState.orientation == SPOrientation.OrientationLandscape,
          appBarRightTextButton = TextButtonState(
              title = textFormatter.formatCaption("LSKey_UI_Done", it),
              isEnabled = true,
              pressAction = modeEvent<AppMode>(SPAction.decoder, AppMode.PianoMain)
          ),
          useMasterBackgroundColor = true
      )
    }
        .distinctUntilChanged { it.hashCode() }

  companion object {
    val tag = "PianoSettingBrightnessPresenter"
  }

}
