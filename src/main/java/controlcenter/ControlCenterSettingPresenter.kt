/*
 * Exposes the control center settings screen state as a stream derived from the app store. Each
 * AppState becomes a list of items, one for each configured panel other than Developer and Empty,
 * holding its code, its panel and its localized caption. A result whose hash code matches the
 * previous one is not emitted again.
 */
package controlcenter

import app.action2.ControlCenterSettingItemState
import app.action2.ControlCenterSettingState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.entity.PanelType
import app.mapping.toLabelKey
import app.mapping.toPanel
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class ControlCenterSettingPresenter(store: AppStore, localize: TextFormatter) : StateHolder {

  /**
   * distinctUntilChanged compares the hashCode keys, so a new state reaches subscribers only when
   * its hash differs from the one before.
   */
  override val state: Observable<ControlCenterSettingState> = store.stream
      .map(AppState2ControlCenterSettingState(localize))
      .distinctUntilChanged(ControlCenterSettingState2Hash())

  private class AppState2ControlCenterSettingState internal constructor(private val localize: TextFormatter) : Function<AppState, ControlCenterSettingState> {
    override fun apply(appState: AppState): ControlCenterSettingState {
      val panels = appState.utility.controlCenterPanels
      val items = mutableListOf<ControlCenterSettingItemState>()
      for (panel in panels) {
        if (panel == PanelType.Developer || panel == PanelType.Empty) {
          continue
        }
        val code = panel.code
        // The caption is formatted with the whole AppState, so it is computed again on each
        // emission from the current state.
        val name = localize.formatCaption(panel.toLabelKey(), appState)
        val panel1 = panel.toPanel()
        items.add(ControlCenterSettingItemState(code, panel1, name))
      }
      return ControlCenterSettingState(title = "", items =  items)
    }
  }

  private class ControlCenterSettingState2Hash internal constructor() : Function<ControlCenterSettingState, Int> {
    override fun apply(model: ControlCenterSettingState): Int {
      return model.hashCode()
    }
  }

  companion object {
    val TAG = "ControlCenterSettingPresenter"

  }
}
