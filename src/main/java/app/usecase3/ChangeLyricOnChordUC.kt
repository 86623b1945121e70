/*
 * Flips the show-lyric-on-chord flag. The new value is the negation of the current store value; it
 * is dispatched into the store and then written to the backup settings as songChordLyricOnOff. The
 * save starts only after the store update completes, so a failed dispatch leaves the backup
 * unchanged.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/** コード上の歌詞表示のON/OFFを切り替えるユースケース */
internal class ChangeLyricOnChordUC(
  private val store: AppStore = InjectorHolder.injector().appStore(),
  private val localBackupStore: SettingsUpdater = InjectorHolder.injector().localBackupStore()
) :ToggleControl{

  /** ユースケース実行 */
  override fun toggle(): Completable {
    fun getCurrentLyricFlag():Boolean
    = store.state.song.showLyricOnChordView.value

    fun saveLyricFlag(isEnabled:Boolean):Completable
    = this.localBackupStore.update { it.songChordLyricOnOff = isEnabled}

    // 現在の値を反転した値をストアに反映し、バックアップにも保存する
    fun update():Completable
    = (!getCurrentLyricFlag())
      .let{isEnabled ->
        store
          .dispatchUpdate { it.song.showLyricOnChordView.value = isEnabled }
          .andThen(Completable.defer { saveLyricFlag(isEnabled) })
      }

    // defer reads the flag at subscription, not when toggle is called, so subscribing twice flips
    // it twice, for example true to false and back to true.
    return Completable.defer { update() }
      .enhanceCompletable("ChangeLyricOnChordUC.toggle")
  }
}
