/*
 * Selects a style by its index in the list the user currently sees, then adds an item-information
 * app mode. The list and the mode are both chosen from one state snapshot taken at subscription.
 * If search results exist, both the list and the mode switch to their search variants.
 */
package app.style2

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

class ChangeStyleWithAppModeUC(
  private val store: AppStore = InjectorHolder.injector.appStore(),
  private val changeStyleSelectUC: ChangeStyleSelectUseCase = InjectorHolder.injector.changeStyleSelectUC(),
  private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC())
  : ChangeStyleAppModeUseCase {
  override fun change(l: Long): Completable {
    return enhanceCompletable(
    Completable.defer { changeStyleAt(this, l) },
           "ChangeStyleWithChangeAppModeUC.change $l")
  }

  private companion object {
    private fun changeStyleAt(u: ChangeStyleWithAppModeUC, l: Long): Completable {
      val state = u.store.currentState()
      // Search results take precedence over the full style list when present.
      val list = if (state.style.searchResults().size > 0) state.style.searchResults() else state.style.allStyles()

      // An index past the list end throws inside defer and surfaces as an error. With three search
      // results, l = 1 picks the second result, and the mode added is
      // StyleSelectItemInformationOnSearch.
      return u.changeStyleSelectUC
          .change(list[l.toInt()].id)
          .andThen(u.changeAppModeUC.observeAdded(
              if (state.style.searchResults().size > 0) AppMode.StyleSelectItemInformationOnSearch
              else AppMode.StyleSelectItemInformation))
    }
  }
}
