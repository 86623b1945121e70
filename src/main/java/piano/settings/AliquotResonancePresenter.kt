/*
 * Turns the store's AppState stream into the DetailSideListState of the aliquot resonance screen.
 * Each state first goes through AliquotStateMapper, which gets the tiles from
 * AliquotResonancePanels and adds the title, the Done button and the screen flags. It then goes
 * through distinctUntilChanged keyed by AliquotHashMapper, so a state is passed on only when its
 * hash code differs from the previous one. The stream is built once in the constructor, and the
 * state getter returns that same Observable every time.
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
import app.settings7.DuplexScaleMode
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class AliquotResonancePresenter(store: AppStore, localize: TextFormatter): StateHolder {
  /**
   * map runs on every store emission, so the whole screen state is rebuilt even when unrelated
   * parts of AppState change. The hash-keyed filter stops rebuilt states with an unchanged hash
   * code from reaching subscribers.
   */
  private val stateStream = store.stream.map(
          AliquotStateMapper(
                  localize = localize
          )
  ).distinctUntilChanged(AliquotHashMapper)

  override val state: Observable<DetailSideListState>
    get() = stateStream

  companion object {

    val TAG: String = "PianoSettingAliquotResonancePresenter"
  }

  private
  class AliquotStateMapper(
      private val localize: TextFormatter
  ): Function<AppState, DetailSideListState> {
    override
    fun apply(appState: AppState): DetailSideListState {
      val isLandscape: Boolean = appState.device.screen.orientation == SPOrientation.OrientationLandscape
      // The title uses the same duplex scale mode rule as the explanation tile: Yes gives the
      // aliquot resonance caption and any other value gives the duplex scale resonance caption.
      // isAlert is true only in landscape, and the Done button sends the app back to
      // AppMode.PianoMain.
      return DetailSideListState(
              name = if (appState.spec.duplexScaleMode === DuplexScaleMode.Yes)
                localize.formatCaption("LSKey_UI_AliquotResonance", appState)
              else
                localize.formatCaption("LSKey_UI_DuplexScaleResonance", appState),
              tiles = AliquotResonancePanels.buildPanels(appState, localize),
              isAlert = isLandscape,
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
  object AliquotHashMapper: Function<DetailSideListState,Int> {
    override
    fun apply(it: DetailSideListState) = it.hashCode()

  }
}
