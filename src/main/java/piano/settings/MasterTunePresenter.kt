/*
 * Maps each AppState from the store to the master tuning screen's DetailSideListState, with tiles
 * from MasterTunePanels. It then filters through distinctUntilChanged keyed by
 * MasterTuneHashMapper, so consecutive states with the same hash code are dropped. The stream is
 * built once, and state returns that same Observable.
 */
package piano.settings

import app.action2.DetailSideListState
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

class MasterTunePresenter(store: AppStore, localize: TextFormatter): StateHolder {
  /**
   * Every store emission rebuilds the screen state, including the " Hz" readout string. The hash
   * filter passes a state on only when its hash code differs from the previous one.
   */
  private val stateStream = store.stream.map(
          MasterTuneStateMapper(
                  localize = localize
          )
  ).distinctUntilChanged(MasterTuneHashMapper)

  override val state: Observable<DetailSideListState>
    get() = stateStream

  companion object {

    val TAG: String = "PianoSettingMasterTunePresenter"
  }

  private
  class MasterTuneStateMapper(
      private val localize: TextFormatter
  ): Function<AppState, DetailSideListState> {
    override
    fun apply(appState: AppState): DetailSideListState {
      // isAlert is true only in landscape, and the Done button switches the app mode to
      // AppMode.PianoMain.
      return DetailSideListState(
              name = localize.formatCaption("LSKey_UI_MasterTune", appState),
              tiles = MasterTunePanels.buildPanels(appState, localize),
              isAlert = appState.device.screen.orientation == SPOrientation.OrientationLandscape,
              isStandalone = true,
              bottomButton = TextButtonState(
                      text = localize.formatCaption("LSKey_UI_Done", appState),
                      isEnabled = true,
                      action = SPAction.decoder.createAppModeAction(modeName = AppMode.PianoMain)
              ),
              isSingleTileMode = false,
              isKeyboardAidVisible = true
      )
    }

  }

  // Key used to drop repeated, unchanged states
  private
  object MasterTuneHashMapper: Function<DetailSideListState,Int> {
    override
    fun apply(it: DetailSideListState) = it.hashCode()
  }
}
