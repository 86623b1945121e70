/*
 * Clears the device flag that marks the app as sent to the background by an intent. doProcess
 * builds the one-step flow only when it is subscribed, and wraps it with enhanceCompletable under
 * its own tag.
 */
package app.backup

import app.di.injector
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStateStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class ForegroundFromIntentUC(
    private val store: AppStateStore = injector.appStore
) : ForegroundUseCase {

  override fun doProcess(): Completable {
    return Completable.defer { foregroundFromIntentFlow() }.enhanceCompletable(
        "OnDidForegroundFromIntentUC.doProcess"
    )
  }

  private fun foregroundFromIntentFlow(): Completable {
    return Completable.concat(listOf(
        dispatchUpdate(store) { state: AppState -> state.device.appIsInBackgroundByIntent = false }
    ))
  }
}
