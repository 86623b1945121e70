/*
 * Stores the given part as the voice selection target, and only after that store update completes
 * does it subscribe to the observable that adds the voice select menu app mode.
 */
package app.mixing

import app.di.InjectorHolder.injector
import app.holder.CompletableTasks
import app.model3.AppMode
import app.navigation.ItemObservables
import app.state.KeyboardPart
import app.store.AppStore
import io.reactivex.Completable

class ChangePartAndAppModeUC(
  private val store: AppStore = injector.store(),
  private val changeAppModeUC: ItemObservables = injector.changeAppModeUC(),
) : SongPlayModeCheck {
  override fun change(part: KeyboardPart): Completable =
    CompletableTasks.fromTask { store.update { it.voice.selectTarget = part } }
      .andThen(changeAppModeUC.observeAdded(AppMode.VoiceSelectMenu))
}
