/*
 * Handles a fetched registration in two steps. If the current song is a PDF and the selected app's
 * category is SongMain, it first hides via changeBralaNoDetailViewUC. It then runs
 * changeAppModeUC.observeAdded for that category and tags the chain through enhance.
 */
package app.registration

import app.di.InjectorHolder.injector
import app.model3.AppMode
import app.navigation.ItemObservables
import app.bralano.ChangeBralaNoDetailViewUC
import app.rx.enhanceCompletable as enhance
import app.session3.Registration
import app.store.AppStore
import io.reactivex.Completable

class ChangeSelectedAppModeImpl internal constructor(
  private val appStore: AppStore = injector.appStore(),
  private val changeBralaNoDetailViewUC: ChangeBralaNoDetailViewUC = injector.changeBralaNoDetailViewUC(),
  private val changeAppModeUC: ItemObservables = injector.changeAppModeUC()
) : FetchCallback {

    override fun onFetch(registration: Registration): Completable {
        // observeAdded is called while onFetch builds the chain, but its Completable is only
        // subscribed after the hide step completes.
        return deferPdfDetailView(registration)
          .andThen(changeAppModeUC.observeAdded(registration.selectedApp.category))
          .enhance("ChangeSelectedAppModeSSImpl.change")
    }

    private fun deferPdfDetailView(registration: Registration) =
      Completable.defer {
          if (isPdfViewVisible() && registration.selectedApp.category == AppMode.SongMain) {
              changeBralaNoDetailViewUC.hide()
          } else Completable.complete()
      }

    /**
     * Having no current song counts as not visible.
     */
    private fun isPdfViewVisible() = appStore.state.song.currentSong()?.isPdf ?: false
}
