/*
 * Ends a style search by resetting the search-text style list and then changing the app mode. The
 * mode change returns to an earlier screen: it goes to all modes when the text is empty, otherwise
 * to song main or style main.
 */
package app.style2

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.state.hasStepInSegment
import app.store.AppStore

class EndSearchStyleUC(
  private val store: AppStore = InjectorHolder.injector.appStore(),
  private val changeStyleListInSearchInputTextUC: ChangeSearchTextUseCase = InjectorHolder.injector.changeStyleListInSearchInputTextUC(),
  private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC())
: EndSearchUseCase {
  /**
   * changeAppModeFor is called while change() builds the chain, so its store read happens at call
   * time, before reset runs.
   */
  override fun change(isTextEmpty: Boolean)
      = enhanceCompletable(
         changeStyleListInSearchInputTextUC.reset().andThen(
        changeAppModeFor(isTextEmpty)),
       "EndSearchStyleUC.change $isTextEmpty")

  // Returns to the screen the search was started from.
  private fun changeAppModeFor(isTextEmpty: Boolean) = if(isTextEmpty) changeAppModeUC.observeAll()
  else
    changeAppModeUC.observeAdded(
      if(hasStepInSegment(store.currentState().appMode.steps(), AppMode.SongSettingArrangementStyle))
        AppMode.SongMain else AppMode.StyleMain)
}
