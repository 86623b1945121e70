/*
 * Sets the song's score size in the app store, then saves it as songScoreSize through the local
 * backup settings updater.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SettingsUpdater
import app.song.PageSize
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeScoreSizeUC(
   private val store: AppStore = InjectorHolder.injector.store(),
   private val localBackupStore: SettingsUpdater = InjectorHolder.injector.localBackupStore()
) : StateSetter {

   private fun applyScoreSize(value: PageSize): Completable {
      val command = store.dispatchUpdate {
         it.song.scoreSize.setValue(value)
      }.andThen(
         Completable.defer {
            persistScoreSize(value)
         }
      )

      return command
   }

   private fun persistScoreSize(value: PageSize): CompletableSource {
      val command = localBackupStore.update {
         it.songScoreSize = value
      }

      return command
   }

   /**
    * Nothing runs at call time, and each subscription applies and persists the value again.
    */
   override fun setState(value: PageSize): Completable {
      val command = Completable.defer {
         applyScoreSize(value)
      }

      return command.enhanceCompletable("ChangeScoreSizeUC.change value $value")
   }
}
