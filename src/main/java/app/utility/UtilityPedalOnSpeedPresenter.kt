/*
 * Maps each AppState from the store to the side-list state for the pedal on-speed screen. It uses
 * a localized caption and tiles built from the state, the formatter and alignmentOf(appState). An
 * emission whose hash code equals the previous one's is skipped.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class UtilityPedalOnSpeedPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
  override val state: Observable<DetailSideListState> = store.stream
    .map(PedalOnSpeedStateMapper(localize))
    .distinctUntilChanged(PedalOnSpeedHashMapper)

  private class PedalOnSpeedStateMapper(private val localize: TextFormatter) : Function<AppState, DetailSideListState> {
    // Title, tiles and alignment are all recomputed on every store emission, even when the result
    // is unchanged.
    override fun apply(appState: AppState) = DetailSideListState(
      title = localize.formatCaption("LSKey_UI_OnSpeed", appState),
      tiles = buildItems(appState, localize, alignmentOf(appState)),
    )
  }

  /**
   * Equal hashes count as equal states, so a hash collision between consecutive states hides the
   * newer one.
   */
  private object PedalOnSpeedHashMapper : Function<DetailSideListState, Int> {
    override fun apply(it: DetailSideListState) = it.hashCode()
  }

  companion object {
    val presenterName = "UtilityPedalOnSpeedPresenter"
  }
}
