/*
 * Turns each AppState from the store into the side-list state for the mic type screen: a localized
 * caption plus the tiles from ProfileMenuItems. An update whose hash code matches the previous one
 * is dropped.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class UtilityMicTypePresenter(store: AppStore, localize: TextFormatter) : StateHolder {
  override val state: Observable<DetailSideListState> = store.stream
    .map(MicTypeStateMapper(localize))
    .distinctUntilChanged(MicTypeHashMapper)

  private class MicTypeStateMapper(private val localize: TextFormatter) : Function<AppState, DetailSideListState> {
    override fun apply(appState: AppState) = DetailSideListState(
      title = localize.formatCaption("LSKey_UI_Type", appState),
      tiles = ProfileMenuItems.buildAllItems(appState, localize),
    )
  }

  /**
   * The key is only the Int hash, so two different states with colliding hashes in a row count as
   * unchanged, and the second is not emitted.
   */
  private object MicTypeHashMapper : Function<DetailSideListState, Int> {
    override fun apply(it: DetailSideListState) = it.hashCode()
  }

  companion object {
    val presenterName = "UtilityMicTypePresenter"
  }
}
