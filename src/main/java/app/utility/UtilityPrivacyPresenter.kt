/*
 * Publishes the privacy screen's side-list state. Each store update becomes a localized caption
 * and the PrivacyMenuItems tiles, with scrollable set to false. An update whose hash code matches
 * the previous emission is filtered out.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class UtilityPrivacyPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
  override val state: Observable<DetailSideListState> = store.stream
    .map(PrivacyStateMapper(localize))
    .distinctUntilChanged(PrivacyHashMapper)

  private class PrivacyStateMapper(private val localize: TextFormatter) : Function<AppState, DetailSideListState> {
    // Unlike the title and tiles, scrollable is fixed to false for every state, whatever the app
    // state holds.
    override fun apply(appState: AppState) = DetailSideListState(
      title = localize.formatCaption("LSKey_UI_Privacy", appState),
      tiles = PrivacyMenuItems.buildAllItems(appState, localize),
      scrollable = false,
    )
  }

  /**
   * Only the hash is compared, so consecutive distinct states with the same hash are suppressed.
   */
  private object PrivacyHashMapper : Function<DetailSideListState, Int> {
    override fun apply(it: DetailSideListState) = it.hashCode()
  }

  companion object {
    val presenterName = "UtilitySystemPrivacyPresenter"
  }
}
