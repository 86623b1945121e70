/*
 * Maps the store's AppState stream to the MasterSideListState of the piano settings menu. Each
 * item from PianoSettingItems.getSettingItems becomes one icon-and-title tile, in the same order.
 * A Done text button in the app bar is shown only in portrait. distinctUntilChanged keyed by
 * MenuHashMapper passes a state on only when its hash code differs from the previous one.
 */
package piano.settings

import app.action2.MasterSideListState
import app.action2.MasterSideListTileState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.createAppModeAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class MenuPresenter(store: AppStore, localize: TextFormatter): StateHolder {
  /**
   * The stream is created once in the constructor, so every read of state returns the same
   * Observable.
   */
  private val stateStream = store.stream.map(
          MenuStateMapper(
                  localize = localize
          )
  ).distinctUntilChanged(MenuHashMapper)

  override val state: Observable<MasterSideListState>
    get() = stateStream

  companion object {

    val TAG: String = "PianoSettingMenuPresenter"
  }

  private
  class MenuStateMapper(
      private val localize: TextFormatter
  ): Function<AppState, MasterSideListState> {
    override
    fun apply(appState: AppState): MasterSideListState {
      // The item list is mapped one to one, so N setting items give N tiles and an empty list
      // gives an empty menu. The Done button is always built but is shown only when the
      // orientation is OrientationPortrait. showAppBarRightButton is always false.
      return MasterSideListState(
              title = localize.formatCaption("LSKey_UI_PianoSetting", appState),
              tiles = PianoSettingItems.getSettingItems(appState, localize).map { x ->
                MasterSideListTileState(
                        MasterSideListTileState.Content.IconAndTitleContent(
                                x
                        )
                )
              },
              showAppBarRightTextButton = appState.device.screen.orientation == SPOrientation.OrientationPortrait,
              appBarRightTextButton = TextButtonState(
                      text = localize.formatCaption("LSKey_UI_Done", appState),
                      isEnabled = true,
                      action = SPAction.decoder.createAppModeAction(modeName = AppMode.PianoMain)
              ),
              showAppBarRightButton = false
      )
    }

  }

  // Key used to drop repeated, unchanged states
  private
  object MenuHashMapper: Function<MasterSideListState,Int> {
    override
    fun apply(it: MasterSideListState) = it.hashCode()
  }
}
