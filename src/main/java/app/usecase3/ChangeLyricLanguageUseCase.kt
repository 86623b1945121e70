/*
 * Stores a new lyric language first in the app state and then, converted with toCode, in the local
 * settings backup.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SettingsUpdater
import app.song.toCode
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinsmfutilitylib.LyricLanguage
import io.reactivex.Completable
import io.reactivex.CompletableSource

/** Меняет язык текстов песен в Store и в локальной резервной копии настроек. */
class ChangeLyricLanguageUseCase(
        private val store: AppStore = InjectorHolder.injector.store(),
        private val localBackupStore: SettingsUpdater = InjectorHolder.injector.localBackupStore()
) : ChangeLyricLanguageUc {
    override fun change(value: LyricLanguage): Completable {
        fun execute(): CompletableSource {
            // The backup write is deferred and chained with andThen, so it starts only after the
            // store update completes and is skipped when that update fails.
            return dispatchUpdate(store) { st -> st.song.lyricLanguage = value }
                    .andThen(Completable.defer { localBackupStore.update { it.songLyricLanguage = value.toCode() } })
        }
        
        return Completable.defer { execute() }.enhanceCompletable("ChangeLyricLanguageUCImpl.change")
    }
}
